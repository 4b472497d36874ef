/*
 * Binds the room_drag_activity layout to a RoomDragModel. Its roomInfoTxt and devInfoTxt strings
 * are shown in two id-less TextViews, while the drag layout and the two recycler views are exposed
 * for callers to use directly. The binding watches the model in registration slot 1 and the two
 * observable string fields in slots 0 and 2. A change in any of them sets its own dirty bit
 * through onFieldChange, and setModel or invalidateAll set the model bit or the full-rebind bit.
 * executeBindings reads and clears mDirtyFlags under the lock, re-reads only the fields whose
 * masks match, and updates only the TextViews affected.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;

public class RoomDragActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids get slots 3 to 5 of the mapBindings array. Slots 0 to 2 hold the id-less root
     * and the two TextViews.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_layout, 3);
        sViewsWithIds.put(R.id.guide_recycler_room, 4);
        sViewsWithIds.put(R.id.guide_recycler_dalletra, 5);
    }
    // views
    public final cn.jalvirex.dalletra3g.widget.VDHLayout dragLayout;
    /**
     * The drag layout and both recycler views carry no bound values in this class; callers set
     * them up directly.
     */
    public final cn.jalvirex.dalletra3g.widget.CustomRecyclerView guideRecyclerDalletra;
    public final cn.jalvirex.dalletra3g.widget.CustomRecyclerView guideRecyclerRoom;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.RoomDragModel mViewModel;
    /**
     * Bits: 0x1 devInfoTxt changed, 0x2 model replaced or notified, 0x4 roomInfoTxt changed, 0x8
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public RoomDragActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three local field slots: 0 for devInfoTxt, 1 for the model and 2 for roomInfoTxt,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dragLayout = (cn.jalvirex.dalletra3g.widget.VDHLayout) bindings[3];
        this.guideRecyclerDalletra = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[5];
        this.guideRecyclerRoom = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks, 0xb and 0xe, so a full rebind refreshes both
                // TextViews.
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
            // Only variable id 12 is handled; other ids return false and change nothing.
            case 12 :
                setModel((cn.jalvirex.dalletra3g.viewmodel.RoomDragModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(cn.jalvirex.dalletra3g.viewmodel.RoomDragModel Model) {
        // Moves the slot 1 registration from any earlier model to this one, so only the current
        // model's notifications reach onChangeModel.
        updateRegistration(1, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.RoomDragModel getModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDevInfoTxt((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalvirex.dalletra3g.viewmodel.RoomDragModel) object, fieldId);
            case 2 :
                return onChangeRoomInfoTxt((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevInfoTxt(android.databinding.ObservableField<String> ModelDevInfoTxt, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change here. Returning true makes the base class
            // schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(cn.jalvirex.dalletra3g.viewmodel.RoomDragModel Model, int fieldId) {
        switch (fieldId) {
            // A model notification with field id 0 sets bit 0x2. That bit falls in both masks, so
            // both strings are re-read; other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRoomInfoTxt(android.databinding.ObservableField<String> ModelRoomInfoTxt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Example: roomInfoTxt.set(...) sets 0x4. In executeBindings, 0x4 & 0xb is 0
                    // and 0x4 & 0xe is non-zero, so only the first TextView is updated.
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
            // Takes a snapshot and clears it under the lock, so a notification that arrives
            // mid-pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDevInfoTxtGet = null;
        cn.jalvirex.dalletra3g.viewmodel.RoomDragModel model = mViewModel;
        java.lang.String modelRoomInfoTxtGet = null;
        android.databinding.ObservableField<String> modelDevInfoTxt = null;
        android.databinding.ObservableField<String> modelRoomInfoTxt = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is bits 0x1, 0x2 and 0x8: devInfoTxt changed, model changed, or full
            // rebind.
            if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.devInfoTxt
                    modelDevInfoTxt = model.devInfoTxt;
                }
                // Runs even when the field is null, so slot 0 follows the current model's field
                // rather than a field from a replaced model.
                updateRegistration(0, modelDevInfoTxt);

                if (modelDevInfoTxt != null) {
                    // read model.devInfoTxt.get()
                    modelDevInfoTxtGet = modelDevInfoTxt.get();
                }
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8: model changed, roomInfoTxt changed, or full
            // rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.roomInfoTxt
                    modelRoomInfoTxt = model.roomInfoTxt;
                }
                updateRegistration(2, modelRoomInfoTxt);

                if (modelRoomInfoTxt != null) {
                    // read model.roomInfoTxt.get()
                    modelRoomInfoTxtGet = modelRoomInfoTxt.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView1 shows roomInfoTxt. A null model or a null field passes null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelRoomInfoTxtGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // mboundView2 shows devInfoTxt. It is updated under the same 0xb mask that re-read the
            // value above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDevInfoTxtGet);
        }
    }
    // Inflate
    public static RoomDragActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoomDragActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates room_drag_activity under the given parent.
        return (RoomDragActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.room_drag_activity, root, attachToRoot, bindingComponent);
    }
    public static RoomDragActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoomDragActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind, which checks its tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.room_drag_activity, null, false), bindingComponent);
    }
    public static RoomDragActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoomDragActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the room_drag_activity layout marker.
        if (!"layout/room_drag_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RoomDragActivityBinding(bindingComponent, view);
    }
}
