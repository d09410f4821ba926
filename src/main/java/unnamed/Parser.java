/*
 * Contract for parsing text from a position into a DateTimeParserBucket.
 */
package unnamed;

/**
 * Parses formatted text.
 */
public interface Parser {

    int estimateParsedLength();

    int parse(org.joda.time.format.DateTimeParserBucket context, String text, int position);

}
