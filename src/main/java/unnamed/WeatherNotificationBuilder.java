/*
 * Builds the RemoteViews for a rainfall weather notification from one push message. It chooses the
 * weather icon from the skycon value, sets the HTML-rendered description, and records a tracking
 * event before returning the views.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.umeng.socialize.utils.ContextUtil;

public class WeatherNotificationBuilder {

    public RemoteViews buildWeatherViews(WeatherPushDataBean.PushMsgDTO item, Context context) {
        RemoteViews views = new RemoteViews(ContextUtil.getPackageName(), R.layout.layout_rainfall_weather);
        String wic = item.getSkyconValue();
        views.setImageViewResource(R.id.weather_icon, WeatherDisplayUtils.getWicIconRes(wic));
        String content = item.getContent();
        // Empty content leaves the layout's default description text. content must be non-null,
        // since isEmpty is called on it.
        if (!content.isEmpty()) {
            views.setTextViewText(R.id.tv_desc, Html.fromHtml(content));
        }
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        return views;
    }
}
