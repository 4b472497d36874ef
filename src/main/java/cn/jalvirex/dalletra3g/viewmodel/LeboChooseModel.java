/*
 * Runs the gateway list screen. It fills a recycler through a list of item view models, fades the
 * title bar in as the page scrolls, and starts a lamp search 200 ms after init and on every
 * pull-to-refresh. Search results are merged with cacheLeboList and with controllers stored as
 * JSON under "lebo_infos", then ordered by refreshList into topViewModels. Action-bar avatar and
 * login text follow the session, DalletraStatus events and the static user_pic field. Each item
 * can open a firmware upgrade dialog or route to the first setup page still needed, and onResume
 * merges cloud-bound devices stored under "CACHE_USER_LEBO_INFO".
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.DalletraNotificationInterface;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.ActivityChooseLeboBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionApi;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChangeLeboName;
import cn.jalvirex.dalletra3g.ui.activity.ActivityCreateRoomMutify;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGuideSafety;
import cn.jalvirex.dalletra3g.ui.activity.ActivityLogin;
import cn.jalvirex.dalletra3g.ui.activity.ActivityPersonalCenter;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySerchDevice;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySwitchServer;
import cn.jalvirex.dalletra3g.ui.activity.ActivityTeachAddAdress;
import cn.jalvirex.dalletra3g.ui.activity.LeboChooseActivity;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseLeboTopAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NotificationDialog;
import cn.jalvirex.dalletra3g.ui.dialog.UpdateDialogViewModel;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.ActivityRouter;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.TimeUtils;
import cn.jalvirex.dalletra3g.utils.image.ImageLoader;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollHelper;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements ActionBarClickListener for the two left action-bar views that init adds with the
 * values 1 and 2, the same values switched on in onActionBarClick.
 */
public class LeboChooseModel extends BaseViewModel implements ActionBarClickListener {
    /**
     * Countdown that drives the simulated upgrade progress. updateDevice creates it, and both
     * upload callbacks cancel it and set it to null.
     */
    CountDownTimer timer;
    /**
     * Simulated percentage that grows by 1.8 per tick. The dialog shows at most 90, and both
     * upload outcomes reset it to 0.
     */
    float updateProgress = 0;

    /**
     * Set to true only when a failed scan finds the item list already empty, and set to false at
     * the start of every successful scan.
     */
    public ObservableBoolean isNull;
    /**
     * Replaced by a new instance, set to true, on every onShowPop call. It stays null until the
     * first dialog is shown.
     */
    public ObservableBoolean is_need_to_update;
    /**
     * Text shown by the pull-to-refresh header. It switches between the start, in-progress and end
     * strings.
     */
    public ObservableField<String> refreshTips;
    private TextView mTextTitle;

    /**
     * Last value passed to onNetStatus of the shared static callback.
     */
    public static int status_net;
    private ChooseLeboTopAdapter adapterTop;
    /**
     * Backing list of adapterTop. Callers clear it before refreshList appends new items, and the
     * adapter is told about the change only after refreshList's 500 ms delay.
     */
    private List<LeboChooseItemViewModel> topViewModels;
    private CustomRecyclerView mRecyclerView;
    private UserSwipeRefreshLayout mswipeRefreshLayout;
    /**
     * A new LampConnectionManager is assigned on each RefreshData call.
     */
    private LampConnectionApi iFindConnectDevices;
    private ImageView loadingIv;
    /**
     * This class only ever sets it to true, in onShowPop. While it is true, opening
     * DalletraActivity passes the extra "intent_boolean_need_to_update".
     */
    public ObservableBoolean is_need_to_update_coordinator;

    /**
     * Left action-bar avatar. It is re-created by setUsermsgViewNotLogin if it is null.
     */
    private View view_img;
    /**
     * Left action-bar text. Every replace or add call stores the view it returns here, so later
     * calls act on the current view.
     */
    private View view_txt;

    /**
     * Static, so that the static callback from initStatusCallback can clear it. init replaces it
     * with a new empty field each time it runs.
     */
    public static ObservableField<String> user_pic;
    /**
     * Merged list of cached and found controllers. Iterators of CopyOnWriteArrayList work on a
     * snapshot, so the loops in receiveDataSuccess can remove and add entries while iterating
     * without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<DalletraController> cacheLeboList;
    /**
     * List written back under "lebo_infos". It keeps its old contents across scans whenever the
     * stored value is empty.
     */
    private List<DalletraController> tempList;
    private ScrollableLayout scrollableLayout;
    /**
     * Bound devices parsed from "air_control_device" in refreshList. When a later call does not
     * parse the value again, the previous list is reused.
     */
    List<HttpBindDevice> httpBindDevices;

    /**
     * Created lazily and shared by every instance through initStatusCallback.
     */
    public static statusCallback callback_status;

    /**
     * Copied into each item view model that refreshList builds, so it must be set before the
     * refresh it should affect.
     */
    private boolean isFromGuide;

    /**
     * Only passes the binding to BaseViewModel. Every field set up in init stays null until init
     * runs.
     */
    public LeboChooseModel(ViewDataBinding viewBindings) {
        super(viewBindings);

    }

