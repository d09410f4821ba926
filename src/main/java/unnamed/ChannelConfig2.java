/*
 * Compile-time constants for a library's package name, build type and debug switch.
 */
package unnamed;

public final class ChannelConfig2 {

    public static final String PACKAGE_NAME = "com.example.channel.library";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

}
