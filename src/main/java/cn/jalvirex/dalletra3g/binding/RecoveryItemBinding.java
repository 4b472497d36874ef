/*
 * Binds a recovery list row to a RecoveryItemViewModel: the row has title and time text plus
 * recovery and delete click targets. setViewModel and the callbacks for the two observed string
 * fields set bits in mDirtyFlags. executeBindings snapshots and clears those bits under the lock,
 * then re-registers the view model's time and title fields as observed slots 0 and 1. It then
 * writes text and click listeners only to the views whose bits were set. The click listeners are
 * two small handler objects, created on first use and pointed at the current view model, which
 * forward clicks to onDeleteItem and onRecovery.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RecoveryItemViewModel;

public class RecoveryItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private RecoveryItemViewModel mViewModel;
    private DeleteClickHandler mDeleteHandler;
    private RecoveryClickHandler mRecoveryHandler;
    // Dirty bits: 1 = time, 2 = title, 4 = view model
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView timeView;
    private final ImageView recoveryView;
    private final FrameLayout deleteView;

    public RecoveryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the time field and 1 for the title field.
        super(bindingComponent, root, 2);
        // Five slots, indices 0 to 4: root layout, title, time, recovery image and delete frame.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.recoveryView = (ImageView) bindings[3];
        this.recoveryView.setTag(null);
        this.deleteView = (FrameLayout) bindings[4];
        this.deleteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit: 8 & 13, 8 & 14 and 8 & 12 are all nonzero.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 27 is accepted; other ids return false.
            case 27:
                setViewModel((RecoveryItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RecoveryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies inside masks 13, 14 and 12, so a new view model refreshes both texts and
            // both listeners.
            this.mDirtyFlags |= 4;
        }
        // Notifies property observers of this binding first, then schedules executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public RecoveryItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the updateRegistration calls in executeBindings: 0 is time and 1
            // is title.
            case 0:
                return onChangeTime((ObservableField) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTime(ObservableField<String> TimeStr, int fieldId) {
        switch (fieldId) {
            // Bit 1 is caught only by mask 13, so a time change rewrites only the time text.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> TitleStr, int fieldId) {
        switch (fieldId) {
            // Bit 2 is caught only by mask 14, so a title change rewrites only the title text.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecoveryItemViewModel viewModel = this.mViewModel;
        DeleteClickHandler viewModelOnDeleteItemAndroidViewViewOnClickListener = null;
        RecoveryClickHandler viewModelOnRecoveryAndroidViewViewOnClickListener = null;
        String viewModelTimeGet = null;
        String viewModelTitleGet1 = null;
        // 15 covers all four bits; with no bits set, the pass does nothing.
        if ((dirtyFlags & 15) != 0) {
            // Mask 12 is the view-model bit plus the full-rebind bit. With a null view model both
            // listener locals stay null, which later clears the click listeners.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                DeleteClickHandler handler;
                if (this.mDeleteHandler == null) {
                    handler = new DeleteClickHandler();
                    this.mDeleteHandler = handler;
                } else {
                    handler = this.mDeleteHandler;
                }
                // One handler instance is reused across rebinds and re-pointed at the current view
                // model; setViewModel returns the handler itself because the value is non-null
                // here.
                viewModelOnDeleteItemAndroidViewViewOnClickListener = handler.setViewModel(viewModel);
                RecoveryClickHandler recoveryHandler;
                if (this.mRecoveryHandler == null) {
                    recoveryHandler = new RecoveryClickHandler();
                    this.mRecoveryHandler = recoveryHandler;
                } else {
                    recoveryHandler = this.mRecoveryHandler;
                }
                viewModelOnRecoveryAndroidViewViewOnClickListener = recoveryHandler.setViewModel(viewModel);
            }
            // Mask 13 is time (1), view model (4) and full rebind (8). Example: only the time
            // field fired, so the flags are 1; then 1 & 13 = 1 runs this block, while 1 & 14 = 0
            // skips the title block.
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.time;
                } else {
                    observableField = null;
                }
                // Moves slot 0's observation to the current time field; passing null stops
                // observing whatever was there.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    viewModelTimeGet = observableField.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.title;
                } else {
                    observableField = null;
                }
                // Same for slot 1 and the title field, so title changes reach onChangeTitle.
                updateRegistration(1, observableField);
                if (observableField != null) {
                    viewModelTitleGet1 = observableField.get();
                }
            }
        }
        // The title text may be null here when the view model or its title field is missing.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet1);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.timeView, viewModelTimeGet);
        }
        // With a null view model both listeners are set to null, which removes click handling from
        // the two views.
        if ((dirtyFlags & 12) != 0) {
            this.recoveryView.setOnClickListener(viewModelOnRecoveryAndroidViewViewOnClickListener);
            this.deleteView.setOnClickListener(viewModelOnDeleteItemAndroidViewViewOnClickListener);
        }
    }

    public static RecoveryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecoveryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecoveryItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_recovery_list, root, attachToRoot, bindingComponent);
    }

    public static RecoveryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecoveryItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_recovery_list, null, false), bindingComponent);
    }

    public static RecoveryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecoveryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws with the tag that was found.
        if ("layout/item_recovery_list_0".equals(view.getTag())) {
            return new RecoveryItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks to onDeleteItem of the view model it was last given; executeBindings
     * installs it only after giving it a non-null view model.
     */
    public static class DeleteClickHandler implements View.OnClickListener {
        private RecoveryItemViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onDeleteItem(arg0);
        }

        public DeleteClickHandler setViewModel(RecoveryItemViewModel value) {
            this.viewModel = value;
            // Returns null for a null view model, so the caller installs no listener.
            return value == null ? null : this;
        }
    }

    /**
     * Counterpart to DeleteClickHandler that forwards clicks to onRecovery.
     */
    public static class RecoveryClickHandler implements View.OnClickListener {
        private RecoveryItemViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRecovery(arg0);
        }

        public RecoveryClickHandler setViewModel(RecoveryItemViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
}
