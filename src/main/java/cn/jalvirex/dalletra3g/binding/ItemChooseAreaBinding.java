/*
 * Binds one area-choice row to a ChooseAreaViewModel.MyAreaItem. setItem, or a change to the
 * item's is_visible or name observable, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then updates the check mark's visibility, the name text and the row's click
 * listener, each only when its bits are dirty. The observables are registered inside
 * executeBindings, so their change callbacks take effect once a pass has run after setItem. The
 * static inflate and bind factories create the binding from the item_choose_area layout, and
 * ItemClickListener forwards row clicks to the item.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel;

public class ItemChooseAreaBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout areaLayout;
    private final android.widget.ImageView checkMark;
    private final android.widget.TextView nameText;
    private cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel.MyAreaItem item;
    private ItemClickListener itemClickListener;
    /**
     * Bits follow the flag mapping at the end of the class. The constructor's invalidateAll leaves
     * only 0x8, which every mask in executeBindings includes.
     */
    private long dirtyFlags = -1;

    public ItemChooseAreaBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: slot 0 for is_visible and slot 1 for name.
        super(bindingComponent, root, 2);
        // Three tagged views, indexed as the layout numbers them; the casts below must match those
        // indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.areaLayout = (android.widget.LinearLayout) bindings[0];
        this.areaLayout.setTag(null);
        this.checkMark = (android.widget.ImageView) bindings[1];
        this.checkMark.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row shows its item once bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
            // 4 is the variable id of item; other ids return false so the caller knows the
            // variable is not handled here.
            case 4:
                setItem((cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel.MyAreaItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel.MyAreaItem item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x4 is in every update mask, so the next pass re-reads both observables of the
            // new item and rebuilds the click listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel.MyAreaItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot id other than 0 or 1 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsVisible(android.databinding.ObservableBoolean IsVisible, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole observable, marks the row dirty, and returning
            // true lets the base class schedule the pass. onChangeName does the same with 0x2.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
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
                    dirtyFlags |= 0x2L;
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
        ChooseAreaViewModel.MyAreaItem item = this.item;
        ItemClickListener itemClick;
        String nameValue;
        int checkMarkVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            // The listener is rebuilt only when the item changed or everything is invalid. It
            // stays null for a null item, which removes the row's click handling.
            if (((dirtyFlags & 0xcL) != 0) && (item != null)) {
                itemClick = ((itemClickListener == null)
                        ? (itemClickListener = new ItemClickListener())
                        : itemClickListener).setItem(item);
            } else {
                itemClick = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // A missing item or is_visible field counts as not visible.
                ObservableBoolean itemIsVisible = item != null ? item.is_visible : null;
                updateRegistration(0, itemIsVisible);
                boolean visible = itemIsVisible != null ? itemIsVisible.get() : false;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // INVISIBLE keeps the hidden check mark's space in the layout, unlike GONE.
                checkMarkVisibility = visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            } else {
                // Not applied, because the visibility update below runs only under the same mask
                // 0xd.
                checkMarkVisibility = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> itemName = item != null ? item.name : null;
                updateRegistration(1, itemName);
                // A null name from a missing item or field is passed to the adapter as is.
                nameValue = itemName != null ? itemName.get() : null;
            } else {
                nameValue = null;
            }
        } else {
            nameValue = null;
            itemClick = null;
            checkMarkVisibility = 0;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener clears any listener set by an earlier pass.
            this.areaLayout.setOnClickListener(itemClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.checkMark.setVisibility(checkMarkVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
    }
    public static ItemChooseAreaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_choose_area through DataBindingUtil; the overloads without a component use the
     * default one.
     */
    public static ItemChooseAreaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemChooseAreaBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.item_choose_area, root, attachToRoot, bindingComponent);
    }
    public static ItemChooseAreaBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChooseAreaBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting view.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.item_choose_area, null, false), bindingComponent);
    }
    public static ItemChooseAreaBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChooseAreaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged by the item_choose_area layout is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/item_choose_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseAreaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.is_visible
        flag 1 (0x2L): item.name
        flag 2 (0x4L): item
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel.MyAreaItem item;
        /**
         * Returns null for a null item, so the result can go straight to setOnClickListener.
         */
        public ItemClickListener setItem(cn.jalvirex.dalletra3g.viewmodel.ChooseAreaViewModel.MyAreaItem item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item. executeBindings installs this listener only
            // when the item is non-null.
            this.item.onItemClick(arg0);
        }
    }
}
