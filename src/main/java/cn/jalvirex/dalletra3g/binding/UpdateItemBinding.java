/*
 * Binds one update-list row's views to an UpdateItemViewModel whose fifteen observable fields
 * drive text, visibility, enabled state, colours and click handling. The view model is set through
 * setViewModel or setVariable, and each observable is registered under its own slot, so a change
 * sets one bit in a shared dirty mask. executeBindings, run when a rebind is due, snapshots and
 * clears that mask and re-reads only the fields whose bits are set. It then pushes the values to
 * the views in one pass. The static inflate and bind helpers create the binding from the
 * item_update layout or from an already inflated view that carries the matching root tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.CustomerCircleProgressBar;
import cn.jalvirex.dalletra3g.utils.PickerBindings;
import cn.jalvirex.dalletra3g.viewmodel.UpdateItemViewModel;

/**
 * Extends the data binding base class, which holds the observable registrations, schedules rebinds
 * and calls back into onFieldChange and executeBindings.
 */
public class UpdateItemBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression, keyed by resource id and giving each
     * its slot in the array filled by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The logo sits in slot 15, the last of the sixteen slots the constructor asks mapBindings
        // for. It is found by id, not by binding tag.
        sViewsWithIds.put(R.id.iv_logo, 15);
    }
    // views
    public final Button updateButton;
    /**
     * Never written directly here; PickerBindings.StateAdapter.setProgressState sets it from
     * progress and isUpdating.
     */
    public final CustomerCircleProgressBar progressBar;
    /**
     * Shown only when isNeedToUpdate is false, as the inverse of the check-update text.
     */
    private final TextView timeText;
    /**
     * Only looked up for outside callers; no expression in executeBindings touches it.
     */
    public final ImageView logoView;
    public final LinearLayout containerLayout;
    private final LinearLayout firstLineLayout;
    /**
     * Gets the view model's num string.
     */
    private final TextView numText;
    /**
     * Gets numTotal, not num; the two fields are bound to separate text views.
     */
    private final TextView totalText;
    private final LinearLayout desLayout;
    private final TextView desTitleText;
    private final TextView updateAllText;
    private final TextView versionText;
    private final TextView checkUpdateText;
    /**
     * Acts as a second click target for the update action; it is enabled by isNeedToUpdate and
     * shown by isUpdating.
     */
    private final RelativeLayout updateLayout;
    public final TextView nameText;
    public final TextView updateDesText;
    // variables
    private UpdateItemViewModel viewModel;
    /**
     * The three listener objects are created lazily once and reused on later rebinds, with only
     * their view model reference swapped.
     */
    private UpdateClickListener updateListener;
    private CheckUpdateClickListener checkUpdateListener;
    private UpdateAllClickListener updateAllListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 15 passed to super is the number of observable slots (0 to 14) that onFieldChange
     * dispatches on; the 16 below is the count of view slots in the layout.
     */
    public UpdateItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 15);
        // mapBindings walks the inflated tree and returns views indexed by their binding tag or by
        // the sViewsWithIds entry, so each index below must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.updateButton = (Button) bindings[8];
        // Each bound view's binding tag is cleared once the view has been captured, so the tag no
        // longer sits on the view.
        this.updateButton.setTag(null);
        this.progressBar = (CustomerCircleProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        // No tag is cleared for the logo because it is located by id rather than by a binding tag.
        this.logoView = (ImageView) bindings[15];
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstLineLayout = (LinearLayout) bindings[1];
        this.firstLineLayout.setTag(null);
        this.numText = (TextView) bindings[11];
        this.numText.setTag(null);
        this.totalText = (TextView) bindings[12];
        this.totalText.setTag(null);
        this.desLayout = (LinearLayout) bindings[13];
        this.desLayout.setTag(null);
        this.desTitleText = (TextView) bindings[2];
        this.desTitleText.setTag(null);
        this.updateAllText = (TextView) bindings[3];
        this.updateAllText.setTag(null);
        this.versionText = (TextView) bindings[5];
        this.versionText.setTag(null);
        this.checkUpdateText = (TextView) bindings[7];
        this.checkUpdateText.setTag(null);
        this.updateLayout = (RelativeLayout) bindings[9];
        this.updateLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.updateDesText = (TextView) bindings[14];
        this.updateDesText.setTag(null);
        View view = root;
        // Stores this binding on the root view, so DataBindingUtil can find an existing binding
        // for the view later.
        setRootTag(view);
        // Marks everything dirty right away, so the first executeBindings fills every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10000 is part of every mask tested in executeBindings, so it forces every
            // block to run. It replaces the mask rather than OR-ing into it, since it already
            // covers every field.
            mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, counts as pending work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 27 is handled; any other id returns false so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
        case 27:
            setViewModel((UpdateItemViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Bit 0x8000 is also in every executeBindings mask, so a new view model causes all fifteen
     * observables to be re-read and re-registered and the listeners to be re-pointed. Passing null
     * leaves views with default values and null click listeners.
     */
    public void setViewModel(UpdateItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that property 27 changed, then asks for a rebind. The
        // field and dirty bit are already set, so the rebind sees the new model.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public UpdateItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeNumTotal((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeIsDesVisible((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeDesTitle((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeProgress((ObservableFloat) object, fieldId);
        case 4 :
            return onChangeNum((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangeIsUpdateAllEnable((ObservableBoolean) object, fieldId);
        case 6 :
            return onChangeIsVersionVisible((ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeTime((ObservableField<String>) object, fieldId);
        case 8 :
            return onChangeIsLineFirst((ObservableBoolean) object, fieldId);
        case 9 :
            return onChangeIsNeedToUpdate((ObservableBoolean) object, fieldId);
        case 10 :
            return onChangeVersion((ObservableField<String>) object, fieldId);
        case 11 :
            return onChangeIsUpdateAllVisible((ObservableBoolean) object, fieldId);
        case 12 :
            return onChangeName((ObservableField<String>) object, fieldId);
        case 13 :
            return onChangeIsUpdating((ObservableBoolean) object, fieldId);
        case 14 :
            return onChangeUpdateDes((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observable's whole value changed. Only then is the bit set and true
     * returned, which lets the base class schedule a rebind. Any other field id is ignored.
     */
    private boolean onChangeNumTotal(ObservableField<String> ObservableField, int fieldId) {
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
    /**
     * Slot 1: bit 0x2, which drives only the description layout's visibility.
     */
    private boolean onChangeIsDesVisible(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDesTitle(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3: bit 0x8. That bit appears in the 0x1a008 masks, so a progress change also re-reads
     * isUpdating, because setProgressState needs both values together.
     */
    private boolean onChangeProgress(ObservableFloat ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNum(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5: bit 0x20, which controls both the enabled state and the text colour of the
     * update-all text.
     */
    private boolean onChangeIsUpdateAllEnable(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsVersionVisible(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8: bit 0x100, which drives only the first-line layout's visibility.
     */
    private boolean onChangeIsLineFirst(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9: bit 0x200. It affects the button text, the colour, two visibilities, enabled state
     * and setUpdateState, so the biggest part of executeBindings depends on it.
     */
    private boolean onChangeIsNeedToUpdate(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVersion(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsUpdateAllVisible(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13: bit 0x2000. It is also part of the 0x1a200 and 0x1a008 masks, so isNeedToUpdate and
     * progress are re-read with it for the two state adapters.
     */
    private boolean onChangeIsUpdating(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 is the last slot, with bit 0x4000, matching the 15 slots declared in the
     * constructor.
     */
    private boolean onChangeUpdateDes(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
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
            // The mask is copied and zeroed under the lock, so a change arriving mid-pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null, false or 0. When the view model is null they stay that way
        // and are written to the views: text becomes null, and boolean-based visibilities become
        // GONE.
        java.lang.String viewModelNumTotalGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNumTotal = null;
        int viewModelIsDesVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTimeGet = null;
        boolean viewModelIsUpdatingGet = false;
        float viewModelProgressGet = 0.0f;
        java.lang.String viewModelNumGet = null;
        boolean viewModelIsUpdateAllEnableGet = false;
        int viewModelIsUpdateAllEnableTextColor = 0;
        android.databinding.ObservableFloat viewModelProgress = null;
        android.databinding.ObservableField<java.lang.String> viewModelNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        android.databinding.ObservableBoolean viewModelIsNeedToUpdate = null;
        boolean viewModelIsNeedToUpdateGet = false;
        int viewModelIsNeedToUpdateTextColor = 0;
        java.lang.String viewModelDesTitleGet = null;
        UpdateItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelUpdateDesGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUpdateDes = null;
        int viewModelIsVersionVisibleViewVISIBLEViewGONE = 0;
        CheckUpdateClickListener viewModelToCheckUpdateAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewModelIsDesVisible = null;
        UpdateClickListener viewModelToUpdateAndroidViewViewOnClickListener = null;
        int viewModelIsNeedToUpdateViewVISIBLEViewGONE = 0;
        int viewModelIsNeedToUpdateViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelIsUpdateAllEnable = null;
        android.databinding.ObservableBoolean viewModelIsUpdating = null;
        android.databinding.ObservableField<java.lang.String> viewModelDesTitle = null;
        java.lang.String viewModelIsNeedToUpdateButtonText = null;
        android.databinding.ObservableField<java.lang.String> viewModelVersion = null;
        android.databinding.ObservableBoolean viewModelIsVersionVisible = null;
        java.lang.String viewModelVersionGet = null;
        android.databinding.ObservableBoolean viewModelIsLineFirst = null;
        int viewModelIsLineFirstViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsUpdateAllVisible = null;
        int viewModelIsUpdateAllVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsUpdatingViewVISIBLEViewGONE = 0;
        UpdateAllClickListener viewModelToUpdateAllAndroidViewViewOnClickListener = null;
        java.lang.String viewModelNameGet = null;

        // 0x1ffff covers bits 0 through 16, which means all fifteen field bits plus the view model
        // and full-refresh bits. So the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Worked example: 0x18001 is 0x10000 | 0x8000 | 0x1. numTotal is re-read on a full
            // refresh, a new view model, or a numTotal change.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numTotal
                        viewModelNumTotal = viewModel.numTotal;
                    }
                    // Registering a null observable drops any listener left on slot 0 from a
                    // previous view model, so an old model no longer triggers rebinds.
                    updateRegistration(0, viewModelNumTotal);


                    if (viewModelNumTotal != null) {
                        // read viewModel.numTotal.get()
                        viewModelNumTotalGet = viewModelNumTotal.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDesVisible
                        viewModelIsDesVisible = viewModel.isDesVisible;
                    }
                    updateRegistration(1, viewModelIsDesVisible);
                    boolean viewModelIsDesVisibleGet = false;
                    if (viewModelIsDesVisible != null) {
                        // read viewModel.isDesVisible.get()
                        viewModelIsDesVisibleGet = viewModelIsDesVisible.get();
                    }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelIsDesVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.isDesVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsDesVisibleViewVISIBLEViewGONE = ((viewModelIsDesVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desTitle
                        viewModelDesTitle = viewModel.desTitle;
                    }
                    updateRegistration(2, viewModelDesTitle);


                    if (viewModelDesTitle != null) {
                        // read viewModel.desTitle.get()
                        viewModelDesTitleGet = viewModelDesTitle.get();
                    }
            }
            // 0x1a008 adds 0x2000 (isUpdating) to the progress mask, because setProgressState
            // takes progress and isUpdating together. A change to either must re-read progress.
            if ((dirtyFlags & 0x1a008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    updateRegistration(3, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
            }

            // Listeners depend only on which view model is set, so they are rebuilt only on a new
            // view model or full refresh, not on field changes.
            if ((dirtyFlags & 0x18000L) != 0) {


                if (viewModel != null) {
                        // read (viewModel::toUpdate)
                    viewModelToUpdateAndroidViewViewOnClickListener = (updateListener == null) ? (updateListener = new UpdateClickListener()) : updateListener;
                    // setViewModel returns null when given null, but this branch only runs with a
                    // non-null view model, so the listener itself comes back.
                    viewModelToUpdateAndroidViewViewOnClickListener = viewModelToUpdateAndroidViewViewOnClickListener.setViewModel(viewModel);
                        // read (viewModel::toCheckUpdate)
                    viewModelToCheckUpdateAndroidViewViewOnClickListener = (checkUpdateListener == null) ? (checkUpdateListener = new CheckUpdateClickListener()) : checkUpdateListener;
                    viewModelToCheckUpdateAndroidViewViewOnClickListener = viewModelToCheckUpdateAndroidViewViewOnClickListener.setViewModel(viewModel);
                        // read (viewModel::toUpdateAll)
                    viewModelToUpdateAllAndroidViewViewOnClickListener = (updateAllListener == null) ? (updateAllListener = new UpdateAllClickListener()) : updateAllListener;
                    viewModelToUpdateAllAndroidViewViewOnClickListener = viewModelToUpdateAllAndroidViewViewOnClickListener.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.num
                        viewModelNum = viewModel.num;
                    }
                    updateRegistration(4, viewModelNum);


                    if (viewModelNum != null) {
                        // read viewModel.num.get()
                        viewModelNumGet = viewModelNum.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.is_update_all_enable
                        viewModelIsUpdateAllEnable = viewModel.is_update_all_enable;
                    }
                    updateRegistration(5, viewModelIsUpdateAllEnable);


                    if (viewModelIsUpdateAllEnable != null) {
                        // read viewModel.is_update_all_enable.get()
                        viewModelIsUpdateAllEnableGet = viewModelIsUpdateAllEnable.get();
                    }
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelIsUpdateAllEnableGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.is_update_all_enable.get() ? @color/color_txt_btn_normal : @color/color_txt_second
                    viewModelIsUpdateAllEnableTextColor = viewModelIsUpdateAllEnableGet ? getColorFromResource(updateAllText, R.color.color_txt_btn_normal) : getColorFromResource(updateAllText, R.color.color_txt_second);
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVersionVisible
                        viewModelIsVersionVisible = viewModel.isVersionVisible;
                    }
                    updateRegistration(6, viewModelIsVersionVisible);
                    boolean viewModelIsVersionVisibleGet = false;
                    if (viewModelIsVersionVisible != null) {
                        // read viewModel.isVersionVisible.get()
                        viewModelIsVersionVisibleGet = viewModelIsVersionVisible.get();
                    }
                if((dirtyFlags & 0x18040L) != 0) {
                    if(viewModelIsVersionVisibleGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.isVersionVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsVersionVisibleViewVISIBLEViewGONE = ((viewModelIsVersionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(7, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLineFirst
                        viewModelIsLineFirst = viewModel.isLineFirst;
                    }
                    updateRegistration(8, viewModelIsLineFirst);
                    boolean viewModelIsLineFirstGet = false;
                    if (viewModelIsLineFirst != null) {
                        // read viewModel.isLineFirst.get()
                        viewModelIsLineFirstGet = viewModelIsLineFirst.get();
                    }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelIsLineFirstGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.isLineFirst.get() ? View.VISIBLE : View.GONE
                    viewModelIsLineFirstViewVISIBLEViewGONE = ((viewModelIsLineFirstGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a200 includes 0x2000, so isNeedToUpdate is also read when only isUpdating
            // changes, because setUpdateState needs both values.
            if ((dirtyFlags & 0x1a200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNeedToUpdate
                        viewModelIsNeedToUpdate = viewModel.isNeedToUpdate;
                    }
                    updateRegistration(9, viewModelIsNeedToUpdate);


                    if (viewModelIsNeedToUpdate != null) {
                        // read viewModel.isNeedToUpdate.get()
                        viewModelIsNeedToUpdateGet = viewModelIsNeedToUpdate.get();
                    }
                // This inner check uses the narrower 0x18200. The derived text, colour and
                // visibility depend only on isNeedToUpdate, so an isUpdating-only change skips
                // them.
                if((dirtyFlags & 0x18200L) != 0) {
                    if(viewModelIsNeedToUpdateGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                if ((dirtyFlags & 0x18200L) != 0) {
                    // read viewModel.isNeedToUpdate.get() ? View.VISIBLE : View.GONE
                    viewModelIsNeedToUpdateViewVISIBLEViewGONE = ((viewModelIsNeedToUpdateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isNeedToUpdate.get() ? View.GONE : View.VISIBLE
                    viewModelIsNeedToUpdateViewGONEViewVISIBLE = ((viewModelIsNeedToUpdateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isNeedToUpdate.get() ? @string/update : @string/updated
                    viewModelIsNeedToUpdateButtonText = ((viewModelIsNeedToUpdateGet) ? (java.lang.String)(updateButton.getResources().getString(R.string.update)) : (java.lang.String)(updateButton.getResources().getString(R.string.updated)));
                    // read viewModel.isNeedToUpdate.get() ? @color/color_txt_btn_normal : @color/color_txt_second
                    viewModelIsNeedToUpdateTextColor = ((viewModelIsNeedToUpdateGet) ? (getColorFromResource(updateButton, R.color.color_txt_btn_normal)) : (getColorFromResource(updateButton, R.color.color_txt_second)));
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.version;
                    }
                    updateRegistration(10, viewModelVersion);


                    if (viewModelVersion != null) {
                        // read viewModel.version.get()
                        viewModelVersionGet = viewModelVersion.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.is_update_all_visible
                        viewModelIsUpdateAllVisible = viewModel.is_update_all_visible;
                    }
                    updateRegistration(11, viewModelIsUpdateAllVisible);
                    boolean viewModelIsUpdateAllVisibleGet = false;
                    if (viewModelIsUpdateAllVisible != null) {
                        // read viewModel.is_update_all_visible.get()
                        viewModelIsUpdateAllVisibleGet = viewModelIsUpdateAllVisible.get();
                    }
                if((dirtyFlags & 0x18800L) != 0) {
                    if(viewModelIsUpdateAllVisibleGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.is_update_all_visible.get() ? View.VISIBLE : View.GONE
                    viewModelIsUpdateAllVisibleViewVISIBLEViewGONE = ((viewModelIsUpdateAllVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(12, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0x1a208 means isUpdating is read when it changes itself, and also when
            // isNeedToUpdate (0x200) or progress (0x8) changes, because both state adapters use
            // isUpdating.
            if ((dirtyFlags & 0x1a208L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdating
                        viewModelIsUpdating = viewModel.isUpdating;
                    }
                    updateRegistration(13, viewModelIsUpdating);


                    if (viewModelIsUpdating != null) {
                        // read viewModel.isUpdating.get()
                        viewModelIsUpdatingGet = viewModelIsUpdating.get();
                    }
                // Visibility derived from isUpdating is recomputed only for its own bit or a view
                // model or full refresh, not when just progress or isNeedToUpdate changed.
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewModelIsUpdatingGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                if ((dirtyFlags & 0x1a000L) != 0) {
                    // read viewModel.isUpdating.get() ? View.VISIBLE : View.GONE
                    viewModelIsUpdatingViewVISIBLEViewGONE = ((viewModelIsUpdatingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x1c000 is 0x10000 | 0x8000 | 0x4000, so it fires only for updateDes, a new view
            // model or a full refresh.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateDes
                        viewModelUpdateDes = viewModel.updateDes;
                    }
                    updateRegistration(14, viewModelUpdateDes);


                    if (viewModelUpdateDes != null) {
                        // read viewModel.updateDes.get()
                        viewModelUpdateDesGet = viewModelUpdateDes.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18000L) != 0) {

            // With no view model these listeners are null, which clears any click listener a
            // previous model had installed.
            this.updateButton.setOnClickListener(viewModelToUpdateAndroidViewViewOnClickListener);
            this.updateAllText.setOnClickListener(viewModelToUpdateAllAndroidViewViewOnClickListener);
            this.checkUpdateText.setOnClickListener(viewModelToCheckUpdateAndroidViewViewOnClickListener);
            // The update layout shares the update button's listener, so a click on either calls
            // toUpdate on the same view model.
            this.updateLayout.setOnClickListener(viewModelToUpdateAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Applies every value derived from isNeedToUpdate together, under the same 0x18200
            // mask that produced them.
            this.updateButton.setTextColor(viewModelIsNeedToUpdateTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateButton, viewModelIsNeedToUpdateButtonText);
            this.timeText.setVisibility(viewModelIsNeedToUpdateViewGONEViewVISIBLE);
            this.checkUpdateText.setVisibility(viewModelIsNeedToUpdateViewVISIBLEViewGONE);
            // The update layout is clickable only while an update is needed, even though it always
            // holds the update listener.
            this.updateLayout.setEnabled(viewModelIsNeedToUpdateGet);
        }
        if ((dirtyFlags & 0x1a200L) != 0) {

            // Runs under 0x1a200 so the adapter always receives current values of both
            // isNeedToUpdate and isUpdating, whichever one changed.
            PickerBindings.StateAdapter.setUpdateState(this.updateButton, viewModelIsNeedToUpdateGet, viewModelIsUpdatingGet);
        }
        if ((dirtyFlags & 0x1a008L) != 0) {

            // Runs under 0x1a008, the same mask under which both progress and isUpdating were
            // read, so neither argument is stale.
            PickerBindings.StateAdapter.setProgressState(this.progressBar, viewModelProgressGet, viewModelIsUpdatingGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.firstLineLayout.setVisibility(viewModelIsLineFirstViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, viewModelNumGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelNumTotalGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            this.desLayout.setVisibility(viewModelIsDesVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.desTitleText, viewModelDesTitleGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            this.updateAllText.setVisibility(viewModelIsUpdateAllVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // The enabled state and the text colour come from the same boolean, so a disabled
            // update-all text is also shown in the secondary colour.
            this.updateAllText.setEnabled(viewModelIsUpdateAllEnableGet);
            this.updateAllText.setTextColor(viewModelIsUpdateAllEnableTextColor);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.versionText.setVisibility(viewModelIsVersionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // The update layout shows while isUpdating is true and is GONE otherwise.
            this.updateLayout.setVisibility(viewModelIsUpdatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateDesText, viewModelUpdateDesGet);
        }
    }
    // Listener Stub Implementations
    public static class UpdateClickListener implements android.view.View.OnClickListener{
        /**
         * The view model the click is forwarded to; it is replaced on each rebind where the view
         * model is dirty.
         */
        private UpdateItemViewModel value;
        /**
         * Stores the model and returns this, or null for a null model. A caller that assigns the
         * result to a view's listener therefore clears the listener instead of installing one with
         * no target.
         */
        public UpdateClickListener setViewModel(UpdateItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current view model's toUpdate method.
            this.value.toUpdate(arg0);
        }
    }
    /**
     * Same pattern as the update listener, but it forwards clicks from the check-update text to
     * toCheckUpdate.
     */
    public static class CheckUpdateClickListener implements android.view.View.OnClickListener{
        private UpdateItemViewModel value;
        public CheckUpdateClickListener setViewModel(UpdateItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCheckUpdate(arg0);
        }
    }
    /**
     * Same pattern again, forwarding clicks from the update-all text to toUpdateAll.
     */
    public static class UpdateAllClickListener implements android.view.View.OnClickListener{
        private UpdateItemViewModel value;
        public UpdateAllClickListener setViewModel(UpdateItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUpdateAll(arg0);
        }
    }

    /**
     * Inflates the item_update layout with the default binding component; attachToRoot decides
     * whether the row is added to root.
     */
    public static UpdateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the registered
        // mapper, then the result is cast to this type.
        return (UpdateItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_update, root, attachToRoot, bindingComponent);
    }
    public static UpdateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdateItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.item_update, null, false), bindingComponent);
    }
    public static UpdateItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdateItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag of item_update. Any other view, including one without
        // a tag, is rejected before the constructor reads binding slots from it.
        if (!"layout/item_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a fresh binding. Its constructor marks everything dirty, so views fill on the
        // next rebind.
        return new UpdateItemBinding(bindingComponent, view);
    }
}
