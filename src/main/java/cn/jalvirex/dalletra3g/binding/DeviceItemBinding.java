/*
 * Keeps the deivece_item layout in step with a DeviceItemViewModel: two texts from devName and
 * lumenanTxt, a background picked from img, an icon picked from devState and isSelect, a switch
 * panel background picked from onAndOff, and a click handler on the root. setModel stores the
 * model and marks it dirty. executeBindings then reads six observables from it and registers each
 * in its own slot, so a later value change returns through onFieldChange, sets one dirty bit and
 * triggers another pass. Each view is rewritten only when its mask meets the pending bits, and the
 * nested OnItemClickListener forwards taps on the root to the model's onItem.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceItemViewModel;

public class DeviceItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    /**
     * Has the same name as the constructor's View parameter; inside the constructor, setRootTag
     * receives the parameter, not this field.
     */
    public final RelativeLayout root;
    public final LinearLayout switchPanel;
    private final TextView lumenanView;
    private final TextView nameView;
    private final ImageView background;
    // bits 0-5: devName, onAndOff, isSelect, lumenanTxt, img, devState; bit 6: model; bit 7: invalidate all
    private long dirtyFlags = -1;
    /**
     * Created on the first pass that has a model and reused after that, so a new model only swaps
     * the listener's item instead of allocating a new listener.
     */
    private OnItemClickListener clickListener;
    private DeviceItemViewModel model;

    public DeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots: 0 devName, 1 onAndOff, 2 isSelect, 3 lumenanTxt, 4 img, 5
        // devState, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Indexes 0 to 5 are root, switchPanel, background, nameView, lumenanView and icon.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[5];
        this.icon.setTag((Object) null);
        this.background = (ImageView) bindings[2];
        this.background.setTag((Object) null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag((Object) null);
        this.lumenanView = (TextView) bindings[4];
        this.lumenanView.setTag((Object) null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag((Object) null);
        this.switchPanel = (LinearLayout) bindings[1];
        this.switchPanel.setTag((Object) null);
        setRootTag(root);
        // Queues a first full rebind, so every view, including the click handler, is written once
        // even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is inside every view mask, so a full invalidation rewrites every view.
            this.dirtyFlags = 128;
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
                setModel((DeviceItemViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks bit 64, which every view mask contains, so a new model refreshes all views and moves
     * the six registrations off the old model's observables.
     */
    public void setModel(DeviceItemViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public DeviceItemViewModel getModel() {
        return this.model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Routes by the slot number given to updateRegistration; a slot outside 0 to 5 reports
        // unhandled.
        switch (localFieldId) {
            case 0:
                handled = onChangeDevName((ObservableField) object, fieldId);
                break;
            case 1:
                handled = onChangeOnAndOff((ObservableInt) object, fieldId);
                break;
            case 2:
                handled = onChangeIsSelect((ObservableBoolean) object, fieldId);
                break;
            case 3:
                handled = onChangeLumenanTxt((ObservableField) object, fieldId);
                break;
            case 4:
                handled = onChangeImg((ObservableInt) object, fieldId);
                break;
            case 5:
                handled = onChangeDevState((ObservableInt) object, fieldId);
                break;
        }
        return handled;
    }

    private boolean onChangeDevName(ObservableField<String> devName, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            // Field id 0 is what these observables report when their value is set; only that case
            // marks a bit, and any other id leaves the flags alone and returns false.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private boolean onChangeOnAndOff(ObservableInt onAndOff, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 2 feeds mask 194, which refreshes the switch panel background.
                    this.dirtyFlags |= 2;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private boolean onChangeIsSelect(ObservableBoolean isSelect, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 4 shares mask 228 with devState's bit 32, so the icon is redrawn from
                    // both values whichever one changed.
                    this.dirtyFlags |= 4;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private boolean onChangeLumenanTxt(ObservableField<String> lumenanTxt, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 8 feeds mask 200, which rewrites the lumenan text.
                    this.dirtyFlags |= 8;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private boolean onChangeImg(ObservableInt img, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 16 feeds mask 208, which reloads the background image.
                    this.dirtyFlags |= 16;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private boolean onChangeDevState(ObservableInt devState, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 32 feeds mask 228 together with isSelect.
                    this.dirtyFlags |= 32;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceItemViewModel model = this.model;
        String devNameValue = null;
        boolean isSelected = false;
        ObservableField<String> devName = null;
        Drawable switchPanelBackground = null;
        int devStateValue;
        OnItemClickListener onItemClickListener;
        int imgValue;
        String lumenanTxtValue;
        // Mask 255 covers all eight bits; when none is set, the else branch runs and no view is
        // touched.
        if ((255 & dirtyFlags) != 0) {
            // Mask 193 is 128, 64 and 1: full invalidation, new model, or a devName change.
            if ((193 & dirtyFlags) != 0) {
                if (model != null) {
                    devName = model.devName;
                }
                // Points slot 0 at the current observable, or empties it when the model is null,
                // so only the live model's name can trigger onFieldChange.
                updateRegistration(0, devName);
                if (devName != null) {
                    devNameValue = devName.get();
                }
            }
            if ((194 & dirtyFlags) != 0) {
                ObservableInt onAndOff;
                if (model != null) {
                    onAndOff = model.onAndOff;
                } else {
                    onAndOff = null;
                }
                updateRegistration(1, onAndOff);
                // A missing model or observable counts as 0. Example: onAndOff 0 picks
                // small_radiu_white_50; any other value, such as 1, picks small_radiu_white_60.
                boolean onAndOffIsZero = (onAndOff != null ? onAndOff.get() : 0) == 0;
                if ((194 & dirtyFlags) != 0) {
                    if (onAndOffIsZero) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                switchPanelBackground = onAndOffIsZero
                        ? getDrawableFromResource(this.switchPanel, R.drawable.small_radiu_white_50)
                        : getDrawableFromResource(this.switchPanel, R.drawable.small_radiu_white_60);
            }
            // Mask 228 is 128, 64, 32 and 4; isSelect and devState are re-read and re-registered
            // together, so loadImage always gets a current pair.
            if ((228 & dirtyFlags) != 0) {
                ObservableBoolean isSelect;
                ObservableInt devState;
                if (model != null) {
                    isSelect = model.isSelect;
                    devState = model.devState;
                } else {
                    devState = null;
                    isSelect = null;
                }
                updateRegistration(2, isSelect);
                updateRegistration(5, devState);
                // A null isSelect counts as false and a null devState as 0.
                if (isSelect != null) {
                    isSelected = isSelect.get();
                }
                if (devState != null) {
                    devStateValue = devState.get();
                } else {
                    devStateValue = 0;
                }
            } else {
                devStateValue = 0;
            }
            // Mask 192 covers only a new model or a full invalidation, so observable changes never
            // rebuild the click handler.
            if ((192 & dirtyFlags) != 0 && model != null) {
                OnItemClickListener listener;
                if (this.clickListener == null) {
                    listener = new OnItemClickListener();
                    this.clickListener = listener;
                } else {
                    listener = this.clickListener;
                }
                // The model is non-null in this branch, so setItem returns the listener itself.
                onItemClickListener = listener.setItem(model);
            } else {
                onItemClickListener = null;
            }
            // Mask 200 is 128, 64 and 8; a missing model or observable yields null text.
            if ((200 & dirtyFlags) != 0) {
                ObservableField<String> lumenanTxt;
                if (model != null) {
                    lumenanTxt = model.lumenanTxt;
                } else {
                    lumenanTxt = null;
                }
                updateRegistration(3, lumenanTxt);
                if (lumenanTxt != null) {
                    lumenanTxtValue = lumenanTxt.get();
                } else {
                    lumenanTxtValue = null;
                }
            } else {
                lumenanTxtValue = null;
            }
            // Mask 208 is 128, 64 and 16; a missing model or observable passes 0 to loadBg.
            if ((208 & dirtyFlags) != 0) {
                ObservableInt img;
                if (model != null) {
                    img = model.img;
                } else {
                    img = null;
                }
                updateRegistration(4, img);
                if (img != null) {
                    imgValue = img.get();
                } else {
                    imgValue = 0;
                }
            } else {
                imgValue = 0;
            }
        } else {
            // With no bit set, nothing below is written, so these defaults never reach a view.
            lumenanTxtValue = null;
            switchPanelBackground = null;
            imgValue = 0;
            onItemClickListener = null;
            devStateValue = 0;
            isSelected = false;
            devNameValue = null;
        }
        if ((228 & dirtyFlags) != 0) {
            // The icon goes through DeviceItemViewModel's static loader with the state number and
            // selection flag rather than being set here.
            DeviceItemViewModel.loadImage(this.icon, devStateValue, isSelected);
        }
        if ((208 & dirtyFlags) != 0) {
            DeviceItemViewModel.loadBg(this.background, imgValue);
        }
        if ((193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameView, devNameValue);
        }
        if ((200 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.lumenanView, lumenanTxtValue);
        }
        // With a null model this passes null, removing the root's click handler.
        if ((192 & dirtyFlags) != 0) {
            this.root.setOnClickListener(onItemClickListener);
        }
        if ((194 & dirtyFlags) != 0) {
            // Applies whichever of the two drawables was picked from onAndOff.
            ViewBindingAdapter.setBackground(this.switchPanel, switchPanelBackground);
        }
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DeviceItemBinding) DataBindingUtil.inflate(inflater, R.layout.deivece_item, root, attachToRoot, bindingComponent);
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.deivece_item, null, false), bindingComponent);
    }

    public static DeviceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of binding a view from
        // a different layout.
        if ("layout/deivece_item_0".equals(view.getTag())) {
            return new DeviceItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Turns a click on the root into a call to the held model's onItem; each binding keeps one
     * instance and replaces its item when the model changes.
     */
    public static class OnItemClickListener implements View.OnClickListener {
        private DeviceItemViewModel item;

        /**
         * Returns null for a null item, so the result can go straight to setOnClickListener and
         * clear the handler; otherwise it returns itself.
         */
        public OnItemClickListener setItem(DeviceItemViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Within this binding the listener is attached only after setItem got a non-null
            // model, so item is set whenever a click can reach it from the root.
            this.item.onItem(view);
        }
    }
}
