/*
 * Builds outgoing gateway command packets through static factory methods that share no fields.
 * Each method creates a CmdJson with a kind tag ("Req", "ReqA" or "Ind"), a name, a CommandCodes
 * value, "0" and a fresh ByteUtils2 timestamp. It may attach a payload object, then passes the
 * CmdJson through ByteUtils2.pack with (short) 1 and (short) 0 and then ByteUtils2.encode. Most
 * methods return a PackParameter holding the encoded bytes and the CmdJson, and the LED methods
 * add its JSON text; findLeboBytes and editDatabaseBytes return only the bytes. The jurisdiction,
 * password and bind methods add ECDSA signatures from EccUtils over the SHA-1 of time, MAC and
 * salt.
 */
package cn.dalletra.lettinsdk.command;

import android.text.TextUtils;
import android.util.Log;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.BackupsGWDBModel;
import cn.dalletra.lettinsdk.DalletraModel.ChangeAreaModel;
import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.PackParameter;
import cn.dalletra.lettinsdk.DalletraModel.UpgradeDalletraModel;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.EccUtils;
import cn.dalletra.lettinsdk.util.JsonUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.math.ec.ECPoint;

/**
 * ================================================
 * Package cn.dalletra.lettinsdk.command
 * <p>
 * 模型对应工厂类
 * <p>
 * ================================================
 */
public class PacketFactory {

    /**
     * Builds a "Req" packet with no payload object, so only the header fields and timestamp are
     * encoded; the caller receives both the bytes and the CmdJson.
     */
    public static PackParameter getGwBusyParameter() {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Req", "GWisBusy", CommandCodes.GW_IS_BUSY, "0", ByteUtils2.getTimeStamp());
        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(bytes);
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * Returns only the encoded bytes with no PackParameter wrapper, so callers that need the
     * CmdJson for matching or logging cannot get it from here.
     */
    public static byte[] findLeboBytes() {
        CmdJson json = new CmdJson("Req", "FindLebo", CommandCodes.FIND_LEBO, "0", ByteUtils2.getTimeStamp());

        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));

