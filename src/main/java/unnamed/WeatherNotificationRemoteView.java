/*
 * Fills a notification RemoteViews with current weather parsed from a JSON caption into
 * StatusWeather. Temperature, daily range, sky condition, city, icon and air quality go to fixed
 * view ids, and a post time is added only when the publish time is positive. Push entries found in
 * the model are passed to handlePushList.
 */
package unnamed;

import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.PushWeatherInfo;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherInfo;

import java.util.List;

/**
 * 实时天气
 */
public class WeatherNotificationRemoteView extends WeatherPushNotifier {

    @Override
    public boolean isPushEnabled() {
        // This subclass reports push as disabled whatever the data.
        return false;
    }

    @Override
    public int getPushType() {
        // Returns the notification layout resource id.
        return R.layout.layout_notifaication_remoteview_normal2;
    }

    @Override
    public void applyRemoteViews(RemoteViews remoteViews, String caption) {
        try {
            StatusWeather weatherModel = JSON.parseObject(caption, StatusWeather.class);
            WeatherInfo currentWeather = weatherModel.getCurrentWeather();
            remoteViews.setTextViewText(R.id.tv_title_weather, Html.fromHtml(currentWeather.getTemperature()) + StringDecoder.decode(""));
            remoteViews.setTextViewText(R.id.tv_temperature_day, String.format(StringDecoder.decode(""), Integer.valueOf(currentWeather.getMin()), Integer.valueOf(currentWeather.getMax())));
            remoteViews.setTextViewText(R.id.tv_content_weather, Html.fromHtml(currentWeather.getSkycon()));
            remoteViews.setTextViewText(R.id.tv_location, currentWeather.getCity());
            if (weatherModel.getPublicTime() > 0L) {
                // Publish time is in seconds and is scaled to milliseconds, so 60 becomes 60000
                // before the relative time is formatted.
                remoteViews.setTextViewText(R.id.tv_post_time, TimeUtils.getFriendlyTimeSpanByNow(weatherModel.getPublicTime() * 1000L) + StringDecoder.decode(""));
            }
            remoteViews.setImageViewResource(R.id.weather_icon, WeatherDisplayUtils.getWicIconRes(currentWeather.getSkyconType()));
            remoteViews.setTextViewText(R.id.tv_aq, AqiFormatter.getAqiText(weatherModel.getCurrentWeather().getAqi()));

            try {
                // Its own try keeps a failure of this reflective setter from skipping the
                // push-list step.
                remoteViews.setInt(R.id.ll_air_quality_bg, StringDecoder.decode(""), AqiFormatter.getAqiBackground(weatherModel.getCurrentWeather().getAqi()));
            } catch (Exception e) {
            }
            List<PushWeatherInfo> pushData = weatherModel.getWeatherPushInfo();
            if (pushData != null && !pushData.isEmpty()) {
                // The list is processed only when it is non-empty, with null and false as the
                // other two arguments.
                handlePushList(pushData,null,false);
            }
        } catch (Exception e) {
            // Any parse or view error ends the update early and is only logged, leaving views
            // already set as they were.
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }
}
