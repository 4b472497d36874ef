package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

/**
 * The geofence area of a gateway as saved to and read from the cloud: the owner (userId, token,
 * mac), the centre and range in metres, whether arriving and leaving run a trigger (with the
 * JSON of the chosen scenes) and whether the fence is on. areaId is null until the cloud gave the
 * area one.
 */
public class MapModel implements Serializable {

    private Integer areaId;
    private String areaName;
    private int userId;
    private String token;
    private String mac;
    private double latitude;
    private double longitude;
    private int controlRange;
    private int open;
    private int arriveSwitch;
    private int leaveSwitch;
    private String arriveJson;
    private String leaveJson;

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getControlRange() {
        return controlRange;
    }

    public void setControlRange(int controlRange) {
        this.controlRange = controlRange;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getArriveSwitch() {
        return arriveSwitch;
    }

    public void setArriveSwitch(int arriveSwitch) {
        this.arriveSwitch = arriveSwitch;
    }

    public int getLeaveSwitch() {
        return leaveSwitch;
    }

    public void setLeaveSwitch(int leaveSwitch) {
        this.leaveSwitch = leaveSwitch;
    }

    public String getArriveJson() {
        return arriveJson;
    }

    public void setArriveJson(String arriveJson) {
        this.arriveJson = arriveJson;
    }

    public String getLeaveJson() {
        return leaveJson;
    }

    public void setLeaveJson(String leaveJson) {
        this.leaveJson = leaveJson;
    }
}
