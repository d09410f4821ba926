/*
 * Fills a normal weather notification layout from a JSON string. It parses the status, writes
 * current temperature, sky condition, city and weather icon, shows the weather views and hides the
 * generic title and content views, and sets air-quality text and background only when real-time
 * data exists. A non-empty push info list is then handed to the inherited handlePushList. Any
 * exception, such as a null status or current weather, is caught and logged, leaving whichever
 * views were already set.
 */
package unnamed;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.PushWeatherInfo;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherInfo;

import java.util.List;

public class WeatherRemoteViewsNormal extends WeatherPushNotifier {

    @Override
    public int getPushType() {
        // The layout resource id itself serves as the push type value.
        return R.layout.layout_notifaication_remoteview_normal;
    }

    @Override
    public void applyRemoteViews(RemoteViews remoteViews, String weatherData) {
        try {
            StatusWeather status = JSON.parseObject(weatherData, StatusWeather.class);
            WeatherInfo info = status.getCurrentWeather();

            // The HTML-decoded temperature is concatenated with a suffix, producing a plain string
            // for the view.
            remoteViews.setTextViewText(R.id.tv_title_weather, Html.fromHtml(info.getTemperature()) + StringDecoder.decode(""));
            remoteViews.setTextViewText(R.id.tv_content_weather, Html.fromHtml(info.getSkycon()));
            remoteViews.setTextViewText(R.id.tv_location, info.getCity());
            remoteViews.setViewVisibility(R.id.tv_location, View.VISIBLE);

            remoteViews.setViewVisibility(R.id.ll_weather, View.VISIBLE);

            remoteViews.setViewVisibility(R.id.rl_fade, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_content, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_content_weather, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_title_weather, View.VISIBLE);
            remoteViews.setImageViewResource(R.id.weather_icon, WeatherDisplayUtils.getWicIconRes(info.getSkyconType()));
            // Without real-time data the air-quality views keep their layout defaults.
            if (status.getRealTimeWeather() != null) {
                remoteViews.setTextViewText(R.id.tv_aq, AqiFormatter.getAqiText(status.getRealTimeWeather().aqi));
                remoteViews.setImageViewResource(R.id.iv_aq_backgroud, AqiFormatter.getAqiBackgroundRes(status.getRealTimeWeather().aqi));
            }
            List<PushWeatherInfo> pushList = status.getWeatherPushInfo();
            // A null or empty list ends here with the base weather views already applied.
            if (pushList == null || pushList.isEmpty()) {
                return;
            }

            handlePushList(pushList, null, false);
        } catch (Exception e) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    @Override
    public boolean isPushEnabled() {
        // Reports this notifier as disabled unconditionally.
        return false;
    }
}
