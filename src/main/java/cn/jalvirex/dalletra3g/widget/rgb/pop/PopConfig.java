package cn.jalvirex.dalletra3g.widget.rgb.pop;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.NonNull;
import android.view.Gravity;

import java.util.List;

/**
 * 通用Pop配置
 */
public class PopConfig {
    /////////////////////////////////////////////////////////////////////////
    // 属性
    /////////////////////////////////////////////////////////////////////////
    // 标题
    @StringRes
    private final int titleRes;
    // 项
    @Nullable
    private final List<PopItem> items;
    // 布局
    private final int gravity;
    // 背景色
    private final int backgroundColor;
    // 文字尺寸
    private final float textSize;
    // 字体
    private final Typeface typeface;
    // 文字样式
    private final int textStyle;
    // 文字颜色
    private final int textColor;
    // 填充
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;
    // 行间距
    private final float lineSpacing;

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @Nullable
    public List<PopItem> getItems() {
        return items;
    }

    public int getGravity() {
        return gravity;
    }

    @ColorInt
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @NonNull
    public Typeface getTypeface() {
        return typeface;
    }

    public int getTextStyle() {
        return textStyle;
    }

    @ColorInt
    public int getTextColor() {
        return textColor;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * 构造
     *
     * @param titleRes        标题资源
     * @param items           项
     * @param gravity         布局
     * @param backgroundColor 背景色
     * @param textSize        文字尺寸
     * @param typeface        字体
     * @param textStyle       文字样式
     * @param textColor       文字颜色
     * @param paddingLeft     填充
     * @param paddingTop
     * @param paddingRight
     * @param paddingBottom
     * @param lineSpacing     行间距
     */
    private PopConfig(@StringRes int titleRes, @Nullable List<PopItem> items, int gravity, int backgroundColor, float textSize, Typeface typeface, int textStyle, int textColor, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, float lineSpacing) {
        // Only the Builder calls this. Every field is final, but the items list is kept by
        // reference, so later changes to that list show through.
        this.titleRes = titleRes;
        this.items = items;
        this.gravity = gravity;
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;
        this.typeface = typeface;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.lineSpacing = lineSpacing;
    }

    /**
     * 构建器
     */
    public static class Builder {
        /////////////////////////////////////////////////////////////////////////
        // 属性
        /////////////////////////////////////////////////////////////////////////
        // 项
        private List<PopItem> items;
        // 标题
        @StringRes
        private int titleRes = 0;
        // 布局
        private int gravity = Gravity.NO_GRAVITY;
        // 背景色
        private int backgroundColor = Color.WHITE;
        // 文字尺寸
        private float textSize = 13;
        // 字体
        private Typeface typeface = Typeface.DEFAULT;
        // 文字样式
        private int textStyle = Typeface.NORMAL;
        // 文字颜色
        private int textColor = Color.BLACK;
        // 填充
        private int paddingLeft = 0;
        private int paddingTop = 0;
        private int paddingRight = 0;
        private int paddingBottom = 0;
        // 行间距
        private float lineSpacing = 0;

        /**
         * 标题资源
         *
         * @param titleRes 标题资源
         * @return 此对象
         */
        public Builder setTitleRes(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        /**
         * 项
         *
         * @param items 项
         * @return 此对象
         */
        public Builder setItems(List<PopItem> items) {
            // The list is stored as given, not copied, so this Builder and every config it builds
            // share it.
            this.items = items;
            return this;
        }

        /**
         * 布局
         *
         * @param gravity 布局
         * @return 此对象
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 背景色
         *
         * @param backgroundColor 背景色
         * @return 此对象
         */
        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * 文字尺寸
         *
         * @param textSize 文字尺寸
         * @return 此对象
         */
        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * 字体
         *
         * @param typeface 字体
         * @return 此对象
         */
        public Builder setTypeface(Typeface typeface) {
            // A null typeface is ignored and the current value is kept. Since the default is
            // Typeface.DEFAULT, getTypeface never returns null.
            if (null != typeface) {
                this.typeface = typeface;
            }
            return this;
        }

        /**
         * 文字样式
         *
         * @param textStyle 文字样式
         * @return 此对象
         */
        public Builder setTextStyle(int textStyle) {
            this.textStyle = textStyle;
            return this;
        }

        /**
         * 文字颜色
         *
         * @param textColor 文字颜色
         * @return 此对象
         */
        public Builder setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * 填充
         *
         * @param left   左
         * @param top    顶
         * @param right  右
         * @param bottom 底
         * @return 此对象
         */
        public Builder setPadding(int left, int top, int right, int bottom) {
            // All four sides are replaced together; there is no setter for a single side.
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        /**
         * 行间距
         *
         * @param lineSpacing 行间距
         * @return 此对象
         */
        public Builder setLineSpacing(float lineSpacing) {
            this.lineSpacing = lineSpacing;
            return this;
        }

        /**
         * 创建配置
         *
         * @return 配置
         */
        public PopConfig build() {
            // Unset values keep the Builder defaults: title 0, no gravity, white background, text
            // size 13, default typeface, normal style, black text, zero padding and zero line
            // spacing. items stays null unless setItems was called, and build does not check it.
            // build can be called again; each config takes the current scalar values but shares
            // the same items list.
            return new PopConfig(titleRes, items, gravity, backgroundColor, textSize, typeface, textStyle, textColor, paddingLeft, paddingTop, paddingRight, paddingBottom, lineSpacing);
        }
    }
}
