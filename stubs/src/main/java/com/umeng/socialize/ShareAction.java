// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction); share SDKs get plain stand-ins. Without the
// platforms' SDKs it hands the content to Android's own share sheet. Called members only.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** One share: platform, content and listener. */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /** An image to go with the text; the share sheet gets the text only. */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Opens the system share sheet with the text (title, description and link of a web page). */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder body = new StringBuilder();
        if (web != null) {
            append(body, web.getTitle());
            append(body, web.getDescription());
            append(body, web.toUrl());
        }
        append(body, text);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            activity.startActivity(Intent.createChooser(send, null));
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    private static void append(StringBuilder body, String part) {
        if (part != null && part.length() > 0) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
