package unnamed;

/**
 * Parses formatted text.
 */
public interface Parser {

    int estimateParsedLength();

    int parse(ParseContext context, String text, int position);

}
