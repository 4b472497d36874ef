/*
 * Ties the six views of the fragment_forget_pwd_2 layout to a ForgetPwdFragmeng2Viewmodel. Six
 * observable slots feed dirty bits through onFieldChange. executeBindings turns the bits set since
 * the last pass into reads of the matching view model fields and then into view updates: the clear
 * button's visibility, the text of contentInput and accountText, the enabled state of the next and
 * token buttons, and four click listeners. contentInput is two-way: its edits are written back
 * into viewModel.content by an inverse listener, while accountText only displays
 * viewModel.account. All changes to mDirtyFlags after construction happen under
 * synchronized(this), and the full-invalidation bit here is 0x40.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng2Viewmodel;

public class ForgetPwdFragment2Binding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so every view is located by its binding tag in mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private ForgetPwdFragmeng2Viewmodel viewModel;
    //listener
    private NextClickListener nextListener;
    private RefocusClickListener refocusListener;
    private TokenClickListener tokenListener;
    private ClearClickListener clearListener;
    // listeners
    private android.databinding.InverseBindingListener contentInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads contentInput's text and stores it in viewModel.content; if the view model or its
        // content field is null the edit is simply not recorded.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            String content = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            // Set it
            ForgetPwdFragmeng2Viewmodel viewModel = ForgetPwdFragment2Binding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                android.databinding.ObservableField<java.lang.String> viewModelContent = viewModel.content;

                boolean viewModelContentJavaLangObjectNull = false;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Because this set notifies observers, slot 1 then marks bit 0x2 and the next
                    // pass writes the same string back into contentInput.
                    viewModelContent.set(((java.lang.String) (content)));
                }
            }
        }
    };
    // State variables
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button nextButton;
    public final android.widget.Button tokenButton;
    public final android.widget.EditText contentInput;
    private final android.widget.RelativeLayout container;
    private final android.widget.TextView accountText;
    private final android.widget.Button clearButton;

    public ForgetPwdFragment2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observable slots, ids 0 to 5; slot 5 is is_btn_token_enable, registered after the
        // view model's own slot 4.
        super(bindingComponent, root, 6);
        // The array has 6 entries: index 0 the RelativeLayout, 1 accountText, 2 tokenButton, 3
        // contentInput, 4 clearButton and 5 nextButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nextButton = ((android.widget.Button) bindings[5]);
        // Tags are cleared once each view has been found.
        this.nextButton.setTag(null);
        this.tokenButton = ((android.widget.Button) bindings[2]);
        this.tokenButton.setTag(null);
        this.contentInput = ((android.widget.EditText) bindings[3]);
        this.contentInput.setTag(null);
        this.container = ((android.widget.RelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.accountText = ((android.widget.TextView) bindings[1]);
        this.accountText.setTag(null);
        this.clearButton = ((android.widget.Button) bindings[4]);
        this.clearButton.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Sets the flags to 0x40 in place of the initial -1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6 and appears in every mask in executeBindings (0x7f, 0x51, 0x52,
                // 0x54, 0x50, 0x58, 0x70 and 0x40), so a full invalidation recomputes and
                // reapplies everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as long as any bit is left, including right after construction, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        
            // 14 is the viewModel variable id here as well; other ids report false and change
            // nothing.
            case 14 : // viewModel
                setViewModel((ForgetPwdFragmeng2Viewmodel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ForgetPwdFragmeng2Viewmodel viewModel) {
        // Registering the view model in slot 4 lets a whole-object notifyChange mark bit 0x10.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except 0x40, so replacing the view model refreshes every
            // value and listener but does not reinstall the text watcher.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public ForgetPwdFragmeng2Viewmodel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 map one-to-one onto bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsClearVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBtnEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((ForgetPwdFragmeng2Viewmodel) object, fieldId);
            case 5 :
                return onChangeViewModelIsBtnTokenEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewModelIsClearVisible(android.databinding.ObservableBoolean ViewModelIsClearVisible, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the bit and requests a rebind.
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
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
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
    /**
     * Slot 2 here is viewModel.account, which feeds accountText.
     */
    private boolean onChangeViewModelAccount(android.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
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
    private boolean onChangeViewModelIsBtnEnable(android.databinding.ObservableBoolean ViewModelIsBtnEnable, int fieldId) {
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
    private boolean onChangeViewModel(ForgetPwdFragmeng2Viewmodel ViewModel, int fieldId) {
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
    /**
     * Marks bit 0x20, which reaches the tokenButton enabled state through mask 0x70.
     */
    private boolean onChangeViewModelIsBtnTokenEnable(android.databinding.ObservableBoolean ViewModelIsBtnTokenEnable, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so any change made during the view
        // updates is kept for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelIsClearVisible = null;
        int viewModelIsClear_visibleViewVisibilityViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        android.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelContentGet = null;
        android.databinding.ObservableBoolean viewModelIsBtnEnable = null;
        java.lang.String viewModelAccountGet = null;
        NextClickListener viewModelNextButtonViewOnClickListenerNextClickListenerViewModelNextAndroidViewViewOnClickListener = null;
        RefocusClickListener viewModelContentInputAndroidViewViewOnClickListenerRefocusClickListenerViewModelRefocusAndroidViewViewOnClickListener = null;
        boolean viewModelIsBtnEnableGet = false;
        ForgetPwdFragmeng2Viewmodel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelIsBtnTokenEnable = null;
        TokenClickListener viewModelTokenButtonViewOnClickListenerTokenClickListenerViewModelGetTokenAndroidViewViewOnClickListener = null;
        ClearClickListener viewModelClearButtonViewOnClickListenerClearClickListenerViewModelClearAndroidViewViewOnClickListener = null;
        boolean viewModelIsBtnTokenEnableGet = false;
        boolean viewModelIsClearVisibleGet = false;

        // 0x7f covers bits 0 to 6, every input bit; branch bits 7 and 8 are only set further down.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is is_clear_visible, the view model, or full invalidation.
            if ((dirtyFlags & 0x51L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.is_clear_visible
                        viewModelIsClearVisible = viewModel.is_clear_visible;
                    }
                    // Slot 0 is re-pointed at the current observable, dropping the old one if the
                    // view model or field has changed.
                    updateRegistration(0, viewModelIsClearVisible);


                    // A missing view model or field leaves the value false, so the clear button is
                    // hidden with GONE.
                    if (viewModelIsClearVisible != null) {
                        // read viewModel.is_clear_visible.get()
                        viewModelIsClearVisibleGet = viewModelIsClearVisible.get();
                    }
                // Bits 0x100 and 0x80 note which side of the VISIBLE/GONE choice was taken, flags
                // 8 and 7 in the mapping.
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelIsClearVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.is_clear_visible.get() ? View.VISIBLE : View.GONE
                    viewModelIsClear_visibleViewVisibilityViewGONEViewVISIBLE = ((viewModelIsClearVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x52L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(1, viewModelContent);


                    // With no content field, viewModelContentGet stays null and setText receives
                    // null.
                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // 0x54 drives accountText from viewModel.account; unlike content, no inverse listener
            // exists for it, so the flow is one-way.
            if ((dirtyFlags & 0x54L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(2, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            // Listeners depend only on the view model reference, so mask 0x50 skips rebuilding
            // them when just a field changes.
            if ((dirtyFlags & 0x50L) != 0) {

                    // If the view model is null each local stays null and all four click listeners
                    // are cleared when applied.
                    if (viewModel != null) {
                        // read viewModel::onNext
                        viewModelNextButtonViewOnClickListenerNextClickListenerViewModelNextAndroidViewViewOnClickListener = (((nextListener == null) ? (nextListener = new NextClickListener()) : nextListener).setValue(viewModel));
                    }

                    if (viewModel != null) {
                        // read viewModel::onRefocus
                        viewModelContentInputAndroidViewViewOnClickListenerRefocusClickListenerViewModelRefocusAndroidViewViewOnClickListener = (((refocusListener == null) ? (refocusListener = new RefocusClickListener()) : refocusListener).setValue(viewModel));
                    }

                    if (viewModel != null) {
                        // read viewModel::onGetToken
                        viewModelTokenButtonViewOnClickListenerTokenClickListenerViewModelGetTokenAndroidViewViewOnClickListener = (((tokenListener == null) ? (tokenListener = new TokenClickListener()) : tokenListener).setValue(viewModel));
                    }

                    if (viewModel != null) {
                        // read viewModel::onClear
                        viewModelClearButtonViewOnClickListenerClearClickListenerViewModelClearAndroidViewViewOnClickListener = (((clearListener == null) ? (clearListener = new ClearClickListener()) : clearListener).setValue(viewModel));
                    }
            }
            // 0x58 refreshes nextButton's enabled state; a null field leaves it false.
            if ((dirtyFlags & 0x58L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.is_btn_enable
                        viewModelIsBtnEnable = viewModel.is_btn_enable;
                    }
                    updateRegistration(3, viewModelIsBtnEnable);


                    if (viewModelIsBtnEnable != null) {
                        // read viewModel.is_btn_enable.get()
                        viewModelIsBtnEnableGet = viewModelIsBtnEnable.get();
                    }
            }
            // 0x70 reads is_btn_token_enable, registered in slot 5; null leaves the token button
            // disabled.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.is_btn_token_enable
                        viewModelIsBtnTokenEnable = viewModel.is_btn_token_enable;
                    }
                    updateRegistration(5, viewModelIsBtnTokenEnable);


                    if (viewModelIsBtnTokenEnable != null) {
                        // read viewModel.is_btn_token_enable.get()
                        viewModelIsBtnTokenEnableGet = viewModelIsBtnTokenEnable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {

            // Each view update below is guarded by the same mask that computed its value, so
            // untouched views are not reset to defaults.
            this.nextButton.setEnabled(viewModelIsBtnEnableGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // nextButton, tokenButton, contentInput and clearButton receive their listeners
            // together under mask 0x50.
            this.nextButton.setOnClickListener(viewModelNextButtonViewOnClickListenerNextClickListenerViewModelNextAndroidViewViewOnClickListener);
            this.tokenButton.setOnClickListener(viewModelTokenButtonViewOnClickListenerTokenClickListenerViewModelGetTokenAndroidViewViewOnClickListener);
            this.contentInput.setOnClickListener(viewModelContentInputAndroidViewViewOnClickListenerRefocusClickListenerViewModelRefocusAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(viewModelClearButtonViewOnClickListenerClearClickListenerViewModelClearAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // tokenButton's enabled state tracks is_btn_token_enable independently of nextButton.
            this.tokenButton.setEnabled(viewModelIsBtnTokenEnableGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Pushes viewModel.content into contentInput under mask 0x52.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, viewModelContentGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the after-change inverse listener is installed, and only under bit 0x40, that
            // is after invalidateAll.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // accountText shows viewModel.account as plain text, null when the field or view model
            // is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The clear button's visibility is applied under mask 0x51, matching its read.
            this.clearButton.setVisibility(viewModelIsClear_visibleViewVisibilityViewGONEViewVISIBLE);
        }
    }

    public static ForgetPwdFragment2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil with the given parent and attachToRoot choice.
     */
    public static ForgetPwdFragment2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ForgetPwdFragment2Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_forget_pwd_2, root, attachToRoot, bindingComponent);
    }
    public static ForgetPwdFragment2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then runs the tag check in bind.
     */
    public static ForgetPwdFragment2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_forget_pwd_2, null, false), bindingComponent);
    }
    public static ForgetPwdFragment2Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPwdFragment2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be layout/fragment_forget_pwd_2_0, otherwise RuntimeException
        // reports the tag actually found.
        if (!"layout/fragment_forget_pwd_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPwdFragment2Binding(bindingComponent, view);
    }

    /**
     * setValue yields null for a null view model, which clears the click listener; onClick
     * forwards the view to onClear.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private ForgetPwdFragmeng2Viewmodel value;
        public ClearClickListener setValue(ForgetPwdFragmeng2Viewmodel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClear(arg0); 
        }
    }
    /**
     * Forwards a tokenButton click to onGetToken, using the same null-returning setValue pattern.
     */
    public static class TokenClickListener implements android.view.View.OnClickListener{
        private ForgetPwdFragmeng2Viewmodel value;
        public TokenClickListener setValue(ForgetPwdFragmeng2Viewmodel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGetToken(arg0); 
        }
    }
    /**
     * Forwards a click on contentInput to onRefocus.
     */
    public static class RefocusClickListener implements android.view.View.OnClickListener{
        private ForgetPwdFragmeng2Viewmodel value;
        public RefocusClickListener setValue(ForgetPwdFragmeng2Viewmodel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefocus(arg0); 
        }
    }
    /**
     * Forwards a nextButton click to onNext.
     */
    public static class NextClickListener implements android.view.View.OnClickListener{
        private ForgetPwdFragmeng2Viewmodel value;
        public NextClickListener setValue(ForgetPwdFragmeng2Viewmodel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNext(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.is_clear_visible
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.account
        flag 3 (0x8L): viewModel.is_btn_enable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.is_btn_token_enable
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.is_clear_visible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.is_clear_visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
