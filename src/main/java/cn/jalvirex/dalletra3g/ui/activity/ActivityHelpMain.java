package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.HelpMainViewModel;

/**
 * 帮助
 * <p>
 * The help menu: the product introduction (PDF), the help centre and the about page.
 */
public class ActivityHelpMain extends DefaultActivity {

    private HelpMainViewModel helpMainViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_help_main;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        setTitle(R.string.other_help);
        helpMainViewModel = new HelpMainViewModel(dataBinding);
    }
}
