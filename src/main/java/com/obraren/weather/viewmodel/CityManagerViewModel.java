/*
 * Backs the city-management screen: it loads the saved cities, fetches weather for a set of city
 * codes and writes it into the city database, and adds or removes cities. Requests go through the
 * weather API client or the city database singleton, and callbacks post results with postValue.
 * The callbacks write to the LiveData fields directly, so getWeatherCities(), getServerCities()
 * and getCityAddResult() must be called before the matching callback runs. Failures of the weather
 * request, of each per-city save and of the upload are ignored.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.WeatherByCityListBean;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.CityDatabase;
import unnamed.WeatherApiClient;

public class CityManagerViewModel extends AndroidViewModel {


        //有天气的城市
        private MutableLiveData<List<CityInfo>> weatherCities;

        //所有的城市列表
        private MutableLiveData<List<CityInfo>> serverCities;

        //新添加的城市
        private MutableLiveData<List<CityInfo>> cityAddResult;

        public CityManagerViewModel(@NonNull Application application) {
            super(application);
        }

        /**
         * 天气数据列表
         */
        public MutableLiveData<List<CityInfo>> getWeatherCities() {
            if (weatherCities == null) {
                weatherCities = new MutableLiveData<>();
            }
            return weatherCities;
        }

        public MutableLiveData<List<CityInfo>> getServerCities() {
            if (serverCities == null) {
                serverCities = new MutableLiveData<>();
            }
            return serverCities;
        }

        /**
         * 根据城市编码列表查天气
         */
        public void loadWeather(List<String> cityCodes) {
            // Each returned item is saved separately, and every save reloads the list, so for
            // three cities observers may receive three successive lists. An empty or null
            // response, or a failed request, changes nothing.
            WeatherApiClient.getInstance().getWeatherByCities(cityCodes, new IResponse<List<WeatherByCityListBean>>() {

                @Override
                public void onSuccess(List<WeatherByCityListBean> data) {
                    if (data != null && data.size() > 0) {
                        for (WeatherByCityListBean cityInfo : data) {
                            String cityCode = cityInfo.getCityCode();
                            // The value from getMixTemperature() goes into the lastTemperature
                            // argument of saveCityAndReload, ahead of the maximum.
                            String lastTemperature = cityInfo.getMixTemperature();
                            String maxTemperature = cityInfo.getMaxTemperature();
                            String weather = cityInfo.getWeather();
                            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).saveCityAndReload(cityCode, lastTemperature,
                                    maxTemperature,weather,new CityDatabase.CityListCallback() {
                                        @Override
                                        public void onSuccess(List<CityInfo> cities) {
                                            CityManagerViewModel.this.weatherCities.postValue(cities);
                                        }

                                        @Override
                                        public void onError2(String message) {

                                        }
                                    });

                        }

                    }
                }

                @Override
                public void onFailure(String code, String msg) {

                }
            });
        }

        //加载所有的城市列表
        public void loadServerCities() {

            // Posts the database list as received on success, and null on error.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadAllCitiesAsync(new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    CityManagerViewModel.this.serverCities.postValue(cities);
                }

                @Override
                public void onError2(String message) {
                    CityManagerViewModel.this.serverCities.postValue(null);

                }
            });
        }

        //移除一个城市
        public void removeCity(int cityId, String dataMd5) {

            // Delegates to updateCityNameAsync with the id and dataMd5. No callback is given, so
            // no LiveData is updated here; call loadServerCities() to refresh the list.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).updateCityNameAsync(cityId, dataMd5);
        }

        /**
         * 存储城市编码至服务端
         */
        public void uploadCity(String cityCode) {
            // Sends the code through checkFlag and ignores both the response and any failure.
            WeatherApiClient.getInstance().checkFlag(cityCode, new IResponse() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFailure(String code, String msg) {

                }
            });
        }

        public MutableLiveData<List<CityInfo>> getCityAddResult() {
            if (cityAddResult  == null) {
                cityAddResult = new MutableLiveData<>();
            }
            return cityAddResult;
        }


        public void addCity(String cityCode, Boolean isNew) {
            // The loaded callback and the error callback both post null. Observers of
            // getCityAddResult() therefore learn only that the call finished, not which way it
            // went or which city was stored.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).resaveCity(cityCode, isNew,new CityDatabase.CityCallback() {
                @Override
                public void onCityLoaded(CityInfo cityInfo) {
                    CityManagerViewModel.this.cityAddResult.postValue(null);
                }

                @Override
                public void onError3(String message) {
                    CityManagerViewModel.this.cityAddResult.postValue(null);
                }
            });
        }
    }
