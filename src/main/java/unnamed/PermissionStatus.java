package unnamed;

/** Whether the app holds the location permission, as sent in MiPush acks. */
public class PermissionStatus {
    public static volatile String locationPermission = "0";
}
