/*
 * Formats epoch-millisecond timestamps with a caller's pattern or relative to the current day.
 * formatRelativeDate tests the today range, then yesterday, then falls back to a default format.
 * Each range is rebuilt from Calendar.getInstance() on every call, so results follow the default
 * time zone and the clock. The three relative formatters are created once and shared.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

  private static final SimpleDateFormat TODAY_FORMAT = new SimpleDateFormat(StringDecoder.decode(""));
  private static final SimpleDateFormat YESTERDAY_FORMAT = new SimpleDateFormat(StringDecoder.decode(""));
  private static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat(StringDecoder.decode(""));
  private static final long MINUTE_MILLIS = (long) 60 * 1000;

  /**
   * The absolute difference makes argument order irrelevant: 30000 ms apart gives true, exactly
   * 60000 gives false.
   */
  public static boolean isWithinOneMinute(long TimeA, long TimeB) {
    return Math.abs(TimeB - TimeA) < MINUTE_MILLIS;
  }

  private static boolean isYesterday(long dateTaken) {
    TimeRange timeRange = getYesterdayRange();
    return (dateTaken > timeRange.getStart() && dateTaken < timeRange.getEnd());
  }

  /**
   * Covers 00:00:00.000 to 23:59:59.999 of the current local day.
   */
  private static TimeRange getTodayRange() {
    Calendar todayStart = Calendar.getInstance();
    todayStart.set(Calendar.HOUR_OF_DAY, 0);
    todayStart.set(Calendar.MINUTE, 0);
    todayStart.set(Calendar.SECOND, 0);
    todayStart.set(Calendar.MILLISECOND, 0);
    long start = todayStart.getTime().getTime();
    Calendar todayEnd = Calendar.getInstance();
    todayEnd.set(Calendar.HOUR_OF_DAY, 23);
    todayEnd.set(Calendar.MINUTE, 59);
    todayEnd.set(Calendar.SECOND, 59);
    todayEnd.set(Calendar.MILLISECOND, 999);
    long end = todayEnd.getTime().getTime();
    TimeRange timeRange = new TimeRange();
    timeRange.setStart(start);
    timeRange.setEnd(end);
    return timeRange;
  }

  private static boolean isToday(long dateTaken) {
    TimeRange timeRange = getTodayRange();
    // Both bounds are exclusive, so a timestamp equal to the first or last millisecond counts as
    // outside.
    return (dateTaken > timeRange.getStart() && dateTaken < timeRange.getEnd());
  }

  /** 按格式输出时间；格式为空时用 yyyy-MM-dd HH:mm:ss */
  public static String format(long time, String pattern) {
    // A new formatter is built per call, so an invalid pattern throws IllegalArgumentException
    // here.
    return new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "yyyy-MM-dd HH:mm:ss" : pattern).format(new Date(time));
  }

  /**
   * Timestamps in neither range, including future days, use DEFAULT_FORMAT.
   */
  public static String formatRelativeDate(long dataTaken) {
    String formated;
    if (isToday(dataTaken)) {
      Date date = new Date(dataTaken);
      formated = TODAY_FORMAT.format(date);
    } else if (isYesterday(dataTaken)) {
      Date date = new Date(dataTaken);
      formated = YESTERDAY_FORMAT.format(date);
    } else {
      Date date = new Date(dataTaken);
      formated = DEFAULT_FORMAT.format(date);
    }
    return formated;
  }

  private static TimeRange getYesterdayRange() {
    Calendar yesterdayStart = Calendar.getInstance();
    // The day is subtracted before the time is zeroed, and Calendar rolls the month and year back
    // when needed.
    yesterdayStart.add(Calendar.DAY_OF_MONTH, -1);
    yesterdayStart.set(Calendar.HOUR_OF_DAY, 0);
    yesterdayStart.set(Calendar.MINUTE, 0);
    yesterdayStart.set(Calendar.SECOND, 0);
    yesterdayStart.set(Calendar.MILLISECOND, 0);
    long start = yesterdayStart.getTime().getTime();
    Calendar yesterdayEnd = Calendar.getInstance();
    yesterdayEnd.add(Calendar.DAY_OF_MONTH, -1);
    yesterdayEnd.set(Calendar.HOUR_OF_DAY, 23);
    yesterdayEnd.set(Calendar.MINUTE, 59);
    yesterdayEnd.set(Calendar.SECOND, 59);
    yesterdayEnd.set(Calendar.MILLISECOND, 999);
    long end = yesterdayEnd.getTime().getTime();
    TimeRange timeRange = new TimeRange();
    timeRange.setStart(start);
    timeRange.setEnd(end);
    return timeRange;
  }

  /**
   * Start and end are epoch milliseconds and stay 0 until set.
   */
  public static class TimeRange {
    private long start;
    private long end;

    public void setEnd(long end) {
      this.end = end;
    }

    public long getEnd() {
      return this.end;
    }

    public long getStart() {
      return this.start;
    }

    public void setStart(long start) {
      this.start = start;
    }
  }

}
