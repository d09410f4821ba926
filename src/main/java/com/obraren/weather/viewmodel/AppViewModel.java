/*
 * Resolves which city to show, fetches its weather, caches the results in preferences and
 * broadcasts them to the rest of the app. refresh asks the location manager for a position. A
 * non-empty district leads to saveCityByName, which looks the city up in the database, stores it
 * as the current city, fetches weather and posts a CityChangeEvent. A missing result, an error or
 * a skip falls back to loadLocalCity, which builds the city from the saved location model or else
 * from the first stored city. fetchWeather saves and sticky-posts a real-time JSON summary, starts
 * the widget update service and saves a next-day summary, while fetchStatusWeather saves a status
 * JSON and refreshes the notification.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.appwidgets.WidgetUpdateService;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.RedPacketRefreshBean;
import com.obraren.weather.model.bean.StatusWeather;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPrefs;
import unnamed.AmapLocationManager;
import unnamed.AppContextHolder;
import unnamed.CityChangeEvent;
import unnamed.CityDatabase;
import unnamed.DebugLog2;
import unnamed.JsonWrapper;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;
import unnamed.WeatherDisplayUtils;
import unnamed.WeatherNotificationManager;

public class AppViewModel extends AndroidViewModel {
    /**
     * Tag passed to the debug log calls in this class.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * Kept as a field so that the anonymous callbacks can reach it through applicationOf.
     */
    private Application application;
    /**
     * Stays null until getRedPacketLiveData is first called.
     */
    private MutableLiveData<RedPacketRefreshBean> redPacketLiveData;

    public AppViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Results are not returned; they arrive later through callbacks and reach the app through
     * preferences, EventBus, the widget service and the notification.
     */
    public void refresh() {
        DebugLog2.logDebugWithTag(TAG, StringDecoder.decode(""));
        requestLocation();
    }


    /**
     * Each of the three callback outcomes ends in a weather load: a usable district goes through
     * the database lookup, and anything else goes through the locally saved location.
     */
    private void requestLocation() {
        AmapLocationManager.getInstance(application.getApplicationContext()).requestLocation(new AmapLocationManager.LocationCallback() {
            @Override
            public void onSuccess(LocationModel locationModel) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                if (locationModel != null) {
                    String district = locationModel.getDistrict();
                    String country = locationModel.getRoad();
                    // Both preference writes run before the district check, so an empty or null
                    // district is still saved.
                    AdPrefs.resetPreferenceEntry(applicationOf(AppViewModel.this).getApplicationContext(), district, country);
                    AdPrefs.saveDistrict(applicationOf(AppViewModel.this).getApplicationContext(), district);
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + district);
                    // Only a non-empty district is looked up by name; for example, an empty string
                    // from the locator falls back to loadLocalCity.
                    if (district != null && !TextUtils.isEmpty(district)) {
                        // 有城市，按城市加载
                        saveCityByNameFor(AppViewModel.this, district);
                    } else {
                        // 降级处理
                        loadLocalCityFor(AppViewModel.this);
                    }
                } else {
                    // 降级处理
                    loadLocalCityFor(AppViewModel.this);
                }
            }

            @Override
            public void onError(String error) {
                loadLocalCityFor(AppViewModel.this);
            }

            @Override
            public void onSkipped() {
                loadLocalCityFor(AppViewModel.this);
            }
        });
    }

    /**
     * Falls back in two tiers: first the location model saved in preferences, and if there is
     * none, the first city the database returns. Both tiers fetch status weather as well as
     * general weather.
     */
    private void loadLocalCity() {
        LocationModel locationModel = AdPrefs.getLocationModel(AppContextHolder.getInstance().getContext());
        if (locationModel != null) {
            String cityName;
            // The display name prefers the POI name, then the street, then the district. For
            // example, an empty POI name and the street "Main St" give "Main St"; with both empty,
            // the district is used. The city code is the ad code in every case.
            if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                cityName = locationModel.getPoiName();
            } else {
                if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    cityName = locationModel.getStreet();
                } else {
                    cityName = locationModel.getDistrict();
                }
            }
            // 有城市
            CityInfoBean cityInfoBean = new CityInfoBean();
            cityInfoBean.setNamecn(cityName);
            cityInfoBean.setCitycode(locationModel.getAdCode());
            cityInfoBean.setLat(locationModel.getLatitude());
            cityInfoBean.setLng(locationModel.getLongitude());

            fetchWeather(cityInfoBean);
            fetchStatusWeather(cityInfoBean);

        } else {
            // With no saved location, the database supplies the city; an empty list or an error
            // callback leads to no further action and no weather load.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadAllCitiesAsync(new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));

                    // Only index 0 is used, so with three stored cities only the first one
                    // returned is loaded.
                    if (cities != null && cities.size() > 0) {
                        String cityName = cities.get(0).getName__cn();
                        String cityCode = cities.get(0).getCityCode();
                        String latitude = cities.get(0).getLatitude();
                        String longitude = cities.get(0).getLongitude();
                        CityInfoBean cityInfoBean1 = new CityInfoBean();
                        cityInfoBean1.setNamecn(cityName);
                        cityInfoBean1.setCitycode(cityCode);
                        cityInfoBean1.setLat(latitude);
                        cityInfoBean1.setLng(longitude);

                        fetchWeather(cityInfoBean1);
                        fetchStatusFor(AppViewModel.this,cityInfoBean1);
                    }
                }

                @Override
                public void onError2(String message) {
                }
            });

        }
    }

    /**
     * The district plus a suffix from StringDecoder forms the single search keyword, and only the
     * first matching row is used afterwards.
     */
    private void saveCityByName(String cityName) {
        String temp = cityName + StringDecoder.decode("");
        String[] keywords = {temp};

        // 根据城市名称，查询对应的城市code等信息
        CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadCitiesOrError(keywords, new CityDatabase.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                if (cities != null && !cities.isEmpty()) {
                    String cityCode = cities.get(0).getCityCode();
                    String province = cities.get(0).getProvince();
                    String district_cn = cities.get(0).getDistrict_cn();
                    String cityName = cities.get(0).getName__cn();
                    // When the cached-city preference is not set, checkFlag is called for this
                    // code and the row is upserted with flag true; otherwise flag stays false.
                    Boolean hasActivated = AdPrefs.isCityCached(applicationOf(AppViewModel.this).getApplicationContext());

                    Boolean flag = false;
                    if (!hasActivated) {
                        WeatherApiClient.getInstance().checkFlag(cityCode, null);
                        flag = true;
                    }

                    /**
                     * 视为习惯城市保存起来，存到数据库
                     */
                    CityDatabase.getInstance(applicationOf(AppViewModel.this).getApplicationContext()).upsertCity(cityCode, province, district_cn, cityName, flag, new CityDatabase.CityCallback() {
                        @Override
                        public void onCityLoaded(CityInfo cityInfo) {
                            // Runs only once the upsert reports success; an upsert error leaves
                            // the saved code and name unchanged. cityName here is the matched
                            // row's name, which shadows the method parameter, so the stored and
                            // broadcast name comes from the database rather than from the raw
                            // district.
                            AdPrefs.saveCityCode(applicationOf(AppViewModel.this).getApplicationContext(), cityCode);
                            AdPrefs.saveCityName(applicationOf(AppViewModel.this).getApplicationContext(), cityName);

                            String city = AdPrefs.findCityCode(AppContextHolder.getInstance().getContext(), cityName);
                            AdPrefs.resetPreferenceEntry(applicationOf(AppViewModel.this).getApplicationContext(), cityName, city);

                            String providerName = cityName;
                            String code = cityCode;

                            CityInfoBean cityInfoBean = new CityInfoBean();
                            cityInfoBean.setNamecn(providerName);
                            cityInfoBean.setCitycode(code);
                            cityInfoBean.setLat(cities.get(0).getLatitude());
                            cityInfoBean.setLng(cities.get(0).getLongitude());

                            // This path fetches only general weather; fetchStatusWeather is not
                            // called here.
                            fetchWeather(cityInfoBean);

                            CityChangeEvent cityChangeEvent = new CityChangeEvent();
                            cityChangeEvent.setCityName(providerName);
                            // Subscribers receive the matched city name, the same name used for
                            // the weather request.
                            EventBus.getDefault().post(cityChangeEvent);
                        }

                        @Override
                        public void onError3(String message) {
                        }
                    });

                }
            }

            @Override
            public void onError2(String message) {
            }
        });
    }

    /**
     * Treats entry 1 of the forecast list as the next day, so a list with one or fewer entries
     * saves nothing. For example, a 15-entry list summarises index 1.
     */
    private void saveForecastSummary(GeneralWeatherBean weather) {
        if (weather == null) {
            return;
        }

        List<Forecast15DayBean> fifteens = weather.forecast15DayWeathers;
        if (fifteens.size() <= 1) {
            return;
        }

        Forecast15DayBean nextDay = fifteens.get(1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), nextDay.temperature.min);
            jsonObject.put(StringDecoder.decode(""), nextDay.temperature.max);
            jsonObject.put(StringDecoder.decode(""), nextDay.weatherChangeDesc);
            jsonObject.put(StringDecoder.decode(""), nextDay.aqi.avgDesc);
            jsonObject.put(StringDecoder.decode(""), nextDay.daytimeWeather);
            // Real-time fields are added only when real-time data exists, while the next-day
            // fields are always put.
            if (weather.realTimeWeather != null) {
                jsonObject.put(StringDecoder.decode(""), weather.realTimeWeather.forecastKeypoint);
                jsonObject.put(StringDecoder.decode(""), weather.realTimeWeather.temperature);
                jsonObject.put(StringDecoder.decode(""), weather.realTimeWeather.skycon);
                jsonObject.put(StringDecoder.decode(""), weather.realTimeWeather.skyconType);
            }
            jsonObject.put(StringDecoder.decode(""), nextDay.aqi);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Also runs after a JSONException, saving whichever keys were put before it.
        AdPrefs.saveForecastJson(AppContextHolder.getInstance().getContext(), jsonObject.toString());

    }

    /**
     * Looks up status weather by city code and stamps the city's name, code, coordinates and
     * province onto the current weather before caching the whole bean as JSON with fastjson.
     */
    private void fetchStatusWeather(CityInfoBean cityInfoBean) {
        WeatherApi.getInstance().getStatusWeather(cityInfoBean.getCitycode(), new IResponse<StatusWeather>() {
            @Override
            public void onSuccess(StatusWeather weatherBean) {
                if (weatherBean != null && weatherBean.getCurrentWeather() != null) {
                    weatherBean.getCurrentWeather().setCity(cityInfoBean.getNamecn());
                    weatherBean.getCurrentWeather().setCode(cityInfoBean.getCitycode());
                    weatherBean.getCurrentWeather().setLocation(cityInfoBean.getLat() + cityInfoBean.getLng());
                    weatherBean.getCurrentWeather().setProvince(cityInfoBean.getProvince());
                    final String jsonStatus = JSON.toJSONString(weatherBean);
                    AdPrefs.saveStatusJson(AppContextHolder.getInstance().getContext(), jsonStatus);
                    // 更新提示栏数据
                    final WeatherNotificationManager notificationManager = WeatherNotificationManager.getInstance();
                    // The refresh runs after the status JSON has been saved; a null manager
                    // instance skips it.
                    if (notificationManager != null) {
                        notificationManager.refresh();
                    }
                }

            }

            // Failures are ignored, so the previously saved status JSON stays in place.
            @Override
            public void onFailure(String type, String message) {

            }
        });
    }

    /**
     * Requests general weather by code and coordinates. On a response with real-time data it
     * stores the sun times and a real-time JSON summary. On every success it starts the widget
     * service and saves the next-day summary.
     */
    private void fetchWeather(CityInfoBean cityInfoBean) {
        DebugLog2.logDebugWithTag(TAG, StringDecoder.decode(""));
        /**
         * 调用天气接口，获取对应城市的天气信息
         */
        WeatherApiClient.getInstance()
                .getGeneralWeather(
                        cityInfoBean.getCitycode(),
                        cityInfoBean.getLat(),
                        cityInfoBean.getLng(),
                        new IResponse<GeneralWeatherBean>() {
                    @Override
                    public void onSuccess(final GeneralWeatherBean generalWeatherBean) {
                        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                        if (generalWeatherBean != null && generalWeatherBean.realTimeWeather != null) {
                            if (generalWeatherBean.realTimeWeather != null) {

                                String sunsetTime = generalWeatherBean.realTimeWeather.sunsetTime;
                                String sunriseTime = generalWeatherBean.realTimeWeather.sunriseTime;
                                // Each time string is split, and part 0 is parsed as the hour and
                                // part 1 as the minute; for example, parts "18" and "45" give hour
                                // 18 and minute 45.
                                String[] sunsetSplit = sunsetTime.split(StringDecoder.decode(""));
                                String[] sunriseSplit = sunriseTime.split(StringDecoder.decode(""));
                                final int sunsetHour = Integer.parseInt(sunsetSplit[0]);
                                final int sunriseHour = Integer.parseInt(sunriseSplit[0]);
                                final int sunsetMinute = Integer.parseInt(sunsetSplit[1]);
                                final int sunriseMinute = Integer.parseInt(sunriseSplit[1]);
                                AdPrefs.setGlobalIntValue(sunsetHour);
                                AdPrefs.setSunriseHour(sunriseHour);
                                AdPrefs.setSunsetMinute(sunsetMinute);
                                AdPrefs.setSunriseMinute(sunriseMinute);
                            }
                            // A JSONException stops the remaining puts, but the partly filled
                            // object is still posted and saved below.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.temperature);
                                jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.skycon);
                                jsonObject.put(StringDecoder.decode(""), cityInfoBean.getNamecn());
                                jsonObject.put(StringDecoder.decode(""), generalWeatherBean.forecastKeypoint);
                                jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.skyconType);
                                List<RealTimeBean.AqiListBean> aqiList = generalWeatherBean.realTimeWeather.aqiList;

                                // AQI fields are added only when the list has entries: the
                                // description comes from the first entry, while the value and the
                                // icon resource come from the overall aqi.
                                if (aqiList != null && !aqiList.isEmpty()) {
                                    jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.aqiList.get(0).avgDesc);
                                    int aqiRes = WeatherDisplayUtils.getAqiIconRes(generalWeatherBean.realTimeWeather.aqi, false);
                                    jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.aqi);
                                    // 获取aqi 图标等
                                    jsonObject.put(StringDecoder.decode(""), aqiRes);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Posted sticky so that a subscriber registering later still receives
                            // the latest summary; the same JSON is also saved to preferences.
                            EventBus.getDefault().postSticky(new JsonWrapper(jsonObject));
                            AdPrefs.saveRealTimeJson(AppContextHolder.getInstance().getContext(), jsonObject.toString());
                        }
                        // Runs on every success callback, including a null body or one without
                        // real-time data; saveForecastSummary returns early on null.
                        startWidgetUpdate();
                        notifyWeatherLoadedFor(AppViewModel.this, cityInfoBean.getNamecn(), generalWeatherBean);

                        saveForecastFor(AppViewModel.this,generalWeatherBean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });

    }

    /**
     * 启动widget 更新服务
     */
    private void startWidgetUpdate() {
        DebugLog2.logDebugWithTag(TAG, StringDecoder.decode(""));
        // Any exception from startService is caught and dropped, so a failed start does not abort
        // the weather callback that called this method.
        try {
            Intent intent=new Intent(application.getApplicationContext(),WidgetUpdateService.class);
            application.getApplicationContext().startService(intent);
            DebugLog2.logDebugWithTag(TAG, StringDecoder.decode(""));
        } catch (Exception e) {

        }
    }

    /**
     * These static helpers take the instance as an explicit argument and forward to its private
     * members, which is how the anonymous callbacks above invoke them.
     */
    public static void notifyWeatherLoadedFor(AppViewModel appViewModel, String namecn, GeneralWeatherBean generalWeatherBean) {
        appViewModel.onWeatherLoaded(namecn, generalWeatherBean);
    }

    private void onWeatherLoaded(String namecn, GeneralWeatherBean generalWeatherBean) {
    }

    public static void saveForecastFor(AppViewModel appViewModel, GeneralWeatherBean generalWeatherBean) {
        appViewModel.saveForecastSummary(generalWeatherBean);
    }

    public static void saveCityByNameFor(AppViewModel appViewModel, String district) {
        appViewModel.saveCityByName(district);
    }

    public static void startWidgetUpdateFor(AppViewModel appViewModel) {
        appViewModel.startWidgetUpdate();
    }

    public static void loadLocalCityFor(AppViewModel appViewModel) {
        appViewModel.loadLocalCity();
    }

    /**
     * Returns the Application saved by the constructor, for use inside the callbacks.
     */
    public static Application applicationOf(AppViewModel appViewModel) {
        return appViewModel.application;
    }

    public static void fetchStatusFor(AppViewModel appViewModel, CityInfoBean cityInfoBean1) {
        appViewModel.fetchStatusWeather(cityInfoBean1);
    }

    public static void fetchWeatherFor(AppViewModel appViewModel, CityInfoBean cityInfoBean1) {
        appViewModel.fetchWeather(cityInfoBean1);
    }

    /**
     * Created on the first call and reused after that, so every caller observes the same LiveData
     * instance.
     */
    public MutableLiveData<RedPacketRefreshBean> getRedPacketLiveData() {
        if (redPacketLiveData == null) {
            redPacketLiveData = new MutableLiveData<>();
        }

        return redPacketLiveData;
    }
}
