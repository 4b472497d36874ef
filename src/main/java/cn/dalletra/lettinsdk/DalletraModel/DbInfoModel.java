/*
 * Flat record of many optional values read from or written to JSON with fastjson, each under the
 * key its annotation names. Each getter and setter pair is annotated with the same key, so parsing
 * and serialising use identical spellings, including mixed-case keys such as opt, shortID,
 * isVisible, kzoneIndex and On_Off. All fields are boxed types, Strings or lists, so anything
 * absent from the input stays null and, with fastjson defaults, is left out when the object is
 * written again. No method checks or converts a value; each setter stores its argument exactly as
 * given.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialisation works because every field is a boxed number, a String or a List. The stored
 * lists must themselves be serialisable, as ArrayList is.
 */
public class DbInfoModel implements Serializable {
    /**
     * ServerID and TriggerID are Integer here, whereas ChangeAreaModel carries its ServerID as a
     * Long. Moving a value between the two needs a conversion, and a Long above 2147483647 does
     * not fit.
     */
    private Integer ServerID;
    private String ServerUrl;
    private Integer TriggerID;
    private Integer State;
    /**
     * Duration, Date, RepeatDays, EndTime and StartTime are Long, so they accept values beyond the
     * Integer range. CreationTime and UpdateTime, by contrast, are kept as Strings and never
     * parsed.
     */
    private Long Duration;
    private String Configuration;
    private Integer Priority;
    private Long Date;
    private Long RepeatDays;
    private Long EndTime;
    private Long StartTime;
    /**
     * The key isSetSSIDKey begins with a lower-case is. The annotation keeps that exact key, and
     * because the field is an Integer rather than a boolean, the getter is getIsSetSSIDKey.
     */
    private Integer isSetSSIDKey;
    private String Mac;
    private String Name;
    private String CurrentSSID;
    private String CurrentWifiMac;
    private Integer ConnectionState;
    private Integer SecurityState;
    private Integer Configured;
    /**
     * kzoneIndex keeps its lower-case key and is a separate value from Zone; setting one never
     * updates the other.
     */
    private Integer kzoneIndex;
    private Integer DevID;
    private Integer Version;
    private Integer RoomID;
    /**
     * RoomIDs and DevIDs are lists kept alongside the single RoomID and DevID, and nothing keeps
     * the single value and the list consistent.
     */
    private List<Integer> RoomIDs;
    private Integer IconID;
    /**
     * On_Off is an Integer while On is a String. They are separate keys and nothing links them.
     */
    private Integer On_Off;
    /**
     * RGBw and Color are both Long, so a packed value above 2147483647 fits in either. ColorType
     * is a separate String that neither getter consults.
     */
    private Long RGBw;
    private String Creator;
    /**
     * SnapShortID (a Long) and SnapshotID (an Integer) are separate keys of different types, so a
     * value set on one never appears under the other; RunSnapSID is a third separate Integer.
     */
    private Long SnapShortID;
    private Long Color;
    private Integer Dazzle;
    private Integer Breath;
    /**
     * Type is an Integer here, whereas CmdJson's Type is a String.
     */
    private Integer Type;
    private Integer GWVersion;
    private Integer FWVersion;
    private Integer DevVersion;
    private Integer SnapshotID;
    private String Owner;
    private Integer shortID;
    private String CreationTime;
    private Integer isVisible;
    private Integer isModification;
    private Integer Luminance;
    private List<Integer> DevIDs;
    private String tableName;
    private String DevMac;
    private String ColorType;
    /**
     * The key here is the lower-case opt, while BackupsGWDBModel uses Opt. Output from the two
     * classes therefore spells the key differently.
     */
    private Integer opt;
    private Integer SwitchType;
    private String UpdateTime;
    private String DevType;
    private String On;
    private String All;
    /**
     * Zone is an Integer here while ChangeAreaModel uses a Long. A Long zone above 2147483647
     * cannot be copied across without loss.
     */
    private Integer Zone;
    private Integer RunSnapSID;
    /**
     * ApBSSID, ApSSID, CurrentSSID and CurrentWifiMac are independent Strings, and none is derived
     * from another.
     */
    private String ApBSSID;
    private String ApSSID;
    private String AppRes1;
    private Integer EtherState;
    /**
     * EtherState and RelayState, like the other state fields, stay null until set or until parsed
     * input contains their keys.
     */
    private Integer RelayState;

    @JSONField(name = "ServerID")
    public Integer getServerID() {
        return ServerID;
    }

    @JSONField(name = "ServerID")
    public void setServerID(Integer serverID) {
        ServerID = serverID;
    }

