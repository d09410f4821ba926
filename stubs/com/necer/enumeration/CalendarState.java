// Stands in for NCalendar's com.necer.enumeration.CalendarState (not served by Maven Central): the calendar's fold state.
package com.necer.enumeration;

public enum CalendarState {
    WEEK, MONTH, MONTH_STRETCH
}
