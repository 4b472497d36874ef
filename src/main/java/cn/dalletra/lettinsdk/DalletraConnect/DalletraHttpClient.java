/*
 * Wraps the remote server's HTTP endpoints for accounts, devices, sharing, backups and geofences
 * in one lazily built singleton whose base address and request counter are shared by every call.
 * setServerUrl must run first: each request and builder method throws a NullPointerException while
 * the address is null. Most methods put their arguments into a JSONObject, often passing values
 * through ByteUtils2.urlEncode, append the JSON text to the base address plus a path, and return
 * the String that HttpUtil.sendRequest gives back, or null when any step throws.
 * uploadShareContent and uploadSuggestion instead post the JSON as a form field through xUtils and
 * report through RequestCallback. buildRequestBody, buildJsonBody and buildLanguageBody only
 * return OkHttp parts keyed data for the caller to send. Many payloads carry the shared sequence
 * counter, advanced either through nextSequence or by incrementing the field directly.
 */
package cn.dalletra.lettinsdk.DalletraConnect;

import cn.dalletra.lettinsdk.DalletraModel.HttpModifyPwdModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpRequestFeedBackModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpRequestForgetPwd;
import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.DalletraModel.DalletraOutLineControl;
import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.constants.ServerUrls;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.HttpUtil;
import cn.dalletra.lettinsdk.util.JsonUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Http Client for Dalletra
 */
public class DalletraHttpClient implements Serializable {
    /**
     * Server Url
     **/
    private String serverUrl = null;

    /**
     * Returns null until setServerUrl has run; every request method reads this same field and
     * refuses to build a payload while it is null.
     */
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Counter shared by all request methods, starting at 0, so the first value sent is 1. Some
     * methods advance it through nextSequence, others increment the field directly, and
     * downloadAppFile sends the current value without advancing it.
     */
    private int sequence = 0;

    /**
     * Server Url setter
     *
     * @param serverUrl
     */
    public void setServerUrl(String serverUrl) {
        // No check or normalising is done. Each path is concatenated directly after this value
        // with no separator added, so any trailing slash the paths need has to be part of the
        // string given here.
        this.serverUrl = serverUrl;
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates. serverUrl starts null,
     * which is why every request method checks it before doing anything else.
     */
    private DalletraHttpClient() {
        serverUrl = null;
    }

    /**
     * DalletraHttpClient's Peer
     */
    private DalletraHttpClient peer;

    /**
     * Singleton Pattern
     *
     * @return
     */
    public static DalletraHttpClient getInstance() {
        // The first call loads InstanceHolder and so builds the instance; JVM class initialisation
        // guarantees that this happens once, even when several threads call at the same time.
        return InstanceHolder.instance;
    }

    /**
     * Holder of the singleton instance
     */
    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first referenced, and getInstance is the only code here
         * that references it.
         */
        static final DalletraHttpClient instance = new DalletraHttpClient();
    }

    /**
     * 发送增长序列
     *
     * @return
     */
    public synchronized int nextSequence() {
        // Pre-increment returns the new value, so from 0 the first call returns 1 and the second
        // returns 2.
        return ++this.sequence;
    }

    /**
     * 设置增长序列
     *
     * @param sequence
     */
    public void setSequence(int sequence) {
        // Replaces the counter outright; after setSequence(41) the next nextSequence() returns 42
        // and a direct sequence++ also yields 42.
        this.sequence = sequence;
    }

