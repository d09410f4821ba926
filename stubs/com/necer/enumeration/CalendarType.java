// Stands in for NCalendar's com.necer.enumeration.CalendarType (not served by Maven Central): a page shows a week or a month.
package com.necer.enumeration;

public enum CalendarType {
    WEEK, MONTH
}
