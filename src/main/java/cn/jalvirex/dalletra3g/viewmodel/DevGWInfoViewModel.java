/*
 * Fills a gateway information screen: init binds this view model and then sets the gateway name, a
 * device type derived from the MAC address, the access point BSSID, the MAC and an icon resource.
 * The static binding adapter puts the img value on an ImageView through the devManageGWInfo
 * attribute.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.binding.ActivityDevManagerGwinfoBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.AppState;

public class DevGWInfoViewModel extends BaseViewModel {


    public ObservableField<String> mac;
    public ObservableInt img;
    public ObservableField<String> leboName;
    public ObservableField<String> leboType;
    public ObservableField<String> bssId;

    public DevGWInfoViewModel(ViewDataBinding viewBinding) {
        super(viewBinding);
    }


    @Override
    public void init() {
        ((ActivityDevManagerGwinfoBinding) mBinding).setViewModel(this);
        mac = new ObservableField<>();
        img = new ObservableInt();
        leboName = new ObservableField<>();
        leboType = new ObservableField<>();
        bssId = new ObservableField<>();

        leboName.set(AppConstants.getGatewayName());
        leboType.set(DeviceResources.getDeviceName(AppConstants.getMacAddress()));
        bssId.set(AppState.getApBssid());
        mac.set(AppConstants.getMacAddress());
        // Reads mac, so this line must stay after mac.set.
        img.set(DeviceResources.getNotificationIcon(mac.get(), 1003));

    }


    @BindingAdapter("devManageGWInfo")
    public static void loadDevManagerGW(ImageView imageView,
                                             int imgRsid) {
        imageView.setImageResource(imgRsid);
    }

}
