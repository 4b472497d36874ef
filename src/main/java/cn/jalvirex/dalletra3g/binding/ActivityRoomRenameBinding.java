/*
 * Binds the activity_room_rename layout, whose only bound view is its LinearLayout root, to a
 * GuideViewModel. The static inflate and bind methods create an instance, the constructor maps the
 * root and schedules a first bind through invalidateAll, and setVariable or setViewModel store the
 * model. Pending work is a bitmask guarded by the instance lock: onChangeViewModel sets 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the mask without updating any view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.viewmodel.GuideViewModel;

public class ActivityRoomRenameBinding extends android.databinding.ViewDataBinding  {
    
    private final LinearLayout rootLayout;
    // variables
    private GuideViewModel viewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ActivityRoomRenameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Maps a single view, the root in slot 0, with no included layouts and no id lookup table.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-refresh
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        switch(variableId) {
            // Only this variable id is taken; for any other id nothing is stored and false is
            // returned.
            case 17:
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.GuideViewModel) variable);
                break;
            default:
                variableSet = false ;
        }
        return variableSet;
    }

    public void setViewModel(GuideViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested here.
        this.viewModel = ViewModel;
    }

    public GuideViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.GuideViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GuideViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only property id 0 sets bit 0x1 and returns true; other ids leave the mask
            // unchanged.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a change that arrives during the pass for
            // the next one, and hasPendingBindings reports false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityRoomRenameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomRenameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRoomRenameBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_room_rename, root, attachToRoot, bindingComponent);
    }
    public static ActivityRoomRenameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomRenameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_room_rename, null, false), bindingComponent);
    }
    public static ActivityRoomRenameBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomRenameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other value, null included, throws.
        if (!"layout/activity_room_rename_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoomRenameBinding(bindingComponent, view);
    }
}
