/*
 * Drives the first registration step, in which the user types an account contact and asks for a
 * token. init must run before the other methods: it binds the view model, takes the field and
 * button, and creates the observables. It also saves the China server area with value "1" when no
 * area is stored and sets is_server_china from the saved value. After every text change the button
 * is enabled and turns yellow only when the text is non-empty and passes isValidContact, and the
 * clear icon shows whenever there is text. onGetToken passes the text to the callback given in
 * setCallback.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.FragmentRegist1Binding;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

public class RegistFragment1Viewmodel extends BaseViewModel {
    public ObservableField<String> content;
    public ObservableBoolean is_btn_enable;
    public ObservableBoolean is_server_china;
    public ObservableBoolean is_clear_visible;
    Button btn;
    EditText editText;
    RegistViewmodelNew.MyNextStepCallback callback;

    public RegistFragment1Viewmodel(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init() {
        ((FragmentRegist1Binding) mBinding).setViewmodel(this);

        is_clear_visible = new ObservableBoolean(false);

        editText = ((FragmentRegist1Binding) mBinding).etAccount;

        btn = ((FragmentRegist1Binding) mBinding).btnGetToken;

        content = new ObservableField<>();

        is_btn_enable = new ObservableBoolean(false);

        is_server_china = new ObservableBoolean(false);

        if (!DalletraUtils.CommonUtils.hasServerArea()) {
            DalletraUtils.CommonUtils.saveServerArea(mBaseActivity.getString(R.string.china_server_name), "1");
        }

        if (DalletraUtils.CommonUtils.getServerAreaValue().equals("1")) {
            is_server_china.set(true);
        } else {
            is_server_china.set(false);
        }
        setListener();
    }

    public void onGetToken(View v) {
        if (callback != null) {
            callback.onGetToken(content.get());
        }
    }

    /**
     * Unlike onGetToken, this does not check callback for null, so setCallback must have been
     * called before the field is tapped.
     */
    public void onRefocus(View v) {
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, editText);
        if (editText.isFocusable()) {
            callback.onInputStatus();
        }
    }

    public void onClear(View v) {
        content.set("");
    }

    /**
     * Makes the field non-focusable as well as hiding the keyboard, and onRefocus checks
     * focusability before calling onInputStatus.
     */
    public void hideInput(){
        mBaseActivity.hideKeyboard();
        editText.setFocusable(false);
    }

    private void setListener() {
        // onClear also triggers this, so setting the text to "" disables and greys the button and
        // hides the clear icon.
        content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(!DalletraUtils.CommonUtils.isEmptyValue(content.get()) &&
                        DalletraUtils.RegexUtils.isValidContact(content.get())){
                    is_btn_enable.set(true);
                    btn.setBackgroundResource(R.drawable.shape_corner_10_yellow);
                }else{
                    is_btn_enable.set(false);
                    btn.setBackgroundResource(R.drawable.shape_btn_gray_corner_10);
                }

                if(!DalletraUtils.CommonUtils.isEmptyValue(content.get())){
                    is_clear_visible.set(true);
                }else{
                    is_clear_visible.set(false);
                }
            }
        });
    }

    public void setCallback(RegistViewmodelNew.MyNextStepCallback callback) {
        this.callback = callback;
    }
}
