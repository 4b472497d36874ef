package cn.jalvirex.dalletra3g.widget.laebottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * One tab of LAEBottomNavigation: its title and icon (a resource or a drawable), and whether it
 * can be selected.
 */
public class TabItem {
    private String title;
    private int drawableRes;
    private Drawable drawable;
    private boolean enabled = true;

    public TabItem(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }

    public TabItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    /** Replaces the icon; the bar shows it after its next refresh(). */
    public void setDrawable(int drawableRes) {
        this.drawableRes = drawableRes;
        this.drawable = null;
    }

    public Drawable getDrawable(Context context) {
        if (drawable != null) {
            return drawable;
        }
        return drawableRes != 0 ? ContextCompat.getDrawable(context, drawableRes) : null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** A disabled tab is drawn faded and ignores taps, after the bar's next refresh(). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
