/*
 * Binds the registration form to a RegistViewModel in both directions. The account, code and
 * password inputs are filled from observable strings and written back as the user types, while
 * codeState and registerState set the background and enabled state of the get-code and register
 * buttons. Six observer slots feed onFieldChange, which sets one bit each in dirtyFlags: 0x1 view
 * model, 0x2 codeState, 0x4 code, 0x8 account, 0x10 registerState and 0x20 password. invalidateAll
 * sets 0x40. executeBindings tests each field's views against a mask made of that field's bit plus
 * 0x1 and 0x40, so a single field change touches only its own views. The text watchers are
 * attached only on a 0x40 pass.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RegistViewModel;

public class RegistBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Button registerButton;
    public final android.widget.EditText codeInput;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.EditText accountInput;
    private final android.widget.TextView getCodeButton;
    private final android.widget.EditText passwordInput;
    // variables
    private RegistViewModel viewModel;
    // listeners
    private cn.jalvirex.dalletra3g.binding.RegistBinding.RegistClickListener registClickListener;
    private cn.jalvirex.dalletra3g.binding.RegistBinding.GetCodeClickListener getCodeClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener codeTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.code
            java.lang.String codeText = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel
            RegistViewModel viewModel = RegistBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.code;
                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // Setting the field notifies slot 2, so onChangeCode marks 0x4 and the next
                    // pass writes the same text back into codeInput.
                    viewModelCode.set(codeText);
                }
            }
        }
    };
    /**
     * Same flow for accountInput and viewModel.account; setting the field comes back through slot
     * 3 as bit 0x8.
     */
    private android.databinding.InverseBindingListener accountTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.account
            java.lang.String accountText = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account
            android.databinding.ObservableField<java.lang.String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            RegistViewModel viewModel = RegistBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccount = viewModel.account;
                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.set(accountText);
                }
            }
        }
    };
    /**
     * Same flow for passwordInput and viewModel.password; setting the field returns through slot 5
     * as bit 0x20.
     */
    private android.databinding.InverseBindingListener passwordTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.password
            java.lang.String passwordText = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            RegistViewModel viewModel = RegistBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(passwordText);
                }
            }
        }
    };
    // dirty flag
    private long dirtyFlags = -1;

    public RegistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observer slots, numbered as in onFieldChange: view model, codeState, code, account,
        // registerState and password.
        super(bindingComponent, root, 6);
        // Collects six views by layout position: 0 root, 1 account input, 2 code input, 3 get-code
        // button, 4 password input and 5 register button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        registerButton = (android.widget.Button) bindings[5];
        registerButton.setTag(null);
        codeInput = (android.widget.EditText) bindings[2];
        codeInput.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        accountInput = (android.widget.EditText) bindings[1];
        accountInput.setTag(null);
        getCodeButton = (android.widget.TextView) bindings[3];
        getCodeButton.setTag(null);
        passwordInput = (android.widget.EditText) bindings[4];
        passwordInput.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask checked by executeBindings, so this pass refreshes all views
            // and is the only kind that installs the text watchers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the view model's is not applied and returns false.
        boolean variableSet = true;
        switch (variableId) {
            // binding variable id of the view model
            case 47:
                setViewModel((RegistViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RegistViewModel viewModel) {
        // Moves slot 0 to the new view model. Slots 1 to 5 move on the next executeBindings, where
        // every field mask includes 0x1 and so re-registers its field.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public RegistViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets bit 1 << n. For example, slot 4 (registerState) sets 0x10 and slot 5
        // (password) sets 0x20; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RegistViewModel) object, fieldId);
            case 1:
                return onChangeCodeState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCode((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeAccount((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeRegisterState((ObservableBoolean) object, fieldId);
            case 5:
                return onChangePassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RegistViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; it returns true to request a rebind, and other
            // ids return false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCodeState(ObservableBoolean codeState, int fieldId) {
        switch (fieldId) {
            // Sets 0x2, which passes only the 0x43 mask: the get-code button's background and
            // enabled state.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCode(ObservableField<String> code, int fieldId) {
        switch (fieldId) {
            // Sets 0x4, matching only the 0x45 mask, so just codeInput's text is rewritten.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAccount(ObservableField<String> account, int fieldId) {
        switch (fieldId) {
            // Sets 0x8 for the 0x49 mask that rewrites accountInput.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRegisterState(ObservableBoolean registerState, int fieldId) {
        switch (fieldId) {
            // Sets 0x10 for the 0x51 mask that restyles registerButton and enables or disables it.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePassword(ObservableField<String> password, int fieldId) {
        switch (fieldId) {
            // Sets 0x20 for the 0x61 mask that rewrites passwordInput.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by text-watcher writes during
            // this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegistViewModel viewModel = this.viewModel;
        // viewModel.codeState.get()
        boolean viewModelCodeStateGet = false;
        // viewModel.codeState.get() ? vertifycode_highlight : vertifycode_nomal
        Drawable viewModelCodeStateBackground = null;
        // viewModel.code.get()
        java.lang.String viewModelCodeGet = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet;
        // viewModel::Regist
        cn.jalvirex.dalletra3g.binding.RegistBinding.RegistClickListener viewModelRegistAndroidViewViewOnClickListener;
        // viewModel.registerState.get()
        boolean viewModelRegisterStateGet;
        // viewModel.registerState.get() ? login_btn_highlight : login_btn_nomal
        Drawable viewModelRegisterStateBackground;
        // viewModel.account.get()
        java.lang.String viewModelAccountGet;
        // viewModel::onGetCodeClick
        cn.jalvirex.dalletra3g.binding.RegistBinding.GetCodeClickListener viewModelGetCodeAndroidViewViewOnClickListener;

        // 0x7f covers every change bit. When none is set, every value falls back to null or false
        // in the else branch, and each apply step below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {

            // A new view model or a full refresh rebuilds both click listeners. With no view model
            // they become null and both buttons lose their handlers.
            if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                    // read viewModel::Regist
                    viewModelRegistAndroidViewViewOnClickListener = ((registClickListener == null) ? (registClickListener = new RegistClickListener()) : registClickListener).setViewModel(viewModel);
                    // read viewModel::onGetCodeClick
                    viewModelGetCodeAndroidViewViewOnClickListener = ((getCodeClickListener == null) ? (getCodeClickListener = new GetCodeClickListener()) : getCodeClickListener).setViewModel(viewModel);
            }
            else {
                    viewModelRegistAndroidViewViewOnClickListener = null;
                    viewModelGetCodeAndroidViewViewOnClickListener = null;
            }

            if ((dirtyFlags & 0x43L) != 0) {
                // viewModel.codeState
                ObservableBoolean viewModelCodeState = null;
                if (viewModel != null) {
                    // read viewModel.codeState
                    viewModelCodeState = viewModel.codeState;
                }
                // Keeps slot 1 on the current view model's codeState, or drops the observer when
                // there is none.
                updateRegistration(1, viewModelCodeState);

                if (viewModelCodeState != null) {
                    // read viewModel.codeState.get()
                    viewModelCodeStateGet = viewModelCodeState.get();
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelCodeStateGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Looked up from getCodeButton's resources. A true codeState gives
                // vertifycode_highlight and later enables the button; false or an absent field
                // gives vertifycode_nomal and disables it.
                viewModelCodeStateBackground = viewModelCodeStateGet ? getDrawableFromResource(getCodeButton, R.drawable.vertifycode_highlight) : getDrawableFromResource(getCodeButton, R.drawable.vertifycode_nomal);
            }

            if ((dirtyFlags & 0x45L) != 0) {
                // viewModel.code
                ObservableField<String> viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                // Keeps slot 2 on the current code field so edits written back by codeTextWatcher
                // return here.
                updateRegistration(2, viewModelCode);

                // With no view model or code field the text stays null, and null is what codeInput
                // receives.
                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }

            if ((dirtyFlags & 0x49L) != 0) {
                // viewModel.account
                ObservableField<String> viewModelAccount = null;
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                // Keeps slot 3 on the current account field, or drops it when there is none.
                updateRegistration(3, viewModelAccount);

                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
                else {
                    viewModelAccountGet = null;
                }
            }
            else {
                viewModelAccountGet = null;
            }

            if ((dirtyFlags & 0x51L) != 0) {
                // viewModel.registerState
                ObservableBoolean viewModelRegisterState = null;
                if (viewModel != null) {
                    // read viewModel.registerState
                    viewModelRegisterState = viewModel.registerState;
                }
                // Keeps slot 4 on the current registerState, so toggling it restyles the register
                // button.
                updateRegistration(4, viewModelRegisterState);

                if (viewModelRegisterState != null) {
                    // read viewModel.registerState.get()
                    viewModelRegisterStateGet = viewModelRegisterState.get();
                }
                else {
                    viewModelRegisterStateGet = false;
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelRegisterStateGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // True gives login_btn_highlight and false or a missing field gives
                // login_btn_nomal; the same boolean decides whether registerButton is enabled.
                viewModelRegisterStateBackground = viewModelRegisterStateGet ? getDrawableFromResource(registerButton, R.drawable.login_btn_highlight) : getDrawableFromResource(registerButton, R.drawable.login_btn_nomal);
            }
            else {
                viewModelRegisterStateBackground = null;
                viewModelRegisterStateGet = false;
            }

            if ((dirtyFlags & 0x61L) != 0) {
                // viewModel.password
                ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // Keeps slot 5 on the current password field; with no view model or field,
                // passwordInput receives null.
                updateRegistration(5, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
                else {
                    viewModelPasswordGet = null;
                }
            }
            else {
                viewModelPasswordGet = null;
            }
        }
        else {
            viewModelAccountGet = null;
            viewModelPasswordGet = null;
            viewModelCodeGet = null;
            viewModelCodeStateBackground = null;
            viewModelGetCodeAndroidViewViewOnClickListener = null;
            viewModelCodeStateGet = false;
            viewModelRegisterStateBackground = null;
            viewModelRegistAndroidViewViewOnClickListener = null;
            viewModelRegisterStateGet = false;
        }
        // For example, registerState switching to true sets only 0x10, so this block restyles and
        // enables the register button while the other blocks, whose masks lack 0x10, leave their
        // views alone.
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.registerButton, viewModelRegisterStateBackground);
            this.registerButton.setEnabled(viewModelRegisterStateGet);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.registerButton.setOnClickListener(viewModelRegistAndroidViewViewOnClickListener);
            this.getCodeButton.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
        // Text watchers are attached only on a full refresh; setting the view model alone (0x1)
        // skips this. Each watcher reads RegistBinding.this.viewModel at every edit, so it follows
        // a replaced view model without being reinstalled.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.getCodeButton, viewModelCodeStateBackground);
            // Disabled whenever codeState is false or missing, including when there is no view
            // model.
            this.getCodeButton.setEnabled(viewModelCodeStateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
    }
    // Listener Stub Implementations
    public static class RegistClickListener implements android.view.View.OnClickListener{
        private RegistViewModel viewModel;
        /**
         * Returns null for a null view model, so the button ends up with no handler rather than
         * one whose onClick would call through a null reference.
         */
        public RegistClickListener setViewModel(RegistViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.Regist(view);
        }
    }
    public static class GetCodeClickListener implements android.view.View.OnClickListener{
        private RegistViewModel viewModel;
        public GetCodeClickListener setViewModel(RegistViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onGetCodeClick(view);
        }
    }
    public static RegistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_regist and returns the binding it creates for that
        // root.
        return (RegistBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_regist, root, attachToRoot, bindingComponent);
    }
    public static RegistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_regist, null, false), bindingComponent);
    }
    public static RegistBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root without the activity_regist layout tag, throwing before a binding is
        // made.
        if (!"layout/activity_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegistBinding(bindingComponent, view);
    }
}
