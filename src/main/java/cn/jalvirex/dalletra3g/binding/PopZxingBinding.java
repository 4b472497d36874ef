/*
 * Connects the pop_zxing layout to a QrCodeViewModel. Its only bound behaviour is a click listener
 * on closeLayout that calls the view model's onClose. The view model itself is registered in
 * observation slot 0. A change reported with fieldId 0 sets the same dirty bit as swapping the
 * view model, and either one makes executeBindings rebuild the listener. The ImageView is exposed
 * to callers, and this binding never sets its content.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.QrCodeViewModel;

public class PopZxingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image view is found by id at slot 2 rather than by a binding tag, so it has no tag
        // cleared in the constructor.
        sViewsWithIds.put(R.id.iv_pop_zxing, 2);
    }
    // views
    public final ImageView imageZxing;
    private final LinearLayout mboundView0;
    public final LinearLayout closeLayout;
    // variables
    private QrCodeViewModel mViewModel;
    private PopZxingBinding.CloseListener mCloseListener;
    // 0x1: viewModel changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public PopZxingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot is reserved, and setViewModel fills it with the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // imageZxing is only exposed; executeBindings never touches it, so callers must fill it
        // themselves.
        this.imageZxing = (ImageView) bindings[2];
        this.closeLayout = (android.widget.LinearLayout) bindings[1];
        this.closeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            case 72 :
                setViewModel((QrCodeViewModel) variable);
                break;
        
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(QrCodeViewModel ViewModel) {
        // Registering before storing lets changes raised by this view model reach
        // onViewModelChange. Replacing the view model moves slot 0 to the new object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public QrCodeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((QrCodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Changes reported under any other id are
     * ignored and trigger no rebind.
     */
    private boolean onViewModelChange(QrCodeViewModel viewModel, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // listener is being set starts a further pass.
            mDirtyFlags = 0;
        }
        QrCodeViewModel viewModel = mViewModel;
        PopZxingBinding.CloseListener viewModelOnCloseAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers a view model change or notification (0x1) and a full invalidation
        // (0x2). For example, a pass right after construction has flags 0x2, and 0x2 & 0x3 is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the listener stays null, so the assignment below removes
                // click handling from closeLayout.
                if (viewModel != null) {
                    // read viewModel::onClose
                    viewModelOnCloseAndroidViewViewOnClickListener = (((mCloseListener == null) ? (mCloseListener = new CloseListener()) : mCloseListener).withViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeLayout.setOnClickListener(viewModelOnCloseAndroidViewViewOnClickListener);
        }
    }

    public static PopZxingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopZxingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopZxingBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.pop_zxing, root, attachToRoot, bindingComponent);
    }
    public static PopZxingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopZxingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_zxing, null, false), bindingComponent);
    }
    public static PopZxingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopZxingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The constructor's cast by slot assumes the pop_zxing layout, so a root with any other
        // tag is rejected with a RuntimeException.
        if (!"layout/pop_zxing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopZxingBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class CloseListener implements android.view.View.OnClickListener{
        private QrCodeViewModel mViewModel;
        /**
         * Points the cached listener at the view model and returns it, or returns null for a null
         * view model so no listener is attached.
         */
        public CloseListener withViewModel(QrCodeViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClose on the view model from the latest pass that had
            // one.
            this.mViewModel.onClose(arg0);
        }
    }
}
