/*
 * Binds the dev_manager_pop layout to a DevManagerViewModel. Three ObservableBoolean fields of the
 * model (deleteVisible, roomSelected and createVisible) drive the text, top icon and enabled state
 * of four TextViews, and clicks on those views are forwarded to the model. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits under the lock and writes just the values whose inputs changed. Bits 0-4 come
 * from outside the pass, while higher bits are set during it to record which branch of a condition
 * is live, so later steps build only the drawable that will be shown.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.node.DevManagerViewModel;

public class DevManagerPopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.ll_home_pop to index 5, so mapBindings puts that LinearLayout at bindings[5] for
     * the llHomePop field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_home_pop, 5);
    }
    // views
    public final LinearLayout llHomePop;
    private final RelativeLayout mboundView0;
    /**
     * Roles by code: view 1 shows the add/discover label and icon, view 2 the room icon, view 3
     * the move/delete label and icon, and view 4 only takes clicks.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private DevManagerViewModel mViewModel;
    // listeners
    private SearchClickListenerImpl mViewModelSearchAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on the first bind that has a model and then reused, with
     * setValue swapping in the current model on each rebind.
     */
    private RoomClickListenerImpl mViewModelRoomAndroidViewViewOnClickListener;
    private ScanClickListenerImpl mViewModelScanAndroidViewViewOnClickListener;
    private MoveClickListenerImpl mViewModelMoveAndroidViewViewOnClickListener;
    // dirty bits: 0-2 observed flags, 3 view model, 4 invalidate all
    private long mDirtyFlags = -1L;

    public DevManagerPopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 gives the base class three observable slots, matching the local field ids 0
        // (deleteVisible), 1 (roomSelected) and 2 (createVisible) handled in onFieldChange;
        // mapBindings then collects 6 views.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llHomePop = ((LinearLayout) bindings[5]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // The tags on bound views are cleared once the views have been mapped into fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough because bit 4 alone passes every mask that
                // executeBindings tests (0x1f, 0x1a, 0x18, 0x1d, 0x1c, 0x1e), so every value is
                // recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts. The start value -1L is replaced by the constructor's invalidateAll
            // before this can be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 43 is the id this class accepts for its view model. Any other id returns false, so
            // the caller knows the value was not applied.
            case 43 :
                setViewModel((DevManagerViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DevManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in the masks for the room icon, the listeners, the labels and both
            // icon groups, so a new model rewires all four views and re-registers its observables.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 43 changed before the rebind is queued.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public DevManagerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A true result
        // reports that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRoomFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAddFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleteFlag(ObservableBoolean ViewModelDeleteFlag, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the notification for the whole value, sets bit 0. Any other id
            // returns false and leaves the views alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRoomFlag(ObservableBoolean ViewModelRoomFlag, int fieldId) {
        switch (fieldId) {
            // Same rule for roomSelected, setting bit 1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAddFlag(ObservableBoolean ViewModelAddFlag, int fieldId) {
        switch (fieldId) {
            // Same rule for createVisible, setting bit 2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelRoomFlagObj = null;
        RoomClickListenerImpl roomClickListenerImpl = null;
        ScanClickListenerImpl scanClickListenerImpl = null;
        DevManagerViewModel viewModel = mViewModel;
        MoveClickListenerImpl moveClickListenerImpl = null;
        SearchClickListenerImpl searchClickListenerImpl;
        Drawable roomIcon;
        String mboundView3Text;
        String mboundView1Text;
        boolean viewModelAddFlag;
        boolean viewModelRoomFlag;

        // 0x1f is any of the five external bits. With none set, the else branch nulls the values,
        // and every later mask test fails because mDirtyFlags is only ever given those low bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a is bit 1 (roomSelected), bit 3 (model) or bit 4 (all). These are the cases
            // where the room icon of view 2 must be rebuilt.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.roomFlag
                        viewModelRoomFlagObj = viewModel.roomSelected;
                    }
                    // Registers slot 1 against the current model's roomSelected, so later set()
                    // calls reach onFieldChange with id 1. With a null model the slot is given
                    // null.
                    updateRegistration(1, viewModelRoomFlagObj);
                    if (viewModelRoomFlagObj != null) {
                        // read viewModel.roomFlag.get()
                        viewModelRoomFlag = viewModelRoomFlagObj.get();
                    } else {
                        // A missing model or field reads as false, which selects the disabled room
                        // icon below.
                        viewModelRoomFlag = false;
                    }
                if((dirtyFlags & 0x800000L) != 0) {
                    if(viewModelRoomFlag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1000000L) != 0) {
                    if(viewModelRoomFlag) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelRoomFlag) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // View 2's top icon is the move-room selector when a room is selected and the
                    // disabled variant otherwise.
                    roomIcon = viewModelRoomFlag ? getDrawableFromResource(mboundView2, R.drawable.selector_home_move_room) : getDrawableFromResource(mboundView2, R.drawable.selector_home_move_room_disable);
            } else {
                viewModelRoomFlag = false;
                viewModelRoomFlagObj = null;
                roomIcon = null;
            }
            // Listeners are rebuilt only on a model change or a full invalidation (0x18). With a
            // null model all four stay null, and the setOnClickListener calls below then clear
            // every click handler.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    if (mViewModelRoomAndroidViewViewOnClickListener == null) {
                        mViewModelRoomAndroidViewViewOnClickListener = new RoomClickListenerImpl();
                    }
                    // setValue returns the same cached object with the model swapped in, so
                    // repeated rebinds allocate nothing new.
                    roomClickListenerImpl = mViewModelRoomAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelScanAndroidViewViewOnClickListener == null) {
                        mViewModelScanAndroidViewViewOnClickListener = new ScanClickListenerImpl();
                    }
                    scanClickListenerImpl = mViewModelScanAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelMoveAndroidViewViewOnClickListener == null) {
                        mViewModelMoveAndroidViewViewOnClickListener = new MoveClickListenerImpl();
                    }
                    moveClickListenerImpl = mViewModelMoveAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelSearchAndroidViewViewOnClickListener == null) {
                        mViewModelSearchAndroidViewViewOnClickListener = new SearchClickListenerImpl();
                    }
                    searchClickListenerImpl = mViewModelSearchAndroidViewViewOnClickListener.setValue(viewModel);
            } else {
                searchClickListenerImpl = null;
            }
                // createVisible is read on every pass that enters this block, whichever external
                // bit caused it, because the labels and icons of views 1 and 3 all depend on it.
                ObservableBoolean viewModelAddFlagObj;
                if (viewModel != null) {
                    // read viewModel.addFlag
                    viewModelAddFlagObj = viewModel.createVisible;
                } else {
                    viewModelAddFlagObj = null;
                }
                // Registers slot 2 against the current model's createVisible, or null when there
                // is no model.
                updateRegistration(2, viewModelAddFlagObj);
                if (viewModelAddFlagObj != null) {
                    // read viewModel.addFlag.get()
                    viewModelAddFlag = viewModelAddFlagObj.get();
                } else {
                    viewModelAddFlag = false;
                }
            // When createVisible is true, bits 0x40 and 0x400 ask the deleteVisible section below
            // for the search icon and for !deleteVisible. Only that branch of view 1's icon and
            // enabled state needs them.
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelAddFlag) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelAddFlag) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // Bit 0x1000000 selects the delete-room icon and 0x800000 the move-out icon for view
            // 3, so the roomSelected section below builds only the one that will be shown.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelAddFlag) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // With createVisible true, view 1 reads pop_dev_manager_discover and view 3
                    // reads pop_dev_manager_delete_dev. Otherwise the labels are
                    // pop_dev_manager_add and pop_dev_manager_move_dev.
                    mboundView1Text = viewModelAddFlag ? mboundView1.getResources().getString(R.string.pop_dev_manager_discover) : mboundView1.getResources().getString(R.string.pop_dev_manager_add);
                    mboundView3Text = viewModelAddFlag ? mboundView3.getResources().getString(R.string.pop_dev_manager_delete_dev) : mboundView3.getResources().getString(R.string.pop_dev_manager_move_dev);
            } else {
                mboundView1Text = null;
                mboundView3Text = null;
            }
        } else {
            searchClickListenerImpl = null;
            mboundView1Text = null;
            viewModelAddFlag = false;
            viewModelRoomFlag = false;
            mboundView3Text = null;
            roomIcon = null;
        }
        Drawable searchIcon;
        boolean notDeleteFlag;
        // 0x440 is set only by the createVisible-true branch above, so deleteVisible is read and
        // registered in slot 0 only while that branch is live.
        if ((dirtyFlags & 0x440L) != 0) {
                ObservableBoolean viewModelDeleteFlagObj;
                if (viewModel != null) {
                    // read viewModel.deleteFlag
                    viewModelDeleteFlagObj = viewModel.deleteVisible;
                } else {
                    viewModelDeleteFlagObj = null;
                }
                updateRegistration(0, viewModelDeleteFlagObj);
                boolean viewModelDeleteFlag;
                if (viewModelDeleteFlagObj != null) {
                    // read viewModel.deleteFlag.get()
                    viewModelDeleteFlag = viewModelDeleteFlagObj.get();
                } else {
                    // A null model or field reads as false, giving the normal search icon and an
                    // enabled view 1.
                    viewModelDeleteFlag = false;
                }
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelDeleteFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(viewModelDeleteFlag) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // deleteVisible true gives the disabled search icon, and false gives the normal
                // one.
                searchIcon = viewModelDeleteFlag ? getDrawableFromResource(mboundView1, R.drawable.selector_serch_dev_disable) : getDrawableFromResource(mboundView1, R.drawable.selector_serch_dev);
            } else {
                searchIcon = null;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                notDeleteFlag = !viewModelDeleteFlag;
            } else {
                notDeleteFlag = false;
            }
        } else {
            notDeleteFlag = false;
            searchIcon = null;
        }
        Drawable moveOutIcon;
        Drawable deleteRoomIcon;
        // roomSelected is read again here because the view 3 branch bits exist only after the
        // createVisible step. A roomSelected change (bit 1) passes 0x1e, so it sets one of these
        // bits and reaches this block.
        if ((dirtyFlags & 0x1800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.roomFlag
                    viewModelRoomFlagObj = viewModel.roomSelected;
                }
                // Keeps slot 1 registered on the current roomSelected, even when the earlier room
                // block did not run.
                updateRegistration(1, viewModelRoomFlagObj);
                if (viewModelRoomFlagObj != null) {
                    // read viewModel.roomFlag.get()
                    viewModelRoomFlag = viewModelRoomFlagObj.get();
                }
            if((dirtyFlags & 0x800000L) != 0) {
                if(viewModelRoomFlag) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(viewModelRoomFlag) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelRoomFlag) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // Move-out icon (createVisible false): the move-out selector when a room is
                // selected, else home_icon_del_abnormal. The delete-room icon below follows the
                // same rule with its own selector.
                moveOutIcon = (dirtyFlags & 0x800000L) != 0
                        ? viewModelRoomFlag ? getDrawableFromResource(mboundView3, R.drawable.selector_move_out_dev) : getDrawableFromResource(mboundView3, R.drawable.home_icon_del_abnormal) : null;
                if ((dirtyFlags & 0x1000000L) != 0) {
                    deleteRoomIcon = viewModelRoomFlag ? getDrawableFromResource(mboundView3, R.drawable.selector_home_delete_room) : getDrawableFromResource(mboundView3, R.drawable.home_icon_del_abnormal);
                } else {
                    deleteRoomIcon = null;
                }
        } else {
            deleteRoomIcon = null;
            moveOutIcon = null;
        }
        Drawable mboundView1Icon;
        boolean mboundView1Enabled;
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: after invalidateAll with createVisible true and deleteVisible false, bits
            // 0x40 and 0x400 are set, so view 1 gets selector_serch_dev and enabled = !false =
            // true. With createVisible false, view 1 gets selector_home_dev_add and is enabled in
            // every case.
            mboundView1Icon = viewModelAddFlag ? searchIcon : getDrawableFromResource(mboundView1, R.drawable.selector_home_dev_add);
            mboundView1Enabled = viewModelAddFlag ? notDeleteFlag : true;
        } else {
            mboundView1Enabled = false;
            mboundView1Icon = null;
        }
        // The drawable chosen by createVisible is the one whose branch bit was set above, so it is
        // the one that was actually built.
        Drawable mboundView3Icon = (dirtyFlags & 0x1eL) != 0 ? viewModelAddFlag ? deleteRoomIcon : moveOutIcon : null;
        // Writes are grouped by mask, so a property is touched only when one of its inputs
        // changed. A deleteVisible change sets only bit 0, which passes 0x1d but not 0x18, 0x1c,
        // 0x1a or 0x1e, so only view 1's enabled state and icon are rewritten.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.mboundView1.setEnabled(mboundView1Enabled);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView1, mboundView1Icon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Clicks go to the model as follows: view 1 to onMoveClick, view 2 to onRenameClick,
            // view 3 to onDeleteClick and view 4 to onCloseClick.
            this.mboundView1.setOnClickListener(searchClickListenerImpl);
            this.mboundView2.setOnClickListener(roomClickListenerImpl);
            this.mboundView3.setOnClickListener(moveClickListenerImpl);
            this.mboundView4.setOnClickListener(scanClickListenerImpl);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView2, roomIcon);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView3, mboundView3Icon);
        }
    }

    public static DevManagerPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a DataBindingComponent fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DevManagerPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DevManagerPopBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.jalvirex.dalletra3g.R.layout.dev_manager_pop, root, attachToRoot, bindingComponent);
    }
    public static DevManagerPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DevManagerPopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then sends the new root through bind for the
        // tag check.
        return bind(inflater.inflate(cn.jalvirex.dalletra3g.R.layout.dev_manager_pop, null, false), bindingComponent);
    }
    public static DevManagerPopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DevManagerPopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals layout/dev_manager_pop_0 is accepted. Any other view,
        // including one with no tag, throws a RuntimeException.
        if (!"layout/dev_manager_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DevManagerPopBinding(bindingComponent, view);
    }
    public static class MoveClickListenerImpl implements android.view.View.OnClickListener{
        private DevManagerViewModel value;
        /**
         * Returning null for a null model lets executeBindings pass the result straight to
         * setOnClickListener and so clear the click.
         */
        public MoveClickListenerImpl setValue(DevManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Clicks on view 3 land here and call the model's onDeleteClick.
            this.value.onDeleteClick(arg0); 
        }
    }
    public static class ScanClickListenerImpl implements android.view.View.OnClickListener{
        private DevManagerViewModel value;
        public ScanClickListenerImpl setValue(DevManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Clicks on view 4 call the model's onCloseClick.
            this.value.onCloseClick(arg0); 
        }
    }
    public static class SearchClickListenerImpl implements android.view.View.OnClickListener{
        private DevManagerViewModel value;
        public SearchClickListenerImpl setValue(DevManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Clicks on view 1 call the model's onMoveClick.
            this.value.onMoveClick(arg0); 
        }
    }
    public static class RoomClickListenerImpl implements android.view.View.OnClickListener{
        private DevManagerViewModel value;
        public RoomClickListenerImpl setValue(DevManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Clicks on view 2 call the model's onRenameClick.
            this.value.onRenameClick(arg0); 
        }
    }
}
