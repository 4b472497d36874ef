/*
 * Connects the fragment_scene layout to a SceneViewModel through Android data binding. The layout
 * has a RelativeLayout root, a NestedScrollView and two RecyclerViews. The static inflate and bind
 * methods check the root tag and then call the constructor, which looks up the three child views
 * by id and exposes them as public fields for the caller to set up. Observer callbacks and
 * invalidateAll only set bits in dirtyFlags under the object's lock. executeBindings takes and
 * clears those bits without changing any view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.SceneViewModel;

public class FragmentSceneBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The root takes slot 0
     * and needs no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollview_scne, 1);
        sViewsWithIds.put(R.id.recycler_scen, 2);
        sViewsWithIds.put(R.id.recycler_system, 3);
    }
    // views
    public final RecyclerView recyclerScene;
    /**
     * Filled from slot 3, the view with id recycler_system.
     */
    public final RecyclerView recyclerSystem;
    /**
     * Filled from slot 1, the view with id scrollview_scne.
     */
    public final NestedScrollView scrollviewScene;
    private final RelativeLayout rootLayout;
    private SceneViewModel viewModel;
    // runtime
    private long dirtyFlags = -1;

    public FragmentSceneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3. The 1 passed to super
        // is the single observable local field id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The casts must match the view types in the layout, or construction fails with
        // ClassCastException.
        this.recyclerScene = (RecyclerView) bindings[2];
        this.recyclerSystem = (RecyclerView) bindings[3];
        this.scrollviewScene = (NestedScrollView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. Assigning it clears any single-field bit, and
            // hasPendingBindings turns true.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any field change until executeBindings zeroes the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 69 is stored, through setViewModel. Any other id returns false and
            // changes nothing, and an object of the wrong type fails the cast.
            case 69:
                setViewModel((SceneViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SceneViewModel ViewModel) {
        // Keeps the reference only. It neither registers an observer nor sets a dirty bit, so no
        // rebind follows from this call.
        this.viewModel = ViewModel;
    }

    public SceneViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the one observable slot counted in the constructor. Every other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SceneViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SceneViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed. Bit 0x1 is set and true is returned,
            // while other field ids are ignored.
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
        // The field is swapped to zero under the lock so that later changes start a fresh set of
        // bits. No view is written in this pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentSceneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSceneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding, honouring
        // attachToRoot.
        return (FragmentSceneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_scene, root, attachToRoot, bindingComponent);
    }

    public static FragmentSceneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSceneBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and checked by bind, so a wrong tag throws here
        // too.
        return bind(inflater.inflate(R.layout.fragment_scene, null, false), bindingComponent);
    }

    public static FragmentSceneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSceneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals is called on the literal. Any tag other than the
        // fragment_scene one throws a RuntimeException quoting the tag found.
        if (!"layout/fragment_scene_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSceneBinding(bindingComponent, view);
    }
}
