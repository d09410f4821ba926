/*
 * Fixed build constants for the tool library: package name, version code and name, debug flag and
 * build type.
 */
package unnamed;

public final class ToolBuildConfig {
    public static final String LIBRARY_PACKAGE = "com.obraren.tool.core";
    public static final int VERSION_CODE = 304;
    public static final String VERSION_NAME = "3.0.4";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
