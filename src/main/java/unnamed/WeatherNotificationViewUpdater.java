/*
 * Fills a weather notification's RemoteViews from a JSON payload parsed into StatusWeather. It
 * sets current conditions, air quality and six hourly slots, then hands any push entries to
 * handlePushList. getPushType supplies a layout resource id, and isPushEnabled always reports
 * false. Parsing and view errors are caught and logged, so a bad payload leaves later views unset
 * instead of throwing.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.PushWeatherInfo;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherInfo;

import java.util.List;

public class WeatherNotificationViewUpdater extends WeatherPushNotifier {
    @Override
    public int getPushType() {
        // Returns a layout resource id, not a numeric type code.
        return R.layout.layout_notifaication_remoteview_new_normal;
    }

    @Override
    public boolean isPushEnabled() {
        return false;
    }

    @Override
    public void applyRemoteViews(RemoteViews remoteViews, String data) {
        // The tracking event is recorded before parsing, so it fires even for a payload that fails
        // to parse.
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            StatusWeather statusWeather = JSON.parseObject(data, StatusWeather.class);
            WeatherInfo weather = statusWeather.getCurrentWeather();
            remoteViews.setImageViewResource(R.id.weather_icon, WeatherDisplayUtils.getWicIconRes(weather.getSkyconType()));
            // Markup in the temperature is parsed, but concatenating the Spanned with a string
            // turns it back into plain text.
            Spanned titleSpan = Html.fromHtml(weather.getTemperature());
            remoteViews.setTextViewText(R.id.tv_title_weather, titleSpan + StringDecoder.decode(""));
            remoteViews.setTextViewText(R.id.tv_temperature_day, String.format(StringDecoder.decode(""), weather.getMin(), weather.getMax()));
            Spanned contentSpan = Html.fromHtml(weather.getSkycon());
            remoteViews.setTextViewText(R.id.tv_content_weather, contentSpan);
            remoteViews.setTextViewText(R.id.tv_location, weather.getCity());

            // The publish time is in seconds and is scaled to milliseconds (1000 s becomes
            // 1,000,000 ms); zero or negative values leave the field untouched.
            if (statusWeather.getPublicTime() > 0L) {
                remoteViews.setTextViewText(R.id.tv_post_time, TimeUtils.getFriendlyTimeSpanByNow(statusWeather.getPublicTime() * 1000L) + StringDecoder.decode(""));
            }
            remoteViews.setTextViewText(R.id.tv_aq, AqiFormatter.getAqiText(statusWeather.getCurrentWeather().getAqi()));
            try {
                // setInt calls the named view method by name; its own try keeps a failure here
                // from skipping the hourly rows.
                remoteViews.setInt(R.id.ll_air_quality_bg, StringDecoder.decode(""), AqiFormatter.getAqiBackgroundRes(statusWeather.getCurrentWeather().getAqi()));
            } catch (Exception e) {
            }

            // The hourly row reads entries 0 to 5: the first time label is fixed text, labels 2 to
            // 6 come from entries 1 to 5, and icons come from entries 0 to 5. An exception here
            // jumps to the outer catch and skips the push step.
            List<StatusWeather.HoursWeather> list = statusWeather.getHoursWeather();
            if (statusWeather.getHoursWeather() != null && statusWeather.getHoursWeather().size() > 0) {
                remoteViews.setTextViewText(R.id.tv_time_1, StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_2, DateUtils.reformatDate(list.get(1).getDate()) + StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_3, DateUtils.reformatDate(list.get(2).getDate()) + StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_4, DateUtils.reformatDate(list.get(3).getDate()) + StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_5, DateUtils.reformatDate(list.get(4).getDate()) + StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_6, DateUtils.reformatDate(list.get(5).getDate()) + StringDecoder.decode(""));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_1, WeatherDisplayUtils.getWicIconRes(list.get(0).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_2, WeatherDisplayUtils.getWicIconRes(list.get(1).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_3, WeatherDisplayUtils.getWicIconRes(list.get(2).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_4, WeatherDisplayUtils.getWicIconRes(list.get(3).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_5, WeatherDisplayUtils.getWicIconRes(list.get(4).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_6, WeatherDisplayUtils.getWicIconRes(list.get(5).getSkyconType()));
            }

            List<PushWeatherInfo> weatherPushInfo = statusWeather.getWeatherPushInfo();
            if (weatherPushInfo != null && !weatherPushInfo.isEmpty()) {
                // Runs only for a non-empty push list, passing null and false as the other two
                // arguments.
                handlePushList(weatherPushInfo, null, false);
            }
        } catch (Exception e) {
            // Any failure in the steps above ends up here and is only logged at debug level.
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

}
