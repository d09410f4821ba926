/*
 * Builds the RemoteViews for a weather-warning push from the warning code. The title and icon come
 * from the code's prefix text and suffix label, the root's background from a gradient chosen by
 * the suffix label, and the description from the message's HTML content when that is non-empty.
 * Each build also sends one tracking event.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.umeng.socialize.utils.ContextUtil;

public class WarningNotificationBuilder {

    public RemoteViews buildRemoteViews(WeatherPushDataBean.PushMsgDTO pushMsgDTO, Context context) {
        RemoteViews remoteView = new RemoteViews(ContextUtil.getPackageName(), R.layout.layout_warning_weather);
        remoteView.setTextViewText(R.id.tv_title, Html.fromHtml(WeatherDisplayUtils.getPrefixText(pushMsgDTO.getCode()) + WeatherDisplayUtils.getSuffixLabel(pushMsgDTO.getCode()) + StringDecoder.decode("")));
        remoteView.setImageViewResource(R.id.weather_icon, WeatherDisplayUtils.getWarningIconRes(WeatherDisplayUtils.getPrefixText(pushMsgDTO.getCode())));
        // setInt calls the named setter on the root view with the gradient resource id, so the
        // decoded method name must take a single int.
        remoteView.setInt(R.id.rl_notification_root, StringDecoder.decode(""), WeatherDisplayUtils.getSmallGradientRes(WeatherDisplayUtils.getSuffixLabel(pushMsgDTO.getCode())));
        String content = pushMsgDTO.getContent();
        if (!content.isEmpty()) {
            remoteView.setTextViewText(R.id.tv_desc, Html.fromHtml(content));
        }
        // Tracking runs on every build, before the views are shown.
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        return remoteView;
    }
}
