/*
 * Keeps the views of the choose_scene_item layout in step with a ChooseScenItem: a content
 * LinearLayout, a room icon, a name TextView and a CustomRecyclerView scene list. setItem or
 * setVariable stores the item and marks it dirty, and executeBindings reads three observables from
 * it. Each of these observables is registered in its own slot, so a later value change comes back
 * through onFieldChange, which sets that field's dirty bit and lets the base class schedule
 * another pass. Each pass rewrites only the views whose mask meets the pending bits.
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
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenItem;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class ChooseSceneItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout content;
    public final CustomRecyclerView sceneList;
    // bits 0-2: isShowDefault, roomIcon, name; bit 3: item; bit 4: invalidate all
    private long dirtyFlags = -1;
    private final TextView nameView;
    private final RelativeLayout itemRoot;
    private final ImageView roomIconView;
    private ChooseScenItem item;

    public ChooseSceneItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves one observable slot each for isShowDefault, roomIcon and name, matching
        // the indexes used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Five tagged views are mapped: indexes 0 to 4 are the root, content, room icon, scene
        // list and name view.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag((Object) null);
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag((Object) null);
        this.roomIconView = (ImageView) bindings[2];
        this.roomIconView.setTag((Object) null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag((Object) null);
        this.sceneList = (CustomRecyclerView) bindings[3];
        this.sceneList.setTag((Object) null);
        setRootTag(root);
        // Queues a first full rebind, so every view is written once even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is inside every view mask (25, 26 and 28), so a full invalidation rewrites
            // all three groups.
            this.dirtyFlags = 16;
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
                setItem((ChooseScenItem) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks bit 8 and requests a rebind; executeBindings then re-reads all three observables from
     * the new item and moves the slot registrations off the old one.
     */
    public void setItem(ChooseScenItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Tells listeners registered on this binding that variable 27 changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public ChooseScenItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // localFieldId is the slot given to updateRegistration, so 0, 1 and 2 must stay matched to
        // isShowDefault, roomIcon and name; an unknown slot reports unhandled.
        switch (localFieldId) {
            case 0:
                handled = onChangeIsShowDefault((ObservableBoolean) object, fieldId);
                break;
            case 1:
                handled = onChangeRoomIcon((ObservableInt) object, fieldId);
                break;
            case 2:
                handled = onChangeName((ObservableField) object, fieldId);
                break;
        }
        return handled;
    }

    private boolean onChangeIsShowDefault(ObservableBoolean isShowDefault, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            // Field id 0 is what these observables report when their value is set; only that case
            // marks bit 1, and any other id leaves the flags alone and returns false.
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

    private boolean onChangeRoomIcon(ObservableInt roomIcon, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0:
                // Sets bit 2, which mask 26 picks up to reload the room icon.
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private boolean onChangeName(ObservableField<String> name, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0:
                // Sets bit 4, which mask 28 picks up to rewrite the name.
                synchronized (this) {
                    this.dirtyFlags |= 4;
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
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChooseScenItem item = this.item;
        int contentVisibility = 0;
        ObservableBoolean isShowDefault = null;
        int sceneListVisibility = 0;
        int roomIconValue;
        String nameValue;
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 is bits 1, 8 and 16: the flag itself, a new item, or a full invalidation.
            if ((dirtyFlags & 25) != 0) {
                if (item != null) {
                    isShowDefault = item.isShowDefault;
                }
                // Points slot 0 at the current observable, or empties it when item is null, so
                // only the live item's flag can trigger onFieldChange.
                updateRegistration(0, isShowDefault);
                boolean showDefault;
                if (isShowDefault != null) {
                    showDefault = isShowDefault.get();
                } else {
                    // A null item or flag counts as false, which hides the content and shows the
                    // scene list.
                    showDefault = false;
                }
                if ((dirtyFlags & 25) != 0) {
                    if (showDefault) {
                        dirtyFlags |= 64 | 256;
                    } else {
                        dirtyFlags |= 32 | 128;
                    }
                }
                // Example: showDefault true gives content 0 (VISIBLE) and scene list 8 (GONE);
                // false swaps them, so exactly one of the two is shown.
                if (showDefault) {
                    contentVisibility = 0;
                } else {
                    contentVisibility = 8;
                }
                sceneListVisibility = showDefault ? 8 : 0;
            }
            // Mask 26 is bits 2, 8 and 16; with no item or observable, the icon loader receives 0.
            if ((dirtyFlags & 26) != 0) {
                ObservableInt roomIcon;
                if (item != null) {
                    roomIcon = item.roomIcon;
                } else {
                    roomIcon = null;
                }
                updateRegistration(1, roomIcon);
                if (roomIcon != null) {
                    roomIconValue = roomIcon.get();
                } else {
                    roomIconValue = 0;
                }
            } else {
                roomIconValue = 0;
            }
            // Mask 28 is bits 4, 8 and 16; a null item, observable or value sends null text to the
            // name view.
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> name;
                if (item != null) {
                    name = item.name;
                } else {
                    name = null;
                }
                updateRegistration(2, name);
                if (name != null) {
                    nameValue = name.get();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
        } else {
            // With no bit set nothing below is written, so these defaults never reach a view.
            roomIconValue = 0;
            nameValue = null;
            sceneListVisibility = 0;
            contentVisibility = 0;
        }
        // Each view is written under the same mask that computed its value, so the defaults chosen
        // when a mask misses are never applied.
        if ((25 & dirtyFlags) != 0) {
            this.content.setVisibility(contentVisibility);
            this.sceneList.setVisibility(sceneListVisibility);
        }
        if ((26 & dirtyFlags) != 0) {
            // The icon goes through ChooseScenItem's static loader with the raw int read from
            // roomIcon rather than being set on the ImageView here.
            ChooseScenItem.loadWidgetSceneChooseRoomIcon(this.roomIconView, roomIconValue);
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameValue);
        }
    }

    public static ChooseSceneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseSceneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChooseSceneItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_scene_item, root, attachToRoot, bindingComponent);
    }

    public static ChooseSceneItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseSceneItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.choose_scene_item, null, false), bindingComponent);
    }

    public static ChooseSceneItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseSceneItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of binding a view from
        // a different layout.
        if ("layout/choose_scene_item_0".equals(view.getTag())) {
            return new ChooseSceneItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
