/*
 * Wraps draggable content and reports every move, and the end of every gesture, to one listener
 * without taking any event from the children. The listener gets positions in this view's
 * coordinates and decides by itself whether a drag is under way.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 拖动设备的容器: 触摸事件照常分发给子视图, 同时把手指的位置(本视图坐标)和抬起通知给监听器。
 * Whether a drag is running is up to the listener (MoveDevViewModel checks its long-press flag).
 */
public class CustomDragDev extends FrameLayout {

    private DragListener listner;

    public CustomDragDev(Context context) {
        super(context);
    }

    public CustomDragDev(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDragDev(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListner(DragListener listner) {
        this.listner = listner;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and their result is returned unchanged, so listening never
        // alters which view consumes the touch.
        boolean result = super.dispatchTouchEvent(ev);
        if (listner != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Coordinates are truncated to whole pixels.
                    listner.onMove((int) ev.getX(), (int) ev.getY());
                    break;
                case MotionEvent.ACTION_UP:
                // A cancelled gesture counts as a release, so the listener always sees an end.
                case MotionEvent.ACTION_CANCEL:
                    listner.onRelease();
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    public interface DragListener {
        // 手指抬起
        void onRelease();

        // 手指移动, 本视图坐标
        void onMove(int x, int y);
    }
}
