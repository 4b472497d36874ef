/*
 * Wraps the choose_scene_grid_item layout and exposes its one ImageView as icon. The static
 * inflate and bind methods create an instance, the constructor maps the view and queues one
 * rebind, and setVariable or setModel store a ChooseScenGridItemModel. No view in this layout
 * reads the model, so a rebind only clears the pending flags and a new model never changes what is
 * shown.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenGridItemModel;

public class ChooseSceneGridItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2, the only
     * bit this binding uses.
     */
    private long dirtyFlags = -1;
    private ChooseScenGridItemModel model;

    public ChooseSceneGridItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class this binding watches no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Maps the layout's single tagged view; index 0 is the ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[0];
        this.icon.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and hasPendingBindings reports true until executeBindings
            // zeroes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            case 27:
                // Only variable id 27 is accepted; any other id returns false, telling the caller
                // the value was not applied.
                setModel((ChooseScenGridItemModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model without marking anything dirty or requesting a rebind, which changes
     * nothing on screen because no view reads it.
     */
    public void setModel(ChooseScenGridItemModel model) {
        this.model = model;
    }

    public ChooseScenGridItemModel getModel() {
        return this.model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout has no bound expressions; only the pending flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the same lock as invalidateAll means an invalidation can't
            // land between the read and the reset and be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ChooseSceneGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseSceneGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChooseSceneGridItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_scene_grid_item, root, attachToRoot, bindingComponent);
    }

    public static ChooseSceneGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseSceneGridItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the root's tag
        // through bind.
        return bind(inflater.inflate(R.layout.choose_scene_grid_item, null, false), bindingComponent);
    }

    public static ChooseSceneGridItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseSceneGridItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of binding a view from
        // a different layout.
        if ("layout/choose_scene_grid_item_0".equals(view.getTag())) {
            return new ChooseSceneGridItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
