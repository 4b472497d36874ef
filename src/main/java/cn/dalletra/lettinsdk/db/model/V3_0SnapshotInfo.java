/*
 * Holds one row of the V3_0SnapshotInfo table for xUtils and builds it from a DbInfoModel, storing
 * the room and device ID collections as JSON strings through JsonUtils. Type drives naming:
 * getType reads a null Type as 0. For type 0, getName ignores the stored Name and asks ConfigStore
 * for a Chinese or English name keyed by SnapShortID. For other types, getName rewrites a stored
 * name that contains "Snapshot_" into "快照场景" plus the text after the last marker. When the
 * language is "en", the constructor also overwrites Name for a fixed set of type 0 IDs.
 */
package cn.dalletra.lettinsdk.db.model;

import android.text.TextUtils;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * @Description: 快照基本信息表
 */
@Table(name = "V3_0SnapshotInfo")
public class V3_0SnapshotInfo implements Serializable {
    /**
     * Neither constructor sets this, so it stays 0 on a fresh object until the database assigns
     * the generated id on insert.
     */
    @Column(name = "key", isId = true, autoGen = true)
    private long key;//主键 自增
    @Column(name = "Owner")
    private String Owner;
    @Column(name = "Name")
    private String Name;// 快照名称
    @Column(name = "IconID")
    private Integer IconID;
    @Column(name = "SnapShortID")
    private Long SnapShortID;// 快照ID
    @Column(name = "CreationTime")
    private String CreationTime;
    @Column(name = "Creator")
    private String Creator;
    /**
     * Read through getType, where null counts as 0 and so selects the system naming path in
     * getName.
     */
    @Column(name = "Type")
    private Integer Type;// 0:系统默认快照
    @Column(name = "isVisible")
    private Integer isVisible;
    @Column(name = "isModification")
    private Integer isModification;
    /**
     * Null when the model had no room IDs; otherwise it holds JSON text from JsonUtils.toJson,
     * which readers must parse back. DevIDs below follows the same rule.
     */
    @Column(name = "RoomIDs")
    private String RoomIDs;// 快照所属的房间IDs, 转为字符串保存
    @Column(name = "DevIDs")
    private String DevIDs;// 快照所属的设备IDs, 转为字符串保存

    public V3_0SnapshotInfo() {
    }

    /**
     * A null Type is treated as 0, as getType does. For Type 0 under English,
     * isVisible is unboxed and must be non-null.
     */
    public V3_0SnapshotInfo(DbInfoModel dalletraModel) {
        this.Owner = dalletraModel.getOwner();
        this.Name = dalletraModel.getName();
        this.Name = dalletraModel.getName();
        this.IconID = dalletraModel.getIconID();
        this.SnapShortID = dalletraModel.getSnapShortID();
        this.CreationTime = dalletraModel.getCreationTime();
        this.Creator = dalletraModel.getCreator();
        this.Type = dalletraModel.getType();
        this.isVisible = dalletraModel.getIsVisible();
        this.isModification = dalletraModel.getIsModification();
        // The collection is serialized only when it is present; otherwise the column stays null.
        if (dalletraModel.getRoomIDs() != null) {
            this.RoomIDs = JsonUtils.toJson(dalletraModel.getRoomIDs());
        }
        if (dalletraModel.getDevIDs() != null) {
            this.DevIDs = JsonUtils.toJson(dalletraModel.getDevIDs());
        }


        //设置不同语言
        if(this.getType() == 0){
            if(ConfigStore.getLanguage().equals("en")){
                // The ID is turned into text for the switch, so a null SnapShortID becomes "null"
                // and matches no case.
                String sname = SnapShortID + "";
                if(this.isVisible == 1){
                    Logger.log("Name__"+Name +"__"+this.SnapShortID,new Object[0]);
                }
                // IDs with no case below, such as 1 or 3, keep the Name that was copied from the
                // model.
                switch (sname){
                    case "6":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("阅读");
                        }else {
                            this.setName("Learn");
                        }
                        break;
                    case "4":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("放松");
                        }else {
                            this.setName("Rest");
                        }
                        break;
                    case "2":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("投影");
                        }else {
                            this.setName("Movie");
                        }
                        break;
                    case "10":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("紫色");
                        }else {
                            this.setName("Purple");
                        }
                        break;
                    case "11":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("日落大道");
                        }else {
                            this.setName("Sunset");
                        }
                        break;
                    case "12":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("星际穿越");
                        }else {
                            this.setName("Interstellar");
                        }
                        break;
                    case "13":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("落英缤纷");
                        }else {
                            this.setName("Sakura");
                        }
                        break;
                    case "14":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("极光");
                        }else {
                            this.setName("Aurora");
                        }
                        break;
                    case "15":
                        if(ConfigStore.getLanguage().equals("zh")){
                            this.setName("蒙德里安");
                        }else {
                            this.setName("Mondrian");
                        }
                        break;
                }
            }
        }
    }

    public String getDevIDs() {
        return DevIDs;
    }

    public void setDevIDs(String devIDs) {
        DevIDs = devIDs;
    }

    public String getRoomIDs() {
        return RoomIDs;
    }

    public void setRoomIDs(String roomIDs) {
        RoomIDs = roomIDs;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public Long getSnapShortID() {
        return SnapShortID;
    }

    public void setSnapShortID(Long snapShortID) {
        SnapShortID = snapShortID;
    }

    public String getName() {
        // Starts as an empty string; the type 0 lookup or the stored Name replaces it, and only
        // the custom-name path can return early.
        String name_ = "";
        if (this.getType() == 0) {//系统默认快照: 多语言处理
            // Stays 0 when no SnapShortID is set, so ConfigStore is then asked for ID 0.
            int systemId = 0;
            if (this.getSnapShortID() != null) {
                // The conversion goes through the decimal string, so an ID outside the int range
                // makes parseInt throw NumberFormatException.
                systemId = Integer.parseInt(this.getSnapShortID() + "");
            }
            // Only "zh" gets the Chinese name; every other language value uses the English lookup,
            // unlike the room name, which tests for "en".
            if (ConfigStore.getLanguage().equals("zh")) {//中文名称
                name_ = ConfigStore.getChineseSnapshotName(systemId);
            } else {//英文名称
                name_ = ConfigStore.getEnglishSnapshotName(systemId);
            }
        } else {
            // A name such as "Snapshot_3" or "Home Snapshot_3" is treated as a generated name and
            // rewritten; any other name falls through unchanged.
            if(Name != null && !TextUtils.isEmpty(Name) && Name.contains("Snapshot_")){
               // split takes a regex, but the marker has no special characters, so it matches
               // literally. For "Home Snapshot_3" this gives ["Home ", "3"] and the method returns
               // "快照场景3"; for "Snapshot_1_Snapshot_2" the last piece, "2", is used.
               String[] names_ = Name.split("Snapshot_");
               // A name that is exactly "Snapshot_" splits into an empty array, because trailing
               // empty strings are dropped, so it falls through and is returned unchanged.
               if(names_ != null && names_.length > 0)
               return "快照场景"+names_[names_.length - 1];
            }
            name_ = Name;//自定义快照:默认名称
        }
        return name_;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getIconID() {
        return IconID;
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

    public Integer getType() {
        // Null counts as 0, the system default snapshot type, which both the constructor and
        // getName rely on.
        return Type == null ? 0 : Type;
    }

    public void setType(Integer type) {
        Type = type;
    }


    public Integer getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    public Integer getIsModification() {
        return isModification;
    }

    public void setIsModification(Integer isModification) {
        this.isModification = isModification;
    }
}