    @JSONField(name = "ServerUrl")
    public String getServerUrl() {
        return ServerUrl;
    }

    @JSONField(name = "ServerUrl")
    public void setServerUrl(String serverUrl) {
        ServerUrl = serverUrl;
    }

    @JSONField(name = "TriggerID")
    public Integer getTriggerID() {
        return TriggerID;
    }

    @JSONField(name = "TriggerID")
    public void setTriggerID(Integer triggerID) {
        TriggerID = triggerID;
    }

    @JSONField(name = "State")
    public Integer getState() {
        return State;
    }

    @JSONField(name = "State")
    public void setState(Integer state) {
        State = state;
    }

    @JSONField(name = "Duration")
    public Long getDuration() {
        return Duration;
    }

    @JSONField(name = "Duration")
    public void setDuration(Long duration) {
        Duration = duration;
    }

    @JSONField(name = "Configuration")
    public String getConfiguration() {
        return Configuration;
    }

    @JSONField(name = "Configuration")
    public void setConfiguration(String configuration) {
        Configuration = configuration;
    }

    @JSONField(name = "Priority")
    public Integer getPriority() {
        return Priority;
    }

    @JSONField(name = "Priority")
    public void setPriority(Integer priority) {
        Priority = priority;
    }

    @JSONField(name = "Date")
    public Long getDate() {
        return Date;
    }

    @JSONField(name = "Date")
    public void setDate(Long date) {
        Date = date;
    }

    @JSONField(name = "RepeatDays")
    public Long getRepeatDays() {
        return RepeatDays;
    }

    @JSONField(name = "RepeatDays")
    public void setRepeatDays(Long repeatDays) {
        RepeatDays = repeatDays;
    }

    @JSONField(name = "EndTime")
    public Long getEndTime() {
        return EndTime;
    }

    @JSONField(name = "EndTime")
    public void setEndTime(Long endTime) {
        EndTime = endTime;
    }

    @JSONField(name = "StartTime")
    public Long getStartTime() {
        return StartTime;
    }

    @JSONField(name = "StartTime")
    public void setStartTime(Long startTime) {
        StartTime = startTime;
    }

    @JSONField(name = "isSetSSIDKey")
    public Integer getIsSetSSIDKey() {
        return isSetSSIDKey;
    }

    @JSONField(name = "isSetSSIDKey")
    public void setIsSetSSIDKey(Integer isSetSSIDKey) {
        this.isSetSSIDKey = isSetSSIDKey;
    }

    @JSONField(name = "EtherState")
    public Integer getEtherState() {
        return EtherState;
    }

    @JSONField(name = "EtherState")
    public void setEtherState(Integer etherState) {
        this.EtherState = etherState;
    }

    @JSONField(name = "ApSSID")
    public String getApSSID() {
        return ApSSID;
    }

