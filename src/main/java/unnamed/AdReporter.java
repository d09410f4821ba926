/*
 * Posts one ongoing, low-importance notification built from a NotificationConfig, and can check
 * whether that notification is still active. init must run first. It fills a missing channel id
 * from the package name and a missing channel name from the title, then keeps the config in a
 * static field that start and isShown read. reportInit only forwards to start. shouldSkipInit
 * tells the process whose name ends in the reporter suffix apart from the main process.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

/**
 * 常驻通知上报：按 NotificationConfig 发出常驻通知
 */
public class AdReporter {

    // 只为上报服务的进程，其中不做应用其余的初始化
    private static final String REPORTER_PROCESS_SUFFIX = ":reporter";

    /**
     * Set only by init. start reads it with no null check, so start and reportInit need init to
     * have run first; isShown returns false while it is still null.
     */
    private static NotificationConfig config;

    private static String appCode;

    public static void init(Context context, Application application, NotificationConfig notificationConfig) {
        // The caller's object is changed in place, so the caller sees the filled channel id and
        // name afterwards.
        if (notificationConfig.channelId == null) {
            notificationConfig.channelId = context.getPackageName();
        }
        if (notificationConfig.channelName == null) {
            notificationConfig.channelName = notificationConfig.title;
        }
        config = notificationConfig;
    }

    public static void start(Application application) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. IMPORTANCE_LOW shows the notification without
            // sound, and creating a channel whose id already exists does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(config.channelId, config.channelName, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(application, config.channelId);
        } else {
            builder = new Notification.Builder(application);
        }
        Intent intent = new Intent(application, config.launchActivityClass);
        // FLAG_IMMUTABLE exists from API 23 and apps targeting Android 12 or later must give a
        // mutability flag; older versions pass 0.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // Ongoing keeps the user from swiping the notification away. notifyId is also the
        // PendingIntent request code, so every start targets the same PendingIntent slot.
        builder.setSmallIcon(config.icon)
                .setContentTitle(config.title)
                .setContentText(config.content)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(application, config.notifyId, intent, flags));
        if (config.contentView != null) {
            builder.setContent(config.contentView);
        }
        // Posting again with the same notifyId replaces the existing notification instead of
        // adding a second one.
        manager.notify(config.notifyId, builder.build());
    }

    public static boolean isShown(Context context) {
        // getActiveNotifications needs API 23, so older devices always get false. The match is by
        // id alone, so any notification of this app with the same id counts.
        if (config == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() == config.notifyId) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldSkipInit(Application application) {
        // True only when the process name is exactly the package name plus ":reporter", e.g.
        // package a.b running in process a.b:reporter.
        return (application.getPackageName() + REPORTER_PROCESS_SUFFIX).equals(PackageUtils.getCurrentProcessName());
    }

    public static void reportCode(String code) {
        appCode = code;
    }

    // SDK 初始化上报时发出常驻通知
    public static void reportInit(Application application) {
        start(application);
    }
}
