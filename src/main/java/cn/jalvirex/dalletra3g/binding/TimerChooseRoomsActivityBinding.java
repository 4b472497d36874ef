/*
 * Wraps the activity_timer_choose_rooms layout, exposing its CustomRecyclerView and holding a
 * TimerChooseRoomsViewModel. setViewModel stores the view model and getViewModel reads it back,
 * but no view here takes a value from it. executeBindings only takes and clears the pending bits.
 * Those bits come from invalidateAll (0x2) and from slot 0's change callback (0x1).
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

import cn.jalvirex.dalletra3g.R;

public class TimerChooseRoomsActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view is located by its id at binding index 1; index 0 is the tagged
        // LinearLayout root.
        sViewsWithIds.put(R.id.crv, 1);
    }
    // views
    public final cn.jalvirex.dalletra3g.widget.CustomRecyclerView recyclerView;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.TimerChooseRoomsViewModel mViewModel;
    // pending changes as bit flags
    private long mDirtyFlags = -1L;

    public TimerChooseRoomsActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable registration slot, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        // Two views in total: the root at index 0 and the recycler view at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a view-model change. Until this assignment
                // the field is -1L, with every bit set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 7 reaches setViewModel; any other id returns false.
            case 7 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.TimerChooseRoomsViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.TimerChooseRoomsViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    public cn.jalvirex.dalletra3g.viewmodel.TimerChooseRoomsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.TimerChooseRoomsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.TimerChooseRoomsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets 0x1 and returns true, which tells the base class a rebind is needed;
            // other ids leave the flags alone.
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
            // Clearing the flags here under the callbacks' lock is what makes hasPendingBindings
            // return false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static TimerChooseRoomsActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerChooseRoomsActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns this class for the activity_timer_choose_rooms layout and
        // attaches it to root when asked.
        return (TimerChooseRoomsActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_timer_choose_rooms, root, attachToRoot, bindingComponent);
    }
    public static TimerChooseRoomsActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerChooseRoomsActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and passing the view to bind keeps the root tag check on this
        // path too.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_timer_choose_rooms, null, false), bindingComponent);
    }
    public static TimerChooseRoomsActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerChooseRoomsActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout tag is rejected with a RuntimeException.
        if (!"layout/activity_timer_choose_rooms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimerChooseRoomsActivityBinding(bindingComponent, view);
    }
}
