/*
 * Binds the activity_device_manager layout. It maps the root LinearLayout, the CustomRecyclerView
 * and the CustomBottomWidget from the inflated views and holds a DeviceManagerViewModel. Changes
 * are tracked as bits in mDirtyFlags: 0x1 for a change to the view model and 0x2 for a full
 * invalidation. executeBindings only reads and clears these bits and writes to no view. Instances
 * come from the static inflate or bind methods, which require the root view to carry the layout's
 * tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceManagerViewModel;

public class DeviceManagerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the recycler goes to slot 1 and the bottom
     * widget to slot 2, while slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_device_manager, 1);
        sViewsWithIds.put(R.id.dev_manager_bottom, 2);
    }
    // views
    public final cn.jalvirex.dalletra3g.widget.CustomBottomWidget bottomWidget;
    private final android.widget.LinearLayout mboundView0;
    public final cn.jalvirex.dalletra3g.widget.CustomRecyclerView recyclerView;
    // variables
    private DeviceManagerViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DeviceManagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observer slot, which onFieldChange treats as the view model; mapBindings
        // fills an array of three views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomWidget = (cn.jalvirex.dalletra3g.widget.CustomBottomWidget) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2, replacing the -1L from construction, and
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending work.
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
            // view model variable id
            case 69 :
                // Variable id 69 is the only id this binding accepts; setVariable returns false
                // for every other id.
                setViewModel((DeviceManagerViewModel) variable);
                break;
            default: 
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DeviceManagerViewModel ViewModel) {
        // The view model is stored as given; this setter does not change mDirtyFlags.
        this.mViewModel = ViewModel;
    }
    public DeviceManagerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is handled; a change to its field 0 sets bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DeviceManagerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceManagerViewModel ViewModel, int fieldId) {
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
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during the pass marks a new batch.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static DeviceManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DeviceManagerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container's layout params are applied to the root.
        return bind(inflater.inflate(R.layout.activity_device_manager, null, false), bindingComponent);
    }
    public static DeviceManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DeviceManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DeviceManagerBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_device_manager, root, attachToRoot, bindingComponent);
    }
    public static DeviceManagerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DeviceManagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_device_manager_0; otherwise a
        // RuntimeException naming the tag found is thrown.
        if (!"layout/activity_device_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeviceManagerBinding(bindingComponent, view);
    }
}
