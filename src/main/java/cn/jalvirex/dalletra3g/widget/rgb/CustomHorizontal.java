/*
 * A horizontal LinearLayout that inflates the rgb_group layout from each of its constructors and
 * appends it as its only child, so the group's content appears wherever this view is declared.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;

public class CustomHorizontal extends LinearLayout {

    public CustomHorizontal(Context context) {
        super(context);
        inflateGroup(context);
    }

    public CustomHorizontal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateGroup(context);
    }

    public CustomHorizontal(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateGroup(context);
    }

    /**
     * Each call appends another copy. Inflating without a parent drops the layout root's layout_
     * attributes, so addView gives it default LinearLayout parameters.
     */
    public void inflateGroup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.rgb_group, null);
        addView(view);
    }
}
