package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.AboutViewModel;

/**
 * 关于
 * <p>
 * The about page; its terms link opens the terms of use in ActivityWebView.
 */
public class ActivityAbout extends DefaultActivity {

    private AboutViewModel aboutViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        setTitle(R.string.other_about);
        aboutViewModel = new AboutViewModel(dataBinding);
    }
}
