/*
 * Loads general weather for a city and publishes it through weatherLiveData. refreshWeather
 * forwards to a request keyed by city code, latitude and longitude, and the callback posts the
 * outcome, so observers get a weather bean or null on failure.
 */
package com.obraren.weather.health.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.CityInfoBean
import com.obraren.weather.model.bean.GeneralWeatherBean
import unnamed.WeatherApiClient

class ThermometerViewModel(application: Application) : AndroidViewModel(application) {

    var weatherLiveData = MutableLiveData<GeneralWeatherBean>()


    private fun fetchGeneralWeather(bean: CityInfoBean) {
        WeatherApiClient.getInstance().getGeneralWeather(bean.citycode, bean.lat, bean.lng,
                object : IResponse<GeneralWeatherBean> {
                    override fun onSuccess(bean: GeneralWeatherBean?) {
                        // A success with a null body posts nothing, leaving observers on their
                        // previous value.
                        bean?.let {
                            weatherLiveData.postValue(it)
                        }

                    }

                    override fun onFailure(code: String?, msg: String?) {
                        // postValue works from any thread; null marks the failure for observers.
                        weatherLiveData.postValue(null)
                    }
                })

    }

    fun refreshWeather(bean: CityInfoBean) {
        fetchGeneralWeather(bean)
    }
}
