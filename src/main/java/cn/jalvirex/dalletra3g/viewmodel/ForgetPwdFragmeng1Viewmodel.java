/*
 * Drives the first step of password reset, where the user enters an account. Typing enables the
 * next button only for non-empty input that passes isValidContact, and shows the clear button for
 * any text. Focus and refocus events report input status to a MyNextStepCallback set through
 * setListener. onNext hands the account to that callback's onGetToken with no timer. If no server
 * area is saved yet, init stores the China entry with value "1" before reading it back.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ForgetPwdFragment1Binding;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

public class ForgetPwdFragmeng1Viewmodel extends BaseViewModel {
    public ObservableBoolean is_btn_enable;
    public ObservableBoolean is_server_china;
    public ObservableBoolean is_clear_visible;
    public ObservableField<String> content;
    ForgetPwdViewmodelNew.MyNextStepCallback callback;
    public EditText et;

    public ForgetPwdFragmeng1Viewmodel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ForgetPwdFragment1Binding)mBinding).setViewModel(this);
        et=((ForgetPwdFragment1Binding)mBinding).accountInput;
        is_btn_enable = new ObservableBoolean(false);
        is_server_china = new ObservableBoolean(false);
        is_clear_visible = new ObservableBoolean(false);
        content = new ObservableField<>();
        // A default area is saved first, so getServerAreaValue always has a stored value to
        // compare on the first run.
        if (!DalletraUtils.CommonUtils.hasServerArea()) {
            DalletraUtils.CommonUtils.saveServerArea(mBaseActivity.getString(R.string.china_server_name), "1");
        }
        if (DalletraUtils.CommonUtils.getServerAreaValue().equals("1")) {
            is_server_china.set(true);
        } else  {
            is_server_china.set(false);
        }
        setListners();
    }
    private void setListners() {
        CommonUtils.EditTextUtils.addTextListener(et, new CommonUtils.Callbacks.EditListener() {
            @Override
            public void onEdit(String s) {
                // Only a valid contact reports onInputStatus(true). Invalid input disables the
                // button but sends the callback nothing.
                if (!DalletraUtils.CommonUtils.isEmptyValue(s) && DalletraUtils.RegexUtils.isValidContact(s)) {
                    is_btn_enable.set(true);
                    if (callback != null) {
                        callback.onInputStatus(true);
                    }
                } else {
                    is_btn_enable.set(false);
                }
                if (!DalletraUtils.CommonUtils.isEmptyValue(s)) {
                    is_clear_visible.set(true);
                } else {
                    is_clear_visible.set(false);
                }
            }
        });
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is reported, as true.
                if (callback != null && hasFocus) {
                    callback.onInputStatus(true);
                }
            }
        });
    }


    public void onClear(View v) {
        content.set("");
    }
    public void onRefocus(View v) {
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et);
        // Reports false only while the field is still focusable, so after hideInput has cleared
        // focusability the callback is skipped.
        if (callback != null && et.isFocusable()) {
            callback.onInputStatus(false);
        }
    }
    public void onNext(View v) {
        if (callback != null) {
            // Step one has no countdown, so null is passed where step two passes its timer.
            callback.onGetToken(content.get(), null);
        }
    }
    public void hideInput() {
        mBaseActivity.hideKeyboard();
        et.setFocusable(false);
    }
    public void setListener(ForgetPwdViewmodelNew.MyNextStepCallback callback) {
        this.callback = callback;
    }
}
