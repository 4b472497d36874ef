package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

/**
 * The safety key this phone verified for a gateway, stored per gateway MAC.
 */
public class VertifyModel implements Serializable {

    private String mac;
    private String key;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
