/*
 * Builds the notification RemoteViews for the tomorrow-weather push from one push message. The
 * icon is picked from the sky condition value, and the HTML content is rendered into the
 * description when present.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.umeng.socialize.utils.ContextUtil;

/**
 * 晚间（明日）天气推送的通知栏视图
 */
public class WarningContent {
    public RemoteViews build(WeatherPushDataBean.PushMsgDTO pushMsgDTO, Context context) {
        RemoteViews remoteViews = new RemoteViews(ContextUtil.getPackageName(), R.layout.layout_tomorrow_weather);
        remoteViews.setImageViewResource(R.id.weather_icon, WeatherDisplayUtils.getWicIconRes(pushMsgDTO.getSkyconValue()));
        // Empty content leaves the layout's own description text in place.
        if (!pushMsgDTO.getContent().isEmpty()) {
            remoteViews.setTextViewText(R.id.tv_desc, Html.fromHtml(pushMsgDTO.getContent()));
        }
        return remoteViews;
    }
}
