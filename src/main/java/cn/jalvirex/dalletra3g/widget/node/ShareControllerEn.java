/*
 * Drives the English share popup: each platform click fetches share content from the server, then
 * hands the returned URL, title and description to ShareUtils for WeChat, WeChat Moments, QQ,
 * Facebook or WhatsApp. The constructor takes the loading dialog, request model and URL. init,
 * called by SharePopupEn, supplies the popup, activity, title and description; it must run before
 * any click, since the fetch and its callbacks use both. Fetch errors, unparsable replies and
 * exceptions from the share call all end in a snackbar with the error_no_url text.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.ShareUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareControllerEn {

    /**
     * Replaced by each fetchShareContent call; showLoading and hideLoading read and reset the same
     * field.
     */
    LoadingDialog loadingDialog;
    /**
     * noUrlMessage is resolved once in the constructor, while title and description come from
     * init.
     */
    String shareDescription, shareTitle, noUrlMessage;
    private SharePopupEn popup;
    BaseActivity activity;
    View anchorView;
    /**
     * The URL that this instance sends.
     */
    private String shareUrl;
    /**
     * Request model sent unchanged to shareContent, together with shareUrl.
     */
    HttpShareContentModel shareModel;

    /**
     * atc only resolves the error text; the activity used by the share flow comes from init.
     */
    public ShareControllerEn(LoadingDialog loadingDialogs, HttpShareContentModel shareModels, String Url, BaseActivity atc) {
        loadingDialog = loadingDialogs;
        shareUrl = Url;
        shareModel = shareModels;
        noUrlMessage = atc.getString(R.string.error_no_url);
    }

    /*
    * 初始化数据
    * */
    public void init(SharePopupEn contentView, BaseActivity activity, View anchorView, String shareTitle, String shareDescription) {
        // Set from SharePopupEn's constructor while that popup is still being built, before it
        // binds this controller.
        this.popup = contentView;
        this.shareTitle = shareTitle;
        this.activity = activity;
        this.shareDescription = shareDescription;
        this.anchorView = anchorView;
    }

    // 微信分享点击
    public void shareToWeChat(final View v) {
        // The popup closes only when share2 returns true. A thrown exception shows the no-URL
        // message and leaves it open.
        fetchShareContent(new ShareResultCallbackEn() {
            @Override
            public void onSuccess(String shareUrlMessage) {
                try {
                    boolean flag = ShareUtils.SharePlatform
                            .share2(activity, popup.getContentView(), SHARE_MEDIA.WEIXIN, shareUrlMessage, shareTitle, shareDescription);
                    if (flag) {
                        dismissPopup(v);
                    }
                } catch (Exception ignored) {
                    CommonUtils.showSnackbarAlt(v, noUrlMessage);
                }
            }

            @Override
            public void onFailure(String error) {
                // Shows the fixed error_no_url text rather than the service's message in error.
                CommonUtils.showSnackbarAlt(v, activity.getString(R.string.error_no_url));
            }
        });
    }

    // 微信朋友圈分享点击
    public void shareToWeChatCircle(final View v) {
        // Same flow as shareToWeChat, targeting SHARE_MEDIA.WEIXIN_CIRCLE.
        fetchShareContent(new ShareResultCallbackEn() {
            @Override
            public void onSuccess(String shareUrlMessage) {
                try {
                    boolean flag = ShareUtils.SharePlatform
                            .share2(activity, popup.getContentView(), SHARE_MEDIA.WEIXIN_CIRCLE, shareUrlMessage,
                                    shareTitle, shareDescription);
                    if (flag) {
                        dismissPopup(v);
                    }
                } catch (Exception ignored) {
                    CommonUtils.showSnackbarAlt(v, noUrlMessage);
                }
            }

            @Override
            public void onFailure(String error) {
                CommonUtils.showSnackbarAlt(v, activity.getString(R.string.error_no_url));
            }
        });
    }

    // QQ分享点击
    public void shareToQq(final View v) {
        // Same flow, targeting SHARE_MEDIA.QQ.
        fetchShareContent(new ShareResultCallbackEn() {
            @Override
            public void onSuccess(String shareUrlMessage) {
                try {
                    boolean flag = ShareUtils.SharePlatform
                            .share2(activity, popup.getContentView(), SHARE_MEDIA.QQ, shareUrlMessage, shareTitle, shareDescription);
                    if (flag) {
                        dismissPopup(v);
                    }
                } catch (Exception ignored) {
                    CommonUtils.showSnackbarAlt(v, noUrlMessage);
                }
            }

            @Override
            public void onFailure(String error) {
                CommonUtils.showSnackbarAlt(v, activity.getString(R.string.error_no_url));
            }
        });
    }

    // FB分享点击
    public void shareToFacebook(final View v) {
        // Same flow, targeting SHARE_MEDIA.FACEBOOK; both failure paths use the cached
        // noUrlMessage.
        fetchShareContent(new ShareResultCallbackEn() {
            @Override
            public void onSuccess(String shareUrlMessage) {
                try {
                    boolean flag = ShareUtils.SharePlatform
                            .share2(activity, popup.getContentView(), SHARE_MEDIA.FACEBOOK, shareUrlMessage, shareTitle,
                                    shareDescription);
                    if (flag) {
                        dismissPopup(v);
                    }
                } catch (Exception ignored) {
                    CommonUtils.showSnackbarAlt(v, noUrlMessage);
                }
            }

            @Override
            public void onFailure(String error) {
                CommonUtils.showSnackbarAlt(v, noUrlMessage);
            }
        });
    }

    // WhatsApp分享点击
    public void shareToWhatsapp(final View v) {
        // Same flow, targeting SHARE_MEDIA.WHATSAPP, but the last argument appends the fetched URL
        // to the description.
        fetchShareContent(new ShareResultCallbackEn() {
            @Override
            public void onSuccess(String shareUrlMessage) {
                try {
                    boolean flag = ShareUtils.SharePlatform
                            .share2(activity, popup.getContentView(), SHARE_MEDIA.WHATSAPP, shareUrlMessage, shareTitle,
                                    shareDescription+","+shareUrlMessage);
                    if (flag) {
                        dismissPopup(v);
                    }
                } catch (Exception ignored) {
                    CommonUtils.showSnackbarAlt(v, noUrlMessage);
                }
            }

            @Override
            public void onFailure(String error) {
                CommonUtils.showSnackbarAlt(v, noUrlMessage);
            }
        });
    }

    // 内容传输
    public void fetchShareContent(final ShareResultCallbackEn callback) {
        // Held in a final local so each response closes the dialog it opened, even after a later
        // fetch reassigns loadingDialog.
        final LoadingDialog dialog = CommonUtils.showLoadingDialog(activity);
        loadingDialog = dialog;
        DalletraServiceImpl service = new DalletraServiceImpl();
        service.shareContent(shareModel, shareUrl, new UserService.Callback2() {
            @Override
            public void onSuc(Object data) {
                // Only the dismissal is posted to the UI thread. callback.onSuccess runs on the
                // thread that delivered onSuc, which is why dismissPopup posts its own work.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(dialog);
                    }
                });
                try {
                    // Reads "obj" as a string: {"obj":"abc"} yields "abc". A missing obj key or a
                    // non-JSON reply throws JSONException and reports through onFailure.
                    JSONObject json = new JSONObject(String.valueOf(data));
                    callback.onSuccess(String.valueOf(json.get("obj")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("解析结果出错");
                }
            }

            @Override
            public void onError(String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(dialog);
                    }
                });
                // Runs right after the dismissal is posted, on the thread that delivered onError.
                callback.onFailure(message);
            }
        });
    }

    // 分享结果回调
    public interface ShareResultCallbackEn {
        // 传给分享模块的websiteUrl
        void onSuccess(String shareUrlMessage);

        // 错误信息
        void onFailure(String error);
    }

    // 注销弹窗
    public void dismissPopup(View v) {
        // activity stays null until init; without it nothing happens and the popup remains open.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    popup.dismiss();
                }
            });
        }
    }

    /**
     * Builds a dialog only when none is held, then shows it unless it is already showing.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(activity)
                    .build();
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Clears the field only if the dialog was showing, so the next showLoading builds a fresh
        // one; a held but hidden dialog is kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
