package cn.dalletra.lettinsdk.DalletraModel;

/**
 * What a PacketFactory builder makes of one command: the CmdJson, its JSON text and its encoded
 * frame bytes.
 */
public class PackParameter {
    private byte[] bytes;
    private CmdJson cmdJson;
    private String json;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public CmdJson getCmdJson() {
        return cmdJson;
    }

    public void setCmdJson(CmdJson cmdJson) {
        this.cmdJson = cmdJson;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
