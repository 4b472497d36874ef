/*
 * Connects the activity_change_home_bg layout to a ChangeHomeBgViewModel so that three text views
 * forward their clicks to the view model's onSystemClick, onStorageClick and onCanmeraClick.
 * Setting the view model, or a whole-object change notification from it, sets bit 0x1 in
 * mDirtyFlags. invalidateAll sets bit 0x2. requestRebind later leads to executeBindings, which
 * takes and clears the flags under the lock and reattaches the listeners. Each listener is one
 * object cached in a field and re-pointed at the current view model through withViewModel.
 * Instances come from the static inflate and bind factories, and bind checks the root view's tag
 * before constructing.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChangeHomeBgViewModel;

/**
 * Holds the views of activity_change_home_bg and the current view model, and keeps the buttons'
 * click listeners in step with that view model.
 */
public class ChangeHomeBgBinding extends android.databinding.ViewDataBinding {
    /**
     * Null because this layout wires no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the img_change_bg id to slot 4 of the bindings array, so mapBindings finds that
        // view by id; slots 0 to 3 are found through tags that the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_change_bg, 4);
    }

    // views
    public final ImageView bgImage;
    private final LinearLayout rootLayout;
    private final TextView systemButton;
    private final TextView storageButton;
    private final TextView cameraButton;
    // variables
    private ChangeHomeBgViewModel viewModel;
    // OnClickListeners
    private cn.jalvirex.dalletra3g.binding.ChangeHomeBgBinding.ChangeHomeBgSystemListener systemListener;
    /**
     * Listeners start null and are created on first use in executeBindings, then reused for every
     * later view model.
     */
    private cn.jalvirex.dalletra3g.binding.ChangeHomeBgBinding.ChangeHomeBgStorageListener storageListener;
    private cn.jalvirex.dalletra3g.binding.ChangeHomeBgBinding.ChangeHomeBgCameraListener cameraListener;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind was requested; the
     * all-bits starting value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ChangeHomeBgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observation slots used with updateRegistration; slot 0 holds the
        // view model.
        super(bindingComponent, root, 1);
        // 5 is the number of views to collect: index 0 is the root, 1 to 3 are the buttons and 4
        // is the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used frees the view's tag for other uses.
        this.rootLayout.setTag(null);
        this.systemButton = (TextView) bindings[1];
        this.systemButton.setTag(null);
        this.storageButton = (TextView) bindings[2];
        this.storageButton.setTag(null);
        this.cameraButton = (TextView) bindings[3];
        this.cameraButton.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // invalidate flags to trigger change listeners if needed
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x2 alone already passes
            // executeBindings' 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 69 so the caller can tell the variable does not
        // belong to this layout; a wrong type for id 69 fails with ClassCastException in the cast.
        boolean variableSet = true;
        // 69 is the binding id of the view model variable
        if (69 == variableId) {
            setViewModel((ChangeHomeBgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangeHomeBgViewModel viewModel) {
        // Re-points observation slot 0 at the new view model, so its change callbacks reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public ChangeHomeBgViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and this layout uses only
        // slot 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChangeHomeBgViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ChangeHomeBgViewModel ViewModel, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the binding dirty; any specific
        // property id returns false and causes no rebind.
        switch (fieldId) {
            // 0 means every property changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing the flags under the lock means a change that arrives
        // during binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.binding.ChangeHomeBgBinding.ChangeHomeBgSystemListener viewModelOnSystemClickAndroidViewViewAndroidOnClickListener = null;
        cn.jalvirex.dalletra3g.binding.ChangeHomeBgBinding.ChangeHomeBgStorageListener viewModelOnStorageClickAndroidViewViewAndroidOnClickListener = null;
        cn.jalvirex.dalletra3g.viewmodel.ChangeHomeBgViewModel viewModel = this.viewModel;
        cn.jalvirex.dalletra3g.binding.ChangeHomeBgBinding.ChangeHomeBgCameraListener viewModelOnCanmeraClickAndroidViewViewAndroidOnClickListener = null;

        // Mask 0x3 covers both bits; for example, right after construction the flags are 0x2, and
        // 0x2 & 0x3 is non-zero, so the listeners are built.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null view model the local stays null, so the later setOnClickListener
                    // call removes the button's click handling.
                    if (viewModel != null) {
                        if (systemListener == null) {
                            systemListener = new ChangeHomeBgSystemListener();
                        }
                        // withViewModel hands back the same cached listener object, now aimed at
                        // the current view model.
                        viewModelOnSystemClickAndroidViewViewAndroidOnClickListener = systemListener.withViewModel(viewModel);
                    }

                    if (viewModel != null) {
                        if (storageListener == null) {
                            storageListener = new ChangeHomeBgStorageListener();
                        }
                        viewModelOnStorageClickAndroidViewViewAndroidOnClickListener = storageListener.withViewModel(viewModel);
                    }

                    if (viewModel != null) {
                        if (cameraListener == null) {
                            cameraListener = new ChangeHomeBgCameraListener();
                        }
                        viewModelOnCanmeraClickAndroidViewViewAndroidOnClickListener = cameraListener.withViewModel(viewModel);
                    }

        }
        // All three buttons are updated together, since all three listeners depend on the same
        // view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.systemButton.setOnClickListener(viewModelOnSystemClickAndroidViewViewAndroidOnClickListener);
            this.storageButton.setOnClickListener(viewModelOnStorageClickAndroidViewViewAndroidOnClickListener);
            this.cameraButton.setOnClickListener(viewModelOnCanmeraClickAndroidViewViewAndroidOnClickListener);
        }
    }

    public static ChangeHomeBgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeHomeBgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the result to root depending on
        // attachToRoot.
        return (ChangeHomeBgBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_change_home_bg, root, attachToRoot, bindingComponent);
    }

    public static ChangeHomeBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeHomeBgBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_change_home_bg, null, false), bindingComponent);
    }

    public static ChangeHomeBgBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeHomeBgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag; any other view is rejected with a
        // RuntimeException before construction.
        if (!"layout/activity_change_home_bg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeHomeBgBinding(bindingComponent, view);
    }

    /**
     * withViewModel returns null for a null view model, so the button gets no listener; onClick
     * calls straight into the stored view model.
     */
    public static class ChangeHomeBgStorageListener implements android.view.View.OnClickListener{
        private ChangeHomeBgViewModel viewModel;

        public ChangeHomeBgStorageListener withViewModel(ChangeHomeBgViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.viewModel.onStorageClick(view);
        }
    }

    /**
     * Forwards clicks to onCanmeraClick on whichever view model withViewModel last stored.
     */
    public static class ChangeHomeBgCameraListener implements android.view.View.OnClickListener{
        private ChangeHomeBgViewModel viewModel;

        public ChangeHomeBgCameraListener withViewModel(ChangeHomeBgViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.viewModel.onCanmeraClick(view);
        }
    }

    /**
     * Forwards clicks to onSystemClick on whichever view model withViewModel last stored.
     */
    public static class ChangeHomeBgSystemListener implements android.view.View.OnClickListener{
        private ChangeHomeBgViewModel viewModel;

        public ChangeHomeBgSystemListener withViewModel(ChangeHomeBgViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.viewModel.onSystemClick(view);
        }
    }
}
