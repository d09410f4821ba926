/*
 * Shows the 15-day forecasts as a horizontal list inside one row of an outer list. The constructor
 * gives the inner RecyclerView a horizontal LinearLayoutManager and a GreatWeather15DaysAdapter.
 * bindForecasts then either passes data to that adapter or collapses the row.
 */
package com.obraren.listenweather.page.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.notification.R
import com.obraren.weather.model.bean.Forecast15DayBean

/**
 * 15天 - 天气图
 */
class Great15DaysChartHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    private var recyclerView: RecyclerView? = null
    private var adapter: GreatWeather15DaysAdapter? = null

    init {
        recyclerView = this.itemView.findViewById<View>(R.id.content_recycler_view) as RecyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(this.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = GreatWeather15DaysAdapter()
        recyclerView!!.adapter = adapter
    }
    fun bindForecasts(forecast15Days: List<Forecast15DayBean>){
        // An empty list leaves the adapter's earlier data in place and sets the row height to
        // zero, which hides the row. A non-empty list makes the row wrap its content.
        itemView.layoutParams = if (!forecast15Days.isEmpty()) {
            adapter!!.setData(forecast15Days)
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }
}
