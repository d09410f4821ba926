/*
 * Callback for a calendar date change, passing the calendar, index and count, both date lists, and
 * the behavior.
 */
package unnamed;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import java.util.List;

import org.joda.time.LocalDate;

public interface DateChangeListener {
    void onDateChanged(BaseCalendar calendar, int index, int totalCount, List<LocalDate> allDates, List<LocalDate> currentMonthDates, DateChangeBehavior behavior);
}
