package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel;

/**
 * Edits a timer's note. The current note comes in "intent_tips_existed"; every edit is handed back
 * at once as the result (TimerTipsViewModel), so leaving the screen keeps the last text.
 */
public class ActivityTimerTips extends DefaultActivity {

    private TimerTipsViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_timer_tips;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new TimerTipsViewModel(dataBinding);
        setTitle(R.string.timer_tips_title);
        String existed = getIntent().getStringExtra(TimerTipsViewModel.INTENT_TIPS_EXISTED);
        if (existed != null) {
            viewModel.tips.set(existed);
            dataBinding.executePendingBindings();
            viewModel.et.setSelection(existed.length());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }
}
