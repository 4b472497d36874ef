/*
 * Hosts draggable colour bubbles and bubble groups on one canvas, and turns touch gestures into
 * picking, dragging, merging and splitting them. An anonymous EasyTouchListener subclass does the
 * work: each callback forwards the event to the optional outside listener, updates currentNode
 * (picked at DOWN by findNodeAt) and invalidates so onDraw repaints. Releasing a dragged bubble on
 * another merges both into a new GroupBubble through mergeIntoGroup and notifies the change
 * listener. Dragging a child of an expanded group far enough vertically splits it out through
 * ungroup. nodes, groups, currentNode, currentGroup and zCounter are the state that all these
 * paths share.
 */
package cn.jalvirex.dalletra3g.widget.lettinrgb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义构成RGB颜色的控制板，使用单个组件的动态创建，每个组件都具有独立的触摸事件。
 */

public class RGBView extends View {

    /**
     * Bubbles that take part in hit testing and collision. A merged group is appended here as well
     * as to groups, so removing a group has to touch both lists, as removeGroup does.
     */
    private List<ColorBubble> nodes = new ArrayList<ColorBubble>();
    private List<GroupBubble> groups = new ArrayList<GroupBubble>();

    private String className = this.getClass().getName();
    private Context context;

    /**
     * Defaults only; init replaces both with the device pixel size from AppState. They bound
     * random placement, group clamping and background scaling.
     */
    public int width = 720;
    public int height = 1120;

    /**
     * The bubble picked at the last DOWN, or null when DOWN hit nothing, in which case move, up
     * and click handling leave the bubbles alone.
     */
    private ColorBubble currentNode = null;
    /**
     * Set when DOWN lands on a child of an expanded group and when a merge creates a group;
     * ungroup clears it when it dissolves a two-child group.
     */
    private GroupBubble currentGroup = null;
    /**
     * Incremented for every node or group added here and stored as its state; findIntersectingNode
     * compares states to skip the dragged bubble itself.
     */
    private int zCounter = 0;
    /**
     * View-local position of the last DOWN. The tap tolerance in onUp, the child index in
     * findNodeAt and the spot where ungroup re-adds a split-out node all use it.
     */
    private float downX;
    private float downY;
    /**
     * Assigned only in onDown, so during move and up handling these equal the DOWN point, and
     * differences against them are distances from where the gesture began.
     */
    private float lastTouchX = 0;
    private float lastTouchY = 0;

    /**
     * Ranges from 1 to 4, set by computeNodeScale; it is passed to each node as its density and
     * multiplied into the 5 px tap tolerance in onUp.
     */
    public int nodeScale = 1;
    /**
     * Static, so every RGBView instance shares the values written by setBackgroundBitmap.
     */
    public static int heightScale = 1;
    public static int widthScale = 1;
    private Bitmap backgroundBitmap;

    /**
     * Optional outside listener that receives each gesture callback before this view reacts to it.
     */
    private EasyTouchListener easyTouchListener;
    /**
     * Told about each merge after mergeIntoGroup has built the new group.
     */
    private OnRGBViewChangeListener changeListener;

    public RGBView(Context context) {
        this(context, null);
    }

    public RGBView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RGBView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        this.context = context;
        // The size comes from AppState rather than from the view's measured size, and it feeds
        // computeNodeScale.
        width = AppState.getPhoneMode().getWidthPixel();
        height = AppState.getPhoneMode().getHeightPixel();

