package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Kind of network the phone is on. A lamp gateway is reached locally only over Wi-Fi.
 */
public class NetworkUtils {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = -2;
    public static final int NETWORK_WIFI = -3;

    /**
     * NETWORK_NONE (-1) without a connected network, NETWORK_WIFI (-3) on Wi-Fi, and
     * NETWORK_MOBILE (-2) on any other network.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }
}
