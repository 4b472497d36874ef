/*
 * Wraps the activity_timer_light_effect layout: a ScrollView root holding left and right
 * LinearLayout containers, plus a RecyclerView found by its id. A TimerLightEffectViewModel can be
 * stored and read back, but executeBindings applies nothing to the views. It only takes and clears
 * the dirty bits set by invalidateAll (0x2) and by slot 0's callback (0x1). Constructing the
 * binding and rebinding therefore change no view state.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

import cn.jalvirex.dalletra3g.R;

public class TimerLightEffectActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // crv_system's id maps to binding index 3; indexes 0 to 2 are the tagged ScrollView and
        // the two containers.
        sViewsWithIds.put(R.id.crv_system, 3);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.LinearLayout leftContainer;
    private final android.widget.LinearLayout rightContainer;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectViewModel mViewModel;
    // pending changes as bit flags
    private long mDirtyFlags = -1L;

    public TimerLightEffectActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One registration slot, slot 0, is set aside for the view model.
        super(bindingComponent, root, 1);
        // Four views are collected; each tagged one has its tag cleared right after it is
        // captured, while the id-found RecyclerView is left as is.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.leftContainer = (android.widget.LinearLayout) bindings[1];
        this.leftContainer.setTag(null);
        this.rightContainer = (android.widget.LinearLayout) bindings[2];
        this.rightContainer.setTag(null);
        setRootTag(root);
        // Marks everything pending and requests a rebind, so hasPendingBindings is true until the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it replaces the initial -1L rather than adding
                // to it.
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
            // Only id 64 maps to setViewModel; the method returns false for any other id.
            case 64 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectViewModel ViewModel) {
        // Only the field is assigned; no flag, notification or rebind follows.
        this.mViewModel = ViewModel;
    }
    public cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.TimerLightEffectViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks 0x1 and reports the binding dirty; other ids return false.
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
            // Read and reset under the same lock the change callbacks use, so a bit set
            // concurrently is never dropped between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static TimerLightEffectActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerLightEffectActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns this class for activity_timer_light_effect and attaches it to
        // root when attachToRoot is true.
        return (TimerLightEffectActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_timer_light_effect, root, attachToRoot, bindingComponent);
    }
    public static TimerLightEffectActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerLightEffectActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached and passed through bind, which checks its
        // root tag.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_timer_light_effect, null, false), bindingComponent);
    }
    public static TimerLightEffectActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerLightEffectActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without exactly this tag causes a RuntimeException instead of a binding.
        if (!"layout/activity_timer_light_effect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimerLightEffectActivityBinding(bindingComponent, view);
    }
}
