/*
 * Keeps the widget's weather data fresh by asking AppViewModel to refresh. onCreate registers a
 * runtime receiver for four actions and runs the update task once. onStartCommand briefly enters
 * the foreground and runs the task again when the intent carries updateAction. onDestroy
 * unregisters the receiver.
 */
package com.obraren.weather.appwidgets;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.viewmodel.AppViewModel;

import unnamed.AppGlobals;
import unnamed.DebugLog2;
import unnamed.NotificationHelper;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;

/**
 * 更新Widget
 *
 */

public class WidgetUpdateService extends Service {

    /**
     * 日志Tag
     */
    private static final String logTag = StringDecoder.decode("");

    /**
     * 更新Action
     */
    public static final String updateAction = StringDecoder.decode("");

    /**
     * 更新任务
     */
    private Runnable updateTask = new Runnable() {
        // Each run builds a new AppViewModel on the application and calls refresh. Nothing is kept
        // between runs.
        @Override
        public void run() {
            DebugLog2.logDebugWithTag(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            new AppViewModel(getApplication()).refresh();
        }
    };

    /**
     * NotificationChannel exists only from API 26, hence the annotation. The channel is registered
     * on every call, and the notification has empty title and text and shows only the custom
     * layout.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static Notification createForegroundNotification(Context context) {
        // 前台通知栏
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.fade_notification_view);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        NotificationChannel channel = new NotificationChannel(StringDecoder.decode(""), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(channel);
        return NotificationHelper.buildNotification(context, "", "", R.mipmap.outside_app_icon, remoteViews, null);
    }

    private BroadcastReceiver receiver;

    /**
     * 启动前台通知栏
     */
    private void startForegroundNotification() {
        // On versions below O, the service skips the foreground step entirely.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForeground(AppGlobals.FOREGROUND_NOTIFICATION_ID, createForegroundNotification(this));
        }
    }

    /**
     * 注册监听
     */
    private void registerReceiver() {
        // The receiver object is created once and reused, but it is registered again every time
        // this method runs, which in the shown code is only from onCreate.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // Any of the first four actions only writes a debug log. A different matching
                    // action runs the update task through ThreadUtils instead.
                    if (intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode(""))) {
                        DebugLog2.logDebugWithTag(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    } else if (intent.getAction().equals(StringDecoder.decode(""))) {
                        ThreadUtils.runOrPostWorker(updateTask);
                    }
                }
            };
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));

        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog2.logDebugWithTag(logTag, StringDecoder.decode(""));

        // 注册广播
        registerReceiver();
        ThreadUtils.runOrPostWorker(updateTask);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        DebugLog2.logDebugWithTag(logTag, StringDecoder.decode(""));

        // startForeground is followed at once by stopForeground(true), which leaves the foreground
        // and removes the notification, so the notification shows only briefly.
        startForegroundNotification();
        stopForeground(true);
        // A null intent, a missing action or any other action skips the refresh and does only the
        // foreground step.
        if (intent != null && intent.getAction() != null && intent.getAction().equals(updateAction)) {
            ThreadUtils.runOrPostWorker(updateTask);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Service销毁接触一切绑定关系
        if (receiver != null) {
            unregisterReceiver(receiver);
            // Clearing the field lets a later registerReceiver call build a fresh receiver, and
            // stops a second unregister here.
            receiver = null;
        }
    }
}
