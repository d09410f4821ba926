/*
 * Shows the city's air-quality ranking as the ranking and the total joined by a separator. It
 * makes the row open another screen through the router when tapped. bindRank both fills the text
 * and attaches the click listener.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.RealTimeBean;

import unnamed.Analytics;
import unnamed.StringDecoder;

public class AirQualityRankHolder extends RecyclerView.ViewHolder {

    private LinearLayout topLayout;
    private TextView topText;

    public AirQualityRankHolder(@NonNull View itemView) {
        super(itemView);

        topLayout = itemView.findViewById(R.id.ll_top_layout);
        topText = itemView.findViewById(R.id.tv_top);

    }

    public void bindRank(RealTimeBean realTimeBean, String city) {
        if (realTimeBean == null)
            return;

        // The text is built as ranking, then a decoded separator string, then rankTotal.
        topText.setText(realTimeBean.ranking + StringDecoder.decode("") + realTimeBean.rankTotal);

        // Each bindRank call replaces the previous listener, so rebinding never stacks handlers. A
        // tap tracks an event, navigates, then notifies the click-tracking helper.
        topLayout.setOnClickListener(v -> {
            Analytics.trackEvent(StringDecoder.decode(""));
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
