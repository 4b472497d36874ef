/*
 * Places one RoomView child per room at scaled coordinates inside a fixed 4000 px tall area and
 * scrolls that area vertically by finger drag. setRooms rebuilds the children through layoutRooms
 * and createRoomView, and onLayout puts them back at their stored rectangles when the group's
 * bounds change. onInterceptTouchEvent takes a gesture from the children once it passes the touch
 * slop, and onTouchEvent turns drags into scrollBy calls, which keep scrollY between 0 and
 * contentHeight. The scroll position at the end of each gesture goes into the static ScreenMetrics
 * offsets, and later touches add those offsets to their coordinates.
 */
package cn.jalvirex.dalletra3g.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.constant.ScreenMetrics;
import cn.jalvirex.dalletra3g.model.RoomMode;
import cn.jalvirex.dalletra3g.model.RoomViewMode;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomViewGroup extends ViewGroup {

    enum DIRECTION {
        UP,
        DOWN
    }

    private DIRECTION direction;

    private int contentWidth;
    private int contentHeight;

    private int screenWidth;
    private int screenHeight;

    /**
     * Holds the amount the last scrollBy actually moved after clamping, which is smaller than the
     * request at either end.
     */
    private int scrollDelta;

    private int unusedW = 0;
    private int unusedX = 0;

    private int maxScrollY = 1200;

    private RectF contentRect;

    /**
     * A drag step must exceed this many pixels before onTouchEvent scrolls.
     */
    private static final int MOVE_THRESHOLD = 5;
    private static final int DIRECTION_UP_FLAG = 0x00;
    private static final int DIRECTION_DOWN_FLAG = 0x01;

    private HashMap<Integer, RoomViewMode> roomViews = new HashMap<>();

    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private ScrollHelper scrollHelper;

    private float lastTouchX;
    private float lastTouchY;

    private int downRawX;
    private int downRawY;

    private int rawX;
    private int rawY;

    /**
     * These are static, so all instances share them. They hold the last drag step measured in
     * onTouchEvent.
     */
    private static int lastDeltaX = 0;
    private static int lastDeltaY = 0;

    /**
     * A value of 0 lets touches reach the children; 1 makes onInterceptTouchEvent claim the
     * gesture.
     */
    private int touchState = 0;
    private int touchSlop;

    private boolean scrolling = false;

    private Context context;

    private ArrayList<RoomMode> rooms;

    public CustomViewGroup(Context context) {
        super(context);
        init(context);
    }

    public CustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;

        scroller = new Scroller(context);
        scrollHelper = new ScrollHelper();

        screenWidth =  DensityUtils.getScreenWidth(context);
        screenHeight =  DensityUtils.getScreenHeight(context);

        // Fixes the content size at screen width by 4000 px. onMeasure reports this size, and
        // contentHeight is the upper bound of both scroll clamps.
        contentWidth = screenWidth;
        contentHeight = 4000;

        // The platform distance a touch may wander before it counts as a drag; only interception
        // uses it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private boolean isMoved() {
        return Math.abs(downRawX - rawX) > MOVE_THRESHOLD || Math.abs(downRawY - rawY) > MOVE_THRESHOLD;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Shifts the coordinates by the scroll offset saved at the end of the last gesture. The
        // shift is constant within one gesture, so the distances compared below are unaffected.
        float currentX = ev.getX() + ScreenMetrics.offsetX;
        float currentY = ev.getY() + ScreenMetrics.offsetY;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = currentX;
                lastTouchY = currentY;

                // A down that lands while the scroller is still running is claimed at once, so
                // onTouchEvent receives it and can stop the animation.
                if(scroller.isFinished()) {
                    touchState = 0;
                } else {
                    touchState = 1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) Math.abs(currentX - lastTouchX);
                int dy = (int) Math.abs(currentY - lastTouchY);
                // Once either axis passes the slop, the state stays 1 for the rest of the gesture;
                // only up or cancel resets it.
                if (dx > touchSlop || dy > touchSlop) {
                    touchState = 1;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = 0;
                break;
        }

        return touchState == 0 ? false : true;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = (int)event.getRawX();
        rawY = (int)event.getRawY();
        int pointerCount = event.getPointerCount();
        final int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        float offsetX =  x + ScreenMetrics.offsetX;
        float offsetY =  y + ScreenMetrics.offsetY;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int)event.getRawX();
                downRawY = (int)event.getRawY();
                // Stops any running scroller animation so the finger takes over from it.
                if(!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    scroller.abortAnimation();
                }
                lastTouchX = offsetX;
                lastTouchY = offsetY;
                break;
            case MotionEvent.ACTION_MOVE:
                // The step is positive when the finger moves up, which scrolls the content
                // forward. For example, lastTouchY 500 and offsetY 480 give 20.
                lastDeltaX = (int)(lastTouchX - offsetX);
                lastDeltaY = (int)(lastTouchY - offsetY);

                // lastTouch moves only when the delta is used, so a slow drag adds up: 20 events
                // of 4 px each move the finger 80 px and scroll 80, in steps of 8.
                if(Math.abs(lastDeltaY) > MOVE_THRESHOLD) {
                    lastTouchX = offsetX;
                    lastTouchY = offsetY;
                    scrollBy(0, lastDeltaY);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Saved as static offsets that the next gesture adds to its coordinates in both
                // touch methods.
                ScreenMetrics.offsetX = getScrollX();
                ScreenMetrics.offsetY = getScrollY();
                touchState = 0;
                break;
        }

        // Every event is consumed, so this view keeps receiving the rest of any gesture it
        // handles.
        return true;

    }

    @Override
    public void computeScroll() {

        // On an active scroller animation, the remaining distance and time are handed to
        // ScrollHelper, and the scroller is then stopped instead of scrolling this group here.
        if (scroller != null && scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // This is the remaining distance, final minus current; final 900 and current 600 give
            // 300.
            y = scroller.getFinalY() - y;
            // Remaining time of the animation, in milliseconds.
            int duration = diff(scroller.getDuration(), scroller.timePassed());
            int velocity = getVelocity(y, duration);
            scrollHelper.scroll(velocity, y, duration);
            scroller.forceFinished(true);
        }

    }

    private int diff(int duration, int timePassed) {
        return duration - timePassed;
    }

    @TargetApi(14)
    private int getVelocity(int distance, int duration) {
        if (scroller == null) {
            return 0;
        }
        // API 14 and later take the scroller's own current velocity; older releases divide the
        // remaining distance by the remaining time.
        if (Build.VERSION.SDK_INT >= 14) {
            return (int) scroller.getCurrVelocity();
        } else {
            return distance / duration;
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Turns the relative move into an absolute target, clamps it to 0..contentHeight, and
        // passes on only the clamped difference. At scrollY 3990, a request of 30 is cut to 10.
        int mScrollY = getScrollY();
        y = mScrollY + y;
        if (y >= contentHeight) {
            y = contentHeight;
        } else if (y <= 0) {
            y = 0;
        }
        scrollDelta = y - mScrollY;
        super.scrollBy(x, scrollDelta);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Applies the same clamp as scrollBy to an absolute target: -50 becomes 0 and 4500 becomes
        // 4000.
        if (y >= contentHeight) {
            y = contentHeight;
        } else if (y <= 0) {
            y = 0;
        }
        super.scrollTo(x, y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured with the parent's specs, but the group always reports the fixed
        // content size, whatever the specs say.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(contentWidth, contentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if(changed) {

            // Records this group's left, top, right and bottom in the ScreenMetrics fields
            // paddingX, marginX, paddingY and marginY, in that order.
            ScreenMetrics.paddingX = l;
            ScreenMetrics.marginX = t;
            ScreenMetrics.paddingY = r;
            ScreenMetrics.marginY = b;

            if(roomViews != null) {
                for (Map.Entry<Integer, RoomViewMode> entry : roomViews.entrySet()) {
                    RoomViewMode mode = entry.getValue();
                    RoomView view = mode.getViewData();
                    RectF rect = mode.getRoomRect();
                    view.layout((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
                    Logger.log("LAYOUT CHILD");
                }
            }

        }

    }

    public void setRooms(ArrayList<RoomMode> rooms) {
        // A null or empty list is ignored, and the rooms and views already shown stay in place.
        if (rooms != null && rooms.size() != 0) {
            this.rooms = rooms;
            layoutRooms();

            invalidate();
            postInvalidate();
        }
    }

    private void layoutRooms() {

        // Empties both the map and the children first, so calling setRooms again replaces the
        // rooms instead of adding to them.
        roomViews.clear();
        removeAllViews();

        for (RoomMode mode : rooms) {
            int roomId = mode.devInfo.getDevID();
            if (roomViews != null) {
                // Rooms are keyed by device id, so when two rooms share an id only the first one
                // gets a view.
                if (!roomViews.containsKey(roomId)) {
                    RoomViewMode viewMode = new RoomViewMode(roomId);

                    RectF roomRect = new RectF();
                    // In the displayed rectangle, x and width use scaleY, y and height use
                    // scaleDensity, and all four are multiplied by scaleX. With x 100, scaleY 2
                    // and scaleX 1.5, the left edge is 300.
                    roomRect.left = mode.x * ScreenMetrics.scaleY * ScreenMetrics.scaleX;
                    roomRect.top = mode.y * ScreenMetrics.scaleDensity * ScreenMetrics.scaleX;
                    roomRect.right = roomRect.left + mode.w *  ScreenMetrics.scaleY * ScreenMetrics.scaleX;
                    roomRect.bottom = roomRect.top + mode.h * ScreenMetrics.scaleDensity * ScreenMetrics.scaleX;
                    viewMode.setRoomRect(roomRect);

                    // This is the same rectangle without the scaleX factor, so the left edge in
                    // the example above is 200.
                    RectF originRect = new RectF();
                    originRect.left = mode.x * ScreenMetrics.scaleY;
                    originRect.top = mode.y * ScreenMetrics.scaleDensity;
                    originRect.right = originRect.left + mode.w *  ScreenMetrics.scaleY;
                    originRect.bottom = originRect.top + mode.h * ScreenMetrics.scaleDensity;
                    viewMode.setRoomOrginRect(originRect);

                    viewMode.setRoomMode(mode);

                    RoomView view = createRoomView(viewMode);
                    viewMode.setViewData(view);
                    roomViews.put(roomId, viewMode);

                    // Grows contentRect with the unscaled rectangle of each newly added room.
                    expandBounds(originRect);
                }
            }
        }

    }

    /**
     * Keeps contentRect as the union of every rectangle passed in, with the first call copying its
     * rectangle. For example, 0,0,100,100 followed by 50,20,200,80 gives 0,0,200,100.
     */
    private void expandBounds(RectF viewRect) {
        if (contentRect == null) {
            contentRect = new RectF(viewRect.left, viewRect.top, viewRect.right, viewRect.bottom);
        } else {
            if (contentRect.left > viewRect.left)
                contentRect.left = viewRect.left;
            if (contentRect.right < viewRect.right)
                contentRect.right = viewRect.right;
            if (contentRect.top > viewRect.top)
                contentRect.top = viewRect.top;
            if (contentRect.bottom < viewRect.bottom)
                contentRect.bottom = viewRect.bottom;
        }
    }

    public RoomView createRoomView(RoomViewMode modeData) {
        RectF viewRect = modeData.getRoomRect();
        RoomView view = new RoomView(context, null);
        // The view is added and laid out at once at its displayed rectangle, so it has bounds
        // before the next layout pass.
        addView(view);
        Logger.log("ADD VIEW");
        view.layout((int) viewRect.left, (int) viewRect.top, (int) viewRect.right, (int) viewRect.bottom);
        return view;
    }

}
