package cn.dalletra.lettinsdk.db.model;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "V3_0GWInfo")
public class V3_0GWInfo {

    /**
     * Primary key with autoGen, filled by the database on insert; no constructor sets it.
     */
    @Column(name = "key", isId = true, autoGen = true)
    private Integer key;

    /**
     * Stored under the lowercase column name owner, while most other columns start with a capital;
     * a where clause by column name must use this exact spelling.
     */
    @Column(name = "owner")
    private String owner;

    /**
     * Nullable, so a row built with the two-argument constructor leaves all three versions null.
     */
    @Column(name = "GWVersion")
    private Integer GWVersion;

    @Column(name = "FWVersion")
    private Integer FWVersion;

    @Column(name = "DevVersion")
    private Integer DevVersion;

    @Column(name = "Mac")
    private String Mac;

    @Column(name = "Name")
    private String Name;

    /**
     * CurrentIP and LastIP are set by no constructor; only their setters fill them.
     */
    @Column(name = "CurrentIP")
    private String CurrentIP;

    @Column(name = "LastIP")
    private String LastIP;

    @Column(name = "CurrentSSID")
    private String CurrentSSID;

    @Column(name = "CurrentWifiMac")
    private String CurrentWifiMac;

    /**
     * LastSSID and LastWifiMac are likewise left to their setters, while the DbInfoModel
     * constructor fills only the Current pair.
     */
    @Column(name = "LastSSID")
    private String LastSSID;

    @Column(name = "LastWifiMac")
    private String LastWifiMac;

    @Column(name = "ConnectionState")
    private Integer ConnectionState;

    @Column(name = "SecurityState")
    private Integer SecurityState;

    @Column(name = "Configured")
    private Integer Configured;

    @Column(name = "RelayState")
    private Integer RelayState;

    @Column(name = "ApSSID")
    private String ApSSID;

    /**
     * Both the column name and the field keep the lowercase is prefix; the accessors are
     * getIsSetSSIDKey and setIsSetSSIDKey.
     */
    @Column(name = "isSetSSIDKey")
    private Integer isSetSSIDKey;

    @Column(name = "EtherState")
    private Integer EtherState;

    @Column(name = "Zone")
    private Integer Zone;

    @Column(name = "ApBSSID")
    private String ApBSSID;

    @Column(name = "ServerID")
    private Integer ServerID;

    @Column(name = "ServerUrl")
    private String ServerUrl;

    /**
     * Leaves every column null, key included.
     */
    public V3_0GWInfo(){

    }

    /**
     * Sets only Mac and Name; every other column, owner included, stays null.
     */
    public V3_0GWInfo(String mac,String name){
        this.Mac=mac;
        this.Name=name;
    }

    /**
     * Copies 19 of the 24 fields from the model exactly as they are, nulls included; it calls a
     * getter on t for each, so t must not be null.
     */
    public V3_0GWInfo(DbInfoModel t){
        this.owner=t.getOwner();
        this.GWVersion=t.getGWVersion();
        this.FWVersion=t.getFWVersion();
        this.DevVersion=t.getDevVersion();
        this.Mac=t.getMac();
        this.Name=t.getName();
        this.CurrentSSID=t.getCurrentSSID();
        this.CurrentWifiMac=t.getCurrentWifiMac();
        this.ConnectionState=t.getConnectionState();
        this.SecurityState=t.getSecurityState();
        this.Configured=t.getConfigured();
        this.RelayState=t.getRelayState();
        this.ApSSID=t.getApSSID();
        this.isSetSSIDKey=t.getIsSetSSIDKey();
        this.EtherState=t.getEtherState();
        this.Zone=t.getZone();
        this.ApBSSID=t.getApBSSID();
        this.ServerID=t.getServerID();
        this.ServerUrl=t.getServerUrl();
    }

    /**
     * These accessors only assign and return the fields, with no checks or conversion.
     */
    public Integer getEtherState() {
        return EtherState;
    }

    public void setEtherState(Integer etherState) {
        EtherState = etherState;
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Integer getGWVersion() {
        return GWVersion;
    }

    public void setGWVersion(Integer GWVersion) {
        this.GWVersion = GWVersion;
    }

    public Integer getFWVersion() {
        return FWVersion;
    }

    public void setFWVersion(Integer FWVersion) {
        this.FWVersion = FWVersion;
    }

    public Integer getDevVersion() {
        return DevVersion;
    }

    public void setDevVersion(Integer devVersion) {
        DevVersion = devVersion;
    }

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCurrentIP() {
        return CurrentIP;
    }

    public void setCurrentIP(String currentIP) {
        CurrentIP = currentIP;
    }

    public String getLastIP() {
        return LastIP;
    }

    public void setLastIP(String lastIP) {
        LastIP = lastIP;
    }

    public String getCurrentSSID() {
        return CurrentSSID;
    }

    public void setCurrentSSID(String currentSSID) {
        CurrentSSID = currentSSID;
    }

    public String getCurrentWifiMac() {
        return CurrentWifiMac;
    }

    public void setCurrentWifiMac(String currentWifiMac) {
        CurrentWifiMac = currentWifiMac;
    }

    public String getLastSSID() {
        return LastSSID;
    }

    public void setLastSSID(String lastSSID) {
        LastSSID = lastSSID;
    }

    public String getLastWifiMac() {
        return LastWifiMac;
    }

    public void setLastWifiMac(String lastWifiMac) {
        LastWifiMac = lastWifiMac;
    }

    public Integer getConnectionState() {
        return ConnectionState;
    }

    public void setConnectionState(Integer connectionState) {
        ConnectionState = connectionState;
    }

    public Integer getSecurityState() {
        return SecurityState;
    }

    public void setSecurityState(Integer securityState) {
        SecurityState = securityState;
    }

    public Integer getConfigured() {
        return Configured;
    }

    public void setConfigured(Integer configured) {
        Configured = configured;
    }

    public Integer getRelayState() {
        return RelayState;
    }

    public void setRelayState(Integer relayState) {
        RelayState = relayState;
    }

    public Integer getIsSetSSIDKey() {
        return isSetSSIDKey;
    }

    public void setIsSetSSIDKey(Integer isSetSSIDKey) {
        this.isSetSSIDKey = isSetSSIDKey;
    }

    public String getApSSID() {
        return ApSSID;
    }

    public void setApSSID(String apSSID) {
        ApSSID = apSSID;
    }

    public Integer getZone() {
        return Zone;
    }

    public void setZone(Integer zone) {
        Zone = zone;
    }

    public String getApBSSID() {
        return ApBSSID;
    }

    public void setApBSSID(String apBSSID) {
        ApBSSID = apBSSID;
    }

    public Integer getServerID() {
        return ServerID;
    }

    public void setServerID(Integer serverID) {
        ServerID = serverID;
    }

    public String getServerUrl() {
        return ServerUrl;
    }

    public void setServerUrl(String serverUrl) {
        ServerUrl = serverUrl;
    }
}
