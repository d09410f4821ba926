/*
 * A view holder that fills one day's averages into text views: temperature, UV description,
 * humidity, pressure, wind speed, wind direction and visibility. The ad marquee area is hidden as
 * soon as the views are looked up. bind exits early for a null bean. After filling the text, it
 * checks AdGate and calls reportExposure only when ads are not disabled.
 */
package com.obraren.weather.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.Locale;

import unnamed.StringDecoder;
import unnamed.AdGate;

/**
 * 空气质量信息
 */
public class AirQualityInfoAdapter extends RecyclerView.ViewHolder
{
    private TextView airQualityView;
    private TextView uvView;
    private TextView humidityView;
    private TextView pressureView;
    private TextView windInfoView;
    private TextView windDirectionView;
    private TextView visibilityView;
    private RelativeLayout adMarqueeLayout;
    private TextView adMarqueeView;

    private long timestamp;
    private boolean adShown;

    public AirQualityInfoAdapter(View itemView)
    {
        super(itemView);
        findViews();
        setupListeners();
    }

    private void reportExposure()
    {
        AdGate.isAdDisabled();
    }

    private void setupListeners()
    {
    }

    private void findViews()
    {
        airQualityView = itemView.findViewById(R.id.tv_air_quality);
        uvView = itemView.findViewById(R.id.tv_uv);
        humidityView = itemView.findViewById(R.id.tv_humidity);
        pressureView = itemView.findViewById(R.id.tv_kpa);
        windInfoView = itemView.findViewById(R.id.tv_wind_info);
        windDirectionView = itemView.findViewById(R.id.tv_wind_direction);
        visibilityView = itemView.findViewById(R.id.tv_visibility);

        adMarqueeLayout = itemView.findViewById(R.id.rl_ad_rect_marquee);
        // Hidden at construction, and nothing in bind makes it visible again.
        adMarqueeLayout.setVisibility(View.GONE);
        adMarqueeView = itemView.findViewById(R.id.tv_ad_marquee);
    }

    public void bind(Forecast15DayBean bean)
    {
        if (bean == null)
        {
            // A null bean leaves whatever text was shown before in place.
            return;
        }

        // Dereferences the nested temperature, ultraviolet, humidity, pressure, wind and
        // visibility objects without checks, so all of them must be non-null.
        airQualityView.setText(String.format(Locale.CHINA, StringDecoder.decode(""),bean.temperature.avg));
        uvView.setText(bean.ultraviolet.desc);
        humidityView.setText(bean.humidity.avg);
        pressureView.setText(bean.pressure.avg);
        // Unlike the temperature and visibility lines, this format call passes no Locale, so the
        // device default applies.
        windInfoView.setText(String.format(StringDecoder.decode(""),bean.windSpeed.avgSpeed));
        windDirectionView.setText(bean.windDirection.avgDirection);
        visibilityView.setText(String.format(Locale.CHINA, StringDecoder.decode(""),bean.visibility.avg));

        // When ads are disabled, bind returns here and reportExposure is never called.
        if (AdGate.isAdDisabled())
        {
            return;
        }

        reportExposure();
    }
}
