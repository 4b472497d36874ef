/*
 * Collects app-wide constants (length limits, command codes, guide keys, regexes, timeouts,
 * request codes and locale-dependent labels) along with Android input filters and helpers that
 * read connection and gateway state. The helpers take the current controller from AppState first
 * and ConfigStore second, and read cached gateway info from WGCacheManager. The filters follow the
 * InputFilter contract: returning null keeps the typed text and returning a sequence replaces it,
 * so "" rejects it. Nested classes that call CommonUtils.isNonChineseLocale() fix their language
 * once, when each class is first loaded, and DevType and PermissionConstants copy those strings.
 * The counters and HELP_URL are mutable statics shared by the whole process.
 */
package cn.jalvirex.dalletra3g.constant;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0GWInfo;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.utils.DalletraUtils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 应用常量
 */

public class AppConstants {

    // ========== 基础常量 ==========
    public static final int MAX_NICK_LENGTH = 50;
    public static final int MAX_PASSWORD_LENGTH = 32;
    public static final int MAX_ROOM_NAME_LENGTH = 50;
    public static final int MAX_DEVICE_NAME_LENGTH = 32;
    public static final int MAX_DESC_LENGTH = 64;
    public static final int MIN_PASSWORD_LENGTH = 6;

    // ========== 十六进制设备代码 ==========
    public static final String CMD_0300 = "0300";
    public static final String CMD_0020 = "0020";
    public static final String CMD_0310 = "0310";
    public static final String CMD_0400 = "0400";
    public static final String CMD_0030 = "0030";
    public static final String CMD_0301 = "0301";
    public static final String CMD_0021 = "0021";
    public static final String CMD_0311 = "0311";
    public static final String CMD_0401 = "0401";
    public static final String CMD_0009 = "0009";

    public static final int MIN_NAME_LENGTH = 6;

    public static final String UPDATE_TYPE = "update";

    public static final int SSID_MAX_LENGTH = 16;
    public static final int PWD_MIN_LENGTH = 9;
    public static final int SSID_MIN_LENGTH = 16;

    public static final int MAX_PORT = 65535;

    // ========== 向导常量 ==========
    public static final String GUIDE_NETWORK = "guide_network";

    // ========== 产品品牌 ==========
    public static final String BRAND_LEBO = "LEBO";
    public static final String BRAND_LEBOX = "LEBOX";
    public static final String BRAND_ELA = "ELA";

    // ========== 正则规则 ==========
    public static final String PHONE_REGEX = "^((13[0-9])|(15[^4,\\D])|(14[57])|(17[0])|(17[7])|(18[0,0-9]))\\d{8}$";
    /**
     * Local part of letters, digits, underscore, hyphen and dot; domain of dotted labels or a
     * bracketed numeric prefix; ends in 2 to 4 letters or 1 to 3 digits, with an optional closing
     * bracket.
     */
    public static final String EMAIL_REGEX = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

    // ========== 图片路径 ==========
    public static final int REQUEST_CODE = 0x1001;
    public static final String ROOM_PIC = "roomPic";
    public static final String HEAD_PIC = "headPic";
    public static final String RGB_PIC = "rgbPic";

    // ========== 进度常量 ==========
    public static final int PROGRESS_MAX = 100;
    public static final int PROGRESS_MIN = 0;
    public static final int PROGRESS_STEP_MAX = 100;
    public static final int PROGRESS_STEP_MIN = 0;

    // ========== 超时常量 ==========
    public static final int TIMEOUT_MS = 29000;
    public static final int DELAY_MS = 5000;
    public static final int SHORT_DELAY_MS = 2000;
    /**
     * Holds one %s placeholder, so it has to pass through String.format before it is a usable
     * address.
     */
    public static final String POLICY_URL = "http://vendor.example/page/common/footer/productdoc/policy-%s.html";
    public static final int RETRY_COUNT = 3;

    // ========== 日期时间 ==========
    public static final int HOURS_PER_DAY = 24;
    public static final int MONTHS_PER_YEAR = 12;

    // ========== 其他常量 ==========
    public static final int MIN_SCAN_TIME = 5;
    public static final int MAX_SCAN_TIME = 11;
    public static final int MAX_GROUP_SIZE = 20;
    public static final int MAX_SCENE_SIZE = 20;
    public static final int MAX_TIMER_COUNT = 50;

    // ========== 网络常量 ==========
    public static String HELP_URL = "http://vendor.example/page/app-helpdoc.html";

