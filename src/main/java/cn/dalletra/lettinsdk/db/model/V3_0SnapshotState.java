/*
 * Holds one row of the V3_0SnapshotState table for xUtils: the saved state of one device,
 * identified by DevMac, within one snapshot, identified by SnapShortID. A row is created empty for
 * the ORM or copied from a DbInfoModel. Unlike the room and snapshot rows, its getters apply no
 * defaults, so any column may come back null.
 */
package cn.dalletra.lettinsdk.db.model;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * @Description: 快照状态表
 */
@Table(name = "V3_0SnapshotState")
public class V3_0SnapshotState {
    /**
     * Neither constructor sets this; with autoGen the database fills it when the row is inserted.
     */
    @Column(name = "key", isId = true, autoGen = true)
    private Integer key;//自增
    @Column(name = "owner")
    private String owner;
    @Column(name = "SnapShortID")
    private Long SnapShortID;  // 快照ID
    @Column(name = "DevMac")
    private String DevMac;     // 设备MAC
    @Column(name = "On_Off")
    private Integer On_Off;       // 设备开关
    @Column(name = "ColorType")
    private String ColorType;  // 设备的颜色方式
    @Column(name = "Breath")
    private Integer Breath;       // 呼吸模式
    @Column(name = "Luminance")
    private Integer Luminance;    // 亮度
    @Column(name = "Dazzle")
    private Integer Dazzle;
    /**
     * Only setColor assigns this; no constructor copies it.
     */
    @Column(name = "Color")
    private Long Color;  // 当前的颜色

    public V3_0SnapshotState() {
    }

    /**
     * Copies every state column except key and Color from the model, so Color stays null until
     * setColor is called.
     */
    public V3_0SnapshotState(DbInfoModel dalletraModel) {
        this.owner = dalletraModel.getOwner();
        this.SnapShortID = dalletraModel.getSnapShortID();
        this.DevMac = dalletraModel.getDevMac();
        this.On_Off = dalletraModel.getOn_Off();
        this.ColorType = dalletraModel.getColorType();
        this.Breath = dalletraModel.getBreath();
        this.Luminance = dalletraModel.getLuminance();
        this.Dazzle = dalletraModel.getDazzle();
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Long getSnapShortID() {
        return SnapShortID;
    }

    public void setSnapShortID(Long snapShortID) {
        SnapShortID = snapShortID;
    }

    public String getDevMac() {
        return DevMac;
    }

    public void setDevMac(String devMac) {
        DevMac = devMac;
    }

    /**
     * Returns the raw value, which may be null; callers must check it before unboxing to test on
     * or off.
     */
    public Integer getOn_Off() {
        return On_Off;
    }

    public void setOn_Off(Integer on_Off) {
        On_Off = on_Off;
    }

    public String getColorType() {
        return ColorType;
    }

    public void setColorType(String colorType) {
        ColorType = colorType;
    }

    /**
     * Returns null for rows built from a DbInfoModel unless setColor was called afterwards.
     */
    public Long getColor() {
        return Color;
    }

    public void setColor(Long color) {
        Color = color;
    }

    public Integer getBreath() {
        return Breath;
    }

    public void setBreath(Integer breath) {
        Breath = breath;
    }

    /**
     * Returns the stored value as is; this class applies no range check or default to the
     * brightness.
     */
    public Integer getLuminance() {
        return Luminance;
    }

    public void setLuminance(Integer luminance) {
        Luminance = luminance;
    }

    public Integer getDazzle() {
        return Dazzle;
    }

    public void setDazzle(Integer dazzle) {
        Dazzle = dazzle;
    }
}
