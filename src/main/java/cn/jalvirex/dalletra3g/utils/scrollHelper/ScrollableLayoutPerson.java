package cn.jalvirex.dalletra3g.utils.scrollHelper;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ScrollableLayout of the Me and Discover pages: a header over one ScrollView
 * (getHelper().setScrollView), whose scroll position the page hears to show its title.
 */
public class ScrollableLayoutPerson extends ScrollableLayout {

    public ScrollableLayoutPerson(Context context) {
        super(context);
    }

    public ScrollableLayoutPerson(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
