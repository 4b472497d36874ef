/*
 * Builds the create-scene dialog from a DialogModel. The builder's setters fill one model. build
 * creates a SceneDialog with the Dialog style, hands it that model, inflates
 * dialog_create_scene_layout and passes the binding and model to PasswordDialogViewModel, whose
 * edit text receives the hint colour. When shown, the content zooms in from twice its size while
 * it fades in. When dismissed, the soft keyboard is hidden through the same edit text.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import cn.jalvirex.dalletra3g.utils.ImeUtils;
import cn.jalvirex.dalletra3g.widget.CustomToast;

import java.util.List;

public class SceneDialog extends Dialog implements DialogInterface{

    /**
     * Shared with the builder and PasswordDialogViewModel. It is null until setModel runs, and
     * getInputText and getTitle dereference it without a check.
     */
    private DialogModel model;

    public SceneDialog(@NonNull Context context) {
        super(context);
        initialize();
    }

    public SceneDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initialize();
    }

    protected SceneDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initialize();
    }

    /**
     * Empty hook called by every constructor. No model is set yet when it runs.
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
     * Returns null and shows the dailog_space toast when the footer is only whitespace, such as "
     * ". An empty or null footer is returned unchanged.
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
     * Returns the model's hint field, not the title set through the builder.
     */
    public String getTitle() {
        return model.getHint();
    }

    /**
     * Every setter writes straight into one DialogModel, but for the message colour, which build
     * puts on the input. With the second constructor that model is the caller's own object, so the
     * caller sees each change.
     */
    public static class SceneDialogBuilder {
        private Context context;
        private DialogModel model;
        /**
         * Null means never set, which leaves the Dialog default in place.
         */
        private Boolean canceledOnTouchOutside;
        /** Colour of the input's hint text (the message), applied in build. */
        private Integer messageColor;

        /**
         * Starts with a fresh DialogModel created from the builder's context.
         */
        public SceneDialogBuilder(Context context) {
            this.context = context;
            model = new DialogModel(context);
        }

        public SceneDialogBuilder(Context context, DialogModel model) {
            this.context = context;
            this.model = model;
        }

        public SceneDialogBuilder setTitle(String title) {
            model.setTitle(title);
            return this;
        }

        public SceneDialogBuilder setTitleRes(@StringRes int titleId) {
            model.setTitleRes(titleId);
            return this;
        }

        public SceneDialogBuilder setMessage(String message) {
            model.setMessage(message);
            return this;
        }

        public SceneDialogBuilder setMessageRes(@StringRes int messageId) {
            model.setMessageRes(messageId);
            return this;
        }

        public SceneDialogBuilder setPositiveText(String positiveText) {
            model.setOkText(positiveText);
            return this;
        }

        public SceneDialogBuilder setPositiveTextRes(@StringRes int positive) {
            model.setOkTextRes(positive);
            return this;
        }

        public SceneDialogBuilder setNegativeText(String negativeText) {
            model.setCancelText(negativeText);
            return this;
        }

        public SceneDialogBuilder setIcon(@StringRes int resId, int position) {
            model.setHintResAndIcon(resId, position);
            return this;
        }


        public SceneDialogBuilder setTitleWithColor(String title, int color) {
            model.setTitle(title);
            return this;
        }

        public SceneDialogBuilder setNegativeTextRes(@StringRes int negativeId) {
            model.setCancelTextRes(negativeId);
            return this;
        }

        public SceneDialogBuilder setNeutralText(String neutralText) {
            model.setHintText(neutralText);
            return this;
        }

        public SceneDialogBuilder setNeutralTextRes(@StringRes int neutralId) {
            model.setHintTextRes(neutralId);
            return this;
        }

        /**
         * The colour is kept on the builder rather than in the model. build puts it on the view
         * model's edit text hint.
         */
        public SceneDialogBuilder setMessageWithColor(String message, int color) {
            model.setHintText(message);
            messageColor = color;
            return this;
        }

        public SceneDialogBuilder setMessageWithIcon(@StringRes int message, int color) {
            model.setHintTextRes(message);
            messageColor = color;
            return this;
        }

        public SceneDialogBuilder setPositiveListener(View.OnClickListener positiveListener) {
            model.setPositiveListener(positiveListener);
            return this;
        }

        public SceneDialogBuilder setNegativeListener(View.OnClickListener negativeListener) {
            model.setNegativeListener(negativeListener);
            return this;
        }

        public SceneDialogBuilder setInputMode(int inputMode) {
            model.setInputMode(inputMode);
            return this;
        }


        public SceneDialogBuilder setItems(List<DialogItemModel> items) {
            model.setItems(items);
            return this;
        }

        public SceneDialogBuilder setCancelable(boolean cancelable) {
            model.setCancelable(cancelable);
            return this;
        }

        public SceneDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
            canceledOnTouchOutside = cancelable;
            return this;
        }


        /**
         * Both this and setNegativeButtonRes also turn the input off through setShowInput(false).
         */
        public SceneDialogBuilder setNeutralButtonRes(int textId) {
            model.setMaxLength(textId);
            model.setShowInput(false);
            return this;
        }

        public SceneDialogBuilder setNegativeButtonRes(int textId) {
            model.setCancelTextRes(textId);
            model.setShowInput(false);
            return this;
        }


        /**
         * Stores the icon value together with whether the input shows.
         */
        public SceneDialogBuilder setIconWithVisibility(int iconResId, boolean visibility) {
            model.setIconResId(iconResId);
            model.setShowInput(visibility);
            return this;
        }


        public SceneDialogBuilder setFooter(String footer) {
            model.setFooter(footer);
            return this;
        }

        /**
         * Resolved once with the builder's context, so the footer holds the text and not the id.
         */
        public SceneDialogBuilder setFooterText(@StringRes int footer) {
            model.setFooter(context.getString(footer));
            return this;
        }

        public SceneDialogBuilder setLayoutRes(int layoutRes) {
            model.setLayoutMode(layoutRes);
            return this;
        }



        /**
         * Unlike NormalDialog's build, this applies the outside-touch flag before the content view
         * is set, and it attaches the show and dismiss listeners here.
         */
        public SceneDialog build() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final SceneDialog dialog = new SceneDialog(context, R.style.Dialog);
            dialog.setModel(model);
            if (canceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_create_scene_layout, null, false);
            // Declared final so the show and dismiss listeners below can use it along with the
            // binding.
            final PasswordDialogViewModel viewModel=new PasswordDialogViewModel(dialog,binding);
            viewModel.setModel(model);
            // Applied only when setMessageWithColor or setMessageWithIcon was called.
            if (messageColor != null) {
                viewModel.getEditText().setHintTextColor(messageColor);
            }

            dialog.setContentView(binding.getRoot());
            dialog.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // Scale runs 2.0, 1.5, 1.0 over 200 ms on both axes while alpha goes from 0 to
                    // 1 over 300 ms, so the fade ends 100 ms after the zoom. A new AnimatorSet is
                    // made on each show.
                    AnimatorSet mSet = new AnimatorSet();
                    mSet.playTogether(
                            ObjectAnimator.ofFloat(binding.getRoot(), "scaleX", new float[]{2.0F, 1.5F, 1.0F}).setDuration(200L),
                            ObjectAnimator.ofFloat(binding.getRoot(), "scaleY", new float[]{2.0F, 1.5F, 1.0F}).setDuration(200L),
                            ObjectAnimator.ofFloat(binding.getRoot(), "alpha", new float[]{0.0F, 1.0F}).setDuration(300L));
                    mSet.start();
                }
            });
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Hides the keyboard through the view model's edit text so it does not stay
                    // open once the dialog has closed.
                    ImeUtils.hideSoftInput(viewModel.getEditText());
                }
            });

            return dialog;
        }
    }
}
