/*
 * Binds a home item row (a RelativeLayout, an image and a name label) to an ItemViewModel whose
 * Name, url, isRoom and isSelect are observables. Changes are recorded as bits in mDirtyFlags and
 * applied in executeBindings, which reads only the affected fields, re-registers listeners on them
 * and updates the views. The background depends on two observables in sequence. isRoom is read
 * first, and only when it is true does the pass read isSelect to choose between the highlighted
 * and plain rounded drawables; otherwise drawable_null_bg_page is used. Every inflate and bind
 * factory ends in the constructor, which schedules a full first pass.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ItemViewModel;

public class ItemViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView ivHomeImage;
    private final android.widget.RelativeLayout layoutItem;
    public final android.widget.TextView tvName;
    // variables
    private ItemViewModel mItem;
    /**
     * One listener is reused across passes and repointed at the current item each time.
     */
    private ItemClickListener mItemClickListener;

    /**
     * Bits of pending work: 0x1 isSelect, 0x2 Name, 0x4 url, 0x8 isRoom, 0x10 item replaced, 0x20
     * full refresh. Bits 0x40 and above are only ever set on the local copy inside
     * executeBindings. The field starts as all ones until invalidateAll sets it.
     */
    private long mDirtyFlags = -1L;

    public ItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 isSelect, 1 Name, 2 url, 3 isRoom.
        super(bindingComponent, root, 4);
        // Three views, with index 0 being the root layoutItem.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivHomeImage = (android.widget.ImageView) bindings[1];
        this.ivHomeImage.setTag(null);
        this.layoutItem = (android.widget.RelativeLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask in executeBindings, so this bit alone recomputes every
            // view.
            mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // id of the bound view model variable
            case 27:
                setItem((cn.jalvirex.dalletra3g.viewmodel.ItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(cn.jalvirex.dalletra3g.viewmodel.ItemViewModel item) {
        // The item is stored before 0x10 is marked; 0x10 is in every field mask, so a new item
        // reloads all of its fields.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public cn.jalvirex.dalletra3g.viewmodel.ItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemName((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemUrl((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemIsRoom((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelect(android.databinding.ObservableBoolean ItemIsSelect, int fieldId) {
        // Observable set() reports fieldId 0; any other id returns false and causes no rebind.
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
    private boolean onChangeItemUrl(android.databinding.ObservableInt ItemUrl, int fieldId) {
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
    private boolean onChangeItemIsRoom(android.databinding.ObservableBoolean ItemIsRoom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes made during the pass set new
        // bits for a later pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemIsSelect = false;
        boolean itemIsRoom = false;
        int itemUrl = 0;
        android.databinding.ObservableBoolean itemIsSelectGet = null;
        android.databinding.ObservableInt itemUrlGet = null;
        android.databinding.ObservableField<String> itemNameGet = null;
        cn.jalvirex.dalletra3g.viewmodel.ItemViewModel item = mItem;
        android.databinding.ObservableBoolean itemIsRoomGet = null;
        cn.jalvirex.dalletra3g.binding.ItemViewBinding.ItemClickListener itemViewModelOnItemClickAndroidViewViewOnClick = null;
        android.graphics.drawable.Drawable layoutItemDrawableSmallRadiu = null;
        android.graphics.drawable.Drawable layoutItemBackground = null;

        // 0x3f is the union of all six input bits; each nested mask is one field's bit plus 0x10
        // and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            // With no item the listener stays null, and the root's click listener is then cleared.
            if ((dirtyFlags & 0x30L) != 0 && item != null) {
                // read item.onItemClick(_v)
                itemViewModelOnItemClickAndroidViewViewOnClick = (((mItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : mItemClickListener).withViewModel(item));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.Name
                    itemNameGet = item.Name;
                }
                // Registering null when there is no item detaches slot 1 from any previous item's
                // Name.
                updateRegistration(1, itemNameGet);


                if (itemNameGet != null) {
                    // read item.Name.get()
                    itemName = itemNameGet.get();
                }
            }
            // url is an int observable; without an item it stays 0 and 0 is passed to
            // loadCreateHomeImg.
            if ((dirtyFlags & 0x34L) != 0) {

                if (item != null) {
                    // read item.url
                    itemUrlGet = item.url;
                }
                updateRegistration(2, itemUrlGet);


                if (itemUrlGet != null) {
                    // read item.url.get()
                    itemUrl = itemUrlGet.get();
                }
            }
            // Mask 0x39 includes isSelect's bit 0x1, so an isSelect change also re-reads isRoom,
            // because whether isSelect matters depends on isRoom.
            if ((dirtyFlags & 0x39L) != 0) {

                if (item != null) {
                    // read item.isRoom
                    itemIsRoomGet = item.isRoom;
                }
                updateRegistration(3, itemIsRoomGet);


                if (itemIsRoomGet != null) {
                    // read item.isRoom.get()
                    itemIsRoom = itemIsRoomGet.get();
                }
                // Adds local-only bits: 0x80 when isRoom is true and 0x40 otherwise. 0x80 gates
                // the isSelect read below, so it is set only when some background input changed.
                if((dirtyFlags & 0x39L) != 0) {
                    if(itemIsRoom) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                // Reached only when isRoom is true; while isRoom is false, isSelect is neither
                // read nor registered again.
                if (item != null) {
                    // read item.isSelect
                    itemIsSelectGet = item.isSelect;
                }
                updateRegistration(0, itemIsSelectGet);


                if (itemIsSelectGet != null) {
                    // read item.isSelect.get()
                    itemIsSelect = itemIsSelectGet.get();
                }
            // Picks the rounded drawable: isSelect true gives small_radiu_mian_highlight, and
            // false or a null observable gives small_radiu.
            if((dirtyFlags & 0x80L) != 0) {
                if(itemIsSelect) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read item.isSelect.get() ? @drawable/small_radiu_mian_highlight : @drawable/small_radiu
            layoutItemDrawableSmallRadiu = (itemIsSelect) ? (getDrawableFromResource(layoutItem, R.drawable.small_radiu_mian_highlight)) : (getDrawableFromResource(layoutItem, R.drawable.small_radiu));
        }
        // For example, isRoom true and isSelect false give small_radiu, while isRoom false gives
        // drawable_null_bg_page whatever isSelect is. A null item reads as isRoom false.
        if ((dirtyFlags & 0x39L) != 0) {
            // read item.isRoom.get() ? (selection background) : @drawable/drawable_null_bg_page
            layoutItemBackground = (itemIsRoom) ? (layoutItemDrawableSmallRadiu) : (getDrawableFromResource(layoutItem, R.drawable.drawable_null_bg_page));
        }
        // The image is reloaded only when url, the item or everything is dirty; the loader
        // receives the raw int.
        if ((dirtyFlags & 0x34L) != 0) {

                cn.jalvirex.dalletra3g.viewmodel.ItemViewModel.loadCreateHomeImg(
                        this.ivHomeImage
                        , itemUrl);
        }
        // Uses the same 0x39 mask as the computation above, so layoutItemBackground is always
        // freshly computed when it is applied.
        if ((dirtyFlags & 0x39L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem, layoutItemBackground);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.layoutItem.setOnClickListener(itemViewModelOnItemClickAndroidViewViewOnClick);
        }
        // itemName stays null when the item or its Name observable is null, and null is passed to
        // setText.
        if ((dirtyFlags & 0x32L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    /**
     * Forwards clicks to onItemClick. withViewModel returns null for a null model, so onClick only
     * runs with a model set.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.ItemViewModel mViewModel;
        public ItemClickListener withViewModel(cn.jalvirex.dalletra3g.viewmodel.ItemViewModel mViewModel) {
            this.mViewModel = mViewModel;
            return mViewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onItemClick(arg0);
        }
    }


    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the layout can be attached to root.
        return (ItemViewBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.item_view, root, attachToRoot, bindingComponent);
    }
    public static ItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.item_view, null, false), bindingComponent);
    }
    public static ItemViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of item_view is accepted; any other view throws before
        // the constructor casts its children.
        if (!"layout/item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewBinding(bindingComponent, view);
    }
}
