/*
 * Binds one DeviceManagerItem to a row: a device icon, a name label, a flag image drawn from the
 * item's state and selection, and two click handlers, one on the flag and one on the item layout.
 * setItem and the item's four observables set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and redraws only the views whose inputs are marked.
 * The observables use slots 0–3, which onFieldChange maps to bits 0–3. The item takes bit 4 and a
 * full rebind takes bit 5.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DeviceManagerItem;

public class DeviceManagerItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id rl_dev_manager_item to binding index 4, so mapBindings finds it by id
     * rather than by a layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView flagImage;
    private final ImageView deviceIcon;
    private final TextView deviceName;
    private DeviceManagerItem item;
    public final RelativeLayout itemLayout;
    public final LinearLayout rootLayout;
    private DeviceManagerItemClickListener itemClickListener;
    /**
     * Like itemClickListener, created on the first pass with an item and reused afterwards; both
     * are repointed in the same block.
     */
    private DeviceManagerFlagClickListener flagClickListener;
    // bit 0: devName, bit 1: isSelect, bit 2: img, bit 3: devState, bit 4: item, bit 5: rebind all
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rl_dev_manager_item, 4);
    }

    public DeviceManagerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching localFieldId 0–3; mapBindings collects five views into
        // indices 0–4.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flagImage = (ImageView) bindings[3];
        this.flagImage.setTag(null);
        this.deviceIcon = (ImageView) bindings[1];
        this.deviceIcon.setTag(null);
        this.deviceName = (TextView) bindings[2];
        this.deviceName.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        // Index 4 is filled from the id table in the static block; this view has no bound value of
        // its own.
        this.rootLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        // Replaces the initial -1 with bit 5 alone; every mask below contains bit 5, so the first
        // pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True while any bit waits for executeBindings.
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The only variable id accepted; other ids return false.
            case 27:
                setItem((DeviceManagerItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(DeviceManagerItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 4 is in every view mask (48, 49, 52, 58), so assigning an item refreshes every
            // bound view and both listeners.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public DeviceManagerItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 devName, 1 isSelect, 2 img, 3 devState.
        // Returning true makes the framework schedule another pass.
        switch (localFieldId) {
            case 0:
                return onChangeItemDevName((ObservableField) object, fieldId);
            case 1:
                return onChangeItemIsSelect((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemImg((ObservableInt) object, fieldId);
            case 3:
                return onChangeItemDevState((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemDevName(ObservableField<String> ItemDevName, int fieldId) {
        // A new value is reported with id 0; other ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemIsSelect(ObservableBoolean ItemIsSelect, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemImg(ObservableInt ItemImg, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemDevState(ObservableInt ItemDevState, int fieldId) {
        // Slot 3 maps to bit 3 (value 8), which shares mask 58 with isSelect because both feed the
        // flag image.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int itemImgGet = 0;
        boolean itemIsSelectGet = false;
        int itemDevStateGet = 0;
        // Copying and zeroing the flags in one locked step lets changes made during the view
        // writes set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemDevNameGet = null;
        DeviceManagerItem item = this.item;
        DeviceManagerItemClickListener itemClickListener = null;
        DeviceManagerFlagClickListener flagClickListener = null;
        if ((63 & dirtyFlags) != 0) {
            ObservableField<String> itemDevName;
            // 49 is bits 0, 4 and 5, for the name label.
            if ((49 & dirtyFlags) != 0) {
                if (item != null) {
                    itemDevName = item.devName;
                } else {
                    itemDevName = null;
                }
                updateRegistration(0, itemDevName);
                if (itemDevName != null) {
                    itemDevNameGet = itemDevName.get();
                }
            }
            // 58 is bits 1, 3, 4 and 5. A change to either isSelect (2) or devState (8) re-reads
            // both, because loadImage needs them together: 8 & 58 = 8.
            if ((58 & dirtyFlags) != 0) {
                ObservableBoolean itemIsSelect;
                ObservableInt itemDevState;
                if (item != null) {
                    itemIsSelect = item.isSelect;
                    itemDevState = item.devState;
                } else {
                    itemDevState = null;
                    itemIsSelect = null;
                }
                // Both slots are re-registered on every such pass, so each keeps following the
                // current item's observable, or stops listening when there is no item.
                updateRegistration(1, itemIsSelect);
                updateRegistration(3, itemDevState);
                if (itemIsSelect != null) {
                    itemIsSelectGet = itemIsSelect.get();
                }
                if (itemDevState != null) {
                    itemDevStateGet = itemDevState.get();
                }
            }
            // 48 is bits 4 and 5 only. With a null item both locals stay null, and the later
            // setOnClickListener(null) calls remove both handlers.
            if ((48 & dirtyFlags) != 0 && item != null) {
                if (this.itemClickListener == null) {
                    itemClickListener = new DeviceManagerItemClickListener();
                    this.itemClickListener = itemClickListener;
                } else {
                    itemClickListener = this.itemClickListener;
                }
                itemClickListener = itemClickListener.withItem(item);
                if (this.flagClickListener == null) {
                    flagClickListener = new DeviceManagerFlagClickListener();
                    this.flagClickListener = flagClickListener;
                } else {
                    flagClickListener = this.flagClickListener;
                }
                flagClickListener = flagClickListener.withItem(item);
            }
            // 52 is bits 2, 4 and 5; with no item or observable the icon value stays 0.
            if ((52 & dirtyFlags) != 0) {
                ObservableInt itemImg;
                if (item != null) {
                    itemImg = item.img;
                } else {
                    itemImg = null;
                }
                updateRegistration(2, itemImg);
                if (itemImg != null) {
                    itemImgGet = itemImg.get();
                }
            }
        }
        // Each view is written under the same mask that guarded its inputs, so unchanged views are
        // left alone.
        if ((48 & dirtyFlags) != 0) {
            this.flagImage.setOnClickListener(flagClickListener);
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((58 & dirtyFlags) != 0) {
            // State and selection are passed together to DeviceManagerItem.loadImage, which
            // decides what the flag image shows.
            DeviceManagerItem.loadImage(this.flagImage, itemDevStateGet, itemIsSelectGet);
        }
        if ((52 & dirtyFlags) != 0) {
            DeviceManagerItem.loadDev(this.deviceIcon, itemImgGet);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.deviceName, itemDevNameGet);
        }
    }

    public static DeviceManagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceManagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters and, if attachToRoot is true, the attach target.
        return (DeviceManagerItemBinding) DataBindingUtil.inflate(inflater, R.layout.device_manager_item, root, attachToRoot, bindingComponent);
    }

    public static DeviceManagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceManagerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied; the result still goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.device_manager_item, null, false), bindingComponent);
    }

    public static DeviceManagerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceManagerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; anything else throws with the
        // tag it actually had.
        if ("layout/device_manager_item_0".equals(view.getTag())) {
            return new DeviceManagerItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * A click on the flag image calls onFlagClick on the item withItem last stored; one instance
     * is reused per binding.
     */
    public static class DeviceManagerFlagClickListener implements View.OnClickListener {
        private DeviceManagerItem item;

        public DeviceManagerFlagClickListener withItem(DeviceManagerItem item) {
            // The item is stored even when null; the null return lets a caller skip attaching a
            // listener with no item.
            this.item = item;
            if (item == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View viewid) {
            this.item.onFlagClick(viewid);
        }
    }

    /**
     * A click on the item layout calls onItemClick on the stored item; it follows the same reuse
     * and null rules as the flag listener.
     */
    public static class DeviceManagerItemClickListener implements View.OnClickListener {
        private DeviceManagerItem item;

        public DeviceManagerItemClickListener withItem(DeviceManagerItem item) {
            this.item = item;
            if (item == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onItemClick(arg0);
        }
    }
}
