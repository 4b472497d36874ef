/*
 * Wraps the forget-password layout, exposes its FrameLayout container as flForget and holds a
 * ForgetPwdViewmodelNew passed in through setViewModel or setVariable. The static inflate and bind
 * methods build the binding, and bind checks the root's layout tag first. The only runtime state
 * is a bitmask of pending changes guarded by the instance lock. invalidateAll and field-change
 * callbacks set bits in it, hasPendingBindings tests it, and executeBindings clears it without
 * writing to any view.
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
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ForgetPwdViewmodelNew;

public class ForgetPwdBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps the view id of fl_forget to slot 1 of the array that mapBindings fills; slot 0 is the
     * root layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.fl_forget, 1);
    }
    // views
    public final FrameLayout flForget;
    // variables
    private ForgetPwdViewmodelNew viewModel;

    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ForgetPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots are requested: index 0 receives the root LinearLayout and index 1 the
        // FrameLayout located by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.flForget = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any bits set earlier are dropped and 0x2 is the
            // only pending flag; requestRebind then schedules executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means a change from invalidateAll or the view model has not yet been
            // consumed by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only this variable id is accepted; any other id returns false, telling the caller
            // the variable does not belong to this layout.
            case 14 :
                setViewModel((ForgetPwdViewmodelNew) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ForgetPwdViewmodelNew viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    public ForgetPwdViewmodelNew getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model, and a change to its field 0 sets bit 0x1.
                return onChangeViewModel((ForgetPwdViewmodelNew) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ForgetPwdViewmodelNew ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a change arriving during this pass sets a
            // fresh bit for the next pass; no view is updated from the copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ForgetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }
    public static ForgetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false), bindingComponent);
    }
    public static ForgetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, such as a root inflated from another
        // layout, is rejected with a RuntimeException that quotes the tag it found.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPwdBinding(bindingComponent, view);
    }

}
