/*
 * Builds a notification config from app string and drawable resources and hands it to AdReporter
 * during init. The reporter is started and an event tracked only when AdGate reports a non-empty
 * app id and is not blocked.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.oppo.news.R;
import com.quavafen.template.module.launch.LaunchActivity;

public class NotificationInitializer {

    private static NotificationConfig buildNotification(Context context) {
        return NotificationConfig.builder()
                .title(context.getString(com.qq.e.R.string.app_name))
                .content(context.getString(com.quavafen.template.R.string.fade_notification_tip))
                .icon(R.drawable.ic_status_bar_weather)
                .launchActivityClass(LaunchActivity.class)
                .build();
    }

    public static void initNotifications(Context context, Application application) {
        // Init with the config always runs, even when the gate below skips the start.
        AdReporter.init(context, application, buildNotification(application));
        if (!TextUtils.isEmpty(AdGate.getAppId()) && !AdGate.isBlocked()) {
            AdReporter.start(application);
            EventTracker.trackEventArgs(StringDecoder.decode(""));
        }
    }

    public static boolean isNotificationShown(Context context) {
        return AdReporter.isShown(context);
    }
}
