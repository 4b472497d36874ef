/*
 * Binds the multi-room creation screen's view model to a click area. Setting the view model or a
 * whole-object change notification marks the binding dirty. executeBindings then routes clicks on
 * clickableLayout through a single reused ClickHandler that calls the view model's onMinNumClick.
 * The recycler list is only exposed for outside code and takes no bound values.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.CreateRoomMutifyViewModel;

public class ActivityCreateRoomMutifyBinding extends android.databinding.ViewDataBinding
     {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by resource id instead of by tag; the recycler is stored at bindings index
     * 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Because the recycler is found by id, the constructor does not clear its tag the way it
        // does for the tagged layouts.
        sViewsWithIds.put(R.id.recycler_mutify_room, 2);
    }
    // views
    private final android.widget.LinearLayout clickableLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private CreateRoomMutifyViewModel viewModel;
    // listeners
    private ClickHandler mViewModelOnMinNumAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x2.
     */
    private long mDirtyFlags = -1;
    public ActivityCreateRoomMutifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings includes it, so the
            // first pass always sets the click listener.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 39 is accepted here; any other id returns false.
        if (39 == variableId) {
            setViewModel((cn.jalvirex.dalletra3g.viewmodel.CreateRoomMutifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.CreateRoomMutifyViewModel viewModel) {
        // Slot 0 watches the view model itself, so its whole-object notifications set bit 0x1
        // through onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public CreateRoomMutifyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.CreateRoomMutifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.CreateRoomMutifyViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.CreateRoomMutifyViewModel viewModel = this.viewModel;
        ClickHandler viewModelOnMinNumsetValueAndroidViewViewOnClickListener = null;

        // 0x3 = viewModel 0x1 + full 0x2; either one rebuilds the click listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {


                        // Creates the handler on first use and reuses it after that, pointing it
                        // at the current view model. setValue returns the handler itself, which
                        // then becomes the listener.
                        viewModelOnMinNumsetValueAndroidViewViewOnClickListener = (((mViewModelOnMinNumAndroidViewViewOnClickListener == null) ? (mViewModelOnMinNumAndroidViewViewOnClickListener = new ClickHandler()) : mViewModelOnMinNumAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the view model is null the local listener stays null, so any earlier click
            // handler is removed from clickableLayout.
            this.clickableLayout.setOnClickListener(viewModelOnMinNumsetValueAndroidViewViewOnClickListener);
        }
    }
    public static ActivityCreateRoomMutifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateRoomMutifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCreateRoomMutifyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_create_room_mutify, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateRoomMutifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateRoomMutifyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_create_room_mutify, null, false), bindingComponent);
    }
    public static ActivityCreateRoomMutifyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateRoomMutifyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout.
        if (!"layout/activity_create_room_mutify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateRoomMutifyBinding(bindingComponent, view);
    }
    // Forwards clicks to the view model's onMinNumClick
    public static class ClickHandler implements android.view.View.OnClickListener {
        /**
         * The view model that clicks are sent to; set by setValue on each rebind.
         */
        private CreateRoomMutifyViewModel value;
        public ClickHandler setValue(CreateRoomMutifyViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener rather than
            // one pointing at nothing.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Sends the clicked view on to the current view model's onMinNumClick.
            this.value.onMinNumClick(view);
        }
    }
}
