package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.jalvirex.dalletra3g.ScenesSupport;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.binding.ActivityChooseTimeBinding;
import cn.jalvirex.dalletra3g.binding.TimerTipsActivityBinding;
import cn.jalvirex.dalletra3g.database.DatabaseServiceImpl;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.viewmodel.ItemTimerViewModel;
import cn.jalvirex.dalletra3g.viewmodel.TimerEditViewModel;
import standin.gateway.GatewayStandIn;

/** Timers against the gateway stand-in the app is connected to. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    private GatewayStandIn gateway;

    @Before
    public void connect() throws Exception {
        ActivityTimerAdd.isEdit = false;
        ScenesSupport.newProcess();
        gateway = ScenesSupport.startGateway();
        ScenesSupport.connect();
    }

    @After
    public void disconnect() {
        ConfigStore.getConnection().disconnect();
        gateway.stop();
    }

    /** A new timer goes to the gateway with its time, days, lamps, note and duration. */
    @Test
    public void addingATimerSendsItsTimeDaysLampsNoteAndDurationToTheGateway() {
        ActivityTimerAdd screen = Robolectric.buildActivity(ActivityTimerAdd.class).setup().get();
        TimerEditViewModel timer = screen.viewModel;
        ScenesSupport.awaitWithClock(() -> timer.hours != null);
        pick(screen, 6, 5, 1); // 07:05 PM
        timer.is_mon.set(true);
        timer.is_fri.set(true);
        timer.onGoToTips(new View(screen));
        ScenesSupport.choose(screen, ActivityTimerTips.class, tips -> {
            EditText note = ((TimerTipsActivityBinding) CloudSupport.binding(tips)).inputEdit;
            note.getText().insert(note.getSelectionStart(), " 2"); // typed where the cursor is
            tips.onBackPressed();
        });
        timer.onGotoTimerDuration(new View(screen));
        ScenesSupport.choose(screen, ActivityChooseTime.class, chooser -> {
            ((ActivityChooseTimeBinding) CloudSupport.binding(chooser)).pickerDuration.setCurrentItem(5);
            chooser.findViewById(1).performClick(); // save
        });
        screen.findViewById(1).performClick();

        ScenesSupport.awaitWithClock(() -> gateway.table("V3_0TriggerInfo").size() == 1);
        JSONObject row = gateway.table("V3_0TriggerInfo").getJSONObject(0);
        assertEquals(190500L, row.getLongValue("StartTime"));
        assertEquals(2 + 32, row.getIntValue("RepeatDays"));
        assertEquals(-1L, row.getLongValue("SnapShortID"));
        assertEquals("[1,2]", JSONObject.parseObject(row.getString("Configuration")).getJSONArray("DevIDs").toJSONString());
        assertEquals("Timer 2", row.getString("Name"));
        assertEquals(5 * 60 * 10, row.getIntValue("Duration")); // 5 minutes, kept as tenths of a second
        ScenesSupport.awaitWithClock(() -> DalletraUtils.CacheQueryUtils.getAllTriggers().size() == 1);
    }

    /** The list shows the gateway's timers, and a row's switch turns its timer off. */
    @Test
    public void timerListShowsTheTimersAndItsSwitchTurnsOneOff() {
        addTimerOnGateway(83000L, 62L, 1);
        ActivityTimerList screen = Robolectric.buildActivity(ActivityTimerList.class).setup().get();
        ScenesSupport.awaitWithClock(() -> screen.viewModel.models.size() == 1);
        ItemTimerViewModel row = screen.viewModel.models.get(0);
        assertEquals("08:30", row.timer_clock.get());
        assertEquals("Workdays", row.timer_circle.get());

        row.is_status_on.set(false);
        ScenesSupport.awaitWithClock(() -> gateway.table("V3_0TriggerInfo").getJSONObject(0).getIntValue("State") == 0);
    }

    /** The list reads HHmmss times under six digits right and shows noon as 12 PM and half past midnight as 12:30 AM. */
    @Test
    public void timerListShowsNoonAndHalfPastMidnightOnThe12HourClock() {
        addTimerOnGateway(120000L, 62L, 1);
        addTimerOnGateway(3000L, 62L, 1);
        ActivityTimerList screen = Robolectric.buildActivity(ActivityTimerList.class).setup().get();
        ScenesSupport.awaitWithClock(() -> screen.viewModel.models.size() == 2);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (ItemTimerViewModel row : screen.viewModel.models) {
            shown.add(row.timer_clock.get() + " " + row.timer_period.get());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("12:00 PM", "12:30 AM")), shown);
    }

    /**
     * Days are bits (Sun 1, Mon 2 ... Sat 64, none 128) and the time is HHmm00, 24-hour; an edited
     * timer is read back into the same boxes and pickers.
     */
    @Test
    public void daysAndTimeArePackedAsBitsAndHhmmssAndReadBack() {
        ActivityTimerAdd screen = Robolectric.buildActivity(ActivityTimerAdd.class).setup().get();
        TimerEditViewModel timer = screen.viewModel;
        ScenesSupport.awaitWithClock(() -> timer.hours != null);
        pick(screen, 8, 0, 0); // 09:00 AM
        timer.is_sat.set(true);
        timer.is_sat.set(false); // unchecked again: no day left
        screen.findViewById(1).performClick();
        ScenesSupport.awaitWithClock(() -> gateway.table("V3_0TriggerInfo").size() == 1);
        assertEquals(128, gateway.table("V3_0TriggerInfo").getJSONObject(0).getIntValue("RepeatDays"));
        assertEquals(90000L, gateway.table("V3_0TriggerInfo").getJSONObject(0).getLongValue("StartTime"));

        V3_0TriggerInfo stored = new V3_0TriggerInfo();
        stored.setRepeatDays(1L + 64L);
        stored.setStartTime(210700L);
        stored.setState(1);
        stored.setName("Evening");
        stored.setSnapShortID(1L);
        ActivityTimerAdd.isEdit = true;
        ActivityTimerAdd edit = Robolectric.buildActivity(ActivityTimerAdd.class,
                new android.content.Intent().putExtra(ActivityTimerAdd.EXTRA_ITEM_TO_EDIT, stored)).setup().get();
        TimerEditViewModel read = edit.viewModel;
        assertTrue(read.is_sat.get() && read.is_sun.get());
        assertFalse(read.is_mon.get() || read.is_fri.get());
        assertEquals(8, read.index_hour.get()); // "09" in the 1-12 list
        assertEquals(1, read.index_period.get()); // PM
        assertEquals(7, read.index_min.get());
    }

    /** Sets the hour, minute and AM/PM pickers of the edit screen as a person would turn them. */
    private static void pick(ActivityTimerAdd screen, int hourIndex, int minuteIndex, int periodIndex) {
        cn.jalvirex.dalletra3g.binding.TimerEditBinding binding = CloudSupport.binding(screen);
        binding.hourPicker.setSelectedIndex(hourIndex);
        binding.minutePicker.setSelectedIndex(minuteIndex);
        binding.firstPeriodPicker.setSelectedIndex(periodIndex);
        binding.secondPeriodPicker.setSelectedIndex(periodIndex);
    }

    /**
     * A timer on the gateway, added the way the edit screen adds one, and put in the cache. A null
     * repeatDays or state leaves that field out, as a gateway row may.
     */
    private void addTimerOnGateway(long startTime, Long repeatDays, Integer state) {
        DbInfoModel timer = new DbInfoModel();
        timer.setTriggerID(0);
        timer.setType(0);
        timer.setName("Morning");
        timer.setStartTime(startTime);
        timer.setRepeatDays(repeatDays);
        timer.setState(state);
        timer.setSnapShortID(1L);
        timer.setConfiguration("{\"Type\":1}");
        timer.setDuration(0L);
        List<DbInfoModel> rows = new ArrayList<>();
        rows.add(timer);
        CloudSupport.Outcome<List<DbInfoModel>> added = new CloudSupport.Outcome<>();
        new DatabaseServiceImpl().editDatabase(1, "V3_0TriggerInfo", rows, added);
        WGCacheManager.getInstance().addData("V3_0TriggerInfo", added.await().result, 1);
    }

    /** 12 with PM is noon: it is stored as 120000, not as hour 24. */
    @Test
    public void noonIsStoredAsHour12() {
        ActivityTimerAdd screen = Robolectric.buildActivity(ActivityTimerAdd.class).setup().get();
        TimerEditViewModel timer = screen.viewModel;
        ScenesSupport.awaitWithClock(() -> timer.hours != null);
        pick(screen, 11, 0, 1); // 12:00 PM
        screen.findViewById(1).performClick();
        ScenesSupport.awaitWithClock(() -> gateway.table("V3_0TriggerInfo").size() == 1);
        assertEquals(120000L, gateway.table("V3_0TriggerInfo").getJSONObject(0).getLongValue("StartTime"));
    }

    /** A gateway timer without repeat days can be edited: checking Monday saves it as day bit 2. */
    @Test
    public void aDayIsCheckedOnATimerWithoutRepeatDays() {
        checkMondayOnAStoredTimer(83000L);
    }

    /** A timer at 00:30 opens as 12:30 AM and is saved back as 00:30, not as noon's hour. */
    @Test
    public void aTimerAfterMidnightKeepsItsHourWhenEdited() {
        checkMondayOnAStoredTimer(3000L);
        assertEquals(3000L, gateway.table("V3_0TriggerInfo").getJSONObject(0).getLongValue("StartTime"));
    }

    /** Opens a gateway timer without repeat days in the edit screen, checks Monday and saves it. */
    private void checkMondayOnAStoredTimer(long startTime) {
        addTimerOnGateway(startTime, null, 1);

        ActivityTimerAdd.isEdit = true;
        ActivityTimerAdd edit = Robolectric.buildActivity(ActivityTimerAdd.class, new android.content.Intent()
                .putExtra(ActivityTimerAdd.EXTRA_ITEM_TO_EDIT, DalletraUtils.CacheQueryUtils.getAllTriggers().get(0))).setup().get();
        edit.viewModel.is_mon.set(true);
        edit.findViewById(1).performClick();
        ScenesSupport.awaitWithClock(() -> gateway.table("V3_0TriggerInfo").getJSONObject(0).getIntValue("RepeatDays") == 2);
    }

    /** Of two lamps checked in a room's popup, the one left checked stays in the light effect. */
    @Test
    public void lampLeftCheckedInTheRoomPopupStaysInTheLightEffect() {
        ActivityChooseSituation chooser = Robolectric.buildActivity(ActivityChooseSituation.class,
                new android.content.Intent().putExtra("intent_type", cn.jalvirex.dalletra3g.viewmodel.ChooseSituationModel.TIMER)).setup().get();
        android.support.v7.widget.RecyclerView rooms = ((cn.jalvirex.dalletra3g.binding.ActivityChooseSituationBinding) CloudSupport.binding(chooser)).recyclerView;
        ScenesSupport.awaitWithClock(() -> rooms.getChildCount() > 0);
        ((cn.jalvirex.dalletra3g.binding.TimerSceneRoomItemBinding) android.databinding.DataBindingUtil.getBinding(rooms.getChildAt(0))).checkBox.performLongClick();
        cn.jalvirex.dalletra3g.binding.PopTimerScenesListSceneBinding pop = android.databinding.DataBindingUtil.getBinding(
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        List<?> lamps = ((cn.jalvirex.dalletra3g.ui.adapter.PopTimerDevItemAdapter) pop.recyclerView.getAdapter()).getData();
        cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemPopViewModel first = (cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemPopViewModel) lamps.get(0);
        cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemPopViewModel second = (cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemPopViewModel) lamps.get(1);
        first.is_checked.set(true);
        second.is_checked.set(true);
        second.is_checked.set(false);
        chooser.onBackPressed(); // closes the pop
        chooser.onBackPressed(); // hands the choice back
        V3_0TriggerInfo effect = (V3_0TriggerInfo) org.robolectric.Shadows.shadowOf(chooser).getResultIntent()
                .getSerializableExtra(cn.jalvirex.dalletra3g.viewmodel.ChooseSituationModel.INTENT_MAP_TIMER_SELECTED);
        assertEquals("[" + first.item.getDevID() + "]", effect.getConfiguration() == null ? null
                : JSONObject.parseObject(effect.getConfiguration()).getString("DevIDs"));
    }

    /** A timer the gateway holds without a state is listed, its switch off. */
    @Test
    public void aTimerWithoutAStateIsListedSwitchedOff() {
        addTimerOnGateway(220000L, 62L, null);
        ActivityTimerList screen = Robolectric.buildActivity(ActivityTimerList.class).setup().get();
        ScenesSupport.awaitWithClock(() -> screen.viewModel.models.size() == 1);
        assertFalse(screen.viewModel.models.get(0).is_status_on.get());
    }
}
