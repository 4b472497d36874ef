package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WifiDisplayViewModel;

/**
 * Waits while the gateway moves to the chosen network (intent "data", "opt", "setEth") and finds
 * it again. Back from the system Wi-Fi settings (request 1) tries to reach the gateway once more.
 */
public class ActivityWifiConnectDisplay extends DefaultActivity {

    private WifiDisplayViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_wifi_display;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.wifi_connecting_title);
        viewModel = new WifiDisplayViewModel(dataBinding);
        viewModel.setData((RecivePakage.Arrs) getIntent().getSerializableExtra("data"),
                getIntent().getIntExtra("opt", 0), getIntent().getIntExtra("setEth", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && viewModel != null) {
            viewModel.onResultOk();
        }
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }
}
