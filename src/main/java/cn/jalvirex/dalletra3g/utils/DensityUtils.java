package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Unit conversions between dp and pixels, and the sizes of the screen and the system bars.
 */
public class DensityUtils {
    private DensityUtils() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return dp2px(context, dipValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /** Pixels to dp, rounded to the nearest dp. */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Height of the status bar in pixels, 0 when the system gives none. */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /** Height of the navigation bar in pixels, 0 when the system gives none. */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /** A measure spec that lets a view take the full screen width at most. */
    public static int getWidthMeasureSpec(Context context) {
        return View.MeasureSpec.makeMeasureSpec(getScreenWidth(context), View.MeasureSpec.AT_MOST);
    }

    /** A measure spec that lets a view take the full screen height at most. */
    public static int getHeightMeasureSpec(Context context) {
        return View.MeasureSpec.makeMeasureSpec(getScreenHeight(context), View.MeasureSpec.AT_MOST);
    }
}
