package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. The screen that asks registers itself with setCallback and hands
 * the system's answer to onRequestPermissionsResult; the outcome comes back as granted or denied
 * with the request code.
 */
public class PermissionUtil {

    public interface PermissionCallback {
        void onPermissionGranted(int requestcode);

        void onPermissionDenied(int requestcode);
    }

    /**
     * The last registered screen gets every result.
     */
    private static PermissionCallback callback;

    public static void setCallback(PermissionCallback permissionCallback) {
        callback = permissionCallback;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not granted yet. When all of them are granted already, the callback
     * hears it at once. hintMsg names what the permission is for and is shown when the user
     * refused it before.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, String hintMsg) {
        List<String> missing = new ArrayList<>();
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onPermissionGranted(requestCode);
            }
            return;
        }
        if (refusedBefore && hintMsg != null) {
            ToastUtils.showToast(activity, hintMsg);
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /**
     * Granted only when every requested permission was granted.
     */
    public static void onRequestPermissionsResult(String[] permissions, int requestCode, int[] grantResults) {
        if (callback == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callback.onPermissionGranted(requestCode);
        } else {
            callback.onPermissionDenied(requestCode);
        }
    }
}
