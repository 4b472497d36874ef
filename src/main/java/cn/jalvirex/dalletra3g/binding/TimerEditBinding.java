/*
 * Connects a timer-editing screen's views to a TimerEditViewModel through Android data binding.
 * The constructor finds every view in the inflated layout and asks for a first full pass. Each
 * observable the view model exposes is registered under a numbered slot, and when one changes,
 * onFieldChange sets its bit in a shared dirty mask. executeBindings copies and clears that mask
 * under a lock, re-reads only the stale values, and pushes them into text views, checkboxes,
 * visibility, click listeners and the four pickers. Seven inverse listeners carry weekday checkbox
 * toggles back into the matching ObservableBoolean, which marks that bit dirty again.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.MyPickerView;
import cn.jalvirex.dalletra3g.utils.PickerBindings;
import cn.jalvirex.dalletra3g.viewmodel.TimerEditViewModel;

import java.util.List;

/**
 * Each bit of mDirtyFlags marks one input as stale: 0x1 hour index, 0x2 locale flag, 0x4 period
 * index, 0x8 room, 0x10 tips, 0x20 duration, 0x40 light effect, 0x80 minute index, 0x100 Monday,
 * 0x200 Sunday, 0x400 Saturday, 0x800 delete-row flag, 0x1000 Wednesday, 0x2000 Tuesday, 0x4000
 * Thursday, 0x8000 the view model reference, 0x10000 Friday, 0x20000 period list, 0x40000 hour
 * list, 0x80000 minute list and 0x100000 a full refresh. Every view update in executeBindings
 * tests a mask built from its own bits plus 0x8000 and 0x100000.
 */
public class TimerEditBinding extends ViewDataBinding {

    /**
     * No other layout is included here, so mapBindings receives null for the includes argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression, each mapped to the slot that
     * mapBindings should fill for it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label view carries no expression of its own, and this entry is how it lands in slot
        // 23 of the bindings array.
        sViewsWithIds.put(R.id.textView4, 23);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * The four pickers and the label are public so the hosting screen can reach them directly;
     * every other view is private and changed only from executeBindings.
     */
    public final MyPickerView hourPicker;
    public final MyPickerView minutePicker;
    public final MyPickerView firstPeriodPicker;
    public final MyPickerView secondPeriodPicker;
    public final TextView label;
    /**
     * Weekday checkboxes occupy bindings slots 6 to 12 in the order Sunday through Saturday, which
     * is not the order of these declarations.
     */
    private final CheckBox thursdayCheckBox;
    private final CheckBox fridayCheckBox;
    private final CheckBox saturdayCheckBox;
    private final LinearLayout timerOptionsRow;
    /**
     * The tips row receives the tips click listener, while tipsText inside the same area shows the
     * view model's timer_tips string.
     */
    private final LinearLayout tipsContainer;
    private final TextView tipsText;
    /**
     * Shows the view model's room string; unlike the rows below it gets no click handler.
     */
    private final TextView roomText;
    private final LinearLayout lightEffectContainer;
    private final TextView lightEffectText;
    private final LinearLayout durationContainer;
    private final TextView durationText;
    /**
     * deleteContainer only has its visibility driven by is_delete_show, while the separate
     * removeContainer is the one that receives the remove click listener.
     */
    private final LinearLayout deleteContainer;
    private final LinearLayout removeContainer;
    private final LinearLayout weekRow;
    private final CheckBox sundayCheckBox;
    private final CheckBox mondayCheckBox;
    private final CheckBox tuesdayCheckBox;
    private final CheckBox wednesdayCheckBox;
    // variables
    private TimerEditViewModel viewModel;
    // listeners
    private RemoveClickListener mRemoveListener;
    /**
     * These click-listener objects, like the remove listener above, are created lazily on the
     * first pass that has a view model and then reused; later passes only swap the view model they
     * point at.
     */
    private LightEffectClickListener mLightEffectListener;
    private DurationClickListener mDurationListener;
    private TipsClickListener mTipsListener;
    /**
     * Inverse binding for the Thursday checkbox: when the user toggles it, the new state is copied
     * into viewModel.is_thur so the model follows the UI.
     */
    private InverseBindingListener thursdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The state is taken from the widget itself, so the value the user just produced is
            // the one written back.
            boolean isChecked = thursdayCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.is_thur
            ObservableBoolean viewModelIsThur = null;
            // viewModel.is_thur != null
            boolean viewModelIsThurJavaLangObjectNull = false;
            // viewModel
            TimerEditViewModel viewModel = TimerEditBinding.this.viewModel;

            // Without a view model, or when its is_thur field is null, the toggle stays purely
            // visual and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsThur = viewModel.is_thur;

