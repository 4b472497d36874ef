/*
 * Shows a three-column grid of the rooms that hold at least one cached device, with every room
 * selected at first, and keeps `map` from room ID to the devices chosen in that room. A tap
 * toggles a whole room in or out of `map`. A long press opens a popup presenter that is handed the
 * same `map` and, on its result, reloads that room's selection from it. `getdevInfos` flattens
 * `map` into one list, so `init` must run first, because `map` is created there.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ViewDataBinding;
import android.view.MotionEvent;
import android.view.View;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.jalvirex.dalletra3g.binding.ActivityChooseDeviceInroomBinding;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseDevInRoomAdapter;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.node.DevSelectPresenter;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseDeviceInRoom extends BaseViewModel {

    private CustomRecyclerView recyclerView;
    private ChooseDevInRoomAdapter adapter;
    private List<ChooseDevInRoomItem> items;
    private List<V3_0RoomInfo> roomInfos;
    /**
     * A room counts as selected only while its ID is a key here; the value is the device list
     * chosen for it. The same object is shared with every long-press presenter.
     */
    private Map<Integer, List<V3_0DevInfo>> map;

    public ChooseDeviceInRoom(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init() {
        ((ActivityChooseDeviceInroomBinding) mBinding).setViewModel(this);
        recyclerView = ((ActivityChooseDeviceInroomBinding) mBinding).recyclerView;

        items = new ArrayList<>();
        adapter = new ChooseDevInRoomAdapter(items);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        roomInfos = new ArrayList<>();
        roomInfos.addAll(WGCacheManager.getInstance().getRoomInfo(false));
        //点击的类表
        map = new HashMap<>();
        if (roomInfos != null) {
            for (V3_0RoomInfo roomInfo : roomInfos) {
                // Rooms whose cached device list is null or empty are skipped, so they never reach
                // the grid or `map`.
                if (WGCacheManager.getInstance().getDevices(roomInfo.getRoomID()) == null ||
                        WGCacheManager.getInstance().getDevices(roomInfo.getRoomID()).size() == 0) {
                    continue;
                }
                ChooseDevInRoomItem roomItem = new ChooseDevInRoomItem();
                roomItem.roomName.set(roomInfo.getName());
                roomItem.roomId.set(roomInfo.getRoomID());
                roomItem.isSelect.set(true);
                roomItem.setDevInfos(WGCacheManager.getInstance().getDevices(roomInfo.getRoomID()));
                // Seeds the initial selection with the item's devices, so before any touch
                // `getdevInfos` returns every device of every shown room.
                map.put(roomInfo.getRoomID(),roomItem.devInfos);
                items.add(roomItem);

            }
            adapter.notifyDataSetChanged();
        }
        recyclerView.setListner(new CustomRecyclerView.ItemTouchListener() {
            @Override
            public void toSecond() {

            }

            @Override
            public void onItemClick(View view, final int position) {
                // Touch positions past the end of the item list are ignored.
                if (position < items.size()) {
                    if (items.get(position).isSelect.get()) {
                        // Deselecting clears the item and drops its key, so that room adds nothing
                        // to `getdevInfos`.
                        items.get(position).setSelect(null);
                        map.remove(items.get(position).roomId.get());
                    } else {
                        // Reselecting restores the room's full device list from the cache, not any
                        // earlier partial choice from the popup.
                        map.put(items.get(position).roomId.get(), WGCacheManager.getInstance().getDevices(items.get(position).roomId.get()));
                        items.get(position).setSelect(WGCacheManager.getInstance().getDevices(items.get(position).roomId.get()));
                    }

                    adapter.notifyItemChanged(position, items.get(position));
                }
            }

            @Override
            public void onItemLonclick(View view, final int position) {
                if (position < items.size()) {
                    DevSelectPresenter selectPresenter = new DevSelectPresenter();
                    selectPresenter.title.set(items.get(position).roomName.get());
                    selectPresenter.roomId.set(items.get(position).roomId.get());
                    // The presenter gets this `map` itself, not a copy, so edits it makes are seen
                    // here; `onResult` then reads the room's entry back.
                    selectPresenter.selectedDevs = map;
                    selectPresenter.setResultListener(new DevSelectPresenter.DevSelectResultListener() {
                        @Override
                        public void onResult() {
                            // If the presenter removed the room's key, `map.get` returns null and
                            // the item is cleared, as on a tap that deselects it.
                            items.get(position).setSelect(map.get(items.get(position).roomId.get()));
                            adapter.notifyItemChanged(position, items.get(position));
                        }
                    });
                    PopupManager.showCenterPopup(mBaseActivity, selectPresenter);
                }
            }

            @Override
            public void onHorizontal(int value) {

            }

            @Override
            public void onMove(MotionEvent motionEvent, int i1) {

            }

            @Override
            public void release() {

            }
        });
    }

    /**
     * Concatenates every selected room's devices. The order follows `HashMap` iteration, not grid
     * order, and an empty `map` gives an empty list.
     */
    public List<V3_0DevInfo> getdevInfos() {
        List<V3_0DevInfo> infos =new ArrayList<>();
        for (List<V3_0DevInfo> list : map.values()) {
            infos.addAll(list);
        }
        return infos;
    }

}