        return bytes;
    }

    /**
     * Another payload-less "Req" packet, built with the same pack and encode steps as
     * getGwBusyParameter but with the data-sync-version command code.
     */
    public static PackParameter queryDatasParameter() {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Req", "Query_Datas_ynVer", CommandCodes.QUERY_DATA_SYNC_VERSION, "0", ByteUtils2.getTimeStamp());
        byte[] queryDatas = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setCmdJson(json);
        parameter.setBytes(queryDatas);
        return parameter;
    }

    /**
     * 获取灯闪烁的模式
     */
    public static PackParameter ledControlParameter(int[] arr, int time, int value, boolean timerOpt) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.getTimeStamp());
        CmdJson.obj object = new CmdJson.obj();
        // The time argument is written only in the timer branch; with timerOpt false it is ignored
        // and opt becomes 5.
        if (timerOpt) {
            object.setOpt(7);
            object.setTime(time);
        } else
            object.setOpt(5);
        object.setColor(2);
        object.setBright(0);
        object.setValue((long) value);
        // A null array means dstType 0 and no arr; any non-null array, even an empty one, is sent
        // as dstType 2.
        if (arr != null) {
            object.setDstType(2);
            object.setArr(arr);
        } else
            object.setDstType(0);
        json.setObj(object);
        byte[] LedContrl = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));

        parameter.setBytes(LedContrl);
        parameter.setJson(JsonUtils.toJson(json));
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * Sets opt 1 with caller-chosen brightness and color. Room ids take precedence over device
     * ids. If both arrays are null, dstType and arr are left unset on the obj, unlike
     * ledOnParameter, which sets dstType 0 in that case.
     */
    public static PackParameter ledControlWithArrays(int[] roomIds, int[] devIds, int brightness, int color, int value) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.getTimeStamp());
        CmdJson.obj object = new CmdJson.obj();
        object.setOpt(1);
        if (roomIds != null) {
            object.setDstType(1);
            object.setArr(roomIds);
        } else if (devIds != null) {
            object.setDstType(2);
            object.setArr(devIds);
        }
        object.setBright(brightness);
        object.setColor(color);
        // A value of -1 means "omit value", so the caller cannot send -1 itself as a value.
        if (value != -1) {
            object.setValue((long) value);
        }
        json.setObj(object);
        byte[] LedContrl = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));

        parameter.setBytes(LedContrl);
        parameter.setJson(JsonUtils.toJson(json));
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * 获取灯闪烁的模式
     */
    public static PackParameter ledModeParameter(String mac, int[] arr) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.getTimeStamp());
        json.setMac(mac);
        CmdJson.obj object = new CmdJson.obj();
        object.setOpt(6);
        object.setColor(-1);
        object.setBright(-1);
        if (arr != null) {
            object.setDstType(1);
            object.setArr(arr);
        }
        json.setObj(object);
        byte[] LedContrl = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));

        parameter.setBytes(LedContrl);
        parameter.setJson(JsonUtils.toJson(json));
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * Same shape as ledOffParameter but with opt 1. Room ids win over device ids (dstType 1 or 2),
     * and with both null dstType is 0 and no arr is sent.
     */
    public static PackParameter ledOnParameter(String mac, int[] roomIds, int[] devIds) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.getTimeStamp());
        json.setMac(mac);
        CmdJson.obj object = new CmdJson.obj();
        object.setOpt(1);
        object.setColor(-1);
        object.setBright(-1);
        if (roomIds != null) {
            object.setDstType(1);
            object.setArr(roomIds);
        } else if (devIds != null) {
            object.setDstType(2);
            object.setArr(devIds);
        } else
            object.setDstType(0);
        json.setObj(object);
        byte[] LedContrl = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));

        parameter.setBytes(LedContrl);
        parameter.setJson(JsonUtils.toJson(json));
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * 获取灯闪烁的模式
     */
    public static PackParameter ledValueParameter(String mac, long value, int[] arr) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.getTimeStamp());
        json.setMac(mac);
        CmdJson.obj object = new CmdJson.obj();
        object.setOpt(4);
        object.setDstType(1);
        if (arr != null)
            object.setArr(arr);
        object.setColor(-1);
        object.setBright(-1);
        object.setValue(value);
        json.setObj(object);
        byte[] LedContrl = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));

        parameter.setBytes(LedContrl);
        parameter.setJson(JsonUtils.toJson(json));
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * Mirror of ledOnParameter with opt 0. The targeting order is room ids, then device ids, then
     * dstType 0 when both are null.
     */
    public static PackParameter ledOffParameter(String mac, int[] roomIds, int[] devIds) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.getTimeStamp());
        json.setMac(mac);
        CmdJson.obj object = new CmdJson.obj();
        object.setOpt(0);
        object.setColor(-1);
        object.setBright(-1);
        if (roomIds != null) {
            object.setDstType(1);
            object.setArr(roomIds);
        } else if (devIds != null) {
            object.setDstType(2);
            object.setArr(devIds);
        } else
            object.setDstType(0);
        json.setObj(object);
        byte[] LedContrl = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(LedContrl);
        parameter.setJson(JsonUtils.toJson(json));
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * 获取灯颜色的更别模式
     */
    public static PackParameter ledColorParameter(int[] roomIds, String mac, int[] devIds, int brightness, int color) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.getTimeStamp());
        json.setMac(mac);
        CmdJson.obj obj = new CmdJson.obj();
        obj.setOpt(3);
        obj.setColor(color);
        obj.setBright(brightness);
        if (roomIds != null) {
            obj.setDstType(1);
            obj.setArr(roomIds);
        } else if (devIds != null) {
            obj.setDstType(2);
            obj.setArr(devIds);
        }
        json.setObj(obj);
        byte[] LedContrl = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));

        parameter.setBytes(LedContrl);
        parameter.setJson(JsonUtils.toJson(json));
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * Builds a "ReqA" GWFindDev packet whose obj carries only the flag and num values exactly as
     * given, with no range checks.
     */
    public static PackParameter findDevParameter(int flag, int num) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "GWFindDev", CommandCodes.GW_FIND_DEV, "0", ByteUtils2.getTimeStamp());
        CmdJson.obj obj = new CmdJson.obj();
        obj.setFlag(flag);
        obj.setNum(num);
        json.setObj(obj);
        byte[] LedContrl = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));

        parameter.setBytes(LedContrl);
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * A payload-less "ReqA" scan request, encoded the same way as the other bodiless packets.
     */
    public static PackParameter scanWifiParameter() {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "QueryScaneWifi", CommandCodes.QUERY_SCAN_WIFI, "0", ByteUtils2.getTimeStamp());
        byte[] scanWifi = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setCmdJson(json);
        parameter.setBytes(scanWifi);
        return parameter;

    }

    /**
     * The list is attached as-is as obj.arr. The full JSON is logged before encoding, so large
     * lists produce large debug output.
     */
    public static PackParameter datasSyncParameter(List<CmdJson.Arr> list) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "GetOneDatasynTable", CommandCodes.GET_DATA_SYNC_TABLE, "0", ByteUtils2.getTimeStamp());
        CmdJson.obj obj = new CmdJson.obj();
        obj.setArr(list);
        json.setObj(obj);
        Logger.debug("getDataParameter---" + JsonUtils.toJson(json));
        byte[] getData = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setCmdJson(json);
        parameter.setBytes(getData);
        return parameter;
    }

    /**
     * Only the first DbInfoModel is used: it is serialized to a JSON string and placed in AppRes1,
     * so a list of three sends one entry. A null or empty list sends only opt.
     */
    public static PackParameter reservedFieldParameter(int opt,List<DbInfoModel> list) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "ReservedFieldEdit", CommandCodes.RESERVED_FIELD_EDIT, "0", ByteUtils2.getTimeStamp());
        CmdJson.obj obj = new CmdJson.obj();
        obj.setOpt(opt);
        if (list != null&&list.size()>0) {
            obj.setAppRes1(JsonUtils.toJson(list.get(0)));
        }json.setObj(obj);
        Logger.debug("getDataParameter---" + JsonUtils.toJson(json));
        byte[] getData = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setCmdJson(json);
        parameter.setBytes(getData);
        return parameter;
    }

    /**
     * Reuses the name "GetOneDatasynTable" but with the QUERY_SYNC_FLAG code. It sets the
     * top-level FLAG to 1 instead of attaching an obj, so it differs from datasSyncParameter in
     * code and payload.
     */
    public static PackParameter syncFlagParameter() {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "GetOneDatasynTable", CommandCodes.QUERY_SYNC_FLAG, "0", ByteUtils2.getTimeStamp());
        json.setFLAG(1);
        byte[] datasyn = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setCmdJson(json);
        parameter.setBytes(datasyn);
        return parameter;
    }

    /**
     * Returns raw encoded bytes only. Only the JSON length, not its content, is logged, which
     * keeps debug output small for big edit lists.
     */
    public static byte[] editDatabaseBytes(List<DbInfoModel> list) {
        CmdJson json = new CmdJson("ReqA", "EditDatabase", CommandCodes.EDIT_DATABASE, "0", ByteUtils2.getTimeStamp());
        CmdJson.obj obj = new CmdJson.obj();
        obj.setArr(list);
        json.setObj(obj);
        Logger.debug("JSON------" + JsonUtils.toJson(json).length());
        byte[] data = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        return data;
    }

    /**
     * Payload depends on mode. Mode 0 with direction 1 sets only setEth=1; any other direction
     * sends a relay with BSSID and key. Mode 1 sends an AP entry with only a key, ignoring SSID.
     * Mode 2 sends an AP entry with only SSID. Any other mode sends an empty obj.
     */
    public static PackParameter wifiConfigParameter(String BSSID, String wifiPassWord, String SSID, int mode, int direction) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("ReqA", "WifiConfig", CommandCodes.WIFI_CONFIG, "0", ByteUtils2.getTimeStamp());
        CmdJson.obj obj = new CmdJson.obj();
        CmdJson.ap accessPoint;
        switch (mode) {
            case 0:
                if (direction == 1) {
                    obj.setSetEth(1);
                } else {
                    CmdJson.relay relay = new CmdJson.relay();
                    relay.setBSSID(BSSID);
                    // A null or empty password is sent as the empty string "" rather than omitted,
                    // so the key field is always present in the relay.
                    if (wifiPassWord != null && !TextUtils.isEmpty(wifiPassWord)) {
                        relay.setKey(wifiPassWord);
                    } else
                        relay.setKey("");
                    obj.setRelay(relay);
                }
                break;
            case 1:
                accessPoint = new CmdJson.ap();
                if (wifiPassWord != null && !TextUtils.isEmpty(wifiPassWord)) {
                    accessPoint.setKey(wifiPassWord);
                } else
                    accessPoint.setKey("");
                obj.setAP(accessPoint);
                break;
            case 2:
                accessPoint = new CmdJson.ap();
                accessPoint.setSSID(SSID);
                obj.setAP(accessPoint);
                break;
        }

        json.setObj(obj);
        byte[] wifiConfigs = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(wifiConfigs);
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * The signed message is SHA-1 of time + mac + salt, concatenated as strings and encoded with
     * the platform default charset. safetyPw is parsed directly as a decimal BigInteger, so a
     * non-numeric value throws NumberFormatException outside the try block.
     */
    public static PackParameter checkJurisdictionParameter(String safetyPw, String mac, String time,String salt) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Ind", "CheckJurisdiction", CommandCodes.CHECK_JURISDICTION, "0", ByteUtils2.getTimeStamp());
        CmdJson.keyValue keyValue = new CmdJson.keyValue();
        keyValue.setUserMac(mac);
        keyValue.setTime(time);
        // With an empty or null safetyPw no signing happens and KeySign is not set, so the packet
        // carries only the MAC and time.
        if (!TextUtils.isEmpty(safetyPw)) {
            StringBuffer sb = new StringBuffer();
            sb.append(time).append(mac).append(salt);
            byte[] sha1 = ByteUtils2.sha1(sb.toString().getBytes());
            BigInteger key = new BigInteger(safetyPw);
            String keySign = "";
            try {
                // If signing throws, the exception is printed and KeySign is set to "", so the
                // packet is still built and sent without a usable signature.
                keySign = ByteUtils2.bytesToHex(EccUtils.EcdsaSigner.sign(sha1, key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            keyValue.setKeySign(keySign);
        }
        json.setObj(keyValue);
        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setCmdJson(json);
        parameter.setBytes(bytes);
        return parameter;
    }

    /**
     * Generates a fresh key pair on each call. A 32-byte SecureRandom seed, hex-encoded to 64
     * characters, is passed to deriveScalar as both arguments to get the private scalar, and the
     * public point is that scalar times the base point.
     */
    public static PackParameter setJurisdictionParameter(String pw, String time, String salt,String userMac) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Ind", "SetJurisdiction", CommandCodes.SET_JURISDICTION, "0", ByteUtils2.getTimeStamp());
        new EccUtils.EcdsaSigner();
        byte[] seedBytes = new byte[32];
        new SecureRandom().nextBytes(seedBytes);
        String seed = ByteUtils2.bytesToHex(seedBytes);
        BigInteger privKey = EccUtils.EcdsaSigner.deriveScalar(seed, seed);
        ECPoint pubKey = EccUtils.EcdsaSigner.multiplyBase(privKey);
        byte[] pubKeyEncoded;
        // BigInteger.toString(16) drops leading zeros, so each coordinate is left-padded to 64 hex
        // chars (32 bytes). For example, an x starting with byte 0x0a would otherwise lose a
        // digit. This keeps the encoded key 65 bytes long.
        String x = pubKey.normalize().getAffineXCoord().toBigInteger().toString(16);
        String y = pubKey.normalize().getAffineYCoord().toBigInteger().toString(16);
        while (x.length() < 64) x = "0" + x;
        while (y.length() < 64) y = "0" + y;
        // uncompressed point: 0x04 || X || Y
        pubKeyEncoded = ByteUtils2.concatBytes(ByteUtils2.concatBytes(new byte[]{4}, ByteUtils2.hexToBytes(x)), ByteUtils2.hexToBytes(y));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(time);
        stringBuffer.append(userMac);
        stringBuffer.append(salt);
        byte[] sha1 = ByteUtils2.sha1(stringBuffer.toString().getBytes());
        Logger.debug("sha1---" + ByteUtils2.bytesToHex(sha1) + "----" + stringBuffer.toString());
        // The password-derived scalar comes from deriveScalar(pw, pw). Both signatures below are
        // over the same SHA-1 digest of time + userMac + salt.
        BigInteger pwKey = EccUtils.EcdsaSigner.deriveScalar(pw, pw);
        String jurisdictionSign = "";
        String eccSign = "";
        try {
            // Field mapping follows the code, not the names: EccSign receives the password-key
            // signature and KeySign receives the random-key signature. If either sign call throws,
            // both values that were not yet assigned stay "".
            jurisdictionSign = ByteUtils2.bytesToHex(EccUtils.EcdsaSigner.sign(sha1, pwKey));
            eccSign = ByteUtils2.bytesToHex(EccUtils.EcdsaSigner.sign(sha1, privKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        CmdJson.keyValue obj = new CmdJson.keyValue();
        obj.setTime(time);
        obj.setEccSign(jurisdictionSign);
        obj.setKeySign(eccSign);
        // Persists the new private scalar as a decimal string under "KeySign" before the packet is
        // sent. Every call overwrites the previous value, even if the packet is never delivered.
        ConfigStore.getInstance().putString("KeySign",privKey.toString());
        obj.setJurKey(ByteUtils2.bytesToHex(pubKeyEncoded));
        obj.setUserMac(userMac);
        json.setObj(obj);
        Logger.debug("json---" + JsonUtils.toJson(json));
        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(bytes);
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * The new public key is derived from newPw via deriveScalar(newPw, newPw) times the base point
     * and encoded as a 65-byte uncompressed point. The same digest of time + userMac + salt is
     * signed with both the old and new password scalars.
     */
    public static PackParameter changeSafetyPwParameter(String oldPw, String newPw, String time, String userMac, String salt) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Ind", "ChangeSafetyPW", CommandCodes.CHANGE_SAFETY_PW, "0", ByteUtils2.getTimeStamp());
        CmdJson.keyValue keyValue = new CmdJson.keyValue();
        StringBuffer sb = new StringBuffer();
        sb.append(time).append(userMac).append(salt);
        new EccUtils.EcdsaSigner();
        ECPoint pubKey = EccUtils.EcdsaSigner.multiplyBase(EccUtils.EcdsaSigner.deriveScalar(newPw, newPw));
        byte[] pubKeyEncoded;
        // Coordinates are padded to 64 hex chars for the same reason as in
        // setJurisdictionParameter, so the Key field is always 130 hex characters.
        String x = pubKey.normalize().getAffineXCoord().toBigInteger().toString(16);
        String y = pubKey.normalize().getAffineYCoord().toBigInteger().toString(16);
        while (x.length() < 64) x = "0" + x;
        while (y.length() < 64) y = "0" + y;
        // uncompressed point: 0x04 || X || Y
        pubKeyEncoded = ByteUtils2.concatBytes(ByteUtils2.concatBytes(new byte[]{4}, ByteUtils2.hexToBytes(x)), ByteUtils2.hexToBytes(y));
        byte[] sha1 = ByteUtils2.sha1(sb.toString().getBytes());
        String decryptedValNew = "";
        BigInteger oldKey = EccUtils.EcdsaSigner.deriveScalar(oldPw, oldPw);
        BigInteger newKey = EccUtils.EcdsaSigner.deriveScalar(newPw, newPw);
        String decryptedValOld = "";
        try {
            // If the old-key signature fails, neither value is assigned and both stay "". If only
            // the new-key signing fails, OldSign is sent and KeySign stays "".
            decryptedValOld = ByteUtils2.bytesToHex(EccUtils.EcdsaSigner.sign(sha1, oldKey));
            decryptedValNew = ByteUtils2.bytesToHex(EccUtils.EcdsaSigner.sign(sha1, newKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        keyValue.setUserMac(userMac);
        keyValue.setOldSign(decryptedValOld);
        keyValue.setKeySign(decryptedValNew);
        keyValue.setKey(ByteUtils2.bytesToHex(pubKeyEncoded));
        keyValue.setTime(time);
        json.setObj(keyValue);
        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(bytes);
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * Signs SHA-1 of time + mac + salt with a scalar derived from safetyCode. cid is sent as the
     * token field and the result as Sign. A null userId is passed to setUserId unchanged.
     */
    public static PackParameter gwBindParameter(Integer userId, String mac, String time, String salt, String hostName, String cid, String safetyCode) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Ind", "GwBind", CommandCodes.GW_BIND, "0", ByteUtils2.getTimeStamp());
        CmdJson.keyValue keyValue = new CmdJson.keyValue();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(time).append(mac).append(salt);
        String decryptedValue = "";
        byte[] sha1 = ByteUtils2.sha1(stringBuffer.toString().getBytes());
        BigInteger key = EccUtils.EcdsaSigner.deriveScalar(safetyCode, safetyCode);
        try {
            // On a signing failure Sign is sent as "", and the bind packet is still built.
            decryptedValue = ByteUtils2.bytesToHex(EccUtils.EcdsaSigner.sign(sha1, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        keyValue.setUserId(userId);
        keyValue.setTime(time);
        keyValue.setUserMac(mac);
        keyValue.setToken(cid);
        keyValue.setHostName(hostName);
        keyValue.setSign(decryptedValue);
        json.setObj(keyValue);
        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(bytes);
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * The opt value is written first and unconditionally. Token, mark and userID are then set
     * again after the branch, so any opt value gets them, but urlOrType is set only for opt 1
     * (caller value) or opt 2 (fixed "gatewayback"). A null userId becomes the string "null".
     */
    public static PackParameter backupGwDbParameter(Integer userId, int opt, String cid, String zone, String urlOrType) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Ind", "BackupsGWDB", CommandCodes.BACKUPS_GW_DB, "0", ByteUtils2.getTimeStamp());
        BackupsGWDBModel backupsGWDBModel = new BackupsGWDBModel();
        backupsGWDBModel.setOpt(opt);
        if (opt == 1) {
            backupsGWDBModel.setOpt(1);
            backupsGWDBModel.setToken(cid);
            backupsGWDBModel.setMark(zone);
            backupsGWDBModel.setUrlOrType(urlOrType);
            backupsGWDBModel.setUserID(userId + "");
        } else if (opt == 2) {
            backupsGWDBModel.setOpt(2);
            backupsGWDBModel.setToken(cid);
            backupsGWDBModel.setMark(zone);
            // Logs the zone at error level through android.util.Log instead of the SDK Logger, so
            // it appears even where debug logging is off.
            Log.e("tedu", "mark_" + zone);
            backupsGWDBModel.setUrlOrType("gatewayback");
            backupsGWDBModel.setUserID(userId + "");
        }
        backupsGWDBModel.setToken(cid);
        backupsGWDBModel.setMark(zone);
        backupsGWDBModel.setUserID(userId + "");
        json.setObj(backupsGWDBModel);
        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(bytes);
        parameter.setCmdJson(json);
        return parameter;
    }

    public static PackParameter checkVersionStateParameter() {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Ind", "CheckVersionState", CommandCodes.CHECK_VERSION_STATE, "0", ByteUtils2.getTimeStamp());
        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(bytes);
        parameter.setCmdJson(json);
        return parameter;
    }

    /**
     * devnum is rendered with Arrays.toString, so {1, 2} becomes the string "[1, 2]" and a null
     * array becomes "null".
     */
    public static PackParameter upgradeDalletraParameter(String url, String dir, Integer[] devnum) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Ind", "UpgradeDalletra", CommandCodes.UPGRADE_DALLETRA, "0", ByteUtils2.getTimeStamp());
        UpgradeDalletraModel model = new UpgradeDalletraModel();
        try {
            model.setUrl(url);
            model.setDevnum(Arrays.toString(devnum));
            model.setDir(dir);
            model.setUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // model is assigned a new object just above, so this branch runs on every call and the
        // returned PackParameter always has bytes and CmdJson.
        if (model != null) {
            json.setObj(model);
            byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
            parameter.setBytes(bytes);
            parameter.setCmdJson(json);
        }
        return parameter;
    }

    /**
     * Both strings must be decimal numbers, or Long.valueOf or Integer.valueOf throws
     * NumberFormatException.
     */
    public static PackParameter setGwZoneParameter(String zone, String serverId) {
        PackParameter parameter = new PackParameter();
        CmdJson json = new CmdJson("Ind", "SetGwZone", CommandCodes.SET_GW_ZONE, "0", ByteUtils2.getTimeStamp());
        ChangeAreaModel model = new ChangeAreaModel();
        model.setServerID(Long.valueOf(serverId));
        // The zone is offset by 12 and then has "00" appended as text. For example, "8" gives 20
        // and then 2000, and "-3" gives 9 and then 900.
        model.setZone(Long.valueOf(Integer.valueOf(zone) + 12 + "00"));
        json.setObj(model);
        byte[] bytes = ByteUtils2.encode(ByteUtils2.pack((short) 1, (short) 0, json));
        parameter.setBytes(bytes);
        parameter.setCmdJson(json);
        return parameter;
    }
}
