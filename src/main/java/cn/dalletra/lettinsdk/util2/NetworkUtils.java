/*
 * Answers questions about the device's active network through ConnectivityManager; each public
 * method looks up the active NetworkInfo afresh.
 */
package cn.dalletra.lettinsdk.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        // With no active network the result is false.
        return activeNetwork != null ? activeNetwork.isAvailable() : false;
    }

    public static boolean isWifiConnected(Context context) {
        final NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // Compares only the active network's type against TYPE_WIFI; a null NetworkInfo gives
        // false, and the mobile check below works the same way.
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        final NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Casts the system service to ConnectivityManager; a null context throws here.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connMgr.getActiveNetworkInfo();
    }
}
