/*
 * Passes its vertical scroll position to a single ScrollListener each time onScrollChanged reports
 * a change.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private ScrollListener listener;

    /**
     * Each message reads scrollY and, while it differs from the value the previous message saw,
     * posts another message 500 ms later. The listener hears the position on every message, so
     * polling stops one message after the position settles.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            int scrollY = getScrollY();
            if(lastScrollY != scrollY) {
                lastScrollY = scrollY;
                MyScrollView.this.scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 500);
            }

            if(listener != null) {
                listener.onScroll(scrollY);
            }

        }
    };

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    private int lastScrollY;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null) {
            listener.onScroll(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        ev.getAction();

        return super.onTouchEvent(ev);
    }

    public interface ScrollListener{
        void onScroll(int scrollY);
    }

}
