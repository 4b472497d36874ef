/*
 * Binds the activity_rgbphotos layout to an RGBPhotosViewModel so that the camera and phone image
 * buttons call the model's onCameraClick and onPhoneClick. The constructor collects the root, both
 * buttons, the RecyclerView and the bottom LinearLayout, exposing the last two publicly for the
 * activity to fill. setViewModel registers the model, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings installs both listeners together or clears both when the
 * model is null. Dirty flags change only under synchronized(this).
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RGBPhotosViewModel;

public class ActivityRgbPhotosBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView and bottom bar are found by resource id into slots 3 and 4. The buttons
        // in slots 1 and 2 and the root in slot 0 come from the layout itself.
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
    }
    // views
    private final android.widget.ImageView cameraButton;
    private final android.widget.ImageView phoneButton;
    public final android.widget.LinearLayout llBottom;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Both listener objects are created lazily on the first bind with a non-null model, then
     * reused with their model reference replaced.
     */
    private RgbPhotosPhoneClickListener phoneClickListener;
    private RgbPhotosCameraClickListener cameraClickListener;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private RGBPhotosViewModel viewModel;
    /**
     * 0x1 means the model changed and 0x2 means a full rebind. -1L sets both, so listeners are
     * handled on the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityRgbPhotosBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots, matching the highest index used (4) plus one; a mismatch would make the
        // casts below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llBottom = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraButton = (android.widget.ImageView) bindings[1];
        this.cameraButton.setTag(null);
        this.phoneButton = (android.widget.ImageView) bindings[2];
        this.phoneButton.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
            // 50 is the id routed to setViewModel, also the id passed to notifyPropertyChanged;
            // other ids return false.
            case 50 :
                setViewModel((RGBPhotosViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }    return variableSet;
    }

    public void setViewModel(RGBPhotosViewModel viewModel) {
        // Registration under local id 0 means changes inside the model come back through
        // onFieldChange case 0 and set bit 0x1 again.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public RGBPhotosViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RGBPhotosViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId except 0 is ignored, so other model property notifications do not rebind the
     * buttons.
     */
    private boolean onChangeViewModel(RGBPhotosViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.RGBPhotosViewModel viewModel = this.viewModel;
        cn.jalvirex.dalletra3g.binding.ActivityRgbPhotosBinding.RgbPhotosPhoneClickListener viewModelOnPhoneClickAndroidView = null;
        cn.jalvirex.dalletra3g.binding.ActivityRgbPhotosBinding.RgbPhotosCameraClickListener viewModelOnCameraClickAndroidVie = null;

        // Either the model bit or the full-rebind bit refreshes both buttons; for example, 0x2
        // from invalidateAll gives 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // Both listeners get the same model, so the two buttons always act on one model.
                if (viewModel != null) {
                    if (phoneClickListener == null) {
                        phoneClickListener = new ActivityRgbPhotosBinding.RgbPhotosPhoneClickListener();
                    }
                    viewModelOnPhoneClickAndroidView = phoneClickListener.setViewModel(viewModel);
                    if (cameraClickListener == null) {
                        cameraClickListener = new ActivityRgbPhotosBinding.RgbPhotosCameraClickListener();
                    }
                    viewModelOnCameraClickAndroidVie = cameraClickListener.setViewModel(viewModel);
                }
            // With a null model both values are still null, so any earlier handlers on the two
            // buttons are removed.
            this.cameraButton.setOnClickListener(viewModelOnCameraClickAndroidVie);
            this.phoneButton.setOnClickListener(viewModelOnPhoneClickAndroidView);
        }
    }
    // Listener Stub Implementations
    public static class RgbPhotosCameraClickListener implements android.view.View.OnClickListener{
        private RGBPhotosViewModel viewModel;
        /**
         * Returning null for a null model makes the binding detach the listener, so onClick is not
         * installed while viewModel is unset.
         */
        public RgbPhotosCameraClickListener setViewModel(RGBPhotosViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCameraClick(arg0);
        }
    }
    public static class RgbPhotosPhoneClickListener implements android.view.View.OnClickListener{
        private RGBPhotosViewModel viewModel;
        /**
         * Same contract as the camera listener: the returned value decides whether the phone
         * button gets a handler.
         */
        public RgbPhotosPhoneClickListener setViewModel(RGBPhotosViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onPhoneClick(arg0);
        }
    }

    // Static methods
    public static ActivityRgbPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRgbPhotosBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRgbPhotosBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_rgbphotos, root, attachToRoot,
            bindingComponent);
    }
    public static ActivityRgbPhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRgbPhotosBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and then calling bind still checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_rgbphotos, null, false), bindingComponent);
    }
    public static ActivityRgbPhotosBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRgbPhotosBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals on the literal also rejects a view with no tag, throwing a RuntimeException whose
        // message shows the tag found.
        if (!"layout/activity_rgbphotos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRgbPhotosBinding(bindingComponent, view);
    }
}
