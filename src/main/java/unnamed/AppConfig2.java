/*
 * Holds the SDK version, read once when the class loads, and an enabled flag that starts true.
 */
package unnamed;

public class AppConfig2 {
    public static final String sdkVersion;
    public static boolean enabled;

    static {
        sdkVersion = sdk.lib.core.config.SdkInfo.getVersion();
        enabled = true;
    }
}
