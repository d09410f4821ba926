/*
 * Formats and parses dates with SimpleDateFormat under Locale.CHINA, creating a new formatter on
 * each call. formatDate is the common sink: the millisecond, current-time, calendar and conversion
 * helpers each turn their input into a Date and pass it there with a pattern. The parsing helpers
 * return null when input fails to match, while formatDate itself lets exceptions through.
 * getDaysAround builds on parseCalendar and returns day-of-month numbers as strings.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    //将 date 按照 pattern格式化 返回字符串
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    //字符串解析成 Date
    public static Date parseDate(String s, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);

        Date date = null;
        try {
            date = df.parse(s);
        } catch (ParseException e) {
            // On ParseException the trace is printed and null returned; other errors, such as a
            // null s or an invalid pattern, propagate.
            e.printStackTrace();
        }

        return date;
    }

    //获取截止到某日期的 dayAmount 天的日号
    public static String[] getDaysAround(String s, String pattern, int dayAmount) {

        // s must match pattern; parseCalendar returns null otherwise.
        Calendar calendar = parseCalendar(s, pattern);

        Date originDate = calendar.getTime();
        // dayAmount 0 gives an empty array, and a negative value throws
        // NegativeArraySizeException.
        String[] daysStrings = new String[dayAmount];
        for (int i = 0; i < daysStrings.length; i ++) {
            // Each step offsets from the parsed day and then resets, so offsets do not add up: for
            // dayAmount 3 they are -2, -1, 0, ending on the parsed day; Calendar.add crosses month
            // ends, so a parsed 2nd after a 31-day month gives 31, 1, 2.
            calendar.add(Calendar.DATE, -(dayAmount - i - 1));
            Date date = calendar.getTime();
            daysStrings[i] = String.valueOf(calendar.get(Calendar.DATE));
            calendar.setTime(originDate);
        }

        return daysStrings;
    }

    public static Calendar parseCalendar(String s, String pattern) {
        Date date;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            date = simpleDateFormat.parse(s);
        } catch (Exception e) {
            // Any failure, including an invalid pattern or null input, returns null.
            return null;
        }

        // Calendar.getInstance uses the default time zone and locale, not Locale.CHINA.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }


    //格式化时间
    public static String formatTime(long milisecond) {
        return formatMillis(milisecond, "HH:mm");
    }

    public static String formatChineseDate(long milisecond) {
        // Month and day are not zero-padded, so the third month shows as 3 rather than 03.
        return formatMillis(milisecond, "yyyy年M月d日");
    }

    public static String formatDotDate(long milisecond) {
        return formatMillis(milisecond, "yyyy.MM.dd");
    }

    public static String convertDateFormat(String dateString, String fromPattern, String toPattern) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat(fromPattern, Locale.CHINA);
            Date date = sdf1.parse(dateString);
            return formatDate(date, toPattern);
        } catch (Exception e) {
            // Any failure, including an invalid pattern, null input or a string that does not
            // parse, returns null.
            return null;
        }

    }

    // 格式化当前系统时间
    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    //格式化毫秒时间
    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    // 格式化日历时间。
    public static String formatCalendar(Calendar calendar, String pattern) {
        try {
            return formatDate(calendar.getTime(), pattern);
        } catch (Exception e) {
            // A null calendar throws inside the try and so yields null.
            return null;
        }
    }

    public static String formatNowWithMillis() {
        return formatNow("yyyy年M月d日 HH:mm:ss:SSS");
    }

}
