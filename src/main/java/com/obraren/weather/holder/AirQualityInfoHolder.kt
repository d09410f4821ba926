/*
 * Fills a three-column grid with six detail tiles taken from one Forecast15DayBean: temperature,
 * ultraviolet, humidity, visibility, pressure and wind. Each bindForecast call installs a new
 * GridLayoutManager and the same AirQualityInfoAdapter on rv_list. It then replaces the adapter's
 * data with the new list of tiles.
 */
package com.obraren.weather.holder

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obraren.weather.R
import com.obraren.weather.model.bean.AirQualityInfoBean
import com.obraren.weather.model.bean.Forecast15DayBean

import java.util.Locale

import unnamed.AdGate
import unnamed.StringDecoder

class AirQualityInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var loaded = false

    private val adapter: AirQualityInfoAdapter

    private var lastUpdateTime: Long = 0

    init {
        initViews()
        initListeners()
        // Assigned after initViews and initListeners, so neither of them may read adapter.
        adapter = AirQualityInfoAdapter()

    }

    private fun initViews() {
    }

    private fun initListeners() {
    }

    fun bindForecast(forecast15DayBean: Forecast15DayBean?) {
        // A null forecast leaves whatever tiles were shown before.
        forecast15DayBean ?: return
        val recyclerview = itemView.findViewById<RecyclerView>(R.id.rv_list)
        recyclerview.layoutManager = GridLayoutManager(itemView.context, 3)
        recyclerview.adapter = adapter
        val list = ArrayList<AirQualityInfoBean>()
        // Temperature and visibility are formatted with Locale.CHINA, while the wind speed format
        // uses the default locale.
        list.add(AirQualityInfoBean(R.drawable.icon_info_wendu, String.format(Locale.CHINA,
                StringDecoder.decode(""), forecast15DayBean.temperature.avg),
                StringDecoder.decode("")))
        list.add(AirQualityInfoBean(R.drawable.icon_info_ziwaixian, forecast15DayBean.ultraviolet.desc,
                StringDecoder.decode("")))
        list.add(AirQualityInfoBean(R.drawable.icon_info_shidu, forecast15DayBean.humidity.avg,
                StringDecoder.decode("")))
        list.add(AirQualityInfoBean(R.drawable.icon_info_nengjiandu,
                String.format(Locale.CHINA, StringDecoder.decode(""), forecast15DayBean.visibility.avg),
                StringDecoder.decode("")))
        list.add(AirQualityInfoBean(R.drawable.icon_info_qiya, forecast15DayBean.pressure.avg, StringDecoder.decode("")))
        // For the wind tile, the title slot holds the average wind direction rather than a fixed
        // label.
        list.add(AirQualityInfoBean(R.drawable.icon_info_fengli,
                String.format(StringDecoder.decode(""), forecast15DayBean.windSpeed.avgSpeed),
                forecast15DayBean.windDirection.avgDirection))


        // Six tiles in three columns give two rows.
        adapter?.setData(list)


        if (AdGate.isActive()) {
            return
        }

    }
}
