/*
 * Sizes the RecyclerView from its items. onMeasure measures every adapter position through
 * measureChild, which gets a view from the recycler, measures it, writes its width and height with
 * margins into the shared measuredSizes array and recycles it. Along the layout axis the item
 * sizes are summed, and across it only the first item's size is used. An EXACTLY spec from the
 * parent replaces the computed size on that axis.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

//提供根据item大小来自动调整高度和宽度的LayoutManager
public class AutoLinearLayoutManager extends LinearLayoutManager {
    /**
     * Scratch output of measureChild, reused for every position: index 0 is width and index 1 is
     * height, both with margins. If measureChild returns without writing, the previous position's
     * values stay and are counted again.
     */
    private int[] measuredSizes = new int[2];


    public AutoLinearLayoutManager(Context context) {
        super(context);
    }

    public AutoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // Both specs are UNSPECIFIED, so an item with a fixed layout size is measured at
            // exactly that size and a wrap-content item at its content size.
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);
            // Example: horizontal with items 100, 120 and 80 wide and the first one 50 tall gives
            // width 300 and height 50.
            if (getOrientation() == OrientationHelper.HORIZONTAL) {
                width = width + measuredSizes[0];
                if (i == 0) {
                    height = measuredSizes[1];
                }
            } else {
                height = height + measuredSizes[1];
                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }
        // Only EXACTLY changes the result. AT_MOST and UNSPECIFIED fall through doing nothing and
        // keep the computed size, even if it is larger than the given limit.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Measures the view for one position with the parent's padding removed and its layout-param
     * width and height applied, then stores the size plus margins in dimensions. Any exception is
     * printed and leaves dimensions unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        try {
            final View view = recycler.getViewForPosition(position);
            if (view != null) {
                final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Hands the view back so that measuring every position does not keep the views
                // bound.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
