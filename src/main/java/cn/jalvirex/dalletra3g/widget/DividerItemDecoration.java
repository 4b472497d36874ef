/*
 * Draws list dividers between RecyclerView items using the theme's android:listDivider drawable.
 * getItemOffsets reserves a gap one divider thick after every item: below it for VERTICAL, or to
 * its right for HORIZONTAL. onDraw then paints the drawable into that gap for each attached child.
 * The orientation set in the constructor or through setOrientation selects both the spacing and
 * the drawing path, so the two always agree.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 继承 {@link RecyclerView.ItemDecoration} 实现分割线的绘制
 *
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int orientation;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * A single-entry attribute list, so the divider drawable is read back at index 0 of the
     * TypedArray.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        // The TypedArray is recycled right after reading; the drawable fetched from it stays
        // usable.
        a.recycle();
        setOrientation(orientation);
    }


    public void setOrientation(int orientation) {
        // Any other value is rejected, so orientation is always HORIZONTAL or VERTICAL once the
        // constructor finishes.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // A VERTICAL list stacks items top to bottom, so its dividers are horizontal lines drawn
        // under each item.
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    // 绘制垂直分割线
    public void drawVertical(Canvas c, RecyclerView parent) {
        // 分割线的左侧相对于屏幕左侧的偏移量
        final int left = parent.getPaddingLeft();
        // 分割线的右侧相对于屏幕左侧的偏移量
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Only currently attached children are visited, so drawing cost follows the visible items,
        // not the adapter size.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView rv = new RecyclerView(parent.getContext());
            // 通过RecyclerView.LayoutParams获取子View的布局参数
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 分割线顶部的偏移量(包含child的底部边距)
            final int top = child.getBottom() + params.bottomMargin;
            // 分割线的底部 = 顶部 + 分割线本身的高度
            final int bottom = top + divider.getIntrinsicHeight();
            // 设置分割线的左、上、右、底
            divider.setBounds(left, top, right, bottom);
            // The single drawable is reused for every child by resetting its bounds before each
            // draw.
            divider.draw(c);
        }
    }

    // 绘制水平分割线
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // 分割线的顶部，这里的top和bottom会限制drawable绘制的高度
        final int top = parent.getPaddingTop();
        // 分割线的底部，这里的top和bottom会限制drawable绘制的高度
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        // Same per-child pass as drawVertical, but the divider spans the padded height and sits
        // just right of each child.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 分割线的左侧(包含child的右侧边距)
            final int left = child.getRight() + params.rightMargin;
            // 分割线的右侧 = 左侧 + 分割线的宽度
            final int right = left + divider.getIntrinsicWidth();
            // 设置分割线的左、上、右、下，即分割线绘制的区域
            divider.setBounds(left, top, right, bottom);
            // Draws into the gap reserved by getItemOffsets, starting after the child's right
            // margin.
            divider.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == VERTICAL) {
            // Example: a divider 2 px high gives every item a 2 px bottom offset, and drawVertical
            // fills exactly that strip from child.getBottom() + bottomMargin.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
