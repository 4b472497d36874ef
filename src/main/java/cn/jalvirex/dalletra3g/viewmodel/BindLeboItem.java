/*
 * Models one bound device row with a name, an image resource and a checkbox state that is saved in
 * a device list in the key-value store. setBaseActivity attaches the device and restores the
 * checked state from that list under the loading guard. The isChecked listener registered in the
 * constructor writes each later change back and asks the notification service to stop tracking.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.DalletraNotificationInterface;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * isChecked mirrors whether this device's MAC is in the "air_control_device" JSON list in
 * preferences. Every change outside setBaseActivity rewrites that list.
 */
public class BindLeboItem {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableBoolean isChecked = new ObservableBoolean();
    public ObservableBoolean isCurent = new ObservableBoolean();
    public ObservableInt url = new ObservableInt();
    private DalletraUser user;
    private BaseActivity baseActivity;
    public HttpBindDevice bindDevice;
    private boolean loading;

    /**
     * Must run before isChecked is toggled, because the callback dereferences bindDevice. Setting
     * isChecked to true here only reflects the saved list; it neither rewrites it nor calls stopTracking.
     */
    public void setBaseActivity(DalletraUser user, BaseActivity baseActivity, HttpBindDevice bindDevice) {
        this.bindDevice = bindDevice;
        this.baseActivity = baseActivity;
        this.user=user;
        List<HttpBindDevice> deviceList =
                JsonUtils.fromJsonArray(AppState.getKeyValueStore().getString("air_control_device"), HttpBindDevice.class);
        if(deviceList!=null){
            // Entries match by MAC string, so getMac must be non-null on every saved entry;
            // duplicate entries just set true again.
            for (HttpBindDevice bindDevice1 : deviceList) {
                if(bindDevice1.getMac().equals(bindDevice.getMac())){
                   // loading makes the change callback return at once, so restoring the state does
                   // not write the list back.
                   loading = true;
                   isChecked.set(true);
                   loading = false;
                }
            }
        }
    }
    @BindingAdapter("bindLeboImage")
    public static void loadBindLeboImage(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public BindLeboItem() {
        isChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Returning here keeps restores from setBaseActivity from rewriting the stored
                // list.
                if (loading) return;
                List<HttpBindDevice> deviceList = JsonUtils.fromJsonArray(AppState.getKeyValueStore().getString("air_control_device"), HttpBindDevice.class);

                // A missing or unparsable list is treated as empty, so the first check creates it.
                if(deviceList==null)deviceList=new ArrayList<>();
                if(isChecked.get()){
                    // The MAC is looked up first, so checking a device that is already saved adds
                    // no duplicate.
                    boolean isHad =false;
                    for (int i1 = 0; i1 < deviceList.size(); i1++) {
                        if(deviceList.get(i1).getMac().equals(bindDevice.getMac())) {
                            isHad = true;
                        }
                    }
                    if(!isHad) {
                        deviceList.add(bindDevice);
                    }
                }else{
                    for (int i1 = 0; i1 < deviceList.size(); i1++) {
                        if(deviceList.get(i1).getMac().equals(bindDevice.getMac())) {
                            deviceList.remove(i1);
                        }
                    }
                }
                // The list is written back on every change, even when nothing was added or
                // removed.
                AppState.getKeyValueStore().putString("air_control_device",JsonUtils.toJson(deviceList));
                Logger.log("device---"+deviceList.size(), new Object[0]);
                // stopTracking is called only once a host activity has been attached; a missing
                // service or any exception from the call is ignored.
                if (baseActivity != null) {
                    DalletraNotificationInterface notificationInterface
                            = DalletraApp.getInstance().getNotificationService();
                    if (notificationInterface != null) {
                        try {
                            notificationInterface.stopTracking();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }
}
