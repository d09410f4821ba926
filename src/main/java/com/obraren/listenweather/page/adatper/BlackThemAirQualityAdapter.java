/*
 * Feeds a fixed sequence of sections into a RecyclerView: header, ranking, 15-day list, an ad
 * slot, info, a second ad slot and a gap. The constructor fixes that sequence in itemTypes.
 * getItemViewType reads the type at each position, onCreateViewHolder turns the type into a
 * holder, and onBindViewHolder pushes the current real-time data, forecast list, city code and
 * city name into it. Each setter replaces its data and calls notifyDataSetChanged, which rebinds
 * every row. Ad holders are bound differently: refresh starts when a holder is attached and pauses
 * when it is detached or recycled, and the host can restart or pause all tracked ones.
 */
package com.obraren.listenweather.page.adatper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.R;
import com.obraren.listenweather.page.holder.BlackThemAirQualityDay15Holder;
import com.obraren.listenweather.page.holder.BlackThemAirQualityHeader;
import com.obraren.listenweather.page.holder.BlackThemAirQualityInfoHolder;
import com.obraren.listenweather.page.holder.BlackThemAirQualityRankHolder;
import com.obraren.weather.holder.GapHolder;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.AdGate;
import unnamed.Analytics;
import unnamed.StringDecoder;

/**
 * The adapter is declared with the raw type so that onCreateViewHolder can return unrelated holder
 * classes for different rows.
 */
public class BlackThemAirQualityAdapter extends RecyclerView.Adapter {
    /**
     * These values serve as entries in itemTypes and as cases in onCreateViewHolder's switch. The
     * three ad values share one holder kind.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_RANK = 2;
    public static final int TYPE_DAY15 = 4;
    public static final int TYPE_DIVIDER = 5;
    public static final int TYPE_GAP = 6;
    public static final int TYPE_FOOTER = 7;
    public static final int TYPE_INFO = 8;
    public static final int TYPE_SPACE = 3;
    public static final int TYPE_AD_LARGE = 40004;
    public static final int TYPE_AD_PRIMARY = 20026;
    public static final int TYPE_AD_SECONDARY = 20027;

    private static final int TYPE_HEADER_ALT = 1;

    private String cityName;
    private String cityCode;
    private FragmentManager fragmentManager;
    /**
     * Holds one view type per row in display order. Its size is the row count.
     */
    private List<Integer> itemTypes = new ArrayList<>();
    private String[] labels;
    private List<Forecast15DayBean> forecastList;
    private RealTimeBean realTimeData;
    /**
     * Maps each attached ad holder by the layout position it had when attached, so the bulk
     * refresh and pause methods can reach every visible ad.
     */
    private final Map<Integer, HomeInsertADHolder> adHolders = new HashMap<>();


    /**
     * With AdGate enabled the list becomes [1, 2, 4, 40004, 8, 40004, 6]. Disabled, it becomes [1,
     * 2, 4, 20026, 8, 20027, 6]. Either way there are seven rows.
     */
    public BlackThemAirQualityAdapter(String cityCode, FragmentManager fragmentManager) {
        this.cityCode = cityCode;
        this.fragmentManager = fragmentManager;
        itemTypes.clear();
        itemTypes.add(TYPE_HEADER);
        itemTypes.add(TYPE_RANK);
        itemTypes.add(TYPE_DAY15);
        // When enabled, both ad slots get the same type, so RecyclerView may hand one slot's
        // holder to the other. When disabled, the slots have distinct types and keep separate
        // holder pools.
        if (AdGate.isEnabled()) {
            itemTypes.add(TYPE_AD_LARGE);
        } else {
            itemTypes.add(TYPE_AD_PRIMARY);
        }
        itemTypes.add(TYPE_INFO);
        if (AdGate.isEnabled()) {
            itemTypes.add(TYPE_AD_LARGE);
        } else {
            itemTypes.add(TYPE_AD_SECONDARY);
        }
        itemTypes.add(TYPE_GAP);
        labels = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
    }


