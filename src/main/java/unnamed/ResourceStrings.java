package unnamed;

/** Ids the notification code keeps as text: the app's notification id (the one {@link AppConstants2} gives). */
public class ResourceStrings {

    public static final String NOTIFICATION_ID = String.valueOf(AppConstants2.FOREGROUND_NOTIFICATION_ID);
}
