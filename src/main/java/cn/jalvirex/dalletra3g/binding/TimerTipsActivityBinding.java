/*
 * Two-way binds the activity_timer_tips layout to a TimerTipsViewModel. The edit field shows the
 * view model's tips text and writes edits back, and a button's visibility follows
 * is_clear_visible. Clicks on the edit field and the tips container call onReFocusEdit, and clicks
 * on the button call onClear. Observers in slots 0 to 2 (view model, tips, is_clear_visible) set
 * bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings masks those bits to decide
 * which of listeners, text, text watcher and visibility to refresh, and it re-registers slots 1
 * and 2 on the fields it reads.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

import cn.jalvirex.dalletra3g.R;

public class TimerTipsActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // view_line is found by id at binding index 4 and becomes divider; indexes 0 to 3 are
        // tagged views.
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText inputEdit;
    private final android.widget.Button mboundView3;
    public final android.view.View divider;
    public final android.widget.LinearLayout tipsContainer;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel mViewModel;
    // listeners
    private ReFocusEditClickListener mViewModelReFocusEditComJalvirexDalletra3gViewmodelTimerTipsViewModelOnReFocusEditAndroidViewViewOnClickListener;
    /**
     * Both listener objects live across passes and are re-pointed at the current view model rather
     * than recreated.
     */
    private ClearClickListener mViewModelOnClearAndroidViewViewOnClickListener;
    /**
     * Runs when the edit field's text changes, once the watcher from executeBindings is installed,
     * and copies that text into viewModel.tips.
     */
    private android.databinding.InverseBindingListener inputEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tips
            //         is viewModel.tips.set(callbackArg_0)
            java.lang.String inputEditTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            // viewModel.tips
            android.databinding.ObservableField<java.lang.String> viewModelTips = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tips != null
            boolean viewModelTipsJavaLangObjectNull = false;
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel viewModel = mViewModel;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // With no view model, or a view model whose tips field is null, typed text is not
            // stored anywhere.
            if (viewModelJavaLangObjectNull) {
                viewModelTips = viewModel.tips;
                // viewModel.tips != null
                viewModelTipsJavaLangObjectNull = (viewModelTips) != (null);
                if (viewModelTipsJavaLangObjectNull) {
                    // Setting tips fires slot 1's callback, marking 0x2, so the next pass passes
                    // the same text back to setText.
                    viewModelTips.set(inputEditTextString);
                }
            }
        }
    };
    // pending changes as bit flags
    private long mDirtyFlags = -1L;

    public TimerTipsActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three registration slots: 0 for the view model, 1 for tips and 2 for is_clear_visible.
        super(bindingComponent, root, 3);
        // Five views; divider is the only one found by id, so it is the only one whose tag is not
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputEdit = (cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText) bindings[2];
        this.inputEdit.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.tipsContainer = (android.widget.LinearLayout) bindings[1];
        this.tipsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and it is the only bit that installs the text
                // watcher in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only id 65 reaches setViewModel; other ids return false.
            case 65 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel ViewModel) {
        // Moves slot 0 to the new view model, so that object's own change events set 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners of property 65 before scheduling the rebind.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 in setViewModel, and 1 and 2 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsClearVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel ViewModel, int fieldId) {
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
    private boolean onChangeViewModelTips(android.databinding.ObservableField<java.lang.String> ViewModelTips, int fieldId) {
        switch (fieldId) {
            // fieldId 0 on tips sets 0x2, which refreshes only the edit text through mask 0xb.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClearVisible(android.databinding.ObservableBoolean ViewModelIsClearVisible, int fieldId) {
        switch (fieldId) {
            // fieldId 0 on is_clear_visible sets 0x4, which refreshes only the button visibility
            // through mask 0xd.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock used by the callbacks, so a change during this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipsGet = null;
        cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelReFocusEditComJalvirexDalletra3gViewmodelTimerTipsViewModelOnReFocusEditAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClearAndroidViewViewOnClickListener = null;
        boolean viewModelIsClearVisibleGet = false;
        android.databinding.ObservableBoolean viewModelIsClearVisible = null;
        int viewModelIsClearVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTips = null;

        // 0xf is any of the four bits; each inner block then tests its own narrower mask.
        if ((dirtyFlags & 0xfL) != 0) {




                // 0x9 means the view model changed or a full rebind is due, and both listeners are
                // then aimed at the current view model. With a null view model the locals stay
                // null, and the click listeners are removed below.
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    if (mViewModelReFocusEditComJalvirexDalletra3gViewmodelTimerTipsViewModelOnReFocusEditAndroidViewViewOnClickListener == null) {
                        mViewModelReFocusEditComJalvirexDalletra3gViewmodelTimerTipsViewModelOnReFocusEditAndroidViewViewOnClickListener = new ReFocusEditClickListener();
                    }
                    viewModelReFocusEditComJalvirexDalletra3gViewmodelTimerTipsViewModelOnReFocusEditAndroidViewViewOnClickListener = mViewModelReFocusEditComJalvirexDalletra3gViewmodelTimerTipsViewModelOnReFocusEditAndroidViewViewOnClickListener.setValue(viewModel);
                }



                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    if (mViewModelOnClearAndroidViewViewOnClickListener == null) {
                        mViewModelOnClearAndroidViewViewOnClickListener = new ClearClickListener();
                    }
                    viewModelOnClearAndroidViewViewOnClickListener = mViewModelOnClearAndroidViewViewOnClickListener.setValue(viewModel);
                }

            // Example: if only tips changed the flags are 0x2. 0x2 & 0xb is nonzero, so the text
            // is refreshed, while 0x2 & 0x9 and 0x2 & 0xd are zero, so listeners and visibility
            // are left alone.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tips
                    viewModelTips = viewModel.tips;
                }
                // Re-points slot 1 at the current tips field, or at null, so a replaced field no
                // longer notifies this binding.
                updateRegistration(1, viewModelTips);


                if (viewModelTips != null) {
                    //read viewModel.tips.get()
                    viewModelTipsGet = viewModelTips.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.is_clear_visible
                    viewModelIsClearVisible = viewModel.is_clear_visible;
                }
                // Re-points slot 2 the same way for is_clear_visible.
                updateRegistration(2, viewModelIsClearVisible);


                if (viewModelIsClearVisible != null) {
                    // read viewModel.is_clear_visible.get()
                    viewModelIsClearVisibleGet = viewModelIsClearVisible.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsClearVisibleGet) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // true gives VISIBLE; false, a null field or a null view model gives GONE.
                viewModelIsClearVisibleViewVISIBLEViewGONE = ((viewModelIsClearVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.inputEdit.setOnClickListener(viewModelReFocusEditComJalvirexDalletra3gViewmodelTimerTipsViewModelOnReFocusEditAndroidViewViewOnClickListener);
            // The edit field and its container share one listener, so a click on either calls
            // onReFocusEdit.
            this.tipsContainer.setOnClickListener(viewModelReFocusEditComJalvirexDalletra3gViewmodelTimerTipsViewModelOnReFocusEditAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnClearAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text is null when there is no view model or no tips field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelTipsGet);
        }
        // Only a full invalidation, such as the one from the constructor, installs the text
        // watcher. Its single callback is the inverse listener, so later passes do not reattach
        // it.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelIsClearVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class ReFocusEditClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel value;
        public ReFocusEditClickListener setValue(cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller gets no listener to install.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model given to the last setValue call.
            this.value.onReFocusEdit(arg0); 
        }
    }
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel value;
        public ClearClickListener setValue(cn.jalvirex.dalletra3g.viewmodel.TimerTipsViewModel value) {
            this.value = value;
            // Same rule as above: a null view model yields no listener.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onClear on the last view model set.
            this.value.onClear(arg0); 
        }
    }

    public static TimerTipsActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerTipsActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns this class for activity_timer_tips and attaches it to root when
        // attachToRoot is true.
        return (TimerTipsActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_timer_tips, root, attachToRoot, bindingComponent);
    }
    public static TimerTipsActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerTipsActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_timer_tips, null, false), bindingComponent);
    }
    public static TimerTipsActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerTipsActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, otherwise a RuntimeException is thrown.
        if (!"layout/activity_timer_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimerTipsActivityBinding(bindingComponent, view);
    }
}
