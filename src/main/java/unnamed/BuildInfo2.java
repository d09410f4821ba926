/*
 * Fixed build constants: application id, release build type, debug off.
 */
package unnamed;

public final class BuildInfo2 {
  public static final String APPLICATION_ID = "com.example.debugtools";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
