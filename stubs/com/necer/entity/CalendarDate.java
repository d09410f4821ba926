// Stand-in for NCalendar's com.necer.entity.CalendarDate (not served): what a day cell shows.
package com.necer.entity;

public class CalendarDate {
    public Lunar lunar = new Lunar();
    /** 农历节日 */
    public String lunarHoliday;
    /** 节气 */
    public String solarTerm;
    /** 公历节日 */
    public String solarHoliday;
}
