/*
 * Lays the content child at full width with the menu children after it, past the right edge, and
 * opens the menu by scrolling the whole view right by up to menuWidth. scrollX 0 means closed and
 * menuWidth means fully open. onMeasure sums menuWidth from the visible children after the first.
 * The intercept step tells a horizontal drag from a tap, and onTouchEvent moves and snaps the
 * scroll.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that slides left to show a menu. The first child is the row's content and fills the
 * width; the other children (the menu, e.g. a delete button) sit to its right and come into view
 * as the row is dragged left. Letting go past half the menu width leaves it open, else it closes.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    private int menuWidth;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on each measure pass because it is summed from the measured widths of the visible
        // children after the first, so GONE children add nothing.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content child is forced to the row width; menu children may be at most that wide
            // and keep their own width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // menu children take the row's height
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // The row height is known only after the first loop, so each menu child is
                // measured again at the width it already took.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit end to end from x 0. With a 1080 px row and a 200 px menu, the menu
            // lies at 1080 to 1280 and is fully shown when scrollX is 200.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked. Past the slop, the parent is told not to
                // intercept, so a vertical list cannot take the gesture back.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the open row's content closes the menu instead of clicking
                if (!dragging && getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    close();
                    return true;
                }
                break;
        }
        // Returning true once dragging takes the rest of the gesture from the children and sends
        // it to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming the down keeps later events of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A leftward finger move raises the scroll. With lastX 300, x 280 and scrollX 50,
                // the result is 70, clamped to between 0 and menuWidth.
                int scroll = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Integer half: with menuWidth 200, scrollX 101 opens fully and scrollX 100
                // closes.
                if (getScrollX() > menuWidth / 2) {
                    scrollTo(menuWidth, 0);
                } else {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Closes the menu. */
    private void close() {
        scrollTo(0, 0);
    }
}
