/*
 * Shows a ranking and a total in two text views and makes the surrounding layout clickable.
 * bindRank does nothing for a null bean. Otherwise it writes the ranking and the prefixed total,
 * then installs a click listener. The listener logs an analytics event, navigates through ARouter
 * to a decoded path and reports the click to the Sensors Data auto-tracker.
 */
package com.obraren.listenweather.page.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.notification.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.model.bean.RealTimeBean;

import unnamed.Analytics;
import unnamed.StringDecoder;

public class BlackThemAirQualityRankHolder extends RecyclerView.ViewHolder {

    private LinearLayout topLayout;
    private TextView top1Text,top2Text;


    public BlackThemAirQualityRankHolder(@NonNull View itemView) {
        super(itemView);

        topLayout = itemView.findViewById(R.id.ll_top_layout);
        top1Text = itemView.findViewById(com.quavafen.template.R.id.tv_top1);
        top2Text = itemView.findViewById(com.quavafen.template.R.id.tv_top2);
    }

    public void bindRank(RealTimeBean realtimeBean, String cityCode) {
        if (realtimeBean == null) {
            return;
        }

        // Concatenation turns the numeric ranking into a String; an int passed straight to setText
        // would be read as a string resource id.
        top1Text.setText(realtimeBean.ranking + "");
        top2Text.setText(StringDecoder.decode("") + realtimeBean.rankTotal);

        // Each bind installs a new listener, replacing the one from the previous bind.
        topLayout.setOnClickListener(v -> {
           Analytics.trackEvent(StringDecoder.decode(""));
           ARouter.getInstance().build(StringDecoder.decode("")).navigation();
           SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
