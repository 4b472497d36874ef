/*
 * Carries the settings and results of a list or password dialog. Text setters that take a string
 * resource id resolve it through the constructor's Context and store the text. List rows read
 * items and multiSelect and write back selectedItem or selectedItems.
 * PasswordDialogViewModel.setModel ties itself in through setViewModel, and its confirm button
 * runs positiveListener. Input length bounds, select and layout modes, the icon and the password
 * view are stored for other code to read.
 */
package cn.jalvirex.dalletra3g.ui.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;

import cn.jalvirex.dalletra3g.model.BaseModel;
import cn.jalvirex.dalletra3g.widget.password.GridPasswordView;

import java.util.List;

/**
 * @类名: cn.jalvirex.dalletra3g.ui.dialog.DialogModel.java
 * @描述:  dialog数据model
 */
public class DialogModel extends BaseModel {

    /**
     * Set by PasswordDialogViewModel.setModel, which makes the model and that view model refer to
     * each other.
     */
    private PasswordDialogViewModel viewModel;
    /**
     * Used only by the *Res setters; with a null context each of them throws NullPointerException.
     */
    private Context context;
    private String title;
    private String message;
    private String hintText;
    private String cancelText;
    private String okText;
    private String hint;
    private String footer;
    private String summary;
    private int inputMode;
    private boolean cancelable;
    private int iconResId;
    /**
     * Rows scan this list for items already flagged selected when they are built.
     */
    private List<DialogItemModel> items;
    /**
     * Filled by list rows in multi-select mode. Each row passes its own list object, so this holds
     * the list of the row that wrote last.
     */
    private List<DialogItemModel> selectedItems;
    /**
     * Filled by list rows in single-select mode. While it is null, the rows keep the positive
     * button disabled unless showInput is true.
     */
    private DialogItemModel selectedItem;
    private int selectMode = 0;
    private int layoutMode;
    private int maxLength;
    private SafetyPasswordViewModel callback;
    private GridPasswordView passwordView;


    /**
     * Each row reads this once in its constructor, so changing it after the rows exist does not
     * switch their mode.
     */
    private boolean multiSelect = false;

    /**
     * When true, rows enable the positive button even with nothing selected.
     */
    private boolean showInput = false;

    /**
     * PasswordDialogViewModel.onConfirmClick calls this without a null check, so a password dialog
     * needs it set before confirm is pressed.
     */
    private View.OnClickListener positiveListener;

    private View.OnClickListener negativeListener;

    /**
     * Starts at Integer.MAX_VALUE and minInputLength at Integer.MIN_VALUE, so an unset pair
     * bounds neither end.
     */
    private int maxInputLength = Integer.MAX_VALUE;

    private int minInputLength = Integer.MIN_VALUE;

    /**
     * The only constructor; every model needs a Context for the resource setters.
     */
    public DialogModel(Context context) {
        this.context = context;
    }

    public GridPasswordView getPasswordView() {
        return passwordView;
    }

    public void setPasswordView(GridPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    /**
     * Separate from maxInputLength and minInputLength; nothing here links them.
     */
    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public SafetyPasswordViewModel getCallback() {
        return callback;
    }

    public void setCallback(SafetyPasswordViewModel callback) {
        this.callback = callback;
    }

    public PasswordDialogViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PasswordDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setMaxInputLength(int maxInputLength) {
        this.maxInputLength = maxInputLength;
    }

    public int getMaxInputLength() {
        return maxInputLength;
    }

    public int getMinInputLength() {
        return minInputLength;
    }

    public void setMinInputLength(int minInputLength) {
        this.minInputLength = minInputLength;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getInputMode() {
        return inputMode;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resolves the resource once, here, so the stored title keeps that text even if the
     * configuration later changes.
     */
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

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setHintTextRes(@StringRes int hintText) {
        setHintText(context.getString(hintText));
    }

    /**
     * Writes both fields directly, replacing the icon along with the hint text.
     */
    public void setHintAndIcon(String hintText, int iconResId) {
        this.hintText = hintText;
        this.iconResId = iconResId;
    }

    /**
     * Resolves the string through the Context, then sets hint text and icon together.
     */
    public void setHintResAndIcon(@StringRes int hintText, int iconResId) {
        setHintAndIcon(context.getString(hintText), iconResId);
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelTextRes(@StringRes int cancelText) {
        setCancelText(context.getString(cancelText));
    }

    public String getOkText() {
        return okText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setOkTextRes(@StringRes int okText) {
        setOkText(context.getString(okText));
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public View.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public View.OnClickListener getNegativeListener() {
        return negativeListener;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * Starts at 0; it is only stored and returned here.
     */
    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public List<DialogItemModel> getItems() {
        return items;
    }

    public void setItems(List<DialogItemModel> items) {
        this.items = items;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Returns null until a single-select row records a choice.
     */
    public DialogItemModel getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(DialogItemModel selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Returns null until a multi-select row has run refreshSelection or handled a click.
     */
    public List<DialogItemModel> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<DialogItemModel> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public boolean isShowInput() {
        return showInput;
    }

    public void setShowInput(boolean showInput) {
        this.showInput = showInput;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
