/*
 * Lists one row per forecast day, each showing the relative weekday, the month and day, the
 * average AQI number with its description, and an indicator coloured for that AQI. setData
 * replaces the list and its cached count together, then triggers a full rebind.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.WeatherDisplayUtils;

/**
 * 空气质量 15日预报适配器
 */
public class AirQualityForecastAdapter extends RecyclerView.Adapter<AirQualityForecastAdapter.ForecastItemHolder>
{

    private List<Forecast15DayBean> items = new ArrayList<>();
    /**
     * A copy of the list size taken in setData. It starts at 0, so the list is empty until data is
     * set, and it does not follow later changes to the list.
     */
    private int itemCount;

    @Override
    public int getItemCount()
    {
        return itemCount;
    }

    @NonNull
    @Override
    public ForecastItemHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ForecastItemHolder(inflater.inflate(R.layout.air_quality_forecast_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ForecastItemHolder holder,int position)
    {
        // position is always below itemCount, which matches the size of items when setData ran.
        holder.bind(items.get(position));
    }

    public static class ForecastItemHolder extends RecyclerView.ViewHolder
    {

        private LinearLayout container;

        private TextView weekView;
        private TextView dateView;
        private TextView aqiText;

        private TextView descView;
        private View aqiIndicator;

        public ForecastItemHolder(View itemView)
        {
            super(itemView);
            findViews();
            setupListeners();
        }

        private void setupListeners()
        {

        }

        private void findViews()
        {
            container = itemView.findViewById(R.id.ll_layout);
            weekView = itemView.findViewById(R.id.tv_week);
            dateView = itemView.findViewById(R.id.tv_date);
            aqiText = itemView.findViewById(R.id.tv_aq_num);
            descView = itemView.findViewById(R.id.tv_aq_desc);
            aqiIndicator = itemView.findViewById(R.id.view_air_quality);
        }

        public void bind(Forecast15DayBean bean)
        {
            // Reads bean.date, bean.aqi.avg and bean.aqi.avgDesc with no null check, so every bean
            // needs non-null date and aqi fields.
            weekView.setText(DateUtils.getRelativeWeekday(bean.date));
            dateView.setText(DateUtils.toMonthDay(bean.date));
            // Appending "" turns the number into text; passing a bare int to setText would be
            // treated as a string resource id.
            aqiText.setText(bean.aqi.avg + "");
            descView.setText(bean.aqi.avgDesc);
            WeatherDisplayUtils.setAqiBackground(aqiIndicator,bean.aqi.avg,false);
        }
    }

    public void setData(List<Forecast15DayBean> items)
    {
        // A null list is ignored, and the previous rows and count remain.
        if (items == null)
        {
            return;
        }
        this.items = items;
        this.itemCount = items.size();
        notifyDataSetChanged();
    }
}
