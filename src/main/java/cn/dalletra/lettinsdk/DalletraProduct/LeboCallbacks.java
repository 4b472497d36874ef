/*
 * Abstract PacketCallback adapters that each turn a gateway reply into one result and pass it to a
 * single abstract method the caller implements: an int value or flag, a list of DbInfoModel, a
 * 16-byte block, a length-prefixed payload, or the parsed package itself. Replies arrive either as
 * a parsed RecivePakage or as a raw byte array. Most adapters decode only one of these forms and
 * leave the others as empty bodies, and handleRecved with an address is empty in all of them.
 * SysDataCallback and ContextDbCallback write what they receive into the WGCacheManager singleton
 * before reporting, so the cache is already updated when the caller's method runs. Each adapter
 * picks its own report for onError: 0, -1, null, or no call at all.
 */
package cn.dalletra.lettinsdk.DalletraProduct;

import android.content.Context;
import android.text.TextUtils;

import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DBTableVersion;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.ByteUtils2;

import java.util.ArrayList;
import java.util.List;

public class LeboCallbacks {
    /**
     * Reports one int to handleValue, taken from byte 13 of a raw reply or from obj.flag of a
     * parsed one; onError reports 0 but leaves the stored value as it is.
     */
    public static abstract class IntValueCallback implements PacketCallback {
        /**
         * Kept across replies: a later reply that lacks a flag, or a raw reply too short to reach
         * byte 13, reports this earlier value again instead of 0.
         */
        int value = 0;

        @Override
        public void onError() {
            handleValue(0);
        }

        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void handleRecvedData(byte[] data) {

            // data must hold at least two bytes, since data[0] and data[1] are read before any
            // length check.
            short receivedLen = ByteUtils2.bytesToShort(data[0], data[1]);
            // A length field of 13 or less skips handleValue entirely. Example: length 14 with a
            // 14-byte array reports data[13]; length 14 with a 13-byte array reports the stored
            // value.
            if (receivedLen > 13) {
                if (data.length > 13) {
                    // The byte is sign-extended into the int, so 0x80 to 0xFF arrive as -128 to
                    // -1.
                    value = data[13];
                }
                handleValue(value);
            }

        }

        @Override
        public void handleRecvedData(RecivePakage jsonbean) {
            // getFlag is compared with null, so it returns a boxed value; these checks keep its
            // unboxing into the int field from failing.
            if (jsonbean != null && jsonbean.getObj() != null && jsonbean.getObj().getFlag() != null) {
                value = jsonbean.getObj().getFlag();
            }
            handleValue(value);
        }

        public abstract void handleValue(int value);
    }

    /**
     * Hands the arr list of a parsed reply to WGCacheManager.sysData with 0 as the second argument
     * and reports 1 after that call, or 0 when the package, obj or arr is missing.
     */
    public static abstract class SysDataCallback implements PacketCallback {
        Context context;

        public SysDataCallback(Context context) {
            this.context = context;
        }

        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void handleRecvedData(byte[] data) {

        }

        @Override
        public void handleRecvedData(RecivePakage jsonbean) {
            boolean sucess = false;
            if (jsonbean != null) {
                RecivePakage.ObjBean objBean = jsonbean.getObj();
                if (objBean != null) {
                    List<RecivePakage.Arrs> arrsList = objBean.getArr();
                    if (arrsList != null) {
                        // A non-null but empty list still goes to sysData and reports 1; if
                        // sysData throws, handleResult is not reached.
                        WGCacheManager.getInstance().sysData(arrsList, 0);
                        sucess = true;
                    }
                }
            }
            handleResult(sucess ? 1 : 0);
        }

        @Override
        public void onError() {
            handleResult(0);
        }


        public abstract void handleResult(int flag);
    }

