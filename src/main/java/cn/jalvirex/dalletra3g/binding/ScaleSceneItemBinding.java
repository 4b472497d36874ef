/*
 * Shows the image resource held in a ChooseSceneItemModel in an ImageView inside a LinearLayout
 * root. setItemModel and changes to the model's observable res int set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits and re-registers res as
 * observed slot 0. It then passes the current value to ChooseSceneItemModel.setImageRes, or 0 when
 * the model or field is missing. The inflate overloads all end in bind, which checks the root's
 * layout tag first.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.ChooseSceneItemModel;

public class ScaleSceneItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private ChooseSceneItemModel mItemModel;
    // Dirty bits: 1 = res, 2 = item model
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final ImageView imageView;

    public ScaleSceneItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used for the res field.
        super(bindingComponent, root, 1);
        // Two slots: root layout at index 0 and image at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 7, so the first pass loads and applies the resource.
            this.mDirtyFlags = 4;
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
        switch (variableId) {
            // Only variable id 7 is accepted; other ids return false.
            case 7:
                setItemModel((ChooseSceneItemModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItemModel(ChooseSceneItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // Bit 2 lies inside mask 7, so a new model re-registers res and reapplies the image.
            this.mDirtyFlags |= 2;
        }
        // Notifies property observers of this binding before scheduling executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ChooseSceneItemModel getItemModel() {
        return this.mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the res field registered in executeBindings.
            case 0:
                return onChangeRes((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRes(ObservableInt Res, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts; it sets bit 1 and returns true so the change is treated as
            // relevant.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps changes made during the
            // pass for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Stays 0 when the model or its res field is missing, and 0 is what setImageRes then
        // receives.
        int viewModelItemRes = 0;
        ObservableInt observableInt = null;
        ChooseSceneItemModel itemModel = this.mItemModel;
        // Mask 7 covers all three bits. Example: res fires, the flags are 1, and 1 & 7 = 1, so the
        // int is re-read and applied.
        if ((dirtyFlags & 7) != 0) {
            if (itemModel != null) {
                observableInt = itemModel.res;
            }
            // Moves slot 0's observation to the current model's res field; null stops observing
            // the previous one.
            updateRegistration(0, observableInt);
            if (observableInt != null) {
                viewModelItemRes = observableInt.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // The ImageView and the int are handed to the model's static helper on every pass that
            // re-read the field.
            ChooseSceneItemModel.setImageRes(this.imageView, viewModelItemRes);
        }
    }

    public static ScaleSceneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScaleSceneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ScaleSceneItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_scale_scene, root, attachToRoot, bindingComponent);
    }

    public static ScaleSceneItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScaleSceneItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_scale_scene, null, false), bindingComponent);
    }

    public static ScaleSceneItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ScaleSceneItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws with the tag that was found.
        if ("layout/item_scale_scene_0".equals(view.getTag())) {
            return new ScaleSceneItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
