package unnamed;

/**
 * Hidden strings: gives back the text it is given, unchanged.
 */
public final class iu0 {

    private iu0() {
    }

    public static String oo0oooO(String text) {
        return text;
    }
}
