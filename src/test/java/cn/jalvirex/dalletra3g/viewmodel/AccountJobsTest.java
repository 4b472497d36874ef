/*
 * Drives the app's account screens under Robolectric. Each test builds an activity and takes its
 * view model from the data binding through CloudSupport.binding. It sets the bound fields and
 * calls the handlers a user would tap, then polls with await until the CloudStandIn or the stored
 * login user shows the change. A cloud is started before each test and stopped after it. Several
 * tests confirm the outcome with a separate direct login through DalletraServiceImpl, so they
 * check the server's state and not only what the screen shows.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.account.CloudSupport.Outcome;
import cn.jalvirex.dalletra3g.account.DalletraServiceImpl;
import cn.jalvirex.dalletra3g.binding.AccountAbnormalBinding;
import cn.jalvirex.dalletra3g.binding.ActivityChooseAreaBinding;
import cn.jalvirex.dalletra3g.binding.ActivityFeedbackBinding;
import cn.jalvirex.dalletra3g.binding.ActivityLoginNewBinding;
import cn.jalvirex.dalletra3g.binding.ActivityPersonalCenterBinding;
import cn.jalvirex.dalletra3g.binding.ActivityRegistNewBinding;
import cn.jalvirex.dalletra3g.binding.ForgetPwdBinding;
import cn.jalvirex.dalletra3g.binding.ModifyNicknameBinding;
import cn.jalvirex.dalletra3g.binding.ModifyPwdBinding;
import cn.jalvirex.dalletra3g.binding.PreviewPicBinding;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.activity.AccountAbnormalActivity;
import cn.jalvirex.dalletra3g.ui.activity.ActivityChooseArea;
import cn.jalvirex.dalletra3g.ui.activity.ActivityFeedback;
import cn.jalvirex.dalletra3g.ui.activity.ActivityForgetPwd;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGalleryPreview;
import cn.jalvirex.dalletra3g.ui.activity.ActivityLogin;
import cn.jalvirex.dalletra3g.ui.activity.ActivityModifyPwd;
import cn.jalvirex.dalletra3g.ui.activity.ActivityPersonalCenter;
import cn.jalvirex.dalletra3g.ui.activity.ActivityRegistNew;
import cn.jalvirex.dalletra3g.ui.activity.ActivitymodifyNickName;
import cn.jalvirex.dalletra3g.ui.dialog.NotificationDialog;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import standin.cloud.CloudStandIn;

import static cn.jalvirex.dalletra3g.account.CloudSupport.await;
import static cn.jalvirex.dalletra3g.account.CloudSupport.binding;

/** Account jobs from their screens, through the app's view models, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Assigned by start before each test and stopped by stop after it. Tests read its sent codes,
     * account info, pictures and feedback directly to assert outcomes.
     */
    private CloudStandIn cloud;

    @Before
    public void start() throws Exception {
        cloud = CloudSupport.startCloud();
    }

    @After
    public void stop() {
        // JUnit runs @After even when the test fails, so the cloud is stopped on every path.
        cloud.stop();
    }

    /**
     * Reads the logged-in user the app keeps through DalletraUtils. Tests poll it until it is
     * non-null after a login, or null after a logout.
     */
    private static HttpLoginSuccess loginUser() {
        return DalletraUtils.CommonUtils.getLoginUser();
    }

    /**
     * Logs in directly through DalletraServiceImpl with no screen involved, and blocks on the
     * Outcome until the result arrives. Only the code is returned, and tests compare it with 1 to
     * show that an account or password change reached the cloud.
     */
    private static int logIn(String account, String password) {
        Outcome<HttpLoginSuccess> login = new Outcome<>();
        new DalletraServiceImpl().logIn(account, password, login);
        return login.await().code;
    }

    /**
     * Log in with account and password, from a phone the account does not know: a code
     * typed before one was sent is refused as expired, the code sent then lets the login through.
     */
    @Test
    public void logInWithAccountAndPassword() {
        CloudSupport.register(cloud, "ann@example.com", "secret1");
        // A device_uuid the account has not seen makes the login stop at a confirmation dialog
        // instead of completing; that is the path this test follows.
        AppState.getKeyValueStore().putString("device_uuid", "another-phone");
        ActivityLogin screen = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // CloudSupport.binding returns the screen's binding typed by the explicit type argument,
        // so the view model can be reached without a cast.
        LoginViewModelNew vm = CloudSupport.<ActivityLoginNewBinding>binding(screen).getLoginViewModel();
        vm.content_account.set("ann@example.com");
        vm.content_pwd.set("secret1");
        vm.onLogin(null);
        // The login runs asynchronously, so the test waits until the latest dialog is a
        // NotificationDialog before touching its views.
        await(() -> ShadowDialog.getLatestDialog() instanceof NotificationDialog);
        Dialog abnormal = ShadowDialog.getLatestDialog();
        EditText code = abnormal.findViewById(R.id.token_input);
        // No code has been requested yet, so whatever is typed here must be refused with the
        // errors_token message.
        code.setText("123456");
        abnormal.findViewById(R.id.sure_button).performClick();
        // shows searches the whole decor view, so the message is found wherever the screen places
        // it.
        await(() -> shows(screen.getWindow().getDecorView(), screen.getString(R.string.errors_token)));
        // The code is requested only now. lastCode stays null until the cloud has sent one, and
        // the next await waits for that.
        abnormal.findViewById(R.id.token_button).performClick();
        await(() -> cloud.lastCode("ann@example.com") != null);
        code.setText(cloud.lastCode("ann@example.com"));
        abnormal.findViewById(R.id.sure_button).performClick();
        await(() -> loginUser() != null);
        // The stored user's token must equal the token the cloud issued for the account, which
        // ties the local session to this login.
        assertEquals(cloud.accountInfo("ann@example.com").getString("token"), loginUser().getToken());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Depth-first search of a view tree for a TextView whose text matches the given string
     * character for character. contentEquals compares against the CharSequence, so styled text
     * still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof check in the loop condition makes the loop run zero times for a plain
        // View, so the casts inside only ever see a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Choose the server area; the choice is stored and the cloud base URL set. */
    @Test
    public void chooseServerArea() {
        // The server URL is cleared first, so the later assertion can only pass if choosing an
        // area set it.
        DalletraHttpClient.getInstance().setServerUrl(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChooseArea.class)
                .putExtra("intent_from_name", "Login");
        ActivityChooseArea screen = Robolectric.buildActivity(ActivityChooseArea.class, intent).setup().get();
        ChooseAreaViewModel vm = CloudSupport.<ActivityChooseAreaBinding>binding(screen).getViewModel();
        // Clicks the second entry (index 1). The test expects this to store area value "2" and to
        // return the asia_server_name string in the result intent.
        vm.models.get(1).onItemClick(null);
        assertEquals("2", DalletraUtils.CommonUtils.getServerAreaValue());
        assertEquals(cloud.baseUrl(), DalletraHttpClient.getInstance().getServerUrl());
        assertEquals(screen.getString(R.string.asia_server_name),
                shadowOf(screen).getResultIntent().getStringExtra(ChooseAreaViewModel.INTENT_CHOOSE_AREA));
    }

    /** Register in three steps (account, code, password). */
    @Test
    public void register() {
        ActivityRegistNew screen = Robolectric.buildActivity(ActivityRegistNew.class).setup().get();
        RegistViewmodelNew vm = CloudSupport.<ActivityRegistNewBinding>binding(screen).getViewModel();
        // The register screen creates its step models asynchronously, so each step waits for its
        // model to exist before filling it.
        await(() -> vm.model_1 != null);
        vm.model_1.content.set("bob@example.com");
        vm.model_1.onGetToken(null);
        await(() -> vm.model_2 != null);
        // The code is taken from the cloud's record of the last code it sent to this account,
        // which onGetToken triggered.
        vm.model_2.content.set(cloud.lastCode("bob@example.com"));
        vm.model_2.onNext(null);
        await(() -> vm.model_3 != null);
        vm.model_3.content.set("secret1");
        vm.model_3.onRegist(null);
        // is_regist_suc turns true only after the last step finishes. A fresh direct login
        // expecting code 1 then shows the account really exists.
        await(() -> vm.is_regist_suc);
        assertEquals(1, logIn("bob@example.com", "secret1"));
    }

    /** Recover a forgotten password in three steps (account, code, new password). */
    @Test
    public void forgottenPassword() {
        // The account is registered directly, so only the recovery goes through the screens.
        CloudSupport.register(cloud, "cat@example.com", "secret1");
        ActivityForgetPwd screen = Robolectric.buildActivity(ActivityForgetPwd.class).setup().get();
        ForgetPwdViewmodelNew vm = CloudSupport.<ForgetPwdBinding>binding(screen).getViewModel();
        await(() -> vm.model_1 != null);
        vm.model_1.content.set("cat@example.com");
        vm.model_1.onNext(null);
        await(() -> vm.model_2 != null);
        vm.model_2.content.set(cloud.lastCode("cat@example.com"));
        vm.model_2.onNext(null);
        await(() -> vm.model_3 != null);
        vm.model_3.content.set("secret2");
        vm.model_3.onNext(null);
        await(() -> vm.is_modify_suc);
        // Logging in with the new password rather than the old one shows that the change reached
        // the cloud.
        assertEquals(1, logIn("cat@example.com", "secret2"));
    }

    /** A login from another phone is confirmed with a code on the account-abnormal screen. */
    @Test
    public void accountAbnormal() {
        CloudSupport.register(cloud, "dan@example.com", "secret1");
        AppState.getKeyValueStore().putString("device_uuid", "another-phone");
        Outcome<HttpLoginSuccess> login = new Outcome<>();
        new DalletraServiceImpl().logIn("dan@example.com", "secret1", login);
        // With the changed device id, a direct login comes back with code 4. Its result is what
        // the abnormal screen is given.
        assertEquals(4, login.await().code);
        // The login result and the account are passed to the screen in the v_info and v_account
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountAbnormalActivity.class)
                .putExtra("v_info", login.result).putExtra("v_account", "dan@example.com");
        AccountAbnormalActivity screen = Robolectric.buildActivity(AccountAbnormalActivity.class, intent).setup().get();
        AccountAbnormalViewModel vm = CloudSupport.<AccountAbnormalBinding>binding(screen).getViewModel();
        vm.onGetCodeClick(new TextView(screen));
        await(() -> cloud.lastCode("dan@example.com") != null);
        String code = cloud.lastCode("dan@example.com");
        // Picks a wrong code that is sure to differ from the real one: if the sent code is 000000
        // it uses 111111, otherwise it uses 000000.
        vm.code.set(code.equals("000000") ? "111111" : "000000");
        vm.onConfirmClick(null);
        // A refused code is reported as a toast with dalletra_regist_code_error, so the test polls
        // the latest toast text.
        await(() -> screen.getString(R.string.dalletra_regist_code_error).equals(ShadowToast.getTextOfLatestToast()));
        vm.code.set(code);
        vm.onConfirmClick(null);
        await(() -> loginUser() != null);
        assertEquals(cloud.accountInfo("dan@example.com").getString("token"), loginUser().getToken());
        // Before the confirmation the same phone got code 4. Getting 1 now shows the cloud kept
        // the confirmation.
        assertEquals(1, logIn("dan@example.com", "secret1"));
    }

    /** The personal centre logs out. */
    @Test
    public void logOut() {
        // registerAndLogIn leaves a logged-in user in place before the personal centre is built.
        CloudSupport.registerAndLogIn(cloud, "eve@example.com", "secret1");
        ActivityPersonalCenter screen = Robolectric.buildActivity(ActivityPersonalCenter.class).setup().get();
        CloudSupport.<ActivityPersonalCenterBinding>binding(screen).getViewModel().onLogout(null);
        await(() -> loginUser() == null);
        // Logging out must also clear the token on the cloud side, not only the local user.
        assertNull(cloud.accountInfo("eve@example.com").getString("token"));
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(PersonalCenterViewModel.INTENT_LOG_OUT_SUC, false));
    }

    /** A picture chosen in the preview becomes the avatar, uploaded to the cloud. */
    @Test
    public void changeAvatar() throws Exception {
        CloudSupport.registerAndLogIn(cloud, "fay@example.com", "secret1");
        ActivityPersonalCenter center = Robolectric.buildActivity(ActivityPersonalCenter.class).setup().get();
        // Writes a real 120 by 120 PNG to the cache directory so the preview and the upload have a
        // file that decodes.
        File picture = new File(center.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric only records the started activity. The intent is read back with
        // getNextStartedActivity and used to build the preview by hand.
        center.startActivityForResult(new Intent(center, ActivityGalleryPreview.class).putExtra("intent_path", picture.getPath()), 113);
        Intent previewIntent = shadowOf(center).getNextStartedActivity();
        ActivityGalleryPreview preview = Robolectric.buildActivity(ActivityGalleryPreview.class, previewIntent).setup().get();
        CloudSupport.<PreviewPicBinding>binding(preview).getViewModel().onChoose(null);
        // Passes the preview's result code and intent back to the centre as if the preview had
        // finished, which is what leads to the upload.
        shadowOf(center).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // The upload is asynchronous. Once the picture has arrived at the cloud, the account info
        // must hold a user_pic entry.
        await(() -> cloud.picture("fay@example.com") != null);
        assertNotNull(cloud.accountInfo("fay@example.com").getString("user_pic"));
    }

    /** Change the nickname. */
    @Test
    public void changeNickname() {
        CloudSupport.registerAndLogIn(cloud, "gus@example.com", "secret1");
        // The INTENT_MODIFY_NAME extra carries CODE_MODIFY_NAME into the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitymodifyNickName.class)
                .putExtra(ModifyNickNameViewmodel.INTENT_MODIFY_NAME, ModifyNickNameViewmodel.CODE_MODIFY_NAME);
        ActivitymodifyNickName screen = Robolectric.buildActivity(ActivitymodifyNickName.class, intent).setup().get();
        CloudSupport.<ModifyNicknameBinding>binding(screen).getViewModel().content.set("Gus");
        // Saving goes through a click on the view with id ModifyNickNameViewmodel.ACTION_BAR_SAVE,
        // as a user would do it.
        screen.findViewById(ModifyNickNameViewmodel.ACTION_BAR_SAVE).performClick();
        // The cloud record and the locally stored user are polled separately, since each must pick
        // up the new nickname.
        await(() -> "Gus".equals(cloud.accountInfo("gus@example.com").getString("nickname")));
        await(() -> "Gus".equals(loginUser().getNickname()));
    }

    /** Change the password with a code. */
    @Test
    public void changePassword() {
        CloudSupport.registerAndLogIn(cloud, "hal@example.com", "secret1");
        ActivityModifyPwd screen = Robolectric.buildActivity(ActivityModifyPwd.class).setup().get();
        ModifyPwdViewmodel vm = CloudSupport.<ModifyPwdBinding>binding(screen).getViewmodel();
        // A code is requested first; the token set below must be the one the cloud sent for this
        // account.
        vm.onGetToken(null);
        await(() -> cloud.lastCode("hal@example.com") != null);
        vm.token.set(cloud.lastCode("hal@example.com"));
        vm.pwd_new.set("secret2");
        vm.pwd_confirm.set("secret2");
        screen.findViewById(ModifyPwdViewmodel.ACTION_BAR_SAVE).performClick();
        // The screen finishes with RESULT_OK; only after that is the new password tried in a
        // direct login.
        await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertEquals(1, logIn("hal@example.com", "secret2"));
    }

    /** Send feedback. */
    @Test
    public void sendFeedback() {
        CloudSupport.registerAndLogIn(cloud, "ida@example.com", "secret1");
        ActivityFeedback screen = Robolectric.buildActivity(ActivityFeedback.class).setup().get();
        CloudSupport.<ActivityFeedbackBinding>binding(screen).getViewModel().content.set("The hall lamp flickers");
        screen.findViewById(FeedBackViewModel.ACTION_BAR_FEEDBACK).performClick();
        await(() -> !cloud.feedback().isEmpty());
        // The cloud stores the text as detail and the logged-in account as connect, so the test
        // checks both fields of the first entry.
        assertEquals("The hall lamp flickers", cloud.feedback().get(0).getString("detail"));
        assertEquals("ida@example.com", cloud.feedback().get(0).getString("connect"));
    }

    /** An e-mail address that holds a plus sign registers and logs in. */
    @Test
    public void anAccountWithAPlusSignRegistersAndLogsIn() {
        // In form encoding a plus sign stands for a space, so registering and logging in with one
        // checks that the account string arrives unchanged.
        CloudSupport.register(cloud, "jo+home@example.com", "secret1");
        assertEquals(1, logIn("jo+home@example.com", "secret1"));
    }

    /** A user with no picture yet takes the avatar with the camera. */
    @Test
    public void cameraOpensForAUserWithoutAPicture() {
        CloudSupport.registerAndLogIn(cloud, "jon@example.com", "secret1");
        ActivityPersonalCenter center = Robolectric.buildActivity(ActivityPersonalCenter.class).setup().get();
        // Calls the permission callback as if camera permission had just been granted. With no
        // picture on record, the centre must then start an activity for result with request code
        // 109.
        center.onPermissionGranted(PersonalCenterViewModel.PERMISTION_CODE_CAMERA);
        assertEquals(109, shadowOf(center).getNextStartedActivityForResult().requestCode);
    }
}
