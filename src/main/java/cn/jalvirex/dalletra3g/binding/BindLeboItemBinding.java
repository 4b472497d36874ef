/*
 * Connects one list row, made of a container, a logo image, a marker image, a name label and a
 * switch, to a BindLeboItem and keeps the views in step with it. Setting the item, or a change in
 * any of its four observable fields, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the flagged fields,
 * re-registers observers on them and writes only the affected views. The switch also writes back,
 * copying its checked state into item.isChecked. Instances come from the inflate and bind
 * factories, which require the layout's root tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.View;

import cn.jalvirex.dalletra3g.viewmodel.BindLeboItem;

public class BindLeboItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null: the row has no included layouts and no views looked up only by id, so
     * mapBindings collects the five views from their binding tags alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView logoImage;
    private final android.widget.ImageView currentMark;
    private final android.widget.TextView nameText;
    private final android.widget.Switch switchView;
    // variables
    private BindLeboItem item;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener switchViewcheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.isChecked.get()
            boolean itemIsCheckedGet = switchView.isChecked();
            // Inverse of item
            cn.jalvirex.dalletra3g.viewmodel.BindLeboItem item = BindLeboItemBinding.this.item;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.isChecked != null
            boolean itemIsCheckedJavaLangObjectNull = false;
            // item.isChecked
            android.databinding.ObservableBoolean itemIsChecked = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemIsChecked = item.isChecked;

                itemIsCheckedJavaLangObjectNull = (itemIsChecked) != (null);
                if (itemIsCheckedJavaLangObjectNull) {




                    itemIsChecked.set(((itemIsCheckedGet) ? true : false));
                }
            }
        }
    };

    // runtime
    private long mDirtyFlags = -1L;

    public BindLeboItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, local ids 0 to 3, that onFieldChange dispatches on.
        super(bindingComponent, root, 4);
        // 5 is the size of the view array; indexes 0 to 4 are cast to the row's views in order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after mapping leaves the tags free for other uses of the views.
        this.rootLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.currentMark = (android.widget.ImageView) bindings[2];
        this.currentMark.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.switchView = (android.widget.Switch) bindings[4];
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 falls inside every mask in executeBindings (0x3f,
                // 0x31, 0x32, 0x34, 0x38), so all views refresh and the switch listener is
                // attached again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false, so the caller can tell the
        // variable was not applied.
        switch(variableId) {
            case 27 :
                setItem((cn.jalvirex.dalletra3g.viewmodel.BindLeboItem) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
    }

    /**
     * The item object itself is not registered; only its fields are observed, so replacing the
     * item takes effect only through this setter. Bit 0x10 is in every field mask, so all four
     * fields are re-read and re-registered.
     */
    public void setItem(BindLeboItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public BindLeboItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsCurent((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeUrl((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsCurent(android.databinding.ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsChecked(android.databinding.ObservableBoolean ViewModel, int fieldId) {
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
    private boolean onChangeUrl(android.databinding.ObservableInt ViewModel, int fieldId) {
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
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemUrl = 0;
        java.lang.String itemNameInt = null;
        android.databinding.ObservableField<java.lang.String> itemName = null;
        boolean itemIsChecked = false;
        int itemIsCurentViewGONE = 0;
        android.databinding.ObservableInt itemUrlInt = null;
        android.databinding.ObservableBoolean itemIsChecked_1 = null;
        cn.jalvirex.dalletra3g.viewmodel.BindLeboItem item = this.item;
        boolean itemIsCurentGet = false;
        android.databinding.ObservableBoolean itemIsCurent = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is isCurent (0x1), item (0x10) and full invalidation (0x20). For example, a
            // change to item.name alone sets only 0x8, so this block is skipped and the marker
            // keeps its visibility.
            if ((dirtyFlags & 0x31L) != 0) {

                        // read item != null ? item.isCurent : null
                itemIsCurent = ((item) != null) ? item.isCurent : null;

                // Moves slot 0's observer to the current isCurent object, or drops it when there
                // is no item.
                updateRegistration(0, itemIsCurent);


                if (itemIsCurent != null) {
                    // read item.isCurent.get()
                    itemIsCurentGet = itemIsCurent.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(itemIsCurentGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read item.isCurent.get() ? View.VISIBLE : View.GONE
                    itemIsCurentViewGONE = ((itemIsCurentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 is isChecked, item and invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                        // read item != null ? item.isChecked : null
                itemIsChecked_1 = ((item) != null) ? item.isChecked : null;

                updateRegistration(1, itemIsChecked_1);


                if (itemIsChecked_1 != null) {
                    // read item.isChecked.get()
                    itemIsChecked = itemIsChecked_1.get();
                }
            }
            // 0x34 is url, item and invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                        // read item != null ? item.url : null
                itemUrlInt = ((item) != null) ? item.url : null;

                updateRegistration(2, itemUrlInt);


                if (itemUrlInt != null) {
                    // read item.url.get()
                    itemUrl = itemUrlInt.get();
                }
            }
            // 0x38 is name, item and invalidation.
            if ((dirtyFlags & 0x38L) != 0) {

                        // read item != null ? item.name : null
                itemName = ((item) != null) ? item.name : null;

                updateRegistration(3, itemName);


                if (itemName != null) {
                    // read item.name.get()
                    itemNameInt = itemName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // With no item or no url, the loader receives 0, the default of itemUrl.
            cn.jalvirex.dalletra3g.viewmodel.BindLeboItem.loadBindLeboImage(this.logoImage, itemUrl);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.currentMark.setVisibility(itemIsCurentViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A missing item or name passes null text to the label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNameInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, itemIsChecked);
        }
        // 0x20 is set only by invalidateAll, so the inverse listener is attached on full
        // invalidation, not on each item change.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchViewcheckedAttrChanged);
        }
    }

    public static BindLeboItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindLeboItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the row layout through DataBindingUtil, which returns the binding for its root.
        return (BindLeboItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.bind_lebo_item, root, attachToRoot, bindingComponent);
    }
    public static BindLeboItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindLeboItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before wrapping it.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.bind_lebo_item, null, false), bindingComponent);
    }
    public static BindLeboItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindLeboItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated as the root of bind_lebo_item lacks this tag and causes a
        // RuntimeException.
        if (!"layout/bind_lebo_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindLeboItemBinding(bindingComponent, view);
    }
}
