/*
 * Coordinates a three-step password reset inside the fl_forget container: step 1 takes the account
 * and requests a verification code, step 2 takes the code and can resend it, and step 3 takes the
 * new password and submits it. init creates the three fragments; each hands its child view model
 * to onMyModel, which stores it and attaches a MyNextStepCallback that drives the steps. The
 * callbacks fill the shared fields account, token and pwd in that order, getToken and modifyPwd
 * read them, and current_code records the shown step so onGoBack can move back.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.dalletra.lettinsdk.DalletraModel.HttpRequestForgetPwd;
import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.ForgetPwdBinding;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.fragment.ForgetPwd1Fragment;
import cn.jalvirex.dalletra3g.ui.fragment.ForgetPwd2Fragment;
import cn.jalvirex.dalletra3g.ui.fragment.ForgetPwd3Fragment;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.CredentialSigner;

public class ForgetPwdViewmodelNew extends BaseViewModel {

    /**
     * Child view models; each stays null until its fragment calls onMyModel, which is why the uses
     * of model_2 check for null.
     */
    ForgetPwdFragmeng1Viewmodel model_1;
    ForgetPwdFragmeng2Viewmodel model_2;
    ForgetPwdFragmeng3Viewmodel model_3;

    public static final String INTENT_ACCOUNT="INTENT_ACCOUNT";

    /**
     * Step identifiers kept in current_code and passed to getToken to choose what follows a
     * successful request.
     */
    public static final int FRAGMENT_1=101;
    public static final int FRAGMENT_2=102;
    public static final int FRAGMENT_3=103;

    /**
     * Starts at 0, which matches no case in onGoBack, and changes only when a goToStep call
     * actually shows its fragment.
     */
    public int current_code;

    Fragment fragment_1;
    Fragment fragment_2;
    Fragment fragment_3;
    /**
     * Last fragment whose transaction committed without an exception; the goToStep methods compare
     * against it.
     */
    Fragment showFragment;
    private FragmentManager manager_fragment;

    public ObservableBoolean is_input_show;
    private LoadingDialog wait;
    /**
     * Countdown supplied by step 2 when it asks for a resend; the failure path of getToken
     * finishes and cancels it.
     */
    CountDownTimer timer;

    /**
     * True after a code request succeeds, false after one fails or after step 1 reports input with
     * the reset flag; it lets step 1 move on without a second request for the same account.
     */
    boolean is_token_get;
    /**
     * Set once the new password is accepted; it makes back on step 3 call unregister instead of
     * returning to step 2.
     */
    boolean is_modify_suc;

    String account;
    String token;
    String pwd;

    public ForgetPwdViewmodelNew(ViewDataBinding bindingComponent) {
        super(bindingComponent);
    }

    @Override
    public void init() {
        ((ForgetPwdBinding) mBinding).setViewModel(this);

        is_input_show=new ObservableBoolean(false);

        // The fragments are created here, but the callbacks below exist only once each fragment
        // has called onMyModel.
        fragment_1= ForgetPwd1Fragment.newInstance(new ForgetPwd1Fragment.ViewModelListener() {
            @Override
            public void onMyModel(ForgetPwdFragmeng1Viewmodel model) {
                model_1=model;

                model_1.setListener(new MyNextStepCallback() {
                    @Override
                    public void onNext(String str) {

                    }

                    @Override
                    public void onGetToken(String str,CountDownTimer timer) {
                        if(account!=null){
                            if(account.equals(str)&&is_token_get){
                                goToStep2();
                            }else{
                                account=str;
                                getToken(FRAGMENT_1);
                            }
                        }else{
                            account=str;

                            if(is_token_get){
                                goToStep2();
                            }else{
                                getToken(FRAGMENT_1);
                            }
                        }
                    }

                    @Override
                    public void onInputStatus(boolean is_token_reset) {
                        is_input_show.set(true);
                        // When step 1 passes true, clearing is_token_get forces the next
                        // onGetToken to request a new code even for the same account.
                        if(is_token_reset){
                            is_token_get=false;
                        }
                    }
                });
            }
        });

        fragment_2= ForgetPwd2Fragment.newInstance(new ForgetPwd2Fragment.ViewModelListener() {
            @Override
            public void onMyModel(ForgetPwdFragmeng2Viewmodel model) {
                model_2=model;
                model_2.setListener(new MyNextStepCallback() {

                    @Override
                    public void onNext(String str) {
                        // The code typed in step 2 becomes the activity code that modifyPwd sends.
                        token=str;
                        goToStep3();
                    }

                    @Override
                    public void onGetToken(String str,CountDownTimer timer) {
                        // Kept so that a failed resend can stop this countdown; the field is
                        // qualified because the parameter has the same name.
                        ForgetPwdViewmodelNew.this.timer=timer;

                        getToken(FRAGMENT_2);
                    }

                    @Override
                    public void onInputStatus(boolean is_token_reset) {
                        // Steps 2 and 3 ignore the reset flag; they only show the input state.
                        is_input_show.set(true);
                    }
                });
            }
        });


        fragment_3= ForgetPwd3Fragment.newInstance(new ForgetPwd3Fragment.ViewModelListener() {
            @Override
            public void onMyModel(ForgetPwdFragmeng3Viewmodel model) {
                model_3=model;

                model_3.setListener(new MyNextStepCallback() {
                    @Override
                    public void onNext(String str) {
                        // modifyPwd reads account, token and this pwd, so all three steps must
                        // have run before it.
                        pwd=str;

                        modifyPwd();
                    }

                    @Override
                    public void onGetToken(String str,CountDownTimer timer) {

                    }

                    @Override
                    public void onInputStatus(boolean is_token_reset) {
                        is_input_show.set(true);
                    }
                });
            }
        });

        goToStep1();
    }

    /**
     * Shows a fragment in the given container, fetching the manager on first use. A fragment not
     * yet added is added and pushed on the back stack under its class name; an already added one
     * is put back with replace, which adds no back-stack entry.
     */
    public void switchFragment(Fragment fragment, int container_flayout_id) {

        if(manager_fragment==null){
            manager_fragment=mBaseActivity.getSupportFragmentManager();
        }

        // A failed transaction returns before the fragment is recorded
        try {
            if (!fragment.isAdded()) {
                manager_fragment
                        .beginTransaction()
                        .addToBackStack(fragment.getClass().getName())
                        .add(container_flayout_id, fragment)
                        .commit();
            } else {
                manager_fragment
                        .beginTransaction()
                        .replace(container_flayout_id, fragment)
                        .commit();
            }
        } catch (Exception e) {
            return;
        }

        showFragment = fragment;
    }

    /**
     * Contract between the step view models and this coordinator: onNext completes a step with its
     * value, onGetToken asks for a code for an account and may pass a countdown, and onInputStatus
     * reports editing with a flag that, in step 1's callback, clears is_token_get.
     */
    public interface MyNextStepCallback{
        void onNext(String str);
        void onGetToken(String str,CountDownTimer timer);
        void onInputStatus(boolean is_token_reset);
    }


    /**
     * Step 1, and step 3 after a successful change, hide the keyboard and call unregister on the
     * activity; step 2 returns to step 1, and step 3 before success returns to step 2. While
     * current_code is still 0 nothing happens.
     */
    public void onGoBack(){
        switch (current_code){
            case FRAGMENT_1:
                mBaseActivity.hideKeyboard();
                mBaseActivity.unregister();
                break;
            case FRAGMENT_2:
                mBaseActivity.hideKeyboard();
                goToStep1();
                break;
            case FRAGMENT_3:
                if(is_modify_suc){
                    mBaseActivity.hideKeyboard();
                    mBaseActivity.unregister();
                }else{
                    mBaseActivity.hideKeyboard();
                    goToStep2();
                }
                break;
        }
    }

    private void goToStep1(){
        switchFragment(fragment_1,R.id.fl_forget);
        // current_code follows only if switchFragment recorded the fragment, so a failed
        // transaction leaves the previous step code in place.
        if(showFragment==fragment_1){
            current_code=FRAGMENT_1;
        }
    }

    private void goToStep2(){
        switchFragment(fragment_2,R.id.fl_forget);
        if(showFragment==fragment_2){
            current_code=FRAGMENT_2;
        }
    }

    private void goToStep3(){
        switchFragment(fragment_3,R.id.fl_forget);
        if(showFragment==fragment_3){
            current_code=FRAGMENT_3;
        }
    }


    public void hideInput(){
        mBaseActivity.hideKeyboard();
        is_input_show.set(false);
    }

    /**
     * Requests a verification code for account; code names the calling step and selects the
     * follow-up. It hides input, shows a loading dialog kept in wait, sends the user with the
     * language string from resources, and posts dialog and snackbar work through runOnUiThread.
     */
    public void getToken(final int code){
        hideInput();

        UserService mUserService=new DalletraServiceImpl();
        wait= CommonUtils.showLoadingDialog(mContext);

        DalletraUser mDalletraUser= getUser();

        // getUser may return null; a new user object then still carries the account name.
        if (mDalletraUser == null) {
            mDalletraUser = new DalletraUser();
        }

        mDalletraUser.setUsername(account);

        mUserService.requestPasswordCode(mDalletraUser,mBaseActivity.getString(R.string.laguage_type), new UserService.Callback2() {
            @Override
            public void onSuc(Object resp) {
                // Set first, so a later onGetToken with the same account skips the request.
                is_token_get=true;

                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        CommonUtils.showSnackbar(mBaseView,mBaseActivity.getString(R.string.token_send_suc));
                    }
                });

                switch (code){
                    // From step 1 the account is handed to the step 2 fragment before switching to
                    // it; from step 2 the button of model_2 is enabled again.
                    case FRAGMENT_1:
                        if(fragment_2!=null){
                            ((ForgetPwd2Fragment)fragment_2).setAccount(account);
                        }
                        goToStep2();
                        break;
                    case FRAGMENT_2:
                        if(model_2!=null){
                            model_2.is_btn_enable.set(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(final String errors) {
                is_token_get=false;

                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);

                        // Each listed error string selects its own message resource; any other
                        // value shows errors_token.
                        switch (errors){
                            case "2":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.user_not_exist));
                                break;
                            case "3":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.too_quick));
                                break;
                            case "601":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.once_per_min));
                                break;
                            case "624":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.try_next_day));
                                break;
                            case "605":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.fifth_per_hour));
                                break;
                            case "4":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.times_limit));
                                break;
                            case "0":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.errors_other));
                                break;
                            default:
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.errors_token));
                                break;
                        }

                        switch (code){
                            // Only step 2 has a countdown to stop: onFinish runs first, then
                            // cancel, and the button is enabled again; step 1 failures only show
                            // the message.
                            case FRAGMENT_2:
                                if(timer!=null){
                                    timer.onFinish();
                                    timer.cancel();
                                }

                                if(model_2!=null){
                                    model_2.is_btn_enable.set(true);
                                }

                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Submits the new password. The request gets account and token directly, and CredentialSigner
     * derives the other fields from account and pwd through the callbacks below. forgetPassword is
     * called right after generateCredentials returns, so only fields whose callbacks have run by
     * then are sent.
     */
    public void modifyPwd(){
        wait= CommonUtils.showLoadingDialog(mContext);

        final HttpRequestForgetPwd model= new HttpRequestForgetPwd();
        model.setUsername(account);
        model.setActivity_code(token);

        CredentialSigner.generateCredentials(account, pwd, new CredentialSigner.KeyCallback() {
            @Override
            public void onMd5UUID(String s) {
                model.setUuidMd(s);
            }

            @Override
            public void onPwdForUser(String s) {
                model.setPwdForUser(s);
            }

            @Override
            public void onPwdForDevice(String s) {
                model.setPwdForDevice(s);
            }

            @Override
            public void onSignUsernameForUser(String s) {
                // Concatenating an empty string turns a null s into the text "null".
                model.setSignUsernameForUser(s+"");
            }

            @Override
            public void onSignUsernameForDevice(String s) {
                model.setSignUsernameForDevice(s);
            }
        });

        DalletraServiceImpl mDalletraServiceImpl= new DalletraServiceImpl();
        mDalletraServiceImpl.forgetPassword(model, new UserService.Callback2() {
            @Override
            public void onSuc(Object resp) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        CommonUtils.showSnackbar(mBaseView,mBaseActivity.getString(R.string.create_pwd_suc));
                        // Marked before the delay, so a back press during the one-second wait also
                        // calls unregister; after 1000 ms unregister is called anyway.
                        is_modify_suc=true;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBaseActivity.unregister();
                            }
                        },1000);
                    }
                });
            }

            @Override
            public void onError(final String errors) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);

                        // Failure leaves is_modify_suc false, so the user stays on step 3 and can
                        // retry; error strings not listed show errors_create_pwd.
                        switch (errors){
                            case "2":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.errors_token_mismatch));
                                break;
                            case "3":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.errors_token_invalidate));
                                break;
                            case "4":
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.multiple_login));
                                break;
                            default:
                                CommonUtils.showSnackbarAlt(mBaseView,mBaseActivity.getString(R.string.errors_create_pwd));
                                break;
                        }
                    }
                });
            }
        });
    }
}
