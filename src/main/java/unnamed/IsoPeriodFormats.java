package unnamed;

public class IsoPeriodFormats {
    private static PeriodTextFormat extendedDateTimeFormatCache;
    private static PeriodTextFormat basicDateTimeFormatCache;
    private static PeriodTextFormat extendedDateFormatCache;
    private static PeriodTextFormat basicDateFormatCache;
    private static PeriodTextFormat periodFormatCache;

    public static PeriodTextFormat extendedDateTimeFormat() {
        if (extendedDateTimeFormatCache == null)
            extendedDateTimeFormatCache = (new PeriodTextFormatBuilder()).appendLiteral("P").printZeroAlways().minimumPrintedDigits(4).appendYears().
                    appendSeparator("-").minimumPrintedDigits(2).appendMonths().appendSeparator("-").appendDays().appendTimeSeparator("T").appendHours().appendSeparator(":").appendMinutes().appendSeparator(":").appendSeconds().build();
        return extendedDateTimeFormatCache;
    }

    public static PeriodTextFormat basicDateTimeFormat() {
        if (basicDateTimeFormatCache == null)
            basicDateTimeFormatCache = (new PeriodTextFormatBuilder()).appendLiteral("P").printZeroAlways().minimumPrintedDigits(4).appendYears().minimumPrintedDigits(2).appendPrefix("W").appendWeeks().appendDays().appendTimeSeparator("T").appendHours().appendMinutes().appendSeconds().build();
        return basicDateTimeFormatCache;
    }

    public static PeriodTextFormat extendedWeekDateFormat() {
        if (extendedDateFormatCache == null)
            extendedDateFormatCache = (new PeriodTextFormatBuilder()).appendLiteral("P").printZeroAlways().minimumPrintedDigits(4).appendYears().
                    appendSeparator("-").minimumPrintedDigits(2).appendPrefix("W").appendWeeks().appendSeparator("-").appendDays().appendTimeSeparator("T").appendHours().appendSeparator(":").appendMinutes().appendSeparator(":").appendSeconds().build();
        return extendedDateFormatCache;
    }

    public static PeriodTextFormat basicWeekDateFormat() {
        if (basicDateFormatCache == null)
            basicDateFormatCache = (new PeriodTextFormatBuilder()).appendLiteral("P").printZeroAlways().minimumPrintedDigits(4).appendYears().minimumPrintedDigits(2).appendMonths().appendDays().appendTimeSeparator("T").appendHours().appendMinutes().appendSeconds().build();
        return basicDateFormatCache;
    }

    // Each field is followed by its unit letter, e.g. "P1Y2M3W4DT5H6M7S"
    public static PeriodTextFormat suffixedFormat() {
        if (periodFormatCache == null)
            periodFormatCache = (new PeriodTextFormatBuilder()).appendLiteral("P").appendYears().appendSuffix("Y").appendMonths().appendSuffix("M").appendWeeks().appendSuffix("W")
                    .appendDays().appendSuffix("D").appendTimeSeparator("T").appendHours().appendSuffix("H").appendMinutes().appendSuffix("M").appendSeconds()
                    .appendSuffix("S").build();
        return periodFormatCache;
    }
}
