/*
 * Binds a screen to a BaseViewModel with an empty init and no state of its own.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;

public class meViewModel extends BaseViewModel {
    public meViewModel(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void init() {

    }
}
