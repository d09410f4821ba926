/*
 * Converter contract for turning an arbitrary source object into a period: it reports the period
 * type for the source and fills a writable period using the given chronology.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.convert.Converter;

public interface PeriodParser extends Converter {
    void parseInto(ReadWritablePeriod period, Object source, Chronology calendarSystem);

    PeriodType getPeriodType(Object source);
}
