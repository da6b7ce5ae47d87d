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

    /**
     * The time as pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String formatDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
