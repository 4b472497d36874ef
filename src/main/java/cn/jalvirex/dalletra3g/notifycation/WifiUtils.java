package cn.jalvirex.dalletra3g.notifycation;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's own Wi-Fi: the network it is on now, and joining a network by name and password.
 */
public class WifiUtils {

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The current connection; its SSID comes in quotes, e.g. "\"Home\"".
     */
    public static WifiInfo getWifiConnectionInfo(Context context) {
        return getWifiManager(context).getConnectionInfo();
    }

    /**
     * Adds the network and switches to it. security 0 is an open network, 3 a WPA/WPA2 one with
     * the given password.
     */
    public static boolean addWifiNetwork(Context context, String ssid, String password, int security) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (security == 3) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        WifiManager wifiManager = getWifiManager(context);
        int networkId = wifiManager.addNetwork(config);
        return networkId != -1 && wifiManager.enableNetwork(networkId, true);
    }
}
