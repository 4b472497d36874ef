package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/**
 * The gateway settings screens run against the gateway and cloud stand-ins on loopback: the app
 * finds the gateway and connects to it with its own classes (LampConnectionManager, then the table
 * sync of DatabaseServiceImpl), as the gateway chooser does, before a screen opens.
 */
public abstract class GatewaySettingsBase {
    protected GatewayStandIn gateway;
    protected CloudStandIn cloud;
    /** Whether this test stored a login (logIn), so that connecting also refreshes its cloud session. */
    private boolean loggedIn;

    @Before
    public void startStandIns() throws Exception {
        x.Ext.init(RuntimeEnvironment.getApplication());
        // The phone is on Wi-Fi, as the app needs for a local gateway connection.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        gateway = GatewayStandIn.start();
        cloud = new CloudStandIn();
        System.setProperty(ConfigStore.SERVER_URL_PROPERTY, cloud.start());
        System.setProperty(ConfigStore.GATEWAY_HOST_PROPERTY, "127.0.0.1");
        System.setProperty(ConfigStore.GATEWAY_PORT_PROPERTY, String.valueOf(gateway.udpPort()));
        ConfigStore.getInstance().setServerUrl(System.getProperty(ConfigStore.SERVER_URL_PROPERTY));
    }

    @After
    public void stopStandIns() {
        TcpConnection.getInstance().disconnect();
        gateway.stop();
        cloud.stop();
    }

    /**
     * Finds the gateway, connects (key exchange) and syncs its tables into the local cache, the way
     * a screen reconnects (BaseActivity.connectDevices), until the app counts itself connected.
     */
    protected void connect() {
        // a fresh run starts unconnected (the state machine outlives a test in the same sandbox)
        AppState.getProfileHolder().onConnectFailure();
        await(() -> !AppState.isSecondaryState());
        ActivityTeachAddAdress host = open(ActivityTeachAddAdress.class, new Intent());
        host.connectDevices();
        if (loggedIn) {
            // With a stored login the search also refreshes it with the cloud (LampConnectionManager:
            // token check, which restarts the 3 s search window, then the bound gateways); the app
            // counts the session as loaded only then, and the Me tab's cloud switch reads that. On
            // a phone the cloud answers well inside the window. Here the looper's clock runs ahead
            // of real time, so on a busy machine the window could close first: the app would connect
            // without the session, then search and connect again when the answer comes, dropping
            // the gateway commands in flight. So the window stays open until the session is loaded.
            awaitWithClockHeld(AppState::isSessionLoaded);
        }
        await(AppState::isSecondaryState);
        host.finish();
    }

    /**
     * Verifies the safety code for this phone, as the guide's first step and Me ▸ verify do
     * (DalletraServiceImpl.setJurisdiction); without it the gateway's tables may not be changed.
     */
    protected void verify() {
        final AtomicInteger flag = new AtomicInteger(-1);
        new cn.jalvirex.dalletra3g.account.DalletraServiceImpl().setJurisdiction(GatewayStandIn.DEFAULT_SAFETY_PASSWORD,
                cn.jalvirex.dalletra3g.constant.AppConstants.getMacAddress(), new ResultCallback<Long>() {
                    @Override
                    public void exception(Throwable throwable) {
                        flag.set(0);
                    }

                    @Override
                    public void receiveDataSuccess(int requestType, Long countDown) {
                        flag.set(requestType);
                    }
                });
        await(() -> flag.get() != -1);
        assertEquals(1, flag.get());
    }

    /**
     * The main screen (DalletraActivity, as the chain after the chooser opens it) with its Me tab
     * tapped in the bottom bar; the Me tab's own views (PersonalFragment over FragmentPersonViewModel).
     */
    protected DalletraActivity main;

    protected cn.jalvirex.dalletra3g.binding.PersonalFragmentBinding meTab() {
        main = open(DalletraActivity.class, new Intent());
        ViewGroup bar = main.findViewById(cn.jalvirex.dalletra3g.R.id.bottom_navigation);
        bar.getChildAt(cn.jalvirex.dalletra3g.viewmodel.DalletraModel.PERSONAL).performClick();
        ShadowLooper.idleMainLooper();
        cn.jalvirex.dalletra3g.ui.fragment.PersonalFragment me = (cn.jalvirex.dalletra3g.ui.fragment.PersonalFragment)
                main.getSupportFragmentManager().findFragmentByTag(String.valueOf(cn.jalvirex.dalletra3g.viewmodel.DalletraModel.PERSONAL));
        assertTrue("Me tab shown", me != null && me.isVisible());
        return (cn.jalvirex.dalletra3g.binding.PersonalFragmentBinding) me.getBinding();
    }

