package cn.jalvirex.dalletra3g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xutils.x;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.command.PacketFactory;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.util.PrefsStore;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/** Shared steps of the scene, timer, geofence, share and widget tests: a gateway the app is connected to. */
public final class ScenesSupport {
    private ScenesSupport() {
    }

    /**
     * What a new install of the app starts with: the SDK bound to this test's application, empty
     * key-value settings read from it (the store keeps the file of the first application it saw),
     * and no gateway chosen.
     */
    public static void newProcess() {
        x.Ext.init(RuntimeEnvironment.getApplication());
        try {
            java.lang.reflect.Field preferences = PrefsStore.class.getDeclaredField("preferences");
            preferences.setAccessible(true);
            preferences.set(AppState.getKeyValueStore(), null);
            // a fresh install: the settings file is kept between tests on this host
            AppState.getKeyValueStore().get("");
            ((android.content.SharedPreferences) preferences.get(AppState.getKeyValueStore())).edit().clear().commit();
            // no gateway chosen yet in this process
            java.lang.reflect.Field controller = AppState.class.getDeclaredField("dalletraController");
            controller.setAccessible(true);
            controller.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

        // the table cache outlives a test (it is kept per gateway); start each test from the gateway's tables
        try {
            WGCacheManager.getInstance();
            WGCacheManager.getDbManager().dropDb();
        } catch (Exception ignored) {
            // nothing kept yet
        }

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

        // the phone proves the gateway's safety code, as the Me tab's dialog does; edits need it
        CloudSupport.Outcome<Long> verified = new CloudSupport.Outcome<>();
        new DalletraServiceImpl().setJurisdiction(GatewayStandIn.DEFAULT_SAFETY_PASSWORD, AppConstants.getMacAddress(), verified);
        assertEquals(1, verified.await().code);
        assertFalse(AppState.needsVertify());
    }

    /**
     * Opens the screen that the caller has just started for a result, with the Intent it started;
     * the person makes the choice there and leaves it, and its result goes back to the caller as
     * Android hands it back.
     */
    public static <T extends Activity> void choose(Activity caller, Class<T> screen, Consumer<T> choice) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, started).setup().get();
        choice.accept(opened);
        assertTrue(opened.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** A user scene on the gateway, made the way the create-scene dialog makes one. */
    public static long addSceneOnGateway(String name) {
        List<DbInfoModel> rows = new ArrayList<>(WGCacheManager.getInstance().createScen(-1, name));
        CloudSupport.Outcome<List<DbInfoModel>> added = new CloudSupport.Outcome<>();
        new DatabaseServiceImpl().editDatabase(1, "V3_0SnapshotInfo", rows, added);
        WGCacheManager.getInstance().addData("V3_0SnapshotInfo", added.await().result, 1);
        return added.result.get(0).getSnapShortID();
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

    /**
     * Logs in as a new account that the gateway is bound to, and connects to the gateway through
     * the cloud (the gateway is not on the LAN), as the chooser does for a bound gateway: the
     * search merges the account's gateways, then its tables come from the cloud.
     */
    public static HttpLoginSuccess connectThroughCloud(CloudStandIn cloud, GatewayStandIn gateway, String account) {
        HttpLoginSuccess user = CloudSupport.registerAndLogIn(cloud, account, "Secret123");
        cloud.bindGateway(account, GatewayStandIn.MAC, "Lebo-E5F6", "127.0.0.1", 0);
        JSONArray tables = new JSONArray();
        for (String name : new String[]{"V3_0GWInfo", "V3_0RoomInfo", "V3_0DevInfo", "V3_0SnapshotInfo", "V3_0TriggerInfo"}) {
            JSONObject arrs = new JSONObject(true);
            arrs.put("Tag", name);
            arrs.put("Table_Name", name);
            arrs.put("Table_Version", gateway.version(name));
            arrs.put("Arr", gateway.table(name));
            JSONObject data = new JSONObject(true);
            data.put("Mac", GatewayStandIn.MAC);
            data.put("Obj", arrs);
            JSONObject table = new JSONObject(true);
            table.put("mac", GatewayStandIn.MAC);
            table.put("table_name", name);
            table.put("table_version", gateway.version(name));
            table.put("table_data", data.toJSONString());
            tables.add(table);
        }
        cloud.setGatewayTables(GatewayStandIn.MAC, tables);
        gateway.stop(); // not on the LAN: reached through the cloud only

        LampConnectionManager manager = new LampConnectionManager();
        AtomicReference<List<DalletraController>> found = new AtomicReference<>();
        AtomicInteger connected = new AtomicInteger(-1);
        ResultCallback outcome = new ResultCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void receiveDataSuccess(Object result) {
                found.set((List<DalletraController>) result);
            }

            @Override
            public void connectedTcp(Integer result) {
                connected.set(result);
            }

            @Override
            public void exception(Throwable throwable) {
                connected.set(0);
            }
        };
        manager.searchLamps(false, outcome);
        awaitWithClock(() -> found.get() != null && !found.get().isEmpty());
        try {
            WGCacheManager.getInstance();
            WGCacheManager.getDbManager().dropDb();
        } catch (Exception ignored) {
            // nothing kept yet
        }
        manager.connectLamp(found.get().get(0), outcome);
        awaitWithClock(() -> connected.get() != -1);
        assertEquals(2, connected.get());
        AppState.getProfileHolder().onConnectSuccess();
        try {
            CloudSupport.await(() -> AppState.isSecondaryState() && AppState.isCloud() && AppState.isSessionLoaded());
        } catch (AssertionError e) {
            throw new AssertionError("secondary " + AppState.isSecondaryState() + " cloud " + AppState.isCloud()
                    + " session loaded " + AppState.isSessionLoaded(), e);
        }
        return user;
    }

    /** The phone is at this point: location allowed, GPS on, and the fix given to the system. */
    public static void locateAt(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }
}