    @JSONField(name = "ApSSID")
    public void setApSSID(String apSSID) {
        this.ApSSID = apSSID;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this model directly.
     */
    @JSONField(name = "DevIDs")
    public List<Integer> getDevIDs() {
        return DevIDs;
    }

    /**
     * Stores the given reference as is. A null argument clears the field, and later changes made
     * to the caller's list show through here.
     */
    @JSONField(name = "DevIDs")
    public void setDevIDs(List<Integer> devIDs) {
        DevIDs = devIDs;
    }

    @JSONField(name = "Owner")
    public String getOwner() {
        return Owner;
    }

    @JSONField(name = "Owner")
    public void setOwner(String owner) {
        Owner = owner;
    }

    @JSONField(name = "GWVersion")
    public Integer getGWVersion() {
        return GWVersion;
    }

    @JSONField(name = "GWVersion")
    public void setGWVersion(Integer GWVersion) {
        this.GWVersion = GWVersion;
    }

    @JSONField(name = "FWVersion")
    public Integer getFWVersion() {
        return FWVersion;
    }

    @JSONField(name = "FWVersion")
    public void setFWVersion(Integer FWVersion) {
        this.FWVersion = FWVersion;
    }

    @JSONField(name = "DevVersion")
    public Integer getDevVersion() {
        return DevVersion;
    }

    @JSONField(name = "DevVersion")
    public void setDevVersion(Integer DevVersion) {
        this.DevVersion = DevVersion;
    }

    @JSONField(name = "Mac")
    public String getMac() {
        return Mac;
    }

    @JSONField(name = "Mac")
    public void setMac(String mac) {
        Mac = mac;
    }

    @JSONField(name = "Name")
    public String getName() {
        return Name;
    }

    @JSONField(name = "Name")
    public void setName(String name) {
        Name = name;
    }

    @JSONField(name = "CurrentSSID")
    public String getCurrentSSID() {
        return CurrentSSID;
    }

    @JSONField(name = "CurrentSSID")
    public void setCurrentSSID(String currentSSID) {
        CurrentSSID = currentSSID;
    }

    @JSONField(name = "CurrentWifiMac")
    public String getCurrentWifiMac() {
        return CurrentWifiMac;
    }

    @JSONField(name = "CurrentWifiMac")
    public void setCurrentWifiMac(String currentWifiMac) {
        CurrentWifiMac = currentWifiMac;
    }

    @JSONField(name = "ConnectionState")
    public Integer getConnectionState() {
        return ConnectionState;
    }

    @JSONField(name = "ConnectionState")
    public void setConnectionState(Integer connectionState) {
        ConnectionState = connectionState;
    }

    @JSONField(name = "SecurityState")
    public Integer getSecurityState() {
        return SecurityState;
    }

    @JSONField(name = "SecurityState")
    public void setSecurityState(Integer securityState) {
        SecurityState = securityState;
    }

    @JSONField(name = "Configured")
    public Integer getConfigured() {
        return Configured;
    }

    @JSONField(name = "Configured")
    public void setConfigured(Integer configured) {
        Configured = configured;
    }
    @JSONField(name = "RelayState")
    public Integer getRelayState() {
        return RelayState;
    }

    @JSONField(name = "RelayState")
    public void setRelayState(Integer relayState) {
        this.RelayState = relayState;
    }
    @JSONField(name = "DevID")
    public Integer getDevID() {
        return DevID;
    }

    /**
     * The parameter is spelled DevId, but the field and the JSON key are DevID.
     */
    @JSONField(name = "DevID")
    public void setDevID(Integer DevId) {
        this.DevID = DevId;
    }

    @JSONField(name = "Version")
    public Integer getVersion() {
        return Version;
    }

    @JSONField(name = "Version")
    public void setVersion(Integer version) {
        Version = version;
    }

    @JSONField(name = "RoomID")
    public Integer getRoomID() {
        return RoomID;
    }

    @JSONField(name = "RoomID")
    public void setRoomID(Integer roomId) {
        this.RoomID = roomId;
    }

    @JSONField(name = "IconID")
    public Integer getIconID() {
        return IconID;
    }

    @JSONField(name = "IconID")
    public void setIconID(Integer iconID) {
        IconID = iconID;
    }

    @JSONField(name = "On_Off")
    public Integer getOn_Off() {
        return On_Off;
    }

    @JSONField(name = "On_Off")
    public void setOn_Off(Integer on_Off) {
        On_Off = on_Off;
    }

    @JSONField(name = "RGBw")
    public Long getRGBw() {
        return RGBw;
    }

    @JSONField(name = "RGBw")
    public void setRGBw(Long RGBw) {
        this.RGBw = RGBw;
    }

    @JSONField(name = "Breath")
    public Integer getBreath() {
        return Breath;
    }

    @JSONField(name = "Breath")
    public void setBreath(Integer Breath) {
        this.Breath = Breath;
    }

    @JSONField(name = "Luminance")
    public Integer getLuminance() {
        return Luminance;
    }

    @JSONField(name = "Luminance")
    public void setLuminance(Integer Luminance) {
        this.Luminance = Luminance;
    }

    @JSONField(name = "Dazzle")
    public Integer getDazzle() {
        return Dazzle;
    }

    @JSONField(name = "Dazzle")
    public void setDazzle(Integer Dazzle) {
        this.Dazzle = Dazzle;
    }

    @JSONField(name = "SnapshotID")
    public Integer getSnapshotID() {
        return SnapshotID;
    }

    @JSONField(name = "SnapshotID")
    public void setSnapshotID(Integer SnapshotID) {
        this.SnapshotID = SnapshotID;
    }

    /**
     * shortID keeps a lower-case first letter in its key, unlike most keys in this class.
     */
    @JSONField(name = "shortID")
    public Integer getShortID() {
        return shortID;
    }

    @JSONField(name = "shortID")
    public void setShortID(Integer shortID) {
        this.shortID = shortID;
    }

    @JSONField(name = "CreationTime")
    public String getCreationTime() {
        return CreationTime;
    }

    @JSONField(name = "CreationTime")
    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    @JSONField(name = "Creator")
    public String getCreator() {
        return Creator;
    }

    @JSONField(name = "Creator")
    public void setCreator(String creator) {
        Creator = creator;
    }

    @JSONField(name = "SnapShortID")
    public Long getSnapShortID() {
        return SnapShortID;
    }

    @JSONField(name = "SnapShortID")
    public void setSnapShortID(Long snapShortID) {
        SnapShortID = snapShortID;
    }

    /**
     * isVisible and isModification are Integers rather than booleans, so any integer is stored as
     * given, not only 0 or 1.
     */
    @JSONField(name = "isVisible")
    public Integer getIsVisible() {
        return isVisible;
    }

    @JSONField(name = "isVisible")
    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    @JSONField(name = "isModification")
    public Integer getIsModification() {
        return isModification;
    }

    @JSONField(name = "isModification")
    public void setIsModification(Integer isModification) {
        this.isModification = isModification;
    }

    @JSONField(name = "Type")
    public Integer getType() {
        return Type;
    }

    @JSONField(name = "Type")
    public void setType(Integer type) {
        Type = type;
    }

    @JSONField(name = "RoomIDs")
    public List<Integer> getRoomIDs() {
        return RoomIDs;
    }

    /**
     * Like setDevIDs, this keeps the caller's list reference, so the model and the caller share
     * one list.
     */
    @JSONField(name = "RoomIDs")
    public void setRoomIDs(List<Integer> roomIDs) {
        RoomIDs = roomIDs;
    }

    @JSONField(name = "DevMac")
    public String getDevMac() {
        return DevMac;
    }

    @JSONField(name = "DevMac")
    public void setDevMac(String DevMac) {
        this.DevMac = DevMac;
    }

    @JSONField(name = "ColorType")
    public String getColorType() {
        return ColorType;
    }

    @JSONField(name = "ColorType")
    public void setColorType(String colorType) {
        ColorType = colorType;
    }

    @JSONField(name = "Color")
    public Long getColor() {
        return Color;
    }

    @JSONField(name = "Color")
    public void setColor(Long color) {
        Color = color;
    }

    /**
     * tableName is annotated like the other fields, so it is written into the JSON and read back
     * from it along with the data.
     */
    @JSONField(name = "tableName")
    public String getTableName() {
        return tableName;
    }

    @JSONField(name = "tableName")
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @JSONField(name = "opt")
    public Integer getOpt() {
        return opt;
    }

    @JSONField(name = "opt")
    public void setOpt(Integer opt) {
        this.opt = opt;
    }

    @JSONField(name = "SwitchType")
    public Integer getSwitchType() {
        return SwitchType;
    }

    @JSONField(name = "SwitchType")
    public void setSwitchType(Integer switchType) {
        SwitchType = switchType;
    }

    @JSONField(name = "UpdateTime")
    public String getUpdateTime() {
        return UpdateTime;
    }

    @JSONField(name = "UpdateTime")
    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    @JSONField(name = "DevType")
    public String getDevType() {
        return DevType;
    }

    @JSONField(name = "DevType")
    public void setDevType(String devType) {
        DevType = devType;
    }

    /**
     * On and All are Strings holding whatever text is supplied; no conversion to a number or
     * boolean takes place.
     */
    @JSONField(name = "On")
    public String getOn() {
        return On;
    }

    @JSONField(name = "On")
    public void setOn(String on) {
        this.On = on;
    }

    @JSONField(name = "All")
    public String getAll() {
        return All;
    }

    @JSONField(name = "All")
    public void setAll(String all) {
        this.All = all;
    }

    @JSONField(name = "Zone")
    public Integer getZone() {
        return Zone;
    }

    @JSONField(name = "Zone")
    public void setZone(Integer Zone) {
        this.Zone = Zone;
    }

    @JSONField(name = "RunSnapSID")
    public Integer getRunSnapSID() {
        return RunSnapSID;
    }
    @JSONField(name = "RunSnapSID")
    public void setRunSnapSID(Integer RunSnapSID) {
        this.RunSnapSID = RunSnapSID;
    }
    @JSONField(name = "ApBSSID")
    public String getApBSSID() {
        return ApBSSID;
    }

    @JSONField(name = "ApBSSID")
    public void setApBSSID(String ApBSSID) {
        this.ApBSSID = ApBSSID;
    }
    @JSONField(name = "AppRes1")
    public String getAppRes1() {
        return AppRes1;
    }

    @JSONField(name = "AppRes1")
    public void setAppRes1(String AppRes1) {
        this.AppRes1 = AppRes1;
    }
    @JSONField(name = "kzoneIndex")
    public Integer getKzoneIndex() {
        return kzoneIndex;
    }
    @JSONField(name = "kzoneIndex")
    public void setKzoneIndex(Integer kzoneIndex) {
        this.kzoneIndex = kzoneIndex;
    }
}
