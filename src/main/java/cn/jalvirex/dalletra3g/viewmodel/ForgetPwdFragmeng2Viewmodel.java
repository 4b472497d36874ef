/*
 * Drives the second step of password reset, where the user enters the received token and can
 * request a new one. init starts a 51-second countdown right away, which disables the resend
 * button and shows the remaining count until it finishes. Text and focus changes report input
 * status to the MyNextStepCallback set through setListener. onNext forwards a non-empty token to
 * that callback. account is created empty here, so the caller must fill it before onGetToken will
 * send anything.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ForgetPwdFragment2Binding;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils;

public class ForgetPwdFragmeng2Viewmodel extends BaseViewModel {
    public ObservableBoolean is_btn_enable;
    public ObservableBoolean is_btn_token_enable;
    public ObservableBoolean is_clear_visible;
    public ObservableField<String> content;
    public ObservableField<String> account;
    ForgetPwdViewmodelNew.MyNextStepCallback callback;
    public EditText et;
    /**
     * Holds the most recent countdown, which onGetToken replaces and passes on to the callback.
     */
    CountDownTimer timer;
    private Button btn_next;
    private Button btn_token;

    public ForgetPwdFragmeng2Viewmodel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((ForgetPwdFragment2Binding)mBinding).setViewModel(this);
        et=((ForgetPwdFragment2Binding)mBinding).contentInput;
        btn_token=((ForgetPwdFragment2Binding)mBinding).tokenButton;
        btn_next=((ForgetPwdFragment2Binding)mBinding).nextButton;
        is_btn_token_enable=new ObservableBoolean(true);
        is_btn_enable = new ObservableBoolean(false);
        is_clear_visible = new ObservableBoolean(false);
        content = new ObservableField<>();
        account = new ObservableField<>();
        setTimer();
        setListners();
    }



    private void setListners() {
        CommonUtils.EditTextUtils.addTextListener(et, new CommonUtils.Callbacks.EditListener() {
            @Override
            public void onEdit(String s) {
                // The next button needs more than five characters. For example, "12345" keeps it
                // disabled and "123456" enables it.
                if (!DalletraUtils.CommonUtils.isEmptyValue(s) && s.length() > 5) {
                    is_btn_enable.set(true);
                } else {
                    is_btn_enable.set(false);
                }
                if (!DalletraUtils.CommonUtils.isEmptyValue(s)) {
                    is_clear_visible.set(true);
                } else {
                    is_clear_visible.set(false);
                }
                // Non-empty text reports true. Empty text reports nothing.
                if (callback != null && !DalletraUtils.CommonUtils.isEmptyValue(s)) {
                    callback.onInputStatus(true);
                }
            }
        });
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus change, gained or lost, reports false.
                if (callback != null) {
                    callback.onInputStatus(false);
                }
            }
        });
    }
    public void onClear(View v) {
        content.set("");
    }
    public void onRefocus(View v) {
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et);
        if (callback != null && et.isFocusable()) {
            callback.onInputStatus(false);
        }
    }
    public void onGetToken(View v) {
        // A fresh countdown is built before the request, and the new timer is handed to the
        // callback together with the account.
        setTimer();
        if (account.get() != null && callback != null) {
            callback.onGetToken(account.get(),timer);
        }
    }

    public void onNext(View v) {
        if (!DalletraUtils.CommonUtils.isEmptyValue(content.get())) {
            if (callback != null) {
                callback.onNext(content.get());
            }
        } else {
            // An empty token shows a snackbar on the base view instead of advancing.
            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.no_token));
        }
    }
    public void hideInput() {
        mBaseActivity.hideKeyboard();
        et.setFocusable(false);
    }
    private void setTimer(){
        // The countdown runs for 51000 ms with 1000 ms ticks. Each onStart shows its cut value in
        // the resend label with a grey colour and disables the button, and onFinish restores the
        // normal colour, text and enabled state.
        timer= TimeUtils.startCountDown(51000, 1000, new TimeUtils.TimerListener() {
            @Override
            public void onStart(final int cut) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_btn_token_enable.set(false);
                        btn_token.setTextColor(Color.parseColor("#727272"));
                        btn_token.setText(mBaseActivity.getString(R.string.reget_with_sec,String.valueOf(cut)));
                    }
                });
            }

            @Override
            public void onFinish() {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_btn_token_enable.set(true);
                        btn_token.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
                        btn_token.setText(mBaseActivity.getString(R.string.get_token));
                    }
                });
            }
        });
    }
    public void setListener(ForgetPwdViewmodelNew.MyNextStepCallback callback) {
        this.callback = callback;
    }
}
