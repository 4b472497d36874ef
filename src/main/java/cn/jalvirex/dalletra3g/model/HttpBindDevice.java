package cn.jalvirex.dalletra3g.model;

import cn.dalletra.lettinsdk.DalletraModel.DalletraController;

/**
 * A gateway bound to the cloud account, as listed by queryUserRemoteAllLebo. serverIp and
 * serverPort are the relay address the app reaches the gateway through; serverPort is text and is
 * parsed to a number by the callers. online is 1 when the gateway is online.
 */
public class HttpBindDevice extends BaseModel {

    private String mac;
    private String leboName;
    private String hostName;
    private String serverIp;
    private String serverPort;
    private int online;
    private DalletraController.Geograph geographicFence;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLeboName() {
        return leboName;
    }

    public void setLeboName(String leboName) {
        this.leboName = leboName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public DalletraController.Geograph getGeographicFence() {
        return geographicFence;
    }

    public void setGeographicFence(DalletraController.Geograph geographicFence) {
        this.geographicFence = geographicFence;
    }
}
