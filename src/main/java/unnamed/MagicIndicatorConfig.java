/*
 * Compile-time build constants: debug off, release build type, version name, empty-string constant
 * and a default mode of 1.
 */
package unnamed;

public final class MagicIndicatorConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "net.lucode.hackware.magicindicator";
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY_VALUE="";
  public static final String VERSION_NAME = "1.0";

  public static final int DEFAULT_MODE=1;


}
