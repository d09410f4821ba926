/*
 * Fetches clothing advice and a filtered 15-day forecast, publishing each through its own
 * LiveData. Both loaders start in viewModelScope and pass WeatherApi callbacks that relaunch in
 * that scope before assigning, so results are set on the main thread. Forecast requests read a
 * per-city JSON string cached in AppPrefs and call the network only when the filtered cache is
 * null or empty, storing the fresh response under the city code. Each failure path publishes null.
 */
package com.obraren.weather.health.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.health.bean.WearClothBean
import com.obraren.weather.model.bean.Forecast15DayBean
import kotlinx.coroutines.launch
import unnamed.AppPrefs
import unnamed.JsonUtils
import unnamed.WeatherApi
import unnamed.filterForecastByIndexes

class WearClothViewModel(application: Application) : AndroidViewModel(application){

    /**
     * The first element echoes the requested codeTime, so an observer can tell which request a
     * result or a null answers.
     */
    var clothNewsLiveData: MutableLiveData<Pair<String?,WearClothBean?>> = MutableLiveData<Pair<String?,WearClothBean?>>()


    fun loadWearClothNews(codeTime: String? = null){
        viewModelScope.launch {
            try {
                WeatherApi.getInstance().getWearCloth(codeTime, object : IResponse<WearClothBean?> {
                    override fun onFailure(code: String?, msg: String?) {
                        viewModelScope.launch {
                            clothNewsLiveData.value = Pair(codeTime,null)
                        }
                    }

                    override fun onSuccess(bean: WearClothBean?) {
                        viewModelScope.launch {
                            clothNewsLiveData.value = Pair(codeTime,bean)
                        }
                    }
                })
            }catch (e:Exception){
                clothNewsLiveData.value = Pair(codeTime,null)

            }
        }
    }


    var forecastLiveData = MutableLiveData<List<Forecast15DayBean>?>()

    @Suppress("UNCHECKED_CAST")
    fun getWeatherInfoByCityCode(cityCode: String) {
        viewModelScope.launch {
            try {
                // Use the cached forecast first; fall back to the network when nothing is cached
                var todayInfo = AppPrefs.getCustomString(cityCode)?.filterForecastByIndexes(listOf(2, 3, 4))
                // An empty filtered result counts as a miss, so a cached list that yields nothing
                // for those indexes still triggers a fetch.
                if (todayInfo.isNullOrEmpty()) {
                    WeatherApi.getInstance().getForecast15Day(cityCode, null, null, object : IResponse<List<Forecast15DayBean?>?> {
                        override fun onFailure(code: String?, msg: String?) {
                            viewModelScope.launch {
                                forecastLiveData.value = null
                            }
                        }
                        override fun onSuccess(bean: List<Forecast15DayBean?>?) {
                            val toJson = JsonUtils.toJson(bean)
                            // The whole response is cached unfiltered, so later calls reapply the
                            // same index filter and both paths publish the same shape.
                            AppPrefs.putCustomString(cityCode, toJson)
                            viewModelScope.launch {
                                forecastLiveData.value = toJson?.filterForecastByIndexes(listOf(2, 3, 4))
                            }
                        }
                    })
                } else {
                    forecastLiveData.value = todayInfo
                }

            }catch (e:Exception){
                forecastLiveData.value = null
            }
        }
    }




}
