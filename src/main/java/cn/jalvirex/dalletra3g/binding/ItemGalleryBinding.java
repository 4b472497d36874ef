/*
 * Binds a gallery cell: an image taken from the item's path, a checkbox tied two ways to the
 * item's is_selected, a position label, and a click on the whole cell sent to the item. setItem
 * sets dirty bit 8, and the three observables path, is_selected and position are watched under
 * local fields 0 to 2, each change setting its own bit 1, 2 or 4. executeBindings masks each
 * view's update with that view's bit plus bits 8 and 16, so one field change touches one view. The
 * checkbox writes back through an inverse listener that is attached on a full rebind only.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GalleryItemViewmodl;

public class ItemGalleryBinding extends android.databinding.ViewDataBinding{
  
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private GalleryItemViewmodl item;
    /**
     * Created lazily and reused across passes; setValue re-points it at the current item.
     */
    private OnClickListenerImpl listener;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView positionText;
    public final CheckBox checkBox;
    public final ImageView imageView;

    public ItemGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots, ids 0 to 2 for path, is_selected and position in that order,
        // matching onFieldChange.
        super(bindingComponent, root, 3);
        // Four slots: root 0, image 1, checkbox 2, position text 3, found through binding tags
        // that are then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = ((CheckBox)bindings[2]);
        this.checkBox.setTag((Object)null);
        this.imageView = ((ImageView)bindings[1]);
        this.imageView.setTag((Object)null);
        this.rootLayout = ((RelativeLayout)bindings[0]);
        this.rootLayout.setTag((Object)null);
        this.positionText = ((TextView)bindings[3]);
        this.positionText.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 16 is the full-rebind bit; it passes every mask in executeBindings and is the
            // only bit that attaches the checkbox's inverse listener.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        // Only id 27 is accepted; setItem notifies observers with the same id.
        case 27:
            setItem((cn.jalvirex.dalletra3g.viewmodel.GalleryItemViewmodl)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(cn.jalvirex.dalletra3g.viewmodel.GalleryItemViewmodl _item) {
        this.item = _item;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(27);
        this.requestRebind();
    }

    public GalleryItemViewmodl getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // localFieldId follows the updateRegistration indexes used in executeBindings; any
            // other id is ignored.
            return onChangeItemPath((ObservableField)object, fieldId);
        case 1:
            return onChangeItemIsSelected((ObservableBoolean)object, fieldId);
        case 2:
            return onChangeItemPosition((ObservableField)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Each of the three handlers reacts only to the all-properties id 0 that set on an observable
     * sends, and each sets a different bit so executeBindings can limit its work.
     */
    private boolean onChangeItemPath(ObservableField<String> itemPath, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        default:
            return false;
        }
    }

    private boolean onChangeItemIsSelected(ObservableBoolean itemIsSelected, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            return true;
        default:
            return false;
        }
    }

    private boolean onChangeItemPosition(ObservableField<String> itemPosition, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 4L;
            }

            return true;
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        java.lang.String itemPathGet = null;
        boolean itemIsSelectedGet = false;
        java.lang.String itemPositionGet = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.GalleryItemViewmodl item = this.item;

        // bits: 1 path, 2 is_selected, 4 position, 8 item, 16 full rebind
        cn.jalvirex.dalletra3g.binding.ItemGalleryBinding.OnClickListenerImpl androidViewViewOnClickItemItem = null;
        if((dirtyFlags & 31L) != 0L) {
            // Mask 24 is bits 8 and 16: the listener depends only on which item is bound, not on
            // its fields.
            if((dirtyFlags & 24L) != 0L && item != null) {
                if(this.listener == null) {
                    this.listener = new cn.jalvirex.dalletra3g.binding.ItemGalleryBinding.OnClickListenerImpl();
                }

                androidViewViewOnClickItemItem = this.listener.setValue(item);
            }

            if((dirtyFlags & 25L) != 0L) {
                ObservableField<String> itemPath;
                if(item != null) {
                    itemPath = item.path;
                } else {
                    itemPath = null;
                }
                // On a path-only change this keeps the same field registered; when the item
                // changes it moves the watch to the new item's path, or drops it for a null item.
                updateRegistration(0, itemPath);
                if(itemPath != null) {
                    itemPathGet = itemPath.get();
                }
            }

            if((dirtyFlags & 26L) != 0L) {
                ObservableBoolean itemIsSelected;
                if(item != null) {
                    itemIsSelected = item.is_selected;
                } else {
                    itemIsSelected = null;
                }
                // Example: a new item sets dirty 8; 8 & 26 is nonzero, so is_selected is
                // re-registered and read here, just as the path and position blocks do for their
                // fields.
                updateRegistration(1, itemIsSelected);
                if(itemIsSelected != null) {
                    itemIsSelectedGet = itemIsSelected.get();
                }
            }

            if((dirtyFlags & 28L) != 0L) {
                ObservableField<String> itemPosition;
                if(item != null) {
                    itemPosition = item.position;
                } else {
                    itemPosition = null;
                }
                updateRegistration(2, itemPosition);
                if(itemPosition != null) {
                    itemPositionGet = itemPosition.get();
                }
            }
        }

        // itemIsSelectedGet defaults to false, so with no item or no is_selected the box is shown
        // unchecked.
        if((dirtyFlags & 26L) != 0L) {
            // The adapter only calls setChecked when the state differs, so a write-back does not
            // loop: a user tick sets is_selected, which sets bit 2, and the same value is then
            // left as it is.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelectedGet);
        }

        if((dirtyFlags & 16L) != 0L) {
            // Attached only on a full rebind because the inverse listener reads the current item
            // each time it fires, so a new item needs no reattachment; no separate checked-change
            // listener is passed.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, this.checkedChangeListener);
        }

        if((dirtyFlags & 25L) != 0L) {
            // The path string, possibly null, is passed with the view to the item class's static
            // setImage.
            GalleryItemViewmodl.setImage(this.imageView, itemPathGet);
        }

        if((dirtyFlags & 24L) != 0L) {
            // A null item yields a null argument, which removes any earlier click listener.
            this.rootLayout.setOnClickListener(androidViewViewOnClickItemItem);
        }

        if((dirtyFlags & 28L) != 0L) {
            // The position is already a string and is shown as is; it is null when there is no
            // item.
            TextViewBindingAdapter.setText(this.positionText, itemPositionGet);
        }

    }

    public static ItemGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemGalleryBinding)DataBindingUtil.inflate(inflater, R.layout.item_gallery, root, attachToRoot, bindingComponent);
    }

    public static ItemGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_gallery, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemGalleryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag string marks this layout's root; a view from another layout, or with no tag,
        // makes this throw.
        if(!"layout/item_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemGalleryBinding(bindingComponent, view);
        }
    }

    // Writes the checkbox state back into the item's is_selected
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        // Initialized with the other fields before the constructor body runs, so it exists by the
        // time the first full rebind attaches it.
        @Override
        public void onChange() {
            boolean itemIsSelected = checkBox.isChecked();
            cn.jalvirex.dalletra3g.viewmodel.GalleryItemViewmodl item = ItemGalleryBinding.this.item;

            // Reads this binding's item at the moment of the change; with no item, or no
            // is_selected on it, the box state is dropped.
            boolean itemJavaLangObjectNull = (item != null);

            if(itemJavaLangObjectNull) {
                android.databinding.ObservableBoolean itemIsSelected2 = item.is_selected;

                boolean itemIsSelectedJavaLangObjectNull = (itemIsSelected2 != null);

                if(itemIsSelectedJavaLangObjectNull) {
                    // Setting the observable makes it notify this binding, which sets bit 2 and
                    // leads to the no-op setChecked described above.
                    itemIsSelected2.set(itemIsSelected);
                }
            }
        }
    };

    public static class OnClickListenerImpl implements View.OnClickListener {
        private GalleryItemViewmodl item;

        @Override
        public void onClick(View arg0) {
            // Reached only through a listener that setValue returned, which happens only for a
            // non-null item.
            item.onItemClick(arg0);
        }

        public cn.jalvirex.dalletra3g.binding.ItemGalleryBinding.OnClickListenerImpl setValue(GalleryItemViewmodl value) {
            this.item = value;
            return this.item == null?null:this;
        }
    }
}
