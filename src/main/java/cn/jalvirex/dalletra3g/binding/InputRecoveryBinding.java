/*
 * Binds the pop_input_recovery dialog layout to an InputDialogViewModel. The view model's
 * observable strings and booleans drive the texts, visibility and enabled state of a title, a
 * message, an edit field, a close button and a confirm/cancel button pair. Text typed into the
 * field flows back into the view model's subtitle. Each observable sits in a numbered slot from 0
 * to 10, and its change handler ORs one bit into dirtyFlags. executeBindings then takes those
 * bits, clears them, and re-reads and re-applies only the values whose mask matches. A new view
 * model sets bit 0x10, which every mask contains, while invalidateAll's 0x800 additionally
 * installs the text watcher.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.dialog.InputDialogViewModel;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;

public class InputRecoveryBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings returns just the nine tagged
     * views of the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button cancelButton;
    public final Button confirmButton;
    public final ContainsEmojiEditText inputField;
    private final LinearLayout rootLayout;
    /**
     * May be null; the next pass then clears every text, reads every boolean as false and removes
     * all click listeners.
     */
    private InputDialogViewModel dialogState;
    /**
     * The four listeners are created lazily on the first pass that has a view model and are reused
     * afterwards; each pass only retargets them through bind.
     */
    private ConfirmClickListener confirmListener;
    private CancelClickListener cancelListener;
    private RootClickListener rootListener;
    private final LinearLayout container;
    private final TextView titleView;
    private final Button closeButton;
    private final View divider;
    public final TextView messageView;
    private CloseClickListener closeListener;
    // Writes the edited text back into dialogState.inputText
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the field's text changes and stores it in dialogState.subtitle, not in any
            // field named inputText. Slot 1 observes subtitle, so the store sets bit 0x2, and the
            // next pass writes subtitle back into the field. Nothing is stored while there is no
            // view model or no subtitle. Because this reads this.dialogState at call time, it
            // follows a replaced model without being reinstalled.
            String inputTextGet = TextViewBindingAdapter.getTextString(InputRecoveryBinding.this.inputField);
            InputDialogViewModel dialogState = InputRecoveryBinding.this.dialogState;
            if (dialogState != null) {
                ObservableField<String> inputText = dialogState.subtitle;
                if (inputText != null) {
                    inputText.set(inputTextGet);
                }
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this) on every read and write. The initial -1
     * is replaced with 0x800 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public InputRecoveryBinding(DataBindingComponent bindingComponent,
                                View root) {
        // 11 is the number of observable slots, 0 to 10, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 11);
        // Collects the nine views into an array by index; each cast below depends on that index
        // matching the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[6];
        // Clears the tag each view carried so it could be located; the root is then associated
        // with this binding through setRootTag.
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[8];
        this.confirmButton.setTag(null);
        this.inputField = (ContainsEmojiEditText) bindings[3];
        this.inputField.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.closeButton = (Button) bindings[5];
        this.closeButton.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which fills every view and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x800 alone is contained in every mask checked by
            // executeBindings and forces one complete pass.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including when a change is marked but its pass has not
            // run yet.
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
            // 43 is the variable id for dialogState; any other id is reported as not handled.
            case 43:
                setDialogState((InputDialogViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDialogState(InputDialogViewModel dialogState) {
        // Moves the slot-4 listener to the new view model and drops the old one, so changes on a
        // replaced model no longer mark this binding dirty.
        updateRegistration(4, dialogState);
        this.dialogState = dialogState;
        synchronized (this) {
            // Bit 0x10 is contained in every mask of executeBindings, so a new model re-reads all
            // fields and rebinds all listeners. For example, 0x10 & 0x811 = 0x10, which is
            // nonzero.
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 43 changed, then schedules the pass.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public InputDialogViewModel getDialogState() {
        return dialogState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot a change came from to its handler; each cast relies on the slot being
        // registered with that type in executeBindings. An unknown slot returns false, and no pass
        // is scheduled.
        switch (localFieldId) {
            case 0:
                return onField0Changed((ObservableField<String>) object, fieldId);
            case 1:
                return onField1Changed((ObservableField<String>) object, fieldId);
            case 2:
                return onField2Changed((ObservableField<String>) object, fieldId);
            case 3:
                return onField3Changed((ObservableField<String>) object, fieldId);
            case 4:
                return onDialogStateChanged((InputDialogViewModel) object, fieldId);
            case 5:
                return onField5Changed((ObservableField<String>) object, fieldId);
            case 6:
                return onBoolean6Changed((ObservableBoolean) object, fieldId);
            case 7:
                return onField7Changed((ObservableField<String>) object, fieldId);
            case 8:
                return onBoolean8Changed((ObservableBoolean) object, fieldId);
            case 9:
                return onBoolean9Changed((ObservableBoolean) object, fieldId);
            case 10:
                return onBoolean10Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is dialogState.errorText, shown on closeButton. Field id 0 sets 0x1 and returns true
     * to request a pass; any other id is ignored.
     */
    private boolean onField0Changed(ObservableField<String> dialogStateTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is dialogState.subtitle, shown in inputField and also written by textCallback; a
     * change sets 0x2.
     */
    private boolean onField1Changed(ObservableField<String> dialogStateSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is dialogState.helpText, shown in messageView; a change sets 0x4.
     */
    private boolean onField2Changed(ObservableField<String> dialogStateTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is dialogState.title, shown in titleView; a change sets 0x8.
     */
    private boolean onField3Changed(ObservableField<String> dialogStateHelpText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is the view model itself. A notification with id 0 sets 0x10, the same bit
     * setDialogState uses, so every value is re-read.
     */
    private boolean onDialogStateChanged(InputDialogViewModel dialogState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds confirmText and sets 0x20.
     */
    private boolean onField5Changed(ObservableField<String> dialogStateHintText, int fieldId) {
        // The value comes from dialogState.hint and becomes confirmButton's text.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 is dialogState.showClear, which controls closeButton's visibility; a change sets
     * 0x40.
     */
    private boolean onBoolean6Changed(ObservableBoolean dialogStateShowClear, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds cancelText and sets 0x80.
     */
    private boolean onField7Changed(ObservableField<String> dialogStateMessage, int fieldId) {
        // The value comes from dialogState.message and becomes cancelButton's text.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 is dialogState.showCancel, which controls whether closeButton is enabled; a change
     * sets 0x100.
     */
    private boolean onBoolean8Changed(ObservableBoolean dialogStateShowCancel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 is dialogState.showHelp, which controls the visibility of container and titleView; a
     * change sets 0x200.
     */
    private boolean onBoolean9Changed(ObservableBoolean dialogStateShowHelp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 is dialogState.showSure, which controls the visibility of the cancel button, confirm
     * button and divider; a change sets 0x400.
     */
    private boolean onBoolean10Changed(ObservableBoolean dialogStateShowSure, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them inside one lock. A change that arrives during
        // this pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleGet = null;
        ObservableField<String> closeText = null;
        String inputTextGet = null;
        InputDialogViewModel dialogState = this.dialogState;
        String closeTextGet = null;
        int containerVisibility;
        boolean closeEnabledGet;
        CancelClickListener cancelClick;
        int closeVisibility;
        int buttonsVisibility;
        String cancelTextGet;
        CloseClickListener closeClick;
        String messageGet;
        String confirmTextGet;
        int titleVisibility;
        RootClickListener rootClick;
        ConfirmClickListener confirmClick;
        // bits 0-10 follow the observed fields, 0x10 the view model itself, 0x800 a full rebind
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Each block reads one observable only when its own bit, 0x10 or 0x800 is set. For
            // example, an errorText change gives 0x1 & 0x811 != 0 but 0x1 & 0x812 == 0, so
            // subtitle is not re-read. updateRegistration moves the slot's listener to the current
            // object, or drops it when the object is null.
            if ((dirtyFlags & 0x811L) != 0L) {
                if (dialogState != null) {
                    closeText = dialogState.errorText;
                }
                updateRegistration(0, closeText);
                if (closeText != null) {
                    closeTextGet = closeText.get();
                }
            }
            if ((dirtyFlags & 0x812L) != 0L) {
                ObservableField<String> inputText;
                if (dialogState != null) {
                    inputText = dialogState.subtitle;
                } else {
                    inputText = null;
                }
                updateRegistration(1, inputText);
                if (inputText != null) {
                    inputTextGet = inputText.get();
                }
            }
            if ((dirtyFlags & 0x814L) != 0L) {
                ObservableField<String> message;
                if (dialogState != null) {
                    message = dialogState.helpText;
                } else {
                    message = null;
                }
                updateRegistration(2, message);
                if (message != null) {
                    messageGet = message.get();
                } else {
                    messageGet = null;
                }
            } else {
                messageGet = null;
            }
            if ((dirtyFlags & 0x818L) != 0L) {
                ObservableField<String> title;
                if (dialogState != null) {
                    title = dialogState.title;
                } else {
                    title = null;
                }
                updateRegistration(3, title);
                if (title != null) {
                    titleGet = title.get();
                }
            }
            // Listeners are rebound only when the model changed or everything is invalid. Without
            // a model all four become null, which removes click handling from the views below.
            if ((dirtyFlags & 0x810L) != 0L && dialogState != null) {
                if (confirmListener == null) {
                    confirmListener = new ConfirmClickListener();
                }
                confirmClick = confirmListener.bind(dialogState);
                if (cancelListener == null) {
                    cancelListener = new CancelClickListener();
                }
                cancelClick = cancelListener.bind(dialogState);
                if (rootListener == null) {
                    rootListener = new RootClickListener();
                }
                rootClick = rootListener.bind(dialogState);
                if (closeListener == null) {
                    closeListener = new CloseClickListener();
                }
                closeClick = closeListener.bind(dialogState);
            } else {
                closeClick = null;
                rootClick = null;
                cancelClick = null;
                confirmClick = null;
            }
            if ((dirtyFlags & 0x830L) != 0L) {
                ObservableField<String> confirmText;
                if (dialogState != null) {
                    confirmText = dialogState.hint;
                } else {
                    confirmText = null;
                }
                updateRegistration(5, confirmText);
                if (confirmText != null) {
                    confirmTextGet = confirmText.get();
                } else {
                    confirmTextGet = null;
                }
            } else {
                confirmTextGet = null;
            }
            if ((dirtyFlags & 0x850L) != 0L) {
                ObservableBoolean closeVisible;
                if (dialogState != null) {
                    closeVisible = dialogState.showClear;
                } else {
                    closeVisible = null;
                }
                updateRegistration(6, closeVisible);
                boolean closeVisibleGet;
                if (closeVisible != null) {
                    closeVisibleGet = closeVisible.get();
                } else {
                    closeVisibleGet = false;
                }
                if ((dirtyFlags & 0x850L) != 0L) {
                    if (closeVisibleGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // A missing model or missing showClear reads as false and hides the close button
                // with GONE rather than INVISIBLE.
                closeVisibility = closeVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                closeVisibility = 0;
            }
            if ((dirtyFlags & 0x890L) != 0L) {
                ObservableField<String> cancelText;
                if (dialogState != null) {
                    cancelText = dialogState.message;
                } else {
                    cancelText = null;
                }
                updateRegistration(7, cancelText);
                if (cancelText != null) {
                    cancelTextGet = cancelText.get();
                } else {
                    cancelTextGet = null;
                }
            } else {
                cancelTextGet = null;
            }
            if ((dirtyFlags & 0x910L) != 0L) {
                ObservableBoolean closeEnabled;
                if (dialogState != null) {
                    closeEnabled = dialogState.showCancel;
                } else {
                    closeEnabled = null;
                }
                updateRegistration(8, closeEnabled);
                // Without a model or without showCancel, the close button ends up disabled.
                if (closeEnabled != null) {
                    closeEnabledGet = closeEnabled.get();
                } else {
                    closeEnabledGet = false;
                }
            } else {
                closeEnabledGet = false;
            }
            if ((dirtyFlags & 0xa10L) != 0L) {
                ObservableBoolean inputVisible;
                if (dialogState != null) {
                    inputVisible = dialogState.showHelp;
                } else {
                    inputVisible = null;
                }
                updateRegistration(9, inputVisible);
                boolean inputVisibleGet;
                if (inputVisible != null) {
                    inputVisibleGet = inputVisible.get();
                } else {
                    inputVisibleGet = false;
                }
                if ((dirtyFlags & 0xa10L) != 0L) {
                    if (inputVisibleGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // the title is hidden while the input container is shown
                titleVisibility = inputVisibleGet ? View.INVISIBLE : View.VISIBLE;
                // Example: showHelp true gives an INVISIBLE title and a VISIBLE container; false
                // or missing gives a VISIBLE title and a GONE container.
                containerVisibility = inputVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
                containerVisibility = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableBoolean buttonsVisible;
                if (dialogState != null) {
                    buttonsVisible = dialogState.showSure;
                } else {
                    buttonsVisible = null;
                }
                updateRegistration(10, buttonsVisible);
                boolean buttonsVisibleGet;
                if (buttonsVisible != null) {
                    buttonsVisibleGet = buttonsVisible.get();
                } else {
                    buttonsVisibleGet = false;
                }
                // The three views of the button row share one visibility; false or missing gives
                // GONE.
                buttonsVisibility = buttonsVisibleGet ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc10L) != 0L) {
                    if (buttonsVisibleGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                buttonsVisibility = 0;
            }
        } else {
            // No relevant bit is set, so nothing below is applied; these values exist only because
            // Java requires the locals to be definitely assigned.
            messageGet = null;
            cancelTextGet = null;
            buttonsVisibility = 0;
            closeClick = null;
            containerVisibility = 0;
            rootClick = null;
            cancelClick = null;
            closeTextGet = null;
            confirmTextGet = null;
            titleVisibility = 0;
            confirmClick = null;
            inputTextGet = null;
            closeEnabledGet = false;
            closeVisibility = 0;
            titleGet = null;
        }
        // Each write below uses the same mask as the read that produced its value, so a null, 0 or
        // false default is applied only when its block actually ran with no model or no
        // observable.
        if ((dirtyFlags & 0xc10L) != 0L) {
            this.cancelButton.setVisibility(buttonsVisibility);
            this.confirmButton.setVisibility(buttonsVisibility);
            this.divider.setVisibility(buttonsVisibility);
        }
        if ((dirtyFlags & 0x890L) != 0L) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelTextGet);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            // Close and cancel both end in onCancelClick; confirm ends in onSureClick.
            this.cancelButton.setOnClickListener(cancelClick);
            this.confirmButton.setOnClickListener(confirmClick);
            // The edit field and its container share the root listener, whose click calls
            // openLink.
            this.inputField.setOnClickListener(rootClick);
            this.container.setOnClickListener(rootClick);
            this.closeButton.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x830L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmTextGet);
        }
        if ((dirtyFlags & 0x812L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, inputTextGet);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            // Installed only on a full pass, since setDialogState's 0x10 does not include 0x800.
            // The watcher stays on the field across later passes and reports each edit through
            // textCallback.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textCallback);
        }
        if ((dirtyFlags & 0xa10L) != 0L) {
            this.container.setVisibility(containerVisibility);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x818L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
        if ((dirtyFlags & 0x850L) != 0L) {
            // closeButton takes its visibility from showClear, its text from errorText and its
            // enabled state from showCancel, each under its own bit.
            this.closeButton.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            TextViewBindingAdapter.setText(this.closeButton, closeTextGet);
        }
        if ((dirtyFlags & 0x910L) != 0L) {
            this.closeButton.setEnabled(closeEnabledGet);
        }
        if ((dirtyFlags & 0x814L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, messageGet);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements View.OnClickListener {
        private InputDialogViewModel dialogState;

        /**
         * Retargets this listener and returns it, or returns null when there is no model so the
         * caller's setOnClickListener clears the click.
         */
        public CloseClickListener bind(InputDialogViewModel dialogState) {
            this.dialogState = dialogState;
            return (dialogState == null) ? null : this;

        }

        @Override
        public void onClick(View arg0) {
            // The close button leads to the same view model call as the cancel button.
            this.dialogState.onCancelClick(arg0);
        }
    }
    public static class RootClickListener implements View.OnClickListener {
        private InputDialogViewModel dialogState;

        /**
         * Same contract as the other listeners: null in, null out, otherwise this instance with a
         * new target.
         */
        public RootClickListener bind(InputDialogViewModel dialogState) {
            this.dialogState = dialogState;
            return (dialogState == null) ? null : this;

        }

        @Override
        public void onClick(View arg0) {
            // Serves both inputField and container.
            this.dialogState.openLink(arg0);
        }
    }
    public static class CancelClickListener implements View.OnClickListener {
        private InputDialogViewModel dialogState;

        public CancelClickListener bind(InputDialogViewModel dialogState) {
            this.dialogState = dialogState;
            return (dialogState == null) ? null : this;

        }

        @Override
        public void onClick(View arg0) {
            // Reached from cancelButton.
            this.dialogState.onCancelClick(arg0);
        }
    }
    public static class ConfirmClickListener implements View.OnClickListener {
        private InputDialogViewModel dialogState;

        public ConfirmClickListener bind(InputDialogViewModel dialogState) {
            this.dialogState = dialogState;
            return (dialogState == null) ? null : this;

        }

        @Override
        public void onClick(View arg0) {
            // Reached from confirmButton.
            this.dialogState.onSureClick(arg0);
        }
    }
    /**
     * Inflates pop_input_recovery through DataBindingUtil, which creates this binding for the
     * inflated root; attachToRoot has its usual LayoutInflater meaning.
     */
    public static InputRecoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InputRecoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InputRecoveryBinding) DataBindingUtil.inflate(inflater, R.layout.pop_input_recovery, root, attachToRoot, bindingComponent);
    }

    public static InputRecoveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and hands the root to bind, which checks the root's tag.
     */
    public static InputRecoveryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_input_recovery, null, false), bindingComponent);
    }

    public static InputRecoveryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InputRecoveryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; any other view fails with a
        // RuntimeException.
        if (!"layout/pop_input_recovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputRecoveryBinding(bindingComponent, view);
    }
}
