package cn.jalvirex.dalletra3g;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jalvirex.dalletra3g.binding.GuideNewBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityGuide;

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
}
