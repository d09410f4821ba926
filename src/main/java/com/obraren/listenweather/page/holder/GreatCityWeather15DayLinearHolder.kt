/*
 * Hosts a vertical list of 15-day forecast rows inside one row of an outer list. Construction runs
 * initView, which attaches the item adapter, adds a scroll listener that reports when scrolling
 * stops, and sets a click handler on the detail layout. updateForecasts later passes data to that
 * adapter.
 */
package com.obraren.listenweather.page.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.databinding.GreatCityWeather15dayLinearHolderLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.EventTracker
import unnamed.StatReporter
import unnamed.RouteNavigator
import unnamed.StringDecoder

/**
 * 15天 - 条形图
 */
class GreatCityWeather15DayLinearHolder(private val binding: GreatCityWeather15dayLinearHolderLayoutBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    /**
     * Created in initView during construction, so it is non-null by the time updateForecasts runs.
     */
    private var adapter: GreatCityWeather15DayLinearItemAdapter? = null

    init {
        initView()
    }

    @SensorsDataInstrumented
    private fun onClickView(view: View?) {
        // A click makes two RouteNavigator.navigate calls in sequence, then records the click for
        // analytics.
        RouteNavigator.navigate(192)
        RouteNavigator.navigate(184)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initView() {
        binding.contentRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        adapter = GreatCityWeather15DayLinearItemAdapter()
        binding.contentRecyclerView.adapter = adapter
        binding.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the change to idle, when a scroll ends, is reported. Dragging and settling
                // states are ignored.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        StatReporter.report(10444, StringDecoder.decode(""))
                        EventTracker.trackEventWithVersion(StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""))
                    }
                }
            }
        })
        binding.detailLayout.setOnClickListener {
            onClickView(it)
        }
    }

    fun updateForecasts(forecast15Days: List<Forecast15DayBean>) {
        // An empty list is ignored, so the rows shown before remain on screen.
        if (!forecast15Days.isEmpty()) {
            adapter!!.setData(forecast15Days)
        }
    }
}
