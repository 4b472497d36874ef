/*
 * Drives the network status screen. It copies AppState relay and connection values and the
 * TcpConnection link flag into observable fields for data binding, refreshes them from the device,
 * and routes to the Wi-Fi password and network-choice screens. init must run first, because it
 * creates every observable that refreshState and dalletraStutas write; it also shows a warning
 * dialog when the gateway's isSetSSIDKey is 0. onResum runs a staged refresh: after 1000 ms it
 * sends query parameters, and on a reply code of 1 it waits 200 ms and starts a sync. Every end
 * path of that chain stops the refresh animation and resets the title, and all but the
 * sync-failure path call refreshState to recompute the display.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage.Arrs;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.binding.ActivityWifiConnectBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.ui.activity.ActivityInputWifiPwd;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWifiChooseAndConnect;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWifiConnect;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.snackbar.SnackbarUtils;
import cn.jalvirex.dalletra3g.widget.node.PopupManager;
import cn.jalvirex.dalletra3g.widget.node.WifiPopViewModel;

public class WifiConnectViewModel extends BaseViewModel implements ActionBarClickListener {

    /**
     * 初始化状态
     */
    public final int DEFALT = 1001;
    /**
     * 开始连接
     */
    public final int CONNECT_STAR = 1002;
    /**
     * 连接成功
     */
    public final int CONNECT_SUCCESS = 1003;
    /**
     * 密码错误
     */
    public final int CONNECT_PASS_ERROR = 1004;

    /**
     * 连接失败
     */
    public final int CONNECT_FAIL = -1;

    /**
     * 线连接动画
     */
    private ImageView imgLineAnmim;
    /**
     * wifi连接动画
     */
    private ImageView imgWifiAnim;

    /**
     * After init this holds DEFALT; refreshState then sets only CONNECT_SUCCESS or CONNECT_FAIL.
     */
    public ObservableInt connectState;

    /**
     * 接入lebo盒子连接的状态
     */
    public ObservableInt ethState;

    /**
     * 连接提示
     */
    public ObservableField<String> connectTips;
    /**
     * 连接的Wifi名称
     */
    public ObservableField<String> connectWifiName;

    /**
     * A fixed Chinese prefix followed by the gateway name, set once in init.
     */
    public ObservableField<String> recoonectTips;

    /**
     * The access-point SSID from AppState, rewritten on every refreshState.
     */
    public ObservableField<String> currentLeboName;

    /**
     * TCP link flag. refreshState copies TcpConnection.connected into it, and dalletraStutas sets
     * it from status 1 or 2.
     */
    public ObservableBoolean leboIsConnect;

    /**
     * True when MacUtils returns the device type "20" or "21" for the stored MAC address.
     */
    public ObservableBoolean isBoxGw;

    // 是否连接路由
    public ObservableBoolean isConnectRouter;

    /**
     * Starts false and is not changed here.
     */
    public ObservableBoolean onFind;

    /**
     * Gateway value from WGCacheManager; 0 makes init show the warning dialog.
     */
    public ObservableInt isSetSSIDKey;

    public ObservableField<String> connectBtnName;

    /**
     * True only when the connection state is 1, the relay state is 1 or 2, and the TCP link is up.
     */
    public ObservableBoolean isConnectNet;

    /**
     * Relay state copied from AppState on each refreshState.
     */
    public ObservableInt relayState;

    public WifiConnectViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void init() {

        ((ActivityWifiConnectBinding) mBinding).setViewModel(this);
        imgLineAnmim = ((ActivityWifiConnectBinding) mBinding).netIndicator;
        imgWifiAnim = ((ActivityWifiConnectBinding) mBinding).connectAnimView;

        connectState = new ObservableInt();
        connectTips = new ObservableField<>();
        connectWifiName = new ObservableField<>();
        recoonectTips = new ObservableField<>();
        currentLeboName = new ObservableField<>();
        leboIsConnect = new ObservableBoolean();
        isBoxGw = new ObservableBoolean();
        isConnectRouter = new ObservableBoolean();
        onFind = new ObservableBoolean(false);
        isSetSSIDKey = new ObservableInt();
        relayState = new ObservableInt();
        isConnectNet = new ObservableBoolean();
        connectBtnName = new ObservableField<>();
        ethState = new ObservableInt();
        // Initial texts and state are placeholders; refreshState replaces the tips and state at
        // the end of init.
        connectTips.set(getResorce(R.string.network_not_connected));
        recoonectTips.set("重新连接"+AppConstants.getGatewayName());
        connectState.set(DEFALT);

        // The device type is looked up twice from the same MAC address; either code sets isBoxGw.
        if("20".equals(MacUtils.getDeviceType(AppConstants.getMacAddress())) || "21".equals(MacUtils.getDeviceType(AppConstants.getMacAddress()))){
            isBoxGw.set(true);
        }else{
            isBoxGw.set(false);
        }
        isSetSSIDKey.set(WGCacheManager.getInstance().getGwInfo().getIsSetSSIDKey().intValue());
        if(isSetSSIDKey.get() == 0){
            // Built and shown only when isSetSSIDKey is 0. The positive listener is attached
            // through the dialog's model after show().
            NormalDialog h1 = new NormalDialog.NormalDialogBuilder(mContext)
                    .setTitleRes(R.string.network_warning)
                    .setNeutralButtonRes(1)
                    .setMessageRes(R.string.network_warning_discription)
                    .setPositiveTextRes(R.string.network_yes)
                    .setNegativeTextRes(R.string.network_cancle)
                    .build();
            h1.show();
            h1.getModel().setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the password screen with "opt" 1 and an Arrs holding only the
                    // access-point SSID, the same extras onChanWifiPwd sends.
                    Intent intent = new Intent();
                    Arrs arrs = new Arrs();
                    arrs.setSSID(AppState.getApSsid());
                    intent.putExtra("opt", 1);
                    intent.putExtra("data", arrs);
                    mBaseActivity.navigate(ActivityInputWifiPwd.class, intent, false);
                }
            });
        }

        refreshState();
    }


    /**
     * Recomputes every displayed value from AppState and TcpConnection, so calling it again is how
     * the screen catches up. Example: relay state 2, connection state 0, TCP connected gives
     * CONNECT_SUCCESS, the connected tip, the router text as the Wi-Fi name, isConnectRouter true
     * and isConnectNet false.
     */
    public void refreshState() {

        Logger.log("ConnectState__"+ AppState.getConnectionState()+"___"+ AppState.getRelayState()+"__"+isConnectInterNet() , new Object[0]);
        // Must be set before connectTips, which reads it.
        leboIsConnect.set(TcpConnection.getInstance().connected);
        connectState.set(isConnect() && TcpConnection.getInstance().connected ? CONNECT_SUCCESS : CONNECT_FAIL);
        connectBtnName.set(isConnect() ?getResorce(R.string.network_choose_net): getResorce(R.string.network_choose_net));
        // When the TCP link is down, the hub-not-connected text wins over the relay state.
        connectTips.set(leboIsConnect.get() ? (isConnect() ? getResorce(R.string.network_connected) : getResorce(R.string.network_not_connected)) : getResorce(R.string.network_not_connect_hub));
        // Empty when the TCP link is down. A relay state of 2 shows the router text instead of the
        // current SSID.
        connectWifiName.set(TcpConnection.getInstance().connected ? (AppState.getRelayState() == 2 ? getResorce(R.string.network_router): AppState.getCurrentSsid()) : "");
        relayState.set(AppState.getRelayState());
        // ethState is filled from the relay state, the same value as relayState.
        ethState.set(AppState.getRelayState());
        isConnectRouter.set(isConnect() && TcpConnection.getInstance().connected);
        isConnectNet.set(isConnectInterNet() && TcpConnection.getInstance().connected);
        currentLeboName.set(AppState.getApSsid());
    }

    /**
     * Starts the refreshing animation and title at once, then waits 1000 ms before sending the
     * query.
     */
    public void onResum() {
        ((ActivityWifiConnect) mBaseActivity).startRefreshAnim();
        ((ActivityWifiConnect) mBaseActivity).setTitle(getResorce(R.string.network_refreshing));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sends the query parameters cached in WGCacheManager; only a reply code of 1
                // continues to the sync step.
                new DatabaseServiceImpl().sendArrs(mContext, WGCacheManager.getInstance().getQueryTableParameters(), new ResultCallback<Integer>() {

                    @Override
                    public void exception(Throwable e) {
                        ((ActivityWifiConnect) mBaseActivity).stopRefreshAnim();
                        SnackbarUtils.showFailure(mBaseView);
                        ((ActivityWifiConnect) mBaseActivity).setTitle(getResorce(R.string.network));
                        refreshState();
                    }

                    @Override
                    public void receiveDataSuccess(Integer code) {
                        super.receiveDataSuccess(code);
                        if (code == 1) {//查询成功

                            // Waits 200 ms after a successful query before starting the sync.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    new DatabaseServiceImpl().startSync(mContext, new ResultCallback<Integer>() {
                                        @Override
                                        public void exception(Throwable e) {
                                            ((ActivityWifiConnect) mBaseActivity).stopRefreshAnim();
                                            // This path leaves the displayed values as they were;
                                            // refreshState is not called here.
                                            SnackbarUtils.showFailure(mBaseView);
                                            ((ActivityWifiConnect) mBaseActivity).setTitle(R.string.network);
                                        }

                                        @Override
                                        public void receiveDataSuccess(Integer code) {
                                            super.receiveDataSuccess(code);
                                            ((ActivityWifiConnect) mBaseActivity).stopRefreshAnim();
                                            ((ActivityWifiConnect) mBaseActivity).setTitle(R.string.network);
                                            // Recomputes the display from whatever state the sync
                                            // produced.
                                            refreshState();

                                        }
                                    });
                                }
                            }, 200);


                        } else {//查询出错

                            ((ActivityWifiConnect) mBaseActivity).stopRefreshAnim();
                            SnackbarUtils.showFailure(mBaseView);
                            ((ActivityWifiConnect) mBaseActivity).setTitle(R.string.network);
                            refreshState();
                        }
                    }

                });
            }
        }, 1000);
    }

    /**
     * True for relay state 1 or 2; 0 or any other value counts as not connected.
     */
    public boolean isConnect() {
        return AppState.getRelayState() == 1 || AppState.getRelayState() == 2;
    }

    /**
     * Also requires connection state exactly 1. For example, connection state 1 with relay state 0
     * gives false.
     */
    public boolean isConnectInterNet(){
        return AppState.getConnectionState() == 1 && isConnect();
    }

    /**
     * Only status 1 and 2 change leboIsConnect; other values are only logged. The dependent fields
     * stay unchanged until the next refreshState.
     */
    @Override
    protected void dalletraStutas(DalletraStatus status) {
        Logger.log("status=---" + status.getPreStatus() + "-----" + status.getStatus(), new Object[0]);
        switch (status.getStatus()) {
            case 1:
                leboIsConnect.set(true);
                break;
            case 2:
                leboIsConnect.set(false);
                break;
        }
    }

    public void onFinish() {
        // Passes this screen's activity to the request manager's finish call.
        AppState.getRequestManager().finish(mBaseActivity);
    }

    @Override
    public void onActionBarClick(View view) {
        // Only a view id of 1 reacts. It opens a bottom sheet whose title is the network_set text
        // followed by the quoted access-point SSID.
        switch (view.getId()) {
            case 1:
                WifiPopViewModel model = new WifiPopViewModel();
                model.wifiName.set(getResorce(R.string.network_set) + " \"" + AppState.getApSsid() + "\"");
                model.setListener(new WifiPopViewModel.WifiActionListener() {
                    @Override
                    public void onChangeWifiName(View view) {
                        Intent intent = new Intent();
                        Arrs arrs = new Arrs();
                        arrs.setSSID(AppState.getApSsid());
                        // "opt" 2 selects the rename flow and "opt" 1 the password flow. Both pass
                        // an Arrs holding only the access-point SSID.
                        intent.putExtra("opt", 2);
                        intent.putExtra("data", arrs);
                        mBaseActivity.navigate(ActivityInputWifiPwd.class, intent, false);
                    }

                    @Override
                    public void onChanWifiPwd(View view) {
                        Intent intent = new Intent();
                        Arrs arrs = new Arrs();
                        arrs.setSSID(AppState.getApSsid());
                        intent.putExtra("opt", 1);
                        intent.putExtra("data", arrs);
                        mBaseActivity.navigate(ActivityInputWifiPwd.class, intent, false);
                    }
                });
                PopupManager.showBottomSheet(mBaseActivity, model);
                break;
        }
    }

    public void onConnectWifiClick(View view) {
        // Opens the Wi-Fi list screen with no extras.
        mBaseActivity.navigate(ActivityWifiChooseAndConnect.class, null, false);
    }


    public void onReconnectClick(View view){

    }


}
