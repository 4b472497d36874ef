/*
 * Binds the login screen's views to a LoginViewModelNew: it collects the views of the
 * activity_login_new layout, pushes observable view model values into them, and routes clicks and
 * typed text back to the view model. Each observed value sits in a numbered registration slot. A
 * change in slot n makes onFieldChange set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-registers on the current observables as it
 * reads them, and updates only the views whose mask matches. Typed text flows back through two
 * inverse listeners, and clicks go through reusable listener objects that call view model methods.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText;
import cn.jalvirex.dalletra3g.viewmodel.LoginViewModelNew;

public class ActivityLoginNewBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expressions to their slots in the bindings
     * array. The static block fills slots 15 to 22, so these views are found by id, while slots 0
     * to 14 are located through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll, 15);
        sViewsWithIds.put(R.id.tv_login_title, 16);
        sViewsWithIds.put(R.id.ll_login_input, 17);
        sViewsWithIds.put(R.id.line_account, 18);
        sViewsWithIds.put(R.id.line_middle, 19);
        sViewsWithIds.put(R.id.line_pwd, 20);
        sViewsWithIds.put(R.id.rl_login, 21);
        sViewsWithIds.put(R.id.view_divider, 22);
    }
    // views
    public final Button btnRegist;
    /**
     * Typed as ContainsEmojiEditText, so the view the layout puts in slot 8 must be of that class
     * or the cast in the constructor throws.
     */
    public final EditText etAccount;
    public final ContainsEmojiEditText etPwd;
    public final View lineAccount;
    public final View lineMiddle;
    public final View linePwd;
    public final LinearLayout llLoginRoot;
    public final LinearLayout llAccount;
    public final LinearLayout llLoginInput;
    public final LinearLayout llPwd;
    public final LinearLayout llContainer;
    public final ImageView ivLoading;
    /**
     * The private views are reached only from executeBindings, which sets their click listeners,
     * enabled state, text or visibility.
     */
    private final View viewHideInput;
    private final TextView tvForgetPwd;
    private final TextView tvLoginTxt;
    private final Button btnAccount;
    private final Button btnClearUser;
    private final Button btnPwd;
    private final Button btnClearPwd;
    public final RelativeLayout rlLogin;
    public final TextView tvLogin;
    public final TextView tvLoginTitle;
    public final View viewDivider;
    // variables
    private LoginViewModelNew mLoginViewModel;
    // listeners
    private OnClickListenerImpl mLoginViewModelOnRefocusPwdAndroidViewViewOnClickListener;
    /**
     * One cached listener per click action, created on the first bind that has a non-null view
     * model and later re-pointed at the current view model through setValue instead of being
     * replaced.
     */
    private OnClickListenerImpl1 mLoginViewModelOnLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginViewModelOnRefocusAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mLoginViewModelGotoRegistAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mLoginViewModelOnClearUserAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mLoginViewModelOnClearPwdAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mLoginViewModelHideInputAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mLoginViewModelGotoForgetPwdAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etaccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content_account.get()
            //         is viewModel.content_account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content_account != null
            boolean viewModelContentAccountJavaLangObjectNull = false;
            // viewModel
            LoginViewModelNew viewModel = mLoginViewModel;
            // viewModel.content_account
            android.databinding.ObservableField<java.lang.String> viewModelContentAccount = null;

            // Called by the text watcher installed in executeBindings after each edit of
            // etAccount. It stores the text in content_account of whichever view model is bound at
            // that moment, and does nothing if there is no view model or the field is null. The
            // set fires slot 0, which marks bit 0x1, and executeBindings then writes the same text
            // back; TextViewBindingAdapter.setText leaves the view alone when the text already
            // matches.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelContentAccount = viewModel.content_account;

                viewModelContentAccountJavaLangObjectNull = (viewModelContentAccount) != (null);
                if (viewModelContentAccountJavaLangObjectNull) {
                    viewModelContentAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etpwdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content_pwd.get()
            //         is viewModel.content_pwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // viewModel.content_pwd != null
            boolean viewModelContentPwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModelNew viewModel = mLoginViewModel;
            // viewModel.content_pwd
            android.databinding.ObservableField<java.lang.String> viewModelContentPwd = null;

            // Same flow as the account listener, but for etPwd and content_pwd, which is watched
            // in slot 2 with dirty bit 0x4.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelContentPwd = viewModel.content_pwd;

                viewModelContentPwdJavaLangObjectNull = (viewModelContentPwd) != (null);
                if (viewModelContentPwdJavaLangObjectNull) {
                    viewModelContentPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x1000 belong to slots 0 to 12 (bit = 1 << slot), and 0x2000 means rebind
     * everything. The start value -1 has every bit set, so hasPendingBindings is true until the
     * constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the number of observable registration slots, matching localFieldId 0 to 12 in
        // onFieldChange.
        super(bindingComponent, root, 13);
        // Gathers the layout's 23 views into an array indexed by slot, using sViewsWithIds for
        // slots 15 to 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnRegist = (Button) bindings[14];
        // Views located by binding tag have their tag reset to null once stored; lineAccount and
        // the other views found by id below are left untouched.
        this.btnRegist.setTag(null);
        this.etAccount = (EditText) bindings[4];
        this.etAccount.setTag(null);
        this.etPwd = (ContainsEmojiEditText) bindings[8];
        this.etPwd.setTag(null);
        this.lineAccount = (View) bindings[18];
        this.lineMiddle = (View) bindings[19];
        this.linePwd = (View) bindings[20];
        this.llLoginRoot = (LinearLayout) bindings[15];
        this.llAccount = (LinearLayout) bindings[2];
        this.llAccount.setTag(null);
        this.llLoginInput = (LinearLayout) bindings[17];
        this.llPwd = (LinearLayout) bindings[6];
        this.llPwd.setTag(null);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.ivLoading = (ImageView) bindings[13];
        this.ivLoading.setTag(null);
        this.viewHideInput = (View) bindings[1];
        this.viewHideInput.setTag(null);
        this.tvForgetPwd = (TextView) bindings[10];
        this.tvForgetPwd.setTag(null);
        this.tvLoginTxt = (TextView) bindings[12];
        this.tvLoginTxt.setTag(null);
        this.btnAccount = (Button) bindings[3];
        this.btnAccount.setTag(null);
        this.btnClearUser = (Button) bindings[5];
        this.btnClearUser.setTag(null);
        this.btnPwd = (Button) bindings[7];
        this.btnPwd.setTag(null);
        this.btnClearPwd = (Button) bindings[9];
        this.btnClearPwd.setTag(null);
        this.rlLogin = (RelativeLayout) bindings[21];
        this.tvLogin = (TextView) bindings[11];
        this.tvLogin.setTag(null);
        this.tvLoginTitle = (TextView) bindings[16];
        this.viewDivider = (View) bindings[22];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; no view model value reaches the views until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 rather than ORing it in; no pending work is lost because every mask in
     * executeBindings includes 0x2000. The next pass therefore refreshes every view and also
     * installs the two text watchers, which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from mDirtyFlags alone, reading it under the same lock that the change
     * handlers and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 36 is accepted, the same id setLoginViewModel passes to
     * notifyPropertyChanged; any other id returns false so the caller knows it was not handled. A
     * non-null value of another type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 36 :
                setLoginViewModel((LoginViewModelNew) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers the view model itself in slot 3 so its own notifications reach
     * onChangeLoginViewModel, then marks bit 0x8. Every mask in executeBindings except the
     * text-watcher one contains 0x8, so a swap re-reads all fields, re-registers slots 0 to 12 on
     * the new observables and re-points the click listeners. With null, flags become false,
     * visibilities GONE, texts cleared and click listeners removed.
     */
    public void setLoginViewModel(LoginViewModelNew LoginViewModel) {
        updateRegistration(3, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public LoginViewModelNew getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * Routes a change from registration slot localFieldId to the handler for that observable. The
     * slot numbers here must match those passed to updateRegistration in executeBindings and
     * setLoginViewModel. Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsPwdClearVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePwdContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModel((cn.jalvirex.dalletra3g.viewmodel.LoginViewModelNew) object, fieldId);
            case 4 :
                return onChangeIsAccountEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsPwdEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeIsUserClearVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeIsBtnEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeIsRegistEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeLoginTxt((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeIsServerChina((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeIsForgetEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeIsDuringLogin((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change that ObservableField and
     * ObservableBoolean report, and sets its slot's bit (here 0x1 for slot 0). Other ids are
     * ignored and return false.
     */
    private boolean onChangeAccountContent(android.databinding.ObservableField<java.lang.String> AccountContent, int fieldId) {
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
    private boolean onChangeIsPwdClearVisible(android.databinding.ObservableBoolean IsPwdClearVisible, int fieldId) {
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
    private boolean onChangePwdContent(android.databinding.ObservableField<java.lang.String> PwdContent, int fieldId) {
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
    /**
     * For the view model in slot 3, only fieldId 0 (a change to all its properties) marks 0x8. A
     * notification for a single named property id is ignored here.
     */
    private boolean onChangeLoginViewModel(LoginViewModelNew LoginViewModel, int fieldId) {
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
    private boolean onChangeIsAccountEnable(android.databinding.ObservableBoolean IsAccountEnable, int fieldId) {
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
    private boolean onChangeIsPwdEnable(android.databinding.ObservableBoolean IsPwdEnable, int fieldId) {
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
    private boolean onChangeIsUserClearVisible(android.databinding.ObservableBoolean IsUserClearVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsBtnEnable(android.databinding.ObservableBoolean IsBtnEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsRegistEnable(android.databinding.ObservableBoolean IsRegistEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginTxt(android.databinding.ObservableField<java.lang.String> LoginTxt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsServerChina(android.databinding.ObservableBoolean IsServerChina, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsForgetEnable(android.databinding.ObservableBoolean IsForgetEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsDuringLogin(android.databinding.ObservableBoolean IsDuringLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock. A change that lands while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.content_account
        ObservableField<String> viewModelContentAccount = null;
        OnClickListenerImpl3 viewModelGotoRegistListener = null;
        // viewModel
        LoginViewModelNew viewModel = mLoginViewModel;
        OnClickListenerImpl7 viewModelGotoForgetPwdListener = null;
        // viewModel.content_pwd.get()
        String viewModelContentPwdGet = null;
        OnClickListenerImpl5 viewModelOnClearPwdListener = null;
        OnClickListenerImpl6 viewModelHideInputListener = null;
        // viewModel.content_account.get()
        String viewModelContentAccountGet = null;
        OnClickListenerImpl4 viewModelOnClearUserListener = null;
        OnClickListenerImpl2 viewModelOnRefocusAccountListener = null;
        OnClickListenerImpl1 viewModelOnLoginListener = null;
        int isPwdClearVisibleVisibility = 0;
        OnClickListenerImpl viewModelOnRefocusPwdListener = null;
        int isDuringLoginVisibility = 0;
        // isServerChina ? input_account : input_account_en
        String isServerChinaAndroidStringInputAccountAndroidStringInputAccountEn = null;
        int isUserClearVisibleVisibility = 0;
        boolean viewModelIsAccountEnableGet = false;
        // viewModel.login_txt.get()
        String viewModelLoginTxtGet = null;
        boolean viewModelIsRegistEnableGet = false;
        boolean viewModelIsBtnEnableGet = false;
        boolean viewModelIsPwdEnableGet = false;
        boolean viewModelIsForgetEnableGet = false;

        // 0x3fff covers every slot bit plus 0x2000. Values not read below keep their defaults, and
        // every view write later on is guarded by its own mask.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Example: the user edits etAccount, slot 0 fires and dirtyFlags becomes 0x1. 0x1 &
            // 0x2009 is nonzero, so only this block and the matching setText below run. 0x1 &
            // 0x2008 is zero, so the click listeners are left as they are.
            if ((dirtyFlags & 0x2009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content_account
                    viewModelContentAccount = viewModel.content_account;
                }
                // Passing null when there is no view model drops any earlier registration in slot
                // 0, so an old view model's field stops triggering rebinds. The same holds for
                // each updateRegistration call below.
                updateRegistration(0, viewModelContentAccount);
                if (viewModelContentAccount != null) {
                    // read viewModel.content_account.get()
                    viewModelContentAccountGet = viewModelContentAccount.get();
                }
            }
            // Runs on a full rebind or a view model swap. With no view model, every listener local
            // stays null, and the setOnClickListener calls below remove the views' listeners.
            if ((dirtyFlags & 0x2008L) != 0 && viewModel != null) {
                // listeners are created once and rebound to the current view model
                viewModelGotoRegistListener = ((mLoginViewModelGotoRegistAndroidViewViewOnClickListener == null) ? (mLoginViewModelGotoRegistAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLoginViewModelGotoRegistAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelGotoForgetPwdListener = ((mLoginViewModelGotoForgetPwdAndroidViewViewOnClickListener == null) ? (mLoginViewModelGotoForgetPwdAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mLoginViewModelGotoForgetPwdAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelOnClearPwdListener = ((mLoginViewModelOnClearPwdAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnClearPwdAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mLoginViewModelOnClearPwdAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelHideInputListener = ((mLoginViewModelHideInputAndroidViewViewOnClickListener == null) ? (mLoginViewModelHideInputAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mLoginViewModelHideInputAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelOnClearUserListener = ((mLoginViewModelOnClearUserAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnClearUserAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mLoginViewModelOnClearUserAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelOnRefocusAccountListener = ((mLoginViewModelOnRefocusAccountAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnRefocusAccountAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLoginViewModelOnRefocusAccountAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelOnLoginListener = ((mLoginViewModelOnLoginAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginViewModelOnLoginAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelOnRefocusPwdListener = ((mLoginViewModelOnRefocusPwdAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnRefocusPwdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginViewModelOnRefocusPwdAndroidViewViewOnClickListener).setValue(viewModel);
            }
            if ((dirtyFlags & 0x200aL) != 0) {
                // read viewModel.is_pwd_clear_visible
                ObservableBoolean viewModelIsPwdClearVisible = viewModel != null ? viewModel.is_pwd_clear_visible : null;
                updateRegistration(1, viewModelIsPwdClearVisible);
                // A missing view model or field reads as false, which gives View.GONE below.
                boolean viewModelIsPwdClearVisibleGet = viewModelIsPwdClearVisible != null && viewModelIsPwdClearVisible.get();
                // mark which branch of the conditional was taken
                dirtyFlags |= viewModelIsPwdClearVisibleGet ? 0x200000L : 0x100000L;
                isPwdClearVisibleVisibility = viewModelIsPwdClearVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200cL) != 0) {
                // read viewModel.content_pwd
                ObservableField<String> viewModelContentPwd = viewModel != null ? viewModel.content_pwd : null;
                updateRegistration(2, viewModelContentPwd);
                if (viewModelContentPwd != null) {
                    viewModelContentPwdGet = viewModelContentPwd.get();
                }
            }
            // Enabled flags read as false when the view model or field is null, so btnAccount,
            // btnPwd, tvLogin, btnRegist and tvForgetPwd end up disabled with no view model.
            if ((dirtyFlags & 0x2018L) != 0) {
                // read viewModel.is_account_enable
                ObservableBoolean viewModelIsAccountEnable = viewModel != null ? viewModel.is_account_enable : null;
                updateRegistration(4, viewModelIsAccountEnable);
                viewModelIsAccountEnableGet = viewModelIsAccountEnable != null && viewModelIsAccountEnable.get();
            }
            if ((dirtyFlags & 0x2028L) != 0) {
                // read viewModel.is_pwd_enable
                ObservableBoolean viewModelIsPwdEnable = viewModel != null ? viewModel.is_pwd_enable : null;
                updateRegistration(5, viewModelIsPwdEnable);
                viewModelIsPwdEnableGet = viewModelIsPwdEnable != null && viewModelIsPwdEnable.get();
            }
            if ((dirtyFlags & 0x2048L) != 0) {
                // read viewModel.is_user_clear_visible
                ObservableBoolean viewModelIsUserClearVisible = viewModel != null ? viewModel.is_user_clear_visible : null;
                updateRegistration(6, viewModelIsUserClearVisible);
                boolean viewModelIsUserClearVisibleGet = viewModelIsUserClearVisible != null && viewModelIsUserClearVisible.get();
                dirtyFlags |= viewModelIsUserClearVisibleGet ? 0x80000L : 0x40000L;
                isUserClearVisibleVisibility = viewModelIsUserClearVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2088L) != 0) {
                // read viewModel.is_btn_enable
                ObservableBoolean viewModelIsBtnEnable = viewModel != null ? viewModel.is_btn_enable : null;
                updateRegistration(7, viewModelIsBtnEnable);
                viewModelIsBtnEnableGet = viewModelIsBtnEnable != null && viewModelIsBtnEnable.get();
            }
            if ((dirtyFlags & 0x2108L) != 0) {
                // read viewModel.is_regist_enable
                ObservableBoolean viewModelIsRegistEnable = viewModel != null ? viewModel.is_regist_enable : null;
                updateRegistration(8, viewModelIsRegistEnable);
                viewModelIsRegistEnableGet = viewModelIsRegistEnable != null && viewModelIsRegistEnable.get();
            }
            if ((dirtyFlags & 0x2208L) != 0) {
                // read viewModel.login_txt
                ObservableField<String> viewModelLoginTxt = viewModel != null ? viewModel.login_txt : null;
                updateRegistration(9, viewModelLoginTxt);
                if (viewModelLoginTxt != null) {
                    viewModelLoginTxtGet = viewModelLoginTxt.get();
                }
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                // read viewModel.is_server_china
                ObservableBoolean viewModelIsServerChina = viewModel != null ? viewModel.is_server_china : null;
                updateRegistration(10, viewModelIsServerChina);
                boolean isServerChinaGet = viewModelIsServerChina != null && viewModelIsServerChina.get();
                dirtyFlags |= isServerChinaGet ? 0x8000L : 0x4000L;
                // Example: is_server_china true picks R.string.input_account as the etAccount
                // hint, while false or missing picks R.string.input_account_en. Both strings come
                // from etAccount's resources.
                isServerChinaAndroidStringInputAccountAndroidStringInputAccountEn = ((isServerChinaGet) ? (etAccount.getResources().getString(R.string.input_account)) : (etAccount.getResources().getString(R.string.input_account_en)));
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                // read viewModel.is_forget_enable
                ObservableBoolean viewModelIsForgetEnable = viewModel != null ? viewModel.is_forget_enable : null;
                updateRegistration(11, viewModelIsForgetEnable);
                viewModelIsForgetEnableGet = viewModelIsForgetEnable != null && viewModelIsForgetEnable.get();
            }
            // Example: is_during_login true gives View.VISIBLE for ivLoading. A change to it alone
            // sets 0x1000, which matches only this mask and the ivLoading write below.
            if ((dirtyFlags & 0x3008L) != 0) {
                // read viewModel.is_during_login
                ObservableBoolean viewModelIsDuringLogin = viewModel != null ? viewModel.is_during_login : null;
                updateRegistration(12, viewModelIsDuringLogin);
                boolean viewModelIsDuringLoginGet = viewModelIsDuringLogin != null && viewModelIsDuringLogin.get();
                dirtyFlags |= viewModelIsDuringLoginGet ? 0x20000L : 0x10000L;
                isDuringLoginVisibility = viewModelIsDuringLoginGet ? View.VISIBLE : View.GONE;
            }
        }

        // Each view write repeats the mask of the block that computed its value. A view is touched
        // only when one of its inputs, the view model itself or a full rebind is dirty.
        if ((dirtyFlags & 0x2108L) != 0) {
            this.btnRegist.setEnabled(viewModelIsRegistEnableGet);
        }
        // etAccount and llAccount share one listener, as do etPwd and llPwd, so a click on a row
        // or on its field calls the same view model method.
        if ((dirtyFlags & 0x2008L) != 0) {
            this.btnRegist.setOnClickListener(viewModelGotoRegistListener);
            this.etAccount.setOnClickListener(viewModelOnRefocusAccountListener);
            this.etPwd.setOnClickListener(viewModelOnRefocusPwdListener);
            this.llAccount.setOnClickListener(viewModelOnRefocusAccountListener);
            this.llPwd.setOnClickListener(viewModelOnRefocusPwdListener);
            this.viewHideInput.setOnClickListener(viewModelHideInputListener);
            this.tvForgetPwd.setOnClickListener(viewModelGotoForgetPwdListener);
            this.btnClearUser.setOnClickListener(viewModelOnClearUserListener);
            this.btnClearPwd.setOnClickListener(viewModelOnClearPwdListener);
            this.tvLogin.setOnClickListener(viewModelOnLoginListener);
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            this.etAccount.setHint(isServerChinaAndroidStringInputAccountAndroidStringInputAccountEn);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelContentAccountGet);
        }
        // The text watchers are installed only on a full rebind (0x2000). They read
        // mLoginViewModel when the text changes, so they keep following setLoginViewModel without
        // being installed again.
        if ((dirtyFlags & 0x2000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etaccountandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etpwdandroidTextAttrChanged);
        }
        // Writes content_pwd into etPwd. Text equal to what is shown is not set again, so the
        // round trip from etpwdandroidTextAttrChanged ends here.
        if ((dirtyFlags & 0x200cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelContentPwdGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.ivLoading.setVisibility(isDuringLoginVisibility);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            this.tvForgetPwd.setEnabled(viewModelIsForgetEnableGet);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginTxt, viewModelLoginTxtGet);
        }
        if ((dirtyFlags & 0x2018L) != 0) {
            this.btnAccount.setEnabled(viewModelIsAccountEnableGet);
        }
        if ((dirtyFlags & 0x2048L) != 0) {
            this.btnClearUser.setVisibility(isUserClearVisibleVisibility);
        }
        if ((dirtyFlags & 0x2028L) != 0) {
            this.btnPwd.setEnabled(viewModelIsPwdEnableGet);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            this.btnClearPwd.setVisibility(isPwdClearVisibleVisibility);
        }
        if ((dirtyFlags & 0x2088L) != 0) {
            this.tvLogin.setEnabled(viewModelIsBtnEnableGet);
        }
    }
    /**
     * Inflates activity_login_new into the optional parent with the default binding component;
     * DataBindingUtil.inflate returns the binding built for that layout.
     */
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginNewBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_login_new, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and binds the result through bind, which checks the root tag.
     */
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_login_new, null, false), bindingComponent);
    }
    public static ActivityLoginNewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects a view whose tag is not the one the activity_login_new layout gives its root,
     * throwing a RuntimeException that shows the tag it found. Otherwise it builds a new binding
     * over that view.
     */
    public static ActivityLoginNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginNewBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks on etPwd and llPwd to onRefocusPwd of the stored view model. setValue
     * returns null for a null view model, so executeBindings then sets no listener at all rather
     * than one holding null. The seven classes below follow the same pattern.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModelNew value;
        public OnClickListenerImpl setValue(LoginViewModelNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefocusPwd(arg0); 
        }
    }
    /**
     * Forwards tvLogin clicks to onLogin; one instance is reused across view models through
     * setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModelNew value;
        public OnClickListenerImpl1 setValue(LoginViewModelNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogin(arg0); 
        }
    }
    /**
     * Forwards clicks on etAccount and llAccount to onRefocusAccount.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginViewModelNew value;
        public OnClickListenerImpl2 setValue(LoginViewModelNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefocusAccount(arg0); 
        }
    }
    /**
     * Forwards btnRegist clicks to gotoRegist.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginViewModelNew value;
        public OnClickListenerImpl3 setValue(LoginViewModelNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoRegist(arg0); 
        }
    }
    /**
     * Forwards btnClearUser clicks to onClearUser.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private LoginViewModelNew value;
        public OnClickListenerImpl4 setValue(LoginViewModelNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearUser(arg0); 
        }
    }
    /**
     * Forwards btnClearPwd clicks to onClearPwd.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private LoginViewModelNew value;
        public OnClickListenerImpl5 setValue(LoginViewModelNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearPwd(arg0); 
        }
    }
    /**
     * Forwards viewHideInput clicks to hideInput.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private LoginViewModelNew value;
        public OnClickListenerImpl6 setValue(LoginViewModelNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideInput(arg0); 
        }
    }
    /**
     * Forwards tvForgetPwd clicks to gotoForgetPwd.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private LoginViewModelNew value;
        public OnClickListenerImpl7 setValue(LoginViewModelNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoForgetPwd(arg0); 
        }
    }
}
