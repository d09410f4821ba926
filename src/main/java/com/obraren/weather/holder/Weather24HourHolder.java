/*
 * Weather24HourHolder shows an hourly forecast in a horizontal list, with sunrise and sunset text,
 * and decides whether the present moment counts as night for an area code. bindSunTimes gives the
 * hours to the adapter and parses the two time strings into Calendar values for today. It then
 * stores the night flag in the static AdCounter.nightStates map, keyed by adCode, where other code
 * can read it. The scroll listener works like the one in the 15-day holder: it bumps and reports a
 * stored counter each time the list comes to rest.
 */
package com.obraren.weather.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather24HourAdapter;
import com.obraren.weather.model.bean.Forecast24HourBean;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;
import unnamed.EventTracker;
import unnamed.StatReporter;
import unnamed.AdCounter;
import unnamed.AdParamsHelper;
import unnamed.DebugLog2;

public class Weather24HourHolder extends RecyclerView.ViewHolder {

    /**
     * 内容区域RecyclerView
     */
    private RecyclerView recyclerView;
    private Weather24HourAdapter hourAdapter;

    /**
     * 日出日落时间
     */
    private TextView sunsetText;
    private TextView sunriseText;

    public Weather24HourHolder(View itemView) {

        super(itemView);

        initView();
        initExtra();
    }

    private void initView() {
        sunsetText = (TextView) itemView.findViewById(R.id.tv_sunset);
        sunriseText = (TextView) itemView.findViewById(R.id.tv_sunrise);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.content_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        hourAdapter = new Weather24HourAdapter();
        // The adapter is attached once here; bindSunTimes only swaps its data.
        recyclerView.setAdapter(hourAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires on SCROLL_STATE_IDLE (0), once per scroll that comes to rest.
                if (newState == 0) {

                    String adId = StringDecoder.decode("");
                    long count = AdParamsHelper.getLong(StringDecoder.decode(""));
                    AdParamsHelper.putLong(StringDecoder.decode(""), ++count);
                    // The incremented count is saved and then reported under stat id 10443, so
                    // both hold the same value.
                    StatReporter.report(10443, count + "");
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), adId);
                }
            }
        });
    }


    /**
     * 说明：小时预报及日落日出时间
     */
    public void bindSunTimes(String adCode, List<Forecast24HourBean> hour24, String sunrise, String sunset) {

        // A null or empty list leaves the adapter showing the hours from its previous bind.
        if (hour24 != null && hour24.size() > 0) {
            hourAdapter.setData(hour24);
        }

        // All three calendars start at the current instant. A time string that is empty or does
        // not split into exactly two parts leaves its calendar at now, with today's date.
        Calendar currentTime = Calendar.getInstance();
        Calendar sunriseTime = Calendar.getInstance();
        Calendar sunsetTime = Calendar.getInstance();

        if (!TextUtils.isEmpty(sunrise)) {
            sunriseText.setText(sunrise);
            // Both parts must be digits: Integer.parseInt throws NumberFormatException otherwise.
            // Only hour and minute are set, so seconds keep their current value.
            String[] sunriseHour = sunrise.split(StringDecoder.decode(""));

            if (sunriseHour.length == 2) {
                sunriseTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sunriseHour[0]));
                sunriseTime.set(Calendar.MINUTE, Integer.parseInt(sunriseHour[1]));
            }
        }

        if (!TextUtils.isEmpty(sunset)) {
            sunsetText.setText(sunset);
            String[] sunsetHour = sunset.split(StringDecoder.decode(""));

            if (sunsetHour.length == 2) {
                sunsetTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sunsetHour[0]));
                sunsetTime.set(Calendar.MINUTE, Integer.parseInt(sunsetHour[1]));
                // Sunset is pushed 10 minutes later: parts "18" and "50" give 18:50, and this
                // moves the end of the day to 19:00.
                sunsetTime.add(Calendar.MINUTE, 10);
            }
        }

        // 当前时间不在日出与日落（延后10分钟）之间时记为夜间
        boolean hasNight = !(currentTime.after(sunriseTime) && currentTime.before(sunsetTime));
        // put overwrites any earlier flag for the same adCode.
        AdCounter.nightStates.put(adCode, hasNight);
        DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + sunriseTime.getTime().toString() + StringDecoder.decode("") + sunsetTime.getTime().toString() + StringDecoder.decode("") + hasNight);
    }

    private void initExtra() {

    }

}
