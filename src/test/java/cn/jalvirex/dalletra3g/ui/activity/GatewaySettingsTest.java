package cn.jalvirex.dalletra3g.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.GuideSafetyBinding;

/** Jobs 13-27: each screen from where the program opens it, through the SDK to the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsTest extends GatewaySettingsBase {

    /** Job 15: the first-run safety code is set on the gateway, then the guide moves to naming it. */
    @Test
    public void guideSetsTheSafetyCodeThenOpensNaming() {
        connect();
        ActivityGuideSafety screen = open(ActivityGuideSafety.class, new Intent());
        GuideSafetyBinding binding = binding(screen, R.id.ll_guide_safety);
        type(binding.pwGuideSafety1, "246810");
        type(binding.pwGuideSafety2, "246810");
        action(screen, 1).performClick();
        await(() -> hasStarted(screen, ActivityChangeLeboName.class));
        assertEquals(1, gateway.table("V3_0GWInfo").getJSONObject(0).getIntValue("SecurityState"));
    }
}
