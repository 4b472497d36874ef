/*
 * Describes shared content as a three-level tree. The top-level record holds a token, code time
 * and name, MAC, sequence, room indexes and names, and a description, plus a list of per-room
 * UserDefinedBean entries, each holding a list of ScenesBean entries. A lazily created static
 * instance gives callers one shared object to fill, and clearData drops it so the next getInstance
 * starts from a fresh object with every field null. Each level is declared Serializable and, apart
 * from the lists, holds only strings.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class HttpShareContentModel implements Serializable, Cloneable {
    /**
     * Public and static, so code can also read or replace it directly without going through
     * getInstance.
     */
    public static HttpShareContentModel instance;

    /**
     * Creates the object on the first call, or on the first call after clearData, and returns that
     * same object until it is cleared.
     */
    public static HttpShareContentModel getInstance(){
        if(instance == null){
            instance = new HttpShareContentModel();
        }

        return instance;
    }

    /**
     * An instance method that clears the static field, not this object's data. Callers still
     * holding the old reference keep its values, and getInstance afterwards returns a new, empty
     * object. Calling it when instance is already null changes nothing.
     */
    public void clearData(){
        if(instance != null){
            instance = null;
        }
    }

    private String userToken;
    private String codeTime;
    private String codeName;
    private String mac;
    private String sequence;
    /**
     * Room indexes and names are held here as single strings, separate from the per-room list in
     * userDefined. Nothing in this class keeps the two in step.
     */
    private String roomIndexs;
    private String roomNames;
    private String describe;
    /**
     * Null until setUserDefined is called. The setter keeps the caller's list, so rooms added to
     * that list later also appear in this model.
     */
    private List<UserDefinedBean> userDefined;

    @Override
    public String toString() {
        return "HttpShareContentModel{" +
                "userToken='" + userToken + '\'' +
                ", codeTime='" + codeTime + '\'' +
                ", codeName='" + codeName + '\'' +
                ", mac='" + mac + '\'' +
                ", sequence='" + sequence + '\'' +
                ", roomIndexs='" + roomIndexs + '\'' +
                ", roomNames='" + roomNames + '\'' +
                ", describe='" + describe + '\'' +
                ", userDefined=" + userDefined +
                '}';
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getCodeTime() {
        return codeTime;
    }

    public void setCodeTime(String codeTime) {
        this.codeTime = codeTime;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }


    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getRoomIndexs() {
        return roomIndexs;
    }

    public void setRoomIndexs(String roomIndexs) {
        this.roomIndexs = roomIndexs;
    }

    public String getRoomNames() {
        return roomNames;
    }

    public void setRoomNames(String roomNames) {
        this.roomNames = roomNames;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<UserDefinedBean> getUserDefined() {
        return userDefined;
    }

    public void setUserDefined(List<UserDefinedBean> userDefined) {
        this.userDefined = userDefined;
    }

    /**
     * Static nested, so it can be created without an outer instance. The no-argument constructor
     * leaves roomId, roomName and scenes null, while the three-argument one stores the given list
     * reference as is.
     */
    public static class UserDefinedBean implements Serializable, Cloneable {

        private String roomId;
        private String roomName;
        private List<ScenesBean> scenes;

        public UserDefinedBean() {
        }

        public UserDefinedBean(String roomId, String roomName, List<ScenesBean> scenes) {
            this.roomId = roomId;
            this.roomName = roomName;
            this.scenes = scenes;
        }

        @Override
        public String toString() {
            return "UserDefinedBean{" +
                    "roomId='" + roomId + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", scenes=" + scenes +
                    '}';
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
         * Leaf of the tree. Only sceneId, sceneName and pIndex carry JSONField names, which fix
         * their JSON keys to those exact spellings. The other eight fields are mapped under
         * fastjson's default names derived from their accessors.
         */
        public static class ScenesBean implements Serializable, Cloneable{
            @Override
            public String toString() {
                // Prints only sceneId, sceneName and pIndex, so two scenes that differ only in
                // type, room, flags or times look the same in the output.
                return "ScenesBean{" +
                        "sceneId='" + sceneId + '\'' +
                        ", sceneName='" + sceneName + '\'' +
                        ", pIndex='" + pIndex + '\'' +
                        '}';
            }

            private String sceneType;
            private String sceneId;
            private String sceneName;
            private String pIndex;
            /**
             * Open, control and praise are strings, not numbers or booleans, so any flag values
             * are stored and compared as text.
             */
            private String open;
            private String control;
            private String praise;
            private String describe;
            private String codeTime;
            private String valid_time;
            private String roomName;


            public String getSceneType() {
                return sceneType;
            }

            public void setSceneType(String sceneType) {
                this.sceneType = sceneType;
            }

            @JSONField(name = "sceneId")
            public String getSceneId() {
                return sceneId;
            }

            @JSONField(name = "sceneId")
            public void setSceneId(String sceneId) {
                this.sceneId = sceneId;
            }

            @JSONField(name = "sceneName")
            public String getSceneName() {
                return sceneName;
            }

            @JSONField(name = "sceneName")
            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            /**
             * The accessors are spelled getPIndex and setPIndex with a capital P, unlike the
             * field. The annotation keeps the key as "pIndex" whatever name fastjson would derive
             * from them.
             */
            @JSONField(name = "pIndex")
            public String getPIndex() {
                return pIndex;
            }

            @JSONField(name = "pIndex")
            public void setPIndex(String pIndex) {
                this.pIndex = pIndex;
            }


            public String getOpen() {
                return open;
            }

            public String getControl() {
                return control;
            }

            public String getPraise() {
                return praise;
            }

            public void setOpen(String open) {
                this.open = open;
            }

            public void setControl(String control) {
                this.control = control;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCodeTime() {
                return codeTime;
            }

            public String getValid_time() {
                return valid_time;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setCodeTime(String codeTime) {
                this.codeTime = codeTime;
            }

            public void setValid_time(String valid_time) {
                this.valid_time = valid_time;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }
        }
    }
}
