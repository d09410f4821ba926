package unnamed;

/**
 * Build constants.
 */
public final class BuildInfo5 {
  /** Whether the build type is debug or not */
  public static final boolean debug = false;

  /** Build Type of the build */
  public static final String buildType = "release";

  /** The flavor of the build. */
  public static final String flavor = "";

  /** includes the version name of the build. */
  public static final String versionName = "4.1.9";

  /** Version Code of the build */
  public static final int versionCode = 34;

  /** package name of the build */
  public static final String packageName = "com.bigkoo.pickerview";

  /** @deprecated Use {@link #packageName} instead */
  @Deprecated
  public static final String legacyPackageName = packageName;
}
