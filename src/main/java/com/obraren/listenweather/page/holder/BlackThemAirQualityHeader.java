/*
 * Binds a real-time air-quality snapshot to the header row: a dial plate, a travel-advice line, a
 * three-column grid of gas readings and an AQI description. The constructor looks up the views,
 * attaches the gas adapter and sets a fixed default background. On each non-null bean,
 * bindRealTime resets the dial and sets its value only when the bean's AQI list has entries. It
 * then swaps the background for one that WeatherDisplayUtils picks from the AQI value.
 */
package com.obraren.listenweather.page.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.notification.R;
import com.obraren.listenweather.page.adatper.BlackThemAirQualityGasAdapter;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.view.AqDialPlateView;

import java.util.List;

import unnamed.WeatherDisplayUtils;

public class BlackThemAirQualityHeader extends RecyclerView.ViewHolder {

    private ConstraintLayout headerContainer;
    private AqDialPlateView aqDialPlate;
    private TextView travelAdviceText;
    private RecyclerView gasRecyclerView;
    private BlackThemAirQualityGasAdapter gasAdapter;
    private TextView aqiDescText;


    public BlackThemAirQualityHeader(@NonNull View itemView) {
        super(itemView);

        headerContainer = itemView.findViewById(R.id.ll_head_contain);
        // This background stays in place until bindRealTime replaces it with one chosen from the
        // AQI value.
        headerContainer.setBackgroundResource(R.drawable.bg_air_ff89d674_ff48c852);

        aqDialPlate = itemView.findViewById(R.id.aq_plate);

        travelAdviceText = itemView.findViewById(R.id.tv_travel_advice);

        gasRecyclerView = itemView.findViewById(R.id.gas_recycler_view);
        // Three columns, so six gas entries, for example, fill two rows.
        gasRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        gasAdapter = new BlackThemAirQualityGasAdapter();
        gasRecyclerView.setAdapter(gasAdapter);

        aqiDescText = itemView.findViewById(R.id.tv_air_aqi_desc);

    }

    public void bindRealTime(RealTimeBean realtimeBean) {

        // With a null bean, every view keeps what the last bind set.
        if (realtimeBean == null) {
            return;
        }

        // Reset comes first, so a rebind with a null or empty AQI list leaves the dial cleared
        // rather than showing the previous value.
        aqDialPlate.reset();

        List<RealTimeBean.AqiListBean> aqiList = realtimeBean.aqiList;
        if (aqiList != null && !aqiList.isEmpty()) {
            // The list only decides whether the dial shows anything; the value drawn comes from
            // the aggregate aqi field.
            aqDialPlate.setValues(realtimeBean.aqi);
        }

        int airBackgroundRes = WeatherDisplayUtils.getAirBackgroundRes(realtimeBean.aqi);
        headerContainer.setBackgroundResource(airBackgroundRes);

        travelAdviceText.setText(realtimeBean.forecastKeypoint);

        // The whole gas list is handed to the adapter on every bind.
        gasAdapter.setData(realtimeBean.getGasList());

        aqiDescText.setText(realtimeBean.aqiSuggestMeasures);

    }

}
