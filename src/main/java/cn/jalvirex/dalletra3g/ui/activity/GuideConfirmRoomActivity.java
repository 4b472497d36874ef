/*
 * Shows the old guide's room-confirmation page by inflating its layout and handing the data
 * binding to GuideConfirmRoomModel, which does the page's work.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GuideConfirmRoomModel;

/**
 * 旧的引导: 确认所选的房间 (extra "rooms": ArrayList&lt;RoomModel&gt;)。
 */
public class GuideConfirmRoomActivity extends DefaultActivity {

    private GuideConfirmRoomModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_confirm_room_activity;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new GuideConfirmRoomModel(dataBinding);
    }
}
