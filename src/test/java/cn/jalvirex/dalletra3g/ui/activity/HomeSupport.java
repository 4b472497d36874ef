/*
 * Prepares the app, a GatewayStandIn and a CloudStandIn for Robolectric home tests, then walks the
 * app through finding, connecting, syncing and verifying a gateway. start must run before connect,
 * because connect's search reads the host, port and server URL that start places in system
 * properties and ConfigStore. verify follows connect, and stop undoes all three. The gateway and
 * cloud fields are what tests read back and configure.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import static cn.jalvirex.dalletra3g.ScenesSupport.awaitWithClock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xutils.x;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/**
 * The home tests' gateway and cloud: the stand-ins on loopback, the gateway found, connected and synced the way the
 * gateway chooser does it (LampConnectionManager, then the table query and sync).
 */
final class HomeSupport {
    /**
     * Set by start; tests read its tables to see what commands and screens changed.
     */
    GatewayStandIn gateway;
    /**
     * Set by start; its URL becomes the app's server URL.
     */
    CloudStandIn cloud;

    void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // xUtils needs the application before its helpers can run.
        x.Ext.init(RuntimeEnvironment.getApplication());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network so the app's network checks pass under Robolectric.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        gateway = GatewayStandIn.start();
        cloud = new CloudStandIn();
        // The cloud's URL is set both as a system property and on the ConfigStore instance.
        System.setProperty(ConfigStore.SERVER_URL_PROPERTY, cloud.start());
        ConfigStore.getInstance().setServerUrl(System.getProperty(ConfigStore.SERVER_URL_PROPERTY));
        // Gateway search is aimed at loopback and the GatewayStandIn's UDP port.
        System.setProperty(ConfigStore.GATEWAY_HOST_PROPERTY, "127.0.0.1");
        System.setProperty(ConfigStore.GATEWAY_PORT_PROPERTY, String.valueOf(gateway.udpPort()));
    }

    void stop() {
        // Closes the app's connection before the servers it talks to are stopped.
        ConfigStore.getConnection().disconnect();
        gateway.stop();
        cloud.stop();
    }

    void connect() {
        LampConnectionManager manager = new LampConnectionManager();
        AtomicReference<List<DalletraController>> found = new AtomicReference<>();
        // A search exception is ignored, so the wait below ends only once a non-empty list
        // arrives.
        manager.searchLamps(false, new ResultCallback<List<DalletraController>>() {
            @Override
            public void receiveDataSuccess(List<DalletraController> controllers) {
                found.set(controllers);
            }

            @Override
            public void exception(Throwable throwable) {
            }
        });
        awaitWithClock(() -> found.get() != null && !found.get().isEmpty());
        AtomicInteger connected = new AtomicInteger(-1);
        // Uses the first controller found. A raw ResultCallback is needed because the result
        // arrives in connectedTcp; 1 is expected here, while LeboChooseTest's cloud route gives 2.
        manager.connectLamp(found.get().get(0), new ResultCallback() {
            @Override
            public void connectedTcp(Integer result) {
                connected.set(result);
            }

            @Override
            public void exception(Throwable throwable) {
                connected.set(0);
            }
        });
        awaitWithClock(() -> connected.get() != -1);
        assertEquals(1, connected.get());
        AtomicInteger synced = new AtomicInteger(-1);
        final DatabaseServiceImpl db = new DatabaseServiceImpl();
        // Sync takes two steps: sendArrs sends the cache's table query, and only on its success
        // does startSync run. A failure at either step records 0 and fails the assertion.
        db.sendArrs(RuntimeEnvironment.getApplication(), WGCacheManager.getInstance().getQueryTableParameters(),
                new ResultCallback<Integer>() {
                    @Override
                    public void exception(Throwable throwable) {
                        synced.set(0);
                    }

                    @Override
                    public void receiveDataSuccess(Integer tables) {
                        db.startSync(RuntimeEnvironment.getApplication(), new ResultCallback<Integer>() {
                            @Override
                            public void receiveDataSuccess(Integer versions) {
                                synced.set(versions);
                            }

                            @Override
                            public void exception(Throwable throwable) {
                                synced.set(0);
                            }
                        });
                    }
                });
        awaitWithClock(() -> synced.get() != -1);
        assertEquals(1, synced.get());
    }

    /** Verifies the safety code for this phone (the guide's first step); only then may tables change. */
    void verify() {
        AtomicInteger flag = new AtomicInteger(-1);
        // Takes the requestType from the two-argument success overload and ignores countDown; the
        // assertion requires 1.
        new DalletraServiceImpl().setJurisdiction(GatewayStandIn.DEFAULT_SAFETY_PASSWORD, AppConstants.getMacAddress(),
                new ResultCallback<Long>() {
                    @Override
                    public void exception(Throwable throwable) {
                        flag.set(0);
                    }

                    @Override
                    public void receiveDataSuccess(int requestType, Long countDown) {
                        flag.set(requestType);
                    }
                });
        awaitWithClock(() -> flag.get() != -1);
        assertEquals(1, flag.get());
    }
}
