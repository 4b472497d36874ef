/*
 * Exercises the timer light-effect screens against a GatewayStandIn the app is connected to. A
 * scene picked on ActivityTimerLightEffect comes back in the result intent under
 * INTENT_LIGHT_SECLECTED, is fed to ActivityTimerAdd and is saved as a V3_0TriggerInfo row on the
 * gateway. connect prepares a new process state, starts the gateway and connects before each test,
 * and disconnect closes the connection before stopping the gateway. Results travel between screens
 * only as shadow result intents, which the tests pass on by hand with receiveResult.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.ScenesSupport;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.binding.ActivityChooseSituationBinding;
import cn.jalvirex.dalletra3g.binding.TimerEditBinding;
import cn.jalvirex.dalletra3g.binding.TimerLightEffectActivityBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseSituation;
import cn.jalvirex.dalletra3g.ui.activity.ActivityTimerAdd;
import cn.jalvirex.dalletra3g.ui.activity.ActivityTimerLightEffect;
import cn.jalvirex.dalletra3g.ui.adapter.TimerChooseRoomAdapter;
import standin.gateway.GatewayStandIn;

/** A timer's light effect against the gateway stand-in the app is connected to. */
@RunWith(RobolectricTestRunner.class)
public class LightEffectTest {
    /**
     * Tests add scenes to it and read its tables, such as V3_0TriggerInfo, to see what the app
     * saved.
     */
    private GatewayStandIn gateway;

    @Before
    public void connect() throws Exception {
        ScenesSupport.newProcess();
        // isEdit is a static field, so a value left by another test in the same JVM would carry
        // into the screen built here unless it is reset.
        ActivityTimerAdd.isEdit = false;
        gateway = ScenesSupport.startGateway();
        // Connects only after the gateway is running.
        ScenesSupport.connect();
    }

    @After
    public void disconnect() {
        // The connection is closed before the gateway stops, the reverse of the setup order.
        ConfigStore.getConnection().disconnect();
        gateway.stop();
    }

    /** A scene picked on the light-effect screen becomes what the new timer runs. */
    @Test
    public void aScenePickedAsLightEffectIsWhatTheTimerRuns() {
        // The scene's id is kept so it can be matched against the list rows and the saved trigger.
        long reading = ScenesSupport.addSceneOnGateway("Reading");
        ActivityTimerAdd add = Robolectric.buildActivity(ActivityTimerAdd.class).setup().get();
        TimerEditBinding edit = CloudSupport.binding(add);
        edit.getViewModel().onGotoLightEffect(new View(add));

        // Asking for a light effect starts ActivityTimerLightEffect for result. Its intent is
        // taken from the shadow and used to build that screen, so the result can later be matched
        // to the request.
        Intent toEffects = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityTimerLightEffect effects = Robolectric.buildActivity(ActivityTimerLightEffect.class, toEffects).setup().get();
        TimerLightEffectActivityBinding list = CloudSupport.binding(effects);
        TimerLightEffectSysItemViewModel row = null;
        // Scans every row of the scenes adapter for the one whose SnapShortID equals the added
        // scene's id; a later match would replace an earlier one.
        for (Object item : ((cn.jalvirex.dalletra3g.ui.adapter.TimerLightEffectScenesSysAdapter) list.recyclerView.getAdapter()).getData()) {
            if (((TimerLightEffectSysItemViewModel) item).item.getSnapShortID() == reading) {
                row = (TimerLightEffectSysItemViewModel) item;
            }
        }
        // Selecting the row finishes the screen with RESULT_OK and a result intent carrying the
        // chosen trigger.
        row.onSelected(new View(effects));
        Intent chosen = shadowOf(effects).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());

