/*
 * Wraps an inflated activity_dalletra view tree: the constructor looks up the root and four
 * id-bearing views once and keeps them as fields. The static inflate overloads either go through
 * DataBindingUtil or inflate the layout themselves and hand the root to bind, which checks the
 * root's layout tag before constructing. A single dirtyFlags word, guarded by synchronizing on the
 * instance, records whether a rebind is pending. executeBindings only takes and clears that word,
 * so the view model never reaches any view.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DalletraModel;
import cn.jalvirex.dalletra3g.widget.laebottomnavigation.LAEBottomNavigation;

/**
 * Binding for the activity_dalletra layout. It exposes its views but writes nothing into them from
 * viewModel.
 */
public class DalletraBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each layout id to the slot that mapBindings fills in the bindings array: slot 1 becomes
     * centerLayout, 2 bottomLayout, 3 bottomNavigation and 4 navImage, while slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_center, 1);
        viewsWithIds.put(R.id.ll_bottom, 2);
        viewsWithIds.put(R.id.bottom_navigation, 3);
        viewsWithIds.put(R.id.img_navagation_bottom, 4);
    }
    // views
    public final LAEBottomNavigation bottomNavigation;
    public final FrameLayout centerLayout;
    public final ImageView navImage;
    private final RelativeLayout rootLayout;
    public final FrameLayout bottomLayout;
    // variables
    private DalletraModel viewModel;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. Bit 0x1 marks a viewModel change and bit 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;
    public DalletraBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots this binding may register; onFieldChange handles
        // only slot 0.
        super(bindingComponent, root, 1);
        // The array has 5 entries: the root plus the four views listed in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.bottomNavigation = (LAEBottomNavigation) bindings[3];
        this.centerLayout = (FrameLayout) bindings[1];
        this.navImage = (ImageView) bindings[4];
        this.bottomLayout = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced by the full-invalidate
            // bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this variable id is routed to setViewModel. Any other id returns false, which
            // tells the caller the variable was not taken.
            case 29 :
                setViewModel((DalletraModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. It neither calls updateRegistration nor requests a rebind, so
     * replacing the model changes no view.
     */
    public void setViewModel(DalletraModel ViewModel) {
        this.viewModel = ViewModel;
    }
    public DalletraModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DalletraModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the 0x1 bit and reports a change. Every other field id returns false.
     */
    private boolean onChangeViewModel(DalletraModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the bits under the lock, so a change that arrives meanwhile sets fresh
        // bits for a later pass. No view is written from them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static DalletraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DalletraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DalletraBinding)DataBindingUtil.inflate(inflater, R.layout.activity_dalletra, root, attachToRoot, bindingComponent);
    }
    public static DalletraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DalletraBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the root tag and wraps
        // it through bind.
        return bind(inflater.inflate(R.layout.activity_dalletra, null, false), bindingComponent);
    }
    public static DalletraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DalletraBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_dalletra is accepted. Any other tag, including none,
        // throws.
        if (!"layout/activity_dalletra_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DalletraBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
