/*
 * Binds a dialog list row: the root LinearLayout is made clickable and the TextView shows the text
 * of a DialogItemViewModel. setItem stores the item and sets dirty bit 2, while the item's
 * ObservableField text is watched under local field 0, so its changes set bit 1. executeBindings
 * takes the bits under the instance lock, re-reads and re-registers the text, and reattaches the
 * click listener only when the item itself changed or on a full rebind. The reusable
 * OnClickListenerImpl forwards clicks to the item's onItemClick.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.dialog.DialogItemViewModel;

public class ItemDialogListBinding extends android.databinding.ViewDataBinding{
  
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private DialogItemViewModel item;
    /**
     * Created lazily and reused across passes; setValue re-points it at the current item.
     */
    private OnClickListenerImpl listener;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView textView;

    public ItemDialogListBinding(DataBindingComponent bindingComponent, View root) {
        // 1 makes the base class keep one observed slot, used for item.text under id 0.
        super(bindingComponent, root, 1);
        // Two slots: index 0 for the root and index 1 for the text view, both found through
        // binding tags that are then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag((Object)null);
        this.textView = ((TextView)bindings[1]);
        this.textView.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 4 is the full-rebind bit; it passes both the 7 and the 6 masks in
            // executeBindings, so the text and the listener are both set.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set bit until executeBindings zeroes the word.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        // 10 is this binding's id for the item; setItem notifies observers with the same id.
        case 10:
            setItem((cn.jalvirex.dalletra3g.ui.dialog.DialogItemViewModel)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(cn.jalvirex.dalletra3g.ui.dialog.DialogItemViewModel _item) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new item.
        this.item = _item;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    public DialogItemViewModel getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onChangeItemText((ObservableField)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * fieldId 0 is the all-properties notification an ObservableField sends on set; any other id
     * is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeItemText(ObservableField<String> itemText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemTextGet = null;
        cn.jalvirex.dalletra3g.ui.dialog.DialogItemViewModel item = this.item;
        cn.jalvirex.dalletra3g.binding.ItemDialogListBinding.OnClickListenerImpl androidViewViewOnClickItemItem = null;
        android.databinding.ObservableField<java.lang.String> itemText = null;

        // bit 0: item.text changed, bit 1: item changed, bit 2: full rebind
        if((dirtyFlags & 7L) != 0L) {
            if(item != null) {
                itemText = item.text;
            }

            // Moves the watch to the current item's text field, or drops it when the item or its
            // text is null, so edits to a previous item's text no longer dirty this row.
            updateRegistration(0, itemText);
            if(itemText != null) {
                itemTextGet = itemText.get();
            }

            // Example: a text edit alone gives dirty 1, which passes the 7 test but fails 1 & 6,
            // so only the text is refreshed and the listener is left as it was.
            if((dirtyFlags & 6L) != 0L && item != null) {
                if(this.listener == null) {
                    this.listener = new cn.jalvirex.dalletra3g.binding.ItemDialogListBinding.OnClickListenerImpl();
                }

                androidViewViewOnClickItemItem = this.listener.setValue(item);
            }
        }

        if((dirtyFlags & 6L) != 0L) {
            // With a null item the argument stays null, which removes any earlier click listener.
            this.rootLayout.setOnClickListener(androidViewViewOnClickItemItem);
        }

        if((dirtyFlags & 7L) != 0L) {
            // itemTextGet stays null when there is no item or no text, and that null is passed to
            // the adapter.
            TextViewBindingAdapter.setText(this.textView, itemTextGet);
        }

    }

    public static ItemDialogListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDialogListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDialogListBinding)DataBindingUtil.inflate(inflater, R.layout.item_dialog_list, root, attachToRoot, bindingComponent);
    }

    public static ItemDialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDialogListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dialog_list, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemDialogListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDialogListBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/item_dialog_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemDialogListBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private DialogItemViewModel value;

        @Override
        public void onClick(View arg0) {
            // The binding installs this listener only after setValue returned it, which happens
            // only for a non-null value.
            value.onItemClick(arg0);
        }

        public cn.jalvirex.dalletra3g.binding.ItemDialogListBinding.OnClickListenerImpl setValue(DialogItemViewModel value) {
            this.value = value;
            // Returning null for a null value makes the caller install no listener.
            return this.value == null?null:this;
        }
    }
}
