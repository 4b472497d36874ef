/*
 * A RelativeLayout that reports raw touch activity to an optional TouchListener before normal
 * dispatch. Presses and releases both trigger up(), and moves report the pointer position. The
 * listener runs first, and super.dispatchTouchEvent still decides the return value, so children
 * receive their events as usual.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelative extends RelativeLayout {
    private TouchListener listener;
    private boolean editable;


    public CustomRelative(Context context) {
        super(context);
    }

    public CustomRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Cancel and every other action fall through to default and notify nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.up();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    // Coordinates are relative to this layout and truncated toward zero, so 12.7
                    // becomes 12.
                    listener.onMove((int) ev.getX(), (int) ev.getY());
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setListner(TouchListener listener) {
        this.listener = listener;
    }

    public void setEdite(boolean editable) {
        this.editable = editable;
    }

    public interface TouchListener {
        void onMove(int x, int y);

        void up();
    }
}
