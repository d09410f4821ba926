/*
 * Asks the launcher to pin a home-screen widget and records that request. requestPinWidget acts
 * only on API 26 and later when the launcher supports pinning, and passes a broadcast
 * PendingIntent aimed at the provider class as the success callback; an unsupported launcher only
 * produces a log line. pinWeatherWidget calls it for the 4x1 weather widget only while the stored
 * pin count is below one, then sends a tracking event with two properties.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.weather.appwidgets.WeatherWidgetProvider4x1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小部件pin到桌面Helper类
 */
public class WidgetPinHelper {

    private static final String TAG = StringDecoder.decode("");

    /**
     * 桌面添加桌面小部件
     *
     * @param providerClass 小部件类对象
     */
    public static void requestPinWidget(Context context, Class providerClass) {
        // Below API 26 the method does nothing at all: no request, no log and no callback.
        if (Build.VERSION.SDK_INT >= 26) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName myProvider = new ComponentName(context, providerClass);
            Bundle myExtras = new Bundle();
            // A null manager or a launcher that does not support pinning takes the log branch,
            // with no other fallback.
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {

                //当拖拽到桌面的时候，会接收到callback事件，可以在回调中处理其他逻辑
                Intent pinnedShortcutCallbackIntent = new Intent(context, providerClass);
                // The hook calls on either side of getBroadcast receive exactly the same
                // arguments: request code 0, the same intent and FLAG_UPDATE_CURRENT.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // The extras bundle is empty. The launcher shows its own confirmation, and
                // successCallback fires only if the user places the widget.
                appWidgetManager.requestPinAppWidget(myProvider, myExtras, successCallback);
            } else {
                LogUtils.loge(TAG, StringDecoder.decode(""));
            }
        }
    }

    /**
     * 天气widget的主动添加
     */
    public static void pinWeatherWidget(Context context) {
        // The count is read through the application context from AppContextHolder, not the passed
        // context. A count of 0 lets the request through, while 1 or more skips both the pin
        // request and the event.
        if (AdPrefs.getPinCount(AppContextHolder.getInstance().getContext()) < 1) {
            requestPinWidget(context, WeatherWidgetProvider4x1.class);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The event is sent even when requestPinWidget did nothing, for example below API 26
            // or on an unsupported launcher.
            EventTracker.trackEvent(StringDecoder.decode(""), jsonObject);
        }
    }
}
