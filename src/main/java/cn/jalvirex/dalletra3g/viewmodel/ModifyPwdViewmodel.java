/*
 * Drives a change-password screen: the user asks for a verification code, types it and the new
 * password twice, then saves from the action bar. init must run first, since it binds this object,
 * caches the edit texts and creates the observable fields that setListners hooks into.
 * setActionbar must supply the save button before onGetToken or a save, as both change that
 * button. onGetToken locks both buttons for 60 seconds while the code request runs, and
 * onActionBarClick runs isChecked and then onModifyPwd. A password mismatch sets is_not_same,
 * which the focus listeners clear through setIsNotSame.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.DalletraModel.HttpModifyPwdModel;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ModifyPwdBinding;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.ui.dialog.NotificationDialog;
import cn.jalvirex.dalletra3g.ui.dialog.UpdateDialogViewModel;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.utils.CredentialSigner;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils;

public class ModifyPwdViewmodel extends BaseViewModel implements ActionBarClickListener {
    /**
     * Text of the confirm, new-password and code fields, plus the label of the get-code button;
     * the first three start as null.
     */
    public ObservableField<String> pwd_confirm, pwd_new, token, btn_token;
    /**
     * Drive whether the clear buttons beside the new and confirm password fields are shown.
     */
    public ObservableBoolean is_clear_visible_pwd, is_clear_visible_pwd_confirm;
    ContainsEmojiEditText et_pwd_confirm, et_pwd_new;
    /**
     * onActionBarClick compares this to the clicked view's id, so the action-bar save view must
     * carry this id.
     */
    public static final int ACTION_BAR_SAVE = 133;
    /**
     * Set when isChecked finds the two passwords different; cleared by setIsNotSame when either
     * password field next gains focus.
     */
    boolean is_not_same;
    /**
     * Countdown started by onGetToken, kept so a failed code request can end it early.
     */
    CountDownTimer timer;
    Button btn;
    EditText et_token;
    /**
     * Save button in the action bar, supplied by setActionbar rather than by the binding, and null
     * until that call.
     */
    BGABadgeTextView btn_save;
    /**
     * Last dialog built by showDialog; its confirm listener reads this field to dismiss it.
     */
    NotificationDialog alert;

    public ModifyPwdViewmodel(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    /**
     * The observable fields are created before setListners runs, because it adds callbacks to
     * pwd_new and pwd_confirm and would fail on null fields. Both password fields get
     * setIs_special_allowed(true) and setIs_china_allowed(false).
     */
    @Override
    public void init() {
        ((ModifyPwdBinding) mBinding).setViewmodel(this);
        is_not_same = false;
        btn = ((ModifyPwdBinding) mBinding).btnGetToken;
        et_token = ((ModifyPwdBinding) mBinding).etToken;
        et_pwd_confirm = ((ModifyPwdBinding) mBinding).etPwdConfirm;
        et_pwd_new = ((ModifyPwdBinding) mBinding).etPwdNew;
        is_clear_visible_pwd = new ObservableBoolean(false);
        is_clear_visible_pwd_confirm = new ObservableBoolean(false);
        pwd_confirm = new ObservableField<>();
        pwd_new = new ObservableField<>();
        token = new ObservableField<>();
        btn_token = new ObservableField<>(mBaseActivity.getString(R.string.get_token));
        et_pwd_new.setIs_special_allowed(true);
        et_pwd_new.setIs_china_allowed(false);
        et_pwd_confirm.setIs_special_allowed(true);
        et_pwd_confirm.setIs_china_allowed(false);
        setListners();
        // Password input types on Android switch an EditText to a monospace face, so the default
        // typeface is set again.
        et_pwd_new.setTypeface(Typeface.DEFAULT);
        et_pwd_confirm.setTypeface(Typeface.DEFAULT);
    }


    /**
     * Builds and shows a one-button notice on the UI thread, so network callbacks can call it; the
     * confirm button dismisses the dialog held in alert, and cancel does nothing.
     */
    private void showDialog(final String title, final String content, final String sure) {
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NotificationDialog.NotificationDialogBuilder builder = new NotificationDialog.NotificationDialogBuilder(mBaseActivity);
                alert = builder.setMessage(content)
                        .setSureText(sure)
                        .setTitle(title)
                        .setConfirmListener(new NotificationDialog.NotificationDialogBuilder.ConfirmListener() {
                            @Override
                            public void onSure(UpdateDialogViewModel updateDialogViewModel) {
                                CommonUtils.dismissDialog(alert);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).build();
                builder.getBinding().sureButton.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
                alert.show();
            }
        });
    }


    /**
     * Setting an empty string fires pwd_new's callback, which hides its clear button.
     */
    public void clearPwdNew(View view) {
        pwd_new.set("");
    }

    /**
     * Same as clearPwdNew, for the confirm field and its clear button.
     */
    public void clearPwdConfirm(View view) {
        pwd_confirm.set("");
    }

    public void onRefocusToken(View view) {
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et_token);
    }

    /**
     * Shows this field's clear button and makes the confirm and code fields unfocusable before
     * opening the keyboard. The masked input type is applied again, and the typeface is reset
     * after it for the monospace reason given in init.
     */
    public void onRefocusPwdNew(View view) {
        is_clear_visible_pwd.set(true);
        et_pwd_new.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd_confirm.setFocusable(false);
        et_token.setFocusable(false);
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et_pwd_new);
        et_pwd_new.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Mirror of onRefocusPwdNew for the confirm field: the new-password and code fields become
     * unfocusable and the masked input type and default typeface are applied again.
     */
    public void onRefocusPwdConfirm(View view) {
        is_clear_visible_pwd_confirm.set(true);
        et_pwd_new.setFocusable(false);
        et_token.setFocusable(false);
        et_pwd_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et_pwd_confirm);
        et_pwd_confirm.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Saves only when the clicked view carries ACTION_BAR_SAVE and isChecked passes; other ids do
     * nothing.
     */
    @Override
    public void onActionBarClick(View view) {
        switch (view.getId()) {
            case ACTION_BAR_SAVE: {
                mBaseActivity.hideKeyboard();
                if (isChecked(view)) {
                    hideInput();
                    onModifyPwd(view);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Disables and greys both the code button and the save button, then starts a 60000 ms
     * countdown that ticks every 1000 ms. The label starts at 60 and onStart rewrites it with the
     * remaining seconds. onFinish restores both buttons and the original label on the UI thread.
     */
    public void onGetToken(View view) {
        hideInput();
        btn.setEnabled(false);

        btn_save.setEnabled(false);
        btn_save.setTextColor(Color.parseColor("#999999"));

        btn.setTextColor(Color.parseColor("#999999"));
        btn_token.set(mBaseActivity.getString(R.string.reget_with_sec, "60"));
        timer = TimeUtils.startCountDown(60000, 1000, new TimeUtils.TimerListener() {
            @Override
            public void onStart(int sec) {
                btn_token.set(mBaseActivity.getString(R.string.reget_with_sec, String.valueOf(sec)));
            }

            @Override
            public void onFinish() {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn.setEnabled(true);
                        btn.setTextColor(Color.parseColor("#feb402"));

                        btn_save.setEnabled(true);
                        btn_save.setTextColor(Color.parseColor("#feb402"));

                        btn_token.set(mBaseActivity.getString(R.string.get_token));
                    }
                });
            }
        });
        UserService dalletraS = new DalletraServiceImpl();
        showLoading();
        // On success the save button is enabled again before the countdown ends, and a dialog
        // names the account the code was sent to.
        dalletraS.requestPasswordCode(getUser(), mBaseActivity.getString(R.string.laguage_type), new UserService.Callback2() {
            @Override
            public void onSuc(Object model) {
                dismissLoadingDialog();
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn_save.setEnabled(true);
                        btn_save.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
                    }
                });

                showDialog(mBaseActivity.getString(R.string.attention), mBaseActivity.getString(R.string.token_send_to) + user.getUsername(), mBaseActivity.getString(R.string.sure));
            }

            @Override
            public void onError(String error) {
                // Maps server error codes to snackbar messages, such as 601 to the once-per-minute
                // limit; any code not listed gets the generic code error.
                switch (error) {
                    case "2": {

                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.user_not_exist));
                        break;
                    }
                    case "3": {

                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.too_quick));
                        break;
                    }
                    case "4": {

                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.times_limit));
                        break;
                    }
                    case "0": {

                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.errors_other));
                        break;
                    }
                    case "601":
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.once_per_min));
                        break;
                    case "605":
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.fifth_per_hour));
                        break;
                    case "624":
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.try_next_day));
                        break;
                    default:

                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.errors_token));
                        break;
                }
                dismissLoadingDialog();
                // Calling onFinish directly restores the buttons and label at once, and cancel
                // stops further ticks, so after a failed request the user need not wait out the 60
                // seconds.
                if (timer != null) {
                    timer.onFinish();
                    timer.cancel();
                }
            }
        });
    }


    /**
     * Builds the change request from the typed code, the stored user's name, token and id, and
     * credentials derived from the username and new password, then sends it. Only the
     * password-for-user and signed-username results go into the request; the other callbacks are
     * ignored.
     */
    public void onModifyPwd(View view) {
        user = getUser();
        UserService dalletraS = new DalletraServiceImpl();
        final HttpModifyPwdModel modify_pwd_model = new HttpModifyPwdModel();
        modify_pwd_model.setActivity_code(token.get());
        modify_pwd_model.setUsername(user.getUsername());
        modify_pwd_model.setToken(user.getToken());
        modify_pwd_model.setId(user.getUserID() + "");

        CredentialSigner.generateCredentials(user.getUsername(), pwd_new.get(), new CredentialSigner.KeyCallback() {
            @Override
            public void onMd5UUID(String UUID) {

            }

            @Override
            public void onPwdForUser(String pwdForUser) {
                modify_pwd_model.setPwdForUser(pwdForUser);
            }

            @Override
            public void onPwdForDevice(String pwdForDevice) {

            }

            @Override
            public void onSignUsernameForUser(String signUsernameForUser) {
                modify_pwd_model.setSignUsernameForUser(signUsernameForUser + "");
            }

            @Override
            public void onSignUsernameForDevice(String signUsernameForDevice) {

            }
        });
        // The request is sent as soon as generateCredentials returns, so it carries whatever
        // fields the callbacks have set by then.
        dalletraS.modifyPassword(modify_pwd_model, new UserService.Callback2() {
            @Override
            public void onSuc(Object model) {
                // On success the screen reports RESULT_OK with no data, and unregister runs after
                // that.
                mBaseActivity.setResult(Activity.RESULT_OK, null);
                mBaseActivity.unregister();
            }

            @Override
            public void onError(final String error) {
                // Messages are posted to the UI thread. Codes 2, 3 and 4 map to a code mismatch,
                // an invalid code and a re-login request, and codes not listed map to a save
                // error.
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (error) {

                            case "2": {
                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.errors_token_mismatch));
                                break;
                            }
                            case "3": {
                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.errors_token_invalidate));
                                break;
                            }
                            case "4": {

                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.user_relogin));
                                break;
                            }
                            case "0": {

                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.errors_other));
                                break;
                            }
                            default:

                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.save_error));
                                break;
                        }
                    }
                });

            }
        });
    }


    /**
     * When a field loses focus its clear button is hidden. After a mismatch, focus on either
     * password field restores the confirm field through setIsNotSame.
     */
    private void setListners() {
        et_pwd_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    is_clear_visible_pwd_confirm.set(false);
                } else if (is_not_same) {
                    setIsNotSame();
                }
            }
        });
        et_pwd_new.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    is_clear_visible_pwd.set(false);
                } else if (is_not_same) {
                    setIsNotSame();
                }
            }
        });

        // Typing in one password field shows that field's clear button and hides the other's, so
        // at most one is on after each text change.
        pwd_confirm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!DalletraUtils.CommonUtils.isEmptyValue((Object) pwd_confirm.get())) {
                    is_clear_visible_pwd_confirm.set(true);
                    is_clear_visible_pwd.set(false);
                } else {
                    is_clear_visible_pwd_confirm.set(false);
                }
            }
        });
        pwd_new.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!DalletraUtils.CommonUtils.isEmptyValue((Object) pwd_new.get())) {
                    is_clear_visible_pwd.set(true);
                    is_clear_visible_pwd_confirm.set(false);
                } else {
                    is_clear_visible_pwd.set(false);
                }
            }
        });
    }

    /**
     * Checks in order that the code is present, the new password is longer than five characters,
     * the confirm password is longer than five, and the two are equal. The first failure shows its
     * snackbar and returns false. For example, a five-character password such as "abc12" is
     * rejected and a six-character one passes. Returns true only when all four checks pass.
     */
    private boolean isChecked(View view) {
        if (DalletraUtils.CommonUtils.isEmptyValue((Object) token.get())) {
            CommonUtils.showSnackbarAlt(view, mBaseActivity.getString(R.string.no_token));
        } else {
            if (DalletraUtils.CommonUtils.isEmptyValue((Object) pwd_new.get()) || pwd_new.get().length() <= 5) {
                CommonUtils.showSnackbarAlt(view, mBaseActivity.getString(R.string.no_pwd_new));
            } else {
                if (DalletraUtils.CommonUtils.isEmptyValue((Object) pwd_confirm.get()) || pwd_confirm.get().length() <= 5) {
                    CommonUtils.showSnackbarAlt(view, mBaseActivity.getString(R.string.no_pwd_confirm));
                } else {
                    if (!pwd_new.get().equals(pwd_confirm.get())) {
                        // Show the mismatch message as readable text in the confirm field
                        is_not_same = true;
                        // The field is left unfocusable and save disabled until setIsNotSame
                        // undoes this on a later focus; the red colour is posted to the UI thread.
                        et_pwd_confirm.setText(mBaseActivity.getString(R.string.pwd_not_same));
                        et_pwd_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        et_pwd_confirm.setFocusable(false);
                        et_pwd_confirm.setTypeface(Typeface.DEFAULT);
                        btn_save.setEnabled(false);
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                et_pwd_confirm.setTextColor(mBaseActivity.getResources().getColor(R.color.color_red_disconnected));

                            }
                        });
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Undoes the mismatch display by restoring the normal colour, masked input and enabled save
     * button and clearing the flag. The mismatch text itself stays in the field.
     */
    private void setIsNotSame() {
        et_pwd_confirm.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_main));
        et_pwd_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        is_not_same = false;
        btn_save.setEnabled(true);
        btn_save.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_btn_normal));
        et_pwd_confirm.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Must be called before onGetToken or any save, since both use btn_save.
     */
    public void setActionbar(BGABadgeTextView btn_save) {
        this.btn_save = btn_save;
    }

    /**
     * Only hides the keyboard; focus is left unchanged.
     */
    public void hideInput() {
        mBaseActivity.hideKeyboard();
    }
}
