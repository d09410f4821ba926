/*
 * Static date helpers. Most build a new SimpleDateFormat on each call from the pattern
 * StringDecoder.decode returns, then format now, a Date or epoch millis, or parse a string back.
 * Because each call builds its own formatter, none is shared between threads. The remaining three
 * methods do millisecond arithmetic or split a string.
 */
package unnamed;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
    
    /**
     * 获取当前时间
     */
    public static String formatCurrentTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        String dateTimeStr = formatter.format(date);//格式化当前系统时间
        return dateTimeStr;
    }

    public static long parseToMillis(String dateStr){
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        // Parsing with a ParsePosition does not throw; an unparsable string gives a null Date,
        // which becomes -1 here.
        Date date = formatter.parse(dateStr, new ParsePosition(0));
        return date == null ? -1 : date.getTime();
    }

    public static String formatMillis(long timeMillis){
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        return formatter.format(new Date(timeMillis));
    }

    public static Date parseDate(String dateStr){
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        // Gives null rather than an exception when the text cannot be parsed.
        Date date = formatter.parse(dateStr, new ParsePosition(0));
        return date;
    }

    /**
     * 获取当前时间
     */
    public static String formatNow() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        String dateTimeStr = formatter.format(date);//格式化当前系统时间
        return dateTimeStr;
    }
    
    /**
     * 格式化给定的时间
     */
    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        String dateTimeStr = formatter.format(date);
        return dateTimeStr;
    }

    /**
     * 两个时间按同一格式格式化后是否相同
     */
    public static boolean isSameFormatted(long startTime, long endTime){
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        // DateFormat.format accepts the long boxed as a Number, so equality depends only on the
        // fields the pattern shows.
        return sdf.format(startTime).equals(sdf.format(endTime));
    }

    public static String getMinutePart(long timeMillis) {
        // Whole days and then whole hours are stripped, counted from the epoch in UTC rather than
        // local time. For example, 5,400,000 ms leaves 1 hour, and the remaining 1,800,000 ms
        // gives "30".
        long remainTime = timeMillis - (timeMillis / DateUtils.DAY_IN_MILLIS) * DateUtils.DAY_IN_MILLIS;
        long totalHours = remainTime / DateUtils.HOUR_IN_MILLIS;
        remainTime = remainTime - totalHours * DateUtils.HOUR_IN_MILLIS;
        long minutes = remainTime / DateUtils.MINUTE_IN_MILLIS;
        String sb = "" + minutes;
        return sb;
    }
    
    /**
     * 获取当前时间
     */
    public static String formatCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        String dateTimeStr = formatter.format(date);//格式化当前系统时间
        return dateTimeStr;
    }

    public static int daysBetween(Date startDate, Date endDate) {
        // Integer division truncates toward zero, so 36 hours apart gives 1, and an end before the
        // start gives a negative count.
        long between = (endDate.getTime() - startDate.getTime()) / DateUtils.DAY_IN_MILLIS;
        return (int) between;
    }

    public static String firstWord(String word) {
        // Splits on a single space. A leading space makes the first word empty, and a string with
        // no space is returned whole.
        String[] words = word.split(" ");
        return words[0];
    }

    public static Date dateFromInt(int dateInt) {
        try {
            // The int is turned into its decimal digits and parsed with the pattern; on
            // ParseException, the trace is printed and null returned.
            return new SimpleDateFormat(StringDecoder.decode("")).parse(String.valueOf(dateInt));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
