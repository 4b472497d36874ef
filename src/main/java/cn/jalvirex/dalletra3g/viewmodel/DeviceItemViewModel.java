/*
 * View model for one device row that combines display state with on/off control. devState decides
 * what a tap does: 0 toggles the light, 3 sends a ledControl command and flips the selection, -1
 * flips the selection and reports it, and 2 only reports the click. setLumenance turns a raw
 * brightness value into the on/off flag, the percent or closed text, and the icon.
 * controlLightOnAndOff calls setLumenance after a successful turn on or off, then updates the
 * cache and tells the listener. setBaseActivity must run before any path that reads string
 * resources.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import java.text.NumberFormat;

/**
 * @ClassName DeviceItemViewModel
 * @Description  设备item项ViewModel
 */
public class DeviceItemViewModel {
    public DeviceVieModel devModel;
    private BaseActivity baseActivity;
    public ObservableInt devState = new ObservableInt();
    public ObservableField<String> devName = new ObservableField<>();
    public ObservableInt img = new ObservableInt();
    public ObservableField<String> mac = new ObservableField<>();
    public ObservableBoolean isSelect = new ObservableBoolean();//isSelect设备是否选中
    public  ObservableInt onAndOff = new ObservableInt();// 设备开关状态：1 开，0 关
    public ObservableInt position = new ObservableInt();
    public ObservableInt devId =new ObservableInt();//设备ID
    public ObservableInt roomId =new ObservableInt();//区域ID
    /**
     * Raw brightness value; setLumenance maps 999 to 100%.
     */
    public ObservableInt lumenance =new ObservableInt();//亮度
     /**
      * Brightness shown after a successful turn on, applied through setLumenance with flag 1.
      */
     public ObservableInt defaultLumenace =new ObservableInt();//默认亮度
    public ObservableField<String> lumenanTxt = new ObservableField<>();// 亮度显示文本，单位%
    public devListner listner;

    public V3_0DevInfo v3_0DevInfo = new V3_0DevInfo();
    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
    /**
     *  设备item的点击事件
     * @param view
     */
    public void onItem(View view) {
        // Any other devState, such as 1, makes the tap do nothing at all, not even the listener
        // callback.
        if (devState.get() == 0 || devState.get() == 3 || devState.get() == -1 || devState.get() == 2) {
            AnimationHelper.animatePress(view, new ResultCallback<Integer>() {
                @Override
                public void receiveDataSuccess(Integer value) {
                    super.receiveDataSuccess(value);
                    if (value == 1) {
                        // devState is read again after the animation, so the branch follows its
                        // value at callback time, not at tap time.
                        if (devState.get() == 0) {
                            controlLightOnAndOff(view);
                        } else if (devState.get() == 3) {
                            int[] ids  = new int[1];
                            ids[0] = devId.get();
                            // The command arguments depend on the selection before the flip below:
                            // (0, 0) when the row is already selected, (3, 1) when it is not.
                            if(isSelect.get()){
                                new DeviceCommanderImpl().ledControl(AppConstants.isRelayDevice(),ids,0,0,false,null);
                            }else{
                                new DeviceCommanderImpl().ledControl(AppConstants.isRelayDevice(),ids,3,1,false,null);
                            }
                            isSelect.set(!isSelect.get());
                        }else if(devState.get() == -1) {
                            isSelect.set(!isSelect.get());
                            if(listner!=null){
                                listner.onSelect(isSelect.get(),position.get(),view);
                            }
                        }
                        // Reached for all four accepted states once the value is 1, after any
                        // state-specific action has run.
                        if (listner != null) {
                            listner.onItemClick(view, position.get());
                        }
                    }
                }

                @Override
                public void exception(Throwable exception) {

                }
            });
        }
    }

