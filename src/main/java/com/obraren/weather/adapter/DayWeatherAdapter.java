/*
 * Drives a RecyclerView that shows one forecast day as a fixed list of row types chosen in the
 * constructor. updatePageConfig pulls the selected day, the real-time data and the 24-hour
 * forecast out of a PageConfigBean into fields, then redraws every row. onCreateViewHolder maps
 * each row type to a holder, and onBindViewHolder feeds those fields to it. Insert-ad holders are
 * kept in a map while they are attached to the window, so the host can pause or restart their
 * refresh through releaseAdHolders and refreshAdHolders.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obraren.main.weather.holder.AirLunarHolder;
import com.obraren.main.weather.holder.AirRankCityADHolder;
import com.obraren.weather.R;
import com.obraren.weather.holder.AirQualityInfoHolder;
import com.obraren.weather.holder.AirRecommendHolder;
import com.obraren.weather.holder.BaseInsertADHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.holder.NewWeather24HourHolder;
import com.obraren.weather.holder.Weather15InfoHolder;
import com.obraren.weather.holder.Weather24HourHolder;
import com.obraren.weather.holder.WeatherInfoHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.Analytics;
import unnamed.AdGate;
import unnamed.DateUtils;
import unnamed.PageConfigUtils;
import unnamed.StringDecoder;

public class DayWeatherAdapter extends RecyclerView.Adapter {

    /**
     * Row types in display order; position n shows the type at index n, and both getItemViewType
     * and getItemCount read this list.
     */
    private List<Integer> itemTypes = new ArrayList<>();
    private String locationKey;
    private String sourceKey;
    private String cityName;
    private String regionName;
    private FragmentManager fragmentManager;
    private Activity activity;
    //广告模块数组
    private String[] adPositions;
    //已附加的插屏广告holder，按位置索引
    private final Map<Integer, HomeInsertADHolder> insertAdHolders = new HashMap<>();
    private PageConfigBean pageConfig;
    /**
     * Page index passed to the 15-day header's selectPage each time row 0 is bound.
     */
    private int selectedPosition = 0;
    private RealTimeBean realTimeWeather;
    private Forecast15DayBean forecast15Day;
    private GeneralWeatherBean.Forecast24HourWeatherBean forecast24Hour;
    /**
     * Index into the first page's forecast15DayWeathers list, set by the last updatePageConfig
     * call.
     */
    private int dayIndex;

    public DayWeatherAdapter(String cityName, String regionName, FragmentManager fragmentManager, Activity activity, String sourceKey, String locationKey) {
        this.cityName = cityName;
        this.regionName = regionName;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.locationKey = locationKey;
        this.sourceKey = sourceKey;
        // Holds a single ad position; the insert-ad bind only ever reads index 0.
        adPositions = new String[]{
                StringDecoder.decode(""),
        };

        // The insert-ad row is added only when both AdGate checks return false, giving [0, 2, 4,
        // 5] (four rows); otherwise the list is [0, 4, 5] (three rows). Type 0 is always first,
        // and setSelectedPosition relies on that.
        boolean hasAD = AdGate.isFirstGate() || AdGate.isSecondGate();
        itemTypes.add(0);//15天详情
        if(!hasAD){
            itemTypes.add(2);//插屏广告
        }
        itemTypes.add(4);//建议
        itemTypes.add(5);//24小时预报
    }

    public void updatePageConfig(PageConfigBean config, int dayIndex) {
        // A null config is ignored and leaves every previously bound value in place.
        if (config == null) {
            return;
        }
        this.dayIndex = dayIndex;
        pageConfig = config;
        if (CollectionUtils.isNotEmpty(pageConfig.forecast15Page)) {
            // Picks the day from the first page only; a dayIndex of 3 selects the fourth entry,
            // and an index past the list's end throws.
            forecast15Day = pageConfig.forecast15Page.get(0).forecast15DayWeathers.get(this.dayIndex);
            RealTimeBean realTimeWeatherBean = PageConfigUtils.findWeatherPage(pageConfig.forecast15Page, PageConfigUtils.configKeyFour).realTimeWeather;
            // Real-time and 24-hour data are replaced only when the lookup yields a non-null bean,
            // so a config that lacks them keeps the earlier values.
            if (realTimeWeatherBean != null) {
                realTimeWeather = realTimeWeatherBean;
            }
            GeneralWeatherBean.Forecast24HourWeatherBean forecast24HourWeatherBean = PageConfigUtils.findWeatherPage(pageConfig.forecast15Page, PageConfigUtils.configKeyFive).forecast24HourWeather;
            if (forecast24HourWeatherBean != null) {
                forecast24Hour = forecast24HourWeatherBean;
            }
        }
        // Every row is rebound because the day, real-time and hourly fields may all have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is returned for an empty list and falls into the empty-view default in
        // onCreateViewHolder.
        return itemTypes.size() > 0 ? itemTypes.get(position) : -1;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by position, so each holder type pulls only the
        // fields it needs.
        if (holder instanceof WeatherInfoHolder) {
            ((WeatherInfoHolder) holder).bindForecast(forecast15Day);
        } else if (holder instanceof Weather15InfoHolder) {
            // Without a loaded config the header keeps whatever it showed before.
            if (pageConfig != null && CollectionUtils.isNotEmpty(pageConfig.forecast15Page)) {
                Weather15InfoHolder h = (Weather15InfoHolder) holder;
                h.bindData(pageConfig.forecast15Page.get(0).forecast15DayWeathers);
                h.selectPage(selectedPosition);
            }
        } else if (holder instanceof AirRankCityADHolder) {
            ((AirRankCityADHolder) holder).bindAd(activity);
        } else if (holder instanceof AirQualityInfoHolder) {
            ((AirQualityInfoHolder) holder).bindForecast(forecast15Day);
        } else if (holder instanceof AirLunarHolder) {
            ((AirLunarHolder) holder).bindDate(DateUtils.parseDate(forecast15Day.date));
        } else if (holder instanceof AirRecommendHolder) {
            // The keys are pushed on every bind, so values changed through setSourceKey or
            // setLocationKey after the holder was created still reach it.
            AirRecommendHolder h = (AirRecommendHolder) holder;
            h.bindRealTime(realTimeWeather);
            h.setCityCode(locationKey);
            h.setCityName(sourceKey);

        } else if (holder instanceof HomeInsertADHolder) {
            if (adPositions == null) {
                return;
            }
            // A fresh ADModuleBean is built on each bind from the first ad position.
            String adPosition = adPositions[0];
            ADModuleBean adModuleBean = new ADModuleBean();
            adModuleBean.adPosition = adPosition;
            adModuleBean.activityId = StringDecoder.decode("");

            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            adHolder.bindAdModule(adModuleBean, cityName);
        } else if (holder instanceof Weather24HourHolder) {
            // The hourly row is bound only when real-time data (for sunrise and sunset) and a
            // non-empty hourly list are both present; otherwise it is left as it was.
            if (realTimeWeather != null && forecast24Hour != null && CollectionUtils.isNotEmpty(forecast24Hour.forecast24HourWeathers)) {
                Weather24HourHolder h = (Weather24HourHolder) holder;
                h.bindSunTimes(locationKey,forecast24Hour.forecast24HourWeathers, realTimeWeather.sunriseTime, realTimeWeather.sunsetTime);
            }
        } else if (holder instanceof NewWeather24HourHolder) {
            if (realTimeWeather != null && forecast24Hour != null && CollectionUtils.isNotEmpty(forecast24Hour.forecast24HourWeathers)) {
                NewWeather24HourHolder h = (NewWeather24HourHolder) holder;
                h.bindData(forecast24Hour.forecast24HourWeathers, realTimeWeather.sunriseTime, realTimeWeather.sunsetTime);
            }
        } else if (holder instanceof MurphyNewsHolder) {
            ((MurphyNewsHolder) holder).loadNewsFragment();
            Analytics.trackEvent(StringDecoder.decode(""));

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A type with no case, including -1 from an empty list, gets a bare View wrapped in
        // CommonEmptyHolder, so a holder is always returned.
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.weather_15_info_holder_header_layout, parent, false);
                holder = new Weather15InfoHolder(v);
                break;
            case 6:
                v = inflater.inflate(R.layout.air_lunar_holder_layout, parent, false);
                holder = new AirLunarHolder(v, cityName, regionName);
                break;
            case 1:
                v = inflater.inflate(R.layout.air_rank_city_ad_holder_layout, parent, false);
                holder = new AirRankCityADHolder(v);
                break;
            case 2:
                holder = HomeInsertADHolder.create(parent);
                break;
            case 3:
                v = inflater.inflate(R.layout.weather_air_detail_info_holder_layout, parent, false);
                holder = new AirQualityInfoHolder(v);
                break;
            case 4:
                v = inflater.inflate(R.layout.air_recommend_holder_layout, parent, false);
                holder = new AirRecommendHolder(v, sourceKey, locationKey);
                break;
            case 5:
                v = inflater.inflate(R.layout.weather_24hour_holder_layout_with_backgroud, parent, false);
                holder = new Weather24HourHolder(v);
                break;
            case 7:
                v = inflater.inflate(R.layout.murphy_news_holder_layout, parent, false);
                holder = new MurphyNewsHolder(v, fragmentManager);
                break;
            default:
                v = new View(parent.getContext());
                holder = new CommonEmptyHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Ad refresh runs only while the holder is on screen. It starts here with the current
        // sourceKey, and the holder is stored under its layout position at attach time.
        if (holder instanceof HomeInsertADHolder) {
            ((HomeInsertADHolder) holder).startRefresh(sourceKey);

            insertAdHolders.put(holder.getLayoutPosition(), (HomeInsertADHolder) holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Mirrors attach: refresh pauses, and the map entry is removed by the holder's layout
        // position at detach time.
        if (holder instanceof HomeInsertADHolder) {
            ((HomeInsertADHolder) holder).pauseRefresh();
            insertAdHolders.remove(holder.getLayoutPosition());
        }
    }

    /**
     * Pauses every tracked ad holder but keeps them in the map, so refreshAdHolders can restart
     * the same holders later.
     */
    public void releaseAdHolders() {
        for (Map.Entry<Integer, HomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            BaseInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.pauseRefresh();
            }
        }
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Only row 0 is redrawn, since it is always the 15-day header that reads selectedPosition.
        notifyItemChanged(0);
    }

    /**
     * Restarts refresh on every holder still tracked, using sourceKey as it is now.
     */
    public void refreshAdHolders() {
        for (Map.Entry<Integer, HomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            BaseInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.startRefresh(sourceKey);
            }
        }
    }
}
