package cn.dalletra.lettinsdk.db.model;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "V3_0AppRes")
public class V3_0AppRes implements Serializable {

    @Column(name = "key", isId = true, autoGen = true)
    private Integer key;

    @Column(name = "Owner")
    private String Owner;

    @Column(name = "AppRes1")
    private String AppRes1;

    public V3_0AppRes(){}

    /**
     * Copies only Owner and AppRes1; key stays null so the database assigns it when the row is
     * inserted.
     */
    public V3_0AppRes(DbInfoModel t){
        this.Owner=t.getOwner();
        this.AppRes1=t.getAppRes1();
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

    public String getAppRes1() {
        return AppRes1;
    }

    public void setAppRes1(String appRes1) {
        AppRes1 = appRes1;
    }
}
