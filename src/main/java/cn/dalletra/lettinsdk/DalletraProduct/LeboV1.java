package cn.dalletra.lettinsdk.DalletraProduct;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.Lebo;
import cn.dalletra.lettinsdk.DalletraModel.Packet;
import cn.dalletra.lettinsdk.command.BroadcastCommand;
import cn.dalletra.lettinsdk.command.CommandCodes;
import cn.dalletra.lettinsdk.command.CommandSender;
import cn.dalletra.lettinsdk.command.PacketFactory;
import cn.dalletra.lettinsdk.util.ByteUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends each command over the connection taken from ConfigStore and ties the reply to the given
 * callback. Every command goes out as JSON through sendCmd, except readRawData, which sends
 * raw bytes.
 */
public class LeboV1 extends Lebo implements CommandSender {
    int tokenType;
    String tag;
    byte[] payload;
    private ArrayList<byte[]> pendingPackets;
    private TcpConnection connection;

    public LeboV1() {
        // The connection is read here; sendCmd reads it again from ConfigStore only while it is
        // still null.
        connection = ConfigStore.getConnection();
    }

    @Override
    public boolean queryGatewayBusy(LeboCallbacks.IntCallback callback) throws IOException {
        return sendCmd(PacketFactory.getGwBusyParameter().getCmdJson(), callback);
    }

    @Override
    public boolean ledMode(int[] ids, LeboCallbacks.IntValueCallback callback) throws IOException {
        // This builder and the ones in ledOn, ledOff,
        // ledColor and ledValue take the MAC from getDalletraMac(). The
        // other builders carry no MAC.
        return sendCmd(PacketFactory.ledModeParameter(this.getDalletraMac(), ids).getCmdJson(), callback);
    }

    @Override
    public boolean ledOn(int[] ids, int[] pairs, LeboCallbacks.IntValueCallback cb) throws IOException {
        return sendCmd(PacketFactory.ledOnParameter(this.getDalletraMac(), ids, pairs).getCmdJson(), cb);
    }

    @Override
    public boolean ledOff(int[] ids, int[] pairs, LeboCallbacks.IntValueCallback cb) throws IOException {
        return sendCmd(PacketFactory.ledOffParameter(this.getDalletraMac(), ids, pairs).getCmdJson(), cb);
    }


    @Override
    public boolean ledColor(int[] ids, int[] values, int dtmp, int ltmp, LeboCallbacks.IntValueCallback callback) throws IOException {
        // Here the MAC goes second, after ids, whereas ledModeParameter takes it first.
        return sendCmd(PacketFactory.ledColorParameter(ids, this.getDalletraMac(), values, dtmp, ltmp).getCmdJson(), callback);
    }


