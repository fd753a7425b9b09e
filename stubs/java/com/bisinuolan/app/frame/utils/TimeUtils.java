package com.bisinuolan.app.frame.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's date formatting helpers (com.bisinuolan.app.frame).
 */
public class TimeUtils {

    public static String date2Str(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String date2StrMonth(Date date) {
        return format("yyyy年MM月", date);
    }

    public static String date2MouthStr(Date date) {
        return format("yyyy-MM", date);
    }

    public static String date2YearStr(Date date) {
        return format("yyyy", date);
    }

    public static String date2FullStr(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    private static String format(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
