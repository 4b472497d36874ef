/*
 * Shows the RGB test page by building a TestRGBViewModel over the page's data binding.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TestRGBViewModel;

public class ActivityTestRGB extends DefaultActivity {

    private TestRGBViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_test_rgb;
    }

    @Override
    public void onPageInit(Bundle navArguments) {
        viewModel = new TestRGBViewModel(dataBinding);
    }


}
