/*
 * Binds the activity_dialog layout to a DialogViewModel. Six clickable views pass their clicks to
 * view-model methods, and four images are shown or hidden by the integer in viewModel.type.
 * Changes come in through setViewModel or through observable callbacks routed by onFieldChange.
 * Each of these only sets bits in dirtyFlags and requests a rebind. executeBindings later reads
 * and clears those bits in one synchronized step, then updates only the views whose inputs
 * changed. The view model is watched under local id 0 and its type field under local id 1.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DialogViewModel;

public class ActivityDialogBinding extends ViewDataBinding {

    /**
     * Both tables are passed unchanged to mapBindings in the constructor; being null, no included
     * layouts or id-only views are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private DialogViewModel viewModel;
    /**
     * The listener objects are created lazily in executeBindings on the first bind with a non-null
     * view model, then reused on later binds; each one holds the view model it was last given.
     */
    private ActivityDialogBinding.DismissClickListener dismissClickListener;
    private ActivityDialogBinding.ChaniClickListener chaniClickListener;
    private ActivityDialogBinding.EurpeClickListener eurpeClickListener;
    private ActivityDialogBinding.AsiaClickListener asiaClickListener;
    private ActivityDialogBinding.CloseClickListener closeClickListener;
    private ActivityDialogBinding.NorthAmericonClickListener northAmericonClickListener;
    // bit 0: viewModel, bit 1: viewModel.type, bit 2: invalidate all
    private long dirtyFlags = -1L;
    /**
     * The four images get their visibility from viewModel.type, while the five layouts and
     * closeView get click listeners.
     */
    private final LinearLayout dismissLayout;
    private final LinearLayout chaniLayout;
    private final ImageView chaniImage;
    private final LinearLayout asiaLayout;
    private final ImageView asiaImage;
    private final LinearLayout northAmericonLayout;
    private final ImageView northAmericonImage;
    private final LinearLayout eurpeLayout;
    private final ImageView eurpeImage;
    private final TextView closeView;

    /**
     * The casts expect exactly these view types at indices 0 to 9 of the mapped array, and fail
     * with ClassCastException otherwise. Each tag is cleared once the view is picked up. The 2
     * passed to super is the number of observable slots used by updateRegistration (local ids 0
     * and 1). invalidateAll at the end schedules the first full bind.
     */
    public ActivityDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        dismissLayout = (LinearLayout) bindings[0];
        dismissLayout.setTag(null);
        chaniLayout = (LinearLayout) bindings[1];
        chaniLayout.setTag(null);
        chaniImage = (ImageView) bindings[2];
        chaniImage.setTag(null);
        asiaLayout = (LinearLayout) bindings[3];
        asiaLayout.setTag(null);
        asiaImage = (ImageView) bindings[4];
        asiaImage.setTag(null);
        northAmericonLayout = (LinearLayout) bindings[5];
        northAmericonLayout.setTag(null);
        northAmericonImage = (ImageView) bindings[6];
        northAmericonImage.setTag(null);
        eurpeLayout = (LinearLayout) bindings[7];
        eurpeLayout.setTag(null);
        eurpeImage = (ImageView) bindings[8];
        eurpeImage.setTag(null);
        closeView = (TextView) bindings[9];
        closeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so bit 2 replaces any pending bits. This loses nothing, because 4
     * passes both masks in executeBindings (4 & 0x5 and 4 & 0x7 are nonzero) and everything is
     * rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The constructor's invalidateAll overwrites the initial -1 with 4, so a new binding reports
     * pending work until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 17 is handled; every other id returns false so the caller can tell the
     * variable was not taken. A value of the wrong type under id 17 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                setViewModel((DialogViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Watches the new view model under local id 0 so its property changes reach onFieldChange. Bit
     * 0 then makes the next bind rebuild the listeners and re-read type. A null view model is
     * accepted: the next bind clears every click handler, and all four images become invisible.
     */
    @SuppressWarnings("WeakerAccess")
    public void setViewModel(DialogViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public DialogViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Called for observables registered through updateRegistration, where localFieldId says which
     * one fired. Returning true asks for a rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DialogViewModel) object, fieldId);
            case 1:
                return onChangeType((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Only property id 0 marks the view model dirty; any other property id returns false and
     * changes nothing.
     */
    private boolean onChangeViewModel(DialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 1 only. The next bind then updates image visibility but skips the listener block
     * guarded by mask 0x5.
     */
    private boolean onChangeType(ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes. Bits 0 or 2 (mask 0x5) reattach all six click listeners. Any of
     * bits 0 to 2 (mask 0x7) re-read viewModel.type and reset the four image visibilities.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero the flags under the lock. A change arriving during this bind then sets
        // fresh bits and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean typeDeviceInt1 = false;
        int viewModelTypeGet = 0;
        DialogViewModel viewModel = this.viewModel;
        ChaniClickListener viewModelOnChani = null;
        boolean typeDeviceInt2 = false;
        CloseClickListener viewModelOnClose = null;
        EurpeClickListener viewModelOnEurope = null;
        AsiaClickListener viewModelOnAsia = null;
        ObservableInt viewModelType = null;
        boolean typeDeviceBoolean2 = false;
        NorthAmericonClickListener viewModelOnNorthAmericon = null;
        DismissClickListener viewModelOnDismishAndroidViewViewOnClickListener = null;
        boolean typeDeviceInt = false;
        int eurpeandroidIntV1 = 0;
        int chanimipmapIntV1 = 0;
        int northAmericonandroidIntV1 = 0;
        int ImageviewImageasianandroidIntV = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model the local listener variables stay null, and the
            // setOnClickListener calls further down remove the old handlers.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onDismishClick
                    if (dismissClickListener == null) {
                        dismissClickListener = new DismissClickListener();
                    }
                    viewModelOnDismishAndroidViewViewOnClickListener = dismissClickListener.setViewModel(viewModel);
                    // read viewModel::onChaniClick
                    if (chaniClickListener == null) {
                        chaniClickListener = new ChaniClickListener();
                    }
                    viewModelOnChani = chaniClickListener.setViewModel(viewModel);
                    // read viewModel::onEurpeClick
                    if (eurpeClickListener == null) {
                        eurpeClickListener = new EurpeClickListener();
                    }
                    viewModelOnEurope = eurpeClickListener.setViewModel(viewModel);
                    // read viewModel::onAsiaClick
                    if (asiaClickListener == null) {
                        asiaClickListener = new AsiaClickListener();
                    }
                    viewModelOnAsia = asiaClickListener.setViewModel(viewModel);
                    // read viewModel::onClose
                    if (closeClickListener == null) {
                        closeClickListener = new CloseClickListener();
                    }
                    viewModelOnClose = closeClickListener.setViewModel(viewModel);
                    // read viewModel::onNorthAmericonClick
                    if (northAmericonClickListener == null) {
                        northAmericonClickListener = new ActivityDialogBinding.NorthAmericonClickListener();
                    }
                    viewModelOnNorthAmericon = northAmericonClickListener.setViewModel(viewModel);
                }
            }
            if (viewModel != null) {
                // read viewModel.type
                viewModelType = viewModel.type;
            }
            // Re-registering id 1 on every pass moves the watch to whichever ObservableInt the
            // view model holds now; a null value drops the watch.
            updateRegistration(1, viewModelType);


            if (viewModelType != null) {
                // read viewModel.type.get()
                viewModelTypeGet = viewModelType.get();
            }


            // Each image answers to one type value: 1 chaniImage, 2 asiaImage, 3
            // northAmericonImage, 4 eurpeImage. Any other value matches none of them, including
            // the 0 left when the view model or its type is null.
            typeDeviceInt1 = (viewModelTypeGet) == 3;

            typeDeviceInt2 = (viewModelTypeGet) == 2;

            typeDeviceBoolean2 = (viewModelTypeGet) == 4;

            typeDeviceInt = (viewModelTypeGet) == 1;

            if ((dirtyFlags & 0x7L) != 0) {
                if (typeDeviceInt1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (typeDeviceInt2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (typeDeviceBoolean2) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (typeDeviceInt) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden images keep their space. The
            // four compared values differ, so at most one image shows. Example: type 2 gives
            // asiaImage 0 and the other three 4.
            northAmericonandroidIntV1 = typeDeviceInt1 ? 0 : 4;
            ImageviewImageasianandroidIntV = typeDeviceInt2 ? 0 : 4;
            eurpeandroidIntV1 = typeDeviceBoolean2 ? 0 : 4;
            chanimipmapIntV1 = typeDeviceInt ? 0 : 4;
        }

        // Same 0x5 mask as the listener block, so a type-only change (bit 1) leaves the current
        // handlers in place.
        if ((dirtyFlags & 0x5L) != 0) {
            this.dismissLayout.setOnClickListener(viewModelOnDismishAndroidViewViewOnClickListener);
            this.chaniLayout.setOnClickListener(viewModelOnChani);
            this.asiaLayout.setOnClickListener(viewModelOnAsia);
            this.northAmericonLayout.setOnClickListener(viewModelOnNorthAmericon);
            this.eurpeLayout.setOnClickListener(viewModelOnEurope);
            this.closeView.setOnClickListener(viewModelOnClose);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.chaniImage.setVisibility(chanimipmapIntV1);
            this.asiaImage.setVisibility(ImageviewImageasianandroidIntV);
            this.northAmericonImage.setVisibility(northAmericonandroidIntV1);
            this.eurpeImage.setVisibility(eurpeandroidIntV1);
        }
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, as the other overloads without a
     * component do.
     */
    public static ActivityDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDialogBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_dialog, root, attachToRoot, bindingComponent);
    }

    public static ActivityDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then validates the root through bind, so a layout whose root tag
     * differs throws there.
     */
    public static ActivityDialogBinding inflate(LayoutInflater inflater,
                                                DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dialog, null, false), bindingComponent);
    }

    public static ActivityDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root view must carry the tag layout/activity_dialog_0. Any other tag, or none, throws
     * RuntimeException before the constructor maps the views.
     */
    public static ActivityDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDialogBinding(bindingComponent, view);
    }

    /**
     * Each listener class forwards clicks to one view-model method. setViewModel returns null for
     * a null view model, so its result can go straight into setOnClickListener to clear the
     * handler. onClick assumes a non-null view model was set.
     */
    @SuppressWarnings("WeakerAccess")
    public static class DismissClickListener implements View.OnClickListener {
        private DialogViewModel viewModel;

        public DismissClickListener setViewModel(DialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onDismishClick(arg0);
        }
    }

    /**
     * Forwards to onNorthAmericonClick, with the same null rule in setViewModel as
     * DismissClickListener.
     */
    @SuppressWarnings("WeakerAccess")
    public static class NorthAmericonClickListener implements View.OnClickListener {
        private DialogViewModel viewModel;

        public NorthAmericonClickListener setViewModel(DialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onNorthAmericonClick(arg0);
        }
    }

    /**
     * Forwards clicks on closeView to the view model's onClose.
     */
    @SuppressWarnings("WeakerAccess")
    public static class CloseClickListener implements View.OnClickListener {
        private DialogViewModel viewModel;

        public CloseClickListener setViewModel(DialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onClose(arg0);
        }
    }

    /**
     * Forwards clicks on asiaLayout to onAsiaClick.
     */
    @SuppressWarnings("WeakerAccess")
    public static class AsiaClickListener implements View.OnClickListener {
        private DialogViewModel viewModel;

        public AsiaClickListener setViewModel(DialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onAsiaClick(arg0);
        }
    }

    /**
     * Forwards clicks on eurpeLayout to onEurpeClick.
     */
    @SuppressWarnings("WeakerAccess")
    public static class EurpeClickListener implements View.OnClickListener {
        private DialogViewModel viewModel;

        public EurpeClickListener setViewModel(DialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onEurpeClick(arg0);
        }
    }

    /**
     * Forwards clicks on chaniLayout to onChaniClick.
     */
    @SuppressWarnings("WeakerAccess")
    public static class ChaniClickListener implements View.OnClickListener {
        private DialogViewModel viewModel;

        public ChaniClickListener setViewModel(DialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onChaniClick(arg0);
        }
    }
}
