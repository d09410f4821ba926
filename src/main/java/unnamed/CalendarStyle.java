/*
 * Plain mutable holder with one public field per calendar style value. It has no logic and no
 * defaults, so each field stays zero, false or null until something fills it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The calendar's style: the values {@link CalendarAttrParser} reads from a calendar's NCalendar attributes.
 */
public class CalendarStyle {
    /**
     * Checked backgrounds are split into today and any other day; the type is int, so whatever int
     * the filler supplies is stored as is.
     */
    public int todayCheckedBackground;
    public int defaultCheckedBackground;
    /**
     * Solar number colours come in four cases: today or another day, each checked or not. The
     * lunar, point, holiday and workday colour groups below use the same split.
     */
    public int todayCheckedSolarTextColor;
    public int todayUnCheckedSolarTextColor;
    public int defaultCheckedSolarTextColor;
    public int defaultUnCheckedSolarTextColor;
    public float solarTextSize;
    public boolean solarTextBold;
    public boolean showLunar;
    public int todayCheckedLunarTextColor;
    public int todayUnCheckedLunarTextColor;
    public int defaultCheckedLunarTextColor;
    public int defaultUnCheckedLunarTextColor;
    public float lunarTextSize;
    public boolean lunarTextBold;
    public float lunarDistance;
    public int pointLocation;
    public float pointDistance;
    public int todayCheckedPoint;
    public int todayUnCheckedPoint;
    public int defaultCheckedPoint;
    public int defaultUnCheckedPoint;
    public boolean showHoliday;
    /**
     * Holiday and workday marks are drawables in the same four cases, so one day can show any of
     * eight marks.
     */
    public Drawable todayCheckedHoliday;
    public Drawable todayUnCheckedHoliday;
    public Drawable defaultCheckedHoliday;
    public Drawable defaultUnCheckedHoliday;
    public Drawable todayCheckedWorkday;
    public Drawable todayUnCheckedWorkday;
    public Drawable defaultCheckedWorkday;
    public Drawable defaultUnCheckedWorkday;
    public float holidayWorkdayTextSize;
    public boolean holidayWorkdayTextBold;
    public float holidayWorkdayDistance;
    public int holidayWorkdayLocation;
    /**
     * Label strings for the holiday and workday marks, sized and placed by the holidayWorkday
     * fields above.
     */
    public String holidayText;
    public String workdayText;
    public int todayCheckedHolidayTextColor;
    public int todayUnCheckedHolidayTextColor;
    public int defaultCheckedHolidayTextColor;
    public int defaultUnCheckedHolidayTextColor;
    public int todayCheckedWorkdayTextColor;
    public int todayUnCheckedWorkdayTextColor;
    public int defaultCheckedWorkdayTextColor;
    public int defaultUnCheckedWorkdayTextColor;
    /**
     * Number-background settings: whether it shows, plus its text size, colour and alpha.
     */
    public boolean showNumberBackground;
    public float numberBackgroundTextSize;
    public int numberBackgroundTextColor;
    public int numberBackgroundAlphaColor;
    public int firstDayOfWeek;
    public boolean allMonthSixLine;
    public boolean lastNextMonthClickEnable;
    public Drawable calendarBackground;
    /**
     * Alpha for days outside the shown month; disabledAlphaColor and disabledString cover dates
     * that cannot be picked.
     */
    public int lastNextMothAlphaColor;
    public int disabledAlphaColor;
    public String disabledString;
    public int defaultCalendar;
    public int calendarHeight;
    public int animationDuration;
    /**
     * The stretch fields set how the calendar looks when stretched: whether it can stretch, its
     * height, and its text size, weight, colour and distance.
     */
    public boolean stretchCalendarEnable;
    public int stretchCalendarHeight;
    public float stretchTextSize;
    public boolean stretchTextBold;
    public int stretchTextColor;
    public float stretchTextDistance;
}
