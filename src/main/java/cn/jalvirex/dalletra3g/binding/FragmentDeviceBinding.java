/*
 * Ties the fragment_divece layout to a DeviceVieModel variable. The static inflate and bind
 * methods produce an instance, and the constructor pulls the root FrameLayout and the
 * CustomRecyclerView out of the inflated tree. Pending work is tracked in mDirtyFlags, which
 * invalidateAll, onChangeViewModel, hasPendingBindings and executeBindings share under the
 * instance lock. executeBindings takes the flags and clears them without writing any view from the
 * view model.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceVieModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class FragmentDeviceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler view's id to slot 1 of the array that mapBindings returns. Slot 0 is the
     * root container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_divece, 1);
    }
    // views
    private final android.widget.FrameLayout mContainer;
    // variables
    private DeviceVieModel mViewModel;
    public final CustomRecyclerView recyclerView;
    // dirty bits: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = -1L;

    /**
     * The value 1 passed to super is the number of observable slots, matching the single case in
     * onFieldChange. The value 2 passed to mapBindings is the number of views to collect: the root
     * and the recycler.
     */
    public FragmentDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.recyclerView = (CustomRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits already pending are replaced by the
                // full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1L, with every bit set, so a binding counts as pending even
            // before the first invalidateAll.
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
            // Variable id 69 is the only id accepted. Any other id returns false so the caller
            // knows this binding does not own that variable. A value of the wrong type makes the
            // cast throw ClassCastException.
            case 69 :
                setViewModel((DeviceVieModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DeviceVieModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    public DeviceVieModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed slot. A notification with fieldId 0, the all-properties
            // id, marks bit 0x1, and any other fieldId is ignored.
            case 0 :
                return onChangeViewModel((DeviceVieModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceVieModel ViewModel, int fieldId) {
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
            // The flags are copied and cleared in one locked step, so a change that arrives
            // afterwards sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDeviceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then bind validates the
        // root tag.
        return bind(inflater.inflate(R.layout.fragment_divece, null, false), bindingComponent);
    }
    public static FragmentDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDeviceBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_divece, root, attachToRoot, bindingComponent);
    }
    public static FragmentDeviceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDeviceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string exactly. A view from another layout,
        // or one with a null tag, throws instead of being bound.
        if (!"layout/fragment_divece_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeviceBinding(bindingComponent, view);
    }
}
