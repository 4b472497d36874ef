/*
 * Drives the screen shown while a device joins a Wi-Fi network, moving one observable connectState
 * between the values defined below. setData stores the network settings and calls startConnect,
 * whose countdown drops the TCP link, searches for the device whose MAC matches
 * AppConstants.getMacAddress() and hands a match to connectLebo. connectLebo runs the TCP connect,
 * parameter send and sync steps before setting CONNECT_SUCCESS; a countdown that ends while still
 * waiting sets CONNECT_FAIL. reconnectLebo repeats the attempt with the controller held in
 * ConfigStore under its own 31-second countdown. The callback registered in the constructor reacts
 * to every state change by resetting the texts, stopping both countdowns and, on success, opening
 * the next activity.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IContentProvider;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.binding.WifiDisplayBinding;
import cn.jalvirex.dalletra3g.database.DatabaseService;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.device.control.DeviceSync;
import cn.jalvirex.dalletra3g.device.control.DeviceSyncImpl;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import cn.jalvirex.dalletra3g.notifycation.WifiUtils;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWifiChooseAndConnect;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.utils.TextCountdownTimer;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WifiDisplayViewModel extends BaseViewModel {
    /**
     * Network settings to join; read for its SSID and password, and startConnect does nothing
     * while it is null.
     */
    public RecivePakage.Arrs arrs;
    public ObservableBoolean isRefresh;
    public ObservableInt img;
    public ObservableField<String> gif;
    public ObservableField<String> leboName;

    public ObservableField<String> connectTips;
    public ObservableField<String> reconnectTxt;

    private static Context context;

    private ImageView mImageLoading;

    /**
     * Set to 0 on every connectState change and read nowhere else in this class.
     */
    private ObservableInt reconnectWifiTimes;//重新连接次数
    private String curentApSSID;
    private TextCountdownTimer timeCountDown;//连接倒计时
    private TextCountdownTimer reconnectCounDown;//重连倒计时

    /**
     * Set to false in init and read nowhere else in this class.
     */
    private ObservableBoolean isColoseTcp;//关闭重连
    private ObservableInt setEth;

    /**
     * Holds one of the constants below; each set() that changes the value runs the callback
     * registered in the constructor.
     */
    public ObservableInt connectState;//连接状态
    public final int DEFALT = 1001;
    public final int CONNECT_STAR = 1002;
    public final int CONNECT_SUCCESS = 1003;
    public final int CONNECT_PASS_ERROR = 1004;
    public final int CONNECT_BACK = 1005;
    public final int CONNECT_FAIL = -1;
    /**
     * Created in init and not used by any method of this class.
     */
    private DeviceSync leboV3DalletraControl;
    /**
     * Guard flag so that only one delayed device search is queued at a time; a tick schedules a
     * search only while it is false, and the error and result paths set it back to false.
     */
    public ObservableBoolean onFind;

    /**
     * Chooses the connect timeout in startConnect: 0 gives 61 s, and 1 or 2 give 6 s.
     */
    public ObservableInt opt;

    public WifiDisplayViewModel(ViewDataBinding v) {
        super(v);
        // connectState is only created in init(), so this registration needs init to have run by
        // the time the base constructor returns.
        connectState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change first restores the default button and tip texts, so any
                // state-specific text must be set after this callback has run.
                reconnectWifiTimes.set(0);
                reconnectTxt.set(String.format(getResorce(R.string.wifi_connecting_button), AppState.getApSsid()));
                connectTips.set(getResorce(R.string.wifi_connecting_connect_finish));
                switch (connectState.get()) {
                    case DEFALT:
                        break;
                    case CONNECT_STAR:
                        break;
                    // Leaves this screen by opening the Wi-Fi chooser, then unregisters the base
                    // activity 2 s later and stops both countdowns so no later tick or finish can
                    // overwrite the state.
                    case CONNECT_SUCCESS:
                        isRefresh.set(false);
                        AppState.getProfileHolder().reset();
                        AppState.getAppHelper().openActivity(ActivityWifiChooseAndConnect.class);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBaseActivity.unregister();
                            }
                        }, 2000);

                        if (reconnectCounDown != null)
                            reconnectCounDown.stopCountdown();
                        if (timeCountDown != null)
                            timeCountDown.stopCountdown();
                        break;
                    // A password error and a failure are handled the same way here: onFind is
                    // cleared so a new search can be queued, the spinner flag is dropped and both
                    // countdowns are stopped.
                    case CONNECT_PASS_ERROR:
                        onFind.set(false);
                        isRefresh.set(false);
                        if (reconnectCounDown != null)
                            reconnectCounDown.stopCountdown();
                        if (timeCountDown != null)
                            timeCountDown.stopCountdown();
                        break;
                    case CONNECT_FAIL:
                        onFind.set(false);
                        isRefresh.set(false);
                        if (reconnectCounDown != null)
                            reconnectCounDown.stopCountdown();
                        if (timeCountDown != null)
                            timeCountDown.stopCountdown();
                        break;
                }
            }
        });
    }

    /**
     * Click handler that opens the system Wi-Fi settings; their result is handled by onResultOk.
     */
    public void onRecoonect(View v) {
        showSystemWifi();
    }

    @Override
    public void init() {
        ((WifiDisplayBinding) mBinding).setViewModel(this);
        mImageLoading = ((WifiDisplayBinding) mBinding).loadingImage;
        // Stored in the static field so that the static loadImage adapter can build a
        // ContentResolver without a view model instance.
        context = mContext.getApplicationContext();
        isRefresh = new ObservableBoolean();
        img = new ObservableInt();
        gif = new ObservableField<>();
        gif.set(DeviceResources.getDrawableUri(mContext, R.drawable.wifi_connecting).toString());
        leboName = new ObservableField<>();
        connectTips = new ObservableField<>();
        reconnectTxt = new ObservableField<>();
        connectState = new ObservableInt();
        reconnectWifiTimes = new ObservableInt();
        setEth = new ObservableInt();
        onFind = new ObservableBoolean();
        isColoseTcp = new ObservableBoolean();
        opt = new ObservableInt();
        leboV3DalletraControl = new DeviceSyncImpl();
        leboName.set(AppState.getApSsid());
        reconnectTxt.set(String.format(getResorce(R.string.wifi_connecting_button), AppState.getApSsid()));
        isColoseTcp.set(false);

        // Boxes and other devices get different "connecting" icons, chosen by the device's MAC
        // address.
        if (MacUtils.isBox(AppConstants.getMacAddress())) {
            img.set(R.mipmap.wifi_icon_box_connecting);
        } else {
            img.set(R.mipmap.wifi_icon_lebo_connecting);
        }

        // Only logs changes; the value is also bound by the layout.
        isRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Logger.log("isRefresh__" + isRefresh.get());
            }
        });

    }

    /**
     * Binding adapter that treats the bound int as a drawable resource id.
     */
    @BindingAdapter("wifiConnectingGWImage")
    public static void loadWifiConnectGWImage(ImageView v, int type) {
        v.setImageResource(type);
    }

    /**
     * Stores the options first and then starts connecting right away when arrs is non-null, so opt
     * must be set before startConnect reads it.
     */
    public void setData(RecivePakage.Arrs arrs, int opt, int sEth) {
        this.arrs = arrs;
        this.opt.set(opt);
        this.setEth.set(sEth);
        if (arrs != null) {
            startConnect();
        }
    }

    /**
     * Loads the bound URI string as an animated GIF through a ContentResolver built on the static
     * application context, which init must already have set.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(GifImageView v, String url) {
        ContentResolver cr = new ContentResolver(context) {
            @Nullable
            @Override
            public String[] getStreamTypes(@NonNull Uri url, @NonNull String mimeTypeFilter) {
                return super.getStreamTypes(url, mimeTypeFilter);
            }

            protected IContentProvider acquireProvider(Context context, String auth) {
                throw new AbstractMethodError();
            }

            protected IContentProvider acquireUnstableProvider(Context c, String auth) {
                throw new AbstractMethodError();
            }

            public boolean releaseProvider(IContentProvider provider) {
                throw new AbstractMethodError();
            }

            public boolean releaseUnstableProvider(IContentProvider provider) {
                throw new AbstractMethodError();
            }

            public void unstableProviderDied(IContentProvider provider) {
                throw new AbstractMethodError();
            }
        };
        try {
            GifDrawable gifDrawabel = new GifDrawable(cr, Uri.parse(url));
            // A loop count of 1000 keeps the animation running for the whole wait.
            gifDrawabel.setLoopCount(1000);
            v.setImageDrawable(gifDrawabel);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startConnect() {
        if (arrs != null) {
            // Entering CONNECT_STAR is what lets the ticks below search for the device and lets
            // the finish handler mark a failure.
            connectState.set(CONNECT_STAR);
            switch (opt.get()) {
                case 0:
                    timeCountDown = new TextCountdownTimer(61000, 1 * 1000);
                    break;
                case 1:
                    timeCountDown = new TextCountdownTimer(6000, 1 * 1000);
                    break;
                case 2:
                    timeCountDown = new TextCountdownTimer(6000, 1 * 1000);
                    break;
                default:
                    break;
            }
            timeCountDown.bind(new TextView(mContext), "连接大约需要", "s");
            timeCountDown.setListener(new TextCountdownTimer.CountdownListener() {
                @Override
                public void onTimeCountdownStart() {
                    TcpConnection.getInstance().disconnect();
                }

                @Override
                public void onTimeCountdownLoading(long timeMs) {
                    // Integer division turns milliseconds into whole seconds, for example 59500 ms
                    // gives 59.
                    final long leftTime = timeMs / 1000;
                    connectTips.set(String.format(getResorce(R.string.wifi_connecting_connect_discript), AppState.getApSsid(), leftTime));
                    // On the last full second, the same text is posted again 1 s later so the tip
                    // stays after the final tick.
                    if (leftTime == 1) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                connectTips.set(String.format(getResorce(R.string.wifi_connecting_connect_discript), AppState.getApSsid(), leftTime));
                            }
                        }, 1000);
                    }

                    // Queues a search only when there is no TCP link, no search is pending and the
                    // attempt is still in progress; the 3 s delay lets the device settle onto the
                    // network.
                    if (!TcpConnection.getInstance().connected && !onFind.get() && connectState.get() == CONNECT_STAR) {
                        onFind.set(true);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checks again after the delay, because a connect or a state
                                // change may have happened in between.
                                if (!TcpConnection.getInstance().connected && connectState.get() == CONNECT_STAR) {
                                    final LampConnectionManager lampConnectionManager = new LampConnectionManager();
                                    lampConnectionManager.searchLamps(false, new ResultCallback<List<DalletraController>>() {
                                        @Override
                                        public void exception(Throwable e) {
                                            onFind.set(false);
                                        }

                                        @Override
                                        public void receiveDataSuccess(List<DalletraController> controllers) {
                                            super.receiveDataSuccess(controllers);
                                            // Connects only the first controller whose MAC equals
                                            // the configured one; onFind is cleared right after,
                                            // while that connect runs asynchronously.
                                            for (DalletraController l : controllers) {
                                                Logger.log("llMAAC---" + l.getDalletraMac() + "----" + AppConstants.getMacAddress() + "-----localSSID---" + WifiUtils.getWifiConnectionInfo(mContext).getSSID());
                                                if (l.getDalletraMac().equals(AppConstants.getMacAddress())) {
                                                    //连接设备
                                                    connectLebo(l);
                                                    break;
                                                }
                                            }
                                            onFind.set(false);
                                        }
                                    });

                                }
                            }
                        }, 3000);
                    }
                }

                @Override
                public void onTimeCountdownFinish() {
                    if (timeCountDown != null) {
                        timeCountDown.cancel();
                        timeCountDown = null;
                    }
                    // Marks failure only while the attempt is still in CONNECT_STAR, so a success
                    // or an earlier error is kept.
                    if (connectState.get() != CONNECT_SUCCESS && connectState.get() == CONNECT_STAR) {
                        connectState.set(CONNECT_FAIL);
                    }
                }
            });
            timeCountDown.startCountdown();
        }
    }

    /**
     * Adds the configured network through WifiUtils unless the phone is already on it.
     */
    private void linkSelectWifi() {
        Logger.log("linSelectWifi----" + WifiUtils.getWifiConnectionInfo(mContext).getSSID() + "------" + arrs.getSSID());
        int pwdflg = 0;
        if (opt.get() == 1) {

        }
          /*判断wifi名称是否与配置的相同*/
        if (!WifiUtils.getWifiConnectionInfo(mContext).getSSID().equals("\"" + arrs.getSSID() + "\"")) {
            // A non-empty password selects security type 3 with that password; otherwise type 0
            // with an empty password.
            int wifiSecurity = (arrs.getWifiPwd() != null && !TextUtils.isEmpty(arrs.getWifiPwd())) ? 3 : pwdflg;
            String wifiPass = (arrs.getWifiPwd() != null && !TextUtils.isEmpty(arrs.getWifiPwd())) ? arrs.getWifiPwd() : "";
            if (wifiSecurity == 0) {
                WifiUtils.addWifiNetwork(mContext, arrs.getSSID(), wifiPass, wifiSecurity);
            } else if (wifiSecurity == 3) {
                WifiUtils.addWifiNetwork(mContext, arrs.getSSID(), wifiPass, wifiSecurity);
            }
        }
    }

    /**
     * Retries through reconnectLebo when the settings screen returns.
     */
    public void onResultOk() {
        reconnectLebo();
    }

    /**
     * Stops both countdowns so no tick or finish callback changes state after the screen is gone.
     */
    public void onDestroy() {
        if (timeCountDown != null)
            timeCountDown.stopCountdown();
        if (reconnectCounDown != null)
            reconnectCounDown.stopCountdown();
    }

    /**
     * Chains the connect steps through callbacks. TCP result 1 sends the query table parameters;
     * if that returns 1, a sync runs, and its success sets CONNECT_SUCCESS. Result 2 counts as
     * success right away, and any other result fails. Each error path clears onFind so a later
     * tick can search again.
     */
    public void connectLebo(DalletraController l) {
        LampConnectionManager wifiManager = new LampConnectionManager();
        wifiManager.connectLamp(l, new ResultCallback() {
            @Override
            public void exception(Throwable e) {
                onFind.set(false);
            }

            @Override
            public void connectedTcp(Integer integer) {
                super.connectedTcp(integer);
                Logger.log("connectState---" + integer);
                if (integer == 1) {
                    DatabaseService queryDbContol = new DatabaseServiceImpl();
                    queryDbContol.sendArrs(mContext, WGCacheManager.getInstance().getQueryTableParameters(), new ResultCallback<Integer>() {
                        @Override
                        public void exception(Throwable e) {
                            onFind.set(false);
                        }

                        @Override
                        public void receiveDataSuccess(Integer res) {
                            super.receiveDataSuccess(res);
                            if (res == 1) {
                                queryDbContol.startSync(mContext, new ResultCallback<Integer>() {
                                    @Override
                                    public void exception(Throwable e) {
                                        onFind.set(false);
                                    }

                                    @Override
                                    public void receiveDataSuccess(Integer integer) {
                                        super.receiveDataSuccess(integer);
                                        // The constructor callback runs inside this set() and
                                        // already stops both countdowns; the stops that follow
                                        // repeat that.
                                        connectState.set(CONNECT_SUCCESS);
                                        if (timeCountDown != null)
                                            timeCountDown.stopCountdown();

                                        if (reconnectCounDown != null)
                                            reconnectCounDown.stopCountdown();
                                    }
                                });
                            } else {
                                onFind.set(false);
                            }

                        }
                    });
                } else if (integer == 2) {
                    connectState.set(CONNECT_SUCCESS);
                    // Setting onFind to true here stops further searches from being queued by the
                    // connect countdown.
                    onFind.set(true);
                } else {
                    connectState.set(CONNECT_FAIL);
                }
            }
        });
    }
    /**
     * Opens the system Wi-Fi settings with request code 1, and the extras ask for the button bar
     * and for the next step to be enabled once a network connects.
     */
    private void showSystemWifi() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_WIFI_SETTINGS);
        intent.putExtra("extra_prefs_show_button_bar", true);
        intent.putExtra("wifi_enable_next_on_connect", true);
        mBaseActivity.startActivityForResult(intent, 1);
    }

    /**
     * Starts the spinning animation and a new 31-second countdown, cancelling any earlier one so
     * only one retry timer is active.
     */
    public void reconnectLebo() {
        isRefresh.set(true);
        mImageLoading.startAnimation(AnimationHelper.createRotation(true, -1, 0, 360, 2500));

        if (reconnectCounDown != null)
            reconnectCounDown.cancel();
        reconnectCounDown = new TextCountdownTimer(31000, 1 * 1000);
        reconnectCounDown.bind(new TextView(mContext), "连接大约需要", "s");
        reconnectCounDown.setListener(new TextCountdownTimer.CountdownListener() {
            @Override
            public void onTimeCountdownStart() {
                // CONNECT_BACK marks a retry; it has no case in the constructor callback, so it
                // only resets the texts there.
                connectState.set(CONNECT_BACK);

                // Retries with the controller held in ConfigStore instead of searching again.
                connectLebo(ConfigStore.getDalletraController());
            }

            @Override
            public void onTimeCountdownLoading(long timeMs) {
                long leftTime = timeMs / 1000;
                // The retry tip has no seconds value, so the text is the same on every tick.
                connectTips.set(getResorce(R.string.wifi_connecting_retry));
                if (leftTime == 1) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connectTips.set(getResorce(R.string.wifi_connecting_retry));
                        }
                    }, 1000);
                }
            }

            @Override
            public void onTimeCountdownFinish() {
                if (reconnectCounDown != null) {
                    reconnectCounDown.cancel();
                    reconnectCounDown = null;
                }
                // A retry fails only if it is still in CONNECT_STAR or CONNECT_BACK when the 31 s
                // run out.
                if (connectState.get() != CONNECT_SUCCESS && (connectState.get() == CONNECT_STAR || connectState.get() == CONNECT_BACK)) {
                    connectState.set(CONNECT_FAIL);
                }


            }
        });
        reconnectCounDown.startCountdown();
    }
}
