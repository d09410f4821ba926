/*
 * Lists a multi-day forecast in which each row shows the day, weather icons and text, wind, air
 * quality, day and night temperatures and two line segments. setData stores the list, caches its
 * size and scans it for the highest maximum and the lowest minimum, so every row draws its
 * segments on one shared scale. onBindViewHolder hands each row its own forecast plus the previous
 * and next day's, which the line views use to join with their neighbours. Clicking a row opens a
 * routed page for the stored city with the row's position and records analytics events.
 */
package com.obraren.weather.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.view.FifTemperatureView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.DateUtils;
import unnamed.WeatherDisplayUtils;
import unnamed.StringDecoder;
import unnamed.AqiFormatter;

public class Weather15DayAdapter extends RecyclerView.Adapter<Weather15DayAdapter.DayViewHolder> {
    /**
     * Same list object the caller passed in; getItemCount uses the cached itemCount rather than
     * the list's size.
     */
    private List<Forecast15DayBean> forecasts = new ArrayList<>();
    /**
     * 最高温度
     */
    private int highestTemp;
    /**
     * 最低温度
     */
    private int lowestTemp;

    private int itemCount;

    /**
     * City id and name are used only on click, where they are forwarded to the opened page.
     */
    private String cityId;

    private String cityName;

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DayViewHolder(inflater.inflate(R.layout.weather_15day_item_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    public void setData(List<Forecast15DayBean> dataList, String cityId,String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
        // City id and name are stored even when the list is null, and in that case the rows and
        // the range stay as they were and no refresh happens.
        if (dataList == null) {
            return;
        }
        forecasts = dataList;
        itemCount = forecasts.size();
        // The seeds fix the bounds of the scale: a maximum only raises highestTemp above 0, and a
        // minimum only lowers lowestTemp below 99. With maxima 5, 8, 3 and minima -2, 1, 0 the
        // range is 8 to -2; if every maximum is below 0, highestTemp stays 0.
        highestTemp = 0;
        lowestTemp = 99;
        for (Forecast15DayBean bean : forecasts) {
            // Each bean must carry a temperature, or the scan fails on it.
            Forecast15DayBean.TemperatureBean temperature = bean.temperature;
            int maxTemp = temperature.max;
            int minTemp = temperature.min;
            if (maxTemp > highestTemp) {
                highestTemp = maxTemp;
            }

            if (minTemp < lowestTemp) {
                lowestTemp = minTemp;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        // The first row has no previous day and the last row has no next day, so those neighbours
        // are null.
        Forecast15DayBean yesterdayForecast = position > 0 ? forecasts.get(position - 1) : null;
        Forecast15DayBean dayForecast = forecasts.get(position);
        Forecast15DayBean tomorrowForecast = position < itemCount - 1 ? forecasts.get(position + 1) : null;
        holder.bindDay(highestTemp, lowestTemp, yesterdayForecast, dayForecast, tomorrowForecast);
        // The listener captures the position at bind time.
        holder.itemView.setOnClickListener(v -> onItemClick(position,v));
    }

    @SensorsDataInstrumented
    private void onItemClick(int position,View view) {
        // Navigates with the city id, city name, two fixed decoded extras and the row position,
        // then logs a named event and reports the click for auto tracking.
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityId)
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), position)
                .navigation();
        Analytics.trackEvent(StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {

        private TextView nightTempText;
        private TextView dayTempText;
        private TextView airQualityText;
        private TextView windText;
        private TextView minWeatherText;
        private TextView maxWeatherText;
        private TextView weekText;
        private ImageView nightIconView;
        private ImageView dayIconView;
        private TextView dateText;
        private FifTemperatureView maxTempLine;
        private FifTemperatureView minTempLine;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            findViews();
            initData();
        }

        private void findViews() {
            weekText = itemView.findViewById(R.id.tv_week);
            dateText = itemView.findViewById(R.id.tv_date);
            dayIconView = itemView.findViewById(R.id.iv_max_weather_icon);
            maxWeatherText = itemView.findViewById(R.id.tv_max_weather);
            maxTempLine = itemView.findViewById(R.id.max_temp_line_view);
            minTempLine = itemView.findViewById(R.id.min_temp_line_view);
            nightIconView = itemView.findViewById(R.id.iv_min_weather_icon);
            minWeatherText = itemView.findViewById(R.id.tv_min_weather);
            windText = itemView.findViewById(R.id.tv_wind);
            airQualityText = itemView.findViewById(R.id.tv_air_quality);
            dayTempText = itemView.findViewById(R.id.tv_day_temp);
            nightTempText = itemView.findViewById(R.id.tv_night_temp);
        }

        private void initData() {

        }

        public void bindDay(int highestTemp, int lowestTemp, Forecast15DayBean yesterdayForecast, Forecast15DayBean dayForecast, Forecast15DayBean tomorrowForecast) {
            dayTempText.setText(dayForecast.temperature.max + StringDecoder.decode(""));
            nightTempText.setText(dayForecast.temperature.min + StringDecoder.decode(""));
            // The max line gets yesterday's, today's and tomorrow's daily maxima on the shared
            // scale, with 888 passed in place of a missing neighbour, along with the row position
            // and the true flag.
            maxTempLine.configure(StringDecoder.decode(""), highestTemp
                    , lowestTemp
                    , yesterdayForecast == null ? 888 : yesterdayForecast.temperature.max
                    , dayForecast.temperature.max
                    , tomorrowForecast == null ? 888 : tomorrowForecast.temperature.max
                    , getAdapterPosition()
                    , true);

            // The min line is configured the same way, with the daily minima and the false flag.
            minTempLine.configure(StringDecoder.decode(""), highestTemp
                    , lowestTemp
                    , yesterdayForecast == null ? 888 : yesterdayForecast.temperature.min
                    , dayForecast.temperature.min
                    , tomorrowForecast == null ? 888 : tomorrowForecast.temperature.min
                    , getAdapterPosition()
                    , false);

            String weekDay = DateUtils.getRelativeWeekday(dayForecast.date);
            // Rows whose relative weekday text matches one decoded label are drawn at half
            // opacity.
            itemView.setAlpha(StringDecoder.decode("").equals(weekDay)?0.5f:1.0f);
            weekText.setText(weekDay + "");
            dateText.setText(DateUtils.toMonthDay(dayForecast.date) + "");
            // The wind text formats the average direction and average speed through a decoded
            // pattern.
            windText.setText(String.format(StringDecoder.decode(""), dayForecast.windDirection.avgDirection, dayForecast.windSpeed.avgSpeed));
            airQualityText.setText(AqiFormatter.getAqiText(dayForecast.aqi.avg));
            // The air quality text and its background both come from the average AQI value.
            WeatherDisplayUtils.setAqiBackground(airQualityText, dayForecast.aqi.avg,false);
            WeatherDisplayUtils.setWeatherIcon(dayIconView, dayForecast.daytimeWeather);
            WeatherDisplayUtils.setWeatherIcon(nightIconView, dayForecast.nightWeather);
            // Splits the change text on a decoded separator: two or more parts give the day and
            // night text from the first two, and one part fills both; an empty description leaves
            // both texts as they were.
            if (!TextUtils.isEmpty(dayForecast.weatherChangeDesc)) {
                String[] weatherChange = dayForecast.weatherChangeDesc.split(StringDecoder.decode(""));
                if (weatherChange.length >= 2) {
                    maxWeatherText.setText(weatherChange[0]);
                    minWeatherText.setText(weatherChange[1]);
                } else if (weatherChange.length == 1) {
                    maxWeatherText.setText(weatherChange[0]);
                    minWeatherText.setText(weatherChange[0]);
                }
            }

        }
    }
}
