package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseDeviceInRoom;

import java.util.ArrayList;

/**
 * Chooses the lamps a geofence switches: a tap toggles a room, a long press picks single lamps.
 * Save hands the chosen lamps back under "data".
 */
public class ActivityChooseDeviceInRoom extends DefaultActivity {

    private static final int MENU_SAVE = 1;
    private ChooseDeviceInRoom viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_device_inroom;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new ChooseDeviceInRoom(dataBinding);
        setTitle(R.string.map_choose_device_title);
        addRightText(MENU_SAVE, getString(R.string.save), R.color.color_txt_btn_normal, 15, true);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (view.getId() == MENU_SAVE) {
            Intent result = new Intent();
            result.putExtra("data", new ArrayList<>(viewModel.getdevInfos()));
            setResult(RESULT_OK, result);
            unregister();
        }
    }
}
