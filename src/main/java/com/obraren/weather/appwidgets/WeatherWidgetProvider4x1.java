/*
 * Builds and refreshes a 4x1 home-screen weather widget from cached JSON. Widget broadcasts reach
 * onReceive, and the sticky EventBus weather event reaches onWeatherData; both call updateWidget.
 * updateWidget parses the cache into static fields, then after 500 ms fills one shared static
 * RemoteViews from those fields on the main thread, wires the click intents and pushes the views
 * to AppWidgetManager. The lifecycle callbacks store an enabled flag in AdPrefs and send tracking
 * events.
 */
package com.obraren.weather.appwidgets;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPrefs;
import unnamed.AqiFormatter;
import unnamed.AppContextHolder;
import unnamed.EventTracker;
import unnamed.JsonWrapper;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.WeatherDisplayUtils;

/**
 * 4*1
 */
public class WeatherWidgetProvider4x1 extends BaseAppWidgetProvider {


    /**
     * These static fields hold the last values parsed from the widget cache and are shared by
     * every provider instance. The delayed runnable in updateWidget reads them through the getters
     * when it runs, not when it is scheduled.
     */
    private static String temperature = null;

    private static String weatherText = null;

    private static String location = null;

    private static String current = null;

    private static String weatherCode = null;

    /**
     * Created on the first updateWidget call and reused after that. It stays null until then,
     * which is why setTimeText returns early on null.
     */
    private static RemoteViews remoteViews;

    private static String lastUpdate = null;

    private static int extraCount = 0;

    private static int airIndex = 0;

    /**
     * Each instance the system creates registers itself here. Because the subscriber is sticky, a
     * weather event posted before registration is delivered straight away.
     */
    public WeatherWidgetProvider4x1() {
        EventBus.getDefault().register(this);
    }

    /**
     * The payload is ignored. The widget always redraws from the cached JSON, using the
     * application context.
     */
    @Subscribe(sticky = true)
    public void onWeatherData(JsonWrapper params) {
        updateWidget(Utils.getApp());
    }

    public static RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public static int getAirIndex() {
        return airIndex;
    }

    public static String getCurrent() {
        return current;
    }

    public static String getLocation() {
        return location;
    }

    public static String getTemperature() {
        return temperature;
    }

    public static String getWeatherCode() {
        return weatherCode;
    }

    public static String getWeatherText() {
        return weatherText;
    }

    /**
     * Holds the context passed to the most recent onUpdate or onEnabled call.
     */
    private static Context appContext;

    private static final String defaultTag = StringDecoder.decode("");

    public static final String broadcastKeyA = StringDecoder.decode("");

    public static final String broadcastKeyB = StringDecoder.decode("");

    /**
     * Writes a formatted current time, with a prefix, into tv_time. This only changes the
     * RemoteViews object, so the new time appears only when a later updateAppWidget call pushes
     * it, as the runnable in updateWidget does.
     */
    @SuppressLint("SimpleDateFormat")
    private static void setTimeText(Context context) {
        // 开始更新时间
        if (remoteViews == null) {
            return;
        }
        //时间
        final SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        remoteViews.setTextViewText(R.id.tv_time, StringDecoder.decode("") + format.format(new Date(System.currentTimeMillis())));
    }

    public static void updateTime(Context context) {
        setTimeText(context);
    }

