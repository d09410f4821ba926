/*
 * Callback that reports a calendar view, one date and the currently selected dates.
 */
package unnamed;

import com.necer.calendar.BaseCalendar;

import java.util.List;

import org.joda.time.LocalDate;

public interface CalendarDateListener {
    void onDatesSelected(BaseCalendar calendarView, LocalDate date, List<LocalDate> selectedDates);
}
