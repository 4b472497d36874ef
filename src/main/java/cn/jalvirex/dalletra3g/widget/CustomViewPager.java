/*
 * Switches off paging while either flag is set. With longPress or scrollEnabled true, both touch
 * methods return false without reaching ViewPager; with both false, it behaves as a plain
 * ViewPager.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private boolean longPress;

    private boolean scrollEnabled;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if(!longPress && !scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        return false;
    }

    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    /**
     * Setting true turns paging off, exactly as a long press does.
     */
    public void setIsEnbleScroll(boolean isEnble) {
        scrollEnabled = isEnble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if(!longPress && !scrollEnabled) {
            return super.onTouchEvent(ev);
        }

        return false;
    }
}
