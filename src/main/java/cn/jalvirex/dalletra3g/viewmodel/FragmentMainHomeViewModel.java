/*
 * Its only work is in init, where it registers itself as the viewModel variable of
 * MainHomeFragmentBinding so the layout's binding expressions can reach it.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;

import cn.jalvirex.dalletra3g.binding.MainHomeFragmentBinding;

public class FragmentMainHomeViewModel extends BaseViewModel{

    public FragmentMainHomeViewModel(ViewDataBinding bindingComponent) {
        super(bindingComponent);
    }

    @Override
    public void init() {
        ((MainHomeFragmentBinding) mBinding).setViewModel(this);
    }
}
