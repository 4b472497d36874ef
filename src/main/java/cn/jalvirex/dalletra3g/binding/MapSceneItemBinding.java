/*
 * Binds one MapSceneItem to a row layout holding a container, a selection icon, a name text and a
 * right-hand text. Setting the item, or a change in one of its three observable fields (rightStr,
 * isSelect, itemName), ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, reads only the values the set bits need, and writes
 * only the views those values feed. The static inflate and bind methods build the binding from the
 * map_scene_item layout, and ItemClickListener forwards row clicks to the item's onItemClick.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MapSceneItem;

public class MapSceneItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final ImageView selectIcon;
    private final TextView nameText;

    private final TextView rightText;
    /**
     * Current row model, replaced only through setItem, which also marks bit 0x8 so that every
     * item-dependent view is rebound.
     */
    private MapSceneItem item;
    /**
     * Created on the first rebind that has a non-null item and reused afterwards; it holds the
     * item that clicks are forwarded to.
     */
    private MapSceneItemBinding.ItemClickListener itemClickListener;
    // dirty bits: 0x1 item.rightStr, 0x2 item.isSelect, 0x4 item.itemName, 0x8 item, 0x10 invalidate all
    private long mDirtyFlags = -1;

    public MapSceneItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 matches the local field ids 0 to 2 used by updateRegistration and
        // onFieldChange, one for each observable field of the item.
        super(bindingComponent, root, 3);
        // Collects the four views of the layout into bindings, indexed 0 to 3 in the order they
        // are assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.selectIcon = (ImageView) bindings[1];
        this.selectIcon.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.rightText = (TextView) bindings[3];
        this.rightText.setTag(null);
        setRootTag(root);
        // Starts with all views pending, so the first executeBindings writes every view even
        // before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone satisfies every mask tested in executeBindings,
            // because each of those masks includes that bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a field change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 27 is the only variable id accepted here; any other id returns false, so the caller
            // can tell that the variable was not set on this binding.
            case 27:
                setItem((MapSceneItem) variable);
                return true;
        }
        return false;
    }

    public void setItem(MapSceneItem item) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public MapSceneItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from the updateRegistration calls in executeBindings: 0 is rightStr, 1 is
        // isSelect and 2 is itemName.
        switch (localFieldId) {
            case 0:
                return onChangeItemRightStr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemIsSelect((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemItemName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemRightStr(ObservableField<String> itemRightStr, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the bit and returns true, which lets the rebind go ahead; any
            // other id is ignored and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemIsSelect(ObservableBoolean itemIsSelect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemItemName(ObservableField<String> itemItemName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a field change that arrives during the view
        // updates sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.MapSceneItem item = this.item;
        android.databinding.ObservableField<String> itemRightStr = null;
        String rightStr = null;
        int itemIsSelectViewVISIBLEViewINVISIBLE = 0;
        cn.jalvirex.dalletra3g.binding.MapSceneItemBinding.ItemClickListener itemOnClickAndroidViewViewOnClickListenerNull;
        boolean typeEqualsZeroInt0;
        int itemType;
        java.lang.String itemItemNameGet;

        // 0x1f covers all five bits; with none set, the else branch leaves every computed value
        // empty and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is rightStr, item or invalidate-all, so the text is re-read only when one of
            // those has changed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.rightStr
                        itemRightStr = item.rightStr;
                    }
                    // Registering the current rightStr under id 0 ties later changes of that field
                    // to onChangeItemRightStr; with a null item, null is passed.
                    updateRegistration(0, itemRightStr);


                if (itemRightStr != null) {
                    // read item.rightStr.get()
                    rightStr = itemRightStr.get();
                }
            }
            // Example: if only isSelect fired, dirtyFlags is 0x2, so this block runs while the
            // rightStr, type and itemName blocks are skipped, and only selectIcon is updated at
            // the end.
            if ((dirtyFlags & 0x1aL) != 0) {
                android.databinding.ObservableBoolean itemIsSelect;
                    if (item != null) {
                        // read item.isSelect
                        itemIsSelect = item.isSelect;
                    } else {
                        itemIsSelect = null;
                    }
                    updateRegistration(1, itemIsSelect);


                boolean itemIsSelectGet;
                if (itemIsSelect != null) {
                    // read item.isSelect.get()
                    itemIsSelectGet = itemIsSelect.get();
                } else {
                    // A null item or a null field reads as not selected, which hides the icon.
                    itemIsSelectGet = false;
                }
            // Bits above 0x10 exist only within this pass; they are set on the local copy and
            // never stored back into mDirtyFlags.
            if((dirtyFlags & 0x1aL) != 0) {
                if(itemIsSelectGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift
                // when the selection changes.
                itemIsSelectViewVISIBLEViewINVISIBLE = itemIsSelectGet ? View.VISIBLE : View.INVISIBLE;
            }
            // The listener and the type depend only on the item reference, so only bit 0x8 or
            // invalidate-all (mask 0x18) recomputes them.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (item != null) {
                        // read item::click
                        if (itemClickListener == null) {
                            // One listener is kept for the lifetime of the binding; setItem
                            // retargets it at the current item.
                            itemClickListener = new ItemClickListener();
                        }
                        // setItem returns null only when given null; here item is non-null, so the
                        // listener itself comes back.
                        itemOnClickAndroidViewViewOnClickListenerNull = itemClickListener.setItem(item);
                        // read item.type
                        itemType = item.type;
                    } else {
                        // With no item, type 0 is assumed, which later makes rightText VISIBLE,
                        // and the container gets no click listener.
                        itemType = 0;
                        itemOnClickAndroidViewViewOnClickListenerNull = null;
                    }


                // read item.type == 0
                typeEqualsZeroInt0 = (itemType) == (0);
            // 0x400 marks type 0 and 0x200 marks any other type; only 0x200 is consulted below, to
            // decide whether the type == 1 test is needed.
            if((dirtyFlags & 0x18L) != 0) {
                if(typeEqualsZeroInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            } else {
                typeEqualsZeroInt0 = false;
                itemType = 0;
                itemOnClickAndroidViewViewOnClickListenerNull = null;
            }
            // 0x1c is itemName, item or invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {
                android.databinding.ObservableField<String> itemItemName;
                    if (item != null) {
                        // read item.itemName
                        itemItemName = item.itemName;
                    } else {
                        itemItemName = null;
                    }
                    updateRegistration(2, itemItemName);


                if (itemItemName != null) {
                    // read item.itemName.get()
                    itemItemNameGet = itemItemName.get();
                } else {
                    itemItemNameGet = null;
                }
            } else {
                itemItemNameGet = null;
            }
        } else {
            itemItemNameGet = null;
            typeEqualsZeroInt0 = false;
            itemType = 0;
            itemOnClickAndroidViewViewOnClickListenerNull = null;
        }
        boolean typeEqualsOneInt1 = false;
        // Evaluated only when the type was not 0, so the or-expression below short-circuits; for
        // example, type 2 sets 0x200, fails this test, and rightText ends up GONE.
        if ((dirtyFlags & 0x200L) != 0) {

                // read item.type == 1
                typeEqualsOneInt1 = (itemType) == (1);
        }
        int typeEqualsZeroOrOneViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x18L) != 0) {

                // read item.type == 0 ? true : item.type == 1
                boolean typeEqualsZeroOrOne = typeEqualsZeroInt0 ? true : typeEqualsOneInt1;
            if((dirtyFlags & 0x18L) != 0) {
                if(typeEqualsZeroOrOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // GONE removes rightText from the layout for any type other than 0 or 1.
                typeEqualsZeroOrOneViewVISIBLEViewGONE = typeEqualsZeroOrOne ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The listener and the visibility are applied only on an item change or a full
            // invalidation, so a pass triggered by a field change alone leaves the zero defaults
            // from the else branches unused.
            this.container.setOnClickListener(itemOnClickAndroidViewViewOnClickListenerNull);
            this.rightText.setVisibility(typeEqualsZeroOrOneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.selectIcon.setVisibility(itemIsSelectViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemItemNameGet);
        }
        // The text and the visibility of rightText follow different masks: the text also follows
        // rightStr changes, while the visibility follows only the item's type.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.rightText, rightStr);
        }
    }

    /**
     * Delegates with the default component; the four-argument form inflates map_scene_item through
     * DataBindingUtil, which returns this binding type for that layout, and the cast relies on
     * that.
     */
    public static MapSceneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MapSceneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MapSceneItemBinding) DataBindingUtil.inflate(inflater, R.layout.map_scene_item, root, attachToRoot, bindingComponent);
    }

    public static MapSceneItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then goes through bind so that the layout tag is checked.
     */
    public static MapSceneItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.map_scene_item, null, false), bindingComponent);
    }

    public static MapSceneItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MapSceneItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one this layout carries, for example a view
        // inflated from another layout.
        if (!"layout/map_scene_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.jalvirex.dalletra3g.binding.MapSceneItemBinding(bindingComponent, view);
    }
    /**
     * Holds one item and calls its onItemClick with the clicked view.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private MapSceneItem value;
        public ItemClickListener setItem(MapSceneItem value) {
            this.value = value;
            // Returning null for a null item lets the caller clear the view's listener instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
}
