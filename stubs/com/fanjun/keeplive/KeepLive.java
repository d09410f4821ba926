/*
 * Stand-in for KeepLive (com.fanjun.keeplive, not served): keeps the app alive behind a foreground notification.
 * Here it posts the notification it is given and tells the listener the work runs; a click on the notification
 * reaches the notification's IntentHandler through a receiver registered on the application.
 */
package com.fanjun.keeplive;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.fanjun.keeplive.config.ForegroundNotification;

import unnamed.KeepLiveListener;

public final class KeepLive {

    public enum RunMode { ROGUE }

    private static final int NOTIFICATION_ID = 13691;
    private static BroadcastReceiver clickReceiver;

    /**
     * Unlike the library, which runs the work in a foreground service, this stub starts no service
     * and ignores runMode: it only posts the notification through NotificationManager and calls
     * onRun at once.
     */
    public static void O0O000(Application application, RunMode runMode, final ForegroundNotification notification,
                              KeepLiveListener listener) {
        String action = application.getPackageName() + ".keeplive.CLICK";
        if (clickReceiver != null) {
            application.unregisterReceiver(clickReceiver);
        }
        clickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (notification.getIntentHandler() != null) {
                    notification.getIntentHandler().onReceive(context, intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            application.registerReceiver(clickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(clickReceiver, filter);
        }
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("keeplive", "keeplive", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(application, "keeplive");
        } else {
            builder = new Notification.Builder(application);
        }
        Intent click = new Intent(action).setPackage(application.getPackageName());
        builder.setSmallIcon(notification.getIconRes())
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getDescription())
                .setOngoing(true)
                .setContentIntent(PendingIntent.getBroadcast(application, 0, click, PendingIntent.FLAG_IMMUTABLE));
        if (notification.getContentView() != null) {
            builder.setContent(notification.getContentView());
        }
        manager.notify(NOTIFICATION_ID, builder.build());
        if (listener != null) {
            listener.onRun();
        }
    }
}
