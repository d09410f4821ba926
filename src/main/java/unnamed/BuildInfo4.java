/*
 * Compile-time build constants: a release build with debug off, and version code 314 named 3.1.4.
 */
package unnamed;

public final class BuildInfo4 {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.obraren.tool.utils";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 314;
	public static final String VERSION_NAME = "3.1.4";
}
