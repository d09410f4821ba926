/*
 * Lazily builds and caches ISO 8601 period formatters: extended and basic forms, each with a
 * month-based and a week-based layout, plus a unit-suffixed form.
 */
package unnamed;

import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class IsoPeriodFormats {
    private static PeriodFormatter extendedDateTimeFormatCache;
    private static PeriodFormatter basicDateTimeFormatCache;
    private static PeriodFormatter extendedDateFormatCache;
    private static PeriodFormatter basicDateFormatCache;
    private static PeriodFormatter periodFormatCache;

    /**
     * All fields print even when zero, with years padded to 4 digits and the other fields to 2; a
     * period of 1 year, 2 months, 3 days, 4 hours, 5 minutes and 6 seconds prints as
     * P0001-02-03T04:05:06.
     */
    public static PeriodFormatter extendedDateTimeFormat() {
        if (extendedDateTimeFormatCache == null)
            extendedDateTimeFormatCache = (new PeriodFormatterBuilder()).appendLiteral("P").printZeroAlways().minimumPrintedDigits(4).appendYears().
                    appendSeparator("-").minimumPrintedDigits(2).appendMonths().appendSeparator("-").appendDays().appendSeparatorIfFieldsAfter("T").appendHours().appendSeparator(":").appendMinutes().appendSeparator(":").appendSecondsWithOptionalMillis().toFormatter();
        return extendedDateTimeFormatCache;
    }

    /**
     * This is the same layout without separators, so the period above prints as P00010203T040506.
     */
    public static PeriodFormatter basicDateTimeFormat() {
        if (basicDateTimeFormatCache == null)
            basicDateTimeFormatCache = (new PeriodFormatterBuilder()).appendLiteral("P").printZeroAlways().minimumPrintedDigits(4).appendYears().minimumPrintedDigits(2).appendMonths().appendDays().appendSeparatorIfFieldsAfter("T").appendHours().appendMinutes().appendSecondsWithOptionalMillis().toFormatter();
        return basicDateTimeFormatCache;
    }

    /**
     * Weeks replace months and carry a W prefix, so 1 year, 2 weeks and 3 days with zero time
     * prints as P0001-W02-03T00:00:00.
     */
    public static PeriodFormatter extendedWeekDateFormat() {
        if (extendedDateFormatCache == null)
            extendedDateFormatCache = (new PeriodFormatterBuilder()).appendLiteral("P").printZeroAlways().minimumPrintedDigits(4).appendYears().
                    appendSeparator("-").minimumPrintedDigits(2).appendPrefix("W").appendWeeks().appendSeparator("-").appendDays().appendSeparatorIfFieldsAfter("T").appendHours().appendSeparator(":").appendMinutes().appendSeparator(":").appendSecondsWithOptionalMillis().toFormatter();
        return extendedDateFormatCache;
    }

    /**
     * This is the week layout without separators: P0001W0203T000000 for the same period.
     */
    public static PeriodFormatter basicWeekDateFormat() {
        if (basicDateFormatCache == null)
            basicDateFormatCache = (new PeriodFormatterBuilder()).appendLiteral("P").printZeroAlways().minimumPrintedDigits(4).appendYears().minimumPrintedDigits(2).appendPrefix("W").appendWeeks().appendDays().appendSeparatorIfFieldsAfter("T").appendHours().appendMinutes().appendSecondsWithOptionalMillis().toFormatter();
        return basicDateFormatCache;
    }

    // Each field is followed by its unit letter, e.g. "P1Y2M3W4DT5H6M7S"
    public static PeriodFormatter suffixedFormat() {
        if (periodFormatCache == null)
            periodFormatCache = (new PeriodFormatterBuilder()).appendLiteral("P").appendYears().appendSuffix("Y").appendMonths().appendSuffix("M").appendWeeks().appendSuffix("W")
                    .appendDays().appendSuffix("D").appendSeparatorIfFieldsAfter("T").appendHours().appendSuffix("H").appendMinutes().appendSuffix("M").appendSecondsWithOptionalMillis()
                    .appendSuffix("S").toFormatter();
        return periodFormatCache;
    }
}
