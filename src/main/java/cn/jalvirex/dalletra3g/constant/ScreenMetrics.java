/*
 * Holds a 720 by 1280 reference screen size, mode constants, and mutable static scale, offset,
 * padding and margin values shared process-wide, which start at 1.0 scale and 0 until something
 * assigns them.
 */
package cn.jalvirex.dalletra3g.constant;

public class ScreenMetrics {
    // 标准屏幕尺寸
    public static final int SCREEN_WIDTH = 720;   // 宽度
    public static final int SCREEN_HEIGHT = 1280; // 高度

    // 模式常量
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    // 缩放比例系数
    public static float scaleX = 1.0f;
    public static float scaleY = 1.0f;
    public static float scaleDensity = 1.0f;

    // 布局偏移量
    public static int offsetX = 0;
    public static int offsetY = 0;

    // UI元素边距
    public static float paddingX = 0;
    public static float paddingY = 0;
    public static float marginX = 0;
    public static float marginY = 0;
}
