/*
 * Handles a crash by printing the throwable's stack trace, writing a log file and then closing the
 * app through the AppState helper. handleException is the hook that the base CrashHandler calls.
 * It hands the throwable to dumpStackTrace, which joins a device-info header from
 * collectDeviceInfo with the full stack trace text. saveLogFile then writes that text to a new
 * file in the app's external documents folder. The context used for the file path, the telephony
 * lookup and exitApp is inherited from the base class and set by the constructor.
 */
package cn.jalvirex.dalletra3g.Exception;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.utils.ScheduledThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 处理App运行时的崩溃，将设备信息与异常堆栈写入日志文件
 */

public class CrashHandler extends cn.jalvirex.dalletra3g.base.CrashHandler {
    private Runnable loopTask;

    /**
     * The context goes to the base class, and saveLogFile, collectDeviceInfo and exitApp later
     * read it back from the inherited field.
     */
    public CrashHandler (Context context){
        super(context);
    }
    /**
     * Returns false for a null throwable, so nothing is logged and the app is not closed;
     * otherwise it returns true once the log is written and exitApp has been called.
     */
    @Override
    protected boolean handleException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        throwable.printStackTrace();
        ScheduledThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();

                Looper.loop();
            }
        });
        //保存日志文件
        this.dumpStackTrace(throwable);
        // The dump runs before this call, so the log file is written while the app is still
        // running.
        AppState.getAppHelper().exitApp(context);
        return true;
    }

    /**
     * 获取异常堆栈信息并保存
     *
     * @param throwable
     */
    private void dumpStackTrace(Throwable throwable) {
        // Prints the top throwable and then each cause in turn into one StringWriter. Since
        // printStackTrace already writes the "Caused by" sections, each cause appears both there
        // and again as a trace of its own, outermost first.
        StringBuffer sb = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        throwable.printStackTrace(pw);

        //获得异常的原因
        Throwable cause = throwable.getCause();
        //循环写入，直到找到根源
        while (cause != null) {
            // The loop stops when getCause returns null, and getCause also returns null for a
            // throwable whose cause is itself.
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        // Closing the PrintWriter flushes it, so toString on the writer sees all of the printed
        // text.
        pw.close();
        String result = writer.toString();
        sb.append(result);
        // The device-info block comes before the trace, and the file name that saveLogFile returns
        // is not used.
        saveLogFile(collectDeviceInfo() + sb.toString());//保存日志文件
    }

    /**
     * 保存日志文件
     *
     * @param crashInfo
     * @return 文件名，失败时为null
     */
    private String saveLogFile(String crashInfo) {
        // Writes only when external storage reports MEDIA_MOUNTED; otherwise nothing is written
        // and null is returned.
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The name uses the current epoch milliseconds, so a time of 1234 gives
                // "lettinerror_1234.log", and each crash gets a new file instead of overwriting an
                // older one.
                String time = "lettinerror_" + System.currentTimeMillis()+".log";

                // getExternalFilesDir can return null when storage is unavailable; the exception
                // that follows is caught below and the method returns null.
                String path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();

                FileOutputStream fos = new FileOutputStream(path + File.separator + time);
                try {
                    fos.write(crashInfo.getBytes());
                } finally {
                    // The stream is closed even if write throws; that exception then reaches the
                    // outer catch and the method returns null.
                    fos.close();
                }
                // Only the bare file name is returned, not the folder path.
                return time;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 收集设备的信息
     *
     * @return
     */
    private String collectDeviceInfo() {
        // Builds "Key:value" lines joined by newlines. UserId is always written as 0, and the
        // other values come from Build and TelephonyManager.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuffer sb = new StringBuffer();
        //添加用户ID
        sb.append("UserId:" + 0);
        //添加设备品牌信息
        sb.append("\nDeviceBrand:" + Build.BRAND);
        //添加设备机型信息
        sb.append("\nDeviceModel:" + Build.MODEL);
        //添加设备产品信息
        sb.append("\nDeviceProduct:" + Build.PRODUCT);
        //添加设备的网络类型信息
        int networkType = tm.getNetworkType();
        // Known network constants are turned into short names, and any other value is written as a
        // raw number, so an unlisted type 20 gives "NetWorkType:20".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                sb.append("\nNetWorkType:" + "1xRTT");
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                sb.append("\nNetWorkType:" + "CDMA");
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                sb.append("\nNetWorkType:" + "EDGE");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                sb.append("\nNetWorkType:" + "EVDO_0");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                sb.append("\nNetWorkType:" + "EVDO_A");
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                sb.append("\nNetWorkType:" + "GPRS");
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                sb.append("\nNetWorkType:" + "HSDPA");
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                sb.append("\nNetWorkType:" + "HSPA");
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                sb.append("\nNetWorkType:" + "HSUPA");
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                sb.append("\nNetWorkType:" + "UMTS");
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                sb.append("\nNetWorkType:" + "EHRPD");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                sb.append("\nNetWorkType:" + "EVDO_B");
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                sb.append("\nNetWorkType:" + "HSPAP");
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                sb.append("\nNetWorkType:" + "IDEN");
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                sb.append("\nNetWorkType:" + "LTE");
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                sb.append("\nNetWorkType:" + "UNKNOWN");
                break;
            default:
                sb.append("\nNetWorkType:" + networkType);
                break;
        }
        //添加SIM卡提供商的名字
        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {//如果SIM卡是可用状态
            sb.append("\nSimOperatorName:" + tm.getSimOperatorName());
        } else {
            sb.append("\nSimOperatorName:" + "null");
        }
        int phoneType = tm.getPhoneType();
        // Phone types follow the same scheme: four known names, and a raw number for any other
        // value.
        switch (phoneType) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                sb.append("\nPhoneType:" + "CDMA");
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                sb.append("\nPhoneType:" + "GSM");
                break;
            case TelephonyManager.PHONE_TYPE_NONE:
                sb.append("\nPhoneType:" + "NONE");
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                sb.append("\nPhoneType:" + "SIP");
                break;
            default:
                sb.append("\nPhoneType:" + phoneType);
                break;
        }

        //添加系统的SDK版本编号
        sb.append("\nSDK:" + Build.VERSION.SDK_INT);

        //添加系统的版本号
        sb.append("\nRelease:" + Build.VERSION.RELEASE);

        // The trailing newline makes the stack trace that dumpStackTrace appends start on a line
        // of its own.
        sb.append("\n");

        return sb.toString();
    }
}
