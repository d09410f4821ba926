/*
 * Feeds a RecyclerView with one cell per 24-hour forecast entry. setData stores the list, caches
 * its size and scans it for the highest and lowest temperature, then refreshes every row.
 * onBindViewHolder passes each holder the shared bounds plus the previous, current and next
 * entries. With these a cell draws its segment of the temperature line and joins its rainy
 * background to rainy neighbours. The holder looks up its views once at construction and refills
 * all of them on each bind. isRainSkycon is the single rain test, used for the current cell and
 * for both neighbours.
 */
package com.obraren.weather.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.view.FifTemperatureViewNew;
import com.obraren.weather.view.TimeLineView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.WeatherDisplayUtils;

public class Weather24HourAdapter extends RecyclerView.Adapter<Weather24HourAdapter.WeatherLivingItemHolder> {

    /**
     * Replaced by reference in setData; starts empty, so the adapter shows nothing before the
     * first setData call.
     */
    private List<Forecast24HourBean> forecasts = new ArrayList<>();

    /**
     * Cached in setData and read instead of forecasts.size(). It must stay in step with the list,
     * since onBindViewHolder uses it to decide whether a next neighbour exists.
     */
    private int itemCount;

    /**
     * Bounds over the whole list, shared by every row so each cell scales its line segment against
     * the same range.
     */
    private int maxTemp;
    private int minTemp;

