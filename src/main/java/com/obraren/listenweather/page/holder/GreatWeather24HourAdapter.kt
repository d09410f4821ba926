/*
 * Feeds a vertical list of 24-hour forecast rows: each row is inflated from the item layout and
 * filled by `Weather24HourItemHolder.bind` with the bean at its position. `setData` swaps in a new
 * list, caches its size for `getItemCount`, and scans it for the highest and lowest temperature
 * before redrawing every row.
 */
package com.obraren.listenweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast24HourBean

class GreatWeather24HourAdapter : RecyclerView.Adapter<Weather24HourItemHolder>() {
    /**
     * Holds the caller's list itself rather than a copy. It starts empty, so before `setData` runs
     * there are zero rows.
     */
    private var forecastWeathers: List<Forecast24HourBean> = mutableListOf()

    //数据源数量
    private var itemCount = 0

    //最高气温
    private var maxTemperature = 0

    //最低气温
    private var minTemperature = 0

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Weather24HourItemHolder {
        return Weather24HourItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.great_weather_24hour_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: Weather24HourItemHolder, position: Int) {
        holder.bind(forecastWeathers[position])
    }

    fun setData(forecast24HourWeathers: List<Forecast24HourBean>) {
        this.forecastWeathers = forecast24HourWeathers
        this.itemCount = forecastWeathers.size
        this.maxTemperature = 0
        // The scan starts with max at 0 and min at 99, and a reading replaces a bound only when it
        // beats it. For readings [3, 12, 7] the result is max 12 and min 3.
        this.minTemperature = 99
        forecastWeathers.forEach {
            val temperature = it.temperature.value
            if (temperature > this.maxTemperature) {
                this.maxTemperature = temperature
            }
            if (temperature < this.minTemperature) {
                this.minTemperature = temperature
            }
        }
        // Rebinds every row, since the whole list may have changed.
        notifyDataSetChanged()
    }
}
