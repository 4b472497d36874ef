/*
 * Connects the fragment_discovery layout to a DiscoveryViewModel. Observable booleans and string
 * fields on the view model drive the visibility and text of several rows, three rows forward
 * clicks to view model methods, and a switch is bound two-way to switchGeo. Each observed object
 * has a slot and a dirty bit: slot 0 is the view model (0x1), slots 1–8 are its fields
 * (0x2–0x100), and 0x200 means a full rebind. onFieldChange sets bits and the framework's rebind
 * runs executeBindings, which snapshots the flags and re-reads, re-registers and rewrites only
 * what those bits cover. Until setViewModel runs, every view gets the values a null view model
 * yields.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.DiscoveryViewModel;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;

public class FragmentDiscoveryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views reached only by id, not by binding expressions, take slots 11–15 of the
        // mapBindings array. Slots 1–10 hold the expression-bound views found through their layout
        // tags.
        sViewsWithIds.put(R.id.id_swipe_refresh, 11);
        sViewsWithIds.put(R.id.id_loading, 12);
        sViewsWithIds.put(R.id.scrollableLayout, 13);
        sViewsWithIds.put(R.id.title_discover, 14);
        sViewsWithIds.put(R.id.scroll_view_person, 15);
    }
    // views
    private final android.widget.LinearLayout mainLayout;
    /**
     * These views are written only inside executeBindings.
     */
    private final android.widget.RelativeLayout iftttRow;
    private final android.widget.TextView connectTip;
    private final android.widget.TextView macNameText;
    private final android.widget.RelativeLayout timerRow;
    private final android.widget.TextView timerText;
    private final android.widget.RelativeLayout mapRow;
    private final android.widget.Switch geoSwitch;
    private final android.widget.TextView mapLabel;
    // variables
    private DiscoveryViewModel mViewModel;
    /**
     * The click stubs are created the first time a non-null view model is bound, then reused, and
     * only re-pointed by setValue on later passes.
     */
    private FragmentDiscoveryBinding.GotoMapListener mGotoMapListener;
    private FragmentDiscoveryBinding.GotoTimerListener mGotoTimerListener;
    /**
     * Carries switch changes back into the view model. It is attached to geoSwitch once, on a full
     * rebind.
     */
    private android.databinding.InverseBindingListener mSwitchGeoCallback;
    private FragmentDiscoveryBinding.IftttListener mIftttListener;
    public final android.widget.TextView refreshTipsText;
    public final android.widget.ImageView loadingView;
    public final cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout scrollableLayout;
    public final UserSwipeRefreshLayout swipeRefresh;
    public final cn.jalvirex.dalletra3g.widget.CustomScroll scrollContainer;
    public final android.widget.TextView showTitleText;
    public final android.widget.TextView titleDiscover;
    // dirty bits: 0x1 viewModel, 0x2-0x100 its observable fields, 0x200 full rebind
    private long mDirtyFlags = -1L;

    public FragmentDiscoveryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The value 9 passed to super is the number of observable slots, matching cases 0–8 in
        // onFieldChange.
        super(bindingComponent, root, 9);
        this.mSwitchGeoCallback = (new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the switch state back to viewModel.switchGeo
                boolean checked = FragmentDiscoveryBinding.this.geoSwitch.isChecked();
                // viewModel
                DiscoveryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel.switchGeo
                android.databinding.ObservableBoolean switchGeo = null;
                // viewModel.switchGeo != null
                boolean switchGeoNotNull = false;

                // When there is no view model or no switchGeo field, the user's toggle is dropped
                // rather than stored. When the value is stored, switchGeo notifies slot 5, which
                // sets dirty bit 0x20 and leads to a setChecked pass with the same value.
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    switchGeo = viewModel.switchGeo;

                    switchGeoNotNull = (switchGeo) != (null);
                    if (switchGeoNotNull) {

                        switchGeo.set(checked);
                    }
                }
            }
        });
        // Collects 16 views: the root at slot 0, the tagged views at 1–10 and the id-only views at
        // 11–15. Only the tagged views have their tags cleared below, while the id-only ones keep
        // theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.iftttRow = (android.widget.RelativeLayout) bindings[10];
        this.iftttRow.setTag(null);
        this.connectTip = (android.widget.TextView) bindings[3];
        this.connectTip.setTag(null);
        this.loadingView = (android.widget.ImageView) bindings[12];
        this.macNameText = (android.widget.TextView) bindings[4];
        this.macNameText.setTag(null);
        this.refreshTipsText = (android.widget.TextView) bindings[2];
        this.refreshTipsText.setTag(null);
        this.scrollContainer = (cn.jalvirex.dalletra3g.widget.CustomScroll) bindings[15];
        this.scrollableLayout = (cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout) bindings[13];
        this.swipeRefresh = (UserSwipeRefreshLayout) bindings[11];
        this.timerRow = (android.widget.RelativeLayout) bindings[5];
        this.timerRow.setTag(null);
        this.timerText = (android.widget.TextView) bindings[6];
        this.timerText.setTag(null);
        this.mapRow = (android.widget.RelativeLayout) bindings[7];
        this.mapRow.setTag(null);
        this.geoSwitch = (android.widget.Switch) bindings[8];
        this.geoSwitch.setTag(null);
        this.mapLabel = (android.widget.TextView) bindings[9];
        this.mapLabel.setTag(null);
        this.showTitleText = (android.widget.TextView) bindings[1];
        this.showTitleText.setTag(null);
        this.titleDiscover = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every write mask in executeBindings includes 0x200, so this single bit makes the
                // next pass recompute and rewrite every view. It also attaches the switch
                // listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1L, with every bit set, so a binding counts as pending from
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 11 is the same id that setViewModel reports through notifyPropertyChanged. Any
            // other id returns false.
            case 11 :
                setViewModel((DiscoveryViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DiscoveryViewModel ViewModel) {
        // Registration moves slot 0 from the previous view model to this one, so changes on the
        // old object no longer mark this binding. A null argument leaves the slot unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every field mask, so replacing the view model makes the next pass
            // re-read all eight fields and the three click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public DiscoveryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number, which is the index given to updateRegistration. The casts
        // rely on each slot having been registered with the matching type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DiscoveryViewModel) object, fieldId);
            case 1 :
                return onChangeIsEn((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsShowTitle((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRefreshTips((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIsConnect((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSwitchGeo((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTimerInfo((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeIsHaveMap((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeMacName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DiscoveryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id, and the view model's own notifications mark 0x1.
            // Any other fieldId returns false, so no rebind is triggered for it.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsEn(ObservableBoolean IsEn, int fieldId) {
        switch (fieldId) {
            // Each observable field handler below marks only its own bit, so one changed field
            // rewrites only the views that depend on it.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsShowTitle(ObservableBoolean IsShowTitle, int fieldId) {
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
    private boolean onChangeRefreshTips(ObservableField<String> RefreshTips, int fieldId) {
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
    private boolean onChangeIsConnect(ObservableBoolean IsConnect, int fieldId) {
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
    private boolean onChangeSwitchGeo(ObservableBoolean SwitchGeo, int fieldId) {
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
    private boolean onChangeTimerInfo(ObservableField<String> TimerInfo, int fieldId) {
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
    private boolean onChangeIsHaveMap(ObservableBoolean IsHaveMap, int fieldId) {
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
    private boolean onChangeMacName(ObservableField<String> MacName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and causes a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isEnGONEVISIBLE = 0;
        int isShowTitleVISIBLEINVISIBLE = 0;
        java.lang.String refreshTipsGet = null;
        FragmentDiscoveryBinding.GotoTimerListener gotoTimerListener = null;
        FragmentDiscoveryBinding.GotoMapListener gotoMapListener = null;
        FragmentDiscoveryBinding.IftttListener iftttListener = null;
        cn.jalvirex.dalletra3g.viewmodel.DiscoveryViewModel viewModel = mViewModel;
        // read viewModel.isEn
        android.databinding.ObservableBoolean isEn = null;
        // read viewModel.isEn.get()
        boolean isEnGet = false;
        // read viewModel.isShowTitle
        android.databinding.ObservableBoolean isShowTitle = null;
        // read viewModel.isShowTitle.get()
        boolean isShowTitleGet = false;
        // read viewModel.refreshTips
        android.databinding.ObservableField<java.lang.String> refreshTips = null;
        // read viewModel.isConnect
        android.databinding.ObservableBoolean isConnect = null;
        // read viewModel.isConnect.get()
        boolean isConnectGet = false;
        // read viewModel.isConnect.get() ? GONE : VISIBLE
        int isConnectGONEVISIBLE = 0;
        // read viewModel.switchGeo
        android.databinding.ObservableBoolean switchGeo = null;
        // read viewModel.switchGeo.get()
        boolean viewModelSwitchGeoGet = false;
        // read viewModel.switchGeo != null ? viewModel.switchGeo.get() : false
        boolean switchGeoChecked = false;
        // read viewModel.timerInfo
        android.databinding.ObservableField<java.lang.String> viewModelTimerInfo = null;
        // read viewModel.timerInfo.get()
        java.lang.String viewModelTimerInfoGet = null;
        // read viewModel.timerInfo != null ? viewModel.timerInfo.get() : null
        java.lang.String timerInfoValue = null;
        // read viewModel.isHaveMap
        android.databinding.ObservableBoolean viewModelIsHaveMap = null;
        // read viewModel.isHaveMap.get()
        boolean viewModelIsHaveMapGet = false;
        // read isHaveMap ? VISIBLE : GONE
        int isHaveMapVISIBLEGONE = 0;
        // read isHaveMap ? GONE : VISIBLE
        int isHaveMapGONEVISIBLE = 0;
        // read viewModel.mac_name
        android.databinding.ObservableField<java.lang.String> viewModelMacName = null;
        // read viewModel.mac_name.get()
        java.lang.String viewModelMacNameGet = null;
        // read viewModel.mac_name != null ? viewModel.mac_name.get() : null
        java.lang.String macNameValue = null;

        // 0x3ff covers bits 0x1 through 0x200. When none of them is set, no value is read and the
        // locals keep their defaults.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The listeners depend only on the view model's identity, so they are recomputed only
            // on a replacement or a full rebind. With a null view model the three locals stay
            // null, and the click listeners are then cleared.
            if ((dirtyFlags & 0x201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onGotoTimer
                        gotoTimerListener = (mGotoTimerListener == null) ? (mGotoTimerListener = new FragmentDiscoveryBinding.GotoTimerListener()) : mGotoTimerListener;
                        gotoTimerListener = gotoTimerListener.setValue(viewModel);
                        // read viewModel::onIFTTTClick
                        iftttListener = (mIftttListener == null) ? (mIftttListener = new FragmentDiscoveryBinding.IftttListener()) : mIftttListener;
                        iftttListener = iftttListener.setValue(viewModel);
                        // read viewModel::onGotoMap
                        gotoMapListener = (mGotoMapListener == null) ? (mGotoMapListener = new FragmentDiscoveryBinding.GotoMapListener()) : mGotoMapListener;
                        gotoMapListener = gotoMapListener.setValue(viewModel);
                    }
            }
            // Each block's mask is the field's own bit plus 0x1 and 0x200. For example, a change
            // to isConnect alone sets 0x10: 0x10 & 0x211 is non-zero, so connectTip is recomputed,
            // while 0x10 & 0x203 is zero, so mapRow is left untouched.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEn
                        isEn = viewModel.isEn;
                    }
                    // Re-registering with the field read just now keeps slot 1 pointed at the
                    // current view model's object. A null field leaves the slot unobserved.
                    updateRegistration(1, isEn);


                    if (isEn != null) {
                        // read isEn.get()
                        isEnGet = isEn.get();
                    }
                if((dirtyFlags & 0x203L) != 0) {
                    if(isEnGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read isEn ? GONE : VISIBLE
                    isEnGONEVISIBLE = ((isEnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTitle
                        isShowTitle = viewModel.isShowTitle;
                    }
                    updateRegistration(2, isShowTitle);


                    if (isShowTitle != null) {
                        // read isShowTitle.get()
                        isShowTitleGet = isShowTitle.get();
                    }
                if((dirtyFlags & 0x205L) != 0) {
                    if(isShowTitleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read isShowTitle ? VISIBLE : INVISIBLE
                    isShowTitleVISIBLEINVISIBLE = ((isShowTitleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshTips
                        refreshTips = viewModel.refreshTips;
                    }
                    updateRegistration(3, refreshTips);


                    if (refreshTips != null) {
                        // read refreshTips.get()
                        refreshTipsGet = refreshTips.get();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConnect
                        isConnect = viewModel.isConnect;
                    }
                    updateRegistration(4, isConnect);


                    if (isConnect != null) {
                        // read isConnect.get()
                        isConnectGet = isConnect.get();
                    }
                if((dirtyFlags & 0x211L) != 0) {
                    if(isConnectGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read isConnect.get() ? GONE : VISIBLE
                    isConnectGONEVISIBLE = ((isConnectGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchGeo
                        switchGeo = viewModel.switchGeo;
                    }
                    updateRegistration(5, switchGeo);


                    if (switchGeo != null) {
                        // read viewModel.switchGeo.get()
                        viewModelSwitchGeoGet = switchGeo.get();
                    }



                    // read viewModel.switchGeo != null ? viewModel.switchGeo.get() : false
                    switchGeoChecked = (switchGeo) != (null) ? viewModelSwitchGeoGet : false;
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerInfo
                        viewModelTimerInfo = viewModel.timerInfo;
                    }
                    updateRegistration(6, viewModelTimerInfo);


                    if (viewModelTimerInfo != null) {
                        // read viewModel.timerInfo.get()
                        viewModelTimerInfoGet = viewModelTimerInfo.get();
                    }
                    // read viewModel.timerInfo != null ? viewModel.timerInfo.get() : null
                    timerInfoValue = (viewModelTimerInfo) != (null) ? viewModelTimerInfoGet : null;
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveMap
                        viewModelIsHaveMap = viewModel.isHaveMap;
                    }
                    updateRegistration(7, viewModelIsHaveMap);


                    if (viewModelIsHaveMap != null) {
                        // read viewModel.isHaveMap.get()
                        viewModelIsHaveMapGet = viewModelIsHaveMap.get();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelIsHaveMapGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read isHaveMap ? GONE : VISIBLE
                    isHaveMapGONEVISIBLE = ((viewModelIsHaveMapGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read isHaveMap ? VISIBLE : GONE
                    isHaveMapVISIBLEGONE = ((viewModelIsHaveMapGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mac_name
                        viewModelMacName = viewModel.mac_name;
                    }
                    updateRegistration(8, viewModelMacName);


                    if (viewModelMacName != null) {
                        // read viewModel.mac_name.get()
                        viewModelMacNameGet = viewModelMacName.get();
                    }
                    // read viewModel.mac_name != null ? viewModel.mac_name.get() : null
                    macNameValue = (viewModelMacName) != (null) ? viewModelMacNameGet : null;
            }
        }

        // All reads are done before any view is written. Each view is then written only when its
        // own mask matches the snapshot.
        if ((dirtyFlags & 0x201L) != 0) {

            this.iftttRow.setOnClickListener(iftttListener);
            this.timerRow.setOnClickListener(gotoTimerListener);
            this.mapRow.setOnClickListener(gotoMapListener);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The adapter skips the call when the switch already has that state, so the write-back
            // from mSwitchGeoCallback does not cause an endless setChecked loop.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.geoSwitch, switchGeoChecked);
        }
        if (((dirtyFlags & 0x200L) != 0)) {

            // No plain OnCheckedChangeListener is passed, so a toggle only reaches the view model
            // through the inverse callback.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.geoSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, mSwitchGeoCallback);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.geoSwitch.setVisibility(isHaveMapVISIBLEGONE);
            this.mapLabel.setVisibility(isHaveMapGONEVISIBLE);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.connectTip.setVisibility(isConnectGONEVISIBLE);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.mapRow.setVisibility(isEnGONEVISIBLE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, timerInfoValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.macNameText, macNameValue);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.showTitleText.setVisibility(isShowTitleVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.refreshTipsText, refreshTipsGet);
        }
    }
    // Listener Stub Implementations
    public static class GotoMapListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that the click is forwarded to.
         */
        private DiscoveryViewModel value;
        public GotoMapListener setValue(DiscoveryViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the row's click listener be cleared
            // instead of set to a stub with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the view model's method through the reference most recently given to setValue.
            this.value.onGotoMap(view);
        }
    }
    public static class GotoTimerListener implements android.view.View.OnClickListener{
        private DiscoveryViewModel value;
        public GotoTimerListener setValue(DiscoveryViewModel value) {
            this.value = value;
            // Returns null for a null value, so executeBindings clears timerRow's click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onGotoTimer(view);
        }
    }
    public static class IftttListener implements android.view.View.OnClickListener{
        private DiscoveryViewModel value;
        public IftttListener setValue(DiscoveryViewModel value) {
            this.value = value;
            // Returns null for a null value, so executeBindings clears iftttRow's click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onIFTTTClick(view);
        }
    }
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then bind checks the
        // root tag.
        return bind(inflater.inflate(R.layout.fragment_discovery, null, false), bindingComponent);
    }
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDiscoveryBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, root, attachToRoot, bindingComponent);
    }
    public static FragmentDiscoveryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDiscoveryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string. Any other tag, including null,
        // throws instead of mapping the wrong views.
        if (!"layout/fragment_discovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoveryBinding(bindingComponent, view);
    }
}
