package unnamed;

/** Defaults of the MiPush connection settings. */
public class Defaults2 {
    public static boolean enabledDefault = true;
}
