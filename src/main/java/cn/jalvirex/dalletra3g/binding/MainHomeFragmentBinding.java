/*
 * Holds the views of the fragment_main_home layout, a LinearLayout root and a HomeView, and keeps
 * a FragmentMainHomeViewModel reference for callers. setViewModel only stores that reference, with
 * no observer and no rebind request, and executeBindings updates no views; a pass just takes and
 * clears mDirtyFlags under the lock. The constructor captures both views, tags the root and calls
 * invalidateAll, and bind refuses roots that lack this layout's tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;

public class MainHomeFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers home_view at index 1 so mapBindings locates the HomeView by its resource id.
        sViewsWithIds.put(R.id.home_view, 1);
    }
    // views
    public final cn.jalvirex.dalletra3g.widget.HomeView homeView;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.FragmentMainHomeViewModel viewModel;

    private long mDirtyFlags = -1L;

    public MainHomeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for the view model and two views are mapped, the root at
        // index 0 and the HomeView at index 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.homeView = (cn.jalvirex.dalletra3g.widget.HomeView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the HomeView was found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-refresh bit 0x2 listed in the mapping below, replacing the initial -1.
            mDirtyFlags = 0x2L;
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
        // 69: binding id of the view model variable
        if (69 == variableId) {
            setViewModel((cn.jalvirex.dalletra3g.viewmodel.FragmentMainHomeViewModel) variable);
        }
        else {
            // Ids other than 69 are not this layout's variable, so false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.FragmentMainHomeViewModel viewModel) {
        // Stores the reference without setting a dirty bit, so nothing is rebound.
        this.viewModel = viewModel;
    }
    public cn.jalvirex.dalletra3g.viewmodel.FragmentMainHomeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model; field id 0 sets bit 0x1 and returns true, while other slots or
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.FragmentMainHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.FragmentMainHomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // No view reads the snapshot, so clearing the flags is the whole effect of a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static MainHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_main_home and returns the binding built for it.
        return (MainHomeFragmentBinding)android.databinding.DataBindingUtil.<MainHomeFragmentBinding>inflate(inflater, R.layout.fragment_main_home, root, attachToRoot, bindingComponent);
    }
    public static MainHomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainHomeFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.fragment_main_home, null, false), bindingComponent);
    }
    public static MainHomeFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainHomeFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged other than layout/fragment_main_home_0, or untagged, causes a
        // RuntimeException that reports the tag found.
        if (!"layout/fragment_main_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainHomeFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
