/*
 * Binds one DevPopItem to a row of views: a device icon, a name label, a content layout whose
 * background shows selection, and a click handler on the outer container. setItem, or a change in
 * one of the item's three observables, sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose inputs are
 * marked. The observables are watched through slots 0–2, which onFieldChange maps back to bits
 * 0–2. Instances come from inflate or bind, and both require the layout's root tag before the
 * constructor captures the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DevPopItem;

public class DevPopItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout container;
    private final ImageView devIcon;
    private final TextView devNameView;
    private DevPopItem item;
    public final LinearLayout contentLayout;
    /**
     * Created on the first pass that has an item and reused on later passes; withItem repoints it
     * at the current item each time.
     */
    private DevPopItemClickListener itemClickListener;
    // bit 0: devName, bit 1: isSelect, bit 2: img, bit 3: item, bit 4: rebind all
    private long dirtyFlags = -1;

    public DevPopItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three is the number of observable slots, matching localFieldId 0–2 in onFieldChange and
        // updateRegistration; mapBindings then collects four views into indices 0–3.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.devIcon = (ImageView) bindings[2];
        // Each view's tag is cleared once the view is captured; only the root keeps a tag, which
        // setRootTag points at this binding.
        this.devIcon.setTag(null);
        this.devNameView = (TextView) bindings[3];
        this.devNameView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The initial -1 in dirtyFlags is replaced here by bit 4 alone, which every mask in
        // executeBindings includes, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True whenever any bit is set, for example between setItem and the next
            // executeBindings pass.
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
            // The only variable id accepted; any other id returns false so the caller knows the
            // value was not taken.
            case 27:
                setItem((DevPopItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(DevPopItem Item) {
        // Bit 3 is in every view mask in executeBindings, so a new item refreshes the name,
        // background, icon and click listener together.
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Listeners on this binding are told the item property changed before the view pass is
        // scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public DevPopItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the name, 1 the selection
        // flag, 2 the image. Returning true makes the framework schedule another pass.
        switch (localFieldId) {
            case 0:
                return onChangeItemDevName((ObservableField) object, fieldId);
            case 1:
                return onChangeItemIsSelect((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemImg((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemDevName(ObservableField<String> ItemDevName, int fieldId) {
        switch (fieldId) {
            // The observable types report a new value with id 0; any other id is ignored and marks
            // nothing dirty.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int itemImgGet = 0;
        // The flags are copied and zeroed in one locked step, so a change arriving while views are
        // being written sets fresh bits for the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DevPopItem item = this.item;
        String itemDevNameGet = null;
        boolean itemIsSelectGet = false;
        Drawable contentLayoutItemIsSelectGetContentLayoutAndroidDrawableSmallRadiuMianHighlightContentLayoutAndroidDrawableSmallRadiu = null;
        DevPopItemClickListener itemClickListener = null;
        // 31 covers bits 0–4; if none is set, nothing is read from the item.
        if ((31 & dirtyFlags) != 0) {
            ObservableField<String> itemDevName;
            // 25 is bits 0, 3 and 4: a name change, a new item or a full rebind. After setItem
            // alone the flags are 8, and 8 & 25 = 8, so the name is read again.
            if ((25 & dirtyFlags) != 0) {
                if (item != null) {
                    itemDevName = item.devName;
                } else {
                    itemDevName = null;
                }
                // Moves slot 0's listener to the current item's name observable, or drops it when
                // there is none, so later name changes reach onChangeItemDevName.
                updateRegistration(0, itemDevName);
                if (itemDevName != null) {
                    itemDevNameGet = itemDevName.get();
                }
            }
            // 26 is bits 1, 3 and 4; with no item or no observable the flag stays false.
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean itemIsSelect;
                if (item != null) {
                    itemIsSelect = item.isSelect;
                } else {
                    itemIsSelect = null;
                }
                updateRegistration(1, itemIsSelect);
                if (itemIsSelect != null) {
                    itemIsSelectGet = itemIsSelect.get();
                }
                if ((26 & dirtyFlags) != 0) {
                    if (itemIsSelectGet) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // A selected row gets the highlight drawable; an unselected row, or a missing
                // item, gets the plain one.
                if (itemIsSelectGet) {
                    contentLayoutItemIsSelectGetContentLayoutAndroidDrawableSmallRadiuMianHighlightContentLayoutAndroidDrawableSmallRadiu = getDrawableFromResource(this.contentLayout, R.drawable.small_radiu_mian_highlight);
                } else {
                    contentLayoutItemIsSelectGetContentLayoutAndroidDrawableSmallRadiuMianHighlightContentLayoutAndroidDrawableSmallRadiu = getDrawableFromResource(this.contentLayout, R.drawable.small_radiu);
                }
            }
            // 24 is bits 3 and 4. With a null item the local listener stays null, and the later
            // setOnClickListener(null) removes any earlier handler from the container.
            if ((24 & dirtyFlags) != 0 && item != null) {
                if (this.itemClickListener == null) {
                    itemClickListener = new DevPopItemClickListener();
                    this.itemClickListener = itemClickListener;
                } else {
                    itemClickListener = this.itemClickListener;
                }
                itemClickListener = itemClickListener.withItem(item);
            }
            // 28 is bits 2, 3 and 4; with no item or observable the icon value stays 0.
            if ((28 & dirtyFlags) != 0) {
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
        // Views are written only after all reads, each under the same mask that guarded its value,
        // so a view is touched only when one of its inputs changed.
        if ((28 & dirtyFlags) != 0) {
            // The int is handed to DevPopItem.loadDev unchanged, and that method decides how the
            // icon is set.
            DevPopItem.loadDev(this.devIcon, itemImgGet);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.devNameView, itemDevNameGet);
        }
        if ((24 & dirtyFlags) != 0) {
            this.container.setOnClickListener(itemClickListener);
        }
        if ((26 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutItemIsSelectGetContentLayoutAndroidDrawableSmallRadiuMianHighlightContentLayoutAndroidDrawableSmallRadiu);
        }
    }

    public static DevPopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DevPopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent is used for layout parameters and, if attachToRoot is true, as the attach
        // target.
        return (DevPopItemBinding) DataBindingUtil.inflate(inflater, R.layout.dev_pop_item, root, attachToRoot, bindingComponent);
    }

    public static DevPopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DevPopItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied. The result still goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.dev_pop_item, null, false), bindingComponent);
    }

    public static DevPopItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DevPopItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout; the view's actual tag goes into the
        // exception message.
        if ("layout/dev_pop_item_0".equals(view.getTag())) {
            return new DevPopItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * One instance per binding, shared across passes; a click calls onItemClick on whichever item
     * withItem last stored.
     */
    public static class DevPopItemClickListener implements View.OnClickListener {
        private DevPopItem item;

        public DevPopItemClickListener withItem(DevPopItem item) {
            // The item is stored even when null; the null return lets a caller skip attaching a
            // listener that has no item.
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
