/*
 * Produces a device identifier string and keeps it stable by saving it in the app key-value store.
 * getDeviceUuid reads the stored value first and calls buildDeviceId only when none is stored,
 * then writes the result back. buildDeviceId joins ANDROID_ID, the Wi-Fi MAC, the telephony device
 * id and a per-install UUID with commas. The install UUID lives in a file under the app's files
 * directory, and Installation caches it in memory. getInstance must run before getPhoneDeviceId or
 * buildDeviceId, because those read the shared static context.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jalvirex.dalletra3g.AppState;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.ByteUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.NetworkInterface;
import java.util.UUID;

public class DeviceIdUtils {

    /**
     * Shared by the static methods and by Installation. Only the constructor sets it, so it holds
     * the context passed to the first getInstance call.
     */
    protected static Context context;
    private static volatile DeviceIdUtils instance;

    private DeviceIdUtils(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on the volatile field creates one object. Later calls ignore their
     * context argument and return that first instance.
     */
    public static DeviceIdUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdUtils.class) {
                if (instance == null) {
                    instance = new DeviceIdUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * A stored non-empty value wins over a fresh build, so once saved the id stays the same across
     * calls. Any non-empty result is written back, even one just read. An empty result is not
     * saved, so the next call tries again.
     */
    public String getDeviceUuid() {
        String uuid = readStoredUuid();
        if (TextUtils.isEmpty(uuid)) {
            uuid = buildDeviceId(context);
        }
        if (!TextUtils.isEmpty(uuid)) {
            saveUuid(uuid);
        }
        return uuid;
    }

    /**
     * Needs getInstance to have run first, since it reads the static context. Returns an empty
     * string when READ_PHONE_STATE isn't granted. Falls back to ANDROID_ID when the phone reports
     * no device id.
     */
    public static String getPhoneDeviceId() {
        String phoneDeviceId = "";
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phoneDeviceId = TelephonyMgr.getDeviceId();
            if (TextUtils.isEmpty(phoneDeviceId)) {
                phoneDeviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return phoneDeviceId;
    }

    private static String getInstallationId() {
        return Installation.getOrCreateId();
    }

    private String readStoredUuid() {
        return AppState.getKeyValueStore().getString("device_uuid");
    }

    private void saveUuid(String uuid) {
        AppState.getKeyValueStore().putString("device_uuid", uuid);
    }

    /**
     * Keeps one random UUID per install in the file INSTALLATION under the app's files directory.
     * Reads go through cachedId, so the file is read once per process after a successful call.
     */
    private static class Installation {
        private static String cachedId = null;
        private static final String FILE_NAME = "INSTALLATION";

        /**
         * Synchronized on the class so two threads can't both create the file. A missing file gets
         * a new UUID first, then the file content is read back and cached. I/O failures surface as
         * a RuntimeException and leave cachedId null, so the next call retries.
         */
        public synchronized static String getOrCreateId() {
            if (cachedId == null) {
                File installFile = new File(context.getFilesDir(), FILE_NAME);
                try {
                    if (!installFile.exists()) {
                        writeNewId(installFile);
                    }
                    cachedId = readId(installFile);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return cachedId;
        }

        /**
         * Reads the whole file as one string in the platform default charset. The UUID text
         * written by writeNewId is plain ASCII, so it round-trips unchanged.
         */
        private static String readId(File installFile) throws IOException {
            RandomAccessFile f = new RandomAccessFile(installFile, "r");
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            f.close();
            return new String(bytes);
        }

        /**
         * On a write failure the stream is closed and the partial file deleted before rethrowing.
         * The next call then finds no file and writes a fresh id instead of reading a truncated
         * one.
         */
        private static void writeNewId(File installFile) throws IOException {
            FileOutputStream out = new FileOutputStream(installFile);
            try {
                String id = UUID.randomUUID().toString();
                out.write(id.getBytes());
                out.close();
            } catch (IOException e) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
                installFile.delete();
                throw e;
            }
        }
    }


    /**
     * 获取UDID
     */
    public static String buildDeviceId(Context context) {
        // Each part found is appended, with a comma before every part except ANDROID_ID. For
        // example, ANDROID_ID "a1", MAC "m", no phone id and install id "u" give "a1,m,u". An
        // empty ANDROID_ID with the same other parts gives ",m,u".
        StringBuilder uuid = null;
        try {
            uuid = new StringBuilder();
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId))
                uuid.append(androidId);

            //获取网卡信息
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Before Android M the MAC comes from the current Wi-Fi connection info.
                WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                String macAddress = wifiInfo.getMacAddress();
                if (!TextUtils.isEmpty(macAddress))
                    uuid.append("," + macAddress);
            } else {
                // From M on, the interface name comes from the wifi.interface property via
                // SystemPropertyReader. Its hardware address is hex-encoded with ByteUtils2. If no
                // interface has that name, getByName returns null and the next line throws into
                // the catch below.
                String interfaceName = SystemPropertyReader.getInstance().getProperty("wifi.interface");
                NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
                byte[] addr = networkInterface.getHardwareAddress();

                String mac = ByteUtils2.bytesToHex(addr);
                if (!TextUtils.isEmpty(mac))
                    uuid.append("," + mac);
            }
            // Empty unless READ_PHONE_STATE is granted, so without that permission the telephony
            // part is simply left out.
            String phoneDeviceId = getPhoneDeviceId();
            if (!TextUtils.isEmpty(phoneDeviceId))
                uuid.append("," + phoneDeviceId);

            String installId = getInstallationId();
            if (!TextUtils.isEmpty(installId))
                uuid.append("," + installId);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception above discards the partial string, and the method returns just the
            // installation id. If reading that id also fails, its RuntimeException escapes this
            // method.
            uuid = new StringBuilder();
            uuid.append(getInstallationId());
        }
        // The full composite id, MAC included, is written to the debug log.
        Logger.debug("getDeviceId : " + uuid.toString(), new Object[0]);
        return uuid.toString();
    }

}
