/*
 * Runs the home screen, which has a first page with rooms and moods tabs and a second, per-room
 * page with devices and moods tabs, each a view pager inside a scrollable, pull-to-refresh layout.
 * It turns the hosted fragments' callbacks into shared observable state that the data-bound layout
 * reads, such as the current page, the selected tab, edit mode, long press, the current room id
 * and the hint texts. A long press on a list row shows the hosting activity's colour picker.
 * Picker moves are throttled, sent through a DeviceCommander, and the confirmed values are written
 * back to the WGCacheManager cache and the visible list. Counts, names and titles are recomputed
 * from that cache by an AsyncTask after start, on each database status event and after some
 * navigation. init must run before setSupportFragment, and initView2 must have built the second
 * page before anything touches mFragments2.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.device.control.DeviceCommander;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.binding.ActivityTestBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.CacheBgModel;
import cn.jalvirex.dalletra3g.model.DalletraData;
import cn.jalvirex.dalletra3g.ui.adapter.FragmentTabAdapter;
import cn.jalvirex.dalletra3g.ui.activity.ActivityCreateAndEditeRoom;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMoveDev;
import cn.jalvirex.dalletra3g.ui.activity.ActivityRgb;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.dialog.SceneDialog;
import cn.jalvirex.dalletra3g.ui.fragment.FragmentDevice;
import cn.jalvirex.dalletra3g.ui.fragment.RoomFragment;
import cn.jalvirex.dalletra3g.ui.fragment.SceneFragment;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.ui.listener.SaveScreenListener;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.ToastUtils;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollAbleFragment;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.CustomColorPicker;
import cn.jalvirex.dalletra3g.widget.CustomViewPager;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Implements the action bar click, which is routed to whichever fragment is visible, and the
 * save-screen callback, which either opens the create-mood dialog or restores the action bar
 * title.
 */
public class FragmentHomeViewModel extends BaseViewModel implements ActionBarClickListener, SaveScreenListener {
    private TextView mTextTitile;
    private LinearLayout llGroup1;
    private LinearLayout llGroup2;

    private ScrollableLayout mScrollLayout;
    private ScrollableLayout mScrollLayout2;

    private CustomViewPager viewpager;
    private CustomViewPager viewpager2;
    private TabLayout tabViewpagerTablayout;
    private TabLayout tabLayout2;
    /**
     * Index of the selected tab on the first page (0 rooms, 1 moods), and tabposition2 on the next
     * line is the same for the second page (0 devices, 1 moods). refreshBg, onActionBarClick,
     * onEdite, onResum and refreshTitle read these to pick the fragment to talk to.
     */
    private int tabPosition;
    private int tabposition2;
    /**
     * Both title arrays are built from string resources when the field initialisers run. Each
     * index matches the same index in the IMAGES arrays and in the fragment arrays, so reordering
     * one means reordering all of them.
     */
    protected final String[] TITLE = {getResorce(R.string.first_rooms_span), getResorce(R.string.first_moods_span)};
    protected final String[] TITLE2 = {getResorce(R.string.first_devices_span), getResorce(R.string.first_moods_span)};

    private final int[] IMAGES = {
            R.mipmap.home_icon_rooms,
            R.mipmap.home_icon_scenes
    };
    private final int[] IMAGES2 = {
            R.mipmap.home_icon_devices,
            R.mipmap.home_icon_scenes
    };
    /**
     * Filled when the custom tab views are inflated. onPostExecute checks each entry for null
     * because a data refresh can finish before the tabs exist. The second array is sized from
     * TITLE, which has the same two entries as TITLE2.
     */
    private TextView[] tabText = new TextView[TITLE.length];
    private TextView[] tabText2 = new TextView[TITLE.length];

    private CustomColorPicker colorPicker;

    /**
     * Used as a busy flag, not a time. It is 1 from the moment a picker command is scheduled until
     * the gateway answers, and 0 otherwise. onMove and onRGB drop every event that arrives while
     * it is 1, and each long-press start also sets it back to 0.
     */
    private int exitTime;

    public ObservableBoolean isLongPress = new ObservableBoolean();

    private DeviceCommander leboV1OnAndOff;

    /**
     * Static, so every instance shares the page flag: true while the per-room page is shown. The
     * constructor's callback on it re-applies the title background saved for whichever page
     * becomes visible.
     */
    public static ObservableBoolean isShowSecond = new ObservableBoolean();

    /**
     * Edit state last reported by a second-page fragment, using the same 0 to 3 values as the
     * switch statements in the device and scene listeners.
     */
    public ObservableInt roomOpt = new ObservableInt();

    public ObservableBoolean onAndOff = new ObservableBoolean();


    public ObservableBoolean isDisConnect;

    public ObservableBoolean lightOnAndOff;

    public ObservableField<String> leboName;

    public ObservableField<String> roomName = new ObservableField<>();

    public ObservableField<String> roomLightsState;

    public ObservableInt roomSize;

    public ObservableBoolean isSticky;

    public ObservableBoolean isSticky2;

    private onHomeClick listner;

    /**
     * Edit state last reported by a first-page fragment: 0 normal, 1 move, 2 rename, 3 delete, as
     * the case comments in initViewPager mark.
     */
    public ObservableInt opt;

    /**
     * Hint shown while the first page is in an edit state. The callback added in init turns edit
     * mode on whenever the text is non-empty and off when it is empty.
     */
    public ObservableField<String> optTxt;

    public ObservableBoolean noDevice;

    /**
     * True once the second page has scrolled past its title, so the action bar shows the room
     * name. isShowMainTitle is the same flag for the first page and the gateway name. Both are
     * read back after a refresh or a screen save, so the title comes back as it was.
     */
    private boolean issHOWSecondTtile;

    private boolean isShowMainTitle;

    public ObservableBoolean isEdte;

    public ObservableField<String> singleRoomStateTxt;

    /**
     * 0 on the first page (every back path sets it to 0) and the open room's id on the second
     * page. refreshBg, TestTask, addDevice, onOrOff and the mood dialog all read it to decide
     * which room they work on.
     */
    public ObservableInt curentRoomId;

    /**
     * First-page fragments: index 0 is the RoomFragment and index 1 the SceneFragment made with
     * -1. mFragments2 holds the second page's FragmentDevice and room SceneFragment, and it stays
     * empty until the first initView2 call.
     */
    private SupportFragment[] mFragments;

    private SupportFragment[] mFragments2;

    /**
     * Stays null until the second page is built, so initView2 uses it to choose between building
     * the page and only reloading it for a new room.
     */
    private FragmentTabAdapter viewpagerAdapter2;

    private SupportFragment supportFragment;

    /**
     * Last scroll ratio currentY / maxY of each page, kept so the title background can be restored
     * when switching pages. For example, 300 of 600 gives 0.5.
     */
    private float mainTitleFloat;

    private float secondTitleFloat;

    /**
     * Both hold the same measure spec of size 0 and mode UNSPECIFIED, used once in init to measure
     * the title at its natural size.
     */
    private int width, height;

    private ImageView loadingIv, loadingIv2;

    private UserSwipeRefreshLayout mswipeRefreshLayout2, mswipeRefreshLayout;

    public ObservableField<String> refreshTips;

    /**
     * These fields hold the last picker command confirmed by the gateway, and they are applied
     * when the press is released. A position, room or device id of -1 means that target was not
     * used; the three start at -1 until a command succeeds (their initialisers run after init,
     * which does not write them).
     */
    private int colorPosition = -1;

    /**
     * Last proxShow value parsed as an int. The room list receives it unchanged and the device
     * list receives it multiplied by ten, so 5 becomes 50.
     */
    private int colorState;

    /**
     * Device target array of the last confirmed command. devIds and colorRoomIds on the following
     * lines are rebuilt for every command, each holding one id, or null when that target is not
     * used.
     */
    private int[] colorDevIds;

    private int[] devIds;

    private int[] colorRoomIds;

    private int colorDevId = -1;

    private int colorRoomId = -1;

    /**
     * Brightness value of the last confirmed command, written to the cache on release through
     * resetLightsLumenance.
     */
    private int colorProy;

    /**
     * Ids of every device in the last confirmed room, collected after a successful room command so
     * that a release can update each device's cached brightness.
     */
    private int[] tempDevIds;

    /**
     * Target rooms for onOrOff: one entry holding curentRoomId on the second page, null on the
     * first. It is written before the gateway call and read again inside its callbacks.
     */
    int[] roomIds = null;