    @Override
    public boolean ledControlWithArrays(int[] ids, int[] dids, int tdmp, int dmp, int ltmp, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.ledControlWithArrays(ids, dids, tdmp, dmp, ltmp).getCmdJson(), callback);
    }


    @Override
    public boolean ledControl(int[] ids, int idMark, int val, boolean value, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.ledControlParameter(ids, idMark, val, value).getCmdJson(), callback);
    }

    @Override
    public boolean findDevices(int etherState, int wifiState, LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.findDevParameter(etherState, wifiState).getCmdJson(), callback);

    }

    @Override
    public boolean scanWifi(LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.scanWifiParameter().getCmdJson(), callback);
    }

    @Override
    public boolean sendArrs(List<CmdJson.Arr> list, LeboCallbacks.SysDataCallback callback) throws IOException {
        return sendCmd(PacketFactory.datasSyncParameter(list).getCmdJson(), callback);
    }

    @Override
    public boolean queryDataSyncVersion(LeboCallbacks.ContextDbCallback callback) throws IOException {
        return sendCmd(PacketFactory.queryDatasParameter().getCmdJson(), callback);
    }

    @Override
    public boolean editDatabase(int opt, String tag, List<DbInfoModel> arr, LeboCallbacks.DbInfoCallback callback) throws IOException {
        // sendCmd registers the callback under this tid, so each command needs a fresh one from
        // nextTid().
        CmdJson cmdJson = new CmdJson("ReqA", "EditDatabase", CommandCodes.EDIT_DATABASE, "0", ByteUtils2.nextTid());
        CmdJson.obj obj = new CmdJson.obj();
        obj.setTag(tag);
        obj.setArr(arr);
        obj.setOpt(opt);
        cmdJson.setObj(obj);
        return sendCmd(cmdJson, callback);
    }



    @Override
    public boolean configureWifi(String op, String tag, String name, int mode, int state, LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.wifiConfigParameter(op, tag, name, mode, state).getCmdJson(), callback);
    }

    // Sends a raw binary packet instead of a JSON command.
    @Override
    public boolean readRawData(LeboCallbacks.RawDataCallback callback) throws IOException {
        byte[] bytes = BroadcastCommand.buildBroadcastCommand();
        boolean res = false;

        // Without a connection, nothing is registered or sent and the caller gets false.
        if (connection != null) {
            Packet packet = new Packet();
            packet.pack(bytes);
            // The raw packet has no tid, so the callback is registered under the fixed key -1.
            // Unlike sendCmd, the send here is asynchronous.
            connection.registerReceiver(callback, -1);
            connection.sendAsync(packet);
            res = true;
        }
        return res;
    }

    @Override
    public boolean querySyncFlag(LeboCallbacks.IntCallback intCallback) throws IOException {
        return sendCmd(PacketFactory.syncFlagParameter().getCmdJson(), intCallback);
    }

    @Override
    public boolean checkJurisdiction(String op, String tag, String name, String arg, LeboCallbacks.FlagCallback callback) throws IOException {
        // checkJurisdictionParameter takes name before tag, the reverse of this method's parameter order.
        // Keep the swap when editing.
        return sendCmd(PacketFactory.checkJurisdictionParameter(op, name, tag, arg).getCmdJson(), callback);
    }

    @Override
    public boolean setJurisdiction(String op, String tag, String name, String arg, LeboCallbacks.FlagCallback callback) throws IOException {
        // Same name-before-tag order as checkJurisdiction.
        return sendCmd(PacketFactory.setJurisdictionParameter(op, name, tag, arg).getCmdJson(), callback);
    }

    @Override
    public boolean changeSafetyPassword(String op, String tag, String name, String arg, String arg1, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.changeSafetyPwParameter(op, tag, name, arg, arg1).getCmdJson(), callback);
    }

    @Override
    public boolean bindGateway(Integer roomid, String op, String tag, String arg, String arg1, String arg2, String arg3, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.gwBindParameter(roomid, op, tag, arg, arg1, arg2, arg3).getCmdJson(), callback);
    }

    @Override
    public boolean editReservedField(int opt, List<DbInfoModel> list, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.reservedFieldParameter(opt, list).getCmdJson(), callback);
    }

    @Override
    public boolean backupDatabase(Integer dalletraId, int op, String ssarr, String ssiv, String sskey, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.backupGwDbParameter(dalletraId, op, ssarr, ssiv, sskey).getCmdJson(), callback);
    }

    @Override
    public boolean checkVersionState(LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.checkVersionStateParameter().getCmdJson(), callback);
    }

    @Override
    public boolean upgradeGateway(String cmd, String structure, Integer[] list, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.upgradeDalletraParameter(cmd, structure, list).getCmdJson(), callback);
    }

    @Override
    public boolean setZone(String cmd, String arg, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.setGwZoneParameter(cmd, arg).getCmdJson(), callback);
    }

    @Override
    public boolean ledValue(long timelong, int[] data, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.ledValueParameter(getDalletraMac(), timelong, data).getCmdJson(), callback);
    }


    /**
     * Returns true once send returns without throwing. That does not mean a reply has arrived; the
     * reply comes only through the callback.
     */
    public boolean sendCmd(CmdJson cmdJson, PacketCallback callback) {
        if (connection == null) {
            connection = ConfigStore.getConnection();
        }
        if (connection == null) {
            return false;
        }
        Packet packet = new Packet();
        packet.setCmdJson(cmdJson);
        // The callback is registered before sending, so it is already in place when the reply for
        // this tid comes back.
        connection.registerReceiver(callback, cmdJson.getTid());
        connection.send(packet);
        return true;
    }
}
