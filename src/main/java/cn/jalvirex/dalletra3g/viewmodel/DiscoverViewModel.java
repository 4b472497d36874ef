/*
 * Binds to a layout as a view model and receives action-bar clicks, but both init and the click
 * handler do nothing.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;

public class DiscoverViewModel extends BaseViewModel implements ActionBarClickListener {
    public DiscoverViewModel(ViewDataBinding library) {
        super(library);
    }

    @Override
    public void onActionBarClick(View v) {

    }

    @Override
    public void init() {

    }
}
