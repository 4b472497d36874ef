/*
 * Drives the login screen bound through ActivityLoginNewBinding. init caches the views and creates
 * the observable fields, restores a saved session into the form, then wires focus listeners and
 * property callbacks that keep the account, password and button enable flags in step with the
 * typed text. onLogin checks that both fields are filled, and login() either resumes the saved
 * session with its token or sends the typed credentials; a successful answer clears the model
 * cache, fetches the bound devices, stores them and hands over to loginSuc, which persists the
 * user, sets RESULT_OK and unregisters the activity. A result code of 4 opens a dialog through
 * which a code is requested (getToken) and submitted (abNormalLogin). Layout callbacks switch
 * between the two title views and scroll the root while the visible frame is shortened.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.ActivityLoginNewBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseArea;
import cn.jalvirex.dalletra3g.ui.activity.ActivityForgetPwd;
import cn.jalvirex.dalletra3g.ui.activity.ActivityLogin;
import cn.jalvirex.dalletra3g.ui.activity.ActivityRegistNew;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.dialog.NotificationDialog;
import cn.jalvirex.dalletra3g.ui.dialog.UpdateDialogViewModel;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.utils.TimeUtils;

import java.util.List;

/**
 * Registered in initViews as the layout-change listener of ll_root. It also receives action bar
 * clicks, whose view ids are compared with ACTION_BAR_HOME_BACK and ACTION_BAR_SELECTED_AREA. The
 * public fields are exposed to the layout through setLoginViewModel in init.
 */
public class LoginViewModelNew extends BaseViewModel implements View.OnLayoutChangeListener, ActionBarClickListener {


    /**
     * Selectors for setFocus and setUnfocus; those methods test only for CODE_ACCOUNT, so any
     * other value, CODE_PWD included, acts on the password flag.
     */
    public static final int CODE_ACCOUNT = 11;
    public static final int CODE_PWD = 12;

    /**
     * Matched against the clicked view's id in onActionBarClick, so the action bar views must
     * carry exactly these ids for back and area selection to work.
     */
    public static final int ACTION_BAR_HOME_BACK = 101;
    public static final int ACTION_BAR_SELECTED_AREA = 102;

    /**
     * Marker written into the password field by setDataCover when a saved session is restored;
     * login() compares content_pwd with it by equals to choose between token login and password
     * login. It is longer than five characters, so it also passes the length checks in
     * checkPattern and setFocus.
     */
    private static final String default_pwd = "111111111111111111111111111111111111";

    /**
     * Last area returned from ActivityChooseArea; written only in notifyChooseArea and forwarded
     * to ActivityLogin.updateServerView.
     */
    private ObservableField<String> area_choosed;
    //=======================databinding fields========================
    //=========proxy==========
    public ObservableBoolean is_user_clear_visible;
    /**
     * Shows the password clear icon; set by the password callback while the field has text, and
     * cleared on focus loss and at the start of onLogin.
     */
    public ObservableBoolean is_pwd_clear_visible;
    /**
     * usertoken and userid are filled only by setDataCover from the saved user and read only by
     * the token branch of login(); userid is built from getId() and parsed back there with
     * Integer.valueOf.
     */
    public ObservableField<String> content_pwd , usertoken , userid;
    /**
     * Account text; its property callback in setListeners validates it with
     * RegexUtils.isValidContact on every change.
     */
    public ObservableField<String> content_account;
    /**
     * Login button label; the log_in_formate string is filled with R.string.in while a request
     * runs and with an empty string when idle.
     */
    public ObservableField<String> login_txt;

    public ObservableBoolean is_server_china;
    /**
     * True from the start of login() until each completion path resets it, including the early
     * reset at the top of the password branch's result handler.
     */
    public ObservableBoolean is_during_login;
    /**
     * Set true when either field gains focus, and false when a field loses focus while the other
     * is no longer focusable.
     */
    public ObservableBoolean is_input_show;

    /**
     * is_account_enable and is_pwd_enable record whether each field currently passes validation;
     * setFocus raises them and setUnfocus lowers them.
     */
    public ObservableBoolean is_account_enable;
    public ObservableBoolean is_pwd_enable;
    /**
     * Login button state. setFocus enables it only when both fields pass, setUnfocus always
     * disables it, and the failure paths of login() enable it again after their own clears.
     */
    public ObservableBoolean is_btn_enable;
    /**
     * Set false by gotoForgetPwd as its screen opens and set true again in onResume;
     * is_regist_enable on the next line works the same way with gotoRegist.
     */
    public ObservableBoolean is_forget_enable;
    public ObservableBoolean is_regist_enable;

