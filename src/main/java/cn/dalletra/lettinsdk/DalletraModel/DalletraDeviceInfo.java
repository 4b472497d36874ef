package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.a.b;

import java.io.Serializable;

public class DalletraDeviceInfo extends DbInfoModel implements Serializable {

    private String Owner;
    private String Mac;
    private Integer DevID;
    private String Name;
    private Integer Version;
    private Integer RoomID;
    private Integer IconID;
    private Integer On_Off;
    /**
     * Long rather than Integer, so values above Integer.MAX_VALUE (2147483647) fit.
     */
    private Long RGBw;
    private Integer Breath;
    private Integer Luminance;
    private Integer Dazzle;
    private Integer SnapshotID;
    private Integer shortID;
    private String SSID;
    private String BSSID;
    private Integer RSSI;
    private String Sec;
    private String Enc;
    private String WifiPwd;
    private String ApName;

    @b(b = "WifiPwd")
    public String getWifiPwd() {
        return WifiPwd;
    }

    @b(b = "WifiPwd")
    public void setWifiPwd(String wifiPwd) {
        WifiPwd = wifiPwd;
    }

    @b(b = "ApName")
    public String getApName() {
        return ApName;
    }

    @b(b = "ApName")
    public void setApName(String apName) {
        ApName = apName;
    }

    @Override
    @b(b = "Owner")
    public String getOwner() {
        return Owner;
    }

    @Override
    @b(b = "Owner")
    public void setOwner(String owner) {
        Owner = owner;
    }

    @Override
    @b(b = "Mac")
    public String getMac() {
        return Mac;
    }

    @Override
    @b(b = "Mac")
    public void setMac(String mac) {
        Mac = mac;
    }

    @Override
    @b(b = "DevID")
    public Integer getDevID() {
        return DevID;
    }

    @Override
    @b(b = "DevID")
    public void setDevID(Integer devID) {
        DevID = devID;
    }

    @Override
    @b(b = "Name")
    public String getName() {
        return Name;
    }

    @Override
    @b(b = "Name")
    public void setName(String name) {
        Name = name;
    }

    @Override
    @b(b = "Version")
    public Integer getVersion() {
        return Version;
    }

    @Override
    @b(b = "Version")
    public void setVersion(Integer version) {
        Version = version;
    }

    @Override
    @b(b = "RoomID")
    public Integer getRoomID() {
        return RoomID;
    }

    @Override
    @b(b = "RoomID")
    public void setRoomID(Integer roomID) {
        RoomID = roomID;
    }

    @Override
    @b(b = "IconID")
    public Integer getIconID() {
        return IconID;
    }

    @Override
    @b(b = "IconID")
    public void setIconID(Integer iconID) {
        IconID = iconID;
    }

    @Override
    @b(b = "On_Off")
    public Integer getOn_Off() {
        return On_Off;
    }

    @Override
    @b(b = "On_Off")
    public void setOn_Off(Integer on_Off) {
        On_Off = on_Off;
    }

    @Override
    @b(b = "RGBw")
    public Long getRGBw() {
        return RGBw;
    }

    @Override
    @b(b = "RGBw")
    public void setRGBw(Long rgbw) {
        RGBw = rgbw;
    }

    @Override
    @b(b = "Breath")
    public Integer getBreath() {
        return Breath;
    }

    @Override
    @b(b = "Breath")
    public void setBreath(Integer breath) {
        Breath = breath;
    }

    @Override
    @b(b = "Luminance")
    public Integer getLuminance() {
        return Luminance;
    }

    @Override
    @b(b = "Luminance")
    public void setLuminance(Integer luminance) {
        Luminance = luminance;
    }

    @Override
    @b(b = "Dazzle")
    public Integer getDazzle() {
        return Dazzle;
    }

    @Override
    @b(b = "Dazzle")
    public void setDazzle(Integer dazzle) {
        Dazzle = dazzle;
    }

    @Override
    @b(b = "SnapshotID")
    public Integer getSnapshotID() {
        return SnapshotID;
    }

    @Override
    @b(b = "SnapshotID")
    public void setSnapshotID(Integer snapshotID) {
        SnapshotID = snapshotID;
    }

    @Override
    @b(b = "shortID")
    public Integer getShortID() {
        return shortID;
    }

    @Override
    @b(b = "shortID")
    public void setShortID(Integer shortID) {
        this.shortID = shortID;
    }

    @b(b = "SSID")
    public String getSSID() {
        return SSID;
    }

    @b(b = "SSID")
    public void setSSID(String ssid) {
        SSID = ssid;
    }

    @b(b = "BSSID")
    public String getBSSID() {
        return BSSID;
    }

    @b(b = "BSSID")
    public void setBSSID(String bssid) {
        BSSID = bssid;
    }

    @b(b = "RSSI")
    public Integer getRSSI() {
        return RSSI;
    }

    @b(b = "RSSI")
    public void setRSSI(Integer rssi) {
        RSSI = rssi;
    }

    @b(b = "Sec")
    public String getSec() {
        return Sec;
    }

    @b(b = "Sec")
    public void setSec(String sec) {
        Sec = sec;
    }

    @b(b = "Enc")
    public String getEnc() {
        return Enc;
    }

    @b(b = "Enc")
    public void setEnc(String enc) {
        Enc = enc;
    }
}
