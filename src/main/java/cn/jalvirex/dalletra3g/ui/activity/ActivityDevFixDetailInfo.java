package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceFixDetailViewModel;

/**
 * 设备详情: 改设备名和所在房间 (DeviceFixDetailViewModel)。
 */
public class ActivityDevFixDetailInfo extends DefaultActivity {

    private DeviceFixDetailViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_fix_dev_detail;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new DeviceFixDetailViewModel(dataBinding);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
