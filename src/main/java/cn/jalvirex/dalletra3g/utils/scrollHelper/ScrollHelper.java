package cn.jalvirex.dalletra3g.utils.scrollHelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Tells ScrollableLayout whether the inner scrollable view it sits over is at its top, so a
 * downward drag either scrolls that view or opens the header again.
 */
public class ScrollHelper {

    /** Something that hands out the view that scrolls inside a ScrollableLayout. */
    public interface ScrollableView {
        View getScrollableView();
    }

    private ScrollableView scrollableView;

    /** The view (or page) whose scroll position decides; it may change, e.g. with a tab. */
    public void setScrollableView(ScrollableView scrollableView) {
        this.scrollableView = scrollableView;
    }

    /** The page of a pager whose list scrolls now. */
    public void setCurrentScrollableContainer(ScrollableView container) {
        setScrollableView(container);
    }

    /** A plain view (e.g. a ScrollView) that scrolls inside the layout. */
    public void setScrollView(final View view) {
        setScrollableView(new ScrollableView() {
            @Override
            public View getScrollableView() {
                return view;
            }
        });
    }

    private View getScrollableView() {
        return scrollableView == null ? null : scrollableView.getScrollableView();
    }

    /** Hands a fling that the outer layout ended (velocity, distance left, time left) on to the inner view. */
    public void scroll(int velocityY, int distance, int duration) {
        View view = getScrollableView();
        if (view instanceof AbsListView) {
            ((AbsListView) view).smoothScrollBy(distance, duration);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        }
    }

    /** True when the inner view cannot scroll further up (or there is none). */
    public boolean isTop() {
        View view = getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView listView = (AbsListView) view;
            if (listView.getChildCount() == 0) {
                return true;
            }
            return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
        }
        if (view instanceof ScrollView) {
            return view.getScrollY() <= 0;
        }
        if (view instanceof RecyclerView) {
            return !view.canScrollVertically(-1);
        }
        return !view.canScrollVertically(-1);
    }
}
