package cn.jalvirex.dalletra3g.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.dalletra.lettinsdk.DalletraModel.HttpRequestForgetPwd;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.binding.ActivityFeedbackBinding;
import cn.jalvirex.dalletra3g.binding.ActivityLoginNewBinding;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.ui.activity.ActivityFeedback;
import cn.jalvirex.dalletra3g.ui.activity.ActivityLogin;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import cn.jalvirex.dalletra3g.viewmodel.FeedBackViewModel;
import cn.jalvirex.dalletra3g.viewmodel.LoginViewModelNew;
import standin.cloud.CloudStandIn;

/** The account rules the jobs rest on, through the app's services and screens against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudRulesTest {
    private CloudStandIn cloud;

    @Before
    public void start() throws Exception {
        cloud = CloudSupport.startCloud();
    }

    @After
    public void stop() {
        cloud.stop();
    }

    @Test
    public void aWrongPasswordIsRefused() {
        CloudSupport.register(cloud, "ann@example.com", "secret1");
        CloudSupport.Outcome<HttpLoginSuccess> login = new CloudSupport.Outcome<>();
        new DalletraServiceImpl().logIn("ann@example.com", "secret2", login);
        // A refusal comes through exception() rather than receiveDataSuccess, so the outcome's
        // error holds a DalletraException and its result stays null.
        assertEquals(3, ((DalletraException) login.await().error).getErrorCode());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        CloudSupport.registerAndLogIn(cloud, "bob@example.com", "secret1");
        ActivityFeedback screen = Robolectric.buildActivity(ActivityFeedback.class).setup().get();
        CloudSupport.<ActivityFeedbackBinding>binding(screen).getViewModel().content.set("");
        screen.findViewById(FeedBackViewModel.ACTION_BAR_FEEDBACK).performClick();
        CloudSupport.settle(500);
        assertTrue(cloud.feedback().isEmpty());
    }

    @Test
    public void aCodeThatDoesNotMatchCreatesNoAccount() {
        CloudSupport.Outcome<Integer> sent = new CloudSupport.Outcome<>();
        new DalletraServiceImpl().requestRegisterCode("cat@example.com", sent);
        assertEquals(Integer.valueOf(1), sent.await().result);
        // Picks a code certain to differ from the one sent: a sent "000000" gives "111111", and
        // any other code, say "482913", gives "000000".
        String wrong = cloud.lastCode("cat@example.com").equals("000000") ? "111111" : "000000";
        CloudSupport.Outcome<Integer> created = new CloudSupport.Outcome<>();
        new DalletraServiceImpl().register("cat@example.com", "secret1", wrong, created);
        assertEquals(2, ((DalletraException) created.await().error).getErrorCode());
        assertNull(cloud.accountInfo("cat@example.com"));
    }

    @Test
    public void aReplyWithFlag0ReachesTheCallerAsError() {
        HttpRequestForgetPwd request = new HttpRequestForgetPwd();
        request.setUsername("nobody@example.com");
        request.setActivity_code("123456");
        CloudSupport.Reply reply = new CloudSupport.Reply();
        new DalletraServiceImpl().forgetPassword(request, reply);
        // A flag of 0 in the reply reaches onError as the text "0", not onSuc.
        assertEquals("0", reply.await().error);
    }

    @Test
    public void anExpiredSavedSessionIsDropped() {
        CloudSupport.registerAndLogIn(cloud, "dan@example.com", "secret1");
        // a login elsewhere replaces the saved session
        CloudSupport.Outcome<HttpLoginSuccess> other = new CloudSupport.Outcome<>();
        // The second login gives the account a new session on the cloud, so the one saved by
        // registerAndLogIn is no longer valid.
        new DalletraServiceImpl().logIn("dan@example.com", "secret1", other);
        assertEquals(1, other.await().code);
        ActivityLogin screen = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        LoginViewModelNew vm = CloudSupport.<ActivityLoginNewBinding>binding(screen).getLoginViewModel();
        // Logging in with the saved session must fail, clear the saved token and empty the
        // password field.
        vm.onLogin(null);
        CloudSupport.await(() -> DalletraUtils.CommonUtils.getLoginUser().getToken() == null);
        assertTrue(DalletraUtils.CommonUtils.isEmptyValue(vm.content_pwd.get()));
    }

    @Test
    public void aSavedSessionDoesNotLogInAnotherTypedAccount() {
        CloudSupport.register(cloud, "eve@example.com", "secret1");
        CloudSupport.registerAndLogIn(cloud, "fay@example.com", "secret1");
        ActivityLogin screen = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        LoginViewModelNew vm = CloudSupport.<ActivityLoginNewBinding>binding(screen).getLoginViewModel();
        // the saved password marker stays, the account is typed anew
        vm.content_account.set("eve@example.com");
        vm.onLogin(null);
        // After the login ends, the extra 500 ms lets a delayed finish show up; the result must
        // still not be RESULT_OK, because fay's saved session must not sign in eve.
        CloudSupport.await(() -> !vm.is_during_login.get());
        CloudSupport.settle(500);
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
