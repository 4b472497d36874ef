/*
 * Attaches a layout to BaseViewModel with nothing to set up, since init is empty.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;

public class HomeRoomViewModel extends BaseViewModel {

    public HomeRoomViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
    }


}
