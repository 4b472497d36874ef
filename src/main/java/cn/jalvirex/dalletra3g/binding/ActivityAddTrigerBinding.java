/*
 * Binds the add-trigger screen's views to an AddTrigerViewModel: three text views and a background
 * image follow observable fields of the view model, while the RecyclerView is only exposed for the
 * caller to fill. Each observed object has a local field id and a dirty bit (curentTxt 0x1,
 * curentContent 0x2, url 0x4, the view model 0x8, btnName 0x10, full refresh 0x20). Change
 * callbacks set these bits under the object's lock. executeBindings then takes and clears them in
 * one step, re-registers on each observable it reads, and updates only the views whose masks hit
 * the taken bits.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.AddTrigerViewModel;

public class ActivityAddTrigerBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public so the screen can attach its adapter; nothing in this binding sets any property on
     * it.
     */
    public final RecyclerView recyclerTriger;
    private final ScrollView scrollTriger;
    private final ImageView imgTrigerBg;
    private final TextView tvTxt;
    private final TextView tvContent;
    private final TextView tvBtnName;
    private AddTrigerViewModel viewmodel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh
     * bit 0x20 before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {

        // Only the RecyclerView is located by view id, at bindings slot 5; slots 0 to 4 are found
        // through the binding tags in the layout, which the constructor clears once mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_triger_add, 5);
    }

    public ActivityAddTrigerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable local fields, ids 0 to 4, matching the cases of
        // onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.scrollTriger = (ScrollView) bindings[0];
        this.scrollTriger.setTag(null);
        this.imgTrigerBg = (ImageView) bindings[1];
        this.imgTrigerBg.setTag(null);
        this.tvTxt = (TextView) bindings[2];
        this.tvTxt.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvBtnName = (TextView) bindings[4];
        this.tvBtnName.setTag(null);
        this.recyclerTriger = (RecyclerView) bindings[5];
        setRootTag(root);
        // Schedules the first full bind, so the views show view-model values, or null text and a 0
        // image value while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask tested in executeBindings (0x29, 0x2a, 0x2c, 0x38), so a
            // full refresh rewrites all four views; assigning instead of OR-ing loses nothing
            // because this one bit already covers them all.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a change callback until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 69 is the id of the view model variable; any other id returns false, so the caller
            // knows it was not handled.
            case 69: {
                setViewmodel((AddTrigerViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewmodel(AddTrigerViewModel viewmodel) {
        // Observes the view model itself as local field 3, replacing whatever that slot observed
        // before.
        updateRegistration(3, viewmodel);
        this.viewmodel = viewmodel;
        synchronized (this) {
            // Bit 0x8 is in all four masks, so swapping the view model refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public AddTrigerViewModel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which observable fired; these ids match the updateRegistration
        // calls in setViewmodel and executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeCurentTxt((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCurentContent((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeUrl((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewmodel((AddTrigerViewModel) object, fieldId);
            case 4:
                return onChangeBtnName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCurentTxt(ObservableField<String> curentTxt, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change that ObservableField reports on set, marks
            // the bit; returning true lets the base class schedule a rebind, while other ids
            // return false and cause none.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCurentContent(ObservableField<String> curentContent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeUrl(ObservableInt url, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(AddTrigerViewModel viewmodel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBtnName(ObservableField<String> btnName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCurentTxtGet = null;
        int viewmodelUrlGet = 0;
        android.databinding.ObservableField<java.lang.String> viewmodelCurentContent = null;
        java.lang.String viewmodelBtnNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelCurentTxt = null;
        java.lang.String viewmodelCurentContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelBtnName = null;
        cn.jalvirex.dalletra3g.viewmodel.AddTrigerViewModel viewmodel = this.viewmodel;
        android.databinding.ObservableInt viewmodelUrl = null;

        // 0x3f covers all six bits. Each group below runs when its own bit, the view-model bit 0x8
        // or the refresh bit 0x20 is set. Example: a change to curentContent alone gives 0x2,
        // which hits 0x2a but not 0x29, 0x2c or 0x38, so only tvContent is read and rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {


                if (viewmodel != null) {
                    // read viewmodel.curentTxt
                    viewmodelCurentTxt = viewmodel.curentTxt;
                }
                // Re-registering moves observation to whichever field object the current view
                // model holds, so later sets on it reach onChangeCurentTxt.
                updateRegistration(0, viewmodelCurentTxt);


                if (viewmodelCurentTxt != null) {
                    // read viewmodel.curentTxt.get()
                    viewmodelCurentTxtGet = viewmodelCurentTxt.get();
                }
            }
            if (((dirtyFlags & 0x2aL) != 0)) {


                if (viewmodel != null) {
                    // read viewmodel.curentContent
                    viewmodelCurentContent = viewmodel.curentContent;
                }
                updateRegistration(1, viewmodelCurentContent);


                if (viewmodelCurentContent != null) {
                    // read viewmodel.curentContent.get()
                    viewmodelCurentContentGet = viewmodelCurentContent.get();
                }
            }
            if (((dirtyFlags & 0x2cL) != 0)) {


                if (viewmodel != null) {
                    // read viewmodel.url
                    viewmodelUrl = viewmodel.url;
                }
                // With no view model, viewmodelUrlGet stays 0 and that 0 is still passed to
                // loadingTrigerManBg below.
                updateRegistration(2, viewmodelUrl);


                if (viewmodelUrl != null) {
                    // read viewmodel.url.get()
                    viewmodelUrlGet = viewmodelUrl.get();
                }
            }
            if (((dirtyFlags & 0x38L) != 0)) {


                if (viewmodel != null) {
                    // read viewmodel.btnName
                    viewmodelBtnName = viewmodel.btnName;
                }
                updateRegistration(4, viewmodelBtnName);


                if (viewmodelBtnName != null) {
                    // read viewmodel.btnName.get()
                    viewmodelBtnNameGet = viewmodelBtnName.get();
                }
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The image goes through the view model's static helper, which receives the view and
            // the int read from url.
            cn.jalvirex.dalletra3g.viewmodel.AddTrigerViewModel.loadingTrigerManBg(this.imgTrigerBg, viewmodelUrlGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The text becomes null when either the view model or its curentTxt field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxt, viewmodelCurentTxtGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewmodelCurentContentGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnName, viewmodelBtnNameGet);
        }
    }

    public static ActivityAddTrigerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the cast assumes DataBindingUtil produces this
        // binding class for activity_add_triger.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddTrigerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAddTrigerBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_triger, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddTrigerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddTrigerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is detached and bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_add_triger, null, false), bindingComponent);
    }

    public static ActivityAddTrigerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddTrigerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_add_triger carries this tag; any other view fails at
        // once, with its actual tag in the message.
        if (!"layout/activity_add_triger_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddTrigerBinding(bindingComponent, view);
    }
}
