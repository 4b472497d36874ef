package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.HelpViewModel;

/**
 * 产品介绍
 * <p>
 * The product introduction PDF: the one downloaded last, else the one bundled; a newer one is
 * fetched from the cloud while it shows. HelpViewModel sets the title.
 */
public class ActivityHelp extends DefaultActivity {

    private HelpViewModel helpViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        helpViewModel = new HelpViewModel(dataBinding);
    }
}
