/*
 * Shows one row per daily forecast with the relative weekday, month and day, the average AQI
 * number and its description, and an indicator view whose background depends on the AQI. setData
 * stores the list and caches its size. getItemCount returns that cached size, and onBindViewHolder
 * indexes the list with it.
 */
package com.obraren.listenweather.page.adatper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.WeatherDisplayUtils;

public class BlackThemAirQualityForecastAdapter extends RecyclerView.Adapter<BlackThemAirQualityForecastAdapter.ForecastViewHolder> {
    /**
     * The count is updated only in setData. If the caller changes the list's size without calling
     * setData again, the count no longer matches the list.
     */
    private int itemCount;
    private List<Forecast15DayBean> forecasts = new ArrayList<>();

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public ForecastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ForecastViewHolder(inflater.inflate(R.layout.black_air_quality_forecast_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ForecastViewHolder holder, int position) {
        // RecyclerView asks only for positions below itemCount, so the index stays within the list
        // that setData stored.
        holder.bindData(forecasts.get(position));
    }

    /**
     * A null argument is ignored and the previous rows stay. A non-null list is kept by reference,
     * not copied.
     */
    public void setData(List<Forecast15DayBean> data) {
        if (data == null) {
            return;
        }
        this.forecasts = data;
        this.itemCount = data.size();
        notifyDataSetChanged();
    }

    public static class ForecastViewHolder extends RecyclerView.ViewHolder {
        private TextView aqiView;
        private View airQualityView;
        private TextView weekView;
        private TextView aqiDescView;
        private LinearLayout layout;
        private TextView dateView;


        /**
         * The views are looked up once per holder here, so each bind only sets text and
         * background.
         */
        public ForecastViewHolder(View view) {
            super(view);
            findViews();
            initListeners();
        }

        private void findViews() {
            layout = itemView.findViewById(com.lorvaria.notification.R.id.ll_layout);
            weekView = itemView.findViewById(com.oppo.news.R.id.tv_week);
            dateView = itemView.findViewById(com.oppo.news.R.id.tv_date);
            aqiView = itemView.findViewById(com.lorvaria.notification.R.id.tv_aq_num);
            aqiDescView = itemView.findViewById(com.lorvaria.notification.R.id.tv_aq_desc);
            airQualityView = itemView.findViewById(com.lorvaria.notification.R.id.view_air_quality);
        }

        private void initListeners() {
        }

        /**
         * bean.aqi must be non-null for every entry, or binding fails on the first dereference.
         */
        public void bindData(Forecast15DayBean bean) {
            weekView.setText(DateUtils.getRelativeWeekday(bean.date));
            dateView.setText(DateUtils.toMonthDay(bean.date));
            // Concatenating with an empty string produces a String, so setText takes the
            // CharSequence overload rather than the int resource-id overload.
            aqiView.setText(bean.aqi.avg + "");
            aqiDescView.setText(bean.aqi.avgDesc);
            WeatherDisplayUtils.setAqiBackground(airQualityView, bean.aqi.avg, false);
        }
    }
}
