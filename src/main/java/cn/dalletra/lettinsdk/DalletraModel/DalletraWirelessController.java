/*
 * Abstract DalletraController subtype that adds a device's wireless settings: SSID, password,
 * repeater flag, encryption type, channel width and channel. The fields are plain values behind
 * getters and setters with no checks, and the class declares Serializable.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import java.io.Serializable;

public abstract class DalletraWirelessController extends DalletraController
      implements Serializable {

    //wireless(ssid)
    private String ssid;
    //password
    private String wirelessPasswd;
    //是否为中继模式
    private boolean isRepeated;
    //加密类型
    private int ecrpType;
    //信道宽度
    private int channelBand;
    //信道
    private int channel;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Bean accessor pair isRepeated/setRepeated, so bean tools see the property as "repeated"; the
     * flag is false until set.
     */
    public boolean isRepeated() {
        return isRepeated;
    }

    public void setRepeated(boolean repeated) {
        isRepeated = repeated;
    }

    public String getWirelessPasswd() {
        return wirelessPasswd;
    }

    public void setWirelessPasswd(String wirelessPasswd) {
        this.wirelessPasswd = wirelessPasswd;
    }

    /**
     * Stored as a raw int; this class gives its values no meaning and does no range check.
     */
    public int getEcrpType() {
        return ecrpType;
    }

    public void setEcrpType(int ecrpType) {
        this.ecrpType = ecrpType;
    }

    public int getChannelBand() {
        return channelBand;
    }

    public void setChannelBand(int channelBand) {
        this.channelBand = channelBand;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
