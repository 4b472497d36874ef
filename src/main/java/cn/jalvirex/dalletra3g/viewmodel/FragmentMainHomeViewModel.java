package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.aa;

import cn.jalvirex.dalletra3g.binding.MainHomeFragmentBinding;

/**
 * Only attaches itself to the main home layout binding and holds no state.
 */
public class FragmentMainHomeViewModel extends BaseViewModel{

    public FragmentMainHomeViewModel(aa bindingComponent) {
        super(bindingComponent);
    }

    @Override
    public void init() {
        ((MainHomeFragmentBinding) mBinding).setViewModel(this);
    }
}
