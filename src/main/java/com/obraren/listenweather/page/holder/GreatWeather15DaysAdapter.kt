/*
 * Shows a row of forecast day cards, each bound with the temperature range over all days and with
 * its neighbouring days. setData stores the list, preselects the second day and computes the range
 * from the average temperatures. A click marks only the tapped day and posts its position on
 * LiveDataBus.
 */
package com.obraren.listenweather.page.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.LiveDataBus
import unnamed.StringDecoder

class GreatWeather15DaysAdapter: RecyclerView.Adapter<Great15DayItemHolder>() {

    private var days: List<Forecast15DayBean> = ArrayList()
    private var itemCount = 0

    private var maxTemp = 0
    private var minTemp = 0
    private fun onItemClick(adapter: GreatWeather15DaysAdapter, position: Int, view: View?)
    {
        adapter.days.forEach { bean -> bean.setSelect(false) }
        adapter.days[position].setSelect(true)
        adapter.notifyDataSetChanged()
        LiveDataBus.postEvent(StringDecoder.decode(""), position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Great15DayItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return Great15DayItemHolder(layoutInflater.inflate(R.layout.great_weather_15day_item_layout, parent, false))
    }
    
    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: Great15DayItemHolder, position: Int) {
        // Neighbours are null at the ends, so position 0 gets no previous day and the last
        // position gets no next day.
        holder.bind(
            maxTemp, minTemp,
            if (position > 0) days[position - 1] else null,
            days[position],
            if (position < itemCount - 1) days[position + 1] else null
        )
        // The listener keeps the position from the time of binding.
        holder.itemView.setOnClickListener { view: View? ->
            onItemClick(
                this@GreatWeather15DaysAdapter,
                position,
                view
            )
        }
    }

    fun setData(forecast15DayBean: List<Forecast15DayBean>) {
        days = forecast15DayBean
        itemCount = forecast15DayBean.size
        // The range starts at 0 and 99, so averages of 12, 20 and 8 give a maximum of 20 and a
        // minimum of 8.
        maxTemp = 0
        minTemp = 99
        // Needs at least two days, since index 1 is selected directly.
        days[1].setSelect(true)
        for (bean in days) {
            if (bean.temperature.avg > maxTemp) {
                maxTemp = bean.temperature.avg
            }
            if (bean.temperature.avg < minTemp) {
                minTemp = bean.temperature.avg
            }
        }
        notifyDataSetChanged()
    }

}
