package unnamed;

/** Defaults of the MiPush connection settings. */
public class MiPushDefaults {
    public static boolean enabledDefault = true;
}
