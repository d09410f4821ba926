/*
 * Fills a row of current-conditions labels from a RealTimeBean: sunrise, sunset, humidity, wind
 * and visibility. A null bean leaves every label as it was.
 */
package com.obraren.listenweather.page.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.RealTimeBean
import unnamed.StringDecoder

class GreatCityRealtimeWeatherIndexHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    /**
     * Label text is built by string concatenation, so the lint warning about it is suppressed.
     */
    @SuppressLint("SetTextI18n")
    fun bindRealtime(realTimeBean: RealTimeBean?) {
        realTimeBean?.let {
            itemView.findViewById<TextView>(R.id.tv_sunrise).text = realTimeBean.sunriseTime
            itemView.findViewById<TextView>(R.id.tv_sunset).text = realTimeBean.sunsetTime
            itemView.findViewById<TextView>(R.id.tv_wet).text = realTimeBean.humidity
            // Direction and speed are joined with no separator between them.
            itemView.findViewById<TextView>(R.id.tv_wind_speed).text =
                realTimeBean.windDirection + realTimeBean.windSpeed
            // Visibility is turned into text, then a decoded suffix is appended.
            itemView.findViewById<TextView>(R.id.tv_visibility).text =
                realTimeBean.visibility.toString() + StringDecoder.decode("1L2U37G6")
        }
    }
}
