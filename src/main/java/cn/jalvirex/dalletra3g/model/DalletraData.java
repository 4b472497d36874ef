/*
 * Serializable bag of per-room and whole-home summary values: a room name, counts held as nullable
 * Integer fields, and boolean flags. It computes nothing, and every accessor only reads or writes
 * its own field with no field depending on another. Integer counts stay null until set, so a
 * caller that unboxes one into an int before it is set gets a NullPointerException. The boolean
 * flags start false.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

public class DalletraData implements Serializable{
    private String roomName;
    private Integer roomNums;
    private Integer moodsNums;
    private boolean isAllDevOn;

    /**
     * These accessors sit above the roomLightOnAndOff declaration; Java allows this because the
     * order of fields in a class does not affect method bodies.
     */
    public boolean isRoomLightOnAndOff() {
        return roomLightOnAndOff;
    }

    public void setRoomLightOnAndOff(boolean roomLightOnAndOff) {
        this.roomLightOnAndOff = roomLightOnAndOff;
    }

    private boolean roomLightOnAndOff;
    private String macName;
    private Integer roomsLightsOnNums;
    private Integer roomsLightsOffNums;
    private Integer roomsMoodOpenNums;
    private boolean isHaveRoom;
    private boolean isHaveDevices;
    private Integer roomsDeviceNums;
    private Integer roomsMoodsNums;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Integer getRoomNums() {
        return roomNums;
    }

    public void setRoomNums(Integer roomNums) {
        this.roomNums = roomNums;
    }

    public Integer getMoodsNums() {
        return moodsNums;
    }

    public void setMoodsNums(Integer moodsNums) {
        this.moodsNums = moodsNums;
    }

    public boolean isAllDevOn() {
        return isAllDevOn;
    }

    /**
     * Flag fields named isX use accessor pairs such as setAllDevOn/isAllDevOn, so JavaBeans-based
     * tools see the property as allDevOn rather than isAllDevOn; the same holds for haveRoom and
     * haveDevices.
     */
    public void setAllDevOn(boolean allDevOn) {
        isAllDevOn = allDevOn;
    }

    public String getMacName() {
        return macName;
    }

    public void setMacName(String macName) {
        this.macName = macName;
    }

    public Integer getRoomsLightsOnNums() {
        return roomsLightsOnNums;
    }

    public void setRoomsLightsOnNums(Integer roomsLightsOnNums) {
        this.roomsLightsOnNums = roomsLightsOnNums;
    }

    public Integer getRoomsLightsOffNums() {
        return roomsLightsOffNums;
    }

    public void setRoomsLightsOffNums(Integer roomsLightsOffNums) {
        this.roomsLightsOffNums = roomsLightsOffNums;
    }

    public Integer getRoomsMoodOpenNums() {
        return roomsMoodOpenNums;
    }

    public void setRoomsMoodOpenNums(Integer roomsMoodOpenNums) {
        this.roomsMoodOpenNums = roomsMoodOpenNums;
    }

    public boolean isHaveRoom() {
        return isHaveRoom;
    }

    public void setHaveRoom(boolean haveRoom) {
        isHaveRoom = haveRoom;
    }

    public boolean isHaveDevices() {
        return isHaveDevices;
    }

    public void setHaveDevices(boolean haveDevices) {
        isHaveDevices = haveDevices;
    }

    /**
     * roomsDeviceNums and roomsMoodsNums are independent of roomNums and moodsNums, and nothing
     * here keeps the per-room and overall counts in step.
     */
    public Integer getRoomsDeviceNums() {
        return roomsDeviceNums;
    }

    public void setRoomsDeviceNums(Integer roomsDeviceNums) {
        this.roomsDeviceNums = roomsDeviceNums;
    }


    public Integer getRoomsMoodsNums() {
        return roomsMoodsNums;
    }

    public void setRoomsMoodsNums(Integer roomsMoodsNums) {
        this.roomsMoodsNums = roomsMoodsNums;
    }
}
