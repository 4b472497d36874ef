package cn.dalletra.lettinsdk.util;

/**
 * The "Time" value of the signed gateway requests (pairing, safety password).
 */
public class TimeStampUtils {

    /**
     * Now, in seconds since the epoch, as decimal text.
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
