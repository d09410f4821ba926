package unnamed;

import org.joda.time.Chronology;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import org.joda.time.DateTimeZone;

public interface PeriodPrinter {

    /**
     * Returns an estimate of the number of characters this printer will output.
     */
    int estimatePrintedLength();

    /**
     * Prints the given value into a StringBuffer.
     *
     * @param buf      the buffer to format into
     * @param duration the value to print from
     * @param locale   the locale to use
     */
    void printTo(StringBuffer buf, PartialDateTimeValue duration, Locale locale);

    /**
     * Prints the given value to a writer.
     *
     * @param out      the writer to output to
     * @param duration the value to print from
     * @param locale   the locale to use
     * @throws IOException if an I/O error occurs
     */
    void printTo(Writer out, PartialDateTimeValue duration,
                 Locale locale) throws IOException;

    /**
     * Prints an instant into a StringBuffer.
     *
     * @param buf     the buffer to format into
     * @param instant the instant to print
     * @param locale  the locale to use
     */
    void printTo(StringBuffer buf, long instant, Chronology chrono, int standard, DateTimeZone chronology,
                 Locale locale);

    /**
     * Prints an instant to a Writer.
     *
     * @param out     the writer to output to
     * @param instant the instant to print
     * @param locale  the locale to use
     * @throws IOException if an I/O error occurs
     */
    void printTo(Writer out, long instant, Chronology chrono, int standard, DateTimeZone chronology,
                 Locale locale) throws IOException;

}
