/*
 * Holds a ChooseDeviceInRoom view model for the activity_choose_device_inroom layout and exposes
 * its CustomRecyclerView, without binding any view-model value to views. It keeps dirty-flag
 * bookkeeping through invalidateAll, hasPendingBindings and onFieldChange, but executeBindings
 * only clears the flags, so the list is driven by code that uses recyclerView directly. The static
 * inflate and bind methods build it from the layout's root view after checking that view's tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseDeviceInRoom;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class ActivityChooseDeviceInroomBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The CustomRecyclerView is found by its id and placed in slot 1 of the two slots given to
        // mapBindings.
        sViewsWithIds.put(R.id.recycler_choose_device_in_room, 1);
    }

    private ChooseDeviceInRoom viewModel;

    /**
     * Bit 0x1 marks a view-model change and 0x2 a full refresh; the starting value -1 marks
     * everything until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final CustomRecyclerView recyclerView;

    public ActivityChooseDeviceInroomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This view is found by id, not by a binding tag, so unlike the root its tag is left as it
        // is.
        this.recyclerView = (CustomRecyclerView) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-refresh bit 0x2 and asks for a pass.
            mDirtyFlags = 2L;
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
        switch (variableId) {
            // Accepts only variable id 69; any other id returns false.
            case 69:
                setViewModel((ChooseDeviceInRoom) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChooseDeviceInRoom viewModel) {
        // Stores the reference only: no listener is registered and no rebind is requested.
        this.viewModel = viewModel;
    }

    public ChooseDeviceInRoom getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChooseDeviceInRoom) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ChooseDeviceInRoom viewModel, int fieldId) {
        // Only a whole-object notification (field id 0) sets bit 0x1; other field ids return
        // false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags; nothing else is bound, so a pass only makes
            // hasPendingBindings return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityChooseDeviceInroomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseDeviceInroomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it.
        return (ActivityChooseDeviceInroomBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_choose_device_inroom, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseDeviceInroomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseDeviceInroomBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_choose_device_inroom, null, false), bindingComponent);
    }
    public static ActivityChooseDeviceInroomBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseDeviceInroomBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose root tag does not name this layout.
        if (!"layout/activity_choose_device_inroom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseDeviceInroomBinding(bindingComponent, view);
    }
}