    /**
     * Hooks the two observables that depend on each other across pages. The page flag drives the
     * title background, and the long-press flag shows the picker or, on release, applies the last
     * confirmed picker result.
     */
    public FragmentHomeViewModel(ViewDataBinding dataBinderModel) {
        super(dataBinderModel);
        // Runs on every change of the page flag, so toSecondPage, the onBack handlers and
        // backFirst all restore the matching saved scroll ratio without calling setTitleBg
        // themselves.
        isShowSecond.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isShowSecond.get()) {
                    setTitleBg(secondTitleFloat);
                } else {
                    setTitleBg(mainTitleFloat);
                }
            }
        });
        // Pressing shows the picker and disables pull-to-refresh on both layouts, so dragging over
        // the picker cannot start a refresh.
        isLongPress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (colorPicker != null) {
                    if (isLongPress.get()) {
                        colorPicker.setVisibility(View.VISIBLE);
                        mswipeRefreshLayout.setIsEnblePull(false);
                        mswipeRefreshLayout2.setIsEnblePull(false);

                    } else {
                        // A room target updates the cached brightness of every device collected in
                        // tempDevIds, and a device target updates only colorDevIds. For example,
                        // room 3 with devices 7 and 9 at brightness 60 gives
                        // resetLightsLumenance(60, [7, 9]). Without a confirmed target nothing is
                        // written.
                        if (colorRoomId != -1) {
                            if (tempDevIds != null) {
                                WGCacheManager.getInstance().resetLightsLumenance(colorProy,
                                        tempDevIds);
                            }
                        } else if (colorDevId != -1) {

                            WGCacheManager.getInstance().resetLightsLumenance(colorProy,
                                    colorDevIds);
                        }

                        // The state goes into the list only once a list position has been
                        // recorded; the picker is hidden and pull re-enabled on every release.
                        if (colorPosition != -1) {
                            // The page flag chooses the list: the device fragment gets colorState
                            // times ten and the room fragment gets colorState unchanged, each at
                            // colorPosition.
                            if (isShowSecond.get()) {
                                if (((FragmentDevice) mFragments2[0]) != null) {
                                    ((FragmentDevice) mFragments2[0]).changeColor(colorState * 10, colorPosition);
                                }
                            } else {
                                if (((RoomFragment) mFragments[0]) != null) {
                                    ((RoomFragment) mFragments[0]).changeColors(colorState, colorPosition);
                                }
                            }
                        }
                        colorPicker.setVisibility(View.GONE);
                        mswipeRefreshLayout.setIsEnblePull(true);
                        mswipeRefreshLayout2.setIsEnblePull(true);
                    }
                }
            }
        });
    }


    /**
     * Stores the host fragment whose child fragment manager will own the pager fragments, then
     * builds the first page. mFragments and the views come from init, so init has to have run
     * first.
     */
    public void setSupportFragment(SupportFragment fragment) {
        supportFragment = fragment;
        initViewPager();
    }

    /**
     * Builds every observable, looks up the views through ActivityTestBinding, creates the
     * first-page fragments, subscribes to cache events and wires the colour picker. It ends with a
     * data and background refresh. Observables are created before the callbacks that use them are
     * attached.
     */
    @Override
    public void init() {
        ((ActivityTestBinding) mBinding).setViewModel(this);
        isEdte = new ObservableBoolean();
        refreshTips = new ObservableField<>();
        isDisConnect = new ObservableBoolean();
        refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
        // A zero size with UNSPECIFIED mode lets measure() report the title's wanted size without
        // any parent limit.
        width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        onAndOff = new ObservableBoolean();
        leboName = new ObservableField<>();
        noDevice = new ObservableBoolean();
        optTxt = new ObservableField<>();
        lightOnAndOff = new ObservableBoolean();
        curentRoomId = new ObservableInt();
        // Only the first page reacts here, because second-page edit mode is driven directly by the
        // device and scene listeners. onEdite can still force edit mode off when the visible
        // fragment's state is 0.
        optTxt.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isShowSecond.get()) {
                    if (TextUtils.isEmpty(optTxt.get())) {
                        onEdite(false);
                    } else {
                        onEdite(true);
                    }
                }
            }
        });

        roomOpt = new ObservableInt();
        roomSize = new ObservableInt();
        singleRoomStateTxt = new ObservableField<>();
        opt = new ObservableInt(0);
        // Puts a new false object into the shared page flag, so the screen starts on the first
        // page. Any callback on this flag attaches to whichever object the field holds at the time
        // it registers.
        isShowSecond = new ObservableBoolean();
        roomLightsState = new ObservableField<>();


        mTextTitile = ((ActivityTestBinding) mBinding).tvLeboName;
        llGroup1 = ((ActivityTestBinding) mBinding).firstPanel;
        llGroup2 = ((ActivityTestBinding) mBinding).secondPanel;
        mTextTitile.measure(width, height);
        mScrollLayout = ((ActivityTestBinding) mBinding).scrollableLayout;
        viewpager = ((ActivityTestBinding) mBinding).viewPager;
        viewpager2 = ((ActivityTestBinding) mBinding).viewPager2;
        mScrollLayout2 = ((ActivityTestBinding) mBinding).scrollableLayout2;
        tabViewpagerTablayout = ((ActivityTestBinding) mBinding).tabLayout;
        tabLayout2 = ((ActivityTestBinding) mBinding).tabLayout2;

        // colorPicker comes from the hosting DalletraActivity. It must be set before setListner and
        // before any long press reaches the constructor's callback.
        colorPicker = ((DalletraActivity) mBaseActivity).colorPicker;

        mFragments = new SupportFragment[2];
        mFragments2 = new SupportFragment[2];

        // The first page's moods list is made with room -1. The same -1 is later passed to
        // loadSnapshot when going back, to createScen and to getRunSnapShortId for home-wide
        // moods.
        mFragments[0] = RoomFragment.newInstance();
        mFragments[1] = SceneFragment.newInstance(-1);
        leboV1OnAndOff = new DeviceCommanderImpl();
        isSticky = new ObservableBoolean();
        isSticky2 = new ObservableBoolean();

        ((DalletraActivity) mBaseActivity).titleViewBg.setAlpha(0);

        // Has to run before refreshData below, because onPostExecute uses the swipe layouts and
        // loading images that initRefresh looks up.
        initRefresh();

        // Cache background events are posted through mHandler, so refreshBg and its activity call
        // run on the handler's looper rather than on the thread that delivers the event.
        AppState.getRequestManager().subscribe(mBaseActivity, CacheBgModel.class, new
                EventCallback<CacheBgModel>() {
                    @Override
                    public void call(CacheBgModel callModel) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("刷新背景", new Object[0]);
                                refreshBg();
                            }
                        });

                    }
                });

        // Gives the picker the title bar height and the full screen height as its offsets, for use
        // when it positions itself.
        colorPicker.setOffsets(((DalletraActivity) mBaseActivity).getTitleHeight(), DensityUtils.getScreenHeight(mContext));

        colorPicker.setListner(new CustomColorPicker.ColorPickerListener() {
            @Override
            public void onMove(final int prox, final int proy, final int position, final int roomId, final int devId, final String proxShow) {
                if (exitTime == 0) {
                    exitTime = 1;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            colorRoomIds = null;
                            devIds = null;
                            // A room id takes priority over a device id. When both are -1, both
                            // target arrays stay null and the command goes out with no room or
                            // device target.
                            if (roomId != -1) {
                                colorRoomIds = new int[1];
                                colorRoomIds[0] = roomId;
                            } else {
                                if (devId != -1) {
                                    devIds = new int[1];
                                    devIds[0] = devId;
                                }
                            }
                            // Sends brightness proy and colour prox, together with the disconnect
                            // flag and the gateway MAC from AppConstants. The trailing -1 is
                            // passed through unchanged.
                            leboV1OnAndOff.setBrightnessAndColor(AppConstants.isDisconnected(), AppConstants.getMacAddress(), colorRoomIds, devIds, proy, prox, -1, new ResultCallback<Integer>() {
                                @Override
                                public void receiveDataSuccess(Integer success) {
                                    super.receiveDataSuccess(success);
                                    // The busy flag is cleared before anything else, so the next
                                    // move can be sent even if the parsing below throws.
                                    exitTime = 0;
                                    try {
                                        // Only a result of 1 records anything. Any other result,
                                        // or a proxShow that does not parse, which throws before a
                                        // field is written and is caught below, keeps the previous
                                        // confirmed values.
                                        if (success == 1) {
                                            if (!TextUtils.isEmpty(proxShow)) {
                                                int i = Integer.parseInt(proxShow);
                                                colorState = i;
                                                colorPosition = position;
                                                colorDevIds = devIds;
                                                colorProy = proy;
                                                colorRoomId = roomId;
                                                colorDevId = devId;

                                                // For a room target with a list position, the room's
                                                // device ids are copied from the cache so that a
                                                // release can update each one. If the cache has no
                                                // device list for the room, tempDevIds stays null
                                                // and the release skips the brightness update.
                                                if (position != -1) {
                                                    if (roomId != -1) {
                                                        tempDevIds = null;
                                                        List<V3_0DevInfo> ls = WGCacheManager.getInstance().getDevices(roomId);
                                                        if (ls != null) {
                                                            tempDevIds = new int[ls.size()];
                                                            for (int k = 0; k < ls.size(); k++) {
                                                                tempDevIds[k] = ls.get(k).getDevID();
                                                            }
                                                        }
                                                    } else {
                                                        if (devId != -1) {
                                                        }
                                                    }
                                                }
                                            }

                                            // If the finger was lifted before the gateway
                                            // answered, the isLongPress callback has already run
                                            // with the older values. This block applies the same
                                            // cache and list update for the new result.
                                            if (!isLongPress.get()) {
                                                if (colorRoomId != -1) {
                                                    if (tempDevIds != null) { 
                                                        WGCacheManager.getInstance().resetLightsLumenance(colorProy,
                                                                tempDevIds);
                                                    }
                                                } else if (colorDevId != -1) {
                                                    WGCacheManager.getInstance().resetLightsLumenance(colorProy,
                                                            colorDevIds);
                                                }

                                                if (colorPosition != -1) {
                                                    if (isShowSecond.get()) {
                                                        if (((FragmentDevice) mFragments2[0]) != null) {
                                                            ((FragmentDevice) mFragments2[0]).changeColor(colorState * 10, colorPosition);
                                                        }
                                                    } else {
                                                        if (((RoomFragment) mFragments[0]) != null) {
                                                            ((RoomFragment) mFragments[0]).changeColors(colorState, colorPosition);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                // A failed command only frees the throttle. The values from the
                                // last success stay in place for the next release.
                                @Override
                                public void exception(Throwable throwable) {
                                    exitTime = 0;
                                }
                            });
                        }
                    }, 200);

                }
            }

            @Override
            public void onRGB(final int proy, final int roomId, final int devId, final int position, final int color, final String proxShow) {
                if (exitTime == 0) {
                    exitTime = 1;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            colorRoomIds = null;
                            devIds = null;
                            if (roomId != -1) {
                                colorRoomIds = new int[1];
                                colorRoomIds[0] = roomId;
                            } else {
                                if (devId != -1) {
                                    devIds = new int[1];
                                    devIds[0] = devId;
                                }
                            }

                            leboV1OnAndOff.setColor(colorRoomIds, devIds, proy, color, new ResultCallback<Integer>() {
                                @Override
                                public void receiveDataSuccess(Integer result) {
                                    super.receiveDataSuccess(result);
                                    // colorState changes only when proxShow is non-empty;
                                    // otherwise the earlier value is kept alongside the new target
                                    // fields.
                                    if (proxShow != null) {
                                        if (!TextUtils.isEmpty(proxShow)) {
                                            int i = Integer.parseInt(proxShow);
                                            colorState = i;
                                        }
                                    }

                                    colorDevIds = devIds;
                                    colorPosition = position;
                                    colorProy = proy;
                                    colorDevId = devId;
                                    colorRoomId = roomId;
                                    exitTime = 0;

                                }

                                @Override
                                public void exception(Throwable throwable) {
                                    exitTime = 0;
                                }
                            });
                        }
                    }, 200);

                }

            }
        });

        // Each database status event with a payload recomputes the counts and titles. A null
        // payload is ignored.
        AppState.getRequestManager().subscribe(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>() {
            @Override
            public void call(DbStatusModel callModel) {
                if (callModel != null)
                    refreshData();
            }
        });
        refreshData();
        refreshBg();
    }


    /**
     * On the first call it creates the second page's fragments for roomId, the adapter, the tabs,
     * the listeners and the scroll handling. Later calls only reload the existing fragments. For
     * example, after room 5 was opened once, opening room 8 calls reset, findDevice(8) and
     * loadSnapshot(8).
     */
    public void initView2(int roomId) {
        if (viewpagerAdapter2 == null) {
            mFragments2[0] = FragmentDevice.newInstance(roomId);
            mFragments2[1] = SceneFragment.newInstance(roomId);
            // Uses the host fragment's child fragment manager, so setSupportFragment must have
            // been called before the second page is first opened.
            viewpagerAdapter2 = new FragmentTabAdapter(supportFragment.getChildFragmentManager(), mFragments2, TITLE2);
            if (viewpagerAdapter2 != null) {
                viewpager2.setAdapter(viewpagerAdapter2);
            }
            // Keeps the pager, the remembered tab index, the background and the scroll container
            // in step with the selected tab. The scene fragment is told whether it is the visible
            // tab through setResetTitle.
            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewpager2.setCurrentItem(tab.getPosition());
                    tabposition2 = tab.getPosition();
                    refreshBg();
                    // ScrollableLayout scrolls whichever container its helper holds, so it is
                    // switched to the newly visible list.
                    mScrollLayout2.getHelper().setCurrentScrollableContainer((ScrollAbleFragment) mFragments2[tab.getPosition()]);
                    switch (tab.getPosition()) {
                        case 0:
                            if (((SceneFragment) mFragments2[1]) != null) {
                                ((SceneFragment) mFragments2[1]).setResetTitle(false);
                            }
                            break;
                        case 1:
                            if (((SceneFragment) mFragments2[1]) != null) {
                                ((SceneFragment) mFragments2[1]).setResetTitle(true);
                            }
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            tabLayout2.addOnTabSelectedListener(listener);
            mScrollLayout2.getHelper().setCurrentScrollableContainer((ScrollAbleFragment) mFragments2[0]);
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views are
            // attached after it. The listener added above stays registered.
            tabLayout2.setupWithViewPager(viewpager2);
            // The loop bound uses TITLE, which has two entries like TITLE2. Each tab gets the
            // inflated tab_item view with its title and icon.
            for (int i = 0; i < TITLE.length; i++) {
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
                tabText2[i] = (TextView) tabView.findViewById(R.id.txt_tab);
                mImageRoom[i] = (ImageView) tabView.findViewById(R.id.img_tab);
                tabText2[i].setText(TITLE2[i]);
                mImageRoom[i].setImageResource(IMAGES2[i]);
                tabLayout2.getTabAt(i).setCustomView(tabView);

            }
            setTabLine(tabLayout2, 0, 0);
            ((FragmentDevice) mFragments2[0]).setListener(new FragmentDevice.DeviceReadyListener() {
                @Override
                public void oncreate() {
                    ((FragmentDevice) mFragments2[0]).setDeviceListener(new DeviceVieModel.onDevicelistner() {
                        @Override
                        public void onBack() {
                            Logger.debug("back____", new Object[0]);
                            curentRoomId.set(0);
                            ((RoomFragment) mFragments[0]).reset();
                            ((SceneFragment) mFragments[1]).loadSnapshot(-1);
                            isShowSecond.set(false);
                            ((DalletraActivity) mBaseActivity).setEditMode(false);
                            refreshBg();
                            refreshData();
                        }

                        @Override
                        public void onAndOff(int roomId) {
                            Logger.debug("roomId__" + roomId + "__" + curentRoomId.get(), new Object[0]);
                            if (curentRoomId.get() != roomId) {
                                curentRoomId.set(roomId);
                                refreshBg();
                            }
                            Logger.debug("getRoomId__" + roomId, new Object[0]);
                            curentRoomId.set(roomId);
                            refreshData();
                        }

                        @Override
                        public void onStateChanged(int state) {
                            roomOpt.set(state);
                            Logger.debug("roomOpt__" + roomOpt.get(), new Object[0]);
                            switch (state) {
                                case 0:
                                    if (WGCacheManager.getInstance().getDevices(curentRoomId.get()) != null && WGCacheManager.getInstance().getDevices(curentRoomId.get()).size() != 0) {
                                        singleRoomStateTxt.set("");
                                    } else {
                                        singleRoomStateTxt.set(getResorce(R.string.second_second_title));
                                    }

                                    viewpager2.setIsEnbleScroll(false);
                                    onEdite(false);
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    singleRoomStateTxt.set(getResorce(R.string.rename_dev_second_title));
                                    viewpager2.setIsEnbleScroll(true);
                                    onEdite(true);
                                    break;
                                case 3:
                                    singleRoomStateTxt.set(getResorce(R.string.move_device_second_title));
                                    viewpager2.setIsEnbleScroll(true);
                                    onEdite(true);
                                    break;
                            }
                        }


                        @Override
                        public void onMove(int y, int height) {
                        }

                        @Override
                        public void isLongPress(boolean isLongPress, int x, int y, int position) {
                            exitTime = 0;
                            mScrollLayout2.setScrollLocked(isLongPress);
                            FragmentHomeViewModel.this.isLongPress.set(isLongPress);
                            viewpager2.setLongPress(isLongPress);
                            colorPicker.setAnchor(x, -1, position);
                        }
                    });
                }
            });


            ((SceneFragment) mFragments2[1]).setListener(new SceneFragment.CreateListener() {
                @Override
                public void oncreate() {
                    ((SceneFragment) mFragments2[1]).setScreenListener(new SceneViewModel.onScreenListner() {
                        @Override
                        public void onEdite() {
                            mScrollLayout2.setScrollLocked(true);
                        }

                        @Override
                        public void onRelease() {
                            mScrollLayout2.setScrollLocked(false);
                        }

                        @Override
                        public void onStateChange(int state) {
                            roomOpt.set(state);
                            switch (state) {
                                case 0:
                                    if (WGCacheManager.getInstance().getDevices(curentRoomId.get()) != null && WGCacheManager.getInstance().getDevices(curentRoomId.get()).size() != 0) {
                                        singleRoomStateTxt.set("");
                                    } else {
                                        singleRoomStateTxt.set(getResorce(R.string.second_second_title));
                                    }
                                    viewpager2.setIsEnbleScroll(false);
                                    FragmentHomeViewModel.this.onEdite(true);
                                    break;
                                case 1:
                                    singleRoomStateTxt.set(getResorce(R.string.move_mood_title));
                                    viewpager2.setIsEnbleScroll(true);
                                    FragmentHomeViewModel.this.onEdite(true);
                                    break;
                                case 2:
                                    singleRoomStateTxt.set(getResorce(R.string.rename_mood_second_title));
                                    viewpager2.setIsEnbleScroll(true);
                                    FragmentHomeViewModel.this.onEdite(true);
                                    break;
                                case 3:
                                    singleRoomStateTxt.set(getResorce(R.string.delete_mood_title));
                                    viewpager2.setIsEnbleScroll(true);
                                    FragmentHomeViewModel.this.onEdite(true);
                                    break;
                            }

                        }

                        @Override
                        public void onBack() {
                            curentRoomId.set(0);
                            ((RoomFragment) mFragments[0]).reset();
                            ((SceneFragment) mFragments[1]).loadSnapshot(-1);
                            isShowSecond.set(false);
                            ((DalletraActivity) mBaseActivity).setEditMode(false);
                            refreshBg();
                        }
                    });
                }
            });

            // Shows the room name in the action bar once the scroll passes the title's bottom plus
            // 30 dp, and blanks it otherwise. The ratio sets the title background: scrolling 300
            // of 600 gives alpha 0.5 and the darker status bar colour.
            mScrollLayout2.setOnScrollListener(new ScrollableLayout.ScrollListener() {
                @Override
                public void onScroll(int currentY, int maxY) {
                    if (currentY >= mTextTitile.getBottom() + DensityUtils.dip2px(mContext, 30)) {
                        mBaseActivity.setTitle(roomName.get());
                        issHOWSecondTtile = true;
                    } else {
                        mBaseActivity.setTitle("");
                        issHOWSecondTtile = false;
                    }
                    float maxFloat = (currentY / (float) maxY);
                    secondTitleFloat = maxFloat;
                    setTitleBg(maxFloat);
                }
            });
            mScrollLayout2.setOnScrolistner(new ScrollableLayout.ScrollChangeListener() {
                @Override
                public void onMove(int y, int height) {
                    // While a long press is active, vertical moves drive the picker. Otherwise
                    // list scrolling is turned back on.
                    if (isLongPress.get()) {
                        colorPicker.moveTo(y, height);
                    } else {
                        ((FragmentDevice) mFragments2[0]).setScrollEnabled(true);
                    }
                }

                @Override
                public void onRelease() {
                    // Finger lifted: clearing the flag runs the constructor callback, which
                    // applies the confirmed picker values and hides the picker. Pager swiping and
                    // the outer scroll are then released.
                    isLongPress.set(false);
                    viewpager2.setLongPress(false);
                    mScrollLayout2.setScrollLocked(false);
                }

                @Override
                public void isSticy(boolean isSticky) {
                    isSticky2.set(isSticky);
                }
            });
        } else {
            ((FragmentDevice) mFragments2[0]).reset();
            ((FragmentDevice) mFragments2[0]).findDevice(roomId);
            ((SceneFragment) mFragments2[1]).loadSnapshot(roomId);
        }
    }


    /**
     * Builds the first page: adapter, tab listener, custom tab views, fragment callbacks and
     * scroll handling. It mirrors initView2, adds the room list's toSecondPage entry point and the
     * gateway-name title, and has no rebuild branch.
     */
    public void initViewPager() {
        FragmentTabAdapter viewpagerAdapter = new FragmentTabAdapter(supportFragment.getChildFragmentManager(), mFragments, TITLE);
        if (viewpagerAdapter != null) {
            viewpager.setAdapter(viewpagerAdapter);
            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewpager.setCurrentItem(tab.getPosition());
                    tabPosition = tab.getPosition();
                    refreshBg();
                    mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollAbleFragment) mFragments[tab.getPosition()]);
                    switch (tab.getPosition()) {
                        case 0:
                            if (((SceneFragment) mFragments[1]) != null) {
                                ((SceneFragment) mFragments[1]).setResetTitle(false);
                            }
                            break;
                        case 1:
                            if (((SceneFragment) mFragments[1]) != null) {
                                ((SceneFragment) mFragments[1]).setResetTitle(true);
                            }
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            tabViewpagerTablayout.addOnTabSelectedListener(listener);
            mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollAbleFragment) mFragments[0]);
            tabViewpagerTablayout.setupWithViewPager(viewpager);
            for (int i = 0; i < TITLE.length; i++) {
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
                tabText[i] = (TextView) tabView.findViewById(R.id.txt_tab);
                mImageHome[i] = (ImageView) tabView.findViewById(R.id.img_tab);
                tabText[i].setText(TITLE[i]);
                mImageHome[i].setImageResource(IMAGES[i]);
                tabViewpagerTablayout.getTabAt(i).setCustomView(tabView);
            }
            setTabLine(tabViewpagerTablayout, 0, 0);

            // Callbacks are attached once each fragment reports creation, because their view
            // models do not exist earlier.
            if (((RoomFragment) mFragments[0]) != null) {
                ((RoomFragment) mFragments[0]).setListener(new RoomFragment.CreateListener() {
                    @Override
                    public void oncreate() {
                        ((RoomFragment) mFragments[0]).setHomeStateListener(new HomeViewModel.onHomeStateBack() {
                            @Override
                            public void onSaveScreen(boolean savePermisson, View view) {

                            }

                            @Override
                            public void onMove(int y, int height) {
                            }

                            @Override
                            public void onEdite() {
                                mScrollLayout.setScrollLocked(true);
                            }

                            @Override
                            public void release() {
                                mScrollLayout.setScrollLocked(false);
                            }

                            @Override
                            public void isLongPress(boolean isLongPress, int x, int y, int positon) {
                                exitTime = 0;
                                mScrollLayout.setScrollLocked(isLongPress);
                                FragmentHomeViewModel.this.isLongPress.set(isLongPress);
                                viewpager.setLongPress(isLongPress);
                                colorPicker.setAnchor(x, y, -1);
                            }

                            @Override
                            public void onAndOff(boolean isLongPress) {

                            }

                            @Override
                            public void stateChange(int state) {
                                opt.set(state);
                                // Every state except 0 enables the pager flag and sets a hint. The
                                // optTxt callback in init then turns edit mode on or off from that
                                // text.
                                switch (state) {
                                    case 0://进入正常状态
                                        optTxt.set("");
                                        viewpager.setIsEnbleScroll(false);
                                        break;
                                    case 1://进入移动房间状态
                                        optTxt.set(getResorce(R.string.first_press_move_room_hint));
                                        viewpager.setIsEnbleScroll(true);
                                        break;
                                    case 2://重命名房间
                                        optTxt.set(getResorce(R.string.first_click_room_to_rename));
                                        viewpager.setIsEnbleScroll(true);
                                        break;
                                    case 3://删除房间
                                        optTxt.set(getResorce(R.string.delete_room_select_hint));
                                        viewpager.setIsEnbleScroll(true);
                                        break;
                                }
                            }

                            @Override
                            public void onBack() {

                            }

                            @Override
                            public void toSecondPage(int roomId) {
                                isShowSecond.set(true);
                                initView2(roomId);
                                if (FragmentHomeViewModel.this.listner != null) {
                                    listner.toSecond();
                                }
                                setTitleBg(secondTitleFloat);
                            }
                        });
                    }
                });
                if (((SceneFragment) mFragments[1]) != null) {
                    ((SceneFragment) mFragments[1]).setListener(new SceneFragment.CreateListener() {
                        @Override
                        public void oncreate() {
                            ((SceneFragment) mFragments[1]).setScreenListener(new SceneViewModel.onScreenListner() {
                                @Override
                                public void onEdite() {
                                    mScrollLayout.setScrollLocked(true);
                                }

                                @Override
                                public void onRelease() {
                                    mScrollLayout.setScrollLocked(false);
                                }

                                @Override
                                public void onBack() {

                                }

                                @Override
                                public void onStateChange(int state) {
                                    opt.set(state);
                                    switch (state) {
                                        case 0://进入正常状态
                                            optTxt.set("");
                                            viewpager.setIsEnbleScroll(false);
                                            break;
                                        case 1://进入移动场景状态
                                            optTxt.set(getResorce(R.string.move_mood_title));
                                            viewpager.setIsEnbleScroll(true);
                                            break;
                                        case 2://重命名场景
                                            optTxt.set(getResorce(R.string.rename_mood_second_title));
                                            viewpager.setIsEnbleScroll(true);
                                            break;
                                        case 3://删除场景
                                            optTxt.set(getResorce(R.string.delete_mood_title));
                                            viewpager.setIsEnbleScroll(true);
                                            break;
                                    }

                                }
                            });
                        }
                    });
                }

                // The first page shows the gateway name (leboName) once scrolled past the title,
                // and saves its own ratio in mainTitleFloat.
                mScrollLayout.setOnScrollListener(new ScrollableLayout.ScrollListener() {
                    @Override
                    public void onScroll(int currentY, int maxY) {
                        if (currentY >= mTextTitile.getBottom() + DensityUtils.dip2px(mContext, 30)) {
                            mBaseActivity.setTitle(leboName.get());
                            isShowMainTitle = true;
                        } else {
                            mBaseActivity.setTitle("");
                            isShowMainTitle = false;
                        }
                        float maxFloat = (currentY / (float) maxY);
                        mainTitleFloat = maxFloat;
                        setTitleBg(maxFloat);
                    }
                });
                mScrollLayout.setOnScrolistner(new ScrollableLayout.ScrollChangeListener() {
                    @Override
                    public void onMove(int y, int height) {
                        if (isLongPress.get()) {
                            colorPicker.moveTo(y, height);
                        } else {
                            ((RoomFragment) mFragments[0]).setScrollEnabled(true);
                        }
                    }

                    @Override
                    public void onRelease() {
                        isLongPress.set(false);
                        viewpager.setLongPress(false);
                        mScrollLayout.setScrollLocked(false);
                    }

                    @Override
                    public void isSticy(boolean isSticky) {
                        FragmentHomeViewModel.this.isSticky.set(isSticky);
                    }

                });
            }
        }
    }

    /**
     * Passes the click to the fragment that is visible: the page flag picks the array and the tab
     * index picks the entry. A tab index other than 0 or 1 does nothing.
     */
    @Override
    public void onActionBarClick(View v) {
        if (isShowSecond.get()) {
            if (mFragments2 != null && tabposition2 == 0) {
                if (((FragmentDevice) mFragments2[0]) != null) {
                    ((FragmentDevice) mFragments2[0]).onActionBarClick(v);
                }
            } else if (mFragments2 != null && tabposition2 == 1) {
                if (((SceneFragment) mFragments2[1]) != null) {
                    ((SceneFragment) mFragments2[1]).onActionBarClick(v);
                }
            }
        } else {
            if (mFragments != null && tabPosition == 0) {
                if (((RoomFragment) mFragments[0]) != null) {
                    ((RoomFragment) mFragments[0]).onActionBarClick(v);
                }
            } else if (mFragments != null && tabPosition == 1) {
                if (((SceneFragment) mFragments[1]) != null) {
                    ((SceneFragment) mFragments[1]).onActionBarClick(v);
                }
            }

        }
    }

    /**
     * Each call starts a new TestTask. With execute(), AsyncTask runs tasks one after another on
     * its serial executor, so the last result applied is from the last call.
     */
    public void refreshData() {
        new TestTask().execute();
    }


    /**
     * The listener is notified from toSecondPage each time a room page opens, and is skipped while
     * null.
     */
    public void setListner(onHomeClick listener) {
        this.listner = listener;
    }

    @Override
    public void onSaveScreen(boolean save, View v) {
        if (save) {
            if (AppState.needsVertify()) {
                ToastUtils.showToast(mBaseActivity, getResorce(R.string.first_no_permission_notice));
                return;
            } else {
                showDialog(v);
            }
        } else {
            if (isShowSecond.get()) {
                if (issHOWSecondTtile) {
                    mBaseActivity.setTitle(roomName.get());
                } else {
                    mBaseActivity.setTitle("");
                }
            } else {
                if (isShowMainTitle) {
                    mBaseActivity.setTitle(leboName.get());
                } else {
                    mBaseActivity.setTitle("");
                }
            }
        }

        Logger.debug("roomName__" + roomName.get() + "___" + leboName.get() + "__" + isShowSecond.get() + "___" + issHOWSecondTtile + "___" + isShowMainTitle, new Object[0]);
    }

    /**
     * Runs after the press animation reports its result, and acts only on a value of 1. On the
     * second page it targets the current room, and on the first page the whole home. The first
     * page with no rooms goes to room creation instead.
     */
    public void onOrOff(final View view) {
        AnimationHelper.animatePress(view, new ResultCallback<Integer>() {
            @Override
            public void receiveDataSuccess(Integer proy) {
                super.receiveDataSuccess(proy);
                if (proy == 1) {
                    if (isShowSecond.get()) {
                        roomIds = new int[1];
                        roomIds[0] = curentRoomId.get();
                    } else {
                        roomIds = null;
                    }
                    if (!isShowSecond.get() && (WGCacheManager.getInstance().getRoomInfo() == null || WGCacheManager.getInstance().getRoomInfo().size() == 0)) {
                        mBaseActivity.navigate(ActivityCreateAndEditeRoom.class, null, false);
                    } else {
                        // Turns off when everything reads on and either the room's lights are on
                        // or this is the first page; otherwise turns on. For example, on the room
                        // page with onAndOff true and lightOnAndOff false, it sends turnOn for
                        // that room.
                        if (onAndOff.get() && (lightOnAndOff.get() || !isShowSecond.get())) {
                            leboV1OnAndOff.turnOff(AppConstants.isDisconnected(), roomIds, null, AppConstants.getMacAddress(), new ResultCallback<Integer>() {
                                @Override
                                public void receiveDataSuccess(Integer proy) {
                                    super.receiveDataSuccess(proy);
                                    if (proy == 1) {
                                        // After a confirmed result, the cached on/off state of the
                                        // targeted devices is set to 0 for off. The turnOn branch
                                        // sets 1. Any other result shows the failure snackbar.
                                        WGCacheManager.getInstance().resetLeboOnAndOff(roomIds, null, 0, WGCacheManager.QUERY_ALL, "V3_0DevInfo");
                                    } else {
                                        SnackbarUtils.showFailure(view);
                                    }
                                }

                                @Override
                                public void exception(Throwable throwable) {
                                    SnackbarUtils.showFailure(view);
                                }
                            });

                        } else {
                            leboV1OnAndOff.turnOn(AppConstants.isDisconnected(), roomIds, null, AppConstants.getMacAddress(), new ResultCallback<Integer>() {
                                @Override
                                public void receiveDataSuccess(Integer proy) {
                                    super.receiveDataSuccess(proy);
                                    if (proy == 1) {
                                        WGCacheManager.getInstance().resetLeboOnAndOff(roomIds, null, 1, WGCacheManager.QUERY_ALL, "V3_0DevInfo");
                                    } else {
                                        SnackbarUtils.showFailure(view);
                                    }

                                }

                                @Override
                                public void exception(Throwable throwable) {
                                    SnackbarUtils.showFailure(view);
                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void exception(Throwable throwable) {
            }
        });

    }

    /**
     * Opens the move-device screen in discover mode with the current room id. The roomId extra is
     * the fixed value written here.
     */
    public void addDevice(View v) {
        Intent intent = new Intent();
        intent.putExtra("roomId", 4097);
        intent.putExtra("curentRoomId", curentRoomId.get());
        intent.putExtra("discover", true);
        mBaseActivity.navigate(ActivityMoveDev.class, intent, false);
    }

    /**
     * Reads the device list straight from the device fragment's view model, so the second page
     * must exist. The cast to ArrayList needs that list to actually be an ArrayList.
     */
    public void PickLightsToOpt(View v) {
        Intent itent = new Intent();
        itent.putExtra("roomName", roomName.get());
        itent.putExtra("data", (ArrayList) ((FragmentDevice) mFragments2[0]).viewModel.devInfos);
        mBaseActivity.navigate(ActivityRgb.class, itent, false);
    }

    /**
     * Reads the cache off the main thread and returns a DalletraData snapshot. onPostExecute then
     * applies it to the observables and views on the main thread.
     */
    class TestTask extends AsyncTask<String, Integer, DalletraData> {

        @Override
        protected DalletraData doInBackground(String... params) {
            DalletraData datas = new DalletraData();

            int yesCount = 0;
            int noCount = 0;
            int openMood = 0;
            // A null room list counts as empty. Each room adds to the lit or unlit count, and to
            // openMood when its running snapshot id is non-zero and still found. For example,
            // three rooms with two lit and one running a found mood give 2, 1 and 1.
            for (V3_0RoomInfo roomInfo : WGCacheManager.getInstance().getRoomInfo() == null ? new ArrayList<V3_0RoomInfo>() : WGCacheManager.getInstance().getRoomInfo()) {
                if (roomInfo.getRunSnapSID() != null && roomInfo.getRunSnapSID() != 0) {
                    if (WGCacheManager.getInstance().getSnapshortInfoById(roomInfo.getRunSnapSID()) != null) {
                        openMood++;
                    }
                }
                if (WGCacheManager.getInstance().getRoomLightsOnAndOff(roomInfo.getRoomID())) {
                    yesCount++;
                } else {
                    noCount++;
                }
            }
            int roomSize = WGCacheManager.getInstance().getRoomInfo() == null ? 0 : WGCacheManager.getInstance().getRoomInfo().size();
            // The mood counts shown on the tabs are two less than the cache list sizes: 7
            // snapshots show as 5. On the first page curentRoomId is 0, so both lookups use the
            // same list.
            int moodSize = WGCacheManager.getInstance().getSnapshortInfo(0).size();
            int currentMoodSize = WGCacheManager.getInstance().getSnapshortInfo(curentRoomId.get()).size();
            moodSize = moodSize - 2;
            currentMoodSize = currentMoodSize - 2;
            int deviceSize = WGCacheManager.getInstance().getDevices(curentRoomId.get()) == null ? 0 : WGCacheManager.getInstance().getDevices(curentRoomId.get()).size();

            // These flags are true for the empty case. setHaveRoom and setHaveDevices receive them
            // as they are, and onPostExecute treats a true from isHaveRoom or isHaveDevices as
            // "none".
            boolean noDevice = WGCacheManager.getInstance().getDevices(curentRoomId.get()) == null || WGCacheManager.getInstance().getDevices(curentRoomId.get()).size() == 0;
            boolean noRoom = WGCacheManager.getInstance().getRoomInfo() == null || WGCacheManager.getInstance().getRoomInfo().size() == 0;
            boolean hasLightOpen = WGCacheManager.getInstance().getAllDevOnAndOff();
            boolean isRoomsMoodRun = false;
            boolean isRoomMoodRun = false;
            // A running mood id of -1 or 0 counts as none. The second page asks about the current
            // room and the first page asks with -1.
            if (isShowSecond.get()) {
                int mood = WGCacheManager.getInstance().getRunSnapShortId(curentRoomId.get());
                if (mood != -1 && mood != 0) {
                    isRoomMoodRun = true;
                }
                Logger.debug("runMoodId__" + mood, new Object[0]);
            } else {
                int mood = WGCacheManager.getInstance().getRunSnapShortId(-1);
                if (mood != -1 && mood != 0) {
                    isRoomsMoodRun = true;
                }
                Logger.debug("runMoodId__" + mood, new Object[0]);
            }
            datas.setRoomsLightsOnNums(yesCount);
            datas.setRoomsLightsOffNums(noCount);
            datas.setRoomsMoodOpenNums(openMood);
            datas.setMacName(AppConstants.getGatewayName());
            datas.setHaveRoom(noRoom);
            // "All on" is true when any light is on or a home-wide mood runs. onOrOff uses this to
            // choose between turning off and turning on.
            datas.setAllDevOn(hasLightOpen || isRoomsMoodRun);
            datas.setHaveDevices(noDevice);
            datas.setRoomsDeviceNums(deviceSize);
            datas.setRoomsMoodsNums(currentMoodSize);
            datas.setRoomNums(roomSize);
            datas.setMoodsNums(moodSize);
            datas.setRoomLightOnAndOff(isRoomMoodRun || WGCacheManager.getInstance().getRoomLightsOnAndOff(curentRoomId.get()));
            datas.setRoomName(WGCacheManager.getInstance().getRoomInfo(curentRoomId.get()).getName());
            return datas;
        }


        @Override
        protected void onPostExecute(DalletraData datas) {
            super.onPostExecute(datas);
            mswipeRefreshLayout.setRefreshing(false);
            refreshTips.set(mBaseActivity.getString(R.string.refresh_end));
            loadingIv.clearAnimation();
            loadingIv2.clearAnimation();
            mswipeRefreshLayout2.setRefreshing(false);
            leboName.set(datas.getMacName());
            lightOnAndOff.set(datas.isRoomLightOnAndOff());
            roomName.set(datas.getRoomName());
            if (isShowSecond.get()) {
                if (issHOWSecondTtile) {
                    mBaseActivity.setTitle(roomName.get());
                } else {
                    mBaseActivity.setTitle("");
                }
            } else {
                if (isShowMainTitle) {
                    mBaseActivity.setTitle(leboName.get());
                } else {
                    mBaseActivity.setTitle("");
                }
            }

            // With no rooms, it shows the first-page empty hint and sets roomSize to 0. Otherwise
            // the summary with lit, unlit and mood counts is shown except when the language is
            // "en", and onAndOff and roomSize 1 are set.
            if (datas.isHaveRoom()) {
                roomLightsState.set(getResorce(R.string.first_second_title));
                roomSize.set(0);
            } else {
                if (!AppState.getLanguage().equals("en")) {
                    roomLightsState.set(String.format(getResorce(R.string.first_opt_num_tips), datas.getRoomsLightsOnNums(), datas.getRoomsLightsOffNums(), datas.getRoomsMoodOpenNums()));
                } else {
                    roomLightsState.set("");
                }
                onAndOff.set(datas.isAllDevOn());
                roomSize.set(1);
            }

            // The empty-room hint and noDevice are updated only while the room page is visible.
            if (isShowSecond.get()) {
                if (datas.isHaveDevices()) {
                    singleRoomStateTxt.set(getResorce(R.string.second_second_title));
                    noDevice.set(true);
                } else {
                    noDevice.set(false);
                    singleRoomStateTxt.set("");
                }
            }
            // Tab labels become the title followed by the count in brackets, for example four
            // devices gives "(4)".
            if (tabText2[0] != null) {
                tabText2[0].setText(TITLE2[0] + " (" + datas.getRoomsDeviceNums() + ")");
            }

            if (tabText2[1] != null) {
                tabText2[1].setText(TITLE2[1] + " (" + datas.getRoomsMoodsNums() + ")");
            }


            if (tabText[0] != null) {
                tabText[0].setText(TITLE[0] + " (" + datas.getRoomNums() + ")");
            }
            if (tabText[1] != null) {
                tabText[1].setText(TITLE[1] + " (" + datas.getMoodsNums() + ")");
            }

            // Re-applies the tab icons for every tab view that has been inflated.
            if (mImageRoom[0] != null) {
                mImageRoom[0].setImageResource(IMAGES2[0]);
            }

            if (mImageRoom[1] != null) {
                mImageRoom[1].setImageResource(IMAGES2[1]);
            }

            if (mImageHome[0] != null) {
                mImageHome[0].setImageResource(IMAGES[0]);
            }

            if (mImageHome[1] != null) {
                mImageHome[1].setImageResource(IMAGES[1]);
            }
        }
    }


    /**
     * Implemented by the screen's owner, and called each time a room page opens.
     */
    public interface onHomeClick {
        void toSecond();
    }

    /**
     * Asks the visible fragment's view model to showRight. Every fragment and view model is
     * null-checked first, so this is a no-op before the pages exist.
     */
    public void onResum() {
        if (isShowSecond.get()) {
            if (tabposition2 == 0) {
                if ((FragmentDevice) mFragments2[0] != null && ((FragmentDevice) mFragments2[0]).getViewModel() != null) {
                    ((FragmentDevice) mFragments2[0]).getViewModel().showRight();
                }
            } else if (tabposition2 == 1) {
                if ((SceneFragment) mFragments2[1] != null && ((SceneFragment) mFragments2[1]).getViewModel() != null) {
                    ((SceneFragment) mFragments2[1]).getViewModel().showRight();
                }
            }
        } else {
            if (tabPosition == 0) {
                if ((RoomFragment) mFragments[0] != null && ((RoomFragment) mFragments[0]).getViewModel() != null) {
                    ((RoomFragment) mFragments[0]).getViewModel().showRight();
                }
            } else if (tabPosition == 1) {
                if ((SceneFragment) mFragments[1] != null && ((SceneFragment) mFragments[1]).getViewModel() != null) {
                    ((SceneFragment) mFragments[1]).getViewModel().showRight();
                }
            }

        }
    }

    /**
     * Passes the current room id, 0 or 1 for the first or second page, and whether the moods tab
     * is selected. For example, the room page's moods tab in room 5 gives (5, 1, true).
     */
    public void refreshBg() {
        if (!isShowSecond.get()) {
            if (tabPosition == 0) {
                ((DalletraActivity) mBaseActivity).refreshBackground(curentRoomId.get(), 0, false);
            } else {
                ((DalletraActivity) mBaseActivity).refreshBackground(curentRoomId.get(), 0, true);
            }
        } else {
            if (tabposition2 == 0) {
                ((DalletraActivity) mBaseActivity).refreshBackground(curentRoomId.get(), 1, false);
            } else {
                ((DalletraActivity) mBaseActivity).refreshBackground(curentRoomId.get(), 1, true);
            }
        }
    }

    /**
     * Reads the edit state and the left view of the visible fragment. A request to edit is turned
     * into false when that state is 0, and nothing changes when no left view was found. Otherwise
     * it sets the activity's edit mode and isEdte, blocks pulling and tab clicks while editing,
     * and hides the left view.
     */
    public void onEdite(boolean isEdite) {
        int scrn = 0;
        View v = null;
        if (isShowSecond.get()) {
            if (tabposition2 == 0) {
                if ((FragmentDevice) mFragments2[0] != null && ((FragmentDevice) mFragments2[0]).getViewModel() != null) {
                    scrn = ((FragmentDevice) mFragments2[0]).getViewModel().devState.get();
                    if (((FragmentDevice) mFragments2[0]).getViewModel().getLeft() != null) {
                        v = ((FragmentDevice) mFragments2[0]).getViewModel().getLeft();
                    }
                }
            } else if (tabposition2 == 1) {
                if ((SceneFragment) mFragments2[1] != null && ((SceneFragment) mFragments2[1]).getViewModel() != null) {
                    scrn = ((SceneFragment) mFragments2[1]).getViewModel().scenState.get();
                    if (((SceneFragment) mFragments2[1]).getViewModel().getLeft() != null) {
                        v = ((SceneFragment) mFragments2[1]).getViewModel().getLeft();
                    }
                }
            }
        } else {
            if (tabPosition == 0) {
                if ((RoomFragment) mFragments[0] != null && ((RoomFragment) mFragments[0]).getViewModel() != null) {
                    scrn = ((RoomFragment) mFragments[0]).getViewModel().roomState.get();
                    if (((RoomFragment) mFragments[0]).getViewModel().getLeft() != null) {
                        v = ((RoomFragment) mFragments[0]).getViewModel().getLeft();
                    }
                }
            } else if (tabPosition == 1) {
                if ((SceneFragment) mFragments[1] != null && ((SceneFragment) mFragments[1]).getViewModel() != null) {
                    scrn = ((SceneFragment) mFragments[1]).getViewModel().scenState.get();
                    if (((SceneFragment) mFragments[1]).getViewModel().getLeft() != null) {
                        v = ((SceneFragment) mFragments[1]).getViewModel().getLeft();
                    }
                }
            }
        }
        if (isEdite && scrn == 0) {
            isEdite = false;
        }

        if (v != null) {
            ((DalletraActivity) mBaseActivity).setEditMode(isEdite);
            isEdte.set(isEdite);
            if (mswipeRefreshLayout != null) {
                if (isEdite) {
                    mswipeRefreshLayout.setIsEnblePull(false);
                } else {
                    mswipeRefreshLayout.setIsEnblePull(true);
                }
            }
            if (mswipeRefreshLayout2 != null) {
                if (isEdite) {
                    mswipeRefreshLayout2.setIsEnblePull(false);
                } else {
                    mswipeRefreshLayout2.setIsEnblePull(true);
                }
            }

            if (isEdite) {
                v.setVisibility(View.GONE);
                LinearLayout llll = null;
                if (isShowSecond.get()) {
                    llll = (LinearLayout) tabLayout2.getChildAt(0);
                } else {
                    llll = (LinearLayout) tabViewpagerTablayout.getChildAt(0);
                }
                // The TabLayout's first child is the strip holding one view per tab. Making those
                // views unclickable keeps tab switching off while editing.
                for (int index = 0; index < llll.getChildCount(); index++) {
                    View vw = llll.getChildAt(index);
                    if (vw != null) {
                        vw.setClickable(false);
                    }
                }
            } else {
                LinearLayout llll = null;
                if (isShowSecond.get()) {
                    llll = (LinearLayout) tabLayout2.getChildAt(0);
                } else {
                    llll = (LinearLayout) tabViewpagerTablayout.getChildAt(0);
                }
                for (int index = 0; index < llll.getChildCount(); index++) {
                    View vw = llll.getChildAt(index);
                    if (vw != null) {
                        vw.setClickable(true);
                    }
                }
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isSecond() {
        return isShowSecond.get();
    }

    /**
     * On a moods tab it asks the scene view model to reset its title; on tab 0 it resets the
     * device or room view model.
     */
    public void refreshTitle() {
        if (isShowSecond.get()) {
            if (tabposition2 == 1) {
                if ((SceneFragment) mFragments2[1] != null && ((SceneFragment) mFragments2[1]).getViewModel() != null) {
                    ((SceneFragment) mFragments2[1]).getViewModel().setIsResetTitle(true);
                }
            } else {
                if ((FragmentDevice) mFragments2[0] != null && ((FragmentDevice) mFragments2[0]).getViewModel() != null) {
                    ((FragmentDevice) mFragments2[0]).getViewModel().reset();
                }
            }
        } else {
            if (tabPosition == 1) {
                if ((SceneFragment) mFragments[1] != null && ((SceneFragment) mFragments[1]).getViewModel() != null) {
                    ((SceneFragment) mFragments[1]).getViewModel().setIsResetTitle(true);
                }
            } else {
                if ((RoomFragment) mFragments[0] != null && ((RoomFragment) mFragments[0]).getViewModel() != null) {
                    ((RoomFragment) mFragments[0]).getViewModel().reset();
                }
            }

        }
    }

    /**
     * Lets back leave an edit state before leaving the screen. Moods are checked before devices or
     * rooms, and the first one found with a state above 0 is reset. It returns true when back was
     * handled. No null checks here, so fragments and view models must already exist.
     */
    public boolean backState() {
        if (isShowSecond.get()) {
            if (((SceneFragment) mFragments2[1]).getViewModel().scenState.get() > 0) {
                ((DalletraActivity) mBaseActivity).setEditMode(false);
                ((SceneFragment) mFragments2[1]).getViewModel().reset();
                return true;
            } else if (((FragmentDevice) mFragments2[0]).getViewModel().devState.get() > 0) {
                ((DalletraActivity) mBaseActivity).setEditMode(false);
                ((FragmentDevice) mFragments2[0]).getViewModel().reset();
                return true;
            }
        } else {
            if (((SceneFragment) mFragments[1]).getViewModel().scenState.get() > 0) {
                ((DalletraActivity) mBaseActivity).setEditMode(false);
                ((SceneFragment) mFragments[1]).getViewModel().reset();
                return true;
            } else if (((RoomFragment) mFragments[0]).getViewModel().roomState.get() > 0) {
                ((DalletraActivity) mBaseActivity).setEditMode(false);
                ((RoomFragment) mFragments[0]).getViewModel().reset();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns from the room page without going through a fragment. Unlike the fragment onBack
     * handlers, it always reloads the rooms-tab background and leaves the activity's edit mode as
     * it is.
     */
    public void backFirst() {
        if (isShowSecond.get()) {
            curentRoomId.set(0);
            ((RoomFragment) mFragments[0]).reset();
            ((SceneFragment) mFragments[1]).loadSnapshot(-1);
            isShowSecond.set(false);
            ((DalletraActivity) mBaseActivity).refreshBackground(curentRoomId.get(), 0, false);
            refreshData();
        }
    }

    /**
     * Status 0 and 3 mark the gateway as connected, and 1 and 2 as disconnected. Any other value
     * leaves isDisConnect unchanged. The status is read inside two nested posts, so the value used
     * is the one held when the inner runnable runs.
     */
    public void setStatusWidgetViewModel(final StatusViewModel statusViewModel) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (statusViewModel.status.get()) {
                            case 0:
                                isDisConnect.set(false);
                                break;
                            case 1:
                                isDisConnect.set(true);
                                break;
                            case 2:
                                isDisConnect.set(true);
                                break;
                            case 3:
                                isDisConnect.set(false);
                                break;
                        }
                    }
                });
            }
        });

    }

    /**
     * Reconnects only once the activity's retry count has reached 5, and takes one off the count
     * first. A second tap right after does nothing unless the count rises again.
     */
    public void onReconnect(View v) {
        if (((DalletraActivity) mBaseActivity).connectRetryCount >= 5) {
            ((DalletraActivity) mBaseActivity).connectRetryCount--;
            ConfigStore.getConnection().disconnect();
            ConfigStore.getConnection().connect(AppState.getDalletraController());
        }
    }

    /**
     * Icon views of the first and second page tabs, filled while the tabs are inflated and re-set
     * by onPostExecute.
     */
    private ImageView[] mImageHome = new ImageView[TITLE.length];
    private ImageView[] mImageRoom = new ImageView[TITLE.length];

    /**
     * Looks up the refresh views and sets both pull-to-refresh listeners. A pull asks the activity
     * to reconnect and starts the spinner. The first layout also stops both indicators after 10 s
     * unless the activity is finishing. The second layout relies on onPostExecute to stop.
     */
    public void initRefresh() {
        loadingIv = ((ActivityTestBinding) mBinding).loadingImage;
        loadingIv2 = ((ActivityTestBinding) mBinding).loadingImage2;
        mswipeRefreshLayout = ((ActivityTestBinding) mBinding).swipeRefresh;
        mswipeRefreshLayout2 = ((ActivityTestBinding) mBinding).swipeRefresh2;
        mswipeRefreshLayout.setOnRefreshListener(new UserSwipeRefreshLayout.RefreshListener() {
            @Override
            public void onNormal() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
            }

            @Override
            public void onLoose() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
            }

            @Override
            public void onRefresh() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_on_starting));
                mswipeRefreshLayout.setRefreshing(true);
                loadingIv.startAnimation(AnimationHelper.createRotation(true, -1, 0, 360, 2000));
                ((DalletraActivity) mBaseActivity).reconnectCurrentDevice();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mBaseActivity.isFinishing()) {
                            mswipeRefreshLayout.setRefreshing(false);
                            refreshTips.set(mBaseActivity.getString(R.string.refresh_end));
                            loadingIv.clearAnimation();
                            loadingIv2.clearAnimation();
                            mswipeRefreshLayout2.setRefreshing(false);
                        }
                    }
                }, 10000);
            }
        });

        mswipeRefreshLayout2.setOnRefreshListener(new UserSwipeRefreshLayout.RefreshListener() {
            @Override
            public void onNormal() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
            }

            @Override
            public void onLoose() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
            }

            @Override
            public void onRefresh() {
                refreshTips.set(mBaseActivity.getString(R.string.refresh_on_starting));
                mswipeRefreshLayout2.setRefreshing(true);
                loadingIv2.startAnimation(AnimationHelper.createRotation(true, -1, 0, 360, 2000));
                ((DalletraActivity) mBaseActivity).reconnectCurrentDevice();
            }
        });
    }

    private SceneDialog dialog;

    /**
     * A dialog still showing from an earlier call is dismissed first. The positive button
     * validates the name, creates the mood for the current room or home-wide with -1, writes it
     * with editDatabase, and reports progress through the dialog's state and hint.
     */
    public void showDialog(View v) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        dialog = new SceneDialog.SceneDialogBuilder(mBaseActivity).setTitle(getResorce(R.string.create_mood_create)).setPositiveTextRes(R.string.create_mood_confirm).setNegativeTextRes(R.string.create_mood_cacle).setNeutralButtonRes(64).setNeutralText(getResorce(R.string.create_mood_input)).build();
        dialog.getModel().setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = dialog.getModel().getViewModel().getText();
                // The name is valid only when AppConstants.sanitizeAlnumChinese returns it
                // unchanged. If sanitizing alters it, state 2 and the special-characters hint are
                // shown, and after one second the text is cleared and the state goes back to 0.
                boolean checkPassWord = name.equals(AppConstants.sanitizeAlnumChinese(name));
                if (!checkPassWord) {
                    dialog.getModel().getViewModel().state.set(2);
                    dialog.getModel().getViewModel().hint.set(mBaseActivity.getResources().getString(R.string
                            .create_mood_error_special_font));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.getModel().getViewModel().text.set("");
                            dialog.getModel().getViewModel().state.set(0);
                        }
                    }, 1000);
                } else {
                    dialog.getModel().getViewModel().state.set(1);
                    dialog.getModel().getViewModel().hint.set(mBaseActivity.getResources().getString(R.string.create_mood_creating));
                    List<DbInfoModel> msg = new ArrayList<>();
                    if (isShowSecond.get()) {
                        msg.addAll(WGCacheManager.getInstance().createScen(curentRoomId.get(), name));
                    } else {
                        msg.addAll(WGCacheManager.getInstance().createScen(-1, name));
                    }
                    // On a non-null result the dialog shows success, adds the rows to the cache
                    // and closes one second later. A null result shows the failure hint.
                    new DatabaseServiceImpl().editDatabase(1, "V3_0SnapshotInfo", msg, new ResultCallback<List<DbInfoModel>>() {
                        @Override
                        public void receiveDataSuccess(List<DbInfoModel> success) {
                            super.receiveDataSuccess(success);
                            if (success != null) {
                                dialog.getModel().getViewModel().state.set(3);
                                dialog.getModel().getViewModel().hint.set(getResorce(R.string.create_mood_sucess));
                                WGCacheManager.getInstance().addData("V3_0SnapshotInfo", success, 1);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                }, 1000);
                            } else {
                                dialog.getModel().getViewModel().state.set(2);
                                dialog.getModel().getViewModel().hint.set(getResorce(R.string.create_mood_faild));
                            }
                        }

                        @Override
                        public void exception(Throwable throwable) {
                            // Error code 10012 shows the no-permission hint. Code 4 shows the
                            // maximum-reached hint only while AppConstants reports disconnected,
                            // and the failure hint otherwise. Code 5 shows the name-in-use hint
                            // and returns to state 0 after one second. Everything else shows the
                            // failure hint.
                            dialog.getModel().getViewModel().state.set(2);
                            if (throwable instanceof DalletraException) {
                                if (((DalletraException) throwable).getErrorCode() == 10012) {
                                    dialog.getModel().getViewModel().hint.set(getResorce(R.string.first_no_permission_notice));
                                } else if (((DalletraException) throwable).getErrorCode() == 4) {
                                    if (AppConstants.isDisconnected()) {
                                        dialog.getModel().getViewModel().hint.set(getResorce(R.string.create_mood_maxed));
                                    } else {
                                        dialog.getModel().getViewModel().hint.set(getResorce(R.string.create_mood_faild));
                                    }
                                } else if (((DalletraException) throwable).getErrorCode() == 5) {
                                    dialog.getModel().getViewModel().hint.set(getResorce(R.string.create_mood_name_inuse));
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.getModel().getViewModel().state.set(0);
                                        }
                                    }, 1000);
                                } else {
                                    dialog.getModel().getViewModel().hint.set(getResorce(R.string.create_mood_faild));
                                }
                            } else {
                                dialog.getModel().getViewModel().hint.set(getResorce(R.string.create_mood_faild));
                            }
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Any positive ratio uses the half-black status bar colour and 0 uses the transparent one. The
     * title background's alpha is set to the ratio itself, so 0.25 gives a quarter-opaque
     * background.
     */
    public void setTitleBg(float maxFloat) {
        if (maxFloat > 0) {
            ((DalletraActivity) mBaseActivity).setStatusBarColor2(true, mBaseActivity.getResources().getColor(R.color
                    .colorTitleBgTranslateBlack_50));
        } else {
            ((DalletraActivity) mBaseActivity).setStatusBarColor2(true, mBaseActivity.getResources().getColor(R.color
                    .color_white_translate_0));
        }
        ((DalletraActivity) mBaseActivity).titleViewBg.setAlpha(maxFloat);
    }

    /**
     * The mleft and mRight arguments are not used; every tab strip gets a 0 dp left and 30 dp
     * right margin.
     */
    public void setTabLine(TabLayout tabs, final int mleft, final int mRight) {
            setIndicator(tabs, 0, 30);

    }

    // TabLayout keeps its tab strip in a private field, so it is reached by reflection
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at fields declared on this exact runtime class, not on its
        // superclasses.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Each tab loses its padding and gets weight 1 with zero width, so the tabs share the
        // strip equally. The margins are converted from dip to pixels.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = DensityUtils.dip2px((Context) mBaseActivity, leftDip);
            params.rightMargin = DensityUtils.dip2px((Context) mBaseActivity, rightDip);
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
