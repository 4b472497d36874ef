package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.MapControlModel;
import cn.jalvirex.dalletra3g.model.MapModel;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/** Job 48: the geofence screen, with the phone on the gateway's network and logged in. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {
    private CloudStandIn cloud;
    private GatewayStandIn gateway;

    @Before
    public void connect() throws Exception {
        ScenesSupport.newProcess();
        cloud = CloudSupport.startCloud();
        CloudSupport.registerAndLogIn(cloud, "home@example.com", "Secret123");
        gateway = ScenesSupport.startGateway();
        ScenesSupport.connect();
        ScenesSupport.locateAt(31.2304, 121.4737);
    }

    @After
    public void disconnect() {
        ConfigStore.getConnection().disconnect();
        gateway.stop();
        cloud.stop();
    }

    /** The area is centred where the phone is, and saving stores it in the cloud and on the phone. */
    @Test
    public void savingTheAreaAroundThePhoneStoresTheGeofence() {
        ActivityMapControl map = Robolectric.buildActivity(ActivityMapControl.class,
                new Intent().putExtra("data", new MapModel())).setup().get();
        ActivityMapControlBinding binding = CloudSupport.binding(map);
        ScenesSupport.awaitWithClock(() -> binding.getViewModel().locationTxt.get() != null);
        assertEquals(1, binding.mapView.getMap().getCircles().size());
        assertEquals(500, binding.mapView.getMap().getCircles().get(0).getRadius(), 0.1);

        map.findViewById(1).performClick();
        ScenesSupport.awaitWithClock(() -> AppState.getMapControlModel(AppConstants.getMacAddress()) != null);
        MapControlModel stored = AppState.getMapControlModel(AppConstants.getMacAddress());
        assertTrue(stored.isOpenBySwitch());
        assertEquals(31.2304, stored.getLatitude(), 1e-6);
        assertEquals(500, stored.getRadiu());

        CloudSupport.Outcome<MapModel> fence = new CloudSupport.Outcome<>();
        new cn.jalvirex.dalletra3g.account.DalletraServiceImpl().fetchMap(AppState.getLoginUser(), AppConstants.getMacAddress(), fence);
        assertNotNull(fence.await().result);
        assertEquals(stored.getAreaId(), (int) fence.result.getAreaId());
        assertEquals(1, fence.result.getArriveSwitch());
        JSONObject arrive = JSONObject.parseObject(fence.result.getArriveJson());
        assertEquals(1, arrive.getIntValue("SnapShortID")); // nothing chosen: lights on when arriving
    }
}
