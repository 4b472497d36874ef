/*
 * Backs a map settings screen through data binding. init must run before any other method, because
 * it binds this object and creates every observable field. It also sets a default radius of 500,
 * shown in kilometres with at most one fractional digit.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.binding.GoogleMapBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;

import java.text.NumberFormat;

public class GoogleMapViewModel extends BaseViewModel {

    public ObservableField<String> radiuStr;
    public ObservableInt radiu;
    private NumberFormat numberFormat;

    public ObservableField<String> arriveStr;
    public ObservableField<String> leaveStr;
    public ObservableField<String> locationTxt;
    public ObservableInt progress;

    public GoogleMapViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((GoogleMapBinding) mBinding).setViewModel(this);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);
        radiuStr = new ObservableField<>();
        radiu = new ObservableInt();
        progress = new ObservableInt();
        arriveStr = new ObservableField<>();
        leaveStr = new ObservableField<>();
        locationTxt = new ObservableField<>();

        // Example: 500 / 1000f gives 0.5, which is formatted as "0.5km". The decimal mark comes
        // from the default locale used by NumberFormat.getInstance.
        radiu.set(500);

        float radius = radiu.get() / 1000f;
        String advice = numberFormat.format(radius);
        radiuStr.set(advice+"km");

    }

    public void onConfirmClick(View view){
        // Confirm sends the value 1 together with AppConstants.getMacAddress() to
        // AppState.updateMapControl.
        AppState.updateMapControl(1,AppConstants.getMacAddress());
    }


    public void onArriveClick(View view){

    }


    public void onLeaveClick(View view){

    }


    public void onRelocation(View view){

    }


    public void onFinishClick(View view){
        mBaseActivity.unregister();
    }

    /**
     * Updates the bound location text; the field is null until init has run.
     */
    public void setLocationTxt(String txt){
        locationTxt.set(txt);
    }
}
