package cn.jalvirex.dalletra3g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.command.PacketFactory;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import standin.gateway.GatewayStandIn;

/** Shared steps of the scene, timer, geofence, share and widget tests: a gateway the app is connected to. */
public final class ScenesSupport {
    private ScenesSupport() {
    }

    /** Starts the gateway stand-in, points the SDK at it and puts the phone on Wi-Fi. */
    public static GatewayStandIn startGateway() throws Exception {
        if (System.getenv("SCENES_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        GatewayStandIn gateway = GatewayStandIn.start();
        System.setProperty(ConfigStore.GATEWAY_HOST_PROPERTY, "127.0.0.1");
        System.setProperty(ConfigStore.GATEWAY_PORT_PROPERTY, String.valueOf(gateway.udpPort()));
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return gateway;
    }

    /**
     * Finds the gateway, connects to it and syncs its tables, as LeboChooseActivity and
     * BaseActivity.connectDevices do.
     */
    public static void connect() {
        // made first, on the main thread, as the chooser screen does: it holds the TCP client
        LampConnectionManager manager = new LampConnectionManager();
        AtomicReference<DalletraController> found = new AtomicReference<>();
        ConfigStore.getUdpService().search(PacketFactory.findLeboBytes(), found::set);
        CloudSupport.await(() -> found.get() != null);

        AtomicInteger connected = new AtomicInteger(-1);
        manager.connectLamp(found.get(), new ResultCallback() {
            @Override
            public void connectedTcp(Integer result) {
                connected.set(result);
            }

            @Override
            public void exception(Throwable throwable) {
                connected.set(0);
            }
        });
        CloudSupport.await(() -> connected.get() != -1);
        assertEquals(1, connected.get());

        Context app = RuntimeEnvironment.getApplication();
        CloudSupport.Outcome<Integer> tables = new CloudSupport.Outcome<>();
        new DatabaseServiceImpl().sendArrs(app, WGCacheManager.getInstance().getQueryTableParameters(), tables);
        assertEquals(Integer.valueOf(1), tables.await().result);
        CloudSupport.Outcome<Integer> versions = new CloudSupport.Outcome<>();
        new DatabaseServiceImpl().startSync(app, versions);
        assertEquals(Integer.valueOf(1), versions.await().result);
        assertNotNull(WGCacheManager.getInstance().getGwInfo());
        AppState.getProfileHolder().onConnectSuccess();
        CloudSupport.await(AppState::isSecondaryState);
    }

    /**
     * Like CloudSupport.await, but also moves the main looper's clock on (20 ms a step), so that
     * animations and delayed posts of the screens run.
     */
    public static void awaitWithClock(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                org.junit.Assert.fail("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
