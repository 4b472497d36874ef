/*
 * Wires the activity_reset_lebo_teach layout to a ResetLeboTeachModel so that a click on the title
 * text calls the model's onFinishAndFoundClick. The constructor locates the root and title views,
 * clears their tags and requests a first binding. setViewModel and change notifications from the
 * model set bit 0x1, and invalidateAll sets 0x2. executeBindings turns either bit into a fresh
 * listener, or a removed one, on the title. Dirty-flag access is always guarded by the binding's
 * own monitor.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ResetLeboTeachModel;

public class ActivityResetLeboTeachBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * The title is the only view this binding writes to; it receives or loses the click listener.
     */
    private final TextView titleText;
    /**
     * Built the first time a non-null model is bound and reused on each later bind, with only its
     * model reference swapped.
     */
    private ResetLeboTeachClickListener clickListener;
    // variables
    private ResetLeboTeachModel viewModel;
    /**
     * -1L turns on every bit, so the first executeBindings always runs the listener step.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetLeboTeachBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 holds the root LinearLayout and 1 the title TextView. sIncludes and
        // sViewsWithIds are null because no view is looked up by resource id.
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
            // 48 is the variable id routed to setViewModel, the same value passed to
            // notifyPropertyChanged below; other ids leave the binding untouched and return false.
            case 48 :
                setViewModel((ResetLeboTeachModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }    return variableSet;
    }

    public void setViewModel(ResetLeboTeachModel viewModel) {
        // Local field id 0 links the model's notifications to onFieldChange case 0, so a change
        // inside the model schedules a rebind without a new setViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before the rebind request so that the pass it triggers sees the new
        // model.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public ResetLeboTeachModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResetLeboTeachModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored, so only that notification from the model marks the
     * binding dirty.
     */
    private boolean onChangeViewModel(ResetLeboTeachModel ViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }
        cn.jalvirex.dalletra3g.viewmodel.ResetLeboTeachModel viewModel = this.viewModel;
        cn.jalvirex.dalletra3g.binding.ActivityResetLeboTeachBinding.ResetLeboTeachClickListener viewModelOnFinishAndFoundAndroi = null;

        // 0x3L covers the model bit and the full-rebind bit. Example: invalidateAll leaves 0x2,
        // and 0x2 & 0x3 = 0x2, so the listener is refreshed even with the same model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new ActivityResetLeboTeachBinding.ResetLeboTeachClickListener();
                    }
                    viewModelOnFinishAndFoundAndroi = clickListener.setViewModel(viewModel);
                }
            // Runs whether or not the model is null; passing null clears any handler left from an
            // earlier model.
            this.titleText.setOnClickListener(viewModelOnFinishAndFoundAndroi);
        }
    }
    // Listener Stub Implementations
    public static class ResetLeboTeachClickListener implements android.view.View.OnClickListener{
        private ResetLeboTeachModel viewModel;
        public ResetLeboTeachClickListener setViewModel(ResetLeboTeachModel viewModel) {
            this.viewModel = viewModel;
            // The null result for a null model keeps onClick from being installed while viewModel
            // is null.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onFinishAndFoundClick(arg0);
        }
    }

    // Static methods
    public static ActivityResetLeboTeachBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetLeboTeachBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityResetLeboTeachBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reset_lebo_teach, root, attachToRoot,
            bindingComponent);
    }
    public static ActivityResetLeboTeachBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetLeboTeachBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reset_lebo_teach, null, false), bindingComponent);
    }
    public static ActivityResetLeboTeachBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetLeboTeachBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's marker, so a view from another
        // layout cannot be bound here.
        if (!"layout/activity_reset_lebo_teach_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetLeboTeachBinding(bindingComponent, view);
    }
}
