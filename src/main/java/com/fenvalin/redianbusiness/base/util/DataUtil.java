/*
 * Converts between timestamps, date strings and day counts, using a new SimpleDateFormat in the
 * default time zone and locale for every pattern. Formatting goes through format and parsing
 * through parse, which returns 0 on bad or null input. dayStart truncates a time to local midnight
 * and backs the day-gap, today-zero and is-today checks. Creating a formatter per call avoids
 * sharing SimpleDateFormat, which is not thread-safe.
 */
package com.fenvalin.redianbusiness.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间转换。getDateBy*、getHHmm*、getDateByCN3 收毫秒，getDateByCN6、getDateByEN2 收秒（先经 getSecond 转换）。
 */
public class DataUtil {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * yyyy-MM-dd 转毫秒时间戳，解析失败返回0
     */
    public static long date2TimeStamp(String date) {
        return parse("yyyy-MM-dd", date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒时间戳，解析失败返回0
     */
    public static long dateToTimeStamp(String date) {
        return parse("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * 毫秒 -> yyyy年MM月dd日
     */
    public static String getDateBy4(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * 毫秒 -> yyyy-MM-dd HH:mm:ss
     */
    public static String getDateBy6(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * 毫秒 -> yyyy年MM月dd日
     */
    public static String getDateBy7(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * 毫秒 -> yyyy-MM-dd
     */
    public static String getDateBy9(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * 毫秒 -> yyyy年MM月dd日
     */
    public static String getDateByCN3(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * 秒 -> yyyy年MM月dd日 HH:mm:ss
     */
    public static String getDateByCN6(long second) {
        // The input is in seconds and becomes milliseconds first: 1,700,000,000 s becomes
        // 1,700,000,000,000 ms.
        return format("yyyy年MM月dd日 HH:mm:ss", second * 1000);
    }

    /**
     * 秒 -> yyyy-MM-dd
     */
    public static String getDateByEN2(long second) {
        return format("yyyy-MM-dd", second * 1000);
    }

    /**
     * 毫秒 -> HH:mm
     */
    public static String getHHmm(long time) {
        return format("HH:mm", time);
    }

    /**
     * 毫秒 -> HH:mm:ss
     */
    public static String getHHmmss(long time) {
        return format("HH:mm:ss", time);
    }

    /**
     * 秒数 -> X分X秒，如 125 -> 2分5秒
     */
    public static String getMinuteSecondCN(int second) {
        // Integer division and remainder: 125 gives 2 and 5. A negative input keeps its sign in
        // both parts, so -125 gives -2 and -5.
        return second / 60 + "分" + second % 60 + "秒";
    }

    /**
     * 毫秒 -> 秒
     */
    public static long getSecond(long time) {
        // Truncates toward zero, so 1999 ms gives 1.
        return time / 1000;
    }

    /**
     * 两个时间相隔的天数，按各自当天零点计算，如同一天为0
     */
    public static int getGapCount(long startTime, long endTime) {
        // Rounding instead of truncating absorbs daylight-saving days of 23 or 25 hours: a 23-hour
        // gap is 0.958 days and still counts as 1. The result is negative when endTime falls on an
        // earlier day.
        return (int) Math.round((dayStart(endTime) - dayStart(startTime)) / (double) DAY);
    }

    /**
     * 比较两个 yyyy-MM-dd 日期
     *
     * @return 后者早于前者返回1，相等返回2，后者晚于前者返回3，解析失败返回0
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Bad text or a null string throws here, and the catch below turns either into a
            // return value of 0.
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            if (end < start) {
                return 1;
            } else if (end == start) {
                return 2;
            } else {
                return 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 今天零点的毫秒时间戳
     */
    public static long getTodayZero() {
        return dayStart(System.currentTimeMillis());
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(Long time) {
        // A null Long is not today; any time between local midnight and the next midnight counts
        // as today.
        return time != null && dayStart(time) == getTodayZero();
    }

    private static long dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // HOUR_OF_DAY is the 24-hour field; setting HOUR to 0 would leave afternoon times at
        // 12:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static long parse(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
