/*
 * Tests the share flows end to end over a cloud connection, plus one plain check of a share row's
 * validity. Setup makes the scene "Reading" on the gateway over a local connection, closes that
 * connection and reconnects through the cloud. Each flow test seeds a share with createShare,
 * drives the screens, then reads the cloud's copy back with shares(). Both helpers call the app's
 * own service and block on a CloudSupport.Reply until the asynchronous reply arrives. The last
 * test builds ShareListItemViewModel rows directly, without any screen.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.jalvirex.dalletra3g.ScenesSupport;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.ActivityChooseSituationBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseTimeBinding;
import cn.jalvirex.dalletra3g.binding.FragmentShareBinding;
import cn.jalvirex.dalletra3g.binding.ItemChooseSceneBinding;
import cn.jalvirex.dalletra3g.binding.PopShareBinding;
import cn.jalvirex.dalletra3g.binding.SnapInfoBinding;
import cn.jalvirex.dalletra3g.model.ShareListModel;
import cn.jalvirex.dalletra3g.ui.adapter.ShareListAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.TimerChooseRoomAdapter;
import cn.jalvirex.dalletra3g.ui.fragment.ShareFragment;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.viewmodel.DalletraModel;
import cn.jalvirex.dalletra3g.viewmodel.SetSituationModel;
import cn.jalvirex.dalletra3g.viewmodel.ShareListItemViewModel;
import cn.jalvirex.dalletra3g.viewmodel.ShareViewModel;
import cn.jalvirex.dalletra3g.viewmodel.TimerLightSceneRoomItemViewModel;
import cn.jalvirex.dalletra3g.widget.node.QrCodePopup;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/** Shares of scenes against the cloud stand-in, with the gateway reached through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class SharesTest {
    private CloudStandIn cloud;

    @Before
    public void connectThroughCloud() throws Exception {
        // newProcess runs once before the local connection and again after it is closed, so the
        // cloud connection below starts apart from the local session.
        ScenesSupport.newProcess();
        cloud = CloudSupport.startCloud();
        GatewayStandIn gateway = ScenesSupport.startGateway();
        ScenesSupport.connect(); // at home, on the gateway's network, the person made a scene
        // The edit test later expects this exact name as the first scene in the chooser's pop.
        ScenesSupport.addSceneOnGateway("Reading");
        // The local connection is closed before the second newProcess and the cloud connection, so
        // every later call goes by the cloud route.
        ConfigStore.getConnection().disconnect();
        ScenesSupport.newProcess();
        ScenesSupport.connectThroughCloud(cloud, gateway, "owner@example.com");
    }

    @After
    public void stopCloud() {
        // Only the cloud is stopped here; this class keeps no reference to the gateway after
        // setup.
        cloud.stop();
    }

    /** The Share tab lists the shares, shows one as a QR code and removes one. */
    @Test
    public void shareTabListsSharesShowsTheQrCodeAndRemovesOne() {
        // One share exists before the main screen opens, so the list below waits for exactly one
        // row.
        createShare("-1");
        DalletraActivity main = Robolectric.buildActivity(DalletraActivity.class).setup().get();
        // Switching to the Share tab adds the fragment under the tag String.valueOf(SHARE), which
        // is how it is found below.
        main.onTabClick(DalletraModel.CONTROLCENTER, DalletraModel.SHARE, false, new View(main));
        // The view model is read through a static getInstance, so the test first waits for it to
        // be non-null before reading isConnect.
        CloudSupport.await(() -> ShareViewModel.getInstance() != null);
        ScenesSupport.awaitWithClock(() -> ShareViewModel.getInstance().isConnect.get()); // no "not connected" hint
        FragmentShareBinding binding = (FragmentShareBinding) ((ShareFragment) main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(DalletraModel.SHARE))).getBinding();
        ShareListAdapter list = (ShareListAdapter) binding.recyclerView.getAdapter();
        // The adapter fills after the cloud replies, so its size is polled rather than read once.
        ScenesSupport.awaitWithClock(() -> list.getData().size() == 1);
        ShareListItemViewModel row = (ShareListItemViewModel) list.getData().get(0);

        // The QR click should leave a QrCodePopup in the view model's pop field and show it; the
        // wait checks both.
        row.onClickQr(binding.recyclerView);
        ScenesSupport.awaitWithClock(() -> ShareViewModel.getInstance().pop instanceof QrCodePopup
                && ShareViewModel.getInstance().pop.isShowing());

        row.onRemove(binding.recyclerView);
        ScenesSupport.awaitWithClock(() -> list.getData().isEmpty());
        // The adapter being empty only shows the screen changed; reading the cloud again confirms
        // the removal reached it.
        assertTrue(shares().isEmpty());
    }

    /** Editing a share adds the gateway's scene picked in the chooser and the validity chosen; the cloud keeps them. */
    @Test
    public void editingAShareSavesTheValidityChosen() {
        createShare("-1");
        // The edit entity is the cloud's own copy of the share, fetched back with shares(), so the
        // edit applies to that stored share.
        Intent edit = new Intent().putExtra(ShareViewModel.INTENT_IS_EDIT, true)
                .putExtra(ShareViewModel.INTENT_SHARE_EDIT_ENTITY, shares().get(0));
        ActivitySetSituation screen = Robolectric.buildActivity(ActivitySetSituation.class, edit).setup().get();
        // goToChooseTime opens the time chooser; choose is given the screen and the chooser class,
        // and its lambda drives that chooser.
        screen.viewModel.goToChooseTime(new View(screen));
        ScenesSupport.choose(screen, ActivityChooseTime.class, chooser -> {
            ActivityChooseTimeBinding time = CloudSupport.binding(chooser);
            time.pickerDeadline.setCurrentItem(0); // from "unlimited" to a period: 2 days 3 hours
            time.pickerDay.setCurrentItem(2);
            time.pickerHour.setCurrentItem(3);
            chooser.findViewById(1).performClick(); // save
        });
        // The remaining-time label starting with "2d" shows the chooser's result reached this
        // screen before the scene step.
        ScenesSupport.awaitWithClock(() -> screen.viewModel.time_remain.get().startsWith("2d"));
        screen.viewModel.goToScene(new View(screen));
        ScenesSupport.choose(screen, ActivityChooseSituation.class, chooser -> {
            RecyclerView rooms = ((ActivityChooseSituationBinding) CloudSupport.binding(chooser)).recyclerView;
            ScenesSupport.awaitWithClock(() -> rooms.getChildCount() > 0);
            // the first card holds the gateway's own scenes; its share button opens them in a pop
            ((TimerLightSceneRoomItemViewModel) ((TimerChooseRoomAdapter) rooms.getAdapter()).getData().get(0)).check(rooms.getChildAt(0));
            // The pop opened by check is the application's most recently shown popup window, and
            // its content view carries the binding.
            SnapInfoBinding pop = DataBindingUtil.getBinding(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
            ScenesSupport.awaitWithClock(() -> pop.recyclerView.getChildCount() > 0);
            ItemChooseSceneBinding scene = DataBindingUtil.getBinding(pop.recyclerView.getChildAt(0));
            assertEquals("Reading", scene.nameText.getText().toString());
            scene.checkBox.performClick();
            chooser.onBackPressed(); // closes the pop
            chooser.onBackPressed(); // hands the choice back
        });
        // The seeded share already holds one scene ("Off"), so adding "Reading" makes the count
        // start with "2".
        ScenesSupport.awaitWithClock(() -> screen.viewModel.str_scene_num.get().startsWith("2"));
        // The right-hand action bar button saves the edited share.
        screen.findViewById(cn.jalvirex.dalletra3g.R.id.tv_action_bar_rright).performClick();

        // Two days and three hours in seconds: 2 × 86400 + 3 × 3600 = 172800 + 10800 = 183600.
        ScenesSupport.awaitWithClock(() -> "183600".equals(shares().get(0).getValid_time()));
        // Still one share: the edit changed the stored share rather than adding a second.
        assertEquals(1, shares().size());
        // user_defined comes back as a JSON string, so the scene is found by substring.
        assertTrue(shares().get(0).getUser_defined().contains("\"sceneName\":\"Reading\""));
    }

    /** Sending a new share to WeChat creates it in the cloud and hands its link to WeChat. */
    @Test
    public void sendingANewShareToWeChatCreatesItAndHandsTheLinkOn() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package with this name in the shadow package manager lets the app find the
        // chat app installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ActivitySetSituation screen = Robolectric.buildActivity(ActivitySetSituation.class,
                new Intent().putExtra(ShareViewModel.INTENT_IS_EDIT, false)).setup().get();
        // what the scene chooser hands back: the "Off" scene of the living room
        screen.viewModel.onActivityResult(102, Activity.RESULT_OK,
                new Intent().putExtra("intent_map_selected", (Serializable) chosenScenes()));
        ScenesSupport.awaitWithClock(() -> screen.viewModel.str_scene_num.get().startsWith("1"));

        // The share pop is opened with the default_content view passed in.
        screen.viewModel.goToShare(screen.findViewById(cn.jalvirex.dalletra3g.R.id.default_content));
        // pop is a private field of the view model, so it is read by reflection through field().
        PopupWindow pop = (PopupWindow) field(screen.viewModel, "pop");
        assertTrue(pop.isShowing());
        // the popup is the English one outside China (PopShareEn), else PopShare; both have WeChat
        android.databinding.ViewDataBinding popup = DataBindingUtil.getBinding(pop.getContentView());
        View weChatButton = popup instanceof PopShareBinding ? ((PopShareBinding) popup).weChatLayout
                : ((cn.jalvirex.dalletra3g.binding.PopShareEnBinding) popup).weChatLayout;
        // The click only has an effect once a listener is attached, so the test waits for one
        // before clicking.
        ScenesSupport.awaitWithClock(weChatButton::hasOnClickListeners);
        weChatButton.performClick();

        // Clicking send is what creates the share, so the cloud list goes from empty to one.
        ScenesSupport.awaitWithClock(() -> !shares().isEmpty());
        ShareListModel.ObjBean share = shares().get(0);
        assertEquals("86400", share.getValid_time()); // no validity chosen: one day
        assertTrue(share.getUser_defined().contains("\"sceneName\":\"Off\""));
        List<Intent> started = new ArrayList<>();
        ScenesSupport.awaitWithClock(() -> {
            // getNextStartedActivity returns null once no started intent is left, so each poll
            // drains the queue into started. started persists across polls, so no intent is lost
            // between attempts.
            for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
                // the platform may wrap a send in its chooser
                started.add(Intent.ACTION_CHOOSER.equals(next.getAction()) ? (Intent) next.getParcelableExtra(Intent.EXTRA_INTENT) : next);
            }
            return started.stream().anyMatch(i -> Intent.ACTION_SEND.equals(i.getAction()));
        });
        // get() cannot fail here because the wait above returned only once a send intent was
        // collected.
        Intent sent = started.stream().filter(i -> Intent.ACTION_SEND.equals(i.getAction())).findFirst().get();
        // The shared text ends with the url the cloud gave the share, so the link handed on is the
        // stored one.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(share.getUrl()));
    }

    /**
     * A share is valid while time is left or when it never ends (valid_time -1); its ring shows the
     * share of time left; a zero-length or used-up share reads as expired.
     */
    @Test
    public void aSharesValidityFollowsItsTimeLeft() {
        // 3600 seconds left of 7200 is half, so the ring reads 50.
        ShareListItemViewModel half = row("7200", "3600");
        assertTrue(half.is_valid.get());
        assertEquals(50f, half.progress.get(), 0.01f);
        assertTrue(half.is_validate_visible.get());

        // No time left of a 7200-second share reads as expired.
        ShareListItemViewModel used = row("7200", "0");
        assertFalse(used.is_valid.get());
        assertEquals("Expired", used.deadTime.get());

        ShareListItemViewModel endless = row("-1", "-1");
        assertTrue(endless.is_valid.get());
        assertEquals("Unlimited", endless.deadTime.get());
        assertFalse(endless.is_validate_visible.get());

        // A valid time of 0 reads as expired even though the time left equals it.
        ShareListItemViewModel none = row("0", "0");
        assertFalse(none.is_valid.get());
        assertEquals("Expired", none.deadTime.get());
    }

    /**
     * Builds a row from only the two times and a description; setData is given position 0 and null
     * as its third argument.
     */
    private static ShareListItemViewModel row(String validTime, String codeTime) {
        ShareListModel.ObjBean share = new ShareListModel.ObjBean();
        share.setValid_time(validTime);
        share.setCodeTime(codeTime);
        share.setDescribe("d");
        ShareListItemViewModel row = new ShareListItemViewModel();
        row.setData(0, share, null);
        return row;
    }

    /**
     * Insertion-ordered map from room id "1" to that room's one scene "Off". It is used both as
     * the chooser's result and as the room's scenes in createShare.
     */
    private static Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> chosenScenes() {
        HttpShareContentModel.UserDefinedBean.ScenesBean off = new HttpShareContentModel.UserDefinedBean.ScenesBean();
        off.setSceneId("1");
        off.setSceneName("Off");
        off.setPIndex("0");
        off.setSceneType("0");
        off.setRoomName("Living room");
        List<HttpShareContentModel.UserDefinedBean.ScenesBean> scenes = new ArrayList<>();
        scenes.add(off);
        Map<String, List<HttpShareContentModel.UserDefinedBean.ScenesBean>> map = new LinkedHashMap<>();
        map.put("1", scenes);
        return map;
    }

    /** A share made through the app's service, as the share screen's send does. */
    private static void createShare(String codeTime) {
        HttpShareContentModel share = new HttpShareContentModel();
        share.setDescribe("Evening");
        share.setCodeTime(codeTime);
        HttpShareContentModel.UserDefinedBean room = new HttpShareContentModel.UserDefinedBean();
        room.setRoomId("1");
        room.setRoomName("Living room");
        room.setScenes(chosenScenes().get("1"));
        List<HttpShareContentModel.UserDefinedBean> rooms = new ArrayList<>();
        rooms.add(room);
        share.setUserDefined(rooms);
        // Reply receives the service's asynchronous callback; await blocks until it arrives, and a
        // non-null success means the cloud accepted the share.
        CloudSupport.Reply made = new CloudSupport.Reply();
        new DalletraServiceImpl().shareContent(share, null, made);
        assertNotNull(made.await().success);
    }

    /** The shares the cloud holds for the gateway, read with the app's service. */
    private static List<ShareListModel.ObjBean> shares() {
        CloudSupport.Reply list = new CloudSupport.Reply();
        new DalletraServiceImpl().queryShares(list);
        // A reply with no obj gives an empty list, so callers can test isEmpty or take index 0
        // without a null check.
        ShareListModel model = (ShareListModel) DalletraUtils.CommonUtils.parseJsonToObject(list.await().success, ShareListModel.class);
        return model.getObj() == null ? new ArrayList<>() : model.getObj();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so the
        // field must be declared on that class.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
