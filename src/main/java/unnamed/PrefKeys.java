package unnamed;

public class PrefKeys {
    public static final String KEY_PRIMARY = iu0.oo0oooO("");
    public static final String KEY_SECONDARY = iu0.oo0oooO("");
    public static final String KEY_TERTIARY = iu0.oo0oooO("");
    public static final String KEY_QUATERNARY = iu0.oo0oooO("");
    public static final String KEY_QUINARY = iu0.oo0oooO("");
    public static final String KEY_SENARY = iu0.oo0oooO("");
    public static final String KEY_SEPTENARY = iu0.oo0oooO("");
    public static final String KEY_OCTONARY = iu0.oo0oooO("");
    public static final String KEY_NONARY = iu0.oo0oooO("");
    public static final String KEY_DENARY = iu0.oo0oooO("");
    public static final String KEY_UNDENARY = iu0.oo0oooO("");
    public static final String KEY_DUODENARY = iu0.oo0oooO("");
    public static final String KEY_TREDENARY = iu0.oo0oooO("");

    public interface SubKeys {
        String SUB_KEY_PRIMARY = iu0.oo0oooO("");
        String SUB_KEY_SECONDARY = iu0.oo0oooO("");
        String SUB_KEY_TERTIARY = iu0.oo0oooO("");
        String SUB_KEY_QUATERNARY = iu0.oo0oooO("");
    }

}
