package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.BindLeboViewModel;

/**
 * The gateways bound to the account; the ones checked are shown in the notification widget.
 */
public class ActivityBindLebo extends DefaultActivity {

    private BindLeboViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_bind_lebo;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new BindLeboViewModel(dataBinding);
        setTitle(R.string.widget_bind_lebo_title);
    }
}
