/*
 * View model for one room tile on the device manager screen. The owner must call setBaseActivity
 * before setRoomInfo, because the room name and the device count text are read from that
 * activity's resources. setIconUrl then picks the tile image. Room 4097 is shown with a fixed
 * localized name and sets isDefault to true, while every other room shows its stored name. A click
 * opens ActivityDeviceManager with the room's id and displayed name, but only after the press
 * animation callback reports 1.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.ui.activity.ActivityDeviceManager;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

import java.util.List;

/**
 * @ClassName DeviceInRoomItem
 * @Description 设备管理界面-区域项ViewModel
 */
public class DeviceInRoomItem {
    public ObservableField<String> roomName = new ObservableField<>();
    public ObservableField<String> deviceSizeTxt = new ObservableField<>();
    private ObservableInt roomId = new ObservableInt();
    public ObservableBoolean isDefault = new ObservableBoolean();
    /**
     * Holds a drawable resource id, not a URL; loadHomeIconImage passes it straight to
     * setImageResource.
     */
    public ObservableInt url = new ObservableInt();
    private BaseActivity baseActivity;
    public void setIconUrl(int iconId) {
        this.url.set(DeviceResources.getRoomIcon(iconId, 1));
    }

    /**
     * 设置房间信息
     *
     * @param info
     */
    public void setRoomInfo(V3_0RoomInfo info) {
        if (info != null) {
            roomId.set(info.getRoomID());
            // Only room 4097 sets isDefault; other rooms leave it at its previous value, which is
            // false for a newly created item.
            if (info.getRoomID() == 4097) {
                roomName.set(baseActivity.getResources().getString(R.string.dev_manager_center));
                isDefault.set(true);
            } else {
                roomName.set(info.getName());
            }
            // The device count comes from the cache for this room id, and a null list is shown as
            // zero. For example, a room with three cached devices formats 3 into
            // dev_manager_dev_num.
            List<V3_0DevInfo> v3_0DevInfoList = WGCacheManager.getInstance().getDevices(info.getRoomID());
            if(v3_0DevInfoList!=null){
                deviceSizeTxt.set(String.format(baseActivity.getResources().getString(R.string.dev_manager_dev_num), v3_0DevInfoList.size()));
            }else{
                deviceSizeTxt.set(String.format(baseActivity.getResources().getString(R.string.dev_manager_dev_num), 0));
            }
        }
    }

    @BindingAdapter(value = "devManagerIconImgUrl")
    public static void loadHomeIconImage(ImageView roomImg, int url) {
        roomImg.setImageResource(url);
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
    public void onItemClick(View view) {
        AnimationHelper.animatePress(view, new ResultCallback<Integer>() {
            @Override
            public void receiveDataSuccess(Integer value) {
                super.receiveDataSuccess(value);
                // Navigation happens only when the callback value is 1. The extras carry the
                // displayed name, so for room 4097 the localized name is passed instead of the
                // stored one.
                if(value ==1){
                    Intent intent = new Intent();
                    intent.putExtra("roomId", roomId.get());
                    intent.putExtra("roomName", roomName.get());
                    baseActivity.navigate(ActivityDeviceManager.class,intent,false);
                }
            }

            @Override
            public void exception(Throwable exception) {

            }
        });
    }
}
