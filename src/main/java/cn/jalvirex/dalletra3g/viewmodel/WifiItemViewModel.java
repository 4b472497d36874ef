/*
 * Backs one row of a Wi‑Fi list: bound observables hold the network's name, signal, lock state and
 * whether it is current, and click handlers act on the stored network record. A tap on a row that
 * is not current opens ActivityInputWifiPwd when the network is encrypted; otherwise it sends the
 * record straight to the device with DeviceSyncImpl.setWifi in mode 0 and opens
 * ActivityWifiConnectDisplay when the relay flag is 1. Row and arrow taps are also reported to a
 * modelListner set by the owner, and loadImage maps a signal value from 1 to 100 onto one of four
 * icons.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.device.control.DeviceSyncImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityInputWifiPwd;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWifiConnectDisplay;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

public class WifiItemViewModel {
    public ObservableField<String> wifiName = new ObservableField<>();
    public ObservableBoolean isShowView = new ObservableBoolean();
    public ObservableInt position = new ObservableInt();
    public ObservableBoolean isEncry = new ObservableBoolean();
    public ObservableField<String> bssId = new ObservableField<>();
    /**
     * Network record read for the setWifi arguments and passed on as the "data" extra.
     */
    private RecivePakage.Arrs arrs;

    private BaseActivity baseActivity;
    /**
     * Owner callback for arrow and row taps; every call checks it for null first.
     */
    public modelListner listner;
    public ObservableInt rssi=new ObservableInt();

    /**
     * Binding adapter for the wifiimageUrl attribute: the value is bucketed in steps of 25, e.g.
     * 60 falls in 51–75 and shows signal3. Values of 0 or less, or above 100, leave the image
     * unchanged.
     */
    @BindingAdapter(value = {"wifiimageUrl"})
    public static void loadImage(ImageView view, int rssi) {
        if(rssi>0&&rssi<=25){
            view.setImageResource(R.mipmap.wifi_icon_signal1);
        }else if(rssi>25&&rssi<=50){
            view.setImageResource(R.mipmap.wifi_icon_signal2);
        }else if(rssi>50&&rssi<=75){
            view.setImageResource(R.mipmap.wifi_icon_signal3);
        }else if(rssi>75&&rssi<=100){
            view.setImageResource(R.mipmap.wifi_icon_signal4);
        }
    }

    public void onArrowClick(View v){
        if(listner!=null){
            // Passes the current isShowView value; what happens with it is up to the listener.
            listner.onArrow(isShowView.get());
        }
    }

    public void setData(RecivePakage.Arrs arrs) {
        this.arrs = arrs;
    }

    public void setBaseActivity(BaseActivity activity){
        this.baseActivity = activity;
    }

    public void onItemClick(View v){
        // Taps on the current network do nothing, not even the listener call.
        if(!isCureent.get()){
            // Encrypted networks go to the password screen with isFromJoin set to true instead of
            // connecting here.
            if(isEncry.get()){
                if(baseActivity!=null){
                    Intent intent = new Intent();
                    intent.putExtra("isFromJoin",true);
                    intent.putExtra("data",arrs);
                    baseActivity.navigate(ActivityInputWifiPwd.class,intent,false);
                }
            }else {
                // The intent is built before sending so the success callback can reuse it.
                Intent intent = new Intent();
                intent.putExtra("data",arrs);
                intent.putExtra("opt",0);
                // The row stays disabled until the reply or the exception arrives, so repeated
                // taps cannot start overlapping requests.
                v.setClickable(false);
                v.setEnabled(false);
                DeviceSyncImpl deviceSync = new DeviceSyncImpl();


                // Sent in mode 0 with the record's own password; a null or empty ap name becomes
                // "".
                deviceSync.setWifi(
                        arrs.getBSSID(),
                        arrs.getWifiPwd(),
                        (arrs.getApName()==null||TextUtils.isEmpty(arrs.getApName()))?"":arrs.getApName(),
                        0,
                        0,
                        new ResultCallback<RecivePakage>() {
                            @Override
                            public void exception(Throwable throwable) {
                                v.setClickable(true);
                                v.setEnabled(true);
                                SnackbarUtils.showError(v);
                            }

                            @Override
                            public void receiveDataSuccess(RecivePakage recivePakage) {
                                super.receiveDataSuccess(recivePakage);
                                // Re-enabled before the reply is checked, so the row is usable
                                // again on failure too.
                                v.setClickable(true);
                                v.setEnabled(true);
                                RecivePakage.relay relay = recivePakage.getRelay();
                                if(relay==null){
                                    SnackbarUtils.show(v,"连接失败");

                                }else {
                                    Integer flag = relay.getFlag();
                                    if(flag==null){
                                        SnackbarUtils.show(v,"连接失败");
                                    }else {
                                        // Only a relay flag of exactly 1 counts as connected; a
                                        // null relay, a null flag or any other value shows a
                                        // failure snackbar.
                                        if(flag==1){
                                            baseActivity.navigate(ActivityWifiConnectDisplay.class,intent,false);
                                        }else {
                                            SnackbarUtils.show(v,"连接失败");
                                        }
                                    }
                                }
                            }
                        }
                );
            }
            // The listener hears about the tap right away, before any reply, for encrypted and
            // open networks alike.
            if(listner!=null){
                listner.onItemClick(position.get());
            }
        }
    }


    public void setListner(modelListner listner) {
        this.listner = listner;
    }



    public interface modelListner{
        void onArrow(boolean isShow);

        void onItemClick(int pos);
    }

    /**
     * When true, onItemClick ignores taps on this row.
     */
    public ObservableBoolean isCureent = new ObservableBoolean();
}
