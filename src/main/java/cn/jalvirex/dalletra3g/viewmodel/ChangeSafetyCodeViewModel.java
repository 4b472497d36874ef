/*
 * Runs a three-step entry of a six-digit safety code through a single GridPasswordView: old code,
 * new code, then the new code again. Which step is active depends only on which of oldPassword,
 * newPassword and reinputNewPassword are still empty, while type and titleTip mirror that step for
 * the layout. A matching confirmation adds a Save action with id 1, and clicking it calls Comfirm,
 * which sends both codes and the MAC address to DalletraServiceImpl and maps the integer reply to
 * UI state. init must run before any other method, because it creates the observables and fetches
 * the views the rest of the class uses.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.ActivityChangeSafetyCodeBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChangeSaftyCode;
import cn.jalvirex.dalletra3g.ui.activity.ActivityForgetSafPwdTeach;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.widget.password.GridPasswordView;

public class ChangeSafetyCodeViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Step values held in type: OLD_MODE is the old-code step, NEW_MODE the new-code step, and
     * CONTTINU_NEW_MODE the confirmation step.
     */
    public static final int OLD_MODE = 0;
    public static final int NEW_MODE = 1;
    public static final int CONTTINU_NEW_MODE = 2;
    public ObservableInt type;
    public ObservableField<String> titleTip;
    /**
     * These three fields fill in order (old, new, confirmation), and an empty field marks the step
     * that the next complete entry will go to.
     */
    private ObservableField<String> oldPassword = new ObservableField<>();
    private ObservableField<String> newPassword = new ObservableField<>();
    private ObservableField<String> reinputNewPassword = new ObservableField<>();
    /**
     * True while a change request is in flight, paired with the rotating loading icon.
     */
    public ObservableBoolean processing;
    public ObservableBoolean isSucess;
    public ObservableField<String> error;
    private ImageView mImageLoading;
    private GridPasswordView passwordView;
    public ChangeSafetyCodeViewModel(ViewDataBinding mBinding) {
        super(mBinding);
    }

    @Override
    public void init() {
        ((ActivityChangeSafetyCodeBinding) mBinding).setViewModel(this);
        // These observables stay null until init runs, so the layout and every other method depend
        // on init having been called first.
        processing = new ObservableBoolean();
        type = new ObservableInt();
        isSucess = new ObservableBoolean();
        mImageLoading = ((ActivityChangeSafetyCodeBinding) mBinding).loadingIcon;
        passwordView = ((ActivityChangeSafetyCodeBinding) mBinding).passwordView;
        titleTip = new ObservableField<>(getResorce(R.string.change_pin_old_input));
        error = new ObservableField<>();
        // onChanged fires on every digit change, so the stepping logic reacts only when the length
        // reaches six.
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(final String psw) {
                // Any length other than six, for example deleting a digit after a matching
                // confirmation, drops the stored confirmation and removes the Save action, so Save
                // does not stay up for an edited entry.
                if (psw.length() != 6) {
                    reinputNewPassword.set("");
                    ((ActivityChangeSaftyCode) mBaseActivity).clearRightActions();
                } else {
                    // Input runs in steps: old code, new code, then the new code once more
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After a 200 ms delay the complete entry goes to the first empty
                            // field. The first six digits become the old code, the next six the
                            // new code, and the third six are compared with the new code.
                            if (TextUtils.isEmpty(oldPassword.get())) {
                                type.set(NEW_MODE);
                                titleTip.set(getResorce(R.string.change_pin_new));
                                // The digits are stored before the view is cleared, so the same
                                // view can collect the next step.
                                oldPassword.set(psw);
                                passwordView.clearPassword();
                            } else {
                                if (TextUtils.isEmpty(newPassword.get())) {
                                    titleTip.set(getResorce(R.string.change_pin_new_cofirm));
                                    newPassword.set(psw);
                                    passwordView.clearPassword();
                                    type.set(CONTTINU_NEW_MODE);

                                } else {
                                    if (TextUtils.isEmpty(reinputNewPassword.get())) {
                                        // On a match the confirmation is stored and a Save action
                                        // with id 1 is added; onActionBarClick handles that id.
                                        if (psw.equals(newPassword.get())) {
                                            reinputNewPassword.set(psw);
                                            ((ActivityChangeSaftyCode) mBaseActivity).addRightText(1, getResorce(R.string.save), R.color.color_txt_btn_normal, 16, false);
                                        } else {
                                            // On a mismatch only the new-code step restarts and
                                            // the old code is kept. The mismatch message stays for
                                            // 1000 ms and is then blanked.
                                            type.set(NEW_MODE);
                                            titleTip.set(getResorce(R.string.change_pin_new));
                                            error.set(getResorce(R.string.change_pin_pin_not_same));
                                            passwordView.showErrorState();
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    error.set("");
                                                }
                                            }, 1000);
                                            ((ActivityChangeSaftyCode) mBaseActivity).clearRightActions();
                                            passwordView.clearPassword();
                                            // Emptying newPassword makes the next complete entry
                                            // count as the new code again, not as a confirmation.
                                            newPassword.set("");

                                        }
                                    }
                                }

                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onMaxLength(String psw) {

            }
        });

    }

    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case 1:
                // The click is ignored unless both the old code and the new code have at least six
                // characters. The confirmation is not checked again here.
                if (TextUtils.isEmpty(oldPassword.get()) || oldPassword.get().length() < 6) {
                    return;
                }
                if (TextUtils.isEmpty(newPassword.get()) || newPassword.get().length() < 6) {
                    return;
                }
                Comfirm();

                break;
            default:
                break;
        }

    }

    public void Comfirm() {
        // The spinner turns 0 to 360 degrees every 2000 ms with infinite repeats until one of the
        // callbacks clears it.
        processing.set(true);
        mImageLoading.startAnimation(AnimationHelper.createRotation(true, Animation.INFINITE, 0, 360, 2000));
        // The request carries the old code, the new code and the device MAC address, and the reply
        // is an Integer status code.
        new DalletraServiceImpl().changeSafetyCode(oldPassword.get(), newPassword.get(), AppConstants.getMacAddress(), new ResultCallback<Integer>() {
            @Override
            public void exception(Throwable mThrowable) {
                // A thrown error gets the same handling as a failure status: stop the spinner,
                // show the failure text, and reset after 2000 ms.
                mImageLoading.clearAnimation();
                processing.set(false);
                error.set(getResorce(R.string.change_pin_failed));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearInput();
                        passwordView.showErrorState();
                    }
                }, 2000);

            }

            @Override
            public void receiveDataSuccess(Integer data) {
                // The base callback runs first, then the spinner and processing flag are cleared
                // before the status is handled.
                super.receiveDataSuccess(data);
                mImageLoading.clearAnimation();
                processing.set(false);
                // 1: changed, 2: wrong old code, anything else: failed
                switch (data) {
                    // Statuses 0 and 3 and any unlisted value all take the same failure path. Each
                    // failure path waits 2000 ms before clearInput, because clearInput also blanks
                    // error and would otherwise remove the message at once.
                    case 0:
                        error.set(getResorce(R.string.change_pin_failed));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearInput();
                                passwordView.showErrorState();
                            }
                        }, 2000);
                        break;
                    case 1:
                        error.set("");
                        // On success isSucess is set for the layout, and the screen is
                        // unregistered 2000 ms later.
                        isSucess.set(true);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBaseActivity.unregister();
                            }
                        }, 2000);
                        break;
                    case 2:
                        // A wrong old code still clears all three fields, so the user starts again
                        // from the old-code step.
                        error.set(getResorce(R.string.change_pin_password_error));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearInput();
                                passwordView.showErrorState();
                            }
                        }, 2000);
                        break;
                    case 3:
                        error.set(getResorce(R.string.change_pin_failed));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearInput();
                                passwordView.showErrorState();
                            }
                        }, 2000);
                        break;
                    default:
                        error.set(getResorce(R.string.change_pin_failed));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearInput();
                                passwordView.showErrorState();
                            }
                        }, 2000);
                        break;

                }
            }
        });
    }

    /**
     * Shows a confirm/cancel dialog: the positive button submits the current codes through
     * Comfirm, and the negative button discards them through clearInput.
     */
    public void showDialog() {
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(mContext)
                .setPositiveText(AppState.getContext().getResources().getString(R.string.confirm))
                .setNegativeText(AppState.getContext().getResources().getString(R.string.cancler))
                .setTitle("提示")
                .setMessage("原密码与新密码一致！是否继续？")
                .build();
        dialog.show();
        // The listeners are attached through the dialog's model after show().
        dialog.getModel().setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Comfirm();
            }
        });
        dialog.getModel().setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInput();
            }
        });

    }

    /**
     * Resets to the old-code step by emptying all three fields, so the next complete entry is
     * taken as the old code. It also removes the Save action and clears the error text.
     */
    public void clearInput() {
        ((ActivityChangeSaftyCode) mBaseActivity).clearRightActions();
        passwordView.clearPassword();
        oldPassword.set("");
        newPassword.set("");
        reinputNewPassword.set("");
        type.set(OLD_MODE);
        titleTip.set(getResorce(R.string.change_pin_old_input));
        error.set("");
    }

    public void onForgetClick(View v) {

        // Opens the forgotten-code help screen.
        mBaseActivity.navigate(ActivityForgetSafPwdTeach.class, null, false);
    }

}
