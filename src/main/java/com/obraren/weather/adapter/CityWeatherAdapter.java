/*
 * Builds a city weather page as a list of section rows. bindWeather stores the weather data and
 * city, chooses an ordered list of integer view types and refreshes the list. onCreateViewHolder
 * maps each type to a holder, and onBindViewHolder feeds each holder its slice of the stored data.
 * Which sections appear, and in what order, depends on the ad gate checks and the app's layout
 * style. Ad rows are tracked in a map while attached, so releaseAdHolders and refreshAdHolders can
 * pause or restart their refresh together, while the two-day row's auto switching follows attach
 * and detach.
 */
package com.obraren.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.holder.AirQualityDay15Holder;
import com.obraren.weather.holder.BaseInsertADHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.holder.New2WeatherHeaderHolder;
import com.obraren.weather.holder.NewWeatherHeaderHolder;
import com.obraren.weather.holder.TwodayWeatherHolder;
import com.obraren.weather.holder.Weather15DayHolder;
import com.obraren.weather.holder.Weather24HourHolder;
import com.obraren.weather.holder.WeatherHeaderHolder;
import com.obraren.weather.holder.WeatherLivingHolder;
import com.obraren.weather.holder.WeatherRainReminderHolder;
import com.obraren.weather.holder.WeatherVideoHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.WeatherAdConfigsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.Analytics;
import unnamed.StringDecoder;
import unnamed.AdGate;
import unnamed.EventTracker;
import unnamed.AppStateManager;

public class CityWeatherAdapter extends RecyclerView.Adapter {

    private FragmentManager fragmentManager;
    /**
     * Ordered view types, one per row. Its size is the row count, and each entry is the type shown
     * at that position.
     */
    private List<Integer> itemTypes;
    private List<WeatherAdConfigsBean> adConfigs;
    private Context context;
    private String pageKey;
    /**
     * Ad holders currently on screen, keyed by their layout position at attach time. Entries are
     * added on attach and removed on detach.
     */
    private final Map<Integer, HomeInsertADHolder> insertAdHolders;
    private GeneralWeatherBean weatherData;

    /**
     * Two ad placement keys: index 0 is used for type 2 rows and index 1 for type 10 rows.
     */
    private String[] adPositions;
    private String cityId;
    private String cityName;

