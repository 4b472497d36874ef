/*
 * Runs the SDK against the gateway GatewayStandIn starts on loopback, under Robolectric. Each test
 * starts a fresh gateway and publishes its address and UDP port as system properties; afterwards
 * the shared TCP connection is dropped and the gateway stopped. Most tests first run connect,
 * which repeats the app's key exchange over the connection and reads the saved controller back
 * through ConfigStore. They then issue commands and poll with await until a callback fires. Others
 * inject hand-built frames through tcp.onReceive, or switch the gateway into splitting, breaking
 * or refusing modes to test reassembly and error reporting.
 */
package cn.dalletra.lettinsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.x;

import cn.dalletra.lettinsdk.DalletraConnect.TcpConnection;
import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraModel.DbInfoModel;
import cn.dalletra.lettinsdk.DalletraModel.Packet;
import cn.dalletra.lettinsdk.DalletraProduct.LeboCallbacks;
import cn.dalletra.lettinsdk.DalletraProduct.LeboV1;
import cn.dalletra.lettinsdk.command.CommandCodes;
import cn.dalletra.lettinsdk.command.PacketFactory;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.EccUtils;
import cn.dalletra.lettinsdk.util.JsonUtils;
import standin.gateway.GatewayStandIn;

/** The SDK against the gateway stand-in on loopback: discovery, key exchange, encrypted JSON commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayTest {
    private GatewayStandIn gateway;
    /**
     * Every test sends through this connection object, so tearDown disconnects it and
     * closedAndFailed... removes its listeners before returning.
     */
    private final TcpConnection tcp = ConfigStore.getConnection();

    @Before
    public void startGateway() throws Exception {
        // xUtils is initialised with the Robolectric application before the SDK is used.
        x.Ext.init(RuntimeEnvironment.getApplication());
        gateway = GatewayStandIn.start();
        // Set after the gateway starts, since its UDP port is known only then.
        System.setProperty(ConfigStore.GATEWAY_HOST_PROPERTY, "127.0.0.1");
        System.setProperty(ConfigStore.GATEWAY_PORT_PROPERTY, String.valueOf(gateway.udpPort()));
    }

    @After
    public void stopGateway() {
        // The client side disconnects before the gateway stops.
        tcp.disconnect();
        gateway.stop();
    }

    @Test
    public void discoveryFindsTheGatewayWithItsAddressAndPort() {
        AtomicReference<DalletraController> found = new AtomicReference<>();
        ConfigStore.getUdpService().search(PacketFactory.findLeboBytes(), found::set);
        await(() -> found.get() != null);
        // MAC, loopback address and TCP port must all match the running gateway.
        assertEquals(GatewayStandIn.MAC, found.get().getDalletraMac());
        assertEquals("127.0.0.1", found.get().getIpAddr());
        assertEquals(gateway.tcpPort(), found.get().getTcpPort());
    }

    @Test
    public void keyExchangeThenSyncFillsTheTableCache() throws Exception {
        LeboV1 lebo = connect();
        AtomicInteger versions = new AtomicInteger(-1);
        lebo.queryDataSyncVersion(new LeboCallbacks.ContextDbCallback(RuntimeEnvironment.getApplication()) {
            @Override
            public void handleResult(int flag) {
                versions.set(flag);
            }
        });
        await(() -> versions.get() != -1);
        // 1 is the success flag for both the sync-version query and the table query that follows.
        assertEquals(1, versions.get());

        AtomicInteger tables = new AtomicInteger(-1);
        lebo.sendArrs(WGCacheManager.getInstance().getQueryTableParameters(),
                new LeboCallbacks.SysDataCallback(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void handleResult(int flag) {
                        tables.set(flag);
                    }
                });
        await(() -> tables.get() != -1);
        assertEquals(1, tables.get());
        // The two devices, the room named "Living room" and the gateway MAC come from the
        // gateway's tables, showing the replies were decrypted and stored in WGCacheManager.
        assertEquals(2, WGCacheManager.getInstance().getDevices().size());
        assertEquals("Living room", WGCacheManager.getInstance().getRoomInfo(1).getName());
        assertEquals(GatewayStandIn.MAC, WGCacheManager.getInstance().getGwInfo().getMac());
    }

    @Test
    public void ledOnIsAnsweredWithFlagOneAndTurnsTheLampOn() throws Exception {
        LeboV1 lebo = connect();
        AtomicInteger flag = new AtomicInteger(-1);
        lebo.ledOn(null, new int[]{2}, valueInto(flag, null));
        await(() -> flag.get() != -1);
        assertEquals(1, flag.get());
        // Only row 1 of V3_0DevInfo turns on for device 2; row 0 staying off shows just the
        // addressed lamp changed.
        assertEquals(1, gateway.table("V3_0DevInfo").getJSONObject(1).getIntValue("On_Off"));
        assertEquals(0, gateway.table("V3_0DevInfo").getJSONObject(0).getIntValue("On_Off"));
    }

    @Test
    public void encryptedReplyArrivingInPiecesIsStillRead() throws Exception {
        LeboV1 lebo = connect();
        // The gateway now delivers its replies in pieces, so the reader must buffer until a whole
        // frame is in.
        gateway.setSplitFrames(true);
        AtomicInteger flag = new AtomicInteger(-1);
        lebo.ledOn(null, new int[]{1}, valueInto(flag, null));
        await(() -> flag.get() != -1);
        assertEquals(1, flag.get());
    }

    @Test
    public void commandsAndRepliesLongerThanOnePageAreReassembledByTid() throws Exception {
        LeboV1 lebo = connect();
        List<DbInfoModel> rooms = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            DbInfoModel room = new DbInfoModel();
            room.setName("Room number " + i + " with a long enough name");
            room.setIconID(2);
            rooms.add(room);
        }
        // Twenty long room names guarantee the JSON exceeds 900 characters, so both the command
        // and its reply span several pieces.
        assertTrue(JsonUtils.toJson(rooms).length() > 2 * 450);
        AtomicReference<List<DbInfoModel>> added = new AtomicReference<>();
        lebo.editDatabase(1, "V3_0RoomInfo", rooms, new LeboCallbacks.DbInfoCallback() {
            @Override
            public void handleDbInfo(int code, List<DbInfoModel> arrs) {
                added.set(arrs);
            }
        });
        await(() -> added.get() != null);
        assertEquals(20, added.get().size());
        // The twentieth new room gets ID 21, and the table grows from 2 rows to 22.
        assertEquals(Integer.valueOf(21), added.get().get(19).getRoomID());
        assertEquals(22, gateway.table("V3_0RoomInfo").size());
    }

    @Test
    public void refusedKeyExchangeIsReportedAsZero() {
        gateway.setRefuseKeys(true);
        // No connect here: the gateway refuses the key, and exchangeKeys returns the 0 it answers.
        assertEquals(0, exchangeKeys(controller()));
    }

    @Test
    public void replyWithBadLengthIsReportedAsAnError() throws Exception {
        LeboV1 lebo = connect();
        gateway.breakNextReply();
        AtomicInteger flag = new AtomicInteger(-1);
        AtomicInteger errors = new AtomicInteger();
        lebo.ledOff(null, null, valueInto(flag, errors));
        await(() -> errors.get() > 0);
        // An error is counted, and the flag reads 0 rather than staying at -1.
        assertEquals(0, flag.get());
    }

    @Test
    public void pageArrivingOutOfOrderIsReportedAsAnErrorToTheWaitingCommand() throws Exception {
        LeboV1 lebo = connect();
        AtomicInteger first = new AtomicInteger(-1);
        lebo.ledOn(null, new int[]{1}, valueInto(first, null));
        await(() -> first.get() != -1);

        AtomicInteger flag = new AtomicInteger(-1);
        AtomicInteger errors = new AtomicInteger();
        // The receiver is registered under a new tid before the frame is injected, so it is
        // waiting when the error is reported.
        tcp.registerReceiver(valueInto(flag, errors), ByteUtils2.nextTid());
        // Byte 1 holds the length 26, matching the array size as in the layout FrameTest checks.
        // It differs from firstOfTwo in the next test only in byte 21, which is 1 here and 0
        // there.
        byte[] secondOfTwo = new byte[26];
        secondOfTwo[1] = 26;
        secondOfTwo[11] = 0x04;
        secondOfTwo[12] = 0x10;
        secondOfTwo[19] = 2;
        secondOfTwo[21] = 1;
        tcp.onReceive(secondOfTwo, secondOfTwo.length);
        await(() -> errors.get() > 0);
        assertEquals(0, flag.get());
    }

    @Test
    public void replyStartingWhileAnEarlierOneIsUnfinishedIsStillRead() throws Exception {
        LeboV1 lebo = connect();
        byte[] firstOfTwo = new byte[26];
        firstOfTwo[1] = 26;
        firstOfTwo[11] = 0x04;
        firstOfTwo[12] = 0x10;
        firstOfTwo[19] = 2;
        // Leaves an unfinished multi-part reply pending; the real reply that follows must still be
        // read.
        tcp.onReceive(firstOfTwo, firstOfTwo.length);

        AtomicInteger flag = new AtomicInteger(-1);
        lebo.ledOn(null, new int[]{1}, valueInto(flag, null));
        await(() -> flag.get() != -1);
        assertEquals(1, flag.get());
    }

    @Test
    public void closedAndFailedConnectionsAreReportedToTheListeners() {
        connect();
        AtomicInteger closed = new AtomicInteger();
        AtomicReference<String> error = new AtomicReference<>();
        tcp.setWriteListener(new TcpConnection.WriteListener() {
            @Override
            public void onWritten() {
            }

            @Override
            public void onClosed() {
                closed.incrementAndGet();
            }
        });
        tcp.setStatusListener(new TcpConnection.StatusListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                error.set(errorMessage);
            }

            @Override
            public void onResult(boolean result) {
            }
        });
        try {
            // Stopping the gateway must fire onClosed. Connecting again to its now-closed port
            // must produce an error message.
            gateway.stop();
            await(() -> closed.get() > 0);
            tcp.connect(controller());
            await(() -> error.get() != null);
        } finally {
            // The listeners are removed even on failure so they do not outlive this test.
            tcp.setWriteListener(null);
            tcp.setStatusListener(null);
        }
    }

    // ---------- the app's connect steps (LampConnectionManager.connectTcp), through the SDK's classes ----------

    private DalletraController controller() {
        // A controller built from the running gateway's MAC, loopback address and TCP port.
        LeboV1 lebo = new LeboV1();
        lebo.setDalletraMac(GatewayStandIn.MAC);
        lebo.setIpAddr("127.0.0.1");
        lebo.setTcpPort(gateway.tcpPort());
        return lebo;
    }

    private LeboV1 connect() {
        DalletraController controller = controller();
        assertEquals(1, exchangeKeys(controller));
        // Saved under the key ConfigStore.getLebo reads, so the test gets the same object the app
        // would after connecting.
        ConfigStore.getInstance().putString("last_connected_lebo", JsonUtils.toJson(controller));
        LeboV1 lebo = ConfigStore.getLebo();
        assertNotNull(lebo);
        return lebo;
    }

    private int exchangeKeys(DalletraController controller) {
        AtomicInteger result = new AtomicInteger(-1);
        // The MAC is turned into colon form here, and back to bytes for the ECC frame.
        String mac = ByteUtils2.insertColons(controller.getDalletraMac());
        // The whole exchange runs inside the connect listener, so nothing is sent before the
        // connection is up.
        tcp.setConnectListener(() -> {
            Packet ecc = new Packet();
            ecc.pack(ByteUtils2.wrapPayload(ByteUtils2.colonHexToBytes(mac), ByteUtils2.shortToBytes(CommandCodes.ECC_REQUEST), null));
            // Each reply receiver is registered before its request is sent, so a fast reply cannot
            // arrive with no one waiting.
            tcp.registerReceiver(new LeboCallbacks.ObjectCallback() {
                @Override
                public void handleResult(Payload payload) {
                    String aesKey = EccUtils.AesCipher.randomKey();
                    try {
                        // A random AES key is encrypted with the ECC reply's data, as hex, and
                        // sent back.
                        byte[] cipher = EccUtils.EcdsaSigner.encrypt(ByteUtils2.bytesToHex(payload.getData()), aesKey);
                        Packet key = new Packet();
                        key.pack(ByteUtils2.buildAddressedFrame(mac, cipher.length, cipher));
                        tcp.registerReceiver(new LeboCallbacks.IntValueCallback() {
                            @Override
                            public void handleValue(int value) {
                                // Only an answer of 1 turns encryption on; any answer, 0 included,
                                // ends the wait through result.
                                if (value == 1) {
                                    tcp.setEncryptKey(aesKey);
                                }
                                result.set(value);
                            }
                        }, CommandCodes.AES_KEY);
                        tcp.sendAsync(key);
                    } catch (Exception e) {
                        // A failure in the callback becomes an AssertionError.
                        throw new AssertionError(e);
                    }
                }
            }, CommandCodes.ECC_REQUEST);
            tcp.sendAsync(ecc);
        });
        tcp.connect(controller);
        await(() -> result.get() != -1);
        return result.get();
    }

    private static LeboCallbacks.IntValueCallback valueInto(AtomicInteger value, AtomicInteger errors) {
        return new LeboCallbacks.IntValueCallback() {
            @Override
            public void handleValue(int v) {
                value.set(v);
            }

            @Override
            public void onError() {
                if (errors != null) {
                    errors.incrementAndGet();
                }
                super.onError();
            }
        };
    }

    private static void await(BooleanSupplier done) {
        // Ten seconds from the first call; the condition is tested before every wait.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer within 10 s");
            }
            // Running the main looper's queued tasks lets callbacks posted to the main thread run,
            // then a 10ms pause lets the socket threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