                viewModelIsThurJavaLangObjectNull = (viewModelIsThur) != (null);
                if (viewModelIsThurJavaLangObjectNull) {
                    // Setting the observable fires onIsThurChanged, which marks bit 0x4000; the
                    // next pass then calls setChecked with the same value, and the library's
                    // setChecked adapter only touches the widget when its state differs, so the
                    // round trip does not loop.
                    viewModelIsThur.set((isChecked));
                }
            }
        }
    };
    /**
     * Same pattern as the Thursday listener, copying fridayCheckBox into viewModel.is_fri, whose
     * change then sets bit 0x10000.
     */
    private InverseBindingListener fridayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = fridayCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.is_fri
            ObservableBoolean viewModelIsFri = null;
            // viewModel.is_fri != null
            boolean viewModelIsFriJavaLangObjectNull = false;
            // viewModel
            TimerEditViewModel viewModel = TimerEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsFri = viewModel.is_fri;

                viewModelIsFriJavaLangObjectNull = (viewModelIsFri) != (null);
                if (viewModelIsFriJavaLangObjectNull) {
                    viewModelIsFri.set((isChecked));
                }
            }
        }
    };
    /**
     * Same pattern, copying saturdayCheckBox into viewModel.is_sat, whose change sets bit 0x400.
     */
    private InverseBindingListener saturdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = saturdayCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.is_sat
            ObservableBoolean viewModelIsSat = null;
            // viewModel.is_sat != null
            boolean viewModelIsSatJavaLangObjectNull = false;
            // viewModel
            TimerEditViewModel viewModel = TimerEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsSat = viewModel.is_sat;

                viewModelIsSatJavaLangObjectNull = (viewModelIsSat) != (null);
                if (viewModelIsSatJavaLangObjectNull) {
                    viewModelIsSat.set((isChecked));
                }
            }
        }
    };
    /**
     * Same pattern, copying sundayCheckBox into viewModel.is_sun, whose change sets bit 0x200.
     */
    private InverseBindingListener sundayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = sundayCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.is_sun
            ObservableBoolean viewModelIsSun = null;
            // viewModel.is_sun != null
            boolean viewModelIsSunJavaLangObjectNull = false;
            // viewModel
            TimerEditViewModel viewModel = TimerEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsSun = viewModel.is_sun;

                viewModelIsSunJavaLangObjectNull = (viewModelIsSun) != (null);
                if (viewModelIsSunJavaLangObjectNull) {
                    viewModelIsSun.set((isChecked));
                }
            }
        }
    };
    /**
     * Same pattern, copying mondayCheckBox into viewModel.is_mon, whose change sets bit 0x100.
     */
    private InverseBindingListener mondayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = mondayCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.is_mon
            ObservableBoolean viewModelIsMon = null;
            // viewModel.is_mon != null
            boolean viewModelIsMonJavaLangObjectNull = false;
            // viewModel
            TimerEditViewModel viewModel = TimerEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsMon = viewModel.is_mon;

                viewModelIsMonJavaLangObjectNull = (viewModelIsMon) != (null);
                if (viewModelIsMonJavaLangObjectNull) {
                    viewModelIsMon.set((isChecked));
                }
            }
        }
    };
    /**
     * Same pattern, copying tuesdayCheckBox into viewModel.is_tue, whose change sets bit 0x2000.
     */
    private InverseBindingListener tuesdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = tuesdayCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.is_tue
            ObservableBoolean viewModelIsTue = null;
            // viewModel.is_tue != null
            boolean viewModelIsTueJavaLangObjectNull = false;
            // viewModel
            TimerEditViewModel viewModel = TimerEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsTue = viewModel.is_tue;

                viewModelIsTueJavaLangObjectNull = (viewModelIsTue) != (null);
                if (viewModelIsTueJavaLangObjectNull) {
                    viewModelIsTue.set((isChecked));
                }
            }
        }
    };
    /**
     * Same pattern, copying wednesdayCheckBox into viewModel.is_wed, whose change sets bit 0x1000.
     */
    private InverseBindingListener wednesdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = wednesdayCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.is_wed
            ObservableBoolean viewModelIsWed = null;
            // viewModel.is_wed != null
            boolean viewModelIsWedJavaLangObjectNull = false;
            // viewModel
            TimerEditViewModel viewModel = TimerEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsWed = viewModel.is_wed;

                viewModelIsWedJavaLangObjectNull = (viewModelIsWed) != (null);
                if (viewModelIsWedJavaLangObjectNull) {
                    viewModelIsWed.set((isChecked));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding over a root that is already inflated; callers normally arrive through
     * bind or inflate below, and bind checks the root's tag first.
     */
    public TimerEditBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the number of observable slots this binding tracks, ids 0 to 16, the same ids that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 17);
        // mapBindings walks the view tree once and returns 24 entries: index 0 is the root and the
        // rest are the views picked up by layout tags or by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once a view has been captured, its layout tag is cleared, so the tag is not left behind
        // on the live view.
        this.rootLayout.setTag(null);
        // Slots 10, 11 and 12 are Thursday, Friday and Saturday; slots 6 to 9 further down are
        // Sunday to Wednesday.
        this.thursdayCheckBox = (CheckBox) bindings[10];
        this.thursdayCheckBox.setTag(null);
        this.fridayCheckBox = (CheckBox) bindings[11];
        this.fridayCheckBox.setTag(null);
        this.saturdayCheckBox = (CheckBox) bindings[12];
        this.saturdayCheckBox.setTag(null);
        // Slots 13 to 22 hold the option rows, their text views, and the delete and remove rows.
        this.timerOptionsRow = (LinearLayout) bindings[13];
        this.timerOptionsRow.setTag(null);
        this.tipsContainer = (LinearLayout) bindings[14];
        this.tipsContainer.setTag(null);
        this.tipsText = (TextView) bindings[15];
        this.tipsText.setTag(null);
        this.roomText = (TextView) bindings[16];
        this.roomText.setTag(null);
        this.lightEffectContainer = (LinearLayout) bindings[17];
        this.lightEffectContainer.setTag(null);
        this.lightEffectText = (TextView) bindings[18];
        this.lightEffectText.setTag(null);
        this.durationContainer = (LinearLayout) bindings[19];
        this.durationContainer.setTag(null);
        this.durationText = (TextView) bindings[20];
        this.durationText.setTag(null);
        this.deleteContainer = (LinearLayout) bindings[21];
        this.deleteContainer.setTag(null);
        this.removeContainer = (LinearLayout) bindings[22];
        this.removeContainer.setTag(null);
        // The week row sits in slot 5, just ahead of the seven day checkboxes it contains.
        this.weekRow = (LinearLayout) bindings[5];
        this.weekRow.setTag(null);
        this.sundayCheckBox = (CheckBox) bindings[6];
        this.sundayCheckBox.setTag(null);
        this.mondayCheckBox = (CheckBox) bindings[7];
        this.mondayCheckBox.setTag(null);
        this.tuesdayCheckBox = (CheckBox) bindings[8];
        this.tuesdayCheckBox.setTag(null);
        this.wednesdayCheckBox = (CheckBox) bindings[9];
        this.wednesdayCheckBox.setTag(null);
        // The pickers sit in slots 1 to 4: the first period picker is slot 1, ahead of the hour
        // and minute pickers, and the second period picker is slot 4, after them.
        this.hourPicker = (MyPickerView) bindings[2];
        this.hourPicker.setTag(null);
        this.minutePicker = (MyPickerView) bindings[3];
        this.minutePicker.setTag(null);
        this.firstPeriodPicker = (MyPickerView) bindings[1];
        this.firstPeriodPicker.setTag(null);
        this.secondPeriodPicker = (MyPickerView) bindings[4];
        this.secondPeriodPicker.setTag(null);
        // The label's slot 23 comes from the sViewsWithIds entry, and unlike the other views its
        // tag is left as it is.
        this.label = (TextView) bindings[23];
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // same view.
        setRootTag(root);
        // Schedules the first full pass; until executeBindings runs, the views keep whatever
        // values the layout file gave them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x100000 is part of every mask
                // tested in executeBindings, so every section runs whatever other bits were set.
                mDirtyFlags = 0x100000L;
        }
        // The pass runs later rather than inside this call, and repeated requests made before it
        // runs are merged into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending work, including the full-refresh bit set by the
            // constructor; the lock is the same one every writer of the mask holds.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Lets generic code set the view model by variable id; any id other than 63 is left alone
        // and reported as unhandled by returning false.
        switch (variableId) {
        
            // view model variable id
            case 63 :
                setViewModel((TimerEditViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TimerEditViewModel viewModel) {
        // Registering slot 15 first moves the property-change subscription from the previous view
        // model, if there was one, to the new one, so the old model can no longer mark this
        // binding dirty; passing null just drops the subscription.
        updateRegistration(15, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8000 is in every section's mask except the listener one, so a new view model
            // makes the next pass re-read all of its fields and re-register every nested
            // observable.
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding itself that its view model property has changed.
        notifyPropertyChanged(63);
        // Unlike invalidateAll, this leaves out only the block that attaches the checkbox inverse
        // listeners, which tests the full-refresh bit alone.
        super.requestRebind();
    }
    public TimerEditViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under localFieldId reports a change, and the slot
        // number picks the handler that sets the matching dirty bit. Returning true is what makes
        // the base class schedule a rebind, so a handler that returns false leaves the views
        // untouched. The casts rely on each slot always being registered with the type named here.
        switch (localFieldId) {
            case 0 :
                return onIndexHourChanged((ObservableInt) object, fieldId);
            case 1 :
                return onIsEnLocaleChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onIndexPeriodChanged((ObservableInt) object, fieldId);
            case 3 :
                return onRoomChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onTimerTipsChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onTimerDurationChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onLightEffectChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onIndexMinChanged((ObservableInt) object, fieldId);
            case 8 :
                return onIsMonChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onIsSunChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onIsSatChanged((ObservableBoolean) object, fieldId);
            case 11 :
                return onIsDeleteShowChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onIsWedChanged((ObservableBoolean) object, fieldId);
            case 13 :
                return onIsTueChanged((ObservableBoolean) object, fieldId);
            case 14 :
                return onIsThurChanged((ObservableBoolean) object, fieldId);
            case 15 :
                return onViewModelChanged((TimerEditViewModel) object, fieldId);
            case 16 :
                return onIsFriChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value notification an ObservableInt sends from set(), and only that
     * marks the hour index stale. Example: the model sets index_hour to 7, bit 0x1 is set, and the
     * next pass reads 7 and hands it to bindHours together with the hour list.
     */
    private boolean onIndexHourChanged(ObservableInt indexHour, int fieldId) {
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
     * A locale change marks bit 0x2, and on the next pass that swaps the top drawables of all
     * seven day checkboxes and switches which period picker is visible.
     */
    private boolean onIsEnLocaleChanged(ObservableBoolean isEnLocale, int fieldId) {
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
    /**
     * Marks bit 0x4, and the next pass rebinds both period pickers with the new index.
     */
    private boolean onIndexPeriodChanged(ObservableInt indexPeriod, int fieldId) {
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
     * Marks bit 0x8, and the next pass updates only roomText.
     */
    private boolean onRoomChanged(ObservableField<String> room, int fieldId) {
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
    /**
     * Marks bit 0x10, and the next pass updates only tipsText.
     */
    private boolean onTimerTipsChanged(ObservableField<String> timerTips, int fieldId) {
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
     * Marks bit 0x20, and the next pass updates only durationText.
     */
    private boolean onTimerDurationChanged(ObservableField<String> timerDuration, int fieldId) {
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
    /**
     * Marks bit 0x40, and the next pass updates only lightEffectText.
     */
    private boolean onLightEffectChanged(ObservableField<String> lightEffect, int fieldId) {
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
    /**
     * Marks bit 0x80, and the next pass rebinds only the minute picker.
     */
    private boolean onIndexMinChanged(ObservableInt indexMin, int fieldId) {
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
     * Each weekday handler marks only its own bit, so changing one day re-checks only that day's
     * checkbox: Monday 0x100 here, then Sunday 0x200, Saturday 0x400, Wednesday 0x1000, Tuesday
     * 0x2000, Thursday 0x4000 and Friday 0x10000.
     */
    private boolean onIsMonChanged(ObservableBoolean isMon, int fieldId) {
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
    private boolean onIsSunChanged(ObservableBoolean isSun, int fieldId) {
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
    private boolean onIsSatChanged(ObservableBoolean isSat, int fieldId) {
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
    /**
     * This change leads only to a new visibility for the delete row on the next pass.
     */
    private boolean onIsDeleteShowChanged(ObservableBoolean isDeleteShow, int fieldId) {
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
    private boolean onIsWedChanged(ObservableBoolean isWed, int fieldId) {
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
    private boolean onIsTueChanged(ObservableBoolean isTue, int fieldId) {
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
    private boolean onIsThurChanged(ObservableBoolean isThur, int fieldId) {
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
    /**
     * The view model is observable too. fieldId 0 covers all of its properties and marks bit
     * 0x8000, which refreshes every section that depends on the model. The other listed ids each
     * touch one picker's inputs, and any id not listed is ignored and causes no rebind.
     */
    private boolean onViewModelChanged(TimerEditViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            // refreshes the hour picker
            case 19: {
                synchronized(this) {
                        // 0x40000 appears only in the hour mask 0x148001, so a new hour list
                        // rebinds the hour picker and nothing else.
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            // same flag as the hour index
            case 24: {
                // Reusing bit 0x1 makes the next pass call getIndex_hour again and re-register
                // slot 0, so if the model replaced the whole ObservableInt, the binding starts
                // listening to the new one.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // same flag as the minute index
            case 25: {
                // Reusing bit 0x80 re-reads getIndex_min and re-registers slot 7 in the same way
                // for a replaced minute index.
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // same flag as the period index
            case 26: {
                // Reusing bit 0x4 re-reads getIndex_period and re-registers slot 2, which feeds
                // both period pickers.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // refreshes the minute picker
            case 38: {
                synchronized(this) {
                        // 0x80000 appears only in the minute mask 0x188080, so only the minute
                        // picker is rebound.
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            // refreshes the period pickers
            case 42: {
                synchronized(this) {
                        // 0x20000 appears only in the period mask 0x128004, which drives both
                        // period pickers together.
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIsFriChanged(ObservableBoolean isFri, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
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
            // Copying and clearing under the lock means a change that arrives while this pass runs
            // sets a bit in the fresh mask, so the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model, or the field feeding
        // them, is null: unchecked boxes, null text, index 0, null lists, and the non-English
        // drawables and period picker.
        int indexMinGet = 0;
        boolean isSat = false;
        Drawable thursdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtThursdayEnAndroidBaseviewAndroidRLayoutSelectorRbtThursday = null;
        boolean isWed = false;
        Drawable wednesdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtWednesdayEnAndroidBaseviewAndroidRLayoutSelectorRbtWednesday = null;
        Drawable fridayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtFridayEnAndroidBaseviewAndroidRLayoutSelectorRbtFriday = null;
        Drawable tuesdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtTuesdayEnAndroidBaseviewAndroidRLayoutSelectorRbtTuesday = null;
        boolean isSunAndroidDatabindingViewDataBindingSDK = false;
        List<String> viewModelHours = null;
        List<String> viewModelPeriods = null;
        Drawable mondayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtMondayEnAndroidBaseviewAndroidRLayoutSelectorRbtMonday = null;
        int periodyHourIsEnAndroidDatabindingViewBindingAdaptersPickerBindingsINVISIBLEAndroidDatabindingViewBindingAdaptersPickerBindingsVISIBLE = 0;
        String viewModelTimerDurationGet = null;
        int isDeleteShowAndroidBaseviewAndroidInvisibleAndroidBaseviewAndroidVisible = 0;
        int indexHourGet = 0;
        String viewModelTimerTipsGet = null;
        String viewModelLightEffectGet = null;
        Drawable saturdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtSaturdayEnAndroidBaseviewAndroidRLayoutSelectorRbtSaturday = null;
        boolean isFriAndroidDatabindingViewDataBindingSDK = false;
        boolean isMon = false;
        int isEnLocaleAndroidDatabindingViewBindingAdaptersPickerBindingsVISIBLEAndroidDatabindingViewBindingAdaptersPickerBindingsINVISIBLE = 0;
        String viewModelRoomGet = null;
        boolean isThur = false;
        List<String> viewModelMins = null;
        RemoveClickListener viewModelRemoveAndroidViewViewOnClickListener = null;
        LightEffectClickListener viewModelGotoLightEffectAndroidViewViewOnClickListener = null;
        Drawable sundayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtSundayEnAndroidBaseviewAndroidRLayoutSelectorRbtSunday = null;
        DurationClickListener viewModelGotoTimerDurationAndroidViewViewOnClickListener = null;
        TipsClickListener viewModelGoToTipsAndroidViewViewOnClickListener = null;
        int viewModelIndexPeriodGet = 0;
        boolean isTue = false;

        // The field is read once, so both phases work against the same view model even if
        // setViewModel runs in the meantime.
        TimerEditViewModel viewModel = this.viewModel;
        // 0x1fffff covers bits 0 to 20, every bit that a handler or invalidateAll can set; with
        // none of them set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // Mask 0x148001 is the hour index 0x1, the hour list 0x40000, the view model 0x8000
            // and the full refresh 0x100000. Example: a dirty mask of 0x40000 ANDs to non-zero
            // here, so hours and the index are read and bindHours runs, while a mask of only 0x80
            // does not enter.
            if ((dirtyFlags & 0x148001L) != 0) {
                ObservableInt viewModelIndexHour = null;
                if (viewModel != null) {
                    // read viewModel.indexHour
                    viewModelIndexHour = viewModel.getIndex_hour();
                    // read viewModel.hours
                    viewModelHours = viewModel.getHours();
                }
                // Registering slot 0 even with null replaces whatever observable held that slot
                // before, so a discarded ObservableInt can no longer set bit 0x1.
                updateRegistration(0, viewModelIndexHour);
                if (viewModelIndexHour != null) {
                    // read viewModel.indexHour.get()
                    indexHourGet = viewModelIndexHour.get();
                }
            }
            // Mask 0x188080 combines the minute index 0x80 and the minute list 0x80000 with the
            // view model and full-refresh bits.
            if ((dirtyFlags & 0x188080L) != 0) {
                ObservableInt viewModelIndexMin = null;
                if (viewModel != null) {
                    // read viewModel.mins
                    viewModelMins = viewModel.getMins();
                    // read viewModel.indexMin
                    viewModelIndexMin = viewModel.getIndex_min();
                }
                // Slot 7 is the minute index, and as with the hours a null value unregisters the
                // previous observable.
                updateRegistration(7, viewModelIndexMin);
                if (viewModelIndexMin != null) {
                    // read viewModel.indexMin.get()
                    indexMinGet = viewModelIndexMin.get();
                }
            }
            // Locale section, mask 0x108002: one boolean picks the top drawable for all seven day
            // checkboxes and the visibility of both period pickers.
            if ((dirtyFlags & 0x108002L) != 0) {
                ObservableBoolean viewModelIsEnLocale = null;
                boolean isEnLocale = false;
                if (viewModel != null) {
                    // read viewModel.is_en_locale
                    viewModelIsEnLocale = viewModel.is_en_locale;
                }
                // Slot 1 is the locale flag; when it is missing, isEnLocale stays false and the
                // non-English choices are used.
                updateRegistration(1, viewModelIsEnLocale);
                if (viewModelIsEnLocale != null) {
                    // read viewModel.is_en_locale.get()
                    isEnLocale = viewModelIsEnLocale.get();
                }

                if ((dirtyFlags & 0x108002L) != 0) {
                    if (isEnLocale) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // Each day picks between its _en drawable and the plain one, loaded through that
                // checkbox's own context resources.
                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_tuesday_en : @drawable/selector_rbt_tuesday
                    tuesdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtTuesdayEnAndroidBaseviewAndroidRLayoutSelectorRbtTuesday = getDrawableFromResource(this.tuesdayCheckBox, R.drawable.selector_rbt_tuesday_en);
                }
                else {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_tuesday_en : @drawable/selector_rbt_tuesday
                    tuesdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtTuesdayEnAndroidBaseviewAndroidRLayoutSelectorRbtTuesday = getDrawableFromResource(this.tuesdayCheckBox, R.drawable.selector_rbt_tuesday);
                }

                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_friday_en : @drawable/selector_rbt_friday
                    fridayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtFridayEnAndroidBaseviewAndroidRLayoutSelectorRbtFriday = getDrawableFromResource(this.fridayCheckBox, R.drawable.selector_rbt_friday_en);
                }
                else {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_friday_en : @drawable/selector_rbt_friday
                    fridayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtFridayEnAndroidBaseviewAndroidRLayoutSelectorRbtFriday = getDrawableFromResource(this.fridayCheckBox, R.drawable.selector_rbt_friday);
                }

                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_sunday_en : @drawable/selector_rbt_sunday
                    sundayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtSundayEnAndroidBaseviewAndroidRLayoutSelectorRbtSunday = getDrawableFromResource(this.sundayCheckBox, R.drawable.selector_rbt_sunday_en);
                }
                else {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_sunday_en : @drawable/selector_rbt_sunday
                    sundayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtSundayEnAndroidBaseviewAndroidRLayoutSelectorRbtSunday = getDrawableFromResource(this.sundayCheckBox, R.drawable.selector_rbt_sunday);
                }

                // 8 is View.GONE and 0 is View.VISIBLE, so the first period picker disappears in
                // the English locale and takes no space.
                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? View.GONE : View.VISIBLE
                    isEnLocaleAndroidDatabindingViewBindingAdaptersPickerBindingsVISIBLEAndroidDatabindingViewBindingAdaptersPickerBindingsINVISIBLE = 8;
                }
                else {
                    // read viewModel.is_en_locale.get() ? View.GONE : View.VISIBLE
                    isEnLocaleAndroidDatabindingViewBindingAdaptersPickerBindingsVISIBLEAndroidDatabindingViewBindingAdaptersPickerBindingsINVISIBLE = 0;
                }

                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_thursday_en : @drawable/selector_rbt_thursday
                    thursdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtThursdayEnAndroidBaseviewAndroidRLayoutSelectorRbtThursday = getDrawableFromResource(this.thursdayCheckBox, R.drawable.selector_rbt_thursday_en);
                }
                else {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_thursday_en : @drawable/selector_rbt_thursday
                    thursdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtThursdayEnAndroidBaseviewAndroidRLayoutSelectorRbtThursday = getDrawableFromResource(this.thursdayCheckBox, R.drawable.selector_rbt_thursday);
                }

                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_wednesday_en : @drawable/selector_rbt_wednesday
                    wednesdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtWednesdayEnAndroidBaseviewAndroidRLayoutSelectorRbtWednesday = getDrawableFromResource(this.wednesdayCheckBox, R.drawable.selector_rbt_wednesday_en);
                }
                else {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_wednesday_en : @drawable/selector_rbt_wednesday
                    wednesdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtWednesdayEnAndroidBaseviewAndroidRLayoutSelectorRbtWednesday = getDrawableFromResource(this.wednesdayCheckBox, R.drawable.selector_rbt_wednesday);
                }

                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_saturday_en : @drawable/selector_rbt_saturday
                    saturdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtSaturdayEnAndroidBaseviewAndroidRLayoutSelectorRbtSaturday = getDrawableFromResource(this.saturdayCheckBox, R.drawable.selector_rbt_saturday_en);
                }
                else {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_saturday_en : @drawable/selector_rbt_saturday
                    saturdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtSaturdayEnAndroidBaseviewAndroidRLayoutSelectorRbtSaturday = getDrawableFromResource(this.saturdayCheckBox, R.drawable.selector_rbt_saturday);
                }

                // This is the opposite of the value above, so exactly one period picker is
                // visible: the second one in the English locale, the first one otherwise.
                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? View.VISIBLE : View.GONE
                    periodyHourIsEnAndroidDatabindingViewBindingAdaptersPickerBindingsINVISIBLEAndroidDatabindingViewBindingAdaptersPickerBindingsVISIBLE = 0;
                }
                else {
                    // read viewModel.is_en_locale.get() ? View.VISIBLE : View.GONE
                    periodyHourIsEnAndroidDatabindingViewBindingAdaptersPickerBindingsINVISIBLEAndroidDatabindingViewBindingAdaptersPickerBindingsVISIBLE = 8;
                }

                if (isEnLocale) {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_monday_en : @drawable/selector_rbt_monday
                    mondayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtMondayEnAndroidBaseviewAndroidRLayoutSelectorRbtMonday = getDrawableFromResource(this.mondayCheckBox, R.drawable.selector_rbt_monday_en);
                }
                else {
                    // read viewModel.is_en_locale.get() ? @drawable/selector_rbt_monday_en : @drawable/selector_rbt_monday
                    mondayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtMondayEnAndroidBaseviewAndroidRLayoutSelectorRbtMonday = getDrawableFromResource(this.mondayCheckBox, R.drawable.selector_rbt_monday);
                }
            }
            // Mask 0x128004 combines the period index 0x4 and the period list 0x20000 with the
            // view model and full-refresh bits.
            if ((dirtyFlags & 0x128004L) != 0) {
                ObservableInt viewModelIndexPeriod = null;
                if (viewModel != null) {
                    // read viewModel.indexPeriod
                    viewModelIndexPeriod = viewModel.getIndex_period();
                    // read viewModel.periods
                    viewModelPeriods = viewModel.getPeriods();
                }
                // Slot 2 is the period index, shared by both period pickers.
                updateRegistration(2, viewModelIndexPeriod);
                if (viewModelIndexPeriod != null) {
                    // read viewModel.indexPeriod.get()
                    viewModelIndexPeriodGet = viewModelIndexPeriod.get();
                }
            }
            // The four string sections from here follow one shape: read the ObservableField,
            // re-register it in its slot (3 room, 4 tips, 5 duration, 6 light effect) and take its
            // current value, which may be null and is then shown as such.
            if ((dirtyFlags & 0x108008L) != 0) {
                ObservableField<String> viewModelRoom = null;
                if (viewModel != null) {
                    // read viewModel.room
                    viewModelRoom = viewModel.room;
                }
                updateRegistration(3, viewModelRoom);
                if (viewModelRoom != null) {
                    // read viewModel.room.get()
                    viewModelRoomGet = viewModelRoom.get();
                }
            }
            if ((dirtyFlags & 0x108010L) != 0) {
                ObservableField<String> viewModelTimerTips = null;
                if (viewModel != null) {
                    // read viewModel.timerTips
                    viewModelTimerTips = viewModel.timer_tips;
                }
                updateRegistration(4, viewModelTimerTips);
                if (viewModelTimerTips != null) {
                    // read viewModel.timerTips.get()
                    viewModelTimerTipsGet = viewModelTimerTips.get();
                }
            }
            if ((dirtyFlags & 0x108020L) != 0) {
                ObservableField<String> viewModelTimerDuration = null;
                if (viewModel != null) {
                    // read viewModel.timerDuration
                    viewModelTimerDuration = viewModel.timer_duration;
                }
                updateRegistration(5, viewModelTimerDuration);
                if (viewModelTimerDuration != null) {
                    // read viewModel.timerDuration.get()
                    viewModelTimerDurationGet = viewModelTimerDuration.get();
                }
            }
            if ((dirtyFlags & 0x108040L) != 0) {
                ObservableField<String> viewModelLightEffect = null;
                if (viewModel != null) {
                    // read viewModel.lightEffect
                    viewModelLightEffect = viewModel.light_effect;
                }
                updateRegistration(6, viewModelLightEffect);
                if (viewModelLightEffect != null) {
                    // read viewModel.lightEffect.get()
                    viewModelLightEffectGet = viewModelLightEffect.get();
                }
            }
            // Mask 0x108000 holds only the view model and full-refresh bits, because the click
            // listeners depend on nothing but the view model reference. With a null view model
            // this block is skipped, the listeners stay null, and the containers below have their
            // click handlers cleared.
            if ((dirtyFlags & 0x108000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRemove(view)
                    viewModelRemoveAndroidViewViewOnClickListener = (mRemoveListener == null) ? (mRemoveListener = new RemoveClickListener()) : mRemoveListener;
                    // setViewModel returns the same object now aimed at the current view model;
                    // calling it on every pass keeps the cached listener pointed at the newest
                    // model.
                    viewModelRemoveAndroidViewViewOnClickListener = viewModelRemoveAndroidViewViewOnClickListener.setViewModel(viewModel);
                    // read viewModel.onGotoLightEffect(view)
                    viewModelGotoLightEffectAndroidViewViewOnClickListener = (mLightEffectListener == null) ? (mLightEffectListener = new LightEffectClickListener()) : mLightEffectListener;
                    viewModelGotoLightEffectAndroidViewViewOnClickListener = viewModelGotoLightEffectAndroidViewViewOnClickListener.setViewModel(viewModel);
                    // read viewModel.onGotoTimerDuration(view)
                    viewModelGotoTimerDurationAndroidViewViewOnClickListener = (mDurationListener == null) ? (mDurationListener = new DurationClickListener()) : mDurationListener;
                    viewModelGotoTimerDurationAndroidViewViewOnClickListener = viewModelGotoTimerDurationAndroidViewViewOnClickListener.setViewModel(viewModel);
                    // read viewModel.onGoToTips(view)
                    viewModelGoToTipsAndroidViewViewOnClickListener = (mTipsListener == null) ? (mTipsListener = new TipsClickListener()) : mTipsListener;
                    viewModelGoToTipsAndroidViewViewOnClickListener = viewModelGoToTipsAndroidViewViewOnClickListener.setViewModel(viewModel);
                }
            }
            // Weekday sections: each reads one ObservableBoolean, re-registers it in its slot (8
            // Monday, 9 Sunday, 10 Saturday, 12 Wednesday, 13 Tuesday, 14 Thursday, 16 Friday) and
            // falls back to false when it is missing.
            if ((dirtyFlags & 0x108100L) != 0) {
                ObservableBoolean viewModelIsMon = null;
                if (viewModel != null) {
                    // read viewModel.is_mon
                    viewModelIsMon = viewModel.is_mon;
                }
                updateRegistration(8, viewModelIsMon);
                if (viewModelIsMon != null) {
                    // read viewModel.is_mon.get()
                    isMon = viewModelIsMon.get();
                }
            }
            if ((dirtyFlags & 0x108200L) != 0) {
                ObservableBoolean viewModelIsSun = null;
                if (viewModel != null) {
                    // read viewModel.is_sun
                    viewModelIsSun = viewModel.is_sun;
                }
                updateRegistration(9, viewModelIsSun);
                if (viewModelIsSun != null) {
                    // read viewModel.is_sun.get()
                    isSunAndroidDatabindingViewDataBindingSDK = viewModelIsSun.get();
                }
            }
            if ((dirtyFlags & 0x108400L) != 0) {
                ObservableBoolean viewModelIsSat = null;
                if (viewModel != null) {
                    // read viewModel.is_sat
                    viewModelIsSat = viewModel.is_sat;
                }
                updateRegistration(10, viewModelIsSat);
                if (viewModelIsSat != null) {
                    // read viewModel.is_sat.get()
                    isSat = viewModelIsSat.get();
                }
            }
            // Slot 11 is the delete-row flag; a missing flag counts as false and hides the row.
            if ((dirtyFlags & 0x108800L) != 0) {
                ObservableBoolean viewModelIsDeleteShow = null;
                boolean isDeleteShow = false;
                if (viewModel != null) {
                    // read viewModel.is_delete_show
                    viewModelIsDeleteShow = viewModel.is_delete_show;
                }
                updateRegistration(11, viewModelIsDeleteShow);
                if (viewModelIsDeleteShow != null) {
                    // read viewModel.is_delete_show.get()
                    isDeleteShow = viewModelIsDeleteShow.get();
                }
                if ((dirtyFlags & 0x108800L) != 0) {
                    if (isDeleteShow) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden delete row also gives up its
                // space in the layout.
                if (isDeleteShow) {
                    // read viewModel.is_delete_show.get() ? View.VISIBLE : View.GONE
                    isDeleteShowAndroidBaseviewAndroidInvisibleAndroidBaseviewAndroidVisible = 0;
                }
                else {
                    // read viewModel.is_delete_show.get() ? View.VISIBLE : View.GONE
                    isDeleteShowAndroidBaseviewAndroidInvisibleAndroidBaseviewAndroidVisible = 8;
                }
            }
            if ((dirtyFlags & 0x109000L) != 0) {
                ObservableBoolean viewModelIsWed = null;
                if (viewModel != null) {
                    // read viewModel.is_wed
                    viewModelIsWed = viewModel.is_wed;
                }
                updateRegistration(12, viewModelIsWed);
                if (viewModelIsWed != null) {
                    // read viewModel.is_wed.get()
                    isWed = viewModelIsWed.get();
                }
            }
            if ((dirtyFlags & 0x10a000L) != 0) {
                ObservableBoolean viewModelIsTue = null;
                if (viewModel != null) {
                    // read viewModel.is_tue
                    viewModelIsTue = viewModel.is_tue;
                }
                updateRegistration(13, viewModelIsTue);
                if (viewModelIsTue != null) {
                    // read viewModel.is_tue.get()
                    isTue = viewModelIsTue.get();
                }
            }
            if ((dirtyFlags & 0x10c000L) != 0) {
                ObservableBoolean viewModelIsThur = null;
                if (viewModel != null) {
                    // read viewModel.is_thur
                    viewModelIsThur = viewModel.is_thur;
                }
                updateRegistration(14, viewModelIsThur);
                if (viewModelIsThur != null) {
                    // read viewModel.is_thur.get()
                    isThur = viewModelIsThur.get();
                }
            }
            if ((dirtyFlags & 0x118000L) != 0) {
                ObservableBoolean viewModelIsFri = null;
                if (viewModel != null) {
                    // read viewModel.is_fri
                    viewModelIsFri = viewModel.is_fri;
                }
                updateRegistration(16, viewModelIsFri);
                if (viewModelIsFri != null) {
                    // read viewModel.is_fri.get()
                    isFriAndroidDatabindingViewDataBindingSDK = viewModelIsFri.get();
                }
            }
        }
        // The write phase starts here; each block repeats the mask of the read that produced its
        // value, so a view is written only when its input was refreshed.
        if ((dirtyFlags & 0x10c000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thursdayCheckBox, isThur);
        }
        // The locale block writes all seven top drawables and both picker visibilities together,
        // so the checkboxes and pickers never show a mix of locales.
        if ((dirtyFlags & 0x108002L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.thursdayCheckBox, thursdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtThursdayEnAndroidBaseviewAndroidRLayoutSelectorRbtThursday);
            TextViewBindingAdapter.setDrawableTop(this.fridayCheckBox, fridayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtFridayEnAndroidBaseviewAndroidRLayoutSelectorRbtFriday);
            TextViewBindingAdapter.setDrawableTop(this.saturdayCheckBox, saturdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtSaturdayEnAndroidBaseviewAndroidRLayoutSelectorRbtSaturday);
            TextViewBindingAdapter.setDrawableTop(this.sundayCheckBox, sundayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtSundayEnAndroidBaseviewAndroidRLayoutSelectorRbtSunday);
            TextViewBindingAdapter.setDrawableTop(this.mondayCheckBox, mondayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtMondayEnAndroidBaseviewAndroidRLayoutSelectorRbtMonday);
            TextViewBindingAdapter.setDrawableTop(this.tuesdayCheckBox, tuesdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtTuesdayEnAndroidBaseviewAndroidRLayoutSelectorRbtTuesday);
            TextViewBindingAdapter.setDrawableTop(this.wednesdayCheckBox, wednesdayCheckBoxIsEnAndroidBaseviewAndroidRLayoutSelectorRbtWednesdayEnAndroidBaseviewAndroidRLayoutSelectorRbtWednesday);
            this.firstPeriodPicker.setVisibility(isEnLocaleAndroidDatabindingViewBindingAdaptersPickerBindingsVISIBLEAndroidDatabindingViewBindingAdaptersPickerBindingsINVISIBLE);
            this.secondPeriodPicker.setVisibility(periodyHourIsEnAndroidDatabindingViewBindingAdaptersPickerBindingsINVISIBLEAndroidDatabindingViewBindingAdaptersPickerBindingsVISIBLE);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Only the full-refresh bit attaches the inverse listeners; they look up the view
            // model each time they fire, so a new view model does not require attaching them
            // again. The null first argument means no separate checked-change listener is added
            // beside them.
            CompoundButtonBindingAdapter.setListeners(this.thursdayCheckBox, (CompoundButton.OnCheckedChangeListener)null, thursdayListener);
            CompoundButtonBindingAdapter.setListeners(this.fridayCheckBox, (CompoundButton.OnCheckedChangeListener)null, fridayListener);
            CompoundButtonBindingAdapter.setListeners(this.saturdayCheckBox, (CompoundButton.OnCheckedChangeListener)null, saturdayListener);
            CompoundButtonBindingAdapter.setListeners(this.sundayCheckBox, (CompoundButton.OnCheckedChangeListener)null, sundayListener);
            CompoundButtonBindingAdapter.setListeners(this.mondayCheckBox, (CompoundButton.OnCheckedChangeListener)null, mondayListener);
            CompoundButtonBindingAdapter.setListeners(this.tuesdayCheckBox, (CompoundButton.OnCheckedChangeListener)null, tuesdayListener);
            CompoundButtonBindingAdapter.setListeners(this.wednesdayCheckBox, (CompoundButton.OnCheckedChangeListener)null, wednesdayListener);
        }
        if ((dirtyFlags & 0x118000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fridayCheckBox, isFriAndroidDatabindingViewDataBindingSDK);
        }
        if ((dirtyFlags & 0x108400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.saturdayCheckBox, isSat);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            // Clicks on the tips, light effect, duration and remove rows go to the cached
            // listeners, or are cleared with null when there is no view model.
            this.tipsContainer.setOnClickListener(viewModelGoToTipsAndroidViewViewOnClickListener);
            this.lightEffectContainer.setOnClickListener(viewModelGotoLightEffectAndroidViewViewOnClickListener);
            this.durationContainer.setOnClickListener(viewModelGotoTimerDurationAndroidViewViewOnClickListener);
            this.removeContainer.setOnClickListener(viewModelRemoveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x108010L) != 0) {
            TextViewBindingAdapter.setText(this.tipsText, viewModelTimerTipsGet);
        }
        if ((dirtyFlags & 0x108008L) != 0) {
            TextViewBindingAdapter.setText(this.roomText, viewModelRoomGet);
        }
        if ((dirtyFlags & 0x108040L) != 0) {
            TextViewBindingAdapter.setText(this.lightEffectText, viewModelLightEffectGet);
        }
        if ((dirtyFlags & 0x108020L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelTimerDurationGet);
        }
        if ((dirtyFlags & 0x108800L) != 0) {
            this.deleteContainer.setVisibility(isDeleteShowAndroidBaseviewAndroidInvisibleAndroidBaseviewAndroidVisible);
        }
        if ((dirtyFlags & 0x108200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sundayCheckBox, isSunAndroidDatabindingViewDataBindingSDK);
        }
        if ((dirtyFlags & 0x108100L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mondayCheckBox, isMon);
        }
        if ((dirtyFlags & 0x10a000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tuesdayCheckBox, isTue);
        }
        if ((dirtyFlags & 0x109000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.wednesdayCheckBox, isWed);
        }
        if ((dirtyFlags & 0x148001L) != 0) {
            // The picker adapter receives the list and the selected index together, so a change to
            // either of them re-sends both.
            PickerBindings.PickerBindingAdapter.bindHours(this.hourPicker, viewModelHours, indexHourGet);
        }
        if ((dirtyFlags & 0x188080L) != 0) {
            PickerBindings.PickerBindingAdapter.bindMinutes(this.minutePicker, viewModelMins, indexMinGet);
        }
        if ((dirtyFlags & 0x128004L) != 0) {
            // Both period pickers get the same list and index; only their visibility, set in the
            // locale block, tells them apart.
            PickerBindings.PickerBindingAdapter.bindPeriods(this.firstPeriodPicker, viewModelPeriods, viewModelIndexPeriodGet);
            PickerBindings.PickerBindingAdapter.bindPeriods(this.secondPeriodPicker, viewModelPeriods, viewModelIndexPeriodGet);
        }
    }
    // Listener Stub Implementations
    public static class RemoveClickListener implements View.OnClickListener{
        /**
         * The view model that remove clicks go to; executeBindings sets it before installing this
         * listener on removeContainer.
         */
        private TimerEditViewModel value;
        public RemoveClickListener setViewModel(TimerEditViewModel value) {
            this.value = value;
            // Returns null for a null view model so the caller installs no listener at all;
            // otherwise it returns this so the call can be chained.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click and the clicked view to the view model; value is non-null
            // whenever executeBindings has installed this listener.
            this.value.onRemove(arg0);
        }
    }
    /**
     * Same stub shape, forwarding clicks on the light effect row to onGotoLightEffect.
     */
    public static class LightEffectClickListener implements View.OnClickListener{
        private TimerEditViewModel value;
        public LightEffectClickListener setViewModel(TimerEditViewModel value) {
            this.value = value;
            // As with the remove listener, a null view model yields null so no handler is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onGotoLightEffect(arg0);
        }
    }
    /**
     * Same stub shape, forwarding clicks on the duration row to onGotoTimerDuration.
     */
    public static class DurationClickListener implements View.OnClickListener{
        private TimerEditViewModel value;
        public DurationClickListener setViewModel(TimerEditViewModel value) {
            this.value = value;
            // As above, a null view model yields null so no handler is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onGotoTimerDuration(arg0);
        }
    }
    /**
     * Same stub shape, forwarding clicks on the tips row to onGoToTips.
     */
    public static class TipsClickListener implements View.OnClickListener{
        private TimerEditViewModel value;
        public TipsClickListener setViewModel(TimerEditViewModel value) {
            this.value = value;
            // As above, a null view model yields null so no handler is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onGoToTips(arg0);
        }
    }

    /**
     * Inflates activity_timer_edit under root using the default binding component.
     */
    public static TimerEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TimerEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for the activity_timer_edit
        // layout.
        return (TimerEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_timer_edit, root, attachToRoot, bindingComponent);
    }
    /**
     * Variant without a parent, using the default binding component.
     */
    public static TimerEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TimerEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach gives a detached root, which is then passed
        // straight to bind for its tag check.
        return bind(inflater.inflate(R.layout.activity_timer_edit, null, false), bindingComponent);
    }
    public static TimerEditBinding bind(View view) {
        // Binds an existing view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TimerEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker is accepted; any other view makes this
        // throw, and the message includes the tag it actually carried.
        if (!"layout/activity_timer_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimerEditBinding(bindingComponent, view);
    }
}
