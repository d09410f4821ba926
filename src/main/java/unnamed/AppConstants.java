/*
 * Fixed build settings and notification identifiers, inlined into callers as compile-time
 * constants.
 */
package unnamed;

public final class AppConstants {
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String notificationPackage = "com.lorvaria.notification";
    public static final String NOTIFICATION_TAG = "1001";
}
