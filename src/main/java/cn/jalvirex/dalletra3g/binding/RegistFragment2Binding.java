/*
 * Binds the views of the fragment_regist_2 layout to a RegistFragment2Viewmodel. A text view shows
 * the account, and an edit text shows the content and writes edits back. Three buttons take their
 * enabled state, label, visibility and click handlers from the view model. Each observable the
 * view model exposes is registered under a local id, and a change reaches onFieldChange, which
 * sets the matching bit in mDirtyFlags and lets the base class schedule a rebind. executeBindings
 * then takes and clears those bits, rereads only the observables whose mask is hit, and pushes the
 * values to the views; until setViewModel is called, every read falls back to null or false.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

public class RegistFragment2Binding extends android.databinding.ViewDataBinding  {

    /**
     * Both null, so mapBindings has no included layouts and no id-only views to collect; the six
     * views below come only from the layout's binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.Button btnNext;
    public final android.widget.Button btnReGetToken;
    public final android.widget.EditText etContent;
    private final android.widget.RelativeLayout layoutRoot;
    private final android.widget.TextView tvAccount;
    private final android.widget.Button btnClear;
    // values
    private cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel viewModel;
    // listeners
    private NextClickListener nextListener;
    private ReGetTokenClickListener reGetTokenListener;
    private RefocusClickListener refocusListener;
    private ClearClickListener clearListener;

    /**
     * super receives 7, the count of local observable ids 0 to 6 that onFieldChange handles, and
     * mapBindings collects 6 tagged views into indices 0 to 5. Field initializers run before this
     * body, so mDirtyFlags is all ones and contentTextAttrChanged already exists when
     * invalidateAll is reached.
     */
    public RegistFragment2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[5];
        // Each setTag(null) clears the binding marker left on the view by inflation, so the view's
        // tag is free again.
        this.btnNext.setTag(null);
        this.btnReGetToken = (android.widget.Button) bindings[2];
        this.btnReGetToken.setTag(null);
        this.etContent = (android.widget.EditText) bindings[3];
        this.etContent.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAccount = (android.widget.TextView) bindings[1];
        this.tvAccount.setTag(null);
        this.btnClear = (android.widget.Button) bindings[4];
        this.btnClear.setTag(null);
        // Tags the root with this binding so the framework can later find the binding from the
        // root view.
        setRootTag(root);
        // Replaces the all-ones start value with flag 0x80 alone and schedules the first pass.
        // Every read mask in executeBindings contains 0x80, so that pass reads every view model
        // value; it is also the only bit that attaches the text watcher.
        invalidateAll();
    }

    /**
     * Assigning 0x80 instead of OR-ing it drops other pending bits, but nothing is lost, because
     * every mask tested in executeBindings includes 0x80 and the next pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it; it takes the
     * same lock as every write to mDirtyFlags.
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
     * Accepts only variable id 47, the same id setViewModel reports through notifyPropertyChanged.
     * Any other id returns false so the caller knows this layout has no such variable, and a value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 47 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the view model itself as local id 1 before storing it, so whole-object changes
     * later reach onChangeViewmodel; passing null drops that registration. Flag 0x2 is part of
     * every read mask, so the next pass rereads each field and repoints all four click listeners.
     */
    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel getViewModel() {
        return viewModel;
    }

    /**
     * The local id is the one given to updateRegistration: 0 to 6 match the registrations made in
     * setViewModel and executeBindings. A true result tells the base class a rebind is needed, and
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsClearVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodel((cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel) object, fieldId);
            case 2 :
                return onChangeViewmodelRegetToken((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsRegetEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsBtnEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the catch-all id that an ObservableBoolean or ObservableField sends when
     * set, marks flag 0x1; any other id is ignored. The handlers below follow the same pattern,
     * each with its own bit from 0x2 to 0x40.
     */
    private boolean onChangeViewmodelIsClearVisible(android.databinding.ObservableBoolean ViewmodelIsClearVisible, int fieldId) {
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
    /**
     * Reacts only to whole-object notifications (fieldId 0) from the view model; a notification
     * for one named property returns false and does not rebind this layout.
     */
    private boolean onChangeViewmodel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel Viewmodel, int fieldId) {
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
    private boolean onChangeViewmodelRegetToken(android.databinding.ObservableField<java.lang.String> ViewmodelRegetToken, int fieldId) {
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
    private boolean onChangeViewmodelIsRegetEnable(android.databinding.ObservableBoolean ViewmodelIsRegetEnable, int fieldId) {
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
    private boolean onChangeViewmodelContent(android.databinding.ObservableField<java.lang.String> ViewmodelContent, int fieldId) {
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
    private boolean onChangeViewmodelIsBtnEnabled(android.databinding.ObservableBoolean ViewmodelIsBtnEnabled, int fieldId) {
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
    private boolean onChangeViewmodelAccount(android.databinding.ObservableField<java.lang.String> ViewmodelAccount, int fieldId) {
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

    /**
     * Snapshots and clears the dirty bits under the lock, so a change arriving during this pass
     * sets fresh bits for the next one. Each value is reread only when its mask is hit. For
     * example, when content is set, only 0x10 is raised: 0x10 & 0x92 is nonzero, so content is
     * reread and etContent updated, while 0x10 & 0x83, 0x86, 0x8a, 0xa2 and 0xc2 are all zero, so
     * those views are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewmodelIsClearVisible = null;
        // Read once into a local so the whole pass works on one view model, even if setViewModel
        // runs meanwhile.
        cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel viewmodel = viewModel;
        java.lang.String viewmodelRegetTokenField = null;
        boolean viewmodelIsRegetEnableField = false;
        android.databinding.ObservableBoolean viewmodelIsRegetEnable = null;
        java.lang.String viewmodelContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelContent = null;
        android.view.View.OnClickListener viewmodelOnNextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnReGetTokenAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnRefocusAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnClearAndroidViewViewOnClickListener = null;
        boolean viewmodelIsBtnEnabledField = false;
        android.databinding.ObservableBoolean viewmodelIsBtnEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewmodelRegetToken = null;
        java.lang.String viewmodelAccountGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelAccount = null;
        boolean viewmodelIsClearVisibleField = false;


        // 0xff covers flags 0 through 7, every bit that an observable, the view model or
        // invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x83L) != 0) {


                    // read viewmodel.is_clear_visible
                    viewmodelIsClearVisible = viewmodel != null ? viewmodel.is_clear_visible : null;
                    // Re-registering on each read moves the listener to the current
                    // ObservableBoolean if the view model replaced it. With a null view model or
                    // field, the value stays false and btnClear ends up GONE.
                    updateRegistration(0, viewmodelIsClearVisible);


                    if (viewmodelIsClearVisible != null) {
                        // read viewmodel.is_clear_visible.get()
                        viewmodelIsClearVisibleField = viewmodelIsClearVisible.get();
                    }
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewmodelIsClearVisibleField) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x86L) != 0) {


                    // read viewmodel.regetToken
                    viewmodelRegetToken = viewmodel != null ? viewmodel.regetToken : null;
                    // Local id 2 is tied to the label shown on btnReGetToken; a null field leaves
                    // the text null.
                    updateRegistration(2, viewmodelRegetToken);


                    if (viewmodelRegetToken != null) {
                        // read viewmodel.regetToken.get()
                        viewmodelRegetTokenField = viewmodelRegetToken.get();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {


                    // read viewmodel.is_reget_enable
                    viewmodelIsRegetEnable = viewmodel != null ? viewmodel.is_reget_enable : null;
                    // Local id 3 controls whether btnReGetToken is enabled; the default is false,
                    // so a missing field disables it.
                    updateRegistration(3, viewmodelIsRegetEnable);


                    if (viewmodelIsRegetEnable != null) {
                        // read viewmodel.is_reget_enable.get()
                        viewmodelIsRegetEnableField = viewmodelIsRegetEnable.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {


                    // read viewmodel.content
                    viewmodelContent = viewmodel != null ? viewmodel.content : null;
                    // Local id 4 is the same field that contentTextAttrChanged writes into, so
                    // edits and view model updates share one observable.
                    updateRegistration(4, viewmodelContent);


                    if (viewmodelContent != null) {
                        // read viewmodel.content.get()
                        viewmodelContentGet = viewmodelContent.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    // read viewmodel.is_btn_enabled
                    viewmodelIsBtnEnabled = viewmodel != null ? viewmodel.is_btn_enabled : null;
                    // Local id 5 drives btnNext's enabled state; a null field leaves it disabled.
                    updateRegistration(5, viewmodelIsBtnEnabled);


                    if (viewmodelIsBtnEnabled != null) {
                        // read viewmodel.is_btn_enabled.get()
                        viewmodelIsBtnEnabledField = viewmodelIsBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read viewmodel.account
                    viewmodelAccount = viewmodel != null ? viewmodel.getAccount() : null;
                    // Local id 6 is registered on whatever getAccount() returns, so the accessor's
                    // result is what gets observed.
                    updateRegistration(6, viewmodelAccount);


                    if (viewmodelAccount != null) {
                        // read viewmodel.account.get()
                        viewmodelAccountGet = viewmodelAccount.get();
                    }
            }
            // Click listeners depend only on the view model, so only 0x2 or 0x80 rebuilds them.
            // Each listener object is created once and reused, only repointed at the current view
            // model. With a null view model, all four locals stay null and the views below lose
            // their click handlers.
            if ((dirtyFlags & 0x82L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::onNext
                        viewmodelOnNextAndroidViewViewOnClickListener = (((nextListener == null) ? (nextListener = new NextClickListener()) : nextListener).setViewModel(viewmodel));
                        // read viewmodel::onReGetToken
                        viewmodelOnReGetTokenAndroidViewViewOnClickListener = (((reGetTokenListener == null) ? (reGetTokenListener = new ReGetTokenClickListener()) : reGetTokenListener).setViewModel(viewmodel));
                        // read viewmodel::onRefocus
                        viewmodelOnRefocusAndroidViewViewOnClickListener = (((refocusListener == null) ? (refocusListener = new RefocusClickListener()) : refocusListener).setViewModel(viewmodel));
                        // read viewmodel::onClear
                        viewmodelOnClearAndroidViewViewOnClickListener = (((clearListener == null) ? (clearListener = new ClearClickListener()) : clearListener).setViewModel(viewmodel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {

            this.btnNext.setEnabled(viewmodelIsBtnEnabledField);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.btnNext.setOnClickListener(viewmodelOnNextAndroidViewViewOnClickListener);
            this.btnReGetToken.setOnClickListener(viewmodelOnReGetTokenAndroidViewViewOnClickListener);
            this.etContent.setOnClickListener(viewmodelOnRefocusAndroidViewViewOnClickListener);
            this.btnClear.setOnClickListener(viewmodelOnClearAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.btnReGetToken.setEnabled(viewmodelIsRegetEnableField);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnReGetToken, viewmodelRegetTokenField);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when its text already
            // matches, so a value that just came from the watcher does not reset the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewmodelContentGet);
        }
        // Only invalidateAll sets 0x80, so the watcher is attached on the first pass and after
        // explicit invalidation, not on ordinary field changes.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewmodelAccountGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Uses GONE rather than INVISIBLE, so a hidden btnClear gives up its space in the
            // layout.
            this.btnClear.setVisibility(viewmodelIsClearVisibleField ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    public static class NextClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNext(arg0); 
        }
        /**
         * Repoints this reused listener and returns null when the view model is null, so the view
         * is handed no listener rather than one with nothing behind it. The other three listener
         * classes behave the same way.
         */
        public NextClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to btnReGetToken; clicks forward the view to onReGetToken.
     */
    public static class ReGetTokenClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReGetToken(arg0); 
        }
        public ReGetTokenClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to etContent itself, so a click on the text field reaches onRefocus.
     */
    public static class RefocusClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefocus(arg0); 
        }
        public RefocusClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to btnClear, which is shown or hidden by is_clear_visible.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClear(arg0); 
        }
        public ClearClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener contentTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is attached. It stores the field's current
        // text into the view model's content and does nothing when the view model or content is
        // null. That set raises 0x10, and the setText in the following pass finds the same text.
        @Override
        public void onChange() {
            // Inverse of viewmodel.content.get()
            java.lang.String contentGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.content != null
            boolean viewmodelContentJavaLangObjectNull = false;
            // viewmodel
            cn.jalvirex.dalletra3g.viewmodel.RegistFragment2Viewmodel viewmodel = viewModel;
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // The ternary guards the field read, so the content field is only dereferenced when
            // the view model is present.
            viewmodelContentJavaLangObjectNull = (viewmodelJavaLangObjectNull) ? ((viewmodel.content) != (null)) : (false);



            if (viewmodelContentJavaLangObjectNull) {
                // viewmodel.content.set(content)
                viewmodel.content.set(((java.lang.String) (contentGet)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.is_clear_visible
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): viewmodel.regetToken
        flag 3 (0x8L): viewmodel.is_reget_enable
        flag 4 (0x10L): viewmodel.content
        flag 5 (0x20L): viewmodel.is_btn_enabled
        flag 6 (0x40L): viewmodel.account
        flag 7 (0x80L): @fieldReverse viewmodel.content.get()
        flag 8 (0x100L): viewmodel.is_clear_visible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.is_clear_visible ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static RegistFragment2Binding inflate(android.view.LayoutInflater inflater) {
        // The overloads without a component use DataBindingUtil's default component and delegate
        // to the variants that take one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistFragment2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout params are not
        // resolved against a container, then validates the result through bind.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.fragment_regist_2, null, false), bindingComponent);
    }
    public static RegistFragment2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistFragment2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for this layout id and attaches the view to
        // root only when asked.
        return android.databinding.DataBindingUtil.<RegistFragment2Binding>inflate(inflater, cn.jalvirex.dalletra3g.R.layout.fragment_regist_2, root, attachToRoot, bindingComponent);
    }
    public static RegistFragment2Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistFragment2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation. Any other tag, including none,
        // means the view is not this layout, and a RuntimeException is thrown before the
        // constructor casts any views.
        if (!"layout/fragment_regist_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegistFragment2Binding(bindingComponent, view);
    }
}
