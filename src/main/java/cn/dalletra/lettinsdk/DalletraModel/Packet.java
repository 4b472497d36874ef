package cn.dalletra.lettinsdk.DalletraModel;

/**
 * One unit on the TCP send queue: either a JSON command (setCmdJson), which TcpConnection pages,
 * frames and encrypts, or ready frame bytes (pack), which are written as they are.
 */
public class Packet {
    private byte[] data;
    private CmdJson cmdJson;

    public void pack(byte[] data) {
        this.data = data;
    }

    /**
     * The packed frame bytes.
     */
    public byte[] getPacket() {
        return data;
    }

    public byte[] getData() {
        return data;
    }

    public CmdJson getCmdJson() {
        return cmdJson;
    }

    public void setCmdJson(CmdJson cmdJson) {
        this.cmdJson = cmdJson;
    }
}
