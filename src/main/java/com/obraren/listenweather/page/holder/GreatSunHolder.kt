/*
 * Shows a RealTimeBean's sunrise and sunset strings in two text views. It then turns both times
 * into epoch milliseconds on today's date and passes them, with the current time, to sunRiseView
 * before starting its animation.
 */
package com.obraren.listenweather.page.holder

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.template.databinding.GreatWeatherSunBinding
import com.obraren.weather.model.bean.RealTimeBean
import java.util.Calendar
import unnamed.StringDecoder

class GreatSunHolder(private val binding: GreatWeatherSunBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindSunTimes(realTimeBean: RealTimeBean?) {
        // A null bean leaves every view as it was.
        realTimeBean?.let {
            binding.tvSunrise.text = it.sunriseTime
            binding.tvSunset.text = it.sunsetTime

            val startTime = Calendar.getInstance()

            val year = startTime[Calendar.YEAR]
            // Calendar months count from zero, so one is added, and none of the date parts are
            // zero-padded.
            val month = startTime[Calendar.MONTH] + 1
            val day = startTime[Calendar.DAY_OF_MONTH]

            val currentTime = "$year${"-"}$month${"-"}$day"

            val sunriseTime = currentTime + " " + it.sunriseTime + StringDecoder.decode("")
            val sunsetTime = currentTime + " " + it.sunsetTime + StringDecoder.decode("")

            val sunRiseTime = TimeUtils.string2Millis(sunriseTime)
            val sunSetTime = TimeUtils.string2Millis(sunsetTime)

            binding.sunRiseView.setProgressByTime(sunRiseTime, sunSetTime, System.currentTimeMillis(), true)
            binding.sunRiseView.startRiseAnimation()
        }
    }
}
