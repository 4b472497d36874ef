package cn.jalvirex.dalletra3g.viewmodel;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.ScenesSupport;
import standin.gateway.GatewayStandIn;

/** Scenes (jobs 42-44) against the gateway stand-in the app is connected to. */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {
    private GatewayStandIn gateway;

    @Before
    public void connect() throws Exception {
        ScenesSupport.newProcess();
        gateway = ScenesSupport.startGateway();
        ScenesSupport.connect();
    }

    @After
    public void disconnect() {
        ConfigStore.getConnection().disconnect();
        gateway.stop();
    }

    /** Job 43: a tap on a scene tile runs the scene on the lamps of its room. */
    @Test
    public void tappingASceneRunsItOnTheRoomsLamps() {
        ScenItemModel tile = new ScenItemModel();
        tile.setData(null, null, new ArrayList<ScenItemModel>(), 0, 1, 1);
        tile.roomId = 1;
        tile.onItemClick(new View(RuntimeEnvironment.getApplication()));
        // the scene's value goes out for the ids the tile holds, and the room then shows it as running
        ScenesSupport.awaitWithClock(() -> WGCacheManager.getInstance().getRunSnapShortId(1) == 1);
        assertEquals(1, gateway.table("V3_0DevInfo").getJSONObject(0).getLongValue("SnapshotID"));
    }
}
