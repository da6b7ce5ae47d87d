package cn.com.elrotor.mobile.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times (in seconds) as the lists show them.
 */
public class DateUtil {

    public static String formatTimestamp(int seconds) {
        return formatTimestamp((long) seconds);
    }

    /**
     * How long ago: "刚刚" within a minute, then minutes, then hours within a day, else the date.
     */
    public static String formatTimestamp(long seconds) {
        long ago = System.currentTimeMillis() / 1000 - seconds;
        if (ago < 60) {
            return "刚刚";
        }
        if (ago < 3600) {
            return ago / 60 + "分钟前";
        }
        if (ago < 86400) {
            return ago / 3600 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * The date and time, e.g. "2023-11-15 06:13".
     */
    public static String formatDateTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Whether two times (in milliseconds) fall on the same calendar day here. */
    public static boolean isSameDay(long millis1, long millis2) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        a.setTimeInMillis(millis1);
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTimeInMillis(millis2);
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /**
     * A video's length, e.g. "02:05", or "1:02:05" from an hour on.
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The time as pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String formatDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
