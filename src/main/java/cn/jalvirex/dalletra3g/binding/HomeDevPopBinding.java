/*
 * Binds the home_dev_pop layout to a DevMenuController. Six text views forward clicks to the
 * controller's add, save, rename, photo, delete and close handlers, and the save, rename and
 * delete views change icon and text color with the controller's busy flag. mDirtyFlags uses bit
 * 0x1 for a busy change, 0x2 for a new view model and 0x4 for invalidateAll; executeBindings reads
 * and clears these bits under the object lock. Listeners are rebuilt only when 0x2 or 0x4 is set,
 * while the busy-dependent look is recomputed for any of the three bits. busy is observed through
 * updateRegistration, so each later change to it comes back through onFieldChange and schedules
 * another pass.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.DevMenuController;

public class HomeDevPopBinding extends android.databinding.ViewDataBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts ll_home_pop in slot 7 of the bindings array so it can be found and exposed as
        // llHomePop.
        sViewsWithIds.put(R.id.ll_home_pop, 7);
    }

    // Determines if a change needs to be applied.
    private long mDirtyFlags = -1L;
    private final TextView textView1;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final TextView textView6;
    public final LinearLayout llHomePop;
    private final RelativeLayout root;
    /**
     * This is the current view model; while it is null, busy reads as false and every listener is
     * null.
     */
    private DevMenuController viewModel;
    /**
     * The six stubs are created on the first pass that has a non-null view model and are reused
     * after that, each keeping the most recent controller it was given.
     */
    private OnClickC onClickC;
    private OnClickD onClickD;
    private OnClickA onClickA;
    private OnClickE onClickE;
    private OnClickF onClickF;
    private OnClickB onClickB;

    public HomeDevPopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, ...) fills with
        // viewModel.busy.
        super(bindingComponent, root, 1);
        // Collects 8 views: slot 0 is the root, slots 1 to 6 are the text views and slot 7 is
        // ll_home_pop.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llHomePop = (LinearLayout) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[6];
        this.textView6.setTag(null);
        // Stores this binding on the root view, so a later lookup for that view returns this
        // object.
        setRootTag(root);
        // rebind dirty flags --- 4.
        invalidateAll();
    }

    // Whether any dirty flags are still waiting to be bound.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This read uses the same lock as executeBindings and the change handlers, so it sees
            // a bit set during a pass.
            return mDirtyFlags != 0;
        }
    }

    // Sets a layout variable by its id; 43 is the view model.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id other than 43 changes nothing and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 43:
                setViewModel((DevMenuController) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DevMenuController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a new controller, so the next pass rebuilds the listeners and reads
            // busy again from the new controller.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public DevMenuController getViewModel() {
        return viewModel;
    }

    // Called when an observed field changes; field 0 is viewModel.busy.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 is handled: it sets bit 0x1 and returns true so the base class requests a
     * rebind. Any other id returns false.
     */
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // Applies the pending bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a busy change that arrives while views are
            // being updated sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when no bit is set and no view is touched.
        int textView2TextColor = 0;
        int textView3TextColor = 0;
        int textView5TextColor = 0;
        Drawable textView2Drawable = null;
        Drawable textView3Drawable = null;
        Drawable textView5Drawable = null;
        OnClickB viewModelPho2 = null;
        OnClickF viewModelClose = null;
        OnClickE viewModelDel = null;
        OnClickA viewModelAdd = null;
        ObservableBoolean viewModelBusy = null;
        boolean viewModelBusyGet = false;
        OnClickD viewModelRen = null;
        DevMenuController viewModel = this.viewModel;
        OnClickC viewModelSav = null;

        // Mask 0x7 matches any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {


            // Listeners depend only on the controller. A busy-only change has flags 0x1, and 0x1 &
            // 0x6 is 0, so this block is skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSaveClick
                    if (onClickC == null) {
                        onClickC = new OnClickC();
                    }
                    viewModelSav = onClickC.setViewModel(viewModel);
                    // read viewModel::onRenameClick
                    if (onClickD == null) {
                        onClickD = new OnClickD();
                    }
                    viewModelRen = onClickD.setViewModel(viewModel);
                    // read viewModel::onAddDevClick
                    if (onClickA == null) {
                        onClickA = new OnClickA();
                    }
                    viewModelAdd = onClickA.setViewModel(viewModel);
                    // read viewModel::onDeleteClick
                    if (onClickE == null) {
                        onClickE = new OnClickE();
                    }
                    viewModelDel = onClickE.setViewModel(viewModel);
                    // read viewModel::onCloseClick
                    if (onClickF == null) {
                        onClickF = new OnClickF();
                    }
                    viewModelClose = onClickF.setViewModel(viewModel);
                    // read viewModel::onPhotoClick2
                    if (onClickB == null) {
                        onClickB = new OnClickB();
                    }
                    viewModelPho2 = onClickB.setViewModel(viewModel);
                }
            }


            // busy is read on every pass that has a bit set. The updateRegistration call below
            // then ties slot 0 to this ObservableBoolean, so setting it later calls onFieldChange.
            if (viewModel != null) {
                // read viewModel.busy
                viewModelBusy = viewModel.busy;
            }
            // observe viewModel.busy
            updateRegistration(0, viewModelBusy);

            // A missing controller or a null busy field leaves viewModelBusyGet false, which gives
            // the normal look.
            if (viewModelBusy != null) {
                viewModelBusyGet = viewModelBusy.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelBusyGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }


            // When busy is true, this picks the abnormal icons and color_txt_second; when false,
            // it picks the selector drawables and color_theme_normal. For example, setting busy to
            // true gives flags 0x1, so these six values are recomputed and applied below, and the
            // click listeners stay attached.
            textView2Drawable = viewModelBusyGet ? getDrawableFromResource(textView2, R.drawable.home_icon_save_abnormal) : getDrawableFromResource(textView2, R.drawable.selector_home_dev_save);
            textView3Drawable = viewModelBusyGet ? getDrawableFromResource(textView3, R.drawable.home_icon_rename_abnormal) : getDrawableFromResource(textView3, R.drawable.selector_home_rename_room);
            textView5TextColor = viewModelBusyGet ? getColorFromResource(textView5, R.color.color_txt_second) : getColorFromResource(textView5, R.color.color_theme_normal);
            textView5Drawable = viewModelBusyGet ? getDrawableFromResource(textView5, R.drawable.home_icon_del_abnormal) : getDrawableFromResource(textView5, R.drawable.selector_home_delete_room);
            textView3TextColor = viewModelBusyGet ? getColorFromResource(textView3, R.color.color_txt_second) : getColorFromResource(textView3, R.color.color_theme_normal);
            textView2TextColor = viewModelBusyGet ? getColorFromResource(textView2, R.color.color_txt_second) : getColorFromResource(textView2, R.color.color_theme_normal);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // These are set only after a controller change or invalidateAll; a null controller
            // clears all six listeners.
            this.textView1.setOnClickListener(viewModelAdd);
            this.textView2.setOnClickListener(viewModelSav);
            this.textView3.setOnClickListener(viewModelRen);
            this.textView4.setOnClickListener(viewModelPho2);
            this.textView5.setOnClickListener(viewModelDel);
            this.textView6.setOnClickListener(viewModelClose);
        }

        // This runs for any bit, so a busy toggle alone updates the icons and colors of textView2,
        // textView3 and textView5.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each drawable is set in the top position through TextViewBindingAdapter.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.textView2, textView2Drawable);
            this.textView2.setTextColor(textView2TextColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.textView3, textView3Drawable);
            this.textView3.setTextColor(textView3TextColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.textView5, textView5Drawable);
            this.textView5.setTextColor(textView5TextColor);
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone passes both the 0x6 and 0x7 checks, so the next pass rebuilds
            // listeners, re-registers busy and reapplies the look.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static HomeDevPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeDevPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (HomeDevPopBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.home_dev_pop, root, attachToRoot, bindingComponent);
    }

    public static HomeDevPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeDevPopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.home_dev_pop, null, false), bindingComponent);
    }

    public static HomeDevPopBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeDevPopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated for this binding carries the tag layout/home_dev_pop_0; any other view,
        // including one with a null tag, is rejected with a RuntimeException.
        if (!"layout/home_dev_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDevPopBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickA implements View.OnClickListener {
        /**
         * Holds the controller from the most recent setViewModel call.
         */
        private DevMenuController viewModel;

        /**
         * Stores the controller and returns this stub, or null when the controller is null, so
         * executeBindings can pass the result straight to setOnClickListener.
         */
        public OnClickA setViewModel(DevMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the controller's add-device handler. It does this
            // whether or not busy is set, because busy changes only the look.
            this.viewModel.onAddDevClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onPhotoClick2.
     */
    public static class OnClickB implements View.OnClickListener {
        private DevMenuController viewModel;

        public OnClickB setViewModel(DevMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onPhotoClick2(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onSaveClick.
     */
    public static class OnClickC implements View.OnClickListener {
        private DevMenuController viewModel;

        public OnClickC setViewModel(DevMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSaveClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onRenameClick.
     */
    public static class OnClickD implements View.OnClickListener {
        private DevMenuController viewModel;

        public OnClickD setViewModel(DevMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRenameClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onDeleteClick.
     */
    public static class OnClickE implements View.OnClickListener {
        private DevMenuController viewModel;

        public OnClickE setViewModel(DevMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onDeleteClick(arg0);
        }
    }

    /**
     * Works like OnClickA but forwards to onCloseClick.
     */
    public static class OnClickF implements View.OnClickListener {
        private DevMenuController viewModel;

        public OnClickF setViewModel(DevMenuController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCloseClick(arg0);
        }
    }
}
