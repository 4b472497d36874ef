package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WifiInputPwdViewModel;

/**
 * Text entry for the gateway's network settings, by the intent's "opt": 0 (the default, when a
 * network of the list is joined) the password of the chosen network "data", 1 a new password of
 * the gateway's own access point, 2 a new name of it. The view model adds the confirm text (id 2).
 */
public class ActivityInputWifiPwd extends DefaultActivity {

    private WifiInputPwdViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_input_wifi_pwd;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        int opt = getIntent().getIntExtra("opt", 0);
        setTitle(opt == 2 ? R.string.change_wifi_name_title : opt == 1 ? R.string.change_wifi_pwd_title : R.string.input_wifi_pwd_title);
        viewModel = new WifiInputPwdViewModel(dataBinding);
        viewModel.setData((RecivePakage.Arrs) getIntent().getSerializableExtra("data"), opt);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
