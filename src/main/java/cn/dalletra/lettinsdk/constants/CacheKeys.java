package cn.dalletra.lettinsdk.constants;

/**
 * Cache Keys Constants
 * 缓存键常量
 * 
 * Cache keys and codes
 */
public class CacheKeys {
    
    // ==================== Control Related ====================
    /** Control room cache key */
    public static final String AIR_CONTROL_ROOM = "air_control_room";
    
    /** Control device cache key */
    public static final String AIR_CONTROL_DEVICE = "air_control_device";
    
    /** Control user cache key */
    public static final String AIR_CONTROL_USER = "air_control_user";
    
    /** Lebo infos cache key */
    public static final String LEBO_INFOS = "lebo_infos";
    
    // ==================== Scene Related ====================
    /** Scene cache key */
    public static final String AIR_CONTROL_SCENE = "air_control_scene";
    
    /** Scene first use cache key */
    public static final String AIR_CONTROL_SCENE_FIRST = "air_control_scene_first";
    
    /** Notification deleted cache key */
    public static final String NOTIFICATION_DELETE = "notification_delete";
    
    /** Notification read cache key */
    public static final String NOTIFICATION_READED = "notification_readed";
    
    /** Code 20000 */
    public static final int CODE_20000 = 20000;
    
    /** Code 20001 */
    public static final int CODE_20001 = 20001;
    
    /** Code 20002 */
    public static final int CODE_20002 = 20002;
    
    /** Code 20003 */
    public static final int CODE_20003 = 20003;
    
    /** Code 20004 */
    public static final int CODE_20004 = 20004;
    
    /** Code 20005 */
    public static final int CODE_20005 = 20005;
    
    // ==================== RGB Control Related ====================
    /** RGB control select pic key */
    public static final String RGB_CACHE_SELECT_PIC = "rgb_cache_select_pic";
    
    /** RGB location info */
    public static final String RGB_LOCATION_CACHE = "rgb_location_cache";
    
    /** Message red key */
    public static final String MESSAGE_RED = "message_red";
    
    /** Login username key */
    public static final String LOGIN_USERNAME = "login_username";
    
    /** Normal light key */
    public static final String NORMAL_LIGHT = "normal_light";
    
    /** Connect state key */
    public static final String CONNECT_STATE = "connect_state";
    
    /** Guide safety key */
    public static final String GUIDE_SAFETY = "guide_safety";
    
    /** Last connected Lebo key */
    public static final String LAST_CONNECTED_LEBO = "last_connected_lebo";
    
    /** Key sign */
    public static final String KEY_SIGN = "KeySign";
    
    /** Default URL key */
    public static final String DEFAULT_URL = "DEFAULT_URL";
    
    /** WiFi key */
    public static final String WIFI_KEY = "wifi_key";
    
    /** Sort room key prefix */
    public static final String SORT_ROOM_PREFIX = "sort_room_";
    
    /** Sort snap key prefix */
    public static final String SORT_SNAP_PREFIX = "sort_snap_";
    
    /** Sort snap system key prefix */
    public static final String SORT_SNAP_SYSTEM_PREFIX = "sort_snap_system_";
    
    /** Home background key prefix */
    public static final String HOME_BG_PREFIX = "home_bg_";
    
    /** Second home background key prefix */
    public static final String SECOND_HOME_BG_PREFIX = "second_home_bg_";
    
    /** Verification list key */
    public static final String VERTIFY_LIST = "vertify_list";
    
    /** First use key */
    public static final String APP_FIRST_USE = "dalletra_first_use";
    
    /** User info key */
    public static final String APP_USER_INFO = "dalletra_user_info";
    
    /** Cache user Lebo info key */
    public static final String CACHE_USER_LEBO_INFO = "CACHE_USER_LEBO_INFO";
    
    // ==================== Guide Related ====================
    /** Guide hard OK key */
    public static final String GUIDE_HARD_OK = "guide_hard_ok";
    
    /** Guide room OK key */
    public static final String GUIDE_ROOM_OK = "guide_room_ok";
    
    /** Guide light OK key */
    public static final String GUIDE_LIGHT_OK = "guide_light_ok";
    
    /** Guide user OK key */
    public static final String GUIDE_USER_OK = "guide_user_ok";
    
    /** Guide internet OK key */
    public static final String GUIDE_INTERNET_OK = "guide_internet_ok";
    
    // ==================== Device Related ====================
    /** Device UUID key */
    public static final String DEVICE_UUID = "device_uuid";
    
    /** Advertisement info key */
    public static final String AD_INFO = "ad_info";
    
    /** Code 10000 */
    public static final int CODE_10000 = 10000;
    
    /** Code 10001 */
    public static final int CODE_10001 = 10001;
    
    /** Code 10002 */
    public static final int CODE_10002 = 10002;
    
    // ==================== Room and Scene Sorting ====================
    /** Room sort key */
    public static final String ROOM_SORT = "room_sort";
    
    /** Scene sort key */
    public static final String SCENE_SORT = "scene_sort";
    
    /** Sequence key */
    public static final String SEQUENCE = "sequence";
}
