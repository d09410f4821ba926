/*
 * Computes int millisecond delays until the next daily or weekly alarm and formats days, durations
 * and clock times as text. millisUntilNextAlarm takes the daily path for a zero mask. Otherwise it
 * decodes the seven-bit mask into Calendar day constants and takes the smallest per-day delay from
 * millisUntilWeekday. Display text comes from StringDecoder.decode.
 */
package unnamed;

import android.app.AlarmManager;
import android.icu.util.Calendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScheduleTimeUtils {

    public static int millisUntilNextAlarm(int dayMask, int hour, int minute) {
        // Any set bit among the low seven switches to per-weekday scheduling.
        if (dayMask == 0) // 每天
        {
            return millisUntilDaily(hour, minute);
        } else {
            // A nonzero mask with none of the low seven bits set gives an empty list, and
            // Collections.min then throws NoSuchElementException.
            List<Integer> days = decodeDayMask(dayMask);
            return millisUntilNextWeekday(hour, minute, days);
        }
    }

    /**
     * Only the mask is used; hour and minute have no effect on the text.
     */
    public static String describeDays(int dayMask, int hour, int minute) {
        return formatDays(decodeDayMask(dayMask));
    }

    /**
     * Computes each listed day's delay and returns the smallest. For example, at Monday 09:00 with
     * days [MONDAY, WEDNESDAY] at 08:00, Monday gives 168h − 1h = 167h and Wednesday gives 47h, so
     * 47h is returned.
     */
    public static int millisUntilNextWeekday(int hour, int minute, List<Integer> days) {
        List<Integer> minutes = new ArrayList<>();
        int min;
        for (int day : days) {
            // Any value other than the seven Calendar day constants is treated as Sunday.
            if (day == Calendar.MONDAY) min = millisUntilWeekday(hour, minute, Calendar.MONDAY);
            else if (day == Calendar.TUESDAY)
                min = millisUntilWeekday(hour, minute, Calendar.TUESDAY);
            else if (day == Calendar.WEDNESDAY)
                min = millisUntilWeekday(hour, minute, Calendar.WEDNESDAY);
            else if (day == Calendar.THURSDAY)
                min = millisUntilWeekday(hour, minute, Calendar.THURSDAY);
            else if (day == Calendar.FRIDAY)
                min = millisUntilWeekday(hour, minute, Calendar.FRIDAY);
            else if (day == Calendar.SATURDAY)
                min = millisUntilWeekday(hour, minute, Calendar.SATURDAY);
            else if (day == Calendar.SUNDAY)
                min = millisUntilWeekday(hour, minute, Calendar.SUNDAY);
            else min = millisUntilWeekday(hour, minute, Calendar.SUNDAY);
            minutes.add(min);
        }
        return Collections.min(minutes);
    }

    /**
     * Moves the current calendar to the given weekday of this week at hour:minute:00.000. A time
     * not yet reached is returned as the difference; otherwise the result is a full week minus the
     * time elapsed since then. The result therefore lies in (0, 7 days], and exactly now gives a
     * full week.
     */
    public static int millisUntilWeekday(int hour, int minute, int calendarDayOfWeek) {
        long now = System.currentTimeMillis();
        Calendar time = Calendar.getInstance();
        time.set(Calendar.DAY_OF_WEEK, calendarDayOfWeek);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        long mills = time.getTimeInMillis();
        if (now < mills) return (int) (mills - now);
        // Seven days is 604,800,000 ms, which still fits in an int.
        return (int) (AlarmManager.INTERVAL_DAY * 7 - (now - mills));
    }

    public static String formatDays(List<Integer> days) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < days.size(); i++) {
            str.append(getDayOfWeekString(days.get(i)));
            // The separator goes only between names, so a single day produces no separator.
            if (i < days.size() - 1) str.append(StringDecoder.decode(""));
        }
        return str.toString();
    }

    /**
     * Saturday has no case of its own and shares the default branch with any unrecognised value.
     */
    private static String getDayOfWeekString(int calDayOfWeek) {
        switch (calDayOfWeek) {
            case Calendar.SUNDAY:
                return StringDecoder.decode("");
            case Calendar.MONDAY:
                return StringDecoder.decode("");
            case Calendar.TUESDAY:
                return StringDecoder.decode("");
            case Calendar.WEDNESDAY:
                return StringDecoder.decode("");
            case Calendar.THURSDAY:
                return StringDecoder.decode("");
            case Calendar.FRIDAY:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }


    /**
     * Splits a millisecond span into whole days, then hours and minutes of the remainder. For
     * example, 90,061,000 ms gives 1 day, 1 hour and 1 minute. When both hours and minutes are
     * zero, a separate text replaces them, even if days were appended.
     */
    public static String formatDuration(int duration) {
        StringBuilder str = new StringBuilder();

        int totalDays = duration / 86400000;
        LogUtil.log(StringDecoder.decode(""), totalDays + "");
        if (totalDays > 0) {
            str.append(totalDays);
            str.append(StringDecoder.decode(""));
        }

        int hours = (duration % 86400000) / 3600000;
        int mins = (duration % 3600000) / 60000;
        if (hours == 0 && mins == 0) {
            str.append(StringDecoder.decode(""));
        } else {
            str.append(hours);
            str.append(StringDecoder.decode(""));
            str.append(mins);
            str.append(StringDecoder.decode(""));
        }
        return str.toString();
    }

    /**
     * Same approach as millisUntilWeekday but for today, wrapping with a fixed 24-hour day. For
     * example, at 22:00 with a 07:30 target, 24h − 14.5h gives 9.5h.
     */
    public static int millisUntilDaily(int hour, int minute) {
        long now = System.currentTimeMillis();
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        long mills = time.getTimeInMillis();
        if (now < mills) return (int) (mills - now);
        return (int) (AlarmManager.INTERVAL_DAY - (now - mills));
    }

    /**
     * Bit 0x40 is Sunday down to 0x01 for Saturday, so the list is always in Sunday-to-Saturday
     * order and higher bits are ignored. For example, 0x22 gives [MONDAY, FRIDAY].
     */
    public static List<Integer> decodeDayMask(int dayMask) {
        List<Integer> result = new ArrayList<>();
        if ((dayMask & 0x40) != 0) result.add(Calendar.SUNDAY);
        if ((dayMask & 0x20) != 0) result.add(Calendar.MONDAY);
        if ((dayMask & 0x10) != 0) result.add(Calendar.TUESDAY);
        if ((dayMask & 0x08) != 0) result.add(Calendar.WEDNESDAY);
        if ((dayMask & 0x04) != 0) result.add(Calendar.THURSDAY);
        if ((dayMask & 0x02) != 0) result.add(Calendar.FRIDAY);
        if ((dayMask & 0x01) != 0) result.add(Calendar.SATURDAY);
        return result;
    }

    public static String formatTime(int hour, int minute) {
        // A value below 10 gets a decoded prefix before the digit; larger values are appended as
        // plain numbers.
        return (hour < 10 ? StringDecoder.decode("") + hour : hour) + StringDecoder.decode("")
                + (minute < 10 ? StringDecoder.decode("") + minute : minute);
    }
}
