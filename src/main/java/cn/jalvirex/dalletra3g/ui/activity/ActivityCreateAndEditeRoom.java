/*
 * Works out from the intent which of three things is being named, reads that one's name and id
 * from its own extras, and hands them with the mode flags to CreateRoomViewModel.setIsEdite. Title
 * bar clicks go to the superclass and then to the view model, which can swap the right button
 * through replaceRightText.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel;

/**
 * 新建房间 (没有 extras), 或重命名: 房间 ("isEdite", "roomName", "roomId")、设备 ("isEdite", "name",
 * "devId", "isFromDevice")、情景 ("isFromScreen", "screnName", "screenId", "srenType")。
 */
public class ActivityCreateAndEditeRoom extends DefaultActivity {

    private CreateRoomViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new CreateRoomViewModel(dataBinding);
        Intent intent = getIntent();
        boolean isDev = intent.getBooleanExtra("isFromDevice", false);
        boolean isFromScreen = intent.getBooleanExtra("isFromScreen", false);
        String name;
        int id;
        // The device flag wins when both flags are set. With neither flag, the room extras are
        // read, and for a new room these give a null name and id 0.
        if (isDev) {
            name = intent.getStringExtra("name");
            id = intent.getIntExtra("devId", 0);
        } else if (isFromScreen) {
            name = intent.getStringExtra("screnName");
            id = intent.getIntExtra("screenId", 0);
        } else {
            name = intent.getStringExtra("roomName");
            id = intent.getIntExtra("roomId", 0);
        }
        // 情景只能从重命名进来
        boolean isEdite = intent.getBooleanExtra("isEdite", false) || isFromScreen;
        viewModel.setIsEdite(isEdite, name, id, isFromScreen, isDev, intent.getIntExtra("srenType", 0));
    }

    /**
     * 把右边 id 为 oldId 的文字按钮换成 newId、文字 textRes 和颜色 colorRes。
     */
    public View replaceRightText(int oldId, int newId, int textRes, int colorRes, int textSizeSp) {
        // Resolves the string resource and delegates to the superclass's string variant, so
        // callers can pass a resource id.
        return replaceRightTextByString(oldId, newId, getString(textRes), colorRes, textSizeSp);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (viewModel != null) {
            viewModel.onActionBarClick(view);
        }
    }
}
