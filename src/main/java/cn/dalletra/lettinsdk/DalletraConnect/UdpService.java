package cn.dalletra.lettinsdk.DalletraConnect;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.ByteUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

/**
 * Finds gateways on the LAN: broadcasts the FindLebo frame (PacketFactory.findLeboBytes) to the
 * gateways' UDP port and turns each reply into a LeboV1 controller for the listener.
 * <p>
 * The address and port come from ConfigStore (the system properties dalletra.gateway.host and
 * dalletra.gateway.port), by default the broadcast address 255.255.255.255 and port 7000
 * (NetworkConfig.BROADCAST_ADDRESS, NetworkConfig.PORT_7000).
 * <p>
 * A reply is a frame in the gateway's layout with its JSON at offset 24 (length at 22..23), e.g.
 * {"Type":"Rsp","Func":"FindLebo","Cmd":1,"Mac":"2000A1B2C3D4E5F6","Tid":..,
 * "Obj":{"Name":..,"FwVer":..,"GwVer":..,"isRelay":..,"isConfig":..,"Ver":3,"Port":8888}}.
 * The controller's address is the reply's sender; its TCP port is Obj.Port (8888,
 * NetworkConfig.PORT_8888, when absent).
 */
public class UdpService {
    private static final String BROADCAST_ADDRESS = "255.255.255.255";
    private static final int UDP_PORT = 7000;
    private static final int DEFAULT_TCP_PORT = 8888;
    /** Replies are collected for as long as the app's search window lasts. */
    private static final int SEARCH_WINDOW_MS = 3000;

    public interface ControllerListener {
        void onDiscovered(DalletraController controller);
    }

    /**
     * Sends request and reports each gateway that answers within the search window; returns at
     * once, the replies arrive on a background thread.
     */
    public void search(final byte[] request, final ControllerListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runSearch(request, listener);
            }
        }, "udp-search").start();
    }

    private void runSearch(byte[] request, ControllerListener listener) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
            InetAddress address = InetAddress.getByName(ConfigStore.getGatewayHost(BROADCAST_ADDRESS));
            int port = ConfigStore.getGatewayPort(UDP_PORT);
            socket.send(new DatagramPacket(request, request.length, address, port));
            long end = System.currentTimeMillis() + SEARCH_WINDOW_MS;
            byte[] buffer = new byte[8192];
            while (true) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                socket.setSoTimeout((int) left);
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    break;
                }
                byte[] data = new byte[reply.getLength()];
                System.arraycopy(reply.getData(), reply.getOffset(), data, 0, data.length);
                DalletraController controller = parseReply(data, reply.getAddress().getHostAddress());
                if (controller != null && listener != null) {
                    listener.onDiscovered(controller);
                }
            }
        } catch (Exception e) {
            Logger.error("udp search---" + e.getMessage());
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    private DalletraController parseReply(byte[] data, String ip) {
        try {
            String json = ByteUtils2.extractUtf8Payload(data);
            if (json == null || json.isEmpty()) {
                return null;
            }
            JSONObject root = JSON.parseObject(json);
            JSONObject obj = root.getJSONObject("Obj");
            if (obj == null) {
                obj = new JSONObject();
            }
            String mac = root.getString("Mac");
            if (mac == null || mac.isEmpty() || "0".equals(mac)) {
                mac = obj.getString("Mac");
            }
            if (mac == null || mac.isEmpty()) {
                return null;
            }
            LeboV1 controller = new LeboV1();
            controller.setDalletraMac(mac);
            controller.setIpAddr(ip);
            controller.setTcpPort(obj.containsKey("Port") ? obj.getIntValue("Port") : DEFAULT_TCP_PORT);
            controller.setName(obj.getString("Name"));
            controller.setSsid(obj.getString("Name"));
            controller.setDevName(obj.getString("Name"));
            controller.setFwVer(obj.getString("FwVer"));
            controller.setGwVer(obj.getString("GwVer"));
            controller.setIsRelay(obj.getIntValue("isRelay"));
            controller.setIsConfig(obj.getIntValue("isConfig"));
            controller.setVer(obj.getIntValue("Ver"));
            controller.setLocal(true);
            return controller;
        } catch (Exception e) {
            Logger.error("udp reply---" + e.getMessage());
            return null;
        }
    }
}
