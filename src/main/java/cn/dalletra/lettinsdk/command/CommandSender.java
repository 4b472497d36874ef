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
    boolean sendStatusCommand(int type, int flag, StateCallback callback) throws IOException;

    boolean sendDbInfoCommand(int code, String msg, List<DbInfoModel> data, DbInfoCallback callback) throws IOException;

    boolean sendDbInfoListCommand(int code, List<DbInfoModel> data, IntValueCallback callback) throws IOException;

    /**
     * The timestamp is a long, so it is not truncated to int.
     */
    boolean sendTimedIdsCommand(long ts, int[] ids, IntValueCallback callback) throws IOException;

    boolean sendStatusQuery(StateCallback callback) throws IOException;

    boolean sendValueQuery(IntCallback callback) throws IOException;

    boolean sendConfigCommand(RawDataCallback callback) throws IOException;

    boolean sendRequestCommand(ContextDbCallback callback) throws IOException;

    /**
     * The id is a boxed Integer, so null can be passed here, unlike the int parameters elsewhere.
     * Implementations decide what null means.
     */
    boolean sendSceneCommand(Integer id, int value, String imgValue, String name, String value2, FlagCallback callback) throws IOException;

    boolean sendSceneDetailCommand(Integer sceneId, String name, String cmdName, String action, String type, String role, String describe, FlagCallback callback) throws IOException;

    boolean sendNamedCommand(String cmdName, String userName, FlagCallback callback) throws IOException;

    boolean sendDeviceCommand(String group, String cmdName, String cmdId, int roomId, int time, StateCallback callback) throws IOException;

    boolean sendStringCommand(String wifiSignal, String pwd, String interval, String result, FlagCallback callback) throws IOException;

    boolean sendWifiCommand(String ssId, String wifiSignal, String security, String pwd, String result, FlagCallback callback) throws IOException;

    /**
     * expireTime is Integer[], so its elements may be null, unlike the int[] parameters of the
     * other methods.
     */
    boolean sendIdListCommand(String sourceTypeName, String id, Integer[] expireTime, FlagCallback callback) throws IOException;

    boolean sendArrayCommand(List<CmdJson.Arr> dtLst, SysDataCallback callback) throws IOException;

    boolean sendFlagCommand(int[] sn, int enableFlag, int time, boolean readFlag, IntValueCallback callback) throws IOException;

    boolean sendIdsCommand(int[] ids, IntValueCallback callback) throws IOException;

    boolean sendRangeCommand(int[] queueId, int[] name, int majorVa, int loginId, int devModel, IntValueCallback callback) throws IOException;

    boolean sendShortRangeCommand(int[] majorV, int[] minorV, int romV, int hardV, IntValueCallback callback) throws IOException;

    boolean sendIdPairCommand(int[] ids, int[] enableFlag, IntValueCallback callback) throws IOException;

    /**
     * The cancel methods take the same callback types as their send counterparts and follow the
     * same contract of a boolean result plus IOException.
     */
    boolean cancelStatusCommand(StateCallback callback) throws IOException;

    boolean cancelValueCommand(IntCallback callback) throws IOException;

    boolean cancelNamedCommand(String wifiSignal, String sourceTypeName, String pwd, String result, FlagCallback callback) throws IOException;

    boolean cancelIdPairCommand(int[] ids, int[] values, IntValueCallback callback) throws IOException;
}
