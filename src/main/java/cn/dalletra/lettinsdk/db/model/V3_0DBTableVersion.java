package cn.dalletra.lettinsdk.db.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "V3_0DBTableVersion")
public class V3_0DBTableVersion {

    @Column(name = "Mac")
    private String Mac;

    @Column(name = "Table_Name")
    private String Table_Name;

    @Column(name = "Table_Version")
    private Integer Table_Version;

    /**
     * The id column; with autoGen the database assigns it on insert, so a new object leaves it
     * null.
     */
    @Column(name = "key", isId = true, autoGen = true)
    private Integer key;

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getTable_Name() {
        return Table_Name;
    }

    public void setTable_Name(String table_Name) {
        Table_Name = table_Name;
    }

    public Integer getTable_Version() {
        return Table_Version;
    }

    public void setTable_Version(Integer table_Version) {
        Table_Version = table_Version;
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }
}
