/*
 * Shows one city's weather in a pull-to-refresh list and keeps the list's ad holders in step with
 * whether this page is the selected, visible city. lazyFetchData builds the views and listeners
 * and then calls loadWeatherData. For cityType 0 that method first reads the saved location.
 * Within five minutes of the last successful load it only rebinds the cached page. Otherwise it
 * requests the rain reminder, then the weather page, binds the result to GreatCityWeatherAdapter
 * and reports the current weather to the parent GreatWeatherFragment. LiveDataBus and LiveDataHub
 * messages, EventBus events and a scroll broadcast drive the other paths.
 */
package com.obraren.listenweather.page.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvaria.notification.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.listenweather.page.adatper.GreatCityWeatherAdapter;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.NewsLinearLayoutManager;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCounter;
import unnamed.AdFinishedEvent;
import unnamed.AdGate;
import unnamed.AdPrefs;
import unnamed.AppContextHolder;
import unnamed.DebugLog2;
import unnamed.LiveDataBus;
import unnamed.LiveDataHub;
import unnamed.RefreshLayoutHandle;
import unnamed.RefreshListener;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;
import unnamed.WeatherRefreshEvent;

public class GreatCityWeatherFragment extends LayoutBaseFragment {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Location fields start empty. onCreate fills them from the arguments, and for cityType 0 each
     * loadWeatherData call overwrites them from the saved location.
     */
    private String locationName = "";
    private String adCode = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * A value of 0 makes loadWeatherData read the stored location. The value is also compared with
     * GreatWeatherFragment.currentCityIndex to tell whether this page is the selected one.
     */
    private int cityType = 0;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GreatCityWeatherAdapter adapter;
    private NewsLinearLayoutManager layoutManager;

    private WeatherPageDataBean weatherPageData;
    private TextView cityTextView;

    private String temperature = "";
    private String skyconType;
    private String skycon;
    private WeatherRainReminderBean rainReminderBean;

    /**
     * 300000 ms is 5 × 60 × 1000, the minimum gap between network loads.
     */
    private static final int refreshIntervalMs = 300000; //5分钟
    /**
     * Starting at 0 means the first load always reaches the network, because the current time
     * minus 0 is far above the interval. Only a successful page fetch updates this value.
     */
    private long lastRefreshTime = 0;

    /**
     * Keeps onVisible from calling notifyParentWeather before lazyFetchData has built the views.
     */
    private boolean dataLoaded = false;


    /**
     * cityType is set directly, not through arguments. If arguments exist when onCreate runs, they
     * replace it, and a missing int key gives 0.
     */
    public static GreatCityWeatherFragment newInstance(int cityType) {
        GreatCityWeatherFragment fragment = new GreatCityWeatherFragment();
        fragment.cityType = cityType;
        return fragment;
    }




