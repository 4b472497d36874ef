/*
 * Drives the recovery input dialog. init binds this object to the InputRecoveryBinding layout,
 * keeps its input field and message view, and creates every observable. It also puts a dismiss
 * listener on the static dialog, so setDialog must be called before init. Button handlers forward
 * to the RecoveryListener and open or close the keyboard around its calls.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.binding.InputRecoveryBinding;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.viewmodel.BaseViewModel;

/**
 * @类名: cn.jalvirex.dalletra3g.ui.dialog.InputDialogViewModel.java
 * @描述:  dialog的viewmodel
 */
public class InputDialogViewModel extends BaseViewModel {

    /**
     * Shared by every instance: it holds the dialog last passed to setDialog until that dialog is
     * dismissed.
     */
    static RecoveryInputDialog dialog;

    /**
     * These observables stay null until init creates them.
     */
    public ObservableBoolean showClear;
    public ObservableBoolean showCancel;
    public ObservableBoolean showSure;
    public ObservableBoolean showHelp;
    public ObservableBoolean showLink;

    public ObservableField<String> title;
    public ObservableField<String> hint;
    public ObservableField<String> errorText;
    public ObservableField<String> helpText;
    public ObservableField<String> message;

    public ObservableField<String> subtitle;

    /**
     * May be null; each click handler then does nothing, including its keyboard handling.
     */
    RecoveryInputDialog.RecoveryInputDialogBuilder.RecoveryListener listener;

    public EditText editText;
    public TextView linkView;

    public InputDialogViewModel(ViewDataBinding binding, RecoveryInputDialog.RecoveryInputDialogBuilder.RecoveryListener listener) {
        super(binding);
        this.listener = listener;
    }

    /**
     * Shows the keyboard for the input field. Any exception, including a failed cast of
     * mBaseActivity to Activity, is ignored.
     */
    public void openLink(View view) {
        try {
            CommonUtils.EditTextUtils.showKeyboard((Activity) mBaseActivity, editText);
        } catch (Exception e) {
        }
    }

    public void onLinkClick(View view) {
        if (listener != null) {
            listener.onGoToLink();
            CommonUtils.EditTextUtils.hideKeyboard(mBaseActivity, editText);
        }
    }

    public void onCancelClick(View view) {
        if (listener != null) {
            CommonUtils.EditTextUtils.hideKeyboard(mBaseActivity, editText);
            listener.onCancel();
        }
    }

    public void onSureClick(View view) {
        if (listener != null) {
            // Passes the field text as a String, together with this view model and the clicked
            // view, so the listener can set errorText or other observables.
            listener.onSure(String.valueOf(editText.getText()), this, view);
            CommonUtils.EditTextUtils.hideKeyboard(mBaseActivity, editText);
        }
    }

    @Override
    public void init() {
        ((InputRecoveryBinding) mBinding).setDialogState(this);
        editText = ((InputRecoveryBinding) mBinding).inputField;
        linkView = ((InputRecoveryBinding) mBinding).messageView;
        title = new ObservableField<>();
        message = new ObservableField<>();
        hint = new ObservableField<>();
        errorText = new ObservableField<>();
        helpText = new ObservableField<>();
        showClear = new ObservableBoolean(false);
        showHelp = new ObservableBoolean(false);
        showSure = new ObservableBoolean(false);
        showLink = new ObservableBoolean(false);
        showCancel = new ObservableBoolean(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBaseActivity.hideKeyboard();
                // Clears the static field only if it still points at the dismissed dialog, so a
                // newer dialog registered meanwhile is kept.
                if (InputDialogViewModel.dialog == dialog) {
                    InputDialogViewModel.dialog = null;
                }
            }
        });
    }

    public static void setDialog(RecoveryInputDialog dialog) {
        InputDialogViewModel.dialog = dialog;
    }

}
