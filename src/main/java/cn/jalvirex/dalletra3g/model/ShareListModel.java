/*
 * Serializable model of a shared listing: string flags, a room id and name, a list of ScenesBean
 * scene entries and a list of ObjBean entries. The nested bean types are static and each
 * implements Serializable, so their lists serialize with the outer object when the List
 * implementations are themselves serializable. All accessors only read or write fields, and the
 * lists are stored and returned by reference, not copied.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;
import java.util.List;

public class ShareListModel implements Serializable, Cloneable {

    private String flag;

    private String stringFlag;
    private String roomId;
    private String roomName;
    /**
     * scenes and obj start null, not empty, so callers must check them before iterating.
     */
    private List<ScenesBean> scenes;
    private List<ObjBean> obj;

    /**
     * Only flag, stringFlag and obj appear in this text; roomId, roomName and scenes are left out.
     * obj is concatenated through the list's own toString, which for standard lists prints each
     * ObjBean through its toString, e.g. "[ObjBean{control='1', ...}]". If obj is unset, the text
     * shows null.
     */
    @Override
    public String toString() {
        return "ShareListModel{" +
                "flag='" + flag + '\'' +
                ", stringFlag='" + stringFlag + '\'' +
                ", obj=" + obj +
                '}';
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStringFlag() {
        return stringFlag;
    }

    public void setStringFlag(String stringFlag) {
        this.stringFlag = stringFlag;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public List<ScenesBean> getScenes() {
        return scenes;
    }

    public void setScenes(List<ScenesBean> scenes) {
        this.scenes = scenes;
    }

    /**
     * Static nested bean with ten String fields; every value, including the time-like ones, is
     * kept as text with no parsing.
     */
    public static class ObjBean implements Serializable {

        private String control;
        private String open;
        private String codeTime;
        private String valid_time;
        private String describe;
        private String long_time;
        private String praise;
        private String code_token;
        private String url;
        private String user_defined;

        /**
         * Lists all ten fields wrapped in single quotes. A null field appears as 'null' inside the
         * quotes, so it cannot be told apart from the string "null".
         */
        @Override
        public String toString() {
            return "ObjBean{" +
                    "control='" + control + '\'' +
                    ", open='" + open + '\'' +
                    ", codeTime='" + codeTime + '\'' +
                    ", valid_time='" + valid_time + '\'' +
                    ", describe='" + describe + '\'' +
                    ", long_time='" + long_time + '\'' +
                    ", praise='" + praise + '\'' +
                    ", code_token='" + code_token + '\'' +
                    ", url='" + url + '\'' +
                    ", user_defined='" + user_defined + '\'' +
                    '}';
        }

        public String getControl() {
            return control;
        }

        public void setControl(String control) {
            this.control = control;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getCodeTime() {
            return codeTime;
        }

        public void setCodeTime(String codeTime) {
            this.codeTime = codeTime;
        }

        public String getValid_time() {
            return valid_time;
        }

        public void setValid_time(String valid_time) {
            this.valid_time = valid_time;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getLong_time() {
            return long_time;
        }

        public void setLong_time(String long_time) {
            this.long_time = long_time;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getCode_token() {
            return code_token;
        }

        public void setCode_token(String code_token) {
            this.code_token = code_token;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUser_defined() {
            return user_defined;
        }

        public void setUser_defined(String user_defined) {
            this.user_defined = user_defined;
        }
    }

    /**
     * Static nested bean for one scene, holding its id, name and pIndex, all as Strings.
     */
    public static class ScenesBean implements Serializable {

        private String sceneId;
        private String sceneName;
        private String pIndex;

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        /**
         * Because the accessor names start with two capitals (PIndex), JavaBeans decapitalization
         * keeps the property name as PIndex rather than pIndex.
         */
        public String getPIndex() {
            return pIndex;
        }

        public void setPIndex(String PIndex) {
            this.pIndex = PIndex;
        }
    }
}
