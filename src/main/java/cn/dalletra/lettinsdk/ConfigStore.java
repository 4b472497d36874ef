/*
 * Gathers the SDK's shared state behind static accessors and a singleton that is built on first
 * use. That state is a PrefsStore, a UdpService, the cloud client from
 * DalletraHttpClient.getInstance(), and a cached parse of the last connected gateway. Host and
 * port settings are resolved the same way on every call: a non-empty system property wins, else
 * the caller's default. Each cloud request method on the instance forwards its arguments unchanged
 * to one client method, some under another name. Every synchronized method here is static, so lazy
 * creation and the gateway cache are all guarded by the class lock.
 */
package cn.dalletra.lettinsdk;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraConnect.UdpService;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.DalletraModel.HttpModifyPwdModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpRequestFeedBackModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpRequestForgetPwd;
import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.util.PrefsStore;

import java.io.File;
import java.util.Locale;

/**
 * The SDK's settings and entry points: the cloud base URL, the stored settings, the connection,
 * the discovery service, the current gateway (the one last connected, as the app stores it under
 * "last_connected_lebo"), and the cloud requests of DalletraHttpClient under the names the app
 * calls them by.
 * <p>
 * Hosts: the system property {@value #SERVER_URL_PROPERTY}, when set, is the cloud base URL
 * whatever setServerUrl/setBaseUrl are given; {@value #GATEWAY_HOST_PROPERTY} and
 * {@value #GATEWAY_PORT_PROPERTY} give the address discovery is sent to.
 */
public class ConfigStore {
    /**
     * These property names are read on each call that needs them, so a property set at run time
     * takes effect on the next lookup.
     */
    public static final String SERVER_URL_PROPERTY = "dalletra.server.url";
    public static final String GATEWAY_HOST_PROPERTY = "dalletra.gateway.host";
    public static final String GATEWAY_PORT_PROPERTY = "dalletra.gateway.port";

    /**
     * Created on the first getInstance call. The instance has no fields of its own; all settings
     * live in the static fields and in the client.
     */
    private static ConfigStore instance;
    private static PrefsStore prefsStore;
    private static UdpService udpService;
    /**
     * currentJson is the exact prefs text that current was parsed from. Both change together
     * inside getLebo under the class lock, so a parse is redone only when the stored text differs.
     */
    private static String currentJson;
    private static LeboV1 current;

    /**
     * Indexed by scene id 0 to 15. Ids that putSnapshotName never sets stay null, and the getters
     * return an empty string for them.
     */
    private static final String[] SNAPSHOT_NAMES_ZH = new String[16];
    private static final String[] SNAPSHOT_NAMES_EN = new String[16];