    /**
     * The 15-day row receives this list as given, while the info row reads only its second
     * element.
     */
    public void setForecastList(List<Forecast15DayBean> forecastList) {
        this.forecastList = forecastList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The size stays at seven because itemTypes is filled only in the constructor.
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The guard returns -1 only when the list is empty. Any other position must be a valid
        // index.
        return itemTypes.size() > 0 ? itemTypes.get(position) : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are dispatched by holder class, not by view type. Gap and ad holders are skipped
        // here and get their content from the attach callback instead.
        if (holder instanceof BlackThemAirQualityHeader) {
            ((BlackThemAirQualityHeader) holder).bindRealTime(realTimeData);
        } else if (holder instanceof BlackThemAirQualityRankHolder) {
            ((BlackThemAirQualityRankHolder) holder).bindRank(realTimeData, cityName);
        } else if (holder instanceof BlackThemAirQualityDay15Holder) {
            // The event fires on every bind of this row, so each notifyDataSetChanged that rebinds
            // it logs again.
            Analytics.trackEvent(StringDecoder.decode(""));
            ((BlackThemAirQualityDay15Holder) holder).bind(forecastList, cityCode);
        } else if (holder instanceof BlackThemAirQualityInfoHolder) {
            // Index 1 is the second day in the list. With a null list or only one entry the info
            // holder is not bound and keeps whatever it showed before.
            if (forecastList != null && forecastList.size() > 1)
                ((BlackThemAirQualityInfoHolder) holder).bindData(forecastList.get(1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_INFO:
                viewHolder = new BlackThemAirQualityInfoHolder(
                        inflater.inflate(R.layout.black_air_quality_detail_info_holder_layout, parent, false)
                );
                break;
            case TYPE_GAP:
                viewHolder = new GapHolder(
                        inflater.inflate(R.layout.black_gap_holder_layout, parent, false)
                );
                break;
            case TYPE_HEADER:
                viewHolder = new BlackThemAirQualityHeader(inflater.inflate(R.layout.black_weather_air_quality_item_header, parent, false));
                break;
            case TYPE_RANK:
                viewHolder = new BlackThemAirQualityRankHolder(inflater.inflate(R.layout.black_weather_air_quality_item_rank_holder, parent, false));
                break;
            case TYPE_DAY15:
                viewHolder = new BlackThemAirQualityDay15Holder(inflater.inflate(R.layout.black_weather_air_quality_item_day15_holder, parent, false));
                break;
            // All three ad types are built by the same factory. Only the view type differs, and
            // that controls holder recycling.
            case TYPE_AD_LARGE:
            case TYPE_AD_PRIMARY:
            case TYPE_AD_SECONDARY:
                viewHolder = HomeInsertADHolder.create(parent);
                break;
            default:
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Ad refresh starts with the city name known at attach time. The holder is recorded under
        // its current layout position so a later detach or recycle can remove it.
        if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            adHolder.startRefresh(cityName);
            adHolders.put(holder.getLayoutPosition(), adHolder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            // Refresh is paused as soon as the ad leaves the window, and the holder drops out of
            // the bulk refresh and pause set.
            adHolder.pauseRefresh();
            adHolders.remove(holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycling can follow a detach for the same holder. Removing a key that is already gone
        // leaves the HashMap unchanged, so the repeated pause and remove are harmless.
        if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            adHolder.pauseRefresh();
            adHolders.remove(holder.getLayoutPosition());
        }
    }

    /**
     * Attach passes only the name current at that moment. Calling this after setRealTimeData gives
     * the new city name to ads that are already visible.
     */
    public void refreshAdHolders() {
        for (Map.Entry<Integer, HomeInsertADHolder> entry : adHolders.entrySet()) {
            HomeInsertADHolder adHolder = entry.getValue();
            if (adHolder != null) {
                adHolder.startRefresh(cityName);
            }
        }
    }

    /**
     * A full rebind passes the new code to the 15-day row on its next bind.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        notifyDataSetChanged();
    }

    /**
     * Stops every tracked ad without detaching it. The entries stay in the map, so
     * refreshAdHolders can restart them.
     */
    public void pauseAdHolders() {
        for (Map.Entry<Integer, HomeInsertADHolder> entry : adHolders.entrySet()) {
            HomeInsertADHolder adHolder = entry.getValue();
            if (adHolder != null) {
                adHolder.pauseRefresh();
            }
        }
    }

    /**
     * The header and rank rows rebind with this data. Ads already on screen keep the old name
     * until refreshAdHolders runs or they are attached again.
     */
    public void setRealTimeData(RealTimeBean realTimeData, String cityName) {
        this.realTimeData = realTimeData;
        this.cityName = cityName;
        notifyDataSetChanged();
    }
}
