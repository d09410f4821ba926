// Stands in for NCalendar's com.necer.enumeration.CalendarState (not served by Maven Central): the calendar's fold state.
package com.necer.enumeration;

public enum CalendarState {
    WEEK(100), MONTH(101), MONTH_STRETCH(102);

    private final int value;

    CalendarState(int value) {
        this.value = value;
    }

    // The number a calendar's defaultCalendar attribute holds for this state.
    public int getValue() {
        return value;
    }
}
