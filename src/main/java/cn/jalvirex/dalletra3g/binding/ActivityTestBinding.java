/*
 * Binds a layout's views to a FragmentHomeViewModel and to the static isShowSecond flag, pushing
 * text, visibility, drawables and click listeners into them. The constructor pulls views out of
 * the inflated layout by slot and schedules a full rebind. After that, setViewModel and the
 * onChange handlers mark bits in the shared mDirtyFlags, and executeBindings reads those bits so
 * it touches only the views whose inputs changed. Each observable read during a pass is registered
 * under a fixed local id from 0 to 17, so its later change comes back through onFieldChange to the
 * matching bit. The static inflate and bind methods build instances, and three small listener
 * classes forward clicks to view model methods.
 */
package cn.jalvirex.dalletra3g.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvirex.dalletra3g.R;

public class ActivityTestBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are bound, so mapBindings is handed no include table and only the tagged
     * views and sViewIdMap decide which slots get filled.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view ids map to binding slots 21 to 33. These views carry no expressions and are only
     * exposed as fields, so they get no setTag(null) in the constructor.
     */
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        // Each view id maps to a fixed slot index in the array mapBindings returns, and the
        // constructor casts by that same index, so changing a number here means changing the
        // matching cast as well.
        sViewIdMap.put(R.id.id_swipe_refresh, 21);
        sViewIdMap.put(R.id.id_loading, 22);
        sViewIdMap.put(R.id.scrollableLayout, 23);
        sViewIdMap.put(R.id.tab_viewpager_tablayout, 24);
        sViewIdMap.put(R.id.viewpager, 25);
        sViewIdMap.put(R.id.id_swipe_refresh2, 26);
        sViewIdMap.put(R.id.id_loading2, 27);
        sViewIdMap.put(R.id.scrollableLayout2, 28);
        sViewIdMap.put(R.id.tablaout_home_2, 29);
        sViewIdMap.put(R.id.view_pager_2, 30);
        // the words under the switches and the colour button (slots 31 to 33) follow their visibility
        sViewIdMap.put(R.id.txt_home_switch_all, 31);
        // roomColourText and roomSwitchText share the noDevice visibility with ivLeboSwitch and
        // ivAddDevice, while switchAllText follows isEdte like rlEdit.
        sViewIdMap.put(R.id.txt_room_colour, 32);
        sViewIdMap.put(R.id.txt_room_switch, 33);
    }

    // views
    @NonNull
    private final android.widget.ImageView ivAddDevice;
    /**
     * ivLeboSwitch shows home_lebo_on or home_lebo_off according to lightOnAndOff, is GONE while
     * noDevice is true, and sends its clicks to onOrOff; the ivAddDevice field above it shares the
     * same noDevice visibility.
     */
    @NonNull
    private final android.widget.ImageView ivLeboSwitch;
    /**
     * ivRoomLightToggle is VISIBLE only when isEdte is false and roomSize is 0, and its clicks go
     * to onOrOff, the same listener instance used by ivLeboSwitch and lightSwitchImage.
     */
    @NonNull
    private final android.widget.ImageView ivRoomLightToggle;
    /**
     * ivSticky is VISIBLE only when noDevice is true and roomOpt is 0, and its clicks go to the
     * view model's addDevice.
     */
    @NonNull
    private final android.widget.ImageView ivSticky;
    /**
     * lightSwitchImage is VISIBLE only when isEdte is false and roomSize is not 0; its drawable is
     * picked by onAndOff and its clicks go to onOrOff.
     */
    @NonNull
    public final android.widget.ImageView lightSwitchImage;
    /**
     * loadingImage is filled from sViewIdMap slot 22 and is never written by executeBindings; it
     * is only exposed to callers.
     */
    @NonNull
    public final android.widget.ImageView loadingImage;
    /**
     * loadingImage2 comes from slot 27 and, like loadingImage, has no bound expression.
     */
    @NonNull
    public final android.widget.ImageView loadingImage2;
    /**
     * secondPanel is VISIBLE when isShowSecond is true and GONE otherwise, the reverse of
     * firstPanel.
     */
    @NonNull
    public final android.widget.LinearLayout secondPanel;
    /**
     * scrollableLayout and scrollableLayout2 come from sViewIdMap slots 23 and 28 and are only
     * exposed as fields.
     */
    @NonNull
    public final cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout scrollableLayout;
    @NonNull
    public final cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout scrollableLayout2;
    // variables
    @Nullable
    private cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel viewModel;
    // listeners
    private OnOrOffClickListenerImpl mViewModelOnOrOffAndroidViewViewOnClickListener;
    /**
     * Each of the three listener fields caches one instance. It is created on first need in
     * executeBindings and re-pointed at the current view model on every pass that has the view
     * model bit, so a rebind does not allocate a new listener.
     */
    private AddDeviceClickListenerImpl mViewModelAddDeviceAndroidViewViewOnClickListener;
    /**
     * The PickLightsToOpt listener cached here is the one attached to ivAddDevice.
     */
    private PickLightsClickListenerImpl mViewModelPickLightsToOptAndroidViewViewOnClickListener;

    /**
     * Bits 0 to 17 mark changes of the observables with local ids 0 to 17, bit = 1 << id (id 12,
     * the view model, is 0x1000), and bit 18 (0x40000) marks a full rebind. It starts with all
     * bits set until the constructor's invalidateAll narrows it. After construction it is read or
     * changed only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;

    /**
     * rootFrame is slot 0. Its tag is cleared like the other expression views before setRootTag
     * runs.
     */
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * rlEdit is GONE while isEdte is true and VISIBLE otherwise, changing together with
     * switchAllText.
     */
    @NonNull
    private final android.widget.RelativeLayout rlEdit;
    /**
     * switchAllText comes from an sViewIdMap slot, not a tag, yet executeBindings still sets its
     * visibility from isEdte.
     */
    @NonNull
    private final android.widget.TextView switchAllText;
    /**
     * roomColourText is GONE while noDevice is true and VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.TextView roomColourText;
    /**
     * roomSwitchText gets the same noDevice visibility value as roomColourText in the same write
     * block.
     */
    @NonNull
    private final android.widget.TextView roomSwitchText;
    /**
     * firstPanel is GONE when isShowSecond is true and VISIBLE otherwise.
     */
    @NonNull
    public final android.widget.LinearLayout firstPanel;
    /**
     * swipeRefresh and swipeRefresh2 come from slots 21 and 26 and have no bound expression.
     */
    @NonNull
    public final cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout swipeRefresh2;
    /**
     * tabLayout and tabLayout2 are exposed from slots 24 and 29 only.
     */
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout2;
    /**
     * tvShowSecond shows the roomLightsState text and turns INVISIBLE, not GONE, when isShowSecond
     * is true, so it keeps its place in the layout.
     */
    @NonNull
    private final android.widget.TextView tvShowSecond;
    /**
     * tvLeboLabel is VISIBLE only while isDisConnect is true, in step with tvLebo.
     */
    @NonNull
    private final android.widget.TextView tvLeboLabel;
    /**
     * tvLightOptTxt takes its text from optTxt. It is INVISIBLE when opt is 0 and VISIBLE for any
     * other value.
     */
    @NonNull
    private final android.widget.TextView tvLightOptTxt;
    /**
     * tvRefreshTips and tvRefreshTips2 always receive the same refreshTips string in one write
     * block.
     */
    @NonNull
    private final android.widget.TextView tvRefreshTips;
    @NonNull
    public final android.widget.TextView tvRefreshTips2;
    /**
     * tvRoomName shows roomName.
     */
    @NonNull
    private final android.widget.TextView tvRoomName;
    /**
     * tvSingleRoomState shows the view model's singleRoomStateTxt, registered under local id 9.
     */
    @NonNull
    private final android.widget.TextView tvSingleRoomState;
    /**
     * tvLeboName shows leboName.
     */
    @NonNull
    public final android.widget.TextView tvLeboName;
    /**
     * tvLebo follows isDisConnect: VISIBLE when true, GONE when false or when the observable is
     * null.
     */
    @NonNull
    private final android.widget.TextView tvLebo;
    /**
     * tvRoomStatus shows the same roomLightsState text as tvShowSecond.
     */
    @NonNull
    public final android.widget.TextView tvRoomStatus;
    /**
     * viewOptStatus is VISIBLE while isSticky is true and GONE otherwise.
     */
    @NonNull
    private final View viewOptStatus;
    /**
     * viewStatus2 is VISIBLE while isSticky2 is true and GONE otherwise.
     */
    @NonNull
    private final View viewStatus2;
    /**
     * viewPager and viewPager2 come from slots 25 and 30 and are only exposed.
     */
    @NonNull
    public final cn.jalvirex.dalletra3g.widget.CustomViewPager viewPager;
    @NonNull
    public final cn.jalvirex.dalletra3g.widget.CustomViewPager viewPager2;

    /**
     * Takes a view whose tree already carries the layout's binding tags. It casts each slot to its
     * field, clears the per-view tags of expression views, links the root and then forces a full
     * first pass.
     */
    public ActivityTestBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable local ids, 0 to 17, that
        // updateRegistration and onFieldChange work with.
        super(bindingComponent, root, 18);
        // There are 34 view slots. Slots 0 to 20 are tagged views that carry expressions; slots 21
        // to 33 come from sViewIdMap by view id. The indices cast below must match these slot
        // numbers exactly.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewIdMap);
        // A view from a tagged slot gets setTag(null) right after its cast, which clears the
        // binding tag it carried in the layout; views from sViewIdMap slots are only cast.
        this.ivAddDevice = (android.widget.ImageView) bindings[19];
        this.ivAddDevice.setTag(null);
        this.ivLeboSwitch = (android.widget.ImageView) bindings[18];
        this.ivLeboSwitch.setTag(null);
        this.ivRoomLightToggle = (android.widget.ImageView) bindings[8];
        this.ivRoomLightToggle.setTag(null);
        this.ivSticky = (android.widget.ImageView) bindings[17];
        this.ivSticky.setTag(null);
        this.lightSwitchImage = (android.widget.ImageView) bindings[7];
        this.lightSwitchImage.setTag(null);
        // Slots 22 and 27 belong to sViewIdMap, so these two casts are not followed by
        // setTag(null).
        this.loadingImage = (android.widget.ImageView) bindings[22];
        this.loadingImage2 = (android.widget.ImageView) bindings[27];
        this.secondPanel = (android.widget.LinearLayout) bindings[10];
        this.secondPanel.setTag(null);
        this.scrollableLayout = (cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout) bindings[23];
        this.scrollableLayout2 = (cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout) bindings[28];
        this.swipeRefresh = (cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout) bindings[21];
        this.swipeRefresh2 = (cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout) bindings[26];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[24];
        this.tabLayout2 = (android.support.design.widget.TabLayout) bindings[29];
        this.tvShowSecond = (android.widget.TextView) bindings[15];
        this.tvShowSecond.setTag(null);
        this.tvLeboLabel = (android.widget.TextView) bindings[4];
        this.tvLeboLabel.setTag(null);
        this.tvLightOptTxt = (android.widget.TextView) bindings[5];
        this.tvLightOptTxt.setTag(null);
        this.tvRefreshTips = (android.widget.TextView) bindings[11];
        this.tvRefreshTips.setTag(null);
        this.tvRefreshTips2 = (android.widget.TextView) bindings[2];
        this.tvRefreshTips2.setTag(null);
        this.tvRoomName = (android.widget.TextView) bindings[12];
        this.tvRoomName.setTag(null);
        this.tvSingleRoomState = (android.widget.TextView) bindings[14];
        this.tvSingleRoomState.setTag(null);
        this.tvLeboName = (android.widget.TextView) bindings[3];
        this.tvLeboName.setTag(null);
        this.tvLebo = (android.widget.TextView) bindings[13];
        this.tvLebo.setTag(null);
        this.tvRoomStatus = (android.widget.TextView) bindings[6];
        this.tvRoomStatus.setTag(null);
        this.viewOptStatus = (View) bindings[9];
        this.viewOptStatus.setTag(null);
        this.viewStatus2 = (View) bindings[20];
        this.viewStatus2.setTag(null);
        this.viewPager = (cn.jalvirex.dalletra3g.widget.CustomViewPager) bindings[25];
        this.viewPager2 = (cn.jalvirex.dalletra3g.widget.CustomViewPager) bindings[30];
        // firstPanel sits in slot 1, next to the root in slot 0.
        this.firstPanel = (android.widget.LinearLayout) bindings[1];
        this.firstPanel.setTag(null);
        this.rlEdit = (android.widget.RelativeLayout) bindings[16];
        this.rlEdit.setTag(null);
        // Slots 31 to 33 are looked up by id, yet these three text views are still written by
        // executeBindings.
        this.switchAllText = (android.widget.TextView) bindings[31];
        this.roomColourText = (android.widget.TextView) bindings[32];
        this.roomSwitchText = (android.widget.TextView) bindings[33];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets the full-rebind
        // bit, so the first executeBindings fills every bound view, including those whose
        // observables are still null.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with just 0x40000. Each mask in executeBindings that tests field
     * bits includes 0x40000, so that one bit recomputes every bound value and any other pending
     * bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40000L;
        }
        // Runs outside the lock and asks the base class to schedule a pass instead of running
        // executeBindings here.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set. That includes the all-bits start value before
     * invalidateAll runs. There are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 18, the id setViewModel also passes to notifyPropertyChanged. Any
     * other id stores nothing and returns false. A value of another type makes the cast throw
     * ClassCastException, while null is accepted and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 18 :
                setViewModel((cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Order matters here. updateRegistration(12, …) first moves the listener at local id 12 from
     * the old view model to the new one, so the new one's property changes reach onFieldChange
     * case 12. Then the field is stored and bit 0x1000 is set, and every view-model-based mask in
     * executeBindings includes that bit. Passing null unregisters id 12, and the next pass clears
     * texts, drawables and click listeners.
     */
    public void setViewModel(@Nullable cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel viewModel) {
        updateRegistration(12, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that the view model variable changed, then
        // super.requestRebind schedules the pass that reads the new bits.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Called with the local id an observable was registered under. The cases must line up with the
     * ids given to updateRegistration in executeBindings and setViewModel; for example, optTxt is
     * registered as 0 and handled by onChangeOptTxt. An unknown id returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptTxt((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeOpt((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeNoDevice((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRoomLightsState((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIsSticky((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRefreshTips((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeRoomName((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeIsShowSecond((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeRoomSize((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeSingleRoomState((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeRoomOpt((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeIsEdte((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModel((cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel) object, fieldId);
            case 13 :
                return onChangeLightOnAndOff((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeIsDisConnect((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeLeboName((android.databinding.ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeIsSticky2((android.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeOnAndOff((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks bit 1 << localFieldId only when fieldId is 0, the id these
     * observables report for a change of their whole value. Any other fieldId returns false and
     * leaves the flags alone. Here local id 0 sets 0x1, which drives the tvLightOptTxt text.
     */
    private boolean onChangeOptTxt(android.databinding.ObservableField<String> OptTxt, int fieldId) {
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
     * Local id 1 sets 0x2, read under mask 0x41002 to recompute tvLightOptTxt's visibility from
     * opt.
     */
    private boolean onChangeOpt(android.databinding.ObservableInt Opt, int fieldId) {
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
     * Local id 2 sets 0x4. It is part of 0x41004, which covers the four views hidden by noDevice,
     * and of 0x41404, which covers ivSticky.
     */
    private boolean onChangeNoDevice(android.databinding.ObservableBoolean NoDevice, int fieldId) {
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
     * Local id 3 sets 0x8, which refreshes the roomLightsState text on tvShowSecond and
     * tvRoomStatus.
     */
    private boolean onChangeRoomLightsState(android.databinding.ObservableField<String> RoomLightsState, int fieldId) {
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
     * Local id 4 sets 0x10, which recomputes viewOptStatus visibility from isSticky.
     */
    private boolean onChangeIsSticky(android.databinding.ObservableBoolean IsSticky, int fieldId) {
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
     * Local id 5 sets 0x20, which rewrites both refresh tips texts.
     */
    private boolean onChangeRefreshTips(android.databinding.ObservableField<String> RefreshTips, int fieldId) {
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
     * Local id 6 sets 0x40 for the tvRoomName text.
     */
    private boolean onChangeRoomName(android.databinding.ObservableField<String> RoomName, int fieldId) {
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
     * Local id 7 sets 0x80. It is the one field bit missing from 0x7ff7f, because isShowSecond is
     * a static field read outside the view model blocks under mask 0x40080.
     */
    private boolean onChangeIsShowSecond(android.databinding.ObservableBoolean IsShowSecond, int fieldId) {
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
     * Local id 8 sets 0x100, which has no block of its own. It sits inside 0x41900, so a roomSize
     * change reruns the isEdte block, and that block then sets the branch bits that let the
     * roomSize block run.
     */
    private boolean onChangeRoomSize(android.databinding.ObservableInt RoomSize, int fieldId) {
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
     * Local id 9 sets 0x200 for the tvSingleRoomState text.
     */
    private boolean onChangeSingleRoomState(android.databinding.ObservableField<String> SingleRoomState, int fieldId) {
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
    /**
     * Local id 10 sets 0x400, which is part of 0x41404. A roomOpt change therefore re-reads
     * noDevice, and roomOpt is read only when noDevice turns out true.
     */
    private boolean onChangeRoomOpt(android.databinding.ObservableInt RoomOpt, int fieldId) {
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
     * Local id 11 sets 0x800, which is used by mask 0x41900 for the roomSize-dependent images and
     * by 0x41800 for rlEdit and switchAllText.
     */
    private boolean onChangeIsEdte(android.databinding.ObservableBoolean IsEdte, int fieldId) {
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
    /**
     * Local id 12 is the view model itself. A fieldId 0 change from it sets 0x1000, which reruns
     * every view-model-based block in one pass.
     */
    private boolean onChangeViewModel(cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel ViewModel, int fieldId) {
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
     * Local id 13 sets 0x2000, which re-picks the ivLeboSwitch drawable from lightOnAndOff.
     */
    private boolean onChangeLightOnAndOff(android.databinding.ObservableBoolean LightOnAndOff, int fieldId) {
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
     * Local id 14 sets 0x4000, which recomputes tvLebo and tvLeboLabel visibility.
     */
    private boolean onChangeIsDisConnect(android.databinding.ObservableBoolean IsDisConnect, int fieldId) {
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
     * Local id 15 sets 0x8000 for the tvLeboName text.
     */
    private boolean onChangeLeboName(android.databinding.ObservableField<String> LeboName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 16 sets 0x10000, which recomputes viewStatus2 visibility from isSticky2.
     */
    private boolean onChangeIsSticky2(android.databinding.ObservableBoolean IsSticky2, int fieldId) {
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
    /**
     * Local id 17 sets 0x20000, which re-picks the lightSwitchImage drawable from onAndOff.
     */
    private boolean onChangeOnAndOff(android.databinding.ObservableBoolean OnAndOff, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the shared flags, computes each bound value only if its mask hits a set
     * bit, then writes views under the same masks. Values whose blocks did not run stay at
     * placeholder 0, null or false, but they are never written, because each write uses the same
     * mask as its computation. Bits above 18 are branch markers added only to the local copy to
     * open nested reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while this pass runs sets
        // a fresh bit in mDirtyFlags and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRoomLightsStateGet = null;
        int viewModelOptInt0ViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsStickyViewVISIBLEViewGONE = 0;
        int viewModelNoDeviceViewGONEViewVISIBLE = 0;
        java.lang.String viewModelOptTxtGet = null;
        // Reads the field once into a local, so the whole pass works against one view model even
        // if setViewModel runs during it.
        cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel viewModel = this.viewModel;
        int isShowSecondViewINVISIBLEViewVISIBLE;
        int isShowSecondViewGONEViewVISIBLE;
        int isShowSecondViewVISIBLEViewGONE;

        // 0x40080 is the full-rebind bit plus isShowSecond's 0x80. The view model bit is absent
        // because isShowSecond is static on FragmentHomeViewModel and reads the same whichever
        // instance is set.
        if ((dirtyFlags & 0x40080L) != 0) {
            // read FragmentHomeViewModel.isShowSecond (static field)
            android.databinding.ObservableBoolean isShowSecond = cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel.isShowSecond;
            // Registering on each pass keeps a listener on the static observable at id 7. If the
            // static field is null the value stays false, so firstPanel shows, secondPanel is GONE
            // and tvShowSecond stays VISIBLE.
            updateRegistration(7, isShowSecond);

            boolean isShowSecondGet = false;
            if (isShowSecond != null) {
                // read FragmentHomeViewModel.isShowSecond.get()
                isShowSecondGet = isShowSecond.get();
            }
            if ((dirtyFlags & 0x40080L) != 0) {
                if (isShowSecondGet) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000000L;
                }
            }

            // read isShowSecond.get() ? View.INVISIBLE : View.VISIBLE
            isShowSecondViewINVISIBLEViewVISIBLE = ((isShowSecondGet) ? (0x4) : (0x0));
            // read isShowSecond.get() ? View.GONE : View.VISIBLE
            isShowSecondViewGONEViewVISIBLE = ((isShowSecondGet) ? (0x8) : (0x0));
            // read isShowSecond.get() ? View.VISIBLE : View.GONE
            isShowSecondViewVISIBLEViewGONE = ((isShowSecondGet) ? (0x0) : (0x8));
        } else {
            // These placeholders are only written to views under 0x40080, which is clear whenever
            // this branch runs.
            isShowSecondViewINVISIBLEViewVISIBLE = 0;
            isShowSecondViewGONEViewVISIBLE = 0;
            isShowSecondViewVISIBLEViewGONE = 0;
        }

        java.lang.String viewModelSingleRoomStateGet;
        boolean viewModelIsEdteGet;
        java.lang.String viewModelRoomNameGet;
        java.lang.String viewModelLeboNameGet;
        android.graphics.drawable.Drawable viewModelLightOnAndOffIvLeboSwitchHomeLeboOnHomeLeboOff;
        boolean viewModelNoDeviceGet;
        PickLightsClickListenerImpl viewModelPickLightsToOptAndroidViewViewOnClickListener;
        OnOrOffClickListenerImpl viewModelOnOrOffAndroidViewViewOnClickListener;
        int viewModelIsDisConnectViewVISIBLEViewGONE;
        int viewModelIsEdteViewGONEViewVISIBLE;
        java.lang.String viewModelRefreshTipsGet;
        android.graphics.drawable.Drawable viewModelOnAndOffLightSwitchImageHomeLeboOnHomeLeboOff;
        AddDeviceClickListenerImpl viewModelAddDeviceAndroidViewViewOnClickListener;
        int viewModelIsSticky2ViewVISIBLEViewGONE;

        // 0x7ff7f is every field bit from 0 to 18 except isShowSecond's 0x80, so any change tied
        // to the view model enters here. When none is set, the else branch supplies placeholders
        // that the guarded writes below never use.
        if ((dirtyFlags & 0x7ff7fL) != 0) {

            // Masks of the form 0x41xxx join the full-rebind bit 0x40000, the view model bit
            // 0x1000 and one observable's own bit. A new view model, invalidateAll or a change of
            // that one observable each recompute the value; here 0x1 is optTxt.
            if ((dirtyFlags & 0x41001L) != 0) {
                android.databinding.ObservableField<String> viewModelOptTxt = null;
                if (viewModel != null) {
                    // read viewModel.optTxt
                    viewModelOptTxt = viewModel.optTxt;
                }
                // updateRegistration runs even when the observable is null, which drops any
                // listener left on the previous view model's optTxt at id 0.
                updateRegistration(0, viewModelOptTxt);

                if (viewModelOptTxt != null) {
                    // read viewModel.optTxt.get()
                    viewModelOptTxtGet = viewModelOptTxt.get();
                }
            }
            // A null opt counts as 0, so with no view model tvLightOptTxt is INVISIBLE. For
            // example, opt 3 gives VISIBLE (0x0) and opt 0 gives INVISIBLE (0x4).
            if ((dirtyFlags & 0x41002L) != 0) {
                android.databinding.ObservableInt viewModelOpt = null;
                if (viewModel != null) {
                    // read viewModel.opt
                    viewModelOpt = viewModel.opt;
                }
                updateRegistration(1, viewModelOpt);

                // read viewModel.opt.get() == 0
                boolean viewModelOptInt0 = (viewModelOpt != null ? viewModelOpt.get() : 0) == 0;
                if ((dirtyFlags & 0x41002L) != 0) {
                    if (viewModelOptInt0) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }

                // read viewModel.opt.get() == 0 ? View.INVISIBLE : View.VISIBLE
                viewModelOptInt0ViewINVISIBLEViewVISIBLE = ((viewModelOptInt0) ? (0x4) : (0x0));
            }
            // 0x41404 adds roomOpt's bit 0x400 to noDevice's mask, so a roomOpt change also
            // re-reads noDevice. The visibility shared by the four noDevice views is recomputed
            // only under the narrower 0x41004.
            if ((dirtyFlags & 0x41404L) != 0) {
                android.databinding.ObservableBoolean viewModelNoDevice = null;
                if (viewModel != null) {
                    // read viewModel.noDevice
                    viewModelNoDevice = viewModel.noDevice;
                }
                updateRegistration(2, viewModelNoDevice);

                if (viewModelNoDevice != null) {
                    // read viewModel.noDevice.get()
                    viewModelNoDeviceGet = viewModelNoDevice.get();
                } else {
                    viewModelNoDeviceGet = false;
                }
                if ((dirtyFlags & 0x41004L) != 0) {
                    if (viewModelNoDeviceGet) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // When noDevice is true this sets 0x100000000000, the single bit that opens the
                // roomOpt block further down. While noDevice is false, roomOpt is neither read nor
                // registered.
                if ((dirtyFlags & 0x41404L) != 0) {
                    if (viewModelNoDeviceGet) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // For example, noDevice true gives GONE (0x8) to ivLeboSwitch, ivAddDevice,
                // roomColourText and roomSwitchText, while false or a null observable gives
                // VISIBLE.
                if ((dirtyFlags & 0x41004L) != 0) {
                    // read viewModel.noDevice.get() ? View.GONE : View.VISIBLE
                    viewModelNoDeviceViewGONEViewVISIBLE = ((viewModelNoDeviceGet) ? (0x8) : (0x0));
                }
            } else {
                // Without this block noDevice counts as false. The value is used only under
                // 0x41404, which is clear in that case.
                viewModelNoDeviceGet = false;
            }
            // roomLightsState is registered at id 3. A null observable or view model leaves the
            // text null for both views that show it.
            if ((dirtyFlags & 0x41008L) != 0) {
                android.databinding.ObservableField<String> viewModelRoomLightsState = null;
                if (viewModel != null) {
                    // read viewModel.roomLightsState
                    viewModelRoomLightsState = viewModel.roomLightsState;
                }
                updateRegistration(3, viewModelRoomLightsState);

                if (viewModelRoomLightsState != null) {
                    // read viewModel.roomLightsState.get()
                    viewModelRoomLightsStateGet = viewModelRoomLightsState.get();
                }
            }
            // isSticky true gives VISIBLE (0x0) and false or null gives GONE (0x8) for
            // viewOptStatus.
            if ((dirtyFlags & 0x41010L) != 0) {
                android.databinding.ObservableBoolean viewModelIsSticky = null;
                if (viewModel != null) {
                    // read viewModel.isSticky
                    viewModelIsSticky = viewModel.isSticky;
                }
                updateRegistration(4, viewModelIsSticky);

                boolean viewModelIsStickyGet = false;
                if (viewModelIsSticky != null) {
                    // read viewModel.isSticky.get()
                    viewModelIsStickyGet = viewModelIsSticky.get();
                }
                if ((dirtyFlags & 0x41010L) != 0) {
                    if (viewModelIsStickyGet) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }

                // read viewModel.isSticky.get() ? View.VISIBLE : View.GONE
                viewModelIsStickyViewVISIBLEViewGONE = ((viewModelIsStickyGet) ? (0x0) : (0x8));
            }
            // refreshTips is read once and the same string feeds both tips views.
            if ((dirtyFlags & 0x41020L) != 0) {
                android.databinding.ObservableField<String> viewModelRefreshTips = null;
                if (viewModel != null) {
                    // read viewModel.refreshTips
                    viewModelRefreshTips = viewModel.refreshTips;
                }
                updateRegistration(5, viewModelRefreshTips);

                if (viewModelRefreshTips != null) {
                    // read viewModel.refreshTips.get()
                    viewModelRefreshTipsGet = viewModelRefreshTips.get();
                } else {
                    viewModelRefreshTipsGet = null;
                }
            } else {
                viewModelRefreshTipsGet = null;
            }
            // roomName is registered at id 6, and a null view model yields a null name.
            if ((dirtyFlags & 0x41040L) != 0) {
                android.databinding.ObservableField<String> viewModelRoomName = null;
                if (viewModel != null) {
                    // read viewModel.roomName
                    viewModelRoomName = viewModel.roomName;
                }
                updateRegistration(6, viewModelRoomName);

                if (viewModelRoomName != null) {
                    // read viewModel.roomName.get()
                    viewModelRoomNameGet = viewModelRoomName.get();
                } else {
                    viewModelRoomNameGet = null;
                }
            } else {
                viewModelRoomNameGet = null;
            }
            // The listener instances are created once and reused, and setValue points each at the
            // current view model and returns it. With a null view model this branch is skipped and
            // all three listeners are null, so the click listeners are removed from the views
            // below.
            if ((dirtyFlags & 0x41000L) != 0 && viewModel != null) {
                // read viewModel::PickLightsToOpt
                viewModelPickLightsToOptAndroidViewViewOnClickListener = (((mViewModelPickLightsToOptAndroidViewViewOnClickListener == null) ? (mViewModelPickLightsToOptAndroidViewViewOnClickListener = new PickLightsClickListenerImpl()) : mViewModelPickLightsToOptAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::addDevice
                viewModelAddDeviceAndroidViewViewOnClickListener = (((mViewModelAddDeviceAndroidViewViewOnClickListener == null) ? (mViewModelAddDeviceAndroidViewViewOnClickListener = new AddDeviceClickListenerImpl()) : mViewModelAddDeviceAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onOrOff
                viewModelOnOrOffAndroidViewViewOnClickListener = (((mViewModelOnOrOffAndroidViewViewOnClickListener == null) ? (mViewModelOnOrOffAndroidViewViewOnClickListener = new OnOrOffClickListenerImpl()) : mViewModelOnOrOffAndroidViewViewOnClickListener).setValue(viewModel));
            } else {
                viewModelOnOrOffAndroidViewViewOnClickListener = null;
                viewModelAddDeviceAndroidViewViewOnClickListener = null;
                viewModelPickLightsToOptAndroidViewViewOnClickListener = null;
            }
            // The singleRoomStateTxt observable is tracked under local id 9 and handled by
            // onChangeSingleRoomState.
            if ((dirtyFlags & 0x41200L) != 0) {
                android.databinding.ObservableField<String> viewModelSingleRoomState = null;
                if (viewModel != null) {
                    // read viewModel.singleRoomStateTxt
                    viewModelSingleRoomState = viewModel.singleRoomStateTxt;
                }
                updateRegistration(9, viewModelSingleRoomState);

                if (viewModelSingleRoomState != null) {
                    // read viewModel.singleRoomStateTxt.get()
                    viewModelSingleRoomStateGet = viewModelSingleRoomState.get();
                } else {
                    viewModelSingleRoomStateGet = null;
                }
            } else {
                viewModelSingleRoomStateGet = null;
            }
            // 0x41900 includes roomSize's bit 0x100 as well as isEdte's 0x800, so a roomSize
            // change re-reads isEdte first; isEdte decides whether roomSize matters at all.
            if ((dirtyFlags & 0x41900L) != 0) {
                android.databinding.ObservableBoolean viewModelIsEdte = null;
                if (viewModel != null) {
                    // read viewModel.isEdte
                    viewModelIsEdte = viewModel.isEdte;
                }
                updateRegistration(11, viewModelIsEdte);

                if (viewModelIsEdte != null) {
                    // read viewModel.isEdte.get()
                    viewModelIsEdteGet = viewModelIsEdte.get();
                } else {
                    viewModelIsEdteGet = false;
                }
                // When isEdte is false it sets 0x2000000 and 0x800000000000, the two bits that
                // open the roomSize block and choose which roomSize visibility is computed. When
                // isEdte is true neither is set and roomSize is skipped.
                if ((dirtyFlags & 0x41900L) != 0) {
                    if (viewModelIsEdteGet) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x41800L) != 0) {
                    if (viewModelIsEdteGet) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // rlEdit and switchAllText use this value from the narrower 0x41800 mask: isEdte
                // true gives GONE (0x8), false or null gives VISIBLE (0x0).
                if ((dirtyFlags & 0x41800L) != 0) {
                    // read viewModel.isEdte.get() ? View.GONE : View.VISIBLE
                    viewModelIsEdteViewGONEViewVISIBLE = ((viewModelIsEdteGet) ? (0x8) : (0x0));
                } else {
                    viewModelIsEdteViewGONEViewVISIBLE = 0;
                }
            } else {
                viewModelIsEdteGet = false;
                viewModelIsEdteViewGONEViewVISIBLE = 0;
            }
            // 0x43000 is lightOnAndOff's bit plus the view model and full-rebind bits. Drawables
            // are loaded with ivLeboSwitch supplying the resources; for example, true picks
            // home_lebo_on and false or null picks home_lebo_off.
            if ((dirtyFlags & 0x43000L) != 0) {
                android.databinding.ObservableBoolean viewModelLightOnAndOff = null;
                if (viewModel != null) {
                    // read viewModel.lightOnAndOff
                    viewModelLightOnAndOff = viewModel.lightOnAndOff;
                }
                updateRegistration(13, viewModelLightOnAndOff);

                boolean viewModelLightOnAndOffGet = false;
                if (viewModelLightOnAndOff != null) {
                    // read viewModel.lightOnAndOff.get()
                    viewModelLightOnAndOffGet = viewModelLightOnAndOff.get();
                }
                if ((dirtyFlags & 0x43000L) != 0) {
                    if (viewModelLightOnAndOffGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.lightOnAndOff.get() ? @drawable/home_lebo_on : @drawable/home_lebo_off
                viewModelLightOnAndOffIvLeboSwitchHomeLeboOnHomeLeboOff = ((viewModelLightOnAndOffGet) ? (getDrawableFromResource(ivLeboSwitch, R.drawable.home_lebo_on)) : (getDrawableFromResource(ivLeboSwitch, R.drawable.home_lebo_off)));
            } else {
                viewModelLightOnAndOffIvLeboSwitchHomeLeboOnHomeLeboOff = null;
            }
            // isDisConnect true gives VISIBLE (0x0) for tvLebo and tvLeboLabel, and false or null
            // gives GONE (0x8).
            if ((dirtyFlags & 0x45000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsDisConnect = null;
                if (viewModel != null) {
                    // read viewModel.isDisConnect
                    viewModelIsDisConnect = viewModel.isDisConnect;
                }
                updateRegistration(14, viewModelIsDisConnect);

                boolean viewModelIsDisConnectGet = false;
                if (viewModelIsDisConnect != null) {
                    // read viewModel.isDisConnect.get()
                    viewModelIsDisConnectGet = viewModelIsDisConnect.get();
                }
                if ((dirtyFlags & 0x45000L) != 0) {
                    if (viewModelIsDisConnectGet) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }

                // read viewModel.isDisConnect.get() ? View.VISIBLE : View.GONE
                viewModelIsDisConnectViewVISIBLEViewGONE = ((viewModelIsDisConnectGet) ? (0x0) : (0x8));
            } else {
                viewModelIsDisConnectViewVISIBLEViewGONE = 0;
            }
            // leboName is registered at id 15, and a null observable or view model yields a null
            // name.
            if ((dirtyFlags & 0x49000L) != 0) {
                android.databinding.ObservableField<String> viewModelLeboName = null;
                if (viewModel != null) {
                    // read viewModel.leboName
                    viewModelLeboName = viewModel.leboName;
                }
                updateRegistration(15, viewModelLeboName);

                if (viewModelLeboName != null) {
                    // read viewModel.leboName.get()
                    viewModelLeboNameGet = viewModelLeboName.get();
                } else {
                    viewModelLeboNameGet = null;
                }
            } else {
                viewModelLeboNameGet = null;
            }
            // isSticky2 true gives VISIBLE and false or null gives GONE for viewStatus2.
            if ((dirtyFlags & 0x51000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsSticky2 = null;
                if (viewModel != null) {
                    // read viewModel.isSticky2
                    viewModelIsSticky2 = viewModel.isSticky2;
                }
                updateRegistration(16, viewModelIsSticky2);

                boolean viewModelIsSticky2Get = false;
                if (viewModelIsSticky2 != null) {
                    // read viewModel.isSticky2.get()
                    viewModelIsSticky2Get = viewModelIsSticky2.get();
                }
                if ((dirtyFlags & 0x51000L) != 0) {
                    if (viewModelIsSticky2Get) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }

                // read viewModel.isSticky2.get() ? View.VISIBLE : View.GONE
                viewModelIsSticky2ViewVISIBLEViewGONE = ((viewModelIsSticky2Get) ? (0x0) : (0x8));
            } else {
                viewModelIsSticky2ViewVISIBLEViewGONE = 0;
            }
            // onAndOff only chooses lightSwitchImage's drawable, using that view for the
            // resources; its visibility comes from isEdte and roomSize instead.
            if ((dirtyFlags & 0x61000L) != 0) {
                android.databinding.ObservableBoolean viewModelOnAndOff = null;
                if (viewModel != null) {
                    // read viewModel.onAndOff
                    viewModelOnAndOff = viewModel.onAndOff;
                }
                updateRegistration(17, viewModelOnAndOff);

                boolean viewModelOnAndOffGet = false;
                if (viewModelOnAndOff != null) {
                    // read viewModel.onAndOff.get()
                    viewModelOnAndOffGet = viewModelOnAndOff.get();
                }
                if ((dirtyFlags & 0x61000L) != 0) {
                    if (viewModelOnAndOffGet) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }

                // read viewModel.onAndOff.get() ? @drawable/home_lebo_on : @drawable/home_lebo_off
                viewModelOnAndOffLightSwitchImageHomeLeboOnHomeLeboOff = ((viewModelOnAndOffGet) ? (getDrawableFromResource(lightSwitchImage, R.drawable.home_lebo_on)) : (getDrawableFromResource(lightSwitchImage, R.drawable.home_lebo_off)));
            } else {
                viewModelOnAndOffLightSwitchImageHomeLeboOnHomeLeboOff = null;
            }
        } else {
            // No view-model-related bit is set, so these are placeholders only. Every write that
            // would use them sits under a mask this pass does not match.
            viewModelIsDisConnectViewVISIBLEViewGONE = 0;
            viewModelIsSticky2ViewVISIBLEViewGONE = 0;
            viewModelNoDeviceGet = false;
            viewModelRefreshTipsGet = null;
            viewModelOnOrOffAndroidViewViewOnClickListener = null;
            viewModelSingleRoomStateGet = null;
            viewModelAddDeviceAndroidViewViewOnClickListener = null;
            viewModelOnAndOffLightSwitchImageHomeLeboOnHomeLeboOff = null;
            viewModelOptTxtGet = null;
            viewModelRoomNameGet = null;
            viewModelPickLightsToOptAndroidViewViewOnClickListener = null;
            viewModelIsEdteViewGONEViewVISIBLE = 0;
            viewModelNoDeviceViewGONEViewVISIBLE = 0;
            viewModelLeboNameGet = null;
            viewModelIsStickyViewVISIBLEViewGONE = 0;
            viewModelOptInt0ViewINVISIBLEViewVISIBLE = 0;
            viewModelRoomLightsStateGet = null;
            viewModelIsEdteGet = false;
            viewModelLightOnAndOffIvLeboSwitchHomeLeboOnHomeLeboOff = null;
        }

        int viewModelRoomSizeInt0ViewVISIBLEViewGONE;
        int viewModelRoomSizeInt0ViewGONEViewVISIBLE;
        // This block is reached only through the branch bits the isEdte block sets when isEdte is
        // false, and roomSize is registered at id 8 only then. A null roomSize counts as 0.
        if ((dirtyFlags & 0x800002000000L) != 0) {
            android.databinding.ObservableInt viewModelRoomSize = null;
            if (viewModel != null) {
                // read viewModel.roomSize
                viewModelRoomSize = viewModel.roomSize;
            }
            updateRegistration(8, viewModelRoomSize);

            // read viewModel.roomSize.get() == 0
            boolean viewModelRoomSizeInt0 = (viewModelRoomSize != null ? viewModelRoomSize.get() : 0) == 0;
            // 0x2000000 selects ivRoomLightToggle's value, VISIBLE when roomSize is 0, and
            // 0x800000000000 selects lightSwitchImage's value, GONE when roomSize is 0. The same
            // isEdte-false arm sets both bits together.
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (viewModelRoomSizeInt0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x800000000000L) != 0) {
                if (viewModelRoomSizeInt0) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }

            // read viewModel.roomSize.get() == 0 ? View.VISIBLE : View.GONE
            viewModelRoomSizeInt0ViewVISIBLEViewGONE = ((dirtyFlags & 0x2000000L) != 0) ? ((viewModelRoomSizeInt0) ? (0x0) : (0x8)) : 0;
            // read viewModel.roomSize.get() == 0 ? View.GONE : View.VISIBLE
            viewModelRoomSizeInt0ViewGONEViewVISIBLE = ((dirtyFlags & 0x800000000000L) != 0) ? ((viewModelRoomSizeInt0) ? (0x8) : (0x0)) : 0;
        } else {
            viewModelRoomSizeInt0ViewGONEViewVISIBLE = 0;
            viewModelRoomSizeInt0ViewVISIBLEViewGONE = 0;
        }

        int viewModelRoomOptInt0ViewVISIBLEViewGONE;
        // This block runs only when the noDevice block found noDevice true. For example, roomOpt 0
        // gives VISIBLE for ivSticky and roomOpt 5 gives GONE; a null roomOpt counts as 0.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            android.databinding.ObservableInt viewModelRoomOpt = null;
            if (viewModel != null) {
                // read viewModel.roomOpt
                viewModelRoomOpt = viewModel.roomOpt;
            }
            updateRegistration(10, viewModelRoomOpt);

            // read viewModel.roomOpt.get() == 0
            boolean viewModelRoomOptInt0 = (viewModelRoomOpt != null ? viewModelRoomOpt.get() : 0) == 0;
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (viewModelRoomOptInt0) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }

            // read viewModel.roomOpt.get() == 0 ? View.VISIBLE : View.GONE
            viewModelRoomOptInt0ViewVISIBLEViewGONE = ((viewModelRoomOptInt0) ? (0x0) : (0x8));
        } else {
            // The VISIBLE placeholder never reaches ivSticky, because with noDevice false the
            // combined value below takes GONE instead.
            viewModelRoomOptInt0ViewVISIBLEViewGONE = 0;
        }

        // read viewModel.isEdte.get() ? View.GONE : (viewModel.roomSize.get() == 0 ? View.GONE : View.VISIBLE)
        int viewModelIsEdteViewGONEViewModelRoomSizeInt0;
        // Combines isEdte with roomSize. If isEdte is true, lightSwitchImage and ivRoomLightToggle
        // are both GONE, and the override here replaces any roomSize value. If isEdte is false and
        // roomSize is 0, ivRoomLightToggle is VISIBLE and lightSwitchImage GONE. If isEdte is
        // false and roomSize is 4, ivRoomLightToggle is GONE and lightSwitchImage VISIBLE.
        if ((dirtyFlags & 0x41900L) != 0) {
            if (viewModelIsEdteGet) {
                viewModelRoomSizeInt0ViewVISIBLEViewGONE = 0x8;
            }
            viewModelIsEdteViewGONEViewModelRoomSizeInt0 = ((viewModelIsEdteGet) ? (0x8) : (viewModelRoomSizeInt0ViewGONEViewVISIBLE));
        } else {
            // Both values are written only under 0x41900, which is clear here.
            viewModelIsEdteViewGONEViewModelRoomSizeInt0 = 0;
            viewModelRoomSizeInt0ViewVISIBLEViewGONE = 0;
        }
        // read viewModel.noDevice.get() ? (viewModel.roomOpt.get() == 0 ? View.VISIBLE : View.GONE) : View.GONE
        int viewModelNoDeviceViewModelRoomOptInt0ViewGONE = ((dirtyFlags & 0x41404L) != 0) ? ((viewModelNoDeviceGet) ? (viewModelRoomOptInt0ViewVISIBLEViewGONE) : (0x8)) : 0;

        // The view writes start here, each guarded by the mask that computed its value.
        // lightSwitchImage, ivLeboSwitch and ivRoomLightToggle share the one onOrOff listener
        // instance, ivSticky gets the addDevice listener and ivAddDevice the PickLightsToOpt
        // listener.
        if ((dirtyFlags & 0x41000L) != 0) {
            this.lightSwitchImage.setOnClickListener(viewModelOnOrOffAndroidViewViewOnClickListener);
            this.ivSticky.setOnClickListener(viewModelAddDeviceAndroidViewViewOnClickListener);
            this.ivLeboSwitch.setOnClickListener(viewModelOnOrOffAndroidViewViewOnClickListener);
            this.ivAddDevice.setOnClickListener(viewModelPickLightsToOptAndroidViewViewOnClickListener);
            this.ivRoomLightToggle.setOnClickListener(viewModelOnOrOffAndroidViewViewOnClickListener);
        }
        // Sets the onAndOff drawable, or null when there is no view model.
        if ((dirtyFlags & 0x61000L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.lightSwitchImage, viewModelOnAndOffLightSwitchImageHomeLeboOnHomeLeboOff);
        }
        // Both images are written together because their values come from the same isEdte and
        // roomSize combination.
        if ((dirtyFlags & 0x41900L) != 0) {
            this.lightSwitchImage.setVisibility(viewModelIsEdteViewGONEViewModelRoomSizeInt0);
            this.ivRoomLightToggle.setVisibility(viewModelRoomSizeInt0ViewVISIBLEViewGONE);
        }
        // The three views switch as one. When isShowSecond is true, firstPanel is GONE,
        // secondPanel VISIBLE and tvShowSecond INVISIBLE.
        if ((dirtyFlags & 0x40080L) != 0) {
            this.firstPanel.setVisibility(isShowSecondViewGONEViewVISIBLE);
            this.secondPanel.setVisibility(isShowSecondViewVISIBLEViewGONE);
            this.tvShowSecond.setVisibility(isShowSecondViewINVISIBLEViewVISIBLE);
        }
        // Both tips views receive one string, so they can never differ after a pass.
        if ((dirtyFlags & 0x41020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefreshTips, viewModelRefreshTipsGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefreshTips2, viewModelRefreshTipsGet);
        }
        if ((dirtyFlags & 0x41040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, viewModelRoomNameGet);
        }
        // tvLebo and tvLeboLabel share one isDisConnect visibility value.
        if ((dirtyFlags & 0x45000L) != 0) {
            this.tvLebo.setVisibility(viewModelIsDisConnectViewVISIBLEViewGONE);
            this.tvLeboLabel.setVisibility(viewModelIsDisConnectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingleRoomState, viewModelSingleRoomStateGet);
        }
        // tvShowSecond's text and its INVISIBLE state are driven separately, by roomLightsState
        // and isShowSecond.
        if ((dirtyFlags & 0x41008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowSecond, viewModelRoomLightsStateGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomStatus, viewModelRoomLightsStateGet);
        }
        // rlEdit and switchAllText hide together while editing.
        if ((dirtyFlags & 0x41800L) != 0) {
            this.rlEdit.setVisibility(viewModelIsEdteViewGONEViewVISIBLE);
            this.switchAllText.setVisibility(viewModelIsEdteViewGONEViewVISIBLE);
        }
        // ivSticky is VISIBLE only for noDevice true with roomOpt 0, and GONE in every other case.
        if ((dirtyFlags & 0x41404L) != 0) {
            this.ivSticky.setVisibility(viewModelNoDeviceViewModelRoomOptInt0ViewGONE);
        }
        if ((dirtyFlags & 0x43000L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLeboSwitch, viewModelLightOnAndOffIvLeboSwitchHomeLeboOnHomeLeboOff);
        }
        // All four views take GONE while noDevice is true.
        if ((dirtyFlags & 0x41004L) != 0) {
            this.ivLeboSwitch.setVisibility(viewModelNoDeviceViewGONEViewVISIBLE);
            this.ivAddDevice.setVisibility(viewModelNoDeviceViewGONEViewVISIBLE);
            this.roomColourText.setVisibility(viewModelNoDeviceViewGONEViewVISIBLE);
            this.roomSwitchText.setVisibility(viewModelNoDeviceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51000L) != 0) {
            this.viewStatus2.setVisibility(viewModelIsSticky2ViewVISIBLEViewGONE);
        }
        // Text and visibility of tvLightOptTxt use separate masks, so an optTxt change leaves its
        // visibility untouched and an opt change leaves its text untouched.
        if ((dirtyFlags & 0x41001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLightOptTxt, viewModelOptTxtGet);
        }
        if ((dirtyFlags & 0x41002L) != 0) {
            this.tvLightOptTxt.setVisibility(viewModelOptInt0ViewINVISIBLEViewVISIBLE);
        }
        // Only isSticky, the view model or a full rebind reaches this write.
        if ((dirtyFlags & 0x41010L) != 0) {
            this.viewOptStatus.setVisibility(viewModelIsStickyViewVISIBLEViewGONE);
        }
        // leboName changes and view model swaps both land here through mask 0x49000.
        if ((dirtyFlags & 0x49000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeboName, viewModelLeboNameGet);
        }
    }

    /**
     * Uses the default DataBindingComponent and delegates to the four-argument form.
     */
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil.inflate with the activity_test layout, which builds the binding
     * for the inflated root; the cast expects that layout to map to this class.
     */
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTestBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and delegates to the component-taking form without a parent.
     */
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * parent. It then binds through bind, which checks the root tag.
     */
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_test, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view with the default component.
     */
    @NonNull
    public static ActivityTestBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Refuses any view whose tag is not exactly "layout/activity_test_0", throwing
     * RuntimeException with the tag found, so a view from another layout fails before any slot
     * cast is attempted.
     */
    @NonNull
    public static ActivityTestBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnOrOffClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to. It is replaced by setValue on each
         * pass that has the view model bit.
         */
        private cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel value;
        /**
         * Returns null for a null view model so the caller gets no listener, and returns this
         * otherwise. executeBindings only calls it with a non-null view model.
         */
        public OnOrOffClickListenerImpl setValue(cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onOrOff. value is set before executeBindings attaches the
         * listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOrOff(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnOrOffClickListenerImpl but forwards to addDevice, and
     * executeBindings attaches it to ivSticky.
     */
    public static class AddDeviceClickListenerImpl implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel value;
        public AddDeviceClickListenerImpl setValue(cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addDevice(arg0); 
        }
    }
    /**
     * Forwards clicks to PickLightsToOpt, and executeBindings attaches it to ivAddDevice; setValue
     * again returns null for a null view model.
     */
    public static class PickLightsClickListenerImpl implements android.view.View.OnClickListener{
        private cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel value;
        public PickLightsClickListenerImpl setValue(cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.PickLightsToOpt(arg0); 
        }
    }
}