    // ========== 计数常量 ==========
    public static int sendCount = 0;
    /**
     * Plain mutable statics with no locking here; they live for the process and every caller
     * shares them.
     */
    public static int receiveCount = 0;
    public static int lastErrorCode = -1;

    // ========== 向导常量 ==========
    public static final String GUIDE_BOUND = "guide_bound";
    public static final String GUIDE_REGISTER = "guide_register";
    public static final String GUIDE_SKIP = "skip";
    public static final String GUIDE_OK = "ok";
    public static final String GUIDE_CONTROL_CENTER_ROOM = "guide_control_center_room";
    public static final String GUIDE_CONTROL_CENTER_ADD_ROOM = "guide_control_center_add_room";
    public static final String GUIDE_ROOM_MANAGER_ADD_ROOM = "guide_room_manager_add_room";
    public static final String GUIDE_ADD_SCENE = "guide_add_scene";
    public static final String GUIDE_DESIGN_CENTER_SAVE_SCENE = "guide_design_center_save_scene";
    public static final String GUIDE_WIFI_CONFIG = "guide_wifi_config";
    public static final String GUIDE_WIFI_CHANGE = "guide_wifi_change";
    public static final String GUIDE_DEVICE = "guide_device";
    public static final String GUIDE_RGB = "guide_rgb";

    // ========== 日期格式 ==========
    public static final String DATE_FORMAT_EN = "MMM d, yyyy, h:mm:ss aa";
    public static final String DATE_FORMAT_CN = "MM月dd日 HH:mm:ss";

