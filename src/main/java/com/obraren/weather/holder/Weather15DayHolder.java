/*
 * Weather15DayHolder shows a list of daily forecasts in a horizontal RecyclerView row and wires a
 * detail button that opens another screen through ARouter. The constructor finds the views and
 * installs the adapter once. bindData then gives the list, city id and city name to that adapter
 * and replaces the button's click listener, so it can run again on every recycled bind. Each time
 * the horizontal list stops scrolling, a stored counter is incremented, reported and tracked.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather15DayAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;
import unnamed.AdGate;
import unnamed.EventTracker;
import unnamed.StatReporter;
import unnamed.AdParamsHelper;

public class Weather15DayHolder extends RecyclerView.ViewHolder {

    private long lastClickTime = 0L;

    /**
     * 内容区域RecyclerView
     */
    private RecyclerView contentRecycler;
    private Weather15DayAdapter adapter;

    private TextView marqueeText;
    private ImageView closeIcon;
    private TextView detailButton;
    private boolean hasSpeaker = false;

    private String cardTitle;

    public Weather15DayHolder(View itemView) {

        super(itemView);

        initView();
        initExtra();
    }

    private void initView() {
        contentRecycler = (RecyclerView) itemView.findViewById(R.id.content_recycler_view);
        marqueeText = (TextView) itemView.findViewById(R.id.tv_ad_marquee);
        closeIcon = (ImageView) itemView.findViewById(R.id.iv_close);
        detailButton = (TextView) itemView.findViewById(R.id.tv_go_detail);

        // 15日天气列表
        contentRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created here, in the constructor, so bindData can call it without a null
        // check; initView must run before any bind.
        adapter = new Weather15DayAdapter();
        contentRecycler.setAdapter(adapter);

        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this block runs once each time a
                // drag or fling comes to rest, not on every scrolled frame.
                if (newState == 0) {

                    String adId = StringDecoder.decode("");
                    // Read, pre-increment, write back: a stored 4 becomes 5, 5 is saved, and "5"
                    // is reported, so the saved value and the reported value always match.
                    long count = AdParamsHelper.getLong(StringDecoder.decode(""));
                    AdParamsHelper.putLong(StringDecoder.decode(""), ++count);
                    // The 24-hour holder uses stat id 10443 for its own counter, so the two lists
                    // are counted apart.
                    StatReporter.report(10444, count + "");
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), adId);
                }
            }
        });
    }

    /**
     * 说明：15日天气数据
     */
    public void bindData(List<Forecast15DayBean> forecast, String cityId, String cityName) {
        // A null list returns early, so the adapter keeps its earlier data and the button keeps
        // its earlier listener.
        if (forecast == null) {
            return;
        }

        adapter.setData(forecast, cityId, cityName);

        // A new listener is set on every bind, so a click always uses the cityId and cityName
        // captured by the latest bind.
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // The route carries the city id and name, two fixed string extras and an int extra
                // of 1, and navigation() starts it before the event is tracked.
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), cityId)
                        .withString(StringDecoder.decode(""), cityName)
                        .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 1)
                        .navigation();

                String adId = StringDecoder.decode("");

                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), adId);

                // The click is passed to the Sensors Data helper last, after navigation and the
                // tracking event.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public void updateSpeaker(GeneralWeatherBean.SpeakerBean ad) {

        if (Boolean.valueOf(AdGate.isEnabled())) {
            return;
        }

    }

    private void initExtra() {
    }
}
