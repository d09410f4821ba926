/*
 * Converts java.util.Date objects to instants: getValueType reports Date as the handled class, and
 * getInstantMillis casts its argument to Date and returns getTime() milliseconds, so the result
 * never depends on the Chronology passed.
 */
package unnamed;

import org.joda.time.Chronology;

import java.util.Date;

/**
 * Converter for java.util.Date objects.
 */
public final class DateConverter
        extends ChronoConverter
        implements InstantConverter, PartialConverter {

    /**
     * Shared instance.
     */
    public static final DateConverter INSTANCE = new DateConverter();

    //-----------------------------------------------------------------------
    @Override
    public Class<?> getValueType() {
        return Date.class;
    }

    //-----------------------------------------------------------------------
    @Override
    public long getInstantMillis(Object object, Chronology chrono) {
        return ((Date) object).getTime();
    }


}
