/*
 * Adds item click, long-press and load-more callbacks to a RecyclerView. dispatchTouchEvent
 * forwards every event to ItemTouchListener.onMove and, unless editable is set, tracks each
 * gesture's down point, movement and timing. A quick tap without movement becomes onItemClick, and
 * a posted Runnable turns a still press of 250 ms into onItemLonclick, after which the rest of the
 * gesture is swallowed. isScrolling is set from outside and cleared by a timer, while scrollActive
 * follows the view's own scroll state. Stopping at the last item calls onLoadMore.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollHelper;

/**
 * 带点击、长按和加载更多回调的 RecyclerView
 */
public class CustomRecyclerView extends RecyclerView implements ScrollHelper.ScrollableView {

    /**
     * When true, dispatchTouchEvent skips click and long-press detection and passes every event
     * straight on.
     */
    private boolean editable;
    private ItemTouchListener itemTouchListener;
    // 滑动期间的
    private boolean isScrolling;

    private Runnable scrollEndRunnable;
    private Runnable longPressRunnable;
    /**
     * Set when a long press fires; from then until the next ACTION_DOWN, every event is consumed
     * without reaching super.
     */
    private boolean longPressTriggered;
    private boolean touchEnded;
    private boolean moved;
    /**
     * Incremented on each ACTION_DOWN and decremented on each long-press run; only the run that
     * brings it to 0 may fire. Example: two downs within 250 ms raise it to 2, so only the second
     * run can fire.
     */
    private int pendingPressCount;
    /**
     * Down point in view coordinates; both click and long press look up the child under this
     * point, not under the current finger position.
     */
    private int downX;
    private int downY;
    private static final int TOUCH_SLOP = 20;
    private boolean scrollActive = false;
    private long downTime = 0;
    private CustomRecyclerView.LoadMoreListener loadMoreListener;

    public CustomRecyclerView(Context context) {
        super(context);
        setupListeners();
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupListeners();
    }


    @Override
    public View getScrollableView() {
        return this;
    }

    public void setEdite(boolean isTrue) {
        this.editable = isTrue;
    }

