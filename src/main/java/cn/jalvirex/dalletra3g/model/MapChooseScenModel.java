/*
 * Serializable list-entry model that pairs a V3_0SnapshotInfo with display values, a selection
 * flag and a list of V3_0DevInfo. The fields are independent, and the accessors only read or write
 * them.
 */
package cn.jalvirex.dalletra3g.model;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapChooseScenModel implements Serializable {
    private int type;
    private String name;
    private V3_0SnapshotInfo v3_0SnapshotInfo;
    private boolean isHead;
    private String headStr;
    /**
     * onAndOff is an int rather than a boolean and defaults to 0; type also defaults to 0.
     */
    private int onAndOff;
    private boolean isSelect;
    /**
     * devInfos starts as an empty ArrayList, so getDevInfos returns a non-null list until
     * setDevInfos replaces it. The getter hands out the stored list itself, so adding to it
     * changes this model.
     */
    private List<V3_0DevInfo> devInfos = new ArrayList<>();

    public List<V3_0DevInfo> getDevInfos() {
        return devInfos;
    }

    public void setDevInfos(List<V3_0DevInfo> devInfos) {
        this.devInfos = devInfos;
    }

    public int getOnAndOff() {
        return onAndOff;
    }

    public void setOnAndOff(int onAndOff) {
        this.onAndOff = onAndOff;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public V3_0SnapshotInfo getV3_0SnapshotInfo() {
        return v3_0SnapshotInfo;
    }

    public void setV3_0SnapshotInfo(V3_0SnapshotInfo v3_0SnapshotInfo) {
        this.v3_0SnapshotInfo = v3_0SnapshotInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * getIsHead/setIsHead duplicate isHead/setHead and touch the same field, so either pair can be
     * used and both always agree.
     */
    public boolean getIsHead() {
        return isHead;
    }

    public void setIsHead(boolean head) {
        isHead = head;
    }

    public String getHeadStr() {
        return headStr;
    }

    public void setHeadStr(String headStr) {
        this.headStr = headStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
