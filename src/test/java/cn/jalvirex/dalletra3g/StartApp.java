package cn.jalvirex.dalletra3g;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import cn.jalvirex.dalletra3g.ui.activity.ActivityGuide;
import standin.cloud.CloudStandIn;
import standin.gateway.GatewayStandIn;

/**
 * The host's part of the start, not a test (README: start command): it starts the cloud and gateway
 * stand-ins on loopback and points the app's settings at them, Robolectric creates the app from its
 * manifest, launches the launcher activity and saves a picture of the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("dalletra.server.url", new CloudStandIn().start());
        GatewayStandIn gateway = GatewayStandIn.start();
        System.setProperty("dalletra.gateway.host", "127.0.0.1");
        System.setProperty("dalletra.gateway.port", String.valueOf(gateway.udpPort()));
    }

    @Test
    public void start() throws Exception {
        runStartedServices();
        for (int i = 0; i < 50 && DalletraApp.getInstance().getServerUrl() == null; i++) {
            Thread.sleep(100);
        }
        Activity activity = Robolectric.buildActivity(ActivityGuide.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
        System.out.println("cloud server in use: " + DalletraApp.getInstance().getServerUrl());
    }

    /** Android runs the services that the app starts; Robolectric only records them. */
    @SuppressWarnings("unchecked")
    private static void runStartedServices() throws Exception {
        Intent started;
        while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
            Robolectric.buildService(service, started).create().startCommand(0, 1);
        }
    }
}
