/*
 * Binds DeviceManagerMainViewModel in onPageInit and queries its data in onResume. Title bar
 * clicks go to the superclass and then to the view model. The null checks keep onResume and clicks
 * from failing if they arrive before onPageInit has set the view model.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceManagerMainViewModel;

/**
 * 设备管理: 网关和各房间 (DeviceManagerMainViewModel), 每次回到页面时重新读取。
 */
public class ActivityDeviceManagerMain extends DefaultActivity {

    private DeviceManagerMainViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_device_manager_main;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new DeviceManagerMainViewModel(dataBinding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.querData();
        }
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
