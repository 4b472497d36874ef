/*
 * Response holder for an update check. It pairs an int flag and string flag with a payload of
 * device update data. The nested classes model a list of devices, each with a name, status and
 * list of update items, and each item carries type, version, description, time, checksum and file
 * path strings. Each nested toString prints its list field, and List.toString calls each element's
 * toString, so printing an ObjBean prints the whole tree below it.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;
import java.util.List;

public class HttpFeedbackUpdageAppModel implements Serializable {

    private int flag;
    private String stringFlag;
    /**
     * obj is typed as the ObjBean nested in HttpFeedbackUpdateListModel, not the ObjBean declared
     * in this class. Code that builds a payload for this holder must use that type.
     */
    private HttpFeedbackUpdateListModel.ObjBean obj;

    /**
     * The printed prefix is HttpFeedbackUpdateListModel, and obj prints through the toString of
     * its own class.
     */
    @Override
    public String toString() {
        return "HttpFeedbackUpdateListModel{" +
                "flag=" + flag +
                ", stringFlag='" + stringFlag + '\'' +
                ", obj=" + obj +
                '}';
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getStringFlag() {
        return stringFlag;
    }

    public void setStringFlag(String stringFlag) {
        this.stringFlag = stringFlag;
    }

    public HttpFeedbackUpdateListModel.ObjBean getObj() {
        return obj;
    }

    public void setObj(HttpFeedbackUpdateListModel.ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Wraps the device list. A null devArry prints as devArry=null, and the getter returns the
     * stored list itself.
     */
    public static class ObjBean implements Serializable{

        @Override
        public String toString() {
            return "ObjBean{" +
                    "devArry=" + devArry +
                    '}';
        }

        private List<DevArryBean> devArry;

        public List<DevArryBean> getDevArry() {
            return devArry;
        }

        public void setDevArry(List<DevArryBean> devArry) {
            this.devArry = devArry;
        }

        /**
         * One device entry: its name and status strings plus the update items for that device.
         */
        public static class DevArryBean implements Serializable{

            /**
             * For a device with two items, this prints name and status, then items as
             * [ItemsBean{...}, ItemsBean{...}].
             */
            @Override
            public String toString() {
                return "DevArryBean{" +
                        "name='" + name + '\'' +
                        ", status='" + status + '\'' +
                        ", items=" + items +
                        '}';
            }

            private String name;
            private String status;
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One update item. Every field is a string, including isMandatory, crc and the version
             * fields, so comparisons and flags need parsing by the caller.
             */
            public static class ItemsBean implements Serializable{

                /**
                 * Prints all nine fields in declaration order, each quoted, with null fields shown
                 * as 'null'.
                 */
                @Override
                public String toString() {
                    return "ItemsBean{" +
                            "devType='" + devType + '\'' +
                            ", status='" + status + '\'' +
                            ", isMandatory='" + isMandatory + '\'' +
                            ", version='" + version + '\'' +
                            ", relVersion='" + relVersion + '\'' +
                            ", description='" + description + '\'' +
                            ", operTime='" + operTime + '\'' +
                            ", crc='" + crc + '\'' +
                            ", filepath='" + filepath + '\'' +
                            '}';
                }

                private String devType;
                private String status;
                /**
                 * Held as text, so it is the caller's job to test for a true value.
                 */
                private String isMandatory;
                private String version;
                private String relVersion;
                private String description;
                private String operTime;
                private String crc;
                private String filepath;

                public String getDevType() {
                    return devType;
                }

                public void setDevType(String devType) {
                    this.devType = devType;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getIsMandatory() {
                    return isMandatory;
                }

                public void setIsMandatory(String isMandatory) {
                    this.isMandatory = isMandatory;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public String getRelVersion() {
                    return relVersion;
                }

                public void setRelVersion(String relVersion) {
                    this.relVersion = relVersion;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getOperTime() {
                    return operTime;
                }

                public void setOperTime(String operTime) {
                    this.operTime = operTime;
                }

                public String getCrc() {
                    return crc;
                }

                public void setCrc(String crc) {
                    this.crc = crc;
                }

                public String getFilepath() {
                    return filepath;
                }

                public void setFilepath(String filepath) {
                    this.filepath = filepath;
                }
            }
        }
    }
}
