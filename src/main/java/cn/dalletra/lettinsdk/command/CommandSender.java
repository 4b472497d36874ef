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
    boolean findDevices(int flag, int num, StateCallback callback) throws IOException;

    boolean editDatabase(int opt, String tag, List<DbInfoModel> arr, DbInfoCallback callback) throws IOException;

    boolean editReservedField(int opt, List<DbInfoModel> list, IntValueCallback callback) throws IOException;

    /**
     * The value is a long, so it is not truncated to int.
     */
    boolean ledValue(long value, int[] ids, IntValueCallback callback) throws IOException;

    boolean scanWifi(StateCallback callback) throws IOException;

    boolean queryGatewayBusy(IntCallback callback) throws IOException;

    boolean readRawData(RawDataCallback callback) throws IOException;

    boolean queryDataSyncVersion(ContextDbCallback callback) throws IOException;

    /**
     * The userId is a boxed Integer, so null can be passed here, unlike the int parameters elsewhere.
     * Implementations decide what null means.
     */
    boolean backupDatabase(Integer userId, int opt, String cid, String zone, String urlOrType, FlagCallback callback) throws IOException;

    boolean bindGateway(Integer userId, String mac, String time, String salt, String hostName, String cid, String safetyCode, FlagCallback callback) throws IOException;

    boolean setZone(String zone, String serverId, FlagCallback callback) throws IOException;

    boolean configureWifi(String bssid, String wifiPassword, String ssid, int mode, int direction, StateCallback callback) throws IOException;

    boolean checkJurisdiction(String safetyPw, String time, String mac, String salt, FlagCallback callback) throws IOException;

    boolean changeSafetyPassword(String oldPw, String newPw, String time, String userMac, String salt, FlagCallback callback) throws IOException;

    /**
     * devnum is Integer[], so its elements may be null, unlike the int[] parameters of the
     * other methods.
     */
    boolean upgradeGateway(String url, String dir, Integer[] devnum, FlagCallback callback) throws IOException;

    boolean sendArrs(List<CmdJson.Arr> list, SysDataCallback callback) throws IOException;

    boolean ledControl(int[] devIds, int time, int value, boolean timerOpt, IntValueCallback callback) throws IOException;

    boolean ledMode(int[] ids, IntValueCallback callback) throws IOException;

    boolean ledControlWithArrays(int[] roomIds, int[] devIds, int brightness, int color, int value, IntValueCallback callback) throws IOException;

    boolean ledColor(int[] roomIds, int[] devIds, int brightness, int color, IntValueCallback callback) throws IOException;

    boolean ledOn(int[] roomIds, int[] devIds, IntValueCallback callback) throws IOException;

    /**
     * Two queries: checkVersionState asks the gateway for its version (upgrade) state and
     * querySyncFlag for its data-sync flag. They follow the same contract as the other commands, a
     * boolean result plus IOException, with the reply given to the callback.
     */
    boolean checkVersionState(StateCallback callback) throws IOException;

    boolean querySyncFlag(IntCallback callback) throws IOException;

    boolean setJurisdiction(String pw, String salt, String time, String userMac, FlagCallback callback) throws IOException;

    boolean ledOff(int[] roomIds, int[] devIds, IntValueCallback callback) throws IOException;
}
