/*
 * Binds the recovery screen layout to a RecoveryViewModel so that its is_data_exist flag decides
 * whether the list or the empty placeholder is shown. setViewModel, the observer callbacks and
 * invalidateAll set bits in dirtyFlags and ask for a rebind: 0x1 for the view model, 0x2 for
 * is_data_exist and 0x4 for a full refresh. executeBindings then reads the flag and sets both
 * visibilities together, so the two views never drift apart. The static inflate and bind methods
 * create instances over the layout root.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RecoveryViewModel;

public class RecoveryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final cn.jalvirex.dalletra3g.widget.CustomRecyclerView recyclerView;
    private final android.widget.RelativeLayout contentLayout;
    private final android.widget.LinearLayout emptyLayout;
    // variables
    private RecoveryViewModel viewModel;
    // dirty flag
    private long dirtyFlags = -1;

    public RecoveryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the view model and 1 for its is_data_exist flag.
        super(bindingComponent, root, 2);
        // Collects three views by layout position: 0 is the content layout, 1 the empty layout and
        // 2 the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        recyclerView = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[2];
        recyclerView.setTag(null);
        contentLayout = (android.widget.RelativeLayout) bindings[0];
        contentLayout.setTag(null);
        emptyLayout = (android.widget.LinearLayout) bindings[1];
        emptyLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the first pass after construction or invalidation
            // always sets both visibilities.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the view model's leaves the binding untouched and returns false.
        boolean variableSet = true;
        switch (variableId) {
            // binding variable id of the view model
            case 46:
                setViewModel((RecoveryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RecoveryViewModel viewModel) {
        // Re-points slot 0 at the new view model so that only its changes reach onFieldChange;
        // null stops observing.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings to apply the new view
        // model.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public RecoveryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is re-registered on every pass of executeBindings, so it always tracks the
        // current view model's is_data_exist.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RecoveryViewModel) object, fieldId);
            case 1:
                return onChangeDataExist((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RecoveryViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true so a rebind follows; other ids are ignored and
            // return false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDataExist(ObservableBoolean dataExist, int fieldId) {
        switch (fieldId) {
            // Same rule for the flag, setting 0x2; either bit alone is enough to recompute both
            // visibilities.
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
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive during this pass for a
            // later one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecoveryViewModel viewModel = this.viewModel;
        // viewModel.is_data_exist
        android.databinding.ObservableBoolean viewModelIsDataExist = null;
        // viewModel.is_data_exist.get()
        boolean viewModelIsDataExistGet = false;
        // viewModel.is_data_exist.get() ? View.VISIBLE : View.GONE
        int viewModelIsDataExistViewVISIBLEViewGONE = 0;
        // viewModel.is_data_exist.get() ? View.GONE : View.VISIBLE
        int viewModelIsDataExistViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.is_data_exist
                    viewModelIsDataExist = viewModel.is_data_exist;
                }
                // Registering null when there is no view model drops the observer on the previous
                // flag.
                updateRegistration(1, viewModelIsDataExist);

                // Without a view model or flag the value stays false, so the list is hidden and
                // the empty layout is shown.
                if (viewModelIsDataExist != null) {
                    // read viewModel.is_data_exist.get()
                    viewModelIsDataExistGet = viewModelIsDataExist.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsDataExistGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.is_data_exist.get() ? View.VISIBLE : View.GONE
                    viewModelIsDataExistViewVISIBLEViewGONE = viewModelIsDataExistGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.is_data_exist.get() ? View.GONE : View.VISIBLE
                    viewModelIsDataExistViewGONEViewVISIBLE = viewModelIsDataExistGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two views always get opposite visibility. With data the recycler view is VISIBLE
            // and the empty layout GONE; without data the recycler view is GONE and the empty
            // layout VISIBLE.
            this.recyclerView.setVisibility(viewModelIsDataExistViewVISIBLEViewGONE);
            this.emptyLayout.setVisibility(viewModelIsDataExistViewGONEViewVISIBLE);
        }
    }
    public static RecoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_recovery and returns the binding it creates for that
        // root.
        return (RecoveryBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_recovery, root, attachToRoot, bindingComponent);
    }
    public static RecoveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecoveryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_recovery, null, false), bindingComponent);
    }
    public static RecoveryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecoveryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that lacks the activity_recovery layout tag, throwing before a binding
        // is made.
        if (!"layout/activity_recovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecoveryBinding(bindingComponent, view);
    }
}
