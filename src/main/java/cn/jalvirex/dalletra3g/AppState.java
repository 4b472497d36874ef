/*
 * Holds the app's process-wide state in static fields and static helpers: lazily created
 * singletons and state machines, the current controller, and two flags. Gateway accessors read the
 * WGCacheManager cache and fall back to 0 (1 for the server ID) when the gateway info or the field
 * is absent. Verification, login, map-control, scene and message data are JSON strings kept in the
 * PrefsStore under composed keys. setContext must run before any method that reads the context,
 * such as getPhoneMode, getSoftMode, getLanguage or the address helpers.
 */
package cn.jalvirex.dalletra3g;

import android.content.Context;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.util.PrefsStore;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0GWInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.event.DbStatusNotifier;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.model.MapChooseScenModel;
import cn.jalvirex.dalletra3g.model.MapControlModel;
import cn.jalvirex.dalletra3g.model.MessageNoticeModel;
import cn.jalvirex.dalletra3g.model.PhoneMode;
import cn.jalvirex.dalletra3g.model.SoftMode;
import cn.jalvirex.dalletra3g.model.VertifyModel;
import cn.jalvirex.dalletra3g.utils.ActivityRouter;
import cn.jalvirex.dalletra3g.utils.DeviceIdUtils;
import cn.jalvirex.dalletra3g.utils.DeviceInfo;
import cn.jalvirex.dalletra3g.utils.DalletraStateMachine;
import cn.jalvirex.dalletra3g.utils.ModeStateMachine;
import cn.jalvirex.dalletra3g.utils.ScheduledThreadPool;
import cn.jalvirex.dalletra3g.utils.StateMachine;
import cn.jalvirex.dalletra3g.utils.StatusStateMachine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * 记录整个app的全局状态
 */
public class AppState {
    /**
     * Set once through setContext; every context-based helper dereferences it without a null
     * check.
     */
    private static Context context;

    private static final int maxRetries = 5;

    /**
     * One-shot latch that getLatch replaces once it has reached zero, so each wait/release cycle
     * gets a fresh latch.
     */
    private static CountDownLatch latch;
    private static ExecutorService executor;
    private static StateMachine modelCache;
    private static DalletraStateMachine profileHolder;
    private static ScheduledThreadPool settingsHolder;
    private static DbStatusNotifier requestManager;
    private static DalletraController dalletraController;
    private static StatusStateMachine configHolder;
    private static ModeStateMachine modelHolder;
    private static PrefsStore keyValueStore;
    private static ActivityRouter appHelper;
    private static PhoneMode phoneMode;

    private static SoftMode soft;

    /**
     * Starts true and changes only through setWifiFlag.
     */
    private static boolean wifiFlag = true;
    private static short shortFlag = 0;


    public static void setContext(Context c) {
        context = c;
    }


    public static Context getContext() {
        return context;
    }


    /**
     * Built from the context on first call and cached, so later changes to the device are not
     * reflected; synchronized so two threads cannot both build it.
     */
    public static synchronized PhoneMode getPhoneMode() {
        if (phoneMode == null) {
            phoneMode = DeviceInfo.buildPhoneMode(context);
        }
        return phoneMode;
    }

    public static synchronized SoftMode getSoftMode() {
        if (soft == null) {
            soft = DeviceInfo.buildSoftMode(context);
        }
        return soft;
    }

