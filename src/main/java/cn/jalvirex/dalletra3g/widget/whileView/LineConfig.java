/*
 * Holds the style of the two lines WheelListView draws around its selected row. They are read each
 * time the wheel draws, and no setter invalidates. A change after setLineConfig therefore shows on
 * the next redraw. All sizes are in pixels; thickness starts at 1 and everything else at zero or
 * false.
 */
package cn.jalvirex.dalletra3g.widget.whileView;

/**
 * 滚轮选中行上下两条分隔线的样式
 */
public class LineConfig {
    // 线圆角
    private boolean rounded;
    // 颜色
    private int color;
    // 线比文字宽的宽度(px)
    private int extraWidth;
    // 线粗(px)
    private int thickness = 1;
    // 线与选中行边缘的间隔(px)
    private int spacing;

    public boolean isRounded() {
        return rounded;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getExtraWidth() {
        return extraWidth;
    }

    public void setExtraWidth(int extraWidth) {
        this.extraWidth = extraWidth;
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
