/*
 * Binds one room row of a timer scene list to a TimerLightSceneRoomItemViewModel. The model's
 * observable flags, int and strings set view visibility, the checkbox's enabled and checked state,
 * two texts, a counter pair and an image, and clicks on the share button go to the model's check
 * method. Each observable is watched in a numbered slot. A change on a slot sets one bit in a
 * shared dirty mask under this object's lock and requests a rebind, and executeBindings later
 * takes that mask, re-reads only the values whose bits are set and pushes them to the views. The
 * checkbox also writes its checked state back into the model's is_checked.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemViewModel;

public class TimerSceneRoomItemBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still places them in
     * the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The rl view lands at index 12 of the bindings array, which the constructor reads into
        // rootView.
        sViewsWithIds.put(R.id.rl, 12);
    }
    // views
    public final android.widget.CheckBox checkBox;
    public final cn.jalvirex.dalletra3g.widget.CustomRecyclerView deviceList;
    public final android.widget.ImageView sceneImage;
    public final android.widget.RelativeLayout rootView;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout selectLayout;
    private final android.widget.LinearLayout shareLayout;
    private final android.widget.TextView roomNameText;
    private final android.widget.LinearLayout timerLayout;
    private final android.widget.TextView roomNameLabel;
    private final android.widget.TextView selectedText;
    private final android.widget.TextView totalText;
    private final android.widget.ImageView shareButton;
    // variables
    private TimerLightSceneRoomItemViewModel mModel;
    /**
     * One click listener, created on first use and reused for every model later bound to this row.
     * It is repointed through setValue on each model change.
     */
    private CheckClickListener mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Dirty mask layout: bit 0x1 is the model itself, bits 0x2 to 0x200 are observable slots 1 to
     * 9 (slot n is bit 1<<n), and 0x400 means refresh everything. A set bit means that view group
     * still has to be re-applied.
     */
    public TimerSceneRoomItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the number of observable slots, 0 to 9, matching the cases in onFieldChange.
        super(bindingComponent, root, 10);

        // 13 is the size of the bindings array, covering indexes 0 to 12 that the casts below
        // read.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[9];
        
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // use.
        this.checkBox.setTag(null);
        this.deviceList = (cn.jalvirex.dalletra3g.widget.CustomRecyclerView) bindings[7];
        
        this.deviceList.setTag(null);
        this.sceneImage = (android.widget.ImageView) bindings[2];
        
        this.sceneImage.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        
        this.contentLayout.setTag(null);
        this.selectLayout = (android.widget.LinearLayout) bindings[1];
        
        this.selectLayout.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[10];
        
        this.shareLayout.setTag(null);
        this.roomNameText = (android.widget.TextView) bindings[11];
        
        this.roomNameText.setTag(null);
        this.timerLayout = (android.widget.LinearLayout) bindings[3];
        
        this.timerLayout.setTag(null);
        this.roomNameLabel = (android.widget.TextView) bindings[4];
        
        this.roomNameLabel.setTag(null);
        this.selectedText = (android.widget.TextView) bindings[5];
        
        this.selectedText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[6];
        
        this.totalText.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[8];
        
        this.shareButton.setTag(null);
        // rootView comes from sViewsWithIds and has no binding tag, so it gets no setTag(null).
        this.rootView = (android.widget.RelativeLayout) bindings[12];
        
        
        // Stores this binding on the root view so later lookups of the root return this instance.
        setRootTag(root);
        // Starts the first full bind, so every view is set even before a model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is part of every mask in executeBindings, so this
                // one bit already forces every view group to refresh. It also installs the
                // checkbox's inverse listener, which only runs on 0x400.
                mDirtyFlags = 0x400L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from any slot or from invalidateAll, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 27 is the only one this layout takes. Any other id returns false and leaves
        // the binding unchanged.
        switch(variableId) {
            case 27 :
                setModel((TimerLightSceneRoomItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }    return variableSet;
    }

    public void setModel(TimerLightSceneRoomItemViewModel Model) {
        // Moves slot 0's change listener from the old model to the new one, so property changes of
        // a replaced model no longer mark this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model re-reads all nine
            // observables and registers each one on its slot.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable, id 27, changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public TimerLightSceneRoomItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler. Each handler sets only its own bit, so the next bind
        // redoes only the views fed by that value. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TimerLightSceneRoomItemViewModel) object, fieldId);
            case 1 :
                return onChangeIsTimerVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsShareVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRes((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeIsEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDevSelected((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDevTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeIsChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeRoomName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(TimerLightSceneRoomItemViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole object, marks the model dirty; changes
            // reported under other property ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsTimerVisible(android.databinding.ObservableBoolean IsTimerVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 1, is_timer_visible, feeds only the timer layout's visibility.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsShareVisible(android.databinding.ObservableBoolean IsShareVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 2, is_share_visible, drives the checkbox, share layout and share button
                    // visibility.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRes(android.databinding.ObservableInt Res, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 3, res, feeds the scene image.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsEnable(android.databinding.ObservableBoolean IsEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 4, is_enable, feeds the checkbox's enabled state.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsSelected(android.databinding.ObservableBoolean IsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 5, is_selected, switches between the device list and the select layout.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDevSelected(android.databinding.ObservableField<java.lang.String> DevSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 6, dev_selected, feeds selectedText.
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDevTotal(android.databinding.ObservableField<java.lang.String> DevTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 7, dev_total, feeds totalText.
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsChecked(android.databinding.ObservableBoolean IsChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 8, is_checked, feeds the checkbox's checked state.
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRoomName(android.databinding.ObservableField<java.lang.String> RoomName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 9, room_name, feeds both room name text views.
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it in one locked step. A change that arrives while the views
        // are being set then lands in a fresh mask and triggers a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean isTimerVisible = null;
        android.databinding.ObservableBoolean isChecked = null;
        android.databinding.ObservableField<java.lang.String> devTotal = null;
        android.databinding.ObservableField<java.lang.String> roomName = null;
        int isShareVisibleVMViewVISIBLEVMViewGONE = 0;
        boolean isEnable = false;
        android.databinding.ObservableInt res = null;
        android.databinding.ObservableBoolean isSelected = null;
        boolean isSelectedGet = false;
        int isSelectedVMViewGONEVMViewVISIBLE = 0;
        int isSelectedVMViewVISIBLEVMViewGONE = 0;
        java.lang.String devTotalGet = null;
        int isShareVisibleVMViewGONEVMViewVISIBLE = 0;
        int resGet = 0;
        boolean isTimerVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> devSelected = null;
        boolean isShareVisibleGet = false;
        java.lang.String roomNameGet = null;
        java.lang.String devSelectedGet = null;
        int isTimerVisibleVMViewVISIBLEVMViewGONE = 0;
        boolean isCheckedGet = false;
        android.databinding.ObservableBoolean isShareVisible = null;
        // Reads the model once, so the whole pass uses the same instance even if setModel runs
        // meanwhile.
        TimerLightSceneRoomItemViewModel model = mModel;
        android.databinding.ObservableBoolean isEnable1 = null;
        CheckClickListener modelCheckListener = null;

        // 0x7ff is bits 0x1 through 0x400. With none of them set, no model value is re-read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is model bit, refresh bit and one slot bit: 0x403 = 0x400 | 0x2 | 0x1. If
            // only is_timer_visible changed, the mask is 0x2, so this block runs and the other
            // read blocks are skipped.
            if ((dirtyFlags & 0x403L) != 0) {
                        isTimerVisible = model != null ? model.is_timer_visible : null;
                        // Re-registers slot 1 on the observable now on the model. With a null
                        // model this passes null, and slot 1 then watches nothing.
                        updateRegistration(1, isTimerVisible);


                        // A null model or a null field reads as false, so the timer layout becomes
                        // GONE.
                        isTimerVisibleGet = isTimerVisible != null ? isTimerVisible.get() : false;
                if((dirtyFlags & 0x403L) != 0) {
                    if(isTimerVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read isTimerVisible ? View.VISIBLE : View.GONE
                        isTimerVisibleVMViewVISIBLEVMViewGONE = ((isTimerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null model this block is skipped, modelCheckListener stays null, and the
            // share button's click listener is cleared at the end.
            if ((dirtyFlags & 0x401L) != 0
                        && (model) != null) {

                        // read (model)::check
                        if (mClickListener == null) {
                            mClickListener = new CheckClickListener();
                        }
                        // setValue returns the listener only for a non-null model, so a listener
                        // is never installed around a null value.
                        modelCheckListener = mClickListener.setValue(model);
            }
            if ((dirtyFlags & 0x405L) != 0) {


                        // read model != null ? model.is_share_visible : null
                        isShareVisible = model != null ? model.is_share_visible : null;
                        updateRegistration(2, isShareVisible);


                        // Missing model reads as false: the checkbox becomes VISIBLE while the
                        // share layout and share button become GONE.
                        isShareVisibleGet = isShareVisible != null ? isShareVisible.get() : false;
                if((dirtyFlags & 0x405L) != 0) {
                    if(isShareVisibleGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read isShareVisible ? View.VISIBLE : View.GONE
                        isShareVisibleVMViewVISIBLEVMViewGONE = ((isShareVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isShareVisible ? View.GONE : View.VISIBLE
                        isShareVisibleVMViewGONEVMViewVISIBLE = ((isShareVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x409L) != 0) {


                        // read model != null ? model.res : null
                        res = model != null ? model.res : null;
                        updateRegistration(3, res);



                        // A missing model or res reads as 0, which is still passed to setImages.
                        resGet = res != null ? res.get() : 0;
            }
            if ((dirtyFlags & 0x411L) != 0) {


                        // read model != null ? model.is_enable : null
                        isEnable1 = model != null ? model.is_enable : null;
                        updateRegistration(4, isEnable1);



                        // A missing is_enable reads as false, so the checkbox is disabled.
                        isEnable = isEnable1 != null ? isEnable1.get() : false;
            }
            if ((dirtyFlags & 0x421L) != 0) {


                        // read model != null ? model.is_selected : null
                        isSelected = model != null ? model.is_selected : null;
                        updateRegistration(5, isSelected);



                        // A missing is_selected reads as false, which hides the device list and
                        // shows the select layout.
                        isSelectedGet = isSelected != null ? isSelected.get() : false;
                if((dirtyFlags & 0x421L) != 0) {
                    if(isSelectedGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read isSelected ? View.VISIBLE : View.GONE
                        isSelectedVMViewVISIBLEVMViewGONE = ((isSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isSelected ? View.GONE : View.VISIBLE
                        isSelectedVMViewGONEVMViewVISIBLE = ((isSelectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x441L) != 0) {


                        // read model != null ? model.dev_selected : null
                        devSelected = model != null ? model.dev_selected : null;
                        updateRegistration(6, devSelected);



                        // Missing values read as null and are passed to setText as null.
                        devSelectedGet = devSelected != null ? devSelected.get() : null;
            }
            if ((dirtyFlags & 0x481L) != 0) {


                        // read model != null ? model.dev_total : null
                        devTotal = model != null ? model.dev_total : null;
                        updateRegistration(7, devTotal);



                        devTotalGet = devTotal != null ? devTotal.get() : null;
            }
            if ((dirtyFlags & 0x501L) != 0) {


                        // read model != null ? model.is_checked : null
                        isChecked = model != null ? model.is_checked : null;
                        updateRegistration(8, isChecked);



                        // A missing is_checked reads as false, which unchecks the checkbox.
                        isCheckedGet = isChecked != null ? isChecked.get() : false;
            }
            if ((dirtyFlags & 0x601L) != 0) {


                        // read model != null ? model.room_name : null
                        roomName = model != null ? model.room_name : null;
                        updateRegistration(9, roomName);



                        // One read of room_name feeds both text views, so they always show the
                        // same string.
                        roomNameGet = roomName != null ? roomName.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x405L) != 0) {

            // The checkbox and the share controls swap: share visible gives checkbox GONE and
            // share layout and button VISIBLE, and share hidden gives the reverse.
            this.checkBox.setVisibility(isShareVisibleVMViewGONEVMViewVISIBLE);
            this.shareLayout.setVisibility(isShareVisibleVMViewVISIBLEVMViewGONE);
            this.shareButton.setVisibility(isShareVisibleVMViewVISIBLEVMViewGONE);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.checkBox.setEnabled(isEnable);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Pushes model state into the checkbox. The reverse direction runs through
            // checkedListener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckedGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on full invalidation, because the listener reads mModel at click time and
            // does not have to follow model changes. The null argument means no plain
            // OnCheckedChangeListener is attached beside it.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // The same flag drives both views with opposite values, so exactly one of the device
            // list and the select layout is VISIBLE.
            this.deviceList.setVisibility(isSelectedVMViewVISIBLEVMViewGONE);
            this.selectLayout.setVisibility(isSelectedVMViewGONEVMViewVISIBLE);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // The image is set by the model class's own static setImages with the int read from
            // res.
            cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemViewModel.setImages(this.sceneImage, resGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Both views get the same room name from a single read of room_name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameText, roomNameGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameLabel, roomNameGet);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            this.timerLayout.setVisibility(isTimerVisibleVMViewVISIBLEVMViewGONE);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectedText, devSelectedGet);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, devTotalGet);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Passes null when the model is null, which removes any earlier click handler from the
            // share button.
            this.shareButton.setOnClickListener(modelCheckListener);
        }
    }
    // callback impls
    public static class CheckClickListener implements android.view.View.OnClickListener{
        /**
         * The model this listener calls. It is replaced, not copied, each time the binding's model
         * changes.
         */
        private TimerLightSceneRoomItemViewModel value;
        public CheckClickListener setValue(TimerLightSceneRoomItemViewModel value) {
                    this.value = value;
            // Returns null for a null model so the caller installs no listener that would call
            // check on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model. This is only reached through a listener that
            // setValue returned, so value was non-null when it was installed.
            this.value.check(view); 
        }
    }
    /**
     * Inverse binding for the checkbox: when the user toggles it, the new state is written into
     * the model's is_checked.
     */
    private android.databinding.InverseBindingListener checkedListener =
            new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.is_checked
            boolean checked = checkBox.isChecked();
            // localize variables for thread safety
            // model.is_checked != null
            boolean isCheckedJavaLangObjectNull = false;
            // model
            TimerLightSceneRoomItemViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // With no model bound, the user's toggle is dropped and nothing in the model changes.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                isCheckedJavaLangObjectNull = (model.is_checked) != (null);
                if (isCheckedJavaLangObjectNull) {




                    // Setting is_checked notifies slot 8, which marks bit 0x100 and reapplies the
                    // checked state to the checkbox.
                    model.is_checked.set(checked);
                }
            }
        }
    };
    /**
     * Uses the app's default binding component.
     */
    public static TimerSceneRoomItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerSceneRoomItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the inflated root is bound and this class's instance
        // is returned.
        return (TimerSceneRoomItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.item_timer_scene_list_room, root, attachToRoot, bindingComponent);
    }
    public static TimerSceneRoomItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerSceneRoomItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then binds the result, so the root gets no
        // layout params from a parent.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.item_timer_scene_list_room, null, false), bindingComponent);
    }
    public static TimerSceneRoomItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimerSceneRoomItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so only views inflated from
        // item_timer_scene_list_room are bound here.
        if (!"layout/item_timer_scene_list_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which maps the views, tags the root and schedules a full
        // bind.
        return new TimerSceneRoomItemBinding(bindingComponent, view);
    }
}
