/*
 * Declares the account, gateway, file and sharing operations the app asks of its backend,
 * extending ApiListener. Each operation returns nothing and reports its outcome through one of two
 * callback styles: the typed ResultCallback<T>, or the untyped Callback2 declared at the end. In
 * this package, SuccessAction and ErrorAction feed ResultCallback from Rx streams, while
 * SuccessCallbackAction and ErrorCallbackAction feed Callback2, so which style a method takes
 * decides which adapter its implementation must use.
 */
package cn.jalvirex.dalletra3g.account;

import cn.dalletra.lettinsdk.DalletraModel.HttpModifyPwdModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpRequestFeedBackModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpRequestForgetPwd;
import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.model.MapControlModel;
import cn.jalvirex.dalletra3g.model.MapModel;
import cn.jalvirex.dalletra3g.service.ApiListener;

import java.io.File;
import java.util.List;

public interface UserService extends ApiListener {

    /**
     * Token login identifies the user by a numeric id, while logIn takes a username and password;
     * both report a HttpLoginSuccess through the typed callback.
     */
    void logInWithToken(int userId, String token, ResultCallback<HttpLoginSuccess> cb);

    void fetchTables(DalletraUser userInfo, ResultCallback<List<RecivePakage.TableModel>> cb);

    void changeSafetyCode(String oldCode, String newCode, String mac, ResultCallback<Integer> cb);

    /**
     * Methods taking Callback2 get an untyped Object on success, so each caller must know and cast
     * the concrete result type for that particular call.
     */
    void deleteBackup(String key, Callback2 cb);

    void queryGeofence(DalletraUser userInfo, String deviceId, ResultCallback<MapModel> cb);

    void queryMapControl(MapModel mapModel, ResultCallback<MapControlModel> cb);

    void setFlag(String column, boolean enable, ResultCallback<Integer> cb);

    void logOut(Callback2 cb);

    void checkJurisdiction(String key, String mac, ResultCallback<Integer> cb);

    void logIn(String username, String password, ResultCallback<HttpLoginSuccess> cb);

    void bindGateway(String mac, String safetyCode, ResultCallback<Long> cb);

    void changeNickname(String nickname, Callback2 cb);

    /**
     * devnum is a boxed Integer[], so its elements can be null.
     */
    void upgradeGateway(String serverUrl, String dir, Integer[] devnum, Callback2 cb);

    void geofenceControlLamp(DalletraUser userInfo, int areaId, int status, ResultCallback<Integer> cb);

    void fetchBoundDevices(DalletraUser userInfo, ResultCallback<List<HttpBindDevice>> cb);

    void setJurisdiction(String safetyCode, String mac, ResultCallback<Long> cb);

    void downloadFile(HttpLoginSuccess user, String connectionInfo, ResultCallback<File> cb);

    void queryShares(Callback2 cb);

    /**
     * size is a boxed Long, so unlike the primitive parameters elsewhere in this interface it can
     * be passed as null.
     */
    void uploadWithMeta(File meta, byte[] data, Long size, String completion, String keyValue, Callback2 cb);

    void uploadAvatar(File file, byte[] bytes, String fileName, Callback2 cb);

    void submitValue(HttpLoginSuccess user, String connectionInfo, String deviceNum, ResultCallback<Integer> cb);

    void setGatewayZone(String zone, String serverId, Callback2 cb);

    void backupOrRestoreGateway(int opt, String mark, ResultCallback<Integer> cb);

    void deleteShare(String key, Callback2 cb);

    void requestRegisterCode(String username, ResultCallback<Integer> cb);

    void removeKey(String key, ResultCallback<Integer> cb);

    void removeRecord(String condition, String userid, String userToken, ResultCallback<Integer> cb);

    void uploadFile(int chan, String user, File strFilePath, ResultCallback<Integer> cb);

    void requestDeviceExceptionCode(String username, String languageType, HttpLoginSuccess userInfo, ResultCallback<Integer> cb);

    void requestPasswordCode(DalletraUser userInfo, String languageType, Callback2 cb);

    void checkVersionState(Callback2 cb);

    void queryBackups(Callback2 cb);

    void register(String username, String password, String code, ResultCallback<Integer> cb);

    void sendDeviceDynamicCode(String username, String code, HttpLoginSuccess user, ResultCallback<HttpLoginSuccess> cb);

    /**
     * The HttpLoginSuccess produced by the login methods is also the input here and to
     * downloadFile, submitValue and requestDeviceExceptionCode.
     */
    void updateLoginInfo(HttpLoginSuccess httpLoginSuccess2, ResultCallback<Integer> cb);

    void unbindGateway(String hostId, ResultCallback<Integer> cb);

    void deleteByCode(int code, String fileName, ResultCallback<Integer> cb);

    void getDeviceUpdatePackageInfo(String languageType, Callback2 cb);

    void queryHelpPdf(int pdfVersion, String languageType, String appVersion, ResultCallback<String> cb);

    void modifyPassword(HttpModifyPwdModel pwd, Callback2 cb);

    void sendFeedback(HttpRequestFeedBackModel data, Callback2 cb);

    void forgetPassword(HttpRequestForgetPwd data, Callback2 cb);

    void shareContent(HttpShareContentModel data, String codeToken, Callback2 cb);


    /**
     * Untyped result pair for operations whose result has no ResultCallback type parameter;
     * SuccessCallbackAction and ErrorCallbackAction route Rx emissions into it.
     */
    interface Callback2 {
        void onSuc(Object obj);

        /**
         * Errors arrive as a String rather than a Throwable, so exception detail must be turned
         * into text before it reaches this method.
         */
        void onError(String tag);
    }

}
