/*
 * Shows one rain-reminder row in a list. The constructor looks up five child views once and
 * installs a click listener that logs a tracking event. setData hands binding to the main thread,
 * where bindReminder fills the text, icon and Lottie animation based on the bean's status and then
 * logs another event. The view fields are filled only by initViews, so they must be set before any
 * bind or click uses them.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;

/**
 * 降雨提醒视图
 */

public class WeatherRainReminderHolder extends RecyclerView.ViewHolder {

    /**
     * 降雨提醒文案
     */
    private TextView reminderText;
    /**
     * 降雨提醒背景
     */
    private ImageView reminderBgImage;
    /**
     * 降雨提醒Icon
     */
    private ImageView reminderIcon;
    /**
     * 降雨提醒Lottie动画
     */
    private LottieAnimationView reminderAnimation;
    /**
     * 停止下雨
     */
    private ImageView stopRainIcon;

    public WeatherRainReminderHolder(View itemView) {
        super(itemView);
        // initViews must run before setClickListener and any setData, because bindReminder
        // dereferences the fields it fills.
        initViews();
        setClickListener();
    }

    /**
     * 绑定数据
     */
    private void bindReminder(WeatherRainReminderBean bean) {
        if (bean != null) {
            reminderText.setText(bean.getWeatherText());
            // The static background is hidden but keeps its layout space (INVISIBLE), and the
            // animation view is shown over that space.
            reminderBgImage.setVisibility(View.INVISIBLE);
            reminderAnimation.setVisibility(View.VISIBLE);
            // Status 1 shows the stop-rain icon with the sunny icon. Status 2 and 3 share the
            // notice icon and hide the stop-rain icon. Any other value changes neither icon nor
            // animation, so playAnimation replays whatever animation was set before.
            switch (bean.getStatus()) {
                case 1:
                    stopRainIcon.setVisibility(View.VISIBLE);
                    reminderIcon.setImageResource(R.drawable.wic_sunny_day);
                    reminderAnimation.setAnimation(StringDecoder.decode(""));
                    break;
                case 2:
                case 3:
                    stopRainIcon.setVisibility(View.INVISIBLE);
                    reminderIcon.setImageResource(R.mipmap.icon_notice);
                    reminderAnimation.setAnimation(StringDecoder.decode(""));
                    break;
                default:
                    break;
            }
            reminderAnimation.playAnimation();
        }

        // This runs whether or not bean is null, so every bind logs one event.
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void initViews() {
        reminderText = itemView.findViewById(R.id.tv_WeatherRainReminderText);
        reminderBgImage = itemView.findViewById(R.id.iv_WeatherRainReminderBg);
        reminderIcon = itemView.findViewById(R.id.iv_WeatherRainReminder);
        reminderAnimation = itemView.findViewById(R.id.lottie_WeatherRainReminderBg);
        stopRainIcon = itemView.findViewById(R.id.iv_stop_the_rain);
    }

    /**
     * 设置点击事件
     */
    private void setClickListener() {
        // Each tap logs an event and then passes the view to the auto-track helper.
        itemView.setOnClickListener((View view) -> {
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 在主线程绑定数据
     */
    public void setData(WeatherRainReminderBean weatherRainReminderBean) {
        // The lambda captures the bean reference, so changes made to the bean before the binding
        // runs are seen by bindReminder.
        ThreadUtils.runOnMainThread(() -> bindReminder(weatherRainReminderBean));
    }
}
