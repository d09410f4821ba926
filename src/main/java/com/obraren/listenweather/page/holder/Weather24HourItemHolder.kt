/*
 * Shows one hourly forecast entry as a list row with a temperature, a weather icon and a time
 * label. The constructor looks up the child views once, and bind fills them again each time the
 * adapter reuses the row. The first position gets a fixed label and bold text, while every other
 * position shows a weekday and normal text. Each bind also installs a click listener that sends an
 * analytics event and then records the view click.
 */
package com.obraren.listenweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.weather.model.bean.Forecast24HourBean

import unnamed.DateUtils
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherResUtil

/**
 * itemView must be non-null, because the constructor asserts it with !! before passing it to the
 * superclass.
 */
class Weather24HourItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    private var container: LinearLayout? = null
    private var weatherIcon: ImageView? = null
    private var timeView: TextView? = null
    private var temperatureView: TextView? = null

    init {
        bindViews()
    }

    private fun bindViews() {
        container = itemView.findViewById(com.oppo.news.R.id.ll_container)
        weatherIcon = itemView.findViewById(com.oppo.news.R.id.iv_weather)
        timeView = itemView.findViewById(com.oppo.news.R.id.tv_time)
        temperatureView = itemView.findViewById(com.oppo.news.R.id.tv_temperature)
    }

    @SuppressLint("")
    fun bind(bean: Forecast24HourBean) {
        temperatureView!!.text = "${bean.temperature.value}"
        val iconRes =
            WeatherResUtil.getWeatherIconRes(bean.skyconValue.skyconValue)
        weatherIcon!!.setImageResource(iconRes)
        // adapterPosition is read when bind runs. Position 0 gets the decoded fixed label, and
        // every later position gets the weekday text that DateUtils derives from bean.date.
        timeView!!.text = if (adapterPosition == 0) {
            StringDecoder.decode("")
        } else {
            DateUtils.getRelativeWeekday(bean.date)
        }

        // Both branches set the typeface because a recycled holder keeps the style from its last
        // bind. Without the NORMAL branch, a row that was once at position 0 would stay bold.
        if (adapterPosition == 0) {
            temperatureView!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            timeView!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            temperatureView!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            timeView!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // setOnClickListener replaces any earlier listener, so a reused row holds only one.
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    companion object {
        @SensorsDataInstrumented
        private fun onItemClick(view: View) {
            // The event is tracked first, and then SensorsDataAutoTrackHelper records the click on
            // the same view.
            EventTracker.trackEventWithProps(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
