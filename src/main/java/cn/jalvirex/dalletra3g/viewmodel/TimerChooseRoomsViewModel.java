/*
 * View model for the timer room-choosing screen: init binds it to the layout and keeps a reference
 * to the layout's recycler view, and onResume does nothing.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;

import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.jalvirex.dalletra3g.binding.TimerChooseRoomsActivityBinding;
import cn.jalvirex.dalletra3g.ui.adapter.TimerChooseRoomAdapter;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TimerChooseRoomsViewModel extends BaseViewModel {
    TimerChooseRoomAdapter adapter;
    List<V3_0RoomInfo> rooms;
    CustomRecyclerView recyclerView;
    /**
     * Static, so one set is shared by every instance and keeps its IDs for the life of the process
     * unless something removes them.
     */
    public static Set<Integer> set_ids = new HashSet<>();

    public TimerChooseRoomsViewModel(ViewDataBinding databinding) {
        super(databinding);
    }

    @Override
    public void init() {
        ((TimerChooseRoomsActivityBinding)mBinding).setViewModel(this);
        recyclerView=((TimerChooseRoomsActivityBinding)mBinding).recyclerView;
    }

    public void onResume() {

    }
}
