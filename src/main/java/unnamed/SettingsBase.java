package unnamed;

/** Base of the Settings classes (nothing on it is called yet). */
public class SettingsBase {
}
