/*
 * The adapter pads the list with OFFSET blank rows at each end, so list position p holds items[p -
 * OFFSET]. With the height fixed at five rows, the first visible position equals the index of the
 * item in the middle row. When scrolling stops, onScrollStateChanged snaps to a whole row and,
 * once aligned, takes the first visible position as the new selection. Text colours are refreshed
 * from row geometry on every scroll, and dispatchDraw adds the LineConfig lines around the middle
 * row.
 */
package cn.jalvirex.dalletra3g.widget.whileView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 滚轮选择列表: 中间一行为选中项, 上下各留空白行, 使首尾项也能滚到中间。
 * 滚动停止后对齐到最近的一行并回调 OnWheelChangeListener。
 */
public class WheelListView extends ListView implements AbsListView.OnScrollListener {
    // 可见行数(奇数), 选中行在正中
    private static final int VISIBLE_COUNT = 5;
    /**
     * With five rows, two blank rows sit above and two below, so the first and last items can
     * reach the middle.
     */
    private static final int OFFSET = VISIBLE_COUNT / 2;

    private String[] items = new String[0];
    private int selectedIndex;
    private int itemHeight;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private LineConfig lineConfig;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint();
    private OnWheelChangeListener onWheelChangeListener;
    private final WheelAdapter adapter = new WheelAdapter();

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = DimenUtils.dipToPx(context, 40);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setSelector(android.R.color.transparent);
        setOnScrollListener(this);
        setAdapter(adapter);
    }

    /**
     * 设置数据并选中 index (越界时取最近的一端)
     */
    public void setItems(String[] items, int index) {
        // Null becomes an empty array, so the length checks in the other methods cover it.
        this.items = items == null ? new String[0] : items;
        adapter.notifyDataSetChanged();
        setSelectedIndex(index);
    }

    public void setSelectedIndex(int index) {
        if (items.length == 0) {
            return;
        }
        // Out-of-range values are clamped, e.g. 7 with five items selects 4 and -1 selects 0.
        index = Math.max(0, Math.min(index, items.length - 1));
        selectedIndex = index;
        // 第一可见行为 index, 正中一行即第 index 项
        setSelection(index);
        refreshTextColors();
        // isUserChange is false here, so setItems and code-driven selection reach the listener
        // marked as not from the user.
        notifySelected(false);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        refreshTextColors();
    }

    public void setLineConfig(LineConfig config) {
        this.lineConfig = config;
        invalidate();
    }

    /**
     * 设置后立即回调一次当前选中项, 使调用方记录的下标与显示一致
     */
    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
        if (items.length > 0) {
            notifySelected(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height is ignored: the list is always five rows tall, e.g. 40dp rows at
        // density 3 are 120px, giving 600px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE_COUNT, MeasureSpec.EXACTLY));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Snapping waits for the idle state, so it does not fight a drag or fling in progress.
        if (scrollState != SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        // 对齐到最近的一行; 已对齐时确认选中项
        View first = getChildAt(0);
        // The first child's top is 0 or negative once it is partly scrolled off. Less than half
        // hidden scrolls back by top; otherwise it scrolls forward to the next row, e.g. rows of
        // 120: top -40 scrolls by -40, top -80 scrolls by 40.
        int top = first.getTop();
        if (top != 0) {
            if (-top < itemHeight / 2) {
                smoothScrollBy(top, 100);
            } else {
                smoothScrollBy(itemHeight + top, 100);
            }
            // The selection is read only on an idle call that finds the rows aligned, not while
            // the snap scroll is still to come.
            return;
        }
        if (items.length == 0) {
            return;
        }
        int index = Math.max(0, Math.min(getFirstVisiblePosition(), items.length - 1));
        // The listener hears only real changes, marked as from the user.
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshTextColors();
            notifySelected(true);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recolouring on every scroll step moves the highlight to whichever row crosses the middle
        // while dragging.
        refreshTextColors();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lineConfig == null || items.length == 0) {
            return;
        }
        // 线宽 = 最宽文字 + extraWidth, 水平居中
        float textWidth = 0;
        for (String item : items) {
            if (item != null) {
                textWidth = Math.max(textWidth, textPaint.measureText(item));
            }
        }
        float lineWidth = Math.min(getWidth(), textWidth + lineConfig.getExtraWidth());
        float left = (getWidth() - lineWidth) / 2f;
        linePaint.setColor(lineConfig.getColor());
        linePaint.setStrokeWidth(lineConfig.getThickness());
        linePaint.setStrokeCap(lineConfig.isRounded() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        // The lines frame the middle row, pushed out by spacing, e.g. rows of 120 with spacing 4
        // put them at 236 and 364.
        float topLine = itemHeight * OFFSET - lineConfig.getSpacing();
        float bottomLine = itemHeight * (OFFSET + 1) + lineConfig.getSpacing();
        canvas.drawLine(left, topLine, left + lineWidth, topLine, linePaint);
        canvas.drawLine(left, bottomLine, left + lineWidth, bottomLine, linePaint);
    }

    private void refreshTextColors() {
        // 离中线最近的一行用选中颜色
        int center = itemHeight * OFFSET + itemHeight / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                // Top is inclusive and bottom exclusive, so a row boundary lying exactly on the
                // centre highlights only the lower row.
                boolean selected = child.getTop() <= center && child.getBottom() > center;
                ((TextView) child).setTextColor(selected ? selectedTextColor : textColor);
            }
        }
    }

    private void notifySelected(boolean isUserChange) {
        if (onWheelChangeListener != null) {
            // Indexes items directly; every caller checks first that items is not empty.
            onWheelChangeListener.onItemSelected(isUserChange, selectedIndex, items[selectedIndex]);
        }
    }

    private class WheelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.length + OFFSET * 2;
        }

        @Override
        public String getItem(int position) {
            int index = position - OFFSET;
            // Padding positions outside the item range show empty text.
            return index >= 0 && index < items.length ? items[index] : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views come only from this adapter, so the cast holds.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                textView.setGravity(Gravity.CENTER);
                // The text size is taken from textPaint, so the cells match the widths
                // dispatchDraw measures.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.getTextSize());
                textView.setSingleLine(true);
            }
            textView.setText(getItem(position));
            // The starting colour comes from the position; refreshTextColors later recolours from
            // where the rows actually lie.
            textView.setTextColor(position - OFFSET == selectedIndex ? selectedTextColor : textColor);
            return textView;
        }
    }

    public interface OnWheelChangeListener {
        void onItemSelected(boolean isUserChange, int selectedIndex, String item);
    }
}
