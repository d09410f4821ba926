/*
 * Stand-in for an outside SDK's version holder (sdk.lib.core.config.SdkInfo, not served), written from
 * AppConfig2's one call: the version of this stand-in.
 */
package sdk.lib.core.config;

public final class SdkInfo {
    private SdkInfo() {
    }

    public static String getVersion() {
        return "stand-in";
    }
}
