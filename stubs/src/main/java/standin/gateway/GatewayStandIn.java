// Stand-in for the Lebo lamp gateway device (not part of the app): answers discovery, the key
// exchange, the heartbeat and the app's JSON commands on 127.0.0.1, and keeps the lamp and table
// state the app reads back. Wire side in GatewayWire.
package standin.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.bouncycastle.math.ec.ECPoint;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Start with {@link #start()} (free ports) or {@link #start(int, int)}, point the SDK at it with
 * the system properties dalletra.gateway.host=127.0.0.1 and dalletra.gateway.port={@link #udpPort()},
 * stop with {@link #stop()}. Run alone: {@code java standin.gateway.GatewayStandIn [udpPort tcpPort]}.
 */
public class GatewayStandIn {
    public static final String MAC = "2000A1B2C3D4E5F6";
    public static final String DEFAULT_SAFETY_PASSWORD = "123456";

    private static final String GW = "V3_0GWInfo";
    private static final String DEV = "V3_0DevInfo";
    private static final String ROOM = "V3_0RoomInfo";
    private static final String SNAP = "V3_0SnapshotInfo";
    private static final String TRIGGER = "V3_0TriggerInfo";
    private static final String APPRES = "V3_0AppRes";
    private static final Map<String, String> ID_KEYS = new HashMap<>();
    /** The room that holds the lamps not yet in a room: a lamp the gateway pairs, or one whose room is deleted. */
    private static final int POOL_ROOM = 4097;

    static {
        ID_KEYS.put(DEV, "DevID");
        ID_KEYS.put(ROOM, "RoomID");
        ID_KEYS.put(SNAP, "SnapShortID");
        ID_KEYS.put(TRIGGER, "TriggerID");
    }

    private final byte[] mac = GatewayWire.hex(MAC);
    private final BigInteger privateKey = new BigInteger(255, new SecureRandom()).add(BigInteger.ONE);
    private final Map<String, JSONArray> tables = new LinkedHashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    private final JSONArray unpairedLamps = new JSONArray();
    private final JSONArray networks = new JSONArray();
    private final Map<String, ECPoint> jurisdictions = new HashMap<>();
    private final Map<String, String> bindings = new HashMap<>();
    private ECPoint safetyKey = GatewayWire.passwordKey(DEFAULT_SAFETY_PASSWORD);

    private DatagramSocket udp;
    private ServerSocket tcp;
    private final List<Socket> clients = new ArrayList<>();
    private volatile boolean refuseKeys;
    private volatile boolean breakNextReply;
    private volatile boolean splitFrames;

    public static GatewayStandIn start() throws IOException {
        return start(0, 0);
    }

    public static GatewayStandIn start(int udpPort, int tcpPort) throws IOException {
        GatewayStandIn gw = new GatewayStandIn();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        gw.udp = new DatagramSocket(new InetSocketAddress(loopback, udpPort));
        gw.tcp = new ServerSocket(tcpPort, 8, loopback);
        thread("gateway-udp", gw::serveUdp);
        thread("gateway-tcp", gw::serveTcp);
        return gw;
    }

    public static void main(String[] args) throws Exception {
        GatewayStandIn gw = args.length == 2 ? start(Integer.parseInt(args[0]), Integer.parseInt(args[1])) : start();
        System.out.println("gateway stand-in " + MAC + " on 127.0.0.1 udp " + gw.udpPort() + " tcp " + gw.tcpPort()
                + "; run the app with -Ddalletra.gateway.host=127.0.0.1 -Ddalletra.gateway.port=" + gw.udpPort());
        Thread.currentThread().join();
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public void stop() {
        udp.close();
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket s : clients) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** When set, the 0x0302 key is refused (reply flag 0). */
    public void setRefuseKeys(boolean refuse) {
        refuseKeys = refuse;
    }

    /** The next JSON reply declares a page length longer than the page it carries. */
    public void breakNextReply() {
        breakNextReply = true;
    }

    /** When set, each TCP frame goes out in two writes, the first ending inside its header. */
    public void setSplitFrames(boolean split) {
        splitFrames = split;
    }

    /** A copy of one table's rows as the gateway holds them. */
    public synchronized JSONArray table(String name) {
        return JSON.parseArray(tables.get(name).toJSONString());
    }

    public synchronized int version(String name) {
        return versions.get(name);
    }

    private GatewayStandIn() {
        String now = "2024-01-01 12:00:00";
        put(GW, row("Owner", "", "Mac", MAC, "Name", "Lebo-E5F6", "GWVersion", 3, "FWVersion", 3, "DevVersion", 3,
                "ApSSID", "LEBO_E5F6", "ApBSSID", "", "CurrentSSID", "Home", "CurrentWifiMac", "", "ConnectionState", 1,
                "SecurityState", 0, "Configured", 1, "RelayState", 1, "EtherState", 0, "isSetSSIDKey", 0,
                "Zone", 81200, "ServerID", 1));
        put(ROOM, row("Owner", "", "RoomID", 1, "Name", "Living room", "IconID", 1, "CreationTime", now,
                "Creator", "gateway", "RunSnapSID", 0), row("Owner", "", "RoomID", POOL_ROOM, "Name", "Device centre", "IconID", 0,
                "CreationTime", now, "Creator", "gateway", "RunSnapSID", 0));
        put(DEV, lamp(1, "3100B1C2D3E40001", "Lamp 1", 1), lamp(2, "3100B1C2D3E40002", "Lamp 2", 1));
        put(SNAP, scene(0, "Default"), scene(1, "Off"));
        put(TRIGGER);
        put(APPRES);
        unpairedLamps.add(lamp(3, "3100B1C2D3E40003", "Lamp 3", POOL_ROOM));
        networks.add(row("SSID", "Home", "BSSID", "AA:BB:CC:00:00:01", "RSSI", 80, "Sec", "WPA2", "Enc", "AES"));
        networks.add(row("SSID", "LEBO_E5F6", "BSSID", "AA:BB:CC:00:00:02", "RSSI", 90, "Sec", "WPA2", "Enc", "AES"));
        networks.add(row("SSID", "Office", "BSSID", "AA:BB:CC:00:00:03", "RSSI", 50, "Sec", "WPA2", "Enc", "AES"));
    }

    private static JSONObject lamp(int id, String mac, String name, int room) {
        return row("Owner", "", "DevID", id, "Mac", mac, "Name", name, "Version", 1, "RoomID", room, "IconID", 1,
                "On_Off", 0, "RGBw", 0xFFFFFF, "Breath", 0, "Luminance", 100, "Dazzle", 0, "SnapshotID", 0, "shortID", id);
    }

    private static JSONObject scene(long id, String name) {
        JSONObject s = row("Owner", "", "SnapShortID", id, "Name", name, "IconID", 0, "CreationTime", "2024-01-01 12:00:00",
                "Creator", "gateway", "Type", 0, "isVisible", 1, "isModification", 0);
        s.put("RoomIDs", new JSONArray());
        s.put("DevIDs", new JSONArray());
        return s;
    }

    private static JSONObject row(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private void put(String table, JSONObject... rows) {
        JSONArray arr = new JSONArray();
        for (JSONObject r : rows) {
            arr.add(r);
        }
        tables.put(table, arr);
        versions.put(table, 1);
    }

    private void changed(String table) {
        versions.put(table, versions.get(table) + 1);
    }

    private static void thread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    // ==================== UDP discovery ====================

    private void serveUdp() {
        byte[] buf = new byte[2048];
        while (!udp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                byte[] frame = new byte[p.getLength()];
                System.arraycopy(p.getData(), p.getOffset(), frame, 0, frame.length);
                GatewayWire.Msg m = GatewayWire.parse(frame, null);
                if (m == null || m.code != GatewayWire.CODE_JSON || m.body.length < 10) {
                    continue;
                }
                JSONObject req = JSON.parseObject(new String(m.body, 10, m.body.length - 10, StandardCharsets.UTF_8));
                if (!"FindLebo".equals(req.getString("Func"))) {
                    continue;
                }
                byte[] json = answer(req).getBytes(StandardCharsets.UTF_8);
                byte[] reply = GatewayWire.frame(mac, GatewayWire.CODE_JSON,
                        GatewayWire.jsonPages(req.getIntValue("Cmd"), req.getIntValue("Tid"), json).get(0), null);
                udp.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            } catch (Exception e) {
                // closed, or a datagram that is not a FindLebo frame
            }
        }
    }

    // ==================== TCP ====================

    private void serveTcp() {
        while (!tcp.isClosed()) {
            try {
                Socket s = tcp.accept();
                synchronized (clients) {
                    clients.add(s);
                }
                thread("gateway-session", new Session(s)::run);
            } catch (IOException e) {
                // closed
            }
        }
    }

    private final class Session {
        private final Socket socket;
        private byte[] key;
        private final Map<Integer, TreeMap<Integer, byte[]>> pages = new HashMap<>();

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                while (true) {
                    int hi = in.read();
                    if (hi < 0) {
                        break;
                    }
                    int lo = in.readUnsignedByte();
                    int len = ((hi & 0x7F) << 8) | lo;
                    if (len < 4) {
                        break;
                    }
                    byte[] frame = new byte[len];
                    frame[0] = (byte) hi;
                    frame[1] = (byte) lo;
                    in.readFully(frame, 2, len - 2);
                    GatewayWire.Msg m = GatewayWire.parse(frame, key);
                    if (m != null) {
                        handle(m, out);
                    }
                }
            } catch (Exception e) {
                // connection closed
            } finally {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        private void handle(GatewayWire.Msg m, OutputStream out) throws Exception {
            switch (m.code) {
                case GatewayWire.CODE_ECC: {
                    byte[] pub = GatewayWire.encodePoint(GatewayWire.SM2.getG().multiply(privateKey));
                    byte[] body = new byte[4 + pub.length];
                    body[3] = (byte) pub.length;
                    System.arraycopy(pub, 0, body, 4, pub.length);
                    send(out, GatewayWire.frame(mac, GatewayWire.CODE_ECC, body, null));
                    break;
                }
                case GatewayWire.CODE_AES_KEY: {
                    String aesKey = m.body.length > 4 && !refuseKeys
                            ? GatewayWire.decryptKey(privateKey, Arrays.copyOfRange(m.body, 4, m.body.length)) : null;
                    boolean ok = aesKey != null && aesKey.length() == 16;
                    send(out, GatewayWire.frame(mac, GatewayWire.CODE_AES_KEY, new byte[]{(byte) (ok ? 1 : 0)}, null));
                    if (ok) {
                        key = aesKey.getBytes(StandardCharsets.US_ASCII);
                    }
                    break;
                }
                case GatewayWire.CODE_HEARTBEAT:
                    send(out, GatewayWire.frame(mac, GatewayWire.CODE_HEARTBEAT, new byte[]{1}, key));
                    break;
                case GatewayWire.CODE_JSON:
                    onPage(m.body, out);
                    break;
                default:
                    break;
            }
            out.flush();
        }

        private void send(OutputStream out, byte[] frame) throws Exception {
            if (splitFrames) {
                out.write(frame, 0, 5);
                out.flush();
                Thread.sleep(50);
                out.write(frame, 5, frame.length - 5);
            } else {
                out.write(frame);
            }
        }

        /** Collects the pages of one command by Tid and answers it once all are in. */
        private void onPage(byte[] body, OutputStream out) throws Exception {
            if (body.length < 10) {
                return;
            }
            int tid = GatewayWire.getShort(body, 2);
            int total = GatewayWire.getShort(body, 4);
            int index = GatewayWire.getShort(body, 6);
            int n = Math.min(GatewayWire.getShort(body, 8), body.length - 10);
            TreeMap<Integer, byte[]> got = pages.computeIfAbsent(tid, t -> new TreeMap<>());
            got.put(index, Arrays.copyOfRange(body, 10, 10 + n));
            if (got.size() < total) {
                return;
            }
            pages.remove(tid);
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            for (byte[] p : got.values()) {
                json.write(p);
            }
            JSONObject req = JSON.parseObject(new String(json.toByteArray(), StandardCharsets.UTF_8));
            byte[] reply = answer(req).getBytes(StandardCharsets.UTF_8);
            for (byte[] page : GatewayWire.jsonPages(req.getIntValue("Cmd"), tid, reply)) {
                if (breakNextReply) {
                    breakNextReply = false;
                    GatewayWire.putShort(page, 9, GatewayWire.getShort(page, 9) + 64);
                }
                send(out, GatewayWire.frame(mac, GatewayWire.CODE_JSON, page, key));
            }
        }
    }

    // ==================== JSON commands ====================

    synchronized String answer(JSONObject req) {
        return respond(req).toJSONString();
    }

    private JSONObject respond(JSONObject req) {
        String func = String.valueOf(req.getString("Func"));
        JSONObject in = req.getJSONObject("Obj") != null ? req.getJSONObject("Obj") : new JSONObject();
        JSONObject rsp = row("Type", "Rsp", "Func", func, "Cmd", req.getIntValue("Cmd"), "Mac", MAC, "Tid", req.getIntValue("Tid"));
        JSONObject obj = new JSONObject(true);
        JSONObject gw = tables.get(GW).getJSONObject(0);
        switch (func) {
            case "FindLebo":
                obj = row("Mac", MAC, "Name", gw.get("Name"), "FwVer", gw.get("FWVersion"), "GwVer", gw.get("GWVersion"),
                        "isRelay", gw.get("RelayState"), "isConfig", gw.get("Configured"), "Ver", 3, "Port", tcpPort());
                break;
            case "Query_Datas_ynVer": {
                JSONArray arr = new JSONArray();
                for (String t : tables.keySet()) {
                    arr.add(row("Table_Name", t, "Table_Version", versions.get(t)));
                }
                obj.put("Arr", arr);
                break;
            }
            case "GetOneDatasynTable":
                if (req.getIntValue("Cmd") == 14) {
                    rsp.put("Flag", 1);
                    obj = null;
                } else {
                    JSONArray arr = new JSONArray();
                    JSONArray asked = in.getJSONArray("Arr") != null ? in.getJSONArray("Arr") : new JSONArray();
                    for (int i = 0; i < asked.size(); i++) {
                        String t = asked.getJSONObject(i).getString("Tag");
                        if (tables.containsKey(t) && !versions.get(t).equals(asked.getJSONObject(i).getInteger("Ver"))) {
                            arr.add(row("Tag", t, "Table_Name", t, "Table_Version", versions.get(t), "Arr", tables.get(t)));
                        }
                    }
                    obj.put("Arr", arr);
                }
                break;
            case "EditDatabase":
                obj = edit(in.getString("Tag"), in.getIntValue("Opt"), in.getJSONArray("Arr"));
                break;
            case "LedContrl":
                led(in);
                obj.put("Flag", 1);
                break;
            case "GWFindDev":
                if (in.getIntValue("Flag") == 1) {
                    JSONArray found = (JSONArray) unpairedLamps.clone();
                    tables.get(DEV).addAll(found);
                    unpairedLamps.clear();
                    if (!found.isEmpty()) {
                        changed(DEV);
                    }
                    obj.put("Arr", found);
                } else {
                    obj.put("Flag", 1);
                }
                obj.put("Num", tables.get(DEV).size());
                break;
            case "GWisBusy":
                rsp.put("Flag", bindings.size());
                obj = null;
                break;
            case "WifiConfig":
                wifi(in, rsp, obj, gw);
                break;
            case "QueryScaneWifi":
                obj.put("Arr", networks);
                break;
            case "SetJurisdiction": {
                boolean ok = GatewayWire.verify(safetyKey, in.getString("Time"), in.getString("UserMac"), MAC, in.getString("EccSign"));
                ECPoint jur = ok ? GatewayWire.decodePoint(String.valueOf(in.getString("JurKey"))) : null;
                if (jur != null) {
                    jurisdictions.put(in.getString("UserMac"), jur);
                }
                obj.put("Flag", jur != null ? 1 : 0);
                break;
            }
            case "CheckJurisdiction":
                obj.put("Flag", GatewayWire.verify(jurisdictions.get(in.getString("UserMac")), in.getString("Time"),
                        in.getString("UserMac"), MAC, in.getString("KeySign")) ? 1 : 0);
                break;
            case "ChangeSafetyPW": {
                boolean ok = GatewayWire.verify(safetyKey, in.getString("Time"), in.getString("UserMac"), MAC, in.getString("OldSign"));
                ECPoint next = ok ? GatewayWire.decodePoint(String.valueOf(in.getString("Key"))) : null;
                if (next != null) {
                    safetyKey = next;
                    gw.put("SecurityState", 1);
                    changed(GW);
                }
                obj.put("Flag", next != null ? 1 : 0);
                break;
            }
            case "GwBind": {
                boolean ok = GatewayWire.verify(safetyKey, in.getString("Time"), in.getString("UserMac"), MAC, in.getString("Sign"));
                ok = ok && GatewayCloud.bind(in, MAC, String.valueOf(gw.get("Name")));
                if (ok) {
                    bindings.put(String.valueOf(in.get("userId")), in.getString("hostName"));
                }
                obj.put("Flag", ok ? 1 : 0);
                break;
            }
            case "SetGwZone":
                gw.put("Zone", in.get("Zone"));
                gw.put("ServerID", in.get("ServerID"));
                changed(GW);
                obj.put("Flag", 1);
                break;
            case "ReservedFieldEdit": {
                JSONArray appRes = tables.get(APPRES);
                appRes.clear();
                appRes.add(row("Owner", "", "AppRes1", in.getString("AppRes1")));
                changed(APPRES);
                obj = row("Flag", 1, "Opt", in.getIntValue("Opt"), "AppRes1", in.getString("AppRes1"));
                break;
            }
            case "CheckVersionState": {
                JSONArray arr = new JSONArray();
                for (Object o : tables.get(DEV)) {
                    JSONObject d = (JSONObject) o;
                    arr.add(row("DevID", d.get("DevID"), "Mac", d.get("Mac"), "Name", d.get("Name"), "Version", d.get("Version"), "DevType", "784"));
                }
                // Firmware state per device type (GateWayFeedbackModel): the gateway's own, under its
                // DevVersion, then its lamps (type 784); the last row of a type is the one read.
                String count = String.valueOf(tables.get(DEV).size());
                arr.add(row("DevType", String.valueOf(gw.get("DevVersion")), "Version", gw.get("GWVersion"), "State", 0,
                        "On", "1", "All", "1", "UpdateTime", "20240101"));
                arr.add(row("DevType", "784", "Version", 1, "State", 0, "On", count, "All", count, "UpdateTime", "20240101"));
                obj.put("Flag", 1);
                obj.put("Arr", arr);
                break;
            }
            case "BackupsGWDB":
                obj.put("Flag", GatewayCloud.backup(in, MAC) ? 1 : 0);
                break;
            case "UpgradeDalletra":
                obj.put("Flag", 1);
                break;
            default:
                obj.put("Flag", 0);
                break;
        }
        if (obj != null) {
            rsp.put("Obj", obj);
        }
        return rsp;
    }

    /** Opt 1 adds (the gateway gives the id), 2 changes the given fields, 0 deletes; by the table's id. */
    private JSONObject edit(String tag, int opt, JSONArray rows) {
        JSONArray out = new JSONArray();
        JSONArray table = tables.get(tag);
        String idKey = ID_KEYS.get(tag);
        if (table != null && rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                JSONObject r = rows.getJSONObject(i);
                JSONObject held = find(table, idKey, r);
                JSONObject result;
                if (opt == 1 && idKey != null) {
                    long next = SNAP.equals(tag) ? 16 : 1;
                    for (Object o : table) {
                        long id = ((JSONObject) o).getLongValue(idKey);
                        next = id == POOL_ROOM && ROOM.equals(tag) ? next : Math.max(next, id + 1);
                    }
                    result = new JSONObject(true);
                    result.putAll(r);
                    result.put(idKey, next);
                    table.add(result.clone());
                } else if (opt == 2 && held != null) {
                    held.putAll(r);
                    result = held.clone();
                } else if (opt == 0 && held != null && idKey != null) {
                    table.remove(held);
                    result = held;
                    if (ROOM.equals(tag)) {
                        poolLampsOf(held.getIntValue(idKey));
                    }
                } else {
                    result = r.clone();
                    result.put("Flag", 0);
                    out.add(result);
                    continue;
                }
                result.put("Flag", 1);
                out.add(result);
                changed(tag);
            }
        }
        return row("Tag", tag, "Opt", opt, "Arr", out);
    }

    /** The lamps of a deleted room go back to the pool room. */
    private void poolLampsOf(int room) {
        for (Object o : tables.get(DEV)) {
            if (((JSONObject) o).getIntValue("RoomID") == room) {
                ((JSONObject) o).put("RoomID", POOL_ROOM);
                changed(DEV);
            }
        }
    }

    private static JSONObject find(JSONArray table, String idKey, JSONObject r) {
        for (Object o : table) {
            JSONObject held = (JSONObject) o;
            if (idKey == null || (r.get(idKey) != null && held.getLongValue(idKey) == r.getLongValue(idKey))) {
                return held;
            }
        }
        return null;
    }

    /** Opt 0 off, 1 on, 3 colour and brightness, 4 scene value; DstType 0 all, 1 rooms, 2 lamps (as the app sends them). */
    private void led(JSONObject in) {
        int opt = in.getIntValue("Opt");
        int dst = in.getIntValue("DstType");
        List<Object> ids = in.getJSONArray("Arr") != null ? in.getJSONArray("Arr") : new JSONArray();
        boolean lampsChanged = false;
        for (Object o : tables.get(DEV)) {
            JSONObject d = (JSONObject) o;
            boolean hit = dst == 0 || (dst == 2 && ids.contains(d.getInteger("DevID")))
                    || (dst == 1 && ids.contains(d.getInteger("RoomID")));
            if (!hit) {
                continue;
            }
            if (opt == 0 || opt == 1) {
                d.put("On_Off", opt);
            }
            if ((opt == 1 || opt == 3) && in.getIntValue("Bright") >= 0 && in.containsKey("Bright")) {
                d.put("Luminance", in.getIntValue("Bright"));
            }
            if ((opt == 1 || opt == 3) && in.getIntValue("Color") >= 0 && in.containsKey("Color")) {
                d.put("RGBw", in.getLongValue("Color"));
            }
            if (opt == 4) {
                d.put("SnapshotID", in.getLongValue("Value"));
            }
            lampsChanged |= opt <= 4 && opt != 2;
        }
        if (lampsChanged) {
            changed(DEV);
        }
        if (opt == 4 && dst == 1) {
            for (Object o : tables.get(ROOM)) {
                JSONObject room = (JSONObject) o;
                if (ids.contains(room.getInteger("RoomID"))) {
                    room.put("RunSnapSID", in.getLongValue("Value"));
                }
            }
            changed(ROOM);
        }
    }

    /** SetEth, Relay{BSSID,Key} (join a home network) or AP{Key}/AP{SSID} (the gateway's own network). */
    private void wifi(JSONObject in, JSONObject rsp, JSONObject obj, JSONObject gw) {
        if (in.getIntValue("SetEth") == 1) {
            gw.put("EtherState", 1);
        }
        JSONObject relay = in.getJSONObject("Relay");
        if (relay != null) {
            String ssid = null;
            for (Object o : networks) {
                if (((JSONObject) o).getString("BSSID").equals(relay.getString("BSSID"))) {
                    ssid = ((JSONObject) o).getString("SSID");
                }
            }
            if (ssid != null) {
                gw.put("CurrentSSID", ssid);
                gw.put("CurrentWifiMac", relay.getString("BSSID"));
                gw.put("RelayState", 1);
                gw.put("ConnectionState", 1);
            }
            rsp.put("Relay", row("Flag", ssid != null ? 1 : 0));
            rsp.put("Flag", ssid != null ? 1 : 0);
        }
        JSONObject ap = in.getJSONObject("AP");
        if (ap != null) {
            if (ap.getString("SSID") != null) {
                gw.put("ApSSID", ap.getString("SSID"));
            }
            if (ap.getString("Key") != null) {
                gw.put("isSetSSIDKey", ap.getString("Key").isEmpty() ? 0 : 1);
            }
            rsp.put("Ap", row("Flag", 1));
            rsp.put("Flag", 1);
        }
        if (relay == null && ap == null) {
            rsp.put("Flag", 1);
        }
        changed(GW);
        obj.put("Flag", rsp.getIntValue("Flag"));
    }
}
