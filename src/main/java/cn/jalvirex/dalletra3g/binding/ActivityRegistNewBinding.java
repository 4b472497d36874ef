/*
 * Binds the activity_regist_new layout, finding its root RelativeLayout and exposing the
 * FrameLayout with id fl to callers, and keeps a RegistViewmodelNew reference. inflate or bind
 * checks the root's layout tag before the constructor runs mapBindings and marks everything dirty.
 * Field-change callbacks and invalidateAll set dirty bits. executeBindings only clears them, so
 * what becomes of the frame's content is left to the code that holds the binding.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.RegistViewmodelNew;

public class ActivityRegistNewBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // fl is mapped to slot 1 by its resource id, which is why the constructor reads
        // bindings[1] as the FrameLayout; slot 0 is the root.
        sViewsWithIds.put(R.id.fl, 1);
    }
    // views
    public final android.widget.FrameLayout frameLayout;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private RegistViewmodelNew viewModel;
    /**
     * -1L sets every bit, so hasPendingBindings stays true until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegistNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is this binding's full-rebind bit and overwrites any bits already set.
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
            // Variable id 47 is the only one accepted; any other id returns false.
            case 47 :
                setViewModel((RegistViewmodelNew) variable);
                break;
            default:
                variableSet = false;
                break;
            }    return variableSet;
    }

    public void setViewModel(RegistViewmodelNew viewModel) {
        // Stores the reference only. No change registration, dirty bit or rebind request follows,
        // so getViewModel returns whatever was last passed, including null.
        this.viewModel = viewModel;
    }
    public RegistViewmodelNew getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RegistViewmodelNew) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change; other ids return false.
     */
    private boolean onChangeViewModel(RegistViewmodelNew ViewModel, int fieldId) {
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
            // The snapshot is taken and the flags reset under the lock, so after this call
            // hasPendingBindings returns false until new bits arrive.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Static methods
    public static ActivityRegistNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegistNewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRegistNewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_regist_new, root, attachToRoot,
            bindingComponent);
    }
    public static ActivityRegistNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegistNewBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent and then going through bind means the layout tag is still
        // checked.
        return bind(inflater.inflate(R.layout.activity_regist_new, null, false), bindingComponent);
    }
    public static ActivityRegistNewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegistNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different root tag throws, and the message shows the tag it found, which
        // may be null.
        if (!"layout/activity_regist_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistNewBinding(bindingComponent, view);
    }
}
