/*
 * Declares a partial date-time as an indexed list of fields, each with a field type and an int
 * value, under one chronology. It can be compared with other partials, queried by index or by
 * field type, and turned into a DateTime when given a base instant.
 */
package unnamed;

import org.joda.time.DateTimeField;

import org.joda.time.Chronology;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

/**
 * A partial date-time defined by a set of fields.
 */
public interface PartialDateTimeValue extends Comparable<PartialDateTimeValue> {

    @Override
    boolean equals(Object obj);

    int get(DateTimeFieldType fieldType);

    Chronology getChronology();

    DateTimeField getField(int index);

    DateTimeFieldType getFieldType(int index);

    int getValue(int index);

    @Override
    int hashCode();

    boolean isSupported(DateTimeFieldType fieldType);

    int size();

    DateTime toDateTime(ReadableInstant baseInstant);

    @Override
    String toString();

}
