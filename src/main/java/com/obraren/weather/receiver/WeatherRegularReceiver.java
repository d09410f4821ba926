/*
 * Refreshes one city's weather in the background when broadcasts arrive. register installs a
 * single dynamic instance, kept in a static field, for the two refresh actions and one more;
 * onReceive checks the premium and ad state and the widget setting, then calls refreshCurrentCity,
 * which picks a city and hands it to fetchWeather through fetchWeatherForCity. fetchWeather saves
 * status weather to AdPrefs and refreshes the notification, and saves widget data to AdPrefs and
 * posts it as a sticky EventBus event. The last update time is written right after
 * refreshCurrentCity returns, before its asynchronous requests finish.
 */
package com.obraren.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.StatusWeather;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdGate;
import unnamed.AdParamsHelper;
import unnamed.AdPrefs;
import unnamed.AmapLocationManager;
import unnamed.AppContextHolder;
import unnamed.CityDatabase;
import unnamed.DebugLog2;
import unnamed.EventTracker;
import unnamed.JsonWrapper;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import unnamed.WeatherDisplayUtils;
import unnamed.WeatherNotificationManager;

/**
 * 定时拉取天气广播
 */
public class WeatherRegularReceiver extends BroadcastReceiver {

    private static final String TAG = StringDecoder.decode("");
    public static final String ACTION_ALARM_REFRESH = StringDecoder.decode("");
    public static final String ACTION_REGULAR_REFRESH = StringDecoder.decode("");

    /**
     * The one instance registered by register; it stays set if unregistering throws.
     */
    private static WeatherRegularReceiver registeredReceiver;


    /**
     * Unregisters any earlier instance first so repeated calls don't leave several receivers each
     * refreshing on the same broadcast.
     */
    public static void register(Context context) {
        unregister(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REGULAR_REFRESH);
        filter.addAction(ACTION_ALARM_REFRESH);
        filter.addAction(StringDecoder.decode(""));
        registeredReceiver = new WeatherRegularReceiver();
        context.registerReceiver(registeredReceiver, filter);
    }


