/*
 * Runs home, room and lamp jobs from their screens under Robolectric and checks the result in the
 * gateway's V3_0RoomInfo and V3_0DevInfo tables, or in the app's cache and key-value store. Before
 * each test, HomeSupport starts the environment, connects and verifies the phone, in that order,
 * and stops it after the test. Screens are built with open(), which also runs the main looper;
 * flows that go from one screen to the next take the started intent and open the next screen
 * themselves. The helpers find fragments, bindings, views and lamps, and they return null or throw
 * AssertionError when something is missing, so waiting conditions and assertions fail clearly.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import static cn.jalvirex.dalletra3g.ScenesSupport.awaitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityCreateRoomBinding;
import cn.jalvirex.dalletra3g.binding.ActivityFixDevDetailBinding;
import cn.jalvirex.dalletra3g.binding.ActivityRgbBinding;
import cn.jalvirex.dalletra3g.binding.ActivitySerchDeviceBinding;
import cn.jalvirex.dalletra3g.binding.ActivitySystemDetailBinding;
import cn.jalvirex.dalletra3g.binding.DevManagerPopBinding;
import cn.jalvirex.dalletra3g.binding.DeviceManagerBinding;
import cn.jalvirex.dalletra3g.binding.DeviceManagerItemBinding;
import cn.jalvirex.dalletra3g.binding.DeviceManagerMainBinding;
import cn.jalvirex.dalletra3g.binding.MoveDevBinding;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.ui.adapter.DeviceInRoomAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.HomeDevAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.HomeRoomAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.MutifyRoomAdapter;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.ui.fragment.FragmentDevice;
import cn.jalvirex.dalletra3g.ui.fragment.HomeFragment;
import cn.jalvirex.dalletra3g.ui.fragment.RoomFragment;
import cn.jalvirex.dalletra3g.viewmodel.DalletraModel;
import cn.jalvirex.dalletra3g.viewmodel.DeviceInRoomItem;
import cn.jalvirex.dalletra3g.viewmodel.DeviceItemViewModel;
import cn.jalvirex.dalletra3g.viewmodel.HomeRoomItemModel;
import cn.jalvirex.dalletra3g.viewmodel.HomeViewModel;
import cn.jalvirex.dalletra3g.viewmodel.MutifyRoomItemViewModel;
import cn.jalvirex.dalletra3g.viewmodel.SerchDeviceViewmodel;
import cn.jalvirex.dalletra3g.widget.CustomBottomWidget;
import cn.jalvirex.dalletra3g.widget.CustomColorPicker;

/** Home, room and lamp jobs, each run from its screen through the app's classes to the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Holds the gateway whose tables the assertions read; it is started, connected and verified
     * again before every test.
     */
    private final HomeSupport support = new HomeSupport();

    @Before
    public void setUp() throws Exception {
        support.start();
        support.connect();
        support.verify();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** The control centre lists the gateway's rooms; a room's switch turns its lamps on or off. */
    @Test
    public void roomSwitchTurnsTheRoomsLamps() {
        HomeViewModel rooms = openRooms();
        HomeRoomItemModel tile = (HomeRoomItemModel) ((HomeRoomAdapter) rooms.getRecyclerView().getAdapter()).getData()
                .get(roomIndex(rooms, 1));
        // The wanted state is the opposite of what the tile shows: a tile showing 0 expects 1, and
        // any other value expects 0.
        int wanted = tile.onAndOff.get() == 0 ? 1 : 0;
        if (wanted == 0) {
            // The tile shows the room on (as a test before left it): have the lamps on, so the switch has something to turn off.
            new cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl().turnOn(true, new int[]{1}, null,
                    AppConstants.getMacAddress(), null);
            awaitWithClock(() -> lamp(1).getIntValue("On_Off") == 1 && lamp(2).getIntValue("On_Off") == 1);
        }
        // The room is tapped by its tile position, since the position can differ from the room id.
        rooms.onAndOff(rooms.getRecyclerView(), roomIndex(rooms, 1));
        awaitWithClock(() -> lamp(1).getIntValue("On_Off") == wanted && lamp(2).getIntValue("On_Off") == wanted);
    }

    /** The main screen: the bottom bar opens the Trigger, Discover, Share and Me pages and returns to the control centre. */
    @Test
    public void bottomBarOpensEachTab() {
        DalletraActivity main = openMain();
        for (int tab : new int[]{DalletraModel.TRIGER, DalletraModel.DISCOVER, DalletraModel.SHARE, DalletraModel.PERSONAL,
                DalletraModel.CONTROLCENTER}) {
            // The last tab is CONTROLCENTER, so the loop also checks the return to the control
            // centre.
            main.setCurrentFragment(tab);
            // Tab switches are committed on the main looper, so the looper is run before each
            // lookup by tag.
            ShadowLooper.idleMainLooper();
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
            assertTrue("tab " + tab, page != null && page.isVisible());
        }
    }

    /** Deleting a room (after the confirm dialog) removes it from the gateway. */
    @Test
    public void deletedRoomIsRemovedFromTheGateway() {
        Activity create = open(ActivityCreateAndEditeRoom.class, new Intent());
        ((ActivityCreateRoomBinding) binding(create)).getViewModel().name.set("Garage");
        // The view with id 1 in the title bar is the save action; two listed rooms means Garage
        // was added next to the existing one.
        create.findViewById(R.id.default_title_bar).findViewById(1).performClick();
        awaitWithClock(() -> rooms().size() == 2);
        HomeViewModel rooms = openRooms();
        DbInfoModel room = new DbInfoModel();
        room.setRoomID(rooms().getJSONObject(1).getIntValue("RoomID"));
        rooms.onDeleteRoom(java.util.Collections.singletonList(room), 0);
        ((NormalDialog) ShadowDialog.getLatestDialog()).getModel().getPositiveListener().onClick(rooms.getRecyclerView());
        awaitWithClock(() -> rooms().size() == 1);
        // After the room at index 1 is deleted, the only room left is the one that was there from
        // the start.
        assertEquals("Living room", rooms().getJSONObject(0).getString("Name"));
    }

    /** A long press on a room and a drag to half height dims the room's lamps to half. */
    @Test
    public void dragOnTheColourPickerDimsTheRoom() {
        DalletraActivity main = openMain();
        CustomColorPicker picker = main.colorPicker;
        picker.setAnchor(0, 1, -1);
        int screen = main.getResources().getDisplayMetrics().heightPixels;
        // The y position is midway between the bottom of the title and the bottom of the screen,
        // which the test expects to give luminance 499 for both lamps of the room.
        picker.moveTo((main.getTitleHeight() + screen) / 2, 0);
        awaitWithClock(() -> lamp(1).getIntValue("Luminance") == 499 && lamp(2).getIntValue("Luminance") == 499);
    }

    /** A long press released before any drag changes no room: the first room's lamps stay on, and the picker hides. */
    @Test
    public void longPressReleasedBeforeADragLeavesTheFirstRoomOn() {
        DalletraActivity main = openMain();
        HomeViewModel rooms = roomFragment(main).getViewModel();
        assertEquals(1, ((HomeRoomItemModel) ((HomeRoomAdapter) rooms.getRecyclerView().getAdapter()).getData().get(0)).roomId.get());
        WGCacheManager.getInstance().resetLeboOnAndOff(new int[]{1}, null, 1, -1, ""); // its lamps 1 and 2 known on
        cn.jalvirex.dalletra3g.viewmodel.FragmentHomeViewModel home = ((HomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(DalletraModel.CONTROLCENTER))).getViewModel();
        // The long press starts and ends without a moveTo in between, so no brightness change
        // should be sent.
        home.isLongPress.set(true);
        home.isLongPress.set(false);
        // 300 ms of main-looper time lets any delayed release work run before the cache and the
        // picker are checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(cachedLamps(1, 2).stream().allMatch(l -> l.getOn_Off() == 1));
        assertEquals(View.GONE, main.colorPicker.getVisibility());
    }

    /** In a tapped room's page, its switch turns the room's lamps on, one lamp's switch turns only it off, a long press and a drag dim one lamp. */
    @Test
    public void roomPageSwitchesItsLampsAndDimsOne() {
        DalletraActivity main = openMain();
        HomeViewModel rooms = roomFragment(main).getViewModel();
        ((HomeRoomItemModel) ((HomeRoomAdapter) rooms.getRecyclerView().getAdapter()).getData().get(roomIndex(rooms, 1)))
                .toSecond(rooms.getRecyclerView());
        awaitWithClock(() -> deviceFragment(main) != null && deviceFragment(main).getViewModel() != null
                && deviceFragment(main).getViewModel().getRecyclerView().getChildCount() == 2);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(DalletraModel.CONTROLCENTER));
        home.getViewModel().onOrOff(home.getView());
        awaitWithClock(() -> lamp(1).getIntValue("On_Off") == 1 && lamp(2).getIntValue("On_Off") == 1);
        RecyclerView lamps = deviceFragment(main).getViewModel().getRecyclerView();
        HomeDevAdapter page = (HomeDevAdapter) lamps.getAdapter();
        // The room page's model updates after the gateway does, so the wait is on the first lamp
        // showing as on before it is switched.
        awaitWithClock(() -> ((DeviceItemViewModel) page.getData().get(0)).onAndOff.get() == 1);
        DeviceItemViewModel one = (DeviceItemViewModel) page.getData().get(0);
        one.controlLightOnAndOff(lamps);
        awaitWithClock(() -> lamp(one.devId.get()).getIntValue("On_Off") == 0);
        // 3 - devId names the other lamp: when the switched lamp is 1 the check reads lamp 2, and
        // when it is 2 it reads lamp 1.
        assertEquals(1, lamp(3 - one.devId.get()).getIntValue("On_Off"));
        View first = lamps.getChildAt(0);
        // An ACTION_DOWN at the centre of the first lamp's row, followed by 300 ms of looper time
        // without an up event, acts as a long press on that lamp.
        lamps.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.getX() + first.getWidth() / 2, first.getY() + first.getHeight() / 2, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        int screen = main.getResources().getDisplayMetrics().heightPixels;
        main.colorPicker.moveTo((main.getTitleHeight() + screen) / 2, 0);
        awaitWithClock(() -> lamp(1).getIntValue("Luminance") == 499 || lamp(2).getIntValue("Luminance") == 499);
        // A sum of 599 means one lamp reads 499 and the other still reads 100, so only the pressed
        // lamp was dimmed.
        assertEquals("the other lamp keeps its level", 499 + 100, lamp(1).getIntValue("Luminance") + lamp(2).getIntValue("Luminance"));
    }

    /** The search screen has the gateway pair the new lamp and counts it among the lamps not yet in a room. */
    @Test
    public void searchCountsTheNewLamp() {
        pairNewLamp(new Intent());
    }

    /** The guide's search goes on to the move step, where the new lamp dragged onto a room moves to it. */
    @Test
    public void newLampDraggedOntoARoomMovesThere() {
        Activity search = pairNewLamp(new Intent().putExtra("isFromGuide", true));
        // When opened from the guide, the title bar's action 1 goes on to the move step instead of
        // finishing.
        search.findViewById(R.id.default_title_bar).findViewById(1).performClick();
        awaitWithClock(() -> shadowOf(search).peekNextStartedActivity() != null);
        MoveDevBinding move = binding(open(ActivityMoveDev.class, shadowOf(search).getNextStartedActivity()));
        awaitWithClock(() -> move.dalletraRecycler.getChildCount() == 1 && move.roomRecycler.getChildCount() > 0);
        // The long click on the drag handle starts the drag, and the 200 ms idle lets the drag
        // layout take it before any move events arrive.
        move.dalletraRecycler.getChildAt(0).findViewById(R.id.ll_room_drag).performLongClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        View room = move.roomRecycler.getChildAt(0);
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The move and the release land one pixel inside the first room's bottom-right corner,
            // so the drop falls within that room's tile.
            move.dragLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, room.getRight() - 1, room.getBottom() - 1, 0));
        }
        // Lamp 3 is the one pairNewLamp added; it must end up in room 1.
        awaitWithClock(() -> lamp(3).getIntValue("RoomID") == 1);
    }

    /** The colour page's brightness bar dims the lamps it was opened for. */
    @Test
    public void colourPageBrightnessBarDimsItsLamps() {
        // The lamps come from the app's cache, so the colour page controls lamps the app already
        // knows.
        Intent intent = new Intent().putExtra("data", cachedLamps(1, 2));
        Activity rgb = open(ActivityRgb.class, intent);
        CustomBottomWidget bar = ((ActivityRgbBinding) binding(rgb)).rgbBottom2;
        // The test expects a brightness progress of 60 to set both lamps to luminance 594 on the
        // gateway.
        bar.getBinding().getViewModel().progress.set(60);
        awaitWithClock(() -> lamp(1).getIntValue("Luminance") == 594 && lamp(2).getIntValue("Luminance") == 594);
    }

    /** A photo taken on the palette page is kept with the app's own pictures. */
    @Test
    public void photoTakenForThePaletteIsKept() {
        // The camera permission is granted and the media provider registered before the screen
        // opens, so openCamera can go ahead.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Robolectric.buildContentProvider(MediaScanner.class).create(android.provider.MediaStore.AUTHORITY);
        RGBPhotosActivity photos = open(RGBPhotosActivity.class, new Intent());
        photos.openCamera();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // The camera's answer is delivered as an 8 by 8 bitmap in the "data" extra of a RESULT_OK
        // result for the capture intent the screen started.
        org.robolectric.Shadows.shadowOf(photos).receiveResult(org.robolectric.Shadows.shadowOf(photos).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().putExtra("data", shot));
        java.io.File[] kept = new java.io.File(photos.getExternalCacheDir(), "rgbPic").listFiles();
        assertEquals(1, kept.length);
        assertTrue(kept[0].getName().endsWith(".jpg"));
    }

    /** The first-run room choice creates the counted rooms on the gateway. */
    @Test
    public void firstRunRoomChoiceCreatesTheRoomsOnTheGateway() {
        Activity screen = open(ActivityCreateRoomMutify.class, new Intent());
        RecyclerView grid = find(screen.findViewById(android.R.id.content), RecyclerView.class);
        MutifyRoomItemViewModel kitchen = (MutifyRoomItemViewModel) ((MutifyRoomAdapter) grid.getAdapter()).getData().get(1);
        // The kitchen tile is tapped twice; afterwards the gateway must hold exactly one new room
        // with that tile's name.
        kitchen.onItemClick(grid);
        kitchen.onItemClick(grid);
        screen.findViewById(R.id.default_title_bar).findViewById(1).performClick();
        awaitWithClock(() -> rooms().size() == 2);
        assertEquals(kitchen.name.get(), rooms().getJSONObject(1).getString("Name"));
    }

    /** A new room's name is saved on the gateway. */
    @Test
    public void newRoomIsSavedOnTheGateway() {
        Activity screen = open(ActivityCreateAndEditeRoom.class, new Intent());
        ActivityCreateRoomBinding binding = binding(screen);
        binding.getViewModel().name.set("Study");
        screen.findViewById(R.id.default_title_bar).findViewById(1).performClick();
        awaitWithClock(() -> rooms().size() == 2);
        assertEquals("Study", rooms().getJSONObject(1).getString("Name"));
    }

    /** The device manager's detail page renames a lamp on the gateway. */
    @Test
    public void deviceDetailRenamesTheLamp() {
        Intent intent = new Intent().putExtra("data", cachedLamps(1).get(0));
        Activity screen = open(ActivityDevFixDetailInfo.class, intent);
        ActivityFixDevDetailBinding binding = binding(screen);
        binding.getViewModel().edtName.set("Desk lamp");
        screen.findViewById(R.id.default_title_bar).findViewById(1).performClick();
        awaitWithClock(() -> "Desk lamp".equals(lamp(1).getString("Name")));
    }

    /** In the device manager's device centre, the menu's delete, a tapped lamp and the bar's delete (confirmed) delete it. */
    @Test
    public void deviceCentreDeletesTheSelectedLamp() {
        pairNewLamp(new Intent());
        Activity rooms = open(ActivityDeviceManagerMain.class, new Intent());
        // The tile marked isDefault is the one opened, and it must hold the newly paired lamp,
        // which has no room yet.
        java.util.List<?> tiles = ((DeviceInRoomAdapter) ((DeviceManagerMainBinding) binding(rooms)).recyclerView.getAdapter()).getData();
        tiles.stream().map(t -> (DeviceInRoomItem) t).filter(t -> t.isDefault.get()).findFirst().get().onItemClick(rooms.getWindow().getDecorView());
        awaitWithClock(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        Activity manager = open(ActivityDeviceManager.class, shadowOf(rooms).getNextStartedActivity());
        manager.findViewById(R.id.default_title_bar).findViewById(1).performClick();
        // The title bar's action 1 opens a popup menu, whose binding is read from the latest popup
        // window.
        DevManagerPopBinding menu = DataBindingUtil.findBinding(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.getViewModel().onDeleteClick(menu.getRoot());
        DeviceManagerBinding binding = binding(manager);
        ((DeviceManagerItemBinding) DataBindingUtil.findBinding(binding.recyclerView.getChildAt(0))).itemLayout.performClick();
        // The item counts as selected only after its isSelect turns true, and the delete bar is
        // used only then.
        awaitWithClock(() -> ((DeviceManagerItemBinding) DataBindingUtil.findBinding(binding.recyclerView.getChildAt(0))).getItem().isSelect.get());
        binding.bottomWidget.getBinding().getViewModel().onDelete(binding.bottomWidget);
        ((NormalDialog) ShadowDialog.getLatestDialog()).getModel().getPositiveListener().onClick(binding.getRoot());
        // The first row is lamp 3, and the test passes once DevID 3 is gone from the gateway's
        // table.
        awaitWithClock(() -> support.gateway.table("V3_0DevInfo").stream().noneMatch(o -> ((JSONObject) o).getIntValue("DevID") == 3));
    }

    /** A built-in picture chosen and saved becomes the home background. */
    @Test
    public void chosenPictureBecomesTheHomeBackground() {
        // The change screen is opened before the detail screen, so its title-bar action can save
        // after the detail screen confirms.
        Activity change = open(ActivityChangeHomeBg.class, new Intent().putExtra("isScond", false));
        Activity detail = open(ActivityChooseHomeBgDetail.class, new Intent().putExtra("type", 0).putExtra("systemPath", 3));
        ActivitySystemDetailBinding binding = binding(detail);
        binding.getViewmodel().onConfirmClick(null);
        awaitWithClock(() -> detail.isFinishing());
        ShadowLooper.idleMainLooper();
        // The view with id 0 in the change screen's title bar saves the choice under the key made
        // of the gateway MAC followed by "home_bg_".
        change.findViewById(R.id.default_title_bar).findViewById(0).performClick();
        String saved = AppState.getKeyValueStore().get(AppConstants.getMacAddress() + "home_bg_");
        assertEquals(3, JSONObject.parseObject(saved).getIntValue("systemPath"));
        assertTrue(change.isFinishing());
    }

    // ---- helpers ----

    /** The search screen, once it counts the lamp that the gateway paired. */
    private Activity pairNewLamp(Intent intent) {
        Activity search = open(ActivitySerchDevice.class, intent);
        SerchDeviceViewmodel model = ((ActivitySerchDeviceBinding) binding(search)).getViewmodel();
        // findNum is a string, so the wait compares it with "1", the single lamp the gateway
        // pairs.
        awaitWithClock(() -> "1".equals(model.findNum.get()));
        return search;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent is pointed at the requested class before setup() runs create, start and
        // resume; the idle afterwards runs work the screen posted while starting.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The main screen as the gateway chooser opens it, its control centre showing the gateway's rooms. */
    static DalletraActivity openMain() {
        // The chooser is skipped, so this waits until the control centre's room fragment has a
        // model and at least one room tile.
        DalletraActivity main = Robolectric.buildActivity(DalletraActivity.class).setup().get();
        awaitWithClock(() -> roomFragment(main) != null && roomFragment(main).getViewModel() != null
                && roomFragment(main).getViewModel().getRecyclerView().getAdapter().getItemCount() > 0);
        return main;
    }

    static HomeViewModel openRooms() {
        return roomFragment(openMain()).getViewModel();
    }

    /** The position of the room's tile in the control centre. */
    static int roomIndex(HomeViewModel rooms, int roomId) {
        // The tile whose roomId matches is searched for, and an AssertionError is thrown if no
        // tile has that room.
        java.util.List<?> tiles = ((HomeRoomAdapter) rooms.getRecyclerView().getAdapter()).getData();
        for (int i = 0; i < tiles.size(); i++) {
            if (((HomeRoomItemModel) tiles.get(i)).roomId.get() == roomId) {
                return i;
            }
        }
        throw new AssertionError("no room " + roomId);
    }

    /** The app's cached lamps with these ids. */
    private static java.util.ArrayList<cn.dalletra.lettinsdk.db.model.V3_0DevInfo> cachedLamps(int... devIds) {
        // Lamps are returned in the order of the ids given, one per id, and ids missing from the
        // cache are skipped.
        java.util.ArrayList<cn.dalletra.lettinsdk.db.model.V3_0DevInfo> lamps = new java.util.ArrayList<>();
        for (int devId : devIds) {
            for (cn.dalletra.lettinsdk.db.model.V3_0DevInfo lamp : WGCacheManager.getInstance().getDevices()) {
                if (lamp.getDevID() == devId) {
                    lamps.add(lamp);
                    break;
                }
            }
        }
        return lamps;
    }

    /**
     * Returns the first FragmentDevice among the control centre's child fragments, or null before
     * the room page is shown.
     */
    private static FragmentDevice deviceFragment(DalletraActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(DalletraModel.CONTROLCENTER));
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            if (child instanceof FragmentDevice) {
                return (FragmentDevice) child;
            }
        }
        return null;
    }

    /**
     * Returns null until the control centre is a HomeFragment that has a RoomFragment child, so
     * waits can poll it.
     */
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

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(Activity screen) {
        // The screen's layout is the first child of R.id.default_content, and its binding is cast
        // to whatever type the caller asks for.
        return (B) DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(R.id.default_content)).getChildAt(0));
    }

    /**
     * Searches depth-first and returns the root itself if it matches, otherwise the first match in
     * child order, or null.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The gateway's rooms but the pool room 4097, as the control centre lists them. */
    private JSONArray rooms() {
        JSONArray rooms = support.gateway.table("V3_0RoomInfo");
        rooms.removeIf(room -> ((JSONObject) room).getIntValue("RoomID") == 4097);
        return rooms;
    }

    /**
     * The lamp is read from the gateway's device table on every call, so each wait sees the latest
     * values; an unknown id throws AssertionError.
     */
    JSONObject lamp(int devId) {
        JSONArray lamps = support.gateway.table("V3_0DevInfo");
        for (int i = 0; i < lamps.size(); i++) {
            if (lamps.getJSONObject(i).getIntValue("DevID") == devId) {
                return lamps.getJSONObject(i);
            }
        }
        throw new AssertionError("no lamp " + devId);
    }

    /**
     * Android's media provider, which Robolectric lacks: a camera request from an app that targets
     * an API below 30 has the file it names scanned first. This one finds nothing, so the file stays.
     */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            // An empty bundle is returned for every method call, so the camera request gets an
            // answer without anything happening to the file.
            return new android.os.Bundle();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null cursor means the scan finds no entry, so the photo is neither replaced nor
            // removed.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
