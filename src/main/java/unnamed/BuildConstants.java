/*
 * Compile-time constants: a false DEBUG flag, the build type, a library package name, two empty
 * strings and the integer -1.
 */
package unnamed;

public final class BuildConstants {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String RELINKER_PACKAGE = "com.getkeepsafe.relinker";

  public static final String EMPTY_STRING_1 = "";

  public static final String EMPTY_STRING_2 = "";

  public static final int NO_VALUE = -1;
}
