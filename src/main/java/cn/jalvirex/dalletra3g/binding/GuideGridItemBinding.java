/*
 * Binds one grid cell to a GuideChooseRoomeModel: the container forwards clicks to the model,
 * tvRoomName shows roomName, and tvNum shows stringNum and is shown or hidden by numState. Each
 * observable field is registered under its own local field id. A change to a field sets one bit in
 * mDirtyFlags, and executeBindings reads those bits to refresh only the views that depend on it.
 * setViewModel sets a model bit that every mask includes, so replacing the model refreshes the
 * whole cell.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.View;

public class GuideGridItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is located by binding tag and none is looked up by
     * id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.TextView tvNum;
    public final android.widget.TextView tvRoomName;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.GuideChooseRoomeModel mViewModel;
    private cn.jalvirex.dalletra3g.binding.GuideGridItemBinding.ItemClickListener mItemClickListener;

    public GuideGridItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tracked sources, matching local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Slot 0 is the root container, slot 1 is tvRoomName and slot 2 is tvNum.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[2];
        this.tvNum.setTag(null);
        this.tvRoomName = (android.widget.TextView) bindings[1];
        this.tvRoomName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, present in every mask checked in executeBindings.
                mDirtyFlags = 0x10L;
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
        switch(variableId) {
            // Only variable id 27 is handled; other ids return false, and a wrong type fails at
            // the cast.
            case 27 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.GuideChooseRoomeModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.GuideChooseRoomeModel ViewModel) {
        // The model object itself is not registered as an observable; only its numState, stringNum
        // and roomName fields are, once executeBindings reads them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to every mask (0x18, 0x19, 0x1a, 0x1c), so a new model, or null,
            // re-reads every field and rebuilds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.GuideChooseRoomeModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits: 0 numState sets 0x1, 1 stringNum sets 0x2, and 2 roomName sets
        // 0x4. In each handler only fieldId 0 sets the bit; other ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumState((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStringNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRoomName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumState(android.databinding.ObservableBoolean ViewModelNumState, int fieldId) {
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
    private boolean onChangeViewModelStringNum(android.databinding.ObservableField<java.lang.String> ViewModelStringNum, int fieldId) {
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
    private boolean onChangeViewModelRoomName(android.databinding.ObservableField<java.lang.String> ViewModelRoomName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock so that a notification arriving mid-pass
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.GuideChooseRoomeModel viewModel = mViewModel;
        int viewModelNumStateViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStringNumGet = null;
        cn.jalvirex.dalletra3g.binding.GuideGridItemBinding.ItemClickListener viewModelOnItemClickViewModelVar = null;
        android.databinding.ObservableBoolean viewModelNumState = null;
        android.databinding.ObservableField<java.lang.String> viewModelStringNum = null;
        java.lang.String viewModelRoomNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRoomName = null;
        boolean viewModelNumStateGet = false;

        // Example: a roomName change leaves the flags at 0x4, so only the 0x1c branch passes;
        // roomName is re-read and only tvRoomName's text is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null model the listener stays null, and the container's click
                    // listener is cleared below.
                    if (viewModel != null) {
                        // read viewModel::onItemClick
                        if (mItemClickListener == null) {
                            mItemClickListener = new ItemClickListener();
                            }
                        viewModelOnItemClickViewModelVar = mItemClickListener.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.numState
                        viewModelNumState = viewModel.numState;
                    }
                    // The registration follows whichever field the model holds now; with a null
                    // model or field the old registration is dropped and numState reads as false.
                    updateRegistration(0, viewModelNumState);


                    if (viewModelNumState != null) {
                        // read viewModel.numState.get()
                        viewModelNumStateGet = viewModelNumState.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelNumStateGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModelNumStateGet ? View.VISIBLE : View.GONE
                    viewModelNumStateViewVISIBLEViewGONE = ((viewModelNumStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stringNum
                        viewModelStringNum = viewModel.stringNum;
                    }
                    // Registers stringNum under local id 1; when it is missing, tvNum receives
                    // null text.
                    updateRegistration(1, viewModelStringNum);


                    if (viewModelStringNum != null) {
                        // read viewModel.stringNum.get()
                        viewModelStringNumGet = viewModelStringNum.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.roomName
                        viewModelRoomName = viewModel.roomName;
                    }
                    // Registers roomName under local id 2; when it is missing, tvRoomName receives
                    // null text.
                    updateRegistration(2, viewModelRoomName);


                    if (viewModelRoomName != null) {
                        // read viewModel.roomName.get()
                        viewModelRoomNameGet = viewModelRoomName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.container.setOnClickListener(viewModelOnItemClickViewModelVar);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvNum's text and visibility are set under separate masks, 0x1a for stringNum and
            // 0x19 for numState, so either can change without rewriting the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, viewModelStringNumGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // numState true makes tvNum VISIBLE; false, or a missing field, makes it GONE.
            this.tvNum.setVisibility(viewModelNumStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, viewModelRoomNameGet);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings attaches this listener only when setViewModel returned it for a non-null
         * model, so onClick can dereference this field.
         */
        private cn.jalvirex.dalletra3g.viewmodel.GuideChooseRoomeModel viewModel;
        public ItemClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.GuideChooseRoomeModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields null, which the caller hands to setOnClickListener to clear the
            // container's listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked container view to the model.
            this.viewModel.onItemClick(arg0);
        }
    }
    // one bit per pending change; all bits set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static GuideGridItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuideGridItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GuideGridItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.guide_grid_item, root, attachToRoot, bindingComponent);
    }
    public static GuideGridItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuideGridItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result goes through bind and its tag check.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.guide_grid_item, null, false), bindingComponent);
    }
    public static GuideGridItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuideGridItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker string with a
        // RuntimeException that names the tag found.
        if (!"layout/guide_grid_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideGridItemBinding(bindingComponent, view);
    }
}
