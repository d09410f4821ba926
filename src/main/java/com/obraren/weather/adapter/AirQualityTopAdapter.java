/*
 * Lists a city AQI ranking, one row each with rank, city, province and AQI. A coloured indicator
 * is shown, plus a marker when the row is the located city. Tapping a row navigates through
 * ARouter with that row's city name and city code, and the tap is recorded by the Sensors Data
 * helper. setData replaces the list, caches its size and triggers a full rebind.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.AqiRankBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.WeatherDisplayUtils;
import unnamed.StringDecoder;

/**
 * 空气质量排行适配器
 */
public class AirQualityTopAdapter extends RecyclerView.Adapter<AirQualityTopAdapter.RankItemHolder>
{
    private List<AqiRankBean> items = new ArrayList<>();
    /**
     * Set only by setData; until then the adapter reports no rows even though items is non-null.
     */
    private int itemCount;


    @Override
    public int getItemCount()
    {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RankItemHolder holder,int position)
    {
        holder.bind(items.get(position));
    }

    public List<AqiRankBean> getItems()
    {
        // Returns the same list object that was stored by setData. If a caller adds or removes
        // entries, itemCount does not change to match.
        return items;
    }


    @NonNull
    @Override
    public RankItemHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same layout; viewType is not consulted.
        return new RankItemHolder(inflater.inflate(R.layout.air_quality_top_item_layout,parent,false));
    }

    public static class RankItemHolder extends RecyclerView.ViewHolder
    {
        private TextView sortView;
        private TextView cityView;
        private TextView provinceView;
        private TextView aqiView;

        private View aqiIndicator;

        /**
         * 定位的城市标识
         */
        private View iconView;

        public RankItemHolder(View itemView)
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
            sortView = itemView.findViewById(R.id.tv_sort_num);
            cityView = itemView.findViewById(R.id.tv_city_name);
            provinceView = itemView.findViewById(R.id.tv_province_name);
            aqiView = itemView.findViewById(R.id.tv_aqi);
            aqiIndicator = itemView.findViewById(R.id.view_air_quality);
            iconView = itemView.findViewById(R.id.view_icon);
        }

        public void bind(AqiRankBean bean)
        {
            sortView.setText(String.valueOf(bean.sort));
            cityView.setText(bean.city);
            provinceView.setText(bean.prov);
            aqiView.setText(bean.aqi + "");

            // Visibility is set in both directions because holders are reused. Without the GONE
            // branch, a recycled row could keep the marker from an earlier located city.
            iconView.setVisibility(bean.isLocationCity ? View.VISIBLE : View.GONE);

            // The listener is replaced on every bind and captures that bind's bean, so a reused
            // row always navigates to the city it currently shows.
            itemView.setOnClickListener(v->{
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""),bean.city)
                        .withString(StringDecoder.decode(""),bean.cityCode)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The indicator colour comes from the row's AQI value through the same helper the
            // forecast and gas rows use.
            WeatherDisplayUtils.setAqiBackground(aqiIndicator,bean.aqi,false);
        }
    }

    public void setData(List<AqiRankBean> items)
    {
        if (items == null)
        {
            // Null input is ignored, leaving the current ranking and count unchanged.
            return;
        }
        this.items = items;
        this.itemCount = items.size();
        notifyDataSetChanged();
    }
}
