package unnamed;

/**
 * Hidden strings: every call gives back the text it is given, unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String select(String text) {
        return text;
    }

    public static String getInstance(String text) {
        return text;
    }

    public static String DecodeWithDESForUrl4(String text) {
        return text;
    }
}
