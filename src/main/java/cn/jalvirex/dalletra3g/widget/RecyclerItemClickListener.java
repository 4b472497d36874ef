/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. Each event that
 * reaches onInterceptTouchEvent over a child is fed to a GestureDetector. When the detector
 * reports a completed single tap, the child under the touch and its adapter position go to
 * onItemClick. A long press is reported from the detector's own callback through onItemLongClick.
 * The remaining gesture callbacks only log.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.dalletra.lettinsdk.log.Logger;

/**
 * recyclerview item click listener
 *
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * May be null; both the click path and the long-press path check it before calling.
     */
    private ItemClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                Logger.log("onSingleTapUp", new Object[0]);
                // Returning true makes gestureDetector.onTouchEvent return true on the up event of
                // a tap, which is the condition onInterceptTouchEvent needs to fire onItemClick.
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                Logger.log("onSingleTapUp", new Object[0]);
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Logger.log("onFling", new Object[0]);
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onShowPress(MotionEvent e) {
                Logger.log("onFling", new Object[0]);
                super.onShowPress(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The long press is raised by the detector without a matching touch callback here,
                // so the item is located again from the press coordinates.
                View v = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (v != null && RecyclerItemClickListener.this.listener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) if the
                    // view's adapter position is not known yet.
                    RecyclerItemClickListener.this.listener.onItemLongClick(v, recyclerView.getChildAdapterPosition(v));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // No event is claimed, so RecyclerView keeps handling the gesture itself. onTouchEvent
        // below only logs.
        boolean interceptEvent = false;
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        Logger.log("onInterceptTouchEvent", new Object[0]);
        // Because of the short-circuit, the detector sees an event only when a child lies under
        // the touch point and a listener is set.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
            interceptEvent = false;
        }

        return interceptEvent;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
        Logger.log("onTouchEvent", new Object[0]);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
        Logger.log("onRequestDisallowInterceptTouchEvent", new Object[0]);
    }

    /**
     * Receives item gestures with the touched item view and its adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onItemFling(View view, float x, float y);
    }

}
