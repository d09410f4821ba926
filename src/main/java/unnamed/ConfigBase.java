package unnamed;

/** Base of the Config classes (nothing on it is called yet). */
public class ConfigBase {
}
