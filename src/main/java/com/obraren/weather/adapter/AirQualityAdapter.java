/*
 * Shows an air-quality page as a fixed column of rows: header, rank, 15-day forecast, an ad slot,
 * detail info, a second ad slot and a gap. The constructor fixes the row order once. Setters then
 * store real-time data, page source, forecast list or city name and call notifyDataSetChanged, and
 * each row binds from whatever has been stored so far. Ad rows start refreshing when they attach
 * to the window and pause when they detach or are recycled. While attached they are tracked in a
 * map, so the owner can pause all of them or restart all of them together.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.holder.AirHealthAdviceHolder;
import com.obraren.weather.holder.AirQualityDay15Holder;
import com.obraren.weather.holder.AirQualityHeader;
import com.obraren.weather.holder.AirQualityInfoHolder;
import com.obraren.weather.holder.AirQualityRankHolder;
import com.obraren.weather.holder.BaseInsertADHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.holder.GapHolder;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.Analytics;
import unnamed.StringDecoder;
import unnamed.AdGate;

/**
 * 空气质量适配器
 */
public class AirQualityAdapter extends RecyclerView.Adapter
{
    /**
     * Null until setRealTimeData runs. The header and rank holders receive it unchecked, so a bind
     * before that call hands them null.
     */
    private RealTimeBean realTimeData;
    /**
     * The 15-day holder receives the whole list. The info row reads only index 1, the second day,
     * and only when the list holds at least two entries.
     */
    private List<Forecast15DayBean> forecastList;
    private FragmentManager fragmentManager;

    /**
     * 页面来源
     */
    private String pageSource;

    private String[] decodedStrings;

    /**
     * 头布局
     */
    public static final int TYPE_HEADER = 1;
    private static final int TYPE_HEADER_ALIAS = 1;
    /**
     * 空气质量排名
     */
    public static final int TYPE_RANK = 2;
    /**
     * 未使用的类型
     */
    public static final int TYPE_RESERVED = 3;
    /**
     * 15天空气质量
     */
    public static final int TYPE_DAY15 = 4;
    /**
     * 新闻
     */
    public static final int TYPE_NEWS = 5;
    /**
     * 间隔
     */
    public static final int TYPE_GAP = 6;
    /**
     * 空气质量详细信息
     */
    public static final int TYPE_INFO = 8;
    /**
     * 空气质量健康建议
     */
    public static final int TYPE_HEALTH_ADVICE = 7;

    /**
     * 空气质量 上方广告
     */
    public static final int TYPE_AD_FIRST = 20026;

    /**
     * 空气质量 下方广告
     */
    public static final int TYPE_AD_SECOND = 20027;


    /**
     * 降级广告类型
     */
    public static final int TYPE_AD_FALLBACK = 40004;


    /**
     * One entry per row, indexed by adapter position. Only the constructor fills it, with seven
     * entries, so getItemCount is always 7.
     */
    private List<Integer> viewTypes = new ArrayList<>();

    private String cityName;

    /**
     * Holds only the ad holders that are currently attached, keyed by their layout position at
     * attach time. refreshAdHolders and pauseAdHolders act on this map alone.
     */
    private final Map<Integer,HomeInsertADHolder> adHolders = new HashMap<>();

    public AirQualityAdapter(String cityName,FragmentManager fragmentManager)
    {
        this.cityName = cityName;
        this.fragmentManager = fragmentManager;
        viewTypes.clear();
        viewTypes.add(TYPE_HEADER);
        viewTypes.add(TYPE_RANK);
        viewTypes.add(TYPE_DAY15);

        // Each ad slot is checked separately. A slot gets the shared fallback type when
        // AdGate.useFallbackAd() is true at that moment; otherwise it gets its own numbered type.
        if (AdGate.useFallbackAd())
        {
            viewTypes.add(TYPE_AD_FALLBACK);
        }
        else
        {
            viewTypes.add(TYPE_AD_FIRST);   //广告 1
        }

        viewTypes.add(TYPE_INFO);

        if (AdGate.useFallbackAd())
        {
            viewTypes.add(TYPE_AD_FALLBACK);
        }
        else
        {
            viewTypes.add(TYPE_AD_SECOND); //广告 2
        }

        viewTypes.add(TYPE_GAP);

        decodedStrings = new String[]{StringDecoder.decode(""),StringDecoder.decode("")};
    }

