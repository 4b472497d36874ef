/*
 * Sets overscroll to always allowed and raises the vertical overscroll limit to at least the
 * system's scaled overfling distance, so the content can be pulled past either end before
 * ScrollView brings it back.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * Scroll view of the gateway network page that may be pulled past its ends and springs back.
 */
public class BounceScrollView extends ScrollView {

    public BounceScrollView(Context context) {
        super(context);
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                   int maxOverScrollY, boolean isTouchEvent) {
        // Read on every call. The larger of this and the passed limit goes on, so the limit never
        // falls below what ScrollView asked for.
        int distance = ViewConfiguration.get(getContext()).getScaledOverflingDistance();
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, Math.max(maxOverScrollY, distance), isTouchEvent);
    }
}
