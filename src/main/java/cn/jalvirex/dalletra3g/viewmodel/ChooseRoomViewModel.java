/*
 * Builds a room chooser from every cached room in a three-column grid, each tile showing its name,
 * device count and icon. The rooms saved earlier in the key-value store are preselected. All tiles
 * share `roomItems` so that each can count selections, and the activity title shows the selected
 * count against a limit of 12. `getRoomInfos` returns the room info of the selected tiles in grid
 * order, for the caller to use.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseRoomBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseRoomAdapter;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小部件选择房间
 */
public class ChooseRoomViewModel extends BaseViewModel {

    private List<V3_0RoomInfo> roomInfos;//所有房间
    private List<ChooseRoomItem> roomItems;
    private CustomRecyclerView recyclerView;
    private ChooseRoomAdapter adapter;
    private int selectNums = 0;


    public ChooseRoomViewModel(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init() {
        // The key joins the device MAC address and the user ID, so each user on each device has a
        // separate saved list.
        String key = AppConstants.getMacAddress() + "_" + getUser().getUserID() + "_air_control_room";
        String temp = AppState.getKeyValueStore().getString(key);
        List<V3_0RoomInfo> temps = JsonUtils.parseList(temp, V3_0RoomInfo.class);
        // When parsing gives null, there are no saved rooms and nothing is preselected.
        if (temps == null) {
            temps = new ArrayList<>();
        }

        ((ActivityChooseRoomBinding) mBinding).setViewModel(this);
        recyclerView = ((ActivityChooseRoomBinding) mBinding).recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        roomItems = new ArrayList<>();


        roomInfos = WGCacheManager.getInstance().getRoomInfo();
        if (roomInfos != null) {
            for (V3_0RoomInfo info : roomInfos) {
                ChooseRoomItem item = new ChooseRoomItem();
                item.v3_0RoomInfo = info;
                item.setRoomItems(roomItems);
                item.setBaseActivity(mBaseActivity);
                // Every tile gets the same `totalSize`, the number of saved rooms.
                item.totalSize.set(temps.size());
                item.name.set(info.getName());

                int nums = 0;
                if (WGCacheManager.getInstance().getDevices(info.getRoomID()) != null) {
                    nums = WGCacheManager.getInstance().getDevices(info.getRoomID()).size();
                }
                item.devStr.set(String.format(getResorce(R.string.widget_room_devnums), nums));
                item.url.set(DeviceResources.getRoomIcon(info.getIconID(), 1));

                for (V3_0RoomInfo info1 : temps) {
                    // IDs are compared as strings. A room listed twice in the saved data is
                    // counted twice in `selectNums`.
                    if (("" + info1.getRoomID()).equals("" + info.getRoomID())) {
                        item.isSelect.set(true);
                        selectNums++;
                    }
                }
                item.setListner(new ChooseRoomItem.onChooseRoomListner() {
                    @Override
                    public void onSizeChange(int size) {
                        // Above 12 the tile has already deselected itself, so only a dialog is
                        // shown and the title keeps its last count.
                        if (size > 12) {
                            showSingleBtnDialog(R.string.widget_room_select_maxed);
                        } else {
                            mBaseActivity.setTitle(String.format(getResorce(R.string.widget_room_chose_title), size, 12));
                        }
                    }
                });
                roomItems.add(item);
            }
        }
        adapter = new ChooseRoomAdapter(roomItems);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        Logger.debug("selectNums__" + selectNums);

        // The first title uses the count from saved data. Example: 3 saved rooms that still exist
        // give the format arguments 3 and 12.
        mBaseActivity.setTitle(String.format(getResorce(R.string.widget_room_chose_title), selectNums, 12));
    }

    /**
     * Collects selected tiles in list order; with nothing selected, the list is empty.
     */
    public List<V3_0RoomInfo> getRoomInfos() {
        List<V3_0RoomInfo> infos = new ArrayList<>();
        for (ChooseRoomItem item : roomItems) {
            if (!item.isSelect.get()) {
                continue;
            }
            infos.add(item.v3_0RoomInfo);
        }
        return infos;
    }

}
