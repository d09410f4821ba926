/*
 * Keeps one process-wide instance, built on the application context, that posts an ongoing weather
 * notification whose content comes from status-weather JSON stored in preferences.
 * updateNotification checks several gates, picks a WeatherPushNotifier style from the warning flag
 * and the time since the last sync, fills RemoteViews through that style, and posts under the
 * shared tag after cancelling the id it posted before. startIntervalUpdates reruns this every ten
 * minutes with a new id taken from updateCounter, while refresh reuses the current id. showMessage
 * posts plain title-and-text notifications through the same channel and tag.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RomUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.tools.arouter.IMainService;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.StatusWeather;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * @description 通知栏天气处理
 */
public class WeatherNotificationManager {
    /**
     * Used both as the notification tag and, through parseInt, as the base of notificationId, so
     * it must hold decimal integer text or class initialization fails with NumberFormatException.
     */
    private static final String channelId = AppConstants.NOTIFICATION_TAG;
    /**
     * For example, a tag of "7" gives 100007, which is also the first value of updateCounter.
     */
    public static final int notificationId = Integer.parseInt(WeatherNotificationManager.channelId) + 100000;

    /**
     * volatile so that the double-checked lock in getInstance sees a fully built instance.
     */
    private static volatile WeatherNotificationManager instance;
    /**
     * Static, so startIntervalUpdates starts at most one successful subscription per process
     * however often it is called.
     */
    private static volatile boolean intervalStarted = false;
    private final NotificationManager notificationManager;
    /**
     * Chosen by updateNotification; it must be set before buildNotification reads isPushEnabled
     * from it.
     */
    public WeatherPushNotifier currentStyle;
    private Context context;
    private ChannelConfig channelConfig;
    private RemoteViews remoteViews;
    /**
     * Id of the ongoing notification that postNotification posted last; it is 0 before the first
     * post, so the first cancel targets id 0.
     */
    private int notifiedId = 0;
    private int cachedTextColor = Color.WHITE;

    /**
     * Each interval tick pre-increments this and posts under the new value; refresh and
     * showMessage read it without changing it.
     */
    private int updateCounter = notificationId;
    /**
     * 2 * 3600 * 1000 = 7,200,000 ms; updateNotification lowers it to 60,000 ms when NetworkFlags
     * is enabled, and nothing in this class raises it again.
     */
    private long refreshIntervalMillis = 2 * 3600 * 1000L; // 两个小时

