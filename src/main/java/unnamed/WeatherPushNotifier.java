/*
 * For each pushed weather item of one matching message type, decides whether to record it as
 * shown, using the last stored push info to skip a repeated message ID or a second push on the
 * same day. sendNotification, when notifications are enabled, saves the new info as JSON in
 * AdPrefs and does nothing else. isPushEnabled, applyRemoteViews and getPushType return constants
 * or do nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NotificationUtils;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.weather.model.bean.PushWeatherInfo;

import java.util.List;

public class WeatherPushNotifier {

    public static final String NOTIFY_TAG = StringDecoder.decode("");

    public static final String NOTIFY_CHANNEL = StringDecoder.decode("");

    public void handlePushList(List<PushWeatherInfo> data, String targetMessageId, boolean isPushEnable) {
        Context context = AppContextHolder.getInstance().getContext();
        AppUtils.getAppName(AppContextHolder.getInstance().getContext(), AppContextHolder.getInstance().getContext().getPackageName());

        // Returns before any work when pushing is off or there are no items.
        if (!isPushEnable || data == null || data.isEmpty()) {
            return;
        }

        for (PushWeatherInfo wi : data) {
            if (!wi.getMessageType().equals(StringDecoder.decode(""))) {
                continue;
            }

            boolean isShowToday;

            // Reloaded on every item, so an item saved earlier in this loop blocks later ones:
            // with two matching items today and no prior record, the first is saved with today's
            // date and the second is skipped.
            PushWeatherInfo weatherInfo = JSON.parseObject(AdPrefs.getLastPushInfo(context), PushWeatherInfo.class);

            // 同一条消息ID不重复展示
            if (weatherInfo != null && weatherInfo.getMessageId().equals(targetMessageId)) {
                continue;
            }

            // 每天只推一条的判断
            if (weatherInfo != null) {
                // The stored date was written by TimeHelper.getCurrentDate at save time, so this
                // matches until the date changes.
                isShowToday = weatherInfo.getTime().equals(TimeHelper.getCurrentDate());
                if (isShowToday) {
                    continue;
                }
            }

            // 推送
            AppPrefs.setLastPushTime(System.currentTimeMillis());
            // The saved record carries targetMessageId, not the item's own ID, so a later call
            // with the same target is skipped.
            sendNotification(context, wi.getMessageInfo(), targetMessageId, TimeHelper.getCurrentDate(), 1, wi.getMessageType());

        }
    }

    private void sendNotification(Context context, String contentText, String messageId, String currentDate, int maxNum, String messageType) {
        if (NotificationUtils.areNotificationsEnabled()) {
            PushWeatherInfo obj = new PushWeatherInfo(contentText, messageId, currentDate, maxNum, messageType);
            String json = JSON.toJSONString(obj);
            AdPrefs.saveLastPushInfo(context, json);

        }
    }

    public boolean isPushEnabled() {
        // Always reports false; handlePushList relies on its own flag argument instead.
        return false;
    }

    public void applyRemoteViews(RemoteViews rv, String targetInfo) {

    }
    public int getPushType() {
        return 0;
    }
}
