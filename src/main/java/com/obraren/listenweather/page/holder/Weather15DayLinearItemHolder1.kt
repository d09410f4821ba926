/*
 * Binds a 15-day forecast row by looking up its views by id on each bind. It fills the weekday,
 * date, description, icon and temperature range, then records a tracking event. A click goes to
 * onItemClick, which posts the bound position on LiveDataBus under a decoded key and then reports
 * the click to the analytics helper.
 */
package com.obraren.listenweather.page.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oppo.news.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.DateUtils
import unnamed.LiveDataBus
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherResUtil

class Weather15DayLinearItemHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var weatherIcon: ImageView
    private lateinit var temperatureText: TextView
    private lateinit var dateText: TextView
    private lateinit var weekText: TextView
    private lateinit var weatherDescriptionText: TextView

    @SuppressLint("")
    fun bind(bean: Forecast15DayBean, position: Int) {
        // The lateinit fields are first assigned here, so nothing may read them before the first
        // bind call.
        weekText = itemView.findViewById(R.id.tv_week)
        weatherIcon = itemView.findViewById(R.id.iv_weather)
        temperatureText = itemView.findViewById(R.id.tv_temperature)
        weatherDescriptionText = itemView.findViewById(R.id.tv_weather_description)
        dateText = itemView.findViewById(R.id.tv_date)
        weekText.text = DateUtils.getRelativeWeekday(bean.date)
        // substring(5) drops the first five characters and throws if date is shorter than that.
        // For a date that begins with a four-digit year and one separator, only the month and day
        // remain before the decoded replacement runs.
        dateText.text = bean.date.substring(5).replace(StringDecoder.decode(""), StringDecoder.decode(""))
        weatherDescriptionText.text = bean.skyconDesc
        weatherIcon.setImageResource(WeatherResUtil.getWeatherIconRes(bean.skyconValue))
        temperatureText.text = "${bean.temperature.min}" + StringDecoder.decode("") + "${bean.temperature.max}" + ""

        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // Each bind replaces the previous listener, so a click posts the position passed to the
        // most recent bind.
        itemView.setOnClickListener {
            onItemClick(position,it)
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(position: Int, view: View?) {
        LiveDataBus.post(StringDecoder.decode(""), position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
