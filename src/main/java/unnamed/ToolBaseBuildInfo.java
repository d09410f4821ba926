/*
 * Build constants; static final primitives and strings are inlined into callers at compile time,
 * so changing them needs those callers recompiled.
 */
package unnamed;

public final class ToolBaseBuildInfo {

	public static final String PACKAGE_NAME = "com.example.tool.base";
	public static final String BUILD_TYPE = "release";

	public static final int VERSION_CODE = 306;
	public static final String VERSION_NAME = "3.0.6";
	public static final boolean DEBUG = false;
}
