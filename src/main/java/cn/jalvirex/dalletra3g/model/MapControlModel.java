/*
 * Plain holder for one geographic area's settings: an area id and name, a mac string, a
 * longitude/latitude pair, range and radius values, arrive and leave switch states with their
 * trigger ids, and open flags. Unlike most models beside it, it does not implement Serializable,
 * so Java serialization of an object graph that contains it throws NotSerializableException. Each
 * accessor reads or writes one field with no conversion or validation.
 */
package cn.jalvirex.dalletra3g.model;

public class MapControlModel {

    private int areaId;
    private int arriveSwitch;
    private String mac;
    private int leaveSwitch;
    /**
     * Coordinates are doubles with no range check, and nothing limits latitude to ±90 or longitude
     * to ±180.
     */
    private double longitude;
    private double latitude;
    /**
     * controlRange and radiu are separate ints that are not derived from each other, and both
     * default to 0.
     */
    private int controlRange;
    private int arriveTriggerID;
    private int leaveTriggerID;
    /**
     * open (int) and isOpenBySwitch (boolean) are independent fields, and no code here keeps them
     * consistent.
     */
    private int open;
    private String areaName;
    private int radiu;
    private boolean isOpenBySwitch;

    public boolean isOpenBySwitch() {
        return isOpenBySwitch;
    }

    public void setOpenBySwitch(boolean openBySwitch) {
        isOpenBySwitch = openBySwitch;
    }

    public int getRadiu() {
        return radiu;
    }

    public void setRadiu(int radiu) {
        this.radiu = radiu;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getControlRange() {
        return controlRange;
    }

    public void setControlRange(int controlRange) {
        this.controlRange = controlRange;
    }

    public int getLeaveTriggerID() {
        return leaveTriggerID;
    }

    public void setLeaveTriggerID(int leaveTriggerID) {
        this.leaveTriggerID = leaveTriggerID;
    }

    public int getArriveTriggerID() {
        return arriveTriggerID;
    }

    public void setArriveTriggerID(int arriveTriggerID) {
        this.arriveTriggerID = arriveTriggerID;
    }

    public int getLeaveSwitch() {
        return leaveSwitch;
    }

    public void setLeaveSwitch(int leaveSwitch) {
        this.leaveSwitch = leaveSwitch;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getArriveSwitch() {
        return arriveSwitch;
    }

    public void setArriveSwitch(int arriveSwitch) {
        this.arriveSwitch = arriveSwitch;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
}
