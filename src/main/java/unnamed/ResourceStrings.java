package unnamed;

/** Ids the notification code keeps as text: the app's notification id (the one {@link AppGlobals} gives). */
public class ResourceStrings {

    public static final String NOTIFICATION_ID = String.valueOf(AppGlobals.FOREGROUND_NOTIFICATION_ID);
}
