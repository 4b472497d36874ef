package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseTimeBinding;
import cn.jalvirex.dalletra3g.viewmodel.ChooseTimeViewModel;
import cn.jalvirex.dalletra3g.viewmodel.SetSituationModel;

/**
 * Picks a time. "intent_flag" 1 picks a share's validity (days and hours, or no limit; the time
 * chosen before comes in "intent_time_choosed"); 2 picks a timer's duration (the one before comes
 * in "intent_duration"). Save hands the choice back.
 */
public class ActivityChooseTime extends DefaultActivity {

    private static final int MENU_SAVE = 1;
    private ChooseTimeViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_time;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new ChooseTimeViewModel(dataBinding);
        ((ActivityChooseTimeBinding) dataBinding).setActivity(this);
        int source = getIntent().getIntExtra("intent_flag", 1);
        setTitle(source == 1 ? R.string.choose_time_valid_title : R.string.choose_time_duration_title);
        addRightText(MENU_SAVE, getString(R.string.save), R.color.color_txt_btn_normal, 15, true);
        viewModel.setData(getIntent().getStringExtra(SetSituationModel.INTENT_TIME_CHOOSED), source,
                getIntent().getLongExtra("intent_duration", -1L));
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (view.getId() == MENU_SAVE && viewModel != null) {
            viewModel.setResult();
        }
    }
}
