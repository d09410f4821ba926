/*
 * Models one calendar day (year, 1-based month, day of month) together with a chosen first
 * weekday, and derives week views from it: the week's ordinal within the month, the week's start
 * date, its seven days and the ones inside this month, and copies shifted by whole weeks. Every
 * calculation builds a java.util.Calendar with the month converted to 0-based and compares
 * DAY_OF_WEEK minus 1 (0 for Sunday through 6 for Saturday) with weekStart, so weekStart uses that
 * same 0–6 scale. No method changes the fields; shift and the factories return new instances.
 */
package unnamed;

import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDate2 {
    /**
     * 年份
     */
    private int year;
    /**
     * 月份
     */
    private int month;

    /**
     * Day of month as Calendar.DATE reports it, starting at 1.
     */
    private int day;

    /**
     * 一周以哪一天为起始
     */
    private int weekStart;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getWeekStart() {
        return weekStart;
    }

    /**
     * 获取当前日期在本月中是第几周
     *
     * @return 本月中的周序号
     */
    public int getWeekCount() {
        // 获取当月1号
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Days of the first week that fall before the 1st; adding 7 before the modulo keeps it
        // non-negative. Example: the 1st on a Wednesday gives 3, and weekStart 1 gives (3 - 1 + 7)
        // % 7 = 2.
        week = (week - weekStart + 7) % 7;
        int monthWeekStart = week;
        // Shifting the day by those leading days puts week boundaries on multiples of 7: with 2
        // leading days, day 5 gives ceil(7 / 7) = 1 and day 6 gives ceil(8 / 7) = 2.
        return (int) Math.ceil((day + monthWeekStart) / 7.0);

    }

    /**
     * 获取一周开始日期
     *
     * @return 这一周起始日期
     */
    public SolarDate getWeekStartDay() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        // Days since the week's first day, wrapped by 7 when negative: a Sunday (0) with weekStart
        // 1 gives 6, so the date moves back six days. Calendar.add carries the move across month
        // and year ends.
        int delta = (c.get(Calendar.DAY_OF_WEEK) - 1 - weekStart);
        delta = delta < 0 ? delta + 7 : delta;
        c.add(Calendar.DATE, -delta);
        return new SolarDate(c);
    }

    /**
     * 获取从自己开始往后或往前第几周
     *
     * @param weeks   相对自己的周数
     * @param lessMon 是否考虑跨月后一个月的天数以周为单位的天数
     * @return 偏移后的周
     */
    public CalendarDate2 shift(int weeks, boolean lessMon) {
        if (weeks == 0) {
            return new CalendarDate2(this.year, this.month, this.day, weekStart);
        } else {
            Calendar monCalendar = null;
            Calendar weekCalendar = null;
            // With lessMon the walk moves seven days per step and re-anchors the pointer whenever
            // a step lands in a month other than the one last tracked; without it the result is
            // simply weeks * 7 days away.
            if (lessMon) {
                monCalendar = Calendar.getInstance();
                monCalendar.set(this.year, this.month - 1, this.day);
                // 基准化目标周
                CalendarDate2 weekPointer = new CalendarDate2(monCalendar, weekStart);
                int month = this.month;
                boolean after = weeks > 0;
                while (weeks != 0) {
                    monCalendar.add(Calendar.DATE, after ? 7 : -7);
                    weekPointer = new CalendarDate2(monCalendar, weekStart);
                    if (month != weekPointer.getMonth()) {
                        // 如果到了跨月
                        int weekCount = weekPointer.getWeekCount();
                        month = weekPointer.getMonth();
                        // Forward: if the landed date is in week 1 of its new month, the pointer
                        // moves to that week's start day, which can lie in the previous month, and
                        // month follows it. monCalendar keeps the landed date, so the next step
                        // continues from there. Otherwise pointer and monCalendar snap to the 1st
                        // of the new month.
                        if (after) {
                            if (1 == weekCount) {
                                SolarDate date = weekPointer.getWeekStartDay();
                                weekPointer = new CalendarDate2(date.getYear(), date.getMonth(), date.getDay(), weekStart);
                                month = weekPointer.getMonth();
                            } else {
                                monCalendar.set(weekPointer.getYear(), weekPointer.getMonth() - 1, 1);
                                weekPointer = new CalendarDate2(monCalendar, weekStart);
                            }
                        } else {
                            // Backward, mirrored: if the landed date is in the last week of its
                            // month, the pointer moves to that week's final day (start plus 6),
                            // possibly in the next month; otherwise pointer and monCalendar snap
                            // to the month's last day.
                            if (SolarUtil.getWeeksOfMonth(weekPointer.getYear(), weekPointer.getMonth(), weekStart) == weekCount) {
                                SolarDate date = weekPointer.getWeekStartDay().plusDays(6);
                                weekPointer = new CalendarDate2(date.getYear(), date.getMonth(), date.getDay(), weekStart);
                                month = weekPointer.getMonth();

                            } else {
                                monCalendar.set(weekPointer.getYear(), weekPointer.getMonth() - 1, SolarUtil.getDaysOfMonth(weekPointer.getYear(), weekPointer.getMonth()));
                                weekPointer = new CalendarDate2(monCalendar, weekStart);
                            }
                        }
                    }
                    // Moves weeks one step toward zero, so the loop runs |weeks| times.
                    weeks += after ? -1 : 1;
                }
                return weekPointer;

            } else {
                weekCalendar = Calendar.getInstance();
                weekCalendar.set(this.year, this.month - 1, this.day);
                weekCalendar.add(Calendar.DATE, weeks * 7);
                return new CalendarDate2(weekCalendar, weekStart);
            }
        }
    }


    /**
     * 获取当前周中属于本月的所有天
     *
     * @return 当前周中属于本月的天
     */
    public List<SolarDate> getMonthDays() {
        List<SolarDate> days = getWeekDays();
        List<SolarDate> monthDays = new ArrayList<>();
        days.stream().forEach(dele -> {
            // Only the month number is compared, not the year.
            if (month != dele.getMonth()) return;
            monthDays.add(dele);
        });
        return monthDays;

    }

    /**
     * 获取当前周在本月中的第一天
     *
     * @return 当前周在本月中的第一天，没有则为 null
     */
    public SolarDate getFirstDayInMonth() {
        List<SolarDate> days = getWeekDays();
        // Days come in week order, so the first match is this week's earliest day inside this
        // month; the week always contains this date, so a valid date finds a match.
        for (SolarDate dele : days) {
            if (month == dele.getMonth()) return dele;
        }
        return null;
    }

    /**
     * 返回当前周的所有天
     *
     * @return 返回当前周的所有天
     */
    public List<SolarDate> getWeekDays() {
        // The first entry is the start day for weekStart, whichever weekday that is; plusDays
        // builds the other six.
        SolarDate monday = getWeekStartDay();
        List<SolarDate> days = new ArrayList<>();
        days.add(monday);
        for (int i = 1; i < 7; i++) {
            days.add(monday.plusDays(i));
        }
        return days;

    }

    public int getYear() {
        return year;
    }

    /**
     * 默认的展示文本
     *
     * @return 展示文本
     */
    public String getDisplayText() {
        return year + "年" + month + "月" + "第" + getWeekCount() + "周";

    }

    public static CalendarDate2 fromDate(Date date, int weekStart) {
        return new CalendarDate2(date, weekStart);

    }

    public static CalendarDate2 fromCalendar(Calendar calendar, int weekStart) {
        return new CalendarDate2(calendar, weekStart);

    }

    public static CalendarDate2 of(int year, int month, int day, int weekStart) {
        return new CalendarDate2(year, month, day, weekStart);

    }

    @Override
    public String toString() {
        return year + "." + month + "." + getWeekCount();
    }

    /**
     * Fields are read in the default time zone of Calendar.getInstance(), with 1 added to
     * Calendar's 0-based month.
     */
    public CalendarDate2(Date now, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        this.weekStart = weekStart;
    }

    public CalendarDate2(Calendar calendar, int weekStart) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        this.weekStart = weekStart;
    }

    /**
     * Values are stored without range checks; month is expected 1-based.
     */
    public CalendarDate2(int year, int month, int day, int weekStart) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.weekStart = weekStart;
    }

    public CalendarDate2(int weekStart) {
        this(new Date(), weekStart);

    }
}