    public void setLumenance(int lumenace,String lumenaceTxt,long flag){
        this.lumenance.set(lumenace);
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        // The value is cast to float before dividing so that integer division does not turn the
        // result into 0. For example, 500 gives 500/999*100 ≈ 50.05, which the zero-fraction
        // formatter shows as "50%".
        float lumen= (float) lumenace/999*100;
        Logger.log("lumenace__"+lumen+"___"+lumenaceTxt+"__"+flag);
        // Flags 0 and 1 override everything else. Any other flag uses the given text if it is
        // non-empty, then falls back to the computed percent, with 0 shown as closed.
        if (flag == 0 ){//flag = 0，开关状态关
               this.lumenanTxt.set(baseActivity.getResources().getString(R.string.close));
            this.onAndOff.set(0);
        }else if (flag == 1){
            this.onAndOff.set(1);
            this.lumenanTxt.set(numberFormat.format(lumen)+"%");
        }else if (!TextUtils.isEmpty(lumenaceTxt)){
            this.lumenanTxt.set(lumenaceTxt);
            this.onAndOff.set(1);
        }else if (lumen == 0){
            this.lumenanTxt.set(baseActivity.getResources().getString(R.string.close));
            this.onAndOff.set(0);
        }else{
            this.onAndOff.set(1);
            this.lumenanTxt.set(numberFormat.format(lumen)+"%");
        }
        // The icon is refreshed last so that it follows the onAndOff value just set by the
        // branches above.
        img.set(DeviceResources.getDeviceIcon(mac.get(),1001,onAndOff.get() == 1?true:false));
    }

    public void controlLightOnAndOff(View view) {
        //  状态1: 开,0: 关
        Logger.log("点击开灯状态：：："+onAndOff.get());
        // The command is chosen from the cached onAndOff value, not by asking the device. The UI
        // changes only after a success value of 1.
        if (onAndOff.get() == 1) { //已经开
            new DeviceCommanderImpl().turnOff(AppConstants.isRelayDevice(), null, new int[]{devId.get()}, AppConstants.getMacAddress(), new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable exception) {
                    SnackbarUtils.showError(view);
                }

                @Override
                public void receiveDataSuccess(Integer value) {
                    super.receiveDataSuccess(value);
                    if (value == 1) {
                       // Flag 0 forces the closed text and sets onAndOff to 0, so the next tap
                       // sends turnOn.
                       setLumenance(0,"",0);
                        // Writes the new state, 0, into the cache for this single device id.
                        WGCacheManager.getInstance().resetLeboOnAndOff(null, new int[]{devId.get()}, 0, -1, "V3_0RoomInfo");
                        if(listner !=null){
                            listner.onOnAndOff(roomId.get());
                        }
                    }else{
                        SnackbarUtils.showError(view);
                    }
                }
            });
        } else {  //已经关
            new DeviceCommanderImpl().turnOn(AppConstants.isRelayDevice(), null, new int[]{devId.get()}, AppConstants.getMacAddress(), new ResultCallback<Integer>() {
                @Override
                public void exception(Throwable exception) {
                   SnackbarUtils.showError(view);
                }

                @Override
                public void receiveDataSuccess(Integer value) {
                    super.receiveDataSuccess(value);
                    if (value == 1) {
                       // Shows the default brightness as a percent and sets onAndOff to 1; for
                       // example, a default of 999 reads "100%".
                       setLumenance(defaultLumenace.get(),"",1);
                        WGCacheManager.getInstance().resetLeboOnAndOff(null, new int[]{devId.get()}, 1, -1, "V3_0RoomInfo");
                        if(listner !=null){
                            listner.onOnAndOff(roomId.get());
                        }
                    }else{
                        SnackbarUtils.showError(view);
                    }
                }
            });
        }
    }

    public void setDevModel(DeviceVieModel devModel) {
        this.devModel = devModel;
    }

    /**
     * 设置状态转台，展示图片
     *
     * @param devFlagImg   图片资源文件
     * @param devFlagState 0 :没有状态；1：排序；2：编辑；
     */
    @BindingAdapter(value = {"deviceFlag", "deviceIsSelect"})
    public static void loadImage(ImageView devFlagImg, int devFlagState, boolean isSelect) {
        // State 3 shows a radio mark whose image follows isSelect. States 0, 1 and 2 are handled
        // by the switch, and any other value leaves the view as it was.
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
    @BindingAdapter(value = "devImage")
    public static void loadBg(ImageView devImg, int drableId) {
        devImg.setImageResource(drableId);
    }



    public void setListner(devListner listner) {
        this.listner = listner;
    }

    /**
     * Callbacks to the list owner. onItemClick follows every accepted tap, onSelect fires only on
     * the -1 selection toggle, and onOnAndOff fires only after a successful power change, passing
     * the row's room id.
     */
    public interface devListner {
        void onItemClick(View view, int position);

        void onFlagClick(int position, int devState);

        void onSelect(boolean isSelect,int position,View view);

        void onOnAndOff(int roomId);
    }
}