    /**
     * Builds a list of DbInfoModel from a parsed reply; the obj tag chooses which fields of each
     * array element are copied.
     */
    public static abstract class DbInfoCallback implements PacketCallback {
        @Override
        public void handleRecvedData(RecivePakage recivePakage) {
            // Ends as 1 once any array element has flag 1, otherwise as the flag of the last
            // element. Example: flags [1, 1, 0] give code 1 with two entries in the list.
            int  flag=0;
            // Stays null, not empty, when the package, obj, tag or arr is missing, so
            // implementations of handleDbInfo must accept a null list.
            List<DbInfoModel> list=null;
            if (null != recivePakage) {
                RecivePakage.ObjBean obj = recivePakage.getObj();
                if (null != obj) {
                    String tag1 = obj.getTag();
                    // A null or empty tag leaves the list null; a non-empty tag other than the
                    // five matched below yields an empty list, because no branch adds the entry.
                    if (null != tag1 && !TextUtils.isEmpty(tag1) && null != obj.getArr()) {
                        list = new ArrayList<>();
                        for (RecivePakage.Arrs arr : obj.getArr())
                        {
                            int arrFlag = arr.getFlag();
                            if (flag != 1) {
                                flag = arrFlag;
                            }
                            // Only elements with flag 1 become entries; owner, name, icon,
                            // creation time and creator are copied for every tag before the
                            // tag-specific fields.
                            if (arrFlag == 1) {
                                DbInfoModel infoModel=new DbInfoModel();
                                infoModel.setOwner(arr.getOwner());
                                infoModel.setName(arr.getName());
                                infoModel.setIconID(arr.getIconID());
                                infoModel.setCreationTime(arr.getCreationTime());
                                infoModel.setCreator(arr.getCreator());
                                // Tags are compared exactly, so any difference in case or spelling
                                // falls through every branch.
                                if("V3_0SnapshotInfo".equals(tag1))
                                {
                                    infoModel.setSnapShortID(arr.getSnapShortID());
                                    infoModel.setIsVisible(arr.getIsVisible());
                                    infoModel.setIsModification(arr.getIsModification());
                                    infoModel.setType(arr.getType());
                                    infoModel.setRoomIDs(arr.getRoomIDs());
                                    infoModel.setDevIDs(arr.getDevIDs());
                                    list.add(infoModel);
                                }
                                else  if("V3_0RoomInfo".equals(tag1))
                                {
                                    infoModel.setRoomID(arr.getRoomID());
                                    list.add(infoModel);
                                }
                                else  if("V3_0DevInfo".equals(tag1))
                                {
                                    infoModel.setDevID(arr.getDevID());
                                    list.add(infoModel);
                                }
                                else if("V3_0TriggerInfo".equals(tag1))
                                {
                                    infoModel.setTriggerID(arr.getTriggerID());
                                    infoModel.setType(arr.getType());
                                    infoModel.setState(arr.getState());
                                    infoModel.setSnapShortID(arr.getSnapShortID());
                                    infoModel.setDuration(arr.getDuration());
                                    infoModel.setStartTime(arr.getStartTime());
                                    infoModel.setEndTime(arr.getEndTime());
                                    infoModel.setRepeatDays(arr.getRepeatDays());
                                    infoModel.setDate(arr.getDate());
                                    infoModel.setPriority(arr.getPriority());
                                    infoModel.setConfiguration(arr.getConfiguration());
                                    list.add(infoModel);
                                }
                                else if("V3_0GWInfo".equals(tag1))
                                {
                                    infoModel.setOwner(arr.getOwner());
                                    infoModel.setGWVersion(arr.getGWVersion());
                                    infoModel.setFWVersion(arr.getFWVersion());
                                    infoModel.setDevVersion(arr.getDevVersion());
                                    infoModel.setMac(arr.getMac());
                                    infoModel.setName(arr.getName());
                                    infoModel.setApSSID(arr.getApSSID());
                                    infoModel.setCurrentWifiMac(arr.getCurrentWifiMac());
                                    infoModel.setConnectionState(arr.getConnectionState());
                                    infoModel.setSecurityState(arr.getSecurityState());
                                    infoModel.setConfiguration(arr.getConfiguration());
                                    infoModel.setRelayState(arr.getRelayState());
                                    infoModel.setEtherState(arr.getEtherState());
                                    infoModel.setIsSetSSIDKey(arr.getIsSetSSIDKey());
                                    list.add(infoModel);
                                }
                            }
                        }
                    }
                }

            }
            handleDbInfo(flag, list);

        }

        @Override
        public void handleRecvedData(byte[] data) {

        }

        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void onError() {
            // Same code and null list as a reply whose package is null.
            handleDbInfo(0, null);
        }

        public abstract void handleDbInfo(int code, List<DbInfoModel> arrs);
    }


    /**
     * Reports the package's top-level flag rather than obj.flag; onError reports -1.
     */
    public static abstract class IntCallback implements PacketCallback {
        /**
         * Set on every parsed reply; it holds -1 until the first one and again after a null
         * package, but onError does not change it.
         */
        int lastFlag = -1;

        @Override
        public void onError() {
            handleResult(-1);
        }

        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void handleRecvedData(byte[] data) {

        }

        @Override
        public void handleRecvedData(RecivePakage jsonbean) {
            if (jsonbean != null) {
                lastFlag = jsonbean.getFlag();
            } else {
                lastFlag = -1;
            }
            handleResult(lastFlag);
        }

        public abstract void handleResult(int flag);
    }

    /**
     * Copies the 16 bytes at offsets 13 to 28 of a raw reply into handleData; parsed replies and
     * errors produce no call, so a failed request never reaches handleData.
     */
    public static abstract class RawDataCallback implements PacketCallback {
        @Override
        public void handleRecvedData(byte[] data) {
            // As in IntValueCallback, the first two bytes are read before any check, so data needs
            // at least two bytes.
            short receivedLen = ByteUtils2.bytesToShort(data[0], data[1]);
            // Both conditions must hold. Example: length 31 with a 29-byte array copies
            // data[13..28]; length 30, or a 28-byte array, reports nothing.
            if (receivedLen > 30 && data.length >= 13 + 16) {
                // A fresh array for each reply, separate from data.
                byte[] arr = new byte[16];
                System.arraycopy(data, 13, arr, 0, arr.length);
                handleData(arr);
            }
        }

        @Override
        public void handleRecvedData(RecivePakage jsonbean) {

        }

        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void onError() {

        }

