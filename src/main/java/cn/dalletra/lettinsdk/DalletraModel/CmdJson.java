/*
 * Builds a JSON command envelope. The constructor fixes five header values, then FLAG and a
 * free-form Obj payload are set, and fastjson serialises the object under the keys named in the
 * annotations. The nested static classes define shapes that can be stored in Obj or in each other:
 * obj holds optional numeric and text settings and references an ap and a relay, while Arr and
 * keyValue stand alone. Boxed fields left null are dropped from fastjson output by default, so
 * only the values a caller sets are sent.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CmdJson implements Serializable {

    /**
     * Boxed Integer that stays null until setFLAG is called, because the constructor never touches
     * it.
     */
    private Integer FLAG;
    /**
     * Declared as Object, so fastjson serialises whatever bean, map or collection is stored here.
     * When parsed back, fastjson yields its generic JSONObject or JSONArray rather than a
     * CmdJson.obj instance.
     */
    private Object Obj;
    private String Type;
    /**
     * Tid and Cmd are primitive shorts limited to -32768..32767. A caller holding an int such as
     * 300 must cast it, for example (short) 300, and a value like 40000 wraps to a negative number
     * when cast.
     */
    private short Tid;
    private String Func;
    private short Cmd;
    private String Mac;

    /**
     * The argument order is type, func, cmd, mac, tid, which differs from the field order, so tid
     * comes last. This is the only constructor and it takes no defaults, so every instance starts
     * with these five values set and with FLAG and Obj null.
     */
    public CmdJson(String type, String func, short cmd, String mac, short tid) {
        Type = type;
        Func = func;
        Cmd = cmd;
        Mac = mac;
        Tid = tid;
    }

    @JSONField(name = "FLAG")
    public Integer getFLAG() {
        return FLAG;
    }

    @JSONField(name = "FLAG")
    public void setFLAG(Integer fLAG) {
        FLAG = fLAG;
    }

    @JSONField(name = "Obj")
    public Object getObj() {
        return Obj;
    }

    @JSONField(name = "Obj")
    public void setObj(Object obj) {
        this.Obj = obj;
    }

    /**
     * Only the getter is annotated, so the Type key is fixed for output while setType relies on
     * fastjson's default name matching when parsing. The same split applies to Tid, Func, Cmd and
     * Mac, and to the Flag through DstType setters in obj.
     */
    @JSONField(name = "Type")
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    @JSONField(name = "Tid")
    public short getTid() {
        return Tid;
    }

    public void setTid(short tid) {
        Tid = tid;
    }

    @JSONField(name = "Func")
    public String getFunc() {
        return Func;
    }

    public void setFunc(String func) {
        Func = func;
    }

    @JSONField(name = "Cmd")
    public short getCmd() {
        return Cmd;
    }

    public void setCmd(short cmd) {
        Cmd = cmd;
    }

    @JSONField(name = "Mac")
    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }


    /**
     * Every field is boxed or an object reference, so each one stays null and is omitted from
     * default fastjson output until it is set.
     */
    public static class obj implements Serializable {
        private Integer Flag;

        private Integer Num;

        private Integer Opt;

        private Integer Time;

        private Integer DstType;

        private Integer Bright;

        private Integer Color;
        /**
         * Value is a Long while the other numeric fields are Integer, so it can hold numbers above
         * 2147483647.
         */
        private Long Value;

        /**
         * The field Arr is typed Object and has no type link to the nested class Arr. Any value
         * can be stored here, and parsed input stays in fastjson's generic form.
         */
        private Object Arr;
        private String AppRes1;

        private Integer SetEth;

        /**
         * AP and Relay hold nested ap and relay instances, and fastjson writes them as JSON
         * sub-objects under the keys AP and Relay.
         */
        private ap AP;

        private String Tag;

        private relay Relay;

        @JSONField(name = "AppRes1")
        public String getAppRes1() {
            return AppRes1;
        }

        @JSONField(name = "AppRes1")
        public void setAppRes1(String appRes1) {
            AppRes1 = appRes1;
        }

        @JSONField(name = "SetEth")
        public Integer getSetEth() {
            return SetEth;
        }

        @JSONField(name = "SetEth")
        public void setSetEth(Integer setEth) {
            SetEth = setEth;
        }

        @JSONField(name = "AP")
        public ap getAP() {
            return AP;
        }

        @JSONField(name = "AP")
        public void setAP(ap AP) {
            this.AP = AP;
        }

        @JSONField(name = "Tag")
        public String getTag() {
            return Tag;
        }

        @JSONField(name = "Tag")
        public void setTag(String tag) {
            Tag = tag;
        }

        @JSONField(name = "Relay")
        public relay getRelay() {
            return Relay;
        }

        @JSONField(name = "Relay")
        public void setRelay(relay relay) {
            Relay = relay;
        }

        @JSONField(name = "Flag")
        public Integer getFlag() {
            return Flag;
        }

        public void setFlag(Integer flag) {
            Flag = flag;
        }

        @JSONField(name = "Num")
        public Integer getNum() {
            return Num;
        }

        public void setNum(Integer num) {
            Num = num;
        }

        @JSONField(name = "Opt")
        public Integer getOpt() {
            return Opt;
        }

        public void setOpt(Integer opt) {
            Opt = opt;
        }

        @JSONField(name = "Time")
        public Integer getTime() {
            return Time;
        }

        public void setTime(Integer time) {
            Time = time;
        }

        @JSONField(name = "Color")
        public Integer getColor() {
            return Color;
        }

        public void setColor(Integer color) {
            Color = color;
        }

        @JSONField(name = "Bright")
        public Integer getBright() {
            return Bright;
        }

        public void setBright(Integer bright) {
            Bright = bright;
        }

        @JSONField(name = "Value")
        public Long getValue() {
            return Value;
        }

        public void setValue(Long value) {
            Value = value;
        }

        @JSONField(name = "DstType")
        public Integer getDstType() {
            return DstType;
        }

        public void setDstType(Integer dstType) {
            DstType = dstType;
        }
        @JSONField(name = "Arr")
        public Object getArr() {
            return Arr;
        }

        @JSONField(name = "Arr")
        public void setArr(Object arr) {
            Arr = arr;
        }
    }

    /**
     * Holds a BSSID and a Key, and both getters and setters are annotated, so the two keys
     * round-trip with the same spelling.
     */
    public static class relay implements Serializable {

        private String BSSID;
        private String Key;

        @JSONField(name = "BSSID")
        public String getBSSID() {
            return BSSID;
        }

        @JSONField(name = "BSSID")
        public void setBSSID(String BSSID) {
            this.BSSID = BSSID;
        }

        @JSONField(name = "Key")
        public String getKey() {
            return Key;
        }

        @JSONField(name = "Key")
        public void setKey(String Key) {
            this.Key = Key;
        }
    }

    /**
     * Pairs a Tag string with an Integer Ver. Both accessors of each field are annotated, so the
     * keys round-trip unchanged.
     */
    public static class Arr implements Serializable{
        private String Tag;

        private Integer Ver;

        @JSONField(name = "Tag")
        public String getTag() {
            return Tag;
        }

        @JSONField(name = "Tag")
        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        @JSONField(name = "Ver")
        public Integer getVer() {
            return Ver;
        }

        @JSONField(name = "Ver")
        public void setVer(Integer Ver) {
            this.Ver = Ver;
        }
    }

    /**
     * Holds an SSID and a Key under those exact keys. This class and relay each have their own Key
     * field, so setting one never changes the other.
     */
    public static class ap implements Serializable {

        private String SSID;
        private String Key;

        @JSONField(name = "SSID")
        public String getSSID() {
            return SSID;
        }

        @JSONField(name = "SSID")
        public void setSSID(String SSID) {
            this.SSID = SSID;
        }

        @JSONField(name = "Key")
        public String getKey() {
            return Key;
        }

        @JSONField(name = "Key")
        public void setKey(String Key) {
            this.Key = Key;
        }
    }

    /**
     * Unlike the other nested classes, this one does not implement Serializable. A CmdJson whose
     * Obj holds a keyValue therefore fails Java serialisation with NotSerializableException,
     * although fastjson output is unaffected.
     */
    public static class keyValue {

        /**
         * userId is the only non-String field. Its key and those of hostName and token start
         * lower-case while the rest are capitalised, and each annotation pins the exact spelling.
         */
        private Integer userId;
        private String hostName;
        private String token;
        private String Sign;
        private String OldSign;
        private String Key;
        private String EccSign;
        private String JurKey;

        private String UserMac;
        private String KeySign;
        private String Time;

        @JSONField(name = "userId")
        public Integer getUserId() {
            return userId;
        }

        @JSONField(name = "userId")
        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        @JSONField(name = "hostName")
        public String getHostName() {
            return hostName;
        }

        @JSONField(name = "hostName")
        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        @JSONField(name = "token")
        public String getToken() {
            return token;
        }

        @JSONField(name = "token")
        public void setToken(String token) {
            this.token = token;
        }

        @JSONField(name = "Sign")
        public String getSign() {
            return Sign;
        }

        @JSONField(name = "Sign")
        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        @JSONField(name = "OldSign")
        public String getOldSign() {
            return OldSign;
        }

        @JSONField(name = "OldSign")
        public void setOldSign(String OldSign) {
            this.OldSign = OldSign;
        }

        @JSONField(name = "Key")
        public String getKey() {
            return Key;
        }

        @JSONField(name = "Key")
        public void setKey(String Key) {
            this.Key = Key;
        }

        @JSONField(name = "EccSign")
        public String getEccSign() {
            return EccSign;
        }

        @JSONField(name = "EccSign")
        public void setEccSign(String EccSign) {
            this.EccSign = EccSign;
        }

        @JSONField(name = "JurKey")
        public String getJurKey() {
            return JurKey;
        }

        @JSONField(name = "JurKey")
        public void setJurKey(String JurKey) {
            this.JurKey = JurKey;
        }
        @JSONField(name = "UserMac")
        public String getUserMac() {
            return UserMac;
        }
        @JSONField(name = "UserMac")
        public void setUserMac(String UserMac) {
            this.UserMac = UserMac;
        }
        @JSONField(name = "KeySign")
        public String getKeySign() {
            return KeySign;
        }

        @JSONField(name = "KeySign")
        public void setKeySign(String KeySign) {
            this.KeySign = KeySign;
        }
        @JSONField(name = "Time")
        public String getTime() {
            return Time;
        }

        @JSONField(name = "Time")
        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
