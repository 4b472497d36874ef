package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.account.UserService;
import cn.jalvirex.dalletra3g.binding.ActivityChangeSafetyCodeBinding;
import cn.jalvirex.dalletra3g.binding.GuideSafetyBinding;
import cn.jalvirex.dalletra3g.binding.InputWifiPwdBinding;
import cn.jalvirex.dalletra3g.binding.RecoveryBinding;
import cn.jalvirex.dalletra3g.model.DevForUpdateModel;
import cn.jalvirex.dalletra3g.model.GateWayFeedbackModel;
import cn.jalvirex.dalletra3g.model.HttpFeedbackUpdateListModel;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.viewmodel.RecoveryItemViewModel;
import standin.gateway.GatewayStandIn;

/** The rules the gateway settings rest on: safety codes, the Wi-Fi password, restoring a backup. */
@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsRulesTest extends GatewaySettingsBase {

    /** The first-run code needs six digits, twice the same; otherwise nothing is sent. */
    @Test
    public void guideCodeNeedsSixDigitsTwiceTheSame() {
        connect();
        ActivityGuideSafety screen = open(ActivityGuideSafety.class, new Intent());
        GuideSafetyBinding binding = page(screen);
        // Five digits in each grid keep title-bar action 1 disabled, so the code cannot be sent at
        // all.
        type(binding.pwGuideSafety1, "24681");
        type(binding.pwGuideSafety2, "24681");
        assertFalse(action(screen, 1).isEnabled());

        // Six digits in each grid but different codes: the click goes through, and the view model
        // shows the not-same error instead of sending.
        type(binding.pwGuideSafety1, "246810");
        type(binding.pwGuideSafety2, "135790");
        action(screen, 1).performClick();
        await(() -> screen.getString(R.string.guide_saf_code_not_same).equals(binding.getViewModel().error.get()));
        idle(2500);
        assertEquals(0, gateway.table("V3_0GWInfo").getJSONObject(0).getIntValue("SecurityState"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity());
    }

    /** A wrong current code is refused by the gateway; the old code stays and input starts over. */
    @Test
    public void changeWithAWrongCurrentCodeIsRefused() {
        connect();
        ActivityChangeSaftyCode screen = open(ActivityChangeSaftyCode.class, new Intent());
        ActivityChangeSafetyCodeBinding binding = page(screen);
        // The grid takes the current code, the new code and its repetition in turn; 999999 is the
        // wrong current code, and idle(300) lets the screen move to its next step before the next
        // entry.
        for (String code : new String[]{"999999", "654321", "654321"}) {
            type(binding.passwordView, code);
            idle(300);
        }
        action(screen, 1).performClick();
        await(() -> screen.getString(R.string.change_pin_failed).equals(binding.getViewModel().error.get()));
        idle(2500);
        // Type back at 0 means input starts again from the first step; verify() then confirms the
        // gateway still accepts the default safety code.
        assertEquals(0, binding.getViewModel().type.get());
        assertFalse(binding.getViewModel().isSucess.get());
        verify();
    }

    /** Joining a network with a password takes at least 8 characters; an empty one is not sent. */
    @Test
    public void joiningNeedsAPasswordOfEightCharacters() {
        // The network comes as a scan entry in the "data" extra with isFromJoin set, the path for
        // joining a listed network.
        RecivePakage.Arrs office = new RecivePakage.Arrs();
        office.setSSID("Office");
        office.setBSSID("AA:BB:CC:00:00:03");
        ActivityInputWifiPwd screen = open(ActivityInputWifiPwd.class,
                new Intent().putExtra("isFromJoin", true).putExtra("data", office));
        InputWifiPwdBinding binding = page(screen);
        // Action 2 is disabled for an empty field and for seven characters, and enabled at exactly
        // eight.
        assertFalse(action(screen, 2).isEnabled());
        binding.pwdEdit.setText("1234567");
        assertFalse(action(screen, 2).isEnabled());
        binding.pwdEdit.setText("12345678");
        assertTrue(action(screen, 2).isEnabled());
    }

    /** Restoring a backup the account no longer holds fails: the gateway gets nothing to restore. */
    @Test
    public void restoringAGoneBackupFails() {
        // Backups belong to a cloud account, so the login comes before connect(), which then also
        // refreshes the cloud session.
        logIn("bob@example.com");
        connect();
        ActivityRecovery screen = openBackups();
        RecoveryBinding binding = page(screen);
        // Action 121 opens the new-backup dialog; naming the backup "Old" and confirming it adds
        // one backup, awaited as one row in the list.
        action(screen, 121).performClick();
        idle(100);
        Dialog backup = ShadowDialog.getLatestDialog();
        ((TextView) backup.findViewById(R.id.edit_recovery_name)).setText("Old");
        backup.findViewById(R.id.btn_recovery_right).performClick();
        await(() -> binding.getViewModel().adapter.getData().size() == 1);

        // another phone of the account deletes it meanwhile
        AtomicBoolean deleted = new AtomicBoolean();
        // Deleting through the app's service straight on the cloud leaves the row on screen while
        // the account no longer holds that backup.
        new DalletraServiceImpl().deleteBackup(cloud.backups("bob@example.com").get(0).getString("id"), new UserService.Callback2() {
            @Override
            public void onSuc(Object o) {
                deleted.set(true);
            }

            @Override
            public void onError(String error) {
            }
        });
        await(deleted::get);

        ((RecoveryItemViewModel) binding.getViewModel().adapter.getData().get(0)).onRecovery(null);
        idle(100);
        Dialog restore = ShadowDialog.getLatestDialog();
        restore.findViewById(R.id.btn_recovery_right).performClick();
        // is_suc is read only after the confirm dialog has closed.
        await(() -> !restore.isShowing());
        assertFalse(binding.getViewModel().is_suc.get());
    }

    /** An update list that names the router group before the coordinator still offers the coordinator's update. */
    @Test
    public void coordinatorUpdateListedAfterTheRouterIsKept() {
        connect();
        // The router group comes first and the coordinator second, and only the coordinator entry
        // carries a filepath.
        HttpFeedbackUpdateListModel list = (HttpFeedbackUpdateListModel) DalletraUtils.CommonUtils.parseJsonToObject(
                "{\"obj\":[{\"updateUrl\":\"\",\"data\":{\"devArry\":["
                        + "{\"name\":\"router\",\"items\":[{\"devType\":\"3\",\"version\":\"4\",\"status\":1}]},"
                        + "{\"name\":\"coordinator\",\"items\":[{\"devType\":\"3\",\"version\":\"4\",\"status\":1,"
                        + "\"filepath\":\"fw/coordinator.bin\"}]}]}}]}", HttpFeedbackUpdateListModel.class);
        // devType 3 reports version 3 against the 4 listed for it.
        GateWayFeedbackModel ownState = new GateWayFeedbackModel(); // the gateway (DevVersion 3) reports version 3
        ownState.setDevType("3");
        ownState.setVersion(3);
        Map<String, GateWayFeedbackModel> fromGateway = new HashMap<>();
        fromGateway.put("3", ownState);
        // The result is keyed by group type; the coordinator-router group must keep both entries,
        // with the coordinator second and its file path carried over.
        List<DevForUpdateModel.info> group = list.onGetTotalList(fromGateway, list.getObj(), "app")
                .get(DevForUpdateModel.TYPE_COORDINATOR_ROUTER).getList();
        assertEquals(2, group.size());
        assertEquals(HttpFeedbackUpdateListModel.NAME_COORDINATOR, group.get(1).getName());
        assertEquals("fw/coordinator.bin", group.get(1).getFile_path());
    }
}
