/*
 * Compile-time build constants for a release build with debugging off, including the application
 * id, a deprecated alias holding the same value, and flavor and version fields.
 */
package unnamed;

public final class BuildInfo6 {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.permissionx.guolindev";

  /**
   * @deprecated use {@link #APPLICATION_ID}
   */
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.permissionx.guolindev";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_TAG = "";
}
