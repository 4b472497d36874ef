/*
 * Binds the create-scene dialog layout to a PasswordDialogViewModel. It finds eight views in the
 * inflated layout, listens to the model and three of its observable fields, and copies their
 * values into the views on each rebind. Changes arrive through setDialogModel or onFieldChange,
 * which OR bits into dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose masks match. Text typed into nameInput
 * flows back into the model's text field through an inverse listener, and the two buttons forward
 * clicks to the model's confirm and cancel handlers. Instances come from the static inflate and
 * bind methods, which check the root view's layout tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.ui.dialog.DialogModel;
import cn.jalvirex.dalletra3g.ui.dialog.PasswordDialogViewModel;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

/**
 * Bits in dirtyFlags mean: 0x1 the text field changed, 0x2 the model itself, 0x4 the hint field,
 * 0x8 the state field, and 0x10 a full refresh. Higher bits are set only on the local copy inside
 * executeBindings, to record which side of a condition was taken.
 */
public class CreateSceneDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * With no included layouts and no views mapped by id, mapBindings finds all eight views by
     * their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout contentFrame;
    public final ClearEditText nameInput;
    private final TextView subtitleText;
    private final LinearLayout contentLayout;
    private final ImageView statusIcon;
    private final Button cancelButton;
    public final Button confirmButton;
    private final TextView messageText;
    // variables
    private PasswordDialogViewModel dialogModel;
    // writes the edited text back into the model's text field
    private android.databinding.InverseBindingListener nameTextAttrChanged =
            new android.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // Runs when the user edits nameInput. The edit is dropped when no model is set
                    // or the model has no text field.
                    String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
                    PasswordDialogViewModel modelInstance = dialogModel;
                    boolean modelNotNull = modelInstance != null;
                    if (modelNotNull) {
                        ObservableField<String> modelText = modelInstance.text;
                        boolean modelTextNotNull = modelText != null;
                        if (modelTextNotNull) {
                            modelText.set(text);
                        }
                    }
                }
            };
    // listeners
    private FirstClickListener firstListener;
    /**
     * Both click listeners are created on the first bind that has a non-null model and are reused
     * afterwards; only their model reference is replaced.
     */
    private SecondClickListener secondListener;
    // bit set of bindings that still have to be applied
    private long dirtyFlags = -1L;

    public CreateSceneDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots that updateRegistration uses here: 0 for text, 1
        // for the model, 2 for hint and 3 for state.
        super(bindingComponent, root, 4);
        // Collects the eight tagged views into an array by index. Each cast below relies on the
        // layout placing that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.nameInput = (cn.jalvirex.dalletra3g.widget.ClearEditText) bindings[2];
        this.nameInput.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.messageText.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[6];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[7];
        this.confirmButton.setTag(null);
        // Links the root view to this binding. invalidateAll then schedules the first full bind,
        // so the views show model values only after executeBindings has run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x10, so this
            // one bit refreshes every view and also attaches the text watcher.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a change notification until the next executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 9 is accepted. Any other id returns false, so the caller learns
            // that the variable does not belong to this layout.
            case 9:
                setDialogModel((cn.jalvirex.dalletra3g.ui.dialog.PasswordDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDialogModel(PasswordDialogViewModel DialogModel) {
        // Puts the model in slot 1, so the model's own change notifications reach
        // onChangeDialogModel in place of those from any earlier model.
        updateRegistration(1, DialogModel);
        this.dialogModel = DialogModel;
        synchronized (this) {
            // Bit 0x2 is part of the text, hint, state and model masks, so replacing the model
            // rereads every bound value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public PasswordDialogViewModel getDialogModel() {
        return dialogModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot index given to updateRegistration. A true result marks the binding
        // dirty; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDialogModel((PasswordDialogViewModel) object, fieldId);
            case 2:
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelState((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // Only field id 0 sets the text bit. A notification with any other id returns false and is
        // ignored; the three handlers below follow the same rule.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeDialogModel(PasswordDialogViewModel DialogModel, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeModelState(ObservableInt ModelState, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock. A change that arrives while the views
        // are being updated sets fresh bits and brings another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> modelText = null;
        String modelSubtitleGet = null;
        cn.jalvirex.dalletra3g.ui.dialog.PasswordDialogViewModel dialogModel = this.dialogModel;
        FirstClickListener dialogModelOnConfirmClick = null;
        SecondClickListener dialogModelOnCancelClick = null;
        String dialogModelModelCancelText = null;
        ObservableInt modelState = null;
        int subtitleTextVisibility = 0;
        int dialogModelModelMaxLength = 0;
        int contentLayoutVisibility = 0;
        boolean modelTextGetEmpty = false;
        int nameInputVisibility = 0;
        int modelStateGet = 0;
        String dialogModelModelTitle = null;
        String dialogModelModelHintText = null;
        String dialogModelModelOkText = null;
        boolean cancelButtonEnabled = false;
        String modelTextGet = null;
        boolean modelStateGetEquals1 = false;
        // 0x1f covers the five input bits; with none of them set, nothing in this block is
        // computed.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Text is also read on state changes because the confirm button's enabled state
            // combines the text with the state.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (dialogModel != null) {
                    // read dialogModel.text
                    modelText = dialogModel.text;
                }
                // Re-registering on each pass points slot 0 at the current model's text field; a
                // null field leaves slot 0 empty.
                updateRegistration(0, modelText);
                if (modelText != null) {
                    // read dialogModel.text.get()
                    modelTextGet = modelText.get();
                }
                // Null and empty text both count as empty. Non-empty text sets 0x800, which drives
                // the confirm logic further down.
                modelTextGetEmpty = TextUtils.isEmpty(modelTextGet);
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (modelTextGetEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<String> modelSubtitle = null;
                if (dialogModel != null) {
                    // read dialogModel.subtitle
                    modelSubtitle = dialogModel.hint;
                }
                updateRegistration(2, modelSubtitle);
                if (modelSubtitle != null) {
                    // read dialogModel.subtitle.get()
                    modelSubtitleGet = modelSubtitle.get();
                }
            }
            // Model-level values are reread only when the model is replaced or a full refresh
            // runs.
            if ((dirtyFlags & 0x12L) != 0) {
                DialogModel dialogModelModel = null;
                if (dialogModel != null) {
                    // This branch runs only with a model, so both buttons get live listeners here.
                    // With no model, both listener variables stay null, and setOnClickListener
                    // below removes the buttons' click handlers.
                    dialogModelOnConfirmClick = (((firstListener == null) ? (firstListener = new FirstClickListener()) : firstListener)).setDialogModel(dialogModel);
                    dialogModelOnCancelClick = (((secondListener == null) ? (secondListener = new SecondClickListener()) : secondListener)).setDialogModel(dialogModel);
                    // read dialogModel.model
                    dialogModelModel = dialogModel.getModel();
                }
                // Without a DialogModel, the max length stays 0 and every label stays null.
                if (dialogModelModel != null) {
                    dialogModelModelMaxLength = dialogModelModel.getMaxLength();
                    dialogModelModelHintText = dialogModelModel.getHintText();
                    dialogModelModelTitle = dialogModelModel.getTitle();
                    dialogModelModelOkText = dialogModelModel.getOkText();
                    dialogModelModelCancelText = dialogModelModel.getCancelText();
                }
                boolean dialogModelModelTitleEmpty = TextUtils.isEmpty(dialogModelModelTitle);
                if ((dirtyFlags & 0x12L) != 0) {
                    if (dialogModelModelTitleEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // An empty or null title hides subtitleText with GONE, so it takes no space.
                subtitleTextVisibility = dialogModelModelTitleEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (dialogModel != null) {
                    // read dialogModel.state
                    modelState = dialogModel.state;
                }
                updateRegistration(3, modelState);
                if (modelState != null) {
                    // read dialogModel.state.get()
                    modelStateGet = modelState.get();
                }
                boolean modelStateGetNotEqual0 = modelStateGet != 0;
                // For example, state 0 shows nameInput and hides contentLayout, and INVISIBLE
                // keeps its space. State 1 disables both buttons. State 2 shows contentLayout,
                // hides nameInput, keeps cancel enabled, and enables confirm if the text is
                // non-empty.
                modelStateGetEquals1 = modelStateGet == 1;
                boolean modelStateGetEquals0 = modelStateGet == 0;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (modelStateGetNotEqual0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (modelStateGetEquals1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if (modelStateGetEquals1) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (modelStateGetEquals0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                cancelButtonEnabled = !modelStateGetEquals1;
                contentLayoutVisibility = modelStateGetNotEqual0 ? View.VISIBLE : View.INVISIBLE;
                nameInputVisibility = modelStateGetEquals0 ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // the confirm button also depends on the state while the text is not empty
        if ((dirtyFlags & 0x800L) != 0) {
            // Needed when only the text changed, since the state branch above was then skipped.
            // The state is read again here to decide whether non-empty text may enable confirm.
            if (dialogModel != null) {
                modelState = dialogModel.state;
            }
            updateRegistration(3, modelState);
            if (modelState != null) {
                modelStateGet = modelState.get();
            }
            modelStateGetEquals1 = modelStateGet == 1;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (modelStateGetEquals1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (modelStateGetEquals1) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        boolean modelStateGetEquals1Or3 = false;
        // 0x20000 is set only when the text is non-empty and the state is not 1; only then is the
        // state compared with 3.
        if ((dirtyFlags & 0x20000L) != 0) {
            modelStateGetEquals1Or3 = modelStateGet == 3;
        }
        boolean confirmEnabledByState = false;
        // Confirm is blocked for state 1 or 3. For example, text "abc" with state 3 gives false,
        // and with state 2 gives true.
        if ((dirtyFlags & 0x800L) != 0) {
            if (modelStateGetEquals1) {
                modelStateGetEquals1Or3 = true;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (modelStateGetEquals1Or3) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            confirmEnabledByState = !modelStateGetEquals1Or3;
        }
        // Empty text always gives false. Without 0x800, confirmEnabledByState keeps its false
        // default, so confirm is enabled only for non-empty text and a state other than 1 or 3.
        boolean confirmButtonEnabled = ((dirtyFlags & 0x1bL) != 0) ? (modelTextGetEmpty ? false : confirmEnabledByState) : false;
        if ((dirtyFlags & 0x12L) != 0) {
            this.nameInput.setHint(dialogModelModelHintText);
            // A max length of 0 is passed on when there is no DialogModel.
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.nameInput, dialogModelModelMaxLength);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dialogModelModelTitle);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.cancelButton.setOnClickListener(dialogModelOnCancelClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, dialogModelModelCancelText);
            this.confirmButton.setOnClickListener(dialogModelOnConfirmClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, dialogModelModelOkText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Shows the model's text, or null when the model or its text field is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, modelTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.nameInput.setVisibility(nameInputVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            // Hands the state to the model's static setStateIcon, or 0 when no state field is set.
            PasswordDialogViewModel.setStateIcon(this.statusIcon, modelStateGet);
            this.cancelButton.setEnabled(cancelButtonEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only on a full refresh, so it is installed once after
            // construction or invalidateAll rather than on every text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.confirmButton.setEnabled(confirmButtonEnabled);
        }
    }

    public static CreateSceneDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflate variants differ only in the parent and attach flag and in whether the
        // default binding component is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CreateSceneDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CreateSceneDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.dialog_create_scene_layout, root, attachToRoot, bindingComponent);
    }

    public static CreateSceneDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CreateSceneDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.dialog_create_scene_layout, null, false), bindingComponent);
    }

    public static CreateSceneDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CreateSceneDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException naming the tag that
        // was found is thrown.
        if (!"layout/dialog_create_scene_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateSceneDialogBinding(bindingComponent, view);
    }

    /**
     * Attached to cancelButton; forwards each click to the model's onCancelClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener {

        private PasswordDialogViewModel dialogModel;

        public SecondClickListener setDialogModel(
                PasswordDialogViewModel DialogModel) {
            this.dialogModel = DialogModel;
            // Returns null for a null model, so a button only ever holds this listener while a
            // model is set.
            return ((DialogModel == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.dialogModel.onCancelClick(arg0);
        }
    }

    /**
     * Attached to confirmButton; forwards each click to the model's onConfirmClick.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener {

        private PasswordDialogViewModel dialogModel;

        public FirstClickListener setDialogModel(
                PasswordDialogViewModel DialogModel) {
            this.dialogModel = DialogModel;
            return ((DialogModel == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.dialogModel.onConfirmClick(arg0);
        }
    }
}
