/*
 * Builds an ongoing weather notification from cached weather JSON through a lazily created
 * singleton. updateNotification drives the flow: it returns early when AdGate.showUnreadBadge() is
 * true. Otherwise it creates or reuses the RemoteViews layout, builds a new Notification.Builder,
 * parses the cached fields and fills the layout. It then attaches a click PendingIntent obtained
 * from the router service and, on Android O and later, makes sure the channel exists before
 * calling build. The RemoteViews object is shared across calls, so visibility changes made in one
 * update persist into the next.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.tools.arouter.IMainService;
import com.obraren.weather.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherNotification {

    /**
     * Obtained once in the constructor and possibly null, which is why cancel and createChannel
     * check it before use.
     */
    private NotificationManager notificationManager;

    /**
     * Created lazily by getRemoteViews and kept for the singleton's lifetime, so text and
     * visibility set in one update remain until overwritten.
     */
    private RemoteViews remoteViews;

    /**
     * Replaced by every initBuilder call, so no builder settings carry over between updates.
     */
    private Notification.Builder builder;

    private static final String notifyAction = StringDecoder.decode("");

    private static final String notifyIdText = ResourceStrings.NOTIFICATION_ID;
    /**
     * The parsed resource id plus 100000; for example "7" gives 100007. A non-numeric value throws
     * NumberFormatException during class initialization.
     */
    public static final int notifyId = Integer.parseInt(notifyIdText) + 100000;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile WeatherNotification instance;


    private WeatherNotification() {
        notificationManager = (NotificationManager) AppContextHolder.getInstance().getContext().getSystemService(StringDecoder.decode(""));
    }


    /**
     * Quiet mode removes the channel sound and uses a zero vibration pattern. Lights and vibration
     * are enabled only when not quiet. Below Android O nothing is changed.
     */
    private void configureChannel(boolean isQuiet, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (isQuiet) {
                // 静音：不响铃、不振动
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{0});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }

            channel.enableLights(!isQuiet);

            channel.enableVibration(!isQuiet);
        }
    }

    private void initBuilder() {
        //设置显示在通知栏
        AppStateManager.getInstance().refresh();

        // The broadcast PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so each
        // rebuild updates the same intent rather than adding one, and it becomes the content
        // intent below.
        Intent intent = new Intent(notifyAction);
        Context context = AppContextHolder.getInstance().getContext();
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(cancelPendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The builder is ongoing, at maximum priority, with no sound, a zero vibration pattern and
        // transparent lights.
        builder = new Notification.Builder(AppContextHolder.getInstance().getContext())
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setSmallIcon(R.drawable.ic_status_bar_weather)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setShowWhen(true)
                .setVibrate(new long[]{0})
                .setLights(Color.TRANSPARENT, 0, 0)
                .setSound(null)
                .setContentIntent(cancelPendingIntent);
    }


    /**
     * Does nothing until getRemoteViews has created the layout.
     */
    private void showUnreadBadge() {
        if (remoteViews != null) {
            remoteViews.setImageViewResource(R.id.iv_notify_red_packet_style_b, R.drawable.icon_notify_no_read);
            remoteViews.setViewVisibility(R.id.iv_notify_red_packet_style_b, View.VISIBLE);
        }
    }

    public static WeatherNotification getInstance() {
        if (instance == null) {
            synchronized (WeatherNotification.class) {
                // This second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new WeatherNotification();
                }
            }
        }
        return instance;
    }


    public void updateNotification() {
        if (AdGate.showUnreadBadge()) {
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // The views must exist before they are filled below, and initBuilder supplies a fresh
        // builder for this update.
        getRemoteViews();
        initBuilder();
        int aqi = 0;
        String icon = null;
        String temperature = null;
        String location = null;
        String weatherPhenomenon = null;

        String jsonText = AdPrefs.getCachedWeather(
                AppContextHolder.getInstance().getContext());
        // With no cached weather nothing below runs, so the layout and builder are left unfilled.
        if (jsonText != null && !TextUtils.isEmpty(jsonText)) {
            // optString gives an empty string and optInt gives 0 for missing keys. If a
            // JSONException occurs, fields already read are kept, the rest stay null or 0, and the
            // layout is still filled.
            try {
                JSONObject jsonObject = new JSONObject(jsonText);
                weatherPhenomenon = jsonObject.optString(StringDecoder.decode(""));
                temperature = jsonObject.optString(StringDecoder.decode(""));
                location = jsonObject.optString(StringDecoder.decode(""));
                jsonObject.optString(StringDecoder.decode(""));
                icon = jsonObject.optString(StringDecoder.decode(""));
                jsonObject.optString(StringDecoder.decode(""));

                aqi = jsonObject.optInt(StringDecoder.decode(""));
                jsonObject.optInt(StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // These calls switch the layout from the fade style set up in getRemoteViews to the
            // weather style: the weather group is shown, and the fade group and plain title and
            // content are hidden.
            remoteViews.setTextViewText(R.id.tv_title_weather, Html.fromHtml(weatherPhenomenon) + StringDecoder.decode(""));
            remoteViews.setTextViewText(R.id.tv_content_weather, Html.fromHtml(temperature));
            remoteViews.setTextViewText(R.id.tv_location, location);

            remoteViews.setViewVisibility(R.id.ll_weather, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_title_weather, View.VISIBLE);

            remoteViews.setViewVisibility(R.id.rl_fade, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_content, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_content_weather, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_title_weather, View.VISIBLE);

            // The cached icon code is mapped to a drawable resource for the weather image.
            int wicResId = WeatherDisplayUtils.getWicIconRes(icon);

            remoteViews.setImageViewResource(R.id.weather_icon, wicResId);
            // The same AQI value selects both the text label and its background drawable, so the
            // two always match.
            remoteViews.setTextViewText(R.id.tv_aq, AqiFormatter.getLabel(aqi));
            remoteViews.setImageViewResource(R.id.iv_aq_backgroud, AqiFormatter.getBackgroundRes(aqi));

            builder.setContent(remoteViews);

            // The root view opens the router-built activity intent, which may be null when no
            // intent or context is available.
            remoteViews.setOnClickPendingIntent(R.id.rl_notification_root, getContentPendingIntent());

            DebugLog2.logDebugWithTag(StringDecoder.decode(""),
                    StringDecoder.decode("") + notifyId + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                            + StringDecoder.decode("") + StringDecoder.decode("") + remoteViews + StringDecoder.decode(""));
            // 展示角标
            showUnreadBadge();

            // Set again after the badge change so the builder carries the final state of the
            // views.
            builder.setContent(remoteViews);


            // The channel must exist before its id is set on Android O and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel();
                builder.setChannelId(StringDecoder.decode(""));
            }

            Notification notification = builder.build();
            // OPPO ROMs get the ongoing flag at assignment, but both paths then add NO_CLEAR and
            // ONGOING, so the final flags are AUTO_CANCEL | NO_CLEAR | ONGOING either way.
            if (RomUtils.isOppo()) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // 常驻通知栏，不可清除
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
    }


    /**
     * 获取用于跳转的 intent
     */
    public PendingIntent getContentPendingIntent() {
        Context baseApplication = AppContextHolder.getInstance().getContext();
        // Returns null when there is no context or when the router service creates no intent.
        if (null != baseApplication) {

            Intent intent = ((IMainService) ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .navigation())
                    .createIntent(AppContextHolder.getInstance().getContext());

            if (intent == null) {
                return null;
            }

            Context applicationContext = baseApplication.getApplicationContext();
            PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 123123, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The fixed request code 123123 with FLAG_UPDATE_CURRENT means every call updates one
            // shared PendingIntent, replacing its extras instead of adding new ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    123123,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, applicationContext, 123123, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            return pendingIntent;
        }
        return null;
    }


    public void cancel(String tag, int notifyId) {
        // Cancels by the given tag and id, which need not be the static notifyId, and does nothing
        // when the manager is null.
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + notifyId);
        if (notificationManager != null) {
            notificationManager.cancel(tag, notifyId);
        }
    }

    public RemoteViews getRemoteViews() {
        // The first call builds the default fade style with the app name and tip text. Later calls
        // return the same object unchanged, whatever updateNotification has set on it.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(AppContextHolder.getInstance().getContext().getPackageName(), R.layout.notification_weather);
            //默认是渐入样式
            remoteViews.setViewVisibility(R.id.rl_fade, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_title, AppUtils.getAppName());
            remoteViews.setTextViewText(R.id.tv_content,
                    AppContextHolder.getInstance().getContext().getString(R.string.fade_notification_tip_new));
        }
        return remoteViews;
    }

    public void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            String id = StringDecoder.decode("");
            String name = StringDecoder.decode("");
            NotificationChannel mChannel = notificationManager.getNotificationChannel(id);
            // An existing channel is left as it is, so importance, visibility and sound settings
            // apply only when the channel is first created.
            if (mChannel == null) {
                mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                configureChannel(false, mChannel);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }
}