    public static void unregister(Context context) {
        if (registeredReceiver != null) {
            // If unregisterReceiver throws, for example when the receiver is not registered with
            // this context, the exception is dropped and the null assignment is skipped, so the
            // field keeps its value.
            try {
                context.unregisterReceiver(registeredReceiver);
                registeredReceiver = null;
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the broadcast to Sensors Analytics auto-tracking before any early return.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        // shouldRefresh is true only for users who are neither premium nor have ads disabled. The
        // method returns when that and the widget setting are both false; a premium user without
        // the widget gets no refresh and no timestamp update.
        boolean shouldRefresh = !AdGate.isPremiumUser() && !AdGate.isAdsDisabled();
        boolean widgetEnabled = AdPrefs.isWidgetEnabled(context);
        DebugLog2.logDebugWithTag(TAG, StringDecoder.decode("") + intent.getAction()
                + StringDecoder.decode("") + shouldRefresh + StringDecoder.decode("") + widgetEnabled + StringDecoder.decode("") + AdGate.isPremiumUser() + StringDecoder.decode("") + AdGate.isAdsDisabled());

        if (!shouldRefresh && !widgetEnabled) {
            return;
        }

        // The alarm and regular actions refresh at once, the alarm also recording a tracking
        // event; any other action refreshes only when the last update is older than 30 minutes.
        if (ACTION_ALARM_REFRESH.equals(intent.getAction())) {
            // 刷新当前城市
            refreshCurrentCity(context);
            // 更新一下拉取天气时间
            AdPrefs.setLastUpdateTimeNow(context);
            // 统计事件
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (ACTION_REGULAR_REFRESH.equals(intent.getAction())) {

            // 刷新当前城市
            refreshCurrentCity(context);
            // 更新一下拉取天气时间
            AdPrefs.setLastUpdateTimeNow(context);
        } else {

            // 30 * 60 * 1000 is 1,800,000 ms, well inside int range; a last update 20 minutes ago
            // gives 1,200,000, which is not greater, so nothing happens.
            long lastUpdateTime = AdPrefs.getLastUpdateTime(context);

            // 距上次拉取超过30分钟才刷新
            if (System.currentTimeMillis() - lastUpdateTime > 30 * 60 * 1000) {
                // 刷新当前城市
                refreshCurrentCity(context);
                // 更新一下拉取天气时间
                AdPrefs.setLastUpdateTimeNow(context);
            }
        }

    }

    /**
     * Chooses the city in priority order: a saved adcode from AdParamsHelper, then a fresh
     * location when permission is granted and location is enabled, then the first stored city.
     * Only the first path fetches before returning; the other two fetch from asynchronous
     * callbacks, if at all.
     */
    public void refreshCurrentCity(Context context) {
        String lastAdcode = AdParamsHelper.getParam(StringDecoder.decode(""));
        String lastCityName = AdParamsHelper.getParam(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(lastAdcode)) {
            // Only code and name are set here, so latitude, longitude and province keep whatever
            // CityInfo starts with when fetchWeather reads them.
            CityInfo cityInfo = new CityInfo();
            cityInfo.setCityCode(lastAdcode);
            cityInfo.setName__cn(lastCityName);
            fetchWeather(cityInfo, context);
            return;
        }


        if (PermissionUtils.isGranted(StringDecoder.decode(""))
                && WeatherFragment.isLocationEnabled(context)) {
            AmapLocationManager.getInstance(context).requestLocation(new AmapLocationManager.LocationCallback() {
                @Override
                public void onSuccess(LocationModel locationModel) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(locationModel));
                    // The location model is saved before any name checks. The display name then
                    // falls back from POI name to street to district; with an empty POI name and a
                    // street set, the street is used.
                    AdPrefs.setLocationModel(context, locationModel);

                    // 获取定位成功后显示名称
                    String locationName = !TextUtils.isEmpty(locationModel.getPoiName())
                            ? locationModel.getPoiName() : !TextUtils.isEmpty(locationModel.getStreet())
                            ? locationModel.getStreet() : locationModel.getDistrict();

                    // 记录城市信息
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.setCityCode(locationModel.getAdCode());
                    cityInfo.setName__cn(locationName);
                    cityInfo.setLatitude(locationModel.getLatitude());
                    cityInfo.setLongitude(locationModel.getLongitude());
                    cityInfo.setProvince(locationModel.getProvince());

                    fetchWeatherForCity(WeatherRegularReceiver.this, cityInfo, context);
                }

                // Location errors are ignored and a skip only logs, so neither leads to a weather
                // fetch or a fallback to stored cities.
                @Override
                public void onError(String error) {
                }

                @Override
                public void onSkipped() {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        } else {

            // Without permission or with location off, the first stored city is used; a null or
            // empty list, or a load error, ends the refresh without a fetch.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadAllCitiesAsync(new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cityInfoList) {
                    if (cityInfoList != null && cityInfoList.size() > 0) {
                        CityInfo cityInfo = cityInfoList.get(0);
                        fetchWeatherForCity(WeatherRegularReceiver.this, cityInfo, context);
                    }
                }

                @Override
                public void onError2(String e) {
                }
            });
        }
    }


    /**
     * 使用指定城市的 adcode 和名称拉取指定城市的天气
     */
    private void fetchWeather(CityInfo cityInfo, Context context) {
        // The gate is read again, so the two requests below are independent: status weather when
        // shouldRefresh holds, widget data when the widget is enabled, and both when both hold.
        boolean shouldRefresh = !AdGate.isPremiumUser() && !AdGate.isAdsDisabled();
        boolean widgetEnabled = AdPrefs.isWidgetEnabled(context);
        if (shouldRefresh) {
            // 获取天气数据和预警数据
            WeatherApi.getInstance().getStatusWeather(cityInfo.getCityCode(), new IResponse<StatusWeather>() {
                @Override
                public void onSuccess(StatusWeather weather) {
                    // A response without currentWeather is dropped. The chosen city's name, code,
                    // position and province are written onto it before saving, so the stored JSON
                    // names the city that was asked for.
                    if (weather != null && weather.getCurrentWeather() != null) {
                        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                        weather.getCurrentWeather().setCity(cityInfo.getName__cn());
                        weather.getCurrentWeather().setCode(cityInfo.getCityCode());
                        weather.getCurrentWeather().setLocation(cityInfo.getLatitude() + cityInfo.getLongitude());
                        weather.getCurrentWeather().setProvince(cityInfo.getProvince());
                        AdPrefs.saveStatusWeather(AppContextHolder.getInstance().getContext(), JSON.toJSONString(weather));
                        WeatherNotificationManager weatherNotificationManager = WeatherNotificationManager.getInstance();
                        // The notification is refreshed only after the save, and only when
                        // getInstance returns an instance.
                        if (weatherNotificationManager != null) {
                            weatherNotificationManager.refresh();
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                }
            });
        }

        if (widgetEnabled) {
            // 获取桌面小部件需要的实时天气
            WeatherApi.getInstance().getGeneralWeather(cityInfo.getCityCode(), cityInfo.getLatitude(), cityInfo.getLongitude(), new IResponse<GeneralWeatherBean>() {
                @Override
                public void onSuccess(GeneralWeatherBean mRealtimeBean) {
                    if (mRealtimeBean != null) {
                        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                        // Widget JSON always gets temperature, sky, city name, forecast keypoint
                        // and sky type; the AQI description, value and icon resource are added
                        // only when aqiList has entries.
                        JSONObject json = new JSONObject();
                        try {
                            json.put(StringDecoder.decode(""), mRealtimeBean.realTimeWeather.temperature);
                            json.put(StringDecoder.decode(""), mRealtimeBean.realTimeWeather.skycon);
                            json.put(StringDecoder.decode(""), cityInfo.getName__cn());
                            json.put(StringDecoder.decode(""), mRealtimeBean.forecastKeypoint);
                            json.put(StringDecoder.decode(""), mRealtimeBean.realTimeWeather.skyconType);
                            List<RealTimeBean.AqiListBean> aqiListBeans = mRealtimeBean.realTimeWeather.aqiList;
                            if (aqiListBeans != null && !aqiListBeans.isEmpty()) {
                                json.put(StringDecoder.decode(""), mRealtimeBean.realTimeWeather.aqiList.get(0).avgDesc);
                                int aqiIconRes = WeatherDisplayUtils.getAqiIconRes(mRealtimeBean.realTimeWeather.aqi, false);
                                json.put(StringDecoder.decode(""), mRealtimeBean.realTimeWeather.aqi);
                                json.put(StringDecoder.decode(""), aqiIconRes);
                            }
                            // Saved first, then posted sticky so subscribers that register later
                            // still receive the latest value.
                            AdPrefs.saveRealTimeJson(AppContextHolder.getInstance().getContext(), json.toString());
                            EventBus.getDefault().postSticky(new JsonWrapper(json));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                }
            });
        }
    }


    /**
     * Static entry that runs fetchWeather on the given receiver; the location and stored-city
     * callbacks pass WeatherRegularReceiver.this.
     */
    public static void fetchWeatherForCity(WeatherRegularReceiver receiver, CityInfo cityInfo, Context context) {
        // 获取天气
        receiver.fetchWeather(cityInfo, context);
    }
}
