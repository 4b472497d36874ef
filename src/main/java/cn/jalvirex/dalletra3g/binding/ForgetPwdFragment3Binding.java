/*
 * Connects the inflated fragment_forget_pwd_3 layout (a ContainsEmojiEditText, a root LinearLayout
 * and two buttons) to a ForgetPwdFragmeng3Viewmodel. It pushes the view model's observable
 * content, clear-button visibility and button-enable values into the views, and writes typed text
 * back into content. setViewModel and the onChange handlers only set bits in mDirtyFlags;
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose inputs changed. Three small click-listener classes are created once, cached, and
 * pointed at the current view model on each pass that involves it. bind and the inflate overloads
 * check the root view's tag before building an instance.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each instance owns one inflated layout root and is tied to it through setRootTag in the
 * constructor; only mDirtyFlags is guarded by synchronizing on this instance.
 */
public class ForgetPwdFragment3Binding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null because there are no included layouts and no views located by id, so
     * mapBindings returns all four views by their binding indices.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Public so hosting code can reach the edit text directly, while the root and both buttons
     * stay private.
     */
    public final cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText contentEdit;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button clearButton;
    private final android.widget.Button nextButton;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel viewModel;
    // listeners
    private ClearClickListener clearListener;
    /**
     * Listener stubs start null and are created lazily in executeBindings the first time a
     * non-null view model is bound, then reused on later passes.
     */
    private NextClickListener nextListener;
    private RefocusClickListener refocusListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener contentAttrChanged = new android.databinding.InverseBindingListener() {
        // Two-way binding for contentEdit: when the edit text reports a change, its current string
        // is copied into viewModel.content, and if either the view model or its content field is
        // null the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.content: writes the edited text back
            java.lang.String contentEditGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel viewModel = ForgetPwdFragment3Binding.this.viewModel;
            // viewModel.content
            android.databinding.ObservableField<java.lang.String> viewModelContent = null;


            // The view model is read at change time, so edits always go to whichever view model is
            // set at that moment.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    // Setting content fires the slot-1 observer registered in executeBindings,
                    // which marks bit 0x2 dirty, so the next pass writes this value back into
                    // contentEdit.
                    viewModelContent.set(((java.lang.String) (contentEditGetValue)));
                }
            }
        }
    };

    /**
     * Dirty bits follow the flag mapping at the end of the class; the starting value of -1 (every
     * bit set) is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ForgetPwdFragment3Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots are reserved: local ids 0 to 2 for is_clear_visible, content and
        // is_btn_enable, and 3 for the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Index 0 is the root layout, 1 the edit text, and 2 and 3 the two buttons, as the casts
        // below read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentEdit = (cn.jalvirex.dalletra3g.utils.ContainsEmojiEditText) bindings[1];
        this.contentEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (android.widget.Button) bindings[2];
        this.clearButton.setTag(null);
        this.nextButton = (android.widget.Button) bindings[3];
        this.nextButton.setTag(null);
        // Links the root view to this binding so later lookups on that view find this instance.
        setRootTag(root);
        // Schedules the first full pass; no view-model value reaches the views until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 alone forces a full refresh because every mask tested in executeBindings
            // (0x1f, 0x19, 0x1a, 0x18, 0x1c, 0x10) includes it, and it is the only bit that
            // attaches the text watcher; overwriting rather than OR-ing loses nothing since 0x10
            // already covers the other bits.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any dirty bit is still set; with no included layouts there is
            // nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14: binding id of the view model variable
        if (14 == variableId) {
            setViewModel((cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel) variable);
        }
        else {
            // Any id other than 14 returns false, so callers can tell the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel viewModel) {
        // Observing the view model in slot 3 routes its whole-object notifications to
        // onChangeViewModel; registering a new object replaces the previous one in that slot.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x19, 0x1a, 0x18 and 0x1c masks, so a new view model re-reads all
            // three fields and re-points the listeners, but does not re-add the text watcher,
            // which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 14 changed, then asks for a pass so the
        // new dirty bit is applied.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its handler; true means a dirty bit was set and a rebind
        // should follow, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsClearVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBtnEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsClearVisible(android.databinding.ObservableBoolean ViewModelIsClearVisible, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // The same rule applies to content: field id 0 sets bit 0x2, which drives the setText step
        // in executeBindings.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBtnEnable(android.databinding.ObservableBoolean ViewModelIsBtnEnable, int fieldId) {
        // Field id 0 sets bit 0x4, which affects only the enabled state of nextButton.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel ViewModel, int fieldId) {
        // A view-model notification with id 0 sets bit 0x8 and refreshes every
        // view-model-dependent view; other property ids are dropped here because the three fields
        // are observed in their own slots.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIsClearVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsBtnEnable = null;
        java.lang.String viewModelContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        android.databinding.ObservableBoolean viewModelIsClearVisible = null;
        cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel viewModel = this.viewModel;
        boolean viewModelIsClearVisibleAndroidDatabindingObservableFieldsBooleanViewModelIsClearVisibleGet = false;
        boolean viewModelIsBtnEnableAndroidDatabindingObservableFieldsBooleanViewModelIsBtnEnableGet = false;
        cn.jalvirex.dalletra3g.binding.ForgetPwdFragment3Binding.ClearClickListener viewModelOnClearAndroidViewViewOnClick = null;
        cn.jalvirex.dalletra3g.binding.ForgetPwdFragment3Binding.NextClickListener viewModelOnNextAndroidViewViewOnClick = null;
        cn.jalvirex.dalletra3g.binding.ForgetPwdFragment3Binding.RefocusClickListener viewModelOnRefocusAndroidViewViewOnClick = null;


        synchronized(this) {
            // Taking a snapshot and clearing mDirtyFlags under the lock means a change that
            // arrives while views are being updated sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1f covers the five input bits 0x1 to 0x10; when none is set, no values are read and
        // every apply step below skips as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Visibility depends on is_clear_visible (0x1), the view model (0x8) or a full refresh
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.is_clear_visible
                        viewModelIsClearVisible = viewModel.is_clear_visible;
                    }
                    // Moves slot 0's observer to the current field object, or removes it when the
                    // view model or field is null, so an old field stops triggering rebinds.
                    updateRegistration(0, viewModelIsClearVisible);


                    // Example: with a null view model the boolean stays false and the clear button
                    // is set to View.GONE, while is_clear_visible holding true gives View.VISIBLE.
                    if(viewModelIsClearVisible != null) {
                        // read viewModel.is_clear_visible.get()
                        viewModelIsClearVisibleAndroidDatabindingObservableFieldsBooleanViewModelIsClearVisibleGet = viewModelIsClearVisible.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsClearVisibleAndroidDatabindingObservableFieldsBooleanViewModelIsClearVisibleGet) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                }

                    // read viewModel.is_clear_visible.get() ? View.VISIBLE : View.GONE
                    viewModelIsClearVisibleViewVISIBLEViewGONE = ((viewModelIsClearVisibleAndroidDatabindingObservableFieldsBooleanViewModelIsClearVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Text depends on content (0x2), the view model or a full refresh; a null view model
            // or field leaves the value null, and that null is what setText receives.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Re-registering on each pass keeps slot 1 on whichever content object the
                    // current view model holds.
                    updateRegistration(1, viewModelContent);


                    if(viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // Listeners depend only on the view model object (0x8) or a full refresh, never on any
            // of its fields.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // reuse the cached listener stubs, rebound to the current view model
                        if (nextListener == null) {
                            nextListener = new cn.jalvirex.dalletra3g.binding.ForgetPwdFragment3Binding.NextClickListener();
                        }
                        // Inside this branch the view model is non-null, so each stub returns
                        // itself; when the view model is null the three locals stay null and the
                        // cached stubs keep their earlier target.
                        viewModelOnNextAndroidViewViewOnClick = nextListener.setViewModel(viewModel);

                        if (refocusListener == null) {
                            refocusListener = new cn.jalvirex.dalletra3g.binding.ForgetPwdFragment3Binding.RefocusClickListener();
                        }
                        viewModelOnRefocusAndroidViewViewOnClick = refocusListener.setViewModel(viewModel);

                        if (clearListener == null) {
                            clearListener = new cn.jalvirex.dalletra3g.binding.ForgetPwdFragment3Binding.ClearClickListener();
                        }
                        viewModelOnClearAndroidViewViewOnClick = clearListener.setViewModel(viewModel);
                    }
            }
            // Enabled state depends on is_btn_enable (0x4), the view model or a full refresh; a
            // missing view model or field leaves it false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.is_btn_enable
                        viewModelIsBtnEnable = viewModel.is_btn_enable;
                    }
                    updateRegistration(2, viewModelIsBtnEnable);


                    if(viewModelIsBtnEnable != null) {
                        // read viewModel.is_btn_enable.get()
                        viewModelIsBtnEnableAndroidDatabindingObservableFieldsBooleanViewModelIsBtnEnableGet = viewModelIsBtnEnable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // When the view model has been set to null these locals are null, which removes click
            // handling from all three views, so the stubs' old targets are not reached through
            // them.
            this.contentEdit.setOnClickListener(viewModelOnRefocusAndroidViewViewOnClick);
            this.clearButton.setOnClickListener(viewModelOnClearAndroidViewViewOnClick);
            this.nextButton.setOnClickListener(viewModelOnNextAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Pushes the latest content string, null included, into the edit text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh (0x10), so the watcher is attached once per
            // invalidateAll; the three per-phase callbacks are null and only contentAttrChanged
            // receives changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applies the VISIBLE or GONE value worked out above.
            this.clearButton.setVisibility(viewModelIsClearVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Stays false whenever the view model or is_btn_enable is null, so nextButton is
            // disabled until that field holds true.
            this.nextButton.setEnabled(viewModelIsBtnEnableAndroidDatabindingObservableFieldsBooleanViewModelIsBtnEnableGet);
        }
    }
    // Listener Stub Implementations
    public static class ClearClickListener implements android.view.View.OnClickListener{
        /**
         * Target view model, set only through setViewModel and read on each click.
         */
        private cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel value;
        /**
         * Returning null for a null view model gives the view no listener at all rather than one
         * whose target is null.
         */
        public ClearClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the view model's onClear.
            this.value.onClear(arg0);
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel value;
        public NextClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to onNext.
            this.value.onNext(arg0);
        }
    }
    public static class RefocusClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel value;
        public RefocusClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ForgetPwdFragmeng3Viewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onRefocus; this stub is set on contentEdit, not on a button.
            this.value.onRefocus(arg0);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default one.
     */
    public static ForgetPwdFragment3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPwdFragment3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_forget_pwd_3, attaches it to root only when
        // attachToRoot is true, and creates the binding.
        return (ForgetPwdFragment3Binding)android.databinding.DataBindingUtil
        .<ForgetPwdFragment3Binding>inflate(inflater, cn.jalvirex.dalletra3g.R.layout.fragment_forget_pwd_3, root, attachToRoot, bindingComponent);
    }
    public static ForgetPwdFragment3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPwdFragment3Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.fragment_forget_pwd_3, null, false), bindingComponent);
    }
    public static ForgetPwdFragment3Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPwdFragment3Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_forget_pwd_3_0; any other tag, or none,
        // throws a RuntimeException naming the tag found.
        if (!"layout/fragment_forget_pwd_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPwdFragment3Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.is_clear_visible
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.is_btn_enable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.is_clear_visible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.is_clear_visible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
