package unnamed;

import org.joda.time.PeriodType;

public interface PeriodParser extends Converter2 {
    void parseInto(WritablePeriod period, Object source, CalendarSystem calendarSystem);

    PeriodType getPeriodType(Object source);
}
