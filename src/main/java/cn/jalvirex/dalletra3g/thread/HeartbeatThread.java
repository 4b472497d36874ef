/*
 * Sends a heartbeat packet roughly every 29 seconds for as long as the thread runs, and logs
 * whether each attempt succeeded.
 */
package cn.jalvirex.dalletra3g.thread;

import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.packet.PacketSender;
import cn.jalvirex.dalletra3g.packet.PacketSenderImpl;

import java.io.IOException;

public class HeartbeatThread extends Thread {
    private PacketSender sender = new PacketSenderImpl();
    @Override
    public void run() {
        super.run();
        while (true) {
            boolean flag;
            try {
                // The && stops at a disconnected TCP connection, so send is only attempted while
                // connected, and a false result from send also counts as failure.
                flag=TcpConnection.getInstance().connected && sender.send();
            } catch (IOException e) {
                // An IOException from send is logged as a failed heartbeat instead of ending the
                // loop.
                flag = false;
            }
            if (!flag) {
                Logger.log("心跳发送失败！");
            }else{
                Logger.log("心跳发送成功！");
            }
            try {
                // The sleep runs after each attempt whether it succeeded or failed, so attempts
                // are spaced by 29 seconds plus the time of the send.
                sleep(29 * 1000);
            } catch (InterruptedException e) {
                // An interrupt is only printed and the loop goes on, so interrupting this thread
                // does not stop it.
                e.printStackTrace();
            }
        }
    }
}
