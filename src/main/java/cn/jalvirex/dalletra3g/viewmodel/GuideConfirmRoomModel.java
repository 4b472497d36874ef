/*
 * Shows the rooms passed in the intent extra "rooms" as a three-column grid, with one name-only
 * GuideRoomModel per RoomModel in the same order. The bottom left button just finishes the screen.
 * The bottom right button finishes it with RESULT_OK.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jalvirex.dalletra3g.binding.ActivityConfirmRoomActivityBinding;
import cn.jalvirex.dalletra3g.model.RoomModel;
import cn.jalvirex.dalletra3g.ui.adapter.GuideRoomAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * des  添加房间信息的确认房间信息
 */
public class GuideConfirmRoomModel extends BaseViewModel {

    private RecyclerView mRecyclerView;
    private GuideRoomAdapter adapter;
    private ArrayList<RoomModel> rooms;

    private List<GuideRoomModel> roomModels;

    public GuideConfirmRoomModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ActivityConfirmRoomActivityBinding) mBinding).setModel(this);
        // Assumes the intent carries extras. The value is cast to ArrayList<RoomModel>, so another
        // list type stored under "rooms" throws.
        rooms = ( ArrayList<RoomModel>) mBaseActivity.getIntent().getExtras().getSerializable("rooms");
        // Without a rooms list, no adapter or layout manager is set and the grid stays empty.
        if (rooms!=null){
            roomModels=new ArrayList<>();
            for (RoomModel room : rooms) {
                GuideRoomModel roomModel=new GuideRoomModel();
                roomModel.roomName.set(room.getRoomName());
                roomModels.add(roomModel);
            }

            adapter=new GuideRoomAdapter(roomModels);
            mRecyclerView=((ActivityConfirmRoomActivityBinding)mBinding).recyclerGuideRoom;
            mRecyclerView.setLayoutManager(new GridLayoutManager(mBaseActivity,3));
            mRecyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(mRecyclerView);
        }
    }

    public void onBottomLeftClick(View view) {
        mBaseActivity.finish();
    }

    public void onBottomRightClick(View view) {
        // The result must be set before finish so the caller receives RESULT_OK.
        mBaseActivity.setResult(Activity.RESULT_OK);
        mBaseActivity.finish();
    }


}
