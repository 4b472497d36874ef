/*
 * Connects the preview-picture layout to a GalleryPreviewViewModel. It shows the image at the view
 * model's path and sends taps on the two text views to the view model's choose and cancel
 * handlers. setViewModel, onFieldChange and invalidateAll record what changed as bits in
 * dirtyFlags: 0x1 when the view model is replaced or changed, 0x2 when the path changes and 0x4
 * for a full refresh. Each of them then asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose mask they touch. Instances come from the static
 * inflate and bind methods, which build the binding over the layout's root view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.GalleryPreviewViewModel;

public class PreviewPicBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView previewImage;
    private final android.widget.TextView cancelText;
    private final android.widget.TextView chooseText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private GalleryPreviewViewModel viewModel;
    // listeners
    private cn.jalvirex.dalletra3g.binding.PreviewPicBinding.ChooseClickListener chooseListener;
    private cn.jalvirex.dalletra3g.binding.PreviewPicBinding.CancelClickListener cancelListener;
    // dirty flag
    private long dirtyFlags = -1;

    public PreviewPicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots: slot 0 for the view model and slot 1 for its path
        // field, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 4 views by their position in the layout: 0 is the root layout, 1 the image, 2
        // the cancel text and 3 the choose text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        previewImage = (android.widget.ImageView) bindings[1];
        previewImage.setTag(null);
        cancelText = (android.widget.TextView) bindings[2];
        cancelText.setTag(null);
        chooseText = (android.widget.TextView) bindings[3];
        chooseText.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Links the root view to this binding so that looking up a binding for that view later
        // finds this instance.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. Both masks in executeBindings (0x7 and 0x5) include it,
            // so the next pass reloads the image and reattaches both click listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings to consume it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is handled; any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not applied.
        boolean variableSet = true;
        switch (variableId) {
            // binding variable id of the view model
            case 44:
                setViewModel((GalleryPreviewViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GalleryPreviewViewModel viewModel) {
        // Moves observer slot 0 to the new view model, so changes on the old one no longer reach
        // onFieldChange; passing null just stops observing.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public GalleryPreviewViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot that fired: 0 for the view model, 1 for the path field
        // registered in executeBindings. An unknown slot causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GalleryPreviewViewModel) object, fieldId);
            case 1:
                return onChangePath((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GalleryPreviewViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty (0x1) and returns true, which lets the
            // base class request a rebind; other ids are ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePath(ObservableField<String> path, int fieldId) {
        switch (fieldId) {
            // A path change sets only 0x2. That passes the 0x7 check but not 0x5, so the next pass
            // reloads the image and leaves the click listeners alone.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes that arrive while views
        // update set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel::onChoose
        cn.jalvirex.dalletra3g.binding.PreviewPicBinding.ChooseClickListener viewModelChooseAndroidViewViewOnClickListener = null;
        GalleryPreviewViewModel viewModel = this.viewModel;
        // viewModel.path
        ObservableField<String> viewModelPath = null;
        // viewModel::onCancel
        cn.jalvirex.dalletra3g.binding.PreviewPicBinding.CancelClickListener viewModelCancelAndroidViewViewOnClickListener = null;
        // viewModel.path.get()
        java.lang.String viewModelPathGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Listeners are refreshed only for 0x1 or 0x4. Each listener object is created once
            // and reused, and receives the current view model each time.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel::onChoose
                    viewModelChooseAndroidViewViewOnClickListener = ((chooseListener == null) ? (chooseListener = new ChooseClickListener()) : chooseListener).setViewModel(viewModel);
                    // read viewModel::onCancel
                    viewModelCancelAndroidViewViewOnClickListener = ((cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener).setViewModel(viewModel);
            }

                if (viewModel != null) {
                    // read viewModel.path
                    viewModelPath = viewModel.path;
                }
                // Runs on every pass that reaches here, so slot 1 always follows the current view
                // model's path field. With no view model it is registered as null and path changes
                // stop being observed.
                updateRegistration(1, viewModelPath);

                if (viewModelPath != null) {
                    // read viewModel.path.get()
                    viewModelPathGet = viewModelPath.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes null when there is no view model or no path, and
            // GalleryPreviewViewModel.setImage receives that null as is.
            cn.jalvirex.dalletra3g.viewmodel.GalleryPreviewViewModel.setImage(this.previewImage, viewModelPathGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With no view model both listener locals are still null here, so the two text views
            // lose their tap handlers.
            this.cancelText.setOnClickListener(viewModelCancelAndroidViewViewOnClickListener);
            this.chooseText.setOnClickListener(viewModelChooseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ChooseClickListener implements android.view.View.OnClickListener{
        private GalleryPreviewViewModel viewModel;
        /**
         * Stores the view model but returns null instead of itself for a null one, so
         * setOnClickListener removes the handler rather than installing one whose onClick would
         * call through a null reference.
         */
        public ChooseClickListener setViewModel(GalleryPreviewViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onChoose(view);
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private GalleryPreviewViewModel viewModel;
        public CancelClickListener setViewModel(GalleryPreviewViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onCancel(view);
        }
    }
    /**
     * Uses the default binding component; DataBindingUtil inflates activity_preview_pic and
     * returns the binding it creates for that root.
     */
    public static PreviewPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PreviewPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PreviewPicBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_preview_pic, root, attachToRoot, bindingComponent);
    }
    public static PreviewPicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PreviewPicBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_preview_pic, null, false), bindingComponent);
    }
    public static PreviewPicBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PreviewPicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_preview_pic layout tag is accepted; any other view,
        // including one with no tag, throws before a binding is made.
        if (!"layout/activity_preview_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewPicBinding(bindingComponent, view);
    }
}
