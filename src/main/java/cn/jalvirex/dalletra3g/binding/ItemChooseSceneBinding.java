/*
 * Binds one scene-choice row to a ChooseSceneItemModel in both directions. Model changes flow into
 * a check box, a scene image and a name text whose colour follows the checked state. Taps on the
 * check box flow back into the model's is_checked through checkedListener. setModel and the change
 * callbacks of the three registered observables set bits in dirtyFlags and request a rebind, and
 * executeBindings applies only the updates those bits select. A tap's write-back sets is_checked,
 * which fires the callback and schedules another pass that puts the same state back on the check
 * box. The inflate and bind factories build the binding from the item_choose_scene layout.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.CompoundButton;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.ChooseSceneItemModel;

public class ItemChooseSceneBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.CheckBox checkBox;
    /**
     * Holds the row's LinearLayout. In the constructor the View parameter shadows this name, so
     * setRootTag(root) gets the parameter, while this.root is filled from the bindings array.
     */
    private final android.widget.LinearLayout root;
    private final android.widget.ImageView sceneImage;
    public final android.widget.TextView nameText;
    private cn.jalvirex.dalletra3g.model.ChooseSceneItemModel model;
    /**
     * Bits follow the flag mapping at the end of the class; every mask in executeBindings includes
     * 0x10, the bit that invalidateAll sets.
     */
    private long dirtyFlags = -1;
    /**
     * Installed on the check box only during the invalidate-all pass. It reads the model field at
     * each tap, so it keeps working after setModel swaps the model.
     */
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Two-way binding: write the checkbox state back into the model
            boolean checked = checkBox.isChecked();
            // With no model or no is_checked field, the tap changes only the check box and is not
            // stored.
            ChooseSceneItemModel currentModel = model;
            if (currentModel != null) {
                ObservableBoolean isChecked = currentModel.is_checked;
                if (isChecked != null) {
                    isChecked.set(checked);
                }
            }
        }
    };

    public ItemChooseSceneBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three observable slots: res, is_checked and name.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.sceneImage = (android.widget.ImageView) bindings[1];
        this.sceneImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which is also the pass that installs checkedListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
       requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 7 is the variable id of model; other ids return false.
            case 7:
                setModel((cn.jalvirex.dalletra3g.model.ChooseSceneItemModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(cn.jalvirex.dalletra3g.model.ChooseSceneItemModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read and re-register all three observables of the new
            // model. checkedListener is not reinstalled, since it reads the model field itself.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.model.ChooseSceneItemModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRes((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRes(android.databinding.ObservableInt Res, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole observable, marks the row dirty. The other two callbacks
            // use bits 0x2 and 0x4 the same way.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsChecked(android.databinding.ObservableBoolean IsChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change during this pass sets its bit again and
        // schedules a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt modelRes = null;
        int resValue = 0;
        ChooseSceneItemModel model = this.model;
        boolean isCheckedValue;
        String nameValue;
        int nameTextColor;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The image depends only on res, so its mask 0x19 combines res, model and
            // invalidate-all.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelRes = model.res;
                }
                updateRegistration(0, modelRes);
                if (modelRes != null) {
                    resValue = modelRes.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // A null model or is_checked field counts as unchecked.
                ObservableBoolean modelIsChecked = model != null ? model.is_checked : null;
                updateRegistration(1, modelIsChecked);
                isCheckedValue = modelIsChecked != null ? modelIsChecked.get() : false;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (isCheckedValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // A checked row draws the name in color_txt_btn_normal and an unchecked row in
                // color_white, resolved through the name view. Because of this, an is_checked
                // change refreshes the check box and the text colour together.
                nameTextColor = isCheckedValue ? getColorFromResource(this.nameText, R.color.color_txt_btn_normal) : getColorFromResource(this.nameText, R.color.color_white);
            } else {
                // These defaults are not applied, because the matching update below uses the same
                // mask 0x1a.
                nameTextColor = 0;
                isCheckedValue = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> modelName = model != null ? model.name : null;
                updateRegistration(2, modelName);
                nameValue = modelName != null ? modelName.get() : null;
            } else {
                nameValue = null;
            }
        } else {
            nameValue = null;
            nameTextColor = 0;
            resValue = 0;
            isCheckedValue = false;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter changes the box only when its state differs, so the pass that follows a
            // tap's write-back does not trigger the listener again.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckedValue);
            this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the invalidate-all pass. The null OnCheckedChangeListener means the
            // inverse listener alone reacts to taps.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Called with 0 when the model or res is null.
            ChooseSceneItemModel.setImageRes(this.sceneImage, resValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null name from a missing model or field is passed to the adapter as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
    }
    public static ItemChooseSceneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChooseSceneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_choose_scene through DataBindingUtil; the overloads without a component
        // use the default one.
        return (ItemChooseSceneBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.item_choose_scene, root, attachToRoot, bindingComponent);
    }
    public static ItemChooseSceneBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChooseSceneBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting view.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.item_choose_scene, null, false), bindingComponent);
    }
    public static ItemChooseSceneBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChooseSceneBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged by the item_choose_scene layout is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/item_choose_scene_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseSceneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.res
        flag 1 (0x2L): model.is_checked
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
