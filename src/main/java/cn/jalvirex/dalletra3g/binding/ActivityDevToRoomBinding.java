/*
 * Wraps the add-device-to-room screen: it exposes the root layout and a CustomViewGroup found by
 * id, and holds a view-model reference through setVariable. No view model value is written into
 * any view. executeBindings only takes and clears the dirty bits, so the binding stops reporting
 * pending work after its first pass.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.AddDevToRoomViewModel;

public class ActivityDevToRoomBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The custom group is found by resource id at bindings index 1, so its tag is not cleared
        // in the constructor.
        sViewsWithIds.put(R.id.custom_group, 1);
    }
    // views
    public final cn.jalvirex.dalletra3g.widget.CustomViewGroup customGroup;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private AddDevToRoomViewModel viewModel;
    private long mDirtyFlags = -1;
    public ActivityDevToRoomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot and two bound views, the root layout at index 0 and the custom group
        // at index 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.customGroup = (cn.jalvirex.dalletra3g.widget.CustomViewGroup) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; it only makes hasPendingBindings true until the next
            // executeBindings clears it.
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
        // Only variable id 69 is accepted; any other id returns false.
        if (69 == variableId) {
            setViewModel((cn.jalvirex.dalletra3g.viewmodel.AddDevToRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.AddDevToRoomViewModel viewModel) {
        // Only stores the reference. It registers no slot, sets no bit and requests no rebind, so
        // getViewModel returns it unchanged.
        this.viewModel = viewModel;
    }
    public AddDevToRoomViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.AddDevToRoomViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.AddDevToRoomViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change on slot 0 sets bit 0x1, which only affects
                        // hasPendingBindings here.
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
            // Clears the flags under the lock; no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public static ActivityDevToRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevToRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDevToRoomBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_dev_to_room, root, attachToRoot, bindingComponent);
    }
    public static ActivityDevToRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevToRoomBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dev_to_room, null, false), bindingComponent);
    }
    public static ActivityDevToRoomBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevToRoomBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout.
        if (!"layout/activity_dev_to_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDevToRoomBinding(bindingComponent, view);
    }
}
