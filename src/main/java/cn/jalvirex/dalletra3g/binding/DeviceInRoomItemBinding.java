/*
 * Binds one DeviceInRoomItem to a row: a home icon, a room name label, a second label from
 * deviceSizeTxt, a badge that is shown or hidden by isDefault, and a click handler on an inner
 * layout. setItem and the item's four observables set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads only the marked values and writes only
 * the views that depend on them. The observables are watched through slots 0–3, which
 * onFieldChange maps to bits 0–3. The new item takes bit 4 and a full rebind takes bit 5.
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
import cn.jalvirex.dalletra3g.viewmodel.DeviceInRoomItem;

public class DeviceInRoomItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Read once at the start of each pass; null is handled by every read, leaving empty text, icon
     * value 0, a hidden badge and no click handler.
     */
    private DeviceInRoomItem item;
    private final RelativeLayout rootLayout;
    private final LinearLayout clickableLayout;
    private final ImageView defaultBadge;
    private final TextView deviceSizeView;
    private final ImageView homeIcon;
    /**
     * Built on the first pass that has an item and reused afterwards, repointed by withItem each
     * time.
     */
    private DeviceInRoomItemClickListener itemClickListener;
    // bit 0: deviceSizeTxt, bit 1: url, bit 2: isDefault, bit 3: roomName, bit 4: item, bit 5: rebind all
    private long dirtyFlags = -1;
    private final TextView roomNameView;

    public DeviceInRoomItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching localFieldId 0–3; mapBindings collects six views into
        // indices 0–5.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each captured view's tag is cleared; only the root keeps a tag, which setRootTag points
        // at this binding.
        this.rootLayout.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.homeIcon = (ImageView) bindings[2];
        this.homeIcon.setTag(null);
        this.roomNameView = (TextView) bindings[3];
        this.roomNameView.setTag(null);
        this.deviceSizeView = (TextView) bindings[4];
        this.deviceSizeView.setTag(null);
        this.defaultBadge = (ImageView) bindings[5];
        this.defaultBadge.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 5 alone; every mask below contains bit 5, so the first
        // pass writes all five bound views.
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
            // The only variable id accepted; other ids return false so the caller can try
            // elsewhere.
            case 27:
                setItem((DeviceInRoomItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(DeviceInRoomItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 4 is in every view mask (48, 49, 50, 52, 56), so a new item refreshes every
            // bound view in one pass.
            this.dirtyFlags |= 16;
        }
        // Property listeners on this binding hear of the item change before the pass is scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public DeviceInRoomItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 deviceSizeTxt, 1 url, 2 isDefault, 3
        // roomName. Returning true makes the framework schedule another pass.
        switch (localFieldId) {
            case 0:
                return onChangeItemDeviceSizeTxt((ObservableField) object, fieldId);
            case 1:
                return onChangeItemUrl((ObservableInt) object, fieldId);
            case 2:
                return onChangeItemIsDefault((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeItemRoomName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemDeviceSizeTxt(ObservableField<String> ItemDeviceSizeTxt, int fieldId) {
        // A new value is reported with id 0; other ids are ignored and mark nothing dirty.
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

    private boolean onChangeItemUrl(ObservableInt ItemUrl, int fieldId) {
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

    private boolean onChangeItemIsDefault(ObservableBoolean ItemIsDefault, int fieldId) {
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

    private boolean onChangeItemRoomName(ObservableField<String> ItemRoomName, int fieldId) {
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
        int itemUrlGet = 0;
        int itemIsDefaultGetInt0android_databindingviewOBJECTVISIBLEInt8android_databindingviewOBJECTVISIBLE = 0;
        // Copying and zeroing the flags under one lock means a change that arrives during the view
        // writes sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemRoomNameGet = null;
        boolean itemIsDefaultGet = false;
        DeviceInRoomItem item = this.item;
        String itemDeviceSizeTxtGet = null;
        DeviceInRoomItemClickListener itemClickListener = null;
        // 63 is bits 0–5; when none is set there is nothing to read.
        if ((63 & dirtyFlags) != 0) {
            ObservableField<String> itemDeviceSizeTxt;
            // 48 is bits 4 and 5 only, so observable changes never rebuild the listener. With a
            // null item the local stays null and the later setOnClickListener(null) clears the
            // handler.
            if ((48 & dirtyFlags) != 0 && item != null) {
                if (this.itemClickListener == null) {
                    itemClickListener = new DeviceInRoomItemClickListener();
                    this.itemClickListener = itemClickListener;
                } else {
                    itemClickListener = this.itemClickListener;
                }
                itemClickListener = itemClickListener.withItem(item);
            }
            // 49 adds bit 0 to 48. After a deviceSizeTxt change the flags are 1, and 1 & 49 = 1,
            // so only this block and its label write run.
            if ((49 & dirtyFlags) != 0) {
                if (item != null) {
                    itemDeviceSizeTxt = item.deviceSizeTxt;
                } else {
                    itemDeviceSizeTxt = null;
                }
                // Moves slot 0's listener to the current item's observable, or drops it when there
                // is none, so later changes reach onChangeItemDeviceSizeTxt.
                updateRegistration(0, itemDeviceSizeTxt);
                if (itemDeviceSizeTxt != null) {
                    itemDeviceSizeTxtGet = itemDeviceSizeTxt.get();
                }
            }
            // 50 adds bit 1; with no item or observable the icon value stays 0.
            if ((50 & dirtyFlags) != 0) {
                ObservableInt itemUrl;
                if (item != null) {
                    itemUrl = item.url;
                } else {
                    itemUrl = null;
                }
                updateRegistration(1, itemUrl);
                if (itemUrl != null) {
                    itemUrlGet = itemUrl.get();
                }
            }
            // 52 adds bit 2, the isDefault slot.
            if ((52 & dirtyFlags) != 0) {
                ObservableBoolean itemIsDefault;
                if (item != null) {
                    itemIsDefault = item.isDefault;
                } else {
                    itemIsDefault = null;
                }
                updateRegistration(2, itemIsDefault);
                if (itemIsDefault != null) {
                    itemIsDefaultGet = itemIsDefault.get();
                }
                if ((52 & dirtyFlags) != 0) {
                    if (itemIsDefaultGet) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: a default item shows the badge, while
                // any other item, or a missing one, removes it from the layout.
                if (itemIsDefaultGet) {
                    itemIsDefaultGetInt0android_databindingviewOBJECTVISIBLEInt8android_databindingviewOBJECTVISIBLE = 0;
                } else {
                    itemIsDefaultGetInt0android_databindingviewOBJECTVISIBLEInt8android_databindingviewOBJECTVISIBLE = 8;
                }
            }
            // 56 adds bit 3, the roomName slot.
            if ((56 & dirtyFlags) != 0) {
                ObservableField<String> itemRoomName;
                if (item != null) {
                    itemRoomName = item.roomName;
                } else {
                    itemRoomName = null;
                }
                updateRegistration(3, itemRoomName);
                if (itemRoomName != null) {
                    itemRoomNameGet = itemRoomName.get();
                }
            }
        }
        // Each view is written under the same mask that guarded its value, so a view changes only
        // when one of its inputs did.
        if ((48 & dirtyFlags) != 0) {
            this.clickableLayout.setOnClickListener(itemClickListener);
        }
        if ((50 & dirtyFlags) != 0) {
            // The int from url is passed to DeviceInRoomItem.loadHomeIconImage unchanged, and that
            // method decides how the icon is set.
            DeviceInRoomItem.loadHomeIconImage(this.homeIcon, itemUrlGet);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.roomNameView, itemRoomNameGet);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.deviceSizeView, itemDeviceSizeTxtGet);
        }
        if ((52 & dirtyFlags) != 0) {
            this.defaultBadge.setVisibility(itemIsDefaultGetInt0android_databindingviewOBJECTVISIBLEInt8android_databindingviewOBJECTVISIBLE);
        }
    }

    public static DeviceInRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceInRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters and, if attachToRoot is true, the attach target.
        return (DeviceInRoomItemBinding) DataBindingUtil.inflate(inflater, R.layout.device_in_room_item, root, attachToRoot, bindingComponent);
    }

    public static DeviceInRoomItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceInRoomItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied; the result still passes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.device_in_room_item, null, false), bindingComponent);
    }

    public static DeviceInRoomItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceInRoomItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; anything else throws with the
        // tag it actually had.
        if ("layout/device_in_room_item_0".equals(view.getTag())) {
            return new DeviceInRoomItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Shared across passes for one binding; a click calls onItemClick on the item withItem last
     * stored.
     */
    public static class DeviceInRoomItemClickListener implements View.OnClickListener {
        private DeviceInRoomItem item;

        public DeviceInRoomItemClickListener withItem(DeviceInRoomItem item) {
            // The item is stored even when null; the null return lets a caller avoid attaching a
            // listener with no item.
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
