/*
 * Keeps one TCP socket to a controller's address and exchanges length-prefixed frames over it. A
 * pooled reader task (connectTask) splits incoming bytes into frames in onReceive, or hands them
 * to dispatchCommand as status bytes, depending on packetType. Frames are posted to eventHandler,
 * where parseFrame decrypts them, rebuilds multi-part JSON replies and posts replies that are
 * routed to a PacketCallback from receiverMap. Outgoing packets either go on a queue drained by
 * SendThread, or are written directly by sendAsync or sendObservable. All writers lock on the
 * instance, and the first three apply encryptFrame once setEncryptKey has supplied a key. connect
 * must succeed before sending, because POST_READY is what starts SendThread and sets the connected
 * flag that send checks.
 */
package cn.dalletra.lettinsdk.DalletraConnect;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import cn.dalletra.lettinsdk.DalletraModel.DalletraController;
import cn.dalletra.lettinsdk.DalletraModel.Packet;
import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.DalletraProduct.PacketCallback;
import cn.dalletra.lettinsdk.command.CommandCodes;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.dalletra.lettinsdk.util.Checksum;
import cn.dalletra.lettinsdk.util.EccUtils;
import cn.dalletra.lettinsdk.util.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class TcpConnection {


    /**
     * Message codes for eventHandler. POST_SOCKET and POST_NO_REPLY do nothing beyond reaching
     * super.handleMessage.
     */
    public final int POST_READY = 1;
    public final int POST_FAILED = 2;
    public final int POST_CLOSED = 3;
    public final int POST_SOCKET = 4;
    public final int POST_DATA = 5;
    public final int POST_REPLY = 6;
    public final int POST_NO_REPLY = 7;

    private DalletraController controller;
    /**
     * connectTask sets connected true once the socket is open. It is cleared on failure, peer
     * close, a write error or disconnect(). It gates send() and the SendThread loop.
     */
    public boolean enabled = true;
    public boolean connected;
    public boolean reconnectEnabled = true;
    /**
     * Reset to 0 by each successful connect and incremented by every connect() call, so it counts
     * attempts since the last success.
     */
    public int connectCount = 0;

    private Socket socket;
    /**
     * Bytes from earlier reads that do not yet form a whole frame, with the first byte's top flag
     * bit already cleared. Null means the next read starts at a frame boundary.
     */
    private byte[] pendingBytes;
    private byte[] recvBuffer;

    private InputStream inputStream;
    private OutputStream outputStream;
    /**
     * Values for packetType. TYPE_FRAME sends reads through onReceive, and the other two send each
     * read chunk straight to dispatchCommand.
     */
    public static final int TYPE_FRAME = 0x65;
    public static final int TYPE_GATEWAY = 0x66;
    public static final int TYPE_STORAGE = 0x67;
    /**
     * Static, so setPacketType on any instance changes the reader of every instance. A value of 0
     * is treated as TYPE_FRAME on the first read.
     */
    private static int packetType;
    public static StatusListener statusListener;

    private LinkedBlockingQueue<Packet> sendQueue;
    private WriteListener writeListener;
    private ConnectListener connectListener;
    private SendThread sendThread;
    private static TcpConnection instance;
    /**
     * Runs on the executor and blocks in read until the peer closes the stream or an exception
     * ends the loop. disconnect() closing the socket makes the pending read throw, which is how an
     * active close ends this task.
     */
    private Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            // 仅在连接建立之前出错时为 false
            boolean result = false;
            try {
                socket = new Socket();
                socket.connect(new InetSocketAddress(controller.getIpAddr(), controller.getTcpPort()));
                Logger.info("TCP---------" + controller.getIpAddr() + "----" + controller.getTcpPort());
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                connected = true;
                connectCount = 0;
                result = true;
                // Each chunk is copied out, so the 8192-byte buffer can be reused by the next read
                // while the copy is processed.
                byte[] buffer = new byte[8192];
                eventHandler.sendEmptyMessage(POST_READY);
                while (inputStream != null) {
                    int len = inputStream.read(buffer);
                    // 对端关闭连接
                    if (len < 0) {
                        break;
                    }
                    if (len > 0) {
                        byte[] newbuff = new byte[len];
                        System.arraycopy(buffer, 0, newbuff, 0, len);
                        // On first use, a packetType that was never set becomes TYPE_FRAME and
                        // stays set for later reads.
                        packetType = packetType == 0 ? TYPE_FRAME : packetType;
                        if (packetType == TYPE_FRAME) {
                            onReceive(newbuff, len);
                        } else {
                            dispatchCommand(newbuff, packetType);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                Log.e("tcp_conn", "NumberFormatException----" + e.getMessage());
            } catch (UnknownHostException e) {
                Log.e("tcp_conn", "UnknownHostException----" + e.getMessage());
            } catch (IOException e) {
                Log.e("tcp_conn", "IOException----" + e.getMessage());
            } catch (NullPointerException e) {
                Log.e("tcp_conn", "NullPointerException----" + e.getMessage());
            } catch (IllegalArgumentException e) {
                Log.e("tcp_conn", "IllegalArgumentException----" + e.getMessage());
            } catch (Exception e) {
                Log.e("tcp_conn", "EXCEPTION----" + e.getMessage());
            }
            // disconnect() 主动关闭时已通知 onClosed，此处只报对端关闭或读取出错
            if (!result) {
                eventHandler.sendEmptyMessage(POST_FAILED);
            } else if (connected) {
                eventHandler.sendEmptyMessage(POST_CLOSED);
            }
            connected = false;
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler eventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == POST_READY) {//连接建立
                if (connectListener != null) {
                    connectListener.onConnected();
                }
                // disconnect() drops the previous SendThread, so after a reconnect getSendThread
                // creates a fresh thread here.
                getSendThread().start();
            } else if (msg.what == POST_FAILED) {//连接失败
                notifyError("连接错误");
            } else if (msg.what == POST_CLOSED) {//连接被关闭
                if (writeListener != null) {
                    writeListener.onClosed();
                }
            } else if (msg.what == POST_DATA) {
                parseFrame((byte[]) msg.obj, msg.arg1 == 1);
            } else if (msg.what == POST_REPLY) {//处理数据
                // arg1 is 1 for a multi-part JSON reply. In that case arg2 is 1 when a reply
                // finished assembling, 0 when a part arrived out of order, and -1 while parts are
                // still missing.
                if (msg.arg1 == 1) {
                    RecivePakage recivePakage = (RecivePakage) msg.obj;
                    // This returns only if there is no packet and arg2 is not 0. A null packet
                    // with arg2 of 0, meaning an out-of-order part before any reply completed,
                    // still falls through to onError below.
                    if (recivePakage == null && msg.arg2 != 0) {
                        return;
                    } else {
                        // The completed reply's tid picks the callback. If no callback matches
                        // that tid, the most recently registered or matched receiver handles it.
                        if (msg.arg2 == 1 && receiverMap.get(recivePakage.getTid()) != null) {
                            currentReceiver = receiverMap.get(recivePakage.getTid());
                        }
                    }
                    // An errorCode of -1 (parts still pending) matches neither branch, so nothing
                    // is delivered.
                    int errorCode = msg.arg2;
                    if (currentReceiver != null) {
                        if (errorCode == 1) {
                            //获取缓存
                            WGCacheManager.getInstance();
                            if (currentReceiver != null) {
                                currentReceiver.handleRecvedData(recivePakage);
                            }
                        } else if (errorCode == 0) {//错误码返回
                            Logger.info("发送失败————2", new Object[0]);
                            if (currentReceiver != null) {
                                currentReceiver.onError();
                            }
                        }
                    }
                } else {
                    // Single-frame replies carry the command code in arg2 and look it up in the
                    // same map that registerReceiver fills by tid. A callback is found only if it
                    // was registered with a tid equal to that command. Otherwise the current
                    // receiver gets the raw frame.
                    if (receiverMap.get((short) msg.arg2) != null) {
                        currentReceiver = receiverMap.get((short) msg.arg2);
                    }
                    if (currentReceiver == null) {
                        return;
                    }
                    byte[] recivePakage = (byte[]) msg.obj;
                    currentReceiver.handleRecvedData(recivePakage);
                }
            } else if (msg.what == POST_NO_REPLY) {
            }
            super.handleMessage(msg);
        }
    };


    private String logTag = getClass().getSimpleName();
    /**
     * A cached pool that runs connectTask and every sendAsync write, so each can block on the
     * socket without holding the caller.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * On API levels above 9 this switches the current thread's StrictMode policy to permit
     * everything, so StrictMode does not flag blocking network calls made on that thread.
     */
    public TcpConnection() {
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Lazily created on first call and not synchronized. The first caller's thread therefore also
     * decides which looper eventHandler uses.
     */
    public static TcpConnection getInstance() {
        if (instance == null) {
            instance = new TcpConnection();
        }
        return instance;
    }

    private int mode = 0x01;

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Incremented by encryptFrame before each encrypted frame and appended to its plaintext. It
     * wraps as a short after 32767.
     */
    private short sequence = 0x00;

    public void setSequence(short sequence) {
        this.sequence = sequence;
    }

    protected LinkedBlockingQueue<Packet> getSendQueue() {
        if (sendQueue == null) {
            sendQueue = new LinkedBlockingQueue<Packet>();
        }
        return sendQueue;
    }

    /**
     * Not connected: the current receiver gets onError and the status listener gets an error, and
     * the packet is dropped. Connected: a new thread puts the packet on the queue, so the caller
     * does not block, and SendThread writes it later.
     */
    public void send(final Packet packet) {
        if (!connected) {
            if (currentReceiver != null) {
                Logger.info("发送失败————1", new Object[0]);
                currentReceiver.onError();
            }
            notifyError("连接错误");
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    enqueue(packet);
                }
            }).start();
        }
    }

    /**
     * The queue is unbounded, so put only waits if interrupted.
     */
    private void enqueue(Packet packet) {
        synchronized (getSendQueue()) {
            try {
                getSendQueue().put(packet);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    protected void setSendThread(SendThread sendThread) {
        this.sendThread = sendThread;
    }

    protected SendThread getSendThread() {
        if (sendThread == null) {
            sendThread = new SendThread();
        }
        return sendThread;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    /**
     * Clears the cache manager first. An existing socket is then closed through disconnect(),
     * which also fires onClosed, before connectTask is scheduled. The actual connect happens on
     * the executor, so success arrives later as onConnected.
     */
    public void connect(DalletraController controller) {
        this.controller = controller;
        WGCacheManager.getInstance().finish();
        if (socket != null) {
            disconnect();
        }
        executor.execute(connectTask);
        ((ThreadPoolExecutor) executor).getActiveCount();
        connectCount++;
    }

    /**
     * connected is cleared before the socket closes, so the ending connectTask posts no
     * POST_CLOSED. onClosed is instead called directly at the end, on the calling thread. The key
     * is also cleared, so frames sent after a reconnect stay plain until setEncryptKey is called
     * again.
     */
    public void disconnect() {
        Logger.info("TCP__主动关闭");
        encryptKey = "";
        connected = false;
        pendingBytes = null;
        eventHandler.sendEmptyMessage(POST_SOCKET);
        if (receiverMap != null) {
            receiverMap.clear();
        }
        if (socket != null) {
            try {
                socket.close();
                socket = null;
            } catch (IOException e1) {
            }
        }
        if (inputStream != null) {
            try {
                inputStream.close();
                inputStream = null;
            } catch (IOException e) {
            }
        }
        if (outputStream != null) {
            try {
                outputStream.close();
                outputStream = null;
            } catch (IOException e) {
            }
        }
        // Interrupting makes SendThread's blocking take() throw InterruptedException, which ends
        // its loop.
        if (sendThread != null) {
            getSendThread().interrupt();
            setSendThread(null);
        }
        if (writeListener != null) {
            writeListener.onClosed();
        }
    }

    /**
     * These helpers read the static statusListener, so whichever instance set it last receives
     * every notification.
     */
    private static void notifyReady() {
        if (statusListener != null) {
            statusListener.onReady();
        }
    }

    private static void notifyResult(boolean success) {
        if (statusListener != null) {
            statusListener.onResult(success);
        }
    }

    private static void notifyError(String message) {
        if (statusListener != null) {
            statusListener.onErrorMessage(message);
        }
    }


    /**
     * Reads a status byte at index 8, plus index 9 for the gateway type. For storage, 0x02 and
     * 0x03 report onResult(false) and 0x04 reports onResult(true). The other codes map to error
     * messages, so a chunk whose byte 8 is 0x0A reports a storage error. Any other packetType is
     * ignored.
     */
    private void dispatchCommand(byte[] data, int packetType) {
        switch (packetType) {
            case TYPE_STORAGE:
                if (data == null || data.length <= 8) {
                    notifyError("其他错误");
                    break;
                }
                switch (data[8]) {

                    case 0x02:
                        notifyResult(false);
                        break;
                    case 0x03:
                        notifyResult(false);
                        break;
                    case 0x04:
                        notifyResult(true);
                        break;

                    case 0x0A:// 存储异常
                        notifyError("存储错误");
                        break;
                    case 0x0B:// 解密失败
                        notifyError("文件解密失败");
                        break;
                    case 0x0C:// 升级操作异常
                        notifyError("升级操作失败");
                        break;
                    default:
                        notifyError("其他错误");
                        break;
                }
                break;

            // 网关状态回报
            case TYPE_GATEWAY:
                // Requires at least 11 bytes although only bytes 8 and 9 are read. A shorter chunk
                // is dropped without any notification.
                if (data == null || data.length <= 10) {
                    break;
                }
                // Only byte 8 and byte 9 both equal to 0x01 counts as ready. For example 0x01 with
                // 0x00 reports the startup error, and 0x0D with 0x01 reports the data-too-large
                // error.
                if (data[8] == 0x01 && data[9] == 0x01) {
                    notifyReady();
                } else if (data[8] == 0x01 && data[9] != 0x01) {
                    switch (data[9]) {
                        case 0x00:
                            notifyError("网关程序不能正常启动");
                            break;
                        default:
                            notifyError("其他错误");
                            break;
                    }
                } else if (data[8] != 0x01 && data[9] == 0x01) {
                    switch (data[8]) {
                        case 0x0D:
                            notifyError("数据过大");
                            break;
                        case 0x14:
                            notifyError("其他错误");
                            break;
                        default:
                            notifyError("其他错误");
                            break;
                    }
                } else {
                    notifyError("其他错误");
                }
                break;
        }
    }

    /**
     * The write happens only when subscribed, on the Rx io scheduler, and the result is observed
     * on the main thread. It emits true then completes after a successful flush. On any exception
     * it disconnects, reports an error, emits false and completes. The timeout's fallback also
     * emits false.
     */
    public rx.Observable sendObservable(Packet packet) {
        // The packet bytes are taken when this method is called, not when the Observable is
        // subscribed.
        final byte[] sendData = packet.getPacket();

        return Observable.create(new Observable.OnSubscribe() {

            @Override
            public void call(Object result) {
                emit((Subscriber) result);
            }

            public void emit(Subscriber<? super Boolean> observer) {
                try {
                    // The instance lock is shared with sendAsync and SendThread, so whole frames
                    // from different writers do not interleave within one write.
                    synchronized (TcpConnection.this) {
                        outputStream.write(encryptFrame(sendData));
                        outputStream.flush();
                    }
                    if (writeListener != null) {
                        writeListener.onWritten();
                    }
                    Logger.info("SENDSucess__" + sendData.length);
                    observer.onNext(true);
                    observer.onCompleted();
                } catch (IOException e) {
                    connected = false;
                    Logger.info(logTag, "sendBytes---IOException" + e);
                    disconnect();
                    notifyError("网络错误");
                    observer.onNext(false);
                    observer.onCompleted();
                } catch (NullPointerException e) {
                    connected = false;
                    Logger.info(logTag, "sendBytes---NullPointerException" + e);
                    disconnect();
                    notifyError("数据为空");
                    observer.onNext(false);
                    observer.onCompleted();
                } catch (Exception e) {

                    connected = false;
                    Logger.info(logTag, "sendBytes---Exception" + e);
                    disconnect();
                    notifyError("连接错误");
                    observer.onNext(false);
                    observer.onCompleted();
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).timeout(15000, TimeUnit.SECONDS, Observable.just(false));
    }

    /**
     * 在线程池中写出数据包，无可用连接时返回 false
     */
    public boolean sendAsync(final Packet packet) {
        // true only means the write was scheduled. A later write failure is reported through
        // disconnect() and notifyError, not through this return value. The three checks run in
        // order, so a null socket reports the no-network message even if the streams are also
        // null.
        boolean bsuccess = false;
        final byte[] sendData = packet.getPacket();
        if (socket == null) {
            notifyError("当前无网");
        } else if (socket.isClosed()) {
            notifyError("连接断开");
        } else if (outputStream == null) {
            notifyError("网关无反应");
        } else {
            bsuccess = true;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (TcpConnection.this) {
                            outputStream.write(encryptFrame(sendData));
                            outputStream.flush();
                        }
                        if (writeListener != null) {
                            writeListener.onWritten();
                        }
                    } catch (IOException e) {
                        connected = false;
                        Log.e(logTag, "sendBytes---IOException" + e);
                        disconnect();
                        notifyError("网络错误");
                    } catch (NullPointerException e) {
                        connected = false;
                        Log.e(logTag, "sendBytes---NullPointerException" + e);
                        disconnect();
                        notifyError("数据为空");
                    } catch (Exception e) {
                        connected = false;
                        Log.e(logTag, "sendBytes---Exception" + e);
                        disconnect();
                        notifyError("连接错误");
                    }
                }
            });
        }
        return bsuccess;
    }


    /**
     * The receiver most recently registered, or most recently matched by a reply. Replies with no
     * mapped callback fall back to it.
     */
    private PacketCallback currentReceiver;
    /**
     * The last JSON reply assembled from parts. Later POST_REPLY messages carry it even when their
     * own reply is incomplete.
     */
    private RecivePakage receivedPacket;
    /**
     * Keyed by the short-cast tid. Insertion order is kept, and disconnect() clears it.
     */
    private LinkedHashMap<Short, PacketCallback> receiverMap = new LinkedHashMap<>();
    /**
     * Payloads of the multi-part reply being assembled, held in part order. Its size is the index
     * the next part must have.
     */
    private ArrayList<byte[]> fragments;
    /**
     * Null or empty means outgoing frames are sent as given, and decryptFrame is given this key
     * for flagged incoming frames.
     */
    private String encryptKey = null;
    /**
     * The top bit of the current frame's first byte, which marks an encrypted frame. It is copied
     * into each posted message's arg1 at post time.
     */
    boolean encryptFlag = true;

    /**
     * The tid is cast to short, so a value above 32767 wraps. Registering the same tid again
     * replaces the earlier callback.
     */
    public void registerReceiver(PacketCallback receiver, int tid) {
        receiverMap.put((short) tid, receiver);
        currentReceiver = receiver;
    }

    /**
     * Runs on the reader thread. It joins pendingBytes with the new chunk, then cuts frames whose
     * length comes from the first two bytes after the top bit is cleared; that length counts the
     * whole frame. For example, 100 bytes with a first length of 40 posts 40 bytes and loops on
     * the remaining 60. The loop stops when the buffer ends exactly on a frame, a partial frame is
     * stashed, or a zero length is read.
     */
    public void onReceive(byte[] buffer, int size) {

        int nextLen = 0;
        if (pendingBytes != null && pendingBytes.length > 0) {
            recvBuffer = new byte[pendingBytes.length + size];
            System.arraycopy(pendingBytes, 0, recvBuffer, 0, pendingBytes.length);
            System.arraycopy(buffer, 0, recvBuffer, pendingBytes.length, size);
        } else {
            recvBuffer = new byte[size];
            System.arraycopy(buffer, 0, recvBuffer, 0, size);
        }

        while (recvBuffer.length > 0) {
            // 不足13个字节时暂存，等待后续数据
            if (recvBuffer.length <= 12) {
                if (pendingBytes == null) {
                    // The encrypted flag is read off here too, since the next read skips it.
                    encryptFlag = (recvBuffer[0] & 0x80) != 0;
                    recvBuffer[0] &= 0x7F;
                }
                pendingBytes = new byte[recvBuffer.length];
                System.arraycopy(recvBuffer, 0, pendingBytes, 0, recvBuffer.length);
                break;
            }

            // 最高位是否为1

            String temp = ByteUtils2.byteToBinaryString(recvBuffer[0]);

            String indexStr = String.valueOf(temp.charAt(0));
            // The flag is read and cleared only when this is the start of a new frame. Continued
            // data in pendingBytes already had its top bit cleared, so its length is read as is.
            if (pendingBytes == null) {
                if (indexStr.equals("1")) {
                    encryptFlag = true;
                    // The first character is '1' here, so replaceFirst turns exactly that leading
                    // bit into 0.
                    temp = temp.replaceFirst(indexStr, "0");
                } else {
                    encryptFlag = false;
                }
                byte realByte = ByteUtils2.binaryStringToByte(temp);
                recvBuffer[0] = realByte;
            }


            nextLen = ByteUtils2.unsignedBytesToInt(recvBuffer[0], recvBuffer[1]);
            // 帧长度错误
            if (nextLen == 0) {
                break;
            }
            // The buffer holds more than one frame. The first nextLen bytes are posted and the
            // rest becomes the new buffer for the next loop pass.
            if (recvBuffer.length > nextLen) {
                pendingBytes = null;

                byte[] tempBuffer = new byte[nextLen];
                System.arraycopy(recvBuffer, 0, tempBuffer, 0, nextLen);
                Message msg = new Message();
                msg.obj = tempBuffer;
                msg.what = POST_DATA;
                msg.arg1 = encryptFlag ? 1 : 0;
                eventHandler.sendMessage(msg);

                byte[] remainBuffer = new byte[recvBuffer.length - nextLen];
                System.arraycopy(recvBuffer, nextLen, remainBuffer, 0, remainBuffer.length);

                recvBuffer = new byte[remainBuffer.length];
                System.arraycopy(remainBuffer, 0, recvBuffer, 0, remainBuffer.length);
                continue;
            } else if (recvBuffer.length == nextLen) {
                pendingBytes = null;

                byte[] tempBuffer = new byte[nextLen];
                System.arraycopy(recvBuffer, 0, tempBuffer, 0, nextLen);
                Message msg = new Message();
                msg.obj = tempBuffer;
                msg.what = POST_DATA;
                msg.arg1 = encryptFlag ? 1 : 0;
                eventHandler.sendMessage(msg);
            } else {
                pendingBytes = new byte[recvBuffer.length];
                System.arraycopy(recvBuffer, 0, pendingBytes, 0, recvBuffer.length);

                temp = ByteUtils2.byteToBinaryString(pendingBytes[0]);
                indexStr = String.valueOf(temp.charAt(0));

                byte realByte = ByteUtils2.binaryStringToByte(indexStr.equals("1") ? temp.replaceFirst(indexStr, "0") : temp);

                pendingBytes[0] = realByte;
            }
            break;
        }
    }

    // 处理收到的数据
    private void parseFrame(byte[] frame, boolean hasEncryptFlag) {
        byte[] tempBuffer = new byte[frame.length];
        System.arraycopy(frame, 0, tempBuffer, 0, frame.length);
        int len = tempBuffer.length;
        if (len > 0) {
            if (hasEncryptFlag) {
                tempBuffer = decryptFrame(tempBuffer, tempBuffer.length, encryptKey);
            } else {
                byte[] recvBuffer = new byte[tempBuffer.length];
                System.arraycopy(tempBuffer, 0, recvBuffer, 0, tempBuffer.length);
                tempBuffer = recvBuffer;
            }
            try {
                if (tempBuffer.length > 13) {
                    boolean isMulti;
                    int index;
                    short cmd = ByteUtils2.bytesToShort(tempBuffer[11], tempBuffer[12]);
                    // 这些命令的回复按原始数据交给回调
                    if (cmd == CommandCodes.ECC_REQUEST || cmd == CommandCodes.AES_KEY || cmd == 138 || cmd == CommandCodes.BROADCAST || cmd == CommandCodes.CMD_774
                            || cmd == 1 || cmd == 2) {
                        isMulti = false;
                        index = -1;
                    } else {
                        isMulti = true;
                        if (fragments == null) {
                            fragments = new ArrayList<byte[]>();
                        }
                        // Part frames need more than 24 bytes. The total part count is in bytes 18
                        // and 19, and this part's index is in bytes 20 and 21.
                        if (tempBuffer.length > 24) {
                            int totalPackets = ByteUtils2.unsignedBytesToInt(tempBuffer[18], tempBuffer[19]);
                            int packetIndex = ByteUtils2.unsignedBytesToInt(tempBuffer[20], tempBuffer[21]);
                            // 第0包开始新的回复，未收完的上一个回复作废
                            if (packetIndex == 0) {
                                fragments = new ArrayList<byte[]>();
                            }
                            // Parts must arrive in order: the index must equal the number already
                            // held. For a 3-part reply, indices 0, 1 and 2 give sizes 1, 2 and 3,
                            // and the third joins the payloads. A gap such as index 2 arriving
                            // while only 1 part is held discards everything and posts index 0,
                            // which leads to onError.
                            if (fragments.size() != packetIndex) {
                                fragments = new ArrayList<byte[]>();
                                index = 0;
                            } else {
                                byte dataBuffer[] = ByteUtils2.extractPayload(tempBuffer);
                                fragments.add(dataBuffer);
                                if (fragments.size() == totalPackets) {
                                    int totalLenth = 0;
                                    for (byte[] buffer : fragments) {
                                        totalLenth += buffer.length;
                                    }
                                    byte[] recvBuffer = new byte[totalLenth];
                                    Logger.info("totalLenth__" + totalLenth);
                                    int i = 0;
                                    for (byte[] buffer : fragments) {
                                        System.arraycopy(buffer, 0, recvBuffer, i, buffer.length);
                                        i += buffer.length;
                                    }
                                    // The joined payloads are UTF-8 JSON for a RecivePakage. The
                                    // list is reset after parsing, so the next reply starts empty.
                                    String dataString = new String(recvBuffer, "UTF-8");
                                    Logger.info("SENDSTRING----" + dataString.toString());
                                    Log.e("tcp_data", "tcp返回" + dataString.toString());
                                    receivedPacket = JsonUtils.fromJson(dataString, RecivePakage.class);
                                    fragments = new ArrayList<byte[]>();
                                    index = 1;
                                } else {
                                    index = -1;
                                }
                            }
                        } else {
                            index = -1;
                        }
                    }
                    Message msg = new Message();
                    msg.what = POST_REPLY;
                    msg.arg1 = isMulti ? 1 : 0;                 //是否为分包
                    if (isMulti) {
                        msg.arg2 = index;
                        msg.obj = receivedPacket;
                    } else {
                        msg.arg2 = cmd;
                        msg.obj = tempBuffer;
                    }
                    eventHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                disconnect();
                Logger.error("Tcp发送数据包时遇到错误---" + e.getMessage());
                if (currentReceiver != null) {
                    currentReceiver.onError();
                }
            }
        }
    }

    /**
     * The length comes from the first two bytes without the flag bit and must lie between 16 and
     * the frame size. Otherwise an empty array is returned. The ciphertext is the len-4 bytes
     * after the header. The output is len-16 bytes: a new 2-byte length, the decrypted bytes, then
     * a checksum of them in the last two bytes. For len 52, 48 cipher bytes become a 36-byte
     * frame. If decryption throws, the partly filled array is still returned.
     */
    private static byte[] decryptFrame(byte[] frame, int cmd, String key) {
        if (frame == null || frame.length < 2) {
            return new byte[0];
        }
        byte[] header = new byte[2];
        System.arraycopy(frame, 0, header, 0, 2);

        short len = (short) (ByteUtils2.bytesToShort(header[0], header[1]) & 0x7FFF);
        if (len < 16 || len > frame.length) {
            return new byte[0];
        }
        byte[] decodeData = new byte[len - 16];
        byte[] headerByte = ByteUtils2.shortToBytes((short) (len - 16));
        System.arraycopy(headerByte, 0, decodeData, 0, headerByte.length);

        byte[] tempData = new byte[len - 4];
        System.arraycopy(frame, 2, tempData, 0, len - 4);
        try {
            byte[] decryptBytes = EccUtils.AesCipher.decrypt(tempData, key);
            System.arraycopy(decryptBytes, 0, decodeData, 2, decryptBytes.length);
            byte[] checksum = Checksum.checksum(decryptBytes);
            System.arraycopy(checksum, 0, decodeData, decodeData.length - 2, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeData;
    }

    /**
     * With no key the frame goes out unchanged. Otherwise the bytes between the 2-byte length and
     * the 2-byte trailing checksum are taken, followed by the incremented sequence, and encrypted.
     * The result is framed as length, ciphertext, then a checksum of the ciphertext. A 20-byte
     * input gives 16 body bytes plus 2 sequence bytes, so 18 bytes of plaintext.
     */
    public byte[] encryptFrame(byte[] frame) throws IOException {
        if (TextUtils.isEmpty(encryptKey)) {
            return frame;
        }
        byte[] randomData = new byte[frame.length - 2];
        System.arraycopy(frame, 2, randomData, 0, frame.length - 4);
        sequence++;
        byte[] seqByte = ByteUtils2.shortToBytes(sequence);
        System.arraycopy(seqByte, 0, randomData, frame.length - 4, 2);
        byte[] encryptBytes = EccUtils.AesCipher.encrypt(randomData, encryptKey);

        frame = new byte[encryptBytes.length + 4];
        // The length counts the whole new frame. Its top bit marks the frame as encrypted, the
        // same bit onReceive reads as encryptFlag.
        short signedLen = (short) (frame.length | 0x8000);
        byte[] checkBuffer = Checksum.checksum(encryptBytes);
        System.arraycopy(ByteUtils2.shortToBytes(signedLen), 0, frame, 0, 2);
        System.arraycopy(encryptBytes, 0, frame, 2, encryptBytes.length);
        System.arraycopy(checkBuffer, 0, frame, 2 + encryptBytes.length, 2);
        return frame;
    }

    /**
     * Called on the handler thread when the socket opens, just before SendThread is started.
     */
    public interface ConnectListener {
        public void onConnected();
    }

    /**
     * onWritten follows each write by sendAsync or sendObservable, but not writes by SendThread.
     * onClosed comes from disconnect() or from a peer close reported as POST_CLOSED.
     */
    public interface WriteListener {
        public void onWritten();

        public void onClosed();
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setWriteListener(WriteListener writeListener) {
        this.writeListener = writeListener;
    }

    /**
     * Assigns the static field, so the value applies to every instance's reader.
     */
    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    /**
     * Stored statically and used by the static notify helpers, so one listener serves all
     * instances.
     */
    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public interface StatusListener {
        public void onReady();

        public void onErrorMessage(String errorMessage);

        public void onResult(boolean result);
    }

    /**
     * Drains the send queue while connected. It blocks in take() between packets and ends when
     * disconnect() interrupts it or a write throws.
     */
    private class SendThread extends Thread {
        public SendThread() {
        }

        @Override
        public void run() {
            super.run();
            Logger.info("发送链接建立");
            try {
                while (connected && !Thread.interrupted()) {
                    Packet packet = getSendQueue().take();
                    if (packet == null) {
                        break;
                    }
                    Logger.info("发送消息中...");
                    int size = 0;
                    //发送分包
                    if (packet.getCmdJson() != null) {
                        String dataString = JsonUtils.toJson(packet.getCmdJson());
                        int dataSize = 0;
                        for (short index = 0; dataSize < dataString.getBytes().length; index++) {
                            int nextSize = Math.min(450 + dataSize, dataString.getBytes().length);
                            byte[] pageData = new byte[nextSize - dataSize];
                            System.arraycopy(dataString.getBytes(), dataSize, pageData, 0, nextSize - dataSize);

                            short pages = (short) (dataString.getBytes().length / 450);
                            pages = (short) (dataString.getBytes().length % 450 > 0 ? pages + 1 : pages);

                            byte[] buffer = ByteUtils2.buildFrame(pages, index, pageData, packet.getCmdJson().getCmd(), packet.getCmdJson().getTid());

                            buffer = ByteUtils2.encode(buffer);

                            // The lock is taken per page, so a frame from sendAsync or
                            // sendObservable can be written between two pages of one packet.
                            synchronized (TcpConnection.this) {
                                socket.getOutputStream().write(encryptFrame(buffer));

                                socket.getOutputStream().flush();
                            }
                            dataSize = nextSize;
                        }
                    }
                    //发送普通封包
                    else {
                        // Plain packets are written raw, without encryptFrame, in chunks of at
                        // most 450 bytes under one lock. A 1000-byte packet goes out as 450, 450
                        // and 100 bytes.
                        synchronized (TcpConnection.this) {
                            while (size < packet.getData().length) {
                                int toweight = Math.min(size + 450, packet.getData().length);
                                socket.getOutputStream().write(packet.getData(), size, toweight - size);
                                socket.getOutputStream().flush();
                                size = toweight;
                            }
                        }
                    }
                }
                Logger.info("发送链接断开");
            } catch (IOException e) {
                Logger.info("发送抱错_1_" + e.getMessage());
                e.printStackTrace();
            } catch (InterruptedException e) {
                Logger.info("发送抱错_2_" + e.getMessage());
            }
        }
    }
}
