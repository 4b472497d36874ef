package cn.jalvirex.dalletra3g.packet;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.Packet;
import cn.dalletra.lettinsdk.command.CommandCodes;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.jalvirex.dalletra3g.service.BaseApi;

import java.io.IOException;

public class PacketSenderImpl extends BaseApi implements PacketSender {

    @Override
    public boolean send() throws IOException {
        return buildAndSend();
    }

    /**
     * Builds the HEARTBEAT frame addressed to defaultMac. It is sent only while ConfigStore has a
     * current config; otherwise the method returns false.
     */
    private boolean buildAndSend() throws IOException {

        byte[] cmd = ByteUtils2.shortToBytes(CommandCodes.HEARTBEAT);

        byte[] payload = ByteUtils2.wrapPayload(ByteUtils2.colonHexToBytes(defaultMac), cmd, null);

        if (ConfigStore.getCurrent() != null) {

            Packet packet = new Packet();
            packet.pack(payload);

            return TcpConnection.getInstance().sendAsync(packet);

        }
        return false;
    }
}
