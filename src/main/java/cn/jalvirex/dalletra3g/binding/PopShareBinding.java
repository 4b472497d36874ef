/*
 * Connects the pop_share layout to a ShareController. The constructor picks out eleven views by
 * their layout tags, and executeBindings gives them four click listeners that forward to the
 * controller's shareToQq, shareToWeChat, shareToWeChatCircle and dismissPopup. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the binding's lock and reattaches every listener when either bit is set.
 * Each listener object is created once and kept, and withViewModel points it at the current
 * controller on every pass. The static inflate and bind factories either go through
 * DataBindingUtil or check the root's tag and then call the constructor.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.ShareController;

public class PopShareBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The four row layouts are public so callers can reach them directly. The buttons and labels
     * inside the rows stay private, and only executeBindings touches them.
     */
    public final LinearLayout dismissLayout;
    public final LinearLayout qqLayout;
    public final LinearLayout weChatCircleLayout;
    public final LinearLayout weChatLayout;
    private final LinearLayout rootLayout;
    private final Button weChatButton;
    private final TextView weChatText;
    private final Button weChatCircleButton;
    private final TextView weChatCircleText;
    private final Button qqButton;
    private final TextView qqText;
    // variables
    private ShareController mViewModel;
    /**
     * Each listener is created on the first pass that has a non-null controller and then kept, so
     * later rebinds give the views the same listener instances.
     */
    private PopShareBinding.ShareToQqListener mShareToQqListener;
    private PopShareBinding.ShareToWeChatListener mShareToWeChatListener;
    private PopShareBinding.DismissPopupListener mDismissPopupListener;
    private PopShareBinding.ShareToWeChatCircleListener mShareToWeChatCircleListener;
    // 0x1: viewModel changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public PopShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 11 slots, one per tagged view, and slot 0 is the root LinearLayout. Each
        // cast below must match the view type at that slot in the layout, or a ClassCastException
        // is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dismissLayout = (android.widget.LinearLayout) bindings[10];
        // The tag is cleared once mapping has read it, so the view's tag slot is free for other
        // code.
        this.dismissLayout.setTag(null);
        this.qqLayout = (android.widget.LinearLayout) bindings[7];
        this.qqLayout.setTag(null);
        this.weChatCircleLayout = (android.widget.LinearLayout) bindings[4];
        this.weChatCircleLayout.setTag(null);
        this.weChatLayout = (android.widget.LinearLayout) bindings[1];
        this.weChatLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weChatButton = (android.widget.Button) bindings[2];
        this.weChatButton.setTag(null);
        this.weChatText = (android.widget.TextView) bindings[3];
        this.weChatText.setTag(null);
        this.weChatCircleButton = (android.widget.Button) bindings[5];
        this.weChatCircleButton.setTag(null);
        this.weChatCircleText = (android.widget.TextView) bindings[6];
        this.weChatCircleText.setTag(null);
        this.qqButton = (android.widget.Button) bindings[8];
        this.qqButton.setTag(null);
        this.qqText = (android.widget.TextView) bindings[9];
        this.qqText.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 with the full-invalidation bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns instead of ORing, so only 0x2 remains set. That is enough because every
        // test in executeBindings uses the combined mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            case 43 :
                setViewModel((ShareController) variable);
                break;
        
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. The controller is never registered for change callbacks,
     * so only swapping in a new controller causes a rebind; changes inside the current one do not.
     */
    public void setViewModel(ShareController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public ShareController getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // This binding observes nothing, so every field-change callback reports that nothing
        // changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setViewModel that arrives during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareController viewModel = mViewModel;
        PopShareBinding.ShareToQqListener viewModelShareToQqAndroidViewViewOnClickListener = null;
        PopShareBinding.ShareToWeChatListener viewModelShareToWeChatAndroidViewViewOnClickListener = null;
        PopShareBinding.ShareToWeChatCircleListener viewModelShareToWeChatCircleAndroidViewViewOnClickListener = null;
        PopShareBinding.DismissPopupListener viewModelDismissPopupAndroidViewViewOnClickListener = null;

        // Either bit means the listeners must be worked out again. For example, after setViewModel
        // the flags are 0x1, and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null controller all four locals stay null. The block below then sets null
                // listeners, which removes any earlier ones from the views.
                if (viewModel != null) {
                    // read viewModel::shareToQq
                    viewModelShareToQqAndroidViewViewOnClickListener = (((mShareToQqListener == null) ? (mShareToQqListener = new ShareToQqListener()) : mShareToQqListener).withViewModel(viewModel));
                    // read viewModel::shareToWeChat
                    viewModelShareToWeChatAndroidViewViewOnClickListener = (((mShareToWeChatListener == null) ? (mShareToWeChatListener = new ShareToWeChatListener()) : mShareToWeChatListener).withViewModel(viewModel));
                    // read viewModel::shareToWeChatCircle
                    viewModelShareToWeChatCircleAndroidViewViewOnClickListener = (((mShareToWeChatCircleListener == null) ? (mShareToWeChatCircleListener = new ShareToWeChatCircleListener()) : mShareToWeChatCircleListener).withViewModel(viewModel));
                    // read viewModel::dismissPopup
                    viewModelDismissPopupAndroidViewViewOnClickListener = (((mDismissPopupListener == null) ? (mDismissPopupListener = new DismissPopupListener()) : mDismissPopupListener).withViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each listener goes to its row layout and to the button and label inside that row.
            // The dismiss row gets one listener, and each share row gets the same listener on
            // three views.
            this.dismissLayout.setOnClickListener(viewModelDismissPopupAndroidViewViewOnClickListener);
            this.qqLayout.setOnClickListener(viewModelShareToQqAndroidViewViewOnClickListener);
            this.weChatCircleLayout.setOnClickListener(viewModelShareToWeChatCircleAndroidViewViewOnClickListener);
            this.weChatLayout.setOnClickListener(viewModelShareToWeChatAndroidViewViewOnClickListener);
            this.weChatButton.setOnClickListener(viewModelShareToWeChatAndroidViewViewOnClickListener);
            this.weChatText.setOnClickListener(viewModelShareToWeChatAndroidViewViewOnClickListener);
            this.weChatCircleButton.setOnClickListener(viewModelShareToWeChatCircleAndroidViewViewOnClickListener);
            this.weChatCircleText.setOnClickListener(viewModelShareToWeChatCircleAndroidViewViewOnClickListener);
            this.qqButton.setOnClickListener(viewModelShareToQqAndroidViewViewOnClickListener);
            this.qqText.setOnClickListener(viewModelShareToQqAndroidViewViewOnClickListener);
        }
    }

    public static PopShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopShareBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.pop_share, root, attachToRoot, bindingComponent);
    }
    public static PopShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopShareBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through the bind
        // method, which checks its tag.
        return bind(inflater.inflate(R.layout.pop_share, null, false), bindingComponent);
    }
    public static PopShareBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from pop_share, because the constructor's casts
        // by index depend on that layout.
        if (!"layout/pop_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopShareBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class ShareToQqListener implements android.view.View.OnClickListener{
        private ShareController mViewModel;
        /**
         * Points this listener at the given controller and returns the listener itself. If the
         * controller is null it returns null, so the view gets no listener.
         */
        public ShareToQqListener withViewModel(ShareController value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the controller. executeBindings only attaches this
            // listener after withViewModel has been given a non-null controller.
            this.mViewModel.shareToQq(arg0);
        }
    }
    public static class ShareToWeChatListener implements android.view.View.OnClickListener{
        private ShareController mViewModel;
        public ShareToWeChatListener withViewModel(ShareController value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.shareToWeChat(arg0);
        }
    }
    public static class ShareToWeChatCircleListener implements android.view.View.OnClickListener{
        private ShareController mViewModel;
        public ShareToWeChatCircleListener withViewModel(ShareController value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.shareToWeChatCircle(arg0);
        }
    }
    public static class DismissPopupListener implements android.view.View.OnClickListener{
        private ShareController mViewModel;
        public DismissPopupListener withViewModel(ShareController value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.dismissPopup(arg0);
        }
    }
}
