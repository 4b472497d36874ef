package cn.jalvirex.dalletra3g.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseRoomViewModel;

import java.util.ArrayList;

/**
 * Chooses the rooms shown in the notification widget. Save hands the chosen rooms back under
 * "data"; the view model keeps the title's count.
 */
public class ActivityChooseRoom extends DefaultActivity {

    private static final int MENU_SAVE = 1;
    private ChooseRoomViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_choose_room;
    }

    @Override
    public void onPageInit(Bundle savedInstanceState) {
        viewModel = new ChooseRoomViewModel(dataBinding);
        addRightText(MENU_SAVE, getString(R.string.save), R.color.color_txt_btn_normal, 15, true);
    }

    @Override
    public void onActionBarClick(View view) {
        super.onActionBarClick(view);
        if (view.getId() == MENU_SAVE) {
            Intent result = new Intent();
            result.putExtra("data", new ArrayList<>(viewModel.getRoomInfos()));
            setResult(RESULT_OK, result);
            unregister();
        }
    }
}
