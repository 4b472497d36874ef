/*
 * Drives the device manager home screen: a three-column grid of room tiles, a link to the gateway
 * info page and, for relay devices, a discovery action in the action bar. init builds one
 * DeviceInRoomItem per cached room and hands the list to DeviceInRoomAdapter. A later
 * DbStatusModel event calls querData, which refills that same list and refreshes the adapter. mac
 * and img are created in init, so they are null until init runs.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.DeviceManagerMainBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityDevManagerGWInfo;
import cn.jalvirex.dalletra3g.ui.activity.ActivityDeviceManagerMain;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySerchDevice;
import cn.jalvirex.dalletra3g.ui.adapter.DeviceInRoomAdapter;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.FullyGridLayoutManager;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerMainViewModel extends BaseViewModel implements ActionBarClickListener {
    private CustomRecyclerView recyclerView;
    private List<DeviceInRoomItem> inRoomItems;
    private List<V3_0RoomInfo> roomInfos;
    public ObservableField<String> mac;
    public ObservableInt img;
    private DeviceInRoomAdapter adapter;

    public DeviceManagerMainViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((DeviceManagerMainBinding) mBinding).setViewModel(this);
        // The right text is added with id 1, which onActionBarClick maps to ActivitySerchDevice.
        if (AppConstants.isRelayDevice()) {
            ((ActivityDeviceManagerMain) mBaseActivity).addRightText(1, getResorce(R.string.pop_dev_manager_discover), R.color.color_theme_normal, 16, true);
        }
        mBaseActivity.setTitle(getResorce(R.string.my_dalletra_device_manager));
        mac = new ObservableField<>();
        img = new ObservableInt();
        recyclerView = ((DeviceManagerMainBinding) mBinding).recyclerView;
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        inRoomItems = new ArrayList<>();
        // A null room list leaves the grid empty instead of failing.
        roomInfos = WGCacheManager.getInstance().getRoomInfo(true);
        if (roomInfos != null) {
            DeviceInRoomItem item;
            for (int i = 0 ; i < roomInfos.size(); i++) {
                item = new DeviceInRoomItem();
                // setBaseActivity must come before setRoomInfo, which reads the room name and
                // count strings through the activity.
                item.setBaseActivity(mBaseActivity);
                item.setRoomInfo(roomInfos.get(i));
                //区域中心使用默认图标
                if(roomInfos.get(i).getRoomID()==4097){
                    item.setIconUrl(-1);
                }else{
                    item.setIconUrl(roomInfos.get(i).getIconID());
                }
                inRoomItems.add(item);
            }
        }
        adapter = new DeviceInRoomAdapter(inRoomItems);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // Registered only after the adapter exists, because querData calls
        // adapter.notifyDataSetChanged. A null model is ignored.
        AppState.getRequestManager().register(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(DbStatusModel model) {
                if (model != null) {
                    querData();
                }
            }
        });
        mac.set(AppConstants.getMacAddress());
        img.set(DeviceResources.getNotificationIcon(mac.get(), 1001));
    }

    public void onGwClick(View view) {
        mBaseActivity.navigate(ActivityDevManagerGWInfo.class, null, false);
    }

    @BindingAdapter(value = "devManageGWInfoMain")
    public static void loadDevManagerGWMain(ImageView roomImg, int url) {
        roomImg.setImageResource(url);
    }

    public void querData() {
        // inRoomItems is cleared and refilled in place rather than replaced, so it stays the same
        // list object that was given to the adapter in init.
        inRoomItems.clear();
        if (roomInfos != null) {
            roomInfos.clear();
        }
        roomInfos = WGCacheManager.getInstance().getRoomInfo(true);
        if (roomInfos != null) {
            DeviceInRoomItem item;
            // This loop repeats the one in init, so any change to how items are built must be made
            // in both places.
            for (int i = 0; i < roomInfos.size(); i++) {
                item = new DeviceInRoomItem();
                item.setBaseActivity(mBaseActivity);
                item.setRoomInfo(roomInfos.get(i));
                if(roomInfos.get(i).getRoomID()==4097){
                    item.setIconUrl(-1);
                }else{
                    item.setIconUrl(roomInfos.get(i).getIconID());
                }
                inRoomItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActionBarClick(View view) {
        // Only id 1, the discovery text added in init, is handled; other view ids do nothing.
        switch (view.getId()) {
            //搜索设备
            case 1:
                mBaseActivity.navigate(ActivitySerchDevice.class, null, false);
                break;
        }
    }
}
