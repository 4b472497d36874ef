package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.a.b;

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
    private CmdJson json;

    public CmdJson getJson() {
        return json;
    }

    /**
     * Rewrites the MAC inside the passed CmdJson itself, so the caller's object also loses its
     * colons. A null json, or a null json.getMac(), throws NullPointerException before anything is
     * stored.
     */
    public void setJson(CmdJson json) {
        json.setMac(json.getMac().replaceAll(":",""));
        this.json = json;
    }

    @b(b = "mac")
    public String getMac() {
        return mac;
    }

    /**
     * Stores the MAC without colons, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". A null
     * argument throws NullPointerException.
     */
    @b(b = "mac")
    public void setMac(String mac) {
        mac = mac.replaceAll(":","");
        this.mac = mac;
    }

    @b(b = "id")
    public Integer getId() {
        return id;
    }

    @b(b = "id")
    public void setId(Integer id) {
        this.id = id;
    }
    @b(b = "token")
    public String getToken() {
        return token;
    }

    @b(b = "token")
    public void setToken(String token) {
        this.token = token;
    }
    @b(b = "mark")
    public String getMark() {
        return mark;
    }

    @b(b = "mark")
    public void setMark(String mark) {
        this.mark = mark;
    }
    @b(b = "type")
    public String getType() {
        return type;
    }

    @b(b = "type")
    public void setType(String type) {
        this.type = type;
    }
    @b(b = "sceneGuid")
    public Integer getSceneGuid() {
        return sceneGuid;
    }

    @b(b = "sceneGuid")
    public void setSceneGuid(Integer sceneGuid) {
        this.sceneGuid = sceneGuid;
    }

    @b(b = "instNum")
    public String getInstNum() {
        return instNum;
    }

    @b(b = "instNum")
    public void setInstNum(String instNum) {
        this.instNum = instNum;
    }
}