        // Hands the result to the add screen as if ActivityTimerLightEffect had returned; the
        // timer's light_effect label then shows the scene's name.
        shadowOf(add).receiveResult(toEffects, Activity.RESULT_OK, chosen);
        assertEquals("Reading", edit.getViewModel().light_effect.get());
        // Clicks the view with id 1 on the add screen, and the test then expects exactly one
        // trigger row on the gateway.
        add.findViewById(1).performClick();
        // The save reaches the gateway asynchronously, so the test waits with the clock running
        // until one trigger exists.
        ScenesSupport.awaitWithClock(() -> gateway.table("V3_0TriggerInfo").size() == 1);
        // The saved trigger's SnapShortID must be the picked scene's id.
        assertEquals(reading, gateway.table("V3_0TriggerInfo").getJSONObject(0).getLongValue("SnapShortID"));
    }

    /** Opened without a timer's light effect, the screen still takes a scene that is picked. */
    @Test
    public void aScenePickedWithNoLightEffectGivenIsTheResult() {
        long reading = ScenesSupport.addSceneOnGateway("Reading");
        // An empty intent means no light effect is passed in, which is the case this test covers.
        ActivityTimerLightEffect effects = Robolectric.buildActivity(ActivityTimerLightEffect.class, new Intent()).setup().get();
        TimerLightEffectActivityBinding list = CloudSupport.binding(effects);
        for (Object item : ((cn.jalvirex.dalletra3g.ui.adapter.TimerLightEffectScenesSysAdapter) list.recyclerView.getAdapter()).getData()) {
            if (((TimerLightEffectSysItemViewModel) item).item.getSnapShortID() == reading) {
                ((TimerLightEffectSysItemViewModel) item).onSelected(new View(effects));
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        V3_0TriggerInfo chosen = (V3_0TriggerInfo) shadowOf(effects).getResultIntent().getSerializableExtra(TimerEditViewModel.INTENT_LIGHT_SECLECTED);
        assertEquals(reading, (long) chosen.getSnapShortID());
    }

    /** A light effect of lamps with no lamp chosen (and no scene) is refused: nothing is saved. */
    @Test
    public void aLightEffectWithNoLampsIsNotSaved() {
        ActivityTimerAdd add = Robolectric.buildActivity(ActivityTimerAdd.class).setup().get();
        TimerEditViewModel timer = ((TimerEditBinding) CloudSupport.binding(add)).getViewModel();
        // A trigger with SnapShortID -1 and a configuration holding only Type, with no DevIDs, so
        // it has neither a scene nor lamps.
        V3_0TriggerInfo noLamps = new V3_0TriggerInfo();
        noLamps.setSnapShortID(-1L);
        noLamps.setState(1);
        noLamps.setConfiguration("{\"Type\":1}");
        // Delivered straight to the view model with request code 114, as if the light-effect
        // screen had returned it. The label then falls back to timer_to_choose_scene.
        timer.onActivityResult(114, new Intent().putExtra(TimerEditViewModel.INTENT_LIGHT_SECLECTED, noLamps));
        assertEquals(add.getString(cn.jalvirex.dalletra3g.R.string.timer_to_choose_scene), timer.light_effect.get());

        add.findViewById(1).performClick();
        // Gives the app half a second to send anything. An empty trigger table afterwards shows
        // that the save was refused.
        CloudSupport.settle(500);
        assertTrue(gateway.table("V3_0TriggerInfo").isEmpty());
        // The timer's model still holds the -1 trigger, so the refused choice was kept as it was.
        assertEquals(-1L, (long) timer.myModel.get(0).getSnapShortID());
    }

    /** Unchecking a room whose lamps were chosen only in part takes those lamps out of the light effect. */
    @Test
    public void uncheckingAPartlyChosenRoomTakesItsLampsOut() {
        // A lamp effect whose DevIDs hold only lamp 1, so the room that lamp belongs to is only
        // partly chosen.
        V3_0TriggerInfo lampOne = new V3_0TriggerInfo();
        lampOne.setSnapShortID(1L);
        lampOne.setState(1);
        lampOne.setConfiguration("{\"Type\":1,\"DevType\":\"2\",\"DevIDs\":[1]}");
        ActivityTimerLightEffect effects = Robolectric.buildActivity(ActivityTimerLightEffect.class,
                new Intent().putExtra(TimerEditViewModel.INTENT_LIGHT_SECLECTED, lampOne)).setup().get();
        TimerLightEffectActivityBinding list = CloudSupport.binding(effects);
        ((TimerLightEffectSysItemViewModel) ((cn.jalvirex.dalletra3g.ui.adapter.TimerLightEffectScenesSysAdapter) list.recyclerView.getAdapter())
                .getData().get(0)).onSelected(new View(effects));
        // Selecting the first row opens ActivityChooseSituation for result. The test waits, with
        // the clock running, until that start is recorded.
        ScenesSupport.awaitWithClock(() -> shadowOf(effects).peekNextStartedActivityForResult() != null);
        ScenesSupport.choose(effects, ActivityChooseSituation.class, chooser -> {
            RecyclerView rooms = ((ActivityChooseSituationBinding) CloudSupport.binding(chooser)).recyclerView;
            TimerLightSceneRoomItemViewModel living = (TimerLightSceneRoomItemViewModel) ((TimerChooseRoomAdapter) rooms.getAdapter()).getData().get(0);
            // Before unchecking, the first room's dev_selected reads "1".
            assertEquals("1", living.dev_selected.get());
            // Unchecking the room and pressing back returns the trigger under
            // INTENT_MAP_TIMER_SELECTED, and its DevIDs must no longer contain lamp 1.
            living.is_checked.set(false);
            chooser.onBackPressed();
            V3_0TriggerInfo chosen = (V3_0TriggerInfo) shadowOf(chooser).getResultIntent().getSerializableExtra(ChooseSituationModel.INTENT_MAP_TIMER_SELECTED);
            assertFalse(JSONObject.parseObject(chosen.getConfiguration()).getJSONArray("DevIDs").contains(1));
        });
    }
}
