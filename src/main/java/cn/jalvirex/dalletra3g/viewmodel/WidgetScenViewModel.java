package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;

import cn.jalvirex.dalletra3g.binding.WidgetSceneBinding;

/**
 * View model of the widget scene list layout (widget_scene), which binds no expression.
 */
public class WidgetScenViewModel extends BaseViewModel {

    public WidgetScenViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((WidgetSceneBinding) mBinding).setViewModel(this);
    }
}
