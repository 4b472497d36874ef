package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.jalvirex.dalletra3g.R;

/**
 * A frameLayout that can not exceeds the specified height.
 */
public class MaxHeightView extends FrameLayout {

    private static final float MAX_HEIGHT_RATIO = 0.6f;
    private static final float DEFAULT_MAX_HEIGHT = 0;
    private static final float DEFAULT_MIN_HEIGHT = 0;

    private float heightRatio = 0;
    private float maxHeightPx = 0;

    private float maxHeight = 0;

    /**
     * A frameLayout that can not exceeds the specified height.
     */
    public MaxHeightView(Context context) {
        // Without attributes the limit is 60% of the screen height.
        super(context);

        computeMaxHeight();
    }

    /**
     * A frameLayout that can not exceeds the specified height.
     */
    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);

        computeMaxHeight();
    }

    /**
     * A frameLayout that can not exceeds the specified height.
     */
    public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);

        computeMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);

        int indexCount = styledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = styledAttributes.getIndex(i);
            // Styleable index 0 is read as the height ratio and index 1 as a pixel dimension.
            if (index == 0) {
                heightRatio = styledAttributes.getFloat(index, 0);
            } else if (index == 1) {
                maxHeightPx = styledAttributes.getDimension(index, 0);
            }
        }
        styledAttributes.recycle();
    }

    /**
     * With neither value set the limit is 60% of the screen, with only one set it is that value,
     * and with both set it is the smaller. For example, a screen of 2000, ratio 0.5 and 800 px
     * give min(800, 1000) = 800.
     */
    private void computeMaxHeight() {
        if (maxHeightPx <= 0 && heightRatio <= 0) {
            maxHeight = MAX_HEIGHT_RATIO * getScreenHeight(getContext());
        } else if (maxHeightPx <= 0 && heightRatio > 0) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else if (maxHeightPx > 0 && heightRatio <= 0) {
            maxHeight = maxHeightPx;
        } else {
            maxHeight = Math.min(maxHeightPx, heightRatio * getScreenHeight(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // EXACTLY and AT_MOST keep their mode and only the size is capped, so EXACTLY 1500 with a
        // limit of 1200 becomes EXACTLY 1200. UNSPECIFIED becomes AT_MOST the limit.
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (modeHeight == MeasureSpec.EXACTLY) {
            if (!(sizeHeight <= maxHeight)) { // !(NaN) is always true
                sizeHeight = (int) maxHeight;
            }
        }

        if (modeHeight == MeasureSpec.UNSPECIFIED) {
            sizeHeight = (int) maxHeight;
            modeHeight = MeasureSpec.AT_MOST;
        }

        if (modeHeight == MeasureSpec.AT_MOST) {
            if (!(sizeHeight <= maxHeight)) { // !(NaN) is always true
                sizeHeight = (int) maxHeight;
            }
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight));
    }

    private int getScreenHeight(Context context) {
        // Read only when computeMaxHeight runs during construction, so later display changes do
        // not update the limit.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

}
