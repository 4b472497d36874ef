/*
 * A holder of two strings; both stay null until set, and being Serializable is what lets it be put
 * into an intent. Nothing here checks that the count is numeric.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

/**
 * 引导里选中的一个房间: 名字和数量 (文字), 经 intent 的 "rooms" 交给确认页。
 */
public class RoomModel implements Serializable {
    private String roomName;
    private String roomNum;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