    private WeatherNotificationManager(Context context) {
        this.context = context;
        // The system service name comes from a decoded string, and the result is cast to
        // NotificationManager.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        channelConfig = new ChannelConfig(
                StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Breadth-first walk over the view tree, with the list used as a queue: child ViewGroups are
     * appended and TextViews are checked as they are met. The color of the last TextView visited
     * whose color is not -1 (opaque white) wins, and 0 is returned when none qualifies.
     */
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(viewGroup);
        int textColor = 0;
        while (linkedList.size() > 0) {
            ViewGroup first = linkedList.getFirst();
            for (int i2 = 0; i2 < first.getChildCount(); i2++) {
                if (first.getChildAt(i2) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) first.getChildAt(i2));
                } else if ((first.getChildAt(i2) instanceof TextView) && ((TextView) first.getChildAt(i2)).getCurrentTextColor() != -1) {
                    textColor = ((TextView) first.getChildAt(i2)).getCurrentTextColor();
                }
            }
            // first is the head of the list, so this removes the group just scanned.
            linkedList.remove(first);
        }
        return textColor;
    }

    private void onIntervalTick(Long l) throws Exception {
        // The pre-increment gives each tick a fresh id, and postNotification cancels the previous
        // id so ongoing notifications from ticks do not pile up.
        updateNotification(++updateCounter);
    }

    /**
     * Forces both colors opaque, then tests whether their Euclidean distance in RGB is under 180.
     * Black against white is about 441.7, so they are not similar; black against 0x606060 is
     * sqrt(3 * 96 * 96) ≈ 166.3, so they are similar.
     */
    private boolean isColorSimilar(int color1, int color2) {
        int argb1 = color1 | 0xff000000;
        int argb2 = color2 | 0xff000000;
        int red = Color.red(argb1) - Color.red(argb2);
        int green = Color.green(argb1) - Color.green(argb2);
        int blue = Color.blue(argb1) - Color.blue(argb2);
        return Math.sqrt((double) (((red * red) + (green * green)) + (blue * blue))) < 180.0d;
    }

    private Notification.Builder buildNotification(Context context, WeatherPushNotifier style) {
        // AppStateManager is updated before every build of the ongoing notification.
        AppStateManager.getInstance().update();
        // Later setter calls replace earlier ones, so the final vibration pattern is {0} and the
        // sound is null; the content intent carries style.isPushEnabled(), so style must not be
        // null.
        Notification.Builder ongoing = new Notification.Builder(context)
                .setSmallIcon(com.obraren.weather.R.drawable.ic_status_bar_weather)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setVibrate(null)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setLights(0, 0, 0)
                .setShowWhen(true)
                .setAutoCancel(false)
                .setDefaults(8)
                .setContentIntent(createContentIntent(style.isPushEnabled()))
                .setOngoing(true);
        // Notification visibility exists from API 21 on.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ongoing.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return ongoing;
    }

    private void postNotification(Notification.Builder builder, ChannelConfig channelConfig, int notifyId) {
        // On API 26 and up the channel is created or updated before the builder is tied to its id.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            ensureChannel(channelConfig, true, false);
            builder.setChannelId(channelConfig.channelId);
        }
        Notification build = builder.build();
        if (RomUtils.isOppo()) {
            build.flags = 2;
        }
        int flags = build.flags | 32 | 2;
        build.flags = flags;
        build.flags = flags;
        NotificationManager notificationManager = getInstance().notificationManager;

        // Cancels what was posted under the previous id with the same tag before the new post, so
        // only the latest ongoing notification from this path stays up.
        notificationManager.cancel(channelId, notifiedId);
        notifiedId = notifyId;
        NotificationManager currentManager = this.notificationManager;
        Notification notification = builder.build();
        currentManager.notify(channelId, notifyId, notification);
        // Reports the posted notification to the Sensors Data push tracking helper.
        PushAutoTrackHelper.onNotify(currentManager, channelId, notifyId, notification);
    }

    /**
     * Builds an empty platform notification and inflates its standard content layout to read the
     * text color the system uses. API 24 and up give the views through createContentView; older
     * versions give them through the built notification's contentView.
     */
    private int resolveTitleColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification build = builder.build();
        RemoteViews createContentView;
        if (Build.VERSION.SDK_INT >= 24) {
            createContentView = builder.createContentView();
        } else {
            createContentView = build.contentView;
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(createContentView.getLayoutId(), null, false);
        // The view with this fixed id is read first; when the layout lacks it, findTextColor's
        // tree walk supplies a color.
        if (viewGroup.findViewById(16908310) != null) {
            return ((TextView) viewGroup.findViewById(16908310)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    private boolean isDarkBackground(Context context) {
        // True when the system title color is far from black, meaning light text, which is taken
        // as a dark notification background.
        return !isColorSimilar(Color.BLACK, resolveTitleColor(context));
    }

    public static WeatherNotificationManager getInstance() {
        if (instance == null) {
            synchronized (WeatherNotificationManager.class) {
                if (instance == null) {
                    // Built on the application object, so the stored context is not tied to any
                    // activity.
                    instance = new WeatherNotificationManager(AppContextHolder.getInstance().getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * Same posting steps as postNotification, except it neither cancels an earlier id nor updates
     * notifiedId; showMessage uses it on API 26 and up.
     */
    private void postFrameworkNotification(Notification.Builder builder, ChannelConfig channelConfig, int notifyId) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            ensureChannel(channelConfig, true, false);
            builder.setChannelId(channelConfig.channelId);
        }
        Notification build = builder.build();
        if (DeviceInfo.getRomType() == 4) {
            build.flags = 2 | Notification.FLAG_AUTO_CANCEL;
        }
        int flags = build.flags | 32 | 2;
        build.flags = flags;
        build.flags = flags;
        NotificationManager notificationManager = this.notificationManager;

        Notification notification = builder.build();
        notificationManager.notify(channelId, notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, channelId, notifyId, notification);
    }

    /**
     * NotificationCompat counterpart that showMessage uses below API 26; otherwise it matches
     * postFrameworkNotification.
     */
    private void postCompatNotification(NotificationCompat.Builder builder, ChannelConfig channelConfig, int notifyId) {
        if (Build.VERSION.SDK_INT >= 26) {
            ensureChannel(channelConfig, true, false);
            builder.setChannelId(channelConfig.channelId);
        }
        Notification build = builder.build();
        if (DeviceInfo.getRomType() == 4) {
            build.flags = 2 | Notification.FLAG_AUTO_CANCEL;
        }
        int flags = build.flags | 32 | 2;
        build.flags = flags;
        build.flags = flags;
        NotificationManager notificationManager = this.notificationManager;

        Notification notification = builder.build();
        notificationManager.notify(channelId, notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, channelId, notifyId, notification);
    }

    public PendingIntent createContentIntent(boolean z) {
        if (context != null) {
            // The main service is fetched through ARouter by a decoded path; when its intent is
            // null, no content intent is set at all.
            IMainService iMainService = (IMainService) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            Intent createIntent = iMainService.createIntent(AppContextHolder.getInstance().getContext());
            if (createIntent == null) {
                return null;
            }
            createIntent.setFlags(872415232);
            createIntent.putExtra(StringDecoder.decode(""), z);
            createIntent.putExtra(StringDecoder.decode(""), 1);
            createIntent.putExtra(StringDecoder.decode(""), 83);

            // The fixed request code 123123 with FLAG_UPDATE_CURRENT makes every call return the
            // same PendingIntent with its extras replaced by the latest ones, including z. The
            // Sensors Data hooks run before and after getActivity.
            Context applicationContext = this.context.getApplicationContext();
            PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 123123, createIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent activity = PendingIntent.getActivity(applicationContext, 123123, createIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(activity, applicationContext, 123123, createIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            return activity;
        }
        return null;
    }

    public void refresh() {
        // Reposts under the current counter, so the ongoing notification is replaced in place
        // under the same id.
        updateNotification(updateCounter);
    }

    public void cancelNotification(String tag, int id) {
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + id);
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    /**
     * On API 26 and up, creates the channel when it is absent, with IMPORTANCE_LOW overriding the
     * importance in config, no sound and a {0} vibration pattern. An existing channel is handled
     * only when updateExisting is true.
     */
    public void ensureChannel(ChannelConfig config, boolean updateExisting, boolean z2) {
        if (Build.VERSION.SDK_INT >= 26 && this.notificationManager != null) {
            String id = config.channelId;
            String name = config.channelName;
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager == null) {
                return;
            }
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(id);
            if (notificationChannel == null) {
                NotificationChannel channel = new NotificationChannel(id, name, config.importance);
                channel.setLockscreenVisibility(config.lockscreenVisibility);
                channel.setImportance(NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{0});
                this.notificationManager.createNotificationChannel(channel);
            } else if (updateExisting) {
                NotificationChannel channel = new NotificationChannel(id, name, config.importance);
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setLockscreenVisibility(config.lockscreenVisibility);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{0});
                this.notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void startIntervalUpdates() {
        try {
            if (!intervalStarted) {
                intervalStarted = true;
                // Emits first after ten minutes and then every ten minutes on the main thread, and
                // each emission calls onIntervalTick.
                Observable.interval(10, TimeUnit.MINUTES, AndroidSchedulers.mainThread()).subscribe(unused -> onIntervalTick(unused));
            }
        } catch (Exception unused2) {
            // Clears the flag when subscribing throws, so a later call can try again.
            intervalStarted = false;
        }

    }

    public void updateNotification(int notifyId) {
        // Nothing is posted while AdGate reports blocked or restricted, while the status bar
        // setting is off, or when no weather JSON is stored.
        if (AdGate.isBlocked() || AdGate.isRestricted()) {
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (!AdPrefs.isStatusBarNotificationEnabled(context)) {
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        String json = AdPrefs.getStatusWeatherJson(context);
        if (json == null || TextUtils.isEmpty(json)) {
            return;
        }
        // Parsed with fastjson into StatusWeather; the raw JSON string is also handed to the style
        // further down.
        StatusWeather weatherBean = JSON.parseObject(json, StatusWeather.class);
        long currentTimeMillis = System.currentTimeMillis();
        long lastSyncTime = AppPrefs.getLastSyncTime();
        // Milliseconds since the sync time stored in AppPrefs; it is only compared on the warning
        // path.
        long sinceLastSync = currentTimeMillis - lastSyncTime;
        if (NetworkFlags.isEnabled()) {
            refreshIntervalMillis = 60000L;
        }
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(weatherBean.isHasWeatherWarning() ? "" : ""));
        // With a warning, a missing style or one with push disabled is replaced by the warning
        // style and the sync time is set to now. Otherwise the code switches to
        // WeatherNotificationViewUpdater once the interval has passed; for example, 3 hours since
        // sync against the 2-hour interval switches. Within the interval the current style is
        // kept.
        if (weatherBean.isHasWeatherWarning()) {
            WeatherPushNotifier weatherPushNotifier = this.currentStyle;
            if (weatherPushNotifier == null || !weatherPushNotifier.isPushEnabled()) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                WarningNotificationStyle warningNotificationStyle = new WarningNotificationStyle();
                this.currentStyle = warningNotificationStyle;
                AppPrefs.setLastSyncTime(System.currentTimeMillis());
            } else if (sinceLastSync > refreshIntervalMillis) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                WeatherNotificationViewUpdater weatherNotificationViewUpdater = new WeatherNotificationViewUpdater();
                this.currentStyle = weatherNotificationViewUpdater;
            }
        } else {
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
            // Without a warning, a new plain view updater is used on every update.
            this.currentStyle = new WeatherNotificationViewUpdater();
        }
        Notification.Builder buildNotification = buildNotification(this.context, this.currentStyle);
        // The layout id comes from the style's getPushType, and the style fills the views from the
        // raw JSON.
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), this.currentStyle.getPushType());
        this.remoteViews = remoteViews;
        this.currentStyle.applyRemoteViews(remoteViews, json);
        RemoteViews remoteViews2 = this.remoteViews;
        if (remoteViews2 != null) {
            // setCustomContentView on API 26 and up, setContent on older versions.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                buildNotification.setCustomContentView(remoteViews2);
            } else {
                buildNotification.setContent(remoteViews2);
            }
        }
        // The analytics event is sent only when notifications are enabled for the app, with
        // different decoded values depending on whether the style has push enabled.
        if (NotificationPermissionUtils.areNotificationsEnabled(context)) {
            if (this.currentStyle.isPushEnabled()) {
                String eventKey = StringDecoder.decode("");
                String propValue = StringDecoder.decode("");
                EventTracker.trackEventWithProps(eventKey, StringDecoder.decode(""), StringDecoder.decode(""), propValue, StringDecoder.decode(""));
            } else {
                String eventKey = StringDecoder.decode("");
                String propValue = StringDecoder.decode("");
                EventTracker.trackEventWithProps(eventKey, StringDecoder.decode(""), StringDecoder.decode(""), propValue, StringDecoder.decode(""));
            }
        }
        postNotification(buildNotification, channelConfig, notifyId);
    }

    public void showMessage(String content, String title, boolean z) {
        // An empty title or content posts nothing.
        if (content.isEmpty() || title.isEmpty()) {
            return;
        }
        // Uses the current counter value as the id, the same id refresh would post the ongoing
        // notification under, with the shared tag.
        int notifyId = updateCounter;
        int sdkInt = Build.VERSION.SDK_INT;
        AppStateManager.getInstance().update();
        // API 26 and up use the platform builder with the channel id, and older versions use
        // NotificationCompat; both auto-cancel and open the intent from createContentIntent(z).
        if (sdkInt >= 26) {
            postFrameworkNotification(new Notification.Builder(this.context, channelConfig.channelId)
                            .setSmallIcon(com.obraren.weather.R.drawable.ic_status_bar_weather)
                            .setAutoCancel(true).setContentTitle(title).setContentText(content)
                            .setVibrate(new long[]{0})
                            .setContentIntent(createContentIntent(z))
            , channelConfig, notifyId);
            return;
        }
        postCompatNotification(new NotificationCompat.Builder(this.context, channelConfig.channelId)
                        .setSmallIcon(com.obraren.weather.R.drawable.ic_status_bar_weather)
                        .setAutoCancel(true).setContentTitle(title).setContentText(content)
                        .setVibrate(new long[]{0})
                        .setContentIntent(createContentIntent(z))
        , channelConfig, notifyId);
    }

}
