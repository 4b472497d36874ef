package cn.jalvirex.dalletra3g.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;
import standin.cloud.CloudStandIn;

/** Shared steps of the account tests: the cloud stand-in, waiting for replies, an account to work with. */
public final class CloudSupport {
    private CloudSupport() {
    }

    /** Starts a fresh cloud stand-in and points the app at it (dalletra.server.url). */
    public static CloudStandIn startCloud() throws Exception {
        x.Ext.init(RuntimeEnvironment.getApplication());
        AppState.getKeyValueStore().put("dalletra_user_info", null);
        AppState.getKeyValueStore().put("device_uuid", null);
        CloudStandIn cloud = new CloudStandIn();
        System.setProperty(ConfigStore.SERVER_URL_PROPERTY, cloud.start());
        // what ChooseSerService does once it has picked a server
        ConfigStore.getInstance().setServerUrl("https://cn.app-host.example/");
        return cloud;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending work settle for a while (background replies and delayed posts). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /** The outcome of a service call: its code and result, or the exception. */
    public static class Outcome<T> extends ResultCallback<T> {
        public volatile boolean done;
        public volatile int code = Integer.MIN_VALUE;
        public volatile T result;
        public volatile Throwable error;

        @Override
        public void receiveDataSuccess(int code, T result) {
            this.code = code;
            this.result = result;
            done = true;
        }

        @Override
        public void receiveDataSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void exception(Throwable throwable) {
            error = throwable;
            done = true;
        }

        public Outcome<T> await() {
            CloudSupport.await(() -> done);
            return this;
        }
    }

    /** The outcome of a Callback2 call: the reply text or the error text. */
    public static class Reply implements UserService.Callback2 {
        public volatile Object success;
        public volatile String error;

        @Override
        public void onSuc(Object obj) {
            success = obj;
        }

        @Override
        public void onError(String tag) {
            error = tag;
        }

        public Reply await() {
            CloudSupport.await(() -> success != null || error != null);
            return this;
        }
    }

    /** Registers an account through the app's service, with the code the cloud sent. */
    public static void register(CloudStandIn cloud, String account, String password) {
        Outcome<Integer> codeSent = new Outcome<>();
        new DalletraServiceImpl().requestRegisterCode(account, codeSent);
        assertEquals(Integer.valueOf(1), codeSent.await().result);
        Outcome<Integer> created = new Outcome<>();
        new DalletraServiceImpl().register(account, password, cloud.lastCode(account), created);
        assertEquals(Integer.valueOf(1), created.await().result);
    }

    /** Registers and logs in through the app's service and keeps the user as the app does. */
    public static HttpLoginSuccess registerAndLogIn(CloudStandIn cloud, String account, String password) {
        register(cloud, account, password);
        Outcome<HttpLoginSuccess> login = new Outcome<>();
        new DalletraServiceImpl().logIn(account, password, login);
        assertEquals(1, login.await().code);
        assertNotNull(login.result.getToken());
        DalletraUtils.CommonUtils.saveLoginUser(login.result);
        AppState.getKeyValueStore().put("login_username", login.result.getUsername());
        return login.result;
    }

    /** The data binding of a screen's page layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(R.id.default_content);
        return (T) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    static String json(Object o) {
        return JsonUtils.toJson(o);
    }
}
