/*
 * Builds the RemoteViews for a one-day weather push. It picks the icon from the sky condition
 * value, sets HTML-rendered description text and records a tracking event on every build.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.umeng.socialize.utils.ContextUtil;

public class WeatherWidgetBuilder {
    public RemoteViews buildWeatherView(WeatherPushDataBean.PushMsgDTO pushMsgDTO, Context context) {
        RemoteViews top_weather_ui = new RemoteViews(ContextUtil
                .getPackageName(), R.layout.layout_day_weather);
        top_weather_ui.setImageViewResource(R.id.weather_icon, WeatherDisplayUtils.getWicIconRes(pushMsgDTO.getSkyconValue()));
        // Empty content leaves the layout's own text in tv_desc.
        if (!pushMsgDTO.getContent().isEmpty()) {
            top_weather_ui.setTextViewText(R.id.tv_desc, Html.fromHtml(pushMsgDTO.getContent()));
        }
        // Recorded on every call, whether or not text was set.
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        return top_weather_ui;
    }
}
