/*
 * Binds one trigger item row (a container, a background image, an icon image and a name label) to
 * an AddTrigerItemModel whose isSelect, name and icon are observables. Setting the item, or any of
 * those observables changing, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes those bits and reads only the model fields they touch. It then re-registers
 * listeners on the observables it read and pushes the new values into the views. Every inflate and
 * bind path ends in the constructor, which marks everything dirty so the first pass fills every
 * view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.viewmodel.AddTrigerItemModel;

public class AddTrigerItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout flContainer;
    private final android.widget.ImageView ivBg;
    private final android.widget.ImageView ivIcon;
    private final android.widget.TextView tvName;
    // variables
    private AddTrigerItemModel mItem;
    /**
     * A single click listener is kept and reused across passes; each pass points it at the current
     * item instead of allocating a new one.
     */
    private ItemClickListener mItemClickListener;

    /**
     * Bits of pending work: 0x1 isSelect, 0x2 name, 0x4 icon, 0x8 item replaced, 0x10 full
     * refresh. The field starts as all ones, so hasPendingBindings reports true until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public AddTrigerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the 4 views of the layout in order, with index 0 being the root container; each
        // view's tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.ivBg = (android.widget.ImageView) bindings[1];
        this.ivBg.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 lies inside every mask in executeBindings, so
            // this one bit forces every view to be recomputed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 27, so a caller can tell that this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // id of the bound view model variable
            case 27:
                setItem((AddTrigerItemModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(AddTrigerItemModel item) {
        // The item is stored before bit 0x8 is set, so the pass requested below reads the new
        // item. 0x8 is in every read mask, so replacing the item reloads all of its fields.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public AddTrigerItemModel getItem() {
        return mItem;
    }

    /**
     * localFieldId is the slot that was given to updateRegistration: 0 is isSelect, 1 is name, 2
     * is icon. A true result means a dirty bit was set and a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemName((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemIcon((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelect(android.databinding.ObservableBoolean ItemIsSelect, int fieldId) {
        // set() on these observables reports fieldId 0, so only that id marks bit 0x1; any other
        // id returns false and triggers no rebind.
        switch (fieldId) {
            // the whole observable changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as isSelect, marking bit 0x2.
     */
    private boolean onChangeItemName(android.databinding.ObservableField<String> ItemName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as isSelect, marking bit 0x4.
     */
    private boolean onChangeItemIcon(android.databinding.ObservableInt ItemIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass, so it is not wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> itemName = null;
        java.lang.String itemNameGet = null;
        int itemIconGet = 0;
        AddTrigerItemModel item = mItem;
        boolean itemIsSelectGet = false;
        cn.jalvirex.dalletra3g.binding.AddTrigerItemBinding.ItemClickListener itemViewModelOnItemClickAndroidViewViewOnClick = null;
        int tvNameItemNameIsEmptyViewGONEInt8 = 0;
        android.databinding.ObservableBoolean itemIsSelect = null;
        boolean itemIsSelectJavaLangObjectNull = false;
        java.lang.String itemNameJavaLangObjectNull = null;
        android.databinding.ObservableInt itemIcon = null;

        // 0x1f covers every input bit. Each nested mask is one field's bit plus 0x8 and 0x10; for
        // example, 0x19 is isSelect, item and full refresh.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (item != null) {
                            // read item.isSelect
                            itemIsSelect = item.isSelect;
                        }
                        // Points slot 0 at the current isSelect observable, or at nothing when
                        // there is no item, so changes on a previous item's observable no longer
                        // reach this binding.
                        updateRegistration(0, itemIsSelect);


                        if (itemIsSelect != null) {
                            // read item.isSelect.get()
                            itemIsSelectJavaLangObjectNull = itemIsSelect.get();
                        }


                        // Stays false when the item or its isSelect is null, and that value is
                        // what the background loader receives.
                        itemIsSelectGet = itemIsSelectJavaLangObjectNull;
                }
                // With no item the listener stays null, so the container's click listener is
                // removed.
                if ((dirtyFlags & 0x18L) != 0 && item != null) {
                    // read item.onItemClick(_v)
                    itemViewModelOnItemClickAndroidViewViewOnClick = (((mItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : mItemClickListener).withViewModel(item));
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (item != null) {
                            // read item.name
                            itemName = item.name;
                        }
                        updateRegistration(1, itemName);


                        if (itemName != null) {
                            // read item.name.get()
                            itemNameJavaLangObjectNull = itemName.get();
                        }


                        // TextUtils.isEmpty is true for both null and "", so a missing item, a
                        // null name or an empty name hides tvName with GONE; a name such as "Door"
                        // gives VISIBLE.
                        itemNameGet = itemNameJavaLangObjectNull;


                        // read TextUtils.isEmpty(item.name.get())
                        boolean itemNameIsEmptyJavaLangObjectNull = android.text.TextUtils.isEmpty(itemNameJavaLangObjectNull);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(itemNameIsEmptyJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read TextUtils.isEmpty(item.name.get()) ? View.GONE : View.VISIBLE
                        tvNameItemNameIsEmptyViewGONEInt8 = ((itemNameIsEmptyJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (item != null) {
                            // read item.icon
                            itemIcon = item.icon;
                        }
                        updateRegistration(2, itemIcon);


                        // Without an item or an icon observable, the value stays 0 and is still
                        // passed to loadingTrigerItemIcon.
                        if (itemIcon != null) {
                            // read item.icon.get()
                            itemIconGet = itemIcon.get();
                        }
                }
            }
            // batch finished
            if ((dirtyFlags & 0x18L) != 0) {

                    // Runs when the item is replaced or on full refresh, because isSelect, name
                    // and icon changes do not alter which model handles the click.
                    this.flContainer.setOnClickListener(itemViewModelOnItemClickAndroidViewViewOnClick);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    cn.jalvirex.dalletra3g.viewmodel.AddTrigerItemModel.loadingTrigerItemBg(this.ivBg, itemIsSelectGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    cn.jalvirex.dalletra3g.viewmodel.AddTrigerItemModel.loadingTrigerItemIcon(this.ivIcon, itemIconGet);
            }
            // Text and visibility share mask 0x1a, so a name change updates both together.
            if ((dirtyFlags & 0x1aL) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNameGet);
                    this.tvName.setVisibility(tvNameItemNameIsEmptyViewGONEInt8);
            }
    }
    /**
     * Forwards clicks to the model's onItemClick. withViewModel returns null for a null model, so
     * a view is never given a listener with no model behind it.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private AddTrigerItemModel mViewModel;
        public ItemClickListener withViewModel(AddTrigerItemModel mViewModel) {
            this.mViewModel = mViewModel;
            return mViewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onItemClick(arg0);
        }
    }


    /**
     * Inflates through DataBindingUtil so the layout can be attached to root; the overloads
     * without a component use the default one.
     */
    public static AddTrigerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddTrigerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AddTrigerItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.layout_add_triger_item, root, attachToRoot, bindingComponent);
    }
    public static AddTrigerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddTrigerItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, and then the result goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.layout_add_triger_item, null, false), bindingComponent);
    }
    public static AddTrigerItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddTrigerItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must mark the view as the root of layout_add_triger_item; any other view
        // throws instead of producing a binding with wrong view casts.
        if (!"layout/layout_add_triger_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddTrigerItemBinding(bindingComponent, view);
    }
}
