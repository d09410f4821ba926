/*
 * Fills one row of a 15-day forecast list from a Forecast15DayBean through a view-binding object.
 * It sets the short date, temperature range, weather icon and description, then records a tracking
 * event on every bind.
 */
package com.obraren.listenweather.page.holder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatCityWeather15dayLinearItemLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.DateUtils
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherResUtil

class Weather15DayLinearItemHolder(private val binding: GreatCityWeather15dayLinearItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("")
    fun bind(bean: Forecast15DayBean) {
        binding.timeText.text = DateUtils.formatShortDate(bean.date)
        // The range is built as min, then a decoded separator, then max, so min 12 and max 20
        // shows 12, the separator, then 20.
        binding.temperatureText.text = "${bean.temperature.min}" + StringDecoder.decode("") + "${bean.temperature.max}" + ""
        binding.weatherIcon.setImageResource(WeatherResUtil.getWeatherIconRes(bean.skyconValue))
        binding.weatherDescriptionText.text = bean.skyconDesc

        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }
}
