package unnamed;

import org.joda.time.Chronology;
import org.joda.time.convert.Converter;

public interface PartPrinter extends Converter {

    /**
     * Checks whether the given object can be handled with the given chronology.
     */
    boolean canParse(Object text, Chronology parseType);

    /**
     * Sets the values from the given object into the given target, using the given chronology.
     */
    void parseInto(org.joda.time.ReadWritableInterval partValue,
                   Object period,
                   Chronology type);

}
