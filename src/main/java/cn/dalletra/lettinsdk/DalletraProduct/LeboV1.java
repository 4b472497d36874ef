/*
 * Turns each CommandSender operation into a gateway request. A PacketFactory builder, or for
 * editDatabase a CmdJson filled in place, produces the command; sendCmd wraps it in a Packet,
 * registers the callback with the connection under the command's tid and sends it. The callback
 * type each method takes decides how the reply is decoded, as set out in LeboCallbacks. A return
 * of true means the packet was handed to the connection, not that the gateway answered; false
 * comes only when no connection is available.
 */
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
    /**
     * readRawData never asks ConfigStore itself, so it works only once the constructor or an
     * earlier sendCmd has set this field.
     */
    private TcpConnection connection;

    public LeboV1() {
        // The connection is read here; sendCmd reads it again from ConfigStore only while it is
        // still null.
        connection = ConfigStore.getConnection();
    }

    @Override
    public boolean queryGatewayBusy(LeboCallbacks.IntCallback callback) throws IOException {
        // IntCallback reports the reply's top-level flag, or -1 on error.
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
    public boolean ledOn(int[] roomIds, int[] devIds, LeboCallbacks.IntValueCallback cb) throws IOException {
        return sendCmd(PacketFactory.ledOnParameter(this.getDalletraMac(), roomIds, devIds).getCmdJson(), cb);
    }

    @Override
    public boolean ledOff(int[] roomIds, int[] devIds, LeboCallbacks.IntValueCallback cb) throws IOException {
        return sendCmd(PacketFactory.ledOffParameter(this.getDalletraMac(), roomIds, devIds).getCmdJson(), cb);
    }


    @Override
    public boolean ledColor(int[] roomIds, int[] devIds, int brightness, int color, LeboCallbacks.IntValueCallback callback) throws IOException {
        // Here the MAC goes second, after roomIds, whereas ledModeParameter takes it first.
        return sendCmd(PacketFactory.ledColorParameter(roomIds, this.getDalletraMac(), devIds, brightness, color).getCmdJson(), callback);
    }


    @Override
    public boolean ledControlWithArrays(int[] roomIds, int[] devIds, int brightness, int color, int value, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.ledControlWithArrays(roomIds, devIds, brightness, color, value).getCmdJson(), callback);
    }


    @Override
    public boolean ledControl(int[] devIds, int time, int value, boolean timerOpt, LeboCallbacks.IntValueCallback callback) throws IOException {
        return sendCmd(PacketFactory.ledControlParameter(devIds, time, value, timerOpt).getCmdJson(), callback);
    }

    @Override
    public boolean findDevices(int flag, int num, LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.findDevParameter(flag, num).getCmdJson(), callback);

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
        // Filled in here instead of through a PacketFactory builder; the tid comes from
        // ByteUtils2.nextTid() and is the key sendCmd registers the callback under.
        CmdJson cmdJson = new CmdJson("ReqA", "EditDatabase", CommandCodes.EDIT_DATABASE, "0", ByteUtils2.nextTid());
        CmdJson.obj obj = new CmdJson.obj();
        obj.setTag(tag);
        obj.setArr(arr);
        // opt, tag and arr travel in obj; the reply is decoded by DbInfoCallback, whose list
        // content depends on the tag in the reply.
        obj.setOpt(opt);
        cmdJson.setObj(obj);
        return sendCmd(cmdJson, callback);
    }



    @Override
    public boolean configureWifi(String bssid, String wifiPassword, String ssid, int mode, int direction, LeboCallbacks.StateCallback callback) throws IOException {
        // The five values reach the builder in the same order as the method's parameters.
        return sendCmd(PacketFactory.wifiConfigParameter(bssid, wifiPassword, ssid, mode, direction).getCmdJson(), callback);
    }

    // Sends a raw binary packet instead of a JSON command.
    @Override
    public boolean readRawData(LeboCallbacks.RawDataCallback callback) throws IOException {
        // Wrapped with pack instead of setCmdJson, so there is no tid; the callback is registered
        // under -1 instead.
        byte[] bytes = BroadcastCommand.buildBroadcastCommand();
        boolean res = false;

        if (connection != null) {
            Packet packet = new Packet();
            packet.pack(bytes);
            connection.registerReceiver(callback, -1);
            // sendAsync here, while sendCmd calls send.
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
    public boolean checkJurisdiction(String safetyPw, String time, String mac, String salt, LeboCallbacks.FlagCallback callback) throws IOException {
        // checkJurisdictionParameter takes mac before time, the reverse of this method's parameter order.
        // Keep the swap when editing.
        return sendCmd(PacketFactory.checkJurisdictionParameter(safetyPw, mac, time, salt).getCmdJson(), callback);
    }

    @Override
    public boolean setJurisdiction(String pw, String salt, String time, String userMac, LeboCallbacks.FlagCallback callback) throws IOException {
        // Swapped like checkJurisdiction: setJurisdictionParameter takes time before salt.
        return sendCmd(PacketFactory.setJurisdictionParameter(pw, time, salt, userMac).getCmdJson(), callback);
    }

    @Override
    public boolean changeSafetyPassword(String oldPw, String newPw, String time, String userMac, String salt, LeboCallbacks.FlagCallback callback) throws IOException {
        // Arguments pass in the order received, unlike the two methods above.
        return sendCmd(PacketFactory.changeSafetyPwParameter(oldPw, newPw, time, userMac, salt).getCmdJson(), callback);
    }

    @Override
    public boolean bindGateway(Integer userId, String mac, String time, String salt, String hostName, String cid, String safetyCode, LeboCallbacks.FlagCallback callback) throws IOException {
        // Passed through in the method's own order, with no check on userId or the strings here.
        return sendCmd(PacketFactory.gwBindParameter(userId, mac, time, salt, hostName, cid, safetyCode).getCmdJson(), callback);
    }

    @Override
    public boolean editReservedField(int opt, List<DbInfoModel> list, LeboCallbacks.IntValueCallback callback) throws IOException {
        // Decoded with IntValueCallback, unlike editDatabase, which uses DbInfoCallback.
        return sendCmd(PacketFactory.reservedFieldParameter(opt, list).getCmdJson(), callback);
    }

    @Override
    public boolean backupDatabase(Integer userId, int opt, String cid, String zone, String urlOrType, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.backupGwDbParameter(userId, opt, cid, zone, urlOrType).getCmdJson(), callback);
    }

    @Override
    public boolean checkVersionState(LeboCallbacks.StateCallback callback) throws IOException {
        return sendCmd(PacketFactory.checkVersionStateParameter().getCmdJson(), callback);
    }

    @Override
    public boolean upgradeGateway(String url, String dir, Integer[] devnum, LeboCallbacks.FlagCallback callback) throws IOException {
        // devnum is an Integer array handed to the builder as is.
        return sendCmd(PacketFactory.upgradeDalletraParameter(url, dir, devnum).getCmdJson(), callback);
    }

    @Override
    public boolean setZone(String zone, String serverId, LeboCallbacks.FlagCallback callback) throws IOException {
        return sendCmd(PacketFactory.setGwZoneParameter(zone, serverId).getCmdJson(), callback);
    }

    @Override
    public boolean ledValue(long value, int[] ids, LeboCallbacks.IntValueCallback callback) throws IOException {
        // The MAC is put first; value and ids keep their order.
        return sendCmd(PacketFactory.ledValueParameter(getDalletraMac(), value, ids).getCmdJson(), callback);
    }


    /**
     * Returns false without registering the callback when no connection is found, so that callback
     * then receives nothing, not even onError.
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
        // Registering before sending puts the callback in place under this tid before the packet
        // leaves.
        connection.registerReceiver(callback, cmdJson.getTid());
        connection.send(packet);
        return true;
    }
}
