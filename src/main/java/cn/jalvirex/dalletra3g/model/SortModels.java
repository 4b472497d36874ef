/*
 * Serializable pair of a snapShortId and a roomId, both nullable Integers.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

public class SortModels implements Serializable {

    private Integer snapShortId;
    private Integer roomId;

    public Integer getSnapShortId() {
        return snapShortId;
    }

    public void setSnapShortId(Integer snapShortId) {
        this.snapShortId = snapShortId;
    }

    public Integer getRoomId() {
        // An unset or null roomId reads as -1, while getSnapShortId can still return null.
        return roomId==null?-1:roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }
}
