/*
 * loadCities reads the stored city records on the IO dispatcher and publishes them, with a Boolean
 * flag, to cityListLiveData. requestForecast gives a city's forecast days to a callback, using the
 * cached JSON for that city code when pickThreeDays finds days in it. Otherwise it fetches from
 * the network, stores the result under the city code, then picks from it.
 */
package com.obraren.weather.smartnotify

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.Forecast15DayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPrefs
import unnamed.AsyncRecordStore
import unnamed.City
import unnamed.JsonUtils
import unnamed.WeatherApi
import unnamed.pickThreeDays

/**
 * The smart-notify cities kept in Room, and the yesterday/today/tomorrow forecast of each (cached 15-day forecast first, else the network).
 */
class SmartNotifyViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Boolean travels with the list so observers know which city to show. The list is nullable
     * to match what the store returns.
     */
    private val cityListLiveData = MutableLiveData<Pair<Boolean, List<City>?>>()

    fun getCityListLiveData(): LiveData<Pair<Boolean, List<City>?>> = cityListLiveData

    /** Reads the stored cities; [update] true shows the first one, false the last (just added). */
    fun loadCities(update: Boolean) {
        viewModelScope.launch {
            // The read runs off the main thread, and the assignment happens back on
            // viewModelScope's main dispatcher, so value is set directly rather than posted.
            val cities = withContext(Dispatchers.IO) { AsyncRecordStore.getAllRecords() }
            cityListLiveData.value = Pair(update, cities)
        }
    }

    /**
     * Used after the list changes, so observers move to the last record.
     */
    fun refreshCities() {
        loadCities(false)
    }

    fun requestForecast(city: City, callback: (List<Forecast15DayBean>?) -> Unit) {
        // A null stored string, or one where pickThreeDays finds nothing, falls through to the
        // network.
        val cached = AppPrefs.getCustomString(city.cityCode)?.pickThreeDays()
        // On a cache hit the callback runs at once on the calling thread, before requestForecast
        // returns. Network results arrive later on the main thread.
        if (!cached.isNullOrEmpty()) {
            callback(cached)
            return
        }
        WeatherApi.getInstance().getForecast15Day(city.cityCode, null, null, object : IResponse<List<Forecast15DayBean?>?> {
            override fun onFailure(code: String?, msg: String?) {
                // Failure reports null. Launching on viewModelScope moves the callback to the main
                // thread and drops it once the ViewModel is cleared.
                viewModelScope.launch { callback(null) }
            }

            override fun onSuccess(bean: List<Forecast15DayBean?>?) {
                // The whole 15-day list is stored as JSON before picking, so the next call for
                // this city is served from AppPrefs. Fresh and cached results go through the same
                // pickThreeDays step.
                val json = JsonUtils.toJson(bean)
                AppPrefs.putCustomString(city.cityCode, json)
                viewModelScope.launch { callback(json?.pickThreeDays()) }
            }
        })
    }
}
