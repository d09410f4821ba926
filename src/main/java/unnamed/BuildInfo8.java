/*
 * Fixed build constants for a release build with debugging off: application id, version code and
 * version name.
 */
package unnamed;

public final class BuildInfo8 {
    public static final boolean IS_DEBUG = false;
    public static final String APPLICATION_ID = "com.example.toolmodularui";
    public static final java.lang.String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 302;
    public static final java.lang.String VERSION_NAME = "3.0.2";
}
