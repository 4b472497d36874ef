/*
 * Drives each gateway settings screen under Robolectric against the gateway and cloud objects that
 * GatewaySettingsBase provides, acting as a user would and then checking the gateway's tables, the
 * cloud's records, the result handed back or the next screen started. Tests that send anything to
 * the gateway call connect() first, and tests that touch the account call logIn before that.
 * Robolectric only records started activities, so a test that follows a flow takes the started
 * intent and opens the next screen itself with open(). Replies that arrive later are waited for
 * through await on an observable field, a gateway table value or the finishing flag.
 */
package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.gateway.GatewayStandIn;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityChangeSafetyCodeBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseLeboBinding;
import cn.jalvirex.dalletra3g.binding.ActivityDevManagerGwinfoBinding;
import cn.jalvirex.dalletra3g.binding.ActivityWifiChooseCoonectBinding;
import cn.jalvirex.dalletra3g.binding.ActivityWifiConnectBinding;
import cn.jalvirex.dalletra3g.binding.ChangeLeboNameBinding;
import cn.jalvirex.dalletra3g.binding.GuideSafetyBinding;
import cn.jalvirex.dalletra3g.binding.InputWifiPwdBinding;
import cn.jalvirex.dalletra3g.binding.ModifyNicknameBinding;
import cn.jalvirex.dalletra3g.binding.PersonalFragmentBinding;
import cn.jalvirex.dalletra3g.binding.RecoveryBinding;
import cn.jalvirex.dalletra3g.binding.UpdateActivityBinding;
import cn.jalvirex.dalletra3g.ui.adapter.UpdateItemAdapter;
import cn.jalvirex.dalletra3g.utils.ApkDownloadTask;
import cn.jalvirex.dalletra3g.viewmodel.RecoveryItemViewModel;
import cn.jalvirex.dalletra3g.viewmodel.UpdateItemViewModel;
import cn.jalvirex.dalletra3g.viewmodel.WifiItemViewModel;

