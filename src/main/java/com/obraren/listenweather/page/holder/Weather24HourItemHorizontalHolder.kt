/*
 * Draws one hourly forecast cell in a horizontal strip through a generated view binding, with the
 * same content and first-item styling as the vertical row. The item count is fixed when the holder
 * is built and is used only to spot the last cell. That lets the outer edges of the strip go
 * without padding while inner cells are padded on both sides. bind sets padding, text, icon,
 * typefaces and the click listener in one pass on every reuse.
 */
package com.obraren.listenweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.databinding.GreatWeather24hourItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean

import unnamed.DateUtils
import unnamed.DimenUtils
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherResUtil

class Weather24HourItemHorizontalHolder(
    private val binding: GreatWeather24hourItemHorizontalLayoutBinding,
    dataSize: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Taken from the constructor and never updated, so the last-item check compares against the
     * count at creation time.
     */
    private val itemCount: Int = dataSize

    /**
     * toInt truncates the dimension, so a fractional value such as 16.5 becomes 16.
     */
    private val padding: Int = DimenUtils.getDimension(com.oppo.news.R.dimen.base_dp_6, 0f).toInt()

    @SuppressLint("")
    fun bind(bean: Forecast24HourBean) {
        // 首项只留右边距，末项只留左边距
        if (adapterPosition == 0) {
            // With five items, position 0 gets only right padding, position 4 only left padding,
            // and positions 1 to 3 get both. In a one-item list the first branch matches first, so
            // that cell keeps its right padding.
            binding.container.setPadding(0, 0, padding, 0)
        } else if (adapterPosition == (itemCount - 1)) {
            binding.container.setPadding(padding, 0, 0, 0)
        } else {
            binding.container.setPadding(padding, 0, padding, 0)
        }

        binding.temperatureText.text = "${bean.temperature.value}"

        val iconRes =
            WeatherResUtil.getWeatherIconRes(bean.skyconValue.skyconValue)
        binding.weatherIcon.setImageResource(iconRes)

        // Position 0 shows the decoded fixed label, and later positions show the weekday computed
        // from bean.date.
        binding.timeText.text = if (adapterPosition == 0) {
            StringDecoder.decode("")
        } else {
            DateUtils.getRelativeWeekday(bean.date)
        }

        // The typeface is reset in both branches because a recycled cell would otherwise keep the
        // bold style from an earlier first-position bind.
        if (adapterPosition == 0) {
            binding.temperatureText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.timeText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.temperatureText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.timeText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // This replaces the listener from any previous bind rather than adding another one.
        itemView.setOnClickListener { onItemClick(it) }
    }

    companion object {
        @SensorsDataInstrumented
        private fun onItemClick(view: View) {
            // The analytics event is sent before the view click is recorded.
            EventTracker.trackEventWithProps(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