    public LinearLayout ll_pwd;
    public LinearLayout ll_account;
    /**
     * Loading dialog shown by abNormalLogin and dismissed on the UI thread in both of its
     * callbacks.
     */
    private LoadingDialog wait;
    //=========views===========
    ImageView iv_loading;
    /**
     * Password input; initViews sets its character flags and its input type.
     */
    ContainsEmojiEditText et_pwd;
    public EditText et_account;
    TextView tv_title;
    //=======================databinding fields========================
    private TextSwitcher title;
    private TextView tv_login;

    /**
     * Separates the first onLayoutChange call from later ones; it moves from 0 to 1 once and is
     * not changed again.
     */
    int layoutCount = 0;//first layout pass flag
    View view_divider;
    LinearLayout ll_root;
    /**
     * Running scroll offset of ll_root kept by autoScrollView; it grows by the overlap measured on
     * each layout pass and drops to 0 once the visible area is nearly full height.
     */
    private int scrollToPosition = 0;
    /**
     * Rotation started on iv_loading in login(); the completion paths pass it to stopAnimation.
     */
    Animation anim;

    /**
     * The binding is handed to BaseViewModel, which provides mBinding; no views or fields are set
     * up until init is called.
     */
    public LoginViewModelNew(ViewDataBinding databindingConfig) {
        super(databindingConfig);
    }

    /**
     * Order matters: initViews creates every observable field that setDataCover and setListeners
     * use. setListeners runs last, so the prefill from setDataCover triggers none of this class's
     * property callbacks.
     */
    @Override
    public void init() {
        ((ActivityLoginNewBinding) mBinding).setLoginViewModel(this);
        initViews();
        // The prefill needs both a server username and a token on the saved user; otherwise the
        // form starts empty and the next login uses the typed password.
        if (!DalletraUtils.CommonUtils.isEmptyValue(DalletraUtils.CommonUtils.getLoginUser())) {
            HttpLoginSuccess userInfo = DalletraUtils.CommonUtils.getLoginUser();
            if (!DalletraUtils.CommonUtils.isEmptyValue(userInfo.getServerUsername()) && !DalletraUtils.CommonUtils.isEmptyValue(userInfo.getToken())){
                setDataCover(userInfo);
            }
        }
        setListeners();
    }

    /**
     * Puts the saved username and the default_pwd marker into the form together with the saved
     * token and id, which is exactly the state login() checks for token login. The enable flags
     * are not touched here, so they stay as initViews left them until onResume's checkPattern or
     * an edit recalculates them.
     */
    private void setDataCover(HttpLoginSuccess userInfo){
        content_account.set(userInfo.getServerUsername());
        content_pwd.set(default_pwd);
        usertoken.set(userInfo.getToken());
        userid.set(userInfo.getId()+"");
    }


