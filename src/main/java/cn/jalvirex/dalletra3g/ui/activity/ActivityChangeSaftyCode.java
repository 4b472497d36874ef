package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChangeSafetyCodeViewModel;

/**
 * Changes the gateway's safety code: old code, new code, new code again, then "save" (id 1),
 * which the view model adds once the two new codes match.
 */
public class ActivityChangeSaftyCode extends DefaultActivity {

    private ChangeSafetyCodeViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_change_safety_code;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new ChangeSafetyCodeViewModel(dataBinding);
        setTitle(R.string.change_pin_title);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
