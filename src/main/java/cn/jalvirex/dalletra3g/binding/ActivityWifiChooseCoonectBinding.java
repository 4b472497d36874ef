/*
 * Connects the Wi-Fi choose-and-connect layout to WifiChooseAndConnectViewModel and keeps the
 * wired-connection row in step with three of its observables. setViewModel and onFieldChange set
 * bits in mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and
 * re-reads and re-registers only the observables whose own bit, the viewModel bit or the rebind
 * bit is set. It then writes only the matching view properties. The row's click listener is one
 * reused ConnectByLineClickListener that forwards to the current view model.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.WifiChooseAndConnectViewModel;

/**
 * Binds activity_wifi_choose_coonect. The wired row shows only for gateways that can take a cable
 * (viewModel.isAccessLinConnect), looks enabled while a cable is plugged in (viewModel.isNeedsLine)
 * and calls viewModel.connectByLine on a click; its "connected" mark follows relayState 2. The
 * Wi-Fi list is exposed for the view model.
 */
public class ActivityWifiChooseCoonectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is mapped by id; mapBindings finds slots 1 and 2 through the layout's
        // tags on the wired row and its text, and the constructor then clears those tags.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    private final LinearLayout rootLayout;
    private final LinearLayout lineLayout;
    private final TextView lineConnectedText;
    public final RecyclerView recyclerView;

    private WifiChooseAndConnectViewModel viewModel;
    private ConnectByLineClickListener connectByLineListener;
    /**
     * Bits: 0x1 isAccessLinConnect, 0x2 relayState, 0x4 isNeedsLine, 0x8 viewModel, 0x10 rebind
     * everything. It starts at -1 until the constructor sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityWifiChooseCoonectBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable slots: 0 isAccessLinConnect, 1 relayState, 2 isNeedsLine, 3 viewModel.
        super(bindingComponent, root, 4);
        // 4 slots: root at 0, wired row at 1, its connected text at 2, recycler at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineLayout = (LinearLayout) bindings[1];
        this.lineLayout.setTag(null);
        this.lineConnectedText = (TextView) bindings[2];
        this.lineConnectedText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10; every check in executeBindings includes 0x10,
            // so all bound views are rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 69 is "viewmodel" in the BR name table.
            case 69:
                setViewModel((WifiChooseAndConnectViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WifiChooseAndConnectViewModel viewModel) {
        // Registering slot 3 makes a whole-object change of the view model (field id 0) set 0x8
        // and re-read all three observables; passing null removes that registration.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells callbacks registered on this binding that the variable with id 69 changed.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public WifiChooseAndConnectViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to bit 1 << slot, for example slot 2 (isNeedsLine) to 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeField(0x1L, fieldId);
            case 1:
                return onChangeField(0x2L, fieldId);
            case 2:
                return onChangeField(0x4L, fieldId);
            case 3:
                return onChangeField(0x8L, fieldId);
        }
        return false;
    }

    private boolean onChangeField(long bit, int fieldId) {
        // Field id 0 means the whole observable changed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= bit;
            }
            return true;
        }
        // Any other field id marks nothing and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: row hidden, connected text hidden,
        // alpha 0.5 and no click listener.
        WifiChooseAndConnectViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsAccessLinConnect = null;
        ObservableInt viewModelRelayState = null;
        ObservableBoolean viewModelIsNeedsLine = null;
        boolean isAccessLinConnect = false;
        int relayState = 0;
        boolean isNeedsLine = false;
        ConnectByLineClickListener viewModelConnectByLine = null;

        // 0x19 = isAccessLinConnect | viewModel | rebind.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelIsAccessLinConnect = viewModel.isAccessLinConnect;
            }
            // Re-registering with the field just read keeps slot 0 on the current observable even
            // if the view model replaced it; a null field clears the slot.
            updateRegistration(0, viewModelIsAccessLinConnect);
            if (viewModelIsAccessLinConnect != null) {
                isAccessLinConnect = viewModelIsAccessLinConnect.get();
            }
        }
        // 0x1a = relayState | viewModel | rebind.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelRelayState = viewModel.relayState;
            }
            updateRegistration(1, viewModelRelayState);
            if (viewModelRelayState != null) {
                relayState = viewModelRelayState.get();
            }
        }
        // 0x1c = isNeedsLine | viewModel | rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelIsNeedsLine = viewModel.isNeedsLine;
            }
            updateRegistration(2, viewModelIsNeedsLine);
            if (viewModelIsNeedsLine != null) {
                isNeedsLine = viewModelIsNeedsLine.get();
            }
        }
        // 0x18 = viewModel | rebind: a null view model removes the click handler.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // One listener is created lazily and reused; setValue points it at the current view
            // model and returns it.
            viewModelConnectByLine = ((connectByLineListener == null) ? (connectByLineListener = new ConnectByLineClickListener()) : connectByLineListener).setValue(viewModel);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.lineLayout.setVisibility(isAccessLinConnect ? View.VISIBLE : View.GONE);
        }
        // Example: relayState set to 2 raises only bit 0x2, so only this block runs and shows the
        // text; the row's visibility, alpha and listener stay as they were.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lineConnectedText.setVisibility(relayState == 2 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Visibility and alpha are separate bits on the same row, so a hidden row still gets
            // its alpha updated when isNeedsLine changes.
            this.lineLayout.setAlpha(isNeedsLine ? 1.0f : 0.5f);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.lineLayout.setOnClickListener(viewModelConnectByLine);
        }
    }

    // Listener Stub Implementations

    public static class ConnectByLineClickListener implements View.OnClickListener {
        /**
         * The view model whose connectByLine runs on a click.
         */
        private WifiChooseAndConnectViewModel value;

        public ConnectByLineClickListener setValue(WifiChooseAndConnectViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the row's listener instead of
            // attaching one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only while this object is the row's listener, and executeBindings attaches
            // it only after setValue with a non-null model.
            this.value.connectByLine(arg0);
        }
    }

    public static ActivityWifiChooseCoonectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWifiChooseCoonectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds this binding for the
        // inflated root.
        return (ActivityWifiChooseCoonectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wifi_choose_coonect, root, attachToRoot, bindingComponent);
    }

    public static ActivityWifiChooseCoonectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWifiChooseCoonectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_wifi_choose_coonect, null, false), bindingComponent);
    }

    public static ActivityWifiChooseCoonectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWifiChooseCoonectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected before the constructor
        // casts its children.
        if (!"layout/activity_wifi_choose_coonect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWifiChooseCoonectBinding(bindingComponent, view);
    }
}
