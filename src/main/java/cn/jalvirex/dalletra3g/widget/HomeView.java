/*
 * Stays empty until bindModel inflates the activity_test layout through data binding with the
 * activity's inflater, gives the binding the view model, and adds the inflated root as a child.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.ActivityTestBinding;
import cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel;

public class HomeView extends RelativeLayout {

    private ActivityTestBinding binding;

    public HomeView(Context context) {
        super(context);
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindModel(BaseActivity activity, FragmentHomeViewModel model) {
        // Each call inflates and adds another root, and only the newest binding is kept. Inflating
        // without a parent leaves the root with default layout params from addView.
        binding = DataBindingUtil.inflate((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.activity_test, null, false);
        binding.setViewModel(model);
        addView(binding.getRoot());
    }
}