    /** A row or switch of the Me tab by its name in the page binding (these views carry no id to find them by). */
    protected static View meView(cn.jalvirex.dalletra3g.binding.PersonalFragmentBinding me, String name) {
        try {
            java.lang.reflect.Field field = me.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (View) field.get(me);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(name, e);
        }
    }

    /** Types the safety code into the code dialog the Me tab shows, and confirms it. */
    protected static void enterSafetyCode(String code) {
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        type((cn.jalvirex.dalletra3g.widget.password.GridPasswordView) dialog.findViewById(cn.jalvirex.dalletra3g.R.id.ps_view_dialog), code);
        dialog.findViewById(cn.jalvirex.dalletra3g.R.id.positiveBtn).performClick();
    }

    /** Logs the app in as a cloud user (the stored login of a person who logged in before). */
    protected JSONObject logIn(String username) {
        JSONObject user = cloud.openSession(username);
        // a fresh run has not refreshed this login with the cloud yet (the session state outlives a
        // test in the same sandbox); connect() refreshes it
        AppState.getModelCache().clear();
        loggedIn = true;
        AppState.getKeyValueStore().putString("dalletra_user_info", user.toJSONString());
        // the login screen keeps the first server area when none was chosen
        cn.jalvirex.dalletra3g.utils.DalletraUtils.CommonUtils.saveServerArea("China", "1");
        return user;
    }

    /**
     * Opens Me ▸ backup and waits, as a person does, until it shows the account's backups (its
     * rows, or the empty state). A backup added before that first list arrives races the screen's
     * own load (RecoveryViewModel.setData replacing the list that getAgain then refills).
     */
    protected ActivityRecovery openBackups() {
        ActivityRecovery screen = open(ActivityRecovery.class, new Intent());
        cn.jalvirex.dalletra3g.viewmodel.RecoveryViewModel backups =
                ((cn.jalvirex.dalletra3g.binding.RecoveryBinding) page(screen)).getViewModel();
        await(() -> !backups.is_data_exist.get() || !backups.adapter.getData().isEmpty());
        return screen;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The title bar action with this id (added by the screen or its view model). */
    protected static View action(Activity activity, int id) {
        View view = findById(activity.getWindow().getDecorView(), id);
        if (view == null) {
            fail("no action " + id);
        }
        return view;
    }

    private static View findById(View view, int id) {
        if (view.getId() == id && view instanceof TextView || view.getId() == id && !(view instanceof ViewGroup)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findById(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen this one started last, or null. */
    protected static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the main looper's clock run on by ms. */
    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, at most 15 s. */
    protected static void await(BooleanSupplier condition) {
        await(condition, 100);
    }

    /**
     * Runs the main looper's due tasks until the condition holds, at most 15 s, without letting its
     * clock run on: for work done in real time off the main thread (the network) that must come
     * before an app timer on the looper's clock fires.
     */
    protected static void awaitWithClockHeld(BooleanSupplier condition) {
        await(condition, 0);
    }

    /** Runs the main looper, moving its clock by clockStepMs each round, until the condition holds. */
    private static void await(BooleanSupplier condition, long clockStepMs) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper(clockStepMs, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // the update screen interrupts the main looper's thread once its list arrives
                Thread.interrupted();
            }
        }
    }

    /** The page binding of a screen (DefaultActivity inflates the page into its content frame). */
    protected static <B extends android.databinding.ViewDataBinding> B page(Activity activity) {
        ViewGroup content = activity.findViewById(cn.jalvirex.dalletra3g.R.id.default_content);
        return android.databinding.DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Types into a six-cell code grid (its hidden text field), as a person does. */
    protected static void type(cn.jalvirex.dalletra3g.widget.password.GridPasswordView grid, String code) {
        ((android.widget.EditText) grid.getChildAt(0)).setText(code);
        ShadowLooper.idleMainLooper();
    }

    protected static boolean hasStarted(Activity from, Class<?> screen) {
        Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    protected static void assertStarted(Activity from, Class<?> screen) {
        Intent next = started(from);
        assertTrue("nothing started", next != null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
