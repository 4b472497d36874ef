/*
 * Binds a room list row to a GuideRoomModel by showing its roomName in tvRoomName. Bits in
 * mDirtyFlags record a roomName change (0x1), a new model (0x2) and a full refresh (0x4).
 * executeBindings clears these bits; its only mask, 0x7, covers all three, so any set bit re-reads
 * roomName and sets the text. setViewModel does not register the model as an observable, so only
 * the roomName field is watched.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.View;

public class GuideRoomItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView tvRoomName;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.GuideRoomModel mViewModel;

    public GuideRoomItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One tracked source: the roomName field, under local field id 0.
        super(bindingComponent, root, 1);
        // Two slots, both found by binding tag because sViewsWithIds is null: the root
        // RelativeLayout at 0 and tvRoomName at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRoomName = (android.widget.TextView) bindings[1];
        this.tvRoomName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the first pass after construction runs with it
                // alone.
                mDirtyFlags = 0x4L;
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
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.GuideRoomModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.GuideRoomModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls under mask 0x7, so a new model, or null, updates the text on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.GuideRoomModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoomName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoomName(android.databinding.ObservableField<java.lang.String> ViewModelRoomName, int fieldId) {
        // Only fieldId 0 marks roomName dirty; other property ids return false and cause no
        // rebind.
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
            // Takes and clears the flags under the lock so that a change arriving during the pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.GuideRoomModel viewModel = mViewModel;
        java.lang.String viewModelRoomNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRoomName = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roomName
                        viewModelRoomName = viewModel.roomName;
                    }
                    // Moves the registration to the field the current model holds; with no model
                    // the registration is dropped and the text read stays null.
                    updateRegistration(0, viewModelRoomName);


                    if (viewModelRoomName != null) {
                        // read viewModel.roomName.get()
                        viewModelRoomNameGet = viewModelRoomName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model or its roomName is missing, so the row then shows no
            // name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, viewModelRoomNameGet);
        }
    }
    // one bit per pending change; all bits set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static GuideRoomItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the row is added to
        // root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuideRoomItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GuideRoomItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.guide_room_item, root, attachToRoot, bindingComponent);
    }
    public static GuideRoomItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuideRoomItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.guide_room_item, null, false), bindingComponent);
    }
    public static GuideRoomItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuideRoomItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker string, or which has no tag, is
        // rejected with a RuntimeException naming the tag found.
        if (!"layout/guide_room_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideRoomItemBinding(bindingComponent, view);
    }
}
