package cn.jalvirex.dalletra3g.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull to refresh: its last child is the content; whatever lies behind it (the earlier children,
 * e.g. a loading image and a tip text) shows when the content is pulled down. A pull starts only
 * when the content is at its top. Pulling past the refresh height and letting go starts a refresh;
 * the listener hears the pull state (normal, loose = release to refresh) and the refresh.
 */
public class UserSwipeRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int REFRESH_HEIGHT_DP = 64;
    private static final long ANIMATION_MS = 250;

    public interface RefreshListener {
        /** Pulled less than the refresh height. */
        void onNormal();

        /** Pulled past the refresh height: letting go refreshes. */
        void onLoose();

        /** A refresh starts. */
        void onRefresh();
    }

    private final int touchSlop;
    private final int refreshHeight;
    private RefreshListener listener;
    private boolean pullEnabled = true;
    private boolean refreshing;
    private boolean dragging;
    private boolean loose;
    private float downY;
    private float downX;
    private ValueAnimator animator;

    public UserSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public UserSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (REFRESH_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    /** Turns pulling on or off; a refresh under way is not affected. */
    public void setIsEnblePull(boolean enabled) {
        this.pullEnabled = enabled;
    }

    /** true holds the content at the refresh height; false lets it go back up. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        animateContentTo(refreshing ? refreshHeight : 0);
        if (!refreshing) {
            loose = false;
            if (listener != null) {
                listener.onNormal();
            }
        }
    }

    /** Pulls the content down and starts a refresh, as if the user had pulled. */
    public void autoRefresh() {
        refreshing = true;
        animateContentTo(refreshHeight);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private View getContent() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private void animateContentTo(float target) {
        final View content = getContent();
        if (content == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(content.getTranslationY(), target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                content.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (!pullEnabled || refreshing || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = Math.abs(ev.getX() - downX);
                if (dy > touchSlop && dy > dx && !content.canScrollVertically(-1)) {
                    dragging = true;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || !pullEnabled || (refreshing && !dragging)) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    float dx = Math.abs(ev.getX() - downX);
                    if (dy > touchSlop && dy > dx && !content.canScrollVertically(-1)) {
                        dragging = true;
                        downY = ev.getY();
                    }
                    return true;
                }
                float offset = Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                content.setTranslationY(offset);
                boolean nowLoose = offset >= refreshHeight;
                if (nowLoose != loose && listener != null) {
                    if (nowLoose) {
                        listener.onLoose();
                    } else {
                        listener.onNormal();
                    }
                }
                loose = nowLoose;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                if (loose && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    animateContentTo(refreshHeight);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    loose = false;
                    animateContentTo(0);
                    if (listener != null) {
                        listener.onNormal();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
