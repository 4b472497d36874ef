/*
 * Drives the gateway chooser and LampConnectionManager under Robolectric, using helpers inherited
 * from GatewaySettingsBase (open, page, await, hasStarted, action, logIn and the cloud field). One
 * test goes through the screen from list to tap to the next activity, then checks the
 * WGCacheManager cache. One checks the layout order of the chooser's left title-bar actions. One
 * binds a second gateway to an account in the cloud, so the search returns it and the connection
 * takes the cloud route.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChooseLeboBinding;
import cn.jalvirex.dalletra3g.binding.ChooseLeboTopItemBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.lamp.connect.LampConnectionManager;
import standin.gateway.GatewayStandIn;

/** The gateway chooser finds a gateway, connects to it and syncs its tables. */
@RunWith(RobolectricTestRunner.class)
public class LeboChooseTest extends GatewaySettingsBase {

    /** On Wi-Fi the chooser lists the gateway; a tap connects, syncs and opens the first-run step. */
    @Test
    public void chooserConnectsSyncsAndOpensTheFirstRunStep() {
        LeboChooseActivity chooser = open(LeboChooseActivity.class, new Intent());
        ActivityChooseLeboBinding page = page(chooser);
        // The list fills asynchronously after the search, so the test waits for a first row.
        await(() -> page.recyclerView.getChildCount() > 0);
        View row = page.recyclerView.getChildAt(0);
        ChooseLeboTopItemBinding item = DataBindingUtil.getBinding(row);
        assertEquals("Lebo-E5F6", String.valueOf(item.hostnameText.getText()));

        // The tap connects and syncs. The safety guide starting marks the end, after which the
        // cache holds the gateway's MAC, its two lamps and room 1.
        row.performClick();
        await(() -> hasStarted(chooser, ActivityGuideSafety.class));
        assertEquals(GatewayStandIn.MAC, WGCacheManager.getInstance().getGwInfo().getMac());
        assertEquals(2, WGCacheManager.getInstance().getDevices().size());
        assertEquals("Living room", WGCacheManager.getInstance().getRoomInfo(1).getName());
    }

    /** The chooser's left actions stay side by side when its login button is added again or its text renamed. */
    @Test
    public void titleBarActionsKeepTheirPlacesWhenOneIsAddedAgainOrRenamed() {
        LeboChooseActivity chooser = open(LeboChooseActivity.class, new Intent());
        // Adds Help as id 3, re-adds image button 1 and swaps text 2 for id 4. The assertion then
        // requires, left to right, button 1, "Sign in" with positive width, and "Help".
        chooser.addLeftText(3, "Help", R.color.color_white, 15, false);
        chooser.addLeftImageButton(1, R.mipmap.zero_btn_nologin_normal); // as the chooser's model re-adds it
        chooser.replaceLeftTextByString(2, 4, "Sign in", R.color.color_white, 15);
        ShadowLooper.idleMainLooper();
        View button = action(chooser, 1), text = action(chooser, 4), help = action(chooser, 3);
        assertTrue(button.getRight() <= text.getLeft() && text.getLeft() < text.getRight() && text.getRight() <= help.getLeft());
    }

    /** A gateway known only from the account's bind list is reached through the cloud (result 2). */
    @Test
    public void gatewaySeenOnlyInTheCloudConnectsByItsCloudTables() {
        // A MAC different from GatewayStandIn.MAC, so the search can learn of it only from the
        // cloud bind list.
        String mac = "2000A1B2C3D4E5F7";
        logIn("ann@example.com");
        cloud.bindGateway("ann@example.com", mac, "Cabin", "127.0.0.1", 1);
        // table_data holds the room table as a JSON string with the gateway's Mac and an Arr of
        // rows. Room 4 appears nowhere else, so reading it back shows these cloud tables were
        // used.
        JSONObject rooms = new JSONObject();
        rooms.put("Mac", mac);
        rooms.put("Obj", JSONObject.parseObject("{\"Arr\":[{\"RoomID\":4,\"Name\":\"Cabin room\",\"IconID\":1}]}"));
        JSONObject table = new JSONObject();
        table.put("mac", mac);
        table.put("table_name", "V3_0RoomInfo");
        table.put("table_version", 3);
        table.put("table_data", rooms.toJSONString());
        JSONArray tables = new JSONArray();
        tables.add(table);
        cloud.setGatewayTables(mac, tables);

        LampConnectionManager manager = new LampConnectionManager();
        AtomicReference<DalletraController> cloudOnly = new AtomicReference<>();
        manager.searchLamps(false, new ResultCallback<List<DalletraController>>() {
            @Override
            public void exception(Throwable throwable) {
            }

            @Override
            public void receiveDataSuccess(List<DalletraController> found) {
                // The search may also return the loopback gateway; only the controller with the
                // bound MAC is kept.
                for (DalletraController controller : found) {
                    if (mac.equals(controller.getDalletraMac())) {
                        cloudOnly.set(controller);
                    }
                }
            }
        });
        await(() -> cloudOnly.get() != null);
        AtomicInteger connected = new AtomicInteger(-1);
        manager.connectLamp(cloudOnly.get(), new ResultCallback() {
            @Override
            public void exception(Throwable throwable) {
                connected.set(0);
            }

            @Override
            public void connectedTcp(Integer result) {
                connected.set(result);
            }
        });
        await(() -> connected.get() != -1);
        // 2 is the cloud route's result, unlike the 1 that HomeSupport expects from the local
        // gateway.
        assertEquals(2, connected.get());
        assertEquals("Cabin room", WGCacheManager.getInstance().getRoomInfo(4).getName());
    }
}
