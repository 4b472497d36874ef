/*
 * Holds the title, message, button labels and click listeners for a two-button tips dialog. Each
 * *Res setter resolves its string resource at once through the Context given to the constructor
 * and stores the resulting text. The getters therefore return plain strings and never touch
 * resources.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;

import cn.jalvirex.dalletra3g.model.BaseModel;

/**
 * @类名: cn.jalvirex.dalletra3g.ui.dialog.DialogTipsModel.java
 * @描述: dialog的model
 */
public class DialogTipsModel extends BaseModel {

    private String title;
    private String message;
    private String negativeText;
    private String positiveText;

    /**
     * Kept for whoever builds the dialog to read back; nothing in this class calls them.
     */
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private DialogTipsModel tipsModel;
    /**
     * Needed by every *Res setter; a null context makes them throw NullPointerException.
     */
    private Context context;


    /**
     * The context is the only value the model requires; all text and listeners start null until
     * set.
     */
    public DialogTipsModel(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleRes(@StringRes int title) {
        setTitle(context.getString(title));
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageRes(@StringRes int message) {
        setMessage(context.getString(message));
    }

    public String getNegativeText() {
        return negativeText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    /**
     * Resolves through getString, so the label is fixed in the language current at this call.
     */
    public void setNegativeTextRes(@StringRes int negativeText) {
        setNegativeText(context.getString(negativeText));
    }


    public String getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setPositiveTextRes(@StringRes int positiveText) {
        setPositiveText(context.getString(positiveText));
    }


    public View.OnClickListener getNegativeListener() {
        return negativeListener;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public View.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

}
