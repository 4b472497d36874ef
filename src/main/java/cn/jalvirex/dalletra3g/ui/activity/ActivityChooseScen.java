/*
 * Binds a ChooseScenViewModel to the page and adds a bold save text to the title bar under id
 * MENU_SAVE. Save copies the view model's snapshot list into the "data" extra, sets RESULT_OK and
 * calls unregister. The home button and the back key both go only to onstop, so the superclass's
 * own back handling never runs here.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenViewModel;

import java.util.ArrayList;

/**
 * Chooses the scenes shown in the notification widget. Save hands the chosen scenes back under
 * "data"; going back closes an open popup first (ChooseScenViewModel.onstop).
 */
public class ActivityChooseScen extends DefaultActivity {

    private static final int MENU_SAVE = 1;
    private ChooseScenViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_scen;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new ChooseScenViewModel(dataBinding);
        addRightText(MENU_SAVE, getString(R.string.save), R.color.color_txt_btn_normal, 15, true);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (view.getId() == MENU_SAVE) {
            Intent result = new Intent();
            // The copy into an ArrayList lets the list travel as a Serializable extra whatever
            // list type the view model returns.
            result.putExtra("data", new ArrayList<>(viewModel.getSnapShortInfos()));
            setResult(RESULT_OK, result);
            unregister();
        }
    }

    @Override
    protected void onHomeButtonClick(View v) {
        viewModel.onstop();
    }

    @Override
    public void onBackPressed() {
        viewModel.onstop();
    }
}
