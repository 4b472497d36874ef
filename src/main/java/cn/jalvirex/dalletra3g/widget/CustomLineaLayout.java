/*
 * A LinearLayout subclass that adds no behaviour of its own; its three constructors pass their
 * arguments straight to the matching LinearLayout constructors.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomLineaLayout extends LinearLayout {
    public CustomLineaLayout(Context context) {
        super(context);
    }

    public CustomLineaLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineaLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
