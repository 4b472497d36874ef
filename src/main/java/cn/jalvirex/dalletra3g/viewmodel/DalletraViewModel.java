/*
 * Holds the observable fields that a bound device view reads, filled from a V3_0DevInfo by setMac,
 * plus a binding adapter that sets an image resource.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.jalvirex.dalletra3g.utils.DeviceResources;

public class DalletraViewModel {
    public ObservableBoolean draging = new ObservableBoolean();
    public ObservableBoolean isSelect = new ObservableBoolean();
    public ObservableField<String> txt = new ObservableField<>();
    public ObservableField<String> devName = new ObservableField<>();
    public V3_0DevInfo devInfo = new V3_0DevInfo();
    public ObservableField<String> mac = new ObservableField<>();
    public ObservableInt img = new ObservableInt();


    public void setMac(V3_0DevInfo devInfo) {
        this.devInfo=devInfo;
        mac.set(devInfo.getMac());
        // The icon resource comes from DeviceResources using the mac, the fixed value 1002 and
        // whether getOn_Off() equals 1; setting img updates any bound view.
        img.set(DeviceResources.getDeviceIcon(mac.get(), 1002, devInfo.getOn_Off() == 1));
    }


    /**
     * Lets a layout bind an int resource such as img to an ImageView through the dragDalletraImg
     * attribute.
     */
    @BindingAdapter(value = {"dragDalletraImg"})
    public static void loadDragDalletraImg(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
