/*
 * Base widget provider with a helper that builds activity PendingIntents wrapped in
 * PushAutoTrackHelper's push-click tracking.
 */
package com.obraren.weather.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 桌面小部件的基类
 */
public class BaseAppWidgetProvider extends AppWidgetProvider {

    /**
     * 打开页面的PendingIntent，交给神策做推送点击的埋点
     */
    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        // The helper is told of the request before the PendingIntent is created and given the
        // result afterwards; the PendingIntent itself is built exactly as
        // PendingIntent.getActivity builds it.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, flags);
        return pendingIntent;
    }
}
