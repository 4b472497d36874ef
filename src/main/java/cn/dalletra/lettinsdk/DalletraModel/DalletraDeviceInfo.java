/*
 * Flat serializable record of one device's stored attributes, covering owner, room and icon, light
 * state such as on/off, colour, breath and luminance, and Wi-Fi details, read and written through
 * fastjson. Each getter and setter carries a JSONField name equal to the field's own spelling.
 * Keys such as "On_Off" or "RGBw" are therefore emitted and accepted exactly as written, not under
 * a name fastjson would derive from the accessor. Accessors marked Override replace those of
 * DbInfoModel, so code holding a DbInfoModel reference reads and writes the fields declared here.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DalletraDeviceInfo extends DbInfoModel implements Serializable {

    /**
     * Every field is a boxed type, so an attribute absent from the JSON stays null rather than
     * taking 0. Callers that unbox getters such as getOn_Off or getLuminance must check for null
     * first.
     */
    private String Owner;
    private String Mac;
    private Integer DevID;
    private String Name;
    private Integer Version;
    private Integer RoomID;
    private Integer IconID;
    private Integer On_Off;
    /**
     * A Long rather than an Integer, so values above Integer.MAX_VALUE fit. For example,
     * 4294967295 (0xFFFFFFFF) fits here but not in an int.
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

    /**
     * The getter and setter of one property must use the same JSONField name. If they differ,
     * serializing writes one key while parsing looks for another, and the value is lost on a round
     * trip.
     */
    @JSONField(name = "WifiPwd")
    public String getWifiPwd() {
        return WifiPwd;
    }

    @JSONField(name = "WifiPwd")
    public void setWifiPwd(String wifiPwd) {
        WifiPwd = wifiPwd;
    }

    @JSONField(name = "ApName")
    public String getApName() {
        return ApName;
    }

    @JSONField(name = "ApName")
    public void setApName(String apName) {
        ApName = apName;
    }

    /**
     * With Override, this accessor runs even when the object is reached through a DbInfoModel
     * reference, so the value comes from this class's Owner field.
     */
    @Override
    @JSONField(name = "Owner")
    public String getOwner() {
        return Owner;
    }

    @Override
    @JSONField(name = "Owner")
    public void setOwner(String owner) {
        Owner = owner;
    }

    @Override
    @JSONField(name = "Mac")
    public String getMac() {
        return Mac;
    }

    @Override
    @JSONField(name = "Mac")
    public void setMac(String mac) {
        Mac = mac;
    }

    @Override
    @JSONField(name = "DevID")
    public Integer getDevID() {
        return DevID;
    }

    @Override
    @JSONField(name = "DevID")
    public void setDevID(Integer devID) {
        DevID = devID;
    }

    @Override
    @JSONField(name = "Name")
    public String getName() {
        return Name;
    }

    @Override
    @JSONField(name = "Name")
    public void setName(String name) {
        Name = name;
    }

    @Override
    @JSONField(name = "Version")
    public Integer getVersion() {
        return Version;
    }

    @Override
    @JSONField(name = "Version")
    public void setVersion(Integer version) {
        Version = version;
    }

    @Override
    @JSONField(name = "RoomID")
    public Integer getRoomID() {
        return RoomID;
    }

    @Override
    @JSONField(name = "RoomID")
    public void setRoomID(Integer roomID) {
        RoomID = roomID;
    }

    @Override
    @JSONField(name = "IconID")
    public Integer getIconID() {
        return IconID;
    }

    @Override
    @JSONField(name = "IconID")
    public void setIconID(Integer iconID) {
        IconID = iconID;
    }

    @Override
    @JSONField(name = "On_Off")
    public Integer getOn_Off() {
        return On_Off;
    }

    @Override
    @JSONField(name = "On_Off")
    public void setOn_Off(Integer on_Off) {
        On_Off = on_Off;
    }

    @Override
    @JSONField(name = "RGBw")
    public Long getRGBw() {
        return RGBw;
    }

    @Override
    @JSONField(name = "RGBw")
    public void setRGBw(Long rgbw) {
        RGBw = rgbw;
    }

    @Override
    @JSONField(name = "Breath")
    public Integer getBreath() {
        return Breath;
    }

    @Override
    @JSONField(name = "Breath")
    public void setBreath(Integer breath) {
        Breath = breath;
    }

    @Override
    @JSONField(name = "Luminance")
    public Integer getLuminance() {
        return Luminance;
    }

    @Override
    @JSONField(name = "Luminance")
    public void setLuminance(Integer luminance) {
        Luminance = luminance;
    }

    @Override
    @JSONField(name = "Dazzle")
    public Integer getDazzle() {
        return Dazzle;
    }

    @Override
    @JSONField(name = "Dazzle")
    public void setDazzle(Integer dazzle) {
        Dazzle = dazzle;
    }

    @Override
    @JSONField(name = "SnapshotID")
    public Integer getSnapshotID() {
        return SnapshotID;
    }

    @Override
    @JSONField(name = "SnapshotID")
    public void setSnapshotID(Integer snapshotID) {
        SnapshotID = snapshotID;
    }

    /**
     * This key starts with a lower-case letter, unlike the others, to match the field's spelling.
     * Changing either the annotation or the field name alters the JSON key the other side must
     * use.
     */
    @Override
    @JSONField(name = "shortID")
    public Integer getShortID() {
        return shortID;
    }

    @Override
    @JSONField(name = "shortID")
    public void setShortID(Integer shortID) {
        this.shortID = shortID;
    }

    /**
     * These Wi-Fi accessors, like WifiPwd and ApName above, carry no Override. They exist only on
     * this class and are reachable from a DbInfoModel reference only after a cast.
     */
    @JSONField(name = "SSID")
    public String getSSID() {
        return SSID;
    }

    @JSONField(name = "SSID")
    public void setSSID(String ssid) {
        SSID = ssid;
    }

    @JSONField(name = "BSSID")
    public String getBSSID() {
        return BSSID;
    }

    @JSONField(name = "BSSID")
    public void setBSSID(String bssid) {
        BSSID = bssid;
    }

    @JSONField(name = "RSSI")
    public Integer getRSSI() {
        return RSSI;
    }

    @JSONField(name = "RSSI")
    public void setRSSI(Integer rssi) {
        RSSI = rssi;
    }

    @JSONField(name = "Sec")
    public String getSec() {
        return Sec;
    }

    @JSONField(name = "Sec")
    public void setSec(String sec) {
        Sec = sec;
    }

    @JSONField(name = "Enc")
    public String getEnc() {
        return Enc;
    }

    @JSONField(name = "Enc")
    public void setEnc(String enc) {
        Enc = enc;
    }
}
