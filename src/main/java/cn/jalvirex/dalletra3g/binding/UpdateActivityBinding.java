/*
 * Binds the activity_update layout to an UpdateViewmodel and shows its MyRecyclerView only while
 * the view model's is_data_exist flag is true. setViewModel registers slot 0 on the view model and
 * sets bit 0x1, slot 1 watches is_data_exist and sets 0x2, and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits under the lock, re-registers slot 1 on the current
 * field, reads it and sets the recycler view's visibility.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

import cn.jalvirex.dalletra3g.viewmodel.UpdateViewmodel;

public class UpdateActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is located by its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final cn.jalvirex.dalletra3g.utils.photopicker.MyRecyclerView recyclerView;
    // variables
    private UpdateViewmodel mViewModel;
    // pending changes as bit flags
    private long mDirtyFlags = -1L;

    public UpdateActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two registration slots: 0 for the view model and 1 for is_data_exist.
        super(bindingComponent, root, 2);
        // Two views: the RelativeLayout root at index 0 and the recycler view at index 1; both
        // tags are cleared once the views are captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (cn.jalvirex.dalletra3g.utils.photopicker.MyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It replaces the initial all-bits -1L and makes
                // the first pass set the visibility.
                mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // Only id 67 is accepted; any other id returns false.
            case 67 :
                setViewModel((UpdateViewmodel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UpdateViewmodel ViewModel) {
        // Moves slot 0 to the new view model, dropping any listener on the old one, so its changes
        // set 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners of property 67, then requests the rebind.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public UpdateViewmodel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that fired: 0 for the view model, 1 for is_data_exist.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UpdateViewmodel) object, fieldId);
            case 1 :
                return onChangeViewModelIsDataExist((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UpdateViewmodel ViewModel, int fieldId) {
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
    private boolean onChangeViewModelIsDataExist(android.databinding.ObservableBoolean ViewModelIsDataExist, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks 0x2 and reports the binding dirty; other ids return false.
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
        synchronized(this) {
            // Read and reset together under the lock, so a change arriving mid-pass stays recorded
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsDataExistGet = false;
        android.databinding.ObservableBoolean viewModelIsDataExist = null;
        UpdateViewmodel viewModel = mViewModel;
        int viewModelIsDataExistViewVISIBLEViewGONE = 0;

        // 0x7 covers all three bits, so any recorded change recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.is_data_exist
                    viewModelIsDataExist = viewModel.is_data_exist;
                }
                // Re-points slot 1 at the current is_data_exist field, or at null, so a replaced
                // field stops notifying this binding.
                updateRegistration(1, viewModelIsDataExist);


                if (viewModelIsDataExist != null) {
                    // read viewModel.is_data_exist.get()
                    viewModelIsDataExistGet = viewModelIsDataExist.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsDataExistGet) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.is_data_exist.get() ? View.VISIBLE : View.GONE
                viewModelIsDataExistViewVISIBLEViewGONE = ((viewModelIsDataExistGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: is_data_exist true gives VISIBLE; false, a null field or a null view model
            // gives GONE.
            this.recyclerView.setVisibility(viewModelIsDataExistViewVISIBLEViewGONE);
        }
    }


    public static UpdateActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdateActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns this class for activity_update and attaches it to root when
        // attachToRoot is true.
        return (UpdateActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_update, root, attachToRoot, bindingComponent);
    }
    public static UpdateActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdateActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed through bind, so the root tag is checked.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_update, null, false), bindingComponent);
    }
    public static UpdateActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdateActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without exactly this tag throws a RuntimeException instead of producing a
        // binding.
        if (!"layout/activity_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateActivityBinding(bindingComponent, view);
    }
}
