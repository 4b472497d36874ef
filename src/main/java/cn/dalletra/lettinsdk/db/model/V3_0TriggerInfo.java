/*
 * Holds one row of the V3_0TriggerInfo table for xUtils. Each row describes one trigger by
 * TriggerID, with its timing columns (StartTime, EndTime, Date, RepeatDays, Duration), its
 * Priority, its on/off State and the SnapShortID it refers to. A row is created empty for the ORM
 * or copied field by field from a DbInfoModel. Every getter returns the stored value as is, so any
 * column, the numeric ones included, may be null.
 */
package cn.dalletra.lettinsdk.db.model;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * @Description: 定时器基本信息表
 */
@Table(name = "V3_0TriggerInfo")
public class V3_0TriggerInfo implements Serializable {
    /**
     * Neither constructor sets this; with autoGen the database fills it on insert, so it is null
     * on a fresh copy.
     */
    @Column(name = "key", isId = true, autoGen = true)
    private Integer key;
    @Column(name = "Owner")
    private String Owner;
    @Column(name = "TriggerID")
    private Integer TriggerID;// 定时器ID
    @Column(name = "Name")
    private String Name;
    @Column(name = "Type")
    private Integer Type;
    @Column(name = "StartTime")
    private Long StartTime;
    @Column(name = "EndTime")
    private Long EndTime;
    @Column(name = "Date")
    private Long Date;
    @Column(name = "RepeatDays")
    private Long RepeatDays;
    @Column(name = "Priority")
    private Integer Priority;// 优先级
    /**
     * Kept as an opaque string copied from the model; this class does not parse it.
     */
    @Column(name = "Configuration")
    private String Configuration;
    /**
     * Uses the same Long type as the SnapShortID columns of the snapshot tables, so values can be
     * compared without conversion.
     */
    @Column(name = "SnapShortID")
    private Long SnapShortID;// 快照ID
    @Column(name = "IconID")
    private Integer IconID;
    @Column(name = "CreationTime")
    private String CreationTime;
    @Column(name = "Creator")
    private String Creator;
    @Column(name = "State")
    private Integer State;// 触发器开关状态
    @Column(name = "Duration")
    private Long Duration;

    public V3_0TriggerInfo() {
    }

    /**
     * Copies all columns except key one to one, with no defaults or conversion, so nulls in the
     * model stay null here.
     */
    public V3_0TriggerInfo(DbInfoModel dalletraModel) {
        this.Owner = dalletraModel.getOwner();
        this.State = dalletraModel.getState();
        this.TriggerID = dalletraModel.getTriggerID();
        this.Name = dalletraModel.getName();
        this.Type = dalletraModel.getType();
        this.StartTime = dalletraModel.getStartTime();
        this.EndTime = dalletraModel.getEndTime();
        this.Date = dalletraModel.getDate();
        this.RepeatDays = dalletraModel.getRepeatDays();
        this.Priority = dalletraModel.getPriority();
        this.Configuration = dalletraModel.getConfiguration();
        this.SnapShortID = dalletraModel.getSnapShortID();
        this.IconID = dalletraModel.getIconID();
        this.CreationTime = dalletraModel.getCreationTime();
        this.Creator = dalletraModel.getCreator();
        this.Duration = dalletraModel.getDuration();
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

    public Integer getTriggerID() {
        return TriggerID;
    }

    public void setTriggerID(Integer triggerID) {
        TriggerID = triggerID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Unlike V3_0SnapshotInfo.getType, this returns null as is and does not map it to 0.
     */
    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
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

    /**
     * May be null; unboxing it to test whether the trigger is on needs a null check first.
     */
    public Integer getState() {
        return State;
    }

    public void setState(Integer state) {
        State = state;
    }

    public Long getDuration() {
        return Duration;
    }

    public void setDuration(Long duration) {
        Duration = duration;
    }

    public Long getSnapShortID() {
        return SnapShortID;
    }

    public void setSnapShortID(Long snapShortID) {
        SnapShortID = snapShortID;
    }

    public String getConfiguration() {
        return Configuration;
    }

    public void setConfiguration(String configuration) {
        Configuration = configuration;
    }

    public Integer getPriority() {
        return Priority;
    }

    public void setPriority(Integer priority) {
        Priority = priority;
    }

    public Long getDate() {
        return Date;
    }

    public void setDate(Long date) {
        Date = date;
    }

    /**
     * Returns the stored Long as is; this class does not decode it.
     */
    public Long getRepeatDays() {
        return RepeatDays;
    }

    public void setRepeatDays(Long repeatDays) {
        RepeatDays = repeatDays;
    }

    /**
     * This class keeps no ordering rule between StartTime and EndTime; both are returned as
     * stored.
     */
    public Long getEndTime() {
        return EndTime;
    }

    public void setEndTime(Long endTime) {
        EndTime = endTime;
    }

    public Long getStartTime() {
        return StartTime;
    }

    public void setStartTime(Long startTime) {
        StartTime = startTime;
    }
}
