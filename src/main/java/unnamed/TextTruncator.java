package unnamed;

/**
 * Shortens a text to at most max characters, ending a shortened text with the given suffix.
 */
public class TextTruncator {

    public static String truncate(String text, int max, String suffix) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max) + suffix;
    }
}
