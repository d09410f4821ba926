/*
 * Compile-time constants for a release build, version 3.0.6 with code 306, and debugging off.
 */
package unnamed;

public final class BuildConstants2 {

  public static final String PACKAGE_NAME = "com.obraren.tool.statistics";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 306;
  public static final String VERSION_NAME = "3.0.6";

}
