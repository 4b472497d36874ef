/*
 * Drives the two-field safety-code setup screen: two six-digit grid inputs feed the observable
 * fields oldPwd and newPwd, and each change re-runs juge so the action-bar "next" item is enabled
 * only while both hold six characters. Pressing "next" shows a loading state and, half a second
 * later, compares the two entries. When they match, Comfirm makes two chained service calls, first
 * setJurisdiction and then changeSafetyCode, and moves on to ActivityChangeLeboName on success. A
 * mismatch or any failure goes through clearInput, which empties both inputs, shows an error
 * message and restores the prompt in two timed steps.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.GuideSafetyBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChangeLeboName;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGuideSafety;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.widget.password.GridPasswordView;

/**
 * @ViewModule Guide Instruction - GuideSafetyViewModel.java
 */
public class GuideSafetyViewModel extends BaseViewModel implements ActionBarClickListener {
    /**
     * pwd1 takes the first entry and pwd2 the confirmation; right is the action-bar "next" item
     * that juge enables or disables.
     */
    private GridPasswordView pwd1, pwd2;
    private BGABadgeTextView right;
    private LinearLayout mLlayout;
    /**
     * oldPwd and newPwd hold the full six-character entry or an empty string, and they stay null
     * until the first listener call. error is the message text the layout shows, and isError marks
     * the error state.
     */
    public ObservableField<String> oldPwd;
    public ObservableField<String> newPwd;
    public ObservableField<String> error;
    public ObservableBoolean isError;

