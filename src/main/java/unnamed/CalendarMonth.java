/*
 * Holds one calendar month as a year and a 1-based month, built from a Date, a Calendar or
 * explicit numbers. It can expand the month into its solar days or shift it by whole months.
 */
package unnamed;

import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarMonth {
    private int year;
    private int month;

    public CalendarMonth() {
        this(new Date());
    }

    public static CalendarMonth fromDate(Date date) {
        return new CalendarMonth(date);
    }

    public static CalendarMonth fromCalendar(Calendar calendar) {
        return new CalendarMonth(calendar);
    }

    public static CalendarMonth of(int year, int month) {
        return new CalendarMonth(year, month);
    }


    public List<SolarDate> getDays() {
        List<SolarDate> result = new ArrayList<>(31);
        SolarDate sol = new SolarDate(year, month, 1);
        result.add(sol);
        // SolarUtil supplies the month length, so February yields 28 or 29 entries. Every later
        // day is an offset from the first; for example, i = 30 gives the 31st.
        int days = SolarUtil.getDaysOfMonth(year, month);
        for (int i = 1; i < days; i++) {
            result.add(sol.plusDays(i));
        }
        return result;
    }

    public CalendarMonth plusMonths(int i) {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. Pinning day 1 means adding months never
        // spills past a short month, and year changes are normalised; for example, 2023-12 plus 1
        // gives 2024-1.
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, i);
        return new CalendarMonth(c);
    }

    public int getYear() {
        return year;
    }

    public String toChineseString() {
        return year + "年" + month + "月";
    }

    public int getMonth() {
        return month;
    }

    public CalendarMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
    }

    public CalendarMonth(Calendar c) {
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
    }

    /**
     * Values are stored as given, with no range check.
     */
    public CalendarMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public String toString() {
        return year + "-" + month;
    }
}
