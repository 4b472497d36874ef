/*
 * Shows a notice dialog whose texts, buttons and icons are held by an UpdateDialogViewModel. The
 * builder keeps each value in a field. build inflates dialog_notification, creates the view model
 * and copies those fields into its observables. After build the builder keeps that view model, so
 * most setters also push a new value straight into the live dialog while it is showing. Dismissing
 * the dialog sets the TcpConnection packet type and then notifies the status listener.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.DialogNotificationBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.utils.CommonUtils;

public class NotificationDialog extends Dialog {

    public NotificationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * One builder drives one dialog at a time. Calling build again replaces binding and layout, so
     * the setters then update only the newer dialog.
     */
    public static class NotificationDialogBuilder {
        private BaseActivity activity;
        /**
         * Null until build runs. Each setter checks it to decide whether to update the live view
         * as well as its own field.
         */
        UpdateDialogViewModel binding;
        boolean primaryEnabled;
        boolean secondaryEnabled;
        boolean noticeEnabled;
        String title;
        String message;
        String sureText;
        String cancelText;
        int iconResId;
        int titleResId;
        StatusListener statusListener;
        TokenListener tokenListener;
        ConfirmListener confirmListener;
        LinearLayout layout;

        /**
         * Passed to the view model's constructor in build, and replaced on it by
         * setConfirmListener after that.
         */
        public interface ConfirmListener {
            void onSure(UpdateDialogViewModel binding);

            void onCancel();
        }

        /**
         * onStatus is called once from build with the new view model and both flags. onDismiss is
         * called from the dialog's dismiss listener.
         */
        public interface StatusListener {
            void onStatus(UpdateDialogViewModel viewModel, boolean primaryEnabled, boolean secondaryEnabled);

            void onDismiss();
        }

        public interface TokenListener {
            void onGetToken(UpdateDialogViewModel binding);

            void onSure(UpdateDialogViewModel binding);

            void onCancel();
        }

        public NotificationDialogBuilder(BaseActivity activity) {
            this.activity = activity;
        }

        public String getSureText() {
            return sureText;
        }

        public NotificationDialogBuilder setSureText(String sureText) {
            this.sureText = sureText;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public NotificationDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getMessage() {
            return message;
        }

        /**
         * The message goes to the view model's sureText. After build, retry is switched on only
         * when no cancel text was stored, which matches the rule in build.
         */
        public NotificationDialogBuilder setMessage(String message) {
            this.message = message;
            if (binding != null) {
                binding.sureText.set(message);
                if (cancelText == null) {
                    binding.showRetry.set(true);
                }
            }
            return this;
        }

        /**
         * After build this always sets showRetry to false, even when the text is null. In build,
         * by contrast, a null cancel text shows retry.
         */
        public NotificationDialogBuilder setCancelText(String message) {
            cancelText = message;
            if (binding != null) {
                binding.cancelText.set(cancelText);
                binding.showRetry.set(false);
            }
            return this;
        }

        /**
         * After build, zero clears the label's left drawable and any other id sets a bounded
         * drawable. Before build only the field is stored.
         */
        public NotificationDialogBuilder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            if (iconResId != 0) {
                if (binding != null) {
                    Drawable drawable = CommonUtils.getBoundedDrawable(activity, iconResId);
                    binding.progressLabel.setCompoundDrawables(drawable, null, null, null);
                }
            } else {
                if (binding != null) {
                    binding.progressLabel.setCompoundDrawables(null, null, null, null);
                }
            }
            return this;
        }

        /**
         * Zero hides progress. After build, zero also leaves iconRes at its previous value,
         * because only a non-zero id is written to it.
         */
        public NotificationDialogBuilder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            if (binding != null) {
                if (titleResId != 0) {
                    binding.iconRes.set(titleResId);
                }
                binding.showProgress.set(titleResId != 0);
            }
            return this;
        }

        public NotificationDialogBuilder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            if (binding != null) {
                binding.listener = confirmListener;
            }
            return this;
        }

        /**
         * Not pushed to a live view model, so onStatus fires only if this is set before build. The
         * dismiss listener reads the field when it runs, so it sees whatever listener is set at
         * that time.
         */
        public NotificationDialogBuilder setStatusListener(StatusListener listener) {
            this.statusListener = listener;
            return this;
        }

        public NotificationDialogBuilder setPrimaryEnabled(boolean enabled) {
            primaryEnabled = enabled;
            if (binding != null) {
                binding.showPercent.set(primaryEnabled);
            }
            return this;
        }

        public NotificationDialogBuilder setTokenListener(TokenListener tokenListener) {
            this.tokenListener = tokenListener;
            if (binding != null) {
                binding.tokenListener = tokenListener;
            }
            return this;
        }

        public NotificationDialogBuilder setSecondaryEnabled(boolean enabled) {
            secondaryEnabled = enabled;
            if (binding != null) {
                binding.showDownload.set(secondaryEnabled);
            }
            return this;
        }

        public NotificationDialogBuilder setNoticeEnabled(boolean enabled) {
            this.noticeEnabled = enabled;
            if (binding != null) {
                binding.loading.set(noticeEnabled);
            }
            return this;
        }

        private boolean isNoticeEnabled() {
            return noticeEnabled;
        }

        /**
         * Copies every stored field into a new view model. Setters called before build only store
         * values, while setters called after it also update this view model.
         */
        public NotificationDialog build() {
            LayoutInflater inflater = LayoutInflater.from(activity);
            final NotificationDialog dialog = new NotificationDialog(activity, R.style.Dialog);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification, null, false);
            dialog.setContentView(binding.getRoot());
            // The cast holds because the layout is dialog_notification. The root is kept so
            // getLayout can return it.
            layout = ((DialogNotificationBinding) binding).root;
            // A static call that registers the dialog with UpdateDialogViewModel before the view
            // model is created.
            UpdateDialogViewModel.setUpgradeCallback(dialog);
            this.binding = new UpdateDialogViewModel(binding, confirmListener);
            // Field names differ between the builder and the view model: title goes to titleText,
            // message to sureText, and sureText to descText.
            this.binding.titleText.set(getTitle());
            this.binding.sureText.set(getMessage());
            this.binding.descText.set(getSureText());
            this.binding.showPercent.set(primaryEnabled);
            this.binding.showDownload.set(secondaryEnabled);
            this.binding.loading.set(isNoticeEnabled());

            // Without cancel text the retry flag is shown. With cancel text, that text is shown
            // and retry is hidden.
            if (cancelText != null) {
                this.binding.cancelText.set(cancelText);
                this.binding.showRetry.set(false);
            } else {
                this.binding.showRetry.set(true);
            }
            if (iconResId != 0) {
                // Bounds are set to the intrinsic size because setCompoundDrawables draws a
                // drawable only within bounds that are already set.
                Drawable drawable = activity.getResources().getDrawable(iconResId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                this.binding.progressLabel.setCompoundDrawables(drawable, null, null, null);
            }

            // A non-zero titleResId goes to iconRes and turns progress on. Zero turns progress
            // off.
            if (titleResId != 0) {
                this.binding.iconRes.set(titleResId);
                this.binding.showProgress.set(true);
            } else {
                this.binding.showProgress.set(false);
            }

            // Runs after every flag is on the view model, so the listener sees the final initial
            // state.
            if (statusListener != null) {
                statusListener.onStatus(this.binding, primaryEnabled, secondaryEnabled);
            }
            if (tokenListener != null) {
                this.binding.tokenListener = tokenListener;
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Packet type 101 is set only when getInstance returns a connection. The
                    // status listener is notified either way.
                    TcpConnection tcpConnection = TcpConnection.getInstance();
                    if (tcpConnection != null) {
                        tcpConnection.setPacketType(101);
                    }
                    if (statusListener != null) {
                        statusListener.onDismiss();
                    }
                }
            });


            return dialog;
        }

        /**
         * Returns null until build runs. The same holds for getLayout.
         */
        public UpdateDialogViewModel getBinding() {
            return binding;
        }

        public LinearLayout getLayout() {
            return layout;
        }
    }
}
