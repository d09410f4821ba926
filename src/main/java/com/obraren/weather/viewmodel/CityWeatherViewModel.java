/*
 * Holds a lazily created LiveData for a city's general weather. The constructor accepts an
 * Application but only calls ViewModel's no-argument constructor.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.weather.model.bean.GeneralWeatherBean;

public class CityWeatherViewModel extends ViewModel {

        private MutableLiveData<GeneralWeatherBean> generalWeather;



        public CityWeatherViewModel(@NonNull Application application) {
            super();
        }

        /**
         * The holder is made on the first call and the same instance is returned afterwards, so
         * observers and any code that posts to it share one object.
         */
        public MutableLiveData<GeneralWeatherBean> getGeneralWeather() {
            if (generalWeather == null) {
                generalWeather = new MutableLiveData<>();
            }
            return generalWeather;
        }

        public void refreshWeather(String latitude,String longitude,String cityCode) {
        }

    }
