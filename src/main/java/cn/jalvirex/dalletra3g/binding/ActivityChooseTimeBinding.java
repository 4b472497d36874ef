/*
 * Binds the choose-time layout's five picker views and two flag layouts to a ChooseTimeViewModel
 * using dirty bits. Setters and observable change callbacks only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, reads the model's lists and
 * ObservableInt indices, re-registers the observables it read, and passes each list/index pair to
 * a PickerBindings adapter. Each picker has its own mask, so a change to one index rebinds only
 * that picker. The static inflate and bind factories create instances, and bind checks the root
 * view's tag first.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseTime;
import cn.jalvirex.dalletra3g.utils.CustomNumberPicker;
import cn.jalvirex.dalletra3g.utils.MyPickerView;
import cn.jalvirex.dalletra3g.utils.PickerBindings;
import cn.jalvirex.dalletra3g.viewmodel.ChooseTimeViewModel;

public class ActivityChooseTimeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns. Slots 8 to 12 hold the number
     * pickers found by id, while slots 0 to 7 are the tagged views that the binding expressions
     * touch.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cnp_deadline, 8);
        sViewsWithIds.put(R.id.cnp_day, 9);
        sViewsWithIds.put(R.id.cnp_hour, 10);
        sViewsWithIds.put(R.id.cnp_duration, 11);
        sViewsWithIds.put(R.id.cnp_duration_unit, 12);
    }
    // views
    public final CustomNumberPicker cnpDay;
    public final CustomNumberPicker cnpDeadline;
    public final CustomNumberPicker cnpDuration;
    public final CustomNumberPicker cnpDurationUnit;
    public final CustomNumberPicker cnpHour;
    private final LinearLayout rootLayout;
    /**
     * Shown only when ChooseTimeViewModel.flag equals 1, and GONE otherwise.
     */
    private final RelativeLayout layoutFlagOne;
    /**
     * Shown only when ChooseTimeViewModel.flag equals 2, and GONE otherwise.
     */
    private final RelativeLayout layoutFlagTwo;
    public final MyPickerView pickerDay;
    public final MyPickerView pickerDeadline;
    public final MyPickerView pickerDuration;
    public final MyPickerView pickerDurationUnit;
    public final MyPickerView pickerHour;
    // variables
    private ActivityChooseTime activity;
    private ChooseTimeViewModel viewModel;
    /**
     * Pending-change bits. 0x1 to 0x40 follow the values of observable slots 0 to 6 (day,
     * deadless, hour, view model, duration, deadline, duration unit). 0x100 to 0x1000 follow
     * view-model property ids 31, 30, 34, 32 and 33, one per picker. 0x2000 means rebind
     * everything. The constructor's invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public ActivityChooseTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots, matching the local field ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // 13 is the slot count. Index 0 is the root, and the casts below must agree with the
        // layout's view order.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cnpDay = (CustomNumberPicker) bindings[9];
        this.cnpDeadline = (CustomNumberPicker) bindings[8];
        this.cnpDuration = (CustomNumberPicker) bindings[11];
        this.cnpDurationUnit = (CustomNumberPicker) bindings[12];
        this.cnpHour = (CustomNumberPicker) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view; the same is done for
        // each tagged view below.
        this.rootLayout.setTag(null);
        this.layoutFlagOne = (RelativeLayout) bindings[1];
        this.layoutFlagOne.setTag(null);
        this.layoutFlagTwo = (RelativeLayout) bindings[5];
        this.layoutFlagTwo.setTag(null);
        this.pickerDay = (MyPickerView) bindings[3];
        this.pickerDay.setTag(null);
        this.pickerDeadline = (MyPickerView) bindings[2];
        this.pickerDeadline.setTag(null);
        this.pickerDuration = (MyPickerView) bindings[6];
        this.pickerDuration.setTag(null);
        this.pickerDurationUnit = (MyPickerView) bindings[7];
        this.pickerDurationUnit.setTag(null);
        this.pickerHour = (MyPickerView) bindings[4];
        this.pickerHour.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Schedules the first full bind; the pickers carry no model data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2000 alone matches every mask in executeBindings, so all
            // pickers and both flag layouts rebind, and it is the only bit that rereads the static
            // flag.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 61 goes to the view model and 2 to the activity. Any other id returns false,
        // so the caller knows it was not handled.
        switch (variableId) {
            case 61 :
                setViewModel((ChooseTimeViewModel) variable);
                break;
            case 2 :
                setActivity((ActivityChooseTime) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(ActivityChooseTime Activity) {
        // Only stores the reference. Unlike setViewModel, it sets no dirty bit and requests no
        // rebind.
        this.activity = Activity;
    }

    public ActivityChooseTime getActivity() {
        return activity;
    }


    public void setViewModel(ChooseTimeViewModel ViewModel) {
        // Moves the slot-3 listener to the new model, so later property changes on it arrive at
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every picker mask and in the deadless mask. A new model therefore rebinds
            // all five pickers and the day/hour visibility, but not the flag layouts, which need
            // 0x2000.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public ChooseTimeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot id given to updateRegistration. Each handler only sets bits;
        // returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIndexDay((ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsDeadless((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIndexHour((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((ChooseTimeViewModel) object, fieldId);
            case 4 :
                return onChangeIndexDuration((ObservableInt) object, fieldId);
            case 5 :
                return onChangeIndexDeadline((ObservableInt) object, fieldId);
            case 6 :
                return onChangeIndexDurationUnit((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndexDay(ObservableInt IndexDay, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how an ObservableInt reports a
        // new value. Any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsDeadless(ObservableBoolean IsDeadless, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndexHour(ObservableInt IndexHour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ChooseTimeViewModel ViewModel, int fieldId) {
        // Maps view-model property ids to the bit of the picker that reads them. For example, id
        // 24 sets 0x4, which hits only mask 0x240c, so only the hour picker rebinds. Ids 20 to 24
        // share bits with the index observables, ids 30 to 34 use 0x100 to 0x1000, and id 0 (whole
        // model) sets 0x8. Unlisted ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 22: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 24: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 30: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 31: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 33: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 34: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndexDuration(ObservableInt IndexDuration, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndexDeadline(ObservableInt IndexDeadline, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndexDurationUnit(ObservableInt IndexDurationUnit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so changes arriving while bindings run set
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDeadlessGet = false;
        java.util.List<java.lang.String> listDurationUnit = null;
        cn.jalvirex.dalletra3g.viewmodel.ChooseTimeViewModel viewModel = this.viewModel;
        int indexDurationUnitInt3gControlAndroidDatabindingUnwrappedInt = 0;
        java.util.List<java.lang.String> listHour = null;
        int indexHourAndroidDatabindingUnwrappedInt = 0;
        boolean flagCommon = false;
        boolean flagAll = false;
        android.databinding.ObservableInt indexDurationUnit = null;
        java.util.List<java.lang.String> listDay = null;
        android.databinding.ObservableInt indexHour = null;
        java.util.List<java.lang.String> listDuration = null;
        int indexDeadlineAndroidDatabindingUnwrappedInt = 0;
        int indexDayAndroidDatabindingUnwrappedInt = 0;
        android.databinding.ObservableBoolean isDeadless = null;
        java.util.List<java.lang.String> listDuration_unit = null;
        int indexDurationInt3gControlAndroidDatabindingUnwrappedInt = 0;
        java.util.List<java.lang.String> listDeadline = null;
        android.databinding.ObservableInt indexDuration = null;
        android.databinding.ObservableInt indexDeadline = null;
        int isDeadlessViewINVISIBLEViewVISIBLE = 0;
        boolean flagEquals1 = false;
        boolean flagEquals2 = false;
        android.databinding.ObservableInt indexDay = null;


        // 0x3f7f is the union of every bit set in this class; if none is set, nothing is read from
        // the model.
        if ((dirtyFlags & 0x3f7fL) != 0) {


            // 0x3048 covers a full rebind, property 33, a replaced model, or a changed
            // duration-unit index.
            if ((dirtyFlags & 0x3048L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.list_duration_unit
                        listDuration_unit = viewModel.getList_duration_unit();
                        // read viewModel.index_duration_unit
                        indexDurationUnit = viewModel.getIndex_duration_unit();
                        listDurationUnit = listDuration_unit;
                    }
                    // Re-registers slot 6 on whichever observable was just read (null when there
                    // is no model), so a swapped ObservableInt instance gets listened to and the
                    // old one is dropped.
                    updateRegistration(6, indexDurationUnit);


                // With no observable, the index stays 0; the same holds for each index read below.
                if (indexDurationUnit != null) {
                    // read viewModel.index_duration_unit.get()
                    indexDurationUnitInt3gControlAndroidDatabindingUnwrappedInt = indexDurationUnit.get();
                }
            }
            // 0x2818 covers a full rebind, property 32, a replaced model, and the duration index
            // bit 0x10 (also set by property 22).
            if ((dirtyFlags & 0x2818L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.list_duration
                        listDuration = viewModel.getList_duration();
                        // read viewModel.index_duration
                        indexDuration = viewModel.getIndex_duration();
                    }
                    updateRegistration(4, indexDuration);


                if (indexDuration != null) {
                    // read viewModel.index_duration.get()
                    indexDurationInt3gControlAndroidDatabindingUnwrappedInt = indexDuration.get();
                }
            }
            // 0x2209 covers a full rebind, property 30, a replaced model, and the day index bit
            // 0x1 (also set by property 20).
            if ((dirtyFlags & 0x2209L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.index_day
                        indexDay = viewModel.getIndex_day();
                        // read viewModel.list_day
                        listDay = viewModel.getList_day();
                    }
                    updateRegistration(0, indexDay);


                if (indexDay != null) {
                    // read viewModel.index_day.get()
                    indexDayAndroidDatabindingUnwrappedInt = indexDay.get();
                }
            }
            // 0x240c covers a full rebind, property 34, a replaced model, and the hour index bit
            // 0x4 (also set by property 24).
            if ((dirtyFlags & 0x240cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.list_hour
                        listHour = viewModel.getList_hour();
                        // read viewModel.index_hour
                        indexHour = viewModel.getIndex_hour();
                    }
                    updateRegistration(2, indexHour);


                if (indexHour != null) {
                    // read viewModel.index_hour.get()
                    indexHourAndroidDatabindingUnwrappedInt = indexHour.get();
                }
            }
            // The static ChooseTimeViewModel.flag is read only on a full rebind, because no
            // observable reports changes to it, so a later change shows only after invalidateAll.
            // Flag 1 shows the first layout and hides the second, flag 2 does the reverse, and any
            // other value hides both.
            if ((dirtyFlags & 0x2000L) != 0) {
                // read ChooseTimeViewModel.flag
                flagCommon = ChooseTimeViewModel.flag == 2;
                flagAll = ChooseTimeViewModel.flag == 1;
                if((dirtyFlags & 0x2000L) != 0) {
                    if(flagCommon) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(flagAll) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }



                    // first layout is shown only when flag == 1
                    flagEquals1 = flagAll ? true : false;
                    // second layout is shown only when flag == 2
                    flagEquals2 = flagCommon ? true : false;
            }
            // 0x2128 covers a full rebind, property 31, a replaced model, and the deadline index
            // bit 0x20 (also set by property 21).
            if ((dirtyFlags & 0x2128L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.list_deadline
                        listDeadline = viewModel.getList_deadline();
                        // read viewModel.index_deadline
                        indexDeadline = viewModel.getIndex_deadline();
                    }
                    updateRegistration(5, indexDeadline);


                if (indexDeadline != null) {
                    // read viewModel.index_deadline.get()
                    indexDeadlineAndroidDatabindingUnwrappedInt = indexDeadline.get();
                }
            }
            // 0x200a covers a full rebind, a replaced model, or a change of the deadless
            // observable (bit 0x2).
            if ((dirtyFlags & 0x200aL) != 0) {


                    // read viewModel.is_deadless
                    if (viewModel != null) {
                        // Read as a public field rather than through a getter, then registered in
                        // slot 1.
                        isDeadless = viewModel.is_deadless;
                    }
                    updateRegistration(1, isDeadless);


                // With no observable, isDeadlessGet stays false and the day and hour pickers stay
                // VISIBLE.
                if (isDeadless != null) {
                    // read viewModel.is_deadless.get()
                    isDeadlessGet = isDeadless.get();
                }
                if((dirtyFlags & 0x200aL) != 0) {
                    if (isDeadlessGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.is_deadless.get() ? View.INVISIBLE : View.VISIBLE
                    isDeadlessViewINVISIBLEViewVISIBLE = ((isDeadlessGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

            // Uses GONE, so a hidden flag layout takes no space, unlike the INVISIBLE used for the
            // day and hour pickers.
            this.layoutFlagOne.setVisibility(((flagEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.layoutFlagTwo.setVisibility((flagEquals2) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200aL) != 0) {

            // When is_deadless is true, INVISIBLE hides the day and hour pickers but keeps their
            // space in the layout.
            this.pickerDay.setVisibility((isDeadlessViewINVISIBLEViewVISIBLE));
            this.pickerHour.setVisibility((isDeadlessViewINVISIBLEViewVISIBLE));
        }
        if ((dirtyFlags & 0x2209L) != 0) {

            // Each picker receives its list and index together under the same mask as its reads,
            // so a changed index is sent with the list reread in this pass. Without a model, the
            // list is null and the index 0.
            PickerBindings.IndexedPickerBindings.bindDayPicker(this.pickerDay, listDay, indexDayAndroidDatabindingUnwrappedInt);
        }
        if ((dirtyFlags & 0x2128L) != 0) {

            PickerBindings.IndexedPickerBindings.bindDeadlinePicker(this.pickerDeadline, listDeadline, indexDeadlineAndroidDatabindingUnwrappedInt);
        }
        if ((dirtyFlags & 0x2818L) != 0) {

            PickerBindings.PickerBindingAdapter.bindDurationPicker(this.pickerDuration, listDuration, indexDurationInt3gControlAndroidDatabindingUnwrappedInt);
        }
        if ((dirtyFlags & 0x3048L) != 0) {

            PickerBindings.PickerBindingAdapter.bindDurationUnitPicker(this.pickerDurationUnit, listDurationUnit, indexDurationUnitInt3gControlAndroidDatabindingUnwrappedInt);
        }
        if ((dirtyFlags & 0x240cL) != 0) {

            PickerBindings.IndexedPickerBindings.bindHourPicker(this.pickerHour, listHour, indexHourAndroidDatabindingUnwrappedInt);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ActivityChooseTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChooseTimeBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.activity_choose_time, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseTimeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the resulting view.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.activity_choose_time, null, false), bindingComponent);
    }
    public static ActivityChooseTimeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseTimeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag. Any other view, or a view with no tag,
        // fails here instead of causing wrong casts in the constructor.
        if (!"layout/activity_choose_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseTimeBinding(bindingComponent, view);
    }
}
