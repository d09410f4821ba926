package unnamed;

/** Hidden string table of the OAID helpers: its strings are not in the source, so every entry is blank. */
public class ObfuscatedStrings {
    public static String get(int index) {
        return "";
    }

    public static String resolve(int index) {
        return "";
    }

    public static String getString(int index) {
        return "";
    }
}