    public void setupListeners() {
        // State 0 is SCROLL_STATE_IDLE, so scrollActive is true while the list is dragging or
        // settling.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    scrollActive = false;
                } else {
                    scrollActive = true;

                }
            }
        });
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                // 如果之前发送的长按事件，且没有被消费（或者消费后又释放掉），且没有发生过滑动，现在已经成功达成长按，则通知
                --pendingPressCount;
                View view = findChildViewUnder(downX, downY);
                // Fires only if the finger is still down, has not moved more than 20 px from the
                // down point, no external scroll is flagged, and this is the latest press.
                if (!isScrolling && pendingPressCount <= 0 && !touchEnded && !moved) {
                    if (view != null) {
                        int position = getChildAdapterPosition(view);
                        if (itemTouchListener != null && position >= 0) {
                            longPressTriggered = true;
                            itemTouchListener.onItemLonclick(view, position);
                        }
                    }
                }
            }
        };
        // 初始化滚动结束任务
        scrollEndRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.debug("isScroll--" + isScrolling, new Object[0]);
                isScrolling = false;
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {

        final int x = (int) e.getX();
        final int y = (int) e.getY();
        //全局触摸事件
        if (itemTouchListener != null) {
            // Every event, editable or not, reaches onMove first, always with position 0.
            itemTouchListener.onMove(e, 0);
        }
        boolean result = false;
        if (!editable) {
            // getAction is not masked, so secondary-pointer down and up events fall to default and
            // do not count as presses.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 如果触得太猛，还没有释放之前的触摸就又一次按下，停用之前的触摸事件
                    //否则会在释放时发生重复释放的现象，因为两次按下事件将会发送两次长按消息
                    downX = x;
                    downY = y;
                    ++pendingPressCount;
                    longPressTriggered = false;
                    touchEnded = false;
                    moved = false;
                    downTime = System.currentTimeMillis();
                    // 延迟发送长按通知
                    postDelayed(longPressRunnable, 250);
                    break;
                case MotionEvent.ACTION_UP:
                    // A click needs the finger up within 200 ms of down. Example: an up at 150 ms
                    // is a click; an up at 220 ms is neither a click nor a long press, because
                    // touchEnded is already set when the 250 ms Runnable runs.
                    if (System.currentTimeMillis() - downTime < 200) {
                        if (!moved) {
                            if (itemTouchListener != null) {
                                View v = findChildViewUnder(downX, downY);
                                RelativeLayout child = null;
                                // Only RelativeLayout item roots with at least one child can be
                                // clicked, and an item whose first child has the id img_home_flag
                                // is skipped.
                                if (v instanceof RelativeLayout) {
                                    child = (RelativeLayout) v;
                                }
                                if (child != null) {
                                    int position = getChildAdapterPosition(v);
                                    if (position >= 0) {
                                        if (0 < child.getChildCount()) {
                                            if (child.getChildAt(0).getId() != R.id.img_home_flag) {
                                                itemTouchListener.onItemClick(child, position);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                    if (itemTouchListener != null) {
                        // release is sent on every up while not editable, whether or not a click
                        // or long press happened.
                        itemTouchListener.release();
                    }
                    touchEnded = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    touchEnded = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(downX - x) > 20 || Math.abs(downY - y) > 20) {
                        moved = true;
                    }
                    break;
                default:
                    break;
            }
            if (longPressTriggered) {
                // 若已被处理长按，则此次触摸不再往下传递事件
                result = true;
            } else {
                result = super.dispatchTouchEvent(e);
            }
        } else {
            result = super.dispatchTouchEvent(e);
        }
        return result;
    }

    public void setListner(ItemTouchListener listner) {
        this.itemTouchListener = listner;
    }

    public interface ItemTouchListener {
        // 长按
        void onItemLonclick(View view, int position);
        //点击
        void onItemClick(View view, int position);
        //滑动
        void onMove(MotionEvent event, int position);
        //释放
        void release();
        //跳动到二级
        void toSecond();

        void onHorizontal(int direct);

    }


    // 这个标志用于标示当前滚动状态
    public void setIsScrool(boolean isScrol) {
        // Each call restarts a 200 ms timer that clears isScrolling, so the flag stays true only
        // while calls keep arriving less than 200 ms apart; passing false clears it at once.
        this.isScrolling = isScrol;
        removeCallbacks(scrollEndRunnable);
        postDelayed(scrollEndRunnable, 200);
    }

    /**
     * Returns the RecyclerView's own scroll state, not the isScrolling flag set through
     * setIsScrool.
     */
    public boolean getIsScrol() {
        return scrollActive;
    }


    public View findViewAt(int x, int y) {
        return findChildViewUnder((float) x, (float) y);
    }

    public int findPositionAt(int x, int y) {
        View view = findChildViewUnder((float) x, (float) y);

        if (view != null) {
            return getChildAdapterPosition(view);
        }
        return -1;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Needs a LinearLayoutManager or a subclass of it; any other manager fails the cast, and a
        // null manager fails at the method call.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager manager = getLayoutManager();
            int loadposition = 0;
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                loadposition = gridLayoutManager.findLastVisibleItemPosition();
            } else {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                loadposition = linearLayoutManager.findLastVisibleItemPosition();
            }
            Logger.debug("layot__" + manager.getChildCount() + "___" + loadposition + "__" + manager.getItemCount(), new Object[0]);
            // Example: with 20 items and item 19 last visible, onLoadMore fires. It fires again on
            // every return to idle while the end stays visible, so the listener can be called
            // before new items arrive.
            if (manager.getChildCount() > 0 && loadposition >= manager.getItemCount() - 1) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }

            }
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadListner(CustomRecyclerView.LoadMoreListener listner) {
        this.loadMoreListener = listner;
    }
}
