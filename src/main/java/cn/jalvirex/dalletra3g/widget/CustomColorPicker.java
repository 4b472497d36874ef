/*
 * Draws a full-screen brightness overlay while a room or device is long-pressed and turns the
 * finger's screen y into a brightness step. setOffsets must be called first, because moveTo
 * returns without doing anything while the range between the offsets is not positive. setAnchor
 * starts a new press and clears the previous percent, so nothing is drawn until the first moveTo.
 * Each change in percent redraws the overlay and is passed to the listener together with the
 * anchored item.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 长按房间或设备时盖在主页上的亮度选择层。
 * setAnchor 记下被按住的一项 (列表位置、房间 id 或设备 id, 不用的为 -1), moveTo 把手指的屏幕 y 换成亮度:
 * 标题栏下沿 (top offset) 为 100%, 屏幕底 (bottom offset) 为 0%。每次亮度变化都交给监听器:
 * proy 是灯的亮度 (0..999), proxShow 是百分比文字, prox 是色温, -1 表示不改。
 */
public class CustomColorPicker extends View {

    /** 亮度的最大值 (与 V3_0DevInfo 的 Luminance 一致) */
    private static final int MAX_LUMINANCE = 999;

    private ColorPickerListener listner;
    private int topOffset;
    private int bottomOffset;
    /**
     * These three identify the pressed item and are passed back unchanged with every brightness
     * change.
     */
    private int position = -1;
    private int roomId = -1;
    private int devId = -1;
    /**
     * -1 means no percent yet, which suppresses drawing and guarantees that the first move is
     * reported.
     */
    private int percent = -1;
    /**
     * Screen y of the finger, used by onDraw to place the split line.
     */
    private int touchY = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomColorPicker(Context context) {
        this(context, null);
    }

    public CustomColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // The percent text is 48dp tall.
        paint.setTextSize(getResources().getDisplayMetrics().density * 48);
    }

    public void setListner(ColorPickerListener listner) {
        this.listner = listner;
    }

    /**
     * @param top    标题栏高度, 亮度 100% 的位置
     * @param bottom 屏幕高度, 亮度 0% 的位置
     */
    public void setOffsets(int top, int bottom) {
        this.topOffset = top;
        this.bottomOffset = bottom;
    }

    /**
     * 记下被长按的一项; 新的一次长按从头开始。
     */
    public void setAnchor(int position, int roomId, int devId) {
        this.position = position;
        this.roomId = roomId;
        this.devId = devId;
        this.percent = -1;
        this.touchY = -1;
        invalidate();
    }

    /**
     * 手指移到屏幕 y 处。亮度与上次相同时不再通知。
     *
     * @param y      手指的屏幕 y
     * @param height 手指所在布局的高度 (未用于计算)
     */
    public void moveTo(int y, int height) {
        int range = bottomOffset - topOffset;
        if (range <= 0) {
            return;
        }
        // Integer percent; e.g. offsets 200 and 1200 with y = 700 give (1200 - 700) * 100 / 1000 =
        // 50, and y = 150 gives 105, clamped to 100.
        int p = (bottomOffset - y) * 100 / range;
        if (p < 0) {
            p = 0;
        } else if (p > 100) {
            p = 100;
        }
        // The finger position is stored even when the percent is unchanged, but no redraw is
        // requested then.
        touchY = y;
        if (p == percent) {
            return;
        }
        percent = p;
        invalidate();
        if (listner != null) {
            // The percent is scaled to 0..999 with integer math: 50% becomes 49950 / 100 = 499.
            listner.onMove(-1, p * MAX_LUMINANCE / 100, position, roomId, devId, String.valueOf(p));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (percent < 0) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // 亮度以上为半透明黑, 以下为半透明白
        float line = touchY - location[1];
        paint.setColor(Color.argb(0x66, 0, 0, 0));
        canvas.drawRect(0, 0, getWidth(), line, paint);
        paint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        canvas.drawRect(0, line, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f, paint);
    }

    public interface ColorPickerListener {
        /** 亮度或色温改变 */
        void onMove(int prox, int proy, int position, int roomId, int devId, String proxShow);

        /** RGB 颜色改变 */
        void onRGB(int proy, int roomId, int devId, int position, int color, String proxShow);
    }
}
