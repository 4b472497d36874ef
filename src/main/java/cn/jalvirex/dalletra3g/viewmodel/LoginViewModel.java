/*
 * Runs the login screen: it checks the account and password fields as the user types, then signs
 * in and reacts to the result. init binds this model to the layout, creates the observable fields
 * and hooks both text fields to setBtnStatus, so the button state and the two check flags are
 * recomputed on every edit. onSignInClick sends the current values to DalletraServiceImpl.logIn,
 * shows a loading dialog until the callback arrives, and then either saves the user data, shows a
 * message, or opens the account-abnormal screen.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.LoginActivityBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.activity.AccountAbnormalActivity;
import cn.jalvirex.dalletra3g.ui.activity.ActivityRegistNew;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;

import java.util.regex.Pattern;

public class LoginViewModel extends BaseViewModel {

    /**
     * All observable fields stay null until init runs, so nothing may read them before then.
     */
    public ObservableField<String> account;
    public ObservableField<String> password;
    public ObservableBoolean btnStatus;
    public ObservableBoolean acountError;
    /**
     * Despite the name, acountError is true when the account is a valid email or phone number, and
     * passError is true when the password has at least 6 characters.
     */
    public ObservableBoolean passError;
    private boolean is_from_guie_type = false;

    public LoginViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {
        ((LoginActivityBinding) mBinding).setViewModel(this);

        account = new ObservableField<>();
        password = new ObservableField<>();
        btnStatus = new ObservableBoolean();
        acountError = new ObservableBoolean();
        passError = new ObservableBoolean();
        // Any change to either field, including a reset to null, recomputes all three flags in
        // setBtnStatus.
        account.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setBtnStatus();
            }


        });
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setBtnStatus();
            }

        });
    }

    public void onSignInClick(View view) {
        // The dialog is created per click and captured by the callback, which closes it on both
        // the success path and the exception path.
        final LoadingDialog dialog = new LoadingDialog.Builder(mBaseActivity).build();
        dialog.show();

        DalletraServiceImpl service = new DalletraServiceImpl();
        service.logIn(account.get(), password.get(), new ResultCallback<HttpLoginSuccess>() {

            @Override
            public void receiveDataSuccess(int statusCode, HttpLoginSuccess httpLoginSuccess) {
                dialog.dismiss();
                // A status other than 1, 3 or 4 only closes the dialog and shows no message.
                switch (statusCode) {
                    case 1:
                        SnackbarUtils.show(mBaseView, R.string.sign_success);
                        // The whole response is stored as JSON under one key, and the username is
                        // stored again on its own under a second key.
                        AppState.getKeyValueStore().put("dalletra_user_info", JsonUtils.toJson(httpLoginSuccess));
                        AppState.getKeyValueStore().put("login_username", httpLoginSuccess.getUsername());
                        // After 500 ms on mHandler, the model cache is cleared and the activity's
                        // unregister is called, so the success snackbar is shown before that
                        // teardown.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppState.getModelCache().clear();
                                mBaseActivity.unregister();
                            }
                        }, 500);

                        break;

                    case 3:
                        SnackbarUtils.show(mBaseView, R.string.sign_version_error);
                        break;

                    case 4:
                        // Status 4 hands the response object, the typed account and the guide flag
                        // to AccountAbnormalActivity instead of showing a message.
                        Intent intent = new Intent();
                        intent.putExtra("v_info", httpLoginSuccess);
                        intent.putExtra("v_account", account.get());
                        intent.putExtra("is_from_guide_type", is_from_guie_type);
                        mBaseActivity.navigate(AccountAbnormalActivity.class, intent, false);
                        break;
                }
            }

            @Override
            public void exception(Throwable t) {
                dialog.dismiss();

                if (t instanceof DalletraException) {
                    int type = ((DalletraException) t).getErrorCode();
                    // Codes 3 and 10007 give the wrong-password message, codes 2 and 10005 give
                    // the no-account message, and 10101 or any other code gives the generic
                    // failure message.
                    switch (type) {
                        case 3:
                        case 10007:
                            SnackbarUtils.show(mBaseView, R.string.account_or_password_error);
                            break;
                        case 2:
                        case 10005:
                            SnackbarUtils.show(mBaseView, R.string.account_hasnot_exist);
                            break;
                        case 10101:
                        default:
                            SnackbarUtils.show(mBaseView, R.string.sign_failed);
                            break;
                    }
                } else {
                    // Any error that is not a DalletraException gets the generic failure message.
                    SnackbarUtils.show(mBaseView, R.string.sign_failed);
                }
            }
        });
    }

    public void onCreateClick(View view) {
        mBaseActivity.navigate(ActivityRegistNew.class, null, false);
    }

    public void onNotRegistClick(View view) {
    }

    public void onFogetClick(View view) {
    }

    private void setBtnStatus() {
        boolean isPhone = false;
        boolean isEmail = false;
        if (TextUtils.isEmpty(account.get())) {
            acountError.set(false);
        } else {
            String p1 = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
            isEmail = Pattern.matches(p1, account.get());// 判断是否是邮箱格式
            // Needs 11 digits with an allowed prefix such as 13x, 145, 147, 15x except 154, 170,
            // 177 or 18x; for example "13812345678" matches, while "12812345678" and "1381234567"
            // do not.
            String p2 = "^((13[0-9])|(15[^4,\\D])|(14[57])|(17[0])|(17[7])|(18[0,0-9]))\\d{8}$";
            isPhone = Pattern.matches(p2, account.get());// 判断是否是手机号码格式
            acountError.set(isEmail || isPhone);
        }

        // An empty password or one shorter than 6 characters clears passError; "abc12" (5
        // characters) clears it, and "abc123" sets it.
        if (TextUtils.isEmpty(password.get()) || password.get().length() < 6) {
            passError.set(false);
        } else {
            passError.set(true);
        }


        // The button is enabled only when the account matches one of the two patterns and the
        // password has at least 6 characters; "13812345678" with "abc123" gives true, and the same
        // account with "abc" gives false.
        if (!((isPhone || isEmail) && !(TextUtils.isEmpty(password.get()) || password.get().length() < 6))) {
            btnStatus.set(false);
        } else {
            btnStatus.set(true);
        }


    }
}
