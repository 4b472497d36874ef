/*
 * Drives the screen for an account flagged as abnormal, where the user asks for a verification
 * code and then submits it to sign in again. init creates the observable fields before binding,
 * and a listener on code keeps registerState in step with whether a code has been typed.
 * onGetCodeClick starts a 60-second countdown whose start listener requests the code, and
 * onConfirmClick sends the account, the code and the stored login result together. The host
 * supplies that login result through setSuccess and the guide flag through setIs_from_guide_type,
 * because both requests read these values at click time.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.AccountAbnormalBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.activity.ActivityLogin;
import cn.jalvirex.dalletra3g.utils.TextCountdownTimer;
import cn.jalvirex.dalletra3g.widget.CustomToast;

public class AccountAbnormalViewModel extends BaseViewModel {
    public  ObservableField<String> account;
    public ObservableField<String> code;
    private HttpLoginSuccess success;
    private UserService userManager;
    private TextCountdownTimer timeCountDown;
    public ObservableBoolean codeState;
    public ObservableBoolean registerState;
    //是否从引导页跳转
    private boolean is_from_guide_type=false;
    public AccountAbnormalViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {

        account = new ObservableField<>();
        code = new ObservableField<>();
        // codeState starts true and is set false only while a countdown runs; registerState starts
        // false and turns true only once code holds a non-empty value.
        codeState = new ObservableBoolean(true);
        registerState = new ObservableBoolean(false);
        mBaseActivity.setTitle(R.string.title_account_abnormal);
        ((AccountAbnormalBinding) mBinding).setViewModel(this);
        userManager = new DalletraServiceImpl();
        // The fields must exist before this callback is added, since any later set on code
        // immediately re-evaluates registerState.
        code.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                setRegisterBtnState();
            }
        });
    }
    private void setRegisterBtnState(){
        // TextUtils.isEmpty treats both null and "" as empty, so an untouched or cleared field
        // leaves registerState false.
        if (TextUtils.isEmpty(code.get())){
            registerState.set(false);
        }else{
            registerState.set(true);
        }
    }
    public void onConfirmClick(View view){
        userManager.sendDeviceDynamicCode(account.get(), code.get(), success, new ResultCallback<HttpLoginSuccess>() {
            @Override
            public void receiveDataSuccess(int i, HttpLoginSuccess httpLoginSuccess) {
                super.receiveDataSuccess(i, httpLoginSuccess);
                // Result 1 is success; 2 and 3 map to a wrong-code message and a send-failure
                // message, and any other code reports a generic sign-in failure.
                switch (i) {
                    case 1:
                        // User info is stored before onLoginSuccess and before the login screen
                        // closes. This way getUser() in any view model reads the new account from
                        // "dalletra_user_info" from then on.
                        AppState.getKeyValueStore().putString("dalletra_user_info", JsonUtils.toJson(httpLoginSuccess));
                        AppState.getKeyValueStore().putString("login_username", httpLoginSuccess.getUsername());
                        // Clearing the model cache here means later screens start without any
                        // models cached before this sign-in.
                        AppState.getModelCache().clear();
                        AppState.getAppHelper().finishActivity(ActivityLogin.class);
                        mBaseActivity.unregister();
                        //如果是从引导页跳转
                        if (is_from_guide_type)
                            checkFirstBound();
                        break;
                    case 2:
                        showSingleBtnDialog(R.string.dalletra_regist_code_error);
                        break;
                    case 3:
                        showSingleBtnDialog(R.string.code_had_send_failed);
                        break;
                    default:
                        showSingleBtnDialog(R.string.sign_failed);
                        break;
                }
            }

            @Override
            public void exception(Throwable throwable) {
                // Any exception raised while showing the failure message is dropped, so the
                // callback never propagates it.
                try{
                    showSingleBtnDialog(R.string.sign_failed);
                }catch (Exception e){

                }
            }
        });
    }
    public void onGetCodeClick(View view){
        //获取验证码
        timeCountDown = new TextCountdownTimer(60000L, 1000L);
        // The clicked view must be a TextView, because the timer writes its countdown text into it
        // with the "s" suffix.
        timeCountDown.bind((TextView) view,mBaseActivity.getString(R.string.dalletra_regist_send_code), "s");
        timeCountDown.setListener(new TextCountdownTimer.CountdownListener() {
            @Override
            public void onTimeCountdownStart() {
                // codeState goes false as the countdown starts, and the code request is made from
                // here, so it depends on the timer calling this listener after startCountdown.
                codeState.set(false);
                userManager.requestDeviceExceptionCode(account.get(), mBaseActivity.getString(R.string.laguage_type),success, new ResultCallback<Integer>() {
                    @Override
                    public void receiveDataSuccess(Integer integer) {
                        // requestDeviceExceptionCode result codes: 1 means sent, 2 means the account does not
                        // exist, and anything else means the send failed.
                        switch (integer) {
                            case 1:
                                String message = String.format(mBaseActivity.getString(R.string.code_had_send), account.get());
                                CustomToast.showMessage(mBaseActivity, message);
                                break;
                            case 2:
                                showSingleBtnDialog(R.string.account_hasnot_exist);
                                break;
                            default:
                                showSingleBtnDialog(R.string.code_had_send_failed);
                                break;
                        }
                    }

                    @Override
                    public void exception(Throwable throwable) {
                        showSingleBtnDialog(R.string.code_had_send_failed);
                    }
                });
            }

            @Override
            public void onTimeCountdownFinish() {
                // Restoring codeState and dropping the timer lets the next click build and bind a
                // fresh one.
                codeState.set(true);
                timeCountDown.cancel();
                timeCountDown=null;
            }

            @Override
            public void onTimeCountdownLoading(long time) {

            }
        });
        timeCountDown.startCountdown();
    }
    /**
     * Must be set before a confirm succeeds, since onConfirmClick reads the flag only inside its
     * success branch.
     */
    public void setIs_from_guide_type(boolean bool){
        is_from_guide_type = bool;
    }
    private void checkFirstBound() {
        mBaseActivity.navigate(ActivityLogin.class);
    }
    public HttpLoginSuccess getSuccess() {
        return success;
    }

    public void setSuccess(HttpLoginSuccess success) {
        this.success = success;
    }
}
