package cn.dalletra.lettinsdk.log;

import android.util.Log;

/**
 * Log output of the SDK and the app. A message may carry String.format arguments; a message
 * called with none is written as it stands. info(tag, msg) is the same call with the tag as the
 * message and msg as its one argument, so it is written under the default tag as "tag msg".
 */
public class Logger {
    private static final String TAG = "dalletra";

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        if (message.indexOf('%') >= 0) {
            try {
                return String.format(message, args);
            } catch (Exception e) {
                // falls through: the arguments are appended instead
            }
        }
        StringBuilder builder = new StringBuilder(message);
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }

    public static void log(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }
}