/** Each gateway settings screen from where the program opens it, through the SDK to the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsTest extends GatewaySettingsBase {

    /** The gateway chooser's help opens the add-a-gateway tutorial. */
    @Test
    public void chooserHelpOpensTheAddGatewayTutorial() {
        LeboChooseActivity chooser = open(LeboChooseActivity.class, new Intent());
        ActivityChooseLeboBinding binding = page(chooser);
        // A null view is passed because the handler is called directly here rather than through a
        // click.
        binding.getViewModel().onAddAddressTeach(null);
        assertStarted(chooser, ActivityTeachAddAdress.class);
        // The tutorial is opened separately from the chooser's intent, and its title must match
        // the string resource, which shows the screen was built.
        ActivityTeachAddAdress teach = open(ActivityTeachAddAdress.class, new Intent());
        assertEquals(teach.getString(R.string.teach_add_address_title), String.valueOf(teach.title));
    }

    /** The reset tutorial answers "found" to the guide that opened it. */
    @Test
    public void resetTutorialAnswersOk() {
        ResetLeboTeachActivity screen = open(ResetLeboTeachActivity.class, new Intent());
        // The tap must both set RESULT_OK and finish the screen, so the guide that opened it
        // receives the answer.
        screen.findViewById(R.id.txt_reset_lebo_found).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** The first-run safety code is set on the gateway, then the guide moves to naming it. */
    @Test
    public void guideSetsTheSafetyCodeThenOpensNaming() {
        // Both fields get the same six digits; the test expects SecurityState 1 once the gateway
        // has taken the code, and the naming screen is reached only after that.
        connect();
        ActivityGuideSafety screen = open(ActivityGuideSafety.class, new Intent());
        GuideSafetyBinding binding = page(screen);
        type(binding.pwGuideSafety1, "246810");
        type(binding.pwGuideSafety2, "246810");
        action(screen, 1).performClick();
        await(() -> hasStarted(screen, ActivityChangeLeboName.class));
        assertEquals(1, gateway.table("V3_0GWInfo").getJSONObject(0).getIntValue("SecurityState"));
    }

    /** Old code, new code twice, save: the gateway takes the new code. */
    @Test
    public void safetyCodeIsChanged() {
        connect();
        ActivityChangeSaftyCode screen = open(ActivityChangeSaftyCode.class, new Intent());
        ActivityChangeSafetyCodeBinding binding = page(screen);
        // The screen takes the old code, then the new code, then the new code again in a single
        // password view; the 300 ms idle after each entry lets the screen take one entry before
        // the next is typed.
        for (String code : new String[]{"123456", "654321", "654321"}) {
            type(binding.passwordView, code);
            idle(300);
        }
        action(screen, 1).performClick();
        // isSucess turns true only after the gateway answers, and the screen finishes after that,
        // so the two waits run in this order.
        await(() -> binding.getViewModel().isSucess.get());
        await(() -> screen.isFinishing());
    }

    /** The forgotten-code link of the change screen opens its tutorial. */
    @Test
    public void forgottenCodeLinkOpensTheTutorial() {
        // No connect() is needed because the link only starts the tutorial; opening the tutorial
        // afterwards checks that it builds without error.
        ActivityChangeSaftyCode screen = open(ActivityChangeSaftyCode.class, new Intent());
        screen.findViewById(R.id.txt_forget_safety_code).performClick();
        assertStarted(screen, ActivityForgetSafPwdTeach.class);
        open(ActivityForgetSafPwdTeach.class, new Intent());
    }

    /** Me ▸ verify: the gateway asks for the safety code, and this phone is then trusted. */
    @Test
    public void phoneIsVerifiedWithTheSafetyCode() {
        connect();
        PersonalFragmentBinding me = meTab();
        // The switch is looked up by name on the Me tab; tapping it makes the app ask for the
        // safety code, which enterSafetyCode supplies.
        meView(me, "checkSuccessSwitch").performClick();
        enterSafetyCode(GatewayStandIn.DEFAULT_SAFETY_PASSWORD);
        await(() -> me.getViewModel().isCheckSuccess.get());
    }

    /** Me ▸ cloud: the gateway is bound to the account with the safety code, then unbound. */
    @Test
    public void gatewayIsBoundToTheAccountAndUnbound() {
        // Binding needs a logged-in account as well as a reachable gateway, so logIn runs before
        // connect.
        logIn("cleo@example.com");
        connect();
        PersonalFragmentBinding me = meTab();
        meView(me, "cloudSwitch").performClick();
        enterSafetyCode(GatewayStandIn.DEFAULT_SAFETY_PASSWORD);
        await(() -> me.getViewModel().isCheckCloud.get());

        // tapped again while bound, the switch offers to unbind
        meView(me, "cloudSwitch").performClick();
        // The unbind prompt is a dialog, so the main looper is run until it shows, and only then
        // is its positive button looked up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        await(() -> !me.getViewModel().isCheckCloud.get());
    }

    /**
     * Me ▸ update lists the app update the cloud offers and the gateway's lamps; updating
     * the app downloads it and hands the installer the saved file's content URI.
     */
    @Test
    public void updatesAreListed() {
        // The cloud serves the file bytes, and the update package below points its only item's
        // filepath at the same path, so the download finds them.
        cloud.publishFile("apk/dalletra.apk", new byte[]{'P', 'K', 3, 4});
        cloud.addUpdatePackage(JSONObject.parseObject("{\"detail\":\"\",\"updateUrl\":\"\",\"data\":{\"devArry\":[{\"number\":1,"
                + "\"name\":\"app\",\"status\":\"1\",\"items\":[{\"filepath\":\"apk/dalletra.apk\",\"devType\":\"android\","
                + "\"relVersion\":\"3.1.0\",\"version\":\"310\",\"status\":1,\"description\":\"Faster scenes\","
                + "\"operTime\":\"20240301\",\"name\":\"app\"}]}]}}"));
        connect();
        meView(meTab(), "gotoUpdateLayout").performClick();
        // The Me tab's tap starts the update screen from the main activity, and that started
        // intent is used to open it here.
        ActivityUpdate screen = open(ActivityUpdate.class, started(main));
        UpdateActivityBinding binding = page(screen);
        await(() -> binding.recyclerView.getAdapter().getItemCount() > 0);
        // The first row is the app group; the test expects code 1 and a pending update from the
        // package entry above.
        UpdateItemViewModel app = (UpdateItemViewModel) ((UpdateItemAdapter) binding.recyclerView.getAdapter()).getData().get(0);
        assertEquals(1, app.code.get());
        assertTrue(app.isNeedToUpdate.get());

        app.toUpdate(null);
        // The confirm dialog appears only after the main looper runs, so the test idles before it
        // reads the dialog.
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_button).performClick();
        await(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        // The installer intent carries a content URI under the app's file provider, and the test
        // checks that the file was written to data/apk/dalletra.apk under the external cache
        // directory.
        Intent install = started(screen);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://cn.jalvirex.dalletra3g.fileprovider/apk_download/apk/dalletra.apk", String.valueOf(install.getData()));
        assertTrue(new java.io.File(screen.getExternalCacheDir(), "data/apk/dalletra.apk").exists());
    }

    /** Two download tasks made together: each reports its own file to its own listener. */
    @Test
    public void downloadsReportToTheirOwnListeners() {
        String[] names = {"apk/a.apk", "apk/b.apk"};
        cloud.publishFile(names[0], new byte[]{'A'});
        cloud.publishFile(names[1], new byte[]{'B', 'B'});
        ActivityTeachAddAdress screen = open(ActivityTeachAddAdress.class, new Intent());
        // Reports are keyed by file name, so a listener that reported the other task's file would
        // fail the lookup below.
        java.util.Map<String, Long> reported = new java.util.concurrent.ConcurrentHashMap<>();
        java.util.List<ApkDownloadTask> tasks = new java.util.ArrayList<>();
        for (String name : names) {
            tasks.add(new ApkDownloadTask(screen, System.getProperty(ConfigStore.SERVER_URL_PROPERTY) + name, name, null,
                    new ApkDownloadTask.DownloadListener() {
                        public void onSuc(java.io.File file, Long size) { reported.put(name, size); }
                        // An error stores -1, so the wait below also ends on failure and the size
                        // assertion then fails instead of hanging.
                        public void onError(int type) { reported.put(name, -1L); }
                        public void onTask(org.xutils.common.Callback.Cancelable cancelable) { }
                    }));
        }
        // The tasks run one after the other, each awaited before the next starts; the sizes follow
        // the published byte counts, so a.apk (1 byte) must report 1 and b.apk (2 bytes) must
        // report 2, which is i + 1.
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // suppressInstall is set before each run because this test checks only the reported
            // file and size.
            tasks.get(i).suppressInstall = true;
            tasks.get(i).execute();
            await(() -> reported.containsKey(name));
            assertEquals(Long.valueOf(i + 1), reported.get(name));
        }
    }

    /** A download with parameters sends them to the cloud as its data, a file name with plus signs included. */
    @Test
    public void downloadSendsItsParameters() throws Exception {
        JSONObject user = logIn("ann@example.com");
        // The name has plus signs and a space; the download succeeds only if that exact name
        // reaches the cloud.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "C++ notes.jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        cn.dalletra.lettinsdk.DalletraModel.DalletraUser owner = new cn.dalletra.lettinsdk.DalletraModel.DalletraUser();
        owner.setUserID(user.getIntValue("id"));
        owner.setToken(user.getString("token"));
        // The three bytes are uploaded under this user's id and token first, so the download below
        // can find the file.
        ConfigStore.getInstance().uploadUserPic(picture, null, picture.getName(), owner, 10000);
        // LinkedHashMap keeps the parameters in the order they are put.
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("fileName", "C++ notes.jpg");
        params.put("id", user.getString("id"));
        params.put("token", user.getString("token"));
        // The size starts at 0, so the wait ends on either a success (file length) or an error
        // (-1); the test expects 3, the length of the uploaded picture.
        java.util.concurrent.atomic.AtomicLong size = new java.util.concurrent.atomic.AtomicLong(0);
        ApkDownloadTask task = new ApkDownloadTask(open(ActivityTeachAddAdress.class, new Intent()),
                System.getProperty(ConfigStore.SERVER_URL_PROPERTY) + "downloadAppFileSecurity", "pic.jpg", params,
                new ApkDownloadTask.DownloadListener() {
                    public void onSuc(java.io.File file, Long length) { size.set(length); }
                    public void onError(int type) { size.set(-1); }
                    public void onTask(org.xutils.common.Callback.Cancelable cancelable) { }
                });
        task.suppressInstall = true;
        task.execute();
        await(() -> size.get() != 0);
        assertEquals(3, size.get());
    }

    /** Uninstalling asks the system to remove the named package. */
    @Test
    public void uninstallNamesThePackage() {
        ActivityTeachAddAdress screen = open(ActivityTeachAddAdress.class, new Intent());
        ApkDownloadTask.uninstallPackage("cn.example.old", screen);
        // The uninstall request is read from the started intent, whose data must be "package:"
        // followed by the package name.
        assertEquals("package:cn.example.old", String.valueOf(started(screen).getData()));
    }

    /** The guide names the gateway on the gateway, then goes on to its time zone. */
    @Test
    public void guideNamesTheGateway() {
        connect();
        // verify() runs after connect so that the renaming request is sent from a verified phone.
        verify();
        ActivityChangeLeboName screen = open(ActivityChangeLeboName.class, new Intent());
        ChangeLeboNameBinding binding = page(screen);
        binding.nameEdit.setText("Beach house");
        action(screen, 1).performClick();
        // The time zone screen starts only after the gateway has saved the name, which the table
        // check then confirms.
        await(() -> hasStarted(screen, ActivitySwitchServer.class));
        assertEquals("Beach house", gateway.table("V3_0GWInfo").getJSONObject(0).getString("Name"));
    }

    /** Me ▸ address renames the gateway's home address and hands it back. */
    @Test
    public void addressIsRenamed() {
        connect();
        verify();
        // The extra value 2 picks the address mode of the shared nickname screen, and action 110
        // is its save button on that screen.
        ActivitymodifyNickName screen = open(ActivitymodifyNickName.class, new Intent().putExtra("intent_modify_name", 2));
        ModifyNicknameBinding binding = page(screen);
        binding.getViewModel().content.set("Office");
        action(screen, 110).performClick();
        await(() -> screen.isFinishing());
        assertEquals("Office", gateway.table("V3_0GWInfo").getJSONObject(0).getString("Name"));
        // The new name is passed back to the caller in the result intent under intent_modify_add.
        assertEquals("Office", Shadows.shadowOf(screen).getResultIntent().getStringExtra("intent_modify_add"));
    }

    /** Me ▸ time zone: the region comes from the region choice, save sets both on the gateway. */
    @Test
    public void timeZoneAndRegionAreSaved() {
        connect();
        verify();
        // isNotFromGuide marks the screen as opened from the Me tab rather than from the first-run
        // guide.
        Intent fromMe = new Intent().putExtra("isNotFromGuide", true);
        ActivitySwitchServer screen = open(ActivitySwitchServer.class, fromMe);
        cn.jalvirex.dalletra3g.binding.ActivitySwitchServerBinding binding = page(screen);
        // The region picker is a separate activity opened with the intent the screen starts, and
        // its result is fed back through receiveResult, since Robolectric does not pass results
        // between activities it built one by one.
        binding.getViewmodel().onAreaClick(null);
        Intent regionIntent = started(screen);
        ActivityDialog regions = open(ActivityDialog.class, regionIntent);
        regions.findViewById(R.id.ll_region_north_america).performClick();
        Intent chosen = Shadows.shadowOf(regions).getResultIntent();
        Shadows.shadowOf(screen).receiveResult(regionIntent, Shadows.shadowOf(regions).getResultCode(), chosen);
        action(screen, 1).performClick();
        // After North America is chosen and saved, the test expects the gateway's ServerID to read
        // 3.
        await(() -> gateway.table("V3_0GWInfo").getJSONObject(0).getIntValue("ServerID") == 3);
    }

    /** Me ▸ network reads the gateway again and shows it on the home router. */
    @Test
    public void networkPageShowsTheRouterConnection() {
        connect();
        ActivityWifiConnect screen = open(ActivityWifiConnect.class, new Intent());
        ActivityWifiConnectBinding binding = page(screen);
        // The screen asks the gateway for its state again on opening; the test waits for the
        // router name "Home", then checks that the state is CONNECT_SUCCESS.
        await(() -> "Home".equals(binding.getViewModel().connectWifiName.get()));
        assertEquals(binding.getViewModel().CONNECT_SUCCESS, binding.getViewModel().connectState.get());
    }

    /** The gateway joins a home network picked from its list, with its password. */
    @Test
    public void gatewayJoinsTheChosenNetwork() {
        connect();
        ActivityWifiChooseAndConnect list = open(ActivityWifiChooseAndConnect.class, new Intent());
        ActivityWifiChooseCoonectBinding binding = page(list);
        // The list is complete once it holds both networks the gateway reports; index 1 is
        // "Office".
        await(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        WifiItemViewModel office = (WifiItemViewModel) ((cn.jalvirex.dalletra3g.ui.adapter.WifiAdapter) binding.recyclerView.getAdapter()).getData().get(1);
        assertEquals("Office", office.wifiName.get());
        office.onItemClick(binding.recyclerView);
        Intent toPassword = started(list);
        ActivityInputWifiPwd password = open(ActivityInputWifiPwd.class, toPassword);
        InputWifiPwdBinding pwd = page(password);
        pwd.pwdEdit.setText("home-password");
        // Action 2 on the password screen sends the network and password; the display screen
        // starts once the gateway accepts them.
        action(password, 2).performClick();
        await(() -> hasStarted(password, ActivityWifiConnectDisplay.class));
        assertEquals("Office", gateway.table("V3_0GWInfo").getJSONObject(0).getString("CurrentSSID"));
    }

    /** The network menu changes the password of the gateway's own Wi-Fi. */
    @Test
    public void gatewayWifiPasswordIsChanged() {
        connect();
        ActivityWifiConnect network = open(ActivityWifiConnect.class, new Intent());
        // Action 1 opens a popup menu rather than a new screen, and idling lets it show before the
        // latest popup is read.
        action(network, 1).performClick();
        idle(100);
        android.widget.PopupWindow menu = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.txt_wifi_pop_pwd).performClick();
        ActivityInputWifiPwd screen = open(ActivityInputWifiPwd.class, started(network));
        InputWifiPwdBinding binding = page(screen);
        binding.pwdEdit.setText("new-ap-password");
        action(screen, 2).performClick();
        await(() -> hasStarted(screen, ActivityWifiConnectDisplay.class));
        // isSetSSIDKey reading 1 shows that the gateway took a new password for its own network.
        assertEquals(1, gateway.table("V3_0GWInfo").getJSONObject(0).getIntValue("isSetSSIDKey"));
    }

    /** Device manager ▸ gateway shows the connected gateway from the local cache. */
    @Test
    public void gatewayInfoShowsNameAndMac() {
        connect();
        ActivityDevManagerGWInfo screen = open(ActivityDevManagerGWInfo.class, new Intent());
        ActivityDevManagerGwinfoBinding binding = page(screen);
        // No wait is needed here because the values come from the local cache that connect()
        // filled.
        assertEquals(standin.gateway.GatewayStandIn.MAC, binding.getViewModel().mac.get());
        assertEquals("Lebo-E5F6", binding.getViewModel().leboName.get());
    }

    /**
     * Me ▸ backup: the gateway backs its database up to the account, the list shows it, it
     * is restored onto the gateway, then deleted.
     */
    @Test
    public void backupIsMadeAndListed() {
        logIn("ann@example.com");
        connect();
        ActivityRecovery screen = openBackups();
        RecoveryBinding binding = page(screen);
        // Action 121 opens the dialog that asks for the backup's name; the name becomes the
        // backup's mark in the cloud.
        action(screen, 121).performClick();
        idle(100);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit_recovery_name)).setText("Before the party");
        dialog.findViewById(R.id.btn_recovery_right).performClick();
        await(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == 1);
        JSONObject backup = cloud.backups("ann@example.com").get(0);
        assertEquals("Before the party", backup.getString("mark"));

        // restore it: the gateway fetches the backup from the account
        RecoveryItemViewModel item = (RecoveryItemViewModel) binding.getViewModel().adapter.getData().get(0);
        // A null view is passed because the handler is called directly; the confirm dialog then
        // shows its result message in place, and the wait is on that message.
        item.onRecovery(null);
        idle(100);
        android.app.Dialog restore = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        restore.findViewById(R.id.btn_recovery_right).performClick();
        TextView message = restore.findViewById(R.id.txt_recovery_message);
        await(() -> screen.getString(R.string.recovery_suc).contentEquals(message.getText()));

        // delete it from the account
        item.onDeleteItem(null);
        // Deleting must remove the backup both from the cloud and from the list on screen.
        await(() -> cloud.backups("ann@example.com").isEmpty() && binding.getViewModel().adapter.getData().isEmpty());
    }
}
