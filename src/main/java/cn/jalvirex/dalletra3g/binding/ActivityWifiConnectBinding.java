/*
 * Binds a Wi-Fi connection screen layout to a WifiConnectViewModel, keeping its icons, texts,
 * visibilities and click handlers in step with the model's observable fields. Each observable is
 * watched in one of 12 numbered slots, and a change sets that slot's bit in a shared dirty mask
 * under a lock. executeBindings later snapshots and clears the mask, re-reads only the fields
 * whose bits (or the 0x80 model bit or the 0x1000 full-rebind bit) are set, and pushes the results
 * to the views. The views must be built through inflate or bind so that their tag and index layout
 * match what the constructor expects.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WifiConnectViewModel;
import cn.jalvirex.dalletra3g.widget.BounceScrollView;

/**
 * Holds one reference per view of the layout and a long dirty mask. Observables report changes
 * through onFieldChange, and views are updated only inside executeBindings.
 */
public class ActivityWifiConnectBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to slots 13 to 15 of the bindings
     * array; filled in the static block at the end of the class.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView connectAnimView;
    private final TextView connectStatusText;
    public final LinearLayout bottomLayout;
    public final TextView connectTipText;
    private final ImageView netStatusIcon;
    private final TextView netStatusText;
    public final View backgroundView;
    public final ImageView netIndicator;
    private final TextView connectWifiNameText;
    private final ImageView boxIcon;
    private final TextView leboNameText;
    private final ImageView routerIcon;
    private final TextView connectButton;
    private final TextView reconnectButton;
    public final BounceScrollView scrollView;
    private final FrameLayout rootLayout;
    // bits 0x1..0x800 mark the observed fields as dirty, 0x1000 requests a full rebind
    private long mDirtyFlags = -1;
    /**
     * The bound model; every observable read in executeBindings comes from it, and a null model
     * makes every read fall back to null, false or 0.
     */
    private WifiConnectViewModel viewModel;
    /**
     * Created lazily and reused across rebinds; only its model reference is replaced.
     */
    private ConnectWifiClickListener connectWifiListener;
    private ReconnectClickListener reconnectListener;

    public ActivityWifiConnectBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 passed on is the number of observable slots, matching cases 0 to 11 in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 12);
        // Collects the 16 views of the layout by index: tagged views fill 0 to 12, and the ids in
        // sViewsWithIds fill 13 to 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.connectAnimView = (ImageView) bindings[6];
        // Clearing the binding tag on each tagged view; views 13 to 15 were found by id and carry
        // no such tag to clear.
        this.connectAnimView.setTag(null);
        this.connectStatusText = (TextView) bindings[10];
        this.connectStatusText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[15];
        this.connectTipText = (TextView) bindings[9];
        this.connectTipText.setTag(null);
        this.netStatusIcon = (ImageView) bindings[1];
        this.netStatusIcon.setTag(null);
        this.netStatusText = (TextView) bindings[2];
        this.netStatusText.setTag(null);
        this.backgroundView = (View) bindings[13];
        this.netIndicator = (ImageView) bindings[3];
        this.netIndicator.setTag(null);
        this.connectWifiNameText = (TextView) bindings[5];
        this.connectWifiNameText.setTag(null);
        this.boxIcon = (ImageView) bindings[7];
        this.boxIcon.setTag(null);
        this.leboNameText = (TextView) bindings[8];
        this.leboNameText.setTag(null);
        this.routerIcon = (ImageView) bindings[4];
        this.routerIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.connectButton = (TextView) bindings[11];
        this.connectButton.setTag(null);
        this.reconnectButton = (TextView) bindings[12];
        this.reconnectButton.setTag(null);
        this.scrollView = (BounceScrollView) bindings[14];
        // Marks the root so later lookups can find this binding from its view.
        setRootTag(root);
        // Forces the first bind: with 0x1000 set, every mask test in executeBindings passes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1000 already covers every field bit.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits from field changes that have not yet been
            // bound.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 69 is the only variable this binding accepts; any other id returns false so
            // callers know it was not applied.
            case 69:
                setViewModel((WifiConnectViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(WifiConnectViewModel viewModel) {
        // Registering in slot 7 makes a whole-model notification on the view model land in
        // onViewModelChange, which sets the same 0x80 bit as this setter.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is part of every field mask, so a new model makes all its fields be re-read
            // and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        // Schedules executeBindings instead of running it here, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    public WifiConnectViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler, and each handler ORs a single bit: slot n maps to bit
        // 1 << n, so slot 5 (connectState) sets 0x20. Unknown slots return false, and nothing is
        // marked.
        switch (localFieldId) {
            case 0:
                return onLeboIsConnectChange((ObservableBoolean) object, fieldId);
            case 1:
                return onIsBoxGwChange((ObservableBoolean) object, fieldId);
            case 2:
                return onConnectTipsChange((ObservableField<String>) object, fieldId);
            case 3:
                return onIsConnectNetChange((ObservableBoolean) object, fieldId);
            case 4:
                return onIsConnectRouterChange((ObservableBoolean) object, fieldId);
            case 5:
                return onConnectStateChange((ObservableInt) object, fieldId);
            case 6:
                return onRelayStateChange((ObservableInt) object, fieldId);
            case 7:
                return onViewModelChange((WifiConnectViewModel) object, fieldId);
            case 8:
                return onReconnectTipsChange((ObservableField<String>) object, fieldId);
            case 9:
                return onCurrentLeboNameChange((ObservableField<String>) object, fieldId);
            case 10:
                return onConnectWifiNameChange((ObservableField<String>) object, fieldId);
            case 11:
                return onConnectBtnNameChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onLeboIsConnectChange(ObservableBoolean leboIsConnect, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the field dirty; the observable types used here report value
            // changes with that id. A true result tells the caller a rebind is needed.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onIsBoxGwChange(ObservableBoolean isBoxGw, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onConnectTipsChange(ObservableField<String> connectTips, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onIsConnectNetChange(ObservableBoolean isConnectNet, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onIsConnectRouterChange(ObservableBoolean isConnectRouter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onConnectStateChange(ObservableInt connectState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onRelayStateChange(ObservableInt relayState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChange(WifiConnectViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onReconnectTipsChange(ObservableField<String> recoonectTips, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onCurrentLeboNameChange(ObservableField<String> currentLeboName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    private boolean onConnectWifiNameChange(ObservableField<String> connectWifiName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    private boolean onConnectBtnNameChange(ObservableField<String> connectBtnName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change that arrives while views are
        // being updated sets a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int tipTextViewVISIBLE = 0;
        ObservableBoolean leboIsConnectField = null;
        int statusTextViewVISIBLE = 0;
        ConnectWifiClickListener viewModelOnConnectWifiClickViewViewAndroidViewViewOnClickListener = null;
        WifiConnectViewModel viewModel = this.viewModel;
        boolean leboIsConnect = false;
        int netStatusIconViewVISIBLE;
        String currentLeboNameStr;
        ReconnectClickListener viewModelOnReconnectClickViewViewAndroidViewViewOnClickListener;
        Drawable connectAnimViewAndroidDrawableAnimationWifiConnect;
        String connectTipsStr;
        String connectWifiNameStr;
        int statusTextViewColorRes;
        String connectBtnNameStr;
        int routerIconViewVISIBLE;
        Drawable routerIconViewAndroidDrawableRouter;
        String reconnectTipsStr;
        Drawable netStatusIconViewAndroidDrawableNet;

        // 0x1fff covers the 12 field bits plus the full-rebind bit; bits from 0x2000 upward are
        // only set on the local copy to record which branch each value took.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // 0x1083 is leboIsConnect (0x1), isBoxGw (0x2), the model (0x80) and full rebind
            // (0x1000). isBoxGw is included because its icon is chosen below from the
            // leboIsConnect result.
            if ((dirtyFlags & 0x1083L) != 0) {
                // read viewModel.leboIsConnect
                if (viewModel != null) {
                    leboIsConnectField = viewModel.leboIsConnect;
                }
                // Re-registering on every read moves the listener to the new observable when the
                // model has changed, or drops it when the read gave null.
                updateRegistration(0, leboIsConnectField);
                // read viewModel.leboIsConnect.get()
                if (leboIsConnectField != null) {
                    leboIsConnect = leboIsConnectField.get();
                }
                // Records the branch: 0x1000000 when connected and 0x800000 when not, so the
                // isBoxGw block later builds only the matching drawable.
                if ((dirtyFlags & 0x1083L) != 0) {
                    if (leboIsConnect) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }

            // 0x10a0 covers connectState (0x20), the model and full rebind; this block decides the
            // colour and visibility of the status and tip texts.
            if ((dirtyFlags & 0x10a0L) != 0) {
                int connectStateCrash;
                int connectStateConfirm;
                ObservableInt connectState;
                if (viewModel != null) {
                    // The connection state is compared against 1002 (named crash here) and 1003
                    // (named confirm here).
                    connectStateCrash = 1002;
                    connectStateConfirm = 1003;
                    // read viewModel.connectState
                    connectState = viewModel.connectState;
                } else {
                    connectState = null;
                    connectStateConfirm = 0;
                    connectStateCrash = 0;
                }
                updateRegistration(5, connectState);

                // With no model, the state and both compared constants are 0, so both comparisons
                // come out true: the tip text shows, the status text is hidden and gets the
                // confirm colour.
                int viewModelConnectStateInt = (connectState != null) ? connectState.get() : 0;
                boolean viewModelConnectStateConfirm = viewModelConnectStateInt == connectStateConfirm;
                boolean viewModelConnectStateCrash = viewModelConnectStateInt == connectStateCrash;

                if ((dirtyFlags & 0x10a0L) != 0) {
                    if (viewModelConnectStateConfirm) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x10a0L) != 0) {
                    if (viewModelConnectStateCrash) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                    }
                }

                // Example: connectState 1003 gives the confirm colour and, not being 1002, keeps
                // the status text visible with the tip text gone.
                if (viewModelConnectStateConfirm) {
                    statusTextViewColorRes = getColorFromResource(connectStatusText, R.color.color_txt_confirm);
                } else {
                    statusTextViewColorRes = getColorFromResource(connectStatusText, R.color.color_txt_crash_normal);
                }
                // The two texts are mutually exclusive: a state of 1002 shows connectTipText and
                // hides connectStatusText, and any other state does the reverse.
                tipTextViewVISIBLE = viewModelConnectStateCrash ? View.VISIBLE : View.GONE;
                statusTextViewVISIBLE = viewModelConnectStateCrash ? View.GONE : View.VISIBLE;
            } else {
                statusTextViewColorRes = 0;
            }

            // The click listeners depend only on the model, so they are rebuilt just when 0x80 or
            // 0x1000 is set.
            if ((dirtyFlags & 0x1080L) != 0 && viewModel != null) {
                if (connectWifiListener == null) {
                    connectWifiListener = new ConnectWifiClickListener();
                }
                // setViewModel returns the listener itself for a non-null model, so the same
                // instance is reattached to the button each time.
                viewModelOnConnectWifiClickViewViewAndroidViewViewOnClickListener = connectWifiListener.setViewModel(viewModel);
                if (reconnectListener == null) {
                    reconnectListener = new ReconnectClickListener();
                }
                viewModelOnReconnectClickViewViewAndroidViewViewOnClickListener = reconnectListener.setViewModel(viewModel);
            } else {
                // The connect listener keeps its null initial value on this path, so both buttons
                // lose their click handlers.
                viewModelOnReconnectClickViewViewAndroidViewViewOnClickListener = null;
            }

            // The same connectTips string is sent to both the status text and the tip text; which
            // of them is visible is decided by connectState.
            if ((dirtyFlags & 0x1084L) != 0) {
                // read viewModel.connectTips
                ObservableField<String> connectTips = (viewModel != null) ? viewModel.connectTips : null;
                updateRegistration(2, connectTips);
                // read viewModel.connectTips.get()
                connectTipsStr = (connectTips != null) ? connectTips.get() : null;
            } else {
                connectTipsStr = null;
            }

            // One boolean drives three views: the net status icon's drawable, and the visibility
            // of the net indicator and the net status text.
            if ((dirtyFlags & 0x1088L) != 0) {
                // read viewModel.isConnectNet
                ObservableBoolean isConnectNet = (viewModel != null) ? viewModel.isConnectNet : null;
                updateRegistration(3, isConnectNet);
                // read viewModel.isConnectNet.get()
                boolean isConnectNetGet = (isConnectNet != null) ? isConnectNet.get() : false;
                if ((dirtyFlags & 0x1088L) != 0) {
                    if (isConnectNetGet) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x40000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x20000000L;
                    }
                }

                // INVISIBLE rather than GONE keeps the space of the hidden views in the layout.
                netStatusIconViewVISIBLE = isConnectNetGet ? View.VISIBLE : View.INVISIBLE;
                netStatusIconViewAndroidDrawableNet = isConnectNetGet
                        ? getDrawableFromResource(netStatusIcon, R.drawable.wifi_net_online)
                        : getDrawableFromResource(netStatusIcon, R.drawable.wifi_net_offline);
            } else {
                netStatusIconViewAndroidDrawableNet = null;
                netStatusIconViewVISIBLE = 0;
            }

            // isConnectRouter chooses the router icon drawable and also sets the visibility of the
            // connect animation image.
            if ((dirtyFlags & 0x1090L) != 0) {
                // read viewModel.isConnectRouter
                ObservableBoolean isConnectRouter = (viewModel != null) ? viewModel.isConnectRouter : null;
                updateRegistration(4, isConnectRouter);

                boolean isConnectRouterGet = (isConnectRouter != null) ? isConnectRouter.get() : false;
                if ((dirtyFlags & 0x1090L) != 0) {
                    if (isConnectRouterGet) {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x400000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x200000000L;
                    }
                }

                // For example, isConnectRouter false makes the connect animation image INVISIBLE
                // and shows the router offline drawable.
                routerIconViewVISIBLE = isConnectRouterGet ? View.VISIBLE : View.INVISIBLE;
                routerIconViewAndroidDrawableRouter = isConnectRouterGet
                        ? getDrawableFromResource(routerIcon, R.drawable.wifi_router_online)
                        : getDrawableFromResource(routerIcon, R.drawable.wifi_router_offline);
            } else {
                routerIconViewAndroidDrawableRouter = null;
                routerIconViewVISIBLE = 0;
            }

            // relayState equal to 1 selects the animation_wifi_connect drawable; any other value,
            // or a null model (read as 0), selects animation_wifi_connect_online.
            if ((dirtyFlags & 0x10c0L) != 0) {
                // read viewModel.relayState
                ObservableInt relayState = (viewModel != null) ? viewModel.relayState : null;
                updateRegistration(6, relayState);

                // Only the value 1 counts as running.
                boolean viewModelRelayStateRunning = ((relayState != null) ? relayState.get() : 0) == 1;
                if ((dirtyFlags & 0x10c0L) != 0) {
                    if (viewModelRelayStateRunning) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                connectAnimViewAndroidDrawableAnimationWifiConnect = viewModelRelayStateRunning
                        ? getDrawableFromResource(connectAnimView, R.drawable.animation_wifi_connect)
                        : getDrawableFromResource(connectAnimView, R.drawable.animation_wifi_connect_online);
            } else {
                connectAnimViewAndroidDrawableAnimationWifiConnect = null;
            }

            // Reads the recoonectTips field, which becomes the reconnect button's label.
            if ((dirtyFlags & 0x1180L) != 0) {
                // read viewModel.recoonectTips
                ObservableField<String> reconnectTips = (viewModel != null) ? viewModel.recoonectTips : null;
                updateRegistration(8, reconnectTips);

                reconnectTipsStr = (reconnectTips != null) ? reconnectTips.get() : null;
            } else {
                reconnectTipsStr = null;
            }

            // Reads the current name shown in leboNameText; it is null when the model or the field
            // is null.
            if ((dirtyFlags & 0x1280L) != 0) {
                // read viewModel.currentLeboName
                ObservableField<String> currentLeboName = (viewModel != null) ? viewModel.currentLeboName : null;
                updateRegistration(9, currentLeboName);

                currentLeboNameStr = (currentLeboName != null) ? currentLeboName.get() : null;
            } else {
                currentLeboNameStr = null;
            }

            // Reads the Wi-Fi name shown in connectWifiNameText.
            if ((dirtyFlags & 0x1480L) != 0) {
                // read viewModel.connectWifiName
                ObservableField<String> connectWifiName = (viewModel != null) ? viewModel.connectWifiName : null;
                updateRegistration(10, connectWifiName);

                connectWifiNameStr = (connectWifiName != null) ? connectWifiName.get() : null;
            } else {
                connectWifiNameStr = null;
            }

            // Reads the label for the connect button; the click handler is attached separately, in
            // the block for 0x1080.
            if ((dirtyFlags & 0x1880L) != 0) {
                // read viewModel.connectBtnName
                ObservableField<String> connectBtnName = (viewModel != null) ? viewModel.connectBtnName : null;
                updateRegistration(11, connectBtnName);

                connectBtnNameStr = (connectBtnName != null) ? connectBtnName.get() : null;
            } else {
                connectBtnNameStr = null;
            }
        } else {
            // Reached only when none of the bits in 0x1fff are set; every value is reset, and none
            // of the view updates below run, since each is gated by a mask that contains one of
            // those bits.
            connectBtnNameStr = null;
            routerIconViewAndroidDrawableRouter = null;
            statusTextViewColorRes = 0;
            netStatusIconViewAndroidDrawableNet = null;
            currentLeboNameStr = null;
            leboIsConnect = false;
            viewModelOnReconnectClickViewViewAndroidViewViewOnClickListener = null;
            connectTipsStr = null;
            routerIconViewVISIBLE = 0;
            netStatusIconViewVISIBLE = 0;
            connectWifiNameStr = null;
            viewModelOnConnectWifiClickViewViewAndroidViewViewOnClickListener = null;
            statusTextViewVISIBLE = 0;
            connectAnimViewAndroidDrawableAnimationWifiConnect = null;
            reconnectTipsStr = null;
            tipTextViewVISIBLE = 0;
        }

        Drawable boxIconViewAndroidDrawableBoxOffline;
        Drawable boxIconViewAndroidDrawableBoxOnline;
        // Runs only when the leboIsConnect block set one of its branch bits, so the isBoxGw
        // observable is registered and read only together with leboIsConnect.
        if ((dirtyFlags & 0x1800000L) != 0) {
            // read viewModel.isBoxGw
            ObservableBoolean isBoxGw = (viewModel != null) ? viewModel.isBoxGw : null;
            updateRegistration(1, isBoxGw);

            boolean connectTipsIsBoxGw = (isBoxGw != null) ? isBoxGw.get() : false;

            // These branch bits are recorded on the local copy only and are not tested again later
            // in this method.
            if ((dirtyFlags & 0x800000L) != 0) {
                if (connectTipsIsBoxGw) {
                    dirtyFlags = dirtyFlags | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (connectTipsIsBoxGw) {
                    dirtyFlags = dirtyFlags | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L;
                }
            }

            // The box/lebo choice comes from isBoxGw and the online/offline choice from
            // leboIsConnect. For example, leboIsConnect false with isBoxGw true gives
            // wifi_box_offline, and leboIsConnect true with isBoxGw false gives wifi_lebo_online.
            if ((dirtyFlags & 0x800000L) != 0) {
                boxIconViewAndroidDrawableBoxOffline = connectTipsIsBoxGw
                        ? getDrawableFromResource(boxIcon, R.drawable.wifi_box_offline)
                        : getDrawableFromResource(boxIcon, R.drawable.wifi_lebo_offline);
            } else {
                boxIconViewAndroidDrawableBoxOffline = null;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                boxIconViewAndroidDrawableBoxOnline = connectTipsIsBoxGw
                        ? getDrawableFromResource(boxIcon, R.drawable.wifi_box_online)
                        : getDrawableFromResource(boxIcon, R.drawable.wifi_lebo_online);
            } else {
                boxIconViewAndroidDrawableBoxOnline = null;
            }
        } else {
            boxIconViewAndroidDrawableBoxOnline = null;
            boxIconViewAndroidDrawableBoxOffline = null;
        }

        // After this step, boxIconViewAndroidDrawableBoxOnline holds whichever box drawable fits
        // the connection state, and it is the value applied to boxIcon below.
        if ((dirtyFlags & 0x1083L) != 0) {
            if (!leboIsConnect) {
                boxIconViewAndroidDrawableBoxOnline = boxIconViewAndroidDrawableBoxOffline;
            }
        } else {
            boxIconViewAndroidDrawableBoxOnline = null;
        }

        // Each view update is gated by the same mask used to compute its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x1088L) != 0) {
            this.netIndicator.setVisibility(netStatusIconViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.netStatusIcon, netStatusIconViewAndroidDrawableNet);
            this.netStatusText.setVisibility(netStatusIconViewVISIBLE);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.connectAnimView, connectAnimViewAndroidDrawableAnimationWifiConnect);
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            // The connect animation's visibility uses the value computed from isConnectRouter,
            // while its drawable is set above from relayState.
            this.connectAnimView.setVisibility(routerIconViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.routerIcon, routerIconViewAndroidDrawableRouter);
        }
        // Both text views always receive the same connectTips string.
        if ((dirtyFlags & 0x1084L) != 0) {
            TextViewBindingAdapter.setText(this.connectStatusText, connectTipsStr);
            TextViewBindingAdapter.setText(this.connectTipText, connectTipsStr);
        }
        // Colour and visibility are applied together because all three come from the same
        // connectState read.
        if ((dirtyFlags & 0x10a0L) != 0) {
            this.connectStatusText.setTextColor(statusTextViewColorRes);
            this.connectStatusText.setVisibility(statusTextViewVISIBLE);
            this.connectTipText.setVisibility(tipTextViewVISIBLE);
        }
        // A null listener here removes any earlier handler from the button.
        if ((dirtyFlags & 0x1080L) != 0) {
            this.connectButton.setOnClickListener(viewModelOnConnectWifiClickViewViewAndroidViewViewOnClickListener);
            this.reconnectButton.setOnClickListener(viewModelOnReconnectClickViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.connectButton, connectBtnNameStr);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
            TextViewBindingAdapter.setText(this.reconnectButton, reconnectTipsStr);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            TextViewBindingAdapter.setText(this.connectWifiNameText, connectWifiNameStr);
        }
        // Uses the leboIsConnect mask because the drawable was settled by the step that checks
        // leboIsConnect, with isBoxGw changes also falling under this mask.
        if ((dirtyFlags & 0x1083L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.boxIcon, boxIconViewAndroidDrawableBoxOnline);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            TextViewBindingAdapter.setText(this.leboNameText, currentLeboNameStr);
        }
    }

    /**
     * Inflates through the default binding component, so the optional root and attach flag work as
     * they do for LayoutInflater.
     */
    public static ActivityWifiConnectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWifiConnectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWifiConnectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wifi_connect, root, attachToRoot, bindingComponent);
    }

    public static ActivityWifiConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the layout is inflated detached and then passed to bind, which checks the
     * root tag.
     */
    public static ActivityWifiConnectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wifi_connect, null, false), bindingComponent);
    }

    public static ActivityWifiConnectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root tag must be exactly layout/activity_wifi_connect_0; any other view, including one
     * with no tag, fails fast with a RuntimeException.
     */
    public static ActivityWifiConnectBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_wifi_connect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWifiConnectBinding(bindingComponent, view);
    }

    /**
     * Forwards reconnect button clicks to the view model held at the last rebind.
     */
    public static class ReconnectClickListener implements View.OnClickListener {
        private WifiConnectViewModel viewModel;
        public ReconnectClickListener setViewModel(WifiConnectViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets executeBindings set a null listener, which
            // clears the button's handler, instead of attaching one that has no model.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Assumes setViewModel was last given a non-null model; the binding only attaches this
            // listener in that case.
            this.viewModel.onReconnectClick(view);
        }
    }
    public static class ConnectWifiClickListener implements View.OnClickListener {
        private WifiConnectViewModel viewModel;
        public ConnectWifiClickListener setViewModel(WifiConnectViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onConnectWifiClick(view);
        }
    }

    static {
        // Slots 13 to 15 fit after the 13 tagged views (indexes 0 to 12) inside the 16-entry array
        // built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_connect_bg, 13);
        sViewsWithIds.put(R.id.sl_wifi, 14);
        sViewsWithIds.put(R.id.ll_wificonnect_bottom, 15);
    }

}
