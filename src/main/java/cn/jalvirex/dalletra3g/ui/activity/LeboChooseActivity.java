package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.LeboChooseModel;

/**
 * 网关选择页: lists the local, cached and cloud gateways (LeboChooseModel); a tap connects and
 * syncs, then leads through the guide steps to the main screen. The avatar in the action bar
 * opens login or the personal centre.
 */
public class LeboChooseActivity extends DefaultActivity {

    /**
     * Background of the title bar. LeboChooseModel sets its alpha from the list's scroll position,
     * so the title text and the actions stay fully visible.
     */
    public View titleViewBg;

    private LeboChooseModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_lebo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The avatar takes the home button's place. The bar itself is transparent; its colour
        // comes from titleViewBg.
        homeButtonEnabled = false;
        titleTextColor = R.color.color_white;
        titleBgColor = R.color.color_white_translate_0;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        titleViewBg = new View(this);
        titleViewBg.setBackgroundColor(getResources().getColor(R.color.colorTitleBgTranslateBlack_50));
        ((ViewGroup) titleBar).addView(titleViewBg, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setStatusBarColor2(true, getResources().getColor(R.color.color_white_translate_0));
        // the page has its own light background; the clear bar shows this dark one behind its white words
        setBackgroundColor(true, getResources().getColor(R.color.choose_lebo_title_bg));

        viewModel = new LeboChooseModel(dataBinding);
        viewModel.setIsFromGuide(getIntent().getBooleanExtra("isFromGuide", false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar (back from login or the personal centre) and merges the cloud
        // gateways stored since the last resume.
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
