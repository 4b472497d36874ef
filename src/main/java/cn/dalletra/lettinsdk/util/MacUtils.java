package cn.dalletra.lettinsdk.util;

/**
 * Reads the device type from a device MAC/id: its first two characters are the model code
 * ("20"/"21" hub and gateway, "22" plug, "23" wireless switch, "30" Lebo repeater bulb, "31",
 * "03", "40", "02", "60" lamps).
 */
public class MacUtils {
    private static final String HUB = "20";
    private static final String HUB_2 = "21";

    /**
     * The two-character model code, or null for a null or too short id.
     */
    public static String getModelCode(String mac) {
        if (mac == null || mac.length() < 2) {
            return null;
        }
        return mac.substring(0, 2);
    }

    public static String getDeviceType(String mac) {
        return getModelCode(mac);
    }

    public static String getDevType(String mac) {
        return getModelCode(mac);
    }

    public static String getMacType(String mac) {
        return getModelCode(mac);
    }

    /**
     * True for the hub/gateway ("20", "21"), the box as opposed to the Lebo bulb.
     */
    public static boolean isBox(String mac) {
        String code = getModelCode(mac);
        return HUB.equals(code) || HUB_2.equals(code);
    }

    public static boolean isBoxMac(String mac) {
        return isBox(mac);
    }

    public static boolean isBoxDevice(String mac) {
        return isBox(mac);
    }

    /**
     * The hub has a wired (Ethernet) port.
     */
    public static boolean isLinkedDevice(String mac) {
        return isBox(mac);
    }

    /**
     * The hub's own entry in the device table: a Wi-Fi unit, not a lamp, so left out of lamp lists.
     */
    public static boolean isWifiStandbyMac(String mac) {
        return isBox(mac);
    }
}
