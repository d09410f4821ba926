package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * The renderer used to display the date information for a calendar cell. This can be
 * implemented to provide custom views in date cells within the calendar view.
 *
 */
public abstract class CalendarDayRenderer {

    /**
     * Create the view used for a single day.
     *
     * @param context Context.
     * @return The view to use for the cell.
     */
    public abstract View createDayView(Context context);

    /**
     * Renders a cell for the given date.
     *
     * @param view         The view to render.
     * @param date         The date for this cell.
     * @param selectedDate The selected dates of the calendar.
     */
    public abstract void onDayRendered(View view, LocalDate date, List<LocalDate> selectedDate);

    /**
     * Renders a cell whose date is selected.
     *
     * @param view         The view to render.
     * @param date         The date for this cell.
     * @param selectedDate The selected dates of the calendar.
     */
    public abstract void onDaySelected(View view, LocalDate date, List<LocalDate> selectedDate);

    public void onDayClicked(View view, LocalDate date) {
    }

    /**
     * Renders a cell whose date is not selected.
     *
     * @param view         The view to render.
     * @param date         The date for this cell.
     * @param selectedDate The selected dates of the calendar.
     */
    public abstract void onDayDeselected(View view, LocalDate date, List<LocalDate> selectedDate);
}
