/*
 * Holds one cloud control command as a fastjson-mapped bean: a device MAC, numeric and string
 * identifiers, a token and a nested CmdJson payload. Both MAC paths remove colons before storing.
 * The top-level mac read back therefore never contains ':', and the payload's MAC is passed
 * through its own setter in stripped form.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:cloud model cmd control
 */
public class DalletraOutLineControl {

    private String mac;
    private Integer id;
    private String token;
    private String mark;
    private String type;
    private Integer sceneGuid;
    private String instNum;
    /**
     * Has no JSONField annotation, unlike the other properties, so its key follows fastjson's
     * default naming from getJson and setJson.
     */
    private CmdJson json;

    public CmdJson getJson() {
        return json;
    }

    public void setJson(CmdJson json) {
        // Rewrites the payload's MAC through json.setMac before keeping the payload. A null json,
        // or a json whose getMac returns null, throws NullPointerException here, and this.json is
        // then left unchanged.
        json.setMac(json.getMac().replaceAll(":",""));
        this.json = json;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return mac;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        // A null mac throws NullPointerException. For example, "AA:BB" is stored as "AABB".
        mac = mac.replaceAll(":","");
        this.mac = mac;
    }

    @JSONField(name = "id")
    public Integer getId() {
        return id;
    }

    @JSONField(name = "id")
    public void setId(Integer id) {
        this.id = id;
    }
    @JSONField(name = "token")
    public String getToken() {
        return token;
    }

    @JSONField(name = "token")
    public void setToken(String token) {
        this.token = token;
    }
    @JSONField(name = "mark")
    public String getMark() {
        return mark;
    }

    @JSONField(name = "mark")
    public void setMark(String mark) {
        this.mark = mark;
    }
    @JSONField(name = "type")
    public String getType() {
        return type;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.type = type;
    }
    @JSONField(name = "sceneGuid")
    public Integer getSceneGuid() {
        return sceneGuid;
    }

    @JSONField(name = "sceneGuid")
    public void setSceneGuid(Integer sceneGuid) {
        this.sceneGuid = sceneGuid;
    }

    @JSONField(name = "instNum")
    public String getInstNum() {
        return instNum;
    }

    @JSONField(name = "instNum")
    public void setInstNum(String instNum) {
        this.instNum = instNum;
    }
}
