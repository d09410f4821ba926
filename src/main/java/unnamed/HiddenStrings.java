package unnamed;

/**
 * Hidden strings: gives back the text it is given, unchanged.
 */
public final class HiddenStrings {

    private HiddenStrings() {
    }

    public static String decode(String text) {
        return text;
    }
}
