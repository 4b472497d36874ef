/*
 * Shares links or text to social apps through the UMeng ShareAction API, after checking that the
 * target app is installed. The constructor registers the WeChat and QQ keys, stores the context
 * and takes the result callback from SetSituationModel; share2 then stores the activity and picks
 * a text share for WhatsApp or a link card for every other platform. UMeng results flow through
 * one lazily created ShareResultListener into that callback, while the QQ SDK listener reports
 * results as broadcasts sent through the stored activity. All state lives in static fields, so the
 * latest construction and the latest share2 call determine what later shares use.
 */
package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SetSituationModel;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * The key fields are static constants, so reading them through this reference works in Java
     * even while it is still null on the first constructor call; the constructor then replaces it.
     */
    public  static SharePlatform platform;
    /**
     * Set by the constructor and read by isPlatformInstalled, so a ShareUtils must be constructed
     * before share2 is called.
     */
    static Context context;
    /**
     * Set by share2 and used both to build each ShareAction and to send the QQ result broadcasts.
     */
    static Activity activity;

    static UMShareAPI shareApi;

    private static ShareResultListener shareListener;
    private static SetSituationModel.ShareCallback shareCallback;

    public ShareUtils(Context context) {
        PlatformConfig.setWeixin(platform.weixinAppId, platform.weixinAppSecret);
        PlatformConfig.setQQZone(platform.qqAppId, platform.qqAppSecret);

        // The UMeng listener forwards every outcome to this callback; because it is static, each
        // new construction replaces the one used by earlier shares.
        shareCallback = SetSituationModel.initCallback();

        Config.DEBUG = true;
        this.context = context;
        shareApi = UMShareAPI.get(this.context);
        platform = new SharePlatform();
    }

    public static class QqShare {

        public static class QqShareListener implements IUiListener  {
            /**
             * Static, so all listener instances share it and each new instance overwrites the view
             * stored by the previous one.
             */
            static View view;
            public QqShareListener(View v) {
                this.view = v;
            }
            @Override
            public void onComplete(Object o) {
                // Outcomes reach the rest of the app as broadcasts; cancel sends the same error
                // action as a failure, and nothing is sent before share2 has stored an activity.
                if(activity != null) {
                    activity.sendBroadcast(new Intent("action_share_suc"));
                }
            }

            @Override
            public void onError(UiError uiError) {
                if(activity != null) {
                    activity.sendBroadcast(new Intent("action_share_error"));
                }
            }

            @Override
            public void onCancel() {
                if(activity != null) {
                    activity.sendBroadcast(new Intent("action_share_error"));
                }
            }
        }

    }

    public static class ShareResultListener implements UMShareListener {
        public ShareResultListener() {
            super();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }


        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // onCancel reports the same onShareError as onError, so the callback can't tell a
            // cancelled share from a failed one.
            if(shareCallback != null) {
                shareCallback.onShareSuc();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if(shareCallback != null) {
                shareCallback.onShareError();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if(shareCallback != null) {
                shareCallback.onShareError();
            }
        }
    }

    public static class SharePlatform {

        public final static String weixinAppId = "YOUR_WEIXIN_APP_ID";
        public final static String weixinAppSecret = "YOUR_WEIXIN_APP_SECRET";

        public final static String qqAppId = "YOUR_QQ_APP_ID";
        public final static String qqAppSecret = "YOUR_QQ_APP_KEY";

        public static IWXAPI createWxApi(Activity activity) {
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(activity, weixinAppId, false);
            return api;
        }

        /**
         * Returns true once a share has been handed to UMeng, not when it succeeds; the outcome
         * arrives later through ShareResultListener. A platform that isn't installed or isn't
         * recognised shows the no_app snackbar on userTo and returns false.
         */
        public static boolean share2(Activity activity, View userTo, SHARE_MEDIA share_media, String targetUrl, String text, String title) {
            boolean valid = false;

            ShareUtils.activity = activity;

            if(isPlatformInstalled(activity, share_media)) {
                // WhatsApp gets plain text plus the launcher icon; every other platform receives a
                // web link card.
                if(share_media.toString().equals(SHARE_MEDIA.WHATSAPP.toString())) {
                    shareText(text, title, share_media);
                } else {
                    shareMedia(targetUrl, text, title, share_media);
                }
                valid = true;
            } else {
                CommonUtils.showSnackbarAlt(userTo, activity.getString(R.string.no_app));
            }

            return valid;
        }



        public static void onActivityResult(int requestCode, int resultCode, android.content.Intent data, View view) {
        }

        private static void shareToQq(View userTo, String text, String title, String targetUrl) {
            final UMWeb webMedia;

            webMedia = new UMWeb(targetUrl);
            webMedia.setThumb(new UMImage(activity, CommonUtils.getLauncherIcon()));
            webMedia.setTitle(title);
            webMedia.setDescription(text);

            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(webMedia)
                    .setCallback(shareListener == null ? shareListener = new ShareResultListener() : shareListener).share();
        }

        private static void shareWebPage(String targetUrl, String text, String title, SHARE_MEDIA share_media) {
            final UMWeb webMedia = new UMWeb(targetUrl);
            webMedia.setThumb(new UMImage(activity, CommonUtils.getLauncherIcon()));
            webMedia.setTitle(title);
            webMedia.setDescription(text);

            new ShareAction(activity).setPlatform(share_media).withMedia(webMedia)
                    .setCallback(shareListener == null ? shareListener = new ShareResultListener() : shareListener).share();
        }

        private static void shareMedia(String targetUrl, String text, String title, SHARE_MEDIA share_media) {
            // The link card carries the title, the text as description and the launcher icon as
            // thumbnail.
            final UMWeb webMedia = new UMWeb(targetUrl);
            webMedia.setThumb(new UMImage(activity, CommonUtils.getLauncherIcon()));
            webMedia.setTitle(title);
            webMedia.setDescription(text);

            // The result listener is created on the first share and reused for every later one.
            new ShareAction(activity).setPlatform(share_media).withMedia(webMedia)
                    .setCallback(shareListener == null ? shareListener = new ShareResultListener() : shareListener).share();
        }

        private static void shareText(String text, String title, final SHARE_MEDIA share_media) {
            final UMImage image = new UMImage(activity, CommonUtils.getLauncherIcon());
            // Text and title are joined with a comma, so "Hi" and "Game" become "Hi,Game", and the
            // launcher icon is attached as an image.
            new ShareAction(activity).setPlatform(share_media)
                    .withText(text + ","  +title)
                    .withMedia(image)
                    .setCallback(shareListener == null ? shareListener = new ShareResultListener() : shareListener).share();
        }

        private static String appendTimestamp(String str) {
            if(str == null) {
                return String.valueOf(System.currentTimeMillis());
            }
            return str + System.currentTimeMillis();
        }



        private static boolean isPlatformInstalled(Activity activity, SHARE_MEDIA share_media) {

            // A WeChat API object is created on every check, though only the two WeChat branches
            // use it.
            final IWXAPI api = createWxApi(activity);
            boolean isInstall = false;

            // Media are compared by toString, and any medium not listed yields false. QQ accepts
            // either of two client packages, WeChat needs both the SDK check and the package,
            // Moments needs only the SDK check, and Facebook and its messenger both look for the
            // Facebook app.
            if(share_media.toString().equals(SHARE_MEDIA.QQ.toString())) {
                if(AppInstallChecker.isAppInstalled(context, "com.tencent.qqlite")
                        || AppInstallChecker.isAppInstalled(context, "com.tencent.mobileqq")) {
                    isInstall = true;
                }
            } else if(share_media.toString().equals(SHARE_MEDIA.WEIXIN.toString())) {
                if(api.isWXAppInstalled() && AppInstallChecker.isAppInstalled(context, "com.tencent.mm")) {
                    isInstall = true;
                }
            } else if(share_media.toString().equals(SHARE_MEDIA.WEIXIN_CIRCLE.toString())) {
                if(api.isWXAppInstalled()) {
                    isInstall = true;
                }
            } else if(share_media.toString().equals(SHARE_MEDIA.WHATSAPP.toString())) {
                isInstall = AppInstallChecker.isAppInstalled(context, "com.whatsapp");
            } else if(share_media.toString().equals(SHARE_MEDIA.TWITTER.toString())) {
                isInstall = AppInstallChecker.isAppInstalled(context, "com.twitter.android");
            } else if(share_media.toString().equals(SHARE_MEDIA.FACEBOOK.toString())
                    || share_media.toString().equals(SHARE_MEDIA.FACEBOOK_MESSAGER.toString())) {
                isInstall = AppInstallChecker.isAppInstalled(context, "com.facebook.katana");
            }

            return isInstall;
        }
    }

}
