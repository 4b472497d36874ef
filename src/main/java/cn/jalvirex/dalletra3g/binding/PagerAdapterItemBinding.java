/*
 * Binds the pager item layout, a LinearLayout root holding one CustomRecyclerView, to a
 * ChooseSceneViewModel. Every static inflate and bind factory ends in the constructor. The
 * constructor maps the two views, clears their layout tags and calls invalidateAll so that a first
 * rebind is requested. Pending work is kept in mDirtyFlags, guarded by synchronized(this).
 * invalidateAll and the field-change callback set bits, hasPendingBindings reports any nonzero
 * value, and executeBindings clears the flags without writing to any view.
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
import cn.jalvirex.dalletra3g.viewmodel.ChooseSceneViewModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class PagerAdapterItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.crv to slot 1, so mapBindings puts the recycler at bindings[1] while the root
     * takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.crv, 1);
    }

    private ChooseSceneViewModel mViewModel;
    // Dirty bits: 1 = view model
    private long mDirtyFlags = -1;
    public final CustomRecyclerView recycler;
    private final LinearLayout rootLayout;

    public PagerAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: index 0 is the root layout and index 1 is the view registered under R.id.crv
        // in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recycler = (CustomRecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits set earlier are replaced by this single
            // full-rebind bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted; any other id returns false so the caller can tell it was
        // not handled here.
        switch (variableId) {
            case 7:
                setViewModel((ChooseSceneViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested here.
     */
    public void setViewModel(ChooseSceneViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public ChooseSceneViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, matching the count of 1 passed to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChooseSceneViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ChooseSceneViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 1; returning true reports the change as relevant, while
            // other ids are ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing every bit makes hasPendingBindings return false until a later invalidateAll
            // or field change.
            this.mDirtyFlags = 0;
        }
    }

    public static PagerAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PagerAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_rcv_pageradapter into the optional parent and returns the
        // binding it creates for that layout.
        return (PagerAdapterItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_rcv_pageradapter, root, attachToRoot, bindingComponent);
    }

    public static PagerAdapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PagerAdapterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root's layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.item_rcv_pageradapter, null, false), bindingComponent);
    }

    public static PagerAdapterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PagerAdapterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag simply fails the check; any tag
        // other than this one throws, and the message carries the tag actually found.
        if ("layout/item_rcv_pageradapter_0".equals(view.getTag())) {
            return new PagerAdapterItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
