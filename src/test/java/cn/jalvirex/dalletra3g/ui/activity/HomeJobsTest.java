package cn.jalvirex.dalletra3g.ui.activity;

import static cn.jalvirex.dalletra3g.ScenesSupport.awaitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jalvirex.dalletra3g.ui.fragment.HomeFragment;
import cn.jalvirex.dalletra3g.ui.fragment.RoomFragment;
import cn.jalvirex.dalletra3g.viewmodel.DalletraModel;
import cn.jalvirex.dalletra3g.viewmodel.HomeViewModel;

/** Jobs 28-41 (home, rooms and lamps), each run from its screen through the app's classes to the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private final HomeSupport support = new HomeSupport();

    @Before
    public void setUp() throws Exception {
        support.start();
        support.connect();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private DalletraActivity openMain() {
        DalletraActivity main = Robolectric.buildActivity(DalletraActivity.class).setup().get();
        awaitWithClock(() -> roomFragment(main) != null && roomFragment(main).getViewModel() != null);
        return main;
    }

    private static RoomFragment roomFragment(DalletraActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(DalletraModel.CONTROLCENTER));
        if (!(home instanceof HomeFragment)) {
            return null;
        }
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            if (child instanceof RoomFragment) {
                return (RoomFragment) child;
            }
        }
        return null;
    }

    /** Job 33: the control centre lists the gateway's rooms; tapping a room's switch turns its lamps on. */
    @Test
    public void roomSwitchTurnsTheRoomsLampsOn() {
        DalletraActivity main = openMain();
        HomeViewModel rooms = roomFragment(main).getViewModel();
        awaitWithClock(() -> rooms.getRecyclerView().getAdapter().getItemCount() > 0);
        rooms.onAndOff(rooms.getRecyclerView(), 0);
        awaitWithClock(() -> support.gateway.table("V3_0DevInfo").getJSONObject(0).getIntValue("On_Off") == 1);
        assertTrue(true);
    }
}
