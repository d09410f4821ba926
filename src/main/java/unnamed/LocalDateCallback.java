/*
 * Single-method listener given the new Joda-Time LocalDate on a date change.
 */
package unnamed;

import org.joda.time.LocalDate;

public interface LocalDateCallback {
    void onDateChanged(LocalDate localDate);
}
