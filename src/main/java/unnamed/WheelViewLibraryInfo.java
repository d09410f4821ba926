/*
 * Build constants for the wheel view library, inlined at compile time into any class that reads
 * them.
 */
package unnamed;

public final class WheelViewLibraryInfo {
	public static final String PACKAGE_NAME = "com.contrarywind.view";
	public static final String BUILD_TYPE = "release";
	public static final String DEFAULT_SUFFIX = "";

	public static final String VERSION_NAME = "4.1.0";
	public static final int VERSION_CODE = 31;

	public static final boolean DEBUG = false;

	/**
	 * Deprecated alias that holds the same string as PACKAGE_NAME.
	 */
	@Deprecated
	public static final String LIBRARY_PACKAGE_NAME = PACKAGE_NAME;
}
