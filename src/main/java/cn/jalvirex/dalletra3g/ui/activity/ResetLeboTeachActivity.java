package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ResetLeboTeachModel;

/**
 * Tutorial: how to reset the gateway. Started for a result by the setup guide; the view model
 * answers RESULT_OK when the person has reset it and wants to look for it again.
 */
public class ResetLeboTeachActivity extends DefaultActivity {

    private ResetLeboTeachModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_reset_lebo_teach;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new ResetLeboTeachModel(dataBinding);
        setTitle(R.string.reset_lebo_teach_title);
    }
}
