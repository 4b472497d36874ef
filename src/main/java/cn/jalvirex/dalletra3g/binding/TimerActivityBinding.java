/*
 * Binds the activity_timer layout to a TimerListViewModel and shows either a TextView or a
 * ScrollView, depending on the view model's is_data_exit flag. setViewModel and the observable
 * callbacks record what changed as bits in mDirtyFlags and then request a rebind. executeBindings
 * later takes and clears those bits under the object lock, reads the flag and applies both
 * visibilities. Registration slot 0 watches the view model itself. Slot 1 watches its is_data_exit
 * ObservableBoolean and is re-pointed on each pass, so swapping either the view model or that
 * field is still tracked.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

import cn.jalvirex.dalletra3g.R;

public class TimerActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to binding index 3, so mapBindings finds it by id; indexes 0 to 2
     * are views located by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crv, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.TextView mboundView1;
    private final android.widget.ScrollView mboundView2;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.TimerListViewModel mViewModel;
    // pending changes as bit flags
    private long mDirtyFlags = -1L;

    public TimerActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable registration slots: 0 for the view model and 1 for its
        // is_data_exit field.
        super(bindingComponent, root, 2);
        // Collects the layout's 4 views into an array indexed as above; the setTag(null) calls
        // below clear each tag once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ends construction with every binding pending, so the first executeBindings pass sets
        // both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything, 0x1 the view model and 0x2 its is_data_exit field.
                // Assigning instead of OR-ing replaces the initial -1L, and 0x4 alone already
                // passes every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any recorded change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 62 is accepted and routed to setViewModel; any other id returns false,
            // telling the caller the variable is not part of this layout.
            case 62 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.TimerListViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.TimerListViewModel ViewModel) {
        // Moves slot 0 to the new view model and drops any listener on the previous one, so later
        // changes to the new object set 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its property 62 changed, then schedules the rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.TimerListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot that fired, matching the numbers passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.TimerListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsDataExit((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.TimerListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks 0x1 and reports the binding dirty; any other id marks nothing
            // and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsDataExit(android.databinding.ObservableBoolean ViewModelIsDataExit, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so a change arriving during this
        // pass sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsDataExitGet = false;
        int viewModelIsDataExitViewGONEViewVISIBLE = 0;
        int viewModelIsDataExitViewVISIBLEViewGONE = 0;
        cn.jalvirex.dalletra3g.viewmodel.TimerListViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsDataExit = null;

        // 0x7 covers the view model, its field and the full invalidation, so any pending change
        // recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.is_data_exit
                    viewModelIsDataExit = viewModel.is_data_exit;
                }
                // Re-points slot 1 at the current ObservableBoolean, or at null when there is no
                // view model, so a replaced field stops notifying this binding.
                updateRegistration(1, viewModelIsDataExit);


                if (viewModelIsDataExit != null) {
                    // read viewModel.is_data_exit.get()
                    viewModelIsDataExitGet = viewModelIsDataExit.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsDataExitGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.is_data_exit.get() ? View.GONE : View.VISIBLE
                viewModelIsDataExitViewGONEViewVISIBLE = ((viewModelIsDataExitGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.is_data_exit.get() ? View.VISIBLE : View.GONE
                viewModelIsDataExitViewVISIBLEViewGONE = ((viewModelIsDataExitGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: is_data_exit true makes the TextView GONE and the ScrollView VISIBLE. A
            // null view model or a null field reads as false and gives the opposite.
            this.mboundView1.setVisibility(viewModelIsDataExitViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsDataExitViewVISIBLEViewGONE);
        }
    }


    public static TimerActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_timer, returns this binding class for it, and attaches
        // the result to root when attachToRoot is true.
        return (TimerActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_timer, root, attachToRoot, bindingComponent);
    }
    public static TimerActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly, so the root tag check in bind
        // applies.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_timer, null, false), bindingComponent);
    }
    public static TimerActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws before a
        // binding is built.
        if (!"layout/activity_timer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimerActivityBinding(bindingComponent, view);
    }
}
