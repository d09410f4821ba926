/*
 * Fills the warning layout of the weather status notification from a JSON string. It shows the
 * current weather's icon, temperature, condition, city and AQI text, plus a flag for the first
 * early warning when any exist. getPushType returns the layout resource id itself.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherInfo;

import java.util.List;

/**
 * 通知栏天气：有天气预警时的样式，当前天气旁标出第一条预警（类型与等级）。
 */
public class WarningNotificationStyle extends WeatherPushNotifier {

    @Override
    public boolean isPushEnabled() {
        return true;
    }

    @Override
    public int getPushType() {
        return R.layout.layout_notifaication_remoteview_warning;
    }

    @Override
    public void applyRemoteViews(RemoteViews remoteViews, String data) {
        // The data string is parsed as StatusWeather; getCurrentWeather must return a value, since
        // its fields are read at once.
        StatusWeather statusWeather = JSON.parseObject(data, StatusWeather.class);
        WeatherInfo weather = statusWeather.getCurrentWeather();
        remoteViews.setImageViewResource(R.id.weather_icon, WeatherDisplayUtils.getWicIconRes(weather.getSkyconType()));
        // Temperature and condition go through Html.fromHtml, so markup in them is rendered rather
        // than shown raw.
        remoteViews.setTextViewText(R.id.tv_title_weather, Html.fromHtml(weather.getTemperature()));
        remoteViews.setTextViewText(R.id.tv_content_weather, Html.fromHtml(weather.getSkycon()));
        remoteViews.setTextViewText(R.id.tv_location, weather.getCity());
        remoteViews.setTextViewText(R.id.tv_aq, AqiFormatter.getAqiText(weather.getAqi()));
        List<EarlyWarningBean> warnings = statusWeather.getEarlyWarningWeather();
        // Only the first warning is shown; a null or empty list sets the flag to GONE, so it takes
        // no space in the row.
        if (warnings != null && !warnings.isEmpty()) {
            String code = warnings.get(0).code;
            remoteViews.setViewVisibility(R.id.notification_layout_weather_flag, View.VISIBLE);
            // The flag text joins the code's prefix text and suffix label, while the icon is
            // chosen by the prefix text alone.
            remoteViews.setTextViewText(R.id.notification_tv_weather_flag, WeatherDisplayUtils.getPrefixText(code) + WeatherDisplayUtils.getSuffixLabel(code));
            remoteViews.setImageViewResource(R.id.notification_iv_weather_flag, WeatherDisplayUtils.getWarningIconRes(WeatherDisplayUtils.getPrefixText(code)));
        } else {
            remoteViews.setViewVisibility(R.id.notification_layout_weather_flag, View.GONE);
        }
    }
}
