package unnamed;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

/**
 * Implements a Joda-Time field for manipulating and creating DayOfWeek texts.
 */
public final class DayOfWeekField extends UnitDurationDateTimeField {

    /** Serialization version. */
    private static final long serialVersionUID = -3857947176719041436L;

    /** The chronology this field belongs to. */
    private final BasicChronology basicChronology;

    /**
     * Restricted constructor.
     * @param basicChronology  the owning chronology, not null
     * @param weekField the week based field, not null
     */
    public DayOfWeekField(BasicChronology basicChronology, DurationUnit weekField) {
        super(DateTimeFieldType.dayOfWeek(), weekField);
        this.basicChronology = basicChronology;
    }

    /**
     * Serialization hookup to ensure correct read-resolved object.
     *
     * @return the read-resolved singleton
     */
    private Object readResolve() {
        return basicChronology.dayOfWeek();
    }

    @Override
    public int get(long instant) {
        return basicChronology.getDayOfWeek(instant);
    }

    @Override
    public String getAsShortText(int fieldValue, Locale locale) {
        return DateLocaleSymbols.forLocale(locale).dayOfWeekValueToShortText(fieldValue);
    }

    @Override
    public String getAsText(int fieldValue, Locale locale) {
        return DateLocaleSymbols.forLocale(locale).dayOfWeekValueToText(fieldValue);
    }

    @Override
    public int getMaximumShortTextLength(Locale locale) {
        return DateLocaleSymbols.forLocale(locale).getDayOfWeekMaxShortTextLength();
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        return DateLocaleSymbols.forLocale(locale).getDayOfWeekMaxTextLength();
    }

    /**
     * Returns one as the minimum value.
     *
     * @return one always
     */
    @Override
    public int getMinimumValue() {
        return 1;
    }

    /**
     * Get the maximum allowable value.
     *
     * @return the maximum
     */
    @Override
    public int getMaximumValue() {
        return 7;
    }

    /**
     * Get the range duration field which this field uses as the
     * lower limit.
     *
     * @return the range duration field
     */
    @Override
    public DurationUnit getRangeDurationField() {
        return basicChronology.weeks();
    }

    @Override
    public int convertText(String text, Locale locale) {
        return DateLocaleSymbols.forLocale(locale).dayOfWeekTextToValue(text);
    }

}
