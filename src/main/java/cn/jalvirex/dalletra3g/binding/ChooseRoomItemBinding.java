/*
 * Binds one room row to a ChooseRoomItem: its four views are found by binding tag, the item setter
 * and four field-change handlers set bits in dirtyFlags, and executeBindings turns those bits into
 * background, click listener, image and text updates. Bits 0-3 are isSelect, url, devStr and name,
 * bit 4 a new item and bit 5 a full rebind. Each view's mask combines its own field bit with bits
 * 4 and 5, so setting a new item refreshes the whole row. Selection changes only the row's
 * background drawable. Instances come from the static inflate and bind methods, which require the
 * layout's root tag.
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
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseRoomItem;

public class ChooseRoomItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all four views are located by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * May be null; the row then shows null text, image value 0, the plain background and no click
     * listener.
     */
    private ChooseRoomItem roomItem;
    /**
     * Created lazily and retargeted on each new item instead of being reallocated.
     */
    private ItemClickListener itemClickListener;

    private final LinearLayout llChooseRoomItem;
    private final ImageView roomImage;
    private final TextView roomName;
    private final TextView roomDevice;

    // bits 0-3: observable fields, bit 4: item, bit 5: full rebind
    private long dirtyFlags = -1L;

    public ChooseRoomItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching registration ids 0-3 (isSelect, url, devStr, name).
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.llChooseRoomItem = (LinearLayout) bindings[0];
        this.llChooseRoomItem.setTag(null);
        this.roomImage = (ImageView) bindings[1];
        this.roomImage.setTag(null);
        this.roomName = (TextView) bindings[2];
        this.roomName.setTag(null);
        this.roomDevice = (TextView) bindings[3];
        this.roomDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 alone matches every mask below, e.g. 0x20 & 0x34 != 0, so a full pass
            // refreshes every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 27 :
                setChooseRoomItem((ChooseRoomItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x10, part of every field mask, so the next pass rereads all four fields from the
     * new item and moves the registrations onto them.
     */
    public void setChooseRoomItem(ChooseRoomItem ChooseRoomItem) {
        this.roomItem = ChooseRoomItem;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public ChooseRoomItem getChooseRoomItem() {
        return roomItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelect((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUrl((ObservableInt) object, fieldId);
            case 2 :
                return onChangeDevStr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, sent for a whole-value set, marks the dirty bit; any other id causes no
     * rebind. The other three handlers follow this pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeIsSelect(ObservableBoolean isSelect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUrl(ObservableInt url, int fieldId) {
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
    private boolean onChangeDevStr(ObservableField<String> devStr, int fieldId) {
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
    private boolean onChangeName(ObservableField<String> name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int chooseRoomItemUrlGet = 0;
        Drawable chooseRoomItemIsSelectGetLlChooseRoomItemAndroidDrawableSmallRadiuMianHighlightLlChooseRoomItemAndroidDrawableSmallRadiu = null;
        String chooseRoomItemNameGet = null;
        boolean chooseRoomItemIsSelectGet = false;
        ItemClickListener chooseRoomItemOnItemClick = null;
        String chooseRoomItemDevStrGet = null;
        ObservableBoolean isSelect = null;
        ObservableField<String> devStr1 = null;
        ObservableField<String> name1 = null;
        ChooseRoomItem chooseRoomItem = this.roomItem;
        ObservableInt url1 = null;
        // 0x3f covers bits 0-5, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the isSelect bit plus the new-item and full-rebind bits.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (chooseRoomItem != null) {
                        // read chooseRoomItem.isSelect
                        isSelect = chooseRoomItem.isSelect;
                    }
                    // Moves slot 0's change listener onto the current isSelect object, or drops it
                    // when null, so later selection changes raise bit 0x1.
                    updateRegistration(0, isSelect);


                    if (isSelect != null) {
                        // read chooseRoomItem.isSelect.get()
                        chooseRoomItemIsSelectGet = isSelect.get();
                    }
                // True picks small_radiu_mian_highlight and false, including a missing field or
                // item, picks small_radiu; the drawable is loaded from llChooseRoomItem's
                // resources.
                if ((dirtyFlags & 0x31L) != 0) {
                    if(chooseRoomItemIsSelectGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read chooseRoomItem.isSelect.get() ? R.drawable.small_radiu_mian_highlight : R.drawable.small_radiu
                    chooseRoomItemIsSelectGetLlChooseRoomItemAndroidDrawableSmallRadiuMianHighlightLlChooseRoomItemAndroidDrawableSmallRadiu = chooseRoomItemIsSelectGet ? getDrawableFromResource(llChooseRoomItem, R.drawable.small_radiu_mian_highlight) : getDrawableFromResource(llChooseRoomItem, R.drawable.small_radiu);
            }
            // Only a new item or a full rebind retargets the click listener; with a null item the
            // local stays null and the row's listener is cleared.
            if ((dirtyFlags & 0x30L) != 0 && chooseRoomItem != null) {
                // read chooseRoomItem::onItemClick, reusing one listener instance
                if (itemClickListener == null) {
                    itemClickListener = new ItemClickListener();
                }
                chooseRoomItemOnItemClick = itemClickListener.withItem(chooseRoomItem);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (chooseRoomItem != null) {
                        // read chooseRoomItem.url
                        url1 = chooseRoomItem.url;
                    }
                    updateRegistration(1, url1);


                    // The image value stays 0 when there is no item or no url field.
                    if (url1 != null) {
                        // read chooseRoomItem.url.get()
                        chooseRoomItemUrlGet = url1.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (chooseRoomItem != null) {
                        // read chooseRoomItem.devStr
                        devStr1 = chooseRoomItem.devStr;
                    }
                    updateRegistration(2, devStr1);


                    if (devStr1 != null) {
                        // read chooseRoomItem.devStr.get()
                        chooseRoomItemDevStrGet = devStr1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (chooseRoomItem != null) {
                        // read chooseRoomItem.name
                        name1 = chooseRoomItem.name;
                    }
                    updateRegistration(3, name1);


                    if (name1 != null) {
                        // read chooseRoomItem.name.get()
                        chooseRoomItemNameGet = name1.get();
                    }
            }
        }
        // Apply phase: each view is written only when its group's bits are set, using the values
        // computed above.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.llChooseRoomItem, chooseRoomItemIsSelectGetLlChooseRoomItemAndroidDrawableSmallRadiuMianHighlightLlChooseRoomItemAndroidDrawableSmallRadiu);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.llChooseRoomItem.setOnClickListener(chooseRoomItemOnItemClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Image loading is left to the item class's static helper, given the url field's int
            // value.
            ChooseRoomItem.loadingBindChooseRoomItemImage(this.roomImage, chooseRoomItemUrlGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.roomName, chooseRoomItemNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.roomDevice, chooseRoomItemDevStrGet);
        }
    }
    public static ChooseRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseRoomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChooseRoomItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_room_item, root, attachToRoot, bindingComponent);
    }
    public static ChooseRoomItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseRoomItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.choose_room_item, null, false), bindingComponent);
    }
    public static ChooseRoomItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseRoomItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view throws rather than being mapped into
        // the wrong slots.
        if (!"layout/choose_room_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseRoomItemBinding(bindingComponent, view);
    }
    /**
     * Click handler that forwards to whichever item it was last given.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private ChooseRoomItem roomItem;
        public ItemClickListener withItem(ChooseRoomItem value) {
            this.roomItem = value;
            // Returning null for a null item lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the item's onItemClick.
            this.roomItem.onItemClick(view);
        }
    }

}
