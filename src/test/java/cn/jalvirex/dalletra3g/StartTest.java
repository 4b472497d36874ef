package cn.jalvirex.dalletra3g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.jalvirex.dalletra3g.binding.GuideNewBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGuide;
import cn.jalvirex.dalletra3g.utils.ChooseSerService;
import cn.jalvirex.dalletra3g.utils.DalletraUtils;

/** The start: Android creates the Application, then the launcher activity binds its guide layout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensGuideWithItsLayoutBound() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DalletraApp);
        ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
        GuideNewBinding binding = DataBindingUtil.findBinding(guide.findViewById(R.id.videoview));
        assertNotNull(binding);
        assertNotNull(binding.getViewModel());
    }

    /** ChooseSerService saves a server even when the English probe is done before the China thread waits. */
    @Test
    public void aServerIsChosenWhenTheEnglishProbeEndsFirst() throws Exception {
        assertTrue(probeServers("http://127.0.0.1:1/", "http://127.0.0.1:1/"));
        assertTrue(DalletraUtils.CommonUtils.hasServerArea());
    }

    /** A server is still chosen when the English host's name can't be looked up. */
    @Test
    public void aServerIsChosenWhenTheEnglishLookupFails() throws Exception {
        assertTrue(probeServers("http://no-such-host.invalid/", "http://127.0.0.1:1/"));
        assertTrue(DalletraUtils.CommonUtils.hasServerArea());
    }

    /** With the China host out of reach and the English host answering, the English server is chosen. */
    @Test
    public void theEnglishServerIsChosenWhenOnlyItAnswers() throws Exception {
        probeServers("http://127.0.0.1:1/", "http://240.0.0.1:1/");
        assertEquals("2", DalletraUtils.CommonUtils.getServerAreaValue());
    }

    /**
     * Runs ChooseSerService's English probe against englishUrl, then its China thread against chinaUrl, and
     * tells whether the China thread ended within 10 s.
     */
    private static boolean probeServers(String englishUrl, String chinaUrl) throws Exception {
        try {
            ChooseSerService service = Robolectric.buildService(ChooseSerService.class).get();
            Field lock = ChooseSerService.class.getDeclaredField("syncLock");
            lock.setAccessible(true);
            lock.set(service, new Object());
            System.setProperty(ConfigStore.SERVER_URL_PROPERTY, englishUrl);
            service.new EnglishSyncThread().run();
            System.setProperty(ConfigStore.SERVER_URL_PROPERTY, chinaUrl);
            Thread china = service.new ChinaSyncThread();
            china.setDaemon(true);
            china.start();
            china.join(10000);
            return !china.isAlive();
        } finally {
            System.clearProperty(ConfigStore.SERVER_URL_PROPERTY);
        }
    }
}
