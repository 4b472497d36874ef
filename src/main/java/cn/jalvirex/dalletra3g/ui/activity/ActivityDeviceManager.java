/*
 * Binds DeviceManagerViewModel and forwards title bar clicks to it. The device list is queried in
 * onResume, so it is read again each time the screen comes back to the front.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceManagerViewModel;

/**
 * 一个房间里的设备 (DeviceManagerViewModel); extras "roomId" 和 "roomName"。
 */
public class ActivityDeviceManager extends DefaultActivity {

    private DeviceManagerViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_device_manager;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new DeviceManagerViewModel(dataBinding);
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

    @Override
    public void finish() {
        if (viewModel != null) {
            viewModel.finish();
        }
        super.finish();
    }
}