    /**
     * Bound click handler for the account row. Field focusability acts as the input-active flag.
     * When both fields are unfocusable, as after hideInput, it opens the keyboard on the account
     * field, starts keyboard scrolling and shows the title switcher. When only the password is
     * focusable, it makes the password unfocusable and opens the keyboard on the account. When the
     * account is already focusable, only the text colour and clear icon are updated.
     */
    public void onRefocusAccount(View view) {

        et_account.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_main));
        if (!et_account.isFocusable() && !et_pwd.isFocusable()) {
            //both can not be focus

            CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et_account);

            // Starts keyboard-aware scrolling of ll_root so view_divider stays above the visible
            // frame; see autoScrollView.
            autoScrollView(ll_root, view_divider);
            if (title != null) title.setVisibility(View.VISIBLE);

        } else if (!et_account.isFocusable() && et_pwd.isFocusable()) {
            et_pwd.setFocusable(false);
            CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et_account);
            if (title != null) title.setVisibility(View.VISIBLE);

        }

        if (!DalletraUtils.CommonUtils.isEmptyValue(content_account.get())) is_user_clear_visible.set(true);

    }

    /**
     * Mirror of onRefocusAccount for the password row. The second branch runs whenever the
     * password is unfocusable but the account is focusable, moving input from the account to the
     * password. When the password is already focusable, only the colour and the clear icon change.
     */
    public void onRefocusPwd(View view) {

        et_pwd.setTextColor(mBaseActivity.getResources().getColor(R.color.color_txt_main));
        if (!et_account.isFocusable() && !et_pwd.isFocusable()) {
            //both can not be focus
            CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et_pwd);
            autoScrollView(ll_root, view_divider);
            if (title != null) title.setVisibility(View.VISIBLE);

        } else if (!et_pwd.isFocusable()) {
            et_account.setFocusable(false);
            CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, et_pwd);
            if (title != null) title.setVisibility(View.VISIBLE);
        }
        if (!DalletraUtils.CommonUtils.isEmptyValue(content_pwd.get())) is_pwd_clear_visible.set(true);
    }

    public void gotoRegist(View view) {

        // Disabled before navigating; onResume sets it back to true.
        is_regist_enable.set(false);
        mBaseActivity.navigate(ActivityRegistNew.class, null, false);

    }

    public void gotoForgetPwd(View view) {
        is_forget_enable.set(false);
        mBaseActivity.navigate(ActivityForgetPwd.class, null, false);
    }

    /**
     * The account is checked first, so with both fields empty only the missing-account message
     * appears. The keyboard is hidden only when a request is actually sent, while both clear icons
     * are hidden whatever the outcome.
     */
    public void onLogin(View view) {

        is_user_clear_visible.set(false);
        is_pwd_clear_visible.set(false);
        if (!DalletraUtils.CommonUtils.isEmptyValue(content_account.get())) {

            if (!DalletraUtils.CommonUtils.isEmptyValue(content_pwd.get())) {
                mBaseActivity.hideKeyboard();
                login();
            } else
                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.no_pwd_to_login));

        } else
            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.no_account_to_login));


    }

    /**
     * Clearing the account also clears a non-empty password. Each set fires its property callback,
     * which calls setUnfocus and so disables the button. Clearing the password also drops the
     * default_pwd marker, so a restored session falls back to password login.
     */
    public void onClearUser(View view) {

        content_account.set("");
        if (!DalletraUtils.CommonUtils.isEmptyValue(content_pwd.get()))
            content_pwd.set("");
    }

    /**
     * Also removes the default_pwd marker, so the next login uses logIn with whatever password is
     * typed afterwards.
     */
    public void onClearPwd(View view) {
        content_pwd.set("");
    }

    public void hideInput(View view) {
    }

    //====================================================Method==================================================

    private void login() {
        // The spinner, button and label are switched to the working state before the branch is
        // chosen; the outcomes below undo them.
        anim = CommonUtils.AnimationHelper.startRotation(iv_loading);
        is_btn_enable.set(false);
        login_txt.set(mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.in)));
        is_during_login.set(true);
        // One service instance serves both the login request and the chained bound-device request
        // of the same attempt.
        final UserService userManager = new DalletraServiceImpl();
        // Token login is used only while a saved token exists, the password field still holds
        // default_pwd exactly and the account field still holds the saved username. Any edit or
        // clear of the password field drops the marker, so the request goes through logIn
        // with the typed account and password.
        if (!DalletraUtils.CommonUtils.isEmptyValue(usertoken.get()) && content_pwd.get().equals(default_pwd)
                && DalletraUtils.CommonUtils.getLoginUser() != null
                && content_account.get().equals(DalletraUtils.CommonUtils.getLoginUser().getServerUsername())){
            // Captured so the failure handlers can clear the token on this saved user and save it
            // again.
            final HttpLoginSuccess userinfo = DalletraUtils.CommonUtils.getLoginUser();
            DalletraUser user = new DalletraUser();
            // The id and token come from the form fields filled by setDataCover, not from the
            // saved user read above.
            user.setUserID(Integer.valueOf(userid.get()));
            user.setToken(usertoken.get());
            // Token branch handlers use the single-argument receiveDataSuccess and post their view
            // changes with runOnUiThread.
            userManager.logInWithToken(user.getUserID(), user.getToken(), new ResultCallback<HttpLoginSuccess>() {
                @Override
                public void receiveDataSuccess(HttpLoginSuccess httpLoginSuccess) {
                    super.receiveDataSuccess(httpLoginSuccess);
                    if (httpLoginSuccess != null) {
                        //clear all cache datas
                        AppState.getModelCache().clear();

                        // Uses the id and token from the fresh response, so the device request
                        // runs with the session just granted.
                        DalletraUser user = new DalletraUser();
                        user.setUserID(httpLoginSuccess.getId());
                        user.setToken(httpLoginSuccess.getToken());
                        userManager.fetchBoundDevices(user, new ResultCallback<List<HttpBindDevice>>() {
                            @Override
                            public void receiveDataSuccess(final List<HttpBindDevice> leboModels) {
                                super.receiveDataSuccess(leboModels);
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only a null list counts as failure; an empty list is
                                        // stored and the login completes. A null list re-enables
                                        // the button without a message and leaves the saved user
                                        // unchanged.
                                        if (leboModels!=null){
                                            //login suc
                                            AppState.getKeyValueStore().put("CACHE_USER_LEBO_INFO", JsonUtils.toJson(leboModels));
                                            login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));

                                            tv_login.setClickable(true);
                                            is_during_login.set(false);
                                            CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                                            // A null dialog model tells loginSuc there is no
                                            // dialog to dismiss.
                                            loginSuc(true, httpLoginSuccess, null);
                                        }else{
                                            is_during_login.set(false);
                                            CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                                            login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));

                                            tv_login.setClickable(true);
                                            is_btn_enable.set(true);
                                        }
                                    }
                                });

                            }

                            // A failed device request after a successful token login also clears
                            // the saved token. The same failure in the password branch leaves the
                            // saved user as it was.
                            @Override
                            public void exception(Throwable throwable) {
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (userinfo != null){
                                            userinfo.setToken(null);
                                            DalletraUtils.CommonUtils.saveLoginUser(userinfo);
                                        }
                                        is_during_login.set(false);
                                        CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                                        login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));
                                        // Clearing the password removes the marker so the next
                                        // attempt uses logIn. Its change callback disables
                                        // the button through setUnfocus, which is why the button
                                        // is enabled again on the following line.
                                        content_pwd.set(null);
                                        is_btn_enable.set(true);
                                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.error)));
                                    }
                                });
                            }
                        });
                    } else {
                        // A null response from token login shows the error but keeps the saved
                        // token and the password marker, unlike the exception path, so the next
                        // tap tries token login again.
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                is_during_login.set(false);
                                CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                                login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));
                                is_btn_enable.set(true);
                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.error)));
                            }
                        });
                    }
                }

                // Token login failure: the saved user loses its token and the password is cleared
                // before the button is enabled, so the setUnfocus triggered by that clear cannot
                // leave the button disabled.
                @Override
                public void exception(Throwable throwable) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (userinfo != null){
                                userinfo.setToken(null);
                                DalletraUtils.CommonUtils.saveLoginUser(userinfo);
                            }
                            content_pwd.set(null);
                            is_during_login.set(false);
                            CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                            login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));

                            is_btn_enable.set(true);
                            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.error)));
                        }
                    });
                }
            });
        }else {
            // Sends the typed account and password. This branch also runs for a restored session
            // once the marker is edited or the account no longer matches the saved username.
            userManager.logIn(content_account.get(), content_pwd.get(), new ResultCallback<HttpLoginSuccess>() {
                @Override
                public void receiveDataSuccess(int code, final HttpLoginSuccess httpLoginSuccess) {

                    login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));
                    is_during_login.set(false);
                    CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                    // Example: code 3 shows the pls_update snackbar and the check at the end
                    // re-enables the button. Code 4 opens the code dialog with this response. Any
                    // other code except 1 shows nothing and only re-enables the button.
                    switch (code) {
                        case 1:

                            // Code 1 with a null response does no further work; the check at the
                            // end then re-enables the button.
                            if (httpLoginSuccess != null) {
                                //clear all cache datas
                                AppState.getModelCache().clear();

                                DalletraUser user = new DalletraUser();
                                user.setUserID(httpLoginSuccess.getId());
                                user.setToken(httpLoginSuccess.getToken());
                                userManager.fetchBoundDevices(user, new ResultCallback<List<HttpBindDevice>>() {
                                    @Override
                                    public void receiveDataSuccess(final List<HttpBindDevice> leboModels) {
                                        super.receiveDataSuccess(leboModels);
                                        mBaseActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (leboModels!=null){
                                                    //login suc
                                                    AppState.getKeyValueStore().put("CACHE_USER_LEBO_INFO", JsonUtils.toJson(leboModels));
                                                    login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));

                                                    tv_login.setClickable(true);
                                                    is_during_login.set(false);
                                                    CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                                                    loginSuc(true, httpLoginSuccess, null);
                                                }else{
                                                    is_during_login.set(false);
                                                    CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                                                    login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));

                                                    tv_login.setClickable(true);
                                                    is_btn_enable.set(true);
                                                }
                                            }
                                        });

                                    }

                                    // Unlike the token branch, a failed device request here leaves
                                    // the saved user and the password untouched.
                                    @Override
                                    public void exception(Throwable throwable) {
                                        mBaseActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                is_during_login.set(false);
                                                CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                                                login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));

                                                tv_login.setClickable(true);
                                                is_btn_enable.set(true);
                                                CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.error)));

                                            }
                                        });
                                    }
                                });

                            }
                            break;
                        case 3:
                            //版本
                            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.pls_update));
                            break;
                        case 4:
                            //非正常登录
                            onHandleAbnormalLogin(httpLoginSuccess);
                            break;
                        default:
                            break;
                    }
                    // Runs for every result code except 1 with a result; there the bound-device
                    // request enables the button again when it fails or returns no list.
                    if (code != 1 || httpLoginSuccess == null) is_btn_enable.set(true);
                }

                // Failure of logIn. Error codes map to messages: 2 and 10005 show user_not_exist;
                // 3 and 10007 show account_pwd_error and lower both field flags. 10101, other
                // codes and throwables of other types show the generic error.
                @Override
                public void exception(Throwable t) {
                    is_during_login.set(false);
                    CommonUtils.AnimationHelper.stopAnimation(iv_loading, anim);
                    login_txt.set(mBaseActivity.getString(R.string.log_in_formate, ""));

                        if (t instanceof DalletraException) {
                            switch (((DalletraException) t).getErrorCode()) {
                                case 2:
                                case 10005:
                                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.user_not_exist));
                                    break;
                                case 3:
                                case 10007:


                                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.account_pwd_error));
                                    // Example: a 10007 error lowers is_account_enable and
                                    // is_pwd_enable and disables the button. The last line of this
                                    // handler enables the button again, so it ends enabled while
                                    // both field flags stay false until the fields are edited.
                                    setUnfocus(CODE_ACCOUNT);
                                    setUnfocus(CODE_PWD);
                                    break;
                                case 10101:

                                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.error)));

                                    break;
                                default:
                                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.error)));
                                    break;
                            }
                        } else {
                            CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.error)));

                        }

                    // Runs for every error, after any setUnfocus above.
                    is_btn_enable.set(true);
                }
            });
        }

    }

    /**
     * Shared success path for password login, token login and abNormalLogin. Only the dialog
     * dismissal is posted to the UI thread; the rest runs on the calling thread. The result intent
     * carries an empty bundle, and the user data goes to the stores below instead.
     */
    private void loginSuc(boolean needOpenFlat, final HttpLoginSuccess userInfo, final UpdateDialogViewModel viewModel) {

        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewModel != null) {
                    // viewModel is non-null only when called from abNormalLogin, whose dialog
                    // holds its own loading dialog.
                    CommonUtils.dismissDialog(viewModel.dalletraLoadingDialog);
                }

            }
        });
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        mBaseActivity.setResult(Activity.RESULT_OK, intent);
        // The user is saved and the caches are reset before the delayed unregister below, so they
        // are in place when the screen closes.
        DalletraUtils.CommonUtils.saveLoginUser(userInfo);
        //clear all data
        AppState.getModelCache().clear();

        // Two keys are written: the full response as JSON under dalletra_user_info, and
        // getUsername under login_username. The prefill in init reads getServerUsername instead.
        AppState.getKeyValueStore().put("dalletra_user_info", JsonUtils.toJson(userInfo));
        AppState.getKeyValueStore().put("login_username", userInfo.getUsername());

        // unregister runs 500 ms later through mHandler, after the result has been set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBaseActivity.unregister();
            }
        }, 500);
    }


    /**
     * Builds and shows the notification dialog on the UI thread. Its sure action submits the
     * entered code only when the dialog's errorText is non-empty, its get-token action requests a
     * new code, and cancel does nothing. tokenText and the input hint are set on the builder's
     * binding after build and before show.
     */
    private void onHandleAbnormalLogin(final HttpLoginSuccess userInfo) {
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final NotificationDialog.NotificationDialogBuilder dialog = new NotificationDialog.NotificationDialogBuilder(mBaseActivity);
                final NotificationDialog show = dialog.setSureText(mBaseActivity.getString(R.string.sure))
                        .setCancelText(mBaseActivity.getString(R.string.cancel))
                        .setTitle(mBaseActivity.getString(R.string.get_login_permission))
                        .setNoticeEnabled(true)
                        .setMessage(mBaseActivity.getString(R.string.pls_login_after_get_token))
                        .setTokenListener(new NotificationDialog.NotificationDialogBuilder.TokenListener() {
                            @Override
                            public void onSure(final UpdateDialogViewModel viewModel) {
                                if (!DalletraUtils.CommonUtils.isEmptyValue(viewModel.errorText.get())) {
                                    mBaseActivity.hideKeyboard();
                                    abNormalLogin(viewModel, userInfo);
                                } else {
                                    CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.pls_input_token));
                                }
                            }

                            @Override
                            public void onGetToken(UpdateDialogViewModel viewModel) {
                                getToken(viewModel, userInfo);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .build();
                dialog.getBinding().tokenText.set(mBaseActivity.getString(R.string.get_token));
                dialog.getBinding().tokenInput.setHint(mBaseActivity.getString(R.string.security_code));
                show.show();

            }
        });
    }

    /**
     * 强制登录接口
     *
     * @param viewModel
     */
    private void abNormalLogin(final UpdateDialogViewModel viewModel, HttpLoginSuccess userInfo) {

        // Shows the wait dialog and turns off the dialog's sure action until an answer arrives.
        // The account, the text from errorText and the first login response are sent together.
        wait = CommonUtils.showLoadingDialog(mBaseActivity);
        viewModel.canSure.set(false);
        new DalletraServiceImpl().sendDeviceDynamicCode(content_account.get(), viewModel.errorText.get(), userInfo, new ResultCallback<HttpLoginSuccess>() {
            @Override
            public void receiveDataSuccess(int code, final HttpLoginSuccess httpLoginSuccess) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                    }
                });
                super.receiveDataSuccess(code, httpLoginSuccess);
                // Code 1 completes the login and leaves canSure off. Codes 2, 3 and others turn
                // canSure back on with a matching snackbar, so the code can be submitted again.
                switch (code) {
                    case 1:
                        //登录成功
                        loginSuc(true, httpLoginSuccess, viewModel);
                        break;
                    case 2:
                        viewModel.canSure.set(true);
                        //token不匹配合法用户
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.errors_token_mismatch));
                        break;
                    case 3:
                        viewModel.canSure.set(true);
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.errors_token));
                        break;
                    default:
                        viewModel.canSure.set(true);
                        CommonUtils.showSnackbarAlt(mBaseView, mBaseActivity.getString(R.string.log_in_formate, mBaseActivity.getString(R.string.error)));
                        break;
                }
            }

            @Override
            public void exception(Throwable t) {

                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                    }
                });
                // On failure the sure action is re-enabled, the dialog's own loading dialog is
                // dismissed and a single-button dialog with sign_failed is shown; any exception
                // thrown by these steps is caught and dropped.
                try {
                    viewModel.canSure.set(true);
                    CommonUtils.dismissDialog(viewModel.dalletraLoadingDialog);
                    showSingleBtnDialog(R.string.sign_failed);

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 获取token
     */
    private void getToken(final UpdateDialogViewModel viewModel, HttpLoginSuccess userInfo) {

        // The countdown starts before the request is sent. Each onStart writes the times value
        // with an s suffix and hides the get control through visible, and onFinish restores the
        // get label and control. The exception path cancels it early.
        final CountDownTimer timer = TimeUtils.startCountDown(60000, 1000, new TimeUtils.TimerListener() {
            @Override
            public void onStart(int times) {
                viewModel.tokenText.set(times + "s");
                viewModel.visible.set(false);
            }

            @Override
            public void onFinish() {
                viewModel.tokenText.set(mBaseActivity.getString(R.string.get));
                viewModel.visible.set(true);
            }
        });
        // Sends the account, the laguage_type string resource and the first login response.
        new DalletraServiceImpl().requestDeviceExceptionCode(content_account.get(), mBaseActivity.getString(R.string.laguage_type), userInfo, new ResultCallback<Integer>() {
            @Override
            public void receiveDataSuccess(Integer resultcode) {

                // visible is set true on any answer, before the code is checked.
                viewModel.visible.set(true);
                // Example: 601 shows once_per_min and 605 shows fifth_per_hour; any code not
                // listed, 0 included, shows errors_token. The exception path below maps the same
                // codes apart from 1.
                switch (resultcode) {
                    case 1:
                        try {
                            CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.token_send_suc));
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.user_relogin));
                        break;
                    case 3:
                        CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.too_quick));
                        break;
                    case 4:
                        CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.times_limit));
                        break;
                    case 601:
                        CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.once_per_min));
                        break;
                    case 605:
                        CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.fifth_per_hour));
                        break;
                    case 624:
                        CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.try_next_day));
                        break;
                    default:
                        CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.errors_token));
                        break;

                }

            }

            @Override
            public void exception(final Throwable t) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same code-to-message table as the success handler, read from the
                        // exception's error code; throwables of other types show errors_token.
                        if (t instanceof DalletraException) {
                            switch (((DalletraException) t).getErrorCode()) {
                                case 2:
                                    CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.user_relogin));
                                    break;
                                case 3:
                                    CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.too_quick));
                                    break;
                                case 4:
                                    CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.times_limit));
                                    break;
                                case 601:
                                    CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.once_per_min));
                                    break;
                                case 605:
                                    CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.fifth_per_hour));
                                    break;
                                case 624:
                                    CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.try_next_day));
                                    break;
                                default:
                                    CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.errors_token));
                                    break;
                            }
                        } else {
                            CommonUtils.showToast(mContext, mBaseActivity.getString(R.string.errors_token));
                        }

                        // The timer is stopped only here, so after a failure the get control and
                        // label return at once.
                        if (timer != null) timer.cancel();
                        viewModel.visible.set(true);
                        viewModel.tokenText.set(mBaseActivity.getString(R.string.get));
                    }
                });
            }
        });
    }

    //=================================流程===============================

    public void hideInput() {
        // Both fields become unfocusable, the state that onRefocusAccount, onRefocusPwd, the focus
        // listeners and onLayoutChange treat as no input active.
        mBaseActivity.hideKeyboard();
        is_input_show.set(false);
        et_account.setFocusable(false);
        et_pwd.setFocusable(false);
    }

    /**
     * Re-enables the entries disabled by gotoRegist and gotoForgetPwd, and recomputes the button
     * from the current text through checkPattern.
     */
    public void onResume() {
        if (is_forget_enable != null)
            is_forget_enable.set(true);
        if (is_regist_enable != null)
            is_regist_enable.set(true);

        if (checkPattern())
            is_btn_enable.set(true);
        else
            is_btn_enable.set(false);
    }

    /**
     * Same rules as the property callbacks: the password must exceed five characters and the
     * account must pass isValidContact. Example: password abc12 (length 5) fails and abc123
     * (length 6) passes; the default_pwd marker also passes.
     */
    private boolean checkPattern() {

        return !DalletraUtils.CommonUtils.isEmptyValue(content_pwd.get()) &&
                content_pwd.get().length() > 5
                && !DalletraUtils.CommonUtils.isEmptyValue(content_account.get())
                && DalletraUtils.RegexUtils.isValidContact(content_account.get());

    }


    /**
     * Requires the hosting activity to be an ActivityLogin, whose titleSwitcher is hidden at
     * start. view_divider is the register button from the binding, which autoScrollView keeps
     * above the visible frame.
     */
    private void initViews() {

        title = ((ActivityLogin) mBaseActivity).titleSwitcher;
        title.setVisibility(View.INVISIBLE);

        tv_title = ((ActivityLoginNewBinding) mBinding).tvLoginTitle;
        iv_loading = ((ActivityLoginNewBinding) mBinding).ivLoading;
        view_divider = ((ActivityLoginNewBinding) mBinding).btnRegist;
        ll_root = ((ActivityLoginNewBinding) mBinding).llContainer;
        tv_login = ((ActivityLoginNewBinding) mBinding).tvLogin;

        et_account = ((ActivityLoginNewBinding) mBinding).etAccount;
        et_pwd = ((ActivityLoginNewBinding) mBinding).etPwd;

        et_pwd.setIs_special_allowed(true);
        et_pwd.setIs_china_allowed(false);


        ll_account = ((ActivityLoginNewBinding) mBinding).llAccount;
        ll_pwd = ((ActivityLoginNewBinding) mBinding).llPwd;

        // Every observable is created here, so setDataCover, setListeners and onResume's
        // checkPattern must run after initViews. The login button starts disabled, and the
        // register and forget entries start enabled.
        area_choosed = new ObservableField<>();
        usertoken = new ObservableField<>();
        userid = new ObservableField<>();
        content_account = new ObservableField<>();
        // Same format as the idle label restored after each request.
        login_txt = new ObservableField<>(mBaseActivity.getString(R.string.log_in_formate, ""));
        content_pwd = new ObservableField<>();
        is_user_clear_visible = new ObservableBoolean(false);
        is_pwd_clear_visible = new ObservableBoolean(false);

        is_server_china = new ObservableBoolean(false);
        is_during_login = new ObservableBoolean(false);
        is_input_show = new ObservableBoolean(false);

        is_account_enable = new ObservableBoolean(false);
        is_pwd_enable = new ObservableBoolean(false);
        is_btn_enable = new ObservableBoolean(false);
        is_forget_enable = new ObservableBoolean(true);
        is_regist_enable = new ObservableBoolean(true);
        // Setting a password type switches the field to a monospace font, so the default typeface
        // is set again afterwards.
        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd.setTypeface(Typeface.DEFAULT);

        // Registers onLayoutChange, which switches between tv_title and the title switcher.
        ll_root.addOnLayoutChangeListener(this);
    }

    /**
     * The focus listeners check isFocusable on the other field, not whether it has focus. Losing
     * focus hides only this field's clear icon, unless the other field has been made unfocusable;
     * in that case both icons, the input flag and the title switcher are hidden too.
     */
    private void setListeners() {

        et_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    is_input_show.set(true);
                } else {
                    is_pwd_clear_visible.set(false);
                    //all should close
                    if (!et_account.isFocusable()) {
                        is_user_clear_visible.set(false);
                        is_input_show.set(false);
                        title.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });
        et_account.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    is_input_show.set(true);
                } else {
                    is_user_clear_visible.set(false);
                    //all should close
                    if (!et_pwd.isFocusable()) {
                        is_pwd_clear_visible.set(false);
                        is_input_show.set(false);
                        title.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Fires on every change, including the null and empty values set by the clear and failure
        // handlers. Example: typing the sixth character calls setFocus(CODE_PWD), which enables
        // the button if the account already passes; deleting back to five calls setUnfocus and
        // disables it.
        content_pwd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!DalletraUtils.CommonUtils.isEmptyValue(content_pwd.get()) && content_pwd.get().length() > 5) {
                    setFocus(CODE_PWD);
                } else {
                    setUnfocus(CODE_PWD);
                }
                if (!DalletraUtils.CommonUtils.isEmptyValue(content_pwd.get()))
                    is_pwd_clear_visible.set(true);
                else
                    is_pwd_clear_visible.set(false);
            }
        });

        // Example: an account that fails isValidContact calls setUnfocus(CODE_ACCOUNT) and
        // disables the button even if the password passes; any non-empty text still shows the
        // clear icon.
        content_account.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!DalletraUtils.CommonUtils.isEmptyValue(content_account.get()) && DalletraUtils.RegexUtils.isValidContact(content_account.get())) {
                    setFocus(CODE_ACCOUNT);
                } else {
                    setUnfocus(CODE_ACCOUNT);
                }
                if (!DalletraUtils.CommonUtils.isEmptyValue(content_account.get()))
                    is_user_clear_visible.set(true);
                else
                    is_user_clear_visible.set(false);
            }
        });
    }
    /**
     * Always disables the button, whichever field failed.
     */
    private void setUnfocus(int code) {
        if (code == CODE_ACCOUNT)
            is_account_enable.set(false);
        else
            is_pwd_enable.set(false);

        is_btn_enable.set(false);
    }

    /**
     * Raises the flag for the given field and enables the button only if the other field also
     * passes its rule. It never disables the button and leaves that to setUnfocus.
     */
    private void setFocus(int code) {
        if (code == CODE_ACCOUNT) {
            is_account_enable.set(true);
            if (!DalletraUtils.CommonUtils.isEmptyValue(content_pwd.get())
                    && content_pwd.get().length() > 5)
                is_btn_enable.set(true);
        } else {
            is_pwd_enable.set(true);
            if (!DalletraUtils.CommonUtils.isEmptyValue(content_account.get()) && DalletraUtils.RegexUtils.isValidContact(content_account.get()))
                is_btn_enable.set(true);
        }

    }


    /**
     * The first call shows tv_title and hides the switcher. After that, both views are reset the
     * same way while no field is focusable. Otherwise each layout change swaps which of the two is
     * visible, and a GONE tv_title matches neither case and leaves both as they are.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (layoutCount == 0) {
            tv_title.setVisibility(View.VISIBLE);
            title.setVisibility(View.INVISIBLE);
            layoutCount++;
        } else {
            if (!et_account.isFocusable() && !et_pwd.isFocusable()) {
                tv_title.setVisibility(View.VISIBLE);
                title.setVisibility(View.INVISIBLE);
                return;
            }

            switch (tv_title.getVisibility()) {
                case View.VISIBLE:
                    tv_title.setVisibility(View.INVISIBLE);

                    title.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    tv_title.setVisibility(View.VISIBLE);

                    title.setVisibility(View.INVISIBLE);
                    break;
            }

        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onActionBarClick(View v) {

        // Back hides the keyboard and unregisters the activity. Area selection opens
        // ActivityChooseArea with request code 105, passing the stored server area value as
        // intent_flag when one exists, and null otherwise.
        switch (v.getId()) {
            case ACTION_BAR_HOME_BACK:
                mBaseActivity.hideKeyboard();
                mBaseActivity.unregister();
                break;
            case ACTION_BAR_SELECTED_AREA:
                mBaseActivity.hideKeyboard();
                String chooseArea = null;
                if (DalletraUtils.CommonUtils.hasServerArea()) {
                    chooseArea = DalletraUtils.CommonUtils.getServerAreaValue();
                }
                mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityChooseArea.class)
                                .putExtra("intent_from_name", "登录")
                                .putExtra("intent_flag", chooseArea),
                        105);
                break;
        }
    }

    /**
     * Ignores intents without intent_choose_area; otherwise it stores the area and posts the
     * server view update to the UI thread.
     */
    public void notifyChooseArea(Intent intent) {
        if (null != intent.getStringExtra("intent_choose_area")) {
            area_choosed.set(intent.getStringExtra("intent_choose_area"));
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ((ActivityLogin) mBaseActivity).updateServerView(true, area_choosed.get());

                }
            });

        }
    }




    /**
     * 监听键盘弹出事件并滚动布局
     *
     * @param root :根布局
     * @param view
     */
    private void autoScrollView(final View root, final View view) {
        // Each global layout measures how far the visible frame ends above the root view's bottom.
        // Example: a root height of 1920 and r.bottom of 1100 give 820, above the threshold. With
        // the view at y 1000 and height 120, rel is 1000 + 120 - 1100 = 20 and the offset grows by
        // 20. After the scroll the view sits higher, so later passes add about 0, and once the
        // difference is 150 or less the offset resets to 0.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int screenHeight = root.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 150) { //可视区域高度差大于150时，判断为键盘显示状态
                    int[] location = new int[2];

                    //获取需要显示在当前页面顶部的View的坐标
                    view.getLocationInWindow(location);
                    int rel = location[1] + view.getHeight() - r.bottom;
                    scrollToPosition = scrollToPosition + rel;
                } else {
                    scrollToPosition = 0;
                }
                root.scrollTo(0, scrollToPosition);
            }
        });

    }
}
