/*
 * Turns the raw touch stream of a view into down, move, up, cancel, long-press, single-click and
 * double-click callbacks, all empty hooks for a subclass to override. onTouch records each event's
 * screen position and drives two delayed runnables on a Handler. A LongPressTask is posted at
 * every DOWN and withdrawn by movement, a quick release or a cancel. A ClickTask is posted at a
 * quick, stationary UP and reports a single or double click from the tap count. tapCount and
 * longPressed are shared between onTouch and both tasks, which run on the Handler's looper thread.
 */
package cn.jalvirex.dalletra3g.widget.lettinrgb;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * 触摸事件封装类，将活动手势进行监听，并将触摸事件分发出去。
 * 该类中的handler 用于单击、双击和长按的延时判定。
 */

public class EasyTouchListener implements View.OnTouchListener {

    /**
     * Screen coordinates of the last DOWN, the reference point for hasMoved.
     */
    private int downRawX;
    private int downRawY;
    /**
     * Refreshed from every event before the switch, so hasMoved measures the current event against
     * the DOWN point.
     */
    private int rawX;
    private int rawY;
    private long downTime;

    /**
     * The long-press runnable of the latest DOWN; removeCallbacks with this reference withdraws
     * only that posted instance.
     */
    private LongPressTask longPressTask;
    private ClickTask clickTask;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the listener.
     */
    private Handler handler = new Handler();

    //单击判定的延时以及长按的时长
    private static final long CLICK_DELAY_MS = 100;
    /**
     * Serves both as the long-press delay and as the longest press, measured from DOWN, that an UP
     * still treats as a click.
     */
    private static final long LONG_PRESS_MS = 500;

    //按下次数，用于区分单击和双击
    private int tapCount = 0;
    //是否已触发长按
    private boolean longPressed = false;

    //对于滑动，其坐标会远远大于点击的误差，因此容许指尖的一定误差，
    //默认为5个坐标点，如果超过这个估值，就判断为move.
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        rawX = (int) e.getRawX();
        rawY = (int) e.getRawY();
        // Actions other than MOVE, DOWN and UP, such as ACTION_CANCEL or a second finger's pointer
        // events, fall to the default branch.
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Once the long press has fired, later moves of the same gesture are not reported.
                if (hasMoved() && !longPressed) {
                    // With the count at zero, a ClickTask that still runs reports neither click.
                    tapCount = 0; //已移动，不用判断多击操作
                    handler.removeCallbacks(longPressTask);// 已移动，不再判定为长按
                    onMove(e);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                //down event：按下时开启判断，如果在指定时间内收到ACTION_UP,则认为是单击事件；
                //否则认为是长按事件。
                downRawX = (int) e.getRawX();
                downRawY = (int) e.getRawY();
                //记录按下时的坐标，用于移动判定.

                // 记录按下的时间
                downTime = Calendar.getInstance().getTimeInMillis();
                // A DOWN that comes before the pending ClickTask runs raises the count to 2. For
                // example, a tap, a release, a second tap within 100 ms of that release, and a
                // second release: the second ClickTask sees 2 and reports a double click.
                tapCount++;
                // 移除尚未执行的点击任务
                if (clickTask != null) handler.removeCallbacks(clickTask);

                longPressed = false;

                // MotionEvent.obtain copies the event so the task can read it after onTouch
                // returns, since the framework may reuse the original.
                longPressTask = new LongPressTask(MotionEvent.obtain(e));
                handler.postDelayed(longPressTask, LONG_PRESS_MS);

                // initialize..down event.
                onDown(e);
                break;
            }
            case MotionEvent.ACTION_UP: {
                //up event：1->单击事件； 2->移动事件；
                if (!hasMoved()) {
                    //如果时间判定的点击事件没超过long press 时间，
                    // 则判定为单击或者双击，移除long press的影响。
                    if (Calendar.getInstance().getTimeInMillis() - downTime <= LONG_PRESS_MS) {
                        // A stationary release within 500 ms of DOWN cancels the long press and
                        // defers the click decision by 100 ms, so a following DOWN can still make
                        // it a double click. A stationary release after that time reports neither
                        // a click nor onUp.
                        handler.removeCallbacks(longPressTask);
                        clickTask = new ClickTask(MotionEvent.obtain(e));
                        handler.postDelayed(clickTask, CLICK_DELAY_MS);
                    }
                } else {
                    // onUp is reported only for a release that moved and was not preceded by a
                    // long press.
                    if (!longPressed) onUp(e);
                }

                break;
            }
            default: {
                handler.removeCallbacks(longPressTask);
                onCancel(e);
                break;
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    //判断相对按下位置的位移是否超过5个像素点的误差；
    private boolean hasMoved() {
        // Each axis is checked separately and strictly: a 5 px shift is still a tap, a 6 px shift
        // is a move.
        return Math.abs(downRawX - rawX) > 5 || Math.abs(downRawY - rawY) > 5;
    }


    public EasyTouchListener() {
        super();
    }

    /**
     * 响应DOWN事件。
     *
     * @param event The motion event of DOWN
     */
    public void onDown(MotionEvent event) {
    }

    public void onMove(MotionEvent event) {

    }

    public void onUp(MotionEvent event) {
    }

    public void onLongPress(MotionEvent event) {
    }

    public void onSingleClick(MotionEvent event) {
    }

    public void onDoubleClick(MotionEvent event) {
    }

    public void onCancel(MotionEvent event) {
    }

    public void onMoveDelta(MotionEvent event, float deltaX, float deltaY) {
    }

    public class LongPressTask implements Runnable {
        MotionEvent event;

        public LongPressTask(MotionEvent event) {
            super();
            this.event = event;
        }

        @Override
        public void run() {
            // Setting longPressed suppresses onMove and onUp for the rest of the gesture; zeroing
            // tapCount discards the taps counted so far.
            longPressed = true;
            onLongPress(event);
            tapCount = 0;
        }
    }

    public class ClickTask implements Runnable {
        MotionEvent event;

        public ClickTask(MotionEvent event) {
            super();
            this.event = event;
        }

        @Override
        public void run() {
            // Three or more quick taps also report a double click; a count of 0 reports nothing.
            if (tapCount == 1) onSingleClick(event);
            if (tapCount >= 2) onDoubleClick(event);
            tapCount = 0; //重置按下次数
        }

    }
}
