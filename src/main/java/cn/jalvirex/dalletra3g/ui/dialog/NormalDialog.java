/*
 * Builds an input or list dialog from a DialogModel. The builder's setters fill one model. build
 * creates a NormalDialog with the Dialog style, hands it that same model and inflates
 * dialog_normal_layout. It then lets SafetyPasswordViewModel bind the model to the views, and
 * applies the hint colour and the outside-touch setting. From then on the dialog and the view
 * model share the model: the view model writes typed text into its footer and the grid's text into
 * its hint, and getInputText and getTitle read those back.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.DialogNormalLayoutBinding;
import cn.jalvirex.dalletra3g.widget.CustomToast;

import java.util.List;

public class NormalDialog extends Dialog implements DialogInterface{

    /**
     * Shared with the builder and the view model. It is null until setModel runs, and getInputText
     * and getTitle dereference it without a check.
     */
    private DialogModel model;

    public NormalDialog(@NonNull Context context) {
        super(context);
        initialize();
    }

    public NormalDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initialize();
    }

    protected NormalDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initialize();
    }

    /**
     * Empty hook that each constructor runs after the Dialog constructor returns. A subclass can
     * override it, but no model has been set yet when it runs.
     */
    public void initialize() {
    }

    public DialogModel getModel() {
        return model;
    }

    public void setModel(DialogModel model) {
        this.model = model;
    }

    /**
     * Returns null and shows the dailog_space toast when the footer holds only whitespace. For
     * example "   " gives null, while an empty or null footer is passed back as it is, because
     * TextUtils.isEmpty is true for both.
     */
    public String getInputText() {
        if (!TextUtils.isEmpty(model.getFooter()) && model.getFooter().trim().length() == 0) {
            CustomToast.showMessageRes(AppState.getContext(), R.string.dailog_space);
            return null;
        } else {
            return model.getFooter();
        }
    }

    /**
     * Returns the model's hint, which the grid password listener in SafetyPasswordViewModel
     * overwrites with the grid's current text on every change.
     */
    public String getTitle() {
        return model.getHint();
    }

    /**
     * Every setter writes straight into one DialogModel, but for the message colour, which build
     * puts on the input. With the second constructor that is the caller's own object.
     */
    public static class NormalDialogBuilder {
        private Context context;
        private DialogModel model;
        /**
         * Boxed so that null means never set. In that case build leaves the Dialog default
         * untouched instead of forcing false.
         */
        private Boolean canceledOnTouchOutside;
        /** Colour of the input's hint text (the message), applied in build. */
        private Integer messageColor;

        /**
         * Starts with a fresh DialogModel created from the builder's context.
         */
        public NormalDialogBuilder(Context context) {
            this.context = context;
            model = new DialogModel(context);
        }

        /**
         * Values already set on the given model carry into build unless a setter here overwrites
         * them.
         */
        public NormalDialogBuilder(Context context, DialogModel model) {
            this.context = context;
            this.model = model;
        }

        public NormalDialogBuilder setTitle(String title) {
            model.setTitle(title);
            return this;
        }

        public NormalDialogBuilder setTitleRes(@StringRes int titleId) {
            model.setTitleRes(titleId);
            return this;
        }

        public NormalDialogBuilder setMessage(String message) {
            model.setMessage(message);
            return this;
        }

        public NormalDialogBuilder setMessageRes(@StringRes int messageId) {
            model.setMessageRes(messageId);
            return this;
        }

        public NormalDialogBuilder setPositiveText(String positiveText) {
            model.setOkText(positiveText);
            return this;
        }

        public NormalDialogBuilder setPositiveTextRes(@StringRes int positive) {
            model.setOkTextRes(positive);
            return this;
        }

        public NormalDialogBuilder setNegativeText(String negativeText) {
            model.setCancelText(negativeText);
            return this;
        }

        public NormalDialogBuilder setIcon(@StringRes int resId, int position) {
            model.setHintResAndIcon(resId, position);
            return this;
        }


        public NormalDialogBuilder setTitleWithColor(String title, int color) {
            model.setTitle(title);
            return this;
        }

        public NormalDialogBuilder setNegativeTextRes(@StringRes int negativeId) {
            model.setCancelTextRes(negativeId);
            return this;
        }

        public NormalDialogBuilder setNeutralText(String neutralText) {
            model.setHintText(neutralText);
            return this;
        }

        public NormalDialogBuilder setNeutralTextRes(@StringRes int neutralId) {
            model.setHintTextRes(neutralId);
            return this;
        }

        /**
         * The colour is not stored in the model. build puts it on etInput's hint text colour.
         */
        public NormalDialogBuilder setMessageWithColor(String message, int color) {
            model.setHintText(message);
            messageColor = color;
            return this;
        }

        public NormalDialogBuilder setMessageWithIcon(@StringRes int message, int color) {
            model.setHintTextRes(message);
            messageColor = color;
            return this;
        }

        public NormalDialogBuilder setPositiveListener(View.OnClickListener positiveListener) {
            model.setPositiveListener(positiveListener);
            return this;
        }

        public NormalDialogBuilder setNegativeListener(View.OnClickListener negativeListener) {
            model.setNegativeListener(negativeListener);
            return this;
        }

        /** Fewest characters the text input needs before the positive button turns on. */
        public NormalDialogBuilder setMinLength(int minLength) {
            model.setMinInputLength(minLength);
            return this;
        }

        /** Longest text the input takes (the byte limit SafetyPasswordViewModel applies). */
        public NormalDialogBuilder setMaxLength(int maxLength) {
            model.setMaxInputLength(maxLength);
            return this;
        }

        public NormalDialogBuilder setInputMode(int inputMode) {
            model.setInputMode(inputMode);
            return this;
        }


        public NormalDialogBuilder setItems(List<DialogItemModel> items) {
            model.setItems(items);
            return this;
        }

        public NormalDialogBuilder setCancelable(boolean cancelable) {
            model.setCancelable(cancelable);
            return this;
        }

        /**
         * Kept on the builder rather than in the model and applied to the dialog after
         * setContentView in build.
         */
        public NormalDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public NormalDialogBuilder setLayoutRes(int layoutRes) {
            model.setLayoutMode(layoutRes);
            return this;
        }


        /**
         * Both this and setNegativeButtonRes also switch the model's input off with
         * setShowInput(false).
         */
        public NormalDialogBuilder setNeutralButtonRes(int textId) {
            model.setMaxLength(textId);
            model.setShowInput(false);
            return this;
        }

        public NormalDialogBuilder setNegativeButtonRes(int textId) {
            model.setCancelTextRes(textId);
            model.setShowInput(false);
            return this;
        }


        /**
         * When non-zero, SafetyPasswordViewModel.bindModel also uses this value to start a
         * countdown on the tertiary button. The flag decides whether the input shows.
         */
        public NormalDialogBuilder setIconWithVisibility(int iconResId, boolean visibility) {
            model.setIconResId(iconResId);
            model.setShowInput(visibility);
            return this;
        }


        public NormalDialogBuilder setFooter(String footer) {
            model.setFooter(footer);
            return this;
        }

        /**
         * The string is resolved once with the builder's context, so the footer holds text and not
         * the resource id.
         */
        public NormalDialogBuilder setFooterText(@StringRes int footer) {
            model.setFooter(context.getString(footer));
            return this;
        }


        /**
         * Stored as the model's select mode. Mode 1 makes bindModel build the recycler view by
         * iterating model.getItems(), so setItems belongs with it.
         */
        public NormalDialogBuilder setDialogType(int dialogType) {
            model.setSelectMode(dialogType);
            return this;
        }


        /**
         * bindModel copies values such as summary, input mode and select mode once. Builder
         * setters called after build change the model but not those copied values.
         */
        public NormalDialog build() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The dialog receives the very model instance the builder filled, not a copy.
            NormalDialog dialog = new NormalDialog(context, R.style.Dialog);
            dialog.setModel(model);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_normal_layout, null, false);
            // bindModel finds the grid and edit text, reads the limits and modes, and registers
            // the view model on the model through setCallback.
            SafetyPasswordViewModel viewModel=new SafetyPasswordViewModel(dialog,binding);
            viewModel.bindModel(model);
            // The cast holds because the binding was inflated from dialog_normal_layout.
            if (messageColor != null) {
                ((DialogNormalLayoutBinding) binding).etInput.setHintTextColor(messageColor);
            }
            dialog.setContentView(binding.getRoot());
            // Skipped when setCanceledOnTouchOutside was never called.
            if (canceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return dialog;
        }
    }
}
