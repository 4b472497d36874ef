package cn.dalletra.lettinsdk.command;

import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.ContextDbCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.DbInfoCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.FlagCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.IntCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.IntValueCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.RawDataCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.StateCallback;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks.SysDataCallback;

import java.io.IOException;
import java.util.List;

/**
 * Command sender interface
 * 命令发送接口
 */
public interface CommandSender {

    /**
     * Every method returns a boolean and also declares IOException, so callers must handle both a
     * false result and a thrown exception.
     */
    boolean findDevices(int type, int flag, StateCallback callback) throws IOException;

    boolean editDatabase(int code, String msg, List<DbInfoModel> data, DbInfoCallback callback) throws IOException;

    boolean editReservedField(int code, List<DbInfoModel> data, IntValueCallback callback) throws IOException;

    /**
     * The timestamp is a long, so it is not truncated to int.
     */
    boolean ledValue(long ts, int[] ids, IntValueCallback callback) throws IOException;

    boolean scanWifi(StateCallback callback) throws IOException;

    boolean queryGatewayBusy(IntCallback callback) throws IOException;

    boolean readRawData(RawDataCallback callback) throws IOException;

    boolean queryDataSyncVersion(ContextDbCallback callback) throws IOException;

    /**
     * The id is a boxed Integer, so null can be passed here, unlike the int parameters elsewhere.
     * Implementations decide what null means.
     */
    boolean backupDatabase(Integer id, int value, String imgValue, String name, String value2, FlagCallback callback) throws IOException;

    boolean bindGateway(Integer sceneId, String name, String cmdName, String action, String type, String role, String describe, FlagCallback callback) throws IOException;

    boolean setZone(String cmdName, String userName, FlagCallback callback) throws IOException;

    boolean configureWifi(String group, String cmdName, String cmdId, int roomId, int time, StateCallback callback) throws IOException;

    boolean checkJurisdiction(String wifiSignal, String pwd, String interval, String result, FlagCallback callback) throws IOException;

    boolean changeSafetyPassword(String ssId, String wifiSignal, String security, String pwd, String result, FlagCallback callback) throws IOException;

    /**
     * expireTime is Integer[], so its elements may be null, unlike the int[] parameters of the
     * other methods.
     */
    boolean upgradeGateway(String sourceTypeName, String id, Integer[] expireTime, FlagCallback callback) throws IOException;

    boolean sendArrs(List<CmdJson.Arr> dtLst, SysDataCallback callback) throws IOException;

    boolean ledControl(int[] sn, int enableFlag, int time, boolean readFlag, IntValueCallback callback) throws IOException;

    boolean ledMode(int[] ids, IntValueCallback callback) throws IOException;

    boolean ledControlWithArrays(int[] queueId, int[] name, int majorVa, int loginId, int devModel, IntValueCallback callback) throws IOException;

    boolean ledColor(int[] majorV, int[] minorV, int romV, int hardV, IntValueCallback callback) throws IOException;

    boolean ledOn(int[] ids, int[] enableFlag, IntValueCallback callback) throws IOException;

    /**
     * The cancel methods take the same callback types as their send counterparts and follow the
     * same contract of a boolean result plus IOException.
     */
    boolean checkVersionState(StateCallback callback) throws IOException;

    boolean querySyncFlag(IntCallback callback) throws IOException;

    boolean setJurisdiction(String wifiSignal, String sourceTypeName, String pwd, String result, FlagCallback callback) throws IOException;

    boolean ledOff(int[] ids, int[] values, IntValueCallback callback) throws IOException;
}
