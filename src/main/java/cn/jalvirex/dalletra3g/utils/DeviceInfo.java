package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import cn.jalvirex.dalletra3g.model.PhoneMode;
import cn.jalvirex.dalletra3g.model.SoftMode;

/**
 * Reads the phone's screen size and the app's version.
 */
public class DeviceInfo {

    public static PhoneMode buildPhoneMode(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        PhoneMode phoneMode = new PhoneMode();
        phoneMode.setWidthPixel(metrics.widthPixels);
        phoneMode.setHeightPixel(metrics.heightPixels);
        return phoneMode;
    }

    /**
     * An app whose package info can't be read gets version code 0 and no version name.
     */
    public static SoftMode buildSoftMode(Context context) {
        SoftMode softMode = new SoftMode();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            softMode.setVersionCode(info.versionCode);
            softMode.setVersionName(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return softMode;
    }
}
