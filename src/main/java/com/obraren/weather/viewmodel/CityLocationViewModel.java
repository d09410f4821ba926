/*
 * Exposes location-screen data as LiveData: real-time conditions, a rainfall value series, radar
 * images and the stored cities that match a code. Each load method starts an asynchronous request
 * through the weather API client or the city database, and its callback posts the outcome with
 * postValue, so results can arrive from a background thread. The getters create their LiveData
 * lazily. The real-time and radar callbacks post nothing while their field is still null, so those
 * getters must run first. The cities and values callbacks go through their getters and create the
 * holder themselves.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.RadarImagesBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppContextHolder;
import unnamed.CityDatabase;
import unnamed.StringDecoder;
import unnamed.WeatherApiClient;

public class CityLocationViewModel extends AndroidViewModel {

        //实时数据
        private MutableLiveData<RealTimeBean> realTimeBean;


        /**
         * Created lazily by getCities(). The loadCities callback calls that getter, so results are
         * kept even if no observer has asked yet.
         */
        private MutableLiveData<List<CityInfo>> cities;


        public CityLocationViewModel(@NonNull @NotNull Application application) {
            super(application);
        }

        /**
         * 获取实时预报
         */
        public void loadRealTime(String latitude, String longitude, String cityCode) {
            // Success posts the bean as received, without a null check; failure posts null. When
            // success carries null, an observer cannot tell it from a failure by the value alone.
            WeatherApiClient.getInstance().getRealTime(latitude,longitude,cityCode,new IResponse<RealTimeBean>() {


                @Override
                public void onSuccess(RealTimeBean data) {

                    if (CityLocationViewModel.this.realTimeBean != null) {
                        CityLocationViewModel.this.realTimeBean.postValue(data);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {

                    if (CityLocationViewModel.this.realTimeBean != null) {
                        CityLocationViewModel.this.realTimeBean.postValue(null);
                    }

                }
            });

        }

        /**
         * 根据cityCode 获取当前数据
         */
        public void loadCities(String cityCode) {
            // The city code gets a decoded suffix before the lookup. An empty result, a null
            // result and an error all post null, so observers see null when nothing is found.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadCitiesOrError(new String[]{cityCode + StringDecoder.decode("FA==")},new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    if (cities != null && cities.size() > 0) {
                        CityLocationViewModel.this.getCities().postValue(cities);
                    } else {
                        CityLocationViewModel.this.getCities().postValue(null);
                    }
                }

                @Override
                public void onError2(String message) {
                    CityLocationViewModel.this.getCities().postValue(null);
                }
            });
        }

        /**
         * Rainfall series from the radar weather request, created lazily by getValues().
         */
        private MutableLiveData<List<Double>> values;

        public MutableLiveData<List<Double>> getValues() {
            if (values == null) {
                values = new MutableLiveData<>();
            }
            return values;
        }

        /**
         * 降雨数据
         */
        public void loadValues(String latitude,String longitude,String cityCode) {
            // A non-empty series replaces the current value. An empty or null series posts nothing
            // and leaves the last series in place, while a failure posts null.
            WeatherApiClient.getInstance().getRadarWeathers(latitude, longitude, cityCode, new IResponse<List<Double>>() {

                @Override
                public void onSuccess(List<Double> data) {
                    if (data != null && data.size() > 0) {
                        CityLocationViewModel.this.getValues().postValue(data);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    CityLocationViewModel.this.getValues().postValue(null);
                }
            });
        }



        /**
         * 获取雷达图集合
         */

        private MutableLiveData<List<RadarImagesBean>> radarImages;

        public MutableLiveData<List<RadarImagesBean>> getRadarImages() {
            if (radarImages == null) {
                radarImages = new MutableLiveData<>();
            }
            return radarImages;
        }

        public MutableLiveData<List<CityInfo>> getCities() {
            if (cities == null) {
                cities  = new MutableLiveData<>();
            }
            return cities;
        }

        public MutableLiveData<RealTimeBean> getRealTime() {
            if (realTimeBean == null) {
                realTimeBean = new MutableLiveData<>();
            }
            return realTimeBean;
        }

        /**
         * The province is passed along with the coordinates and city code. As with loadRealTime,
         * results are dropped unless getRadarImages() ran first, and a failure posts null.
         */
        public void loadRadarImages(String latitude, String longitude, String cityCode,String province) {
            WeatherApiClient.getInstance().getRadarImages(latitude, longitude, cityCode, province, new IResponse<List<RadarImagesBean>>() {

                @Override
                public void onSuccess(List<RadarImagesBean> data) {
                    if (CityLocationViewModel.this.radarImages != null) {
                        CityLocationViewModel.this.radarImages.postValue(data);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (CityLocationViewModel.this.radarImages != null) {
                        CityLocationViewModel.this.radarImages.postValue(null);
                    }
                }
            });

        }
    }
