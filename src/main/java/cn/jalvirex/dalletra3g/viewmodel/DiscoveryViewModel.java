/*
 * Backs the discovery screen: it counts automation triggers from the cache, tracks whether a
 * geofence map exists, and drives a pull-to-refresh that reconnects the device. init must run
 * first, because it creates every observable and looks up the views that the callbacks use. A
 * DbStatusModel subscription ends the refresh animation and recounts triggers after database
 * changes. onResume re-reads the geofence state and the stored map-switch state. The map switch
 * writes its changes back through AppState.updateMapControl.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalletra.lettinsdk.DalletraModel.DbStatusModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.dalletra.lettinsdk.event.EventCallback;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.FragmentDiscoveryBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.MapModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMapControl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityTimerList;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWebView;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.CommonUtils;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.widget.CustomScroll;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;

import java.util.List;

public class DiscoveryViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * Filled by setData with the formatted total-and-open trigger summary.
     */
    public ObservableField<String> timerInfo;
    public ObservableBoolean isConnect;
    public ObservableBoolean isHaveMap;
    /**
     * Mirrors the stored map-control switch; in init, every change of value is forwarded to
     * openMap as 1 or 0.
     */
    public ObservableBoolean switchGeo;


    public ObservableField<String> refreshTips;
    public ObservableField<String> status_is_add_on = new ObservableField<>("未打开");
    public ObservableField<String> num_total_timer;
    public ObservableField<String> num_open_timer;
    public ObservableBoolean is_add_on;
    public ObservableBoolean is_disconnected;
    public ObservableBoolean isEn;
    public ObservableBoolean isShowTitle;
    public ObservableField<String> mac_name;
    private List<V3_0TriggerInfo> list;
    private TextView mTextTitle;
    private TextView titleView;

    /**
     * height and width hold MeasureSpec values built in init, not pixel sizes.
     */
    private int height;
    private int width;
    private ImageView loadingIv;
    private UserSwipeRefreshLayout mswipeRefreshLayout;
    private ScrollableLayout scrollableLayoutPerson;


    private CustomScroll scroll;
    public DiscoveryViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void onActionBarClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void init() {
        ((FragmentDiscoveryBinding) mBinding).setViewModel(this);
        // Every observable is created here rather than at declaration, so bindings or callbacks
        // that run before init would see null.
        is_disconnected=new ObservableBoolean(false);
        mTextTitle=((FragmentDiscoveryBinding) mBinding).showTitleText;
        scroll=((FragmentDiscoveryBinding) mBinding).scrollContainer;
        timerInfo = new ObservableField<>();
        isConnect = new ObservableBoolean();
        isHaveMap = new ObservableBoolean();
        isEn = new ObservableBoolean(AppState.getLanguage().equals("en"));
        scrollableLayoutPerson = ((FragmentDiscoveryBinding) mBinding).scrollableLayout;
        scrollableLayoutPerson.getHelper().setScrollView(scroll);
        isShowTitle = new ObservableBoolean();
        // The collapsed title shows once the scroll comes within a fixed 15 dp offset of its
        // maximum. For example, if the offset converts to 45 px and maxY is 300, isShowTitle turns
        // true from currentY 255.
        scrollableLayoutPerson.setOnScrollListener(new ScrollableLayout.ScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (DensityUtils.dpToPx(mContext,15.0F) + currentY >= maxY) {
                    isShowTitle.set(true);
                } else {
                    isShowTitle.set(false);
                }
            }
        });
        /*****处理一下标题兼容问题****/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the title gets a top margin equal to the status bar height. The
            // cast needs the title's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTextTitle.getLayoutParams();
            params.setMargins(0, DensityUtils.getStatusBarHeight(mBaseActivity),0,0);
            mTextTitle.setLayoutParams(params);
        }
        // Starts from the unformatted string, so if formatting with the gateway name throws, this
        // plain text stays.
        mac_name = new ObservableField<>(mBaseActivity.getString(R.string.automation_second_title));
        try {
            mac_name.set(mBaseActivity.getString(R.string.automation_second_title, AppConstants.getGatewayName()));
        } catch (Exception e) {
        }
        num_open_timer = new ObservableField<>("0");
        num_total_timer = new ObservableField<>("0");


        // A zero-size UNSPECIFIED spec lets titleView measure itself with no constraints.
        width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        titleView=((FragmentDiscoveryBinding) mBinding).titleDiscover;
        switchGeo = new ObservableBoolean();
        titleView.measure(width, height);
        // initRefresh must run before the DbStatusModel registration below, because that callback
        // uses mswipeRefreshLayout, refreshTips and loadingIv, which are assigned there.
        this.initRefresh();
        switchGeo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ObservableBoolean only notifies when the value actually changes, so writing the
                // same state in onResume does not call updateMapControl again.
                DiscoveryViewModel.this.openMap(switchGeo.get() ? 1 : 0, AppConstants.getMacAddress());
            }
        });
        setListener();

        AppState.getRequestManager().register(mBaseActivity, DbStatusModel.class, new EventCallback<DbStatusModel>(){

            @Override
            public void call(DbStatusModel event) {
                // This runs for every event, even a null one, before the null check.
                DiscoveryViewModel.this.isHaveMap.set(AppState.hasGeographicFence());
                if (event != null) {
                    // The refresh UI is reset through mHandler, while the trigger recount below
                    // runs directly in the callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mswipeRefreshLayout.setRefreshing(false);
                            refreshTips.set(mBaseActivity.getString(R.string.refresh_end));
                            loadingIv.clearAnimation();
                        }
                    });
                    // A QUERY_ALL operation recounts triggers no matter which table it names.
                    // Other operations recount only for the trigger table.
                    if (event.getOpt() == WGCacheManager.QUERY_ALL) {
                        DiscoveryViewModel.this.setData();
                        return;
                    }
                    if (event.getTableName().equals("V3_0TriggerInfo")) {
                        DiscoveryViewModel.this.setData();
                    }
                    if (!event.getTableName().equals("V3_0TriggerInfo")) {
                    }
                }
            }
        });


        setData();
    }

    public void setListener() {
        // getIsAddOn creates the field lazily, so is_add_on is reused if it already exists.
        is_add_on = getIsAddOn();
        is_add_on.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (is_add_on.get()) {
                    // Replacing the field goes through setStatus_is_add_on, which fires
                    // notifyPropertyChanged so that the layout re-reads the @Bindable getter.
                    setStatus_is_add_on(new ObservableField<>("已打开"));
                } else {
                    setStatus_is_add_on(new ObservableField<>("未打开"));
                }
            }
        });
    }

    public void openMap(int status, String mac) {
        AppState.updateMapControl(status, mac);
    }

    public ObservableBoolean getIsAddOn() {
        if (is_add_on == null) {
            is_add_on = new ObservableBoolean(false);
        }
        return is_add_on;
    }

    public void onGotoTimer(View v) {
        // The timer list opens only when AppState reports the secondary state. Otherwise a
        // reconnection snackbar is shown on the tapped view.
        if (AppState.isSecondaryState()) {
            mBaseActivity.navigate(ActivityTimerList.class, null, false);
        } else {
            CommonUtils.showSnackbarAlt(v, mBaseActivity.getString(R.string.disconnected_wait_for_reconnection));
        }
    }

    /**
     * This requires mBaseActivity to be a DalletraActivity, or the cast throws.
     */
    public void onGotoMap(View v) {
        ((DalletraActivity) mBaseActivity).initFragment();
    }

    @Bindable
    public ObservableField getStatus_is_add_on() {
        return status_is_add_on;
    }

    public void setStatus_is_add_on(ObservableField<String> status_is_add_on) {
        this.status_is_add_on = status_is_add_on;
        // Notifies the binding with a fixed property id instead of a generated BR constant.
        notifyPropertyChanged(58);
    }

    public void openMap() {
        this.queryMap();
    }

    /**
     * Shows loading, then asks the service for the current gateway's geofence. The loading dialog
     * is dismissed on both the exception and the success path.
     */
    public void queryMap() {
        this.showLoading();
        new DalletraServiceImpl().queryGeofence(this.getUser(), AppConstants.getMacAddress(), new ResultCallback<MapModel>() {
            @Override
            public void exception(Throwable throwable) {
                DiscoveryViewModel.this.dismissLoadingDialog();
            }

            @Override
            public void receiveDataSuccess(int code, MapModel model) {
                super.receiveDataSuccess(code, model);
                // A non-zero result code opens ActivityMapControl with the returned model under
                // the "data" extra. A zero code only dismisses loading.
                if (code != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("data", model);
                    DiscoveryViewModel.this.mBaseActivity.navigate(ActivityMapControl.class, intent, false);
                }

                DiscoveryViewModel.this.dismissLoadingDialog();
            }
        });
    }
    /**
     * Sets isHaveMap right away from the local AppState flag, then corrects it from the server
     * reply.
     */
    public void resetTitle() {
        this.isHaveMap.set(AppState.hasGeographicFence());
        new DalletraServiceImpl().queryGeofence(this.getUser(), AppConstants.getMacAddress(), new ResultCallback<MapModel>() {

            @Override
            public void exception(Throwable e) {
                DiscoveryViewModel.this.isHaveMap.set(false);
            }

            @Override
            public void receiveDataSuccess(int code, MapModel model) {
                super.receiveDataSuccess(code, model);
                // A zero code or an exception gives false. A non-zero code gives true only when
                // the model and its area id are both non-null.
                if (code == 0) {
                    DiscoveryViewModel.this.isHaveMap.set(false);
                    return;
                }
                if (model != null && model.getAreaId() != null) {
                    DiscoveryViewModel.this.isHaveMap.set(true);
                } else {
                    DiscoveryViewModel.this.isHaveMap.set(false);
                }
            }
        });
    }

    public void onResume() {
        this.resetTitle();
        if (AppConstants.getMacAddress() != null) {
            // Looks up the stored map-control model for the current MAC. The switch turns on only
            // if that model exists and reports isOpenBySwitch.
            switchGeo.set(AppState.getMapControlModel(AppConstants.getMacAddress()) != null && AppState.getMapControlModel(AppConstants.getMacAddress()).isOpenBySwitch());
        }
    }



    /**
     * Reads all cached triggers and counts those whose state prints as "1". For example, states 1,
     * 0 and 1 give a total of "3", an open count of "2", and timerInfo formatted with "3" and "2".
     * An empty list sets both counters and the summary to zero.
     */
    private void setData() {
        list = DalletraUtils.CacheQueryUtils.getAllTriggers();
        if (!DalletraUtils.CommonUtils.isEmptyList(list)) {
            int opened = 0;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getConfiguration();
                if (String.valueOf(list.get(i).getState()).equals("1")) {
                    opened += 1;
                }
            }
            num_total_timer.set("" + list.size());
            num_open_timer.set("" + opened);
            timerInfo.set(mBaseActivity.getString(R.string.automation_info,String.valueOf(list.size()),String.valueOf(opened)));
        } else {
            num_total_timer.set("0");
            num_open_timer.set("0");
            timerInfo.set(mBaseActivity.getString(R.string.automation_info,"0","0"));
        }
    }


    public void initRefresh() {
        loadingIv = ((FragmentDiscoveryBinding) mBinding).loadingView;
        refreshTips = new ObservableField<>();
        mswipeRefreshLayout = ((FragmentDiscoveryBinding) mBinding).swipeRefresh;
        mswipeRefreshLayout
                .setOnRefreshListener(new UserSwipeRefreshLayout.RefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Starting a refresh shows the spinner, rotates loadingIv and asks the
                        // hosting DalletraActivity to reconnect. The refresh stops only when a
                        // non-null DbStatusModel event arrives.
                        refreshTips.set(mBaseActivity.getString(R.string.refresh_on_starting));
                        mswipeRefreshLayout.setRefreshing(true);
                        loadingIv
                                .startAnimation(AnimationHelper
                                        .createRotation(true,
                                                -1, 0.0F, 360.0F,
                                                2000));
                        ((DalletraActivity)mBaseActivity).reconnectCurrentDevice();
                    }

                    @Override
                    public void onLoose() {
                        // onLoose and onNormal both reset the tip to the same pull prompt.
                        refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
                    }

                    @Override
                    public void onNormal() {
                        refreshTips.set(mBaseActivity.getString(R.string.refresh_start));
                    }
                });
    }

    public void setStatusWidgetViewModel(StatusViewModel statusViewModel) {
        if(null != statusViewModel) {
            // isConnect is true only for status values 0 and 3. A null statusViewModel leaves it
            // unchanged.
            this.isConnect.set(statusViewModel.status.get() == 0 || statusViewModel.status.get() == 3);
        }

    }
    /**
     * Opens a web view whose URL is the app server URL plus the support action, with the server
     * id, current language and an ifttt platform parameter in the query string.
     */
    public void onIFTTTClick(View v) {
        Intent intent =new Intent();
        intent.putExtra("url",DalletraApp.getInstance().getServerUrl() + "dalletraSmartHomeSupport.action?zid="
                + AppState.getServerId() + "&language_type=" +  AppState.getLanguage() + "&platform=ifttt");
        intent.putExtra("title","IFFTTT");
        mBaseActivity.navigate(ActivityWebView.class, intent, false);


    }
}
