package cn.jalvirex.dalletra3g.utils.scrollHelper;

import cn.jalvirex.dalletra3g.ui.fragment.DefaultFragment;

/**
 * A page that sits inside a ScrollableLayout and gives it the view that scrolls in it.
 */
public abstract class ScrollAbleFragment extends DefaultFragment implements ScrollHelper.ScrollableView {
}
