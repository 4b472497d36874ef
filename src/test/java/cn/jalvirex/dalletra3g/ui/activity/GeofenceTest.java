/*
 * Tests the geofence flow under Robolectric with a fresh process, a cloud with a logged-in
 * account, a connected gateway and a fixed phone location, all set up before each test and shut
 * down after it. The first test goes from the Discover tab to the map screen, saves the default
 * circle and then checks it in two places: in AppState under the gateway's MAC, and in the cloud
 * through queryGeofence. The second test runs the map screen under a German default locale to
 * check that the radius slider still resizes the circle, and restores the locale afterwards. The
 * two private helpers find the Discover view model and the map's SeekBar and return null while
 * these are not there yet.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.ScenesSupport;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.binding.ActivityMapControlBinding;
import cn.jalvirex.dalletra3g.binding.FragmentDiscoveryBinding;
import cn.jalvirex.dalletra3g.ui.fragment.DiscoverFragment;
import cn.jalvirex.dalletra3g.viewmodel.DalletraModel;
import cn.jalvirex.dalletra3g.viewmodel.DiscoveryViewModel;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.MapControlModel;
import cn.jalvirex.dalletra3g.model.MapModel;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/** The geofence, with the phone on the gateway's network and logged in. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {
    /**
     * Both are set in connect() and stopped in disconnect(), so each test gets its own cloud and
     * gateway.
     */
    private CloudStandIn cloud;
    private GatewayStandIn gateway;

    @Before
    public void connect() throws Exception {
        // A fresh process comes first; the account is registered before the gateway starts, and
        // the location is set after connecting so the map opens centred on it.
        ScenesSupport.newProcess();
        cloud = CloudSupport.startCloud();
        CloudSupport.registerAndLogIn(cloud, "home@example.com", "Secret123");
        gateway = ScenesSupport.startGateway();
        ScenesSupport.connect();
        ScenesSupport.locateAt(31.2304, 121.4737);
    }

    @After
    public void disconnect() {
        // The SDK connection is closed before the gateway and the cloud stop.
        ConfigStore.getConnection().disconnect();
        gateway.stop();
        cloud.stop();
    }

    /**
     * From the Discover tab's map: the area is centred where the phone is, and saving stores it in
     * the cloud and on the phone.
     */
    @Test
    public void savingTheAreaAroundThePhoneStoresTheGeofence() {
        DalletraActivity main = Robolectric.buildActivity(DalletraActivity.class).setup().get();
        // The Discover tab is shown through the same tab handler the bottom bar uses.
        main.onTabClick(DalletraModel.CONTROLCENTER, DalletraModel.DISCOVER, false, new View(main));
        ScenesSupport.awaitWithClock(() -> discover(main) != null);
        ScenesSupport.awaitWithClock(() -> discover(main).isConnect.get()); // no "not connected" hint
        discover(main).onGotoMap(new View(main));
        List<Intent> started = new ArrayList<>();
        ScenesSupport.awaitWithClock(() -> {
            // Every started intent is drained and kept across polls, because other screens may be
            // started before the map, and each call to getNextStartedActivity removes the intent
            // it returns.
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
                started.add(next);
            }
            return started.stream().anyMatch(i -> i.getComponent() != null
                    && i.getComponent().getClassName().equals(ActivityMapControl.class.getName()));
        });
        Intent toMap = started.stream().filter(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(ActivityMapControl.class.getName())).findFirst().get();
        ActivityMapControl map = Robolectric.buildActivity(ActivityMapControl.class, toMap).setup().get();
        ActivityMapControlBinding binding = CloudSupport.binding(map);
        ScenesSupport.awaitWithClock(() -> binding.getViewModel().locationTxt.get() != null);
        // A single circle with the default 500 m radius shows that the area was drawn around the
        // phone.
        assertEquals(1, binding.mapView.getMap().getCircles().size());
        assertEquals(500, binding.mapView.getMap().getCircles().get(0).getRadius(), 0.1);

        // The view with id 1 is the map screen's save action; the wait that follows lasts until
        // the saved model appears in AppState under the gateway's MAC.
        map.findViewById(1).performClick();
        ScenesSupport.awaitWithClock(() -> AppState.getMapControlModel(AppConstants.getMacAddress()) != null);
        MapControlModel stored = AppState.getMapControlModel(AppConstants.getMacAddress());
        assertTrue(stored.isOpenBySwitch());
        // The stored latitude matches the one given to locateAt in setup, to within 1e-6.
        assertEquals(31.2304, stored.getLatitude(), 1e-6);
        assertEquals(500, stored.getRadiu());

        CloudSupport.Outcome<MapModel> fence = new CloudSupport.Outcome<>();
        // queryGeofence reads the area back from the cloud into the Outcome, and await() blocks
        // until the cloud answers.
        new cn.jalvirex.dalletra3g.account.DalletraServiceImpl().queryGeofence(AppState.getLoginUser(), AppConstants.getMacAddress(), fence);
        assertNotNull(fence.await().result);
        assertEquals(stored.getAreaId(), (int) fence.result.getAreaId());
        assertEquals(1, fence.result.getArriveSwitch());
        JSONObject arrive = JSONObject.parseObject(fence.result.getArriveJson());
        assertEquals(1, arrive.getIntValue("SnapShortID")); // nothing chosen: lights on when arriving
    }

    /**
     * Returns null until the Discover fragment is attached under its tab tag and has its binding,
     * so awaitWithClock can poll it without errors.
     */
    private static DiscoveryViewModel discover(DalletraActivity main) {
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(DalletraModel.DISCOVER));
        if (!(page instanceof DiscoverFragment) || ((DiscoverFragment) page).getBinding() == null) {
            return null;
        }
        return ((FragmentDiscoveryBinding) ((DiscoverFragment) page).getBinding()).getViewModel();
    }

    /** Where the decimal separator is a comma, moving the radius slider still resizes the area. */
    @Test
    public void theRadiusSliderWorksWhereTheDecimalSeparatorIsAComma() {
        // The JVM default locale is saved here and restored in finally, because the change would
        // otherwise carry over to later tests.
        java.util.Locale given = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // An empty MapModel is passed, so the screen starts with the default area instead of a
            // saved one.
            Intent toMap = new Intent(RuntimeEnvironment.getApplication(), ActivityMapControl.class).putExtra("data", new MapModel());
            ActivityMapControl map = Robolectric.buildActivity(ActivityMapControl.class, toMap).setup().get();
            ActivityMapControlBinding binding = CloudSupport.binding(map);
            ScenesSupport.awaitWithClock(() -> binding.getViewModel().locationTxt.get() != null);

            android.widget.SeekBar slider = seekBar(binding.getRoot());
            slider.setProgress(10); // the user drags the radius slider to 600 m
            assertEquals(600, binding.mapView.getMap().getCircles().get(0).getRadius(), 0.1);
        } finally {
            java.util.Locale.setDefault(given);
        }
    }

    /**
     * Searches the view tree depth-first and returns the first SeekBar found in child order, or
     * null if there is none.
     */
    private static android.widget.SeekBar seekBar(View view) {
        if (view instanceof android.widget.SeekBar) {
            return (android.widget.SeekBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.SeekBar found = seekBar(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
