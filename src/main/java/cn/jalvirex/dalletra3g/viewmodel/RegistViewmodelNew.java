/*
 * Runs a three-step registration flow: the user enters an account, then a verification token, then
 * a password, and each step is a fragment shown in the same container. Each step's fragment hands
 * its viewmodel back through a listener, and this class gives it a MyNextStepCallback so the step
 * reports back here. getToken requests a code and moves to step 2 on success; step 2 stores the
 * typed token, and step 3 stores the password and calls regist. The fields account, token and pwd
 * build up across the steps, current_code records the visible step for onGoBack, and is_token_get
 * and is_regist_suc decide whether step 1 asks for a new code and what back does on step 3.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.ActivityRegistNewBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseArea;
import cn.jalvirex.dalletra3g.ui.dialog.LoadingDialog;
import cn.jalvirex.dalletra3g.ui.fragment.RegistStep1Fragment;
import cn.jalvirex.dalletra3g.ui.fragment.RegistStep2Fragment;
import cn.jalvirex.dalletra3g.ui.fragment.RegistStep3Fragment;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

public class RegistViewmodelNew extends BaseViewModel implements ActionBarClickListener {
    //3 steps
    Fragment fragment_1, fragment_2, fragment_3;
    //viewmodel
    RegistFragment1Viewmodel model_1;
    RegistFragment2Viewmodel model_2;
    RegistFragment3Viewmodel model_3;
    /**
     * Holds FRAGMENT_1, FRAGMENT_2 or FRAGMENT_3, and is set only after switchFragment has really
     * shown that step; while it is still 0, onGoBack does nothing.
     */
    public int current_code;
    /**
     * These codes mark the visible step and also tell getToken which step asked for a code, which
     * decides what a successful request does.
     */
    public static final int FRAGMENT_1 = 101, FRAGMENT_2 = 102, FRAGMENT_3 = 103;
    //choose area
    public static final int CHOOSE_AREA = 1;
    //manager
    private FragmentManager manager_fragment;
    /**
     * Updated only when a fragment transaction was committed without throwing; the goToStep
     * methods compare it with their fragment to confirm the switch.
     */
    Fragment showFragment;

    /**
     * Set true by any step's onInputStatus and set false only by hideInput.
     */
    public ObservableBoolean is_input_show;

    /**
     * regist and getToken share this one loading-dialog reference, and each call replaces it with
     * a new dialog.
     */
    private LoadingDialog wait;
    /**
     * account is stored by step 1's onGetToken, token by step 2's onNext and pwd by step 3's
     * onNext; regist sends all three.
     */
    String account, token, pwd;
    /**
     * is_regist_suc turns true only when register returns 1; is_token_get turns true only when a
     * step-1 token request gets count 1.
     */
    boolean is_regist_suc, is_token_get;

    //传递账号信息
    public static final String INTENT_ACCOUNT ="INTENT_ACCOUNT";

    public RegistViewmodelNew(ViewDataBinding v) {
        super(v);
    }

    @Override
    public void init() {
        ((ActivityRegistNewBinding) mBinding).setViewModel(this);
        // Starts false and becomes true once any step reports that its input is shown.
        is_input_show=new ObservableBoolean(false);
        fragment_1= RegistStep1Fragment.newInstance(new RegistStep1Fragment.ModelListener() {
            @Override
            public void onMyModel(RegistFragment1Viewmodel m) {
                model_1=m;
                model_1.setCallback(new MyNextStepCallback() {
                    @Override
                    public void onGetToken(String account) {
                        // a token already requested for the same account is reused
                        if (RegistViewmodelNew.this.account!=null){
                            // Example: if "a" is stored and its code was received, entering "b"
                            // requests a new code and stores "b", while entering "a" again goes
                            // straight to step 2. A stored account whose last request failed also
                            // asks again.
                            if (!RegistViewmodelNew.this.account.equals(account)||!is_token_get)
                            {
                                getToken(FRAGMENT_1,account);
                                RegistViewmodelNew.this.account=account;
                            }else {
                                goToStep2();
                            }
                        }else {
                            // On the first submit the account is stored before any request, so
                            // step 2 and register use it even if the request then fails.
                            RegistViewmodelNew.this.account=account;
                            if (is_token_get) {
                                goToStep2();
                            } else {
                                getToken(FRAGMENT_1, account);
                            }
                        }


                    }

                    // Step 1 moves on only through onGetToken, so its onNext value is not used.
                    @Override
                    public void onNext(String value) {
                        //ignore
                    }

                    @Override
                    public void onInputStatus() {
                        is_input_show.set(true);
                    }
                });
            }
        });
        fragment_2= RegistStep2Fragment.newInstance(new RegistStep2Fragment.ModelListener() {
            @Override
            public void onMyModel(RegistFragment2Viewmodel m) {
                    model_2=m;
                    model_2.setCallback(new MyNextStepCallback() {
                        @Override
                        public void onGetToken(String string) {
                                // The argument is not used; a resend always uses the account
                                // stored in step 1, and on success getToken re-enables step 2's
                                // button.
                                getToken(FRAGMENT_2,account);
                        }

                        @Override
                        public void onNext (String token){
                            // The token entered in step 2 is kept for register in regist().
                            RegistViewmodelNew.this.token=token;
                            goToStep3();
                        }

                        @Override
                        public void onInputStatus() {
                            is_input_show.set(true);
                        }
                    });

            }
        });
        fragment_3= RegistStep3Fragment.newInstance(new RegistStep3Fragment.ModelListener() {
            @Override
            public void onMyModel(RegistFragment3Viewmodel m) {
                model_3=m;
                model_3.setCallback(new MyNextStepCallback() {
                    @Override
                    public void onGetToken(String string) { //ignored
                    }

                    @Override
                    public void onNext(String pwd) {
                        // The password is stored first because regist reads it from the field.
                        RegistViewmodelNew.this.pwd=pwd;
                        regist();
                    }

                    @Override
                    public void onInputStatus() {
                        is_input_show.set(true);
                    }
                });
            }
        });

        // Step 1 is shown only after all three fragments and their listeners exist.
        goToStep1();
    }
    //regist
    public void regist(){
        // The dialog is dismissed in every branch of both callbacks below before the result is
        // shown.
        wait = CommonUtils.showLoadingDialog(mBaseActivity);
        // Both paths map the same codes: 1 is success, 2 is token mismatch, 3 is an invalid token,
        // 4 means the user exists, and any other value gets the generic register_error message.
        new DalletraServiceImpl().register(account, pwd, token, new ResultCallback<Integer>() {
            @Override
            public void exception(final Throwable e) {
                // The exception can arrive off the main thread, so dismissing the dialog and
                // showing the message are moved to the UI thread.
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.dismissDialog(wait);
                        // Any throwable that is not a DalletraException maps to 0 and falls to the
                        // generic register_error message.
                        switch (e instanceof DalletraException ? ((DalletraException) e).getErrorCode() : 0) {
                            case 2:
                                final String result1 = mBaseActivity.getString(R.string.errors_token_mismatch);
                                // This already runs on the UI thread, where runOnUiThread runs the
                                // snackbar at once.
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showSnackbarAlt(mBaseView, result1);
                                    }
                                });
                                break;
                            case 3:
                                final String result2 = mBaseActivity.getString(R.string.errors_token_invalidate);
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showSnackbarAlt(mBaseView, result2);
                                    }
                                });
                                break;
                            case 4:
                                final String result3 = mBaseActivity.getString(R.string.errors_user_exist);
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showSnackbarAlt(mBaseView, result3);
                                    }
                                });
                                break;
                            default:
                                final String result4 = mBaseActivity.getString(R.string.register_error);
                                mBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showSnackbarAlt(mBaseView, result4);
                                    }
                                });
                                break;
                        }
                    }
                });
            }

            @Override
            public void receiveDataSuccess(final Integer integer) {
                switch (integer) {
                    case 1:
                        final String result1 = mBaseActivity.getString(R.string.suc);
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is set before the delayed unregister. During that
                                // second, back on step 3 then calls unregister instead of
                                // returning to step 2.
                                is_regist_suc = true;
                                CommonUtils.showSnackbar(mBaseView, result1);
                                CommonUtils.dismissDialog(wait);
                                // The Handler is created on the UI thread here, so unregister runs
                                // on the main looper 1000 ms after the success snackbar.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBaseActivity.unregister();
                                    }
                                }, 1000);
                            }
                        });
                        break;
                    case 2:
                        final String result2 = mBaseActivity.getString(R.string.errors_token_mismatch);
                        // Each failure code dismisses the dialog and shows its message; the user
                        // stays on step 3 with the stored values.
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.dismissDialog(wait);
                                CommonUtils.showSnackbarAlt(mBaseView, result2);
                            }
                        });
                        break;
                    case 3:
                        final String result3 = mBaseActivity.getString(R.string.errors_token_invalidate);
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.dismissDialog(wait);
                                CommonUtils.showSnackbarAlt(mBaseView, result3);
                            }
                        });
                        break;
                    case 4:
                        final String result4 = mBaseActivity.getString(R.string.errors_user_exist);
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.dismissDialog(wait);
                                CommonUtils.showSnackbarAlt(mBaseView, result4);
                            }
                        });
                        break;
                    default:
                        final String result5 = mBaseActivity.getString(R.string.register_error);
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.dismissDialog(wait);
                                CommonUtils.showSnackbarAlt(mBaseView, result5);
                            }
                        });
                        break;

                }
            }
        });
    }
    //获取验证码
    public void getToken(final int code, String account) {
        //loading
        wait = CommonUtils.showLoadingDialog(mBaseActivity);

        // The loading dialog is already showing, so an empty account dismisses it at once. Only
        // step 1 shows the no_content message; step 2 fails silently.
        if (!DalletraUtils.CommonUtils.isEmptyValue(account)) {
            // The success and exception callbacks both dismiss the dialog on the UI thread first
            // and then handle the result.
            new DalletraServiceImpl().requestRegisterCode(account, new ResultCallback<Integer>() {
                @Override
                public void receiveDataSuccess(Integer countNum) {
                    // Only the dismiss runs in this runnable; the switch below runs on the
                    // callback's own thread.
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.dismissDialog(wait);
                        }
                    });
                    String result = null;
                    // Count 1 means the code was sent. Count 2 and each listed code (601, 605,
                    // 624) show their own string resource, and any other value shows errors_token.
                    // Every failure from step 1 clears is_token_get, so the next step-1 submit
                    // asks again; failures from step 2 leave the flag as it is.
                    switch (countNum) {
                        case 1:
                            // Example: with code FRAGMENT_1 and count 1, is_token_get becomes true
                            // and step 2 is shown; FRAGMENT_2 only re-enables its button, and any
                            // other code does nothing.
                            switch (code) {
                                case FRAGMENT_1:
                                    is_token_get=true;
                                    goToStep2();
                                    break;
                                case FRAGMENT_2:
                                    // model_2 has been set here, because FRAGMENT_2 is only passed
                                    // from the callback installed on model_2.
                                    model_2.is_btn_enabled.set(true);
                                    break;
                            }
                            break;
                        case 2:
                            result = mBaseActivity.getString(R.string.errors_user_exist);
                            CommonUtils.showSnackbarAlt(mBaseView, result);
                            if (code ==FRAGMENT_1)
                            {
                                is_token_get=false;
                            }
                            break;
                        case 601:
                            if (code ==FRAGMENT_1)
                            {
                                is_token_get=false;
                            }
                            result = mBaseActivity.getString(R.string.once_per_min);
                            CommonUtils.showSnackbarAlt(mBaseView, result);
                            break;
                        case 605:
                            if (code ==FRAGMENT_1)
                            {
                                is_token_get=false;
                            }
                            result = mBaseActivity.getString(R.string.fifth_per_hour);
                            CommonUtils.showSnackbarAlt(mBaseView, result);
                            break;
                        case 624:
                            if (code ==FRAGMENT_1)
                            {
                                is_token_get=false;
                            }
                            result = mBaseActivity.getString(R.string.try_next_day);
                            CommonUtils.showSnackbarAlt(mBaseView, result);
                            break;
                        default:
                            result = mBaseActivity.getString(R.string.errors_token);
                            CommonUtils.showSnackbarAlt(mBaseView, result);
                            if (code ==FRAGMENT_1)
                            {
                                is_token_get=false;
                            }
                            break;
                    }
                }

                @Override
                public void exception(Throwable e) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.dismissDialog(wait);
                        }
                    });
                    // Failure from step 1 forgets the code, as in the count branches above.
                    if (code == FRAGMENT_1) {
                        is_token_get = false;
                    }
                   // Only a DalletraException with error code 2 shows user-exists; every other
                   // throwable gets the generic errors_token message.
                   if (e instanceof DalletraException)
                   {
                       if (((DalletraException) e).getErrorCode()==2)
                       {
                           String result = mBaseActivity.getString(R.string.errors_user_exist);
                           CommonUtils.showSnackbarAlt(mBaseView, result);
                       }else {
                           String result = mBaseActivity.getString(R.string.errors_token);
                           CommonUtils.showSnackbarAlt(mBaseView, result);
                       }
                   }else {
                       String result = mBaseActivity.getString(R.string.errors_token);
                       CommonUtils.showSnackbarAlt(mBaseView, result);
                   }
                }
            });
        } else {
            CommonUtils.dismissDialog(wait);
            if (code == FRAGMENT_1) {
                String result = mBaseActivity.getString(R.string.no_content);
                CommonUtils.showSnackbarAlt(mBaseView, result);
            }
        }
    }

    /**
     * The fragment manager is fetched once and cached. A fragment not yet added is added on top
     * and pushed onto the back stack under its class name; one already added replaces the
     * container's content without a back-stack entry.
     */
    public void switchFragment(Fragment f, int container) {
        if (manager_fragment == null) {
            manager_fragment = mBaseActivity.getSupportFragmentManager();
        }
        try {
            if (!f.isAdded()) {
                manager_fragment.beginTransaction()
                        .addToBackStack(f.getClass().getName())
                        .add(container, f)
                        .commit();
            } else {
                manager_fragment.beginTransaction()
                        .replace(container, f)
                        .commit();
            }
        } catch (Exception e) {
            // A failed transaction leaves showFragment unchanged, so the calling goToStep method
            // leaves current_code on the old step.
            return;
        }

        showFragment = f;
    }

    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            // The current server area, if one is set, goes out as intent_flag. The title is
            // register_formate with an empty argument, and the request code is 115.
            case CHOOSE_AREA:
                //choose area
                String zone = null;
                if (DalletraUtils.CommonUtils.hasServerArea()) {
                    zone = DalletraUtils.CommonUtils.getServerAreaValue();
                }

                //from title
                String formate = mBaseActivity.getString(R.string.register_formate, "");
                mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityChooseArea.class)
                        .putExtra("intent_from_name", formate)
                        .putExtra("intent_flag", zone), 115);
                break;
        }

    }

    /**
     * Lets each step ask for a code for the entered account, pass its entered value onward, and
     * report that its input is shown.
     */
    public interface MyNextStepCallback {
        void onGetToken(String account);

        void onNext(String value);

        void onInputStatus();
    }

    /**
     * Example: from step 2, back returns to step 1. From step 3, back calls unregister only after
     * register returned 1, and otherwise returns to step 2. Any other current_code does nothing.
     */
    public void onGoBack() {
        switch (current_code) {
            case FRAGMENT_1:
                mBaseActivity.hideKeyboard();
                mBaseActivity.unregister();
                break;
            case FRAGMENT_2:
                mBaseActivity.hideKeyboard();
                goToStep1();
                break;
            case FRAGMENT_3:
                if (is_regist_suc) {
                    mBaseActivity.hideKeyboard();
                    mBaseActivity.unregister();
                } else {
                    mBaseActivity.hideKeyboard();
                    goToStep2();
                }
                break;
        }
    }

    private void goToStep1() {
        switchFragment(fragment_1, R.id.fl);
        if (showFragment == fragment_1) {
            current_code = FRAGMENT_1;
        }
    }

    /**
     * The account name is set before the switch so that step 2 receives the stored account.
     */
    private void goToStep2() {
        ((RegistStep2Fragment)fragment_2).setAccountName(account);
        switchFragment(fragment_2, R.id.fl);
        if (showFragment == fragment_2) {
            current_code = FRAGMENT_2;
        }
    }

    private void goToStep3() {
        switchFragment(fragment_3, R.id.fl);
        if (showFragment == fragment_3) {
            current_code = FRAGMENT_3;
        }
    }

    /**
     * Hides the keyboard and clears the flag that the steps' onInputStatus set.
     */
    public void hideInput() {
        mBaseActivity.hideKeyboard();
        is_input_show.set(false);
    }
}
