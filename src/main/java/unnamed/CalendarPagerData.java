/*
 * Contract for a calendar pager page: its dates and checked dates, the pivot date and its distance
 * from the top, the middle and initial dates, the calendar type, and a refresh hook.
 */
package unnamed;

import com.necer.enumeration.CalendarType;

import java.util.List;

import org.joda.time.LocalDate;

public interface CalendarPagerData {

    LocalDate getPivotDate();

    LocalDate getCurrPagerFirstDate();

    int indexOfDate(LocalDate localDate);

    List<LocalDate> getCurrPagerDateList();

    List<LocalDate> getCurrPagerCheckDateList();

    LocalDate getPagerInitialDate();

    int getPivotDistanceFromTop();

    CalendarType getCalendarType();

    void setPivotDistanceFromTop(int pivotDistanceFromTop);

    LocalDate getMiddleLocalDate();

    void refresh();
}
