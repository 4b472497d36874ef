/*
 * Thin host for the preview: it hides the title bar and leaves reading the extras and confirming
 * the choice to the view model.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseHomeBgDetailViewModel;

/**
 * 预览一张背景图 (extras "type"、"path"、"systemPath"), 确定后发出选择 (ChooseHomeBgDetailViewModel)。
 */
public class ActivityChooseHomeBgDetail extends DefaultActivity {

    private ChooseHomeBgDetailViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_system_detail;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        // Both the flag and the bar's own visibility are set before the view model binds.
        titleVisible = false;
        titleBar.setVisibility(android.view.View.GONE);
        viewModel = new ChooseHomeBgDetailViewModel(dataBinding);
    }
}
