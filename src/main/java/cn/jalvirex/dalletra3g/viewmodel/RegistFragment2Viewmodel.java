/*
 * Backs the code-entry step of registration. init binds the layout and creates the observable
 * fields, and it must run before any click handler because those handlers use the views it looks
 * up. The typed text in content drives is_btn_enabled and is_clear_visible, and a second listener
 * turns is_btn_enabled into the next button's background. A countdown of 60000 ms with 1000 ms
 * steps controls the resend button: onStart disables it and writes the remaining seconds into
 * regetToken, and onFinish enables it again. The click handlers pass their results to a
 * MyNextStepCallback supplied through setCallback.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.RegistFragment2Binding;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils;

public class RegistFragment2Viewmodel extends BaseViewModel {
    EditText et;
    Button btn;
    Button btn_token;
    CountDownTimer timer;
    public ObservableField<String> content;

    public ObservableField<String> regetToken;
    public ObservableField<String> account;
    public ObservableBoolean is_btn_enabled;
    public ObservableBoolean is_clear_visible;
    public ObservableBoolean is_reget_enable;

    public RegistFragment2Viewmodel(ViewDataBinding rootViewDataBinding) {
        super(rootViewDataBinding);
    }

    @Override
    public void init() {
        ((RegistFragment2Binding) mBinding).setViewModel(this);
        et = ((RegistFragment2Binding) mBinding).etContent;
        btn = ((RegistFragment2Binding) mBinding).btnNext;
        btn_token = ((RegistFragment2Binding) mBinding).btnReGetToken;
        content = new ObservableField<>();
        regetToken = new ObservableField<>();
        is_reget_enable = new ObservableBoolean();
        // getAccount creates the field lazily, so if the getter ran before init, the instance it
        // created is kept rather than replaced.
        account = getAccount();
        is_clear_visible = new ObservableBoolean(false);
        is_btn_enabled = new ObservableBoolean(false);
        setListener();
        timer = TimeUtils.startCountDown(60000, 1000, new TimeUtils.TimerListener() {
            @Override
            public void onStart(int time) {
                btn_token.setEnabled(false);
                btn_token.setTextColor(Color.parseColor("#999999"));
                regetToken.set(mBaseActivity.getString(R.string.reget_with_sec, String.valueOf(time)));
            }

            @Override
            public void onFinish() {
                btn_token.setEnabled(true);
                btn_token.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
                regetToken.set(mBaseActivity.getString(R.string.get_token));
            }
        });
    }

    public ObservableField<String> getAccount() {
        if (account == null) {
            account = new ObservableField<>();
        }
        return account;
    }

    private void setListener() {
        content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // isEmptyValue is tested first, so length() is only reached when the text is
                // non-empty. "12345" keeps the next button disabled and "123456" enables it.
                if (DalletraUtils.CommonUtils.isEmptyValue((Object) content.get()) || content.get().length() < 6) {
                    is_btn_enabled.set(false);
                } else {
                    is_btn_enabled.set(true);
                }
                if (DalletraUtils.CommonUtils.isEmptyValue((Object) content.get())) {
                    is_clear_visible.set(false);
                } else {
                    is_clear_visible.set(true);
                }
            }
        });

        // ObservableBoolean notifies only when its value actually changes, so the background is
        // never set by this listener while is_btn_enabled stays at its initial false.
        is_btn_enabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (is_btn_enabled.get()) {
                    btn.setBackgroundResource(R.drawable.shape_corner_10_yellow);
                } else {
                    btn.setBackgroundResource(R.drawable.shape_btn_gray_corner_10);
                }
            }
        });
    }

    public void onClear(View view) {
        content.set("");
    }

    /**
     * The keyboard is hidden and focus removed before the text is handed on. Without a callback
     * nothing happens.
     */
    public void onNext(View view) {
        if (callback != null) {
            hideInput();
            callback.onNext(content.get());
        }
    }

    /**
     * Requests a new token through the callback with a null argument, then restarts the same
     * timer, so the button is disabled for another 60 seconds. The restart also happens when no
     * callback is set.
     */
    public void onReGetToken(View view) {
        if (callback != null) {
            callback.onGetToken(null);
        }
        if (timer != null) timer.start();
    }

    /**
     * Unlike onNext, this calls callback without checking it, so setCallback must have run first.
     * The focusable flag cleared by hideInput decides whether onInputStatus is reported.
     */
    public void onRefocus(View view) {
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et);
        if (et.isFocusable()) {
            callback.onInputStatus();
        }
    }

    public void hideInput() {
        mBaseActivity.hideKeyboard();
        et.setFocusable(false);
    }


    /**
     * Receives the entered text from onNext, the token request from onReGetToken and input status
     * from onRefocus.
     */
    RegistViewmodelNew.MyNextStepCallback callback;

    public void setCallback(RegistViewmodelNew.MyNextStepCallback callback) {
        this.callback = callback;
    }
}
