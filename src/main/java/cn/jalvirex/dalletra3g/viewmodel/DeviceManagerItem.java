/*
 * View model for one device tile in a room's device list. When the press animation reports 1, a
 * tap flips isSelect if devState is 3 and then notifies the listener with the item's position.
 * converDataBinding adjusts the margins of the last tile, and setMac sets both the MAC and the
 * matching icon. loadImage follows the same flag logic as DeviceItemViewModel's adapter, but under
 * different binding attribute names.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.DeviceManagerItemBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

public class DeviceManagerItem {
    public ObservableField<String> devName = new ObservableField<>();
    public ObservableInt img = new ObservableInt();
    public ObservableField<String> mac = new ObservableField<>();
    public ObservableInt devState = new ObservableInt();
    public ObservableBoolean isSelect = new ObservableBoolean();//isSelect设备是否选中
    public ObservableInt devId = new ObservableInt();
    public V3_0DevInfo devInfo = new V3_0DevInfo();
    public ObservableInt roomId = new ObservableInt();
    /**
     * maxSize and position are set by the owner, and converDataBinding compares them to find the
     * last tile.
     */
    public int maxSize;
    public int position;
    private onDevManagerListner listner;

    public void onItemClick(View view) {
        AnimationHelper.animatePress(view, new ResultCallback<Integer>() {
            @Override
            public void receiveDataSuccess(Integer value) {
                super.receiveDataSuccess(value);
                if (value == 1) {
                    if (devState.get() == 3) {//区域中心的网关不可选择
                        // In room 4097, the tile whose MAC equals the app's current MAC cannot be
                        // selected, and the early return also skips the listener call. mac must be
                        // set through setMac before such a tap; otherwise equals would be called
                        // on null.
                        if (roomId.get() == 4097 && mac.get().equals(AppConstants.getMacAddress())) {
                            return;
                        }
                        isSelect.set(!isSelect.get());
                    }
                    if (listner != null) {
                        listner.onItemClick(view, position);
                    }
                }
            }

            @Override
            public void exception(Throwable exception) {

            }
        });
    }

    public void onFlagClick(View view) {

    }

    public void converDataBinding(ViewDataBinding devDataBind) {
        // Only the last tile changes, for example position 4 when maxSize is 5. It gets a right
        // margin of 0 and a bottom margin equal to its left margin. The casts require a
        // DeviceManagerItemBinding whose root layout sits in a RelativeLayout.
        if (position == maxSize - 1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((DeviceManagerItemBinding) devDataBind).rootLayout.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, 0, lp.leftMargin);
            ((DeviceManagerItemBinding) devDataBind).rootLayout.setLayoutParams(lp);
        }
    }

    /**
     * 设置状态转台，展示图片
     *
     * @param devFlagImg   图片资源文件
     * @param devFlagState 0 :没有状态；1：排序；2：编辑；
     */
    @BindingAdapter(value = {"deviceManagerFlag", "deviceManagerSelect"})
    public static void loadImage(ImageView devFlagImg, int devFlagState, boolean isSelect) {
        // State 3 shows the radio mark chosen by isSelect. State 0 hides the view, states 1 and 2
        // show the order and edit icons, and any other value changes nothing.
        if (devFlagState == 3) {
            devFlagImg.setVisibility(View.VISIBLE);
            if (isSelect) {
                devFlagImg.setImageResource(R.mipmap.icon_radio_highlight);
            } else {
                devFlagImg.setImageResource(R.mipmap.icon_radio_normal);
            }
        } else {
            switch (devFlagState) {
                case 0:
                    devFlagImg.setVisibility(View.GONE);
                    break;//没有状态
                case 1:
                    devFlagImg.setImageResource(R.mipmap.home_icon_order);
                    devFlagImg.setVisibility(View.VISIBLE);
                    break;//准备排序
                case 2:
                    devFlagImg.setImageResource(R.mipmap.home_icon_edit);
                    devFlagImg.setVisibility(View.VISIBLE);
                    break;//准备编辑
            }
        }
    }

    /**
     * 设置背景Icon图片展示
     *
     * @param devImg   图片资源文件
     * @param drableId
     */
    @BindingAdapter(value = "devmanagerImage")
    public static void loadDev(ImageView devImg, int drableId) {
        devImg.setImageResource(drableId);
    }

    public void setMac(String macStr, int state) {
        this.mac.set(macStr);
        // State 1 passes true to getDeviceIcon, and any other state passes false; category 1002 is
        // used here, while DeviceItemViewModel uses 1001.
        this.img.set(DeviceResources.getDeviceIcon(macStr, 1002, state == 1 ? true : false));
    }

    public void setListner(onDevManagerListner listner) {
        this.listner = listner;
    }

    public interface onDevManagerListner {
        void onItemClick(View view, int position);

        void onFlagClick(int position, int devState);
    }
}
