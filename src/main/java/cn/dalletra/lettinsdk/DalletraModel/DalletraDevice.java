/*
 * Abstract base for individual devices, extended by DalletraController, holding identity, naming,
 * version, online, relay and config state as plain fields. Every accessor stores or returns its
 * field unchanged, except getDalletraMac, which strips colons on the way out. The stored MAC
 * therefore keeps whatever separators the caller gave.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import java.io.Serializable;

/**
 * @Description: 设备的实体类比如 灯 窗帘 小舞
 */
public abstract class DalletraDevice extends DalletraObject implements Serializable{

    private int online;

    private short groupNo; //如果设备属于一个增强组组播组编号，本属性指明这个组号

    private String DalletraMac;

    private int version;

    private String type;

    private int iconResID;
    private String devName;


    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    private boolean isLocal;

    private boolean stateFlag;

    public boolean isStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(boolean stateFlag) {
        this.stateFlag = stateFlag;
    }

    public String getDevWifiPwd() {
        return devWifiPwd;
    }

    public void setDevWifiPwd(String devWifiPwd) {
        this.devWifiPwd = devWifiPwd;
    }

    private String devWifiPwd;


    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }


    /**
     * Held as a short, so the group number is limited to -32768..32767. A wider int must be cast
     * by the caller and wraps, for example 40000 becomes -25536.
     */
    public short getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(short groupNo) {
        this.groupNo = groupNo;
    }

    /**
     * Colons are removed on each read, not on write: after setDalletraMac("AA:BB:CC") the field
     * holds that string and this returns "AABBCC". If the field is still null, replaceAll is
     * called on null and throws NullPointerException.
     */
    public String getDalletraMac() {
        return DalletraMac.replaceAll(":","");
    }

    public void setDalletraMac(String DalletraDeviceMac) {
        this.DalletraMac = DalletraDeviceMac;
    }


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIconResID() {
        return iconResID;
    }

    public void setIconResID(int iconResID) {
        this.iconResID = iconResID;
    }


    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
    public String getFwVer() {
        return FwVer;
    }

    public void setFwVer(String fwVer) {
        FwVer = fwVer;
    }

    public String getGwVer() {
        return GwVer;
    }

    public void setGwVer(String gwVer) {
        GwVer = gwVer;
    }

    public int getIsRelay() {
        return isRelay;
    }

    public void setIsRelay(int isRelay) {
        this.isRelay = isRelay;
    }

    public int getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(int isConfig) {
        this.isConfig = isConfig;
    }

    /**
     * Name and devName are two separate fields with their own accessors, so setting one does not
     * change the other.
     */
    private String Name;
    private String FwVer;
    private String GwVer;
    private int isRelay;
    private int isConfig;
}
