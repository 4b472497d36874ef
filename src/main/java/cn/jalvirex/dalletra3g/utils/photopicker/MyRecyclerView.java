/*
 * Tells a listener the range of visible adapter positions, once when the listener is set and again
 * after each scroll. The range comes from the layout manager's first and last visible positions
 * when it is a LinearLayoutManager, grids included, and is -1, -1 for any other manager.
 */
package cn.jalvirex.dalletra3g.utils.photopicker;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that tells a listener which positions are on screen: once when the listener is set
 * (-1, -1 before the first layout) and again after each scroll.
 */
public class MyRecyclerView extends RecyclerView {

    public interface OnVisibleListener {
        void onVisibel(int first, int last);
    }

    private OnVisibleListener listener;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(OnVisibleListener listener) {
        this.listener = listener;
        // Reporting at once gives the listener a first range without waiting for a scroll.
        reportVisible();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        reportVisible();
    }

    private void reportVisible() {
        if (listener == null) {
            return;
        }
        int first = -1;
        int last = -1;
        // instanceof is false for a null layout manager, so that case also reports -1, -1.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            first = manager.findFirstVisibleItemPosition();
            last = manager.findLastVisibleItemPosition();
        }
        listener.onVisibel(first, last);
    }
}
