/*
 * Service that on creation probes two hosts from two threads and stores which server area to use.
 * Both threads synchronize on syncLock. The cn thread waits until the en thread sets
 * englishProbeDone, then picks a server URL, saves the area name and code, and stops the service.
 * onBind hands out a LocalBinder that gives in-process access to the service instance.
 */
package cn.jalvirex.dalletra3g.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.jalvirex.dalletra3g.constant.AppConstants;

public class ChooseSerService extends Service {
    /**
     * Created in onCreate before either thread starts. Both run() bodies hold it around their
     * probes, so the two host checks run one after the other rather than at the same time.
     */
    Object syncLock;
    boolean serverReachable;
    boolean englishReachable;
    /**
     * Set by the en thread on both its normal and its exception path, which is what ends the cn
     * thread's wait loop.
     */
    boolean englishProbeDone;

    /**
     * Returns a new binder on each call; callers reach the service through LocalBinder.getService.
     */
    @android.support.annotation.Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        syncLock=new Object();
        // Both threads share syncLock. The wait() in ChinaSyncThread releases the lock, letting
        // EnglishSyncThread probe, store englishReachable and call notify.
        ChinaSyncThread serverSelectThread=new ChinaSyncThread();
        EnglishSyncThread ets=new EnglishSyncThread();
        serverSelectThread.start();
        ets.start();
    }

    public class EnglishSyncThread extends Thread{
        @Override
        public void run() {
            synchronized (syncLock){
                try {
                    englishReachable=DalletraUtils.CommonUtils.isHostReachable(DalletraUtils.CommonUtils.removePrefix("https://en.app-host.example/", "https://"));
                    englishProbeDone=true;
                    // Wakes the cn thread if it is already waiting. If the cn thread has not
                    // reached wait yet, its loop sees englishProbeDone already true and never
                    // waits, so the missed notify does no harm.
                    syncLock.notify();
                } catch (Exception e) {
                    e.printStackTrace();
                    englishProbeDone=true;
                    syncLock.notify();
                }
            }
        }
    }

    public class ChinaSyncThread extends Thread {
        @Override
        public void run() {
            synchronized (syncLock) {
                try {
                    serverReachable = DalletraUtils.CommonUtils.isHostReachable(DalletraUtils.CommonUtils.removePrefix("https://cn.app-host.example/", "https://"));
                    // serverReachable holds the cn probe, englishReachable the en probe.
                    while (!englishProbeDone) {
                        // The flag is checked again after each wakeup, which also covers spurious
                        // wakeups.
                        syncLock.wait();
                    }
                    String serCode;
                    String serName;
                    // Only an unreachable cn host with a reachable en host selects the en host,
                    // with code "2" and the Asia name. Every other combination selects the cn host
                    // with code "1".
                    if (serverReachable && englishReachable) {
                        serCode = "1";
                        serName = AppConstants.ServerConfig.SERVER_CHINA_NAME;
                        ConfigStore.getInstance().setServerUrl("https://cn.app-host.example/");
                    } else if (serverReachable && !englishReachable) {
                        serCode = "1";
                        serName = AppConstants.ServerConfig.SERVER_CHINA_NAME;
                        ConfigStore.getInstance().setServerUrl("https://cn.app-host.example/");
                    } else if (!serverReachable && englishReachable) {
                        serCode = "2";
                        serName = AppConstants.ServerConfig.SERVER_ASIA_NAME;
                        ConfigStore.getInstance().setServerUrl("https://en.app-host.example/");
                    } else {
                        serCode = "1";
                        serName = AppConstants.ServerConfig.SERVER_CHINA_NAME;
                        ConfigStore.getInstance().setServerUrl("https://cn.app-host.example/");
                    }
                    DalletraUtils.CommonUtils.saveServerArea(serName,serCode);
                    // Runs only after the area is saved. If anything above throws, the catch skips
                    // it and the service keeps running.
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.logDebug("结束service");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * getService is package-private, so only classes in this package can get the service instance
     * through the binder.
     */
    public class LocalBinder extends Binder {
        ChooseSerService getService() {
            return ChooseSerService.this;
        }
    }
}
