/*
 * Plain data holder for a feedback submission: an id, free text, connection info, app, OS and
 * firmware versions, a special code and a language type. All are strings behind plain getters and
 * setters with no JSON annotations, plus a toString for display.
 */
package cn.dalletra.lettinsdk.DalletraModel;

public class HttpRequestFeedBackModel {

    /**
     * Every field is a String, so the caller must format numeric values such as versions as text
     * before setting them. All fields start as null.
     */
    private String id;
    private String detail;
    private String connect;
    private String app_version;
    private String os_version;
    private String special_code;
    private String firmware_version;
    private String language_type;

    @Override
    public String toString() {
        // Lists the eight fields in declaration order, each in single quotes. A field that was
        // never set prints as 'null', so an unset id with detail "x" gives
        // HttpRequestFeedBackModel{id='null', detail='x', ...}.
        return "HttpRequestFeedBackModel{" +
                "id='" + id + '\'' +
                ", detail='" + detail + '\'' +
                ", connect='" + connect + '\'' +
                ", app_version='" + app_version + '\'' +
                ", os_version='" + os_version + '\'' +
                ", special_code='" + special_code + '\'' +
                ", firmware_version='" + firmware_version + '\'' +
                ", language_type='" + language_type + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getSpecial_code() {
        return special_code;
    }

    public void setSpecial_code(String special_code) {
        this.special_code = special_code;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public String getLanguage_type() {
        return language_type;
    }

    public void setLanguage_type(String language_type) {
        this.language_type = language_type;
    }
}
