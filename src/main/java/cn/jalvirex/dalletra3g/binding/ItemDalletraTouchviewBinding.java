/*
 * Inflates or wraps the item_dalletra_touchview layout and hands out typed references to its root,
 * image and text views, looked up once in the constructor. A DalletraViewModel can be set through
 * setVariable or setViewModel and read back. A dirty-flag word, guarded by the instance lock,
 * tracks whether a bind pass is pending, and executeBindings only consumes that word.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel;

/**
 * Binds the item_dalletra_touchview layout. It exposes the drag image and text views but binds no
 * values into them.
 */
public class ItemDalletraTouchviewBinding extends android.databinding.ViewDataBinding{
  
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.img_drag to slot 1 and R.id.txt_drag to slot 2 of the array mapBindings returns;
     * the constructor casts those slots to ImageView and TextView, so the layout's ids and view
     * types must match.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private DalletraViewModel viewModel;
    private long mDirtyFlags = -1L;
    public final ImageView dragImage;
    public final LinearLayout rootLayout;
    public final TextView dragText;

    static {
        sViewsWithIds.put(R.id.img_drag, 1);
        sViewsWithIds.put(R.id.txt_drag, 2);
    }

    public ItemDalletraTouchviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 and 2 from the id table above; only the root's tag is
        // cleared afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dragImage = ((ImageView)bindings[1]);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag((Object)null);
        this.dragText = ((TextView)bindings[2]);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with the full-rebind bit, value 2, and then schedules
            // executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        // 27 is the only variable id accepted; the cast throws ClassCastException if the object is
        // not a DalletraViewModel.
        case 27:
            setViewModel((cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.DalletraViewModel viewModel) {
        // Stores the reference only; it neither marks anything dirty nor requests a rebind.
        this.viewModel = viewModel;
    }

    public DalletraViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-zero under the lock, so flags set by another thread after this point count
            // toward a fresh pending pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemDalletraTouchviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDalletraTouchviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDalletraTouchviewBinding)DataBindingUtil.inflate(inflater, R.layout.item_dalletra_touchview, root, attachToRoot, bindingComponent);
    }

    public static ItemDalletraTouchviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDalletraTouchviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout_ params from a parent are not applied; bind
        // then checks the root tag.
        return bind(inflater.inflate(R.layout.item_dalletra_touchview, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemDalletraTouchviewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDalletraTouchviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's generated tag is accepted; anything else, including a
        // null tag, throws.
        if(!"layout/item_dalletra_touchview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemDalletraTouchviewBinding(bindingComponent, view);
        }
    }
}
