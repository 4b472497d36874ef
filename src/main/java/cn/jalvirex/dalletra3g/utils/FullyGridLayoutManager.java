package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid layout manager that lays out all of its items when its RecyclerView wraps its content
 * (e.g. a grid inside a scrolling page), and whose vertical scrolling can be switched off, e.g.
 * while an item is being dragged.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
