/*
 * Shows adapter views in one scrolling row and keeps views only for the visible range. Each
 * onLayout pass takes the offset from the Scroller or from drags and clamps it to 0..maxScrollX.
 * It then drops children that left the screen into a recycle queue, adds adapter views at either
 * edge, and positions every child from leftOffset. Gestures and smoothScrollTo only change scrollX
 * or the Scroller and request a layout. An adapter change sets a flag so the next layout rebuilds
 * the children at the old offset.
 */
package cn.jalvirex.dalletra3g.widget.rgb.pop;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {

    public boolean enabled = true;
    private boolean isEdit;
    protected ListAdapter adapter;
    /**
     * Adapter position just before the leftmost child, so child i shows position firstIndex + 1 +
     * i; -1 means the first item is in view.
     */
    private int firstIndex = -1;
    /**
     * Adapter position of the next view to append on the right.
     */
    private int nextIndex = 0;
    /**
     * Stays MAX_VALUE until the last item has been added, so scrolling forward is unbounded until
     * then.
     */
    private int maxScrollX = Integer.MAX_VALUE;
    /**
     * Child index from which the next layout bounces children in; MAX_VALUE turns the animation
     * off.
     */
    private int animateStartIndex = Integer.MAX_VALUE;
    /**
     * X of the leftmost child before the fixed 7dp inset; it goes negative as content scrolls
     * left.
     */
    private int leftOffset = 0;
    /**
     * Views dropped at the edges, handed back to the adapter as convertView.
     */
    private Queue<View> recycler = new LinkedList<>();
    private AdapterView.OnItemSelectedListener itemSelectedListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private boolean dataChanged = false;
    private OnScrollListener scrollListener;

    protected Scroller scroller;
    private GestureDetector gestureDetector;

    /**
     * Offset applied by the last layout; scrollX is where the next layout moves to, and their
     * difference is how far children shift.
     */
    protected int previousScrollX;
    protected int scrollX;


    public HorizontalListView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Also replaces the Scroller and GestureDetector, so a running fling or smooth scroll is
     * dropped each time this runs.
     */
    private synchronized void initView() {
        firstIndex = -1;
        nextIndex = 0;
        leftOffset = 0;
        previousScrollX = 0;
        scrollX = 0;
        maxScrollX = Integer.MAX_VALUE;
        this.scroller = new Scroller(getContext());
        this.gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listenerItem) {
        itemClickListener = listenerItem;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listenerLong) {
        itemLongClickListener = listenerLong;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * The old adapter is unregistered so its changes stop relaying out this view; a null adapter
     * throws NullPointerException at registerDataSetObserver.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataObserver);
        clear();
    }

    /**
     * onChanged only sets a flag for the next onLayout, which keeps the old offset, while
     * onInvalidated resets to the start at once.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            synchronized (HorizontalListView.this) {
                dataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            clear();
            invalidate();
            requestLayout();
        }

    };

    private synchronized void clear() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * viewPos -1 appends and 0 prepends. AT_MOST caps each child at this view's size, and a child
     * without params gets FILL_PARENT both ways.
     */
    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        }

        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));

    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // In edit mode nothing scrolls, fills or refreshes, and a pending data change waits until
        // edit mode ends and a layout runs.
        if(isEdit){
            return;
        }
        if (adapter == null) {
            Logger.log("CHILD_NULL");
            return;
        }
        // Example with old offset 300 and width 1000: previousScrollX resets to 0 while scrollX
        // stays 300, so dx is -300. fillRight then adds items until their right edge passes 1300,
        // and layoutChildren shifts them 300 left.
        if (dataChanged) {
            Logger.log("CHILD_DATA_CHANGED");
            final int oldOffset = previousScrollX;
            initView();
            removeAllViewsInLayout();
            scrollX = oldOffset;
            dataChanged = false;
        }

        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
        }
        // Clamping and stopping the Scroller at both ends keeps flings and drags within the
        // content.
        if (scrollX <= 0) {
            scrollX = 0;
            scroller.forceFinished(true);
        }
        if (scrollX >= maxScrollX) {
            scrollX = maxScrollX;
            scroller.forceFinished(true);
        }
        // Negative when moving forward: previous 100 and current 160 give -60, so every child
        // shifts 60 pixels left.
        final int dx = previousScrollX - scrollX;

        // Removal runs first so views dropped at one edge can be reused at the other in the same
        // pass.
        removeOffscreenViews(dx);
        fillViews(dx);
        layoutChildren(dx);

        previousScrollX = scrollX;

        // see if we are still scrolling
        if (!scroller.isFinished()) {
            post(new Runnable() {
                public void run() {
                    requestLayout();
                }
            });
        }
    }


    /**
     * Edges are child positions before this pass's shift; with no children both start at 0.
     */
    private void fillViews(int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillLeft(edge, dx);

    }

    private void fillRight(int rightEdge, int dx) {
        while ((rightEdge + dx) < getWidth() && nextIndex < adapter.getCount()) {
            View child = adapter.getView(nextIndex, recycler.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();

            if (nextIndex == adapter.getCount() - 1) {
                // Converts the last item's right edge to a content offset. previousScrollX 200,
                // edge 1500 and width 1000 give 700; content narrower than the view clamps to 0.
                maxScrollX = previousScrollX + rightEdge - getWidth();
            }

            if (maxScrollX < 0) {
                maxScrollX = 0;
            }
            nextIndex++;
        }
    }

    private void fillLeft(int leftEdge, int dx) {
        // Prepends earlier positions and moves leftOffset left by each width so the new first
        // child sits just before the old one.
        while ((leftEdge + dx) > 0 && firstIndex >= 0) {
            View child = adapter.getView(firstIndex, recycler.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            firstIndex--;
            leftOffset -= child.getMeasuredWidth();
        }
    }

    private void removeOffscreenViews(int dx) {
        View child = getChildAt(0);
        // A child whose right edge would be at or left of 0 is dropped, and leftOffset grows by
        // its width so the rest keep their place.
        while (child != null && child.getRight() + dx <= 0) {
            leftOffset += child.getMeasuredWidth();
            recycler.offer(child);
            removeViewInLayout(child);
            firstIndex += 1;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // A child whose left edge would reach the right border is dropped, and nextIndex steps
        // back so it is added again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycler.offer(child);
            removeViewInLayout(child);
            nextIndex -= 1;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void layoutChildren(int dx) {
        int childCount = getChildCount();
        if (childCount > 0) {
            // Children start at leftOffset plus a 7dp inset and are centred vertically. Each next
            // child begins at the previous left plus width and right padding, so width 120 and
            // padding 10 move it 130.
            leftOffset += dx;
            int left = leftOffset + DensityUtils.dpToPx(getContext(), 7.0f);
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                final int childWidth = child.getMeasuredWidth();
                // Every child goes INVISIBLE first and becomes visible at once or when its bounce
                // reports success; the exception callback leaves it invisible.
                child.setVisibility(View.INVISIBLE);
                child.layout(left, (getMeasuredHeight() - child.getMeasuredHeight()) / 2,
                        left + childWidth, (getMeasuredHeight() - child.getMeasuredHeight()) / 2 + child.getMeasuredHeight());
                if (i >= animateStartIndex) {
                    AnimationHelper.animateBounce(child, left + childWidth, 1.0f, new ResultCallback<Integer>() {
                        @Override
                        public void receiveDataSuccess(Integer integer) {
                            super.receiveDataSuccess(integer);
                            child.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void exception(Throwable e) {

                        }
                    });
                } else {
                    child.setVisibility(View.VISIBLE);
                }
                left += child.getPaddingRight() + childWidth;
            }
            // Reset so the bounce applies only to the one layout after setmCurentIndex.
            animateStartIndex = Integer.MAX_VALUE;
        }
    }

    /**
     * 设置那些子view开始出现渐显动画
     *
     * @param index
     */
    public void setmCurentIndex(int index) {
        animateStartIndex = index;
    }

    public void setIsEdite(boolean isEdite) {
        this.isEdit = isEdite;
    }

    /**
     * 隐藏一个child
     *
     * @param position 需要隐藏的childView在父容器位置
     */
    public void hideChild(int position) {

        // position is a child index. Outside edit mode, the layout requested here runs
        // layoutChildren, which sets every child back to INVISIBLE or VISIBLE, so GONE does not
        // outlast that layout.
        if (getChildAt(position) != null) {
            getChildAt(position).setVisibility(GONE);
            getChildAt(position).requestLayout();
            invalidate();
            requestLayout();
            Logger.log("POSITION__"+position);
        }
    }

    /**
     * 显示一个child
     *
     * @param position 需要显示的childView在父容器位置,必须确保hide的时候有传同样的值
     */
    public void showChild(int position) {
        // Requests no layout; the index must still refer to the same child after any scrolling.
        if (getChildAt(position) != null) {
            getChildAt(position).setVisibility(VISIBLE);
        }
    }

    /**
     * Smoothly scrolls to the given horizontal scroll offset.
     *
     * @param position The scroll offset to move to
     */
    public synchronized void smoothScrollTo(int position) {
        // dx is measured from the current target offset; the end point is clamped later by
        // onLayout, not here.
        final int dx = position - scrollX;
        scroller.startScroll(scrollX, 0, dx, 0);
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, but the detector still sees every event, so scrolling
        // works over clickable children.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    protected boolean onFlingScroll(MotionEvent e1, MotionEvent e2, float velocityX,
                                    float velocityY) {
        synchronized (HorizontalListView.this) {
            // Velocity is negated because a leftward swipe has negative velocity but must raise
            // the offset.
            scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
        }
        requestLayout();
        return true;
    }

    protected boolean onDownTouch(MotionEvent e) {
        scroller.forceFinished(true);
        return true;
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return HorizontalListView.this.onDownTouch(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return HorizontalListView.this.onFlingScroll(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HorizontalListView.this) {
                // distanceX is positive when the finger moves left, which scrolls forward;
                // onLayout clamps the result.
                scrollX += (int) distanceX;
            }
            Logger.log("onscroll" + scrollX);
            if (scrollListener != null) {
                scrollListener.onScrolled();
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // For firstIndex 4, a tap on the third child (i = 2) reports position 7 to both
            // listeners.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isTouchInsideView(e, child)) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(HorizontalListView.this, child, firstIndex + 1 + i, adapter.getItemId(firstIndex + 1 + i));
                    }
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(HorizontalListView.this, child, firstIndex + 1 + i, adapter.getItemId(firstIndex + 1 + i));
                    }
                    break;
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            int childCount = getChildCount();
            for (int j = 0; j < childCount; j++) {

                View childView = getChildAt(j);

                if (isTouchInsideView(e, childView)) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(HorizontalListView.this, childView, firstIndex + 1 + j, adapter.getItemId(j + (firstIndex + 1)));
                    }
                    break;
                }
            }
        }

        // Compares raw screen coordinates with the child's on-screen bounds, so this view's own
        // position does not matter.
        private boolean isTouchInsideView(MotionEvent e, View view) {
            Rect viewRect = new Rect();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int right = left + view.getWidth();
            int top = location[1];
            int bottom = top + view.getHeight();
            viewRect.set(left, top, right, bottom);
            return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
        }
    };

    public void setOnScroListner(OnScrollListener listner) {
        this.scrollListener = listner;
    }

    /**
     * Called for each drag step from onScroll; flings and smoothScrollTo do not call it.
     */
    public interface OnScrollListener {
        void onScrolled();
    }
}
