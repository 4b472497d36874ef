/*
 * Extends the marker with a popup panel listing child bubbles. When expanded, draw sorts the
 * children by label and paints up to MAX_VISIBLE label tiles above the marker, in a nine-patch
 * panel with an arrow, starting from a clamped scroll offset. onDown records where the gesture
 * began. onMove checks that point against getHitBox: inside, the panel expands; outside, it
 * collapses and reports the picked color to groupListener. setListener is overridden, so the
 * parent's listener stays null and the inherited onMove and onUp report nothing themselves.
 */
package cn.jalvirex.dalletra3g.widget.lettinrgb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import cn.jalvirex.dalletra3g.R;

public class GroupBubble extends ColorBubble {

    /**
     * Number of tiles the panel shows at once; a longer child list is scrolled.
     */
    private static final int MAX_VISIBLE = 4;

    private String className = getClass().getName();

    private ArrayList<ColorBubble> children = new ArrayList<ColorBubble>();

    private boolean expanded = false;

    private Rect hitBox = null;

    private OnNodeStateListener groupListener;

    private Bitmap groupBackground;
    private NinePatch ninePatch;
    private Bitmap arrowIcon;
    private Bitmap groupIcon;
    /**
     * Panel size computed in draw; it stays null until the first expanded draw, and getHitBox
     * returns an empty rectangle until then.
     */
    private Rect groupRect;
    private float downY;
    private float downX;


    public GroupBubble(Context context, String label, Bitmap icon) {
        super(context, label, icon);
        groupBackground = BitmapFactory.decodeResource(context.getResources(), R.mipmap.rgb_bg_group);
        ninePatch = new NinePatch(groupBackground, groupBackground.getNinePatchChunk(), null);
        arrowIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.rgb_arrow_group);
        groupIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.rgb_group_icon_colorlight);
    }

    private int drawnCount = 0;
    /**
     * Added to scrollOffset on every expanded draw, not just once, so a nonzero delta keeps
     * scrolling each frame until the clamp stops it.
     */
    private int scrollDelta = 0;
    private int scrollOffset = 0;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (expanded) {
            // Draw expanded bubbles
            canvas.save();

            // Sorts the shared children list in place each frame, which also reorders what
            // getChildren returns.
            Collections.sort(children, new ChildComparator());

            // Width is the tile width times min(children, 4): six children with 90 px tiles give a
            // 360 px panel.
            groupRect = new Rect(0, 0, groupIcon.getWidth() * (children.size() < GroupBubble.MAX_VISIBLE ? children.size() : GroupBubble.MAX_VISIBLE), groupIcon.getHeight());


            // Same formula as getHitBox. For 360 px, centerX is 180 and 180/3*2 is 120, so the
            // panel starts 120 px left of touchX and ends above the marker by a third of its width
            // plus the arrow height.
            canvas.translate(getTouchX() - (groupRect.centerX() / 3 * 2), getTouchY() - getWidth() / 3 - groupRect.height() - arrowIcon.getHeight());
            ninePatch.draw(canvas, groupRect);
            canvas.drawBitmap(arrowIcon, groupRect.centerX() - arrowIcon.getWidth() / 2, groupRect.height(), null);

            // With fewer than four children everything fits, so scrolling resets. Exactly four
            // takes the else branch, where the clamp keeps the offset at 0.
            if (children.size() < MAX_VISIBLE) {
                scrollDelta = 0;
                scrollOffset = 0;
            } else {
                scrollOffset += scrollDelta;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                } else if (scrollOffset > children.size() - MAX_VISIBLE) {
                    scrollOffset = children.size() - MAX_VISIBLE;
                }
            }

            drawnCount = 0;
            for (int i = scrollOffset; i < children.size(); i++) {
                if (drawnCount < MAX_VISIBLE) {
                    canvas.drawBitmap(groupIcon, groupIcon.getWidth() * drawnCount, groupRect.centerY() - groupIcon.getHeight() / 2, null);
                    String label = children.get(i).measureLabel();
                    // Centers the label in its tile horizontally and puts its baseline so the text
                    // box is vertically centered on the panel; the width comes from this group's
                    // paint, not the child's.
                    canvas.drawText(label, groupIcon.getWidth() * drawnCount + (groupIcon.getWidth()-getPaint().measureText(children.get(i).measureLabel())) / 2,
                            groupRect.centerY()+(getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent)/2 - getPaint().getFontMetrics().descent, getPaint()) ;
                    drawnCount++;
                }
            }

            canvas.restore();
            // Records whether the panel was shown on the last draw; onMove reads this before
            // picking colors.
            setExtraState(2);
        } else {
            setExtraState(1);
        }
    }


    @Override
    public void onDown(MotionEvent event) {
        super.onDown(event);
        downX = event.getX();
        downY = event.getY();
    }

    @Override
    public void onMove(MotionEvent event) {

        super.onMove(event);
        // Tests the gesture's starting point against the panel's current position, which
        // super.onMove has just moved with the finger.
        if(!getHitBox().contains((int)downX, (int)downY)) {
            expanded = false;

            // Colors are picked only if the last draw did not show the panel, and only while the
            // finger is inside the scaled background.
            if( getExtraState() != 2){
                if (event.getY() < getScaledBackground().getHeight() && event.getY() >= 0
                        && event.getX() >= 0 && event.getX() < getScaledBackground().getWidth()) {
                    int pickedColor = getScaledBackground().getPixel((int)event.getX(), (int) event.getY());
                    if (groupListener != null) {
                        groupListener.onNodeStateChanged(this, pickedColor, false);
                    }
                }
            }
        }else{
            expanded = true;
        }

    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void addChild(ColorBubble bubble) {
        // Marks the child as belonging to an expanded group.
        bubble.setExtraState(2);
        children.add(bubble);
    }

    @Override
    public void setListener(OnNodeStateListener listener) {
        // Stores the listener here only, so the parent's onNodeStateChanged calls never fire for a
        // group.
        this.groupListener = listener;
    }

    public ArrayList<ColorBubble> getChildren() {
        return children;
    }

    public Rect getHitBox() {
        if(groupRect == null){
            return  new Rect(0, 0, 0, 0);
        }else{
            int left = (int) (getTouchX() - (groupRect.centerX() / 3 * 2));
            int top = (int) (getTouchY() - getWidth() / 3 - groupRect.height() - arrowIcon.getHeight());
            int right = left + groupRect.width();
            int bottom = top + groupRect.height();
            hitBox = new Rect(left, top, right, bottom);
            return hitBox;
        }
    }

    public Bitmap getGroupIcon() {
        return groupIcon;
    }


    public void removeChild(ColorBubble bubble) {
        this.children.remove(bubble);
    }

    public int getScrollDelta() {
        return scrollDelta;
    }

    public void setScrollDelta(int delta) {
        this.scrollDelta = delta;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    @Override
    public void releaseBitmaps() {
        super.releaseBitmaps();
        if (groupIcon != null) {
            groupIcon.recycle();
            groupIcon = null;
        }
        if (arrowIcon != null) {
            arrowIcon.recycle();
            arrowIcon = null;
        }
        if (groupBackground != null) {
            groupBackground.recycle();
            groupBackground = null;
        }

    }

    /**
     * Orders children by String.compareTo on their labels, which is case-sensitive; calling
     * measureLabel also refreshes each child's text metrics.
     */
    class ChildComparator implements Comparator{
        @Override
        public int compare(Object lhs, Object rhs){
            ColorBubble child1 = (ColorBubble)lhs;
            ColorBubble child2 = (ColorBubble)rhs;
            return child1.measureLabel().compareTo(child2.measureLabel());
        }
    }

}
