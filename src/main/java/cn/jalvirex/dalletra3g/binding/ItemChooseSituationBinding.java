/*
 * Binds the item_choose_situation layout, whose only mapped view is its root LinearLayout, to a
 * ChooseSceneItemModel variable. The static inflate and bind methods build an instance, the
 * constructor maps the root and schedules a first pass, and setVariable or setModel store the
 * model. A single dirty-flag word, guarded by synchronizing on the instance, records whether a
 * pass is pending; executeBindings clears it but writes nothing to the view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.ChooseSceneItemModel;

public class ItemChooseSituationBinding extends android.databinding.ViewDataBinding{
  
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so a bind is reported as pending even before the constructor's
     * invalidateAll narrows it to value 2.
     */
    private long mDirtyFlags = -1L;
    private ChooseSceneItemModel model;
    private final LinearLayout rootLayout;

    public ItemChooseSituationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is collected, index 0 for the root; with no includes and no id table nothing
        // else is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is this binding's full-rebind bit; assigning rather than OR-ing replaces any
            // earlier flags before requestRebind schedules executeBindings.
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
        // 7 is the only id this binding accepts; any other id returns false so the caller knows
        // the variable is not handled here.
        case 7:
            setModel((cn.jalvirex.dalletra3g.model.ChooseSceneItemModel)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(cn.jalvirex.dalletra3g.model.ChooseSceneItemModel model) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.model = model;
    }

    public ChooseSceneItemModel getModel() {
        return this.model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no change callback can arrive for
        // a known id.
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock makes hasPendingBindings return false once this
            // pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemChooseSituationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemChooseSituationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemChooseSituationBinding)DataBindingUtil.inflate(inflater, R.layout.item_choose_situation, root, attachToRoot, bindingComponent);
    }

    public static ItemChooseSituationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemChooseSituationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_choose_situation, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemChooseSituationBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemChooseSituationBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a view with a null tag fails the check with this
        // exception rather than a NullPointerException.
        if(!"layout/item_choose_situation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemChooseSituationBinding(bindingComponent, view);
        }
    }
}
