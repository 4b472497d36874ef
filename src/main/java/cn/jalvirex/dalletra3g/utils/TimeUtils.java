/*
 * Converts between formatted time strings, epoch milliseconds and durations, and starts countdown
 * timers. Every date method builds a new SimpleDateFormat in the default locale and time zone, so
 * nothing is shared between calls. The duration and HHmmss helpers produce display text with unit
 * labels from AppConstants, or hand the parts to caller callbacks. Both timer helpers start the
 * timer at once and return it so the caller can cancel it; CountDownHelper also reports network
 * availability on each tick and supports a cooperative stop.
 */
package cn.jalvirex.dalletra3g.utils;

import android.os.CountDownTimer;

import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.constant.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TimeUtils {

    /**
     * A null or empty time is replaced by the current time formatted with the given pattern, so
     * the result is now truncated to the pattern's precision; "yyyy-MM-dd" gives today's midnight.
     * When parsing fails, the stack trace is printed and the current time in milliseconds is
     * returned.
     */
    public static Long parseTime(String time, String format) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date now = new Date(System.currentTimeMillis());

        if(time == null) {
            time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        } else {
            if(time.length() == 0) {
                time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            }
        }

        try {
            now = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return now.getTime();
    }

    public static String formatNow(String format) {

        Date time = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        return simpleDateFormat.format(time);
    }

    public static String formatTime(Long time_, String format) {

        Date time = new Date(time_);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        return simpleDateFormat.format(time);
    }

    /**
     * Any failure, including a null time or a bad pattern, returns the input unchanged; for
     * example "2020-01-02" from "yyyy-MM-dd" to "dd/MM" gives "02/01".
     */
    public static String convertFormat(String time, String currentFormat, String destFormat) {

        SimpleDateFormat sourceFormat = new SimpleDateFormat(currentFormat);
        String dateString = null;
        try {
            Date date = sourceFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat(destFormat);
            dateString = outputFormat.format(date);
        } catch (Exception e) {
        }
        return dateString != null ? dateString : time;
    }

    public static Long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     *
     * @param durationSeconds 时长(秒)
     * @param padZero 是否补零
     */
    public static String formatDuration(long durationSeconds, boolean padZero) {

        // a: 天, day: 小时, hour: 分钟, min: 秒
        long a = durationSeconds/60/60/24;

        long day = durationSeconds%(60*60*24)/(60*60);
        long hour = (durationSeconds%(60*60))/60;
        long min = (durationSeconds%(60));



        // Only the largest non-zero unit and the next one are shown, and the result stays null
        // when durationSeconds is 0. For example, 90061 s gives days 1, hours 1, minutes 1,
        // seconds 1, which becomes "01", DAYS_UNIT, "01", HOURS_UNIT with padZero. The pieces are
        // separated by spaces only in a non-Chinese locale.
        String et = null;
             if(a != 0) {
                 String a_ = String.valueOf(a).length() == 1 ? "0" + a : "" + a;
                 if(day != 0) {
                     String a__ = String.valueOf(day).length() == 1 ? "0" + day : "" + day;
                     et = (padZero ? a_ : a) + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.DAYS_UNIT +(DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + (padZero ? a__ : day) + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.HOURS_UNIT;
                 } else if(hour != 0) {
                     // padZero has no effect here or in the minute-only and second-only branches;
                     // seconds appear only when the duration is under a minute.
                     et = a + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.DAYS_UNIT +(DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + hour + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.MINUTES_UNIT;
                 } else {
                     et = a + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.DAYS_UNIT;
                 }
             } else if(day != 0) {
                 String day_ = String.valueOf(day).length() == 1 ? "0" + day : "" + day;
                 et = day_;
                 if(hour != 0) {
                     et = (padZero ? day_ : day) + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.HOURS_UNIT +(DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + hour + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.MINUTES_UNIT;
                 } else {
                     et = (padZero ? day_ : day) + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.HOURS_UNIT;
                 }
             } else if(hour != 0) {
                 et = hour + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.MINUTES_UNIT;
             } else if(min != 0) {
                 et = min + (DalletraUtils.CommonUtils.isNonChineseLocale() ? " " : "") + AppConstants.DeviceStrings.SECONDS_UNIT;
             }

        return et;
    }

    public static void computeElapsed(long seconds) {
        long hour = seconds/60/60;
        long day = seconds/60/60/24;
    }

    /**
     * Non-digits are stripped first, so "3 days" gives "259200", and a null or empty value counts
     * as 0 days. Any parsing failure makes the result null.
     */
    public static String daysToSeconds(String day) {
        String etSeconds = null;

        try {
            if(!DalletraUtils.CommonUtils.isEmptyValue(day)) {
                day = DalletraUtils.RegexUtils.removeNonDigits(day);
            } else {
                day = "0";
            }

            long s = Long.valueOf(day) * 24 * 3600;
            etSeconds = String.valueOf(s);
        } catch (Exception e) {
        }

        return etSeconds;
    }

    /**
     * Same handling as daysToSeconds at 3600 seconds per unit; "2h" gives "7200", and a parsing
     * failure gives null.
     */
    public static String hoursToSeconds(String hour) {
        String etSeconds = null;

        try {
            if(!DalletraUtils.CommonUtils.isEmptyValue(hour)) {
                hour = DalletraUtils.RegexUtils.removeNonDigits(hour);
            } else {
                hour = "0";
            }

            long s = Long.valueOf(hour) * 60 * 60;
            etSeconds = String.valueOf(s);
        } catch (Exception e) {
        }

        return etSeconds;
    }

    /**
     * Single-digit numbers get a leading zero, so size 3, suffix "h" and startWith0 false give
     * "01h", "02h", "03h". Arrays.asList returns a fixed-size list, so callers can't add or remove
     * entries.
     */
    public static List<String> buildPaddedList(int size, String suffix, boolean startWith0) {
        String[] strs = new String[size];
        for(int j = 0; j < size; j++) {
            int v_ = startWith0 ? j : j+1;
            String v = String.valueOf(v_).length() == 1 ? "0"+v_+suffix : v_+suffix;
            strs[j] = v;
        }
        List list = Arrays.asList(strs);

        return list;
    }

    /**
     * time is an HHmmss number. For example, 93000 gives "09:30" with AM_LABEL, 143000 gives
     * "02:30" with PM_LABEL, and 3000 (midnight's hour) gives "12:30" with AM_LABEL. The period
     * goes through the callback before the text is returned. The result is empty when
     * isEmptyValue(time) is true.
     */
    public static String formatClockWithPeriod(Long time, ResultCallback periodCallback) {
        StringBuffer timeSb = new StringBuffer();
        if(!DalletraUtils.CommonUtils.isEmptyValue(time)) {
            String timeStr;
            if(time.toString().length() < 6) {
                // 左侧补零到6位
                StringBuffer zeroSb = new StringBuffer();
                for(int i = 0; i < 6 - time.toString().length(); i++) {
                    zeroSb.append("0");
                }
                timeStr = zeroSb + time.toString();
            } else {
                timeStr = time.toString();
            }
            int hour = Integer.valueOf(timeStr.substring(0, 2));
            // 12 keeps the hour 12 but reports PM_LABEL_ALT, so 123000 gives "12:30".
            if(hour < 12) {
                periodCallback.accept(AppConstants.DeviceStrings.AM_LABEL);
                hour = hour == 0 ? 12 : hour;
            } else if(hour == 12) {
                periodCallback.accept(AppConstants.DeviceStrings.PM_LABEL_ALT);
            } else {
                hour -= 12;
                periodCallback.accept(AppConstants.DeviceStrings.PM_LABEL);
            }

            if(String.valueOf(hour).length() == 1) {
                timeSb.append("0" + hour);
            } else {
                timeSb.append(hour);
            }

            timeSb.append(":" + timeStr.substring(2, 4));
        }

        return timeSb.toString();
    }


    /**
     * time is an HHmmss number, left-padded with zeros to six digits. For example, 93000 becomes
     * "093000", so the hour is "9" without padding and the minute is "30", and 3000 becomes
     * "003000", hour "0" and minute "30".
     */
    public static void splitHourMinute(Long time, TimeListener timeListener) {
        if(!DalletraUtils.CommonUtils.isEmptyValue(time)) {
            // The substring gives 6 minus the length zeros; a length of 5 adds one "0".
            String timeStr = time.toString().length() < 6 ? "000000".substring(time.toString().length()) + time.toString() : time.toString();
            int hour = Integer.valueOf(timeStr.substring(0, 2));
            timeListener.onHour(hour + "");
            timeListener.onMin(timeStr.substring(2, 4));
        }
    }

    public interface TimeListener {
        void onHour(String hour);
        void onMin(String min);
    }

    public interface ResultCallback {
        void accept(Object code);
    }

    public static CountDownTimer startCountDown(int time, int countInterval, TimerListener timerListener) {
        CountDownTimer timer = new CountDownTimer(time, countInterval) {
            @Override
            public void onTick(long l) {
                // Remaining milliseconds are truncated to whole seconds, so 2999 ms reports 2.
                int second = Integer.valueOf((int) (l / 1000));
                timerListener.onStart(second);
            }

            @Override
            public void onFinish() {
                timerListener.onFinish();
            }
        };
        timer.start();

        return timer;
    }

    public static CountDownHelper startTicker(int time, int countInterval, CountDownHelper.TickCallback tickCallback) {
        CountDownHelper timer = new CountDownHelper(time, countInterval, tickCallback);
        timer.start();

        return timer;
    }

    /**
     * Stopping is cooperative: requestStop only sets the volatile flag, and the next tick then
     * cancels the timer and calls onStopped instead of onTick. onFinished still fires if the timer
     * runs out before another tick sees the flag.
     */
    public static class CountDownHelper extends CountDownTimer {

        TickCallback callback;
        volatile boolean stopped;
        NetworkChecker store;

        public CountDownHelper(long millisInFuture, long countDownInterval, TickCallback callback) {
            super(millisInFuture, countDownInterval);
            this.callback = callback;

            store = new NetworkChecker(DalletraApp.getInstance());
            stopped = false;
        }

        @Override
        public void onTick(long l) {
            if(!stopped) {
                // A network type other than -1 is reported as net available.
                callback.onTick(l, store.getNetworkType() != -1);
            } else {
                this.cancel();
                callback.onStopped();
            }
        }

        @Override
        public void onFinish() {
            if(!stopped) {
                stopped = true;
            }

            callback.onFinished();
        }

        public void requestStop() {
            stopped = true;
        }

        public interface TickCallback {
            void onTick(long millisLeft, boolean netAvailable);
            void onFinished();
            void onStopped();
        }
    }

    public interface TimerListener {
        void onStart(int second);
        void onFinish();
    }

}