    // ========== 输入过滤器 ==========
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches a surrogate pair in the two listed high-surrogate ranges, or any single
            // character from U+2600 to U+27FF; the pattern is compiled again on every call.
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            // Searches the whole source, and one match anywhere rejects the entire insertion.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    // 过滤代理字符（如表情符号）
    public static InputFilter CONTROL_CHAR_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks only source[start, end); a single surrogate half rejects the whole insertion,
            // so any character outside the Basic Multilingual Plane, such as most emoji, is
            // blocked.
            for (int i = start; i < end; i++) {
                if (Character.getType(source.charAt(i)) == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    // ========== 辅助方法 ==========

    public static boolean isRelayDevice() {
        // True only when AppState holds a controller whose relay flag is exactly 1; ConfigStore is
        // not consulted.
        return AppState.getDalletraController() != null &&
                AppState.getDalletraController().getIsRelay() == 1;
    }

    /**
     * The AppState controller wins when present, ConfigStore is read only when it is null, and
     * with neither the app counts as disconnected. A connect state of 2 is the only value treated
     * as connected.
     */
    public static boolean isDisconnected() {
        if (AppState.getDalletraController() != null) {
            return AppState.getDalletraController().getConnectState().intValue() != 2;
        }
        if (ConfigStore.getCurrentController() != null) {
            return ConfigStore.getCurrentController().getConnectState().intValue() != 2;
        }
        return true;
    }

    /**
     * When both sources have a non-empty MAC, the controller's value overrides the cached gateway
     * value; with neither the result is "" and never null.
     */
    public static String getMacAddress() {
        String mac = "";
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        if (gwInfo != null && gwInfo.getMac() != null && !TextUtils.isEmpty(gwInfo.getMac())) {
            mac = gwInfo.getMac();
        }
        DalletraController configBean = ConfigStore.getCurrentController();
        if (configBean != null && configBean.getDalletraMac() != null &&
                !TextUtils.isEmpty(configBean.getDalletraMac())) {
            mac = configBean.getDalletraMac();
        }
        if (mac == null || TextUtils.isEmpty(mac)) return "";
        return mac;
    }

    /**
     * Id of the logged-in user as stored by the login; 0 when nobody is logged in.
     */
    public static int getUserId() {
        // AppState.getLoginUser() is dereferenced directly, so it has to be non-null here.
        return AppState.getLoginUser().getUserID();
    }

    /**
     * Returns "" when no gateway info is cached or its name is empty.
     */
    public static String getGatewayName() {
        String gatewayName = "";
        V3_0GWInfo gwInfo = WGCacheManager.getInstance().getGwInfo();
        if (gwInfo != null && gwInfo.getName() != null && !TextUtils.isEmpty(gwInfo.getName())) {
            gatewayName = gwInfo.getName();
        }
        return gatewayName;
    }

    /**
     * The same byte limit as createByteLimitFilters, without the hex-only restriction.
     */
    public static InputFilter[] createByteLengthFilters(final int maxBytes) {
        return createByteLimitFilters(maxBytes, false);
    }

    // 按字节数限制输入长度，zb 为 true 时只允许十六进制字符
    public static InputFilter[] createByteLimitFilters(final int maxBytes, final boolean zb) {
        // Each character is measured by its default-charset encoding (UTF-8 on Android, so a
        // Chinese character costs 3 bytes); if that throws, ASCII counts as 1 byte and anything
        // else as 3.
        InputFilter mInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                        Spanned dest, int dstart, int dend) {

                // With zb set, a non-empty insertion that is not made only of hex digits is
                // dropped; an empty source, as in a deletion, skips this check.
                if (zb && !source.toString().matches("^[A-Fa-f0-9]+$")) {
                    if (source.length() > 0) {
                        return source.subSequence(0, 0);
                    }
                }

                // destCount 为字节数，destIndex 为已计入的字符数
                int destCount = 0;
                int destIndex = 0;
                // Measures all of dest, including any range [dstart, dend) about to be replaced,
                // and stops as soon as the total passes maxBytes, so destIndex ends at the number
                // of characters measured.
                while (destCount <= maxBytes && destIndex < dest.length()) {
                    try {
                        CharSequence cs = dest.subSequence(destIndex, destIndex + 1);
                        destCount += cs.toString().getBytes().length;
                        destIndex++;
                    } catch (Exception e) {
                        char cx = dest.charAt(destIndex);
                        if (cx < 128) {
                            destCount++;
                        } else {
                            destCount += 3;
                        }
                        destIndex++;
                    }
                }

                // If dest fit, destIndex equals dest.length(), so destIndex <= 0 below means the
                // field was empty.
                if (destCount <= maxBytes) {
                    int sourceCount = 0;
                    while (destCount <= maxBytes && sourceCount < source.length()) {
                        char ch = source.charAt(sourceCount);
                        // In an empty field every inserted character is encoded; otherwise only
                        // non-ASCII characters are encoded, and ASCII adds 1 byte directly.
                        if (destIndex <= 0 || ch >= 128) {
                            try {
                                CharSequence cs = source.subSequence(sourceCount, sourceCount + 1);
                                destCount += cs.toString().getBytes().length;
                            } catch (Exception e) {
                                char cx = source.charAt(sourceCount);
                                if (cx < 128) {
                                    destCount++;
                                } else {
                                    destCount += 3;
                                }
                            }
                            sourceCount++;
                        } else {
                            destCount++;
                            sourceCount++;
                        }
                    }
                    // The character that pushed the total past maxBytes is dropped. Example:
                    // maxBytes 4, dest "ab", source "cde": c brings 3, d brings 4, e brings 5, so
                    // sourceCount is 3 and "cd" is kept.
                    return source.subSequence(0, (destCount > maxBytes ? sourceCount - 1 : sourceCount));
                } else {
                    // When the existing text alone exceeds maxBytes, the insertion is replaced by
                    // the characters of dest that come before the one that crossed the limit.
                    return dest.subSequence(0, destIndex - 1);
                }
            }
        };
        return (new InputFilter[]{mInputFilter});
    }

