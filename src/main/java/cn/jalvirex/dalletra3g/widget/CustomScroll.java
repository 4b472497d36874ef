/*
 * Lets a ScrollView take a gesture away from its children once the finger has moved more than 7 px
 * on either axis from where it went down. It also acts as its own scrollable view for
 * ScrollHelper, and it reports that it can scroll vertically in either direction.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollHelper;

/**
 * 监听滚动事件，判断事件拦截
 */
public class CustomScroll extends ScrollView implements ScrollHelper.ScrollableView {

    /**
     * These are static, so every instance shares them. Each holds the down coordinate minus the
     * current one; a down at 100 and a move to 92 gives 8.
     */
    private static int deltaX = 0;
    private static int deltaY = 0;

    private float downX;
    private float downY;

    /**
     * Latches true once the threshold is passed and stays set until the next down or up, so a
     * finger that drifts back near its start still keeps the gesture here.
     */
    private boolean moved;

    public CustomScroll(Context context) {
        super(context);
        init(context);
    }

    public CustomScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {

    }

    @Override
    public View getScrollableView() {
        return this;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = currentX;
                downY = currentY;
                Logger.log("down");
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = (int) (downX - currentX);
                deltaY = (int) (downY - currentY);

                // The comparison is strict: a 7 px drift leaves the children in charge, while 8 px
                // takes the gesture over.
                if(Math.abs(deltaX) > 7 || Math.abs(deltaY) > 7) {
                    moved = true;
                }

                if(moved) {
                    Logger.log("MOVE");
                    // Returning true sends a cancel to the children and routes the rest of the
                    // gesture to this view's own onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                Logger.log("up");
                moved = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

}
