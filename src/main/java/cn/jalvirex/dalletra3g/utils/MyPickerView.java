/*
 * A vertical text picker whose state is a selected index plus a drag offset in pixels. During a
 * drag, each half row crossed moves curIndex by one and fires onScrollChanged. Lifting or
 * cancelling the touch zeroes the offset and fires onScrollFinished with the index held at
 * touch-down. onDraw draws the centred row and up to three rows on each side, shrinking and fading
 * them with distance. setData and setSelectedIndex change state without callbacks, while
 * setCurrentItem fires both callbacks with auto true.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: 竖直排列的文字列表, 中间一行为选中项。拖动时每越过一行回调 onScrollChanged,
 * 松手后对齐到最近的一行并回调 onScrollFinished。
 */
public class MyPickerView extends View {
    // 选中行上下各显示的行数
    private static final int SIDE_ROWS = 2;

    private final List<String> data = new ArrayList<>();
    /**
     * Index in data of the centred row. It is 0 when the list is empty, where it points at no
     * item.
     */
    private int curIndex;
    /**
     * Drag distance not yet turned into a row change, and 0 at rest. Mid-list it stays within
     * about half a row of zero, but at either end of the list it keeps growing with the drag.
     */
    private float offset;
    private float lastY;
    /**
     * curIndex at ACTION_DOWN, reported as oldIndex in onScrollFinished so the listener sees the
     * change over the whole gesture.
     */
    private int downIndex;
    private float rowHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnScrollChangedListener onScrollChangedListener;

    public interface OnScrollChangedListener {
        /** 选中项从 oldIndex 变为 curIndex */
        void onScrollChanged(int curIndex, int oldIndex);

        /** 滚动停止; auto 为 true 表示由代码设置 */
        void onScrollFinished(int curIndex, int oldIndex, boolean auto);
    }

    public MyPickerView(Context context) {
        this(context, null);
    }

    public MyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /** 换数据; 原选中下标超出新列表时回到 0 */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // With an empty list, 0 >= 0 also resets curIndex to 0; onDraw skips indices that are out
        // of range.
        if (curIndex >= data.size()) {
            curIndex = 0;
        }
        offset = 0;
        invalidate();
    }

    public List<String> getData() {
        return data;
    }

    public int getCurIndex() {
        return curIndex;
    }

    /** 直接选中某项, 不回调; 超出范围的下标不处理 */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        curIndex = index;
        offset = 0;
        invalidate();
    }

    /** 滚到某项, 与手动滚动一样回调 */
    public void setCurrentItem(int index) {
        // An unchanged index returns early, so no callbacks fire.
        if (index < 0 || index >= data.size() || index == curIndex) {
            return;
        }
        int old = curIndex;
        setSelectedIndex(index);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(index, old);
            onScrollChangedListener.onScrollFinished(index, old, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall; e.g. at density 2 a 40dp row is 80px, giving a height of 400px.
        int height = (int) (rowHeight * (SIDE_ROWS * 2 + 1));
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downIndex = curIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 越过半行即换到相邻一项
                while (offset > rowHeight / 2 && curIndex > 0) {
                    offset -= rowHeight;
                    moveTo(curIndex - 1);
                }
                // The upward drag mirrors this, moving to the next item until the last one.
                while (offset < -rowHeight / 2 && curIndex < data.size() - 1) {
                    offset += rowHeight;
                    moveTo(curIndex + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing offset snaps the selected row back to the centre.
                offset = 0;
                invalidate();
                if (onScrollChangedListener != null) {
                    // This fires on every release, even when curIndex still equals downIndex.
                    onScrollChangedListener.onScrollFinished(curIndex, downIndex, false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(int index) {
        int old = curIndex;
        curIndex = index;
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(curIndex, old);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f + offset;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // The loop runs from -3 to 3, one row beyond SIDE_ROWS, so a row being dragged in at an
        // edge is already drawn.
        for (int i = -SIDE_ROWS - 1; i <= SIDE_ROWS + 1; i++) {
            int index = curIndex + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            // Scale is 1 at the centre and 0 at three rows away. For example, i = 1 with offset 0
            // gives 1 - 80/240 ≈ 0.67, so the text is drawn at 0.9 of full size with alpha about
            // 196.
            float scale = 1f - Math.min(1f, Math.abs(i * rowHeight + offset) / (rowHeight * (SIDE_ROWS + 1)));
            paint.setTextSize(textSize * (0.7f + 0.3f * scale));
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent + descent centres the glyphs
            // vertically on the row's line.
            float baseline = centerY + i * rowHeight - (fm.ascent + fm.descent) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, baseline, paint);
        }
    }
}
