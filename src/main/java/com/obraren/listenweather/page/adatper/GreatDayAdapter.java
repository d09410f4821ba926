/*
 * Drives a single-day detail page whose only row is the 15-day linear forecast list. The
 * constructor fixes the row list to the single code 1061 and stores the city details.
 * bindWeatherData stores the page data and the chosen day's forecast, realtime and 24-hour beans,
 * then rebinds. The ad lifecycle hooks track any attached GreatHomeInsertADHolder by layout
 * position and refresh it with cityCode.
 */
package com.obraren.listenweather.page.adatper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.quavafen.template.databinding.GreatWeather15dayLinearHolderLayoutBinding;
import com.obraren.listenweather.page.holder.GreatHomeInsertADHolder;
import com.obraren.listenweather.page.holder.GreatWeather15DayLinearHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.Forecast24HourWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GreatDayAdapter extends RecyclerView.Adapter {

    private WeatherPageDataBean weatherData;
    private List<Integer> itemTypes = new ArrayList<>();
    private int selectedIndex = 0;
    private Activity activity;
    private int dayIndex;
    private Forecast15DayBean forecast15Day;
    private RealTimeBean realTime;
    private Forecast24HourWeatherBean forecast24Hour;
    private String cityName;
    private String cityCode;
    private final Map<Integer, GreatHomeInsertADHolder> insertAdHolders = new HashMap<>();
    private FragmentManager fragmentManager;

    /**
     * The row list is filled here rather than on bind, so the count is 1 from the start. The
     * forecast holder can therefore be created before any data exists and filled on a later bind.
     */
    public GreatDayAdapter(FragmentManager fragmentManager, Activity context, String cityCode, String cityName) {
        this.fragmentManager = fragmentManager;
        this.activity = context;
        this.cityName = cityName;
        this.cityCode = cityCode;

        // 线性天气预告 - 未来15天列表
        itemTypes.add(1061);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.size() > 0 ? itemTypes.get(position) : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Before bindWeatherData stores data, the forecast row stays on screen but unbound.
        if(weatherData == null) {
            return;
        }
        // The full 15-day list is passed together with cityCode; the cast requires the stored list
        // to be an ArrayList at runtime.
        if(holder instanceof GreatWeather15DayLinearHolder) {
            ((GreatWeather15DayLinearHolder) holder).setData((ArrayList<Forecast15DayBean>) weatherData.forecast15DayWeathers, cityCode);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            /** 线性天气预告 - 未来15天列表 */
            case 1061: {
                GreatWeather15dayLinearHolderLayoutBinding binding = GreatWeather15dayLinearHolderLayoutBinding.inflate(inflater, parent, false);
                return new GreatWeather15DayLinearHolder(binding);
            }
        }
        return new CommonEmptyHolder(new View(parent.getContext()));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder holder1 = (GreatHomeInsertADHolder) holder;
            // Here the ads are refreshed with cityCode, so setCityCode changes what the next
            // refreshAdHolders call passes.
            holder1.startRefresh(cityCode);

            insertAdHolders.put(holder.getLayoutPosition(), holder1);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            ((GreatHomeInsertADHolder) holder).pauseRefresh();

            insertAdHolders.remove(holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            ((GreatHomeInsertADHolder) holder).pauseRefresh();

            // The map key is the layout position at detach or recycle time, so it only matches the
            // key used on attach if the row has not moved.
            insertAdHolders.remove(holder.getLayoutPosition());
        }
    }

    public void refreshAdHolders() {
        for(Map.Entry<Integer, GreatHomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            GreatHomeInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.startRefresh(cityCode);
            }
        }
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Pauses every tracked ad without removing it, so refreshAdHolders can restart the same
     * holders later.
     */
    public void releaseAdHolders() {
        for(Map.Entry<Integer, GreatHomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            GreatHomeInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.pauseRefresh();
            }
        }
    }

    public void bindWeatherData(WeatherPageDataBean weatherPageDataBean, int currentItemDay) {
        if (weatherPageDataBean == null){
            return;
        }
        this.dayIndex = currentItemDay;
        weatherData = weatherPageDataBean;
        // currentItemDay must be a valid index into the forecast list: with 15 days, 2 selects the
        // third day, and 15 throws IndexOutOfBoundsException. When the list is null or empty, the
        // day, realtime and 24-hour fields keep their earlier values.
        if (CollectionUtils.isNotEmpty(weatherPageDataBean.forecast15DayWeathers)){
            forecast15Day = weatherPageDataBean.forecast15DayWeathers.get(dayIndex);
            realTime = weatherPageDataBean.realTimeWeather;
            forecast24Hour = weatherPageDataBean.forecast24HourWeather;
        }
        // A refresh is sent even when the forecast list was empty, so the row rebinds with the
        // newly stored weatherData.
        notifyDataSetChanged();
    }
}
