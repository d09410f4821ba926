package unnamed;

/** Hidden string table of the OAID helpers: its strings are not in the source, so every entry is blank. */
public class StringTable {
    public static String get(int index) {
        return "";
    }
}
