/*
 * Holds a binding between the test-RGB layout's single root LinearLayout and a TestRGBViewModel,
 * with no view property driven by the viewmodel. setViewmodel only stores the reference for
 * getViewmodel, and executeBindings only clears the dirty bits, so a pass changes nothing on
 * screen.
 */
package cn.jalvirex.dalletra3g.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TestRGBViewModel;

public class ActivityTestRgbBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // variables
    private TestRGBViewModel viewmodel;
    /**
     * Dirty bits are 0x1 for viewmodel change and 0x2 for full invalidation. The constructor's
     * invalidateAll replaces the starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTestRgbBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which onFieldChange maps to the viewmodel.
        super(bindingComponent, root, 1);
        // One binding: the root at index 0, whose tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // Variable id 69 is the viewmodel. Other ids return false, and a mismatched type fails
            // the cast.
            case 69 : {
                setViewmodel((TestRGBViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewmodel(TestRGBViewModel viewmodel) {
        // Only stores the field. No observable slot is updated, no dirty bit is set and no rebind
        // is requested.
        this.viewmodel = viewmodel;
    }
    public TestRGBViewModel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the viewmodel. For fieldId 0 it sets bit 0x1 and returns true, asking the
        // base class for a rebind. Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((TestRGBViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(TestRGBViewModel viewmodel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the entire pass, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTestRgbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestRgbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTestRgbBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_test_rgb, root, attachToRoot, bindingComponent);
    }
    public static ActivityTestRgbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestRgbBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.activity_test_rgb, null, false), bindingComponent);
    }
    public static ActivityTestRgbBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestRgbBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_test_rgb_0 is accepted. Any other view throws
        // RuntimeException.
        if (!"layout/activity_test_rgb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestRgbBinding(bindingComponent, view);
    }
}