    public CityWeatherAdapter(String pageKey, Context context) {
        itemTypes = new ArrayList<>();
        adConfigs = new ArrayList<>();
        insertAdHolders = new HashMap<>();
        this.context = context;
        this.pageKey = pageKey;
        this.adPositions = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode("")};
    }

    /**
     * Must run with non-null data before any row binds, because every bind reads weatherData.
     * Until the first successful call the type list is empty, so no rows exist.
     */
    public void bindWeather(FragmentManager fragmentManager, GeneralWeatherBean weatherData, String cityId, String cityName) {
        this.fragmentManager = fragmentManager;
        this.cityId = cityId;
        this.cityName = cityName;
        // The fragment manager and city are updated even when data is null. In that case the
        // previous rows and weather data stay as they were.
        if (weatherData == null) {
            return;
        }
        this.weatherData = weatherData;

        itemTypes.clear();
        // True when ads are restricted or hidden, so a true value means the ad-free layouts below
        // are used.
        boolean isAd = AdGate.isAdRestricted() || AdGate.isAdHidden();
        // Ad-free layout with the matching style: header, optional rain reminder, life indices,
        // air quality, 24-hour, then two-day. That gives five or six rows.
        if (isAd && StringDecoder.decode("").equals(AppStateManager.getInstance().getLayoutStyle())) {
            itemTypes.add(0);//头部homeHeader
            if (weatherData.weatherRainReminderBean != null) {
                itemTypes.add(11);//天气异动
            }
            itemTypes.add(4);//生活指数
            itemTypes.add(8); // 空气质量
            itemTypes.add(1);//24小时天气
            itemTypes.add(9);//2日天气

        } else {
            itemTypes.add(0);//头部homeHeader
            if (weatherData.weatherRainReminderBean != null) {
                itemTypes.add(11);//天气异动
            }
            itemTypes.add(9);//2日天气
            itemTypes.add(1);//24小时天气

            // Ad and news rows exist only when ads are allowed. With ads and a rain reminder the
            // order is 0,11,9,1,2,3,10,4,6, nine rows. Ad-free with another style, it is
            // 0,11,9,1,3,4.
            if (!isAd) {
                itemTypes.add(2);//广告
            }
            itemTypes.add(3);//15日天气
            if (!isAd) {
                itemTypes.add(10);//广告
            }
            itemTypes.add(4);//生活指数
            if (!isAd) {
                itemTypes.add(6);//新闻
            }
        }
        EventTracker.trackEventWithProps(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        // The whole list is refreshed because the type list can change both length and order.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The size check returns -1 for an empty list; onCreateViewHolder turns any such unknown
        // type into an empty row.
        return itemTypes.size() > 0 ? itemTypes.get(position) : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The two header checks are plain ifs that run before the else-if chain below. Of these
        // header classes, only New2WeatherHeaderHolder is created, for type 0.
        if (holder instanceof NewWeatherHeaderHolder) {
            NewWeatherHeaderHolder weatherHeaderHolder = (NewWeatherHeaderHolder) holder;
            // Reads forecast24HourWeather directly, so the stored data must carry a 24-hour
            // forecast object.
            weatherHeaderHolder.setHourlyForecast(weatherData.forecast24HourWeather.forecast24HourWeathers);
            weatherHeaderHolder.updateRealTime(weatherData.realTimeWeather, cityId, cityName);
            weatherHeaderHolder.setDailyForecast(weatherData.forecast15DayWeathers);
            weatherHeaderHolder.bindEarlyWarnings(fragmentManager, weatherData.earlyWarningWeathers);
        }

        if (holder instanceof New2WeatherHeaderHolder) {
            New2WeatherHeaderHolder weatherHeaderHolder = (New2WeatherHeaderHolder) holder;
            weatherHeaderHolder.bindForecast(weatherData.forecast24HourWeather.forecast24HourWeathers);
            weatherHeaderHolder.bindRealTime(weatherData.realTimeWeather, cityId, cityName);
            weatherHeaderHolder.bindWarnings(fragmentManager, weatherData.earlyWarningWeathers);

            // The voice view is set up on every bind of the header, after its data has been set.
            weatherHeaderHolder.initVoiceView();
        }

        if (holder instanceof WeatherHeaderHolder) {
            WeatherHeaderHolder weatherHeaderHolder = (WeatherHeaderHolder) holder;
            weatherHeaderHolder.bindRealTime(weatherData.realTimeWeather, cityId, cityName);
            weatherHeaderHolder.bindForecast(weatherData.forecast15DayWeathers);
            weatherHeaderHolder.bindWarnings(fragmentManager, weatherData.earlyWarningWeathers);
        } else if (holder instanceof Weather24HourHolder) {
            Weather24HourHolder hourHolder = (Weather24HourHolder) holder;
            hourHolder.bindSunTimes(
                    cityName,
                    weatherData.forecast24HourWeather.forecast24HourWeathers,
                    weatherData.realTimeWeather.sunriseTime,
                    weatherData.realTimeWeather.sunsetTime);
        } else if (holder instanceof Weather15DayHolder) {
            //15日天气
            Weather15DayHolder daysHolder = (Weather15DayHolder) holder;
            daysHolder.bindData(weatherData.forecast15DayWeathers, cityId, cityName);
        } else if (holder instanceof WeatherLivingHolder) {
            //live List
            WeatherLivingHolder livingHolder = (WeatherLivingHolder) holder;
            livingHolder.bindLifeIndices(weatherData.realTimeWeather.lifeIndices);
        } else if (holder instanceof MurphyNewsHolder) {
            MurphyNewsHolder newsHolder = (MurphyNewsHolder) holder;
            newsHolder.loadNewsFragment();
            Analytics.trackEvent(StringDecoder.decode(""));
        } else if (holder instanceof HomeInsertADHolder) {

            // Without placement keys the ad row is left unbound.
            if (adPositions == null)  return;

            // Type 2 rows use the first placement key, and type 10 rows use the second.
            String position1 = getItemViewType(position) == 2 ? adPositions[0] : adPositions[1];
            ADModuleBean moduleBean = new ADModuleBean();
            moduleBean.adPosition = position1;
            // The ad config is read at the adapter position, so weatherAdConfigs must hold an
            // entry at that index.
            moduleBean.activityId = weatherData.weatherAdConfigs.get(position).activityId;
            HomeInsertADHolder insertAdHolder = (HomeInsertADHolder) holder;
                insertAdHolder.bindAdModule(moduleBean,pageKey);

        } else if (holder instanceof WeatherVideoHolder) {
            WeatherVideoHolder videoHolder = (WeatherVideoHolder) holder;
            // Also indexes weatherAdConfigs by adapter position, as the ad branch does.
            videoHolder.bindVideo(weatherData.weatherAdConfigs.get(position).videoUrl, weatherData.weatherAdConfigs.get(position).date);
        } else if (holder instanceof AirQualityDay15Holder) {
            AirQualityDay15Holder day15Holder = (AirQualityDay15Holder) holder;
            // Air quality gets the 15-day list with an empty second argument.
            day15Holder.bind(weatherData.forecast15DayWeathers, "");
        } else if (holder instanceof TwodayWeatherHolder) {
            TwodayWeatherHolder today2Holder = (TwodayWeatherHolder) holder;
            today2Holder.bindRealTimeData(weatherData.realTimeWeather, cityId, cityName);
            today2Holder.bindForecast(weatherData.forecast15DayWeathers);
            today2Holder.setReminders(weatherData.weatherReminderResponses);
        } else if (holder instanceof WeatherRainReminderHolder) {
            WeatherRainReminderHolder rainReminderHolder = (WeatherRainReminderHolder) holder;
            // This row only exists when weatherRainReminderBean was non-null at bindWeather time.
            rainReminderHolder.setData(weatherData.weatherRainReminderBean);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each case mirrors a type that bindWeather may add; types 2 and 10 share one holder kind.
        switch (viewType) {
            case 0://头部天气显示区
                // The header receives the fragment manager at creation. Rows only exist after
                // bindWeather, so this is the manager that call stored.
                holder = new New2WeatherHeaderHolder(inflater.inflate(R.layout.weather_header_holder_layout_new2,
                        parent, false), fragmentManager, context);
                break;
            case 1://24小时天气
                holder = new Weather24HourHolder(inflater.inflate(R.layout.weather_24hour_holder_layout,
                        parent, false));
                break;
            case 2://广告
            case 10://广告
                holder = HomeInsertADHolder.create(parent);
                break;
            case 3://15天
                holder = new Weather15DayHolder(
                        inflater.inflate(R.layout.weather_15day_holder_layout, parent, false));
                break;
            case 4://生活指数
                holder = new WeatherLivingHolder(
                        inflater.inflate(R.layout.weather_living_holder_layout, parent, false),
                        StringDecoder.decode(""),
                        null);
                break;
            case 5://视频
                holder = WeatherVideoHolder.create(parent);
                break;
            case 6://新闻
                holder = new MurphyNewsHolder(
                        inflater.inflate(R.layout.murphy_news_holder_layout, parent, false),
                        fragmentManager);
                break;
            case 8://空气质量
                holder = new AirQualityDay15Holder(
                        inflater.inflate(R.layout.weather_air_quality_item_day15_holder, parent, false));
                break;
            case 9://两天天气预报
                holder = new TwodayWeatherHolder(inflater.inflate(R.layout.weather_two_day,
                        parent, false));
                break;
            case 11:
                holder = new WeatherRainReminderHolder(inflater.inflate(R.layout.weather_rain_reminder_holder_layout,
                        parent, false));
                break;
            // Any type without a case, such as -1 or 7, gets an empty plain view.
            default:
                holder = new CommonEmptyHolder(new View(parent.getContext()));
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            // Ads refresh for the city last stored. The map entry lets releaseAdHolders and
            // refreshAdHolders reach this holder later.
            adHolder.startRefresh(cityId);
            // Keyed by the current layout position, which detach uses again to remove the entry.
            insertAdHolders.put(holder.getLayoutPosition(), (adHolder));
        }
        if (holder instanceof TwodayWeatherHolder) {
            ((TwodayWeatherHolder) holder).startAutoSwitch();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull  @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            // Pausing on detach stops off-screen ad refresh; the map entry is dropped so batch
            // calls skip this holder.
            adHolder.pauseRefresh();
            insertAdHolders.remove(holder.getLayoutPosition());
        }

        if (holder instanceof TwodayWeatherHolder) {
            ((TwodayWeatherHolder) holder).stopAutoSwitch();
        }
    }

    /**
     * Pauses every tracked ad but keeps the entries, so refreshAdHolders can restart the same
     * holders later.
     */
    public void releaseAdHolders() {
        for (Map.Entry<Integer, HomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            BaseInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.pauseRefresh();
            }
        }
    }

    /**
     * Returns the index of the first 24-hour row, or -1 when there is none. For example, the ad
     * layout with a rain reminder gives 3, and without one gives 2.
     */
    public int find24HourPosition() {
        if (itemTypes != null && itemTypes.size() > 0) {
            for (int index = 0; index < itemTypes.size(); index++) {
                if (itemTypes.get(index) == 1) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Restarts every tracked ad with the current cityId, so after bindWeather switches city the
     * attached ads refresh for the new one.
     */
    public void refreshAdHolders() {
        for (Map.Entry<Integer, HomeInsertADHolder> entry : insertAdHolders.entrySet()) {
            BaseInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.startRefresh(cityId);
            }
        }
    }
}
