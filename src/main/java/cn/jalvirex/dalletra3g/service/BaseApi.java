/*
 * Serves as the base for API wrappers that receive JSON replies and pass typed results to a
 * ResultCallback. The constructor captures the device controller, an HttpClient, the language and
 * the logged-in user, which it restores from the key-value store. postResponse and parseList parse
 * a reply into an HttpBaseModel and decide between success and failure. They then post either
 * receiveDataSuccess or exception to mainHandler, so callbacks always run on the thread that built
 * the object. buildMacAddress formats an eight-group address string, and showDialog replaces any
 * dialog it showed before with a new one.
 */
package cn.jalvirex.dalletra3g.service;

import android.os.Handler;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.model.HttpBaseModel;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.net.HttpClient;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

public  abstract class BaseApi {
    protected HttpClient httpClient;
    protected Handler mainHandler;
    protected static final short DEVICE_TYPE_DEFAULT = 0x0001;
    /**
     * Eight ff groups, the same eight-group format that buildMacAddress produces.
     */
    protected String defaultMac = "FF:FF:FF:FF:FF:FF:FF:FF";
    protected String language = "en";
    protected static final byte PROTOCOL_VERSION = 1;
    protected static final int DEFAULT_TIMEOUT = 10000;
    /**
     * Held so that showDialog can dismiss the last dialog before it shows another.
     */
    protected NormalDialog loadingDialog;
    protected int apiVersion = 1;
    protected LeboV1 product;
    /**
     * Stays null when no stored user info could be parsed in the constructor.
     */
    protected DalletraUser currentUser;

    // ============================================================
    // 地址类型常量
    // ============================================================

    /** 后2字节由设备类型生成 */
    public static final byte ADDR_TYPE_DERIVED = 0x00;
    /** 保持传入的地址 */
    public static final byte ADDR_TYPE_NONE = 0x01;
    /** 后2字节固定为ff:ff */
    public static final byte ADDR_TYPE_FALLBACK = 0x02;

    /**
     * 构建8字节地址字符串。
     * <ul>
     *   <li>addrType=0: 前6字节全0，后2字节取deviceType的十六进制</li>
     *   <li>addrType=1: 原样返回macAddress</li>
     *   <li>其他: 前6字节全0，后2字节为ff:ff</li>
     * </ul>
     *
     * @param addrType  地址类型
     * @param macAddress 设备地址字符串
     * @param deviceType 设备类型
     * @return 地址字符串 (如 "00:00:00:00:00:00:ff:ff")
     */
    protected String buildMacAddress(byte addrType, String macAddress, short deviceType) {
        // ADDR_TYPE_NONE returns the input unchanged, null included. Any value that is neither
        // NONE nor DERIVED, not just FALLBACK, ends in ":ff:ff".
        switch (addrType) {
            case ADDR_TYPE_NONE:
                // 保持传入的地址
                break;
            case ADDR_TYPE_DERIVED:
                // 由设备类型生成后两个字节
                String typeHex = ByteUtils2.bytesToHex(ByteUtils2.shortToBytes(deviceType));
                macAddress = "00:00:00:00:00:00:" + typeHex.substring(0, 2) + ":" + typeHex.substring(2, 4);
                break;
            case ADDR_TYPE_FALLBACK:
            default:
                // 固定 ff:ff
                macAddress = "00:00:00:00:00:00:" + "ff:ff";
                break;
        }
        return macAddress;
    }

    /**
     * 通过主线程Handler回调异常
     */

