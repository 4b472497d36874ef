package cn.jalvirex.dalletra3g;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.xutils.x;

import cn.dalletra.lettinsdk.DalletraConnect.DalletraHttpClient;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.jalvirex.dalletra3g.Exception.CrashHandler;
import cn.jalvirex.dalletra3g.base.BaseApp;
import cn.jalvirex.dalletra3g.notifycation.SmallWidgetService;
import cn.jalvirex.dalletra3g.thread.HeartbeatThread;
import cn.jalvirex.dalletra3g.thread.NetworkWatchThread;
import cn.jalvirex.dalletra3g.utils.ChooseSerService;

/**
 * The application. At start it hands its context to AppState, installs the crash handler and
 * starts ChooseSerService, which picks the cloud server.
 */
public class DalletraApp extends BaseApp {
    private static DalletraApp instance;

    /** The notification widget service's interface, once bound; null before. */
    private DalletraNotificationInterface notificationService;

    public static DalletraApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        AppState.setContext(this);
        AppState.initialize();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // Both run for the app's life: the heartbeat (every 29 s, only while the gateway link is up)
        // and the network watch; neither has a way to stop. Both read the gateway connection, which
        // is made here first, as its handler needs the main thread's looper.
        TcpConnection.getInstance();
        new HeartbeatThread().start();
        new NetworkWatchThread().start();
        // Probes the server hosts, stores the chosen server URL and area, then stops itself.
        startService(new Intent(this, ChooseSerService.class));
        // The notification widget and geofence service: started (it then sets up the geofence and,
        // when the widget is on, its notification) and bound, for getNotificationService().
        startService(new Intent(this, SmallWidgetService.class));
        bindService(new Intent(this, SmallWidgetService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                notificationService = DalletraNotificationInterface.Stub.asInterface(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                notificationService = null;
            }
        }, BIND_AUTO_CREATE);
    }

    /** The cloud base URL in effect (ending in "/"), or null before one is chosen. */
    public String getServerUrl() {
        return DalletraHttpClient.getInstance().getServerUrl();
    }

    public DalletraNotificationInterface getNotificationService() {
        return notificationService;
    }
}
