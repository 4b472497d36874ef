package cn.jalvirex.dalletra3g.notifycation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.ScenesSupport;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.binding.ActivityChooseScenBinding;
import cn.jalvirex.dalletra3g.binding.ChooseScenPopItemBinding;
import cn.jalvirex.dalletra3g.binding.ScenPopBinding;
import cn.jalvirex.dalletra3g.binding.SmallWidgetMainBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.MapModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseScen;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMapControl;
import cn.jalvirex.dalletra3g.ui.activity.ActivitySmallWidgetMain;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.adapter.ChooseScenAdapter;
import cn.jalvirex.dalletra3g.viewmodel.SmallWidgetViewModelMain;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/**
 * The notification widget and the background geofence: the app binds
 * SmallWidgetService as Android would, and broadcasts reach the app's receivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WidgetTest.BoundApp.class)
public class WidgetTest {
    private static final double HOME_LAT = 31.2304;
    private static final double HOME_LNG = 121.4737;

    /** The app, with Android's part of binding the widget service done for Robolectric. */
    public static class BoundApp extends DalletraApp {
        static SmallWidgetService service;

        @Override
        public void onCreate() {
            // a new process: the notification the service keeps for the process is not built yet
            try {
                for (String name : new String[]{"remoteViews", "notificationBuilder"}) {
                    java.lang.reflect.Field f = SmallWidgetService.class.getDeclaredField(name);
                    f.setAccessible(true);
                    f.set(null, null);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            service = Robolectric.buildService(SmallWidgetService.class).create().get();
            shadowOf(this).setComponentNameAndServiceForBindService(
                    new ComponentName(this, SmallWidgetService.class), service.onBind(new Intent()));
            super.onCreate();
        }
    }

    private CloudStandIn cloud;
    private GatewayStandIn gateway;

    @Before
    public void connect() throws Exception {
        ScenesSupport.newProcess();
        cloud = CloudSupport.startCloud();
        CloudSupport.registerAndLogIn(cloud, "home@example.com", "Secret123");
        cloud.bindGateway("home@example.com", GatewayStandIn.MAC, "Lebo-E5F6", "127.0.0.1", 0);
        gateway = ScenesSupport.startGateway();
        ScenesSupport.connect();
        CloudSupport.await(() -> DalletraApp.getInstance().getNotificationService() != null);
    }

    @After
    public void disconnect() {
        ConfigStore.getConnection().disconnect();
        gateway.stop();
        cloud.stop();
    }

    /**
     * Turning the widget on shows the gateway in an ongoing notification; two scenes
     * picked in the scene chooser show on its scene page.
     */
    @Test
    public void turningTheWidgetOnShowsTheGatewayAndThePickedScenesInTheNotification() {
        ScenesSupport.addSceneOnGateway("Reading");
        ScenesSupport.addSceneOnGateway("Dinner");
        ActivitySmallWidgetMain screen = openWidget();
        SmallWidgetViewModelMain widget = ((SmallWidgetMainBinding) CloudSupport.binding(screen)).getViewModel();
        Notification shown = shadowOf(BoundApp.service).getLastForegroundNotification();
        assertEquals(R.layout.notification_root, shown.contentView.getLayoutId());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        widget.onSelectScenClick(new View(screen));
        ScenesSupport.choose(screen, ActivityChooseScen.class, chooser -> {
            CustomRecyclerView rooms = ((ActivityChooseScenBinding) CloudSupport.binding(chooser)).recyclerView;
            ScenesSupport.awaitWithClock(() -> rooms.getChildCount() > 0);
            tap(rooms, rooms.getChildAt(0)); // the gateway's scenes
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            ScenesSupport.awaitWithClock(() -> app.getLatestPopupWindow() != null);
            ScenPopBinding pop = DataBindingUtil.getBinding(app.getLatestPopupWindow().getContentView());
            ScenesSupport.awaitWithClock(() -> pop.recyclerView.getChildCount() == 2);
            for (int i = 0; i < 2; i++) {
                ((ChooseScenPopItemBinding) DataBindingUtil.getBinding(pop.recyclerView.getChildAt(i))).ivGridItem.performClick();
            }
            pop.closeButton.performClick();
            ScenesSupport.awaitWithClock(() -> !app.getLatestPopupWindow().isShowing());
            chooser.findViewById(1).performClick(); // save
        });
        assertTrue(widget.selectScenTxt.get().startsWith("2"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NotifycationWidgetProvider.ACTION_BUTTON_CLICK)
                .putExtra(SmallWidgetService.EXTRA_BUTTON_ID, R.id.iv_back) // from the first page back to the last: scenes
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        forwardStartsToService(NotifycationWidgetProvider.ACTION_BUTTON_CLICK);
        View page = shadowOf(BoundApp.service).getLastForegroundNotification().contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("Reading", ((TextView) page.findViewById(R.id.scene_item_title + 3)).getText().toString()); // after Default
        assertEquals("Dinner", ((TextView) page.findViewById(R.id.scene_item_title + 6)).getText().toString());
    }

    /** The scene chooser's adapter gives the binding of a shown row by its position. */
    @Test
    public void theSceneChooserGivesTheBindingOfAShownRow() {
        ScenesSupport.addSceneOnGateway("Reading");
        ActivityChooseScen chooser = Robolectric.buildActivity(ActivityChooseScen.class).setup().get();
        CustomRecyclerView rooms = ((ActivityChooseScenBinding) CloudSupport.binding(chooser)).recyclerView;
        ScenesSupport.awaitWithClock(() -> rooms.getChildCount() > 0);
        assertEquals(DataBindingUtil.getBinding(rooms.getChildAt(0)), ((ChooseScenAdapter) rooms.getAdapter()).getBinding(0));
    }

    /** A person's tap on a view of a list. */
    private static void tap(View list, View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getX() + 1, view.getY() + 1, 0));
        }
    }

    /** A room's "on" button in the notification switches the room on through the cloud. */
    @Test
    public void aRoomsOnButtonSwitchesTheRoomOnThroughTheCloud() {
        SmallWidgetViewModelMain widget = ((SmallWidgetMainBinding) CloudSupport.binding(openWidget())).getViewModel();
        widget.setRoomInfos(WGCacheManager.getInstance().getRoomInfo()); // what the room chooser hands back

        Intent tap = new Intent(NotifycationWidgetProvider.ACTION_ROOM_CLICK)
                .putExtra(SmallWidgetService.EXTRA_BUTTON_ID, R.id.ll_notifycation_room_on1)
                .putExtra(SmallWidgetService.EXTRA_BUTTON_ID_ON_OR_OFF, 1)
                .putExtra(SmallWidgetService.EXTRA_ROOM, WGCacheManager.getInstance().getRoomInfo().get(0));
        RuntimeEnvironment.getApplication().sendBroadcast(tap.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        forwardStartsToService(NotifycationWidgetProvider.ACTION_ROOM_CLICK);

        ScenesSupport.awaitWithClock(() -> !cloud.remoteCommands().isEmpty());
        JSONObject sent = cloud.remoteCommands().get(0);
        assertEquals("LedContrl", sent.getString("Func"));
        assertEquals(1, sent.getJSONObject("Obj").getIntValue("Opt"));
        assertEquals("[1]", sent.getJSONObject("Obj").getJSONArray("Arr").toJSONString());
    }

    /**
     * Arriving in the geofence while the app is in the background is reported to the cloud,
     * once, however many screens have handed the service the same fence.
     */
    @Test
    public void arrivingInTheGeofenceIsReportedToTheCloud() {
        int area = saveGeofenceAtHomeAndLeave();
        Robolectric.buildActivity(DalletraActivity.class).setup(); // each of its pages hands the service the fence again
        ScenesSupport.locateAt(HOME_LAT + 0.001, HOME_LNG);
        forwardStartsToService(GeoFenceReceiver.ACTION_GEOFENCE_CREATE);
        ScenesSupport.awaitWithClock(() -> !cloud.fenceEvents().isEmpty());
        CloudSupport.settle(500);
        assertEquals(1, cloud.fenceEvents().size());
        assertEquals(String.valueOf(area), cloud.fenceEvents().get(0).getString("areaId"));
        assertEquals("1", cloud.fenceEvents().get(0).getString("type"));
    }

    /**
     * Arriving is reported as type 1 and leaving as type 0; a move inside the area reports nothing
     * more, and with the geofence switched off nothing is reported at all.
     */
    @Test
    public void enteringThenLeavingIsReportedOnceEachAndNotAtAllWhenSwitchedOff() {
        saveGeofenceAtHomeAndLeave();
        ScenesSupport.locateAt(HOME_LAT, HOME_LNG);
        forwardStartsToService(GeoFenceReceiver.ACTION_GEOFENCE_CREATE);
        ScenesSupport.locateAt(HOME_LAT + 0.001, HOME_LNG);
        ScenesSupport.locateAt(HOME_LAT + 0.2, HOME_LNG);
        forwardStartsToService(GeoFenceReceiver.ACTION_GEOFENCE_CREATE);
        ScenesSupport.awaitWithClock(() -> cloud.fenceEvents().size() == 2);
        assertEquals("1", cloud.fenceEvents().get(0).getString("type"));
        assertEquals("0", cloud.fenceEvents().get(1).getString("type"));

        AppState.updateMapControl(0, AppConstants.getMacAddress()); // the Discover tab's geofence switch
        ScenesSupport.locateAt(HOME_LAT, HOME_LNG);
        forwardStartsToService(GeoFenceReceiver.ACTION_GEOFENCE_CREATE);
        CloudSupport.settle(500);
        assertEquals(2, cloud.fenceEvents().size());
    }

    /** Opens the widget screen and turns the widget on; returns the screen once the notification shows. */
    private ActivitySmallWidgetMain openWidget() {
        ActivitySmallWidgetMain screen = Robolectric.buildActivity(ActivitySmallWidgetMain.class).setup().get();
        SmallWidgetMainBinding binding = CloudSupport.binding(screen);
        binding.getViewModel().widgetChecked.set(true);
        ScenesSupport.awaitWithClock(() -> shadowOf(BoundApp.service).getLastForegroundNotification() != null);
        assertEquals("true", AppState.getKeyValueStore().get(AppConstants.getMacAddress() + "_isOpenWidget"));
        return screen;
    }

    /**
     * Saves a geofence around home with the map screen, starts the service as the app does (it then
     * watches the area), and leaves: the phone is then outside. Returns the area's id.
     */
    private int saveGeofenceAtHomeAndLeave() {
        ScenesSupport.locateAt(HOME_LAT, HOME_LNG);
        ActivityMapControl map = Robolectric.buildActivity(ActivityMapControl.class,
                new Intent().putExtra("data", new MapModel())).setup().get();
        ScenesSupport.awaitWithClock(() -> ((cn.jalvirex.dalletra3g.binding.ActivityMapControlBinding) CloudSupport.binding(map))
                .getViewModel().locationTxt.get() != null);
        map.findViewById(1).performClick();
        ScenesSupport.awaitWithClock(() -> AppState.getMapControlModel(AppConstants.getMacAddress()) != null);
        ScenesSupport.locateAt(HOME_LAT + 0.2, HOME_LNG);
        BoundApp.service.onStartCommand(new Intent(), 0, 1);
        AppState.updateMapControl(1, AppConstants.getMacAddress()); // the Discover tab's geofence switch
        return AppState.getMapControlModel(AppConstants.getMacAddress()).getAreaId();
    }

    /** Hands the service the start requests the app's receivers made, as Android would. */
    private static void forwardStartsToService(String action) {
        ScenesSupport.awaitWithClock(() -> {
            boolean forwarded = false;
            for (Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); start != null;
                 start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
                if (action.equals(start.getAction())) {
                    BoundApp.service.onStartCommand(start, 0, 1);
                    forwarded = true;
                }
            }
            return forwarded;
        });
    }

    /** Closing the widget from its notification keeps it closed: the status redraw still due does not bring it back. */
    @Test
    public void closingTheWidgetKeepsItsNotificationAway() {
        openWidget();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NotifycationWidgetProvider.ACTION_BUTTON_CLICK)
                .putExtra(SmallWidgetService.EXTRA_BUTTON_ID, R.id.tv_close)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        forwardStartsToService(NotifycationWidgetProvider.ACTION_BUTTON_CLICK);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(shadowOf(BoundApp.service).isForegroundStopped());
        assertEquals(null, shadowOf(BoundApp.service).getLastForegroundNotification());
    }
}
