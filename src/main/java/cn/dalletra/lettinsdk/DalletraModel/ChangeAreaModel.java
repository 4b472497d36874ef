/*
 * Carries two nullable Long values under the JSON keys Zone and ServerID, with each key pinned on
 * both the getter and the setter.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

public class ChangeAreaModel {
    /**
     * Boxed Long, so it is null until set, and fastjson by default leaves null fields out of its
     * output.
     */
    private Long Zone;
    private Long ServerID;
    @JSONField(name = "Zone")
    public Long getZone() {
        return Zone;
    }
    @JSONField(name = "Zone")
    public void setZone(Long zone) {
        Zone = zone;
    }
    @JSONField(name = "ServerID")
    public Long getServerID() {
        return ServerID;
    }
    @JSONField(name = "ServerID")
    public void setServerID(Long serverID) {
        ServerID = serverID;
    }
}
