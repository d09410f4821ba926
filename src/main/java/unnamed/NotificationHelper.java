/*
 * Builds Android notifications for weather pushes and for a persistent notification.
 * buildPushNotification registers a grouped, silent channel on API 26 and later. It then sets a
 * tap intent that opens the activity resolved through an ARouter route, with the push type as an
 * extra, and picks a custom RemoteViews layout by push type. buildOngoingNotification registers
 * its own silent channel and returns a built notification that the user cannot dismiss.
 * buildNotification wraps caller-supplied views and creates no channel itself.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.obraren.weather.R;
import com.obraren.weather.appwidgets.BaseAppWidgetProvider;

public class NotificationHelper {
    public static NotificationCompat.Builder buildPushNotification(Context context, String channelId, String channelName, int pushType, WeatherPushDataBean.PushMsgDTO pushMsgDTO) {
        // The service name comes from StringDecoder, and the result is cast to
        // NotificationManager; it is used only inside the API 26 branch.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        String groupId = StringDecoder.decode("");
        String groupName = StringDecoder.decode("");
        // Channels and channel groups exist only from API 26; older versions fall back on the
        // builder priority set further down.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
            // Importance 4 is IMPORTANCE_HIGH, and setImportance repeats it. The platform keeps a
            // user's settings for a channel id that is already registered, so later edits here may
            // not reach existing installs.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
            notificationChannel.setImportance(4);
            notificationChannel.enableVibration(false);
            notificationChannel.setDescription("");
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            if (Build.VERSION.SDK_INT >= 29) {
                notificationChannel.setAllowBubbles(true);
            }
            notificationChannel.setBypassDnd(true);
            notificationChannel.setGroup(groupId);
            // Sound is cleared both here and on the builder, and vibration is off, so pushes
            // arrive without sound or vibration.
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder autoCancel = new NotificationCompat.Builder(context, channelId).setCategory(StringDecoder.decode("")).setTicker("").setContentTitle("").setVibrate((long[]) null).setSound(null).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.ic_status_bar_weather);
        // LogisticsCenter.completion fills in the Postcard's destination class, so it must run
        // before getDestination is read for the explicit Intent.
        Postcard build = ARouter.getInstance().build(StringDecoder.decode(""));
        LogisticsCenter.completion(build);
        Intent intent = new Intent(context, build.getDestination());
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        intent.putExtra(StringDecoder.decode(""), pushType);
        // The push type carried in this intent's extra is what the opened activity receives;
        // request code 0 and FLAG_UPDATE_CURRENT are passed on to getActivityPendingIntent.
        autoCancel.setContentIntent(BaseAppWidgetProvider.getActivityPendingIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        autoCancel.setAutoCancel(true);
        // Push types 1, 2, 4, 8, 9 and 10 each pick a layout; any other value leaves the
        // notification without a custom view, showing only the empty title.
        if (pushType == 1) {
            autoCancel.setContent(new WeatherWidgetBuilder().buildWeatherView(pushMsgDTO, context));
        } else if (pushType == 2) {
            autoCancel.setContent(new WarningContent().build(pushMsgDTO, context));
        } else if (pushType == 4) {
            autoCancel.setContent(new WeatherNotificationBuilder().buildWeatherViews(pushMsgDTO, context));
        } else if (pushType == 8) {
            autoCancel.setContent(new WarningNotificationBuilder().buildRemoteViews(pushMsgDTO, context));
        } else if (pushType == 9) {
            autoCancel.setContent(new AlarmContent().build(pushMsgDTO, context));
        } else if (pushType == 10) {
            autoCancel.setContent(new NotificationViewFactory().createTomorrowDressView(pushMsgDTO, context));
        }
        // Except where RomUtils.isXiaomi is true, every push joins the single fixed group and is
        // marked as its summary.
        if (!RomUtils.isXiaomi()) {
            autoCancel.setGroup(groupId).setGroupSummary(true);
        }
        // Covers versions without channels: priority 1 is PRIORITY_HIGH, and visibility 1 below is
        // VISIBILITY_PUBLIC.
        if (Build.VERSION.SDK_INT <= 25) {
            autoCancel.setPriority(1);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            autoCancel.setVisibility(1);
        }
        // Returned unbuilt, so callers can still adjust it before building and posting it.
        return autoCancel;
    }

    public static Notification buildNotification(Context context, String channelId, String title, int icon, RemoteViews views, PendingIntent contentIntent) {
        // setOngoing(true) stops the user from swiping it away; on API 26 and later channelId must
        // already be registered, since no channel is created here.
        return new NotificationCompat.Builder(context, channelId).setContentTitle(title).setSmallIcon(icon)
                .setCustomContentView(views).setContentIntent(contentIntent).setOngoing(true).build();
    }

    public static Notification buildOngoingNotification(Context context, String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= 26) {
            // Requested at importance 5 (IMPORTANCE_MAX) but lowered to 4 before registration, so
            // the channel is registered as high, not max; its name comes from StringDecoder.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, StringDecoder.decode(""), 5);
            notificationChannel.setImportance(4);
            notificationChannel.enableVibration(false);
            notificationChannel.setDescription("");
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setBypassDnd(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder ticker = new NotificationCompat.Builder(context, channelId).setTicker("");
        NotificationCompat.Builder ongoing = ticker.setContentTitle("").setOngoing(true);
        // Ongoing with auto-cancel off and no content intent, so tapping neither opens anything
        // nor removes it.
        NotificationCompat.Builder smallIcon = ongoing.setAutoCancel(false).setVibrate((long[]) null).setSound(null).setSmallIcon(R.drawable.ic_status_bar_weather);
        if (Build.VERSION.SDK_INT <= 25) {
            smallIcon.setPriority(1);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            smallIcon.setVisibility(1);
        }
        return smallIcon.build();
    }
}
