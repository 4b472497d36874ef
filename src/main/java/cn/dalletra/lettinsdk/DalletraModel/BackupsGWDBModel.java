/*
 * Plain data holder for five values that fastjson reads and writes under the exact JSON keys named
 * in the annotations. Each getter and setter pair carries the same key, so the capitalised names
 * survive both serialising and parsing instead of fastjson's default lower-case-first property
 * names.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

public class BackupsGWDBModel {
    /**
     * Primitive int, so it defaults to 0 and is written even when never set, while the String
     * fields stay null until a setter is called.
     */
    private int Opt;
    private String UserID;
    private String Token;
    private String UrlOrType;
    private String Mark;
    @JSONField(name ="Opt")
    public int getOpt() {
        return Opt;
    }
    @JSONField(name ="Opt")
    public void setOpt(int opt) {
        Opt = opt;
    }
    @JSONField(name ="UserID")
    public String getUserID() {
        return UserID;
    }
    @JSONField(name ="UserID")
    public void setUserID(String userID) {
        UserID = userID;
    }
    @JSONField(name ="Token")
    public String getToken() {
        return Token;
    }
    @JSONField(name ="Token")
    public void setToken(String token) {
        Token = token;
    }
    @JSONField(name ="UrlOrType")
    public String getUrlOrType() {
        return UrlOrType;
    }
    @JSONField(name ="UrlOrType")
    public void setUrlOrType(String urlOrType) {
        UrlOrType = urlOrType;
    }
    @JSONField(name ="Mark")
    public String getMark() {
        return Mark;
    }
    @JSONField(name ="Mark")
    public void setMark(String mark) {
        Mark = mark;
    }
}
