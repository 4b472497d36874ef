/*
 * Binds the teach-add-address layout to a TeachViewModel, choosing for hqImage and leboImage
 * between their _en and _zh drawables according to the viewmodel's isEn observable. setViewmodel
 * and changes to isEn set bits in mDirtyFlags, through onFieldChange or directly. executeBindings
 * clears those bits, resolves both drawables and applies them through ImageViewBindingAdapter. The
 * constructor's invalidateAll makes the first pass run.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TeachViewModel;

/**
 * Holds the root and the two image views captured in the constructor.
 */
public class ActivityTeachAddAddressBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView hqImage;
    private final ImageView leboImage;
    // variables
    private TeachViewModel viewmodel;
    /**
     * Dirty bits are 0x1 for viewmodel, 0x2 for isEn and 0x4 for full invalidation. The 0x7 mask
     * in executeBindings covers all three, so any change redoes both images.
     */
    private long mDirtyFlags = -1L;

    public ActivityTeachAddAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 is the viewmodel and 1 is isEn.
        super(bindingComponent, root, 2);
        // Three bindings: the root at 0, hqImage at 1 and leboImage at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hqImage = (ImageView) bindings[1];
        this.hqImage.setTag(null);
        this.leboImage = (ImageView) bindings[2];
        this.leboImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 mask, so the first pass sets both images.
                mDirtyFlags = 0x4L;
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
            // Only variable id 59 is accepted for the viewmodel. Other ids return false, and a
            // mismatched type fails the cast.
            case 59 : {
                setViewmodel((TeachViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewmodel(TeachViewModel viewmodel) {
        // Slot 0 follows the new viewmodel. Bit 0x1 then forces both drawables to be resolved
        // again on the scheduled pass.
        updateRegistration(0, viewmodel);
        this.viewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public TeachViewModel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot. Each handler sets its bit only for fieldId 0, the whole-value change,
        // and returns true to schedule a rebind. Other fieldIds return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((TeachViewModel) object, fieldId);
            case 1 :
                return onChangeIsEn((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(TeachViewModel viewmodel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIsEn(ObservableBoolean IsEn, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so an isEn change during the pass sets a fresh bit for the
            // next one.
            mDirtyFlags = 0;
        }
        Drawable hqImageDrawable = null;
        android.databinding.ObservableBoolean isEn = null;
        cn.jalvirex.dalletra3g.viewmodel.TeachViewModel viewmodel = this.viewmodel;
        Drawable leboImageDrawable = null;
        boolean isEnGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isEn
                    isEn = viewmodel.isEn;
                }
                // Slot 1 follows the current viewmodel's isEn observable. A null viewmodel
                // unregisters it.
                updateRegistration(1, isEn);

                // With no viewmodel or no isEn observable, isEnGet stays false. Both views then
                // get teach_hq_zh and teach_lebo_zh, and true gives the two _en drawables. Each
                // drawable is resolved against its own view.
                if (isEn != null) {
                    // read viewmodel.isEn.get()
                    isEnGet = isEn.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(isEnGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewmodel.isEn.get() ? @drawable/teach_lebo_en : @drawable/teach_lebo_zh
                leboImageDrawable = isEnGet ? getDrawableFromResource(leboImage, R.drawable.teach_lebo_en) : getDrawableFromResource(leboImage, R.drawable.teach_lebo_zh);
                // read viewmodel.isEn.get() ? @drawable/teach_hq_en : @drawable/teach_hq_zh
                hqImageDrawable = isEnGet ? getDrawableFromResource(hqImage, R.drawable.teach_hq_en) : getDrawableFromResource(hqImage, R.drawable.teach_hq_zh);
        }
        // The two images are always set as a pair from the same isEnGet value, so they never
        // reflect different states of isEn.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.hqImage, hqImageDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leboImage, leboImageDrawable);
        }
    }

    public static ActivityTeachAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeachAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_teach_add_address through DataBindingUtil with the given or default
        // component.
        return (ActivityTeachAddAddressBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_teach_add_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityTeachAddAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeachAddAddressBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_teach_add_address, null, false), bindingComponent);
    }
    public static ActivityTeachAddAddressBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeachAddAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_teach_add_address_0 is accepted. Any other view
        // throws RuntimeException.
        if (!"layout/activity_teach_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeachAddAddressBinding(bindingComponent, view);
    }
}
