/*
 * Formats times with SimpleDateFormat in the China locale. It handles current or given timestamps
 * by pattern, durations as clock text, and relative descriptions of how long ago something
 * happened.
 */
package com.alvavio.mz.famousknowledge.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class TimeUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        return getCurrentTime(DEFAULT_PATTERN);
    }

    /**
     * @param pattern 为 null 时用 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime(String pattern) {
        return getFormatTimeFromTimestamp(System.currentTimeMillis(), pattern);
    }

    public static String getFormatTimeFromTimestamp(long timestamp, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe to
        // share.
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 毫秒数显示为 mm:ss，满一小时为 H:mm:ss
     */
    public static String formatTime(long ms) {
        // Negative input counts as zero. For example, 3725000 ms is 3725 s, which is at least
        // 3600, so it shows 1:02:05; 65000 ms shows 01:05.
        long seconds = Math.max(ms, 0) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒数显示为 mm:ss
     */
    public static String getDurationTime(int seconds) {
        return formatTime(seconds * 1000L);
    }

    /**
     * 时间戳拆为 {yy, MM, dd, HH, mm, ss}
     */
    public static String[] getCurrentTimeInStringType(long timestamp) {
        // Splitting on a dash gives six parts, because none of the fields contains one.
        return getFormatTimeFromTimestamp(timestamp, "yy-MM-dd-HH-mm-ss").split("-");
    }

    /**
     * 刚刚、N分钟前、N小时前、N天前，一个月以上显示日期
     */
    public static String getDescriptionTimeFromTimestamp(long timestamp) {
        // Whole minutes, truncated. For example, 3000 minutes is at least 1440 and under 43200, so
        // it shows 2天前. Future timestamps give negative minutes and show 刚刚.
        long minutes = (System.currentTimeMillis() - timestamp) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return getFormatTimeFromTimestamp(timestamp, "yyyy-MM-dd");
    }
}
