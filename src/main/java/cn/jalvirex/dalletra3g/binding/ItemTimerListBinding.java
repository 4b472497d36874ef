/*
 * Connects one timer list row to an ItemTimerViewModel. It keeps a bit set of dirty flags, one bit
 * per observable source. Each rebind reads only the sources whose bits are set and pushes their
 * values into the texts, text colors, switch state, visibility and click listeners. Observable
 * fields report changes through onFieldChange, which sets the matching bit and returns true so a
 * rebind is scheduled. Replacing the view model sets a bit that every mask includes, so all fields
 * are read again. The switch also writes back, copying its checked state into is_status_on.
 * Instances come from the static inflate and bind methods, which check the root view's tag before
 * constructing.
 */
package cn.jalvirex.dalletra3g.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;

public class ItemTimerListBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets a null include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions are mapped to binding slots 10 and 11, which is
     * how removeLayout and swipeText are located after the slots used by bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_remove, 10);
        sViewsWithIds.put(R.id.tv_swipe, 11);
    }
    // views
    public final android.widget.TextView circleText;
    public final android.widget.TextView clockText;
    private final android.widget.FrameLayout editButton;
    private final android.widget.LinearLayout editRow;
    public final android.widget.Switch itemSwitch;
    public final android.widget.TextView orderText;
    public final android.widget.TextView periodText;
    private final android.widget.FrameLayout removeButton;
    private final android.widget.ImageView removeIcon;
    /**
     * removeLayout and swipeText are only looked up by id; nothing in executeBindings writes to
     * them.
     */
    public final android.widget.LinearLayout removeLayout;
    public final android.widget.TextView swipeText;
    public final android.widget.TextView tipText;
    // variables
    private cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel mViewModel;
	/**
	 * Click listener holders are created lazily in executeBindings and then reused, each time
	 * pointed at the current view model, so a new view model does not allocate new listeners.
	 */
	private RemoveClickListener mViewModelOnRemoveAndroidViewViewOnClickListener;
	private EditClickListener mViewModelOnEditTimerAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener isCheckedItemswitchAttrChanged = new android.databinding.InverseBindingListener() {
        // Called by the switch's listener whenever its checked state changes; copies that state
        // into viewModel.is_status_on, and drops the change when the view model or that field is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.is_status_on.get()
            boolean isCheckedItemisStatusOn = itemSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel viewModel = mViewModel;
            // viewModel.is_status_on != null
            boolean viewModelIsStatusOnJavaLangObjectNull = false;
            // viewModel.is_status_on
            android.databinding.ObservableBoolean viewModelIsStatusOn = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsStatusOn = viewModel.is_status_on;

                viewModelIsStatusOnJavaLangObjectNull = (viewModelIsStatusOn) != (null);
                if (viewModelIsStatusOnJavaLangObjectNull) {




                    // Setting the observable notifies local field 0, which marks flag 0x1 and
                    // schedules a rebind that passes the same value back through setChecked.
                    viewModelIsStatusOn.set(((isCheckedItemisStatusOn) ? (true) : (false)));
                }
            }
        }
    };

    /**
     * Takes a root view already inflated from item_timer_list; the twelve slots hold the ten
     * tagged views plus the two id-only views.
     */
    public ItemTimerListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observable sources tracked here, local ids 0 to 7 as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // mapBindings walks the tree and places each tagged or id-mapped view into its index, e.g.
        // the row root at 0 and the switch at 8; the casts below depend on those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.circleText = (android.widget.TextView) bindings[7];
        this.clockText = (android.widget.TextView) bindings[4];
        this.editButton = (android.widget.FrameLayout) bindings[1];
        this.editRow = (android.widget.LinearLayout) bindings[0];
        this.itemSwitch = (android.widget.Switch) bindings[8];
        this.orderText = (android.widget.TextView) bindings[5];
        this.periodText = (android.widget.TextView) bindings[3];
        this.removeButton = (android.widget.FrameLayout) bindings[9];
        this.removeIcon = (android.widget.ImageView) bindings[2];
        this.removeLayout = (android.widget.LinearLayout) bindings[10];
        this.swipeText = (android.widget.TextView) bindings[11];
        this.tipText = (android.widget.TextView) bindings[6];
        // Tags were only needed to find the views, so they are cleared once the views are stored
        // in fields.
        this.editRow.setTag(null);
        this.editButton.setTag(null);
        this.removeIcon.setTag(null);
        this.removeButton.setTag(null);
        this.itemSwitch.setTag(null);
        this.circleText.setTag(null);
        this.clockText.setTag(null);
        this.orderText.setTag(null);
        this.periodText.setTag(null);
        this.tipText.setTag(null);
        // Associates this binding with the root view; the invalidateAll call that follows
        // schedules the first full bind.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, but every mask tested in executeBindings includes it
                // (e.g. 0x181, 0x182, 0x1c0), so every branch runs, including the one-time switch
                // listener setup gated on 0x100 alone.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still owed; this layout has no child bindings to ask
        // as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case 28 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel ViewModel) {
        // Local id 7 observes the view model object itself; registering a new one drops the
        // listener on the previous model, and null just unregisters.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask, so all seven fields are read again from the
            // new model on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Routes a change from a registered observable to its handler by local id; a true result tells
     * the base class to schedule a rebind, false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStatusOn((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimerPeriod((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimerClock((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsStatusEdit((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTimerCircle((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTimerTip((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelTimerOrder((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each field handler reacts only to fieldId 0, the whole value changed, by setting its own bit
     * (0x1 here) under the lock; any other fieldId returns false.
     */
    private boolean onChangeViewModelIsStatusOn(android.databinding.ObservableBoolean ViewModelIsStatusOn, int fieldId) {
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
     * Marks timer_period changes with bit 0x2.
     */
    private boolean onChangeViewModelTimerPeriod(android.databinding.ObservableField<String> ViewModelTimerPeriod, int fieldId) {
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
     * Marks timer_clock changes with bit 0x4.
     */
    private boolean onChangeViewModelTimerClock(android.databinding.ObservableField<String> ViewModelTimerClock, int fieldId) {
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
     * Marks is_status_edit changes with bit 0x8.
     */
    private boolean onChangeViewModelIsStatusEdit(android.databinding.ObservableBoolean ViewModelIsStatusEdit, int fieldId) {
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
     * Marks timer_circle changes with bit 0x10.
     */
    private boolean onChangeViewModelTimerCircle(android.databinding.ObservableField<String> ViewModelTimerCircle, int fieldId) {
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
     * Marks timer_tip changes with bit 0x20.
     */
    private boolean onChangeViewModelTimerTip(android.databinding.ObservableField<String> ViewModelTimerTip, int fieldId) {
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
     * Marks timer_order changes with bit 0x40.
     */
    private boolean onChangeViewModelTimerOrder(android.databinding.ObservableField<String> ViewModelTimerOrder, int fieldId) {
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
     * For the view model itself only a whole-object notification (fieldId 0) sets 0x80;
     * notifications for single properties of the model return false and cause no rebind.
     */
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        android.databinding.ObservableBoolean viewModelIsStatusOn = null;
        boolean viewModelIsStatusOnGet = false;
        int tipTextColor = 0;
        int circleTextColor = 0;
        int periodTextColor = 0;
        int orderTextColor = 0;
        int clockTextColor = 0;
        android.databinding.ObservableField<String> viewModelTimerPeriod = null;
        java.lang.String viewModelTimerPeriodGet = null;
        android.databinding.ObservableField<String> viewModelTimerClock = null;
        java.lang.String viewModelTimerClockGet = null;
        android.databinding.ObservableBoolean viewModelIsStatusEdit = null;
        boolean viewModelIsStatusEditGet = false;
        int itemSwitchVisibility = 0;
        int removeIconVisibility = 0;
        RemoveClickListener viewModelOnRemoveListener = null;
        EditClickListener viewModelOnEditTimerListener = null;
        android.databinding.ObservableField<String> viewModelTimerCircle = null;
        java.lang.String viewModelTimerCircleGet = null;
        android.databinding.ObservableField<String> viewModelTimerTip = null;
        java.lang.String viewModelTimerTipGet = null;
        android.databinding.ObservableField<String> viewModelTimerOrder = null;
        java.lang.String viewModelTimerOrderGet = null;
        // mViewModel is read once so the whole pass works from one reference.
        cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8, every source bit; with none set, no value is recomputed.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // 0x181 is is_status_on (0x1), view model (0x80) and invalidate (0x100); a change
                // to timer_clock alone gives 0x4, and 0x4 & 0x181 is 0, so this block is skipped.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.is_status_on
                            viewModelIsStatusOn = viewModel.is_status_on;
                        }
                        // Moves the listener for local id 0 onto the field now held by the model,
                        // or removes it when the model or field is null, so later set() calls on
                        // that field reach onChangeViewModelIsStatusOn.
                        updateRegistration(0, viewModelIsStatusOn);


                        // With a null view model or field the value stays false, leaving the
                        // switch unchecked and all five texts in the secondary color.
                        if (viewModelIsStatusOn != null) {
                            // read viewModel.is_status_on.get()
                            viewModelIsStatusOnGet = viewModelIsStatusOn.get();
                        }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelIsStatusOnGet) {
                                dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.is_status_on.get() ? color_txt_main : color_txt_second
                        tipTextColor = ((viewModelIsStatusOnGet) ? (getColorFromResource(tipText, R.color.color_txt_main)) : (getColorFromResource(tipText, R.color.color_txt_second)));
                        // The same choice applies to all five text views: color_txt_main when
                        // is_status_on is true, color_txt_second otherwise, each resolved against
                        // that view.
                        circleTextColor = ((viewModelIsStatusOnGet) ? (getColorFromResource(circleText, R.color.color_txt_main)) : (getColorFromResource(circleText, R.color.color_txt_second)));
                        periodTextColor = ((viewModelIsStatusOnGet) ? (getColorFromResource(periodText, R.color.color_txt_main)) : (getColorFromResource(periodText, R.color.color_txt_second)));
                        orderTextColor = ((viewModelIsStatusOnGet) ? (getColorFromResource(orderText, R.color.color_txt_main)) : (getColorFromResource(orderText, R.color.color_txt_second)));
                        clockTextColor = ((viewModelIsStatusOnGet) ? (getColorFromResource(clockText, R.color.color_txt_main)) : (getColorFromResource(clockText, R.color.color_txt_second)));
                }
                // 0x182 adds timer_period's bit; a null model or field leaves the text null.
                if ((dirtyFlags & 0x182L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.timer_period
                            viewModelTimerPeriod = viewModel.timer_period;
                        }
                        updateRegistration(1, viewModelTimerPeriod);


                        if (viewModelTimerPeriod != null) {
                            // read viewModel.timer_period.get()
                            viewModelTimerPeriodGet = viewModelTimerPeriod.get();
                        }
                }
                // 0x184 adds timer_clock's bit.
                if ((dirtyFlags & 0x184L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.timer_clock
                            viewModelTimerClock = viewModel.timer_clock;
                        }
                        updateRegistration(2, viewModelTimerClock);


                        if (viewModelTimerClock != null) {
                            // read viewModel.timer_clock.get()
                            viewModelTimerClockGet = viewModelTimerClock.get();
                        }
                }
                // 0x188 adds is_status_edit's bit; edit mode on hides the switch and shows the
                // remove icon, off (including a null model or field) does the reverse.
                if ((dirtyFlags & 0x188L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.is_status_edit
                            viewModelIsStatusEdit = viewModel.is_status_edit;
                        }
                        updateRegistration(3, viewModelIsStatusEdit);


                        if (viewModelIsStatusEdit != null) {
                            // read viewModel.is_status_edit.get()
                            viewModelIsStatusEditGet = viewModelIsStatusEdit.get();
                        }
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelIsStatusEditGet) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read viewModel.is_status_edit.get() ? View.GONE : View.VISIBLE
                        itemSwitchVisibility = ((viewModelIsStatusEditGet) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.is_status_edit.get() ? View.VISIBLE : View.GONE
                        removeIconVisibility = ((viewModelIsStatusEditGet) ? (View.VISIBLE) : (View.GONE));
                }
                // Listeners depend only on which view model is bound, hence mask 0x180; when the
                // model is null they stay null and the views below get null click listeners.
                if ((dirtyFlags & 0x180L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.onRemove
                            viewModelOnRemoveListener = (((mViewModelOnRemoveAndroidViewViewOnClickListener == null) ? (mViewModelOnRemoveAndroidViewViewOnClickListener = new RemoveClickListener()) : mViewModelOnRemoveAndroidViewViewOnClickListener).setViewModel(viewModel));
                            // read viewModel.onEditTimer
                            viewModelOnEditTimerListener = (((mViewModelOnEditTimerAndroidViewViewOnClickListener == null) ? (mViewModelOnEditTimerAndroidViewViewOnClickListener = new EditClickListener()) : mViewModelOnEditTimerAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }
                }
                // 0x190 adds timer_circle's bit.
                if ((dirtyFlags & 0x190L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.timer_circle
                            viewModelTimerCircle = viewModel.timer_circle;
                        }
                        updateRegistration(4, viewModelTimerCircle);


                        if (viewModelTimerCircle != null) {
                            // read viewModel.timer_circle.get()
                            viewModelTimerCircleGet = viewModelTimerCircle.get();
                        }
                }
                // 0x1a0 adds timer_tip's bit.
                if ((dirtyFlags & 0x1a0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.timer_tip
                            viewModelTimerTip = viewModel.timer_tip;
                        }
                        updateRegistration(5, viewModelTimerTip);


                        if (viewModelTimerTip != null) {
                            // read viewModel.timer_tip.get()
                            viewModelTimerTipGet = viewModelTimerTip.get();
                        }
                }
                // 0x1c0 adds timer_order's bit.
                if ((dirtyFlags & 0x1c0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.timer_order
                            viewModelTimerOrder = viewModel.timer_order;
                        }
                        updateRegistration(6, viewModelTimerOrder);


                        if (viewModelTimerOrder != null) {
                            // read viewModel.timer_order.get()
                            viewModelTimerOrderGet = viewModelTimerOrder.get();
                        }
                }
        }
        // Both the edit button and the whole row call onEditTimer; both the remove button and the
        // remove icon call onRemove.
        if ((dirtyFlags & 0x180L) != 0) {

            this.editButton.setOnClickListener(viewModelOnEditTimerListener);
            this.editRow.setOnClickListener(viewModelOnEditTimerListener);
            this.removeButton.setOnClickListener(viewModelOnRemoveListener);
            this.removeIcon.setOnClickListener(viewModelOnRemoveListener);
        }
        // Visibility is reapplied only when edit mode or the view model changed.
        if ((dirtyFlags & 0x188L) != 0) {



            this.removeIcon.setVisibility(removeIconVisibility);
            this.itemSwitch.setVisibility(itemSwitchVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The adapter takes the checked value read above; its state change then reaches the
            // inverse listener, which writes the value to is_status_on.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemSwitch, viewModelIsStatusOnGet);
            this.circleText.setTextColor(circleTextColor);
            this.clockText.setTextColor(clockTextColor);
            this.orderText.setTextColor(orderTextColor);
            this.periodText.setTextColor(periodTextColor);
            this.tipText.setTextColor(tipTextColor);
        }
        // The inverse listener never changes, so it is attached only on a full invalidate, which
        // happens at construction.
        if ((dirtyFlags & 0x100L) != 0) {

            // No plain checked-change listener is given; the adapter calls
            // isCheckedItemswitchAttrChanged on each checked change of the switch.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, isCheckedItemswitchAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Each text is set under its own mask, so a change to one field rewrites only its
            // view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.circleText, viewModelTimerCircleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.clockText, viewModelTimerClockGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderText, viewModelTimerOrderGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, viewModelTimerPeriodGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelTimerTipGet);
        }
    }

    /**
     * The overloads without a component use the default component from DataBindingUtil.
     */
    public static ItemTimerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which creates the binding for the
        // item_timer_list layout, optionally attached to root.
        return (ItemTimerListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_timer_list, root, attachToRoot, bindingComponent);
    }
    public static ItemTimerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimerListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_timer_list, null, false), bindingComponent);
    }
    public static ItemTimerListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimerListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout; a view from any other layout fails here with
        // a RuntimeException rather than a bad cast in the constructor.
        if (!"layout/item_timer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimerListBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class RemoveClickListener implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; replaced by each rebind.
         */
        private cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel value;
        /**
         * Returns null for a null model, so a view receives no listener instead of one that would
         * call into null.
         */
        public RemoveClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onRemove.
            this.value.onRemove(arg0);
        }
    }
    public static class EditClickListener implements android.view.View.OnClickListener{
        /**
         * View model that edit clicks are forwarded to.
         */
        private cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel value;
        /**
         * Same null rule as RemoveClickListener.setViewModel.
         */
        public EditClickListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onEditTimer.
            this.value.onEditTimer(arg0);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x100
     * before the first bind; every later read or write happens under the lock on this.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.is_status_on
        flag 1 (0x2L): viewModel.timer_period
        flag 2 (0x4L): viewModel.timer_clock
        flag 3 (0x8L): viewModel.is_status_edit
        flag 4 (0x10L): viewModel.timer_circle
        flag 5 (0x20L): viewModel.timer_tip
        flag 6 (0x40L): viewModel.timer_order
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flags 9, 11, 13, 15, 21 (0x200L, 0x800L, 0x2000L, 0x8000L, 0x200000L): !viewModel.is_status_on
        flags 10, 12, 14, 16, 22 (0x400L, 0x1000L, 0x4000L, 0x10000L, 0x400000L): viewModel.is_status_on
        flags 17, 19 (0x20000L, 0x80000L): !viewModel.is_status_edit
        flags 18, 20 (0x40000L, 0x100000L): viewModel.is_status_edit
    flag mapping end*/
}
