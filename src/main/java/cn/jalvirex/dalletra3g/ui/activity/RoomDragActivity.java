/*
 * Hosts the page for dragging a device to another room: it inflates the layout, builds
 * RoomDragModel on the data binding, and passes title-bar action clicks to it after the base class
 * has handled them.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RoomDragModel;

/**
 * 拖动设备到其它房间 (RoomDragModel); extras "roomId" 和 "curentRoomId"。
 */
public class RoomDragActivity extends DefaultActivity {

    private RoomDragModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.room_drag_activity;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new RoomDragModel(dataBinding);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
