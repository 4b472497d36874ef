/*
 * Data model for a JSON message from a device or gateway, bound with fastjson. Each @JSONField
 * annotation on an accessor or public field ties a member to a capitalized JSON key. The top-level
 * object carries routing fields plus an Obj payload, whose Arr list holds Arrs entries; each Arrs
 * extends DalletraDeviceInfo and nests its own Arr of DbInfoModel rows. TableData wraps one Arrs
 * with a Mac, ap and relay each hold only a Flag, and TableModel is an unannotated bean that keeps
 * its table data as a String. Nothing here validates values, and unset boxed fields stay null.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RecivePakage implements Serializable {

    private String Type;
    private String Func;
    private String Mac;

    /**
     * Boxed Short, so values run from -32768 to 32767 and an absent key leaves it null.
     */
    private Short Tid;
    private Integer Cmd;
    private ObjBean Obj;
    private ap Ap;
    private relay Relay;
    private int FwVer;
    private Integer ErrCode;
    /**
     * Defaults to -1 rather than null, so when the key is missing getFlag returns -1; the other
     * boxed fields stay null.
     */
    private Integer Flag = -1;

    @JSONField(name = "Ap")
    public ap getAp() {
        return Ap;
    }

    @JSONField(name = "Ap")
    public void setAp(ap ap) {
        Ap = ap;
    }

    /**
     * Joins Type, Func, Mac, Tid, Cmd and Obj with "-----" and ends with a trailing separator. Ap,
     * Relay, ErrCode and Flag are left out, null parts print as "null", and Obj prints through
     * ObjBean.toString.
     */
    @Override
    public String toString() {
        return Type + "-----" + Func + "-----" + Mac + "-----" + Tid + "-----" + Cmd + "-----" + Obj +
            "-----";
    }

    @JSONField(name = "Relay")
    public relay getRelay() {
        return Relay;
    }

    @JSONField(name = "Relay")
    public void setRelay(relay relay) {
        Relay = relay;
    }

    @JSONField(name = "ErrCode")
    public Integer getErrCode() {
        return ErrCode;
    }

    @JSONField(name = "ErrCode")
    public void setErrCode(Integer errCode) {
        ErrCode = errCode;
    }

    @JSONField(name = "Flag")
    public Integer getFlag() {
        return Flag;
    }

    @JSONField(name = "Flag")
    public void setFlag(Integer flag) {
        Flag = flag;
    }

    @JSONField(name = "Type")
    public String getType() {
        return Type;
    }

    @JSONField(name = "Type")
    public void setType(String type) {
        Type = type;
    }

    @JSONField(name = "Func")
    public String getFunc() {
        return Func;
    }

    @JSONField(name = "Func")
    public void setFunc(String func) {
        Func = func;
    }

    @JSONField(name = "Mac")
    public String getMac() {
        return Mac;
    }

    @JSONField(name = "Mac")
    public void setMac(String mac) {
        Mac = mac;
    }

    @JSONField(name = "Tid")
    public Short getTid() {
        return Tid;
    }

    @JSONField(name = "Tid")
    public void setTid(Short tid) {
        Tid = tid;
    }

    @JSONField(name = "Cmd")
    public Integer getCmd() {
        return Cmd;
    }

    /**
     * Takes a primitive int although the field and the getter are Integer, so passing a null
     * Integer from Java throws NullPointerException on unboxing; Cmd is null only until it is
     * first set.
     */
    @JSONField(name = "Cmd")
    public void setCmd(int cmd) {
        Cmd = cmd;
    }

    @JSONField(name = "Obj")
    public ObjBean getObj() {
        return Obj;
    }

    @JSONField(name = "Obj")
    public void setObj(ObjBean obj) {
        Obj = obj;
    }

    /**
     * Payload under the key "Obj". All its numbers are boxed, so absent keys stay null and callers
     * must check before unboxing.
     */
    public static class ObjBean implements Serializable {

        private Integer Num;
        private String Tag;
        private String Name;
        private Integer FwVer;
        private Integer isRelay;
        private Integer isConfig;
        private Integer GwVer;
        private Integer Opt;
        private Integer Flag;
        /**
         * Boxed Long, so it holds values beyond int range and is null when the key is absent.
         */
        private Long CountDown;
        private String AppRes1;

        private List<Arrs> Arr;

        @JSONField(name = "CountDown")
        public Long getCountDown() {
            return CountDown;
        }

        @JSONField(name = "CountDown")
        public void setCountDown(Long countDown) {
            CountDown = countDown;
        }

        @JSONField(name = "AppRes1")
        public String getAppRes1() {
            return AppRes1;
        }

        @JSONField(name = "AppRes1")
        public void setAppRes1(String appRes1) {
            AppRes1 = appRes1;
        }

        @JSONField(name = "Tag")
        public String getTag() {
            return Tag;
        }

        @JSONField(name = "Tag")
        public void setTag(String tag) {
            Tag = tag;
        }

        @JSONField(name = "Num")
        public Integer getNum() {
            return Num;
        }

        public void setNum(Integer num) {
            Num = num;
        }

        @JSONField(name = "Arr")
        public List<Arrs> getArr() {
            return Arr;
        }

        @JSONField(name = "Arr")
        public void setArr(List<Arrs> arr) {
            Arr = arr;
        }

        @JSONField(name = "Name")
        public String getName() {
            return Name;
        }

        @JSONField(name = "Name")
        public void setName(String name) {
            Name = name;
        }

        @JSONField(name = "FwVer")
        public Integer getFwVer() {
            return FwVer;
        }

        @JSONField(name = "FwVer")
        public void setFwVer(Integer fwVer) {
            FwVer = fwVer;
        }

        @JSONField(name = "GwVer")
        public Integer getGwVer() {
            return GwVer;
        }

        @JSONField(name = "GwVer")
        public void setGwVer(Integer gwVer) {
            GwVer = gwVer;
        }

        @JSONField(name = "isRelay")
        public Integer getIsRelay() {
            return isRelay;
        }

        @JSONField(name = "isRelay")
        public void setIsRelay(Integer isRelay) {
            this.isRelay = isRelay;
        }

        @JSONField(name = "isConfig")
        public Integer getIsConfig() {
            return isConfig;
        }

        @JSONField(name = "isConfig")
        public void setIsConfig(Integer isConfig) {
            this.isConfig = isConfig;
        }

        @JSONField(name = "Opt")
        public Integer getOpt() {
            return Opt;
        }

        @JSONField(name = "Opt")
        public void setOpt(Integer opt) {
            Opt = opt;
        }

        @JSONField(name = "Flag")
        public Integer getFlag() {
            return Flag;
        }

        @JSONField(name = "Flag")
        public void setFlag(Integer flag) {
            Flag = flag;
        }

        /**
         * Prints only Name, FwVer, isRelay, isConfig, GwVer, Opt and Flag, and the last separator
         * has four dashes instead of five; Num, Tag, CountDown, AppRes1 and Arr are omitted.
         */
        @Override
        public String toString() {
            return Name + "-----" + FwVer + "-----" + isRelay + "-----" + isConfig + "-----" +
                GwVer + "-----" + Opt + "----" + Flag;
        }
    }

    /**
     * One entry of ObjBean's Arr list. It adds table fields to DalletraDeviceInfo. Its own Arr holds
     * nested DbInfoModel rows, not further Arrs.
     */
    public static class Arrs extends DalletraDeviceInfo implements Serializable {

        private Integer Flag;
        private String Table_Name;
        private Integer Table_Version;
        private List<DbInfoModel> Arr;
        private String Tag;
        private Integer Ver;
        // Firmware state of one device type (CheckVersionState), read as GateWayFeedbackModel.
        @JSONField(name = "DevType")
        public String DevType;
        /**
         * Public annotated fields like this one are bound directly, with no accessor in between.
         */
        @JSONField(name = "State")
        public Integer State;
        @JSONField(name = "On")
        public String On;
        @JSONField(name = "All")
        public String All;
        @JSONField(name = "UpdateTime")
        public String UpdateTime;

        @JSONField(name = "Flag")
        public Integer getFlag() {
            return Flag;
        }

        @JSONField(name = "Flag")
        public void setFlag(Integer flag) {
            Flag = flag;
        }

        /**
         * Overloaded with setTable_Version(int) under the same key. In Java calls, a boxed
         * argument selects this overload and may pass null, while an int literal selects the
         * primitive one.
         */
        @JSONField(name = "Table_Version")
        public void setTable_Version(Integer table_Version) {
            Table_Version = table_Version;
        }

        /**
         * Same pairing as setTable_Version: this Integer overload sits beside setVer(int), and
         * Java overload resolution picks between them by the argument's static type.
         */
        @JSONField(name = "Ver")
        public void setVer(Integer ver) {
            Ver = ver;
        }

        @JSONField(name = "Table_Name")
        public String getTable_Name() {
            return Table_Name;
        }

        @JSONField(name = "Table_Name")
        public void setTable_Name(String table_Name) {
            Table_Name = table_Name;
        }

        @JSONField(name = "Table_Version")
        public Integer getTable_Version() {
            return Table_Version;
        }

        @JSONField(name = "Table_Version")
        public void setTable_Version(int table_Version) {
            Table_Version = table_Version;
        }

        @JSONField(name = "Arr")
        public List<DbInfoModel> getArr() {
            return Arr;
        }

        @JSONField(name = "Arr")
        public void setArr(List<DbInfoModel> arr) {
            Arr = arr;
        }

        @JSONField(name = "Tag")
        public String getTag() {
            return Tag;
        }

        @JSONField(name = "Tag")
        public void setTag(String tag) {
            Tag = tag;
        }

        @JSONField(name = "Ver")
        public Integer getVer() {
            return Ver;
        }

        @JSONField(name = "Ver")
        public void setVer(int ver) {
            Ver = ver;
        }
    }

    /**
     * Holds a single table entry: one Arrs under "Obj" plus the Mac it belongs to, unlike ObjBean,
     * which carries a list.
     */
    public static class TableData implements Serializable {
        private String Mac;
        private Arrs Obj;

        @JSONField(name = "Mac")
        public String getMac() {
            return Mac;
        }

        @JSONField(name = "Mac")
        public void setMac(String mac) {
            Mac = mac;
        }

        @JSONField(name = "Obj")
        public Arrs getObj() {
            return Obj;
        }

        @JSONField(name = "Obj")
        public void setObj(Arrs obj) {
            Obj = obj;
        }
    }

    /**
     * Lower-case class name as written; it is reached through RecivePakage's Ap property and
     * carries only a Flag, which is null when absent.
     */
    public static class ap implements Serializable {
        private Integer Flag;

        @JSONField(name = "Flag")
        public Integer getFlag() {
            return Flag;
        }

        @JSONField(name = "Flag")
        public void setFlag(Integer flag) {
            Flag = flag;
        }
    }

    /**
     * Read through the Relay property and shaped like ap: a single boxed Flag.
     */
    public static class relay implements Serializable {
        private Integer Flag;

        @JSONField(name = "Flag")
        public Integer getFlag() {
            return Flag;
        }

        @JSONField(name = "Flag")
        public void setFlag(Integer flag) {
            Flag = flag;
        }
    }

    public static class TableModel implements Serializable {

        private String mac;
        private String table_data;
        private String table_name;
        private int table_version;
        private int isImd;
        private int isAll;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getTable_data() {
            return table_data;
        }

        public void setTable_data(String table_data) {
            this.table_data = table_data;
        }

        public String getTable_name() {
            return table_name;
        }

        public void setTable_name(String table_name) {
            this.table_name = table_name;
        }

        public int getTable_version() {
            return table_version;
        }

        public void setTable_version(int table_version) {
            this.table_version = table_version;
        }

        public int getIsImd() {
            return isImd;
        }

        public void setIsImd(int isImd) {
            this.isImd = isImd;
        }

        public int getIsAll() {
            return isAll;
        }

        public void setIsAll(int isAll) {
            this.isAll = isAll;
        }
    }
}
