/*
 * Drives a one-screen registration form with account, code and password fields. Each field's
 * change listener calls setRegisterBtnState, which recomputes the email error flag and
 * registerState. codeState says whether a code may be requested. onGetCodeClick runs a 60-second
 * TextCountdownTimer on the tapped view, asks the UserService for a code when the countdown
 * starts, and ends the countdown early on failure. Regist sends all three values to the service
 * behind a loading dialog and maps the integer status it gets back to a message dialog. init must
 * run first because it creates every field and the service.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.RegistBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TextCountdownTimer;
import cn.jalvirex.dalletra3g.widget.CustomToast;

import java.util.regex.Pattern;

public class RegistViewModel extends BaseViewModel{
    public ObservableField<String> account;
    public ObservableField<String> code;
    public ObservableField<String> password;
    public ObservableBoolean codeState;
    public ObservableBoolean registerState;
    public ObservableBoolean error;

    private UserService userManager;
    private LoadingDialog wait;
    private TextCountdownTimer timeCountDown;

    public RegistViewModel(ViewDataBinding rootViewDataBinding) {
        super(rootViewDataBinding);
    }

    @Override
    public void init() {
        ((RegistBinding)mBinding).setViewModel(this);
        account = new ObservableField<>();
        code = new ObservableField<>();
        password = new ObservableField<>();
        codeState = new ObservableBoolean(false);
        registerState = new ObservableBoolean(false);
        error = new ObservableBoolean(false);
        userManager = new DalletraServiceImpl();

        account.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // codeState uses isValidContact, while setRegisterBtnState uses its own email
                // pattern for the error flag, so the two checks can disagree.
                if (DalletraUtils.RegexUtils.isValidContact(account.get())) {
                    codeState.set(true);
                }else {
                    codeState.set(false);
                }

                // Called after codeState is updated so that registerState sees the new value.
                setRegisterBtnState();
            }
        });
        code.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setRegisterBtnState();
            }
        });
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setRegisterBtnState();
            }
        });
    }


    /**
     * Both callbacks dismiss the loading dialog before showing a result. Statuses 1 to 4 each have
     * their own message, and any other status, like an exception, shows the general registration
     * error.
     */
    public void Regist(View view){
        wait = CommonUtils.showLoadingDialog(mBaseActivity);
        userManager.register(account.get(), password.get(), code.get(), new ResultCallback<Integer>() {

            @Override
            public void exception(Throwable throwable) {
                Logger.log("throwable---" + throwable.getMessage());
                CommonUtils.dismissDialog(wait);
                showSingleBtnDialog(R.string.dalletra_regist_other_error);
            }

            @Override
            public void receiveDataSuccess(Integer status) {
                CommonUtils.dismissDialog(wait);
                // The Integer status is unboxed by the switch, so a null status would throw here.
                switch (status) {
                    case 1:
                        showSingleBtnDialog(R.string.dalletra_regist_success);
                        return;
                    case 2:
                        showSingleBtnDialog(R.string.dalletra_regist_code_error);
                        return;
                    case 3:
                        showSingleBtnDialog(R.string.dalletra_regist_code_fail);
                        return;
                    case 4:
                        showSingleBtnDialog(R.string.account_has_exist);
                        return;
                    default:
                        showSingleBtnDialog(R.string.dalletra_regist_other_error);
                        break;

                }
            }
        });
    }


    public void onGetCodeClick(View view){

        // Each tap creates and binds a new timer. The view must be a TextView or the cast fails,
        // and it is bound with the get-code label and an "s" suffix.
        timeCountDown = new TextCountdownTimer(60000L, 1000L);
        timeCountDown.bind((TextView) view, mBaseActivity.getString(R.string.dalletra_regist_get_code), "s");
        timeCountDown.setListener(new TextCountdownTimer.CountdownListener() {
            @Override
            public void onTimeCountdownStart() {
                // The code request is sent from the start callback, so it only goes out once
                // startCountdown runs at the end of onGetCodeClick.
                userManager.requestRegisterCode(account.get(), new ResultCallback<Integer>() {
                    @Override
                    public void receiveDataSuccess(Integer status) {
                        // Status 1 shows a toast with the account put into code_had_send. Status 2
                        // means the account already exists, and 3 or any other value counts as a
                        // failed send. Every failure calls finishImmediately on the timer.
                        switch (status) {
                            case 1:
                                String message = String.format(mBaseActivity.getString(R.string.code_had_send), account.get());
                                CustomToast.showMessage(mBaseActivity, message);
                                break;
                            case 2:
                                showSingleBtnDialog(R.string.account_has_exist);
                                timeCountDown.finishImmediately();
                                break;
                            case 3:
                            default:
                                showSingleBtnDialog(R.string.code_had_send_failed);
                                timeCountDown.finishImmediately();
                                break;
                        }
                    }

                    @Override
                    public void exception(Throwable throwable) {

                        // A DalletraException with error code 2 is shown like status 2, as an
                        // existing account.
                        if (throwable instanceof DalletraException) {
                            DalletraException e = (DalletraException) throwable;
                            if (e.getErrorCode() == 2) {
                                showSingleBtnDialog(R.string.account_has_exist);
                            } else {
                                showSingleBtnDialog(R.string.code_had_send_failed);
                            }
                        } else {
                            showSingleBtnDialog(R.string.code_had_send_failed);
                        }
                        timeCountDown.finishImmediately();
                    }
                });
            }

            @Override
            public void onTimeCountdownLoading(long millisUntilFinished) {
            }

            // On finish, codeState is recomputed from the account just as the account listener
            // does. The timer is then cancelled and cleared, so the next tap builds a fresh one.
            @Override
            public void onTimeCountdownFinish() {
                if (DalletraUtils.RegexUtils.isValidContact(account.get())) {
                    codeState.set(true);
                } else {
                    codeState.set(false);
                }
                setRegisterBtnState();
                timeCountDown.cancel();
                timeCountDown = null;
            }
        });
        timeCountDown.startCountdown();
    }

    private void setRegisterBtnState() {

        boolean isAccount = account.get() != null && !TextUtils.isEmpty(account.get()) ?
                Pattern.matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", account.get())
                : false;
        error.set(!isAccount);

        // An empty account would fail the pattern above, so the error is cleared here to keep a
        // blank field free of an error.
        if(TextUtils.isEmpty(account.get())){
            error.set(false);
        }


        // Registration needs codeState true, a non-empty code and a password of at least six
        // characters. With a valid account and code, the password "12345" still leaves
        // registerState false.
        if (codeState.get() && (!TextUtils.isEmpty(code.get()))
                && (!TextUtils.isEmpty(password.get()) && password.get().length() >= 6)){
            registerState.set(true);
        }else {
            registerState.set(false);
        }
    }
}
