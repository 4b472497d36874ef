package cn.jalvirex.dalletra3g.widget.laebottomnavigation.notification;

import android.text.TextUtils;

/**
 * A badge on a tab of LAEBottomNavigation; an empty text shows no badge.
 */
public class LAENotification {
    private String text;

    public LAENotification() {
    }

    public static LAENotification fromText(String text) {
        LAENotification notification = new LAENotification();
        notification.text = text;
        return notification;
    }

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }
}
