/*
 * Shows short or custom-length toasts from text or a string resource through one shared Toast. The
 * first call creates it with the given context; later calls only replace its text and duration and
 * show it again, so a new message replaces the current one instead of queuing behind it.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Created by the first call and reused afterwards, so the context from that first call is the
     * one the toast keeps.
     */
    private static Toast toast;

    public static void showToastFor(Context context, CharSequence toastTxt, int duration) {
        if(toast == null) {
            toast = Toast.makeText(context, toastTxt, duration);
        } else {
            toast.setText(toastTxt);
            toast.setDuration(duration);
        }
        toast.show();
    }
    public static void showResToastFor(Context context, int txt, int duration) {
        if(toast == null) {
            toast = Toast.makeText(context, txt, duration);
        } else {
            toast.setText(txt);
            toast.setDuration(duration);
        }

        toast.show();
    }
    public static void showToast(Context context, CharSequence toastTxt) {
        showToastFor(context, toastTxt, Toast.LENGTH_SHORT);
    }
    public static void showResToast(Context context, int txt) {
        showResToastFor(context, txt, Toast.LENGTH_SHORT);
    }
}
