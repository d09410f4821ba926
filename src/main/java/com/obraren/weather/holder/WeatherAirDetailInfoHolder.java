/*
 * WeatherAirDetailInfoHolder fills six text views with one day's details from a Forecast15DayBean:
 * average temperature with a suffix, UV description, humidity, pressure, wind direction with
 * speed, and visibility. The views are found once in the constructor. bindForecast can be called
 * again for each new day, and a null bean leaves the previous text in place.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.StringDecoder;

public class WeatherAirDetailInfoHolder extends RecyclerView.ViewHolder {

    private Forecast15DayBean forecast;

    /**
     * 空气质量
     */
    private TextView airQualityText;

    /**
     * 紫外线
     */
    private TextView uvText;

    /**
     * 湿度
     */
    private TextView humidityText;

    /**
     * 大气压
     */
    private TextView kpaText;

    /**
     * 风向风速
     */
    private TextView windText;

    /**
     * 能见度
     */
    private TextView visibilityText;

    public WeatherAirDetailInfoHolder(View itemView) {

        super(itemView);

        initView();
        initExtra();
    }

    private void initView() {
        airQualityText = (TextView) itemView.findViewById(R.id.tv_air_quality);
        uvText = (TextView) itemView.findViewById(R.id.tv_uv);
        humidityText = (TextView) itemView.findViewById(R.id.tv_humidity);
        kpaText = (TextView) itemView.findViewById(R.id.tv_kpa);
        windText = (TextView) itemView.findViewById(R.id.tv_wind_info);
        visibilityText = (TextView) itemView.findViewById(R.id.tv_visibility);
    }

    public void bindForecast(Forecast15DayBean forecast) {

        if (forecast == null) {
            return;
        }

        // The bean is kept in a field, but only this method reads it.
        this.forecast = forecast;

        // The airQualityText view gets temperature.avg plus a suffix. Every nested object read
        // below (temperature, ultraviolet, humidity, pressure, windDirection, windSpeed,
        // visibility) must be non-null, or binding throws NullPointerException.
        airQualityText.setText(this.forecast.temperature.avg + StringDecoder.decode(""));
        uvText.setText(this.forecast.ultraviolet.desc);
        humidityText.setText(this.forecast.humidity.avg);
        kpaText.setText(this.forecast.pressure.avg);
        // The format string takes two arguments in order: average direction first, then average
        // speed.
        windText.setText(String.format(StringDecoder.decode(""), this.forecast.windDirection.avgDirection, this.forecast.windSpeed.avgSpeed));
        visibilityText.setText(this.forecast.visibility.avg + StringDecoder.decode(""));
    }

    private void initExtra() {

    }

}
