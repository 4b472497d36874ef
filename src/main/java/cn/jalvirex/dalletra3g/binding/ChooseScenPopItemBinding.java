/*
 * Binds a scene popup item to a ChooseScenPopItemModel and shows only the model's name in
 * scenName. The setter and the single field-change handler set bits in dirtyFlags (bit 0 name, bit
 * 1 new model, bit 2 full rebind), and executeBindings rereads and applies the name when any of
 * them is set. The frame and image views are found by id and exposed to callers but never bound
 * here.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseScenPopItemModel;

public class ChooseScenPopItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by view id, not by binding tag, so the constructor leaves their
        // tags in place.
        sViewsWithIds.put(R.id.fl_scen_pop_grid_item, 2);
        sViewsWithIds.put(R.id.iv_scen_pop_grid_item, 3);
    }

    /**
     * May be null; scenName then receives null text.
     */
    private ChooseScenPopItemModel itemModel;

    public final FrameLayout flGridItem;
    public final ImageView ivGridItem;
    public final LinearLayout llScenPopItem;
    public final TextView scenName;

    // bit 0: name field, bit 1: item model, bit 2: full rebind
    private long dirtyFlags = -1L;

    public ChooseScenPopItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the name field.
        super(bindingComponent, root, 1);
        // Four slots: 0 the root and 1 the name view by binding tag, 2 and 3 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.flGridItem = (FrameLayout) bindings[2];
        this.ivGridItem = (ImageView) bindings[3];
        this.llScenPopItem = (LinearLayout) bindings[0];
        this.llScenPopItem.setTag(null);
        this.scenName = (TextView) bindings[1];
        this.scenName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone matches the 0x7 mask, so the first pass always writes the name.
            dirtyFlags = 0x4L;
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
                setScenPopItemModel((ChooseScenPopItemModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass rereads the name from the new model and moves the registration
     * onto its field.
     */
    public void setScenPopItemModel(ChooseScenPopItemModel ChooseScenPopItemModel) {
        this.itemModel = ChooseScenPopItemModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public ChooseScenPopItemModel getScenPopItemModel() {
        return itemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> name, int fieldId) {
        // Only fieldId 0, sent for a whole-value set, marks bit 0x1 and asks for a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String scenPopItemModelNameGet = null;
        ObservableField<String> name = null;
        ChooseScenPopItemModel scenPopItemModel = this.itemModel;
        if ((dirtyFlags & 0x7L) != 0) {

                if (scenPopItemModel != null) {
                    // read scenPopItemModel.name
                    name = scenPopItemModel.name;
                }
                // Moves slot 0's change listener onto the current name field, or drops it when
                // null, so later name changes raise bit 0x1.
                updateRegistration(0, name);


                if (name != null) {
                    // read scenPopItemModel.name.get()
                    scenPopItemModelNameGet = name.get();
                }
        }
        // Same mask as the read phase; a missing model or name field writes null text.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.scenName, scenPopItemModelNameGet);
        }
    }
    public static ChooseScenPopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseScenPopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the
        // choose_scen_pop_item layout.
        return (ChooseScenPopItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_scen_pop_item, root, attachToRoot, bindingComponent);
    }
    public static ChooseScenPopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseScenPopItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.choose_scen_pop_item, null, false), bindingComponent);
    }
    public static ChooseScenPopItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseScenPopItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view throws rather than being mapped into
        // the wrong slots.
        if (!"layout/choose_scen_pop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseScenPopItemBinding(bindingComponent, view);
    }
}
