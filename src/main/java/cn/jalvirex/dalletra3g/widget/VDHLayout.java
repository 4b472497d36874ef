/*
 * Hosts draggable room views on top of two fixed children from the inflated layout, moving them
 * with a ViewDragHelper. addRoomMode creates one RoomView per distinct RoomMode position and
 * records it in roomViewModes. showDalletraAt slides the matching view to the stored offset and
 * reveals it, while resetRooms hides room views and slides them toward (10, 10). Drag moves and
 * releases go to an optional DragListener, and a released view settles at offset, the shared point
 * that both showDalletraAt and resetRooms write. computeScroll advances each slide frame by frame.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.model.RoomMode;
import cn.jalvirex.dalletra3g.model.RoomViewMode;

import java.util.ArrayList;

public class VDHLayout extends FrameLayout {

    private View firstView;
    private View secondView;
    private ViewDragHelper dragHelper;
    private int nextViewId;
    private DragListener listener;
    /**
     * Target point for settling: written by showDalletraAt and resetRooms, read when a dragged
     * view is released.
     */
    final Point offset = new Point();
    /**
     * At most one entry per RoomMode position, in the order first added.
     */
    private ArrayList<RoomViewMode> roomViewModes = new ArrayList<>();
    /**
     * Set by showDalletraAt; cleared on ACTION_UP in onInterceptTouchEvent, but only when it is
     * visible and a listener is set.
     */
    private View targetView;

    public VDHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1, new ViewDragHelper.Callback() {
            //           拖动视图是否启用
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // firstView and secondView are the first two inflated children, so only views
                // added later, such as room views, can be dragged.
                return child != firstView && child != secondView;
            }

            //            拖动时通知监听器
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (listener != null) {
                    listener.onDrag(child, left, dx);
                }
                // The proposed position is returned unchanged, so the child follows the finger
                // with no bounds applied.
                return left;
            }

            //            拖动时通知监听器
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {

                if (listener != null) {
                    // Uses the same callback as the horizontal case, so each move gives the
                    // listener one call with left/dx and one with top/dy, and the listener cannot
                    // tell them apart.
                    listener.onDrag(child, top, dy);
                }
                return top;
            }

            //            松手回调...
            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                try {
                    if (listener != null) {
                        listener.onRelese();
                    }
                    if (dragHelper != null) {
                        // Passes the offset last set by showDalletraAt or resetRooms.
                        dragHelper.settleCapturedViewAt(offset.x, offset.y);
                    }
                    // Starts settling toward offset; computeScroll keeps the animation going on
                    // later frames.
                    invalidate();
                } catch (Exception e) {
                }
            }

            @Override
            public void onEdgeDragStarted(int state, int pointerId) {
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper capture horizontal drags. Example: a 1080 px
                // parent and a 200 px child give 880.
                return VDHLayout.this.getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return VDHLayout.this.getMeasuredHeight() - child.getMeasuredHeight();
            }
        });
        // Flag 1 is ViewDragHelper.EDGE_LEFT, which enables tracking of drags from the left edge.
        dragHelper.setEdgeTrackingEnabled(1);
    }

    /**
     * If an entry with the same position exists, only its selected flag is updated. A new view is
     * only created and added as a child, and the new entry appended to the list, when no entry
     * matched.
     */
    public void addRoomMode(RoomMode roomMode, boolean bool) {
        boolean isNew = false;
        //判断是否相同，若相同则更新
        for (RoomViewMode mode : roomViewModes) {
            if (mode
                    .getRoomMode().position == roomMode.position) {
                roomViewModes.get(roomViewModes.indexOf(mode)).setSelected(roomMode.isSelected);
                // Despite its name, isNew becomes true when an existing entry with the same
                // position is found.
                isNew = true;
                break;
            }
        }
        if (isNew) {
            return;
        }
        RoomViewMode roomViewMode = new RoomViewMode();
        roomViewMode.setRoom(bool);
        roomViewMode.setRoomMode(roomMode);
        roomViewMode.setSelected(roomMode.isSelected);
        // createRoomView already adds the view as a child of this layout before the entry is
        // appended to the list.
        roomViewMode.setViewData(createRoomView(roomViewMode));

        if (!isNew) {
            roomViewModes.add(roomViewMode);
        }

    }


    /**
     * The last matching entry whose txt contains "dalletra" wins. If none matches, the previous
     * targetView and offset are reused. The y offset is y plus a third of the height, e.g. y=300,
     * h=90 gives 330.
     */
    public void showDalletraAt(int position) {
        for (RoomViewMode roomViewMode : roomViewModes) {
            RoomMode mode = roomViewMode.getRoomMode();
            if (mode.position == position) {
                // A case-sensitive substring check on txt.
                if (mode.txt.contains("dalletra")) {
                    targetView = roomViewMode.getViewData();
                    offset.x = mode.x;
                    offset.y = mode.y + mode.h / 3;
                }
            }
        }

        // targetView is null only if no call has matched yet or an ACTION_UP has cleared it since.
        if (targetView == null) {
            return;
        }
        final View shownView = targetView;
        // The slide starts at once, while visibility is switched on 200 ms later;
        // postInvalidateOnAnimation triggers computeScroll, which drives the slide.
        dragHelper.smoothSlideViewTo(shownView, offset.x, offset.y);
        ViewCompat.postInvalidateOnAnimation(this);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("VISIBLE" + shownView.getId(), new Object[0]);
                shownView.setVisibility(VISIBLE);
            }
        }, 200);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (targetView != null && targetView.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onRelese();
                        // targetView is cleared only inside the listener check, so with no
                        // listener it stays set across touches.
                        targetView = null;
                    }
                }
                Logger.log("onInterceptTouchEventUP", new Object[0]);
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.log("onInterceptTouchEventCANCLE", new Object[0]);
                break;
        }
        // The helper decides whether this layout takes over the gesture from its children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is passed to the helper, and returning true keeps the rest of the gesture
        // coming here after the down event.
        dragHelper.processTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                Logger.log("UP", new Object[0]);
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.log("CANCLE", new Object[0]);
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling stays true while a slide is running, and each invalidate schedules
        // another computeScroll.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public void setListner(DragListener listner) {
        this.listener = listner;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Captured after inflation so tryCaptureView can exclude these two views; room views added
        // later come after them in child order.
        firstView = getChildAt(0);
        secondView = getChildAt(1);

    }

    /**
     * 创建View
     */
    public RoomView createRoomView(RoomViewMode roomViewMode) {
        RoomView roomView = new RoomView(getContext());
        roomView.setViewModel(roomViewMode.getRoomMode().dalletraViewModel);
        // The view is sized to the RoomMode's w and h in pixels.
        LayoutParams params = new LayoutParams(roomViewMode.getRoomMode().w, roomViewMode.getRoomMode().h);
        roomView.setLayoutParams(params);
        if (roomViewMode.isRoom()) {
            roomView.setVisibility(View.VISIBLE);
        } else {
            roomView.setVisibility(View.GONE);
        }
        // Ids start at 0 and go up by one per created view over the life of this layout.
        roomView.setId(nextViewId++);
        addView(roomView);
        return roomView;
    }

    /**
     * @param isClear 是否取消所有房间的选中状态
     */
    public void resetRooms(boolean isClear) {
        if (isClear) {
            for (RoomViewMode roomViewMode : roomViewModes) {
                roomViewMode.setSelected(false);
            }
        }
        // i runs from getChildCount() down to 1; the first index is past the last child, so
        // getChildAt returns null there and the null check skips it, and child 0 is never visited.
        for (int i = getChildCount(); i > 0; i--) {
            View view = getChildAt(i);
            if (view != null && !(view instanceof LinearLayout)) {
                view.setVisibility(GONE);
                if (dragHelper == null) {
                    return;
                }
                // Each hidden view slides to (10, 10), and offset keeps that point, so a later
                // drag release also settles there.
                offset.x = 10;
                offset.y = 10;
                dragHelper.smoothSlideViewTo(view, offset.x, offset.y);
                ViewCompat.postInvalidateOnAnimation(this);
                invalidate();
            }
        }
    }

    public ArrayList<RoomViewMode> getRoomViewModes() {
        // Returns the live list, so changes made by callers affect this layout's bookkeeping
        // directly.
        return roomViewModes;
    }

    /**
     * onRelese fires both when a dragged view is released and on ACTION_UP while targetView is
     * visible.
     */
    public interface DragListener {
        void onDrag(View child, int left, int dx);

        void onRelese();
    }
}
