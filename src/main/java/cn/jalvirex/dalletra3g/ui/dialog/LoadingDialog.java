/*
 * Shows a modal loading indicator with a spinning icon and text taken from a bound model, and
 * closes itself after a timeout. Builder inflates the data-binding layout, attaches the model and
 * the timeout, and gives the binding to the dialog. show() starts the spin and posts dismissTask
 * on the dialog's Handler. dismiss() stops the spin and removes that pending task. A dialog made
 * directly through a constructor has no binding, so it skips the animation steps.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.LoadingDialogBinding;

public class LoadingDialog extends Dialog {
    /**
     * Static, so it is shared by every LoadingDialog. Each Builder.build() replaces it; each dialog
     * keeps its own binding in dialogBinding for show() and dismiss().
     */
    private static LoadingDialogBinding binding;

    private LoadingDialogBinding dialogBinding;

    private Animation rotateAnimation;

    /**
     * Delay in milliseconds before dismissTask closes the dialog; the default 60 * 1000 is 60
     * seconds.
     */
    private int timeout = 60 * 1000;
    private Handler handler;
    /**
     * Posted by show() and removed by dismiss(); the isShowing() check makes a late run do nothing
     * when the dialog was already closed another way.
     */
    Runnable dismissTask = new Runnable() {


        @Override
        public void run() {
            if (isShowing()) {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        }
    };

    public LoadingDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        init(context);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        // The no-argument Handler binds to the Looper of the thread that builds the dialog, so
        // dismissTask runs on that thread.
        handler = new Handler();
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.roateanim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // A linear interpolator keeps the rotation speed constant instead of easing in and out on
        // each cycle.
        rotateAnimation.setInterpolator(linearInterpolator);
    }

    /**
     * Takes effect at the next show(), which reads the field when posting; an already scheduled
     * dismissal keeps its old delay.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void show() {
        // The guard keeps a second show() from posting a second timeout: two calls while the
        // dialog is open leave one pending dismissTask.
        if (!isShowing()) {
            if (dialogBinding != null) {
                dialogBinding.loadingIcon.startAnimation(rotateAnimation);
            }
            super.show();
            handler.postDelayed(dismissTask, timeout);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (dialogBinding != null) {
                dialogBinding.loadingIcon.clearAnimation();
            }
            // Removing the callback stops an earlier timeout from closing a later showing of the
            // same dialog, so each show gets its full delay.
            handler.removeCallbacks(dismissTask);

        } catch (Exception e) {

        }

    }

    public static class Builder {
        private Context context;
        private LoadingModel model;
        /**
         * Copied into the dialog by build(); 1000 * 60 is the same 60-second default the dialog
         * uses.
         */
        private int timeout = 1000 * 60;

        public Builder(Context context) {
            this.context = context;
            model = new LoadingModel();
        }

        public Builder setTextRes(@StringRes int text) {
            // The string is resolved here with the builder's context, so the model holds plain
            // text, not a resource id.
            model.text.set(context.getString(text));
            return this;
        }

        public Builder setText(String text) {
            model.text.set(text);
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public LoadingDialog build() {

            final LayoutInflater inflater = LayoutInflater.from(context);
            final LoadingDialog dialog = new LoadingDialog(context, R.style.Dialog);
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading_layout, null, false);
            dialog.setContentView(binding.getRoot());
            // show() and dismiss() reach the icon only through this field, so it must be set
            // before the dialog is shown.
            dialog.dialogBinding = binding;
            if (TextUtils.isEmpty(model.text.get())) {
            }
            // Because text is an ObservableField, later changes to model.text also update the
            // shown text once the model is bound.
            binding.setModel(model);
            dialog.setTimeout(timeout);
            return dialog;
        }
    }

    public static class LoadingModel {
        /**
         * Observed by the layout through data binding; a Builder.setText after build() still
         * changes the visible text because the same model stays bound.
         */
        public ObservableField<String> text = new ObservableField<>();


    }
}
