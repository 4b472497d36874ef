/*
 * Keeps one home-room list row in step with a HomeRoomItemModel. setModel, or a change in any of
 * the model's seven observables, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later reads the flags, re-reads only the values that those bits or their dependants need, and
 * pushes them to the row's views through the model's static helpers. The observables are
 * registered inside executeBindings, so the onChange callbacks fire only for fields that a pass
 * has already read. The static inflate and bind factories build an instance from the
 * home_room_item layout, and the two nested listeners route clicks back to the model.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel;

/**
 * Views that callers reach directly are public; the private ones are changed only from
 * executeBindings.
 */
public class HomeRoomItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView roomImage;
    public final android.widget.ImageView lightIcon;
    private final android.widget.ImageView homeIcon;
    private final android.widget.TextView titleText;
    private final android.widget.TextView deviceText;
    private final android.widget.TextView lightStateText;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.LinearLayout itemBackground;
    private cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel model;
    private ToSecondClickListener toSecondListener;
    private OnItemClickListener onItemListener;
    /**
     * Bits follow the flag mapping at the end of the class. The field starts with all bits set,
     * and the constructor's invalidateAll narrows it to the invalidate-all bit 0x100. Every mask
     * in executeBindings includes 0x100, so the first pass binds everything.
     */
    private long dirtyFlags = -1;

    public HomeRoomItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 7 is the number of observable slots, matching the local field ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Collects the layout's 8 tagged views into an array by index; each cast below must match
        // the view type at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.roomImage = (android.widget.ImageView) bindings[7];
        // Clears the tag that mapBindings used to find the view, leaving the view's tag free for
        // other use; the same is done for each view below.
        this.roomImage.setTag(null);
        this.lightIcon = (android.widget.ImageView) bindings[5];
        this.lightIcon.setTag(null);
        this.homeIcon = (android.widget.ImageView) bindings[2];
        this.homeIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.deviceText = (android.widget.TextView) bindings[4];
        this.deviceText.setTag(null);
        this.lightStateText = (android.widget.TextView) bindings[6];
        this.lightStateText.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.itemBackground = (android.widget.LinearLayout) bindings[1];
        this.itemBackground.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so a fresh binding shows its model
        // without an explicit executePendingBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the invalidate-all bit by itself selects every update in
            // executeBindings, so any other bits would add nothing.
            dirtyFlags = 0x100L;
        }
       requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including invalidate-all, means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 27 is the variable id of the model; any other id returns false so the caller knows
            // this layout has no such variable.
            case 27:
                setModel((cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel model) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // model.
        this.model = model;
        synchronized(this) {
            // Bit 0x80 is part of every update mask, so the next pass re-reads and re-registers
            // all observables of the new model and rebuilds the click listeners.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, slot 0 for onAndOff through slot
        // 6 for url; an unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOnAndOff((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSnapShortId((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeRoomState((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeIsSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTxt((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDeviceTxt((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUrl((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole observable changed; the method sets only its own bit, and
     * returning true makes the base class schedule a rebind. Other field ids are ignored. The six
     * methods below follow the same pattern with their own bits.
     */
    private boolean onChangeOnAndOff(android.databinding.ObservableInt OnAndOff, int fieldId) {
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
    private boolean onChangeSnapShortId(android.databinding.ObservableInt SnapShortId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRoomState(android.databinding.ObservableInt RoomState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsSelect(android.databinding.ObservableBoolean IsSelect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTxt(android.databinding.ObservableField<java.lang.String> Txt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDeviceTxt(android.databinding.ObservableField<java.lang.String> DeviceTxt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUrl(android.databinding.ObservableInt Url, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the model field once, so the whole pass works with one instance.
        HomeRoomItemModel model = this.model;
        ObservableInt modelOnAndOff = null;
        int roomStateValue = 0;
        int snapShortIdValue = 0;
        String txtValue;
        OnItemClickListener onItemClick;
        int urlValue;
        String deviceTxtValue;
        boolean isSelectValue;
        int onAndOffValue;
        ToSecondClickListener toSecondClick;

        // With no bit set nothing is read, and the defaults in the final else are not applied,
        // because every view update below is guarded by a mask of set bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // onAndOff feeds both the light-state helpers (mask 0x183) and the background helper
            // (mask 0x18d), so it is read under their union 0x18f. For example, a change to
            // isSelect alone (0x8) still re-reads onAndOff, because the background needs it.
            if ((dirtyFlags & 0x18fL) != 0) {
                if (model != null) {
                    modelOnAndOff = model.onAndOff;
                }
                // Registering slot 0 replaces the observable it watched before; with a null model
                // it registers null, which stops listening to the old model's field.
                updateRegistration(0, modelOnAndOff);
                if (modelOnAndOff != null) {
                    onAndOffValue = modelOnAndOff.get();
                } else {
                    onAndOffValue = 0;
                }
            } else {
                onAndOffValue = 0;
            }
            if ((dirtyFlags & 0x183L) != 0) {
                ObservableInt modelSnapShortId = model != null ? model.snapShortId : null;
                updateRegistration(1, modelSnapShortId);
                if (modelSnapShortId != null) {
                    snapShortIdValue = modelSnapShortId.get();
                }
            }
            // The mask includes onAndOff (0x1) because an onAndOff change reruns loadHomeItemBg,
            // which must then get current roomState and isSelect values rather than defaults.
            if ((dirtyFlags & 0x18dL) != 0) {
                ObservableInt modelRoomState;
                ObservableBoolean modelIsSelect;
                if (model != null) {
                    modelRoomState = model.roomState;
                    modelIsSelect = model.isSelect;
                } else {
                    modelIsSelect = null;
                    modelRoomState = null;
                }
                updateRegistration(2, modelRoomState);
                updateRegistration(3, modelIsSelect);
                if (modelRoomState != null) {
                    roomStateValue = modelRoomState.get();
                }
                // A null model or isSelect field counts as not selected.
                isSelectValue = modelIsSelect != null ? modelIsSelect.get() : false;
            } else {
                isSelectValue = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> modelTxt = model != null ? model.txt : null;
                updateRegistration(4, modelTxt);
                txtValue = modelTxt != null ? modelTxt.get() : null;
            } else {
                txtValue = null;
            }
            // Listeners are rebuilt only when the model itself or everything changed. A null model
            // leaves both null, which removes click handling from the two views below.
            if (((dirtyFlags & 0x180L) != 0) && (model != null)) {
                // Each listener object is created once and reused, with setModel pointing it at
                // the current model.
                toSecondClick = ((toSecondListener == null)
                        ? (toSecondListener = new ToSecondClickListener())
                        : toSecondListener).setModel(model);
                onItemClick = ((onItemListener == null)
                        ? (onItemListener = new OnItemClickListener())
                        : onItemListener).setModel(model);
            } else {
                onItemClick = null;
                toSecondClick = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> modelDeviceTxt = model != null ? model.deviceTxt : null;
                updateRegistration(5, modelDeviceTxt);
                deviceTxtValue = modelDeviceTxt != null ? modelDeviceTxt.get() : null;
            } else {
                deviceTxtValue = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableInt modelUrl = model != null ? model.url : null;
                updateRegistration(6, modelUrl);
                // A null model or url field gives 0, which is still passed to loadHomeIconImage.
                urlValue = modelUrl != null ? modelUrl.get() : 0;
            } else {
                urlValue = 0;
            }
        } else {
            urlValue = 0;
            txtValue = null;
            onItemClick = null;
            snapShortIdValue = 0;
            deviceTxtValue = null;
            roomStateValue = 0;
            isSelectValue = false;
            toSecondClick = null;
            onAndOffValue = 0;
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // Passing null removes a listener set by an earlier pass.
            this.roomImage.setOnClickListener(toSecondClick);
            this.itemLayout.setOnClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            // Mask 0x18c leaves out onAndOff because loadImage takes only roomState and isSelect.
            HomeRoomItemModel.loadImage(this.roomImage, roomStateValue, isSelectValue);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            // Both light helpers take snapShortId and onAndOff, so a change to either refreshes
            // the icon and the text together.
            HomeRoomItemModel.bindRoomLightState(this.lightIcon, snapShortIdValue, onAndOffValue);
            HomeRoomItemModel.bindRoomLightStateText(this.lightStateText, snapShortIdValue, onAndOffValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            HomeRoomItemModel.loadHomeIconImage(this.homeIcon, urlValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A null text from a missing model or field is handed to the adapter as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, txtValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deviceText, deviceTxtValue);
        }
        if ((dirtyFlags & 0x18dL) != 0) {
            HomeRoomItemModel.loadHomeItemBg(this.itemBackground, roomStateValue, isSelectValue, onAndOffValue);
        }
    }
    /**
     * Inflates home_room_item through DataBindingUtil, attaching to root only when attachToRoot is
     * true; the overloads without a component use the default one.
     */
    public static HomeRoomItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRoomItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeRoomItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.home_room_item, root, attachToRoot, bindingComponent);
    }
    public static HomeRoomItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRoomItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting view.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.home_room_item, null, false), bindingComponent);
    }
    public static HomeRoomItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRoomItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from any other layout is rejected here with a
        // RuntimeException.
        if (!"layout/home_room_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRoomItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.onAndOff
        flag 1 (0x2L): model.snapShortId
        flag 2 (0x4L): model.roomState
        flag 3 (0x8L): model.isSelect
        flag 4 (0x10L): model.txt
        flag 5 (0x20L): model.deviceTxt
        flag 6 (0x40L): model.url
        flag 7 (0x80L): model
        flag 8 (0x100L): invalidate all
    flag mapping end*/
    public static class ToSecondClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel model;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * leave the view without a listener.
         */
        public ToSecondClickListener setModel(cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a non-null model; executeBindings installs this listener only in that
            // case. The clicked view is forwarded to toSecond.
            this.model.toSecond(arg0);
        }
    }
    /**
     * Same shape as ToSecondClickListener, but the click goes to the model's onItem, and the
     * listener is installed on itemLayout.
     */
    public static class OnItemClickListener implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel model;
        public OnItemClickListener setModel(cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onItem(arg0);
        }
    }
}
