/*
 * Binds the activity_bind_lebo layout. It locates the root LinearLayout and a CustomRecyclerView,
 * exposes the recycler view, and holds a BindLeboViewModel supplied through setVariable or
 * setViewModel. Every static inflate and bind overload ends in the constructor, which maps the
 * views and then calls invalidateAll. Dirty state is a bit mask guarded by this object's lock:
 * invalidateAll and the change callback raise bits, and executeBindings takes and clears the mask
 * without writing to any view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.BindLeboViewModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class ActivityBindLeboBinding
        extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The recycler view is found by its id and stored at bindings index 1, while the root at index
     * 0 is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_bind_lebo, 1);
    }

    // views
    public final CustomRecyclerView recyclerView;
    // variables
    private BindLeboViewModel viewModel;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ActivityBindLeboBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, is the number of observable slots; slot 0 is the one
        // onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This view is found by id rather than by tag, so unlike the root it has no tag to clear.
        this.recyclerView = (CustomRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so 0x2 replaces any pending viewModel bit.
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
        switch (variableId) {
            // Only variable id 69 is accepted; any other id returns false, which tells the caller
            // this binding has no such variable.
            case 69: {
                setViewModel((BindLeboViewModel) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BindLeboViewModel viewModel) {
        // This only stores the reference; it raises no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    public BindLeboViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BindLeboViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 raises the viewModel bit; any other id returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(BindLeboViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // The copy and the reset happen under the lock, so a change that arrives during a pass
            // raises fresh bits for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBindLeboBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindLeboBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBindLeboBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_lebo, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindLeboBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindLeboBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_bind_lebo, null, false), bindingComponent);
    }

    public static ActivityBindLeboBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindLeboBinding bind(View view, DataBindingComponent bindingComponent) {
        // After inflation the layout root carries this tag; a view from another layout, or one
        // with no tag, fails with a RuntimeException that names the tag it found.
        if (!"layout/activity_bind_lebo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindLeboBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
