/*
 * Connects the activity_about layout to an AboutViewModel so that tapping the title text calls the
 * model's onAbout. inflate or bind checks the root's layout tag, and the constructor takes the
 * root and title views from the inflated tree. Setting the model registers it for change
 * callbacks, sets a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits and attaches or removes the click listener. mDirtyFlags is shared by all these paths, and
 * every method reads or writes it inside synchronized(this).
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.AboutViewModel;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private AboutClickListener clickListener;
    // variables
    private AboutViewModel viewModel;
    /**
     * Bit 0x1 marks the view model as changed and 0x2 asks for a full rebind. Starting at -1L sets
     * every bit, so a new binding reports pending work before anything runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L replaces any earlier bits rather than being ORed in. It is enough on its own
                // because executeBindings tests 0x3L.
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
            // 39 is the one variable id this binding accepts, the same id that setViewModel
            // reports through notifyPropertyChanged. Any other id returns false and changes
            // nothing.
            case 39 :
                setViewModel((AboutViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }    return variableSet;
    }

    public void setViewModel(AboutViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public AboutViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AboutViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the model's dirty bit and returns true; any other property id is
     * ignored.
     */
    private boolean onChangeViewModel(AboutViewModel ViewModel, int fieldId) {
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
            // The flags are copied and zeroed under the lock, so a change that arrives while views
            // are being updated sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.AboutViewModel viewModel = this.viewModel;
        cn.jalvirex.dalletra3g.binding.ActivityAboutBinding.AboutClickListener viewModelOnAboutAndroidViewViewOnC = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // listener is set again. With no bits set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new ActivityAboutBinding.AboutClickListener();
                    }
                    viewModelOnAboutAndroidViewViewOnC = clickListener.setViewModel(viewModel);
                }
            // With a null model the listener variable stays null, so this removes any earlier
            // click handler.
            this.titleText.setOnClickListener(viewModelOnAboutAndroidViewViewOnC);
        }
    }
    // Listener Stub Implementations
    public static class AboutClickListener implements android.view.View.OnClickListener{
        private AboutViewModel viewModel;
        /**
         * Returns null for a null model so that the caller detaches the listener, and onClick is
         * not reached through the binding with viewModel unset.
         */
        public AboutClickListener setViewModel(AboutViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onAbout(arg0);
        }
    }

    // Static methods
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot,
            bindingComponent);
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }
    public static ActivityAboutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with no tag also ends in this
        // RuntimeException rather than a NullPointerException.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
