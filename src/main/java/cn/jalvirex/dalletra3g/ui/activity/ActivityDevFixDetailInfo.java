/*
 * Binds DeviceFixDetailViewModel, sets the rename title and gives the view model the device from
 * the intent. Title bar clicks go to the superclass first, then to the view model.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceFixDetailViewModel;

/**
 * 设备详情: 改设备名 (DeviceFixDetailViewModel); extra "data" 是设备 (V3_0DevInfo)。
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
        setTitle(R.string.rename_dev_title);
        // The cast is unchecked; a missing extra arrives as null and is passed on unchanged.
        viewModel.setDevInfo((V3_0DevInfo) getIntent().getSerializableExtra("data"));
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
