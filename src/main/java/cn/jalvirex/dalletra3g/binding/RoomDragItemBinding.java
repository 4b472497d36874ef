/*
 * Binds one room_drag_item row to a RoomViewModel. The room name goes into a TextView, and the
 * icon value is passed to RoomViewModel.loadmovedevroomIcon together with the row's ImageView.
 * Only the view model's two observable fields are watched: roomName in slot 0 and icon in slot 1.
 * setViewModel stores the view model and sets its dirty bit without registering on it. Each change
 * sets a bit in mDirtyFlags, and executeBindings reads and clears those bits under the lock, then
 * refreshes only the views whose masks match.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RoomDragItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view in this layout has an id, so each view is found through its slot in the mapBindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = null;
                                    // views
    public final android.widget.LinearLayout root;
    /**
     * Private, so callers cannot reach the icon view or the name view; only executeBindings
     * changes them.
     */
    private final android.widget.ImageView drag;
    private final android.widget.TextView roomName;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.RoomViewModel mViewModel;
    /**
     * Bits: 0x1 roomName changed, 0x2 icon changed, 0x4 view model replaced, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public RoomDragItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local field slots: 0 for roomName and 1 for icon.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.drag = (android.widget.ImageView) bindings[1];
        this.drag.setTag(null);
        this.roomName = (android.widget.TextView) bindings[2];
        this.roomName.setTag(null);
        // In this constructor, root is the parameter, which shadows the field of the same name.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks, 0xd and 0xe, so the first pass sets both the name
                // and the icon.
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
        switch(variableId) {
            // Only variable id 27 is handled; other ids return false.
            case 27 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.RoomViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.RoomViewModel ViewModel) {
        // There is no updateRegistration call here, so notifications from the view model itself
        // are not observed. Only replacing it through this setter, or changing its two fields,
        // triggers a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.RoomViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Any other slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomName((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIcon((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomName(android.databinding.ObservableField<String> ViewModelRoomName, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks roomName dirty. Returning true lets the base class request the
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcon(android.databinding.ObservableInt ViewModelIcon, int fieldId) {
        switch (fieldId) {
            // Same rule for icon, which sets bit 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelRoomNameGet = null;
        // Stays 0 when the view model or its icon field is null, and that 0 is still passed to
        // loadmovedevroomIcon.
        int viewModelIconGet = 0;
        cn.jalvirex.dalletra3g.viewmodel.RoomViewModel viewModel = mViewModel;
        android.databinding.ObservableField<String> viewModelRoomName = null;
        android.databinding.ObservableInt viewModelIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8: name changed, view model replaced, or full
            // rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.roomName
                    viewModelRoomName = viewModel.roomName;
                }
                // Runs even with a null field, so slot 0 follows the current view model rather
                // than a replaced one.
                updateRegistration(0, viewModelRoomName);

                if (viewModelRoomName != null) {
                    // read viewModel.roomName.get()
                    viewModelRoomNameGet = viewModelRoomName.get();
                }
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8. Example: icon.set(...) sets 0x2; 0x2 & 0xd is 0,
            // so the name is skipped, while 0x2 & 0xe is non-zero, so only the icon is reloaded.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(1, viewModelIcon);

                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Static call that receives the ImageView and the icon int read above.
            cn.jalvirex.dalletra3g.viewmodel.RoomViewModel.loadmovedevroomIcon(this.drag, viewModelIconGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or null roomName field passes null text to the TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, viewModelRoomNameGet);
        }
    }
    // Inflate
    public static RoomDragItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoomDragItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates room_drag_item under the given parent.
        return (RoomDragItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.room_drag_item, root, attachToRoot, bindingComponent);
    }
    public static RoomDragItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoomDragItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind, which checks its tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.room_drag_item, null, false), bindingComponent);
    }
    public static RoomDragItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoomDragItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the room_drag_item layout marker.
        if (!"layout/room_drag_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RoomDragItemBinding(bindingComponent, view);
    }
}