        public abstract void handleData(byte[] modulePayload);
    }


    /**
     * Decodes a raw reply with a four-byte length at offsets 13 to 16 and that many data bytes
     * from offset 17, and hands both to handleResult in a Payload; parsed replies and errors
     * produce no call.
     */
    public static abstract class ObjectCallback implements PacketCallback {
        @Override
        public void onError() {

        }

        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void handleRecvedData(byte[] data) {
            // Arrays under 20 bytes are dropped without any call, as are lengths that do not fit.
            if (data.length >= 20) {
                short receivedLen = (short) ((data[0] << 8) | data[1]);
                Logger.log("eccDataLenth__" + data.length);
                Payload payload = new Payload();
                // Bytes 13..16 hold the big-endian length of the data that follows.
                int status = ((data[13] & 0xFF) << 24) | (data[14] & 0xFF) << 16 | (data[15] & 0xFF) << 8 | (data[16] & 0xFF);
                // Example: a 25-byte array leaves 8 bytes after offset 16, so a stated length of 8
                // is copied and 9 returns; a set top bit in data[13] makes the length negative and
                // also returns.
                if (status < 0 || status > data.length - 17) {
                    return;
                }
                // The status field carries the decoded length, so it always equals
                // getData().length.
                payload.setStatus(status);
                byte[] moduleInfo = new byte[status];
                System.arraycopy(data, 17, moduleInfo, 0, moduleInfo.length);
                payload.setData(moduleInfo);
                ByteUtils2.flushStdout();
                handleResult(payload);
            }
        }

        @Override
        public void handleRecvedData(RecivePakage jsonbean) {

        }

        public abstract void handleResult(Payload payload);


        /**
         * A non-static inner class, so each instance belongs to an ObjectCallback and is created
         * through one; it only holds the length and the copied bytes.
         */
        public class Payload {
            private int status;
            private byte[] data;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public byte[] getData() {
                return data;
            }

            public void setData(byte[] data) {
                this.data = data;
            }
        }
    }

    /**
     * Reports obj.flag when obj is present, otherwise the package's errCode; onError reports 0,
     * the same number a flag of 0 gives.
     */
    public static abstract class FlagCallback implements PacketCallback {
        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void handleRecvedData(byte[] data) {

        }

        @Override
        public void handleRecvedData(RecivePakage jsonbean) {
            if (jsonbean != null) {
                if (jsonbean.getObj() != null) {
                    // If obj is present but has no flag, or the package is null, onResult is not
                    // called at all.
                    if (jsonbean.getObj().getFlag() != null) {
                        onResult(jsonbean.getObj().getFlag());
                    }
                } else if (jsonbean.getErrCode() != null) {
                    onResult(jsonbean.getErrCode());
                }
            }
        }

        @Override
        public void onError() {
            onResult(0);
        }

        public abstract void onResult(int flag);
    }


    /**
     * Turns each arr element of a parsed reply into a V3_0DBTableVersion holding the table name
     * and version, stores them through WGCacheManager.saveTables and reports 1; a missing package,
     * obj or arr reports 0 and stores nothing.
     */
    public static abstract class ContextDbCallback implements PacketCallback {
        Context context;

        public ContextDbCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onError() {
            handleResult(0);
        }

        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void handleRecvedData(byte[] data) {

        }

        @Override
        public void handleRecvedData(RecivePakage jsonbean) {
            int flag = 0;
            if (jsonbean != null && jsonbean.getObj() != null && jsonbean.getObj().getArr() != null) {
                List<RecivePakage.Arrs> arr = jsonbean.getObj().getArr();
                // Every element is converted without filtering; an empty arr still calls
                // saveTables with an empty list and reports 1.
                List<V3_0DBTableVersion> tableVersions = new ArrayList<>();
                for (RecivePakage.Arrs arr1 : arr) {
                    V3_0DBTableVersion v3_0DBTableVersion = new V3_0DBTableVersion();
                    v3_0DBTableVersion.setTable_Name(arr1.getTable_Name());
                    v3_0DBTableVersion.setTable_Version(arr1.getTable_Version());
                    // The MAC comes from the package, not the element, so all rows saved from one
                    // reply share it.
                    v3_0DBTableVersion.setMac(jsonbean.getMac());
                    tableVersions.add(v3_0DBTableVersion);
                }
                Logger.log("DB--OUT--MAC---"+jsonbean.getMac());
                WGCacheManager.getInstance().saveTables(tableVersions);
                flag = 1;
            }

            handleResult(flag);
        }

        public abstract void handleResult(int flag);
    }

    /**
     * Passes the parsed package through unchanged. onError passes null, so handleState must accept
     * null, which also arrives when the reply itself was null.
     */
    public static abstract class StateCallback implements PacketCallback {
        @Override
        public void handleRecvedData(byte[] data) {

        }

        @Override
        public void handleRecvedData(RecivePakage jsonbean) {
            handleState(jsonbean);
        }

        @Override
        public void handleRecved(byte[] data, String ip, int port) {

        }

        @Override
        public void onError() {
            handleState(null);
        }

        public abstract void handleState(RecivePakage jsonbean);

    }
}
