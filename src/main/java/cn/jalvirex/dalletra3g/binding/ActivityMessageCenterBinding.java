/*
 * Binds the message center layout to a MessageCenterViewModel and shows topDivider only while the
 * view model's isEmpty flag is false. Two observed slots, isEmpty at 0 and the view model at 1,
 * together with a full-rebind bit feed mDirtyFlags. executeBindings takes and clears those bits
 * and sets the divider's visibility when any of them is set. messageList is only looked up and
 * exposed, since no binding here fills it. The static inflate and bind methods create the binding,
 * and bind checks the root's layout tag first.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MessageCenterViewModel;

public class ActivityMessageCenterBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at index 2. The root and topDivider are tagged
        // views 0 and 1.
        sViewsWithIds.put(R.id.recycler_message_center, 2);
    }

    private MessageCenterViewModel viewModel;
    // Bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final View topDivider;
    /**
     * Public and found by id; executeBindings never touches it.
     */
    public final RecyclerView messageList;

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        // Slot 0 is the isEmpty field and slot 1 the view model, matching the updateRegistration
        // calls; returning true lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onIsEmptyChange((ObservableBoolean) field, fieldId);
            case 1 :
                return onViewModelChange((MessageCenterViewModel) field, fieldId);
            default:
                return false;
        }
    }
    private boolean onIsEmptyChange(ObservableBoolean isEmpty, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onViewModelChange(MessageCenterViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full bit 0x4, which falls inside the 0x7 mask that executeBindings
                // tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 69 is the id of the viewModel variable; other ids return false and change nothing.
            case 69 :
                setViewModel((MessageCenterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MessageCenterViewModel viewModel) {
        // Points slot 1 at the new view model and marks 0x2 so the next pass re-reads isEmpty from
        // it.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public MessageCenterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change during this pass sets new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmptyGet = false;
        int topDividerVisibility = 0;
        ObservableBoolean isEmpty = null;
        MessageCenterViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            isEmpty = ((viewModel != null) ? viewModel.isEmpty : null);
            // Registering again on each pass keeps slot 0 on the isEmpty field of the current view
            // model, or on nothing when it is null.
            updateRegistration(0, isEmpty);


            // A null view model or field reads as false, which leaves topDivider VISIBLE.
            isEmptyGet = ((isEmpty != null) ? isEmpty.get() : false);
            if ((dirtyFlags & 0x7L) != 0) {
                if(isEmptyGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // isEmpty true hides topDivider (GONE). False shows it (VISIBLE).
            topDividerVisibility = ((isEmptyGet) ? View.GONE : View.VISIBLE);
        }
        // Example: isEmpty.set(true) fires slot 0, sets 0x1, and this pass reads true and hides
        // the divider; setting it back to false shows it again.
        if ((dirtyFlags & 0x7L) != 0) {
            this.topDivider.setVisibility(topDividerVisibility);
        }
    }

    public ActivityMessageCenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots, isEmpty and the view model.
        super(bindingComponent, root, 2);
        // Collects 3 views: the tagged root and divider at 0 and 1, and the id-mapped list at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.messageList = (RecyclerView) bindings[2];
        setRootTag(root);
        // Schedules the first pass, so the divider's visibility is set before any view model
        // arrives.
        invalidateAll();
    }

    public static ActivityMessageCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageCenterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_message_center, null, false), bindingComponent);
    }
    public static ActivityMessageCenterBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageCenterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageCenterBinding(bindingComponent, view);
    }
}
