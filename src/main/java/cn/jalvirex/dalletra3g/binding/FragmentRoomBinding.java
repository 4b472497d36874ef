/*
 * Connects the fragment_room layout to a HomeRoomViewModel through Android data binding. The
 * static inflate and bind methods check the root's tag and then run the constructor, which maps
 * the root LinearLayout and marks the whole binding dirty. Observer callbacks and invalidateAll
 * only set bits in dirtyFlags while holding the object's lock. executeBindings takes and clears
 * those bits but updates no view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.HomeRoomViewModel;

public class FragmentRoomBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The layout's single bound view, found in slot 0 of the array that mapBindings returns.
     */
    private final LinearLayout rootLayout;
    private HomeRoomViewModel viewModel;
    // runtime
    private long dirtyFlags = -1;

    public FragmentRoomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local field ids, and onFieldChange handles only id 0.
        super(bindingComponent, root, 1);
        // One slot is mapped, holding the root. With no id map and no included layouts, nothing
        // else is looked up.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's lookup tag is reset to null once the root has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit. Assigning it rather than OR-ing it drops any
            // single-field bit, because a full pass covers that field anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll or a field change until executeBindings swaps the
            // flags to zero.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 60 is accepted, and an object of another type makes the cast throw
            // ClassCastException. Any other id returns false and stores nothing.
            case 60:
                setViewModel((HomeRoomViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(HomeRoomViewModel ViewModel) {
        // Only stores the reference. No observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.viewModel = ViewModel;
    }

    public HomeRoomViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeRoomViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HomeRoomViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports that the observed object changed as a whole. It sets bit 0x1 and
            // returns true to report the change, while any other field id returns false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates and binds the layout and honours
        // attachToRoot.
        return (FragmentRoomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_room, root, attachToRoot, bindingComponent);
    }

    public static FragmentRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoomBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and passed through bind, so the tag
        // check below applies to it.
        return bind(inflater.inflate(R.layout.fragment_room, null, false), bindingComponent);
    }

    public static FragmentRoomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoomBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail too. A view from any other layout
        // carries a different tag, so it gets a RuntimeException that names that tag.
        if (!"layout/fragment_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoomBinding(bindingComponent, view);
    }
}
