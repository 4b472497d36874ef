package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TeachViewModel;

/**
 * Tutorial screen for a forgotten safety code: how to reset it on the gateway. It only sets the
 * layout, the title and a TeachViewModel bound to the page.
 */
public class ActivityForgetSafPwdTeach extends DefaultActivity {

    private TeachViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_change_safypwd_teach;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new TeachViewModel(dataBinding);
        setTitle(R.string.forget_safety_code_title);
    }
}
