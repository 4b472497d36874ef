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
 * callback. Every command goes out as JSON through sendCmd, except sendConfigCommand, which sends
 * raw bytes.
 */
public class LeboV1 extends Lebo implements CommandSender {
    int tokenType;
    String tag;
    byte[] payload;
    private ArrayList<byte[]> pendingPackets;
    private TcpConnection connection;

    public LeboV1() {
        // The connection is read once here and never reassigned, so this instance keeps using
        // whatever ConfigStore returned at construction.
        connection = ConfigStore.getConnection();
    }

    @Override
    public boolean sendValueQuery(LeboCallbacks.IntCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildValueQuery().getCmdJson(), callback);
    }

    @Override
    public boolean sendIdsCommand(int[] ids, LeboCallbacks.IntValueCallback callback) throws IOException {
        // This builder and the ones in sendIdPairCommand, cancelIdPairCommand,
        // sendShortRangeCommand and sendTimedIdsCommand take the MAC from getDalletraMac(). The
        // other builders carry no MAC.
        return sendCmd(PacketFactory.buildIdsCommand(this.getDalletraMac(), ids).getCmdJson(), callback);
    }

    @Override
    public boolean sendIdPairCommand(int[] ids, int[] pairs, LeboCallbacks.IntValueCallback cb) throws IOException {
        return sendCmd(PacketFactory.buildIdPairCommand(this.getDalletraMac(), ids, pairs).getCmdJson(), cb);
    }

    @Override
    public boolean cancelIdPairCommand(int[] ids, int[] pairs, LeboCallbacks.IntValueCallback cb) throws IOException {
        return sendCmd(PacketFactory.buildCancelIdPairCommand(this.getDalletraMac(), ids, pairs).getCmdJson(), cb);
    }


    @Override
    public boolean sendShortRangeCommand(int[] ids, int[] values, int dtmp, int ltmp, LeboCallbacks.IntValueCallback callback) throws IOException {
        // Here the MAC goes second, after ids, whereas buildIdsCommand takes it first.
        return sendCmd(PacketFactory.buildShortRangeCommand(ids, this.getDalletraMac(), values, dtmp, ltmp).getCmdJson(), callback);
    }


    @Override
    public boolean sendRangeCommand(int[] ids, int[] dids, int tdmp, int dmp, int ltmp, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildRangeCommand(ids, dids, tdmp, dmp, ltmp).getCmdJson(), callback);
    }


    @Override
    public boolean sendFlagCommand(int[] ids, int idMark, int val, boolean value, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildFlagCommand(ids, idMark, val, value).getCmdJson(), callback);
    }

    @Override
    public boolean sendStatusCommand(int etherState, int wifiState, LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildStatusCommand(etherState, wifiState).getCmdJson(), callback);

    }

    @Override
    public boolean sendStatusQuery(LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildStatusQuery().getCmdJson(), callback);
    }

    @Override
    public boolean sendArrayCommand(List<CmdJson.Arr> list, LeboCallbacks.SysDataCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildArrayCommand(list).getCmdJson(), callback);
    }

    @Override
    public boolean sendRequestCommand(LeboCallbacks.ContextDbCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildRequestCommand().getCmdJson(), callback);
    }

    @Override
    public boolean sendDbInfoCommand(int opt, String tag, List<DbInfoModel> arr, LeboCallbacks.DbInfoCallback callback) throws IOException {
        // sendCmd registers the callback under this tid, so each command needs a fresh one from
        // nextTid().
        CmdJson cmdJson = new CmdJson("ReqA", "EditDatabase", CommandCodes.CMD_7, "0", ByteUtils2.nextTid());
        CmdJson.obj obj = new CmdJson.obj();
        obj.setTag(tag);
        obj.setArr(arr);
        obj.setOpt(opt);
        cmdJson.setObj(obj);
        return sendCmd(cmdJson, callback);
    }



    @Override
    public boolean sendDeviceCommand(String op, String tag, String name, int mode, int state, LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildDeviceCommand(op, tag, name, mode, state).getCmdJson(), callback);
    }

    // Sends a raw binary packet instead of a JSON command.
    @Override
    public boolean sendConfigCommand(LeboCallbacks.RawDataCallback callback) throws IOException {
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
    public boolean cancelValueCommand(LeboCallbacks.IntCallback intCallback) throws IOException {
        return sendCmd(PacketFactory.buildCancelValueCommand().getCmdJson(), intCallback);
    }

    @Override
    public boolean sendNamedCommand(String op, String tag, String name, String arg, LeboCallbacks.FlagCallback callback) throws IOException {
        // buildNamedCommand takes name before tag, the reverse of this method's parameter order.
        // Keep the swap when editing.
        return sendCmd(PacketFactory.buildNamedCommand(op, name, tag, arg).getCmdJson(), callback);
    }

    @Override
    public boolean cancelNamedCommand(String op, String tag, String name, String arg, LeboCallbacks.FlagCallback callback) throws IOException {
        // Same name-before-tag order as buildNamedCommand.
        return sendCmd(PacketFactory.buildCancelNamedCommand(op, name, tag, arg).getCmdJson(), callback);
    }

    @Override
    public boolean sendStringCommand(String op, String tag, String name, String arg, String arg1, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildStringCommand(op, tag, name, arg, arg1).getCmdJson(), callback);
    }

    @Override
    public boolean sendSceneDetailCommand(Integer roomid, String op, String tag, String arg, String arg1, String arg2, String arg3, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildSceneDetailCommand(roomid, op, tag, arg, arg1, arg2, arg3).getCmdJson(), callback);
    }

    @Override
    public boolean sendDbInfoListCommand(int opt, List<DbInfoModel> list, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildDbInfoListCommand(opt, list).getCmdJson(), callback);
    }

    @Override
    public boolean sendSceneCommand(Integer dalletraId, int op, String ssarr, String ssiv, String sskey, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildSceneCommand(dalletraId, op, ssarr, ssiv, sskey).getCmdJson(), callback);
    }

    @Override
    public boolean cancelStatusCommand(LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildCancelStatusCommand().getCmdJson(), callback);
    }

    @Override
    public boolean sendIdListCommand(String cmd, String structure, Integer[] list, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildIdListCommand(cmd, structure, list).getCmdJson(), callback);
    }

    @Override
    public boolean sendStringPairCommand(String cmd, String arg, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildStringPairCommand(cmd, arg).getCmdJson(), callback);
    }

    @Override
    public boolean sendTimedIdsCommand(long timelong, int[] data, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.buildTimedIdsCommand(getDalletraMac(), timelong, data).getCmdJson(), callback);
    }


    /**
     * Returns true once send returns without throwing. That does not mean a reply has arrived; the
     * reply comes only through the callback.
     */
    public boolean sendCmd(CmdJson cmdJson, PacketCallback callback) {
        Packet packet = new Packet();
        packet.setCmdJson(cmdJson);
        // The callback is registered before sending, so it is already in place when the reply for
        // this tid comes back.
        connection.registerReceiver(callback, cmdJson.getTid());
        connection.send(packet);
        return true;
    }
}
