/*
 * Tests the Trigger tab over a local gateway connection, with the cloud running to serve the
 * support page's base url. The test opens the tab, then follows each intent the tab starts: it
 * builds the add-trigger screen from the first and checks the web page url of the second. page()
 * finds the tab's fragment by the tag the tab switch gives it.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.jalvirex.dalletra3g.ScenesSupport;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.binding.ActivityAddTrigerBinding;
import cn.jalvirex.dalletra3g.binding.FragmentTrigerBinding;
import cn.jalvirex.dalletra3g.ui.fragment.TrigerFragment;
import cn.jalvirex.dalletra3g.viewmodel.AddTrigerItemModel;
import cn.jalvirex.dalletra3g.viewmodel.AddTrigerViewModel;
import cn.jalvirex.dalletra3g.viewmodel.DalletraModel;
import cn.jalvirex.dalletra3g.viewmodel.TrigerViewModel;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/** The Trigger tab, its kinds of trigger and the smart-home support page. */
@RunWith(RobolectricTestRunner.class)
public class TriggersTest {
    /**
     * Kept so the support page url can be checked against its baseUrl, and so it can be stopped
     * after each test.
     */
    private CloudStandIn cloud;
    private GatewayStandIn gateway;

    @Before
    public void connect() throws Exception {
        ScenesSupport.newProcess();
        cloud = CloudSupport.startCloud();
        gateway = ScenesSupport.startGateway();
        ScenesSupport.connect();
    }

    @After
    public void disconnect() {
        // The connection is closed before the gateway and cloud it talks to are stopped.
        ConfigStore.getConnection().disconnect();
        gateway.stop();
        cloud.stop();
    }

    /** The add button lists the trigger kinds (only voice is offered); "get smart" opens the cloud's page. */
    @Test
    public void triggerTabOffersVoiceControlAndOpensTheSupportPage() {
        DalletraActivity main = Robolectric.buildActivity(DalletraActivity.class).setup().get();
        main.onTabClick(DalletraModel.CONTROLCENTER, DalletraModel.TRIGER, false, new View(main));
        // The fragment and its binding can appear at different times, so both are awaited before
        // the view model is read.
        ScenesSupport.awaitWithClock(() -> page(main) != null && page(main).getBinding() != null);
        TrigerViewModel triggers = ((FragmentTrigerBinding) page(main).getBinding()).getViewModel();

        triggers.onAdd(new View(main));
        // onAdd's intent is taken from the shadow and passed to buildActivity, so the add screen
        // starts with the same extras.
        Intent toAdd = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAddTriger.class.getName(), toAdd.getComponent().getClassName());
        ActivityAddTriger add = Robolectric.buildActivity(ActivityAddTriger.class, toAdd).setup().get();
        ActivityAddTrigerBinding kinds = CloudSupport.binding(add);
        AddTrigerViewModel addModel = kinds.getViewmodel();
        List<?> tiles = ((cn.jalvirex.dalletra3g.ui.adapter.AddTrigerAdapter) kinds.recyclerTriger.getAdapter()).getData();
        // Five kinds are listed; the starting button label "Added" is shown before any other tile
        // is picked.
        assertEquals(5, tiles.size());
        assertEquals("Added", addModel.btnName.get());
        ((AddTrigerItemModel) tiles.get(1)).onItemClick(new View(add));
        // Picking the tile at index 1 switches the label to that kind and its button to "Coming
        // soon".
        assertEquals("Weather", addModel.curentTxt.get());
        assertEquals("Coming soon", addModel.btnName.get());

        triggers.onGetSmartClick(new View(main));
        Intent toPage = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), toPage.getComponent().getClassName());
        // The url is the cloud's base url plus this action with zid=1; the language_type value is
        // not checked.
        assertTrue(toPage.getStringExtra("url").startsWith(cloud.baseUrl() + "dalletraSmartHomeSupport.action?zid=1&language_type="));
    }

    /**
     * Returns null until the tab switch has added the fragment, which is why the wait above checks
     * for null.
     */
    private static TrigerFragment page(DalletraActivity main) {
        return (TrigerFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(DalletraModel.TRIGER));
    }
}
