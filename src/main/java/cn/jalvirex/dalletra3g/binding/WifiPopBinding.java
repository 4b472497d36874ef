/*
 * Binds the wifi_pop layout to a WifiPopViewModel. titleText shows viewModel.wifiName, and three
 * text views forward clicks: systemButton to onChangeNameClick, cameraButton to onChangePwdClick
 * and storageButton to onCloseClick. Observation slot 0 holds the wifiName field, so its changes
 * set bit 0x1. setViewModel sets bit 0x2, and invalidateAll sets bit 0x4. executeBindings rebuilds
 * the click listeners only for bits 0x2 and 0x4, while the title is re-read for any of the three
 * bits.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.WifiPopViewModel;

/**
 * Holds the popup's views, the current view model and the three cached click listeners.
 */
public class WifiPopBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // llHomePop is found by its id at slot 5; slots 0 to 4 come from tags that the constructor
        // clears.
        sViewsWithIds.put(R.id.ll_home_pop, 5);
    }

    // views
    public final LinearLayout llHomePop;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final TextView systemButton;
    private final TextView cameraButton;
    private final TextView storageButton;
    // variables
    private WifiPopViewModel viewModel;
    // OnClickListeners
    private cn.jalvirex.dalletra3g.binding.WifiPopBinding.WifiPopSystemListener systemListener;
    private WifiPopCameraListener cameraListener;
    private WifiPopStorageListener storageListener;

    /**
     * Bits: 0x1 wifiName changed, 0x2 view model set, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public WifiPopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, used in executeBindings for the wifiName field.
        super(bindingComponent, root, 1);

        // 6 views: the root at 0, the title at 1, the buttons at 2 to 4 and llHomePop at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        llHomePop = (LinearLayout) bindings[5];
        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        systemButton = (TextView) bindings[2];
        this.systemButton.setTag(null);
        cameraButton = (TextView) bindings[3];
        this.cameraButton.setTag(null);
        storageButton = (TextView) bindings[4];
        this.storageButton.setTag(null);
        setRootTag(root);
        // invalidate flags to trigger change listeners if needed
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x7 and 0x6 masks, so the title and all listeners are rebound.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 43 is the binding id of the view model variable
        if (43 == variableId) {
            setViewModel((WifiPopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WifiPopViewModel viewModel) {
        // The view model object is not placed in an observation slot; only its wifiName field is,
        // once executeBindings runs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 43 changed.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public WifiPopViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and causes no rebind.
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
        // Snapshot and clear under the lock, so changes during binding set new bits for a later
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWifiNameGet = null;
        cn.jalvirex.dalletra3g.widget.node.WifiPopViewModel viewModel = this.viewModel;
        cn.jalvirex.dalletra3g.binding.WifiPopBinding.WifiPopSystemListener viewModelOnChangeNameClickAndroidViewViewAndroidOnClickListener = null;
        WifiPopCameraListener viewModelOnChangePwdClickAndroidViewViewAndroidOnClickListener = null;
        WifiPopStorageListener viewModelOnCloseClickAndroidViewViewAndroidOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelWifiName = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Listeners are rebuilt only for a new view model or an invalidate. A wifiName-only
            // change (0x1 & 0x6 == 0) leaves them untouched.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {

                    if (systemListener == null) {
                        systemListener = new WifiPopSystemListener();
                    }
                    // Each cached listener is reused and re-pointed at the current view model.
                    viewModelOnChangeNameClickAndroidViewViewAndroidOnClickListener = systemListener.withViewModel(viewModel);

                    if (cameraListener == null) {
                        cameraListener = new WifiPopCameraListener();
                    }
                    viewModelOnChangePwdClickAndroidViewViewAndroidOnClickListener = cameraListener.withViewModel(viewModel);

                    if (storageListener == null) {
                        storageListener = new WifiPopStorageListener();
                    }
                    viewModelOnCloseClickAndroidViewViewAndroidOnClickListener = storageListener.withViewModel(viewModel);
            }


                // Read for any of the three bits, so a new view model also swaps the watched
                // field.
                if (viewModel != null) {
                    viewModelWifiName = viewModel.wifiName;
                }

                // Moves slot 0 to the current wifiName field; a null view model leaves it
                // unwatched.
                updateRegistration(0, viewModelWifiName);

                if (viewModelWifiName != null) {
                    // read viewModel.wifiName.get()
                    viewModelWifiNameGet = viewModelWifiName.get();
                }
        }
        // Example: wifiName.set gives flags 0x1, which matches 0x7 here, so only the title text
        // changes.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelWifiNameGet);
        }
        // If the view model is null, the locals stay null and all three buttons lose their click
        // handling.
        if ((dirtyFlags & 0x6L) != 0) {
            this.systemButton.setOnClickListener(viewModelOnChangeNameClickAndroidViewViewAndroidOnClickListener);
            this.cameraButton.setOnClickListener(viewModelOnChangePwdClickAndroidViewViewAndroidOnClickListener);
            this.storageButton.setOnClickListener(viewModelOnCloseClickAndroidViewViewAndroidOnClickListener);
        }
    }

    public static WifiPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WifiPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (WifiPopBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.wifi_pop, root, attachToRoot, bindingComponent);
    }

    public static WifiPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WifiPopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind so the tag check applies.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.wifi_pop, null, false), bindingComponent);
    }

    public static WifiPopBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WifiPopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of wifi_pop carries this tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/wifi_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiPopBinding(bindingComponent, view);
    }

    /**
     * Bound to cameraButton; forwards clicks to onChangePwdClick. withViewModel returns null for a
     * null view model so no listener is set.
     */
    public static class WifiPopCameraListener implements android.view.View.OnClickListener{
        private WifiPopViewModel viewModel;

        public WifiPopCameraListener withViewModel(WifiPopViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.viewModel.onChangePwdClick(view);
        }
    }

    /**
     * Bound to storageButton; forwards clicks to onCloseClick on the stored view model.
     */
    public static class WifiPopStorageListener implements android.view.View.OnClickListener{
        private WifiPopViewModel viewModel;

        public WifiPopStorageListener withViewModel(WifiPopViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.viewModel.onCloseClick(view);
        }
    }

    /**
     * Bound to systemButton; forwards clicks to onChangeNameClick on the stored view model.
     */
    public static class WifiPopSystemListener implements android.view.View.OnClickListener{
        private WifiPopViewModel viewModel;

        public WifiPopSystemListener withViewModel(WifiPopViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.viewModel.onChangeNameClick(view);
        }
    }
}