    static {
        // The built-in system scenes, by SnapShortID: 0 the default mode, 1 all off.
        putSnapshotName(0, "默认", "Default");
        putSnapshotName(1, "关闭", "Off");
        putSnapshotName(2, "投影", "Movie");
        putSnapshotName(4, "放松", "Rest");
        putSnapshotName(6, "阅读", "Learn");
        putSnapshotName(10, "紫色", "Purple");
        putSnapshotName(11, "日落大道", "Sunset");
        putSnapshotName(12, "星际穿越", "Interstellar");
        putSnapshotName(13, "落英缤纷", "Sakura");
        putSnapshotName(14, "极光", "Aurora");
        putSnapshotName(15, "蒙德里安", "Mondrian");
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for ids outside 0..15, so a scene id of 16 or more
     * needs both arrays enlarged.
     */
    private static void putSnapshotName(int id, String zh, String en) {
        SNAPSHOT_NAMES_ZH[id] = zh;
        SNAPSHOT_NAMES_EN[id] = en;
    }

    /**
     * Created lazily under the class lock, so concurrent first calls still get one instance.
     */
    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than kept in a field, so each request goes through whatever
     * DalletraHttpClient.getInstance() returns at that moment.
     */
    private static DalletraHttpClient http() {
        return DalletraHttpClient.getInstance();
    }

    // ==================== settings ====================

    /**
     * The language of the default locale ("zh", "en", ...).
     */
    public static String getLanguage() {
        // Follows the JVM default locale at call time and is not cached; for example, a zh_CN
        // default gives "zh".
        return Locale.getDefault().getLanguage();
    }

    public static synchronized PrefsStore getPrefsStore() {
        if (prefsStore == null) {
            prefsStore = new PrefsStore();
        }
        return prefsStore;
    }

    public void putString(String key, String value) {
        // Writes through the shared store, so a write to "last_connected_lebo" is picked up by the
        // next getLebo call.
        getPrefsStore().putString(key, value);
    }

    /**
     * The cloud base URL (ending in "/"); the system property dalletra.server.url overrides it.
     */
    public void setServerUrl(String serverUrl) {
        String setting = System.getProperty(SERVER_URL_PROPERTY);
        http().setServerUrl(setting != null && !setting.isEmpty() ? setting : serverUrl);
    }

    public void setBaseUrl(String baseUrl) {
        // Same as setServerUrl, so the system property still overrides the given URL.
        setServerUrl(baseUrl);
    }

    /**
     * The address gateway discovery is sent to: the system property dalletra.gateway.host, else
     * the given broadcast address.
     */
    public static String getGatewayHost(String defaultHost) {
        String setting = System.getProperty(GATEWAY_HOST_PROPERTY);
        // Same rule as the server URL: an empty property falls back to defaultHost.
        return setting != null && !setting.isEmpty() ? setting : defaultHost;
    }

    public static int getGatewayPort(int defaultPort) {
        String setting = System.getProperty(GATEWAY_PORT_PROPERTY);
        try {
            // Whitespace around the property is trimmed, so " 7001" gives 7001. Text that is not
            // an integer, like "7k", falls back to defaultPort through the catch below.
            return setting != null && !setting.isEmpty() ? Integer.parseInt(setting.trim()) : defaultPort;
        } catch (NumberFormatException e) {
            return defaultPort;
        }
    }

    /**
     * The host a reachability probe goes to: the host of dalletra.server.url when that is set,
     * else the given one.
     */
    public static String getProbeHost(String defaultHost) {
        String setting = System.getProperty(SERVER_URL_PROPERTY);
        return setting != null && !setting.isEmpty() ? java.net.URI.create(setting).getHost() : defaultHost;
    }

    public static String getChineseSnapshotName(int id) {
        // Out-of-range and unnamed ids both give "" rather than null; for example, id 3 and id 16
        // each return "".
        return id >= 0 && id < SNAPSHOT_NAMES_ZH.length && SNAPSHOT_NAMES_ZH[id] != null ? SNAPSHOT_NAMES_ZH[id] : "";
    }

    public static String getEnglishSnapshotName(int id) {
        return id >= 0 && id < SNAPSHOT_NAMES_EN.length && SNAPSHOT_NAMES_EN[id] != null ? SNAPSHOT_NAMES_EN[id] : "";
    }

    // ==================== connection and current gateway ====================

    public static TcpConnection getConnection() {
        // Not cached here; each call returns whatever TcpConnection.getInstance() gives.
        return TcpConnection.getInstance();
    }

    public static synchronized UdpService getUdpService() {
        // Created lazily under the class lock, so every caller shares one UdpService.
        if (udpService == null) {
            udpService = new UdpService();
        }
        return udpService;
    }

    /**
     * Holds the request sequence the cloud hands out at login.
     */
    public static DalletraHttpClient getSequenceHolder() {
        // Returns the same cloud client that the request methods below use.
        return http();
    }

    /**
     * The gateway last connected (saved by the app under "last_connected_lebo"), or null.
     */
    public static synchronized LeboV1 getLebo() {
        // Read from prefs on every call, so a change written through putString is seen on the next
        // call without any reset.
        String json = getPrefsStore().getString("last_connected_lebo");
        // An absent or empty entry clears the cache and yields null.
        if (json == null || json.isEmpty()) {
            currentJson = null;
            current = null;
        } else if (!json.equals(currentJson)) {
            // When the JSON fails to parse, null is cached against that text, so the same text is
            // not parsed again on later calls; different text triggers a fresh parse.
            try {
                current = JsonUtils.fromJson(json, LeboV1.class);
            } catch (Exception e) {
                current = null;
            }
            currentJson = json;
        }
        return current;
    }

    public static DalletraController getCurrentController() {
        // This and the next two wrappers return the same cached LeboV1 object, so callers share
        // one instance until the stored JSON changes.
        return getLebo();
    }

    public static DalletraController getDalletraController() {
        return getLebo();
    }

    public static Object getCurrent() {
        return getLebo();
    }

    // ==================== cloud requests ====================

    public String requestLoginCode(DalletraUser user, int timeOut) {
        // This and the request methods below pass their arguments through unchanged and return the
        // client's reply string. Their names differ from the client's in places, as noted.
        return http().getLoginCode(user, timeOut);
    }

    public String secureLogin(DalletraUser user, int timeOut) {
        // Maps to sendUserAndDeviceVCode.
        return http().sendUserAndDeviceVCode(user, timeOut);
    }

    public String eccLogin(DalletraUser user, int timeOut) {
        // Maps to sendCompatibleDataForLogin.
        return http().sendCompatibleDataForLogin(user, timeOut);
    }

    public String checkToken(int userId, String token, int timeOut) {
        return http().checkToken(userId, token, timeOut);
    }

    public String getDeviceExceptionVCode(DalletraUser user, int timeOut) {
        return http().getDeviceExceptionVCode(user, timeOut);
    }

    public String sendDeviceDynamicCode(DalletraUser user, int timeOut) {
        return http().sendDeviceDynamicCode(user, timeOut);
    }

    public String register(DalletraUser user, int timeOut) {
        return http().register(user, timeOut);
    }

    public String getRegisterCode(String username, String languageType, int timeOut) {
        return http().getRegisterCode(username, languageType, timeOut);
    }

    public String getBindDevices(DalletraUser user, int timeOut) {
        // Maps to queryBoundLebos.
        return http().queryBoundLebos(user, timeOut);
    }

    public String getTables(DalletraUser user, int timeOut) {
        // Maps to queryDeviceTables.
        return http().queryDeviceTables(user, timeOut);
    }

    public String removeRemoteInfo(int id, String token, String hostId, int timeOut) {
        return http().removeRemoteInfo(id, token, hostId, timeOut);
    }

    public String queryShareByMac(int id, String token, String mac, int timeOut) {
        return http().queryShareByMac(id, token, mac, timeOut);
    }

    public void shareContent(String codeToken, HttpShareContentModel contentModel, String userToken, String mac,
                             int timeOut, DalletraHttpClient.RequestCallback callback) {
        // Maps to uploadShareContent. The outcome comes through callback, not a return value.
        http().uploadShareContent(codeToken, contentModel, userToken, mac, timeOut, callback);
    }

    public String deleteTwoDimensionalCode(String codeToken, String userToken, int timeOut) {
        return http().deleteTwoDimensionalCode(codeToken, userToken, timeOut);
    }

    public String queryBackupSecurity(DalletraUser user, int userId, String token, String mac, int timeOut) {
        return http().queryBackupSecurity(user, userId, token, mac, timeOut);
    }

    public String deleteBackupSecurity(String backupRecordId, int userId, String token, int timeOut) {
        return http().deleteBackupSecurity(backupRecordId, userId, token, timeOut);
    }

    public String getDeviceUpdatePackageInfo(String languageType, int timeOut) {
        return http().getDeviceUpdatePackageInfo(languageType, timeOut);
    }

    public String saveGeofence(String json, int timeOut) {
        return http().saveGeofence(json, timeOut);
    }

    public String queryGeofence(DalletraUser user, String mac, int timeOut) {
        return http().queryGeofence(user, mac, timeOut);
    }

    public void geofenceControlLamp(DalletraUser user, int areaId, int type, int timeOut) {
        http().geofenceControlLamp(user, areaId, type, timeOut);
    }

    public String getPasswordCode(String username, String languageType, int timeOut) {
        return http().getPasswordCode(username, languageType, timeOut);
    }

    public String modifyPassword(HttpModifyPwdModel model, int timeOut) {
        // Maps to changePassword.
        return http().changePassword(model, timeOut);
    }

    public String appLogout(DalletraUser user, int timeOut) {
        return http().appLogout(user, timeOut);
    }

    public void sendFeedback(HttpRequestFeedBackModel model, int timeOut, DalletraHttpClient.RequestCallback callback) {
        // Maps to uploadSuggestion, with the result delivered through callback.
        http().uploadSuggestion(model, timeOut, callback);
    }

    public String updateUserInfo(String nickname, DalletraUser user, int timeOut) {
        return http().updateUserInfo(nickname, user, timeOut);
    }

    public String uploadUserPic(File file, byte[] bytes, String fileName, DalletraUser user, int timeOut) {
        return http().uploadUserPic(file, bytes, fileName, user, timeOut);
    }

    public String forgetPassword(HttpRequestForgetPwd request, int timeOut) {
        return http().forgetPassword(request, timeOut);
    }

    public String queryPdf(int num, String languageType, String version, int timeOut) {
        return http().queryPdf(num, languageType, version, timeOut);
    }

    public String requestCommand(DalletraUser user, int timeOut) {
        // Maps to sendOutlineCommand.
        return http().sendOutlineCommand(user, timeOut);
    }
}