    /**
     * Short display name of the default zone's standard time, ignoring daylight saving (the false
     * argument).
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * TimeZone.getTimeZone returns GMT for any ID it does not recognise, so this always formats
     * the current instant in GMT.
     */
    public static String getUtcTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        return sdf.format(new Date());
    }

    /**
     * Parses the text as a UTC wall-clock time and re-formats the same instant in the device's
     * zone; for example, 10:00:00 becomes 18:00:00 on a device at UTC+8. On a parse failure the
     * input string is returned unchanged.
     */
    public static String convertUtcToLocal(String utcDateStr) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = sdf1.parse(utcDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return utcDateStr;
        }

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2.setTimeZone(TimeZone.getDefault());
        // Formatting the epoch millis gives the same result as formatting the Date.
        return sdf2.format(date.getTime());
    }

    public static synchronized DbStatusNotifier getRequestManager() {
        if (requestManager == null) {
            requestManager = DbStatusNotifier.getInstance();
        }
        return requestManager;
    }

    /**
     * Reuses the executor field of the TcpConnection singleton, read once on first call; a later
     * replacement of that field is not picked up here.
     */
    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = TcpConnection.getInstance().executor;
        }

        return executor;
    }

    public static synchronized CountDownLatch getLatch() {
        // A latch at count zero can no longer block, so it is swapped for a new one with count 1.
        if (latch == null || latch.getCount() == 0) {
            latch = new CountDownLatch(1);
        }
        return latch;
    }

    public static void initialize() {

    }

    /**
     * If no latch is pending, getLatch first creates a new one and this call releases it at once,
     * so the next getLatch returns yet another fresh latch.
     */
    public static void releaseLatch() {
        getLatch().countDown();
    }


    public static DalletraController getDalletraController() {
        return dalletraController;
    }

    /**
     * The new controller must be non-null whenever one is already held, because its MAC is read
     * for the comparison.
     */
    public static void setDalletraController(DalletraController dalletraController) {
        // When the same MAC is set again, the old controller's cloud flag is carried over, so
        // refreshing the controller object does not reset cloud mode.
        if (getDalletraController() != null && getDalletraController().getDalletraMac().equals(dalletraController.getDalletraMac())) {
            dalletraController.setCloud(getDalletraController().isCloud());
        }
        AppState.dalletraController = dalletraController;
    }

    public static synchronized ActivityRouter getAppHelper() {
        if (appHelper == null) {
            appHelper = ActivityRouter.getInstance();
        }
        return appHelper;
    }

    public static String getLanguage() {
        return getContext().getResources().getConfiguration().locale.getLanguage();
    }

    public static ScheduledThreadPool getSettingsHolder() {
        if (settingsHolder == null) {
            settingsHolder = ScheduledThreadPool.getInstance();
        }
        return settingsHolder;
    }

    public static DalletraStateMachine getProfileHolder() {
        if (profileHolder == null) {
            profileHolder = new DalletraStateMachine();
        }
        return profileHolder;
    }

    public static StateMachine getModelCache() {
        if (modelCache == null) {
            modelCache = new StateMachine();
        }
        return modelCache;
    }

    /**
     * Splits the comma-separated device IDs, hashes each one with ByteUtils2.md5Digest at length
     * 32 and rejoins them with commas; for example, "a,b" gives "md5(a),md5(b)".
     */
    public static String getFormattedAddresses() {
        String addresses = DeviceIdUtils.getInstance(getContext()).getDeviceUuid();
        String[] addressArray = addresses.split(",");
        String md5Addresses = "";
        for (String address : addressArray) {
            md5Addresses += ByteUtils2.md5Digest(address, 32) + ",";
        }
        // Drops the trailing comma that the loop appends after the last hash.
        md5Addresses = md5Addresses.substring(0, md5Addresses.length() - 1);
        return md5Addresses;
    }

    public static StatusStateMachine getConfigHolder() {
        if (configHolder == null) {
            configHolder = new StatusStateMachine();
        }
        return configHolder;
    }

    public static String[] getAddressArray() {
        String addresses = DeviceIdUtils.getInstance(getContext()).getDeviceUuid();
        return addresses.split(",");
    }

    /**
     * Calls getAddressArray up to three times, and each call re-reads the device IDs from
     * DeviceIdUtils.
     */
    public static String getFirstAddress() {
        String mac = "";
        if (getAddressArray() != null && getAddressArray().length > 0) {
            mac = getAddressArray()[0];
        }
        // A 15-character ID is padded to 16 by appending "1", e.g. "123456789012345" becomes
        // "1234567890123451"; IDs of any other length are returned as they are.
        if (mac != null && mac.length() == 15) {
            mac += "1";
        }

        return mac;
    }

    public static ModeStateMachine getModelHolder() {
        if (modelHolder == null) {
            modelHolder = new ModeStateMachine();
        }
        return modelHolder;
    }

    public static short getShortFlag() {
        return shortFlag;
    }

    public static void setShortFlag(short shortFlag) {
        AppState.shortFlag = shortFlag;
    }

    public static boolean isWifiFlag() {
        return wifiFlag;
    }

    public static void setWifiFlag(boolean wifiFlag) {
        AppState.wifiFlag = wifiFlag;
    }

    public static synchronized PrefsStore getKeyValueStore() {
        if (keyValueStore == null) {
            keyValueStore = ConfigStore.getPrefsStore();
        }
        return keyValueStore;
    }


    /**
     * Blanks the entry rather than removing it; the key embeds the current MAC from AppConstants,
     * so each gateway has its own entry.
     */
    public static void clearVertifyList() {
        getKeyValueStore().putString("vertify_list-" + AppConstants.getMacAddress(), "");
    }

    public static VertifyModel getVertifyModel() {
        return JsonUtils.fromJson(getKeyValueStore().getString("vertify_list-" + AppConstants.getMacAddress()), VertifyModel.class);
    }

    /**
     * Returns true unless the stored model has a non-empty key. Each getVertifyModel call
     * re-parses the stored JSON, so this parses it up to twice.
     */
    public static boolean needsVertify() {
        if (getVertifyModel() != null) {
            String key = getVertifyModel().getKey();
            if (key != null && !TextUtils.isEmpty(key)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isCloud() {
        return getDalletraController() == null ? false : getDalletraController().isCloud();
    }

    public static String getVertifyKey() {
        return getVertifyModel() == null ? "" : getVertifyModel().getKey();
    }

    /**
     * Both a missing value and an empty value become "", so callers never receive null.
     */
    public static String getKeySign() {
        String sign = getKeyValueStore().getString("KeySign");
        if (sign != null) {
            if (TextUtils.isEmpty(sign)) {
                sign = "";
            }
        } else {
            sign = "";
        }
        return sign;
    }


    /**
     * Goes through getModelCache, which creates the StateMachine on first use.
     */
    public static boolean isSessionLoaded() {
        return getModelCache().getMode() == StateMachine.MODE_LOADED;
    }

    /**
     * Reads the profileHolder field directly rather than through getProfileHolder, so it returns
     * false before anything has created that holder instead of creating it.
     */
    public static boolean isSecondaryState() {
        return (profileHolder != null && profileHolder.getStatus() == DalletraStateMachine.STATE_RUNNING);
    }

    /**
     * Falls back to 1 when the gateway info or its server ID is missing; the null check is needed
     * before the boxed value is unboxed.
     */
    public static int getServerId() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        int serverId = 1;
        if (gwInfo != null && gwInfo.getServerID() != null) {
            serverId = gwInfo.getServerID();
        }
        return serverId;
    }

    public static int getDeviceCount() {
        List<V3_0DevInfo> devices = WGCacheManager.getInstance().getDevices();
        if (devices != null) {
            return devices.size();
        }
        return 0;
    }

    public static String getCurrentSsid() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        String currentSsid = "";
        if (gwInfo != null && gwInfo.getCurrentSSID() != null && !TextUtils.isEmpty(gwInfo.getCurrentSSID())) {
            currentSsid = gwInfo.getCurrentSSID();
        }
        return currentSsid;
    }

    public static String getApSsid() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        String apssid = "";
        if (gwInfo != null && gwInfo.getApSSID() != null && !TextUtils.isEmpty(gwInfo.getApSSID())) {
            apssid = gwInfo.getApSSID();
        }
        return apssid;
    }

    public static int getRelayState() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        int relay = 0;
        if (gwInfo != null && gwInfo.getRelayState() != null) {
            relay = gwInfo.getRelayState();
        }
        return relay;
    }

    public static int getConnectionState() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        int connection = 0;
        if (gwInfo != null && gwInfo.getConnectionState() != null) {
            connection = gwInfo.getConnectionState();
        }
        return connection;
    }

    public static int getEtherState() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        int ether = 0;
        if (gwInfo != null && gwInfo.getEtherState() != null) {
            ether = gwInfo.getEtherState();
        }
        return ether;
    }

    /**
     * Copies the ID, token, nickname, username and server username from the stored login JSON into
     * a new DalletraUser.
     */
    public static DalletraUser getLoginUser() {
        HttpLoginSuccess loginSuccess = JsonUtils.fromJson(getKeyValueStore().getString("dalletra_user_info"), HttpLoginSuccess.class);
        DalletraUser user = null;
        if (loginSuccess != null) {
            user = new DalletraUser();
            user.setUserID(loginSuccess.getId());
            user.setToken(loginSuccess.getToken());
            user.setNickname(loginSuccess.getNickname());
            user.setUsername(loginSuccess.getUsername());
            user.setServerUsername(loginSuccess.getServerUsername());
        }

        // Never returns null. With nothing stored, the caller gets an empty DalletraUser.
        if (user == null)
            user = new DalletraUser();

        return user;
    }

    /**
     * The prefs key is the user ID followed directly by the tag, e.g. user ID 42 and tag "home"
     * give "42home". Returns null when nothing is stored for that key.
     */
    public static MapControlModel getMapControlModel(String tag) {
        MapControlModel model = null;
        if (getLoginUser() != null) {
            String info = getKeyValueStore().getString(getLoginUser().getUserID() + tag);
            if (info != null && !TextUtils.isEmpty(info)) {
                model = JsonUtils.fromJson(info, MapControlModel.class);
            }
        }
        return model;
    }

    /**
     * Does nothing when the tag is null or no model is stored for it. cHome == 1 marks the model
     * as opened by the switch; any other value clears that mark.
     */
    public static void updateMapControl(int cHome, String tag) {
        if (tag != null) {
            MapControlModel model = getMapControlModel(tag);
            if (model != null) {
                DalletraNotificationInterface notificationService = DalletraApp.getInstance().getNotificationService();
                if (cHome == 1) {
                    //打开,设为需要打开
                    model.setOpenBySwitch(true);
                } else {
                    if (model != null) {
                        model.setOpenBySwitch(false);
                    }
                }

                // The model is saved before the location update and the change notification, so
                // listeners reading the store see the new switch state.
                getKeyValueStore().putString(getLoginUser().getUserID() + tag, JsonUtils.toJson(model));
                if (notificationService != null) {
                    try {
                        model.setOpenBySwitch(true);
                        // The stored radius is in metres (the map screen keeps it so). Any
                        // exception here is swallowed, so notifyChanged below still runs.
                        notificationService.updateLocation(model.getLatitude(), model.getLongitude(), model.getRadiu(), model.getAreaId());
                    } catch (Exception e) {
                    }

                }

                // Runs whether or not the notification service exists, so listeners registered for
                // this tag are told of every change.
                getRequestManager().notifyChanged(tag);
            }
        }
    }

    /**
     * The key joins mac, type, scence_type and scence_id with no separators, e.g. "AB", 1, 2, 3
     * gives "AB123"; a null list stores "", which loadMapChooseScenes treats as absent.
     */
    public static void saveMapChooseScenes(String mac, int type, int scence_type, int scence_id, List<MapChooseScenModel> list) {
        if (list != null) {
            String info = JsonUtils.toJson(list);
            getKeyValueStore().putString(mac + type + scence_type + scence_id, info);
        } else {
            getKeyValueStore().putString(mac + type + scence_type + scence_id, "");
        }
    }

    /**
     * Returns null when the key is missing or empty, otherwise the list parsed from JSON.
     */
    public static List<MapChooseScenModel> loadMapChooseScenes(String mac, int type, int scence_type, int scence_id) {
        List<MapChooseScenModel> list = null;
        String info = getKeyValueStore().getString(mac + type + scence_type + scence_id);
        if (info != null && !TextUtils.isEmpty(info)) {
            list = JsonUtils.fromJsonList(info, MapChooseScenModel.class);
        }

        Logger.log("mac__" + mac + "__" + type + "__" + scence_type + "__" + scence_id);
        return list;
    }


    /**
     * A null list leaves the previously stored message list untouched.
     */
    public static void saveMessageList(List<MessageNoticeModel> list) {
        if (list != null) {
            String info = JsonUtils.toJson(list);
            getKeyValueStore().putString("message_list", info);
        }
    }

    /**
     * Scans the whole stored list without stopping at the first match, so when IDs repeat the last
     * matching message wins; returns null if none match.
     */
    public static MessageNoticeModel getMessageById(int id) {
        MessageNoticeModel message = null;
        List<MessageNoticeModel> list = null;
        String info = getKeyValueStore().getString("message_list");
        if (info != null && !TextUtils.isEmpty(info)) {
            list = JsonUtils.fromJsonList(info, MessageNoticeModel.class);
            if (list != null && list.size() > 0) {
                for (MessageNoticeModel m : list) {
                    if (m.getId() == id) {
                        message = m;
                    }
                }
            }

        }
        return message;
    }

    public static int getSecurityState() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        int securityState = 0;
        if (gwInfo != null && gwInfo.getSecurityState() != null) {
            securityState = gwInfo.getSecurityState();
        }
        return securityState;
    }

    public static int getConfigured() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        int configured = 0;
        if (gwInfo != null && gwInfo.getConfigured() != null) {
            configured = gwInfo.getConfigured();
        }
        return configured;
    }

    public static int getZone() {
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        int zone = 0;
        if (gwInfo != null && gwInfo.getZone() != null) {
            zone = gwInfo.getZone();
        }
        return zone;
    }

    /**
     * A null room list from the cache counts as zero rooms.
     */
    public static boolean hasNoRooms() {
        int roomSize = 0;
        if (WGCacheManager.getInstance().getRoomInfo() != null) {
            roomSize = WGCacheManager.getInstance().getRoomInfo().size();
        }
        return roomSize == 0;
    }

    /**
     * Only the value 1 counts as configured; an absent gateway info reads as 0.
     */
    public static boolean isGatewayConfigured() {
        int configured = getConfigured();
        return configured == 1;
    }

    public static boolean hasNoDevices() {
        int roomSize = 0;
        List<V3_0DevInfo> devices = WGCacheManager.getInstance().getDevices();
        if (devices != null) {
            roomSize = devices.size();
        }
        return roomSize == 0;
    }

    public static String getApBssid() {
        String apBssid = "";
        if (WGCacheManager.getInstance().getGwInfo() != null) {
            if (WGCacheManager.getInstance().getGwInfo().getApBSSID() != null) {
                apBssid = WGCacheManager.getInstance().getGwInfo().getApBSSID();
            }
        }
        return apBssid;
    }

    /**
     * Parses the appRes1 JSON from the cache into DbInfoModel; a missing resource, empty text,
     * failed parse or null index all give 0.
     */
    public static int getKzoneIndex() {
        int index = 0;
        if (WGCacheManager.getInstance().getAppRes() != null) {
            String appRes1 = WGCacheManager.getInstance().getAppRes().getAppRes1();
            if (appRes1 != null && !TextUtils.isEmpty(appRes1)) {
                DbInfoModel model = JsonUtils.fromJson(appRes1, DbInfoModel.class);
                if (model != null) {
                    index = model.getKzoneIndex() == null ? 0 : model.getKzoneIndex();
                }
            }
        }
        return index;
    }

    /**
     * True only when a controller, its geographic fence and the fence's area ID are all non-null.
     */
    public static boolean hasGeographicFence() {
        return getDalletraController() != null && getDalletraController().getGeographicFence() != null && getDalletraController().getGeographicFence().getAreaId() != null;
    }

    /**
     * True only when the stored bound-device JSON parses to a non-null list (an empty list still
     * counts) and this MAC's widget flag is exactly the string "true".
     */
    public static boolean isWidgetOpen() {

        String jsonString = getKeyValueStore().getString("air_control_device");
        List<HttpBindDevice> devices = null;
        if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
            devices = JsonUtils.fromJsonList(jsonString, HttpBindDevice.class);

        }


        String openCloseWidget = getKeyValueStore().getString(AppConstants.getMacAddress() + "_isOpenWidget");

        if (devices != null && openCloseWidget != null && openCloseWidget.equals("true")) {

            return true;
        }
        return false;
    }

}