    public void setForecastList(List<Forecast15DayBean> forecastList)
    {
        this.forecastList = forecastList;
        // notifyDataSetChanged rebinds every row, not only the 15-day and info rows that read this
        // list.
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount()
    {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return viewTypes.size() > 0 ? viewTypes.get(position) : -1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position)
    {
        // Dispatch goes by holder class, not by view type. GapHolder and CommonEmptyHolder match
        // no branch and are left unbound.
        if (holder instanceof AirQualityHeader)
        {
            AirQualityHeader realtimeHeader = (AirQualityHeader) holder;
            realtimeHeader.bindRealTime(realTimeData);
        }
        else if (holder instanceof AirQualityRankHolder)
        {
            AirQualityRankHolder rankHolder = (AirQualityRankHolder) holder;
            rankHolder.bindRank(realTimeData,pageSource);
        }
        else if (holder instanceof AirHealthAdviceHolder)
        {
            AirHealthAdviceHolder healthAdviceHolder = (AirHealthAdviceHolder) holder;
            healthAdviceHolder.bind(position,cityName);
        }

        else if (holder instanceof AirQualityDay15Holder)
        {
            // The event fires on every bind of the 15-day row, so each setter call that rebinds
            // the page records it again.
            Analytics.trackEvent(StringDecoder.decode(""));
            AirQualityDay15Holder dayHolder = (AirQualityDay15Holder) holder;
            dayHolder.bind(forecastList,cityName);
        }
        else if (holder instanceof AirQualityInfoHolder)
        {
            // 需要第二天的数据
            if (forecastList == null || forecastList.size()<2)
            {
                // The info row stays unbound until a list with at least two days arrives. For
                // example, a one-day list skips binding entirely.
                return;
            }
            AirQualityInfoHolder infoHolder = (AirQualityInfoHolder) holder;
            infoHolder.bindForecast(forecastList.get(1));
        }
        else if (holder instanceof HomeInsertADHolder)
        {
            HomeInsertADHolder insertADHolder = (HomeInsertADHolder) holder;
            ADModuleBean adModuleBean = new ADModuleBean();
            // All three ad types share HomeInsertADHolder, so the view type is read back from the
            // position to pick the ad position key. The first slot, the second slot and the
            // fallback type each get a separate key.
            int viewType = getItemViewType(position);
            if (viewType == TYPE_AD_FIRST)
            {
                adModuleBean.adPosition = StringDecoder.decode("");
            }
            else if (viewType == TYPE_AD_SECOND)
            {
                adModuleBean.adPosition = StringDecoder.decode("");
            }
            else
            {
                adModuleBean.adPosition = StringDecoder.decode("");
            }

            // A fresh ADModuleBean is built on every bind, together with the current city name.
            insertADHolder.bindAdModule(adModuleBean,cityName);
        }
        else if (holder instanceof MurphyNewsHolder)
        {
            MurphyNewsHolder newsHolder = (MurphyNewsHolder) holder;
            newsHolder.loadNewsFragment();
            Analytics.trackEvent(StringDecoder.decode(""));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Maps each view type to its holder and layout. Any type not listed, such as -1, gets a
        // holder around a bare View, so the method never returns null.
        switch (viewType)
        {
            case TYPE_HEADER:
                viewHolder = new AirQualityHeader(inflater.inflate(R.layout.weather_air_quality_item_header,parent,false));
                break;
            case TYPE_RANK:
                viewHolder = new AirQualityRankHolder(inflater.inflate(R.layout.weather_air_quality_item_rank_holder,parent,false));
                break;
            case TYPE_DAY15:
                viewHolder = new AirQualityDay15Holder(inflater.inflate(R.layout.weather_air_quality_item_day15_holder,parent,false));
                break;
            case TYPE_NEWS:
                // The news holder keeps the FragmentManager given to the adapter's constructor,
                // which it uses when loadNewsFragment runs during bind.
                viewHolder = new MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout,parent,false), fragmentManager);
                break;
            case TYPE_INFO:
                viewHolder = new AirQualityInfoHolder(inflater.inflate(R.layout.air_quality_detail_info_holder_layout,parent,false));
                break;
            case TYPE_AD_FIRST:
            case TYPE_AD_SECOND:
            case TYPE_AD_FALLBACK:
                // All ad types, including fallback, are built by the same factory; only the
                // position key set in onBindViewHolder tells them apart.
                viewHolder = HomeInsertADHolder.create(parent);
                break;
            case TYPE_GAP:
                viewHolder = new GapHolder(inflater.inflate(R.layout.gap_holder_layout,parent,false));
                break;
            case TYPE_HEALTH_ADVICE:
                viewHolder = AirHealthAdviceHolder.createHolder(parent);
                break;
            default:
                viewHolder = new CommonEmptyHolder(new View(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        // Refresh starts with the pageSource stored at that moment, which is null before
        // setRealTimeData. The holder is then recorded so later refreshAdHolders and
        // pauseAdHolders calls reach it.
        if (holder instanceof HomeInsertADHolder)
        {
            ((HomeInsertADHolder)holder).startRefresh(pageSource);
            adHolders.put(holder.getLayoutPosition(),(HomeInsertADHolder)holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pauses the ad and drops it from the map, so the bulk refresh and pause calls skip
        // holders that are off screen.
        if (holder instanceof HomeInsertADHolder)
        {
            ((HomeInsertADHolder)holder).pauseRefresh();
            adHolders.remove(holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycling pauses and removes the holder just as detaching does, so a recycled ad holder
        // is never restarted by refreshAdHolders.
        if (holder instanceof HomeInsertADHolder)
        {
            ((HomeInsertADHolder)holder).pauseRefresh();
            adHolders.remove(holder.getLayoutPosition());
        }
    }

    /**
     * Restarts every attached ad holder with the current pageSource, for example after
     * setRealTimeData has changed it.
     */
    public void refreshAdHolders()
    {
        for (Map.Entry<Integer, HomeInsertADHolder> entry:adHolders.entrySet())
        {
            BaseInsertADHolder holder = entry.getValue();
            if (holder != null)
            {
                holder.startRefresh(pageSource);
            }
        }
    }

    /**
     * Rebinds all rows; the health-advice, 15-day and ad rows are the ones that receive the city
     * name.
     */
    public void setCityName(String cityName)
    {
        this.cityName = cityName;
        notifyDataSetChanged();
    }

    /**
     * Pauses without removing map entries, so a later refreshAdHolders call restarts the same
     * attached holders.
     */
    public void pauseAdHolders()
    {
        for (Map.Entry<Integer, HomeInsertADHolder> entry:adHolders.entrySet())
        {
            BaseInsertADHolder holder = entry.getValue();
            if (holder != null)
            {
                holder.pauseRefresh();
            }
        }
    }

    /**
     * The pageSource stored here is what the rank row and every later ad start or refresh call
     * receive.
     */
    public void setRealTimeData(RealTimeBean realTimeData,String pageSource)
    {
        this.realTimeData = realTimeData;
        this.pageSource = pageSource;
        notifyDataSetChanged();
    }
}
