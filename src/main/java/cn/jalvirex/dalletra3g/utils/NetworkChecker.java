/*
 * Queries Android's ConnectivityManager to report whether any network, Wi-Fi or mobile data is
 * available, and which network type is active. The ConnectivityManager is fetched lazily and then
 * cached. Each constructor call overwrites the static instance.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public static final int TYPE_NONE = -1;
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;
    public static NetworkChecker instance;
    ConnectivityManager connectivityManager;
    private Context context;

    public NetworkChecker(Context c) {
        this.context = c;
        instance = this;
    }

    /**
     * Returns false when the context is null or there is no active network.
     */
    public boolean isNetworkAvailable() {
        if (context != null) {
            connectivityManager = getConnectivityManager();
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    private ConnectivityManager getConnectivityManager() {
        return connectivityManager == null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : connectivityManager;
    }

    public boolean isWifiAvailable() {
        if (context != null) {

            connectivityManager = getConnectivityManager();
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public boolean isMobileAvailable() {
        if (context != null) {

            connectivityManager = getConnectivityManager();
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Returns -1 when there is no active network; otherwise it returns the platform type, where 0
     * is mobile and 1 is Wi-Fi, matching TYPE_MOBILE and TYPE_WIFI. Unlike the checks above, it
     * requires a non-null context.
     */
    public int getNetworkType(){
        connectivityManager = getConnectivityManager();
        return connectivityManager.getActiveNetworkInfo() != null ?connectivityManager.getActiveNetworkInfo().getType():-1;
    }
}
