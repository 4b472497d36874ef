/*
 * Holds one selectable row of a device list: name, MAC, icon resource and selection flag as
 * observables for data binding, plus the device record. setMac stores the MAC and picks the icon,
 * passing true to getDeviceIcon only when on_off is 1; onItemClick toggles the selection, and the
 * devpopitemImage adapter draws the icon.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

public class DevPopItem {


    public ObservableField<String> devName = new ObservableField<>();
    public ObservableBoolean isSelect = new ObservableBoolean();
    public ObservableInt img = new ObservableInt();
    public V3_0DevInfo devInfo;
    public ObservableField<String> mac = new ObservableField<>();

    @BindingAdapter("devpopitemImage")
    public static void loadDev(ImageView imageView,
                                           int imgRsid) {
        imageView.setImageResource(imgRsid);
    }

    public void setMac(String str, int on_off) {
        mac.set(str);
        img.set(DeviceResources.getDeviceIcon(str, 1002, on_off == 1));
    }

    public void onItemClick(View view) {
        isSelect.set(!isSelect.get());
    }
}
