/*
 * Binds the create-room screen's view model to its views: a name input whose edits flow back into
 * the view model, a hint, an icon-tips label, and a recycler list. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits,
 * re-reads only the view-model fields whose bits are set, re-registers listeners on them and
 * pushes the values into the views. nameChangeListener covers the other direction, copying typed
 * text into viewModel.name.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel;

public class ActivityCreateRoomBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no id lookup table, so mapBindings finds every bound view through
     * its layout tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final cn.jalvirex.dalletra3g.widget.ClearEditText etName;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvIconTips;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private CreateRoomViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener nameChangeListener = new android.databinding.InverseBindingListener() {
        // Runs on every text change in etName once executeBindings has attached this listener
        // through setTextWatcher.
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.name
            java.lang.String name = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel viewModel = ActivityCreateRoomBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            android.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            // If either the view model or its name field is null, the typed text is dropped
            // without error and no field is updated.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting the observable notifies its listeners. Slot 4 is registered on
                    // viewModel.name by executeBindings, so this marks bit 0x10 and schedules a
                    // rebind that writes the same text back to etName.
                    viewModelName.set((java.lang.String) name);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    public ActivityCreateRoomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots, ids 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        // 4 is the number of bound views; bindings[0..3] are filled in layout-tag order and cast
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etName = (cn.jalvirex.dalletra3g.widget.ClearEditText) bindings[1];
        // Clears the binding tags after mapping so the views no longer carry the markers used to
        // find them.
        this.etName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIconTips = (android.widget.TextView) bindings[2];
        this.tvIconTips.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a full first pass, which also installs the text watcher, since that step only
        // runs on bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit and is included in every mask tested in executeBindings,
            // so one pass rewrites every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, whether from a field change or a setter, means executeBindings has
            // not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 69 is accepted; any other id returns false and leaves the binding
        // unchanged, so callers can detect a mismatch.
        if (69 == variableId) {
            setViewModel((cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel viewModel) {
        // Puts slot 1 on the new view model, so a whole-object change notification reaches
        // onChangeViewModel and sets 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 is part of all four field masks, so replacing the view model makes the next pass
            // re-read iconTips, isFromDev, hint and name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public CreateRoomViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to the bit it sets: 0 iconTips→0x1, 1 viewModel→0x2, 2 isFromDev→0x4, 3
        // hint→0x8, 4 name→0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeIconTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel) object, fieldId);
            case 2 :
                return onChangeIsFromDev((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconTips(android.databinding.ObservableField<java.lang.String> IconTips, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets a bit; any other property id
        // returns false and leaves the flags as they are.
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
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel ViewModel, int fieldId) {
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
    private boolean onChangeIsFromDev(android.databinding.ObservableBoolean IsFromDev, int fieldId) {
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
    private boolean onChangeHint(android.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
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
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHint = null;
        java.lang.String viewModelName = null;
        int isFromDevViewGONEViewVISIBLE = 0;
        cn.jalvirex.dalletra3g.viewmodel.CreateRoomViewModel viewModel = this.viewModel;
        java.lang.String viewModelIconTipsJavaLangObjectNull = null;
        android.databinding.ObservableField<java.lang.String> viewModelHintAndroidDatabindingObservableField = null;
        boolean isFromDevGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelNameAndroidDatabindingObservableField = null;
        android.databinding.ObservableField<java.lang.String> viewModelIconTipsAndroidDatabindingObservableField = null;
        android.databinding.ObservableBoolean viewModelIsFromDev = null;

        // 0x3f covers bits 0x1 to 0x20; if none is set, there is nothing to read from the view
        // model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 = iconTips 0x1 + viewModel 0x2 + full 0x20. A change to iconTips alone (0x1)
            // re-reads only the tips text and leaves the other fields alone.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconTips
                        viewModelIconTipsAndroidDatabindingObservableField = viewModel.iconTips;
                    }
                    // Moves slot 0 to the current iconTips field, or to null when the view model
                    // is null, so later changes to the old field no longer reach this binding.
                    updateRegistration(0, viewModelIconTipsAndroidDatabindingObservableField);


                    if (viewModelIconTipsAndroidDatabindingObservableField != null) {
                        // read viewModel.iconTips.get()
                        viewModelIconTipsJavaLangObjectNull = viewModelIconTipsAndroidDatabindingObservableField.get();
                    }
            }
            // 0x26 = viewModel 0x2 + isFromDev 0x4 + full 0x20. With a null view model
            // isFromDevGet stays false, so the views end up VISIBLE.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFromDev
                        viewModelIsFromDev = viewModel.isFromDev;
                    }
                    updateRegistration(2, viewModelIsFromDev);


                    if (viewModelIsFromDev != null) {
                        // read viewModel.isFromDev.get()
                        isFromDevGet = viewModelIsFromDev.get();
                    }
                if((dirtyFlags & 0x26L) != 0) {
                    if(isFromDevGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isFromDev.get() ? View.GONE : View.VISIBLE
                    isFromDevViewGONEViewVISIBLE = ((isFromDevGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x2a = viewModel 0x2 + hint 0x8 + full 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHintAndroidDatabindingObservableField = viewModel.hint;
                    }
                    updateRegistration(3, viewModelHintAndroidDatabindingObservableField);


                    if (viewModelHintAndroidDatabindingObservableField != null) {
                        // read viewModel.hint.get()
                        viewModelHint = viewModelHintAndroidDatabindingObservableField.get();
                    }
            }
            // 0x32 = viewModel 0x2 + name 0x10 + full 0x20. The registration here is what lets
            // nameChangeListener's writes come back as bit 0x10.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelNameAndroidDatabindingObservableField = viewModel.name;
                    }
                    updateRegistration(4, viewModelNameAndroidDatabindingObservableField);


                    if (viewModelNameAndroidDatabindingObservableField != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelNameAndroidDatabindingObservableField.get();
                    }
            }
        }
        // Applies the hint under the same mask used to read it, so a null hint is written when the
        // view model or its hint is null.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.etName.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelName);
        }
        // The watcher is attached only on a full rebind (0x20), not on ordinary field changes, so
        // it is installed once per invalidateAll rather than on every update.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangeListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIconTips, viewModelIconTipsJavaLangObjectNull);
        }
        // Both tvIconTips and recyclerView take the same visibility: GONE when isFromDev is true
        // and VISIBLE otherwise.
        if ((dirtyFlags & 0x26L) != 0) {

            this.tvIconTips.setVisibility(isFromDevViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(isFromDevViewGONEViewVISIBLE);
        }
    }
    /**
     * Inflates with the default binding component; the four-argument overload chooses the layout
     * and handles attachment.
     */
    public static ActivityCreateRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCreateRoomBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_create_room, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateRoomBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag in bind before building the
        // binding.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_create_room, null, false), bindingComponent);
    }
    public static ActivityCreateRoomBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateRoomBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout, so a binding is never built
        // over the wrong view tree.
        if (!"layout/activity_create_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateRoomBinding(bindingComponent, view);
    }
}