    /**
     * Unlike the rejecting filters, this one removes the flagged characters from each insertion
     * and keeps the rest.
     */
    public static InputFilter createControlCharFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuffer builder = new StringBuffer();
                for (int i = start; i < end; i++) {
                    char charAt = s.charAt(i);
                    // A flagged character also drops the one after it, so an emoji's surrogate
                    // pair goes as a whole: the high surrogate is flagged and the low one is
                    // skipped.
                    if (!isInvalidXmlChar(charAt)) {
                        builder.append(charAt);
                    } else {
                        // 同时跳过下一个字符
                        i++;
                    }
                }
                // Spanned input has its spans copied onto the filtered text so styling carries
                // over; plain input returns the buffer itself.
                if (s instanceof Spanned) {
                    SpannableString sp = new SpannableString(builder);
                    TextUtils.copySpansFrom((Spanned) s, start, end, null, sp, 0);
                    return sp;
                } else {
                    return builder;
                }
            }
        };
    }

    /**
     * Flags control characters below 0x20 other than tab, LF and CR, the surrogates 0xD800 to
     * 0xDFFF, and 0xFFFE to 0xFFFF; NUL is not flagged. Example: char 0x07 gives true and 'A'
     * gives false.
     */
    public static boolean isInvalidXmlChar(char ch) {
        return (ch != 0x0)
                && (ch != 0x9)
                && (ch != 0xA)
                && (ch != 0xD)
                && ((ch < 0x20) || (ch > 0xD7FF))
                && ((ch < 0xE000) || (ch > 0xFFFD))
                && ((ch < 0x10000) || (ch > 0x10FFFF));
    }

    /**
     * Returns s only when it is non-empty and made only of ASCII letters, digits, spaces and CJK
     * ideographs U+4E00 to U+9FA5; null, empty or any other input gives "".
     */
    public static String sanitizeAlnumChinese(String s) throws PatternSyntaxException {
        if (s != null && s.matches("[a-zA-Z0-9\u4e00-\u9fa5 ]+")) {
            return s;
        }
        return "";
    }

    /**
     * Applies the same conditions as isInvalidXmlChar; containsInvalidChar relies on this one.
     */
    public static boolean isInvalidChar(char ch) {
        return (ch != 0x0) && (ch != 0x9) && (ch != 0xA) && (ch != 0xD) &&
                ((ch < 0x20) || (ch > 0xD7FF)) &&
                ((ch < 0xE000) || (ch > 0xFFFD)) &&
                ((ch < 0x10000) || (ch > 0x10FFFF));
    }

    /**
     * Stops at the first flagged character; str must be non-null, and an empty string gives false.
     */
    public static boolean containsInvalidChar(String str) {
        boolean hasInvalid = false;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (isInvalidChar(c)) {
                hasInvalid = true;
                break;
            }
        }
        return hasInvalid;
    }

    /**
     * matches() needs the whole insertion to be exactly one character that is not a letter, digit
     * or CJK ideograph, so only single-character symbol input is rejected, while multi-character
     * insertions such as pastes and empty ones pass unchanged.
     */
    public static InputFilter ALNUM_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            Pattern emoji = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");
            Matcher emojiMatcher = emoji.matcher(charSequence.toString());
            return emojiMatcher.matches() ? "" : null;
        }
    };

    /**
     * Wraps ALNUM_FILTER in the array form that EditText.setFilters takes.
     */
    public static InputFilter[] createAlnumFilters() {
        return new InputFilter[]{ALNUM_FILTER};
    }

    /**
     * Like ALNUM_FILTER, it rejects an insertion only when it is exactly one character from the
     * listed ASCII and full-width punctuation set; the pattern is compiled on every call.
     */
    public static InputFilter SYMBOL_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
            String regEx = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@①#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern p = Pattern.compile(regEx);
            Matcher matcher = p.matcher(source.toString());
            return matcher.matches() ? "" : null;
        }
    };

    // ========== 内部类 ==========

    public static class ServerConfig {
        public static final String KEY_AREA_JSON = "dalletra_server_area_key_jsonbject";
        public static final String KEY_SERVER_VALUE_JSON = "dalletra_server_key_jsonbject_value_of_server";
        public static final String KEY_SERVER_NAME_JSON = "dalletra_server_key_jsonbject_name_of_server";
        public static final String SERVER_ID_1 = "1";
        public static final String SERVER_ID_2 = "2";
        public static final String SERVER_ID_3 = "3";
        public static final String SERVER_ID_4 = "4";
        /**
         * The locale check runs once, when ServerConfig is first loaded, so these names keep that
         * language even if the locale changes later.
         */
        public static final String SERVER_CHINA_NAME = CommonUtils.isNonChineseLocale() ? "China Mainland" : "中国大陆";
        public static final String SERVER_ASIA_NAME = CommonUtils.isNonChineseLocale() ? "Asia" : "亚洲";
    }

    /**
     * A non-static inner class, but its members are compile-time constants, so they are read as
     * AppConstants.AppInfo fields without any instance.
     */
    public class AppInfo {
        public static final String APP_VERSION = "3.0";
        public static final String PLATFORM = "android";
        public static final long TIMEOUT_LONG_MS = 30000;
        public static final String APP_ID = "YOUR_APP_ID";
    }

    /**
     * Each label is chosen once, when this class is first loaded, and DevType and
     * PermissionConstants copy them into their own constants, so whichever class first touches
     * DeviceStrings fixes the language for all of them.
     */
    public static class DeviceStrings {
        /**
         * Both branches call getGatewayName(), so this holds the gateway name cached at load time,
         * or "" if none was cached yet.
         */
        public static final String DEVICE_NAME = CommonUtils.isNonChineseLocale() ? AppConstants.getGatewayName() : AppConstants.getGatewayName();
        public static final String DAYS_UNIT = CommonUtils.isNonChineseLocale() ? "days" : "天";
        public static final String DAY_UNIT_SHORT = CommonUtils.isNonChineseLocale() ? "d" : "天";
        public static final String HOUR_UNIT_SHORT = CommonUtils.isNonChineseLocale() ? "h" : "时";
        public static final String HOURS_UNIT = CommonUtils.isNonChineseLocale() ? "hours" : "小时";
        public static final String MINUTES_UNIT = CommonUtils.isNonChineseLocale() ? "minutes" : "分钟";
        public static final String SECONDS_UNIT = CommonUtils.isNonChineseLocale() ? "seconds" : "秒钟";
        public static final String MINUTE_UNIT_SHORT = CommonUtils.isNonChineseLocale() ? "m" : "分";
        public static final String SECOND_UNIT_SHORT = CommonUtils.isNonChineseLocale() ? "s" : "秒";
        public static final String AM_LABEL = CommonUtils.isNonChineseLocale() ? "AM" : "上午";
        public static final String PM_LABEL = CommonUtils.isNonChineseLocale() ? "PM" : "下午";
        public static final String PM_LABEL_ALT = CommonUtils.isNonChineseLocale() ? "PM" : "下午";
        public static final String SUN_LABEL = CommonUtils.isNonChineseLocale() ? "Sun" : "星期天";
        public static final String MON_LABEL = CommonUtils.isNonChineseLocale() ? "Mon" : "星期一";
        public static final String TUE_LABEL = CommonUtils.isNonChineseLocale() ? "Tue" : "星期二";
        public static final String WED_LABEL = CommonUtils.isNonChineseLocale() ? "Wed" : "星期三";
        public static final String THU_LABEL = CommonUtils.isNonChineseLocale() ? "Thur" : "星期四";
        public static final String FRI_LABEL = CommonUtils.isNonChineseLocale() ? "Fri" : "星期五";
        public static final String SAT_LABEL = CommonUtils.isNonChineseLocale() ? "Sat" : "星期六";
        public static final String FIRMWARE_NAME = CommonUtils.isNonChineseLocale() ? "Firmware" : "固件";
        public static final String SMART_PLUG_NAME = CommonUtils.isNonChineseLocale() ? "Acme Smart Plug" : "Acme 智能插座";
        public static final String WIRELESS_SWITCH_NAME = CommonUtils.isNonChineseLocale() ? "Acme Wireless Switch" : "Acme 智能照明无线遥控器";
        public static final String SMART_HUB_NAME = CommonUtils.isNonChineseLocale() ? "Acme HQ Smart Hub & Gateway" : "Acme HQ 智能家居路由器";
        public static final String REPEATER_BULB_NAME = CommonUtils.isNonChineseLocale() ? "Lebo WiFi Repeater Smart Bulb" : "Lebo 无线基站智能球泡灯";
        public static final String ESSENTIAL_BULB_NAME = CommonUtils.isNonChineseLocale() ? "Acme Essential Bulb" : "Acme 智能球泡灯";
        public static final String CHROMA_BULB_NAME = CommonUtils.isNonChineseLocale() ? "Acme Chroma Bulb" : "Acme 智能球泡灯 全彩版";
        public static final String PANEL_LIGHT_NAME = CommonUtils.isNonChineseLocale() ? "Acme Essential Panel Light" : "Acme 智能面板灯";
        public static final String DOWNLIGHT_NAME = CommonUtils.isNonChineseLocale() ? "Acme Essential Downlight" : "Acme 智能筒灯";
        public static final String BR30_NAME = CommonUtils.isNonChineseLocale() ? "Acme Chroma BR30" : "Acme BR30 智能泛光射灯 全彩版";
        public static final String LIGHTSTRIP_NAME = CommonUtils.isNonChineseLocale() ? "Acme Chroma Lightstrip" : "Acme 智能灯带 全彩版";
        public static final String UNLIMITED_LABEL = CommonUtils.isNonChineseLocale() ? "Unlimited" : "无限期";
        public static final String EXPIRED_LABEL = CommonUtils.isNonChineseLocale() ? "Expired" : "已经过期";
        public static final String READ_EXTERNAL_TITLE = CommonUtils.isNonChineseLocale() ? "Read External" : "读取内存";
        public static final String READ_EXTERNAL_DESC = CommonUtils.isNonChineseLocale() ? "Permission Failed" : "拒绝文件读取权限,无法使用该功能";
        public static final String CAMERA_TITLE = CommonUtils.isNonChineseLocale() ? "Camera" : "读取相机";
        public static final String CAMERA_DESC = CommonUtils.isNonChineseLocale() ? "Permission Failed" : "拒绝相机使用权限,无法使用该功能";
    }

    public class RequestCodes {
        public static final int REQUEST_LOGIN = 101;
        public static final int REQUEST_REGISTER = 102;
        public static final int REQUEST_SCAN = 103;
        public static final int REQUEST_BIND = 104;
        public static final int REQUEST_PICK_IMAGE = 105;
        public static final int REQUEST_CROP = 106;
        public static final int REQUEST_CAMERA = 107;
        public static final int REQUEST_WIFI = 108;
        public static final int REQUEST_DEVICE = 109;
        public static final int REQUEST_SCENE = 110;
        public static final int REQUEST_ROOM = 111;
        public static final int REQUEST_GROUP = 112;
        public static final int REQUEST_TIMER = 113;
        public static final int REQUEST_UPDATE = 114;
        public static final int REQUEST_UPDATE_ALT = 114;
        public static final int REQUEST_NOTICE = 115;
        public static final int REQUEST_SETTING = 116;
        public static final int REQUEST_HELP = 117;
        public static final int REQUEST_ABOUT = 118;
        public static final int REQUEST_EXIT = 119;
    }

    public static class CachePaths {
        public static final String USER_PIC_PATH = "/userpic";
        public static final String DATA_PATH = "/data";

        /**
         * getExternalCacheDir() returns null when shared storage is unavailable, and this call
         * then throws NullPointerException.
         */
        public static String getExternalCachePath(Activity activity) {
            return activity.getExternalCacheDir().getAbsolutePath();
        }
    }

    /**
     * Wraps an optional TextWatcher, trims newly typed characters from the end of each insertion
     * until the whole text fits the UTF-8 byte limit, and writes the trimmed text back into
     * editText.
     */
    public static class ByteLimitWatcher implements TextWatcher {
        private EditText editText;
        private TextWatcher delegate;
        private int maxBytes;

        public ByteLimitWatcher(EditText editText, TextWatcher delegate, int maxBytes) {
            this.editText = editText;
            this.delegate = delegate;
            // Zero or negative limits become 0, which turns the byte check off and leaves only
            // delegation to the wrapped watcher.
            if (maxBytes <= 0) {
                maxBytes = 0;
            }
            this.maxBytes = maxBytes;
        }

        @Override
        public void beforeTextChanged(CharSequence before, int start, int count, int after) {
            if (delegate != null) delegate.beforeTextChanged(before, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) return;
            String str = s.toString();
            // Only insertions are checked; deletions, where count is 0, pass straight to the
            // delegate.
            if (count > 0) {
                int checkCount = count;
                boolean canContinue;
                try {
                    if (maxBytes > 0) {
                        // 逐个减少新输入的字符，直到字节数小于上限
                        do {
                            // Keeps the first checkCount inserted characters plus the text after
                            // the insertion. Example: maxBytes 6, text "ab", two Chinese
                            // characters typed at start 2: 8 bytes fails, checkCount drops to 1,
                            // and "ab" plus one character is 5 bytes, so it is written back with
                            // the cursor at 3.
                            str = s.toString().substring(0, start + checkCount) + s.toString().substring(start + count);
                            byte[] utf8Bytes = str.getBytes("utf-8");
                            // The comparison is strict, so the text is held to at most maxBytes -
                            // 1 bytes.
                            canContinue = utf8Bytes.length < maxBytes;
                            if (!canContinue && checkCount-- > 0) {
                                continue;
                            }
                            // setText runs only when characters were actually cut.
                            if (!str.equals(s.toString())) {
                                editText.setText(str);
                                editText.setSelection(checkCount + start);
                            }
                            break;
                        } while (true);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The delegate receives the original s and counts, not the trimmed text.
            if (delegate != null) {
                delegate.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (delegate != null) delegate.afterTextChanged(s);
        }
    }
}