    protected void postException(final ResultCallback callback, final Throwable e) {
        // Posting through mainHandler means callback.exception runs on the handler's thread,
        // whatever thread reports the error.
        if (callback == null) {//不需要回调的情况
            return;
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.exception(e);
                }
            });
        }
    }

    /**
     * Re-reads the controller from AppState and stores it in product; the cast throws
     * ClassCastException if the controller is not a LeboV1.
     */
    public LeboV1 refreshProduct() {
        product=(LeboV1)AppState.getDalletraController();
      return product;
    }

    public BaseApi () {
        this((LeboV1)AppState.getDalletraController());
    }

    public BaseApi (LeboV1 product) {
        this.product = product;
        // The no-argument Handler binds to the Looper of the constructing thread, so a BaseApi
        // must be built on a thread that has one, normally the main thread.
        mainHandler = new Handler();
        httpClient = new HttpClient();
        language = AppState.getLanguage();
        // currentUser is set only when the stored "dalletra_user_info" JSON parses into a user;
        // otherwise it stays null.
        HttpLoginSuccess user = JsonUtils.parseObject(AppState.getKeyValueStore().getString("dalletra_user_info"), HttpLoginSuccess.class);
        if (user != null) {
            DalletraUser dalletraUser = new DalletraUser();
            dalletraUser.setUserID(user.getId());
            dalletraUser.setToken(user.getToken());
            currentUser = dalletraUser;
        }

    }

    /**
     * 获取当前手机语言
     *
     * @return
     */
    protected String getLanguage() {
        // Reads the language code of the current resource configuration, for example "en"; the
        // language field is taken from AppState instead.
        return DalletraApp.getInstance().getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * 解析json并回调结果
     *
     * @param json
     * @param callback
     */
    protected <T> void postResponse(final String json, final ResultCallback<HttpBaseModel<T>> callback) {
        // When "obj" is missing or an empty object, the reply counts as success only if flag == 1;
        // any other flag becomes the DalletraException code. When "obj" has content, success is
        // reported without checking flag.
        if (callback == null) {//不需要回调的情况
            // A null callback means the reply is ignored and nothing is parsed.
            return;
        } else if (TextUtils.isEmpty(json)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty or null reply becomes CODE_EMPTY_RESPONSE.
                    callback.exception(new DalletraException(DalletraException.CODE_EMPTY_RESPONSE));
                }
            });
            return;
        } else {
          // "obj" is read once here and reused inside the posted Runnable to choose between
          // flag-checked and unchecked success.
          final Object o = JsonUtils.getValue(json, "obj");
            final HttpBaseModel<T> value;
            if (    o == null||            (o instanceof JSONObject && ((JSONObject) o).size() == 0)
                    ) {
                value = JsonUtils.parseObject(json, HttpBaseModel.class);
            } else {
                // The target type comes from the callback's first generic parameter; when that is
                // null, the reply falls back to the raw HttpBaseModel parse.
                Type type = callback.getGenericType(0);
                if (type != null) {
                    try {
                        value = (HttpBaseModel<T>) JsonUtils.parseGeneric(json, type);
                    } catch (final JSONException e) {
                        // Only JSONException is caught; it goes to the callback and the method
                        // returns before any success is posted.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.exception(e);
                            }
                        });
                        return;
                    }
                } else {
                    value = JsonUtils.parseObject(json, HttpBaseModel.class);
                }
            }
            if (value != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (o == null||           (o instanceof JSONObject && ((JSONObject) o).size() == 0)
                             ) {
                            // For example {"flag":3} with no obj ends in exception(new
                            // DalletraException(3)), so the server flag becomes the error code.
                            if (value.getFlag() == 1) {
                                callback.receiveDataSuccess(value);
                            } else {
                                try {
                                    value.getFlag();
                                } catch (Exception e) {
                                    Logger.log("解析抱错__" + e.getMessage());
                                }
                                callback.exception(new DalletraException(value.getFlag()));

                            }
                        } else {
                            callback.receiveDataSuccess(value);
                        }


                    }
                });
            } else {
                // A parse that yields null is reported as a JSONException whose message is the raw
                // reply.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.exception(new JSONException(json));
                    }
                });
            }
        }
    }

    protected <T> void parseList(final String json, final Class<T> clazz, final ResultCallback<HttpBaseModel<List<T>>> callback) {

        // Uses "obj" as the inner key, so the list is looked for at obj.obj in the reply.
        parseList(json, clazz, "obj", callback);
    }

    protected <T> void parseList(final String json, final Class<T> clazz, String key, final ResultCallback<HttpBaseModel<List<T>>> callback) {
        if (callback == null) {//不需要回调的情况
            return;
        } else if (TextUtils.isEmpty(json)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.exception(new DalletraException(DalletraException.CODE_EMPTY_RESPONSE));
                }
            });
            return;
        } else {
            // The top-level value is always read from "obj", whatever the key; key is then looked
            // up inside that value's text.
            final Object obj = JsonUtils.getValue(json, "obj");
            final Object o = obj != null ? obj.toString() : null;
            final HttpBaseModel<List<T>> value;
            Object objJson = null;
            if (    o == null||    (o instanceof JSONObject && ((JSONObject) o).size() == 0)
                    ) {
                value = JsonUtils.parseObject(json,  HttpBaseModel.class);
            } else {
                try {
                    objJson = JsonUtils.getValue(o.toString(), key);
                } catch (final JSONException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.exception(e);
                        }
                    });
                    return;
                }


                // When the keyed value is missing or empty, the plain model is parsed and flag
                // decides the outcome later.
                if (    objJson == null||
                        (objJson instanceof JSONObject && ((JSONObject) objJson).size() == 0)
                        ) {
                    value = JsonUtils.parseObject(json, HttpBaseModel.class);
                } else {
                    try {
                        value = JsonUtils.parseObject(json, HttpBaseModel.class);
                        // Replaces the model's obj with the keyed array parsed into clazz objects,
                        // so an obj of {"obj":[{},{}]} gives a two-element list.
                        value.setObj(JsonUtils.parseArray(objJson.toString(), clazz));
                    } catch (final JSONException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.exception(e);
                            }
                        });
                        return;
                    }
                }
            }

            if (value != null) {
                final Object finalObjJson = objJson;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is reported without a flag check only when both obj and the
                        // keyed value have content; in every other case flag must be 1.
                        if (                  o == null||            (o instanceof JSONObject && ((JSONObject) o).size() == 0)
                                || finalObjJson == null||     (finalObjJson instanceof JSONObject && ((JSONObject) finalObjJson).size() == 0)
                                ) {
                            if (value.getFlag() == 1) {
                                callback.receiveDataSuccess(value);
                            } else {
                                callback.exception(new DalletraException(value.getFlag()));
                            }
                        } else {
                            callback.receiveDataSuccess(value);
                        }


                    }
                });
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.exception(new JSONException(json));
                    }
                });
            }
        }
    }

    /**
     * 显示提示对话框
     */
    public void showDialog(int title, int message, int button) {
        // Dismissing first means that at most one dialog opened by this instance is showing at a
        // time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The dialog is built only when there is a top activity; title, message and button are
        // string resource ids.
        if (AppState.getAppHelper().getTopActivity() != null) {
            loadingDialog = new NormalDialog.NormalDialogBuilder(AppState.getAppHelper().getTopActivity())
                    .setTitleRes(title)
                    .setMessageRes(message)
                    .setPositiveTextRes(button)
                    .build();
            if (null != loadingDialog && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

    }


}
