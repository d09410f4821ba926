/*
 * Shows the real-time AQI value, its text description from AqiFormatter and the suggested
 * measures. Tapping the row logs an analytics event and opens an ARouter route, passing the city
 * code and city name as string extras.
 */
package com.obraren.weather.holder

import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.weather.R
import com.obraren.weather.model.bean.RealTimeBean

import unnamed.Analytics
import unnamed.AqiFormatter
import unnamed.StringDecoder

/**
 * cityName and cityCode are vars that are read at click time, so changing them after construction
 * changes where a tap navigates.
 */
class AirRecommendHolder (
        itemView: View,
        /**
         * 城市名称
         */
        var cityName: String,
        /**
         * 城市code
         */
        var cityCode: String) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener {
            onItemClick()
        }
    }

    private fun onItemClick() {
        Analytics.trackEvent(StringDecoder.decode(""))
        val path = StringDecoder.decode("")
        ARouter.getInstance().build(path)
                .withString(StringDecoder.decode(""), cityCode)
                .withString(StringDecoder.decode(""), cityName)
                .navigation()
    }

    fun bindRealTime(realTimeBean: RealTimeBean?) {
        realTimeBean ?: return

        // 更新显示
        realTimeBean.run {
            itemView.findViewById<TextView>(R.id.tv_air_aqi)?.let { it.text = aqi.toString() }
            itemView.findViewById<TextView>(R.id.tv_air_desc)?.let {
                it.text = AqiFormatter.describe(aqi)
            }
            // The recommendation text is only set for a non-empty value; otherwise a recycled view
            // keeps its previous text.
            aqiSuggestMeasures?.run {
                if (isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.tv_air_recommend)?.let { recommendView ->
                        recommendView.text = aqiSuggestMeasures.toString()
                    }
                }
            }
        }
    }

}
