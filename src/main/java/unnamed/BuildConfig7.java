/*
 * Compile-time constants for a release build: the application id, version name and code, with
 * debugging turned off.
 */
package unnamed;

public final class BuildConfig7 {
  public static final String APPLICATION_ID="com.obraren.tool.bucket";
  public static final String BUILD_TYPE="release";
  public static final String VERSION_NAME="3.4.5";
  public static final boolean DEBUG=false;
  public static final int VERSION_CODE=345;
}
