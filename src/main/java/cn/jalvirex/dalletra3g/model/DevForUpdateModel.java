/*
 * Holds a list of update entries, each an info object for one updatable item. An entry carries a
 * name and image resource, device type codes, file path and download URL, separate local and _gw
 * version fields, time, description, status strings and a device array. Every field is a plain
 * value read and written through accessors, with no validation or conversion. The three TYPE_
 * constants are values intended for info.type.
 */
package cn.jalvirex.dalletra3g.model;

import java.util.List;

public class DevForUpdateModel {
    /**
     * Only constants are declared here, and nothing in this class compares type against them.
     */
    public static final String TYPE_COORDINATOR_ROUTER = "type_coordinator_router";
    public static final String TYPE_APP = "type_app";
    public static final String TYPE_END = "type_end";

    /**
     * The getter returns the stored list itself, so callers that modify it change this model.
     */
    private List<info> list;

    public List<info> getList() {
        return list;
    }

    public void setList(List<info> list) {
        this.list = list;
    }

    /**
     * Each accessor reads or replaces one field as given, and unset fields stay null, except res,
     * which defaults to 0.
     */
    public static class info {
        //是否是应用
        private String type;
        private String name;
        //网关资源
        private int res;
        /**
         * dev_type_ten and dev_type_hex are separate strings, and setting one never updates the
         * other.
         */
        private String dev_type_ten;
        private String dev_type_hex;
        private String file_path;
        private String update_url;
        private String version;
        private String relversion;
        /**
         * The _gw version and state fields are kept apart from version and relversion, so code
         * reading one pair gets nothing from the other.
         */
        private String version_gw;
        private String relversion_gw;
        private String state_gw;
        private String time;
        private String update_des;
        //控制器升级时注册设备的状态
        private String status;
        private String on;
        private String all;
        /**
         * The setter stores the array reference and the getter returns it unchanged, so element
         * writes by a caller show up in this model.
         */
        private String [] devarry;

        public String[] getDevarry() {
            return devarry;
        }

        public void setDevarry(String[] devarry) {
            this.devarry = devarry;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public String getDev_type_ten() {
            return dev_type_ten;
        }

        public void setDev_type_ten(String dev_type_ten) {
            this.dev_type_ten = dev_type_ten;
        }

        public String getDev_type_hex() {
            return dev_type_hex;
        }

        public void setDev_type_hex(String dev_type_hex) {
            this.dev_type_hex = dev_type_hex;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public void setUpdate_url(String update_url) {
            this.update_url = update_url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRelversion() {
            return relversion;
        }

        public void setRelversion(String relversion) {
            this.relversion = relversion;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUpdate_des() {
            return update_des;
        }

        public void setUpdate_des(String update_des) {
            this.update_des = update_des;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOn() {
            return on;
        }

        public void setOn(String on) {
            this.on = on;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getVersion_gw() {
            return version_gw;
        }

        public void setVersion_gw(String version_gw) {
            this.version_gw = version_gw;
        }

        public String getRelversion_gw() {
            return relversion_gw;
        }

        public void setRelversion_gw(String relversion_gw) {
            this.relversion_gw = relversion_gw;
        }

        public String getState_gw() {
            return state_gw;
        }

        public void setState_gw(String state_gw) {
            this.state_gw = state_gw;
        }
    }

}