    /**
     * 桌面版本控件
     */
    public static void updateWidget(Context context) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));

        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.add_weather_widget_4x1);
        }

        String cacheData = AdPrefs.getWidgetCache(AppContextHolder.getInstance().getContext());
        // When there is no cache, nothing is parsed or scheduled, and the widget keeps whatever it
        // last showed.
        if (cacheData != null && !TextUtils.isEmpty(cacheData)) {
            JSONObject json = null;
            // optString gives an empty string and optInt gives 0 for a missing key, so absent
            // fields blank out the text or zero the index. If the JSON is malformed, the exception
            // is caught, every static keeps its previous value, and the redraw below is still
            // scheduled.
            try {
                json = new JSONObject(cacheData);
                temperature = json.optString(StringDecoder.decode(""));
                weatherText = json.optString(StringDecoder.decode(""));
                location = json.optString(StringDecoder.decode(""));
                current = json.optString(StringDecoder.decode(""));
                weatherCode = json.optString(StringDecoder.decode(""));
                lastUpdate = json.optString(StringDecoder.decode(""));
                airIndex = json.optInt(StringDecoder.decode(""));
                extraCount = json.optInt(StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Every call schedules its own runnable. If two calls come within 500 ms, both
            // runnables show the values from the later parse, because the getters are read at run
            // time.
            ThreadUtils.postMainDelayed(new Runnable() {
                @Override
                public void run() {

                    remoteViews.setTextViewText(R.id.tv_weather, getWeatherText());
                    remoteViews.setTextViewText(R.id.tv_temp, getTemperature());
                    remoteViews.setTextViewText(R.id.tv_location, getLocation());
                    remoteViews.setTextViewText(R.id.tv_current, getCurrent());

                    remoteViews.setTextViewText(R.id.tv_air, AqiFormatter.format(getAirIndex()));
                    remoteViews.setImageViewResource(R.id.iv_weather, WeatherDisplayUtils.getWicIconRes(getWeatherCode()));
                    remoteViews.setImageViewResource(R.id.iv_air, WeatherDisplayUtils.getAqiIconRes(getAirIndex(), true));

                    // LogisticsCenter.completion resolves the route on the postcard so that
                    // getDestination returns the activity class to open.
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(""));
                    LogisticsCenter.completion(postcard);
                    Class destination = postcard.getDestination();

                    Intent intent1 = new Intent(context, destination);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // widget click, outside any activity task.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent1.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    // With request code 0 and FLAG_UPDATE_CURRENT, each redraw reuses the same
                    // pending intent and replaces its extras rather than creating another one.
                    PendingIntent jumpToIntent1 = getActivityPendingIntent(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.rl_widget_root, jumpToIntent1);

                    //更新时间
                    updateTime(context);

                    // Request code 5601 with FLAG_CANCEL_CURRENT cancels the previous refresh
                    // broadcast intent and replaces it on every redraw. The PushAutoTrackHelper
                    // calls around it only report the intent to analytics.
                    Intent intent = new Intent(StringDecoder.decode(""));
                    Context context1 = context;
                    PushAutoTrackHelper.hookIntentGetBroadcast(context1, 5601, intent, 268435456);
                    PendingIntent jumpToIntent = PendingIntent.getBroadcast(context1, 5601, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(jumpToIntent, context1, 5601, intent, 268435456);
                    remoteViews.setOnClickPendingIntent(R.id.ll_refresh, jumpToIntent);

                    // Updating by ComponentName applies these views to every placed instance of
                    // this provider. Any exception is swallowed, and the widgets are left
                    // unchanged.
                    ComponentName componentName = new ComponentName(context, WeatherWidgetProvider4x1.class);
                    try {
                        AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
                    } catch (Exception ex) {
                    }

                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }, 500);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Marks the widget as enabled and sends a tracking event before the base class handles the
        // update.
        appContext = context;

        AdPrefs.setWidgetEnabled(AppContextHolder.getInstance().getContext(), true);
        EventTracker.trackEventArgs(StringDecoder.decode(""));

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        appContext = context;

        AdPrefs.setWidgetEnabled(AppContextHolder.getInstance().getContext(), true);
    }

    /**
     * Clears the enabled flag whenever any instance is removed, not only the last one.
     */
    @Override
    public void onDeleted(@Nullable Context context, @Nullable int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        AdPrefs.setWidgetEnabled(AppContextHolder.getInstance().getContext(), false);

        EventTracker.trackEventArgs(StringDecoder.decode(""));
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        AdPrefs.setWidgetEnabled(AppContextHolder.getInstance().getContext(), false);

    }

    /**
     * After the base class handles a broadcast, every broadcast this provider receives, including
     * the refresh click, also triggers a full redraw from the cache.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        updateWidget(context);
    }
}
