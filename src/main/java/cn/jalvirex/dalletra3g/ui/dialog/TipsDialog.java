/*
 * Builds a themed tips dialog with a title, a message, two optional buttons and an optional icon.
 * Builder writes texts and listeners into a DialogTipsModel. build() then inflates the
 * data-binding layout and wraps the dialog and binding in a TipsDialogViewModel controller. It
 * applies the icon and title color to the controller's content view and the message color to the
 * message view, then sets the inflated root as content. The dialog itself only keeps the model,
 * and the controller does the view work.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding;
import cn.jalvirex.dalletra3g.utils.CommonUtils;

public class TipsDialog extends Dialog {
    /**
     * The same model instance the builder filled; build() sets it before any view is made.
     */
    private DialogTipsModel model;

    public TipsDialog(@NonNull Context context) {
        super(context);
    }

    public TipsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

    }

    protected TipsDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DialogTipsModel getModel() {
        return model;
    }

    public void setModel(DialogTipsModel model) {
        this.model = model;
    }

    public static class Builder {
        private Context context;
        private DialogTipsModel model;
        /**
         * 0 means no icon; build() then clears all compound drawables.
         */
        int iconRes;
        /**
         * Assigned only by build(); setTitleColor checks it for null to tell whether the views
         * exist yet.
         */
        TipsDialogViewModel controller;
        /**
         * Kept in the builder as well as in the model because build() passes them to the
         * controller constructor, which gets the values set at that moment.
         */
        View.OnClickListener secondClickListener, firstClickListener;
        /**
         * Integer rather than int so that null can mark that no color was chosen, leaving the
         * layout's own color.
         */
        private Integer titleColor;
        private Integer messageColor;
        private TextView messageView;

        public Builder(Context context) {
            this.context = context;
            model = new DialogTipsModel(context);
        }

        /**
         * Uses the caller's model instead of a new one, so every setter below writes into that
         * shared object.
         */
        public Builder(Context context, DialogTipsModel model) {
            this.context = context;
            this.model = model;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(String title) {
            model.setTitle(title);
            return this;
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            model.setTitleRes(titleRes);
            return this;
        }

        public Builder setMessage(String message) {
            model.setMessage(message);
            return this;
        }

        public Builder setMessageRes(@StringRes int messageRes) {
            model.setMessageRes(messageRes);
            return this;
        }

        public Builder setFirstText(String firstText) {
            // "First" maps to the model's positive text and listener; "second" maps to the
            // negative ones.
            model.setPositiveText(firstText);
            return this;
        }

        public Builder setFirstTextRes(@StringRes int firstText) {
            model.setPositiveTextRes(firstText);
            return this;
        }

        public Builder setSecondText(String secondText) {
            model.setNegativeText(secondText);
            return this;
        }

        public Builder setSecondTextRes(@StringRes int secondText) {
            model.setNegativeTextRes(secondText);
            return this;
        }

        public Builder setSecondClickListener(View.OnClickListener secondClickListener) {
            model.setNegativeListener(secondClickListener);
            this.secondClickListener = secondClickListener;
            return this;

        }

        public Builder setFirstClickListener(View.OnClickListener firstClickListener) {
            model.setPositiveListener(firstClickListener);
            this.firstClickListener = firstClickListener;
            return this;
        }

        public TipsDialog build() {

            LayoutInflater inflater = LayoutInflater.from(context);
            final TipsDialog dialog = new TipsDialog(context, R.style.Dialog);

            dialog.setModel(model);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_dialog_tips, null, false);
            controller = new TipsDialogViewModel(dialog, binding,
                    firstClickListener, secondClickListener);
            controller.setModel(model);
            if (iconRes != 0) {
                // setCompoundDrawables draws with the drawable's current bounds, so the drawable
                // must already have bounds set.
                Drawable drawable = CommonUtils.getBoundedDrawable(context, iconRes);
                controller.contentView.setCompoundDrawables(drawable, null, null, null);
                // The padding value is in pixels, not dp.
                controller.contentView.setCompoundDrawablePadding(2);
            } else {
                controller.contentView.setCompoundDrawables(null, null, null, null);
            }
            if (titleColor != null) {
                controller.contentView.setTextColor(titleColor);
            }
            // The cast holds because item_dialog_tips generates ItemDialogTipsBinding; giving that
            // layout another binding class would make it fail.
            messageView = ((ItemDialogTipsBinding) binding).messageText;
            if (messageColor != null) {
                messageView.setTextColor(messageColor);
            }
            dialog.setContentView(binding.getRoot());
            return dialog;
        }

        /**
         * Returns void, so it can't be chained. Before build() it only stores the color for
         * build() to apply; after build() it also recolors the live view.
         */
        public void setTitleColor(int color) {
            titleColor = color;
            if (controller != null) {
                controller.contentView.setTextColor(color);
            }

        }

        /**
         * Follows the same two-phase rule as setTitleColor, keyed on messageView, which build()
         * assigns.
         */
        public void setMessageColor(int color) {
            messageColor = color;
            if (messageView != null) {
                messageView.setTextColor(color);
            }

        }

    }
}
