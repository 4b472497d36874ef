/*
 * Connects the login screen's views to a LoginViewModel in both directions. View model values set
 * the account and password text, the left icons of both fields, and the sign-in button's enabled
 * state and background. Typing is written back through two inverse listeners, and clicks are
 * forwarded to the view model. Each observable that is read is registered under a local slot id 0
 * to 5, and a change sets that slot's bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose masks they hit,
 * while the 0x40 bit set by invalidateAll hits every mask and forces a full refresh.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.LoginViewModel;
import cn.jalvirex.dalletra3g.widget.ClearEditText;

public class LoginActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * Passed to mapBindings together with sViewsWithIds; null means there are no included layouts
     * and no views that are looked up by id alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Current view model, which may be null; with null, executeBindings writes null text, the
     * normal icons, a disabled button and null click listeners.
     */
    private LoginViewModel viewModel;
    /**
     * These listener objects are created on first use and kept; each later rebind only changes the
     * view model they forward to.
     */
    private SignInClickListener mSignInClickListener;
    private ForgetClickListener mForgetClickListener;
    private CreateClickListener mCreateClickListener;
    // writes the password typed in the view back to the view model
    private android.databinding.InverseBindingListener mPasswordChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(etPassword);
            // Reads the field at change time, so the text goes to whichever view model is bound
            // then; if none is bound or its password field is null, the typed text is dropped.
            LoginViewModel loginViewModel = viewModel;
            if (loginViewModel != null) {
                ObservableField<String> loginViewModelPassword = loginViewModel.password;
                if (loginViewModelPassword != null) {
                    // set() notifies with id 0, which reaches onChangePassword and marks flag 0x4,
                    // so a rebind follows and pushes this text back into etPassword.
                    loginViewModelPassword.set(password);
                }
            }
        }
    };
    // writes the account typed in the view back to the view model
    private android.databinding.InverseBindingListener mAccountChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String account = TextViewBindingAdapter.getTextString(etAccount);
            // Same flow as the password listener: it writes to account, which marks flag 0x2 and
            // leads to a rebind of etAccount's text.
            LoginViewModel loginViewModel = viewModel;
            if (loginViewModel != null) {
                ObservableField<String> loginViewModelAccount = loginViewModel.account;
                if (loginViewModelAccount != null) {
                    loginViewModelAccount.set(account);
                }
            }
        }
    };
    // views
    public final Button btnSignIn;
    public final Button btnCreate;
    public final ClearEditText etPassword;
    public final ClearEditText etAccount;
    private final RelativeLayout rootLayout;
    public final TextView tvForget;
    public final TextView tvForgetHint;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LoginActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, ids 0 to 5 as switched on in onFieldChange;
        // mapBindings then finds the 7 tagged views, indices 0 to 6, under the root.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSignIn = (Button) bindings[4];
        // Each tag is cleared once mapBindings has used it to locate the view, leaving the tags
        // free for other use.
        this.btnSignIn.setTag(null);
        this.btnCreate = (Button) bindings[5];
        this.btnCreate.setTag(null);
        this.etPassword = (ClearEditText) bindings[2];
        this.etPassword.setTag(null);
        this.etAccount = (ClearEditText) bindings[1];
        this.etAccount.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvForget = (TextView) bindings[3];
        this.tvForget.setTag(null);
        this.tvForgetHint = (TextView) bindings[6];
        this.tvForgetHint.setTag(null);
        // Stores this binding on the root view so it can later be found from that view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 is part of every mask in executeBindings, so
            // the other bits add nothing to a full refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this layout does not declare, so a caller that sets variables
        // generically can tell the value was ignored.
        boolean variableSet = true;
        switch (variableId) {
            // id of the viewModel variable
            case 36:
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        // Slot 3 watches the view model object itself; registering a new instance moves the
        // listener to it, and null removes it.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every view mask, so a new view model makes the next pass re-read all
            // of its fields and reattach the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration for the observable that
        // changed; returning true tells the base class to schedule a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangePassError((ObservableBoolean) observable, fieldId);
            case 1 :
                return onChangeAccount((ObservableField<String>) observable, fieldId);
            case 2 :
                return onChangePassword((ObservableField<String>) observable, fieldId);
            case 3 :
                return onChangeViewModel((LoginViewModel) observable, fieldId);
            case 4 :
                return onChangeBtnStatus((ObservableBoolean) observable, fieldId);
            case 5 :
                return onChangeAccountError((ObservableBoolean) observable, fieldId);
        }
        return false;
    }
    private boolean onChangePassError(ObservableBoolean PassError, int fieldId) {
        // Only field id 0, which ObservableBoolean and ObservableField send from set(), marks the
        // slot dirty; any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAccount(ObservableField<String> Account, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePassword(ObservableField<String> Password, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // For the view model, only its whole-object notice with id 0 counts here; each watched
        // property is registered as its own observable and reports through its own slot.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBtnStatus(ObservableBoolean BtnStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAccountError(ObservableBoolean AccountError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the pending bits and clears the shared field under the lock; changes that
        // arrive while the views are being updated set fresh bits and cause another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPassword = null;
        String viewModelAccount = null;
        boolean btnStatusGet = false;
        boolean accountErrorGet = false;
        // listeners
        SignInClickListener signInListener = null;
        ForgetClickListener forgetListener = null;
        CreateClickListener createListener = null;
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // observable boolean fields
        ObservableBoolean passError = null;
        ObservableBoolean btnStatus = null;
        ObservableBoolean accountError = null;
        boolean passErrorGet = false;
        int btnStatusDrawableResourceId = 0;
        ObservableField<String> viewModelPasswordGet = null;
        Drawable etPasswordDefaultValuesDrawable = null;
        int etPasswordDefaultValuesDrawableResourceId = 0;
        Drawable btnSignInBtnStatus = null;
        ObservableField<String> viewModelAccountGet = null;
        Drawable etAccountDefaultValuesDrawable = null;
        int etAccountAccountErrorDefaultValuesDrawableResourceId = 0;

        // 0x7f covers the six slot bits plus 0x40. Each block below reads from the current view
        // model and re-registers the observable it finds, so fields of a replaced view model stop
        // being watched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x58 = 0x40 | 0x10 | 0x8, so this block runs on a full refresh, a btnStatus change
            // or a new view model.
            if ((dirtyFlags & 0x58L) != 0) {
                // read viewModel.btnStatus.get()
                if (viewModel != null) {
                    // read viewModel.btnStatus
                    btnStatus = viewModel.btnStatus;
                }
                // Passing null here, when there is no view model or no btnStatus, unregisters slot
                // 4.
                updateRegistration(4, btnStatus);

                if (btnStatus != null) {
                    // read viewModel.btnStatus.get()
                    btnStatusGet = btnStatus.get();
                }
                // Records in the local flag copy which branch of the drawable choice was taken;
                // for example, btnStatus true sets 0x400 and selects login_btn_highlight.
                if((dirtyFlags & 0x58L) != 0) {
                    if(btnStatusGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read btnStatus.get() ? @drawable/login_btn_highlight : @drawable/login_btn_nomal
                btnStatusDrawableResourceId = ((btnStatusGet) ? (R.drawable.login_btn_highlight) : (R.drawable.login_btn_nomal));
                btnSignInBtnStatus = getDrawableFromResource(btnSignIn, btnStatusDrawableResourceId);
            }
            // 0x49 = 0x40 | 0x8 | 0x1; passError true picks login_pass_left_high, and false or a
            // missing view model picks login_pass_left_nomal.
            if ((dirtyFlags & 0x49L) != 0) {
                // read viewModel.passError.get()
                if (viewModel != null) {
                    // read viewModel.passError
                    passError = viewModel.passError;
                }
                updateRegistration(0, passError);

                if (passError != null) {
                    // read viewModel.passError.get()
                    passErrorGet = passError.get();
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(passErrorGet) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read passError.get() ? @drawable/login_pass_left_high : @drawable/login_pass_left_nomal
                etPasswordDefaultValuesDrawableResourceId = ((passErrorGet) ? (R.drawable.login_pass_left_high) : (R.drawable.login_pass_left_nomal));
                etPasswordDefaultValuesDrawable = getDrawableFromResource(etPassword, etPasswordDefaultValuesDrawableResourceId);
            }
            // 0x4a adds flag 0x2 for account; viewModelAccount stays null when the view model or
            // its field is null, and that null is what is passed to setText below.
            if ((dirtyFlags & 0x4aL) != 0) {
                // read viewModel.account.get()
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccountGet = viewModel.account;
                }
                updateRegistration(1, viewModelAccountGet);

                if (viewModelAccountGet != null) {
                    // read viewModel.account.get()
                    viewModelAccount = viewModelAccountGet.get();
                }
            }
            // 0x4c adds flag 0x4 for password and follows the same pattern as the account block,
            // using slot 2.
            if ((dirtyFlags & 0x4cL) != 0) {
                // read viewModel.password.get()
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPasswordGet = viewModel.password;
                }
                updateRegistration(2, viewModelPasswordGet);

                if (viewModelPasswordGet != null) {
                    // read viewModel.password.get()
                    viewModelPassword = viewModelPasswordGet.get();
                }
            }
            // 0x48 fires on a new view model or a full refresh. With a null view model this block
            // is skipped and all three listeners stay null, so the setOnClickListener calls below
            // remove the click handlers.
            if ((dirtyFlags & 0x48L) != 0 && viewModel != null) {
                // loaded listener
                if (mSignInClickListener == null) {
                    mSignInClickListener = new SignInClickListener();
                }
                // setValue points the cached listener at the current view model and returns that
                // listener, which is never null here because the view model was just checked.
                signInListener = mSignInClickListener.setValue(viewModel);
                if (mForgetClickListener == null) {
                    mForgetClickListener = new ForgetClickListener();
                }
                forgetListener = mForgetClickListener.setValue(viewModel);
                if (mCreateClickListener == null) {
                    mCreateClickListener = new CreateClickListener();
                }
                createListener = mCreateClickListener.setValue(viewModel);
            }
            // 0x68 covers acountError (flag 0x20), and the account icon choice mirrors the
            // password one, using the login_name_left drawables.
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.acountError.get()
                if (viewModel != null) {
                    // read viewModel.acountError
                    accountError = viewModel.acountError;
                }
                updateRegistration(5, accountError);

                if (accountError != null) {
                    // read viewModel.acountError.get()
                    accountErrorGet = accountError.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(accountErrorGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read accountError.get() ? @drawable/login_name_left_high : @drawable/login_name_left_normal
                etAccountAccountErrorDefaultValuesDrawableResourceId = ((accountErrorGet) ? (R.drawable.login_name_left_high) : (R.drawable.login_name_left_normal));
                etAccountDefaultValuesDrawable = getDrawableFromResource(etAccount, etAccountAccountErrorDefaultValuesDrawableResourceId);
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The button is enabled exactly when btnStatus is true, and its background changes in
            // the same pass, so both always agree.
            this.btnSignIn.setEnabled(btnStatusGet);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSignIn, btnSignInBtnStatus);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.btnSignIn.setOnClickListener(signInListener);
            this.btnCreate.setOnClickListener(createListener);
            // Both forget views share one listener, so a click on either reaches the same view
            // model method.
            this.tvForget.setOnClickListener(forgetListener);
            this.tvForgetHint.setOnClickListener(forgetListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.etPassword, etPasswordDefaultValuesDrawable);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Text watchers are installed only when 0x40 is set, because no observable slot maps
            // to them; each watcher calls its inverse listener when the text changes.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPasswordChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mAccountChangedListener);
        }
        // The account icon is applied only when 0x68 matches, the same mask under which it was
        // computed, so the drawable is never null from a skipped block.
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.etAccount, etAccountDefaultValuesDrawable);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, viewModelAccount);
        }
    }
    /**
     * Forwards clicks to the view model most recently given to setValue. setValue returns null for
     * a null view model, so the views get no listener rather than one with nothing to call.
     */
    public static class SignInClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public SignInClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignInClick(arg0);
        }
    }
    /**
     * Same pattern as SignInClickListener, forwarding to onCreateClick.
     */
    public static class CreateClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public CreateClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreateClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onFogetClick; executeBindings attaches it to both tvForget and
     * tvForgetHint.
     */
    public static class ForgetClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public ForgetClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFogetClick(arg0);
        }
    }
    /**
     * These two overloads inflate through DataBindingUtil, which can attach the layout to the
     * given parent, and use the default component when none is passed.
     */
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LoginActivityBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the new root directly, so the root tag check in bind
     * always sees this layout's own root.
     */
    public static LoginActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static LoginActivityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, makes
        // bind throw RuntimeException instead of mapping the wrong views.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.passError
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.btnStatus
        flag 5 (0x20L): viewModel.acountError
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.acountError.get() ? @drawable/login_name_left_high : @drawable/login_name_left_normal
        flag 8 (0x100L): viewModel.acountError.get() ? @drawable/login_name_left_high : @drawable/login_name_left_normal
        flag 9 (0x200L): viewModel.btnStatus.get() ? @drawable/login_btn_highlight : @drawable/login_btn_nomal
        flag 10 (0x400L): viewModel.btnStatus.get() ? @drawable/login_btn_highlight : @drawable/login_btn_nomal
        flag 11 (0x800L): viewModel.passError.get() ? @drawable/login_pass_left_high : @drawable/login_pass_left_nomal
        flag 12 (0x1000L): viewModel.passError.get() ? @drawable/login_pass_left_high : @drawable/login_pass_left_nomal
    */
}
