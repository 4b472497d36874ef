/*
 * Connects the pop_share_en layout to a ShareControllerEn. Every tagged view in the layout gets a
 * click listener that forwards to shareToWhatsapp, shareToWeChat, shareToWeChatCircle or
 * dismissPopup. State is split between the current controller, four listener objects that are
 * created once, and mDirtyFlags. setViewModel and invalidateAll write mDirtyFlags and request a
 * rebind, and executeBindings consumes it. A pass always reattaches all listeners together. The
 * controller itself is never observed, so only replacing it or invalidating the binding changes
 * what the views call. The factories either inflate pop_share_en through DataBindingUtil or check
 * the root's tag before constructing.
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
import cn.jalvirex.dalletra3g.widget.node.ShareControllerEn;

public class PopShareEnBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only the row containers are exposed publicly. The buttons and labels inside each row share
     * their row's listener, so code that needs a different click action per view has to change
     * executeBindings.
     */
    public final LinearLayout dismissLayout;
    public final LinearLayout whatsappLayout;
    public final LinearLayout weChatCircleLayout;
    public final LinearLayout weChatLayout;
    private final LinearLayout rootLayout;
    private final Button weChatButton;
    private final TextView weChatText;
    private final Button weChatCircleButton;
    private final TextView weChatCircleText;
    private final Button whatsappButton;
    private final TextView whatsappText;
    // variables
    private ShareControllerEn mViewModel;
    /**
     * These fields stay null until a pass runs with a non-null controller. After that, each one is
     * reused and only its target controller changes.
     */
    private PopShareEnBinding.ShareToWhatsappListener mShareToWhatsappListener;
    private PopShareEnBinding.ShareToWeChatListener mShareToWeChatListener;
    private PopShareEnBinding.DismissPopupListener mDismissPopupListener;
    private PopShareEnBinding.ShareToWeChatCircleListener mShareToWeChatCircleListener;
    // 0x1: viewModel changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public PopShareEnBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is 0 because no observable fields are tracked, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Reads up to 11 tagged views into slots. Slot 0 is the root, and slots 1 to 3, 4 to 6 and
        // 7 to 9 are the row, button and label of the three share rows, with slot 10 the dismiss
        // row.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dismissLayout = (android.widget.LinearLayout) bindings[10];
        // Clearing the tag after mapping leaves it free for other uses of the view.
        this.dismissLayout.setTag(null);
        this.whatsappLayout = (android.widget.LinearLayout) bindings[7];
        this.whatsappLayout.setTag(null);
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
        this.whatsappButton = (android.widget.Button) bindings[8];
        this.whatsappButton.setTag(null);
        this.whatsappText = (android.widget.TextView) bindings[9];
        this.whatsappText.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass. Until a controller is set, that pass attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this call, mDirtyFlags is exactly 0x2, whatever bits were set before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true whenever any dirty bit is set, which includes the time from construction
        // until the first executeBindings.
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
                setViewModel((ShareControllerEn) variable);
                break;
        
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the controller and sets bit 0x1 before requesting the rebind, so the next pass sees
     * the new controller.
     */
    public void setViewModel(ShareControllerEn ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding using the same id that setVariable accepts.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public ShareControllerEn getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock covers only the read-and-reset of the flags. The rest of the pass works on the
        // local copy and on mViewModel as read just below.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareControllerEn viewModel = mViewModel;
        PopShareEnBinding.ShareToWhatsappListener viewModelShareToWhatsappAndroidViewViewOnClickListener = null;
        PopShareEnBinding.ShareToWeChatListener viewModelShareToWeChatAndroidViewViewOnClickListener = null;
        PopShareEnBinding.ShareToWeChatCircleListener viewModelShareToWeChatCircleAndroidViewViewOnClickListener = null;
        PopShareEnBinding.DismissPopupListener viewModelDismissPopupAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both a controller change (0x1) and a full invalidation (0x2). For
        // example, a pass right after construction sees 0x2, and 0x2 & 0x3 = 2, so the listeners
        // are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the controller is null, every listener local stays null and all eleven views
                // except the root lose their click handling.
                if (viewModel != null) {
                    // read viewModel::shareToWhatsapp
                    viewModelShareToWhatsappAndroidViewViewOnClickListener = (((mShareToWhatsappListener == null) ? (mShareToWhatsappListener = new ShareToWhatsappListener()) : mShareToWhatsappListener).withViewModel(viewModel));
                    // read viewModel::shareToWeChat
                    viewModelShareToWeChatAndroidViewViewOnClickListener = (((mShareToWeChatListener == null) ? (mShareToWeChatListener = new ShareToWeChatListener()) : mShareToWeChatListener).withViewModel(viewModel));
                    // read viewModel::shareToWeChatCircle
                    viewModelShareToWeChatCircleAndroidViewViewOnClickListener = (((mShareToWeChatCircleListener == null) ? (mShareToWeChatCircleListener = new ShareToWeChatCircleListener()) : mShareToWeChatCircleListener).withViewModel(viewModel));
                    // read viewModel::dismissPopup
                    viewModelDismissPopupAndroidViewViewOnClickListener = (((mDismissPopupListener == null) ? (mDismissPopupListener = new DismissPopupListener()) : mDismissPopupListener).withViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance goes to a row, its button and its label. Since
            // withViewModel returns the cached object, repeated passes keep identical listeners on
            // the views.
            this.dismissLayout.setOnClickListener(viewModelDismissPopupAndroidViewViewOnClickListener);
            this.whatsappLayout.setOnClickListener(viewModelShareToWhatsappAndroidViewViewOnClickListener);
            this.weChatCircleLayout.setOnClickListener(viewModelShareToWeChatCircleAndroidViewViewOnClickListener);
            this.weChatLayout.setOnClickListener(viewModelShareToWeChatAndroidViewViewOnClickListener);
            this.weChatButton.setOnClickListener(viewModelShareToWeChatAndroidViewViewOnClickListener);
            this.weChatText.setOnClickListener(viewModelShareToWeChatAndroidViewViewOnClickListener);
            this.weChatCircleButton.setOnClickListener(viewModelShareToWeChatCircleAndroidViewViewOnClickListener);
            this.weChatCircleText.setOnClickListener(viewModelShareToWeChatCircleAndroidViewViewOnClickListener);
            this.whatsappButton.setOnClickListener(viewModelShareToWhatsappAndroidViewViewOnClickListener);
            this.whatsappText.setOnClickListener(viewModelShareToWhatsappAndroidViewViewOnClickListener);
        }
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root.
     */
    public static PopShareEnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopShareEnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopShareEnBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.pop_share_en, root, attachToRoot, bindingComponent);
    }
    public static PopShareEnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopShareEnBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.pop_share_en, null, false), bindingComponent);
    }
    public static PopShareEnBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopShareEnBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The constructor casts views by slot, so a root from any other layout is refused here
        // with a RuntimeException that shows the tag it found.
        if (!"layout/pop_share_en_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopShareEnBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class ShareToWhatsappListener implements android.view.View.OnClickListener{
        private ShareControllerEn mViewModel;
        /**
         * Returning null for a null controller means the view is cleared instead of holding a
         * listener with nothing to call.
         */
        public ShareToWhatsappListener withViewModel(ShareControllerEn value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the controller's shareToWhatsapp. The controller is
            // whatever the most recent pass with a non-null controller gave this listener.
            this.mViewModel.shareToWhatsapp(arg0);
        }
    }
    public static class ShareToWeChatListener implements android.view.View.OnClickListener{
        private ShareControllerEn mViewModel;
        public ShareToWeChatListener withViewModel(ShareControllerEn value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.shareToWeChat(arg0);
        }
    }
    public static class ShareToWeChatCircleListener implements android.view.View.OnClickListener{
        private ShareControllerEn mViewModel;
        public ShareToWeChatCircleListener withViewModel(ShareControllerEn value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.shareToWeChatCircle(arg0);
        }
    }
    public static class DismissPopupListener implements android.view.View.OnClickListener{
        private ShareControllerEn mViewModel;
        public DismissPopupListener withViewModel(ShareControllerEn value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.dismissPopup(arg0);
        }
    }
}
