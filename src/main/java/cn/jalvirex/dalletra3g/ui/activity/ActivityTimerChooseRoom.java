/*
 * Shows the page for choosing rooms and devices for a timer through a TimerChooseRoomsViewModel,
 * which is told each time the page resumes.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import android.os.Bundle;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerChooseRoomsViewModel;

public class ActivityTimerChooseRoom extends DefaultActivity {

    TimerChooseRoomsViewModel viewModel;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_timer_choose_rooms;
    }



    @Override
    public void onPageInit(Bundle navArguments) {
        viewModel=new TimerChooseRoomsViewModel(dataBinding);
        setTitle(R.string.timer_choose_room_and_dev);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing guards against a null view model here, unlike most pages in this package.
        viewModel.onResume();
    }
}
