package unnamed;

/** Looks up a hidden string: like StringDecoder, it gives back the text it is given. */
public final class StringLookup {
    public static String lookup(String text) {
        return StringDecoder.decode(text);
    }
}
