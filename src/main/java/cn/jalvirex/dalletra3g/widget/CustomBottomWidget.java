/*
 * Hosts the inflated bottom action bar and hands its data binding to a MainBottomWidegetViewModel
 * together with the activity. The layout is inflated on the first bind only; each bind sets the
 * view model, gives it the binding and applies the bindings at once.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.BottomWidgetViewBinding;
import cn.jalvirex.dalletra3g.viewmodel.MainBottomWidegetViewModel;

/**
 * 底部操作条 (删除、移动、亮度、取色图片、呼吸): bottom_widget_view 的布局, 绑定到一个 MainBottomWidegetViewModel。
 */
public class CustomBottomWidget extends FrameLayout {

    private BottomWidgetViewBinding binding;

    public CustomBottomWidget(Context context) {
        super(context);
    }

    public CustomBottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示 viewModel 的操作条; 再次调用时换成新的 viewModel。
     */
    public void bind(BaseActivity activity, MainBottomWidegetViewModel viewModel) {
        if (binding == null) {
            // Inflated once and attached to this layout; later binds reuse the same views.
            binding = BottomWidgetViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
        binding.setViewModel(viewModel);
        // The view model gets the binding and activity after being set, so it can reach the bound
        // views.
        viewModel.setBinding(binding, activity);
        // Applies the new bindings now rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Same as bind.
     */
    public void bindViewModel(BaseActivity activity, MainBottomWidegetViewModel viewModel) {
        bind(activity, viewModel);
    }

    public BottomWidgetViewBinding getBinding() {
        return binding;
    }
}
