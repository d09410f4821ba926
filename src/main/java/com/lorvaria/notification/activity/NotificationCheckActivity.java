package com.lorvaria.notification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.lorvaria.notification.databinding.ActivityWeatherDayLayoutBinding;
import com.lorvaria.notification.event.CloseNotificationDialog;

import org.greenrobot.eventbus.EventBus;

/** The in-app pop-up of a weather push message: one card in the layout of its style; closing it lets the next one show. */
public class NotificationCheckActivity extends AppCompatActivity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_STYLE = "style";
    private static final String EXTRA_MSG = "msg";

    public static void startActivity(Context context, int type, int styleId, String json) {
        Intent intent = new Intent(context, NotificationCheckActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_STYLE, styleId);
        intent.putExtra(EXTRA_MSG, json);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWeatherDayLayoutBinding binding = ActivityWeatherDayLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WeatherPushDataBean.PushMsgDTO msg = JSON.parseObject(getIntent().getStringExtra(EXTRA_MSG), WeatherPushDataBean.PushMsgDTO.class);
        View card = getLayoutInflater().inflate(layoutOf(getIntent().getIntExtra(EXTRA_STYLE, 1)), binding.getRoot(), false);
        binding.getRoot().addView(card);
        if (msg != null) {
            ((TextView) card.findViewById(R.id.tv_title)).setText(msg.getTitle());
            ((TextView) card.findViewById(R.id.tv_desc)).setText(msg.getContent());
        }
        binding.getRoot().setOnClickListener(v -> finish());
        card.setOnClickListener(v -> finish());
    }

    private static int layoutOf(int styleId) {
        switch (styleId) {
            case 2:
                return R.layout.layout_tomorrow_weather;
            case 4:
                return R.layout.layout_rainfall_weather;
            case 8:
                return R.layout.layout_warning_weather;
            case 9:
                return R.layout.layout_day_dress;
            case 10:
                return R.layout.layout_tomorrow_dress;
            default:
                return R.layout.layout_day_weather;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new CloseNotificationDialog());
    }
}
