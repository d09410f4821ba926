package unnamed;

import org.joda.time.format.PeriodFormatterBuilder;

/** Builds a {@link PeriodTextFormat} field by field, on joda-time's PeriodFormatterBuilder. */
public class PeriodTextFormatBuilder {
    private final PeriodFormatterBuilder builder = new PeriodFormatterBuilder();

    public PeriodTextFormatBuilder appendLiteral(String text) {
        builder.appendLiteral(text);
        return this;
    }

    public PeriodTextFormatBuilder printZeroAlways() {
        builder.printZeroAlways();
        return this;
    }

    public PeriodTextFormatBuilder minimumPrintedDigits(int digits) {
        builder.minimumPrintedDigits(digits);
        return this;
    }

    public PeriodTextFormatBuilder appendPrefix(String text) {
        builder.appendPrefix(text);
        return this;
    }

    public PeriodTextFormatBuilder appendSuffix(String text) {
        builder.appendSuffix(text);
        return this;
    }

    public PeriodTextFormatBuilder appendSeparator(String text) {
        builder.appendSeparator(text);
        return this;
    }

    public PeriodTextFormatBuilder appendTimeSeparator(String text) {
        builder.appendSeparatorIfFieldsAfter(text);
        return this;
    }

    public PeriodTextFormatBuilder appendYears() {
        builder.appendYears();
        return this;
    }

    public PeriodTextFormatBuilder appendMonths() {
        builder.appendMonths();
        return this;
    }

    public PeriodTextFormatBuilder appendWeeks() {
        builder.appendWeeks();
        return this;
    }

    public PeriodTextFormatBuilder appendDays() {
        builder.appendDays();
        return this;
    }

    public PeriodTextFormatBuilder appendHours() {
        builder.appendHours();
        return this;
    }

    public PeriodTextFormatBuilder appendMinutes() {
        builder.appendMinutes();
        return this;
    }

    public PeriodTextFormatBuilder appendSeconds() {
        builder.appendSecondsWithOptionalMillis();
        return this;
    }

    public PeriodTextFormat build() {
        return new PeriodTextFormat(builder.toFormatter());
    }
}
