/*
 * Turns one Forecast15DayBean into six detail cells: temperature, UV, humidity, visibility,
 * pressure and wind. It shows them in a three-column grid through an AirQualityAdapter that the
 * holder creates once in init. Each bindData call rebuilds the cell list and replaces the
 * adapter's data.
 */
package com.obraren.listenweather.page.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.AirQualityInfoBean
import com.obraren.weather.model.bean.Forecast15DayBean
import java.util.ArrayList
import java.util.Locale
import unnamed.AdGate
import unnamed.StringDecoder

/**
 * 15天天气
 */
class BlackThemAirQualityInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var enabled = false
    private var timestamp: Long = 0
    /**
     * Created once per holder and reused across binds.
     */
    private val adapter: AirQualityAdapter

    init {
        setupViews()
        setupListeners()
        adapter = AirQualityAdapter()
    }

    /**
     * A null bean leaves the previously bound cells unchanged. Otherwise the grid's layout manager
     * and adapter are reassigned on every bind.
     */
    fun bindData(bean: Forecast15DayBean?) {
        if (bean == null) return
        val tvList = itemView.findViewById<RecyclerView>(R.id.rv_list)
        tvList.layoutManager = GridLayoutManager(itemView.context, 3)
        tvList.adapter = adapter
        val list: MutableList<AirQualityInfoBean> = ArrayList()
        // Temperature and visibility averages are formatted with Locale.CHINA, while the wind
        // value below uses the default locale.
        val tempBean = AirQualityInfoBean(
            R.drawable.icon_info_wendu_black, String.format(Locale.CHINA, StringDecoder.decode(""), bean.temperature.avg),
            StringDecoder.decode("")
        )
        val uvBean = AirQualityInfoBean(
            R.drawable.icon_info_ziwaixian_black, bean.ultraviolet.desc,
            StringDecoder.decode("")
        )
        val humidityBean = AirQualityInfoBean(
            R.drawable.icon_info_shidu_black, bean.humidity.avg,
            StringDecoder.decode("")
        )
        val visibilityBean = AirQualityInfoBean(
            R.drawable.icon_info_nengjiandu_black, String.format(Locale.CHINA, StringDecoder.decode(""), bean.visibility.avg),
            StringDecoder.decode("")
        )
        val pressureBean = AirQualityInfoBean(
            R.drawable.icon_info_qiya_black, bean.pressure.avg,
            StringDecoder.decode("")
        )
        // Wind takes the average direction as its title instead of a decoded string.
        val windBean = AirQualityInfoBean(
            R.drawable.icon_info_fengli_black, String.format(StringDecoder.decode(""), bean.windSpeed.avgSpeed), bean.windDirection.avgDirection
        )
        // Add order sets cell order: with three columns, temperature, UV and humidity fill the
        // first row, and visibility, pressure and wind fill the second.
        list.add(tempBean)
        list.add(uvBean)
        list.add(humidityBean)
        list.add(visibilityBean)
        list.add(pressureBean)
        list.add(windBean)
        adapter.setData(list)
        if (AdGate.isOpen()) {
        }
    }

    private fun setupViews() {
    }

    private fun setupListeners() {
    }
}
