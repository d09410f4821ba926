/*
 * Build-time constants for an image loading library: a release build with debugging disabled, an
 * empty flavor, and a fixed version name and code.
 */
package unnamed;

public final class ImageLoaderBuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String VERSION_NAME = "1.9.5";
    public static final int VERSION_CODE = 40;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.nostra13.universalimageloader";
}
