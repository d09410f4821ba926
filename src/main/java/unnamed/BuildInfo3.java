/*
 * Holds compile-time build constants: a release build with debugging off, version code -1, version
 * name 1.0, an empty flavor and an application id.
 */
package unnamed;

public final class BuildInfo3 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = -1;

    public static final String APPLICATION_ID = "com.liulishuo.filedownloader";

    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.liulishuo.filedownloader";

    public static final String VERSION_NAME = "1.0";
    public static final String FLAVOR = "";
}
