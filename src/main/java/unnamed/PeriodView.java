package unnamed;

import org.joda.time.DurationFieldType;
import org.joda.time.MutablePeriod;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * A period that only permits access.
 */
public interface PeriodView {

    //-----------------------------------------------------------------------
    /**
     * Gets the period type, which defines the fields in this period.
     *
     * @return the period type
     */
    PeriodType getPeriodType();
    
    /**
     * Gets the number of fields that this period supports.
     *
     * @return the number of fields supported
     */
    int size();
    
    /**
     * Gets the field type at the specified index.
     *
     * @param index  the index to retrieve
     * @return the field at the specified index
     */
    DurationFieldType getFieldType(int index);
    
    //-----------------------------------------------------------------------
    /**
     * Checks whether the duration field specified is supported by this period.
     *
     * @param type  the type to check
     * @return true if the field is supported
     */
    boolean isSupported(DurationFieldType type);
    
    /**
     * Gets the value at the specified index.
     *
     * @param index  the index to retrieve
     * @return the value at the specified index
     */
    int getValue(int index);
    
    /**
     * Gets the value for a specified field.
     *
     * @param type the type to query
     * @return the value of that field
     */
    int get(DurationFieldType type);
    
    //-----------------------------------------------------------------------
    /**
     * Converts this period to an immutable period.
     *
     * @return an immutable period based on this period
     */
    Period toPeriod();

    /**
     * Converts this period to a mutable period.
     *
     * @return a mutable period based on this period
     */
    MutablePeriod toMutablePeriod();

    //-----------------------------------------------------------------------
    /**
     * Compares this period with the specified object for equality.
     *
     * @param obj  the object to check
     * @return true if equal
     */
    @Override
    boolean equals(Object obj);

    /**
     * Gets a hash code for this period that is compatible with the
     * equals method.
     *
     * @return a suitable hashcode
     */
    @Override
    int hashCode();

    //-----------------------------------------------------------------------
    /**
     * Gets this period as a string.
     *
     * @return the string form of this period
     */
    @Override
    String toString();

}
