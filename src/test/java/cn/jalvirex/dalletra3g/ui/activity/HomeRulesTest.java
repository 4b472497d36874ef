/*
 * Checks, under Robolectric, rules the home screens depend on by driving DeviceCommanderImpl and
 * the room screens against GatewayStandIn and then reading its V3_0DevInfo and V3_0RoomInfo tables
 * back. Each test gets a HomeSupport that setUp starts, connects, syncs and verifies in that
 * order, and tearDown stops. Commands go through send, which turns a callback into a blocking
 * result. Screens open through open, and lamp and the gateway's tables give the state the
 * assertions check.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import static cn.jalvirex.dalletra3g.ScenesSupport.awaitWithClock;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityCreateRoomBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.ui.adapter.HomeRoomAdapter;
import cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel;
import cn.jalvirex.dalletra3g.viewmodel.HomeViewModel;

/** The rules the home jobs rest on: the lamp commands as the gateway reads them, a room with no lamps, an empty name. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own HomeSupport;
     * setUp and tearDown drive it and the tests read its gateway tables.
     */
    private final HomeSupport support = new HomeSupport();
    private final DeviceCommanderImpl commander = new DeviceCommanderImpl();

    @Before
    public void setUp() throws Exception {
        // start must come first, because it sets the properties and server URL that connect's
        // search reads; verify runs only after a gateway is connected and synced.
        support.start();
        support.connect();
        support.verify();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** On and off by room or by lamp, level with colour temperature, RGB colour, blink and save all reach the right lamps. */
    @Test
    public void lampCommandsReachTheRoomsAndLampsTheyName() {
        String mac = AppConstants.getMacAddress();
        boolean local = AppConstants.isDisconnected();
        // Room 1 with no lamp list switches both lamp 1 and lamp 2 on, so both lamps sit in room 1
        // in the synced tables; lamp states carry over into the steps that follow.
        assertEquals(1, send(cb -> commander.turnOn(local, new int[]{1}, null, mac, cb)));
        assertEquals(1, lamp(1).getIntValue("On_Off"));
        assertEquals(1, lamp(2).getIntValue("On_Off"));
        // Lamp ids go in the third argument here, so only lamp 2 goes off and lamp 1 stays on from
        // the step above.
        assertEquals(1, send(cb -> commander.turnOff(local, null, new int[]{2}, mac, cb)));
        assertEquals(1, lamp(1).getIntValue("On_Off"));
        assertEquals(0, lamp(2).getIntValue("On_Off"));
        // Level 300 for room 1, with both later values at -1, sets the Luminance of both lamps to
        // 300.
        assertEquals(1, send(cb -> commander.setBrightnessAndColor(local, mac, new int[]{1}, null, 300, -1, -1, cb)));
        assertEquals(300, lamp(1).getIntValue("Luminance"));
        assertEquals(300, lamp(2).getIntValue("Luminance"));
        // setColor takes lamp ids second, so only lamp 1's RGBw becomes 0xFF0000 and lamp 2 keeps
        // 0xFFFFFF.
        assertEquals(1, send(cb -> commander.setColor(null, new int[]{1}, 800, 0xFF0000, cb)));
        assertEquals(0xFF0000, lamp(1).getIntValue("RGBw"));
        assertEquals(0xFFFFFF, lamp(2).getIntValue("RGBw"));
        // Blink and save are checked only for a result of 1; no table field is read back for them.
        assertEquals(1, send(cb -> commander.ledControl(local, new int[]{1}, 3, 1, false, cb)));
        assertEquals(1, send(cb -> commander.ledMode(new int[]{1}, cb)));
    }

    /** A room without lamps sends nothing when its switch is tapped; it says so instead. */
    @Test
    public void roomWithoutLampsSendsNoCommand() {
        Activity create = open(ActivityCreateAndEditeRoom.class);
        ((ActivityCreateRoomBinding) binding(create)).getViewModel().name.set("Attic");
        // The name is set through the bound view model's field, and the title bar's view with id 1
        // then saves the room.
        create.findViewById(R.id.default_title_bar).findViewById(1).performClick();
        awaitWithClock(() -> support.gateway.table("V3_0RoomInfo").size() == 3);
        HomeViewModel rooms = HomeJobsTest.openRooms();
        HomeRoomAdapter adapter = (HomeRoomAdapter) rooms.getRecyclerView().getAdapter();
        // Index 2 is the row added after the two synced rooms; its RoomID is whatever the gateway
        // assigned.
        int attic = support.gateway.table("V3_0RoomInfo").getJSONObject(2).getIntValue("RoomID");
        // The list refreshes asynchronously, so the tap waits until the adapter holds the new
        // room.
        awaitWithClock(() -> adapter.getData().stream().anyMatch(t -> ((HomeRoomItemModel) t).roomId.get() == attic));
        rooms.onAndOff(rooms.getRecyclerView(), HomeJobsTest.roomIndex(rooms, attic));
        // Runs pending main-thread work so the toast is posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.first_no_device_notice), ShadowToast.getTextOfLatestToast());
        // Both lamps' On_Off values still add up to 0, so no on command reached them.
        assertEquals(0, lamp(1).getIntValue("On_Off") + lamp(2).getIntValue("On_Off"));
    }

    /** A room with an empty name is not saved. */
    @Test
    public void emptyRoomNameIsNotSaved() {
        Activity create = open(ActivityCreateAndEditeRoom.class);
        // Saves with the name left unset.
        create.findViewById(R.id.default_title_bar).findViewById(1).performClick();
        ShadowLooper.idleMainLooper();
        // Still only the two synced rooms, and the screen stays open so the name can be entered.
        assertEquals(2, support.gateway.table("V3_0RoomInfo").size());
        assertEquals(false, create.isFinishing());
    }

    /**
     * Lets each lambda hand a ResultCallback to one DeviceCommanderImpl call, so send can wait on
     * the answer.
     */
    private interface Command {
        void send(ResultCallback<Integer> callback);
    }

    /**
     * -1 marks "no answer yet", so the wait ends on the first callback. Success stores the value
     * and an exception stores 0, which fails the tests' assertEquals(1, ...).
     */
    private static int send(Command command) {
        AtomicInteger flag = new AtomicInteger(-1);
        command.send(new ResultCallback<Integer>() {
            @Override
            public void receiveDataSuccess(Integer value) {
                flag.set(value);
            }

            @Override
            public void exception(Throwable throwable) {
                flag.set(0);
            }
        });
        awaitWithClock(() -> flag.get() != -1);
        return flag.get();
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper then
     * runs work those steps posted.
     */
    private static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Reads the binding of the first child in the default_content container; the cast to the
     * caller's binding type is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <B extends android.databinding.ViewDataBinding> B binding(Activity screen) {
        return (B) DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(R.id.default_content)).getChildAt(0));
    }

    /**
     * Scans the gateway's V3_0DevInfo rows for the DevID; a missing lamp throws AssertionError so
     * the test fails with the id.
     */
    private JSONObject lamp(int devId) {
        for (Object o : support.gateway.table("V3_0DevInfo")) {
            if (((JSONObject) o).getIntValue("DevID") == devId) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no lamp " + devId);
    }
}
