/*
 * View model with no setup: it passes the binding to BaseViewModel and leaves init empty.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;

public class FragmengSecondModel extends BaseViewModel{
    public FragmengSecondModel(ViewDataBinding bindingComponent) {
        super(bindingComponent);
    }

    @Override
    public void init() {
    }
}
