/*
 * Implements the account and gateway service by turning each call into a request on a background
 * executor, a call on the current product connection, or a multipart upload, and reporting back
 * through a ResultCallback or Callback2. HTTP-style calls go through ConfigStore with a timeout in
 * milliseconds. Their JSON replies are read either by the inherited postResponse into an
 * HttpBaseModel or by handleResponse, which checks the flag field. Login is a two-step exchange:
 * logIn fetches a login code and, depending on its flag, continues in submitSecureLogin or
 * loginWithEcKeys, which derive per-user and per-address values with EciesCipher before the second
 * request. Gateway commands use product when refreshProduct yields one, or otherwise post a
 * CmdJson on behalf of currentUser, and uploadWithMeta drives a raw TCP exchange guarded by a
 * one-minute timer.
 */
package cn.jalvirex.dalletra3g.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.BackupsGWDBModel;
import cn.dalletra.lettinsdk.DalletraModel.ChangeAreaModel;
import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.DalletraModel.HttpModifyPwdModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpRequestFeedBackModel;
import cn.dalletra.lettinsdk.DalletraModel.HttpRequestForgetPwd;
import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.DalletraModel.Packet;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.command.CommandCodes;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.HexUtils;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.util.TimeStampUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpBaseModel;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.model.HttpLoginCodeSecurity;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.model.MapControlModel;
import cn.jalvirex.dalletra3g.model.MapModel;
import cn.jalvirex.dalletra3g.model.VertifyModel;
import cn.jalvirex.dalletra3g.service.BaseApi;
import cn.jalvirex.dalletra3g.request.MultipartRequestImpl;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.CredentialSigner;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils;
import cn.jalvirex.dalletra3g.utils.crypto.EciesCipher;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

import org.bouncycastle.math.ec.ECPoint;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields currentUser, product, mainHandler, httpClient and apiVersion, and the methods
 * postResponse, refreshProduct and getLanguage, are inherited from BaseApi or its ancestors, so
 * their state is shared with every other user of that base class instance.
 */
public class DalletraServiceImpl extends BaseApi implements UserService {

    private final static String LOCAL_CONTROL_LOST_ERROR = "error_lose_local_dalletra_control";
    /**
     * Holds the timer of the latest uploadWithMeta call. The tick callbacks read this field rather
     * than capturing their own timer, so they act on whichever timer the most recent call stored
     * here.
     */
    TimeUtils.CountDownHelper updateTimer;


