package cn.dalletra.lettinsdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: row creation times, the copyright year, message times.
 */
public class TimeUtils {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", the form of the tables' CreationTime.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * The year of date, e.g. "2024".
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
    }

    /**
     * date as "yyyy-MM-dd HH:mm"; null gives "".
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
