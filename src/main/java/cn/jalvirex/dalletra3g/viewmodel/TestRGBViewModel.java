/*
 * Minimal view model that only binds itself to the RGB test layout so the layout's bindings can
 * reach it.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;

import cn.jalvirex.dalletra3g.binding.ActivityTestRgbBinding;

public class TestRGBViewModel extends BaseViewModel {
    public TestRGBViewModel(ViewDataBinding databinding) {
        super(databinding);
    }

    @Override
    public void init() {
        ((ActivityTestRgbBinding)mBinding).setViewmodel(this);
    }
}
