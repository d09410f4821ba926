/*
 * Holds string constants named as keys, thirteen top-level and four nested, each produced by
 * HiddenStrings.decode when its class or interface is first initialized.
 */
package unnamed;

public class PrefKeys {
    public static final String KEY_PRIMARY = HiddenStrings.decode("");
    public static final String KEY_SECONDARY = HiddenStrings.decode("");
    public static final String KEY_TERTIARY = HiddenStrings.decode("");
    public static final String KEY_QUATERNARY = HiddenStrings.decode("");
    public static final String KEY_QUINARY = HiddenStrings.decode("");
    public static final String KEY_SENARY = HiddenStrings.decode("");
    public static final String KEY_SEPTENARY = HiddenStrings.decode("");
    public static final String KEY_OCTONARY = HiddenStrings.decode("");
    public static final String KEY_NONARY = HiddenStrings.decode("");
    public static final String KEY_DENARY = HiddenStrings.decode("");
    public static final String KEY_UNDENARY = HiddenStrings.decode("");
    public static final String KEY_DUODENARY = HiddenStrings.decode("");
    public static final String KEY_TREDENARY = HiddenStrings.decode("");

    /**
     * Interface fields are implicitly public static final, so these sub-keys are constants like
     * the outer ones and are set when the interface is first initialized.
     */
    public interface SubKeys {
        String SUB_KEY_PRIMARY = HiddenStrings.decode("");
        String SUB_KEY_SECONDARY = HiddenStrings.decode("");
        String SUB_KEY_TERTIARY = HiddenStrings.decode("");
        String SUB_KEY_QUATERNARY = HiddenStrings.decode("");
    }

}
