/*
 * Binds a MapSceneItem to a header layout with a container, a head text and a divider. Setting the
 * item marks bit 0x4, and changes in its observable isHeadNull and head fields mark 0x1 and 0x2;
 * each of these requests a rebind. In that rebind, executeBindings snapshots and clears the bits,
 * re-reads only the affected values, shows or hides the head text and the divider together, and
 * sets the head text. The static inflate and bind methods create the binding from the
 * map_scene_item_head layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MapSceneItem;

public class MapSceneItemHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final TextView headText;
    private final View divider;
    /**
     * Replaced only through setItem, which marks 0x4 so that both the visibility and the text are
     * recomputed.
     */
    private MapSceneItem item;
    // dirty bits: 0x1 item.isHeadNull, 0x2 item.head, 0x4 item, 0x8 invalidate all
    private long mDirtyFlags = -1;

    public MapSceneItemHeadBinding(DataBindingComponent bindingComponent, View root) {
        // Two tracked observables: local id 0 is isHeadNull and local id 1 is head.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.headText = (TextView) bindings[1];
        this.headText.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first pass shows the header and clears the text even
        // without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, and it is included in both masks, 0xd and 0xe.
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            // 37 is the only accepted variable id; any other id returns false.
            case 37:
                setItem((MapSceneItem) variable);
                return true;
        }
        return false;
    }

    public void setItem(MapSceneItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public MapSceneItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemIsHeadNull((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemHead((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemIsHeadNull(ObservableBoolean itemIsHeadNull, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the bit and lets the rebind go ahead; any other id returns
            // false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemHead(ObservableField<String> itemHead, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive while the views are being
            // written are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHeadGet = null;
        android.databinding.ObservableBoolean itemIsHeadNull = null;
        int javaLangStringItemIsHeadNullViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<String> itemHead = null;
        boolean itemIsHeadNullGet = false;
        cn.jalvirex.dalletra3g.viewmodel.MapSceneItem item = this.item;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers isHeadNull, item and invalidate-all.
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.isHeadNull
                    itemIsHeadNull = item.isHeadNull;
                }
                // Registers the current isHeadNull, or null when there is no item, under local id
                // 0, which onFieldChange maps to onChangeItemIsHeadNull.
                updateRegistration(0, itemIsHeadNull);


                if (itemIsHeadNull != null) {
                    // read item.isHeadNull.get()
                    itemIsHeadNullGet = itemIsHeadNull.get();
                }

            // Bits 0x10 and 0x20 live only in the local copy for this pass.
            if((dirtyFlags & 0xdL) != 0) {
                if(itemIsHeadNullGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // The mapping is inverted: true hides and false shows; a null item or a null field
                // reads as false, so the header stays VISIBLE.
                javaLangStringItemIsHeadNullViewGONEViewVISIBLE = itemIsHeadNullGet ? View.GONE : View.VISIBLE;
            }
            // 0xe covers head, item and invalidate-all; a null item or a null field leaves the
            // text null.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (item != null) {
                        // read item.head
                        itemHead = item.head;
                    }
                    updateRegistration(1, itemHead);


                if (itemHead != null) {
                    // read item.head.get()
                    itemHeadGet = itemHead.get();
                }
            }
        }
        // The head text and the divider share one visibility value, so they appear and disappear
        // together. Example: if only head changed, dirtyFlags is 0x2, this block is skipped, and
        // the visibility stays as it was last set.
        if ((dirtyFlags & 0xdL) != 0) {

            this.headText.setVisibility(javaLangStringItemIsHeadNullViewGONEViewVISIBLE);
            this.divider.setVisibility(javaLangStringItemIsHeadNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text is set even while the header is hidden, so it is already current when
            // isHeadNull turns false.
            TextViewBindingAdapter.setText(this.headText, itemHeadGet);
        }
    }

    public static MapSceneItemHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MapSceneItemHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns this binding type for map_scene_item_head, and the cast relies
        // on that.
        return (MapSceneItemHeadBinding) DataBindingUtil.inflate(inflater, R.layout.map_scene_item_head, root, attachToRoot, bindingComponent);
    }

    public static MapSceneItemHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MapSceneItemHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.map_scene_item_head, null, false), bindingComponent);
    }

    public static MapSceneItemHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MapSceneItemHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws.
        if (!"layout/map_scene_item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.jalvirex.dalletra3g.binding.MapSceneItemHeadBinding(bindingComponent, view);
    }
}
