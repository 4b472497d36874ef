package cn.jalvirex.dalletra3g.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * Tells which system ROM the phone runs, for StatusBarStyle.
 */
public class RomUtils {

    /**
     * 1: MIUI, 2: Flyme, 3: stock Android.
     */
    public static int getRomType() {
        if (!TextUtils.isEmpty(SystemPropertyReader.getInstance().getProperty("ro.miui.ui.version.name"))) {
            return 1;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return 2;
        }
        return 3;
    }
}
