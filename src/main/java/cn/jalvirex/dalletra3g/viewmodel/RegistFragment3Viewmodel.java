/*
 * Backs the password step of registration. A single content listener makes the typed password
 * drive the clear and eye flags, is_enable and the register button's background. is_pwd_enable
 * switches the field between hidden and visible password input. init binds the layout, configures
 * the input field and registers both listeners, and it must run before any click handler. The
 * register click forwards the password to a MyNextStepCallback supplied through setCallback.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.RegistFragment3Binding;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

public class RegistFragment3Viewmodel extends BaseViewModel {
    ContainsEmojiEditText et;
    Button btn;
    public ObservableField<String> content;
    public ObservableBoolean is_enable;

    //密码框切换可见与不可见
    public ObservableBoolean is_pwd_enable;
    public ObservableBoolean is_eye_show;
    public ObservableBoolean is_clear_visible;


    public RegistFragment3Viewmodel(ViewDataBinding rootViewDataBinding) {
        super(rootViewDataBinding);
    }

    @Override
    public void init() {
        ((RegistFragment3Binding) mBinding).setViewModel(this);
        et = ((RegistFragment3Binding) mBinding).etContent;
        btn = ((RegistFragment3Binding) mBinding).btnRegist;
        content = new ObservableField<>();
        is_enable = new ObservableBoolean(false);
        is_pwd_enable = new ObservableBoolean(false);
        is_eye_show = new ObservableBoolean(false);
        is_clear_visible = new ObservableBoolean(false);

        et.setIs_china_allowed(false);
        et.setIs_special_allowed(true);
        // Listeners are attached before the input type is set, and is_pwd_enable is never changed
        // here. The starting hidden-password type therefore comes from the line below, not from
        // the toggle callback.
        setListener();
        et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Setting a password input type can switch a TextView to a monospace face, so the default
        // typeface is restored right after.
        et.setTypeface(Typeface.DEFAULT);
    }

    private void setListener() {
        content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Emptying the text also forces is_pwd_enable back to false, so the next password
                // typed starts hidden.
                if (!DalletraUtils.CommonUtils.isEmptyValue((Object) content.get())) {
                    is_clear_visible.set(true);
                    is_eye_show.set(true);
                    // More than 5 means at least six characters; fewer characters disable the button
                    // and turn it gray.
                    if (content.get().length() > 5) {
                        is_enable.set(true);
                        btn.setBackgroundResource(R.drawable.selector_btn_yellow_corner_10);
                    } else {
                        is_enable.set(false);
                        btn.setBackgroundResource(R.drawable.shape_btn_gray_corner_10);
                    }
                } else {
                    is_clear_visible.set(false);
                    is_eye_show.set(false);
                    is_enable.set(false);
                    is_pwd_enable.set(false);
                    btn.setBackgroundResource(R.drawable.shape_btn_gray_corner_10);
                }
            }
        });
        // Fires only when the flag changes. The visible variation shows plain text, and the
        // typeface is reset afterwards for the same reason as in init.
        is_pwd_enable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (is_pwd_enable.get()) {
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                et.setTypeface(Typeface.DEFAULT);
            }
        });
    }

    public void onClear(View view) {
        content.set("");
    }

    public void hideInput() {
        mBaseActivity.hideKeyboard();
        et.setFocusable(false);
    }

    /**
     * The callback is used without a null check, so setCallback must have run first. onInputStatus
     * is reported only while the field is focusable, which hideInput clears.
     */
    public void onRefocus(View view) {
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et);
        if (et.isFocusable()) {
            callback.onInputStatus();
        }
    }

    public void onGotoProtocal(View view) {
    }

    /**
     * Forwards the current text unchanged. Without a callback nothing happens.
     */
    public void onRegist(View view) {
        if (callback != null) {
            callback.onNext(content.get());
        }
    }

    RegistViewmodelNew.MyNextStepCallback callback;

    public void setCallback(RegistViewmodelNew.MyNextStepCallback callback) {
        this.callback = callback;
    }
}
