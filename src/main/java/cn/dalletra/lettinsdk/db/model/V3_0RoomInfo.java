/*
 * Holds one row of the V3_0RoomInfo table, which xUtils maps through the @Table and @Column
 * annotations. A row is created empty for the ORM or copied from a DbInfoModel. Several getters
 * change the raw field: a null RoomID or IconID reads as -1, and a null RunSnapSID reads as 0.
 * Room 4097 reports a fixed name, chosen by the current ConfigStore language, instead of the
 * stored Name.
 */
package cn.dalletra.lettinsdk.db.model;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * @Description: 房间基本信息表
 */
@Table(name = "V3_0RoomInfo")
public class V3_0RoomInfo implements Serializable {
    /**
     * Neither constructor sets this, so it is null on a fresh object; with autoGen the database
     * assigns it when the row is inserted.
     */
    @Column(name = "key", isId = true, autoGen = true)
    private Integer key;// 主键 + 自增
    @Column(name = "Owner")
    private String Owner;
    @Column(name = "RoomID")
    private Integer RoomID;
    @Column(name = "Name")
    private String Name;// 房间名称
    @Column(name = "IconID")
    private Integer IconID;
    @Column(name = "CreationTime")
    private String  CreationTime;
    @Column(name = "Creator")
    private String Creator;
    @Column(name = "RunSnapSID")
    private Integer RunSnapSID;// 当前房间正在运行的快照

    /**
     * No-argument constructor used when the ORM builds instances from stored rows.
     */
    public V3_0RoomInfo() {
    }
    /**
     * Copies every column except key from the model, with no defaults applied, so nulls in the
     * model stay null in the fields.
     */
    public V3_0RoomInfo(DbInfoModel dalletraModel) {
        this.Owner = dalletraModel.getOwner();
        this.RoomID = dalletraModel.getRoomID();
        this.Name = dalletraModel.getName();
        this.IconID = dalletraModel.getIconID();
        this.CreationTime = dalletraModel.getCreationTime();
        this.Creator = dalletraModel.getCreator();
        this.RunSnapSID = dalletraModel.getRunSnapSID();
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public Integer getRoomID() {
        // Null becomes -1, so callers can unbox the result without a null check.
        return RoomID == null ? -1 : RoomID;
    }

    public void setRoomID(Integer roomID) {
        RoomID = roomID;
    }

    public String getName() {
        // 房间 4097 为设备仓库, 名称随语言显示
        if(this.RoomID != null && this.RoomID == 4097){
            // Only the exact string "en" selects the English name; any other value, including a
            // regional form such as "en-US", gets the Chinese one.
            return ConfigStore.getLanguage().equals("en") ? "Device Center" : "设备仓库";
        }
        // For every room other than 4097, the stored Name is returned as is, and may be null.
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getIconID() {
        return IconID == null ? -1 : IconID;
    }

    public void setIconID(Integer iconID) {
        IconID = iconID;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public Integer getRunSnapSID() {
        // A null snapshot reads as 0 here, not -1 as RoomID and IconID do.
        return RunSnapSID == null ? 0 : RunSnapSID;
    }

    public void setRunSnapSID(Integer runSnapSID) {
        RunSnapSID = runSnapSID;
    }

    @Override
    public String toString() {
        return "V3_0RoomInfo{" +
                "key=" + key +
                ", Owner='" + Owner + '\'' +
                ", RoomID=" + RoomID +
                ", Name='" + Name + '\'' +
                ", IconID=" + IconID +
                ", CreationTime='" + CreationTime + '\'' +
                ", Creator='" + Creator + '\'' +
                '}';
    }
}
