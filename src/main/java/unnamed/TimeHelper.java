/*
 * Formats and parses times with a new SimpleDateFormat in the default locale on each call. It
 * compares calendar days in the default time zone. The current-date and current-time helpers all
 * format the clock reading at the moment of the call.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间的格式化与比较
 */
public class TimeHelper {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "HH:mm";

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按格式解析日期，解析不了时为 null
     */
    public static Date parseDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // Text that can't be parsed prints its stack trace and yields null, the same result as
            // null input.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * millis 所在的那天是否在 date 那天或之前（即 date 是 millis 当天或之后的日子）
     */
    public static boolean isOnOrBefore(Date date, long millis) {
        if (date == null) {
            return false;
        }
        // Both sides are cut to local midnight first, so only the day counts. For example, millis
        // at 23:59 on the date's own day still gives true, while millis at any time on the next
        // day gives false.
        return startOfDay(millis) <= startOfDay(date.getTime());
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 当天日期，如 2024-01-31
     */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), DATE_PATTERN);
    }

    /**
     * 当天的日期标记（每日记录用）
     */
    public static String getCurrentTimeString() {
        return getCurrentDate();
    }

    /**
     * 当前时刻，如 08:30
     */
    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), TIME_PATTERN);
    }

    public static String getCurrentTimeText() {
        // Gives the same value as getCurrentTime.
        return getCurrentTime();
    }
}
