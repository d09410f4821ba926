package unnamed;

import org.joda.time.Chronology;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;

public interface PeriodParser extends Converter2 {
    void parseInto(ReadWritablePeriod period, Object source, Chronology calendarSystem);

    PeriodType getPeriodType(Object source);
}
