/*
 * fastjson bean with three String fields bound to the JSON keys Url, Dir and Devnum through
 * annotated accessors; Devnum is kept as text, nothing is checked, and each field is null until
 * set.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

public class UpgradeDalletraModel {
    private String Url;
    private String Dir;
    private String Devnum;

    @JSONField(name = "Url")
    public String getUrl() {
        return Url;
    }

    @JSONField(name = "Url")
    public void setUrl(String url) {
        Url = url;
    }

    @JSONField(name = "Dir")
    public String getDir() {
        return Dir;
    }

    @JSONField(name = "Dir")
    public void setDir(String dir) {
        Dir = dir;
    }

    @JSONField(name = "Devnum")
    public String getDevnum() {
        return Devnum;
    }

    @JSONField(name = "Devnum")
    public void setDevnum(String devnum) {
        Devnum = devnum;
    }
}
