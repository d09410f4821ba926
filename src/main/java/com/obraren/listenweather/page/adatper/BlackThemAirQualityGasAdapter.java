/*
 * Lists gas readings from real-time data, one row each, showing the gas name, symbol, formatted
 * value and a coloured indicator. setData stores the list and caches its size, getItemCount
 * returns that count, and onBindViewHolder binds the entry at each position into a GasViewHolder.
 */
package com.obraren.listenweather.page.adatper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.R;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.StringDecoder;
import unnamed.WeatherDisplayUtils;

public class BlackThemAirQualityGasAdapter extends RecyclerView.Adapter<BlackThemAirQualityGasAdapter.GasViewHolder> {
    /**
     * Set only together with gases in setData. Changing the stored list's size later without
     * calling setData leaves this count wrong.
     */
    private int itemCount;
    private List<RealTimeBean.GasBean> gases = new ArrayList<>();

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public GasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GasViewHolder(inflater.inflate(R.layout.black_air_quality_gas_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GasViewHolder holder, int position) {
        // RecyclerView requests only positions below itemCount, so the index stays within the
        // stored list.
        holder.bindData(gases.get(position));
    }

    /**
     * A null list leaves the current rows in place. A non-null list is stored by reference,
     * without copying.
     */
    public void setData(List<RealTimeBean.GasBean> data) {
        if (data == null) {
            return;
        }
        this.gases = data;
        this.itemCount = data.size();
        notifyDataSetChanged();
    }

    public static class GasViewHolder extends RecyclerView.ViewHolder {
        private TextView gasNumView;
        private View indicatorView;
        private TextView infoView;
        private TextView titleView;


        /**
         * The four views are looked up once per holder. Each bind then only sets text and the
         * indicator background.
         */
        public GasViewHolder(View view) {
            super(view);
            findViews();
            initListeners();
        }

        private void findViews() {
            infoView = itemView.findViewById(com.lorvaria.notification.R.id.tv_info);
            titleView = itemView.findViewById(com.x.s.ig.R.id.tv_title);
            gasNumView = itemView.findViewById(com.lorvaria.notification.R.id.tv_gas_num);
            indicatorView = itemView.findViewById(com.lorvaria.notification.R.id.view_gas_quality);
        }

        private void initListeners() {
        }

        public void bindData(RealTimeBean.GasBean bean) {
            infoView.setText(bean.name);
            titleView.setText(bean.symbol);
            // A fixed Locale.CHINA keeps the formatted number the same whatever the device locale
            // is.
            gasNumView.setText(String.format(Locale.CHINA, StringDecoder.decode("FFw="), bean.value));
            // The gas value itself goes to the same AQI background helper the forecast adapter
            // uses, so the indicator colour follows the raw value on the AQI scale.
            WeatherDisplayUtils.setAqiBackground(indicatorView, bean.value, false);
        }
    }
}
