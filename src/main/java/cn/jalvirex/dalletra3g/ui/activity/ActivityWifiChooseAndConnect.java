package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WifiChooseAndConnectViewModel;

/**
 * Puts the gateway on the home network: the networks the gateway sees, strongest first, and the
 * wired connection for gateways with a cable port.
 */
public class ActivityWifiChooseAndConnect extends DefaultActivity {

    private WifiChooseAndConnectViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_wifi_choose_coonect;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.network_choose_net);
        viewModel = new WifiChooseAndConnectViewModel(dataBinding);
    }
}
