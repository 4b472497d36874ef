package cn.jalvirex.dalletra3g.widget.whileView;

import android.content.Context;

/**
 * 滚轮控件用的尺寸换算
 */
public class DimenUtils {

    /**
     * dp 转 px, 四舍五入。例如密度 3 时 1dp 为 3px。
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
