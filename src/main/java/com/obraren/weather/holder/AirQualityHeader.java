/*
 * Renders the top of an air-quality screen from one real-time reading. It shows the AQI on a dial
 * plate, picks a background by AQI level, and fills a travel tip, a three-column grid of gas
 * readings and a text of suggested measures. The constructor sets a fixed starting background, and
 * each bindRealTime call replaces it. A null reading leaves every view as it was.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.AirQualityGasAdapter;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.view.AqDialPlateView;

import java.util.List;

import unnamed.WeatherDisplayUtils;

public class AirQualityHeader extends RecyclerView.ViewHolder {

    private AqDialPlateView aqDialPlate;
    private TextView travelAdvice;
    private TextView aqiDescView;

    private RecyclerView gasRecyclerView;
    private AirQualityGasAdapter gasAdapter;
    private ConstraintLayout headContainer;

    public AirQualityHeader(@NonNull View itemView) {
        super(itemView);

        headContainer = itemView.findViewById(R.id.ll_head_contain);
        // This default background is shown until the first bindRealTime call swaps it for one
        // chosen from the AQI.
        headContainer.setBackgroundResource(R.drawable.bg_air_ff89d674_ff48c852);

        aqDialPlate = itemView.findViewById(R.id.aq_plate);


        travelAdvice = itemView.findViewById(R.id.tv_travel_advice);

        gasRecyclerView = itemView.findViewById(R.id.gas_recycler_view);

        // With three columns, gas entries wrap into rows of three; for example, six gases fill two
        // rows.
        gasRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));

        gasAdapter = new AirQualityGasAdapter();
        gasRecyclerView.setAdapter(gasAdapter);

        aqiDescView = itemView.findViewById(R.id.tv_air_aqi_desc);
    }


    public void bindRealTime(RealTimeBean real) {
        if (real == null)
            return;

        // The reset comes first so that a reading with a null or empty aqiList leaves the dial
        // blank instead of showing an older value. The list only gates the dial; the value drawn
        // is real.aqi.
        aqDialPlate.reset();
        List<RealTimeBean.AqiListBean> aqiList = real.aqiList;
        if (aqiList != null && !aqiList.isEmpty()) {
            aqDialPlate.setValues(real.aqi);
        }
        //更换背景
        headContainer.setBackgroundResource(WeatherDisplayUtils.getAirBackgroundRes(real.aqi));

        travelAdvice.setText(real.forecastKeypoint);

        gasAdapter.setData(real.getGasList());
        aqiDescView.setText(real.aqiSuggestMeasures);
    }
}
