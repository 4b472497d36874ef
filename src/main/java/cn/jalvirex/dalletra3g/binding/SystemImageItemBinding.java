/*
 * Binds a SystemImageViewModel to an image item layout. The view model's path field is observed
 * under local id 0 (bit 0x1), setViewModel sets bit 0x2, and 0x4 forces a full refresh.
 * executeBindings re-reads path whenever any bit is set, passes it to two static image helpers for
 * photoView, and rebinds the click listener when the view-model or full-refresh bit is set.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.viewmodel.SystemImageViewModel;

public class SystemImageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final ImageView photoView;
    // variables
    private SystemImageViewModel mViewModel;
    // listeners
    private ImageClickListener imageListener;
    // General
    private long mDirtyFlags = -1L;
    static {
        // No views are found by id; both views are found by binding tag.
        sViewsWithIds = null;
    }

    public SystemImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local id, for path.
        super(bindingComponent, root, 1);
        // Two slots: the root layout and photoView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.photoView = ((ImageView) bindings[1]);
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks tested in executeBindings, so a full invalidation
                // refreshes the image and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 27 is the id of the viewModel variable; any other id returns false.
            case 27 :
                setViewModel((SystemImageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SystemImageViewModel ViewModel) {
        // Unlike the path field, the view model is not registered for change events here, so only
        // its path changes trigger rebinds on their own.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public SystemImageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPath(android.databinding.ObservableField<java.lang.String> ViewModelPath, int fieldId) {
        // Only the whole-object notification (fieldId 0) from path marks it dirty.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel::onClick
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerNull = null;
        // viewModel.path.get()
        String viewModelPathGet = null;
        // viewModel
        SystemImageViewModel viewModel = mViewModel;
        // viewModel.path
        ObservableField<String> viewModelPath = null;

        // 0x7 covers every bit, so path is re-read and re-registered after any change, including a
        // new view model.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelPath = viewModel.path;
            }
            // A null path field still calls updateRegistration, which drops the observer on the
            // old one.
            updateRegistration(0, viewModelPath);

            if (viewModelPath != null) {
                viewModelPathGet = viewModelPath.get();
            }
            // 0x6 is the view-model and full-refresh bits; a path-only change leaves the listener
            // as it is.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // the listener stub is created once and rebound to the current view model
                viewModelOnClickAndroidViewViewOnClickListenerNull = (((imageListener == null) ? (imageListener = new ImageClickListener()) : imageListener).setViewModel(viewModel));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null local here clears the image's click listener.
            this.photoView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both helpers receive the same path, and they run in this order; a missing view model
            // or field passes null.
            cn.jalvirex.dalletra3g.viewmodel.RGBPhotoItemViewModel.setSrc(this.photoView, viewModelPathGet);
            cn.jalvirex.dalletra3g.viewmodel.SystemImageViewModel.loadSystemImage(this.photoView, viewModelPathGet);
        }
    }
    // Listener Stub Implementations
    public static class ImageClickListener implements android.view.View.OnClickListener{
        private SystemImageViewModel value;
        /**
         * Returns null for a null view model, so photoView gets no listener.
         */
        public ImageClickListener setViewModel(SystemImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the stored view model's onClick.
            this.value.onClick(arg0); 
        }
    }
    public static SystemImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SystemImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SystemImageItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.item_system_img_layout, root, attachToRoot, bindingComponent);
    }
    public static SystemImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SystemImageItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root tag through bind.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.item_system_img_layout, null, false), bindingComponent);
    }
    public static SystemImageItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SystemImageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException.
        if (!"layout/item_system_img_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemImageItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.path
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
