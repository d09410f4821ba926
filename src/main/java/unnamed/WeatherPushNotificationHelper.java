/*
 * Lazily created singleton that posts weather push notifications. Each showPushTypeN asks
 * NotificationHelper for a builder with the shared channel id and name and its own type number. It
 * posts the result under one fixed tag with the id base plus position, then reports the post to
 * the Sensors Data push tracker. cancel removes a notification by that same tag and an id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.lorvaria.notification.bean.NotificationChannelBean;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class WeatherPushNotificationHelper {
    /**
     * Fetched once in the constructor from the context's system services and cast to
     * NotificationManager.
     */
    private final NotificationManager notificationManager;
    /**
     * Every notification here is posted and cancelled with this tag; it must also parse as an int
     * for baseNotificationId.
     */
    private static final String tag = WeatherPushNotifier.NOTIFY_TAG;
    /**
     * Application context from getInstance, used to build every notification.
     */
    private Context context;

    private WeatherPushNotificationHelper(Context context) {
        this.context = context;
        // getInstance passes the Application, so this context lives as long as the process.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        // Field initializers declared below, such as notificationIdOffset, run before this body;
        // channelBean has no initializer, so this assignment stands.
        channelBean = new NotificationChannelBean(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WeatherPushNotificationHelper instance;
    /**
     * Integer.parseInt throws NumberFormatException during class initialization if the tag is not
     * numeric; a tag of "7" gives 100007.
     */
    public static final int baseNotificationId = Integer.parseInt(tag) + 100000;
    /**
     * Starts at baseNotificationId and is not changed anywhere here, so each id is base plus
     * position.
     */
    private int notificationIdOffset=baseNotificationId;
    private NotificationChannelBean channelBean;
    //单例初始化
    public static WeatherPushNotificationHelper getInstance() {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two threads both creating one.
        if (instance == null) {
            synchronized (WeatherPushNotificationHelper.class) {
                if (instance == null) {
                    instance = new WeatherPushNotificationHelper(
                            AppContextHolder.getInstance().getApplication()
                    );
                }
            }
        }
        return instance;
    }

    /**
     * Types 10, 8, 1, 2, 9 and 4 differ only in the type number passed to the builder; each posts
     * the same way.
     */
    public void showPushType10(WeatherPushDataBean.PushMsgDTO msg, int position) {
        NotificationCompat.Builder builder =
                NotificationHelper.buildPushNotification(context,
                        channelBean.pushChannelId, channelBean.pushChannelName, 10, msg);

        // Position keeps notifications apart: base 100007 with position 3 gives id 100010. All
        // types share this id space, so the same position under the same tag replaces the earlier
        // notification.
        int id = notificationIdOffset + position;
        final String TAG = tag;
        Notification notification = builder.build();
        // Posting with a tag means a later cancel must pass the same tag, which cancel does.
        notificationManager.notify(TAG, id, notification);
        // The tracker gets the same manager, tag, id and notification as the post.
        PushAutoTrackHelper.onNotify(notificationManager, TAG, id, notification);
    }

    public void cancel(int id) {
        // cancel does nothing when the manager is null.
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void showPushType8(WeatherPushDataBean.PushMsgDTO msg, int position) {
        NotificationCompat.Builder builder =
                NotificationHelper.buildPushNotification(context,
                        channelBean.pushChannelId, channelBean.pushChannelName, 8, msg);

        int id = notificationIdOffset + position;
        final String TAG = tag;
        Notification notification = builder.build();
        notificationManager.notify(TAG, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, TAG, id, notification);
    }


    public void showPushType1(WeatherPushDataBean.PushMsgDTO msg, int position) {
        NotificationCompat.Builder builder =
                NotificationHelper.buildPushNotification(context,
                        channelBean.pushChannelId, channelBean.pushChannelName, 1, msg);

        int id = notificationIdOffset + position;
        final String TAG = tag;
        Notification notification = builder.build();
        notificationManager.notify(TAG, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, TAG, id, notification);
    }

    public void showPushType2(WeatherPushDataBean.PushMsgDTO msg, int position) {
        NotificationCompat.Builder builder =
                NotificationHelper.buildPushNotification(context,
                        channelBean.pushChannelId, channelBean.pushChannelName, 2, msg);

        int id = notificationIdOffset + position;
        final String TAG = tag;
        Notification notification = builder.build();
        notificationManager.notify(TAG, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, TAG, id, notification);
    }

    public void showPushType9(WeatherPushDataBean.PushMsgDTO msg, int position) {
        NotificationCompat.Builder builder =
                NotificationHelper.buildPushNotification(context,
                        channelBean.pushChannelId, channelBean.pushChannelName, 9, msg);

        int id = notificationIdOffset + position;
        final String TAG = tag;
        Notification notification = builder.build();
        notificationManager.notify(TAG, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, TAG, id, notification);
    }


    public void showPushType4(WeatherPushDataBean.PushMsgDTO msg, int position) {
        NotificationCompat.Builder builder =
                NotificationHelper.buildPushNotification(context,
                        channelBean.pushChannelId, channelBean.pushChannelName, 4, msg);

        int id = notificationIdOffset + position;
        final String TAG = tag;
        Notification notification = builder.build();
        notificationManager.notify(TAG, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, TAG, id, notification);
    }
}
