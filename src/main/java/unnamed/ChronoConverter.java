package unnamed;

import org.joda.time.DateTimeZone;
import org.joda.time.PeriodType;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.convert.Converter;

/**
 * Base implementation of the {@link Converter} interface.
 *
 */
public abstract class ChronoConverter implements Converter {

    /**
     * Checks whether the object is supported by this converter.
     *
     * @param object  the object to convert
     * @param chrono  the chronology to use
     * @return always false in this base implementation
     */
    public boolean isSupported(Object object, CalendarSystem chrono) {
        return false;
    }

    /**
     * Gets the period type for the object.
     *
     * @param object  the object to convert
     * @return the standard period type
     */
    public PeriodType getPeriodType(Object object) {
        return PeriodType.standard();
    }

    /**
     * Extracts the values of the partial from the object, ignoring the parse hint.
     *
     * @param partial  the input partial to be fed the the converter, not null
     * @param object  the object to convert, not null
     * @param chrono  the chronology to use, which is non-null
     * @param parseHint  a hint from the parse operation
     * @return the array of field values for the partial
     */
    public int[] getPartialValues(PartialDateTimeValue partial, Object object, CalendarSystem chrono, ParseHint parseHint) {
        return computePartialValues(partial, object, chrono);
    }

    /**
     * Extracts the values of the partial from the instant millis of the object.
     *
     * @param partial  the input partial to be fed to the converter, not null
     * @param object  the object to convert, not null
     * @param chrono  the chronology to use, which is non-null
     * @return the array of field values for the partial
     */
    public int[] computePartialValues(PartialDateTimeValue partial, Object object, CalendarSystem chrono) {
        return chrono.get(partial, getInstantMillis(object, chrono));
    }

    /**
     * Extracts the millis from the object; this base implementation returns the current time.
     *
     * @param object  the object to convert
     * @param chrono  the chronology to use
     * @return the instant millis
     */
    public long getInstantMillis(Object object, CalendarSystem chrono) {
        return TimeUtils3.currentTimeMillis();
    }

    /**
     * Gets the ISO chronology in the given time zone.
     *
     * @param object  the object to convert
     * @param zone  the time zone to use
     * @return the chronology
     */
    public CalendarSystem getChronology(Object object, DateTimeZone zone) {
        return ISOChronology.getInstance(zone);
    }

    /**
     * Adjusts the given chronology.
     *
     * @param object  the object to convert
     * @param chrono  the set chronology to adjust
     * @return the adjusted chronology
     */
    public CalendarSystem adjustChronology(Object object, CalendarSystem chrono) {
        return TimeUtils3.ensureChronology(chrono);
    }

    /**
     * Gets information useful for errors.
     *
     * @return info
     */
    public String toString() {
        return "Converter[" + (getSupportedType() == null ? "null" : getSupportedType().getName()) + "]";
    }

}
