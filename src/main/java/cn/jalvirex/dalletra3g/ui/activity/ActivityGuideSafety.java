package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideSafetyViewModel;

/**
 * First step of the gateway set-up guide: the new gateway gets its six-digit safety code. The
 * view model adds "next" (id 1); the left guide icon (id 0) asks whether to quit the set-up.
 */
public class ActivityGuideSafety extends DefaultActivity {

    private GuideSafetyViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_guide_safety;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeButtonEnabled = false;
        titleBgColor = R.color.color_page_bg_main;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setBackgroundColor(true, getResources().getColor(R.color.color_page_bg_main));
        setTitle(R.string.guide_safety_title);
        if (AppState.getLanguage().equals("en")) {
            addLeftImageButton(0, R.mipmap.icon_location_yellow_normal_en);
        } else {
            addLeftImageButton(0, R.mipmap.icon_location_yellow_normal);
        }
        viewModel = new GuideSafetyViewModel(dataBinding);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
