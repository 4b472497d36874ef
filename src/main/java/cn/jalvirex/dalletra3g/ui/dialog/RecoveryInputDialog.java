/*
 * Builds a dialog that asks for recovery input and offers a help link. The builder stores the
 * texts and a RecoveryListener. build inflates pop_input_recovery, registers the dialog with
 * InputDialogViewModel through a static call and creates that view model with the binding and
 * listener. The stored texts are copied into its observables once, so builder setters called after
 * build change nothing on screen.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;

public class RecoveryInputDialog extends Dialog {
    public RecoveryInputDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class RecoveryInputDialogBuilder {
        private BaseActivity activity;

        String title;
        String content;
        String hint;
        String linkText;
        public View view;

        public interface RecoveryListener {
            void onSure(String input, InputDialogViewModel viewModel, View view);

            void onGoToLink();

            void onCancel();
        }

        /**
         * Read only in build, so a listener set afterwards never reaches the view model.
         */
        RecoveryListener listener;

        public RecoveryInputDialogBuilder(BaseActivity activity) {
            this.activity = activity;
        }

        public String getTitle() {
            return title;
        }

        public RecoveryInputDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public RecoveryInputDialogBuilder setLinkText(String linkText) {
            this.linkText = linkText;
            return this;
        }

        public String getContent() {
            return content;
        }

        public RecoveryInputDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public String getHint() {
            return hint;
        }

        public RecoveryInputDialogBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public RecoveryInputDialogBuilder setListener(RecoveryListener listener) {
            this.listener = listener;
            return this;
        }

        InputDialogViewModel viewModel;

        public RecoveryInputDialog build() {
            LayoutInflater inflater = LayoutInflater.from(activity);
            RecoveryInputDialog dialog = new RecoveryInputDialog(activity, R.style.Dialog);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.pop_input_recovery, null, false);
            // The content view is laid out to the full width and to the height of its content.
            dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = binding.getRoot();
            InputDialogViewModel.setDialog(dialog);
            viewModel = new InputDialogViewModel(binding, listener);
            viewModel.title.set(getTitle());
            // The mapping is as written: content fills the view model's hint and hint fills its
            // message.
            viewModel.hint.set(getContent());
            viewModel.message.set(getHint());
            // helpText keeps its default value when no link text was given.
            if (linkText != null) {
                viewModel.helpText.set(linkText);
            }
            return dialog;
        }

        /**
         * Both this and getView return null until build runs.
         */
        public InputDialogViewModel getViewModel() {
            return viewModel;
        }

        public View getView() {
            return view;
        }
    }
}