    @NonNull
    @Override
    public WeatherLivingItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.weather_24hour_item_layout, parent, false);
        return new WeatherLivingItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherLivingItemHolder holder, int position) {
        // Neighbours are null at the ends: the first row has no previous entry and the last row
        // has no next one.
        Forecast24HourBean forecastBeanPre = position > 0 ? forecasts.get(position - 1) : null;
        Forecast24HourBean forecastBean = forecasts.get(position);
        Forecast24HourBean forecastBeanNext = position < itemCount - 1 ? forecasts.get(position + 1) : null;
        holder.bind(maxTemp, minTemp, forecastBeanPre, forecastBean, forecastBeanNext, position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Keeps the caller's list itself; itemCount and the bounds are computed only here, so they
     * reflect the list as it stood at this call.
     */
    public void setData(List<Forecast24HourBean> forecasts) {
        this.forecasts = forecasts;
        this.itemCount = forecasts.size();
        // The scan starts from 0 and 99. For temperatures 18, 25, 21 it ends with maxTemp 25 and
        // minTemp 18; if every value is below 0, maxTemp stays 0, and an empty list leaves 0 and
        // 99.
        maxTemp = 0;
        minTemp = 99;
        for (Forecast24HourBean bean : this.forecasts) {

            if (bean.temperature.value > maxTemp) {
                maxTemp = bean.temperature.value;
            }

            if (bean.temperature.value < minTemp) {
                minTemp = bean.temperature.value;
            }
        }
        // Full refresh, because every row depends on the new bounds and not only the changed
        // entries.
        notifyDataSetChanged();
    }

    /**
     * Holder for one hour cell. It keeps no data between binds, so bind must set every view,
     * including margins and visibility, or a recycled cell keeps stale state.
     */
    public static class WeatherLivingItemHolder extends RecyclerView.ViewHolder {

        private FifTemperatureViewNew tempLine;
        private TimeLineView timeLine;

        private ImageView iconView;
        private TextView windText;
        private TextView windSpeedText;
        private TextView weatherText;
        private TextView aqiText;
        private TextView dayTempText;
        private LottieAnimationView rainAnim;
        private View bgView;

        public WeatherLivingItemHolder(View itemView) {
            super(itemView);

            findViews();
            init();
        }

        private void init() {

        }

        private void findViews() {
            tempLine = itemView.findViewById(R.id.temp_line_view);
            timeLine = itemView.findViewById(R.id.time_line_view);
            iconView = itemView.findViewById(R.id.iv_icon);
            windText = itemView.findViewById(R.id.tv_wind);
            windSpeedText = itemView.findViewById(R.id.tv_wind_speed);
            dayTempText = itemView.findViewById(R.id.tv_day_temp);
            weatherText = itemView.findViewById(R.id.tv_day_weather);
            aqiText = itemView.findViewById(R.id.tv_air_aqi);
            rainAnim = itemView.findViewById(R.id.lottie_anim_view);
            bgView = itemView.findViewById(R.id.view_bg);
        }

        public void bind(int maxTemp, int minTemp,
                         Forecast24HourBean forecastPre,
                         Forecast24HourBean forecast,
                         Forecast24HourBean forecastNext,
                         int position) {

            dayTempText.setText(forecast.temperature.value + StringDecoder.decode(""));

            tempLine.disableDashEffect();

            // Sends the shared bounds, this cell's position and the current temperature with both
            // neighbours' temperatures; 888 is passed where a neighbour is missing.
            tempLine.setData(StringDecoder.decode(""), maxTemp, minTemp,
                    forecastPre == null ? 888 : forecastPre.temperature.value,
                    forecast.temperature.value,
                    forecastNext == null ? 888 : forecastNext.temperature.value,
                    getAdapterPosition(), false);

            // The cell at adapter position 0 gets its own time colour, time label and weather-text
            // colour; every other cell shows the reformatted forecast date.
            timeLine.setTimeTextColor(getAdapterPosition() == 0 ? StringDecoder.decode("") : StringDecoder.decode(""));

            timeLine.setTime(getAdapterPosition() == 0 ? StringDecoder.decode("") : DateUtils.reformatDate(forecast.date) + StringDecoder.decode(""));

            weatherText.setTextColor(Color.parseColor(getAdapterPosition() == 0 ? StringDecoder.decode("") : StringDecoder.decode("")));

            WeatherDisplayUtils.setWeatherIcon(iconView, forecast.skyconValue.skyconValue);

            windText.setText(forecast.windDirection.avgDirection);

            windSpeedText.setText(forecast.windSpeed.avgSpeed);

            weatherText.setText(forecast.skyconValue.skyconDesc);

            aqiText.setText(forecast.aqi.avgDesc);

            aqiText.setBackgroundResource(WeatherDisplayUtils.getAqiCapsuleRes(forecast.aqi.value));

            // The existing params are edited in place and reapplied below. Both branches set both
            // margins because the holder is recycled.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
            // Adjacent rainy cells drop the 1dp gap on the shared side so their backgrounds join.
            // With rain at positions 3, 4 and 5 and none at 2, cell 3 keeps a left margin only,
            // and cell 4 has no margin on either side.
            if (isRainSkycon(forecast.skyconValue.skyconValue)) {
                rainAnim.setVisibility(View.VISIBLE);
                bgView.setBackgroundResource(R.drawable.bg_24weather_item_rain);

                /**
                 * 当前item为下雨，若前后item为下雨，则不要边距
                 */
                if (forecastPre != null && isRainSkycon(forecastPre.skyconValue.skyconValue)) {
                    layoutParams.leftMargin = 0;
                } else {
                    layoutParams.leftMargin = (int) bgView.getResources().getDimension(R.dimen.cpt_1dp);
                }

                if (forecastNext != null && isRainSkycon(forecastNext.skyconValue.skyconValue)) {
                    layoutParams.rightMargin = 0;
                } else {
                    layoutParams.rightMargin = (int) bgView.getResources().getDimension(R.dimen.cpt_1dp);
                }

            } else {
                // Non-rain cells always keep 1dp on both sides and hide the rain animation.
                rainAnim.setVisibility(View.GONE);
                bgView.setBackgroundResource(R.drawable.bg_24weather_item);
                layoutParams.leftMargin = (int) bgView.getResources().getDimension(R.dimen.cpt_1dp);
                layoutParams.rightMargin = (int) bgView.getResources().getDimension(R.dimen.cpt_1dp);
            }
            // Required for the edited margins to take effect.
            bgView.setLayoutParams(layoutParams);

            /**
             * 设置不同的雨天动画
             */
            if (position % 2 == 0) {
                rainAnim.setAnimation(R.raw.weather_rain1);
            } else {
                rainAnim.setAnimation(R.raw.weather_rain2);
            }

            // A new listener is set on each bind; a click only records a tracking event.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        }
    }

    // Matches the skycon against the rain values by hash, then by equality
    private static boolean isRainSkycon(String skycon) {
        // Hash switch then equals: the equals call rejects other strings that share a listed hash,
        // and unlisted hashes return false at once. A null skycon throws NullPointerException at
        // hashCode().
        switch (skycon.hashCode()) {
            case 306014525:
                return skycon.equals(StringDecoder.decode(""));
            case 914930000:
                return skycon.equals(StringDecoder.decode(""));
            case 1665536330:
                return skycon.equals(StringDecoder.decode(""));
            case 1843287084:
                return skycon.equals(StringDecoder.decode(""));
            default:
                return false;
        }
    }
}
