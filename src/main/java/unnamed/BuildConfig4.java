/*
 * Holds fixed build-time constants: a release build with debugging off and a fixed application id.
 */
package unnamed;

public final class BuildConfig4 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tools.base";
    public static final String BUILD_TYPE = "release";
}
