package cn.jalvirex.dalletra3g.utils.scrollHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical layout whose first child is a header that scrolls away before the content below it
 * scrolls. Dragging up first collapses the header; dragging down first scrolls the inner view (the
 * one ScrollHelper points at) back to its top, then opens the header. Listeners hear the scroll
 * position (0 to the header height) and the drags.
 */
public class ScrollableLayout extends LinearLayout {

    public interface ScrollListener {
        /** currentY from 0 (header open) to maxY (header collapsed). */
        void onScroll(int currentY, int maxY);
    }

    public interface ScrollChangeListener {
        /** A drag moved the layout to y of the header height. */
        void onMove(int y, int height);

        /** The finger was lifted. */
        void onRelease();

        /** The header became fully collapsed (true) or opened again (false). */
        void isSticy(boolean isSticky);
    }

    private final ScrollHelper helper = new ScrollHelper();
    private final Scroller scroller;
    private final int mTouchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private ScrollListener scrollListener;
    private ScrollChangeListener scrollChangeListener;
    private boolean scrollLocked;
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean sticky;
    private boolean verticalChecked;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollHelper getHelper() {
        return helper;
    }

    public int getmTouchSlop() {
        return mTouchSlop;
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnScrolistner(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    /** While locked, drags go to the children unchanged. */
    public void setScrollLocked(boolean locked) {
        this.scrollLocked = locked;
    }

    private boolean isCollapsed() {
        return getScrollY() >= maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = header.getMeasuredHeight();
        }
        // The content gets the full height, so it fills the layout once the header is gone.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        int target = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, target);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t, maxY);
        }
        if (scrollChangeListener != null && sticky != isCollapsed()) {
            sticky = isCollapsed();
            scrollChangeListener.isSticy(sticky);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getScrollY() > 0 || !helper.isTop();
        }
        return !isCollapsed() || super.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            // Locked (e.g. during a long press): the children get the drag, the listener hears where
            // the finger is on the screen.
            if (scrollChangeListener != null) {
                if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    scrollChangeListener.onMove((int) ev.getRawY(), getHeight());
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    scrollChangeListener.onRelease();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                lastY = y;
                dragging = false;
                verticalChecked = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = lastY - y;
                lastY = y;
                if (!verticalChecked) {
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(y - downY);
                    if (dx > mTouchSlop || dy > mTouchSlop) {
                        verticalChecked = true;
                        dragging = dy > dx;
                    }
                }
                if (dragging) {
                    boolean up = deltaY > 0;
                    // Up: collapse the header first. Down: only once the inner view is at its top.
                    if ((up && !isCollapsed()) || (!up && getScrollY() > 0 && helper.isTop())) {
                        scrollBy(0, (int) (deltaY + 0.5f));
                        if (scrollChangeListener != null) {
                            scrollChangeListener.onMove(getScrollY(), maxY);
                        }
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    float velocityY = -velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minimumVelocity
                            && ((velocityY > 0 && !isCollapsed()) || (velocityY < 0 && getScrollY() > 0 && helper.isTop()))) {
                        scroller.fling(0, getScrollY(), 0, (int) velocityY, 0, 0, 0, maxY);
                        postInvalidateOnAnimation();
                    }
                }
                if (scrollChangeListener != null) {
                    scrollChangeListener.onRelease();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
