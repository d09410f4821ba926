/*
 * Builds the scrollable city weather page as a RecyclerView whose rows are a fixed, ordered set of
 * module codes. bindWeatherData stores the page data and city details, rebuilds the code list and
 * triggers a full rebind. onCreateViewHolder maps each code to a holder, and onBindViewHolder
 * gives each holder, matched by its class, the part of the stored WeatherPageDataBean it needs.
 * Insert ad holders are kept in a map by layout position while attached, so releaseAdHolders and
 * refreshAdHolders can pause or restart every tracked ad from outside. Until a bind with non-null
 * data, the list is empty and nothing is shown.
 */
package com.obraren.listenweather.page.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.R;
import com.quavafen.template.databinding.GreatCityWeather15dayLinearHolderLayoutBinding;
import com.quavafen.template.databinding.GreatWeather24hourHolderHorizontalLayoutBinding;
import com.quavafen.template.databinding.GreatWeatherMapHolderBinding;
import com.quavafen.template.databinding.GreatWeatherRealtimeHolderLayoutBinding;
import com.obraren.listenweather.page.fragment.GreatWeatherFragment;
import com.obraren.listenweather.page.holder.Great15DaysChartHolder;
import com.obraren.listenweather.page.holder.GreatCityRealtimeWeatherIndexHolder;
import com.obraren.listenweather.page.holder.GreatCityWeather15DayLinearHolder;
import com.obraren.listenweather.page.holder.GreatHomeInsertADHolder;
import com.obraren.listenweather.page.holder.GreatIndicatorHolder;
import com.obraren.listenweather.page.holder.GreatRealtimeWeatherHolder;
import com.obraren.listenweather.page.holder.GreatSunHolder;
import com.obraren.listenweather.page.holder.GreatWeather24HourHolder;
import com.obraren.listenweather.page.holder.GreatWeather24HourHorizontalHolder;
import com.obraren.listenweather.page.holder.GreatWeatherLivingHolder;
import com.obraren.listenweather.page.holder.GreatWeatherMapHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.model.bean.Forecast24HourWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;

/** 城市天气页面列表适配器 */
public class GreatCityWeatherAdapter extends RecyclerView.Adapter {

    private Context context;
    /** 当前的天气数据 */
    private WeatherPageDataBean weatherData;
    /** Fragment 索引 */
    private int pageIndex;
    /** 当前展示的城市名称 */
    private String cityName;
    /** 当前展示的城市code */
    private String sourceId;
    /** 内容的item */
    private List<Integer> itemTypes = new ArrayList<>();

    /** 插屏广告 */
    private final Map<Integer, GreatHomeInsertADHolder> insertAdHolders = new HashMap<>();
    /** Fragment 管理器 */
    private FragmentManager fragmentManager;

    /**
     * Only the context is kept here; the city code and page index are set later by
     * bindWeatherData, together with the data.
     */
    public GreatCityWeatherAdapter(String code, Context context, int pageIndex) {
        this.context = context;

    }

