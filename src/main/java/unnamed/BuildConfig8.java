/*
 * Fixed build constants: a release build type, debugging switched off, and the application id.
 */
package unnamed;

public final class BuildConfig8 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.weather";
}
