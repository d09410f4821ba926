package unnamed;

import org.joda.time.format.PeriodFormatter;

/** A period formatter (printer and parser) built by {@link PeriodTextFormatBuilder}. */
public class PeriodTextFormat extends PeriodFormatter {
    public PeriodTextFormat(PeriodFormatter formatter) {
        super(formatter.getPrinter(), formatter.getParser());
    }
}
