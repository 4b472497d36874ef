/*
 * Binds the fragment_regist_3 layout to a RegistFragment3Viewmodel. A text field is bound both
 * ways to content, and a checkbox is bound both ways to is_pwd_enable and shown or hidden by
 * is_eye_show. A clear button's visibility follows is_clear_visible, a register button's enabled
 * state follows is_enable, and four views carry click handlers. Each observable is registered
 * under a local id from 0 to 5, and a change sets its bit in mDirtyFlags through onFieldChange;
 * executeBindings later consumes those bits and rereads only what they cover. User edits flow back
 * to the view model through contentTextAttrChanged and pwdCheckedListener.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

public class RegistFragment3Binding extends android.databinding.ViewDataBinding  {

    /**
     * Both null, so mapBindings has no included layouts and no id-only views; the six views come
     * only from binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.Button btnRegist;
    /**
     * Typed as ContainsEmojiEditText but driven by the plain TextViewBindingAdapter calls below,
     * like any text view.
     */
    public final cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText etContent;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.Button btnClear;
    private final android.widget.CheckBox cbShowPwd;
    private final android.widget.TextView tvProtocol;
    // values
    private cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel viewModel;
    // listeners
    private RefocusClickListener refocusListener;
    private RegistClickListener registListener;
    private ClearClickListener clearListener;
    private ProtocolClickListener protocolListener;

    /**
     * super receives 6, the count of local observable ids 0 to 5 handled in onFieldChange;
     * mapBindings also collects 6 views, indices 0 to 5 as cast below.
     */
    public RegistFragment3Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnRegist = (android.widget.Button) bindings[4];
        this.btnRegist.setTag(null);
        this.etContent = (cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText) bindings[1];
        this.etContent.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.btnClear = (android.widget.Button) bindings[2];
        this.btnClear.setTag(null);
        this.cbShowPwd = (android.widget.CheckBox) bindings[3];
        this.cbShowPwd.setTag(null);
        this.tvProtocol = (android.widget.TextView) bindings[5];
        this.tvProtocol.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x40 alone. Every read mask includes 0x40, so
        // the first pass reads every value and installs the two-way listeners.
        invalidateAll();
    }

    /**
     * Assigning 0x40 drops other pending bits safely, since each mask in executeBindings contains
     * 0x40 and the whole layout is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while dirty bits remain unconsumed; it uses the same lock as every write to
     * mDirtyFlags.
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
     * Only id 47 is accepted and passed to setViewModel; any other id returns false, and a wrong
     * value type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 47 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the view model as local id 1, so its whole-object changes raise 0x2. That bit is
     * in every read mask (0x43, 0x46, 0x4a, 0x42, 0x52, 0x62), so a new or changed view model
     * rereads everything and repoints the listeners.
     */
    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel getViewModel() {
        return viewModel;
    }

    /**
     * Local ids 0 to 5 match the updateRegistration calls in setViewModel and executeBindings;
     * true means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsClearVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodel((cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel) object, fieldId);
            case 2 :
                return onChangeViewmodelIsEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsPwdEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsEyeShow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * As in every handler here, only fieldId 0, sent when the observable is set, marks a bit, here
     * 0x1; the others use 0x2 to 0x20 in local id order.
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
     * Property-specific notifications from the view model carry a nonzero fieldId and are ignored,
     * so only whole-object changes rebind.
     */
    private boolean onChangeViewmodel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel Viewmodel, int fieldId) {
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
    private boolean onChangeViewmodelIsEnable(android.databinding.ObservableBoolean ViewmodelIsEnable, int fieldId) {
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
    private boolean onChangeViewmodelContent(android.databinding.ObservableField<java.lang.String> ViewmodelContent, int fieldId) {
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
    private boolean onChangeViewmodelIsPwdEnable(android.databinding.ObservableBoolean ViewmodelIsPwdEnable, int fieldId) {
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
    private boolean onChangeViewmodelIsEyeShow(android.databinding.ObservableBoolean ViewmodelIsEyeShow, int fieldId) {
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

    /**
     * Takes and clears the dirty bits under the lock, so changes during the pass are kept for the
     * next one. For example, when is_pwd_enable is set, only 0x10 is raised: 0x10 & 0x7f and 0x10
     * & 0x52 are nonzero, so the field is reread and the checkbox state set, while 0x10 & 0x62 is
     * zero, so the checkbox visibility is left as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewmodelIsClearVisible = null;
        // Read once so the whole pass uses one view model even if setViewModel runs during it.
        cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel viewmodel = viewModel;
        boolean viewmodelIsEnableField = false;
        boolean viewmodelIsEyeShowField = false;
        // Starts at 0, which is View.VISIBLE, but is applied only when 0x62 is hit, and in that
        // case it is always recomputed first.
        int viewmodelIsEyeShowViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewmodelContent = null;
        boolean viewmodelIsPwdEnableField = false;
        android.view.View.OnClickListener viewmodelOnGotoProtocalAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnRefocusAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnRegistAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewmodelIsEyeShow = null;
        boolean viewmodelIsClearVisibleField = false;
        android.databinding.ObservableBoolean viewmodelIsPwdEnable = null;
        android.view.View.OnClickListener viewmodelOnClearAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelContentGet = null;
        android.databinding.ObservableBoolean viewmodelIsEnable = null;
        boolean viewmodelIsPwdEnableBoolean = false;


        // 0x7f covers flags 0 to 6, every bit an observable, the view model or invalidateAll can
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {


                    // read viewmodel.is_clear_visible
                    viewmodelIsClearVisible = viewmodel != null ? viewmodel.is_clear_visible : null;
                    // Re-registering moves the listener to the current ObservableBoolean if the
                    // view model replaced it; with a null view model or field the value stays
                    // false and btnClear becomes GONE.
                    updateRegistration(0, viewmodelIsClearVisible);


                    if (viewmodelIsClearVisible != null) {
                        // read viewmodel.is_clear_visible.get()
                        viewmodelIsClearVisibleField = viewmodelIsClearVisible.get();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewmodelIsClearVisibleField) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {


                    // read viewmodel.is_enable
                    viewmodelIsEnable = viewmodel != null ? viewmodel.is_enable : null;
                    // is_enable drives btnRegist's enabled state, so a missing field leaves
                    // registration disabled.
                    updateRegistration(2, viewmodelIsEnable);


                    if (viewmodelIsEnable != null) {
                        // read viewmodel.is_enable.get()
                        viewmodelIsEnableField = viewmodelIsEnable.get();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                    // read viewmodel.content
                    viewmodelContent = viewmodel != null ? viewmodel.content : null;
                    // Local id 3 is the same field contentTextAttrChanged writes into, so typed
                    // text and view model updates share one observable.
                    updateRegistration(3, viewmodelContent);


                    if (viewmodelContent != null) {
                        // read viewmodel.content.get()
                        viewmodelContentGet = viewmodelContent.get();
                    }
            }
            // Listener objects are created once, then only repointed; with a null view model all
            // four locals remain null and the views lose their handlers.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::onGotoProtocal
                        viewmodelOnGotoProtocalAndroidViewViewOnClickListener = (((protocolListener == null) ? (protocolListener = new ProtocolClickListener()) : protocolListener).setViewModel(viewmodel));
                        // read viewmodel::onRefocus
                        viewmodelOnRefocusAndroidViewViewOnClickListener = (((refocusListener == null) ? (refocusListener = new RefocusClickListener()) : refocusListener).setViewModel(viewmodel));
                        // read viewmodel::onRegist
                        viewmodelOnRegistAndroidViewViewOnClickListener = (((registListener == null) ? (registListener = new RegistClickListener()) : registListener).setViewModel(viewmodel));
                        // read viewmodel::onClear
                        viewmodelOnClearAndroidViewViewOnClickListener = (((clearListener == null) ? (clearListener = new ClearClickListener()) : clearListener).setViewModel(viewmodel));
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {


                    // read viewmodel.is_pwd_enable
                    viewmodelIsPwdEnable = viewmodel != null ? viewmodel.is_pwd_enable : null;
                    // Local id 4 is also the target of pwdCheckedListener, so the checkbox and
                    // this field stay in step in both directions.
                    updateRegistration(4, viewmodelIsPwdEnable);


                    if (viewmodelIsPwdEnable != null) {
                        // read viewmodel.is_pwd_enable.get()
                        viewmodelIsPwdEnableField = viewmodelIsPwdEnable.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    // read viewmodel.is_eye_show
                    viewmodelIsEyeShow = viewmodel != null ? viewmodel.is_eye_show : null;
                    // With a null view model or field, is_eye_show reads false, giving INVISIBLE
                    // below.
                    updateRegistration(5, viewmodelIsEyeShow);


                    if (viewmodelIsEyeShow != null) {
                        // read viewmodel.is_eye_show.get()
                        viewmodelIsEyeShowField = viewmodelIsEyeShow.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelIsEyeShowField) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewmodel.is_eye_show ? View.VISIBLE : View.INVISIBLE
                    viewmodelIsEyeShowViewVISIBLEViewINVISIBLE = ((viewmodelIsEyeShowField) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x46L) != 0) {

            this.btnRegist.setEnabled(viewmodelIsEnableField);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnRegist.setOnClickListener(viewmodelOnRegistAndroidViewViewOnClickListener);
            this.etContent.setOnClickListener(viewmodelOnRefocusAndroidViewViewOnClickListener);
            this.btnClear.setOnClickListener(viewmodelOnClearAndroidViewViewOnClickListener);
            this.tvProtocol.setOnClickListener(viewmodelOnGotoProtocalAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // text that just came from the watcher is not written back over itself.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewmodelContentGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set up only on the 0x40 pass: the text watcher feeds contentTextAttrChanged and the
            // checked-change listener feeds pwdCheckedListener; the null OnCheckedChangeListener
            // means no other handler is chained.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbShowPwd, (android.widget.CompoundButton.OnCheckedChangeListener)null, pwdCheckedListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // GONE removes btnClear from the layout, unlike the checkbox below, which only goes
            // INVISIBLE and keeps its space.
            this.btnClear.setVisibility(viewmodelIsClearVisibleField ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            viewmodelIsPwdEnableBoolean = viewmodelIsPwdEnableField;
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs, so the write-back from pwdCheckedListener does not bounce back and forth.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbShowPwd, viewmodelIsPwdEnableBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // INVISIBLE rather than GONE keeps the checkbox's space, so surrounding views do not
            // shift when it hides.
            this.cbShowPwd.setVisibility(viewmodelIsEyeShowViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class ProtocolClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGotoProtocal(arg0); 
        }
        /**
         * Returns null for a null view model, so the view gets no listener instead of one with
         * nothing to forward to; the other listener classes work the same way.
         */
        public ProtocolClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to etContent, so a click on the text field forwards to onRefocus.
     */
    public static class RefocusClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefocus(arg0); 
        }
        public RefocusClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to btnRegist, whose enabled state comes from is_enable.
     */
    public static class RegistClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegist(arg0); 
        }
        public RegistClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to btnClear, forwarding clicks to onClear.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClear(arg0); 
        }
        public ClearClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener contentTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is attached. It writes the field's text into
        // the view model's content unless the view model or content is null; the resulting 0x8
        // rebind then finds the same text.
        @Override
        public void onChange() {
            // Inverse of viewmodel.content.get()
            java.lang.String contentGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.content != null
            boolean viewmodelContentJavaLangObjectNull = false;
            // viewmodel
            cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel viewmodel = viewModel;
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // The ternary guards the field read, so content is touched only when the view model
            // exists.
            viewmodelContentJavaLangObjectNull = (viewmodelJavaLangObjectNull) ? ((viewmodel.content) != (null)) : (false);



            if (viewmodelContentJavaLangObjectNull) {
                // viewmodel.content.set(content)
                viewmodel.content.set(((java.lang.String) (contentGet)));
            }
        }
    };
    /**
     * Runs when cbShowPwd's checked state changes after setListeners installs it, copying
     * isChecked into is_pwd_enable. It does nothing if the view model or field is null. That set
     * raises 0x10, and the rebind's setChecked finds the state unchanged.
     */
    private android.databinding.InverseBindingListener pwdCheckedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.is_pwd_enable.get()
            boolean pwdEnableGet = cbShowPwd.isChecked();
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.is_pwd_enable != null
            boolean viewmodelIsPwdEnableJavaLangObjectNull = false;
            // viewmodel.is_pwd_enable
            android.databinding.ObservableBoolean viewmodelIsPwdEnable = null;
            // viewmodel
            cn.jalvirex.dalletra3g.viewmodel.RegistFragment3Viewmodel viewmodel = viewModel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // Reads the field only when the view model is present, so the field itself is never
            // reached through a null view model.
            viewmodelIsPwdEnableJavaLangObjectNull = (viewmodelJavaLangObjectNull) ? ((viewmodel.is_pwd_enable) != (null)) : (false);


            if (viewmodelIsPwdEnableJavaLangObjectNull) {


                viewmodelIsPwdEnable = viewmodel.is_pwd_enable;

                viewmodelIsPwdEnable.set(((boolean) (pwdEnableGet)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.is_clear_visible
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): viewmodel.is_enable
        flag 3 (0x8L): viewmodel.content
        flag 4 (0x10L): viewmodel.is_pwd_enable
        flag 5 (0x20L): viewmodel.is_eye_show
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.is_clear_visible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewmodel.is_clear_visible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.is_eye_show ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): viewmodel.is_eye_show ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
    public static RegistFragment3Binding inflate(android.view.LayoutInflater inflater) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistFragment3Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates the root tag through
        // bind.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.fragment_regist_3, null, false), bindingComponent);
    }
    public static RegistFragment3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistFragment3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds this binding for the layout id and attaches the view to
        // root only when asked.
        return android.databinding.DataBindingUtil.<RegistFragment3Binding>inflate(inflater, cn.jalvirex.dalletra3g.R.layout.fragment_regist_3, root, attachToRoot, bindingComponent);
    }
    public static RegistFragment3Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegistFragment3Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including none,
        // throws a RuntimeException before any view is cast.
        if (!"layout/fragment_regist_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegistFragment3Binding(bindingComponent, view);
    }
}
