/*
 * Feeds a horizontal strip of 24-hour forecast cells from a list that `setData` replaces
 * wholesale. Each cell holder is created with the list size current at that moment and filled with
 * the bean at its position.
 */
package com.obraren.listenweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.databinding.GreatWeather24hourItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean

class GreatWeather24HourHorizontalAdapter :
    RecyclerView.Adapter<Weather24HourItemHorizontalHolder>() {
    private var forecastWeathers: List<Forecast24HourBean> = mutableListOf()

    /**
     * Reads the list size directly, so there is no separate count to keep in sync.
     */
    override fun getItemCount(): Int {
        return forecastWeathers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Weather24HourItemHorizontalHolder {
        // The size is captured when the holder is created. Holders made before a later `setData`
        // keep the older count, because `notifyDataSetChanged` rebinds holders rather than
        // recreating them.
        return Weather24HourItemHorizontalHolder(
            GreatWeather24hourItemHorizontalLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), forecastWeathers.size
        )
    }

    override fun onBindViewHolder(holder: Weather24HourItemHorizontalHolder, position: Int) {
        holder.bind(forecastWeathers[position])
    }

    /**
     * Keeps the caller's list reference and redraws all cells.
     */
    fun setData(forecast24HourWeathers: List<Forecast24HourBean>) {
        this.forecastWeathers = forecast24HourWeathers
        notifyDataSetChanged()
    }
}
