/*
 * Finds lamps by UDP broadcast and, when a saved cloud login exists, merges in the devices bound
 * to that account, then either returns the list or connects to a lamp. searchLamps starts the UDP
 * probe and arms FindLampTask on mainHandler. When that task fires, it merges boundDevices into
 * lampList and reports the list or calls connectLamp. connectLamp arms a 30 s ConnectTimeoutTask
 * and then takes one of two routes: a local TCP link secured by connectTcp's ECC/AES key exchange,
 * or connectCloud, which loads the lamp's tables from the server. Results arrive as connectedTcp
 * codes: 1 for local, 2 for cloud, 0 for failure; searchTask, connectTimeoutTask and aesKey are
 * the fields these steps share.
 */
package cn.jalvirex.dalletra3g.lamp.connect;

import android.os.Handler;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraConnect.UdpService;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraModel.DalletraUser;
import cn.dalletra.lettinsdk.DalletraModel.Packet;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.command.CommandCodes;
import cn.dalletra.lettinsdk.command.PacketFactory;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DBTableVersion;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.EccUtils;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.service.BaseApi;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.model.HttpBindDevice;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LampConnectionManager extends BaseApi implements LampConnectionApi {

    //用于定位搜索灯返回时间
    private FindLampTask searchTask;
    /**
     * Lets the success and failure paths cancel the pending timeout with removeCallbacks; each
     * connectLamp call replaces it with a new task.
     */
    private ConnectTimeoutTask connectTimeoutTask;
    private static final int SEARCH_TIMEOUT_MS = 3000;
    /**
     * If no path cancels the timeout within 30000 ms of connectLamp, ConnectTimeoutTask reports
     * connectedTcp(0).
     */
    private static final int CONNECT_TIMEOUT_MS = 30000;
    /**
     * Length of the discovery window: FindLampTask runs this long after searchLamps posts it, and
     * the window starts over when the cloud login succeeds.
     */
    private static final int SEARCH_DELAY_MS = 3000;
    public static final int MAGIC_CODE = 838860959;
    /**
     * Set by connectTcp before the key is sent, and passed to tcpClient after a successful
     * handshake, so it always holds the key from the latest exchange.
     */
    private String aesKey = null;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds this
     * manager; all timers and posted callback deliveries run on that thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Set by the latest searchLamps call; FindLampTask reads it to choose between returning the
     * list and connecting on its own.
     */
    private boolean localOnly;
    /**
     * Written by the UDP listener and changed by FindLampTask on the handler thread; its iterators
     * walk a snapshot, so entries can be removed inside for-each loops without
     * ConcurrentModificationException.
     */
    private List<DalletraController> lampList = new CopyOnWriteArrayList<>();
    /**
     * Replaced as a whole by the bound-device callback; FindLampTask only sees devices whose reply
     * arrived before the window closed.
     */
    private List<HttpBindDevice> boundDevices = new ArrayList<>();
    private UdpService udpService;
    private TcpConnection tcpClient;
    private UserService cloudApi;
    /**
     * Both lists are rebuilt on each cloud table fetch and filled in step, one entry each per
     * table that matches the target lamp.
     */
    private List<RecivePakage.Arrs> tableArrs;
    private List<V3_0DBTableVersion> tableVersions;


    /**
     * Takes the UDP service from ConfigStore and the TCP client from TcpConnection.getInstance(),
     * the same accessor the search and cloud paths use to read reconnectEnabled.
     */
    public LampConnectionManager(){
        udpService = ConfigStore.getUdpService();
        tcpClient = TcpConnection.getInstance();
        cloudApi = new DalletraServiceImpl();
    }

    /**
     * Posts its report to mainHandler again instead of calling the callback directly, so the 0 is
     * queued behind messages already pending on that handler.
     */
    private class ConnectTimeoutTask implements Runnable {
        private ResultCallback callback;

        public ConnectTimeoutTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.connectedTcp(0);
                    }
                }
            });
        }
    }

    @Override
    public void searchLamps(final boolean localOnly, final ResultCallback callback) {
        this.localOnly = localOnly;
        lampList.clear();
        boundDevices.clear();
        AppState.getExecutor().execute(new Runnable() {
            @Override
            public void run() {  //使得在子线程中进行
                // Built on the worker but run on mainHandler's thread; connectLamp and the login
                // path cancel or move it through this field.
                searchTask = new FindLampTask(callback);
                mainHandler.postDelayed(searchTask, SEARCH_DELAY_MS);
                try {
                    udpService.search(PacketFactory.findLeboBytes(), new UdpService.ControllerListener() {
                        @Override
                        public void onDiscovered(DalletraController controller) {
                            // A v3 entry replaces a v1 entry with the same MAC; otherwise duplicates are ignored
                            boolean hasSame = false;
                            for (Iterator<DalletraController> iterator = lampList.iterator(); iterator.hasNext(); ) {
                                DalletraController it = iterator.next();
                                // Every entry already in the list is marked local on each
                                // discovery, whatever its MAC.
                                it.setLocal(true);
                                if (it.getDalletraMac().equals(controller.getDalletraMac())) {
                                    // Trace: the list holds MAC A as v3 and A arrives as v1, so
                                    // hasSame is set and the newcomer is skipped. The list holds A
                                    // as v1 and A arrives as v3, so the v1 entry is removed and
                                    // the v3 one added. A second v3 reply for A is ignored.
                                    if (it.getVer() == 3 && controller.getVer() == 1) {
                                        hasSame = true;
                                        continue;
                                    }
                                    if (it.getVer() == 1 && controller.getVer() == 3) {
                                        // Removing here does not upset the loop, because the
                                        // iterator walks the snapshot taken before the removal.
                                        lampList.remove(it);
                                        continue;
                                    }
                                    hasSame = true;
                                }
                            }
                            if (!hasSame) {
                                // LAN discoveries join the list as online, non-cloud entries.
                                controller.setOnline(1);
                                controller.setCloud(false);
                                lampList.add(controller);
                            }
                        }
                    });

                    // The cloud lookup runs only when reconnectEnabled is set and a login is saved
                    // under dalletra_user_info; otherwise the report holds only the LAN results.
                    if (TcpConnection.getInstance().reconnectEnabled) {
                        HttpLoginSuccess loginSuccess = JsonUtils.
                                fromJson(AppState.getKeyValueStore().getString("dalletra_user_info"), HttpLoginSuccess.class);
                        if (loginSuccess != null) {
                            DalletraUser user = new DalletraUser();
                            user.setUserID(loginSuccess.getId());
                            user.setToken(loginSuccess.getToken());
                            // Logs in again with the stored id and token; on success,
                            // onLoginSuccess fetches the account's bound devices using the same
                            // user object.
                            cloudApi.logInWithToken(user.getUserID(), user.getToken(), new ResultCallback() {
                                @Override
                                public void receiveDataSuccess(Object object) {
                                    onLoginSuccess((HttpLoginSuccess) object);
                                }

                                @Override
                                public void exception(Throwable throwable) {
                                    Logger.info("远程找灯失败!", new Object[]{});
                                    if (throwable instanceof DalletraException) {
                                        int code = ((DalletraException) throwable).getErrorCode();
                                        Logger.info("code---" + code, new Object[]{});
                                        // Only error code 2 with the session loaded clears the
                                        // model cache and asks the user to log in again. Every
                                        // failure leaves the pending search result in place, so LAN
                                        // results are still reported.
                                        if (code == 2) {
                                            if (AppState.isSessionLoaded()) {
                                                AppState.getModelCache().clear();
                                                showDialog(R.string.app_notice, R.string.app_re_login_msg, R.string.app_gotit);
                                            }
                                        }
                                    }
                                }

                                public void onLoginSuccess(final HttpLoginSuccess loginSuccess) {
                                    super.receiveDataSuccess(loginSuccess);
                                    if (loginSuccess != null) {
                                        //重新开启查找
                                        mainHandler.removeCallbacks(searchTask);
                                        mainHandler.postDelayed(searchTask, SEARCH_DELAY_MS);
                                        cloudApi.fetchBoundDevices(user, new ResultCallback() {
                                            @Override
                                            public void receiveDataSuccess(Object object) {
                                                onDevicesLoaded((List<HttpBindDevice>) object);
                                            }

                                            @Override
                                            public void exception(Throwable throwable) {
                                                Logger.info("error--" + throwable.getMessage(), new Object[]{});
                                            }

                                            // Saves the refreshed login and its sequence, reloads
                                            // the model cache, and only then makes the devices
                                            // visible to FindLampTask by assigning boundDevices.
                                            public void onDevicesLoaded(List<HttpBindDevice> devices) {
                                                super.receiveDataSuccess(devices);
                                                if (devices != null) {
                                                    AppState.getKeyValueStore().putString("dalletra_user_info", JsonUtils.toJson(loginSuccess));
                                                    // The sequence is kept in two places: as a string in
                                                    // the key-value store and in the SDK's sequence
                                                    // holder.
                                                    AppState.getKeyValueStore().putString("sequence", loginSuccess.getSequence() + "");
                                                    ConfigStore.getSequenceHolder().setSequence(loginSuccess.getSequence());
                                                    AppState.getModelCache().reload();
                                                    DalletraUser user = new DalletraUser();
                                                    user.setUserID(loginSuccess.getId());
                                                    user.setToken(loginSuccess.getToken());
                                                    boundDevices = devices;
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // An exception from the UDP probe or the login setup reports connectedTcp(0)
                    // on mainHandler; the FindLampTask already posted still runs later and reports
                    // on its own.
                    Logger.info("error--" + e.getMessage(), new Object[]{});
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.connectedTcp(0);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void findLamps(final ResultCallback<DalletraController> callback) {

    }

    @Override
    public void saveLamps(List<DalletraController> lampList, ResultCallback callback) {

    }

    @Override
    public void connectLamp(final DalletraController controller, final ResultCallback callback) {
        if (controller != null) {
            // Stops a pending search report so it cannot report or connect on its own while this
            // attempt runs.
            mainHandler.removeCallbacks(searchTask);
            connectTimeoutTask = new ConnectTimeoutTask(callback);
            mainHandler.postDelayed(connectTimeoutTask, CONNECT_TIMEOUT_MS);
            // Set before any connect call, so the key exchange starts as soon as tcpClient reports
            // onConnected.
            tcpClient.setConnectListener(new TcpConnection.ConnectListener() {
                @Override
                public void onConnected() {
                    try {
                        Logger.info("开始TCP连接" + controller.getIsRelay(), new Object[]{});
                        connectTcp(controller, new LeboCallbacks.IntValueCallback() {
                            @Override
                            public void handleValue(int errorCode) {
                                // 1 is the code the lamp returns for the AES key in sendAesKey;
                                // any other code is reported as 0.
                                if (errorCode == 1) {
                                    controller.setOnline(1);
                                    controller.setConnectState(1);
                                    // Becomes the app's current lamp and is saved as JSON under
                                    // last_connected_lebo, which FindLampTask reads in localOnly
                                    // mode to pick the lamp to reconnect.
                                    AppState.setDalletraController(controller);
                                    AppState.getKeyValueStore().putString("last_connected_lebo", JsonUtils.toJson(controller));
                                    // From here on tcpClient uses the key from this exchange.
                                    tcpClient.setEncryptKey(aesKey);
                                    DalletraServiceImpl dalletraService = new DalletraServiceImpl();
                                    // The MAC is sent without colons; for example,
                                    // AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
                                    dalletraService.checkJurisdiction(AppState.getVertifyKey(), controller.getDalletraMac().replace(":", ""), new ResultCallback() {
                                        @Override
                                        public void receiveDataSuccess(Object object) {
                                            onConnectResult((Integer) object);
                                        }

                                        @Override
                                        public void exception(Throwable throwable) {
                                            Logger.info("throwable_1_" + throwable.getMessage(), new Object[]{});
                                            // If the permission check fails, the result is 0, even
                                            // though the TCP key exchange succeeded and the lamp
                                            // is already stored as current.
                                            mainHandler.removeCallbacks(connectTimeoutTask);
                                            if (callback != null) {
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        callback.connectedTcp(0);
                                                    }
                                                });
                                            }
                                        }

                                        public void onConnectResult(Integer val) {
                                            super.receiveDataSuccess(val);
                                            // If checkJurisdiction returns any value other than 1, the
                                            // verify list is cleared, but the connection is still
                                            // reported as 1.
                                            if (val.intValue() != 1) {
                                                AppState.clearVertifyList();
                                            }
                                            // Cancelling first keeps ConnectTimeoutTask from
                                            // reporting a late 0 after this result.
                                            mainHandler.removeCallbacks(connectTimeoutTask);
                                            if (callback != null) {
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        callback.connectedTcp(1);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                } else {
                                    mainHandler.removeCallbacks(connectTimeoutTask);
                                    if (callback != null) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.connectedTcp(0);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } catch (IOException e) {
                        // Reached when sendEccRequest throws while the ECC request is sent; the
                        // result is 0.
                        Logger.info("throwable_2_" + e.getMessage(), new Object[]{});
                        mainHandler.removeCallbacks(connectTimeoutTask);
                        e.printStackTrace();
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.connectedTcp(0);
                                }
                            });
                        }
                    }
                }
            });

            // A network type of -1 ends the attempt at once with 0; the connect listener stays set
            // but goes unused.
            if (NetworkUtils.getNetworkType(DalletraApp.getInstance()) == -1) {
                Logger.info("没有网络", new Object[]{});
                mainHandler.removeCallbacks(connectTimeoutTask);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.connectedTcp(0);
                        }
                    }
                });
                return;
            }
            // stateFlag is true for a bound lamp that was not seen on the LAN; FindLampTask clears
            // it when a LAN MAC matches, so such a lamp goes to connectCloud. Otherwise a local
            // connect is made only for network type -3; for any other type, neither branch runs
            // and only the 30 s timeout reports 0.
            if (controller.isStateFlag()) {
                connectCloud(controller, callback);
            } else {
                if (NetworkUtils.getNetworkType(DalletraApp.getInstance()) == -3) {
                    Logger.info("本地连接", new Object[]{});
                    tcpClient.connect(controller);
                }
            }
        }
    }

    /**
     * Fetches the account's table data for this lamp. If any table matches, the lamp becomes
     * current with connect state 2 and the tables go into WGCacheManager. When reconnectEnabled is
     * off or no login is saved, nothing happens and the timeout reports 0.
     */
    public void connectCloud(final DalletraController controller,
                             final ResultCallback callback) {
        if (TcpConnection.getInstance().reconnectEnabled) {
            Logger.info("远程连接开始", new Object[]{});
            HttpLoginSuccess loginSuccess = JsonUtils.fromJson(AppState.getKeyValueStore().
                    getString("dalletra_user_info"), HttpLoginSuccess.class);
            if (loginSuccess != null) {
                DalletraUser user = new DalletraUser();
                user.setUserID(loginSuccess.getId());
                user.setToken(loginSuccess.getToken());
                // The MAC is sent as stored on the controller; the reply is matched against the
                // same MAC with its colons removed.
                user.setMac(controller.getDalletraMac());
                cloudApi.fetchTables(user, new ResultCallback() {
                    @Override
                    public void receiveDataSuccess(Object object) {
                        onTablesLoaded((List<RecivePakage.TableModel>) object);
                    }

                    @Override
                    public void exception(Throwable throwable) {
                        mainHandler.removeCallbacks(connectTimeoutTask);
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.info("云链接失败————" + throwable.getMessage(), new Object[]{});
                                    callback.connectedTcp(0);
                                }
                            });
                        }
                    }

                    public void onTablesLoaded(List<RecivePakage.TableModel> arrs) {
                        super.receiveDataSuccess(arrs);
                        tableArrs = new ArrayList<RecivePakage.Arrs>();
                        tableVersions = new ArrayList<V3_0DBTableVersion>();
                        // Keeps only tables whose data parses, has an obj, and carries a MAC equal
                        // to the controller's MAC without colons. For example, three tables where
                        // two carry AABBCCDDEEFF, fetched for lamp AA:BB:CC:DD:EE:FF, give two
                        // entries in each list.
                        for (RecivePakage.TableModel obj : arrs) {
                            RecivePakage.Arrs arr = new RecivePakage.Arrs();
                            arr.setTable_Name(obj.getTable_name());
                            arr.setTag(obj.getTable_name());
                            arr.setTable_Version(obj.getTable_version());
                            V3_0DBTableVersion table = new V3_0DBTableVersion();
                            table.setTable_Name(obj.getTable_name());
                            table.setTable_Version(obj.getTable_version());
                            RecivePakage.TableData data = JsonUtils.fromJson(obj.getTable_data(), RecivePakage.TableData.class);
                            if (data != null && data.getObj() != null && obj.getMac() != null) {
                                if (controller != null && controller.getDalletraMac() != null) {
                                    if (obj.getMac().equals(controller.getDalletraMac().replaceAll(":", ""))) {
                                        arr.setArr(data.getObj().getArr());
                                        tableArrs.add(arr);
                                        // The version record takes its MAC from the parsed table
                                        // data, not from the table model.
                                        table.setMac(data.getMac());
                                        tableVersions.add(table);
                                    }
                                }
                            }
                        }
                        // The timeout is cancelled before the outcome is known, so this method
                        // reports every result from here on. Unlike the local route, those reports
                        // run directly on the thread that delivered the fetch result, not through
                        // mainHandler.
                        mainHandler.removeCallbacks(connectTimeoutTask);
                        try {
                            if (tableArrs.size() > 0) {
                                // WGCacheManager.finish is called before the new versions are
                                // saved and the arrays are synced with sysData(…, 0).
                                WGCacheManager.getInstance().finish();
                                controller.setConnectState(2);
                                AppState.setDalletraController(controller);
                                AppState.getKeyValueStore().putString("last_connected_lebo", JsonUtils.toJson(controller));
                                WGCacheManager.getInstance().saveTables(tableVersions);
                                WGCacheManager.getInstance().sysData(tableArrs, 0);
                                if (callback != null) {
                                    // 2 marks a connection made through the cloud route.
                                    callback.connectedTcp(2);
                                }
                            } else {
                                if (callback != null) {
                                    callback.connectedTcp(0);
                                }
                            }
                        } catch (Exception e) {
                            Logger.info("E-----" + e.getMessage(), new Object[]{});
                            if (callback != null) {
                                callback.connectedTcp(0);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void logout(ResultCallback callback) {

    }

    private class ConnectTask implements Runnable {
        private ResultCallback callback;
        private DalletraController lamp;

        public ConnectTask(final ResultCallback callback, DalletraController controller) {
            this.callback = callback;
            this.lamp = controller;
        }

        @Override
        public void run() {
            connectCloud(lamp, callback);
        }
    }

    // Runs when the search window ends: merges cloud-bound devices into the local results, then reports or connects
    private class FindLampTask implements Runnable {
        /**
         * Gets the search outcome: the list, DalletraException 10003, or, through connectLamp, a
         * connectedTcp code.
         */
        private ResultCallback callback;

        public FindLampTask(final ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            Logger.info("找灯结束__" + boundDevices.size() + "__" + lampList.size(), new Object[]{});
            if (boundDevices.size() > 0) {
                for (HttpBindDevice bound : boundDevices) {
                    LeboV1 cloud = new LeboV1();
                    Logger.info("找灯__" + bound.getMac(), new Object[]{});
                    cloud.setDalletraMac(bound.getMac());
                    cloud.setSsid(bound.getLeboName());
                    cloud.setIpAddr(bound.getServerIp());
                    // parseInt throws NumberFormatException on a null or non-numeric port; such a
                    // bound device keeps port 0, which the cloud path does not use.
                    try {
                        cloud.setTcpPort(Integer.parseInt(bound.getServerPort()));
                    } catch (NumberFormatException e) {
                        Logger.info("error--" + e.getMessage(), new Object[]{});
                    }
                    cloud.setDevName(bound.getHostName());
                    cloud.setIsConfig(1);
                    cloud.setIsRelay(1);
                    cloud.setOnline(bound.getOnline());
                    cloud.setCloud(true);
                    cloud.setGeographicFence(bound.getGeographicFence());
                    cloud.setStateFlag(true);
                    // Removing inside this loop is possible because the iterator walks a snapshot.
                    for (DalletraController local : lampList) {
                        if (local.getDalletraMac().equals(cloud.getDalletraMac())) {
                            cloud.setIpAddr(local.getIpAddr());
                            cloud.setTcpPort(local.getTcpPort());
                            cloud.setStateFlag(false);
                            cloud.setLocal(true);
                            cloud.setOnline(1);
                            lampList.remove(local);
                        }
                    }
                    lampList.add(cloud);
                }
            }
            // Without localOnly, the caller gets the whole list, or 10003 when it is empty. With
            // localOnly: if no lamp is saved, several results return the list and exactly one is
            // connected directly; if a lamp is saved, the entry with its MAC is connected, and if
            // none matches, the result is connectedTcp(0).
            if (!localOnly) {
                if (lampList.size() > 0) {
                    if (callback != null) {
                        callback.receiveDataSuccess(lampList);
                    }
                } else {
                    if (callback != null) {
                        callback.exception(new DalletraException(10003));
                    }
                }
            } else {
                if (lampList.size() > 0) {
                    String lebo_json = AppState.getKeyValueStore().getString("last_connected_lebo");
                    // A missing or empty saved value is treated as no saved lamp.
                    LeboV1 lastLebo = TextUtils.isEmpty(lebo_json) ? null : JsonUtils.fromJson(lebo_json, LeboV1.class);
                    if (lastLebo == null) {
                        if (lampList.size() > 1) {
                            if (callback != null) {
                                callback.receiveDataSuccess(lampList);
                            }
                        } else {
                            connectLamp(lampList.get(0), callback);
                        }
                    } else {
                        DalletraController findLebo = null;
                        // If several entries share the saved MAC, the last one wins.
                        for (DalletraController local : lampList) {
                            if (local.getDalletraMac().equals(lastLebo.getDalletraMac())) {
                                findLebo = local;
                            }
                        }
                        if (findLebo == null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.connectedTcp(0);
                                    }
                                }
                            });
                        } else {
                            connectLamp(findLebo, callback);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.exception(new DalletraException(10003));
                    }
                }
            }
        }
    }

    /**
     * Two-step exchange over the open TCP link: sendEccRequest asks the lamp for its public key,
     * then a fresh random AES key is encrypted with that key and sent through sendAesKey. The
     * lamp's reply code is passed to callback. If encryption or sending throws, the exception is
     * only logged and callback is never called, so the connect timeout reports 0.
     */
    public void connectTcp(final DalletraController controller, final LeboCallbacks.IntValueCallback callback) throws IOException {
        sendEccRequest(controller, new LeboCallbacks.ObjectCallback() {
            @Override
            public void handleResult(LeboCallbacks.ObjectCallback.Payload result) {
                Logger.info("aesKey__", new Object[]{});
                // The public key bytes from the reply are passed on as hex, both to the encryption
                // call and to the controller.
                String hexPubKey = ByteUtils2.bytesToHex(result.getData());
                // Written to the field before the key is sent, so the value connectLamp hands to
                // tcpClient is the one the lamp received.
                aesKey = EccUtils.AesCipher.randomKey();
                try {
                    byte[] encryptedKey = EccUtils.EcdsaSigner.encrypt(hexPubKey, aesKey);
                    sendAesKey(ByteUtils2.insertColons(controller.getDalletraMac()), encryptedKey.length, encryptedKey, new LeboCallbacks.IntValueCallback() {
                        @Override
                        public void handleValue(int errorCOde) {
                            Logger.info("errorCOde----" + errorCOde, new Object[]{});
                            // The key and public key are stored on the controller only for code 1;
                            // the code is passed on in every case.
                            if (errorCOde == 1) {
                                controller.setAesKey(aesKey);
                                controller.setPk(hexPubKey);
                            }
                            if (callback != null) {
                                callback.handleValue(errorCOde);
                            }
                        }
                    });
                } catch (Exception throwable) {
                    Logger.info("ssError---" + throwable.getMessage(), new Object[]{});
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds an ECC_REQUEST frame addressed to the lamp's MAC and sends it asynchronously, with
     * the reply routed to callback. Returns true once sent and false when there is no TCP client;
     * connectTcp does not read the return value.
     */
    public boolean sendEccRequest(DalletraController bean, LeboCallbacks.ObjectCallback callback) throws IOException {
        boolean costTime = false;
        byte[] command = ByteUtils2.shortToBytes(CommandCodes.ECC_REQUEST);
        // The MAC is first normalized with insertColons and then converted to bytes; the frame has
        // no payload beyond the command.
        byte[] body = ByteUtils2.wrapPayload(ByteUtils2.colonHexToBytes(ByteUtils2.insertColons(bean.getDalletraMac())), command, null);
        TcpConnection client = tcpClient;
        if (client != null) {
            Logger.info("发送ECC请求", new Object[]{});
            Packet eccPacket = new Packet();
            eccPacket.pack(body);
            // The receiver is registered before the send, so a reply that arrives right after
            // sendAsync already has a receiver waiting.
            client.registerReceiver(callback, CommandCodes.ECC_REQUEST);
            client.sendAsync(eccPacket);
            costTime = true;
        } else {
            Logger.info("return--false", new Object[]{});
        }
        return costTime;
    }

    /**
     * Sends the encrypted AES key and returns true once it is queued. The lamp's result code
     * arrives through the callback registered for AES_KEY.
     */
    public boolean sendAesKey(String mac, int len, byte[] pkData, LeboCallbacks.IntValueCallback callback) throws Exception {
        boolean costTime = false;
        // The frame carries the colon-formatted MAC, the key length and the encrypted key bytes.
        byte[] body = ByteUtils2.buildAddressedFrame(mac, len, pkData);
        TcpConnection client = tcpClient;
        if (client != null) {
            Packet packet = new Packet();
            packet.pack(body);
            // As with the ECC request, the receiver is registered before sending so the reply
            // cannot arrive unhandled.
            client.registerReceiver(callback, CommandCodes.AES_KEY);
            client.sendAsync(packet);
            costTime = true;
        }
        return costTime;
    }

}
