package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel;

/**
 * 选择服务器区域
 * <p>
 * Opened for a result by the login and register screens, with "intent_from_name" (the screen to go
 * back to, shown beside the back button) and "intent_flag" (the area chosen so far, or null). The
 * chosen area name comes back under ChooseAreaViewModel.INTENT_CHOOSE_AREA.
 */
public class ActivityChooseArea extends DefaultActivity {

    private ChooseAreaViewModel chooseAreaViewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_area;
    }

    @Override
    public void onPageInit(Bundle mSavedInstanceState) {
        setTitle(R.string.choose_area);
        String fromName = getIntent().getStringExtra("intent_from_name");
        if (fromName != null) {
            addLeftText(ChooseAreaViewModel.ACTION_GO_BACK_TXT, fromName, R.color.color_txt_main, 15, false);
        }

        chooseAreaViewModel = new ChooseAreaViewModel(dataBinding);
        // Lists the areas with the stored one checked.
        chooseAreaViewModel.setflag(getIntent().getStringExtra("intent_flag"));
    }

    @Override
    public void onActionBarClick(View v) {
        super.onActionBarClick(v);
        if (chooseAreaViewModel != null) {
            chooseAreaViewModel.onActionBarClick(v);
        }
    }
}