    /**
     * Send Login Information to Server
     * with Compatible Data
     *
     * @param user
     * @param timeOut Time Out
     * @return Server Response
     */
    public String sendUserAndDeviceVCode(DalletraUser user, int timeOut) {
        // Stays null if anything inside the try throws, so a null return covers both a payload
        // that could not be built and a request that failed.
        String strResult = null;
        // The check sits outside the try, so this exception reaches the caller rather than being
        // logged and swallowed like the others.
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // Each value is URL-encoded before it goes into the JSON. The "" + prefix on the
            // device signature and password turns them into text, so a null there is sent as the
            // word null.
            param.put("username",
                    ByteUtils2.urlEncode(user.getUsername()));
            param.put("signUserCode",
                    ByteUtils2.urlEncode(user.getSignUsernameForUser()));
            param.put("signDeviceCode",
                    ByteUtils2.urlEncode("" + user.getSignUsernameForDevice()));
            param.put("password",
                    ByteUtils2.urlEncode("" + user.getUserPassword()));
            param.put("uuidMd",
                    ByteUtils2.urlEncode(user.getUuidMd()));
            // The serialised JSON is appended to the URL without a second encode, so its braces
            // and quotes go out as they are; geofenceControlLamp, by contrast, encodes the whole
            // JSON text again.
            String sData = param.toString();
            // The String that sendRequest returns becomes this method's result unchanged; timeOut
            // is passed straight through to it.
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + ServerUrls.SEND_USER_AND_DEVICE_VCODE_ANDROID_PATH
                            + sData, timeOut);
        } catch (Exception e) {
            // Only the exception message is logged, through logSdk, and the exception is
            // swallowed, so the caller just sees null.
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 注册
     *
     * @param user    user对象
     * @param timeOut TimeOut
     * @return Server Response
     */
    public String sendCompatibleDataForLogin(DalletraUser user, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // Unlike sendUserAndDeviceVCode, the passwords and signatures here each travel under
            // their own keys: pwdForUser, pwdForDevice, signUsernameForUser and
            // signUsernameForDevice.
            param.put("username",
                    ByteUtils2.urlEncode(user.getUsername()));
            // 设置长密码
            param.put("password",
                    ByteUtils2.urlEncode(user.getUserPassword()));
            // 设置短密码
            param.put("pwdForUser",
                    ByteUtils2.urlEncode(user.getPwdForUser()));
            // 设置设备端密码
            param.put("pwdForDevice",
                    ByteUtils2.urlEncode("" + user.getPwdForDevice()));
            // 设置UUID
            param.put("uuidMd",
                    ByteUtils2.urlEncode(user.getUuidMd()));
            // 设置登录时确定用户名的有效签名
            param.put("signUsernameForUser",
                    ByteUtils2
                            .urlEncode(user.getSignUsernameForUser()));
            // 设置登录时确定用户的终端名的有效签名
            param.put("signUsernameForDevice",
                    ByteUtils2.urlEncode(user
                            .getSignUsernameForDevice()));
            // Same field-by-field encoding as sendUserAndDeviceVCode, but with a different path and a
            // different set of keys.
            String sData = param.toString();
            strResult = HttpUtil.sendRequest(
                    serverUrl + ServerUrls.SEND_COMPATIBLE_DATA_FOR_LOGIN_ANDROID_PATH
                            + sData, timeOut);
        } catch (Exception e) {
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 查询用户登录是否掉线
     *
     * @param userId  Registered ID
     * @param timeOut Time Out
     * @return Server Response
     */
    public String checkToken(int userId, String token, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // userId is an int, so "" + userId gives its decimal text, 42 becoming "42", and the
            // server receives the id as a JSON string rather than a number.
            param.put("id", ByteUtils2.urlEncode(""+userId));
            param.put("token", ByteUtils2.urlEncode(token));
            String sData = param.toString();
            strResult = HttpUtil.sendRequest(serverUrl
                            + ServerUrls.CHECK_TOKEN_IS_VALIDATION_PATH
                            + sData
                    ,
                    timeOut);
        } catch (Exception e) {
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 检查版本更新
     *
     * @param user
     * @param timeOut Time Out
     * @return Server Response
     */
    public String getLoginCode(DalletraUser user, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // Only the app version is written to the debug log; the username and UUID fields are
            // not logged.
            Logger.debug("AppVersion---" + user.getAppVersion(), new Object[0]);
            // Each field passes through urlEncode.
            param.put("username", ByteUtils2.urlEncode(user.getUsername()));
            param.put("uuidMd", ByteUtils2.urlEncode(user.getUuidMd()));
            // "" + converts whatever the getter returns into text before encoding, which is also
            // how os_type is handled on the next line.
            param.put("app_version", ByteUtils2.urlEncode(""+user.getAppVersion()));
            param.put("os_type", ByteUtils2.urlEncode(""+user.getOstype()));
            strResult = HttpUtil.sendRequest(
                    serverUrl +
                            ServerUrls.GET_LOGIN_CODE_PATH
                            + param.toString(), timeOut);
        } catch (Exception e) {
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 查询语言类型
     *
     * @param username     用户名
     * @param languageType 语言类型
     * @param timeOut      TimeOut
     * @return Server Response
     */
    public String getRegisterCode(String username, String languageType,
                                    int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("username", ByteUtils2.urlEncode(username));
            param.put("language_type",
                    ByteUtils2.urlEncode(languageType));
            // version is a fixed literal and skips urlEncode, unlike the caller-supplied fields.
            // getDeviceExceptionVCode and getPasswordCode send the same "3.0".
            param.put("version", "3.0");
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + ServerUrls.GET_REGISTER_CODE_PATH
                            + param.toString(), timeOut);
        } catch (Exception e) {
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 注册(加拿大)
     *
     * @param user    user object
     * @param timeOut Time Out
     * @return Server Response
     */
    public String register(DalletraUser user, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("username",
                    ByteUtils2.urlEncode(user.getUsername()));
            // 设置短密码
            param.put("pwdForUser",
                    ByteUtils2.urlEncode(user.getPwdForUser()));
            // 设置设备端密码
            param.put("pwdForDevice",
                    ByteUtils2.urlEncode("" + user.getPwdForDevice()));

            // 设置操作系统类型
            param.put("os_type", ByteUtils2.urlEncode(""+user.getOstype()));

            // 设置app的版本
            param.put("app_version",
                    ByteUtils2.urlEncode("" + user.getAppVersion()));
            // register is the only payload in this class that carries activity_code together with
            // os_type and app_version; the activity code comes from the user object as it stands.
            param.put("activity_code",
                    ByteUtils2.urlEncode(user.getActivityCode()));
            param.put("uuidMd",
                    ByteUtils2.urlEncode(user.getUuidMd()));
            // 设置登录时确定用户名的有效签名
            param.put("signUsernameForUser",
                    ByteUtils2
                            .urlEncode(user.getSignUsernameForUser()));
            // 设置长密码
            param.put("password",
                    ByteUtils2.urlEncode(user.getUserPassword()));
            // 设置登录时确定用户的终端名的有效签名
            param.put("signUsernameForDevice", ByteUtils2.urlEncode(user
                    .getSignUsernameForDevice()));
            // The fixed regist_type value is what separates this payload from
            // sendCompatibleDataForLogin. It also uses its own path constant.
            param.put("regist_type", "canada");
            String sData = param.toString();
            strResult = HttpUtil.sendRequest(serverUrl
                            + ServerUrls.REGISTER_USER_INFO_SECURITY_ANDROID_PATH
                            + sData
                    ,
                    timeOut);
        } catch (Exception e) {
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 查询用户信息
     *
     * @param user
     * @param timeOut Time Out
     * @return Server Response
     */
    public String queryBoundLebos(DalletraUser user, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();

            // id and token are the same pair that checkToken sends; together they identify the
            // session for the server.
            param.put("id", ByteUtils2.urlEncode(""+user.getUserID()));
            param.put("token", ByteUtils2.urlEncode(user.getToken()));
            // nextSequence() advances the shared counter and returns the new value, so consecutive
            // calls send fresh numbers, for example 5 and then 6.
            param.put("sequence",
                    ByteUtils2.urlEncode(""+nextSequence()));
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + ServerUrls.QUERY_USER_REMOTE_ALL_LEBO_PATH
                            + param.toString(), timeOut);
        } catch (Exception e) {
            // Failures here go only to Logger.debug and never to ByteUtils2.logSdk, which differs
            // from most methods in this class.
            Logger.debug("e---" + e.getMessage(), new Object[0]);
        }
        return strResult;
    }

    /**
     * 查询用户远程情景
     *
     * @param user
     * @param timeOut Time Out
     * @return Server Response
     */
    public String queryDeviceTables(DalletraUser user,
                                    int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();

            param.put("id", ByteUtils2.urlEncode(""+user.getUserID()));
            param.put("token", ByteUtils2.urlEncode(user.getToken()));
            param.put("sequence",
                    ByteUtils2.urlEncode(""+nextSequence()));
            // The mac is sent exactly as given, colons included; sendOutlineCommand strips colons,
            // but this method does not.
            param.put("mac", ByteUtils2.urlEncode(user.getMac()));
            // tables is always the literal ALL, so callers cannot ask for a subset through this
            // method.
            param.put("tables", ByteUtils2.urlEncode("ALL"));
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + ServerUrls.QUERY_GATEWAY_SYN_DATA_PATH
                            + param.toString(), timeOut);
        } catch (Exception e) {
            Logger.debug("e---" + e.getMessage(), new Object[0]);
        }
        return strResult;
    }

    /**
     * 同步用户信息
     *
     * @param user
     * @param timeOut Time Out
     * @return Server Response
     */
    public String getDeviceExceptionVCode(DalletraUser user,
                               int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("id", ByteUtils2.urlEncode(""+user.getUserID()));
            param.put("token", ByteUtils2.urlEncode(user.getToken()));
            param.put("uuidMd", ByteUtils2.urlEncode(user.getUuidMd()));
            param.put("language_type",
                    ByteUtils2.urlEncode(user.getLanguage_type()));
            param.put("version", "3.0");
            // The field is advanced with += instead of nextSequence(), and the new value is
            // written onto the user before it is sent. The caller and the payload therefore share
            // one number: a counter at 7 becomes 8, the user records 8 and the request carries 8.
            sequence += 1;
            user.setSequence(sequence);
            param.put("sequence",
                    ByteUtils2.urlEncode("" + sequence));
            strResult = HttpUtil.sendRequest(serverUrl
                            + ServerUrls.GET_DEVICE_EXCEPTION_VCODE_PATH
                            + param.toString(), timeOut);
        } catch (Exception e) {
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 绑定设备
     *
     * @param user
     * @param timeOut Time Out
     * @return Server Response
     */
    public String sendDeviceDynamicCode(DalletraUser user,
                                   int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // The id, token, activity code, UUID, device password and device signature are each
            // URL-encoded before they go into the JSON.
            param.put("id", ByteUtils2.urlEncode(""+user.getUserID()));
            param.put("token", ByteUtils2.urlEncode(user.getToken()));
            param.put("activity_code",
                    ByteUtils2.urlEncode(user.getActivityCode()));
            param.put("uuidMd",
                    ByteUtils2.urlEncode(user.getUuidMd()));

            // 设置设备端密码
            param.put("pwdForDevice",
                    ByteUtils2.urlEncode(user.getPwdForDevice()));
            // 设置登录时确定用户的终端名的有效签名
            param.put("signUsernameForDevice", ByteUtils2.urlEncode(user
                    .getSignUsernameForDevice()));
            // Same pattern as getDeviceExceptionVCode: advance once, record it on the user, then
            // send it.
            sequence += 1;
            user.setSequence(sequence);
            param.put("sequence",
                    ByteUtils2.urlEncode("" + sequence));
            strResult = HttpUtil.sendRequest(
                    serverUrl +
                            ServerUrls.SEND_DEVICE_DYNAMIC_CODE_ANDROID_PATH
                            + param.toString()
                    , timeOut);
        } catch (Exception e) {
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 远程情景或灯控制
     *
     * @param user
     * @param timeOut Time Out
     * @return Server Response
     */
    public String sendOutlineCommand(DalletraUser user,
                                     int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // A typed control object replaces the JSONObject here, and JsonUtils serialises it
            // below; none of its fields pass through urlEncode.
            DalletraOutLineControl control = new DalletraOutLineControl();
            Logger.debug("REQUEST---LEBOMAC--" + user.getMac(), new Object[0]);
            // Colons are removed, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF. A null mac throws at
            // replaceAll, the exception is caught, and the method returns null.
            control.setMac(user.getMac().replaceAll(":", ""));
            control.setId(user.getUserID());
            // The command object is embedded whole, and getTid() is read from it again two lines
            // down, so a null getCmdJson() also ends in a null return.
            control.setJson(user.getCmdJson());
            control.setToken(user.getToken());
            // In this method mark is always "0" and type is always "room".
            control.setMark("0");
            // The value from getTid() is sent as decimal text.
            control.setInstNum("" + user.getCmdJson().getTid());
            control.setType("room");

            // The serialised text is appended to the URL without any urlEncode step.
            String sData = JsonUtils.toJson(control);
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + ServerUrls.USER_REMOTE_CONTROL_PATH
                           + sData
                    , timeOut);
        } catch (Exception e) {
            // Logged at error level only; logSdk is not called on this path.
            Logger.error("e---" + e.getMessage(), new Object[0]);
        }
        return strResult;
    }

    /**
     * Builds the same control object as sendOutlineCommand, but returns it as a part map for the
     * caller to send. No request is made here and the counter is left untouched.
     */
    public Map<String, RequestBody> buildRequestBody(DalletraUser user) {
        Map<String, RequestBody> params = new HashMap<>();
        // Checked even though no URL is built here, so callers get the same NullPointerException
        // before setServerUrl has been called.
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        DalletraOutLineControl control = new DalletraOutLineControl();
        Logger.debug("REQUEST---LEBOMAC--" + user.getMac(), new Object[0]);
        // There is no try block, so a null mac or command object throws straight to the caller
        // instead of producing an empty result.
        control.setMac(user.getMac().replaceAll(":", ""));
        control.setId(user.getUserID());
        control.setJson(user.getCmdJson());
        control.setToken(user.getToken());
        control.setMark("0");
        control.setInstNum("" + user.getCmdJson().getTid());
        control.setType("room");

        String sData = JsonUtils.toJson(control);
        // OkHttp's MediaType.parse returns null for a string without a type/subtype slash, so the
        // part carries the JSON as UTF-8 text with no content type of its own.
        RequestBody paramBody = RequestBody.create(MediaType.parse("form-data"), sData);  // json为String类型的参数
        // Keyed data, the same name that the literal paths in this class use for their query
        // parameter.
        params.put("data", paramBody);
        return params;
    }

    /**
     * 查询用户房间,场景
     *
     * @param user
     * @param timeOut Time Out
     * @return Server Response
     */
    public String geofenceControlLamp(DalletraUser user, int areaId, int type,
                                int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();

            // This payload names the user field userId, where the other id-and-token payloads use
            // id.
            param.put("userId", ByteUtils2.urlEncode(""+user.getUserID()));
            param.put("token", ByteUtils2.urlEncode(user.getToken()));
            param.put("sequence",
                    ByteUtils2.urlEncode(""+nextSequence()));
            // areaId and type are ints turned into decimal text, so areaId 3 and type 1 become "3"
            // and "1".
            param.put("areaId", ByteUtils2.urlEncode(areaId + ""));
            param.put("type", ByteUtils2.urlEncode(type + ""));
            // The serialised JSON, which already holds individually encoded values, goes through
            // urlEncode again as a whole before it is appended.
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + ServerUrls.NEW_GEOFENCE_CONTROL_LAMP_PATH
                            + ByteUtils2.urlEncode(param.toString()),
                    timeOut);
        } catch (Exception e) {
            // The failure is logged twice, through Logger.error and through logSdk, and the caller
            // gets null.
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 查询主机和设备
     *
     * @return
     */
    public String removeRemoteInfo(int id, String token,String hostId, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("id", ByteUtils2.urlEncode(""+id));
            param.put("token", ByteUtils2.urlEncode(token));
            param.put("hostId", ByteUtils2.urlEncode(hostId));
            // A plain ++ is used rather than nextSequence(), and the new value is the one sent: a
            // counter at 9 becomes 10, and 10 is sent.
            sequence++;
            param.put("sequence", ByteUtils2.urlEncode("" + sequence));
            // the request data holds the token, so only the address is logged
            Logger.debug( serverUrl
                    + ServerUrls.NEW_REMOVE_REMOTE_INFO_PATH, new Object[0]);
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + ServerUrls.NEW_REMOVE_REMOTE_INFO_PATH
                            + param.toString(),
                    timeOut);
        } catch (Exception e) {
            // Only this method prints a stack trace, which goes to standard error; it does not
            // call logSdk.
            Logger.debug("" + e.getMessage(), new Object[0]);
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * 查询mac下的分享列表
     *
     * @param id           用户ID
     * @param token        用户token
     * @param mac          设备mac
     * @param timeOut      超时时间
     * @return String
     */
    public String queryShareByMac(int id, String token, String mac, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("id", ByteUtils2.urlEncode(""+id));
            param.put("token", ByteUtils2.urlEncode(token));
            // "" + mac turns a null mac into the text null, so the key is still present in the
            // JSON.
            param.put("mac", ByteUtils2.urlEncode("" + mac));
            sequence++;
            param.put("sequence", ByteUtils2.urlEncode("" + sequence));
            // The path is a string literal rather than a ServerUrls constant. It ends in ?data=,
            // so the JSON text becomes the value of that query parameter.
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + "queryTwoDimensionalCodeSharingByUserIdAndMac.action?data="
                            + param.toString(),
                    timeOut);

        } catch (Exception e) {
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 生成分享码
     *
     * @param userToken    用户的唯一记号
     * @param ContentModel 所有的分享的内容
     * @param mac          这里是设备的Mac
     * @param timeOut      超时时间
     */
    public void uploadShareContent(final String codeToken, final HttpShareContentModel ContentModel,
                                         final String userToken,
                                         final String mac, int timeOut, final RequestCallback callback) {
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // codeToken is optional: with null, the key is left out entirely, which makes it the
            // only conditional field in this class.
            if (codeToken != null) {
                param.put("codeToken", codeToken);
            }
            // None of these values pass through urlEncode, because the JSON travels in the POST
            // body below rather than in the URL.
            param.put("userToken", userToken);
            param.put("codeTime", ContentModel.getCodeTime());
            param.put("mac", mac);
            sequence++;
            // sequence goes in as a JSON number here, while most of the other payloads send it as
            // encoded text.
            param.put("sequence", sequence);
            param.put("describe", ContentModel.getDescribe());
            // A null list, or a null scenes list further down, throws a NullPointerException at
            // size(), and the catch below turns that into callback.onFailure.
            List<HttpShareContentModel.UserDefinedBean> userDefinedBeans = ContentModel.getUserDefined();
            JSONArray array1 = new JSONArray();
            // Builds userDefined as an array of room objects, each holding its own scenes array.
            // For example, two rooms with 3 and 1 scenes produce two objects whose scenes arrays
            // hold 3 items and 1 item.
            for (int i = 0; i < userDefinedBeans.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("roomId", userDefinedBeans.get(i).getRoomId());
                object.put("roomName", userDefinedBeans.get(i).getRoomName());
                List<HttpShareContentModel.UserDefinedBean.ScenesBean> sceneBeans = userDefinedBeans.get(i).getScenes();
                JSONArray array2 = new JSONArray();
                for (int j = 0; j < sceneBeans.size(); j++) {
                    JSONObject object2 = new JSONObject();
                    object2.put("sceneId", sceneBeans.get(j).getSceneId());
                    object2.put("sceneName", sceneBeans.get(j).getSceneName());
                    object2.put("pIndex", sceneBeans.get(j).getPIndex());
                    object2.put("sceneType", sceneBeans.get(j).getSceneType());
                    array2.put(object2);
                }
                object.put("scenes", array2);
                array1.put(object);
            }
            param.put("userDefined", array1);
            // Posts to the literal path with the JSON as the form field named data.
            RequestParams requestParams = new RequestParams(serverUrl
                    + "newGetTwoDimensionalCodeToken.action");
            requestParams.addBodyParameter("data",param.toString());
            // xUtils runs the post asynchronously, so this method returns before any callback
            // fires and the response reaches the caller only through callback.
            org.xutils.x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors and cancellations both map to onFailure with the localized message,
                    // so callers cannot tell the two apart by this interface alone.
                    callback.onFailure(ex.getLocalizedMessage());

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    callback.onFailure(cex.getLocalizedMessage());

                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            // Errors raised while building the payload reach the callback synchronously, before
            // this method returns. The serverUrl check above still throws instead of calling the
            // callback.
            callback.onFailure(e.getLocalizedMessage());
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }

    }

    /**
     * 删除分享码
     *
     * @param userToken 用户的唯一记号
     * @param codeToken 分享码
     * @param timeOut   超时时间
     * @return String
     */
    public String deleteTwoDimensionalCode(String codeToken, String userToken,
                                           int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // codeToken is put as given and only userToken is encoded on its own; the whole JSON
            // is then encoded once more before it is appended.
            param.put("codeToken", codeToken);
            param.put("userToken", ByteUtils2.urlEncode(userToken));
            strResult = HttpUtil
                    .sendRequest(serverUrl
                                    + "deleteTwoDimensionalCode.action?data="
                                    + ByteUtils2.urlEncode(param.toString()),
                            timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 获取用户是否存在设备备份
     *
     * @param userId  用户ID
     * @param token   用户token
     * @param mac     设备mac
     * @param timeOut 超时时间
     * @return String
     */
    public String queryBackupSecurity(DalletraUser user, int userId, String token,
                                      String mac, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("id", ByteUtils2.urlEncode("" + userId));
            param.put("token", ByteUtils2.urlEncode(token));
            // mac is the one field here that is put in without its own urlEncode; it is encoded
            // only as part of the whole payload below.
            param.put("mac", mac);
            sequence++;
            param.put("sequence", ByteUtils2.urlEncode("" + sequence));
            // The user argument is read only for this version value; id and token come from the
            // separate parameters.
            param.put("version", ByteUtils2.urlEncode("" + user.getAppVersion()));
            strResult = HttpUtil
                    .sendRequest(serverUrl + "queryBackupSecurity.action?data="
                            + ByteUtils2.urlEncode(param.toString()), timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 删除设备备份
     *
     * @param backupRecordId 备份ID
     * @param userId         用户ID
     * @param token          用户token
     * @param timeOut        超时时间
     * @return String
     */
    public String deleteBackupSecurity(String backupRecordId, int userId, String token,
                                       int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("id", ByteUtils2.urlEncode(""+userId));
            param.put("token", ByteUtils2.urlEncode(token));
            sequence++;
            param.put("sequence", ByteUtils2.urlEncode("" + sequence));
            // The key is spelled backupRecordID with a capital ID, and "" + turns a null id into
            // the text null.
            param.put("backupRecordID",
                    ByteUtils2.urlEncode("" + backupRecordId));
            strResult = HttpUtil
                    .sendRequest(serverUrl
                            + "deleteBackupSecurity.action?data="
                            + ByteUtils2.urlEncode(param.toString()),
                            timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }

        return strResult;
    }

    /**
     * 获得用户标识码
     *
     * @param username     用户名
     * @param languageType 系统语言
     * @param timeOut      超时时间
     * @return String
     */
    public String getPasswordCode(String username, String languageType,
                                  int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // getRegisterCode builds the same three keys but encodes username on its own and not
            // the whole JSON. Here username stays raw and the whole JSON is encoded once instead.
            param.put("username", username);
            param.put("language_type",
                    ByteUtils2.urlEncode(languageType));
            param.put("version", "3.0");
            strResult = HttpUtil
                    .sendRequest(serverUrl
                            + "getCodeForPasswordSecurity.action?data="
                            + ByteUtils2.urlEncode(param.toString()),
                            timeOut);

        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 修改用户密码
     *
     * @param model
     * @param timeOut
     * @return String
     */
    public String changePassword(HttpModifyPwdModel model, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("username", ByteUtils2.urlEncode(model.getUsername()));
            param.put("activity_code", ByteUtils2.urlEncode(model.getActivity_code()));
            param.put("pwdForUser", ByteUtils2.urlEncode(model.getPwdForUser()));
            param.put("signUsernameForUser",
                    ByteUtils2.urlEncode(model
                            .getSignUsernameForUser()));
            param.put("token", ByteUtils2.urlEncode(model.getToken()));
            // model.getId() goes to urlEncode directly, without the "" + conversion used for the
            // int ids elsewhere.
            param.put("id", ByteUtils2.urlEncode(model.getId()));
            sequence++;
            param.put("sequence", ByteUtils2.urlEncode("" + sequence));
            // The JSON is appended without a whole-payload encode, so only the individually
            // encoded values are escaped.
            strResult = HttpUtil
                    .sendRequest(serverUrl
                            + "changePasswordSecurity.action?data="
                            + param.toString(), timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 保存头像到服务器
     *
     * @param file    图片文件
     * @param timeOut 超时时间
     * @return String
     */
    public String uploadUserPic(File file, byte[] fileByte, String fileName, DalletraUser user, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            // The counter moves before the upload starts, so the value is used up even when
            // uploadFile throws.
            sequence++;
            // The values travel as separate query parameters instead of a data JSON value. Only
            // name, token and sequence pass through urlEncode. A null file throws and is caught,
            // so the method returns null.
            strResult = HttpUtil
                    .uploadFile(file,
                            serverUrl
                                    + "uploadUserPicSecurity.action?id=" + user.getUserID() + "&name="
                                    + ByteUtils2.urlEncode(file.getName()) + "&token="
                                    + ByteUtils2.urlEncode(user.getToken())
                                    + "&sequence=" + ByteUtils2.urlEncode("" + sequence));

        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 退出登录
     *
     * @param user
     * @param timeOut 超时时间
     * @return String
     */
    public String appLogout(DalletraUser user, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("id", ByteUtils2.urlEncode(""+user.getUserID()));
            param.put("token", ByteUtils2.urlEncode(user.getToken()));
            sequence++;
            param.put("sequence", ByteUtils2.urlEncode("" + sequence));
            // This is the same id, token and sequence trio used by the query calls, but here it
            // goes to a literal path and the JSON is encoded as a whole.
            strResult = HttpUtil
                    .sendRequest(serverUrl
                            + "appLogoutSecurity.action?data="
                            + ByteUtils2.urlEncode(param.toString()), timeOut);

        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 保存用户的昵称
     *
     * @param user
     * @param nickname 用户昵称
     * @param timeOut  超时时间
     * @return String
     */
    public String updateUserInfo(String nickname, DalletraUser user, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            param.put("id", ByteUtils2.urlEncode(""+user.getUserID()));
            // nickname is encoded on its own. The JSON text is appended without a whole-payload
            // encode.
            param.put("nickname", ByteUtils2.urlEncode(nickname));
            param.put("token", ByteUtils2.urlEncode(user.getToken()));
            // Advanced with a plain ++, so the value sent is the new counter value.
            sequence++;
            param.put("sequence", ByteUtils2.urlEncode("" + sequence));
            strResult = HttpUtil
                    .sendRequest(serverUrl
                                    + "updateUserInfoSecurity.action?data="
                                    + param.toString(),
                            timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 保存意见到服务器
     */
    public void uploadSuggestion(HttpRequestFeedBackModel model, int timeOut, final RequestCallback callback) {
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // Fields are copied from the model as they are, with no urlEncode and no sequence; the
            // JSON goes in the POST body below.
            param.put("id", model.getId());
            param.put("detail", model.getDetail());
            param.put("connect", model.getConnect());
            param.put("app_version", model.getApp_version());
            param.put("os_version", model.getOs_version());
            param.put("special_code", model.getSpecial_code());
            param.put("firmware_version", model.getFirmware_version());
            param.put("language_type", model.getLanguage_type());
            RequestParams requestParams = new RequestParams(serverUrl
                    + "uploadSuggestionSecurity.action");
            requestParams.addBodyParameter("data",param.toString());
            // Follows the same asynchronous xUtils flow as uploadShareContent: the method returns
            // at once and the outcome reaches callback later.
            org.xutils.x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    callback.onFailure(ex.getLocalizedMessage());

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    callback.onFailure(cex.getLocalizedMessage());

                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            // Build errors are reported synchronously through the callback before this method
            // returns; the serverUrl check above still throws instead.
            callback.onFailure(e.getLocalizedMessage());

            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
    }
    /**
     * Receives the outcome of the two asynchronous posts. onSuccess gets the response text and
     * onFailure gets a localized message, which can be null for exceptions that carry no message.
     */
    public interface RequestCallback {
        void onSuccess(Object result);
        void onFailure(Object o);
    }
    /**
     * 忘记密码
     *
     * @param request
     * @param timeOut 超时时间
     * @return String
     */
    public String forgetPassword(HttpRequestForgetPwd request, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // No field is encoded on its own; the whole JSON is encoded once below. register, by
            // contrast, encodes every field and not the whole.
            param.put("username", request.getUsername());
            param.put("activity_code",
                    request.getActivity_code());
            param.put("pwdForUser", request.getPwdForUser());
            param.put("pwdForDevice", request.getPwdForDevice());
            param.put("uuidMd", request.getUuidMd());
            param.put("signUsernameForUser",
                    (request.getSignUsernameForUser()));
            param.put("signUsernameForDevice",
                    request.getSignUsernameForDevice());
            strResult = HttpUtil
                    .sendRequest(serverUrl
                            + "forgetPasswordSecurityAndroid.action?data="+
                            ByteUtils2.urlEncode(param.toString())
                            , timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 获取网关升级包信息
     *
     * @param languageType
     * @param timeOut      超时时间
     * @return
     */
    public String getDeviceUpdatePackageInfo(String languageType, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            // The payload carries only language_type, with no id, token or sequence.
            JSONObject param = new JSONObject();
            param.put("language_type",
                    languageType);
            strResult = HttpUtil
                    .sendRequest(serverUrl
                            + "newGetDeviceUpdatePackageinfoSecurity.action?data="
                            + ByteUtils2.urlEncode(param.toString()),
                            timeOut);

        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 上传json数据
     *
     * @param jsonStr
     * @param timeOut
     */
    public String saveGeofence(String jsonStr, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            Map map = new HashMap();
            // The caller's text is parsed first, so malformed JSON throws a JSONException, which
            // is logged and yields null.
            JSONObject param = new JSONObject(jsonStr);
            // The shared counter is advanced here, while the payload keeps whatever sequence, if
            // any, the caller put into jsonStr.
            sequence += 1;
            Logger.debug("newMap:::" + param.toString(), new Object[0]);
            strResult = HttpUtil
                    .sendRequest(serverUrl + ServerUrls.NEW_SAVE_AREA_OF_GEOFENCE_PATH + param.toString(), timeOut);

        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }


    /**
     * 查询分享码
     *
     * @param user
     * @param timeOut 超时时间
     * @return String
     */
    public String queryGeofence(DalletraUser user, String mac, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // Encoded field by field and then encoded again as a whole, as in geofenceControlLamp.
            param.put("id", ByteUtils2.urlEncode(""+user.getUserID()));
            param.put("token", ByteUtils2.urlEncode(user.getToken()));
            param.put("sequence",
                    ByteUtils2.urlEncode(""+nextSequence()));
            // mac is encoded here as well, so it too ends up encoded twice once the whole payload
            // is encoded.
            param.put("mac", ByteUtils2.urlEncode(mac));
            strResult = HttpUtil.sendRequest(
                    serverUrl
                            + ServerUrls.QUERY_GEOFENCE_BY_USER_MAC_PATH
                            + ByteUtils2.urlEncode(param.toString()),
                    timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 新增了保存文件的信息
     *
     * @param fileName
     * @param fileType
     * @param userId
     * @param token
     * @param timeOut
     * @return
     */
    public String downloadAppFile(String fileName, String fileType, String userId, String token, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            // sequence is read without being advanced, so two calls in a row send the same number,
            // for example 12 and then 12, until another method moves the counter.
            JSONObject param = new JSONObject();
            param.put("fileName",
                    fileName);
            param.put("fileType",
                    fileType);
            //序列号
            param.put("sequence",
                    sequence);
            // id and token come in as Strings from the parameters rather than from a DalletraUser,
            // and they are not encoded on their own.
            param.put("id", userId);
            param.put("token", token);
            strResult = HttpUtil
                    .sendRequest(serverUrl
                                    + ServerUrls.DOWNLOAD_APP_FILE_PATH
                                    + ByteUtils2.urlEncode(param.toString())
                            , timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }


    /**
     * 查询PDF文件url
     *
     * @param num           用户id
     * @param timeOut      超时时间
     * @param languageType 语言类型
     * @return String
     */
    public String queryPdf(int num, String languageType, String token, int timeOut) {
        String strResult = null;
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // num is an int turned into decimal text, so 3 becomes "3".
            param.put("num", ByteUtils2.urlEncode("" + num));
            param.put("language_type", ByteUtils2.urlEncode("" + languageType));
            // The value passed in as token is what fills the version key.
            param.put("version", ByteUtils2.urlEncode("" + token));
            // platform is always the literal Android.
            param.put("platform", ByteUtils2.urlEncode("" + "Android"));
            Logger.debug("QUERY_" + serverUrl
                    + ServerUrls.QUERY_PDF_PATH
                    + param.toString(), new Object[0]);
            strResult = HttpUtil.sendRequest(serverUrl
                            + ServerUrls.QUERY_PDF_PATH
                            + param.toString(),
                    timeOut);
        } catch (Exception e) {
            Logger.error("error--" + e.getMessage(), new Object[0]);
            ByteUtils2.logSdk(" " + e.getMessage());
        }
        return strResult;
    }

    /**
     * 上传json camera data;
     *
     * @param jsonStr
     * @return
     */
    public Map<String, RequestBody> buildJsonBody(String jsonStr) {
        // Returns the caller's JSON as the data part, with sequence set to the next counter value
        // as text. A counter at 4 and the input {"a":1} give a part holding a with 1 and sequence
        // with "5".
        Map<String, RequestBody> params = new HashMap<>();
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject(jsonStr);
            // Parsing runs first, so malformed input throws before the counter moves.
            sequence += 1;
            param.put("sequence", "" + sequence);
            RequestBody paramBody = RequestBody.create(MediaType.parse("form-data"), param.toString());  // json为String类型的参数
            params.put("data", paramBody);
            // On success the map holds exactly one entry, data.
            return params;
        } catch (Exception e) {
        }
        // Reached only after a parse failure, whose exception is dropped, so an empty map is the
        // only sign that it failed.
        return params;
    }

    /**
     * 构建带语言类型的请求体
     *
     * @return
     */
    public Map<String, RequestBody> buildLanguageBody(String languageType) {
        Map<String, RequestBody> params = new HashMap<>();
        if (serverUrl == null) {
            throw new NullPointerException("You shoulde setServerUrl(serverUrl) first");
        }
        try {
            JSONObject param = new JSONObject();
            // Each call uses up one counter value even though nothing is sent here; the caller
            // sends the body later.
            sequence += 1;
            param.put("sequence", "" + sequence);
            param.put("language_type", languageType);
            // Uses the same form-data part construction as buildRequestBody, so the part again has
            // no content type of its own.
            RequestBody paramBody = RequestBody.create(MediaType.parse("form-data"), param.toString());  // json为String类型的参数
            params.put("data", paramBody);
            return params;
        } catch (Exception e) {
        }
        // Returned empty only if building the JSON threw.
        return params;
    }
}
