package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DevGWInfoViewModel;

/**
 * The connected gateway's name, type, access point BSSID and MAC, from the local cache.
 */
public class ActivityDevManagerGWInfo extends DefaultActivity {

    private DevGWInfoViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_dev_manager_gwinfo;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        setTitle(R.string.gwinfo_title);
        viewModel = new DevGWInfoViewModel(dataBinding);
    }
}
