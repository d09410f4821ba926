/*
 * Day-of-month field whose values, maximums and leap checks all come from the supplied
 * BasicChronology, with a fixed minimum of 1.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

public final class DayOfMonthField extends RangedDateTimeField {
    private static final long serialVersionUID = -4677223814028011723L;
    private final BasicChronology chronology;

    public DayOfMonthField(BasicChronology chronology, TimeSpanField rangeDuration) {
        super(DateTimeFieldType.dayOfMonth(), rangeDuration);
        this.chronology = chronology;
    }

    /**
     * On deserialization this swaps in the chronology's own day-of-month field, so the copy is not
     * kept as a separate instance.
     */
    private Object readResolve() {
        return chronology.dayOfMonth();
    }

    @Override
    public int get(long instant) {
        return chronology.getDayOfMonth(instant);
    }

    @Override
    public int getMaximumValue() {
        return chronology.getDaysInMonthMax();
    }

    /**
     * Returns the chronology's months field, so the day of month is measured within a month.
     */
    @Override
    public TimeSpanField getRangeDurationField() {
        return chronology.months();
    }

    @Override
    public boolean isLeap(long instant) {
        return chronology.isLeapDay(instant);
    }

    @Override
    public int getMaximumValueForSet(long instant, int dayOfMonth) {
        // Delegates the maximum to the chronology, which also takes into account the day value
        // being set.
        return chronology.getDaysInMonthMaxForSet(instant, dayOfMonth);
    }

    @Override
    public int getMaximumValue(long instant) {
        return chronology.getDaysInMonthMax(instant);
    }

    @Override
    public int getMaximumValue(PartialDateTime partial) {
        // Uses the most specific maximum available: year and month give the exact length, month
        // alone gives that month's largest length, and neither gives the overall maximum.
        if (partial.isSupported(DateTimeFieldType.monthOfYear())) {
            int month = partial.get(DateTimeFieldType.monthOfYear());
            if (partial.isSupported(DateTimeFieldType.year())) {
                int year = partial.get(DateTimeFieldType.year());
                return chronology.getDaysInYearMonth(year, month);
            } else {
                return chronology.getDaysInMonthMax(month);
            }
        } else {
            return getMaximumValue();
        }
    }

    @Override
    public int getMaximumValue(PartialDateTime partial, int[] values) {
        int size = partial.size();
        int i = 0;
        while (true) {
            int month;
            // Reached only when no field is monthOfYear, so the overall maximum is returned.
            if (i >= size) {
                return getMaximumValue();
            }

            if (partial.getFieldType(i) == DateTimeFieldType.monthOfYear()) {
                month = values[i];
                // The index restarts at 0 so a year field before the month is also found. For
                // field types {year, monthOfYear} with values {y, 2}, month is 2, and the rescan
                // finds y at index 0.
                for (i = 0; i < size; ++i) {
                    if (partial.getFieldType(i) == DateTimeFieldType.year()) {
                        int year = values[i];
                        return chronology.getDaysInYearMonth(year, month);
                    }
                }

                // With a month but no year, the maximum is that month's length in any year.
                return chronology.getDaysInMonthMax(month);
            }

            ++i;
        }
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }

}
