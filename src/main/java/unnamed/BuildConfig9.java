/*
 * Fixed constants for a release build with DEBUG off; as compile-time literals they are inlined
 * into any code that reads them.
 */
package unnamed;

public final class BuildConfig9 {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.example.toollockscreen";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 307;
  public static final String VERSION_NAME = "3.0.7";
}
