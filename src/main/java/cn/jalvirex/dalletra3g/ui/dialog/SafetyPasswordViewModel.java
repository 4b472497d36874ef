/*
 * Binds a DialogModel to dialog_normal_layout for NormalDialog: a six-cell password grid, a text
 * input, an optional item list and a countdown button. bindModel is called once from
 * NormalDialog's builder. It finds the views, reads limits and modes from the model and registers
 * itself as the model's callback. After that, grid text goes into the model's hint and input text
 * goes through setPassword into its footer, and both paths enable or disable the positive button.
 * updateState switches the status text and the sending animation.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.DialogNormalLayoutBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.activity.ActivityForgetSafPwdTeach;
import cn.jalvirex.dalletra3g.utils.TextCountdownTimer;
import cn.jalvirex.dalletra3g.viewmodel.BaseViewModel;
import cn.jalvirex.dalletra3g.widget.ClearEditText;
import cn.jalvirex.dalletra3g.widget.password.GridPasswordView;

import java.util.ArrayList;
import java.util.List;

public class SafetyPasswordViewModel extends BaseViewModel {

    /**
     * These defaults hold only until bindModel copies the model's limits.
     */
    private int maxLength = Integer.MAX_VALUE;
    private int minLength = Integer.MIN_VALUE;
    private ClearEditText editText;
    private GridPasswordView passwordView;
    private String inputText;
    public DialogModel model;
    private NormalDialog dialog;
    private String password;
    private RecyclerView recyclerView;
    private DialogListAdapter listAdapter;
    /**
     * listType mirrors the model's select mode. These observables are read by the layout through
     * setViewModel.
     */
    public ObservableInt listType = new ObservableInt();
    public ObservableInt inputMode = new ObservableInt();
    public ObservableField<String> message = new ObservableField<>();
    /**
     * Status code for the layout. bindModel starts it at -2 and each call to updateState replaces
     * it.
     */
    public ObservableInt state = new ObservableInt();

    private ImageView sendingIcon;
    private Animation rotateAnimation;

    public SafetyPasswordViewModel(NormalDialog dialog, ViewDataBinding binding) {
        super(binding);
        this.dialog = dialog;
    }

    /**
     * True when exactly one of cancel text and hint text is empty. For example, cancel "No" with
     * an empty hint gives true, while both set or both empty give false. A null model also gives
     * false.
     */
    public boolean isIncomplete() {
        return model != null && (TextUtils.isEmpty(model.getCancelText()) && !TextUtils.isEmpty(model.getHintText()) ||
                !TextUtils.isEmpty(model.getCancelText()) && TextUtils.isEmpty(model.getHintText()));
    }

    public void bindModel(final DialogModel model) {
        this.model = model;
        ((DialogNormalLayoutBinding) mBinding).setViewModel(this);
        editText = (ClearEditText) mBaseView.findViewById(R.id.clearEditText);
        passwordView = (GridPasswordView) mBaseView.findViewById(R.id.ps_view_dialog);
        sendingIcon = ((DialogNormalLayoutBinding) mBinding).imgDialogRotate;
        // Hands the grid to the model so other holders of the model can reach it.
        model.setPasswordView(passwordView);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
                password = psw;
                model.setHint(password);
                // Only a full six-character entry enables the positive button, and deleting one
                // character disables it again.
                if (psw.length() == 6) {
                    mBaseView.findViewById(R.id.positiveBtn).setEnabled(true);
                } else {
                    mBaseView.findViewById(R.id.positiveBtn).setEnabled(false);
                }
            }

            @Override
            public void onMaxLength(String psw) {
            }
        });
        // Bounds come from the minimum size because setCompoundDrawables needs them. The icon is
        // placed at the end of the input.
        final Drawable drawable = editText.getContext().getResources().getDrawable(R.mipmap.icon_edittext_delete);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editText.setCompoundDrawables(null, null, drawable, null);
        maxLength = model.getMaxInputLength();
        minLength = model.getMinInputLength();
        // The input filters are built from maxLength together with the model's cancelable flag.
        editText.setFilters(AppConstants.createByteLimitFilters(maxLength, model.isCancelable()));
        inputMode.set(model.getInputMode());
        message.set(model.getSummary());
        state.set(-2);

        // Input mode 0 puts the grid in password mode 1. Every other input mode gives mode 0.
        if (inputMode.get() == 0) {
            passwordView.setPasswordMode(1);
        } else {
            passwordView.setPasswordMode(0);
        }
        listType.set(model.getSelectMode());
        switch (listType.get()) {
            // item list
            case 1:
                recyclerView = ((DialogNormalLayoutBinding) mBinding).recyclerView;
                final List<DialogItemViewModel> viewModels = new ArrayList<>();
                listAdapter = new DialogListAdapter(viewModels);
                for (DialogItemModel item : model.getItems()) {
                    viewModels.add(new DialogItemViewModel(item, listAdapter, model, this));
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
                recyclerView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                break;
        }

        if (model.getIconResId() != 0) {
            // The value is multiplied by 1000, so 30 passes 30000 and 1000 to the timer. The timer
            // labels btnTertiary with the hint text and the suffix "s".
            TextCountdownTimer textCountdownTimer = new TextCountdownTimer(model.getIconResId() * 1000, 1000);
            textCountdownTimer.bind(((DialogNormalLayoutBinding) mBinding).btnTertiary, model.getHintText(), "s");
            textCountdownTimer.startCountdown();
        }

        // Registered last, once every view has been wired.
        model.setCallback(this);
    }

    /**
     * Dismisses first and then runs the positive listener, so the listener runs while the dialog
     * is already closing.
     */
    public void onPositiveClick(View view) {
        dialog.dismiss();
        if (model != null && model.getPositiveListener() != null) {
            model.getPositiveListener().onClick(view);
        }
    }

    /**
     * The dialog closes here only for input mode 0. For other input modes it stays open and only
     * the listener runs.
     */
    public void onNegativeClick(final View view) {
        if (model.getInputMode() == 0) {
            dialog.dismiss();
        }
        if (model != null && model.getNegativeListener() != null) {
            model.getNegativeListener().onClick(view);
        }
    }

    /**
     * Besides returning text, this re-evaluates the positive button and the input background from
     * the footer, but only when OK text is set. With minLength 0 any non-empty footer enables the
     * button; with minLength 4, "abc" disables it and "abcd" enables it. An empty footer returns
     * whatever inputText last held.
     */
    public String getPassword() {
        if (model != null && !TextUtils.isEmpty(model.getOkText())) {
            View positiveBtn = mBaseView.findViewById(R.id.positiveBtn);
            if (minLength == 0) {
                positiveBtn.setEnabled(!TextUtils.isEmpty(model.getFooter()));
            } else {
                if (!TextUtils.isEmpty(model.getFooter())) {
                    positiveBtn.setEnabled(model.getFooter().length() >= minLength ? true : false);
                } else {
                    positiveBtn.setEnabled(false);
                }
            }
            int bgResid = TextUtils.isEmpty(model.getFooter()) ? R.drawable.dialog_edittext_shape_normal : R.drawable.dialog_edittext_shape_press;
            editText.setBackgroundResource(bgResid);
            if (!TextUtils.isEmpty(model.getFooter())) {
                inputText = model.getFooter();
            }
        }

        return inputText;
    }

    /**
     * Mirrors the text into the model's footer so NormalDialog.getInputText sees it. The button
     * and background follow the same rules as in getPassword, whether or not OK text is set.
     */
    public void setPassword(String text) {
        inputText = text;
        if (model != null) {
            model.setFooter(text);
            View positiveBtn = mBaseView.findViewById(R.id.positiveBtn);
            if (minLength == 0) {
                positiveBtn.setEnabled(!TextUtils.isEmpty(model.getFooter()));
            } else {
                if (!TextUtils.isEmpty(model.getFooter())) {
                    positiveBtn.setEnabled(model.getFooter().length() >= minLength ? true : false);
                } else {
                    positiveBtn.setEnabled(false);
                }
            }
            int bgResid = TextUtils.isEmpty(model.getFooter()) ? R.drawable.dialog_edittext_shape_normal : R.drawable.dialog_edittext_shape_press;
            editText.setBackgroundResource(bgResid);
        }
    }

    /**
     * Has no effect before bindModel has set the model.
     */
    public void setPositiveEnabled(boolean enabled) {
        if (model != null) {
            mBaseView.findViewById(R.id.positiveBtn).setEnabled(enabled);
        }
    }

    @Override
    public void init() {

    }

    /* Shows the status text (and the rotating icon while sending) for the given state */
    public void updateState(int smallstate, Long time) {
        Logger.log("smallstate__" + smallstate);
        state.set(smallstate);
        // Any earlier rotation is stopped first, so only state -1 leaves the icon spinning.
        sendingIcon.clearAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
        if (smallstate == -1) {
            message.set(getResorce(R.string.dialog_safty_sending));
            rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.roateanim);
            LinearInterpolator interpolator = new LinearInterpolator();// constant-speed rotation
            rotateAnimation.setInterpolator(interpolator);
            sendingIcon.startAnimation(rotateAnimation);
        } else if (smallstate == 1) {
            message.set(getResorce(R.string.dialog_safty_sucess));
        } else if (smallstate == 3) {
            message.set(getResorce(R.string.dialog_safty_code_error));
        } else if (smallstate == 16) {
            // With a time, state 16 splits the seconds into minutes and seconds for the format
            // string; for example 125 gives 2 and 5. Without a time it falls back to the general
            // error text.
            if (time != null) {
                message.set(String.format(getResorce(R.string.dialog_safty_five_error), time / 60, time % 60));
            } else
                message.set(getResorce(R.string.dialog_safty_error));
        } else {
            message.set(getResorce(R.string.dialog_safty_error));
        }
    }

    /**
     * Replaces any dismiss listener on the dialog, so navigation starts only after the dialog has
     * closed.
     */
    public void onForgetPasswordClick(View view) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBaseActivity.navigate(ActivityForgetSafPwdTeach.class, null, false);
            }
        });
        dialog.dismiss();
    }
}
