/*
 * Binds the first registration step's account form to a RegistFragment1Viewmodel in both
 * directions. The view model drives the account text and hint, the get-token button's enabled
 * state, the clear button's visibility and three click handlers, while edits in the EditText are
 * written back into viewmodel.content. Observed objects map to dirty bits (is_btn_enable 0x1,
 * is_server_china 0x2, is_clear_visible 0x4, view model 0x8, content 0x10, full refresh 0x20), set
 * by change callbacks under the lock. executeBindings takes the bits and updates only the affected
 * views, and clicks go through three small listener classes that forward to view-model methods.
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
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RegistFragment1Viewmodel;

public class FragmentRegist1Binding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final Button btnGetToken;
    public final EditText etAccount;
    private final LinearLayout llAccount;
    private final Button btnClear;
    private RegistFragment1Viewmodel viewmodel;
    // Writes the edited text back into viewmodel.content
    private android.databinding.InverseBindingListener textAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Installed by executeBindings on a full refresh. A missing view model or content
            // field makes an edit a no-op. Setting content fires onChangeContent, which marks
            // 0x10, so the next pass writes the same text back into etAccount.
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            RegistFragment1Viewmodel viewmodel = FragmentRegist1Binding.this.viewmodel;
            // etAccount.getText()
            java.lang.String etAccountGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentRegist1Binding.this.etAccount);
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                ObservableField<String> content = viewmodel.content;
                if (content != null) {
                    content.set(etAccountGetText);
                }
            }
        }
    };
    /**
     * Each listener is created lazily in executeBindings and then reused, only re-pointed at the
     * current view model.
     */
    private FragmentRegist1Binding.RefocusListener refocusListener;
    private FragmentRegist1Binding.GetTokenListener getTokenListener;
    private FragmentRegist1Binding.ClearListener clearListener;
    /**
     * Every bit set at first; invalidateAll in the constructor replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegist1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observable slots, ids 0 to 4, matching onFieldChange.
        super(bindingComponent, root, 5);
        // Four tagged views: slot 0 the LinearLayout root, 1 the EditText, 2 the clear button, 3
        // the get-token button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnGetToken = (Button) bindings[3];
        this.btnGetToken.setTag(null);
        this.etAccount = (EditText) bindings[1];
        this.etAccount.setTag(null);
        this.llAccount = (LinearLayout) bindings[0];
        this.llAccount.setTag(null);
        this.btnClear = (Button) bindings[2];
        this.btnClear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask of executeBindings and is the only bit that installs the
            // text watcher, so the watcher is attached on the first pass and after each
            // invalidateAll.
            mDirtyFlags = 32;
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
        switch (variableId) {
            // 47 is this layout's id for the view model variable; other ids return false.
            case 47: {
                setViewmodel((RegistFragment1Viewmodel) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewmodel(RegistFragment1Viewmodel viewmodel) {
        // Observes the view model itself as local field 3.
        updateRegistration(3, viewmodel);
        this.viewmodel = viewmodel;
        synchronized (this) {
            // Bit 0x8 reaches every view update except the text watcher, including the click
            // listeners under mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public RegistFragment1Viewmodel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is_btn_enable, 1 is_server_china, 2
        // is_clear_visible, 3 the view model, 4 content.
        switch (localFieldId) {
            case 0:
                return onChangeIsBtnEnable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsServerChina((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIsClearVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewmodel((RegistFragment1Viewmodel) object, fieldId);
            case 4:
                return onChangeContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsBtnEnable(ObservableBoolean isBtnEnable, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change that ObservableBoolean and ObservableField
            // report on set, marks the bit; returning true lets the base class schedule a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIsServerChina(ObservableBoolean isServerChina, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIsClearVisible(ObservableBoolean isClearVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(RegistFragment1Viewmodel viewmodel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeContent(ObservableField<String> content, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock keeps changes that arrive during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String isServerChinaEtAccountAndroidStringInputAccountEtAccountAndroidStringInputAccountEn = null;
        android.databinding.ObservableBoolean isBtnEnable = null;
        boolean isBtnEnableIsBtnEnable = false;
        cn.jalvirex.dalletra3g.viewmodel.RegistFragment1Viewmodel viewmodel = this.viewmodel;
        boolean viewmodelIsServerChina = false;
        android.databinding.ObservableBoolean isClearVisible = null;
        boolean viewmodelIsClearVisible = false;
        int isClearVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> content = null;
        java.lang.String contentGet = null;
        android.databinding.ObservableBoolean isServerChina = null;
        cn.jalvirex.dalletra3g.binding.FragmentRegist1Binding.RefocusListener viewmodelOnRefocusAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt = null;
        cn.jalvirex.dalletra3g.binding.FragmentRegist1Binding.GetTokenListener viewmodelOnGetTokenAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt = null;
        cn.jalvirex.dalletra3g.binding.FragmentRegist1Binding.ClearListener viewmodelOnClearAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt = null;

        // Example: toggling is_clear_visible gives 0x4, which hits only 0x2c, so only the clear
        // button's visibility is recomputed and applied.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 combines is_btn_enable, the view model and the full refresh.
            if (((dirtyFlags & 0x29L) != 0)) {


                if (viewmodel != null) {
                    // read viewmodel.is_btn_enable
                    isBtnEnable = viewmodel.is_btn_enable;
                }
                updateRegistration(0, isBtnEnable);


                if (isBtnEnable != null) {
                    // read viewmodel.is_btn_enable.get()
                    isBtnEnableIsBtnEnable = isBtnEnable.get();
                }
            }
            // is_server_china picks the hint: true gives R.string.input_account, while false or an
            // absent view model gives R.string.input_account_en, loaded through etAccount's
            // resources.
            if (((dirtyFlags & 0x2aL) != 0)) {


                if (viewmodel != null) {
                    // read viewmodel.is_server_china
                    isServerChina = viewmodel.is_server_china;
                }
                updateRegistration(1, isServerChina);


                if (isServerChina != null) {
                    // read viewmodel.is_server_china.get()
                    viewmodelIsServerChina = isServerChina.get();
                }
                if (((dirtyFlags & 0x2aL) != 0)) {
                    if (viewmodelIsServerChina) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewmodel.is_server_china ? @string/input_account : @string/input_account_en
                isServerChinaEtAccountAndroidStringInputAccountEtAccountAndroidStringInputAccountEn = viewmodelIsServerChina ? etAccount.getResources().getString(R.string.input_account) : etAccount.getResources().getString(R.string.input_account_en);
            }
            // Without a view model the flag stays false, so the clear button gets GONE and takes
            // no space in the layout.
            if (((dirtyFlags & 0x2cL) != 0)) {


                if (viewmodel != null) {
                    // read viewmodel.is_clear_visible
                    isClearVisible = viewmodel.is_clear_visible;
                }
                updateRegistration(2, isClearVisible);


                if (isClearVisible != null) {
                    // read viewmodel.is_clear_visible.get()
                    viewmodelIsClearVisible = isClearVisible.get();
                }
                if (((dirtyFlags & 0x2cL) != 0)) {
                    if (viewmodelIsClearVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewmodel.is_clear_visible ? View.VISIBLE : View.GONE
                isClearVisibleViewVISIBLEViewGONE = viewmodelIsClearVisible ? View.VISIBLE : View.GONE;
            }
            // 0x38 combines content, the view model and the full refresh; a null view model or
            // field yields null text.
            if (((dirtyFlags & 0x38L) != 0)) {


                if (viewmodel != null) {
                    // read viewmodel.content
                    content = viewmodel.content;
                }
                updateRegistration(4, content);


                if (content != null) {
                    // read viewmodel.content.get()
                    contentGet = content.get();
                }
            }


            // Listeners depend only on which view model is set (mask 0x28). With a null view model
            // this block is skipped, and the still-null locals remove all three click listeners
            // below.
            if (((dirtyFlags & 0x28L) != 0) && viewmodel != null) {
                // read (viewmodel)::onRefocus
                viewmodelOnRefocusAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt = (((refocusListener == null) ? (refocusListener = new RefocusListener()) : refocusListener).setViewmodel(viewmodel));
                // read (viewmodel)::onGetToken
                viewmodelOnGetTokenAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt = (((getTokenListener == null) ? (getTokenListener = new GetTokenListener()) : getTokenListener).setViewmodel(viewmodel));
                // read (viewmodel)::onClear
                viewmodelOnClearAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt = (((clearListener == null) ? (clearListener = new ClearListener()) : clearListener).setViewmodel(viewmodel));
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With no view model the local stays false and the button is disabled.
            this.btnGetToken.setEnabled(isBtnEnableIsBtnEnable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.btnGetToken.setOnClickListener(viewmodelOnGetTokenAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt);
            this.etAccount.setOnClickListener(viewmodelOnRefocusAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt);
            this.btnClear.setOnClickListener(viewmodelOnClearAndroidViewViewAndroidDatabindingViewmodelViewVisibilityInt);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            etAccount.setHint(isServerChinaEtAccountAndroidStringInputAccountEtAccountAndroidStringInputAccountEn);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Text flows from content into the EditText here; user edits flow back through
            // textAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, contentGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Tied to the full-refresh bit only, so swapping the view model keeps the same
            // watcher, which looks up the current view model on each edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.btnClear.setVisibility(isClearVisibleViewVISIBLEViewGONE);
        }
    }

    public static FragmentRegist1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegist1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRegist1Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_regist_1, root, attachToRoot, bindingComponent);
    }

    public static FragmentRegist1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegist1Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_regist_1, null, false), bindingComponent);
    }

    public static FragmentRegist1Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegist1Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_regist_1 carries this tag; anything else fails at
        // once with its actual tag.
        if (!"layout/fragment_regist_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegist1Binding(bindingComponent, view);
    }

    /**
     * Forwards clicks on the account field to the held view model.
     */
    public static class RefocusListener implements android.view.View.OnClickListener {
        private RegistFragment1Viewmodel viewmodel;

        /**
         * Returns null for a null view model so no listener is installed; otherwise returns
         * itself, so executeBindings can store it and set it as the click listener in one step.
         */
        public FragmentRegist1Binding.RefocusListener setViewmodel(RegistFragment1Viewmodel value) {
            this.viewmodel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to onRefocus; the listener is only installed after a
            // non-null view model was stored.
            this.viewmodel.onRefocus(view);
        }
    }

    /**
     * Forwards clicks on the get-token button to the held view model.
     */
    public static class GetTokenListener implements android.view.View.OnClickListener {
        private RegistFragment1Viewmodel viewmodel;

        public FragmentRegist1Binding.GetTokenListener setViewmodel(RegistFragment1Viewmodel value) {
            this.viewmodel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to onGetToken; the button's enabled state comes separately
            // from is_btn_enable.
            this.viewmodel.onGetToken(view);
        }
    }

    /**
     * Forwards clicks on the clear button to the held view model.
     */
    public static class ClearListener implements android.view.View.OnClickListener {
        private RegistFragment1Viewmodel viewmodel;

        public FragmentRegist1Binding.ClearListener setViewmodel(RegistFragment1Viewmodel value) {
            this.viewmodel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to onClear; the button is only visible while
            // is_clear_visible is true.
            this.viewmodel.onClear(view);
        }
    }
}
