/*
 * Lists one row per harmful-gas reading from the real-time data, showing its name, symbol,
 * formatted value and a coloured indicator. setData swaps in a new list, caches its size and
 * triggers a full rebind.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.WeatherDisplayUtils;
import unnamed.StringDecoder;

/**
 * 空气质量 有害气体浓度 adapter
 */
public class AirQualityGasAdapter extends RecyclerView.Adapter<AirQualityGasAdapter.GasItemHolder>
{
    private List<RealTimeBean.GasBean> items = new ArrayList<>();
    /**
     * Starts at 0, so nothing is shown until setData runs. It keeps the size from that call even
     * if the list changes later.
     */
    private int itemCount;

    @Override
    public int getItemCount()
    {
        return itemCount;
    }

    @NonNull
    @Override
    public GasItemHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GasItemHolder(inflater.inflate(R.layout.air_quality_gas_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GasItemHolder holder,int position)
    {
        // items.get never goes past the end, because itemCount is the list's size as of setData.
        holder.bind(items.get(position));
    }

    public static class GasItemHolder extends RecyclerView.ViewHolder
    {
        private TextView infoView;
        private TextView titleView;

        private TextView valueView;
        private View indicator;
        public GasItemHolder(View itemView)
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
            infoView = itemView.findViewById(R.id.tv_info);
            titleView = itemView.findViewById(R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_gas_num);
            indicator = itemView.findViewById(R.id.view_gas_quality);
        }

        public void bind(RealTimeBean.GasBean bean)
        {
            infoView.setText(bean.name);
            titleView.setText(bean.symbol);
            // Formats the value with Locale.CHINA and a pattern taken from StringDecoder, so the
            // number is not affected by the device locale.
            valueView.setText(String.format(Locale.CHINA, StringDecoder.decode("FFw="),bean.value));
            // The gas value is coloured with the same helper the AQI rows use, passing the raw
            // concentration.
            WeatherDisplayUtils.setAqiBackground(indicator,bean.value,false);
        }
    }

    public void setData(List<RealTimeBean.GasBean> items)
    {
        if (items == null)
        {
            // Null is ignored, so the previous readings stay on screen.
            return;
        }
        this.items = items;
        this.itemCount = items.size();
        notifyDataSetChanged();
    }
}
