/*
 * Polls network and TCP state in a loop and resets cached app state when connectivity is lost.
 * With no network, both the profile and config holders are reset. With a network but no TCP
 * connection, only the profile holder is reset, unless the app is in secondary state with a
 * controller whose connect state is 2. The loop polls every 2 seconds while TCP is connected and
 * every 5 seconds otherwise, and ends when the thread is interrupted.
 */
package cn.jalvirex.dalletra3g.thread;

import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.utils.NetworkUtils;

public class NetworkWatchThread extends Thread {
    private boolean stopped = false;

    @Override
    public void run() {
        super.run();
        // Cleared on each run, so a stop from an earlier interrupt doesn't carry into a new run on
        // the same object.
        this.stopped = false;
        while (!this.stopped) {
            // A network type of -1 is the branch treated as no network, and it clears both holders
            // on every poll while that state lasts.
            if (NetworkUtils.getNetworkType(DalletraApp.getInstance()) == -1) {
                AppState.getProfileHolder().reset();
                AppState.getConfigHolder().reset();
                Logger.log("没有网络thread");
            }else if (!TcpConnection.getInstance().connected&&
                    !(AppState.isSecondaryState() && AppState.getDalletraController() !=null&&
                            AppState.getDalletraController().getConnectState()==2)) {
                // A disconnected TCP link resets only the profile, and only when the
                // secondary-state exception does not apply.
                AppState.getProfileHolder().reset();
            }
            try {
                // The interval is chosen from the connection state at the time of sleeping, which
                // may differ from the state checked above.
                if(TcpConnection.getInstance().connected){
                    sleep(2 * 1000);
                }else{
                    sleep(5*1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Unlike the heartbeat thread, an interrupt ends this loop. The interrupt flag is
                // then restored for any code that checks it after run returns.
                this.stopped = true;
                Thread.currentThread().interrupt();
            }
        }
    }
}
