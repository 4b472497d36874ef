/*
 * Binds the activity_rgb layout to an RgbViewModel, showing the model's breassText as the title
 * and passing its bg string to the content view's setBackgroundBitmap. The binding watches three
 * observables: breassText, the model and bg, each with its own dirty bit set through
 * onFieldChange. Views found by resource id are exposed as public fields for the activity to drive
 * directly. executeBindings reads only the branches whose bits are set, re-registers the two
 * fields it reads, and updates the title and background.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RgbViewModel;
import cn.jalvirex.dalletra3g.widget.CustomBottomWidget;
import cn.jalvirex.dalletra3g.widget.rgb.CustomRelative;
import cn.jalvirex.dalletra3g.widget.rgb.LightGroup;
import cn.jalvirex.dalletra3g.widget.rgb.RGBContentViewGroup;
import cn.jalvirex.dalletra3g.widget.rgb.pop.HorizontalListView;

public class ActivityRgbBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 10 come from resource ids, which the constructor's casts rely on. Slots 1 and
        // 2 (content view and title) and slot 0 (root) are found without this table.
        sViewsWithIds.put(R.id.rgb_bottom, 3);
        sViewsWithIds.put(R.id.rgb_light, 4);
        sViewsWithIds.put(R.id.rgb_bottom2, 5);
        sViewsWithIds.put(R.id.rl_horizontal, 6);
        sViewsWithIds.put(R.id.ll_horizontal, 7);
        sViewsWithIds.put(R.id.img_arrow, 8);
        sViewsWithIds.put(R.id.img_drag_rgb_node, 9);
        sViewsWithIds.put(R.id.rgb_temp_view, 10);
    }
    // views
    public final android.widget.ImageView imgArrow;
    public final android.widget.ImageView imgDragRgbNode;
    public final HorizontalListView llHorizontal;
    private final android.widget.RelativeLayout rootLayout;
    public final CustomBottomWidget rgbBottom;
    public final CustomBottomWidget rgbBottom2;
    public final LightGroup rgbLight;
    public final View rgbTempView;
    /**
     * setBackgroundBitmap on this view receives bg's string value, including null.
     */
    public final RGBContentViewGroup rgbContent;
    public final CustomRelative rlHorizontal;
    public final TextView titleText;
    // variables
    private RgbViewModel viewModel;
    /**
     * Bits: 0x1 breassText changed, 0x2 model replaced or changed, 0x4 bg changed, 0x8 full
     * rebind. -1L sets all of them, so the first pass updates everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityRgbBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgArrow = (android.widget.ImageView) bindings[8];
        this.imgDragRgbNode = (android.widget.ImageView) bindings[9];
        this.llHorizontal = (HorizontalListView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rgbBottom = (CustomBottomWidget) bindings[3];
        this.rgbBottom2 = (CustomBottomWidget) bindings[5];
        this.rgbLight = (LightGroup) bindings[4];
        this.rgbTempView = (View) bindings[10];
        this.rgbContent = (RGBContentViewGroup) bindings[1];
        this.rgbContent.setTag(null);
        this.rlHorizontal = (CustomRelative) bindings[6];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is the full-rebind bit, which both 0xb and 0xe in executeBindings include.
                mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 49 :
                setViewModel((RgbViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }    return variableSet;
    }

    public void setViewModel(RgbViewModel viewModel) {
        // The model takes local id 1 because ids 0 and 2 are reserved for its breassText and bg
        // fields, which executeBindings registers.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public RgbViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each id maps to one observable: 0 is the breassText field, 1 the model and 2 the
                // bg field, as registered in setViewModel and executeBindings.
                return onChangeBreassText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((RgbViewModel) object, fieldId);
            case 2 :
                return onChangeBg((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBreassText(ObservableField<String> breassText, int fieldId) {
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
    private boolean onChangeViewModel(RgbViewModel ViewModel, int fieldId) {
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
    private boolean onChangeBg(ObservableField<String> bg, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-then-clear under the lock, so a field changed during this pass sets fresh bits
            // and is bound on the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBgGet = null;
        cn.jalvirex.dalletra3g.viewmodel.RgbViewModel viewModel = this.viewModel;
        java.lang.String viewModelBreassTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBreassText = null;
        android.databinding.ObservableField<java.lang.String> viewModelBg = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb = breassText (0x1) + model (0x2) + full (0x8). Example: a bg-only change leaves
            // 0x4, and 0x4 & 0xb = 0, so the title is not re-read.
            if ((dirtyFlags & 0xbL) != 0) {

                        // read viewModel.breassText
                        viewModelBreassText = (viewModel != null) ? viewModel.breassText : null;
                        // Registers whichever breassText field the current model holds, so setting
                        // a new model moves observation to the new field.
                        updateRegistration(0, viewModelBreassText);

                        // read viewModel.breassText.get()
                        viewModelBreassTextGet = (viewModelBreassText != null) ? viewModelBreassText.get() : null;
            }
            // 0xe = model (0x2) + bg (0x4) + full (0x8), so a breassText-only change (0x1) skips
            // this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.bg
                        viewModelBg = (viewModel != null) ? viewModel.bg : null;
                        // Registering under id 2 routes later set() calls on bg to onChangeBg and
                        // bit 0x4.
                        updateRegistration(2, viewModelBg);

                        if (viewModelBg != null) {
                            // read viewModel.bg.get()
                            viewModelBgGet = viewModelBg.get();
                        }
            }
        }
        // Tested with the same mask as the read, so the background is only pushed when
        // viewModelBgGet was actually computed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.rgbContent.setBackgroundBitmap(viewModelBgGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // breassText's value, or null when the model or field is missing, goes through the
            // standard TextView adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBreassTextGet);
        }
    }

    // Static methods
    public static ActivityRgbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRgbBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRgbBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_rgb, root, attachToRoot,
            bindingComponent);
    }
    public static ActivityRgbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRgbBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_rgb, null, false), bindingComponent);
    }
    public static ActivityRgbBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRgbBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag mismatch, including a view with no tag, throws before any view lookup is
        // attempted.
        if (!"layout/activity_rgb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRgbBinding(bindingComponent, view);
    }
}
