/*
 * Holds a ChooseAreaViewModel for the activity_choose_area layout and exposes its RecyclerView,
 * without binding any view-model value to views. It keeps dirty-flag bookkeeping, but
 * executeBindings only clears the flags, so the list must be filled by code that uses recyclerView
 * directly. The static inflate and bind methods build it from the layout's root view after
 * checking that view's tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel;

public class ActivityChooseAreaBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 1 of the two slots given to
        // mapBindings.
        sViewsWithIds.put(R.id.rcv, 1);
    }

    private ChooseAreaViewModel viewModel;

    /**
     * Bit 0x1 marks a view-model change and 0x2 a full refresh; the starting value -1 marks
     * everything until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    public ActivityChooseAreaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This view is found by id, not by a binding tag, so unlike the root its tag is left as it
        // is.
        this.recyclerView = (RecyclerView) bindings[1];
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
            // Accepts only variable id 7; any other id returns false.
            case 7:
                setViewModel((ChooseAreaViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChooseAreaViewModel viewModel) {
        // Stores the reference only: no listener is registered and no rebind is requested.
        this.viewModel = viewModel;
    }

    public ChooseAreaViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChooseAreaViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ChooseAreaViewModel viewModel, int fieldId) {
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
    public static ActivityChooseAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it.
        return (ActivityChooseAreaBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_choose_area, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseAreaBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_choose_area, null, false), bindingComponent);
    }
    public static ActivityChooseAreaBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseAreaBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose root tag does not name this layout.
        if (!"layout/activity_choose_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseAreaBinding(bindingComponent, view);
    }
}
