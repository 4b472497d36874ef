/*
 * Gives a view pressed and released looks by swapping its background resource on touch events.
 */
package cn.jalvirex.dalletra3g.utils;

import android.view.MotionEvent;
import android.view.View;

public class TouchFeedback {

    private TouchFeedback() {}

    /**
     * 设置按钮的touch产生的背景效果
     *
     * @param releaseBackground 弹起的背景
     * @param pressBackground 按下的背景
     */
    public static void setTouchBackground(View view, final int releaseBackground, final int pressBackground) {
        // Replaces any touch listener already on the view. Down and move show the pressed
        // drawable, while up and cancel restore the released one.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundResource(pressBackground);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundResource(releaseBackground);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setBackgroundResource(pressBackground);
                        break;
                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so the view's own click and press
                // handling still runs.
                return false;
            }
        });
    }

}