    /**
     * 绑定天气资源
     * @param weatherData 天气资源
     */
    public void bindWeatherData(FragmentManager fragmentManager, WeatherPageDataBean weatherData, String cityName, String code, int pageIndex) {
        // A null bean leaves the previous data, city fields and row list unchanged, and no refresh
        // is sent.
        if (weatherData == null) {
            return;
        }
        this.fragmentManager = fragmentManager;
        this.pageIndex = pageIndex;
        this.cityName = cityName;
        this.sourceId = code;
        this.weatherData = weatherData;

        // Clearing first makes each call replace the rows instead of appending, so the list always
        // holds these nine codes in this order, with the map at position 0 and the realtime block
        // at position 1. Codes 24 and 20024 both create an insert ad holder, but they stay
        // distinct so onBindViewHolder can give each one its own ad position.
        itemTypes.clear();
        // 添加地图模块
        itemTypes.add(110);
        // 添加实时天气模块
        itemTypes.add(101);
        // 添加底部indicator模块
        itemTypes.add(108);
        // 添加24小时模块(横滑)
        itemTypes.add(1031);
        // 添加天气指数模块
        itemTypes.add(105);
        // 添加插屏广告模块
        itemTypes.add(24);
        // 添加未来15天模块
        itemTypes.add(1061);
        // 添加插屏广告模块
        itemTypes.add(20024);
        // 添加生活指数模块
        itemTypes.add(104);

        // A full refresh is used because the whole list and every module's data may have changed
        // at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // This is zero before the first successful bindWeatherData, so no holders are created
        // before fragmentManager and the city fields are set.
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The -1 for an empty list is not a known code, so onCreateViewHolder would fall through
        // to the empty placeholder.
        return itemTypes.size() > 0 ? itemTypes.get(position) : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are only present after a bind with non-null data, so this returns early only if
        // binding somehow runs without stored data.
        if (weatherData == null) {
            return;
        }
        // Dispatch is by the holder's runtime class, not by the view type, and each branch reads
        // only its own slice of weatherData.
        if (holder instanceof GreatRealtimeWeatherHolder) {
            GreatRealtimeWeatherHolder realtimeHolder = (GreatRealtimeWeatherHolder) holder;
            realtimeHolder.bindWeather(weatherData.realTimeWeather, cityName, sourceId);
            realtimeHolder.setBannerWarnings(weatherData.earlyWarningWeathers);
            realtimeHolder.bind(pageIndex);
        } else if (holder instanceof GreatWeather24HourHolder) {
            GreatWeather24HourHolder hourHolder = (GreatWeather24HourHolder) holder;
            List<Forecast24HourBean> forecast24Hours = weatherData.forecast24HourWeather.forecast24HourWeathers;
            RealTimeBean realTime = weatherData.realTimeWeather;
            hourHolder.bind(sourceId, cityName, forecast24Hours, realTime.sunriseTime, realTime.sunsetTime);
        } else if (holder instanceof GreatWeather24HourHorizontalHolder) {
            ((GreatWeather24HourHorizontalHolder) holder).bind(weatherData.forecast24HourWeather.forecast24HourWeathers);
        } else if (holder instanceof GreatCityRealtimeWeatherIndexHolder) {
            GreatCityRealtimeWeatherIndexHolder realtimeWeatherIndexHolder = ((GreatCityRealtimeWeatherIndexHolder) holder);
            realtimeWeatherIndexHolder.bindRealtime(weatherData.realTimeWeather);
        } else if (holder instanceof GreatSunHolder) {
            GreatSunHolder sunHolder = ((GreatSunHolder) holder);
            sunHolder.bindSunTimes(weatherData.realTimeWeather);
        } else if (holder instanceof GreatWeatherLivingHolder) {
            GreatWeatherLivingHolder weatherLivingHolder = ((GreatWeatherLivingHolder) holder);
            weatherLivingHolder.bindLifeIndices(weatherData.lifeIndices);
        } else if (holder instanceof GreatIndicatorHolder) {
            // 页面指示器(bottom indicator)
            List<Forecast15DayBean> forecast15Day = weatherData.forecast15DayWeathers;
            // The indicator is only set up when the 15-day list has at least one entry. Dots are
            // drawn only when the shared city list in GreatWeatherFragment is non-empty: with 3
            // cities and pageIndex 1, drawIndicators(3, 1) is called.
            if (forecast15Day != null && forecast15Day.size() > 0) {
                GreatIndicatorHolder indicatorHolder = ((GreatIndicatorHolder) holder);
                indicatorHolder.observeCities();
                List<CityInfoBean> cityList = GreatWeatherFragment.cityList;
                if (cityList != null && cityList.size() > 0) {
                    indicatorHolder.drawIndicators(GreatWeatherFragment.cityList.size(), pageIndex);
                }
            }
        } else if (holder instanceof Great15DaysChartHolder) {
            // 未来15天天气温度折线图
            List<Forecast15DayBean> forecast15Day = weatherData.forecast15DayWeathers;
            if (forecast15Day != null) {
                Great15DaysChartHolder great15DaysChartHolder = ((Great15DaysChartHolder) holder);
                great15DaysChartHolder.bindForecasts(forecast15Day);
            }
        } else if (holder instanceof GreatCityWeather15DayLinearHolder) {
            // 线性天气预告 - 未来15天列表
            List<Forecast15DayBean> forecast15Day = weatherData.forecast15DayWeathers;
            if (forecast15Day != null) {
                GreatCityWeather15DayLinearHolder greatCityWeather15DayLinearHolder = ((GreatCityWeather15DayLinearHolder) holder);
                // The cast requires the stored list to be an ArrayList at runtime; any other List
                // implementation throws ClassCastException here.
                greatCityWeather15DayLinearHolder.updateForecasts((ArrayList<Forecast15DayBean>) forecast15Day);
            }
        } else if (holder instanceof GreatWeatherMapHolder) {
            // 透明背景地图模块
            Forecast24HourWeatherBean forecast24Hour = weatherData.forecast24HourWeather;
            // The map module stays unbound when there is no 24-hour forecast bean.
            if (forecast24Hour != null) {
                GreatWeatherMapHolder greatWeatherMapHolder = ((GreatWeatherMapHolder) holder);
                greatWeatherMapHolder.bind(forecast24Hour, cityName, sourceId);
            }
        } else if (holder instanceof GreatHomeInsertADHolder) {
            // A new ADModuleBean is built on each bind, so both ad rows get their own settings
            // object.
            ADModuleBean adModuleBean = new ADModuleBean();
            adModuleBean.activityId = StringDecoder.decode("");

            // The view type at this position selects the ad position, so the two ad rows can be
            // told apart even though they share one holder class.
            if (getItemViewType(position) == 24) {
                adModuleBean.adPosition = StringDecoder.decode("");
            } else if (getItemViewType(position) == 20024) {
                adModuleBean.adPosition = StringDecoder.decode("");
            }
            GreatHomeInsertADHolder holder1 = (GreatHomeInsertADHolder) holder;
            holder1.bindAdModule(adModuleBean, "");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cases match the codes added in bindWeatherData; any code not listed here gets the
        // empty placeholder below.
        switch (viewType) {
            /** 实时天气模块 */
            case 101: {
                GreatWeatherRealtimeHolderLayoutBinding binding = GreatWeatherRealtimeHolderLayoutBinding.inflate(inflater, parent, false);
                // The fragmentManager passed here is the one stored by the last bindWeatherData,
                // because rows only exist after such a call.
                return new GreatRealtimeWeatherHolder(binding, fragmentManager);
            }
            /** 横滑24小时数据模块 */
            case 1031: {
                GreatWeather24hourHolderHorizontalLayoutBinding binding = GreatWeather24hourHolderHorizontalLayoutBinding.inflate(inflater, parent, false);
                return new GreatWeather24HourHorizontalHolder(binding);
            }
            /** 线性天气预告 - 未来15天列表 */
            case 1061: {
                GreatCityWeather15dayLinearHolderLayoutBinding binding = GreatCityWeather15dayLinearHolderLayoutBinding.inflate(inflater, parent, false);
                return new GreatCityWeather15DayLinearHolder(binding);
            }
            /** 底部indicator模块 */
            case 108: {
                View indicatorView = inflater.inflate(R.layout.great_weather_indicator_holder_layout, parent, false);
                return new GreatIndicatorHolder(indicatorView);
            }
            /** 透明背景地图模块 */
            case 110: {
                GreatWeatherMapHolderBinding binding = GreatWeatherMapHolderBinding.inflate(inflater, parent, false);
                return new GreatWeatherMapHolder(binding);
            }
            /** 生活指数模块 */
            case 104: {
                View view = inflater.inflate(R.layout.great_weather_living_holder_layout, parent, false);
                return new GreatWeatherLivingHolder(view, StringDecoder.decode(""), null);
            }
            /** 插屏广告 */
            case 24:
            case 20024: {
                return GreatHomeInsertADHolder.create(parent);
            }
            /** 实时天气指数模块 */
            case 105: {
                View view = inflater.inflate(R.layout.great_city_realtime_weather_inde_holder_layout, parent, false);
                return new GreatCityRealtimeWeatherIndexHolder(view);
            }
        }
        // Any unknown code still gets a holder, backed by an empty View, since RecyclerView needs
        // a non-null result.
        return new CommonEmptyHolder(new View(parent.getContext()));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            GreatHomeInsertADHolder holder1 = (GreatHomeInsertADHolder) holder;
            // An ad starts refreshing only while its row is on screen, and it is tracked under its
            // current layout position so the bulk methods below can reach it.
            holder1.startRefresh(cityName);
            insertAdHolders.put(holder.getLayoutPosition(), holder1);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            ((GreatHomeInsertADHolder) holder).pauseRefresh();
            // Removal uses the layout position at detach time, so the entry added on attach is
            // only found if the row has not moved.
            insertAdHolders.remove(holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof GreatHomeInsertADHolder) {
            ((GreatHomeInsertADHolder) holder).pauseRefresh();
            // A recycled ad holder is also paused and dropped from the map, so no ad keeps
            // refreshing for a row that is gone.
            insertAdHolders.remove(holder.getLayoutPosition());
        }
    }

    /**
     * 暂停刷新全部广告
     */
    public void releaseAdHolders() {
        // Pauses every tracked ad but leaves it in the map, so refreshAdHolders can restart the
        // same set later with the current cityName.
        for(Map.Entry<Integer, GreatHomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            GreatHomeInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.pauseRefresh();
            }
        }
    }

    /**
     * 刷新全部广告
     */
    public void refreshAdHolders() {
        for(Map.Entry<Integer, GreatHomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            GreatHomeInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.startRefresh(cityName);
            }
        }
    }

    public List<Integer> getItemTypes() {
        // This returns the live list, not a copy; changing it alters getItemCount without any
        // notify call.
        return itemTypes;
    }
}
