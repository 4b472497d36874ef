/*
 * Binds the Wi-Fi display screen, made of a scroll container, a GIF view, a Wi-Fi image, a
 * connection label, a name label, a tips block with title and subtitle, and a reconnect button, to
 * a WifiDisplayViewModel. setViewModel, and changes in the view model or any of its seven
 * observable fields, OR bits into mDirtyFlags and request a rebind. executeBindings swaps those
 * bits out, re-reads the flagged fields and re-registers observers on them. It also derives
 * visibilities from isRefresh and connectState and writes only the affected views. Reconnect
 * clicks go through a ReconnectListener that forwards to the view model's onRecoonect.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.View;

import cn.jalvirex.dalletra3g.viewmodel.WifiDisplayViewModel;

public class WifiDisplayBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the loading image's id to slot 9, so mapBindings can place that untagged view at
     * bindings[9].
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(cn.jalvirex.dalletra3g.R.id.iv_wifi_loading, 9);
    }
    // views
    public final android.widget.ImageView loadingImage;
    private final android.widget.ScrollView scrollView;
    private final pl.droidsonroids.gif.GifImageView gifImage;
    private final android.widget.ImageView wifiImage;
    private final android.widget.TextView connectStateView;
    private final android.widget.TextView leboNameView;
    private final android.widget.LinearLayout tipsContainer;
    private final android.widget.TextView tipsTitle;
    private final android.widget.TextView tipsSubtitle;
    private final android.widget.TextView reconnectButton;
    // variables
    private WifiDisplayViewModel viewModel;
    // listeners
    private ReconnectListener reconnectListener;

    // runtime
    private long mDirtyFlags = -1L;

    public WifiDisplayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 observable slots, local ids 0 to 7, matching the cases in onFieldChange.
        super(bindingComponent, root, 8);
        // 10 view slots: indexes 0 to 8 are found by binding tag, and index 9 through
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.loadingImage = (android.widget.ImageView) bindings[9];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.gifImage = (pl.droidsonroids.gif.GifImageView) bindings[1];
        this.gifImage.setTag(null);
        this.wifiImage = (android.widget.ImageView) bindings[2];
        this.wifiImage.setTag(null);
        this.connectStateView = (android.widget.TextView) bindings[3];
        this.connectStateView.setTag(null);
        this.leboNameView = (android.widget.TextView) bindings[4];
        this.leboNameView.setTag(null);
        this.tipsContainer = (android.widget.LinearLayout) bindings[5];
        this.tipsContainer.setTag(null);
        this.tipsTitle = (android.widget.TextView) bindings[6];
        this.tipsTitle.setTag(null);
        this.tipsSubtitle = (android.widget.TextView) bindings[7];
        this.tipsSubtitle.setTag(null);
        this.reconnectButton = (android.widget.TextView) bindings[8];
        this.reconnectButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every input mask (0x1ff, 0x131, 0x122, 0x124, 0x128, 0x130,
                // 0x120, 0x160, 0x1a0, 0x121), so a full invalidation runs every view update.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 69 is accepted; any other id returns false.
            case 69 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.WifiDisplayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
    }

    public void setViewModel(WifiDisplayViewModel viewModel) {
        // Registers the view model itself in slot 5, so its own change notifications reach
        // onChangeViewModel. Registering before the field is assigned moves the observer off any
        // previous view model.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public WifiDisplayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsRefresh((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeGif((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeConnectTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLeboName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeConnectState((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.WifiDisplayViewModel) object, fieldId);
            case 6 :
                return onChangeImg((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeReconnectTxt((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsRefresh(android.databinding.ObservableBoolean ViewModel, int fieldId) {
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
    private boolean onChangeGif(android.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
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
    private boolean onChangeConnectTips(android.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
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
    private boolean onChangeLeboName(android.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeConnectState(android.databinding.ObservableInt ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole view model, marks 0x20 and triggers a re-read of all
     * its fields. Notifications for other ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.WifiDisplayViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImg(android.databinding.ObservableInt ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReconnectTxt(android.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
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
            // Swapping under the lock lets changes that arrive mid-pass set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean callbackConnectState = false;
        int callbackDisConnect = 0;
        int connectStateVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelGif = null;
        java.lang.String viewModelConnectTips = null;
        cn.jalvirex.dalletra3g.viewmodel.WifiDisplayViewModel viewModel = this.viewModel;
        java.lang.String viewModelReconnectTxt = null;
        java.lang.String viewModelLeboName = null;
        int viewModelConnectStateInt = 0;
        int viewModelDisconnect = 0;
        int refreshStateImgVISIBLE = 0;
        cn.jalvirex.dalletra3g.binding.WifiDisplayBinding.ReconnectListener viewModelOnRecoonectAndroidViewViewOnClickListener = null;
        int viewModelImg = 0;
        android.databinding.ObservableInt viewModelConnectState = null;
        int viewModelRefreshViewVISIBLEViewINVISIBLEImplTipsContaiViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelIsRefreshGet = false;
        java.lang.String viewModelGifGet = null;
        android.databinding.ObservableBoolean viewModelIsRefresh = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x131 is isRefresh, connectState, viewModel and invalidation. connectState is
            // included because the tips subtitle visibility at the end combines both values.
            if ((dirtyFlags & 0x131L) != 0) {

                        // read viewModel != null ? viewModel.isRefresh : null
                viewModelIsRefresh = ((viewModel) != null) ? viewModel.isRefresh : null;

                updateRegistration(0, viewModelIsRefresh);


                if (viewModelIsRefresh != null) {
                    // read viewModel.isRefresh.get()
                    viewModelIsRefreshGet = viewModelIsRefresh.get();
                }
            if((dirtyFlags & 0x131L) != 0) {
                if(viewModelIsRefreshGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        // 0x200 marks "not refreshing" for this pass, and it gates the
                        // connection-state block after the main section. For example, isRefresh
                        // false sets 0x200, so connectStateVisibility is computed; isRefresh true
                        // sets 0x400 instead, and that block is skipped.
                        dirtyFlags |= 0x200L;
                }
            }
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelIsRefreshGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isRefresh.get() ? View.VISIBLE : View.GONE
                    refreshStateImgVISIBLE = ((viewModelIsRefreshGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x122 is gif, viewModel and invalidation.
            if ((dirtyFlags & 0x122L) != 0) {

                        // read viewModel != null ? viewModel.gif : null
                viewModelGif = ((viewModel) != null) ? viewModel.gif : null;

                updateRegistration(1, viewModelGif);


                if (viewModelGif != null) {
                    // read viewModel.gif.get()
                    viewModelGifGet = viewModelGif.get();
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                        // read viewModel != null ? viewModel.connectTips : null
                android.databinding.ObservableField<java.lang.String> viewModelConnectTipsField = ((viewModel) != null) ? viewModel.connectTips : null;

                updateRegistration(2, viewModelConnectTipsField);


                if (viewModelConnectTipsField != null) {
                    // read viewModel.connectTips.get()
                    viewModelConnectTips = viewModelConnectTipsField.get();
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                        // read viewModel != null ? viewModel.leboName : null
                android.databinding.ObservableField<java.lang.String> viewModelLeboNameField = ((viewModel) != null) ? viewModel.leboName : null;

                updateRegistration(3, viewModelLeboNameField);


                if (viewModelLeboNameField != null) {
                    // read viewModel.leboName.get()
                    viewModelLeboName = viewModelLeboNameField.get();
                }
            }
            // 0x130 is connectState, viewModel and invalidation.
            if ((dirtyFlags & 0x130L) != 0) {

                        // read viewModel != null ? viewModel.connectState : null
                viewModelConnectState = ((viewModel) != null) ? viewModel.connectState : null;
                        // disconnected state value of the view model
                viewModelDisconnect = ((viewModel) != null) ? -1 : 0;

                updateRegistration(4, viewModelConnectState);


                if (viewModelConnectState != null) {
                    // read viewModel.connectState.get()
                    viewModelConnectStateInt = viewModelConnectState.get();
                }


                        // read viewModel.connectState.get() == disconnected state
                callbackConnectState = (viewModelConnectStateInt) == (viewModelDisconnect);
            if((dirtyFlags & 0x130L) != 0) {
                if(callbackConnectState) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(callbackConnectState) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                    // read disconnected ? View.VISIBLE : View.GONE
                    callbackDisConnect = ((callbackConnectState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listener is refreshed only on a new view model or full invalidation. With no
            // view model it stays null, which clears the button's click listener later.
            if ((dirtyFlags & 0x120L) != 0) {

                if (viewModel != null) {
                        // read viewModel::onRecoonect
                    viewModelOnRecoonectAndroidViewViewOnClickListener = (((reconnectListener == null) ? (reconnectListener = new ReconnectListener()) : reconnectListener).setValue(viewModel));
                }
            }
            // 0x160 is img, viewModel and invalidation.
            if ((dirtyFlags & 0x160L) != 0) {

                        // read viewModel != null ? viewModel.img : null
                android.databinding.ObservableInt viewModelImgInt = ((viewModel) != null) ? viewModel.img : null;

                updateRegistration(6, viewModelImgInt);


                if (viewModelImgInt != null) {
                    // read viewModel.img.get()
                    viewModelImg = viewModelImgInt.get();
                }
            }
            // 0x1a0 is reconnectTxt, viewModel and invalidation.
            if ((dirtyFlags & 0x1a0L) != 0) {

                        // read viewModel != null ? viewModel.reconnectTxt : null
                android.databinding.ObservableField<java.lang.String> viewModelReconnectTxtField = ((viewModel) != null) ? viewModel.reconnectTxt : null;

                updateRegistration(7, viewModelReconnectTxtField);


                if (viewModelReconnectTxtField != null) {
                    // read viewModel.reconnectTxt.get()
                    viewModelReconnectTxt = viewModelReconnectTxtField.get();
                }
            }
        }

        // Runs only when this pass read isRefresh as false. It reads connectState directly so a
        // result exists even when only isRefresh changed (bit 0x1) and the 0x130 block did not
        // run.
        if ((dirtyFlags & 0x200L) != 0) {

            if(viewModel != null) {
                viewModelConnectState = viewModel.connectState;
                viewModelDisconnect = -1;
            }

            updateRegistration(4, viewModelConnectState);

                        // read viewModel.connectState.get() == disconnected state
            callbackConnectState = ((viewModelConnectState != null) ? viewModelConnectState.get() : viewModelConnectStateInt) == (viewModelDisconnect);
            if((dirtyFlags & 0x130L) != 0) {
                if(callbackConnectState) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(callbackConnectState) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                    // read disconnected ? View.GONE : View.VISIBLE
                    connectStateVisibility = ((callbackConnectState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The subtitle is hidden while refreshing. Otherwise it takes connectStateVisibility. For
        // example, isRefresh false with connectState 1 and a view model gives VISIBLE, and with
        // connectState -1 gives GONE.
        if ((dirtyFlags & 0x131L) != 0) {

                // read viewModel.isRefresh.get() ? View.GONE : visibility by connect state
            viewModelRefreshViewVISIBLEViewINVISIBLEImplTipsContaiViewINVISIBLEViewVISIBLE = ((viewModelIsRefreshGet) ? (android.view.View.GONE) : (connectStateVisibility));
        }
        // batch finished
        if ((dirtyFlags & 0x122L) != 0) {

            // Receives null when the view model or its gif field is missing.
            cn.jalvirex.dalletra3g.viewmodel.WifiDisplayViewModel.loadImage(this.gifImage, viewModelGifGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Receives 0, the default of viewModelImg, when the view model or img is missing.
            cn.jalvirex.dalletra3g.viewmodel.WifiDisplayViewModel.loadWifiConnectGWImage(this.wifiImage, viewModelImg);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            // The connection label and the reconnect button always share one visibility: shown
            // only in the disconnected state.
            this.connectStateView.setVisibility(callbackDisConnect);
            this.reconnectButton.setVisibility(callbackDisConnect);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.leboNameView, viewModelLeboName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The tips block is shown only while isRefresh is true and is GONE otherwise.
            this.tipsContainer.setVisibility(refreshStateImgVISIBLE);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // Title and subtitle receive the same connectTips text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipsTitle, viewModelConnectTips);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipsSubtitle, viewModelConnectTips);
        }
        if ((dirtyFlags & 0x131L) != 0) {

            this.tipsSubtitle.setVisibility(viewModelRefreshViewVISIBLEViewINVISIBLEImplTipsContaiViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // A null listener, when there is no view model, removes any earlier click handling.
            this.reconnectButton.setOnClickListener(viewModelOnRecoonectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reconnectButton, viewModelReconnectTxt);
        }
    }
    // Listener Stub Implementations
    public static class ReconnectListener implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to; set through setValue before the listener is
         * attached.
         */
        private WifiDisplayViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onRecoonect(view);
        }
        public ReconnectListener setValue(WifiDisplayViewModel value) {
            this.value = value;
            // Returns null for a null value, so a caller installs no click listener rather than
            // one with nothing to forward to.
            return value == null ? null : this;
        }
    }

    public static WifiDisplayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WifiDisplayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the screen layout through DataBindingUtil, which returns the binding for its
        // root.
        return (WifiDisplayBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_wifi_display, root, attachToRoot, bindingComponent);
    }
    public static WifiDisplayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WifiDisplayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before wrapping it.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_wifi_display, null, false), bindingComponent);
    }
    public static WifiDisplayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WifiDisplayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated as the root of activity_wifi_display lacks this tag and causes a
        // RuntimeException.
        if (!"layout/activity_wifi_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiDisplayBinding(bindingComponent, view);
    }
}
