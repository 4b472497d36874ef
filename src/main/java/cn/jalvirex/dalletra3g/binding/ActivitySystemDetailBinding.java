/*
 * Binds the system-detail layout to a ChooseHomeBgDetailViewModel. The viewmodel's type, path and
 * systemPath observables are read together and passed to the static loadHomeBgDetailImage to fill
 * backgroundImage. The cancel and confirm TextViews forward clicks to onCancleClick and
 * onConfirmClick. Observable changes and setViewmodel set bits in mDirtyFlags, through
 * onFieldChange or directly. executeBindings takes and clears those bits to decide whether to
 * reload the image, reattach the listeners or both. The constructor ends with invalidateAll, so
 * the first pass does both.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.ChooseHomeBgDetailViewModel;

/**
 * Holds the four views captured in the constructor, plus the cached click listeners.
 */
public class ActivitySystemDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    /**
     * No view is looked up by id here, so all four views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private final ImageView backgroundImage;
    private final TextView cancelButton;
    private final TextView confirmButton;
    // variables
    private ChooseHomeBgDetailViewModel viewmodel;
    // listeners
    private OnConfirmClickListener confirmClickListener;
    private OnCancelClickListener cancelClickListener;
    /**
     * Dirty bits are 0x1 for type, 0x2 for path, 0x4 for viewmodel, 0x8 for systemPath and 0x10
     * for full invalidation. The starting value of -1 is replaced with 0x10 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySystemDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching onFieldChange: 0 is type, 1 is path, 2 is the viewmodel
        // and 3 is systemPath.
        super(bindingComponent, root, 4);
        // Four bindings, at indices 0 to 3, match the four captured views. The casts below depend
        // on that order in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sBindingIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        // Records this binding on the root so the data binding utilities can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes both masks tested in executeBindings (0x1f and 0x14), so the
                // next pass reloads the image and reattaches both listeners.
                mDirtyFlags = 0x10L;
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
                setViewmodel((ChooseHomeBgDetailViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewmodel(ChooseHomeBgDetailViewModel viewmodel) {
        // Slot 2 follows the new viewmodel, so later whole-object changes on it set bit 0x4
        // through onChangeViewmodel.
        updateRegistration(2, viewmodel);
        this.viewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces property 69 and schedules the rebind that consumes bit 0x4.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public ChooseHomeBgDetailViewModel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each callback by registration slot. Each handler sets its bit only for fieldId 0,
        // the whole-value change an observable reports, and returns true so a rebind is scheduled.
        // Any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeType((ObservableInt) object, fieldId);
            case 1 :
                return onChangePath((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodel((ChooseHomeBgDetailViewModel) object, fieldId);
            case 3 :
                return onChangeSystemPath((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(ObservableInt Type, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePath(ObservableField<String> Path, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(ChooseHomeBgDetailViewModel viewmodel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSystemPath(ObservableInt SystemPath, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes made during the pass set new bits for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPathGet = null;
        android.databinding.ObservableInt viewmodelSystemPath = null;
        android.databinding.ObservableField<java.lang.String> viewmodelPath = null;
        cn.jalvirex.dalletra3g.binding.ActivitySystemDetailBinding.OnConfirmClickListener AndroidDatabindingSystemclickListenerConfirmClick = null;
        boolean viewmodelNotNull = false;
        cn.jalvirex.dalletra3g.binding.ActivitySystemDetailBinding.OnCancelClickListener AndroidDatabindingSystemclickListenerCancelClick = null;
        android.databinding.ObservableInt viewmodelType = null;
        int viewmodelSystemPathGet = 0;
        int viewmodelTypeGet = 0;
        cn.jalvirex.dalletra3g.viewmodel.ChooseHomeBgDetailViewModel viewmodel = this.viewmodel;

        // 0x1f matches any bit. A change to just one of type, path or systemPath still re-reads
        // all three and calls loadHomeBgDetailImage again with the full set.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.type
                    viewmodelType = viewmodel.type;
                    // read viewmodel.path
                    viewmodelPath = viewmodel.path;
                    // read viewmodel.systemPath
                    viewmodelSystemPath = viewmodel.systemPath;
                }
                // Registrations follow the current viewmodel's observables. With a null viewmodel,
                // all three slots are unregistered.
                updateRegistration(0, viewmodelType);
                updateRegistration(1, viewmodelPath);
                updateRegistration(3, viewmodelSystemPath);

                // Missing values fall back to a null path and 0 for type and systemPath. For
                // example, a null viewmodel produces loadHomeBgDetailImage(backgroundImage, null,
                // 0, 0).
                if (viewmodelType != null) {
                    // read viewmodel.type.get()
                    viewmodelTypeGet = viewmodelType.get();
                }
                if (viewmodelPath != null) {
                    // read viewmodel.path.get()
                    viewmodelPathGet = viewmodelPath.get();
                }
                if (viewmodelSystemPath != null) {
                    // read viewmodel.systemPath.get()
                    viewmodelSystemPathGet = viewmodelSystemPath.get();
                }

                cn.jalvirex.dalletra3g.viewmodel.ChooseHomeBgDetailViewModel.loadHomeBgDetailImage(backgroundImage, viewmodelPathGet, viewmodelTypeGet, viewmodelSystemPathGet);
        }
        // 0x14 is the viewmodel bit 0x4 plus full invalidation 0x10. Changes to the three
        // observables alone leave the listeners untouched.
        if ((dirtyFlags & 0x14L) != 0) {
                // read viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                // Each listener object is created once and cached in its field, and setViewmodel
                // points it at the current viewmodel. With a null viewmodel, both locals stay null
                // and null listeners are set on the buttons below.
                if (viewmodelNotNull) {

                    // read viewmodel::onConfirmClick
                    AndroidDatabindingSystemclickListenerConfirmClick = confirmClickListener == null ? (confirmClickListener = new OnConfirmClickListener()) : confirmClickListener;
                    // read viewmodel::onCancleClick
                    AndroidDatabindingSystemclickListenerCancelClick = cancelClickListener == null ? (cancelClickListener = new OnCancelClickListener()) : cancelClickListener;
                    AndroidDatabindingSystemclickListenerConfirmClick = AndroidDatabindingSystemclickListenerConfirmClick.setViewmodel(viewmodel);
                    AndroidDatabindingSystemclickListenerCancelClick = AndroidDatabindingSystemclickListenerCancelClick.setViewmodel(viewmodel);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.cancelButton.setOnClickListener(AndroidDatabindingSystemclickListenerCancelClick);
            this.confirmButton.setOnClickListener(AndroidDatabindingSystemclickListenerConfirmClick);
        }
    }

    /**
     * Inflates activity_system_detail through DataBindingUtil with the default component. The
     * four-argument form takes a caller's component.
     */
    public static ActivitySystemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySystemDetailBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_system_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivitySystemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.activity_system_detail, null, false), bindingComponent);
    }
    public static ActivitySystemDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_system_detail_0 is accepted. Any other view throws
        // RuntimeException.
        if (!"layout/activity_system_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySystemDetailBinding(bindingComponent, view);
    }

    /**
     * Forwards a confirm click to the viewmodel's onConfirmClick. setViewmodel returns null for a
     * null viewmodel, so the caller installs no listener in that case.
     */
    public static class OnConfirmClickListener implements View.OnClickListener{
        private ChooseHomeBgDetailViewModel viewmodel;
        public OnConfirmClickListener setViewmodel(ChooseHomeBgDetailViewModel value) {
            this.viewmodel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewmodel.onConfirmClick(arg0);
        }
    }
    /**
     * Follows the same pattern for the cancel button, forwarding the click to onCancleClick.
     */
    public static class OnCancelClickListener implements View.OnClickListener{
        private ChooseHomeBgDetailViewModel viewmodel;
        public OnCancelClickListener setViewmodel(ChooseHomeBgDetailViewModel value) {
            this.viewmodel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewmodel.onCancleClick(arg0);
        }
    }
}