    @SuppressLint("ClickableViewAccessibility")
    private void setRefreshListener() {
        // A pull reloads the data and posts WeatherRefreshEvent for other subscribers. Inside the
        // five-minute window the reload only rebinds the cached page.
        refreshLayout.o0oOoOoo(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayoutHandle refreshLayout) {
                loadWeatherData();
                EventBus.getDefault().post(new WeatherRefreshEvent());
            }
        });
    }

    /**
     * Runs only while the activity is alive, skyconType is non-empty and this page is visible.
     * skyconType is set only after weatherPageData is assigned in a successful fetch, so
     * forecast24HourWeather is read from a loaded page.
     */
    private void notifyParentWeather() {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (TextUtils.isEmpty(skyconType)) {
                return;
            }
            //仅在可见其 Fragment 时才通知
            if (!isVisibleToUser()) {
                return;
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof GreatWeatherFragment) {
                ((GreatWeatherFragment) parentFragment).updateWeatherHeader(cityType, locationName, adCode,
                        weatherPageData.forecast24HourWeather);
            }
        }
    }

    /**
     * 广告关闭后的逻辑处理
     */
    private void handleAdClosed() {

    }

    /**
     * Main-thread EventBus subscriber. It receives events only between the register call in
     * onCreate and the unregister call in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(AdFinishedEvent event) {
        handleAdClosed();
    }

    private void registerObservers() {
        // Refreshes ad holders only when the message equals the decoded constant and this page is
        // the current city. Any other message, or a non-current page, releases them.
        LiveDataBus.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (adapter == null) {
                    return;
                }
                if (StringDecoder.decode("").equals(s) &&
                        GreatWeatherFragment.currentCityIndex == cityType) {
                    adapter.refreshAdHolders();
                } else {
                    adapter.releaseAdHolders();
                }
            }
        });

        // Any value on this channel reloads the data, but only on the page whose cityType matches
        // the current index.
        LiveDataHub.getInstance().getChannel(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (cityType == GreatWeatherFragment.currentCityIndex) {
                    loadWeatherData();
                }
            }
        });
    }

    /**
     * Runs before setRefreshListener and loadWeatherData, which use refreshLayout and adapter.
     * registerReceiver needs an attached activity, and the receiver is unregistered in onDestroy.
     */
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.oooOOOOo(false);

        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GreatCityWeatherAdapter(StringDecoder.decode(""), getContext(), cityType);
        recyclerView.setAdapter(adapter);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        scrollReceiver = new ScrollReceiver();
        getActivity().registerReceiver(scrollReceiver, intentFilter);
    }

    /**
     * The order matters: views first, then listeners and observers, then the first load.
     * dataLoaded is set last, so onVisible notifies the parent only after this setup.
     */
    @Override
    public void lazyFetchData() {
        initView();
        setRefreshListener();
        registerObservers();
        initData();
        dataLoaded = true;
    }

    /**
     * 滚动RecyclerView到顶部
     */
    public void scrollToTop() {
        // Uses recyclerView and refreshLayout, so it needs initView to have run first.
        recyclerView.smoothScrollToPosition(0);
        refreshLayout.oO0OoOOO(true);
    }

    @Override
    public int getLayoutId() {
        return com.quavafen.template.R.layout.great_weather_city_fragment;
    }

    private ScrollReceiver scrollReceiver;

    /**
     * Every broadcast that matches the filter set up in initView scrolls the list to the top. The
     * broadcast is passed to PushAutoTrackHelper first.
     */
    public class ScrollReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            scrollToTop();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Bundle.getString returns null for missing keys, so absent arguments can leave these
        // fields null.
        if (getArguments() != null) {
            locationName = getArguments().getString(StringDecoder.decode(""));
            adCode = getArguments().getString(StringDecoder.decode(""));
            latitude = getArguments().getString(StringDecoder.decode(""));
            longitude = getArguments().getString(StringDecoder.decode(""));
            cityType = getArguments().getInt(StringDecoder.decode(""));
        }
        // A null or empty adCode is replaced by a decoded default, so the rain-reminder and page
        // requests always get a code.
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("");
        }
    }


    private void initData() {
        loadWeatherData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check plus clearing the field means the receiver is unregistered at most once.
        if (scrollReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(scrollReceiver);
            scrollReceiver = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + locationName + StringDecoder.decode(""));
        // Leaving the page releases ad holders. adapter is null if lazyFetchData never ran.
        if (adapter != null) {
            adapter.releaseAdHolders();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (dataLoaded) {
            notifyParentWeather();
        }

    }

    /**
     * Shows the loading dialog, then either rebinds the cache or chains two requests. Every path
     * ends by hiding the dialog, but a successful fetch that returns after the fragment is
     * detached skips binding.
     */
    public void loadWeatherData() {
        showLoadingDialog();
        if (cityType == 0) {
            LocationModel locationModel = AdPrefs.getLocationModel(requireContext());
            DebugLog2.logDebugWithTag(TAG, StringDecoder.decode("") + JSON.toJSONString(locationModel));
            if (locationModel != null) {
                latitude = String.valueOf(locationModel.getLatitude());
                longitude = String.valueOf(locationModel.getLongitude());
                adCode = locationModel.getAdCode();

                // Name preference is POI name, then street, then district. For example, an empty
                // POI with street "Main St" gives "Main St".
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    locationName = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    locationName = locationModel.getStreet();
                } else {
                    locationName = locationModel.getDistrict();
                }
                DebugLog2.logDebugWithTag(TAG, StringDecoder.decode("") + locationModel.getProvince() + StringDecoder.decode("")
                        + locationModel.getCity() + StringDecoder.decode("") + locationModel.getDistrict() + StringDecoder.decode("")
                        + locationModel.getStreet() + StringDecoder.decode("") + locationModel.getPoiName());
            } else {
                DebugLog2.logDebugWithTag(TAG, StringDecoder.decode(""));
            }
        }
        // Example: last success at 1,000,000 ms and a refresh at 1,200,000 ms gives 200,000 <
        // 300,000, so the cached weatherPageData is rebound with no request. At 1,400,000 ms,
        // 400,000 ≥ 300,000, so the network path runs. lastRefreshTime is non-zero only after
        // weatherPageData has been set.
        if (System.currentTimeMillis() - lastRefreshTime < refreshIntervalMs) {
            DebugLog2.logDebugWithTag(TAG, StringDecoder.decode(""));
            refreshLayout.o0OoooO0();
            adapter.bindWeatherData(getChildFragmentManager(), weatherPageData, locationName, adCode, cityType);
            hideLoadingDialog();
            return;
        }
        // Either outcome continues to fetchWeatherPage, so the page still loads when the reminder
        // fails. On failure rainReminderBean keeps its previous value, which is null on the first
        // load.
        WeatherApi.getInstance().getRainReminder(adCode, new IResponse<WeatherRainReminderBean>() {
            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showSingleToast(AppContextHolder.getInstance().getContext(), StringDecoder.decode(""));
                fetchWeatherPage();
            }

            @Override
            public void onSuccess(WeatherRainReminderBean bean) {
                rainReminderBean = bean;
                fetchWeatherPage();
            }
        });
    }

    private void fetchWeatherPage() {//加载天气详情
        DebugLog2.logDebugWithTag(TAG, StringDecoder.decode("") + adCode + StringDecoder.decode("") + "1");
        // On failure lastRefreshTime is left unchanged, so the next load tries the network again.
        WeatherApiClient.getInstance().getWeatherPage(adCode, 1, new IResponse<WeatherPageDataBean>() {
            @Override
            public void onFailure(String code, String msg) {
                hideLoadingDialog();
                refreshLayout.o0OoooO0();
                ToastUtils.showSingleToast(AppContextHolder.getInstance().getContext(), StringDecoder.decode(""));
            }

            @Override
            public void onSuccess(WeatherPageDataBean bean) {
                hideLoadingDialog();
                // The dialog is hidden before this check, so a detached fragment does not leave it
                // open.
                if (!isAdded()) {
                    return;
                }
                refreshLayout.o0OoooO0();
                lastRefreshTime = System.currentTimeMillis();
                weatherPageData = bean;
                // The latest rain reminder is attached to the page bean before binding, so the
                // adapter receives both together.
                weatherPageData.weatherRainReminderBean = rainReminderBean;
                adapter.bindWeatherData(getChildFragmentManager(), weatherPageData, locationName, adCode, cityType);
                // VIP or review mode sets xxx to 1. Only non-VIP users with an item of type 6 get
                // a jump to the last position, then a return to the top 200 ms later, skipped if
                // the activity is gone.
                boolean isVip = AdGate.isVip() || AdGate.isReviewMode();
                int xxx = isVip ? 1 : 0;
                if (adapter.getItemTypes().contains(6) && xxx == 0) {
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    ThreadUtils.postMainDelayed(() -> {
                        if (getActivity() == null
                                || getActivity().isDestroyed()
                                || getActivity().isFinishing()
                        ) {
                            return;
                        }
                        recyclerView.scrollToPosition(0);
                    }, 200);
                }

                if (!AdCounter.adShowing) {
                    handleAdClosed();
                }
                if (bean != null) {
                    // Caches the temperature with a decoded suffix and both skycon fields. Setting
                    // skyconType here lets notifyParentWeather pass its empty check.
                    temperature = bean.realTimeWeather.temperature + StringDecoder.decode("");
                    skyconType = bean.realTimeWeather.skyconType;
                    skycon = bean.realTimeWeather.skycon;
                    notifyParentWeather();
                }
            }


        });

    }

    /**
     * Becoming visible on the current city posts a LiveDataBus message. Any other change releases
     * ad holders. Nothing happens before initView creates the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + locationName + StringDecoder.decode("") + isVisibleToUser + StringDecoder.decode("") + cityType);
        if (adapter != null) {
            if (isVisibleToUser && GreatWeatherFragment.currentCityIndex == cityType) {
                LiveDataBus.post(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                adapter.releaseAdHolders();
            }
        }
    }
}
