/*
 * Binds one row of a 15-day forecast: the short date, a background marking the selected day, and a
 * temperature line. The line is drawn from the previous, current and next days' averages.
 */
package com.obraren.listenweather.page.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.listenweather.page.view.FifTemperatureView2
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.DateUtils
import unnamed.StringDecoder

/**
 * 天气预报15天条目holder
 */
class Great15DayItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    private var temperatureView: FifTemperatureView2? = null
    private var dateView: TextView? = null

    /**
     * Views are looked up on each bind. When preDay or nextDay is null, 888 is passed in place of
     * its average, along with the current adapterPosition and the selection state.
     */
    fun bind(runtimeColor: Int, animatorDuration: Int, preDay: Forecast15DayBean?, day: Forecast15DayBean, nextDay: Forecast15DayBean?) {
        temperatureView = itemView.findViewById(R.id.fit_temperature_line_view)
        dateView = itemView.findViewById(com.lorvaria.notification.R.id.tv_day)
        dateView?.text = DateUtils.formatShortDate(day.date)

        // Setting resource 0 clears the selected background, so a recycled holder doesn't keep it
        // from an earlier day.
        if (day.isSelect) {
            itemView
                    .setBackgroundResource(R.drawable.g_bg_item_15days)
        } else {
            itemView
                    .setBackgroundResource(0)
        }

        temperatureView?.setData(StringDecoder.decode(""), runtimeColor,
                animatorDuration, preDay?.temperature?.avg ?: 888, day.temperature.avg,
                nextDay?.temperature?.avg ?: 888, adapterPosition, day.isSelect,
                day.skyconValue)
    }
}