    @Override
    public void init() {
        ((ActivityChooseLeboBinding) mBinding).setViewModel(this);
        is_need_to_update_coordinator = new ObservableBoolean(false);
        scrollableLayout = ((ActivityChooseLeboBinding) mBinding).scrollableLayout;
        user_pic = new ObservableField<>(null);

        topViewModels = new ArrayList<>();
        adapterTop = new ChooseLeboTopAdapter(topViewModels);

        refreshTips = new ObservableField<>();

        isNull = new ObservableBoolean();
        refreshTips.set(mBaseActivity.getString(R.string.refresh_start));

        cacheLeboList = new CopyOnWriteArrayList<>();

        mTextTitle = ((ActivityChooseLeboBinding) mBinding).hintTextView;
        ((LeboChooseActivity) mBaseActivity).titleViewBg.setAlpha(0);
        scrollableLayout.setOnScrollListener(new ScrollableLayout.ScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Fraction of the maximum scroll. For example, currentY 150 with maxY 300 gives
                // 0.5, which sets the title background alpha to 0.5 and darkens the status bar. If
                // maxY is 0, float division gives NaN or Infinity instead of throwing.
                float result = (float) currentY / maxY;
                // Scroll position plus the layout's touch slop, treated as dp and converted to
                // pixels. The title appears once this reaches the hint text's bottom edge plus 22
                // dp. At density 2 with a slop of 8 and a hint bottom of 100 px, the title shows
                // from currentY 128 (128 + 16 >= 144).
                int conditon = currentY + DensityUtils.dp2px(mContext, scrollableLayout.getmTouchSlop());
                int conditonTitle = mTextTitle.getBottom() + DensityUtils.dp2px(mContext, 22);

                Logger.log("result__" + result + "__" + currentY + "__" + maxY, new Object[0]);
                if (conditon >= conditonTitle) {
                    mBaseActivity.setTitle(getResorce(R.string.zero_title));
                } else {
                    mBaseActivity.setTitle("");
                }

                // Any scroll above the top gives the status bar the half-transparent dark colour.
                // At the very top it returns to the fully transparent white.
                if (result > 0) {
                    ((LeboChooseActivity) mBaseActivity).setStatusBarColor2(true, mBaseActivity.getResources().getColor(R.color.colorTitleBgTranslateBlack_50));
                } else {
                    ((LeboChooseActivity) mBaseActivity).setStatusBarColor2(true, mBaseActivity.getResources().getColor(R.color.color_white_translate_0));

                }
                ((LeboChooseActivity) mBaseActivity).titleViewBg.setAlpha(result);

            }
        });
        mRecyclerView = ((ActivityChooseLeboBinding) mBinding).recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mRecyclerView.setAdapter(adapterTop);

        // Ties the adapter to this recycler in addition to setAdapter, for the adapter's own item
        // handling.
        adapterTop.bindToRecyclerView(mRecyclerView);

        loadingIv = ((ActivityChooseLeboBinding) mBinding).loadingImage;

        // Tells the adapter about the still-empty list before the first load arrives.
        adapterTop.notifyDataSetChanged();


        mswipeRefreshLayout = ((ActivityChooseLeboBinding) mBinding).swipeRefresh;

        // Pulling or releasing only resets the header text. Reaching the refresh state shows the
        // in-progress text and starts a lamp search.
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
                RefreshData();
            }
        });

        // Hands the recycler to the layout's scroll helper. The cast to
        // ScrollHelper.ScrollableView throws ClassCastException unless CustomRecyclerView
        // implements that interface.
        scrollableLayout.getHelper().setScrollableView((ScrollHelper.ScrollableView) mRecyclerView);
        // 200 ms after init the spinner and refresh GIF are shown and autoRefresh is requested
        // from the swipe layout. This starts the first load without a user pull.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mswipeRefreshLayout.setRefreshing(true);
                Glide.with(mContext).load(R.drawable.gif_refresh).asGif().into(loadingIv);

                mswipeRefreshLayout.autoRefresh();

            }
        }, 200);


        // Avatar button registered with 1, the value handled by case 1 of onActionBarClick. Its
        // width is then forced to 48 dp.
        view_img = ((LeboChooseActivity) mBaseActivity).addLeftImageButton(1, R.mipmap.zero_btn_nologin_normal);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_img.getLayoutParams();
        params.width = DensityUtils.dp2px(mContext, 48);
        view_img.setLayoutParams(params);

        // Login prompt text registered with 2, the value handled by case 2 of onActionBarClick.
        view_txt = ((LeboChooseActivity) mBaseActivity).addLeftText(2, getResorce(R.string.zero_click_login), R.color.color_white, 15, true);


        AppState.getRequestManager().subscribe(mBaseActivity, DalletraStatus.class, new EventCallback<DalletraStatus>() {
            @Override
            public void call(DalletraStatus eventMessage) {
                // Events repeating the previous status are ignored. Status 3 reloads the user info
                // only with the session loaded. Status 4 clears the picture and restores the login
                // prompt on the UI thread.
                switch (eventMessage.getStatus()) {
                    case 3:
                        if (eventMessage.getStatus() != eventMessage.getPreStatus()) {
                            if (AppState.isSessionLoaded()) {
                                setUsermsg();
                            }
                        }
                        break;
                    case 4:
                        if (eventMessage.getStatus() != eventMessage.getPreStatus()) {
                            // The picture is cleared only when one is set, so the next setUsermsg
                            // takes the branch without a known picture.
                            if (user_pic != null && !DalletraUtils.CommonUtils.isEmptyValue(user_pic.get())) {
                                user_pic.set(null);
                            }

                            mBaseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (view_txt != null) {

                                        // An existing text view is replaced, and a missing one is
                                        // added. The returned view is kept in view_txt in both
                                        // cases.
                                        view_txt = ((LeboChooseActivity) mBaseActivity).replaceLeftTextByString(2, 2, getResorce(R.string.zero_click_login), R.color.color_white, 15);
                                    } else {
                                        view_txt = ((LeboChooseActivity) mBaseActivity).addLeftText(2, getResorce(R.string.zero_click_login), R.color.color_white, 15, true);
                                    }

                                    try {
                                        // Any exception from drawing the default avatar is
                                        // swallowed, and the avatar keeps its previous image.
                                        ImageLoader.loadCircleImage(mBaseActivity, null, R.mipmap.zero_btn_nologin_normal, null, (ImageView) view_img);
                                    } catch (Exception e) {

                                    }
                                }
                            });

                        }

                        break;
                }
            }
        });


        // String events carry a gateway MAC. Each item whose MAC matches gets the current gateway
        // name, the cloud flag from AppState's controller and the geo-switch state, and then only
        // that row is rebound, with the model as payload.
        AppState.getRequestManager().subscribe(this, String.class, new EventCallback<String>() {
            @Override
            public void call(String eventMessage) {
                if (topViewModels != null) {
                    if (adapterTop != null) {
                        for (LeboChooseItemViewModel model : topViewModels) {
                            if (model.lebomac.get().equals(eventMessage)) {
                                model.leboname.set(AppConstants.getGatewayName());
                                model.dalletraController.setCloud(AppState.getDalletraController().isCloud());
                                model.isCloud.set(AppState.getDalletraController().isCloud());
                                // The geo switch is on only when a map control model exists for
                                // this MAC and reports that it was opened by the switch.
                                model.switchGeo.set(AppState.getMapControlModel(eventMessage) != null && AppState.getMapControlModel(eventMessage).isOpenBySwitch());
                                adapterTop.notifyItemChanged(topViewModels.indexOf(model), model);
                            }
                        }
                    }
                }
            }
        });


    }

    /**
     * Shows the spinner and starts a search on a fresh LampConnectionManager. On failure, it shows
     * the cache with every entry marked offline. On success, it merges stored and found
     * controllers, persists them and rebuilds the list.
     */
    public void RefreshData() {
        mswipeRefreshLayout.setRefreshing(true);
        Glide.with(mContext).load(R.drawable.gif_refresh).asGif().into(loadingIv);

        iFindConnectDevices = new LampConnectionManager();
        iFindConnectDevices.searchLamps(false, new ResultCallback<List<DalletraController>>() {
            @Override
            public void exception(Throwable throwable) {


                // The failure handling runs 200 ms later through mHandler, which also applies
                // these view changes there.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mswipeRefreshLayout.setRefreshing(false);
                        refreshTips.set(mBaseActivity.getString(R.string.refresh_end));
                        loadingIv.clearAnimation();

                        // The emptiness check must come before the clear below. Otherwise the
                        // empty-state flag would be raised on every failed scan.
                        if (topViewModels.size() == 0) {
                            isNull.set(true);

                        }
                        topViewModels.clear();

                        // A failed scan cannot confirm any gateway, so every cached controller is
                        // shown offline.
                        for (DalletraController controller : cacheLeboList) {
                            if (controller != null) {
                                controller.setOnline(0);
                            }
                        }
                        refreshList(cacheLeboList);
                    }
                }, 200);
            }

            @Override
            public void receiveDataSuccess(List<DalletraController> dalletraControllers) {
                super.receiveDataSuccess(dalletraControllers);
                // Old items are dropped here because refreshList only appends.
                topViewModels.clear();
                isNull.set(false);
                // Stored "lebo_infos" entries whose MAC is not yet in cacheLeboList are added on
                // every successful scan, before the found controllers are merged in.
                String resultLocal = AppState.getKeyValueStore().getString("lebo_infos");
                if (resultLocal != null && !TextUtils.isEmpty(resultLocal)) {

                    List<DalletraController> cacheList = JsonUtils.parseList(resultLocal, DalletraController.class);
                    if (cacheList != null) {
                        for (DalletraController cached : cacheList) {
                            // Stored controllers enter the cache only when no cached entry already
                            // has their MAC, so repeated scans do not duplicate them.
                            if (cached != null && !containsMac(cacheLeboList, cached.getDalletraMac())) {
                                cacheLeboList.add(cached);
                            }
                        }
                    }
                    if (cacheList != null) {
                        for (DalletraController controller : cacheList) {
                            if (controller != null) {
                                Logger.log("leboMac____" + controller.getDalletraMac(), new Object[0]);
                            }
                        }
                    }
                }
                if (cacheLeboList == null) {
                    cacheLeboList = new CopyOnWriteArrayList<>();
                    cacheLeboList.addAll(dalletraControllers);
                } else {

                    // Each found controller replaces every cached entry with the same MAC, or is
                    // appended if none matches. With cache [A old, B] and found [A new, C], the
                    // result is [B, A new, C]. The snapshot iterator does not visit entries added
                    // during the loop.
                    for (DalletraController controller : dalletraControllers) {
                        boolean flag = false;

                        for (DalletraController cacheController : cacheLeboList) {
                            if (cacheController != null) {
                                if (cacheController.getDalletraMac() != null && controller.getDalletraMac().equals(cacheController.getDalletraMac())) {
                                    cacheLeboList.remove(cacheController);
                                    cacheLeboList.add(controller);
                                    flag = true;
                                }
                            }
                        }
                        if (!flag) {
                            cacheLeboList.add(controller);
                        }

                    }
                }
                // Cached controllers missing from this scan are marked offline. In the example
                // above, B gets online 0 while A new and C keep the state reported by the scan.
                for (DalletraController cycle : cacheLeboList) {
                    boolean flag = false;

                    for (DalletraController infoCycle : dalletraControllers) {
                        if (cycle != null) {
                            if (cycle.getDalletraMac() != null && infoCycle.getDalletraMac().equals(cycle.getDalletraMac())) {
                                flag = true;
                            }
                        }

                    }
                    if (!flag) {
                        if (cycle != null) {
                            cycle.setOnline(0);
                        }
                    }
                }
                // When the stored value is empty, tempList keeps its previous contents. The found
                // controllers replace earlier entries with the same MAC, entries that did not parse
                // are dropped, and the whole list is written back under "lebo_infos".
                if (resultLocal != null && !TextUtils.isEmpty(resultLocal)) {

                    tempList = JsonUtils.parseList(resultLocal, DalletraController.class);
                }
                if (tempList == null) {
                    tempList = new ArrayList<>();
                }
                // Walking backwards keeps the indexes of entries not yet visited valid while
                // removing. With stored [A, null, D] and found [A, C], the list becomes [D] and
                // then [D, A, C].
                for (int i = tempList.size() - 1; i >= 0; i--) {
                    if (tempList.get(i) == null || containsMac(dalletraControllers, tempList.get(i).getDalletraMac())) {
                        tempList.remove(i);
                    }
                }
                tempList.addAll(dalletraControllers);
                AppState.getKeyValueStore().putString("lebo_infos", JsonUtils.toJson(tempList));

                // The cache, not only the scan result, is shown, so gateways not found in this
                // scan still appear, marked offline.
                refreshList(cacheLeboList);

            }
        });

    }

    public void setIsFromGuide(boolean isFromGuide) {
        this.isFromGuide = isFromGuide;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null MAC matches a controller whose MAC is
     * also null. Null list entries are skipped.
     */
    private static boolean containsMac(List<DalletraController> controllers, String mac) {
        for (DalletraController controller : controllers) {
            if (controller != null && TextUtils.equals(mac, controller.getDalletraMac())) {
                return true;
            }
        }
        return false;
    }


    public void onAddAddressTeach(View view) {
        mBaseActivity.navigate(ActivityTeachAddAdress.class, null, false);
    }

    @Override
    public void onActionBarClick(View view) {
        // The avatar and the text behave the same. They open the personal centre (request 114)
        // only with the session loaded and a logged-in user; otherwise they open login
        // (request 110).
        switch (view.getId()) {

            case 1:
                if (AppState.isSessionLoaded()) {
                    if (this.getUser() != null) {


                        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityPersonalCenter.class), 114);

                    } else {
                        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityLogin.class), 110);
                    }
                } else {
                    mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityLogin.class), 110);

                }
                break;
            case 2:
                if (AppState.isSessionLoaded()) {
                    if (this.getUser() != null) {


                        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityPersonalCenter.class), 114);

                    }
                    else {
                        mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityLogin.class), 110);

                    }
                } else {
                    mBaseActivity.startActivityForResult(new Intent(mBaseActivity, ActivityLogin.class), 110);

                }
                break;
        }
    }

    /**
     * Decides the avatar and text in the action bar. Without a loaded session it always shows the
     * not-logged-in state.
     */
    private void setUsermsg() {
        // The user is read before the session check because both the loaded-session path and the
        // download callbacks need it.
        final HttpLoginSuccess user = DalletraUtils.CommonUtils.getLoginUser();
        if (AppState.isSessionLoaded()) {

            // When a picture is already known, loadUserPic is asked again. On success the returned
            // URL is stored and drawn; on failure the logged-in fallback is shown.
            if (user_pic != null && !DalletraUtils.CommonUtils.isEmptyValue(user_pic.get())) {
            String picDir = AppConstants.CachePaths.getExternalCachePath(mBaseActivity) + "/userpic";
                String picPath = user_pic.get() != null ? (picDir + (user_pic.get().startsWith("/") ? user_pic.get() : ("/" + user_pic.get()))) : null;
                CommonUtils.loadUserPic(null, mBaseActivity, new CommonUtils.Callbacks.DownloadListener() {
                    @Override
                    public void onSuc(String url) {
                        user_pic.set(url);
                        setUsermsgViewSuc(url, user);
                    }

                    @Override
                    public void onError() {
                        setUsermsgViewError(user);
                    }
                });
            } else {
                // A download is tried when there is no user object or the user has a picture. A
                // user with an empty picture goes straight to the fallback view.
                if (user == null || !DalletraUtils.CommonUtils.isEmptyValue(user.getUser_pic())) {
                    CommonUtils.loadUserPic(null, mBaseActivity, new CommonUtils.Callbacks.DownloadListener() {
                        @Override
                        public void onSuc(String url) {
                            // The avatar is redrawn only when the URL is new. For example, a
                            // stored "a.png" and a returned "a.png" cause no reload, while "b.png"
                            // replaces it.
                            if (DalletraUtils.CommonUtils.isEmptyValue(user_pic.get())) {

                                user_pic.set(url);

                                setUsermsgViewSuc(url, user);
                            } else {

                                if (!user_pic.get().equals(url)) {
                                    user_pic.set(url);

                                    setUsermsgViewSuc(url, user);
                                }

                            }
                        }

                        @Override
                        public void onError() {

                            // The field is re-created if it is null. The fallback is shown only
                            // when no picture is known, so an avatar that was already drawn stays
                            // after a failed download.
                            if (user_pic == null) {
                                user_pic = new ObservableField<>();
                            }
                            if (DalletraUtils.CommonUtils.isEmptyValue(user_pic.get())) {
                                setUsermsgViewError(user);
                            }
                        }
                    });
                } else {
                    setUsermsgViewError(user);
                }
            }
        } else {
            setUsermsgViewNotLogin();
        }
    }

    /**
     * Puts back the not-logged-in state on the UI thread. The default avatar is drawn into the
     * existing button or a new 48 dp button is created, and the text becomes the login prompt
     * again.
     */
    private void setUsermsgViewNotLogin() {
        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(view_img!=null&&mBaseActivity!=null){
                    try {
                        ImageLoader.loadCircleImage(mBaseActivity, null, R.mipmap.zero_btn_nologin_normal, null, (ImageView) view_img);
                    } catch (Exception e) {

                    }

                }
                else {
                    view_img = ((LeboChooseActivity) mBaseActivity).addLeftImageButton(1, R.mipmap.zero_btn_nologin_normal);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_img.getLayoutParams();
                    params.width = DensityUtils.dp2px(mContext, 48);
                    view_img.setLayoutParams(params);
                }

                if (view_txt != null) {
                    view_txt = ((LeboChooseActivity) mBaseActivity).replaceLeftTextByString(2, 2, getResorce(R.string.zero_click_login), R.color.color_white, 15);
                } else {
                    view_txt = ((LeboChooseActivity) mBaseActivity).addLeftText(2, getResorce(R.string.zero_click_login), R.color.color_white, 15, true);
                }
            }
        });

    }

    /**
     * Does nothing without a user. Otherwise it clears the text and draws the avatar from a cached
     * file if one exists, or the default logged-in head.
     */
    private void setUsermsgViewError(final HttpLoginSuccess user) {
        if (user != null)
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view_txt != null) {

                        view_txt = ((LeboChooseActivity) mBaseActivity).replaceLeftTextByString(2, 2, "", R.color.color_white, 15);
                    } else {
                        view_txt = ((LeboChooseActivity) mBaseActivity).addLeftText(2, "", R.color.color_white, 15, true);
                    }
                    try {
                        String picDir = AppConstants.CachePaths.getExternalCachePath(mBaseActivity) + "/userpic";
                        // Builds the cache path with exactly one slash before the user's picture
                        // name. For example, "a.png" and "/a.png" both give ".../userpic/a.png". A
                        // non-empty user_pic then takes precedence.
                        String picPath = user.getUser_pic() != null ? (picDir + (user.getUser_pic().startsWith("/") ? user.getUser_pic() : ("/" + user.getUser_pic()))) : null;
                        if (!DalletraUtils.CommonUtils.isEmptyValue(user_pic.get()))
                            picPath = user_pic.get();
                        final File file = picPath != null ? new File(picPath) : null;
                        // Only an existing file is drawn from disk. A missing or null path falls
                        // back to the logged-in head image.
                        if (file != null && file.exists()) {

                            ImageLoader.loadCircleImage(mBaseActivity, null, 0, picPath, (ImageView) view_img);


                        } else {
                            ImageLoader.loadCircleImage(mBaseActivity, null, R.mipmap.head_logined, null, (ImageView) view_img);

                        }
                    } catch (Exception e) {

                    }

                }
            });
    }

    /**
     * Draws the downloaded URL into the avatar. The login text is cleared only when a user object
     * is present, so a null user leaves the text unchanged.
     */
    private void setUsermsgViewSuc(final String url, final HttpLoginSuccess user) {

        mBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(view_img!=null&&mBaseActivity!=null){
                    try {
                        ImageLoader.loadCircleImage(mBaseActivity, null, 0, url, (ImageView) view_img);

                    } catch (Exception e) {

                    }

                }

                try {
                    if (user != null)
                        if (view_txt != null) {

                            view_txt = ((LeboChooseActivity) mBaseActivity).replaceLeftTextByString(2, 2, "", R.color.color_white, 15);
                        } else {
                            view_txt = ((LeboChooseActivity) mBaseActivity).addLeftText(2, "", R.color.color_white, 15, true);
                        }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * 出现更新升级的pop
     */
    private void onShowPop(final String is_need, final String need_lebo_version, final String serverIp) {
        // Box MACs get the box upgrade icon, and all others get the large gateway icon.
        int imgId = MacUtils.isBoxMac(AppConstants.getMacAddress()) ? R.mipmap.upgrade_icon_box : R.mipmap.upgrade_icon_lebobig;
        // A new flag per dialog. The confirm handler reads it to decide between uploading and
        // dismissing.
        is_need_to_update = new ObservableBoolean(true);
        is_need_to_update_coordinator.set(true);
        NotificationDialog.NotificationDialogBuilder builder = new NotificationDialog.NotificationDialogBuilder(mBaseActivity);
        NotificationDialog notificationDialog = builder.setTitle(mBaseActivity.getString(R.string.gateway_need_to_update)).
                setSureText(mBaseActivity.getString(R.string.update_content)).setMessage(mBaseActivity.getString(R.string.update_right_now)).setCancelText(mBaseActivity.getString(R.string.cancel)).setTitleResId(imgId).
                setConfirmListener(new NotificationDialog.NotificationDialogBuilder.ConfirmListener() {
                    @Override
                    public void onSure(final UpdateDialogViewModel model_dialog) {


                        // Before a successful upload the flag is true, so confirm starts the
                        // upload. After success updateDevice sets it to false, so the same button
                        // then dismisses the dialog.
                        if (is_need_to_update.get()) {
                            updateDevice(model_dialog, need_lebo_version, serverIp);
                        } else {
                            mBaseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.dismissDialog(UpdateDialogViewModel.upgradeCallback);
                                }
                            });

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build();

        // The status text and grey label colour are set on the builder's binding after build and
        // before the dialog is shown.
        builder.getBinding().statusText.set(mBaseActivity.getString(R.string.need_1_2_min));
        builder.getBinding().statusLabel.setTextColor(Color.parseColor("#999999"));

        notificationDialog.show();

    }

    /**
     * Blocks the confirm button, then uploads a bundled firmware image while a 60-second countdown
     * animates progress. Only the upload callbacks end the progress, by success or error.
     */
    private void updateDevice(final UpdateDialogViewModel model_dialog, final String need_lebo_version, final String serverIp) {
        model_dialog.canSure.set(false);

        final UserService userService = new DalletraServiceImpl();

        // 网关升级
        String fileName = "";

        // The bundled firmware asset is chosen by the same box-MAC test used for the dialog icon.
        if (MacUtils.isBoxMac(AppConstants.getMacAddress())) {
            fileName = "router_mt7628_L1194_V162m.bin";

        } else {
            fileName = "router_mt7620_L1194_V162m.bin";
        }
        final byte[] fileBytes = DalletraUtils.FileUtils.readAssetBytes(mBaseActivity, fileName);
        final Long fileSize = DalletraUtils.FileUtils.getAssetSize(mBaseActivity, fileName);

        // The countdown runs 60000 ms in 1000 ms steps. Each onStart call adds 1.8, so the bar
        // reaches its 90% cap around the fiftieth call and holds there until the upload finishes.
        timer = TimeUtils.startCountDown(60000, 1000, new TimeUtils.TimerListener() {
            @Override
            public void onStart(int milliseconds) {
                updateProgress = (float) (updateProgress + (1.8));
                if (updateProgress < 90) {
                    model_dialog.progressBar.setProgress((int) updateProgress);
                    (model_dialog.percentText).set((int) updateProgress + "%");
                } else {
                    model_dialog.progressBar.setProgress(90);
                    (model_dialog.percentText).set(90 + "%");
                }
            }

            @Override
            public void onFinish() {

            }
        });


        userService.uploadWithMeta(null, fileBytes, fileSize, need_lebo_version, serverIp, new UserService.Callback2() {
            @Override
            public void onSuc(final Object result) {

                // The result is cast to a Boolean and unboxed, so it must be a non-null Boolean. A
                // false result changes nothing, and the timer keeps running.
                final boolean is_finish = (boolean) result;
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On completion the update flag is cleared, the list is reloaded and
                        // success is shown. The timer is then stopped and the progress reset,
                        // ready for the next upgrade.
                        if (is_finish) {
                            is_need_to_update.set(false);
                            topViewModels.clear();
                            RefreshData();
                            model_dialog.showSuccess();
                            updateProgress = 0;
                            if (timer != null) {
                                try {
                                    timer.cancel();
                                    timer = null;
                                } catch (Exception e) {

                                }
                            }
                        }


                    }
                });

            }

            @Override
            public void onError(final String error) {
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                           // The flag goes back to true so that confirming again retries the
                           // upload. Progress and timer are reset before the error and snackbar
                           // are shown.
                           is_need_to_update.set(true);
                            updateProgress = 0;
                            if (timer != null) {
                                try {
                                    timer.cancel();
                                    timer = null;
                                } catch (Exception e) {

                                }
                            }
                            model_dialog.showError(false);
                            CommonUtils.showSnackbarAlt(mBaseView, error);
                        } catch (Exception e) {

                        }
                    }
                });

            }
        });

    }

    /**
     * Every resume re-checks the avatar and merges any cloud devices saved since the last call.
     */
    public void onResume() {
        setUsermsg();
        onCloudCache();
    }

    /**
     * 出现刷新状态
     */
    public void refreshList(List<DalletraController> dalletraControllers) {

        // A local copy in reverse order, which shadows the field of the same name. Configured
        // controllers (isConfig 1) are then listed first and the rest after, each group keeping
        // the reversed order, and nulls are dropped. For example, [A1, B0, C1] becomes [C, B, A]
        // and then [C, A, B].
        List<DalletraController> tempList = new ArrayList<>();
        for (int i = dalletraControllers.size() - 1; i >= 0; i--) {
            tempList.add(dalletraControllers.get(i));
        }

        List<DalletraController> finalList = new ArrayList<>();

        for (DalletraController controller : tempList) {
            if (controller != null)
                if (controller.getIsConfig() == 1) {

                    finalList.add(controller);
                }
        }
        for (DalletraController controller : tempList) {
            if (controller != null)
                if (controller.getIsConfig() != 1) {
                    finalList.add(controller);
                }
        }


        // A non-null value that is not all digits is parsed into bound devices. Each device whose
        // MAC matches a listed controller takes that controller's online state, and the list is
        // written back after the loop.
        String result = AppState.getKeyValueStore().getString("air_control_device");

        if (result != null && !TextUtils.isDigitsOnly(result)) {

            httpBindDevices = JsonUtils.parseList(result, HttpBindDevice.class);
        }
        for (DalletraController controller : finalList) {

            if (controller != null) {
                // Built once per controller. Name, guide flag and activity are set before the
                // controller and listener.
                final LeboChooseItemViewModel topViewModel = new LeboChooseItemViewModel();
                topViewModel.setLeboName(controller.getDevName());
                topViewModel.isFromGuide(isFromGuide);
                topViewModel.setmBaseActivity(mBaseActivity);

                if (httpBindDevices != null) {
                    for (HttpBindDevice device : httpBindDevices) {
                        if (device.getMac() != null && !TextUtils.isEmpty(device.getMac()) && device.getMac().equals(controller.getDalletraMac())) {
                            device.setOnline(controller.getOnline());
                        }
                    }

                }

                topViewModel.setDalletraController(controller);

                topViewModel.setListner(new LeboChooseItemViewModel.LeboChoooseListner() {
                    @Override
                    public void onUpdate(int need_lebo_version, String is_need, String serverIp) {
                        onShowPop(is_need, need_lebo_version + "", serverIp);
                    }

                    @Override
                    public void onChange(View view, DalletraController controller) {

                        // Setup needs are read from AppState at click time. Renaming is needed
                        // while the gateway name still equals the AP SSID, and a server switch is
                        // needed while the zone is -1, in both cases only before the gateway is
                        // configured.
                        final boolean is_need_to_setup_gateway = !AppState.isGatewayConfigured();
                        final boolean is_need_to_addroom = AppState.hasNoRooms() && !AppState.isGatewayConfigured();
                        final boolean is_safety = AppState.getSecurityState() == 1;
                        final boolean is_need_to_rename = AppConstants.getGatewayName().equals(AppState.getApSsid()) && !AppState.isGatewayConfigured();
                        final boolean need_to_change_server = !AppState.isGatewayConfigured() && AppState.getZone() == -1;

                        // each flag stays true unless its page is already open
                        boolean tempEjectVersion = true;
                        boolean eject_version = true;
                        boolean rename_page_closed = true;
                        boolean is_need_to_addroom_ac = true;
                        boolean search_page_closed = true;
                        // Each open, non-finishing activity matching one of the routed pages
                        // clears its flag, so a tap does not stack a second copy of a page that is
                        // already showing.
                        List<Activity> activities = ActivityRouter.getInstance().getActivities();
                        if (activities != null) {
                            for (Activity activity : activities) {
                                String DoingClassName = activity.getLocalClassName();
                                if (DoingClassName != null && !TextUtils.isEmpty(DoingClassName)) {
                                    // getLocalClassName drops the app package, so
                                    // "ui.activity.DalletraActivity" becomes "DalletraActivity" and
                                    // can be compared with getSimpleName().
                                    DoingClassName = DoingClassName.replace("ui.activity.", "");
                                    if (DoingClassName.equals(DalletraActivity.class.getSimpleName())) {
                                        if (!activity.isFinishing()) {
                                            eject_version = false;
                                        }
                                    } else if (DoingClassName.equals(ActivityGuideSafety.class.getSimpleName())) {
                                        if (!activity.isFinishing()) {
                                            tempEjectVersion = false;
                                        }
                                    } else if (DoingClassName.equals(ActivityChangeLeboName.class.getSimpleName())) {
                                        if (!activity.isFinishing()) {
                                            rename_page_closed = false;
                                        }
                                    } else if (DoingClassName.equals(ActivityCreateRoomMutify.class.getSimpleName())) {
                                        if (!activity.isFinishing()) {
                                            is_need_to_addroom_ac = false;
                                        }
                                    }

                                    else if (DoingClassName.equals(ActivitySerchDevice.class.getSimpleName())) {
                                        if (!activity.isFinishing()) {
                                            search_page_closed = false;
                                        }
                                    }
                                }
                            }
                        }
                        // Only the first match opens, in this order: safety guide, rename, server
                        // switch, add room, device search, main page. The server-switch branch
                        // does not check for an open copy.
                        if (tempEjectVersion && !is_safety) {
                            mBaseActivity.navigate(ActivityGuideSafety.class, null, false);

                        } else if (is_need_to_rename && rename_page_closed) {
                            mBaseActivity.navigate(ActivityChangeLeboName.class, null, false);
                        } else if (need_to_change_server) {
                            mBaseActivity.navigate(ActivitySwitchServer.class, null, false);
                        } else if (is_need_to_addroom && is_need_to_addroom_ac) {
                            mBaseActivity.navigate(ActivityCreateRoomMutify.class, null, false);
                        } else if (is_need_to_setup_gateway && search_page_closed) {
                            Intent intent = new Intent();
                            intent.putExtra("isFromGuide", true);
                            mBaseActivity.navigate(ActivitySerchDevice.class, intent, false);
                        } else if (eject_version) {
                            Intent intent = null;
                            if (is_need_to_update_coordinator.get()) {
                                intent = new Intent();
                                intent.putExtra("intent_boolean_need_to_update", true);

                            }
                            mBaseActivity.navigate(DalletraActivity.class, intent, false);
                        }
                        // The slide transition is applied after every tap, including when no
                        // branch opened a page.
                        mBaseActivity.overridePendingTransition(R.anim.slide_out_from_right_set, R.anim.slide_out_from_left_set);
                    }
                });
                if (controller.getGeographicFence() != null) {
                    if (controller.getGeographicFence().getAreaId() != null) {
                    }
                }
                topViewModels.add(topViewModel);


            }
        }
        // The online states copied above are persisted only when a device list exists.
        if (httpBindDevices != null)
            AppState.getKeyValueStore().putString("air_control_device", JsonUtils.toJson(httpBindDevices));

        // The visible refresh ends 500 ms later. The spinner stops, the adapter redraws the
        // rebuilt list, and tracking on the app's notification service is stopped if that service
        // exists, with any exception swallowed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mswipeRefreshLayout.setRefreshing(false);
                refreshTips.set(mBaseActivity.getString(R.string.refresh_end));
                loadingIv.clearAnimation();
                adapterTop.notifyDataSetChanged();

                DalletraNotificationInterface dalletraNotificationInterface = DalletraApp.getInstance().getNotificationService();
                if (dalletraNotificationInterface != null) {
                    try {
                        dalletraNotificationInterface.stopTracking();
                    } catch (Exception e) {

                    }
                }

            }
        }, 500);

    }

    /**
     * Returns one shared callback, created on first use. It records network status in status_net
     * and clears user_pic when the picture changes.
     */
    public static statusCallback initStatusCallback() {
        if (callback_status == null) {
            callback_status = new statusCallback() {
                @Override
                public void onNetStatus(int status) {
                    status_net = status;
                }

                @Override
                public void onChangePic() {
                    if (user_pic != null && !DalletraUtils.CommonUtils.isEmptyValue(user_pic.get())) {
                        user_pic.set(null);

                    }
                }
            };
        }
        return callback_status;
    }

    /**
     * Merges devices saved under "CACHE_USER_LEBO_INFO" into the cache. A known MAC only takes the
     * device's geographic fence. An unknown MAC becomes a new cloud controller placed ahead of the
     * existing entries, and the list is then rebuilt.
     */
    public void onCloudCache() {
        List<DalletraController> result_list = new ArrayList<>();

        String cloudResult = AppState.getKeyValueStore().getString("CACHE_USER_LEBO_INFO");

        List<HttpBindDevice> httpBindDevices = null;
        if (cloudResult != null)
            httpBindDevices = JsonUtils.parseList(cloudResult, HttpBindDevice.class);

        if (httpBindDevices != null) {
            for (HttpBindDevice bindDevice : httpBindDevices) {
                boolean flag = false;

                // The search stops at the first controller with the same MAC, so only that entry
                // gets the fence.
                for (DalletraController controller : cacheLeboList) {
                    if (controller != null && bindDevice.getMac().equals(controller.getDalletraMac())) {
                        controller.setGeographicFence(bindDevice.getGeographicFence());
                        flag = true;
                        break;
                    }
                }
                // An unknown bound device is added as a cloud entry with config and relay set to
                // 1. A null or non-numeric server port leaves port 0, which the cloud path does not
                // use.
                if (!flag) {
                    LeboV1 controller = new LeboV1();
                    Logger.log("找灯__" + bindDevice.getMac(), new Object[0]);

                    controller.setDalletraMac(bindDevice.getMac());
                    controller.setSsid(bindDevice.getLeboName());
                    controller.setIpAddr(bindDevice.getServerIp());
                    try {
                        controller.setTcpPort(Integer.parseInt(bindDevice.getServerPort()));
                    } catch (NumberFormatException e) {
                        Logger.info("error--" + e.getMessage(), new Object[]{});
                    }
                    controller.setDevName(bindDevice.getHostName());
                    controller.setIsConfig(1);
                    controller.setIsRelay(1);
                    controller.setOnline(bindDevice.getOnline());
                    controller.setGeographicFence(bindDevice.getGeographicFence());

                    controller.setStateFlag(true);
                    controller.setCloud(true);
                    result_list.add(controller);
                }
            }

            // New cloud entries come first. For example, cache [A] with bound devices [A, X]
            // becomes [X, A], which refreshList then reverses and groups.
            result_list.addAll(cacheLeboList);
            cacheLeboList.clear();
            cacheLeboList.addAll(result_list);


            // Cleared here because refreshList appends to the existing items.
            topViewModels.clear();
            refreshList(cacheLeboList);
        }

        // The key is overwritten with an empty string after each call, whether or not anything was
        // parsed.
        AppState.getKeyValueStore().putString("CACHE_USER_LEBO_INFO", "");
    }

    /**
     * Callback type for network status and picture changes. The shared instance comes from
     * initStatusCallback.
     */
    public interface statusCallback {
        void onNetStatus(int status);

        void onChangePic();
    }
}