    /**
     * First login step, run on the executor. The user object carries the raw password, the API and
     * app version, and the formatted device addresses, and requestLoginCode waits up to 10000 ms.
     * That same object, still holding the password, is handed on to the next step, which needs the
     * password to derive keys.
     */
    @Override
    public void logIn(final String username, final String password, final ResultCallback<HttpLoginSuccess> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DalletraUser user = new DalletraUser(username, "", "", password,
                        apiVersion, AppState.getSoftMode().getVersionCode() + "", "");
                user.setUuidMd(AppState.getFormattedAddresses());
                Logger.log("version---------"+user.getAppVersion());
                String back = ConfigStore.getInstance().requestLoginCode(user, 10000);

                postResponse(back, new ResultCallback<HttpBaseModel<HttpLoginCodeSecurity>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<HttpLoginCodeSecurity> object) {
                        handleModel(object);
                    }

                    public void handleModel(HttpBaseModel<HttpLoginCodeSecurity> model) {
                        if (callback != null) {
                            // Flag 1 continues with the challenge codes in the reply, flag 4 goes
                            // to loginWithEcKeys, flag 3 reports success with code 10006 and no
                            // login object, flag 2 fails with 10005, and any other flag fails with
                            // 10101. With a null callback none of this runs, so no second request
                            // is sent either.
                            switch (model.getFlag()) {
                                case 1:
                                    submitSecureLogin(user, model.getObj(), callback);
                                    break;
                                case 2:
                                    callback.exception(new DalletraException(10005));
                                    break;
                                case 3:
                                    callback.receiveDataSuccess(10006, null);
                                    break;
                                case 4:
                                    loginWithEcKeys(user, callback);
                                    break;
                                default:
                                    callback.exception(new DalletraException(10101));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * Second login step for flag 1. It signs the server's two codes with scalars derived from the
     * credentials and sends them through secureLogin. The user scalar comes from the username and
     * password. One device scalar comes from the username and each entry of
     * AppState.getAddressArray, in array order, so the server receives one device signature per
     * address.
     */
    private void submitSecureLogin(final DalletraUser user, HttpLoginCodeSecurity model, final ResultCallback<HttpLoginSuccess> callback) {

        String codeForPwd = model.getCodeForPwd();
        String codeForDevice = model.getCodeForDevice();

        BigInteger user_BigInteger = EciesCipher.deriveScalar(user.getUsername(), user.getUserPassword());

        String[] mac_array = AppState.getAddressArray();
        BigInteger[] devices_BigInteger = new BigInteger[mac_array.length];
        for (int i = 0; i < mac_array.length; i++) {
            devices_BigInteger[i] = EciesCipher.deriveScalar(user.getUsername(), mac_array[i]);
        }
        // 一、password 登录
        String enPwd_s = "";
        // An empty codeForPwd leaves enPwd_s empty, and a signing failure is only printed, so the
        // request still goes out with an empty user signature.
        if (!TextUtils.isEmpty(codeForPwd)) {
            try {
                byte[] enPwd = EciesCipher.signMd5(codeForPwd.getBytes(), user_BigInteger);
                enPwd_s = Base64.encodeToString(enPwd, Base64.NO_WRAP);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 二、device ECC加密
        String enPwd_d = "";
        // Device signatures are joined with commas in address order: three addresses give
        // "s0,s1,s2" with no trailing comma. The try wraps the whole loop, so an exception at the
        // third address stops there and keeps "s0,s1," including the comma.
        if (!TextUtils.isEmpty(codeForDevice)) {
            try {
                for (int i = 0; i < devices_BigInteger.length; i++) {
                    byte[] enPwd = EciesCipher.signMd5(codeForDevice.getBytes(), devices_BigInteger[i]);
                    if (i < devices_BigInteger.length - 1)
                        enPwd_d = enPwd_d + Base64.encodeToString(enPwd, Base64.NO_WRAP) + ",";
                    else enPwd_d = enPwd_d + Base64.encodeToString(enPwd, Base64.NO_WRAP);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The password is blanked only after both kinds of scalar have been derived from it. From
        // here on, the request carries the signatures in place of the password.
        user.setSignUsernameForUser(enPwd_s);
        user.setSignUsernameForDevice(enPwd_d);
        user.setUserPassword("");

        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                String back = ConfigStore.getInstance().secureLogin(user, 10000);

                postResponse(back, new ResultCallback<HttpBaseModel<HttpLoginSuccess>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<HttpLoginSuccess> object) {
                        handleModel(object);
                    }

                    public void handleModel(final HttpBaseModel<HttpLoginSuccess> model) {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlike the first step, the result is posted to mainHandler.
                                    // Flags 1 and 4 both count as success and pass the flag with
                                    // the login object, 2 maps to 10005, 3 maps to 10007, and any
                                    // other flag maps to 10101.
                                    switch (model.getFlag()) {
                                        case 1:
                                        case 4:
                                            callback.receiveDataSuccess(model.getFlag(), model.getObj());
                                            break;
                                        case 2:
                                            callback.exception(new DalletraException(10005));
                                            break;
                                        case 3:
                                            callback.exception(new DalletraException(10007));
                                            break;
                                        default:
                                            callback.exception(new DalletraException(10101));
                                            break;
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * Flag-4 login path. Instead of signing a server code, it sends encoded EC points derived from
     * the credentials, signatures over the username, and a digest in place of the password. There
     * is one point and one scalar per address, from the username and that address, plus one pair
     * from the username and password, using the same EciesCipher calls as submitSecureLogin.
     */
    private void loginWithEcKeys(final DalletraUser user, final ResultCallback<HttpLoginSuccess> callback) {

        String[] mac_array = AppState.getAddressArray();
        ECPoint macs_h[] = new ECPoint[mac_array.length];

        for (int i = 0; i < AppState.getAddressArray().length; i++) {
            macs_h[i] = EciesCipher.deriveKeyPoint(user.getUsername(), mac_array[i]);
        }
        ECPoint user_h = EciesCipher.deriveKeyPoint(user.getUsername(), user.getUserPassword());

        // 坐标补齐到 64 位十六进制
        String user_h_x = user_h.normalize().getAffineXCoord().toBigInteger().toString(16);
        String user_h_y = user_h.normalize().getAffineYCoord().toBigInteger().toString(16);
        while (user_h_x.length() < 64) {
            user_h_x = "0" + user_h_x;
        }
        while (user_h_y.length() < 64) {
            user_h_y = "0" + user_h_y;
        }
        byte b_user[] = {0x04};
        byte b_user_x[] = ByteUtils2.hexStringToBytes(user_h_x);
        byte b_user_y[] = ByteUtils2.hexStringToBytes(user_h_y);
        //user ECC
        byte user_x_y[] = ByteUtils2.concatBytes(b_user, b_user_x);

        // If the concatenation or encoding throws, pwdForUser stays empty and the login still
        // proceeds with that empty value.
        String pwdForUser = "";
        try {
            pwdForUser = Base64.encodeToString(ByteUtils2.concatBytes(user_x_y, b_user_y), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // device ECC

        String pwdForDevice = "";
        // Each address's point gets the same padded 0x04 || X || Y encoding, and the entries are
        // comma-joined in address order. Because the try sits inside the loop, a failing entry is
        // dropped while later ones are still appended.
        for (int i = 0; i < macs_h.length; i++) {
            String device_h_x = macs_h[i].normalize().getAffineXCoord().toBigInteger().toString(16);
            String device_h_y = macs_h[i].normalize().getAffineYCoord().toBigInteger().toString(16);
            while (device_h_x.length() < 64) {
                device_h_x = "0" + device_h_x;
            }
            while (device_h_y.length() < 64) {
                device_h_y = "0" + device_h_y;
            }
            byte b_device[] = {0x04};
            byte b_device_x[] = ByteUtils2.hexStringToBytes(device_h_x);
            byte b_device_y[] = ByteUtils2.hexStringToBytes(device_h_y);
            //预处理
            byte device_x_y[] = ByteUtils2.concatBytes(b_device, b_device_x);

            try {
                if (i < macs_h.length - 1)
                    pwdForDevice = pwdForDevice + Base64.encodeToString(
                            ByteUtils2.concatBytes(device_x_y, b_device_y), Base64.NO_WRAP) + ",";
                else
                    pwdForDevice = pwdForDevice + Base64.encodeToString(
                            ByteUtils2.concatBytes(device_x_y, b_device_y), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 二、username ECC

        BigInteger user_BigInteger = EciesCipher.deriveScalar(user.getUsername(), user.getUserPassword());

        String usernameForUser = "";
        // The username itself is signed with the password-derived scalar. An empty username leaves
        // usernameForUser as an empty string instead of sending a signature.
        if (!TextUtils.isEmpty(user.getUsername())) {
            try {
                byte[] enPwd = EciesCipher.signMd5(user.getUsername().getBytes(), user_BigInteger);
                usernameForUser = Base64.encodeToString(enPwd, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        BigInteger devices_BigInteger[] = new BigInteger[mac_array.length];
        String usernameForDevice = "";
        // Device scalars are derived again here, one per address, and each signs the username,
        // joined with commas as above. An empty username leaves usernameForDevice empty, although
        // the scalars are still computed.
        for (int i = 0; i < mac_array.length; i++) {
            devices_BigInteger[i] = EciesCipher.deriveScalar(user.getUsername(), mac_array[i]);

            if (!TextUtils.isEmpty(user.getUsername())) {
                try {
                    byte[] enPwd = EciesCipher.signMd5(user.getUsername().getBytes(), devices_BigInteger[i]);
                    if (i < mac_array.length - 1)
                        usernameForDevice += Base64.encodeToString(enPwd, Base64.NO_WRAP) + ",";
                    else
                        usernameForDevice += Base64.encodeToString(enPwd, Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //对密码md5加密

        user.setUserPassword(ByteUtils2.md5Digest(user.getUserPassword(), 32));
        // The password was replaced by its md5Digest on the line above. That replacement must stay
        // after every deriveKeyPoint and deriveScalar call that reads getUserPassword; moved
        // earlier, those calls would derive from the digest instead of the password.
        user.setPwdForUser(pwdForUser);
        user.setPwdForDevice(pwdForDevice);
        user.setSignUsernameForUser(usernameForUser);
        user.setSignUsernameForDevice(usernameForDevice);

        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                // 登录
                String back = ConfigStore.getInstance().eccLogin(user, 10000);
                postResponse(back, new ResultCallback<HttpBaseModel<HttpLoginSuccess>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<HttpLoginSuccess> object) {
                        handleModel(object);
                    }

                    public void handleModel(final HttpBaseModel<HttpLoginSuccess> model) {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Result handling matches submitSecureLogin: posted to
                                    // mainHandler, flags 1 and 4 succeed with the login object, 2
                                    // gives 10005, 3 gives 10007, and other flags give 10101.
                                    switch (model.getFlag()) {
                                        case 1:
                                        case 4:
                                            callback.receiveDataSuccess(model.getFlag(), model.getObj());
                                            break;
                                        case 2:
                                            callback.exception(new DalletraException(10005));
                                            break;
                                        case 3:
                                            callback.exception(new DalletraException(10007));
                                            break;
                                        default:
                                            callback.exception(new DalletraException(10101));
                                            break;
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks for a registration code for the username, in the language from getLanguage. Only the
     * reply's flag reaches the callback, so callers judge success from that number, and the
     * reply's object is dropped.
     */
    @Override
    public void requestRegisterCode(final String username, final ResultCallback<Integer> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String back = ConfigStore.getInstance().getRegisterCode( username, getLanguage(), 10000);
                postResponse(back, new ResultCallback<HttpBaseModel<Object>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<Object> object) {
                        handleModel(object);
                    }

                    public void handleModel(HttpBaseModel<Object> model) {
                        if (callback != null) {
                            callback.receiveDataSuccess(model.getFlag());
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a user that carries the verification code and lets CredentialSigner fill in the uuid,
     * key and signature fields through its callbacks. It then blanks the password before the
     * register request, so the plaintext is no longer in the user's password field when it is
     * sent. As with requestRegisterCode, only the flag is reported.
     */
    @Override
    public void register(final String username, final String password, final String code, final ResultCallback<Integer> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                DalletraUser user = new DalletraUser(username, "", "", password, apiVersion,
                        AppState.getSoftMode().getVersionCode() + "", code);
                CredentialSigner.generateCredentials(username, password, new CredentialSigner.KeyCallback() {
                    @Override
                    public void onMd5UUID(String md5UUID) {
                        user.setUuidMd(md5UUID);
                    }

                    @Override
                    public void onPwdForUser(String pwdForUser) {
                        user.setPwdForUser(pwdForUser);
                    }

                    @Override
                    public void onPwdForDevice(String pwdForDevice) {
                        user.setPwdForDevice(pwdForDevice);
                    }

                    @Override
                    public void onSignUsernameForUser(String signUsernameForUser) {
                        user.setSignUsernameForUser(signUsernameForUser);
                    }

                    @Override
                    public void onSignUsernameForDevice(String signUsernameForDevice) {
                        user.setSignUsernameForDevice(signUsernameForDevice);
                    }
                });
                user.setUserPassword("");
                String back = ConfigStore.getInstance().register(user, 10000);
                postResponse(back, new ResultCallback<HttpBaseModel<Object>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<Object> object) {
                        handleModel(object);
                    }

                    public void handleModel(HttpBaseModel<Object> model) {
                        if (callback != null) {
                            callback.receiveDataSuccess(model.getFlag());
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });

    }

    /**
     * Validates a stored user id and token. Only flag 1 counts and delivers the login object; any
     * other flag is reported as DalletraException 10008. The base ResultCallback's own
     * receiveDataSuccess runs through super before the callback is reached.
     */
    @Override
    public void logInWithToken(final int userId, final String token, final ResultCallback<HttpLoginSuccess> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String back = ConfigStore.getInstance().checkToken( userId, token, 10000);
                postResponse(back, new ResultCallback<HttpBaseModel<HttpLoginSuccess>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<HttpLoginSuccess> object) {
                        handleModel(object);
                    }

                    public void handleModel(HttpBaseModel<HttpLoginSuccess> model) {
                        super.receiveDataSuccess(model);
                        if (callback != null) {
                            if (model.getFlag() == 1) callback.receiveDataSuccess(model.getObj());
                            else {
                                callback.exception(new DalletraException(10008));
                            }
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void removeKey(String condition, ResultCallback<Integer> callback) {
    }

    @Override
    public void removeRecord(String condition, String userid, String userToken, ResultCallback<Integer> callback) {

    }

    /**
     * Builds the request user from an existing login's id and token rather than from credentials,
     * adds the language, username and formatted addresses, and reports only the reply's flag.
     */
    @Override
    public void requestDeviceExceptionCode(final String username, final String languageType, final HttpLoginSuccess login, final ResultCallback<Integer> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                DalletraUser user = new DalletraUser();
                user.setUserID(login.getId());
                user.setToken(login.getToken());
                user.setLanguage_type(languageType);
                user.setUsername(username);
                user.setUuidMd(AppState.getFormattedAddresses());
                String back = ConfigStore.getInstance().getDeviceExceptionVCode( user, 10000);
                postResponse(back, new ResultCallback<HttpBaseModel<Object>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<Object> object) {
                        handleModel(object);
                    }

                    public void handleModel(HttpBaseModel<Object> model) {
                        if (callback != null) {
                            callback.receiveDataSuccess(model.getFlag());
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the entered code together with the same per-address material that loginWithEcKeys
     * builds: padded 0x04 || X || Y points and username signatures, comma-joined in address order.
     * Only the address-derived half is produced here; nothing is derived from a password, and
     * ostype is fixed to 1.
     */
    @Override
    public void sendDeviceDynamicCode(final String username, final String code, final HttpLoginSuccess login, final ResultCallback<HttpLoginSuccess> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DalletraUser user = new DalletraUser();
                user.setUserID(login.getId());
                user.setToken(login.getToken());
                user.setActivityCode(code);
                String[] mac_array = AppState.getAddressArray();

                ECPoint macs_h[] = new ECPoint[mac_array.length];

                for (int i = 0; i < mac_array.length; i++) {
                    macs_h[i] = EciesCipher.deriveKeyPoint(username, mac_array[i]);
                }

                String pwdForDevice = "";
                // Same encoding as in loginWithEcKeys. The try is per entry, so a failing address
                // is skipped while later ones are still appended.
                for (int i = 0; i < macs_h.length; i++) {
                    String device_h_x = macs_h[i].normalize().getAffineXCoord().toBigInteger().toString(16);
                    String device_h_y = macs_h[i].normalize().getAffineYCoord().toBigInteger().toString(16);
                    while (device_h_x.length() < 64) {
                        device_h_x = "0" + device_h_x;
                    }
                    while (device_h_y.length() < 64) {
                        device_h_y = "0" + device_h_y;
                    }
                    byte b_device[] = {0x04};
                    byte b_device_x[] = ByteUtils2.hexStringToBytes(device_h_x);
                    byte b_device_y[] = ByteUtils2.hexStringToBytes(device_h_y);
                    //预处理
                    byte device_x_y[] = ByteUtils2.concatBytes(b_device, b_device_x);

                    try {
                        if (i < macs_h.length - 1)
                            pwdForDevice = pwdForDevice + Base64.encodeToString(
                                    ByteUtils2.concatBytes(device_x_y, b_device_y), Base64.NO_WRAP) + ",";
                        else
                            pwdForDevice = pwdForDevice + Base64.encodeToString(
                                    ByteUtils2.concatBytes(device_x_y, b_device_y), Base64.NO_WRAP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                String usernameForDevice = "";
                BigInteger devices_BigInteger[] = new BigInteger[mac_array.length];
                // The username is signed here without the emptiness check that loginWithEcKeys
                // applies. A failure in signMd5 or getBytes is caught per address.
                for (int i = 0; i < mac_array.length; i++) {
                    devices_BigInteger[i] = EciesCipher.deriveScalar(username, mac_array[i]);
                    try {
                        byte[] enPwd = EciesCipher.signMd5(username.getBytes(), devices_BigInteger[i]);
                        if (i < mac_array.length - 1)
                            usernameForDevice += Base64.encodeToString(enPwd, Base64.NO_WRAP) + ",";
                        else
                            usernameForDevice += Base64.encodeToString(enPwd, Base64.NO_WRAP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                user.setPwdForDevice(pwdForDevice);
                user.setSignUsernameForDevice(usernameForDevice);
                user.setUuidMd(AppState.getFormattedAddresses());
                user.setOstype(1);

                String back = ConfigStore.getInstance().sendDeviceDynamicCode(user, 10000);

                postResponse(back, new ResultCallback<HttpBaseModel<HttpLoginSuccess>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<HttpLoginSuccess> object) {
                        handleModel(object);
                    }

                    public void handleModel(final HttpBaseModel<HttpLoginSuccess> model) {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Flags 1, 2 and 3 all go to receiveDataSuccess with the flag
                                    // and the login object, so the caller has to branch on the
                                    // flag. Only other values become error 10101.
                                    switch (model.getFlag()) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            callback.receiveDataSuccess(model.getFlag(), model.getObj());
                                            break;
                                        default:
                                            callback.exception(new DalletraException(10101));
                                            break;
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void uploadFile(int retCode, String fieldName, File file,
                           final ResultCallback<Integer> callback) {
    }

    @Override
    public void downloadFile(final HttpLoginSuccess login, String view, final ResultCallback<File> callback) {
    }

    @Override
    public void updateLoginInfo(HttpLoginSuccess login, ResultCallback<Integer> callback) {
    }

    @Override
    public void deleteByCode(int key, String fileName, ResultCallback<Integer> callback) {
    }

    @Override
    public void submitValue(HttpLoginSuccess login, String value, String deviceNum, ResultCallback<Integer> callback) {
    }

    private File createShareFile(Context context, HttpLoginSuccess user, Bitmap bitmap) {
        return null;
    }

    @Override
    public void setFlag(String key, boolean flag, ResultCallback<Integer> callback) {
    }

    /**
     * The reply's flag is not checked: whatever object the model holds is handed to the callback
     * as the device list.
     */
    @Override
    public void fetchBoundDevices(final DalletraUser userInfo, final ResultCallback<List<HttpBindDevice>> callback) {

        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                String back = null;
                back = ConfigStore.getInstance().getBindDevices(userInfo, 10000);


                postResponse(back, new ResultCallback<HttpBaseModel<List<HttpBindDevice>>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<List<HttpBindDevice>> object) {
                        handleModel(object);
                    }

                    public void handleModel(HttpBaseModel<List<HttpBindDevice>> model) {
                        if (callback != null) {
                            callback.receiveDataSuccess(model.getObj());
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });


            }
        });


    }

    /**
     * Same handling as fetchBoundDevices, for the table list: the object is delivered whatever the
     * flag.
     */
    @Override
    public void fetchTables(final DalletraUser userInfo, final ResultCallback<List<RecivePakage.TableModel>> callback) {

        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                String back = ConfigStore.getInstance().getTables(userInfo, 10000);

                postResponse(back, new ResultCallback<HttpBaseModel<List<RecivePakage.TableModel>>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<List<RecivePakage.TableModel>> object) {
                        handleModel(object);
                    }

                    public void handleModel(HttpBaseModel<List<RecivePakage.TableModel>> model) {
                        if (callback != null) {
                            callback.receiveDataSuccess(model.getObj());
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });


            }
        });


    }

    /**
     * Works through the live product connection; when refreshProduct returns null, nothing is sent
     * and the callback is never called. The call carries a fresh timestamp from TimeStampUtils,
     * AppState's first address and the given mac. The callback is not null-checked, and an
     * IOException from sending is passed straight to it.
     */
    @Override
    public void checkJurisdiction(String key, String mac, final ResultCallback<Integer> callback) {

        if (refreshProduct() != null) {
            String statusTimeStamp = TimeStampUtils.getTimeStamp();

            String targetMac = AppState.getFirstAddress();

            try {
                product.checkJurisdiction(key, statusTimeStamp, targetMac, mac, new LeboCallbacks.FlagCallback() {
                    @Override
                    public void onError() {
                        callback.exception(new Throwable("操作失败,请检查网络"));
                    }

                    @Override
                    public void onResult(int result) {
                        callback.receiveDataSuccess(result);


                    }
                });
            } catch (IOException e) {
                callback.exception(e);
            }
        }
    }

    /**
     * The outcome is read in handleRecvedData rather than onResult. When the package's object has
     * flag 1, the key from AppState.getKeySign is saved as VertifyModel JSON in the key-value
     * store under "vertify_list-" plus the mac. Every non-null flag, including flags other than 1,
     * is delivered as data with the countdown value.
     */
    @Override
    public void setJurisdiction(String safetyCode, final String mac, final ResultCallback<Long> callback) {

        if (refreshProduct() != null) {
            String statusTimeStamp = TimeStampUtils.getTimeStamp();

            String targetMac = AppState.getFirstAddress();

            try {

                product.setJurisdiction(safetyCode, mac, statusTimeStamp, targetMac, new LeboCallbacks.FlagCallback() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResult(int result) {

                    }

                    @Override
                    public void handleRecvedData(RecivePakage packagex) {
                        super.handleRecvedData(packagex);
                        // The else below binds to the getObj() check, not to the null check on
                        // packagex. A package with no object but an error code reports that code
                        // with a null second value, and a null package reports nothing.
                        if (packagex != null)
                            if (packagex.getObj() != null) {
                                if (packagex.getObj().getFlag() != null) {

                                    String key = AppState.getKeySign();

                                    // remember the verified key for this mac
                                    if (packagex.getObj().getFlag() == 1) {
                                        VertifyModel vModel = new VertifyModel();
                                        vModel.setKey(key);
                                        vModel.setMac(mac);
                                        AppState.getKeyValueStore().put("vertify_list-" + mac, JsonUtils.toJson(vModel));
                                    }
                                    callback.receiveDataSuccess(packagex.getObj().getFlag(), packagex.getObj().getCountDown());
                                }
                            } else if (packagex.getErrCode() != null) {
                                callback.receiveDataSuccess(packagex.getErrCode(), null);
                            }

                    }
                });


            } catch (IOException e) {
                callback.exception(e);
            }
        }

    }

    /**
     * Sends the old and new codes with a fresh timestamp, AppState's first address and the mac,
     * and passes the number from onResult unchanged to the callback.
     */
    @Override
    public void changeSafetyCode(String oldCode, String newCode, String mac, final ResultCallback<Integer> callback) {

        if (refreshProduct() != null) {
            String statusTimeStamp = TimeStampUtils.getTimeStamp();

            String targetMac = AppState.getFirstAddress();

            try {
                product.changeSafetyPassword(oldCode, newCode, statusTimeStamp, targetMac, mac, new LeboCallbacks.FlagCallback() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResult(int result) {
                        callback.receiveDataSuccess(result);
                    }
                });
            } catch (IOException e) {

            }
        }
    }

    /**
     * Needs both a product connection and currentUser; if either is missing, the callback is never
     * called. The user's id and token travel with the mac and safety code. As in setJurisdiction,
     * the outcome comes from handleRecvedData: the object's flag with its countdown, or the error
     * code with null when there is no object.
     */
    @Override
    public void bindGateway(String mac, String safetyCode, final ResultCallback<Long> callback) {

        if (refreshProduct() != null) {
            String statusTimeStamp = TimeStampUtils.getTimeStamp();

            String targetMac = AppState.getFirstAddress();
            try {
                if (currentUser != null) {
                    product.bindGateway(currentUser.getUserID(), targetMac, statusTimeStamp, mac, "lalala",
                            currentUser.getToken(), safetyCode, new LeboCallbacks.FlagCallback() {
                                @Override
                                public void onResult(int result) {

                                }

                                @Override
                                public void handleRecvedData(RecivePakage packagex) {
                                    super.handleRecvedData(packagex);
                                    if (packagex != null)
                                        if (packagex.getObj() != null) {
                                            if (packagex.getObj().getFlag() != null) {
                                                callback.receiveDataSuccess(packagex.getObj().getFlag(),
                                                        packagex.getObj().getCountDown());
                                            }
                                        } else if (packagex.getErrCode() != null) {
                                            callback.receiveDataSuccess(packagex.getErrCode(), null);
                                        }

                                }

                                @Override
                                public void onError() {

                                }
                            });
                }
            } catch (IOException e) {
                callback.exception(e);
            }
        }
    }

    /**
     * Removes the remote record for hostId using currentUser's id and token. With no currentUser,
     * the task ends without a callback. super.receiveDataSuccess runs before the flag is passed
     * on.
     */
    @Override
    public void unbindGateway(final String hostId, final ResultCallback<Integer> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    String back = ConfigStore.getInstance().removeRemoteInfo(currentUser.getUserID(), currentUser.getToken(), hostId, 10000);
                    postResponse(back, new ResultCallback<HttpBaseModel<Object>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<Object> object) {
                            handleModel(object);
                        }

                        public void handleModel(HttpBaseModel<Object> model) {
                            super.receiveDataSuccess(model);
                            if (callback != null) callback.receiveDataSuccess(model.getFlag());
                        }

                        @Override
                        public void exception(Throwable ex) {
                            if (callback != null) {
                                callback.exception(ex);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The mac is read on the calling thread before the task is queued, while the login check runs
     * on the executor. A missing currentUser yields the error string error_miss_login; otherwise
     * the reply goes through handleResponse.
     */
    @Override
    public void queryShares(final Callback2 callback) {
        final String mac = AppConstants.getMacAddress();
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                if (currentUser == null) {
                    callback.onError("error_miss_login");
                } else {
                    String back = ConfigStore.getInstance().queryShareByMac(currentUser.getUserID(), currentUser.getToken(),
                            mac, 10000);
                    handleResponse(back, callback);
                }

            }
        });
    }

    /**
     * Uses ConfigStore's callback form instead of a returned string. A non-null success object is
     * converted with toString and checked like any other reply, a null one gives the error "null",
     * and a failure passes its value as text.
     */
    @Override
    public void shareContent(final HttpShareContentModel data, final String codeToken, final Callback2 callback) {
        final String mac = AppConstants.getMacAddress();
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser == null) {
                    callback.onError("error_miss_login");
                } else {
                    ConfigStore.getInstance().shareContent(codeToken, data, currentUser.getToken(), mac, 10000, new DalletraHttpClient.RequestCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            if (object != null) handleResponse(object.toString(), callback);
                            else callback.onError("null");
                        }

                        @Override
                        public void onFailure(Object object) {
                            callback.onError(String.valueOf(object));
                        }
                    });

                }
            }
        });
    }


    /**
     * Deletes the share by key, sending the token but no user id, unlike deleteBackup.
     */
    @Override
    public void deleteShare(final String key, final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser == null) {
                    callback.onError("error_miss_login");
                } else {
                    String back = ConfigStore.getInstance().deleteTwoDimensionalCode(key, currentUser.getToken(), 10000);
                    handleResponse(back, callback);
                }
            }
        });
    }

    /**
     * Passes currentUser both whole and as its id and token. The mac is read inside the task, at
     * the moment it runs.
     */
    @Override
    public void queryBackups(final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser == null) {
                    callback.onError("error_miss_login");
                } else {
                    String back = ConfigStore.getInstance().queryBackupSecurity(currentUser, currentUser.getUserID(), currentUser.getToken(),
                            AppConstants.getMacAddress(), 10000);
                    handleResponse(back, callback);
                }
            }
        });
    }


    /**
     * Deletes the backup entry by key using the current id and token. The reply goes through
     * handleResponse, so only flag 1 reaches onSuc.
     */
    @Override
    public void deleteBackup(final String key, final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser == null) {
                    callback.onError("error_miss_login");
                } else {
                    String back = ConfigStore.getInstance().deleteBackupSecurity(key, currentUser.getUserID(), currentUser.getToken(),
                            10000);
                    handleResponse(back, callback);
                }
            }
        });
    }


    /**
     * No login is checked, and the timeout is 3000 ms, shorter than the 10000 ms most requests
     * here use.
     */
    @Override
    public void getDeviceUpdatePackageInfo(final String languageType, final Callback2 callback) {

        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String back = ConfigStore.getInstance().getDeviceUpdatePackageInfo(languageType, 3000);
                handleResponse(back, callback);
            }
        });
    }

    /**
     * Picks its route with AppConstants.isRelayDevice: a relay device sends backupDatabase through
     * product, and any other device uploads a BackupsGWDB command for currentUser. currentUser is
     * filled from AppState.getLoginUser when unset and kept in the shared field. Without a user,
     * url, id and token stay null, neither route sends anything, and the callback is not called.
     */
    @Override
    public void backupOrRestoreGateway(final int opt, final String mark, final ResultCallback<Integer> callback) {

        if (currentUser == null)
            currentUser = AppState.getLoginUser();
        String url = null;
        Integer id = null;
        String token = null;
        if (currentUser != null) {
            url = DalletraHttpClient.getInstance().getServerUrl();
            token = currentUser.getToken();
            id = currentUser.getUserID();
        }

        if (AppConstants.isRelayDevice()) {
            if (refreshProduct() != null && currentUser != null) {
                try {
                    product.backupDatabase(id, opt, token, mark, url, new LeboCallbacks.FlagCallback() {
                        @Override
                        public void onError() {
                            callback.exception(new Throwable());
                        }

                        @Override
                        public void onResult(int result) {
                            // Only result 1 is success; any other number, and onError, become a
                            // bare Throwable with no message.
                            if (result == 1) callback.receiveDataSuccess(result);
                            else callback.exception(new Throwable());
                        }
                    });
                } catch (IOException e) {
                    dispatchError(callback, e);
                }
            }
        } else {
            if (currentUser != null) {
                try {
                    currentUser.setMac(AppConstants.getMacAddress());
                    CmdJson cmdJson = new CmdJson("Ind", "BackupsGWDB",
                            CommandCodes.BACKUPS_GW_DB, "0", ByteUtils2.generateRandomShort());

                    BackupsGWDBModel bModel = new BackupsGWDBModel();
                    bModel.setOpt(opt);
                    // opt 1 sends the server URL from DalletraHttpClient in urlOrType, and opt 2
                    // sends the literal "gatewayback"; any other opt leaves urlOrType unset.
                    // Token, mark and user id are set again after the branch, so they are present
                    // for every opt.
                    if (opt == 1) {
                        bModel.setOpt(1);
                        bModel.setToken(token);
                        bModel.setMark(mark);
                        bModel.setUrlOrType(url);
                        bModel.setUserID(id + "");
                    } else if (opt == 2) {
                        bModel.setOpt(2);
                        bModel.setToken(token);
                        bModel.setMark(mark);
                        bModel.setUrlOrType("gatewayback");
                        bModel.setUserID(id + "");
                    }
                    bModel.setToken(token);
                    bModel.setMark(mark);
                    bModel.setUserID(id + "");
                    cmdJson.setObj(bModel);
                    // The command travels on the shared currentUser, whose mac and cmdJson are
                    // overwritten here and keep these values until another call replaces them.
                    currentUser.setCmdJson(cmdJson);
                    MultipartRequestImpl api = new MultipartRequestImpl();

                    // The upload's emitted value goes to dispatchResult and its error to
                    // dispatchError, and the subscription is added to httpClient. An exception
                    // while building the request is reported through dispatchError as well.
                    httpClient.add(api.upload(DalletraHttpClient.getInstance().buildRequestBody(currentUser))
                            .subscribe(o -> dispatchResult(callback, o), t -> dispatchError(callback, t)));
                } catch (Exception e) {
                    dispatchError(callback, e);
                }
            }
        }
    }


    /**
     * Parses the upload reply as a RecivePakage on the main thread. Flag 1 gives
     * receiveDataSuccess(1), and every other flag gives a bare Throwable. The cast requires the
     * emitted value to be a String.
     */
    void dispatchResult(final ResultCallback callback, final Object o) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    RecivePakage model = JsonUtils.fromJson((String) o, RecivePakage.class);
                    switch (model.getFlag()) {
                        case 1:
                            callback.receiveDataSuccess(model.getFlag());
                            break;
                        default:
                            callback.exception(new Throwable());
                            break;
                    }

                }
            });


        }
    }

    /**
     * Reports every failure as DalletraException 10101 on the main thread; the details of t are
     * not included.
     */
    void dispatchError(final ResultCallback callback, final Throwable t) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.exception(new DalletraException(10101));
                }
            });
        }
    }

    /**
     * Without a product connection, it fails at once with error_lose_dalletra_control. Success
     * needs a package whose object has a non-empty arr, which is passed to onSuc; any other reply
     * gives the error "1", and an IOException gives its localized message.
     */
    @Override
    public void checkVersionState(final Callback2 callback) {
        if (refreshProduct() == null) {
            callback.onError("error_lose_dalletra_control");
        } else {

            try {

                product.checkVersionState(new LeboCallbacks.StateCallback() {
                    @Override
                    public void handleState(RecivePakage packagex) {

                    }

                    @Override
                    public void handleRecvedData(RecivePakage packagex) {
                        super.handleRecvedData(packagex);
                        if (packagex != null && packagex.getObj() != null && packagex.getObj().getArr() != null &&
                                packagex.getObj().getArr().size() > 0) {
                            callback.onSuc(packagex.getObj().getArr());
                        } else callback.onError("1");
                    }
                });
            } catch (IOException e) {

                callback.onError(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Only relay devices with a product connection proceed; both other cases report
     * error_lose_dalletra_control. Result 1 goes to onSuc, other results go to onError as their
     * number in text, and onError or any exception, not only IOException, gives "0".
     */
    @Override
    public void upgradeGateway(String serverUrl, String dir, Integer[] devnum, final Callback2 callback) {
        if (!AppConstants.isRelayDevice()) {
            callback.onError("error_lose_dalletra_control");
            return;
        }
        if (refreshProduct() == null) {
            callback.onError("error_lose_dalletra_control");
            return;
        }
        try {
            product.upgradeGateway(serverUrl, dir, devnum, new LeboCallbacks.FlagCallback() {
                @Override
                public void onError() {
                    callback.onError("0");
                }

                @Override
                public void onResult(int result) {
                    if (result == 1) {
                        callback.onSuc(result);
                    } else callback.onError("" + result);
                }
            });
        } catch (Exception e) {
            callback.onError("0");

        }
    }

    /**
     * Relay devices call product.setZone on a new thread. Other devices upload a SetGwZone command
     * for currentUser, which is filled from AppState.getLoginUser when unset, and a missing login
     * reports error_miss_login.
     */
    @Override
    public void setGatewayZone(final String zone, final String serverId, final Callback2 callback) {
        if (AppConstants.isRelayDevice()) {
            if (refreshProduct() == null) {
                callback.onError("error_lose_dalletra_control");
                return;
            }
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {

                        product.setZone(zone, serverId, new LeboCallbacks.FlagCallback() {
                            @Override
                            public void onError() {
                                callback.onError("0");
                            }

                            @Override
                            public void onResult(int result) {
                                // The default label comes first, but each case ends with break, so
                                // result 1 still reaches onSuc and every other result reports "0".
                                switch (result) {
                                    default:
                                        callback.onError("0");
                                        break;
                                    case 1:
                                        callback.onSuc(result);
                                        break;
                                }
                            }
                        });
                    } catch (IOException e) {
                        callback.onError("0");
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            // without relay the zone change goes to the gateway as a command
            if (currentUser == null)
                currentUser = AppState.getLoginUser();
            if (currentUser == null) {
                callback.onError("error_miss_login");
                return;
            }
            CmdJson cmdJson = new CmdJson("Ind", "SetGwZone", CommandCodes.SET_GW_ZONE, "0", ByteUtils2.generateRandomShort());
            ChangeAreaModel areaModel = new ChangeAreaModel();
            // Long.valueOf and Integer.valueOf throw NumberFormatException for a non-numeric
            // serverId or zone, and that exception escapes this method on the caller's thread.
            areaModel.setServerID(Long.valueOf(serverId));
            // The addition happens before the string concatenation. Zone "8" gives 8 + 12 = 20,
            // then "20" + "00" = "2000", stored as 2000. Zone "-3" gives 9, then "900", stored as
            // 900.
            areaModel.setZone(Long.valueOf(Integer.valueOf(zone) + 12 + "00"));
            cmdJson.setObj(areaModel);
            currentUser.setMac(AppConstants.getMacAddress());
            currentUser.setCmdJson(cmdJson);
            MultipartRequestImpl api = new MultipartRequestImpl();
            // Replies go to dispatchCallback and errors to notifyError, the Callback2 counterparts
            // of dispatchResult and dispatchError.
            httpClient.add(api.upload(DalletraHttpClient.getInstance().buildRequestBody(currentUser))
                    .subscribe(o -> dispatchCallback(callback, o), t -> notifyError(callback, t)));
        }
    }

    /**
     * Main-thread counterpart of dispatchResult for Callback2. Only flag 1 reaches onSuc; flag 0
     * or any other flag goes to onError as its number in text, so flag 3 gives "3".
     */
    void dispatchCallback(final Callback2 callback, final Object o) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    RecivePakage model = JsonUtils.fromJson((String) o, RecivePakage.class);
                    switch (model.getFlag()) {
                        case 0:
                            callback.onError("" + model.getFlag());
                            break;
                        case 1:
                            callback.onSuc(model.getFlag());
                            break;
                        default:
                            callback.onError("" + model.getFlag());
                            break;
                    }

                }
            });


        }
    }

    /**
     * Unlike dispatchError, this runs on whatever thread delivers the error and does not go
     * through mainHandler. It passes the throwable's localized message, which Java allows to be
     * null, and it does not null-check the callback.
     */
    static void notifyError(Callback2 callback, Throwable t) {
        callback.onError(t.getLocalizedMessage());
    }

    /**
     * Sends a binary to the gateway over a raw TCP connection in two packets. The first is a
     * hex-built header holding the md5 field and length; the second is the payload, taken from
     * chunk_data or, when that is null, from the file's bytes. A 60-second timer ticking each
     * second reports failure unless a result callback sets isFinish first; the one-element array
     * lets the anonymous callbacks change that flag.
     */
    @Override
    public void uploadWithMeta(final File file, final byte[] chunk_data, Long chunk_length,
                               final String str_md5_binary, final String callback_address, final Callback2 callback) {
        final boolean[] isFinish = {false};
        updateTimer = TimeUtils.startTicker(60000, 1000, new TimeUtils.CountDownHelper.TickCallback() {
            @Override
            public void onTick(long remaining, boolean running) {
                // Once the ticker reports it is no longer running, it is asked to stop. onStopped
                // below reports failure whether or not the upload has finished.
                if (!running) updateTimer.requestStop();
            }

            @Override
            public void onFinished() {
                // Reports failure only if neither onResult nor onErrorMessage has set isFinish, so
                // a completed upload stays silent when the minute runs out.
                if (!isFinish[0]) {
                    String msg = DalletraUtils.CommonUtils.isNonChineseLocale() ? "failed to update." : "升级失败。";
                    callback.onError(msg);
                }
            }

            @Override
            public void onStopped() {
                String msg = DalletraUtils.CommonUtils.isNonChineseLocale() ? "failed to update." : "升级失败。";
                callback.onError(msg);
                updateTimer.cancel();
            }
        });
        new Thread() {
            @Override
            public void run() {
                super.run();
                String remote_address;
                // With no product, callback_address is used when given; otherwise the call reports
                // the gateway as unreachable and the thread ends. With a product, its own address
                // is used and callback_address is ignored.
                if (product == null) {
                    if (callback_address == null) {
                        String msg = DalletraUtils.CommonUtils.isNonChineseLocale() ? "Gateway Timeout." : "当前设备已掉线。";
                        callback.onError(msg);
                        return;
                    } else remote_address = callback_address;
                } else remote_address = product.getIpAddr();

                // 固定格式
                final String buildHeaderUpLoad = HexUtils.toHexIfLong("85");

                // Gated：gateway
                final String buildFormatGated = HexUtils.padLeft(
                        String.valueOf(HexUtils.toHexIfLong("1")), 2,
                        true);

                // cmd：建立传输
                // 0x09
                final String buildFormatCmd = HexUtils.padLeft(
                        String.valueOf(HexUtils.toHexIfLong("9")), 4,
                        true);

                // str_md5_binary
                final String buildFormatBinaryMd5 = HexUtils.padLeft(
                        String.valueOf(HexUtils.toHexIfLong((str_md5_binary))),
                        8, true);

                // str_md5_binary_meta
                final String buildFormatBinaryMdMeta = HexUtils.padLeft(
                        String.valueOf(HexUtils.toHexIfLong(String.valueOf(chunk_length))),
                        8, true);

                // tsk_id
                final String buildFormatTskId = HexUtils.padLeft(
                        HexUtils.toHexIfLong("18"),
                        4, true);

                // parm3_1
                final String param31 = "0000";

                // Header layout, in order: the fixed header, task id, param31, the gated byte,
                // command, md5 field and length. Every field except the fixed header and the gated
                // byte passes through HexUtils.reverseHexPairs before joining, and the padLeft
                // widths of 2, 4 and 8 set each field's size.
                String getBinaryBuilder = buildHeaderUpLoad
                        + HexUtils.reverseHexPairs(buildFormatTskId)
                        + HexUtils.reverseHexPairs(param31) + buildFormatGated
                        + HexUtils.reverseHexPairs(buildFormatCmd)
                        + HexUtils.reverseHexPairs(buildFormatBinaryMd5)
                        + HexUtils.reverseHexPairs(buildFormatBinaryMdMeta);
                // The CRC is HexUtils.crc16 over the header bytes, with their count passed as a
                // byte. It is padded to four hex digits and appended after reverseHexPairs, and it
                // covers only the header, not the payload.
                String crcCode = HexUtils.padLeft(
                        Integer.toHexString(HexUtils.crc16(
                                HexUtils.hexToBytes(getBinaryBuilder),
                                (byte) HexUtils.hexToBytes(getBinaryBuilder).length)),4,true);
                final String packetHex = getBinaryBuilder + HexUtils.reverseHexPairs(crcCode);
                final TcpConnection tcp = TcpConnection.getInstance();
                // The shared connection is closed and disabled before its listeners are replaced.
                // The order then matters: type 102 is set before connecting so onConnected sends
                // the header with it, onReady switches to 103 for the payload, and a finished or
                // failed transfer sets 101 again.
                tcp.disconnect();
                tcp.enabled = false;
                // Packet type for the pre-upload meta header
                tcp.setPacketType(102);
                tcp.setConnectListener(new TcpConnection.ConnectListener() {
                    @Override
                    public void onConnected() {

                        Packet packet = new Packet();
                        packet.pack(ByteUtils2.hexToBytes(packetHex));
                        tcp.sendAsync(packet);
                    }
                });
                tcp.setStatusListener(new TcpConnection.StatusListener() {
                    @Override
                    public void onReady() {
                        // Packet type for the upload payload
                        tcp.setPacketType(103);

                        byte[] buffer;
                        // A non-null chunk_data takes precedence over the file. When readFileBytes
                        // returns null, the caller gets a file-missing message and no payload is
                        // sent.
                        if (chunk_data != null) buffer = chunk_data;
                        else buffer = DalletraUtils.FileUtils.readFileBytes(file);
                        if (buffer != null) {
                            Packet packet = new Packet();
                            packet.pack(buffer);
                            tcp.sendAsync(packet);
                        } else {
                            String msg = DalletraUtils.CommonUtils.isNonChineseLocale() ? "file not exist" : "文件不存在";
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onResult(boolean flag) {

                        // Only a true result stops the timer, marks the upload finished, closes
                        // the connection and restores type 101. A false result is passed to onSuc
                        // as false without touching the timer or the connection.
                        if (flag) {
                            if (updateTimer != null) updateTimer.cancel();
                            isFinish[0] = true;
                            tcp.disconnect();
                            tcp.enabled = false;
                            if (tcp != null) {
                                // Default packet type for normal data requests
                                tcp.setPacketType(101);
                            }
                        }
                        callback.onSuc(flag);
                    }

                    @Override
                    public void onErrorMessage(String s) {

                        // Errors stop the timer and mark the upload finished so onFinished stays
                        // silent, then restore packet type 101. The connection is not disconnected
                        // on this path.
                        if (updateTimer != null) updateTimer.cancel();
                        isFinish[0] = true;
                        callback.onError(s);
                        if (tcp != null) {
                            // Default packet type for normal data requests
                            tcp.setPacketType(101);
                        }
                    }
                });
                // The fresh LeboV1 carries only the chosen address and the fixed TCP port 30021
                // for connect. Connecting is what starts the listener chain set up above.
                LeboV1 dv = new LeboV1();
                dv.setIpAddr(remote_address);

                dv.setTcpPort(30021);
                tcp.connect(dv);
            }

        }.start();
    }

    /**
     * Shared reply check for Callback2 calls, run on the calling thread. A null reply gives
     * "null". A flag of 1, as a number or a string since it is compared as text, passes the whole
     * raw JSON to onSuc, while a flag of 1.0 would print as "1.0" and fail. Any other flag goes to
     * onError as text, and unparsable JSON or a missing flag key throws JSONException, reported as
     * "解析出错".
     */
    private void handleResponse(String back, Callback2 callback) {
        CommonUtils.logDebug("数据检查+feedback" + back);
        if (back != null)
            try {
                JSONObject json = new JSONObject(back);
                if (String.valueOf(json.get("flag")).equals("1"))
                    callback.onSuc(back);
                else callback.onError(String.valueOf(json.get("flag")));
            } catch (JSONException e) {
                callback.onError("解析出错");
                e.printStackTrace();
            }
        else {
            callback.onError("null");
        }
    }


    /**
     * Requires a logged-in currentUser, although only the model's JSON is sent to saveGeofence;
     * without a user, no callback is made. Both the flag and the returned MapControlModel go to
     * the callback, so the caller has to check the flag.
     */
    @Override
    public void queryMapControl(final MapModel model, final ResultCallback<MapControlModel> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    String back = ConfigStore.getInstance().saveGeofence(JsonUtils.toJson(model), 10000);
                    postResponse(back, new ResultCallback<HttpBaseModel<MapControlModel>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<MapControlModel> object) {
                            handleModel(object);
                        }

                        public void handleModel(HttpBaseModel<MapControlModel> model) {
                            if (callback != null) {
                                Logger.log("FLAG__"+model.getFlag());
                                callback.receiveDataSuccess(model.getFlag(), model.getObj());
                            }
                        }

                        @Override
                        public void exception(Throwable ex) {
                            if (callback != null) {
                                callback.exception(ex);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Uses the user given as a parameter rather than currentUser. The reply object is converted to
     * JSON and parsed back as a MapModel before delivery. On this path, only the exception is
     * posted through mainHandler.
     */
    @Override
    public void queryGeofence(final DalletraUser user, final String deviceId, final ResultCallback<MapModel> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    String back = ConfigStore.getInstance().queryGeofence(user, deviceId, 10000);
                    Logger.log("BACK---"+back);
                    postResponse(back, new ResultCallback<HttpBaseModel<MapModel>>() {
                        @Override
                        public void receiveDataSuccess(HttpBaseModel<MapModel> object) {
                            handleModel(object);
                        }

                        public void handleModel(HttpBaseModel<MapModel> model) {
                            if (callback != null) {
                                callback.receiveDataSuccess(model.getFlag(), JsonUtils.fromJson(JsonUtils.toJson(model.getObj()), MapModel.class));
                            }
                        }

                        @Override
                        public void exception(final Throwable ex) {
                            if (callback != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.exception(ex);
                                    }
                                });

                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends areaId and status for the given user and does not read the reply; a null user means no
     * request is made.
     */
    @Override
    public void geofenceControlLamp(final DalletraUser user, final int areaId, final int status, final ResultCallback<Integer> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    ConfigStore.getInstance().geofenceControlLamp(user, areaId, status, 10000);
                }
            }
        });
    }

    /**
     * Uses only the username from userInfo, with a 20000 ms timeout, twice the usual value. No
     * login is checked, and a null userInfo makes the task do nothing.
     */
    @Override
    public void requestPasswordCode(final DalletraUser userInfo, final String languageType, final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (userInfo != null) {
                    String back = ConfigStore.getInstance().getPasswordCode(userInfo.getUsername(), languageType, 20000);
                    handleResponse(back, callback);
                }
            }
        });
    }

    /**
     * Needs a currentUser, yet sends only the HttpModifyPwdModel; without a user, the callback is
     * not called.
     */
    @Override
    public void modifyPassword(final HttpModifyPwdModel pwd, final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    String back = ConfigStore.getInstance().modifyPassword(pwd, 10000);
                    handleResponse(back, callback);


                }
            }
        });
    }

    /**
     * Sends currentUser to appLogout and checks the reply with handleResponse. The shared
     * currentUser field is not cleared here, whatever the reply says.
     */
    @Override
    public void logOut(final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    String back = ConfigStore.getInstance().appLogout(currentUser, 10000);
                    handleResponse(back, callback);


                }
            }
        });
    }

    /**
     * Callback-style request like shareContent: a non-null success object is checked by
     * handleResponse, a null one gives "null", and a failure passes its value as text. Nothing is
     * sent without currentUser.
     */
    @Override
    public void sendFeedback(final HttpRequestFeedBackModel data, final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    ConfigStore.getInstance().sendFeedback(data, 10000, new DalletraHttpClient.RequestCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            if (object != null) handleResponse(object.toString(), callback);
                            else callback.onError("null");
                        }

                        @Override
                        public void onFailure(Object object) {
                            callback.onError(String.valueOf(object));
                        }
                    });


                }
            }
        });
    }

    /**
     * Sends the new nickname together with currentUser, and the reply goes through handleResponse.
     * Without currentUser, the task ends silently.
     */
    @Override
    public void changeNickname(final String nickname, final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    String back = ConfigStore.getInstance().updateUserInfo(nickname, currentUser, 10000);
                    handleResponse(back, callback);


                }
            }
        });
    }

    /**
     * Passes both the file and the byte array with the file name to uploadUserPic for currentUser,
     * and checks the reply with handleResponse. Without currentUser, nothing is sent.
     */
    @Override
    public void uploadAvatar(final File file, final byte[] bytes, final String fileName, final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    String back = ConfigStore.getInstance().uploadUserPic(file, bytes, fileName, currentUser, 10000);
                    handleResponse(back, callback);


                }
            }
        });


    }

    /**
     * Runs without a login check, like requestPasswordCode: the request model goes straight to
     * forgetPassword, and the reply is checked by handleResponse.
     */
    @Override
    public void forgetPassword(final HttpRequestForgetPwd data, final Callback2 callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String back = ConfigStore.getInstance().forgetPassword(data, 10000);
                handleResponse(back, callback);
            }
        });


    }

    /**
     * Delivers the flag and the reply object as text. model.getObj() + "" turns a missing object
     * into the string "null", so callers cannot detect that case by checking for null.
     */
    @Override
    public void queryHelpPdf(final int pdfVersion, final String languageType, final String appVersion, final ResultCallback<String> callback) {
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String back = ConfigStore.getInstance().queryPdf(pdfVersion, languageType, appVersion, 10000);
                postResponse(back, new ResultCallback<HttpBaseModel<Object>>() {
                    @Override
                    public void receiveDataSuccess(HttpBaseModel<Object> object) {
                        handleModel(object);
                    }

                    public void handleModel(HttpBaseModel<Object> model) {
                        if (callback != null) {
                            callback.receiveDataSuccess(model.getFlag(), model.getObj() + "");
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {
                        if (callback != null) {
                            callback.exception(ex);
                        }
                    }
                });
            }
        });

    }


}
