/*
 * Switches status-bar icons between dark and light for an activity, choosing one of three ways
 * from the ROM type that RomUtils reports. Two of the ways set vendor window flags through
 * reflection and swallow any failure by returning false, a result applyStatusBarStyle ignores. The
 * third sets the platform's light-status-bar flag on the decor view. A ROM type other than 1, 2 or
 * 3 changes nothing.
 */
package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarStyle {

    public static void applyStatusBarStyle(Activity activity, boolean darkStatusBarIcon) {
        // 1: MIUI, 2: Flyme, 3: stock Android
        switch (RomUtils.getRomType()){
            case 1:
                applyMiuiStatusBar(activity,darkStatusBarIcon);
                break;
            case 2:
                applyMeizuStatusBar(activity,darkStatusBarIcon);
                break;
            case 3:
                applyDefaultStatusBar(activity,darkStatusBarIcon);
        }

    }

    private static boolean applyMiuiStatusBar(Activity activity, boolean darkIcon) {
        boolean result = false;
        Class clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Dark and light differ only in the first argument, which is the flag or 0; the flag
            // itself is always passed as the second argument.
            extraFlagField.invoke(activity.getWindow(), darkIcon ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    private static boolean applyMeizuStatusBar(Activity activity, boolean dark) {
        boolean result = false;
        if(activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static constant is read with a null receiver; OR sets and AND-NOT clears
                // just that bit in the per-window field, and setAttributes then applies the edited
                // params to the window.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if(dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
                result=true;
            } catch (Exception e) {
                result=false;
            }
        }
        return result;
    }

    private static void applyDefaultStatusBar(Activity activity, boolean dark) {
        View view= activity.getWindow().getDecorView();
        if(dark==true){
            // setSystemUiVisibility replaces the whole flag set, so both branches also clear any
            // other system UI flags on the decor view; the light-status-bar flag is honored from
            // API 23.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else if(dark==false){
            view.setSystemUiVisibility(0);
        }
    }
}
