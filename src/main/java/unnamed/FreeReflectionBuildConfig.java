/*
 * Build-time constants for a library: debugging is disabled, the build type is release, the flavor
 * is empty, and version name and code are fixed.
 */
package unnamed;

public final class FreeReflectionBuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "me.weishu.freereflection";
}
