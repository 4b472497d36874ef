package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What the phone has: a camera, an installed app, and its system versions (sent with feedback).
 */
public class AppInstallChecker {

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static class DeviceVersionInfo {

        /** Android release, e.g. "9". */
        public static String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

        /** The system build the phone runs. */
        public static String getFirmwareVersion() {
            return Build.DISPLAY;
        }

        /** Maker and model of the phone. */
        public static String getSpecialCode() {
            return Build.MANUFACTURER + " " + Build.MODEL;
        }
    }
}
