/*
 * Shows the living-index grid for a city together with a calendar card. The card holds the lunar
 * date and weekday, a formatted date with a weekday label, and the suitable and avoid texts for
 * today. The constructor stores the city name and code before building views, because initView
 * hands them to the grid adapter and the ad path. initView also sends analytics events that depend
 * on which activity is on top of the stack. The calendar card is hidden by initListener but still
 * gets a click handler. Data arrives later through bindLifeIndices, which forwards the list to the
 * adapter.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.adapter.WeatherLivingAdapter;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.Analytics;
import unnamed.ActivityStackManager;
import unnamed.StringDecoder;
import unnamed.AdGate;
import unnamed.RouteNavigator;
import unnamed.DateValue;
import unnamed.AppContextHolder;

public class WeatherLivingHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;

    private WeatherLivingAdapter adapter;

    private TextView dateText; // 时间
    private TextView yiText; // 宜
    private TextView jiText; // 忌
    private ConstraintLayout              calendarLayout;
    private TextView                      adMarqueeText;
    private ImageView                     closeImageView;
    private boolean                       isMarqueeText;
    private SceneAdPath adPath;
    private long        timestamp;
    private       String cityName;
    private       String cityCode;
    private       String weekText;
    private TextView             dateDayText;
    private Calendar             calendar;
    private CalendarDetailViewModel                 calendarViewModel;
    private String secondText;
    private String extraText;

    /**
     * The fields are set before initView because the adapter and adPath are built from cityName
     * and cityCode; reversing the order would pass nulls.
     */
    public WeatherLivingHolder(View itemView, String cityName, String cityCode) {
        super(itemView);
        this.cityName = cityName;
        this.cityCode = cityCode;
        initView(itemView);
        initListener();
    }

    private void initListener() {
        // The card starts hidden here, so the click handler below can fire only once the card is
        // made visible again.
        calendarLayout.setVisibility(View.GONE);
        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A fresh path is built on each click from the city name and a fixed second value;
                // its entrance and source go to the navigator with the context.
                SceneAdPath path = new SceneAdPath(cityName, StringDecoder.decode(""));

                RouteNavigator.navigateWithArgs(
                        StringDecoder.decode(""),
                        path.getActivityEntrance(),
                        path.getActivitySource(),
                        itemView.getContext()
                );

                Analytics.trackEvent(StringDecoder.decode(""));
                // After the app's own event, the click is also reported to the Sensors Data SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initView(View itemView) {
        recyclerView = itemView.findViewById(R.id.content_recycler_view);
        // Three columns per row, so nine indices fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        adapter = new WeatherLivingAdapter(cityName, cityCode);
        recyclerView.setAdapter(adapter);


        dateText = (TextView) itemView.findViewById(R.id.tv_date);
        dateDayText = itemView.findViewById(R.id.date_day);
        jiText = (TextView) itemView.findViewById(R.id.tv_ji);
        yiText = (TextView) itemView.findViewById(R.id.tv_yi);
        calendarLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_calendar);

        // The date is taken once when the holder is created, so these texts are not refreshed if
        // the holder stays on screen past midnight.
        Date currentDate = new Date(System.currentTimeMillis());
        // calendar must be set before resolveWeekday runs in the date line below, since that
        // method reads DAY_OF_WEEK from it.
        calendar = Calendar.getInstance();

        dateText.setText(DateValue.of(currentDate).getLunarText() + StringDecoder.decode("") + DateValue.of(currentDate).getWeekText());
        dateDayText.setText(formatDate(currentDate) + StringDecoder.decode("") + resolveWeekday());

        calendarViewModel = new CalendarDetailViewModel(AppContextHolder.getInstance().getApplication());

        jiText.setText(calendarViewModel.getAvoidText(currentDate));
        yiText.setText(calendarViewModel.getSuitableText(currentDate));


        adPath = new SceneAdPath(cityName, cityCode);

        // The top activity decides which of two events is sent, and a third event is sent in both
        // cases; all three fire when the holder is created, not when data is bound.
        if(ActivityStackManager.getInstance().getTopActivity() instanceof Weather15DayActivity){
            Analytics.trackEvent(StringDecoder.decode(""));
        }
        else{
            Analytics.trackEvent(StringDecoder.decode(""));
        }
        Analytics.trackEvent(StringDecoder.decode(""));
        adMarqueeText = (TextView) itemView.findViewById(R.id.tv_ad_marquee);
        closeImageView = (ImageView) itemView.findViewById(R.id.iv_close);
    }

    /**
     * A new SimpleDateFormat on each call avoids sharing a formatter that is not thread-safe; it
     * uses the default locale.
     */
    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return dateFormat.format(date);
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Its number as a string is compared
     * with seven strings from StringDecoder and replaced by the label paired with the match, and
     * the result is also stored in weekText. If nothing matches, the numeric string itself is
     * returned, for example "3" on a Tuesday.
     */
    private String resolveWeekday(){
        weekText = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if(StringDecoder.decode("").equals(weekText)){
            weekText = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(weekText)){
            weekText = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(weekText)){
            weekText = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(weekText)){
            weekText = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(weekText)){
            weekText = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(weekText)){
            weekText = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(weekText)){
            weekText = StringDecoder.decode("");
        }

        return weekText;
    }

    public void bindLifeIndices(List<LifeIndicesBean> data) {
        // Passes the list unchanged to the grid adapter, which redraws the three-column grid.
        adapter.setData(data);

        if (AdGate.isEnabled()) {
        }
    }
}