        nodeScale = computeNodeScale(width, height);
        // Every group built in mergeIntoGroup uses this bitmap as its icon; the view background is
        // set separately. It is decoded only here and kept for the life of the view, since groups
        // share it.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_group);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(
                    attrs, R.styleable.RGBView, defStyleAttr, 0);

            // Reads the first attribute of the RGBView styleable as a background source;
            // setBackgroundBitmap treats a numeric string as a resource id and anything else as a
            // path or URL.
            String resUrl = ta.getString(0);
            ta.recycle();
            this.setBackgroundBitmap(resUrl);
        }

        // All gesture handling lives in this anonymous subclass, installed as the view's own touch
        // listener.
        setOnTouchListener(new EasyTouchListener() {

            @Override
            public void onDown(MotionEvent event) {
                // 判断DOWN事件是否位于颜色节点覆盖区域内，修改当前节点的状态，该状态用于绘制(draw).
                // 如果不存在当前DOWN点，则放弃所有节点的手势处理
                super.onDown(event);
                if (easyTouchListener != null) {
                    easyTouchListener.onDown(event);
                }
                downX = event.getX();
                downY = event.getY();
                // findNodeAt may return a child of an expanded group, and in that case it also
                // sets currentGroup to that group.
                currentNode = findNodeAt(downX, downY);

                lastTouchX = event.getX();
                lastTouchY = event.getY();

                if (currentNode != null) {
                    // Both branches reset the mode to 0 and pass the DOWN on; only a plain bubble
                    // (extra state 0) shows as pressed.
                    if (currentNode.getExtraState() == 0) {
                        currentNode.setPressed(true);
                        currentNode.setMode(0);
                        currentNode.onDown(event);
                    } else {
                        currentNode.setPressed(false);
                        currentNode.setMode(0);
                        currentNode.onDown(event);
                    }
                }
                invalidate();
            }

            @Override
            public void onMove(MotionEvent event) {
                super.onMove(event);
                if (easyTouchListener != null) {
                    easyTouchListener.onMove(event);
                }

                if (currentNode != null) {
                    // Dragging collapses every expanded group other than currentGroup.
                    for (GroupBubble item : groups) {
                        if (currentGroup != item && item.getExtraState() == 2) {
                            item.setExpanded(false);
                        }
                    }
                    currentNode.setMode(2);
                    // 垂直拖动距离足够明显时，将当前节点从节点组中拆出。
                    if (currentNode.getExtraState() == 2) {
                        // The vertical distance from the DOWN point must exceed 40 px: DOWN at
                        // y=300 and a move to y=345 gives 45 and splits the node out. When the
                        // group had two or more children, ungroup leaves currentNode as a freshly
                        // added plain node, so later moves of the same drag take the else branch.
                        if ((int) Math.abs(event.getY() - lastTouchY) > 10 * 4) {
                            ungroup();
                        }
                        currentNode.onMove(event);
                    } else {
                        currentNode.setPressed(true);
                        currentNode.onMove(event);
                    }
                }

                invalidate();
            }

            @Override
            public void onUp(MotionEvent event) {
                super.onUp(event);
                if (easyTouchListener != null) {
                    easyTouchListener.onUp(event);
                }
                if (currentNode != null) {

                    // Every node's highlight is cleared on release, whatever happens next.
                    if (nodes.size() > 0) {
                        for (int i = 0; i < nodes.size(); i++) {
                            ColorBubble item = nodes.get(i);
                            item.setHighlighted(false);
                        }
                    }

                    // 水平滑动超过图标宽度时，切换节点组的子节点索引
                    if (currentGroup != null && currentGroup.getExtraState() == 2 &&
                            Math.abs(event.getX() - lastTouchX) > currentGroup.getGroupIcon().getWidth()) {

                        // The horizontal swipe is turned into whole icon widths, truncated toward
                        // zero, and scrolls the group the opposite way. With a 100 px icon, a +250
                        // px swipe gives z=2 and setScrollDelta(-2); a -150 px swipe gives z=-1
                        // and +1.
                        int z = (int) (event.getX() - lastTouchX) / currentGroup.getGroupIcon().getWidth();
                        currentGroup.setScrollDelta(-z);
                    }
                    
                    // A merge takes priority over the tap check below.
                    ColorBubble collidingNode = findIntersectingNode();

                    if (collidingNode != null) {
                        // Kept because mergeIntoGroup replaces currentNode with the new group
                        // before the listener is called.
                        ColorBubble prevNode = currentNode;
                        mergeIntoGroup(collidingNode);
                        // 进行回调
                        if (changeListener != null) {
                            changeListener.onGroupMerged(prevNode, collidingNode, currentGroup);
                        }

                    } else if (Math.abs(downX - event.getX()) < nodeScale * 5 &&
                            Math.abs(downY - event.getY()) < nodeScale * 5) {
                        // A release within nodeScale*5 px of DOWN on both axes counts as a tap, so
                        // with nodeScale 3 it must be under 15 px. The tap flips the offset
                        // between 0 and 1, and any nonzero offset becomes 0. The node's touch
                        // position is then reset to the DOWN point.
                        if (currentNode.getOffset() == 0) {
                            currentNode.setOffset(1);
                        } else {
                            currentNode.setOffset(0);
                        }
                        currentNode.setPressed(false);
                        currentNode.setTouchX(lastTouchX);
                        currentNode.setTouchY(lastTouchY);
                        currentNode.onUp(event);

                    } else {
                        // A drag that hit nothing leaves the node in the pressed state.
                        currentNode.setPressed(true);
                        currentNode.onUp(event);
                    }
                }

                invalidate();
            }

            @Override
            public void onLongPress(MotionEvent event) {
                super.onLongPress(event);
                if (easyTouchListener != null) {
                    easyTouchListener.onLongPress(event);
                }

                // A long press, like a double click below, only clears the pressed look.
                if (currentNode != null) {
                    currentNode.setPressed(false);
                }
                invalidate();
            }

            @Override
            public void onDoubleClick(MotionEvent event) {
                super.onDoubleClick(event);
                if (easyTouchListener != null) {
                    easyTouchListener.onDoubleClick(event);
                }
                if (currentNode != null) {
                    currentNode.setPressed(false);
                }
                invalidate();
            }

            @Override
            public void onSingleClick(MotionEvent event) {
                super.onSingleClick(event);
                if (easyTouchListener != null) {
                    easyTouchListener.onSingleClick(event);
                }
                if (currentNode != null) {
                    // Unlike onMove, this compares against currentNode, so a clicked expanded
                    // group is skipped by this loop and collapsed by the switch below instead.
                    for (GroupBubble item : groups) {
                        if (currentNode != item && item.getExtraState() == 2) {
                            item.setExpanded(false);
                        }
                    }
                    // Extra state 0 only unpresses, 1 expands a group and 2 collapses it; the
                    // instanceof checks stop a bubble that is not a group but has those states
                    // from being cast.
                    switch (currentNode.getExtraState()) {
                        case 0:
                            currentNode.setPressed(false);
                            break;
                        case 1:
                            if (currentNode instanceof GroupBubble) {
                                ((GroupBubble) currentNode).setExpanded(true);
                            }
                            break; //expand current group
                        case 2:
                            if (currentNode instanceof GroupBubble) {
                                ((GroupBubble) currentNode).setExpanded(false);
                            }
                            break; //shrink
                        default:
                            break;
                    }
                    currentNode.onSingleClick(event);
                }
                invalidate();
            }
        });
    }


    public void setEasyTouchListener(EasyTouchListener easyTouchListener) {
        this.easyTouchListener = easyTouchListener;
    }

    //按屏幕高度计算节点缩放倍数
    private int computeNodeScale(int width, int height) {
        // Width is ignored. A height up to 1280 gives 1, 1281–1919 gives 2, 1920–2559 gives 3, and
        // 2560 and above gives 4, so a 1080x1920 screen gets 3.
        return height > 1280 && height < 1920 ? 2 : height >= 1920 && height < 2560 ? 3 : height >= 2560 ? 4 : 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //draw current node first
        if (currentNode != null) {
            // The current bubble is painted first, so every other node and group paints over it;
            // groups come last and cover the plain nodes.
            currentNode.draw(canvas);
        }

        //then draw color bubble
        if (nodes.size() > 0) {
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) != currentNode) {
                    nodes.get(i).draw(canvas);
                }
            }
        }

        //cover color bubble by group
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != currentNode) {
                    groups.get(i).draw(canvas);
                }
            }
        }
    }


    /**
     * Builds a new group from currentNode and collidingNode, both of which must be non-null. A
     * group on either side contributes its children and is collapsed; a plain node contributes
     * itself. Both sources are hidden, unpressed, given colour index 0 and removed from nodes. The
     * new group is placed, clamped, at the colliding bubble's position, appended to nodes and
     * becomes currentNode. For example, a plain node dropped on a 3-child group yields a 4-child
     * group.
     */
    public void mergeIntoGroup(ColorBubble collidingNode) {
        int s = 0;
        /*合并节点并绘制*/

        // explanation :
        // 将两个支队的节点组合合并其结果是节点组的合并，对于存在节点的一方
        // 其结果为节点的存在，需考虑到只有两个节点的合并，即没有节点组的存在，
        // 而实际上应该存在一个节点组。

        if (collidingNode.getExtraState() == 1) {
            // Extra state 1 is the state addGroup gives a group, which is why the cast is expected
            // to hold.
            GroupBubble second = (GroupBubble) collidingNode;
            if (currentNode.getExtraState() == 1) {
                s = second.getChildren().size();
                s += ((GroupBubble) currentNode).getChildren().size();
            } else {
                s = second.getChildren().size() + 1;
            }
            currentGroup = new GroupBubble(context, "", backgroundBitmap);
        } else if (collidingNode.getExtraState() == 0) {
            if (currentNode.getExtraState() == 1) {
                s = ((GroupBubble) currentNode).getChildren().size() + 1;
            }
            // 直接生成组节点，然后将两个简单节点都传入组节点中
            currentGroup = new GroupBubble(context, "", backgroundBitmap);

        }
        // Children are added in order, the dragged side first and then the colliding side.
        if (currentNode.getExtraState() == 1) {
            GroupBubble first = (GroupBubble) currentNode;
            s = first.getChildren().size();
            for (int i = 0; i < s; i++) {
                ColorBubble child = first.getChildren().get(i);
                currentGroup.addChild(child);
            }
            first.setExpanded(false);
        } else {
            currentGroup.addChild(currentNode);
        }
        if (collidingNode.getExtraState() == 1) {
            GroupBubble second = (GroupBubble) collidingNode;
            s = second.getChildren().size();
            for (int i = 0; i < s; i++) {
                ColorBubble child = second.getChildren().get(i);
                currentGroup.addChild(child);
            }
            second.setExpanded(false);
        } else {
            currentGroup.addChild(collidingNode);
        }

        collidingNode.setPressed(false);
        collidingNode.setVisible(false);
        currentNode.setPressed(false);
        currentNode.setVisible(false);

        // The new group takes its height limit from the dragged bubble.
        currentGroup.setLimitHeight(currentNode.getLimitHeight());

        currentNode.colorIndex = 0;
        collidingNode.colorIndex = 0;

        nodes.remove(collidingNode);
        nodes.remove(currentNode);
        // addGroup clamps the position into the view, assigns the next z value and extra state 1,
        // and adds the group to groups; the nodes entry is added just below.
        addGroup(currentGroup, collidingNode.getTouchX(), collidingNode.getTouchY());

        currentNode = null;

        nodes.add(currentGroup);
        currentNode = currentGroup;
    }

    private void ungroup() {

        // Requires a non-null currentGroup. With three or more children, the dragged child leaves
        // the group and is re-added as a plain node at the DOWN point. With exactly two, the other
        // child replaces the group in place and the dragged child is re-added at the DOWN point.
        // With fewer, nothing changes.
        if (currentGroup.getChildren().size() > 2) {
            // handle group from 3-n nodes
            currentGroup.removeChild(currentNode);
            currentGroup.setExpanded(false);
            currentGroup.setLabel("");

            currentNode = addNode(this, currentNode, downX, downY);
        } else if (currentGroup.getChildren().size() == 2) {
            // handle last 2 nodes to a single node
            if (currentGroup.getChildren().get(0) != currentNode) {
                // replaceNode puts the remaining child where the group stood and, through
                // removeGroup, takes the group out of both lists.
                replaceNode(currentGroup, currentGroup.getChildren().get(0));
                currentNode = addNode(this, currentGroup.getChildren().get(1), downX, downY);
            } else {
                replaceNode(currentGroup, currentGroup.getChildren().get(1));
                currentNode = addNode(this, currentGroup.getChildren().get(0), downX, downY);
            }
            // 及时回收
            currentGroup.getChildren().clear();
            // Removes only this group from the groups list.
            groups.remove(currentGroup);
            currentGroup = null;
        }
    }

    private ColorBubble findIntersectingNode() {
        ColorBubble node;
        for (int i = 0; i < nodes.size(); i++) {
            node = nodes.get(i);
            // A match is the first bubble in list order that has a different state from the
            // dragged one, which skips the dragged bubble itself. It must also have an extra state
            // other than 2 and be enabled along with the dragged one, and its centred rectangle
            // must intersect the dragged one's.
            if (currentNode.getState() != node.getState() &&
                    node.getExtraState() != 2 &&
                    currentNode.isEnabled() && node.isEnabled() &&
                    Rect.intersects(node.getCenteredRect(), currentNode.getCenteredRect())) {
                return node;//found intersecting node.
            }
        }
        return null;
    }

    private ColorBubble findCollidingNode(ColorBubble currentNode) {

        ColorBubble node;
        for (int i = 0; i < nodes.size(); i++) {
            node = nodes.get(i);
            // Bubbles whose measured label equals the given bubble's are skipped, which includes
            // the bubble itself; the box test uses the touch position as the top-left corner.
            if (!currentNode.measureLabel().equals(node.measureLabel())) {
                if (overlaps((int) currentNode.getTouchX(), (int) currentNode.getTouchY(),
                        currentNode.getWidth(), currentNode.getHeight(),
                        (int) node.getTouchX(), (int) node.getTouchY(),
                        node.getWidth(), node.getHeight())) {
                    return node;//found colliding node.
                }
            }
        }
        return null;
    }

    private boolean hasCollision(ColorBubble newNode) {

        boolean res = false;

        ColorBubble node;
        for (int i = 0; i < nodes.size(); i++) {
            node = nodes.get(i);
            // A bubble already in the list overlaps itself when its size is positive, so this
            // returns true for it.
            if (overlaps((int) newNode.getTouchX(), (int) newNode.getTouchY(),
                    newNode.getWidth(), newNode.getHeight(),
                    (int) node.getTouchX(), (int) node.getTouchY(),
                    node.getWidth(), node.getHeight())) {
                res = true;
                break;
            }
        }
        return res;
    }

    //if two bounds overlap
    public boolean overlaps(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // For non-negative sizes, each pair reduces to a strict interval test: x1 < x2 + w2 and x2
        // < x1 + w1, and the same for y. Boxes that only share an edge do not overlap: (0,0,10,10)
        // and (10,0,10,10) give 10 > 10, which is false.
        return (x1 < x2 || x1 < x2 + w2) && (x1 > x2 || x1 + w1 > x2) &&
                (y1 < y2 || y1 < y2 + h2) && (y1 > y2 || y1 + h1 > y2);
    }

    public void setBackgroundBitmap(String resUrl) {

        // A null or empty source leaves the background untouched.
        if (!TextUtils.isEmpty(resUrl)) {
            try {
                // A string that parses as an int is loaded by Glide as a resource id; the
                // NumberFormatException path loads the string itself as a path or URL. Both skip
                // Glide's memory and disk caches and hand the bitmap asynchronously to the private
                // overload.
                int image = Integer.parseInt(resUrl);

                Glide.with(context)
                        .load(image)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                setBackgroundBitmap(bitmap);
                            }
                        });

            } catch (NumberFormatException e) {
                Glide.with(context)
                        .load(resUrl)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                setBackgroundBitmap(bitmap);
                            }
                        });
            }
        }
    }

    private void setBackgroundBitmap(Bitmap bitmap) {
        if (bitmap.getHeight() != height && bitmap.getWidth() != width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            heightScale = height / bitmap.getHeight();
            widthScale = width / bitmap.getWidth();
        } else {
            heightScale = 1;
            widthScale = 1;
        }
        // API 16 and later use setBackground; older versions fall back to setBackgroundDrawable.
        BitmapDrawable backgroundDrawable = new BitmapDrawable(bitmap);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            RGBView.this.setBackground(backgroundDrawable);
        } else {
            RGBView.this.setBackgroundDrawable(backgroundDrawable);
        }
        this.invalidate();
    }

    private ColorBubble findNodeAt(float x, float y) {

        ColorBubble node;
        // Bubbles are tested in list order and the first hit wins, so earlier entries shadow later
        // ones.
        for (int i = 0; i < nodes.size(); i++) {
            // 遍历节点并检测是否包含触摸事件点
            node = nodes.get(i);
            if (node.getCenteredRect().contains((int) x, (int) y)) {
                return node;
            }

            // 对于展开的节点组，按图标尺寸划分区域，扩展子节点的触摸面积。
            if (node.getExtraState() != 0) {
                // Any bubble with a nonzero extra state is cast to GroupBubble here.
                GroupBubble group = (GroupBubble) node;

                if (group.isExpanded()) {
                    final Rect groupRect = group.getHitBox();
                    // The child index uses the downX field rather than x; onDown sets downX just
                    // before calling, so the two match there. For example, a hit box left of 100,
                    // an icon width of 60, downX 230 and a scroll offset of 1 give 130/60 + 1 = 3.
                    // The index must be below the child count, and the point must lie inside the
                    // hit box.
                    final int childNodeIndex = ((int) downX - groupRect.left) / group.getGroupIcon().getWidth() + group.getScrollOffset();
                    if (childNodeIndex < group.getChildren().size() &&
                            groupRect.contains((int) x, (int) y)) {
                        // Picking a child also makes its group currentGroup, which ungroup and the
                        // swipe scrolling in onUp rely on.
                        currentGroup = group;
                        node = group.getChildren().get(childNodeIndex);
                        return node;
                    }
                }
            }
        }
        return null;
    }

    public void addNodeRandom(ColorBubble newNode) {
        // x falls in [80, width) and y in [160, height - 280 - (nodeScale-1)*260); for a 1920 px
        // tall screen with nodeScale 3, y runs from 160 up to 1120.
        addNode(this, newNode,
                (int) (80 + (float) (Math.random() * (width - 80))),
                (int) (80 + 80 + (float) (Math.random() * (height - 440 - (nodeScale - 1) * 260))));
    }

    public void restoreNodeAt(ColorBubble colorBubble) {

        // Re-adds a bubble at its stored touch position; addNode still resets its extra state, z
        // value, visibility and pressed look.
        addNode(this, colorBubble, colorBubble.getTouchX(), colorBubble.getTouchY());
    }


    public ColorBubble addNode(View bgView, ColorBubble newNode, float x, float y) {

        // Resets the bubble to a visible, unpressed plain node with the next z value and this
        // view's scale and context. It is then appended without a duplicate check, so adding the
        // same object twice gives two entries.
        newNode.setTouchX(x);
        newNode.setTouchY(y);
        newNode.setExtraState(0);
        newNode.setVisible(true);
        newNode.setState(++zCounter);
        newNode.setContext(context);
        newNode.setDensity(nodeScale);
        newNode.setPressed(false);
        newNode.setBgView(bgView);
        nodes.add(newNode);
        invalidate();
        return newNode;
    }

    public void removeNode(ColorBubble node) {
        nodes.remove(node);
        invalidate();
    }

    public void addGroup(GroupBubble group, float x, float y) {

        // 将节点组的位置限制在控件范围内
        x = (x < group.getRadius() / 2) ? group.getRadius() / 2 : x;
        // x is kept at least half the radius from each side, and y between the top inset plus half
        // the height and the view height minus both insets and half the height. For example, a
        // radius of 100 on a 1080 px view keeps x in [50, 1030]. The height used here is the
        // group's size before it is set from the icon below.
        x = (x > width - group.getRadius() / 2) ? width - group.getRadius() / 2 : x;
        y = (y < group.getTopInset() + group.getHeight() / 2) ? group.getTopInset() + group.getHeight() / 2 : y;
        y = (y > (height - group.getBottomInset() - group.getTopInset() - group.getHeight() / 2))
                ? (height - group.getBottomInset() - group.getTopInset() - group.getHeight() / 2) : y;

        group.setTouchX(x);
        group.setTouchY(y);
        group.setState(++zCounter);
        group.setWidth(group.getIcon().getWidth());
        group.setHeight(group.getIcon().getHeight());
        group.setPressed(false);
        // Extra state 1 marks the bubble as a group for the casts elsewhere in this class. The
        // group goes only into groups; mergeIntoGroup adds it to nodes itself.
        group.setExtraState(1);
        group.setBgView(this);

        groups.add(group);
        invalidate();
    }

    public void addGroupRandom(GroupBubble group) {
        // Works like addNodeRandom, except that the y span subtracts 400 instead of 440.
        addGroup(group,
                (int) (80 + (float) (Math.random() * (width - 80))),
                (int) (80 + 80 + (float) (Math.random() * (height - 400 - (nodeScale - 1) * 260))));
    }

    private void removeGroup(GroupBubble group) {
        groups.remove(group);
        // removeNode also requests the redraw.
        removeNode(group);
    }

    public void replaceNode(ColorBubble old, ColorBubble newNode) {
        if (old == null || newNode == null) {
            // Both arguments are required. The replacement takes the old bubble's position, and a
            // group (extra state 1) leaves both lists.
            throw new NullPointerException();
        }
        float x = old.getTouchX();
        float y = old.getTouchY();
        if (old.getExtraState() == 1) {
            removeGroup((GroupBubble) old);
        } else {
            removeNode(old);
        }
        addNode(this, newNode, x, y);
    }

    public List<ColorBubble> getRgbNodeList() {
        // Returns the live list, so changes made through it act on the view directly.
        return nodes;
    }

    public void setRgbNodeList(List<ColorBubble> rgbNodeList) {
        // Stores the given list itself, null included, and points each bubble's background view at
        // this view; no redraw is requested.
        this.nodes = rgbNodeList;
        if (rgbNodeList != null && rgbNodeList.size() > 0) {
            for (ColorBubble cb : rgbNodeList) {
                cb.setBgView(this);
            }
        }
    }

    public List<GroupBubble> getRgbGroupList() {
        return groups;
    }

    public void setRgbGroupList(List<GroupBubble> rgbGroupList) {
        this.groups = rgbGroupList;
        if (rgbGroupList != null && rgbGroupList.size() > 0) {
            for (GroupBubble cb : rgbGroupList) {
                cb.setBgView(this);
            }
        }
    }

    public GroupBubble getCurrentGroup() {
        return currentGroup;
    }

    public void setCurrentGroup(GroupBubble currentGroup) {
        this.currentGroup = currentGroup;
    }

    public ColorBubble getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(ColorBubble currentNode) {
        this.currentNode = currentNode;
    }

    public OnRGBViewChangeListener getOnRGBViewChangeListener() {
        return changeListener;
    }

    public void setOnRGBViewChangeListener(OnRGBViewChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
