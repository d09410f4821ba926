/*
 * Holds a year and a 1-based month and treats them as one half-year page of a calendar. The half
 * (1 or 2) is derived from the month, and the page yields a title, its six CalendarMonth items,
 * and pages some halves away.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HalfYearPage {
    private int year;
    private int month;

    public static final int MONTHS_PER_HALF = 6;

    public static HalfYearPage fromDate(Date date) {
        return new HalfYearPage(date);
    }

    public static HalfYearPage fromCalendar(Calendar c) {
        return new HalfYearPage(c);
    }

    public static HalfYearPage of(int year, int month) {
        return new HalfYearPage(year, month);
    }

    public HalfYearPage() {
        this(new Date());
    }

    public HalfYearPage(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        this.year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 stores 1 to 12.
        this.month = c.get(Calendar.MONTH) + 1;
    }

    public HalfYearPage(Calendar c) {
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
    }

    public HalfYearPage(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getHalfYearIndex() {
        // Month 6 gives ceil(1.0) = 1, and month 7 gives ceil(1.17) = 2; a month of 0 would give
        // 0.
        return (int) Math.ceil(this.month * 1.0 / MONTHS_PER_HALF);
    }

    public String getTitle() {
        return this.year + "\u5e74" + (getHalfYearIndex() == 1 ? "\u4e0a" : "\u4e0b") + "\u534a\u5e74";
    }

    public int getYear() {
        return this.year;
    }

    public List<CalendarMonth> getMonthItems() {
        List<CalendarMonth> list = new ArrayList<>();
        // For the second half the offset is 1, so the items are months 7 to 12.
        int offset = getHalfYearIndex() - 1;
        for (int i = 0; i < MONTHS_PER_HALF; i++) {
            CalendarMonth item = new CalendarMonth(this.year, (MONTHS_PER_HALF * offset) + i + 1);
            list.add(item);
        }
        return list;
    }

    public HalfYearPage offsetHalfYears(int count) {
        if (count == 0) {
            return new HalfYearPage(this.year, this.month);
        }
        Calendar c = Calendar.getInstance();
        // Converts back to a 0-based month. Day 1 keeps the add from spilling into the next month.
        c.set(this.year, this.month - 1, 1);
        // Calendar carries the year: November 2023 plus one half gives May 2024, and minus one
        // gives May 2023.
        c.add(Calendar.MONTH, count * MONTHS_PER_HALF);
        return new HalfYearPage(c);
    }

    public int getMonth() {
        return this.month;
    }

    @Override
    public String toString() {
        // The year and the half index, for example 2024.2.
        return this.year + "." + getHalfYearIndex();
    }
}
