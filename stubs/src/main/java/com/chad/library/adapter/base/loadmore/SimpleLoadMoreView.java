// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.loadmore.SimpleLoadMoreView),
// which Maven Central does not serve.
package com.chad.library.adapter.base.loadmore;

import android.R;

/**
 * The default load-more row: a single line of text (the framework's simple_list_item_1).
 */
public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.simple_list_item_1;
    }
}