    public GuideSafetyViewModel(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void init() {
        ((GuideSafetyBinding) mBinding).setViewModel(this);
        // init must run before any callback, because every listener and juge read the views and
        // observables assigned here.
        mLlayout = ((GuideSafetyBinding) mBinding).llGuideSafety;
        pwd1 = ((GuideSafetyBinding) mBinding).pwGuideSafety1;
        pwd2 = ((GuideSafetyBinding) mBinding).pwGuideSafety2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlayout.getLayoutParams();
        // Pushes the input block down by a sixth of the screen height and keeps the other margins;
        // on a 1920 px screen the top margin becomes 320 px.
        layoutParams.setMargins(layoutParams.leftMargin, DensityUtils.getScreenHeight(mContext) / 6, layoutParams.rightMargin, layoutParams.bottomMargin);
        mLlayout.setLayoutParams(layoutParams);

        //Add next button
        right = (BGABadgeTextView) ((ActivityGuideSafety) mBaseActivity).addRightText(1,
                mBaseActivity.getResources().getString(R.string.dalletra_next), R.color.color_txt_second, 15, true);
        // The next item starts disabled because neither code has been entered yet; juge turns it
        // on later.
        right.setEnabled(false);
        right.setClickable(false);
        pwd2.setInputState(1);
        oldPwd = new ObservableField<>();
        newPwd = new ObservableField<>();
        error = new ObservableField<>();
        isError = new ObservableBoolean();
        // Sets the default prompt; clearInput puts this same text back two seconds after it shows
        // an error.
        error.set(getResorce(R.string.guide_saf_input_code_again));

        // Either field changing re-evaluates the next item, so the button follows edits in both
        // inputs.
        oldPwd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                juge();
            }
        });
        newPwd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                juge();
            }
        });

        pwd1.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
                // Any partial entry is stored as an empty string rather than the partial text, so
                // juge sees a length below 6 and disables next. A full six-character entry is
                // stored and focus moves to the confirmation grid.
                if (psw.length() < 6) {
                    oldPwd.set("");
                } else {
                    oldPwd.set(psw);
                    pwd2.requestFocus();
                }
            }

            @Override
            public void onMaxLength(String psw) {
            }
        });

        pwd2.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
                // Same rule as the first grid, except that a complete confirmation hides the soft
                // keyboard instead of moving focus.
                if (psw.length() < 6) {
                    newPwd.set("");

                } else {
                    newPwd.set(psw);
                    pwd2.hideSoftInput();
                }
            }

            @Override
            public void onMaxLength(String psw) {
            }
        });
    }

    @Override
    public void onActionBarClick(View v) {
        // The id comes from addRightText: 1 is the next item created in init, and 0 opens a
        // confirm dialog that calls unregister on the activity if the user accepts.
        switch (v.getId()) {
            case 0:
                NormalDialog dialog = new NormalDialog.NormalDialogBuilder(mContext)
                        .setPositiveTextRes(R.string.dialog_button_terminate).setNegativeTextRes(R.string.dialog_button_cancle)
                        .setTitleRes(R.string.dialog_title_Notice).setMessageRes(R.string.dialog_cancle_configration)
                        .build();
                dialog.show();
                dialog.getModel().setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaseActivity.unregister();
                    }
                });
                break;
            case 1:
                showLoading();
                // The comparison runs 500 ms after the loading indicator appears. Matching codes
                // go on to Comfirm, and different codes reset both inputs with the "codes not the
                // same" message.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (oldPwd.get().equals(newPwd.get())) {//检测新旧密码是否相同

                            Comfirm(v);

                        } else {
                            clearInput(getResorce(R.string.guide_saf_code_not_same), v);
                        }
                    }
                }, 500);
                break;
        }
    }

    /**
     * create long pair
     */
    public void Comfirm(View view) {
        // Runs two service calls in sequence, both keyed by the device MAC address and the same
        // fixed literal code. setJurisdiction must report requestType 1 before changeSafetyCode is
        // sent, 200 ms later, to replace that literal with newPwd. Every exception, any other
        // requestType, and changeSafetyCode results 0, 2 and 3 all end in clearInput with the
        // create-error message.
        new DalletraServiceImpl().setJurisdiction("123456", AppConstants.getMacAddress(), new ResultCallback<Long>() {

            @Override
            public void exception(Throwable t) {
                clearInput(getResorce(R.string.guide_saf_create_error), view);
            }

            @Override
            public void receiveDataSuccess(int requestType, Long result) {
                super.receiveDataSuccess(requestType, result);
                if (requestType == 1) {
                    //创建配对成功
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new DalletraServiceImpl().changeSafetyCode("123456", newPwd.get(), AppConstants.getMacAddress(), new ResultCallback<Integer>() {

                                @Override
                                public void exception(Throwable t) {
                                    clearInput(getResorce(R.string.guide_saf_create_error), view);
                                }

                                @Override
                                public void receiveDataSuccess(Integer integer) {
                                    super.receiveDataSuccess(integer);
                                    switch (integer) {
                                        case 0:

                                            clearInput(getResorce(R.string.guide_saf_create_error), view);

                                            break;
                                        case 1:
                                            dismissLoadingDialog();
                                            // Result 1 is the only success path: the cached
                                            // gateway SecurityState becomes 1 before the screen
                                            // moves on to naming.
                                            WGCacheManager.getInstance().updateGwInfo("SecurityState", null, null, null, 1, null, null);
                                            mBaseActivity.navigate(ActivityChangeLeboName.class, false);
                                            mBaseActivity.overridePendingTransition(R.anim.slide_out_from_right_set, R.anim.slide_out_from_left_set);

                                            break;
                                        case 2:

                                            clearInput(getResorce(R.string.guide_saf_create_error), view);
                                            break;
                                        case 3:

                                            clearInput(getResorce(R.string.guide_saf_create_error), view);
                                            break;
                                    }

                                }
                            });

                        }
                    }, 200);

                } else {
                    clearInput(getResorce(R.string.guide_saf_create_error), view);
                }

            }
        });
    }

    /**
     * 清除界面密码输入
     */
    public void clearInput(String str, View view) {
        // Resets the screen after a failure. It clears both grids and both fields, then calls
        // juge, which disables next. The message in str stays for 1 s and is then replaced by the
        // input prompt. After one more second isError is cleared and the keyboard opens on the
        // first grid, so the full recovery takes about 2 s.
        isError.set(true);
        dismissLoadingDialog();
        view.setEnabled(true);
        view.setEnabled(true);
        error.set(str);
        pwd1.clearPassword();
        pwd2.clearPassword();
        oldPwd.set("");
        newPwd.set("");
        pwd2.setInputState(0);
        juge();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                error.set(getResorce(R.string.guide_saf_input_code_again));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isError.set(false);
                        pwd1.showSoftInput();
                    }
                }, 1000);
            }
        }, 1000);
    }

    /**
     * 判断是否enable
     */
    public void juge() {
        // Skips the check until both fields have been set at least once, because before that the
        // grid listeners have not yet written anything.
        if (oldPwd.get() == null || newPwd.get() == null) return;
        // Enables next only when both entries are at least six characters, and switches the text
        // color between the secondary and theme colors to match.
        if (oldPwd.get().length() < 6 || newPwd.get().length() < 6) {
            right.setClickable(false);
            right.setEnabled(false);
            right.setTextColor(mContext.getResources().getColor(R.color.color_txt_second));
        } else {
            right.setClickable(true);
            right.setEnabled(true);
            right.setTextColor(mContext.getResources().getColor(R.color.color_theme_normal));
        }
    }
}
