package unnamed;

import org.joda.time.Chronology;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

/**
 * ReadableInstant defines an instant in the datetime continuum.
 */
public interface ReadableInstant extends Comparable<ReadableInstant> {

    /**
     * Gets the value of this instant as milliseconds from the epoch.
     *
     * @return the value of this instant as milliseconds from the epoch
     */
    long getMillis();

    /**
     * Get the time zone of this instant.
     *
     * @return the time zone of this instant
     */
    DateTimeZone getZone();

    /**
     * Get the chronology of this instant.
     *
     * @return the chronology of this instant
     */
    Chronology getChronology();

    /**
     * Get the value of a field from this instant.
     *
     * @param field the field to query
     * @return the value of that field from this instant
     */
    int get(DateTimeFieldType field);

    /**
     * Checks whether the field type is supported by this instant.
     *
     * @param field the field type to check
     * @return true if the field type is supported
     */
    boolean isSupported(DateTimeFieldType field);

    /**
     * Checks whether this instant is equal to another.
     *
     * @param instant an instant object to check against
     * @return true if this instant is equal to the specified instant
     */
    boolean isEqual(ReadableInstant instant);

    /**
     * Checks whether this instant is after another.
     *
     * @param instant an instant object to check against
     * @return true if this instant is after the specified instant
     */
    boolean isAfter(ReadableInstant instant);

    /**
     * Checks whether this instant is before another.
     *
     * @param instant an instant object to check against
     * @return true if this instant is before the specified instant
     */
    boolean isBefore(ReadableInstant instant);

    //-----------------------------------------------------------------------
    /**
     * Get this object as an {@link Instant}.
     *
     * @return the Instant
     */
    Instant toInstant();

    //-----------------------------------------------------------------------
    /**
     * Compares this object with the specified object for equality.
     *
     * @param readableInstant an object to check against
     * @return true if equal
     */
    @Override
    boolean equals(Object readableInstant);

    /**
     * Hashcode compatible with equals method.
     *
     * @return suitable hashcode
     */
    @Override
    int hashCode();

    //-----------------------------------------------------------------------
    /**
     * Get value as a String.
     *
     * @return the value as a string
     */
    @Override
    String toString();
}
