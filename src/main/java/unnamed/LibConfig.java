/*
 * Compile-time constants describing the library build: debug flag, package name, build type,
 * version code and name, and flavor; LEGACY_PACKAGE_NAME just aliases the package name.
 */
package unnamed;

/**
 * 配置项
 */
public final class LibConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.example.lib_base";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String FLAVOR = "";
    public static final boolean IS_TEST = false;
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = LIBRARY_PACKAGE_NAME;
}
