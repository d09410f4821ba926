/*
 * Hosts a vertical list of 24-hour forecasts inside one outer list row, using a
 * `GreatWeather24HourAdapter` built once when the holder is created. When the inner list comes to
 * rest after scrolling, a stat and a tracking event are sent. `bind` stores the row's keys, hands
 * a non-empty forecast list to the adapter, then writes a flag into `AdCounter.counts` under the
 * date key and logs the computed window.
 */
package com.obraren.listenweather.page.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.databinding.GreatWeather24hourHolderLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean

import java.util.Calendar

import unnamed.AdCounter
import unnamed.EventTracker
import unnamed.DebugLogUtils
import unnamed.StatReporter
import unnamed.StringDecoder

class GreatWeather24HourHolder(private val binding: GreatWeather24hourHolderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in `initView`, which `init` runs. The `!!` in `bind` depends on that order.
     */
    private var adapter: GreatWeather24HourAdapter? = null

    /**
     * Used as the key into `AdCounter.counts`; a later bind with the same key overwrites the
     * earlier entry.
     */
    private var dateKey = ""

    private var subtitle = ""

    init {
        initView()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        adapter = GreatWeather24HourAdapter()
        binding.recyclerView.adapter = adapter
        // Only the transition to `SCROLL_STATE_IDLE` acts, so each fling or drag reports once,
        // when the list settles, not once per scroll step.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        StatReporter.report(
                            10443,
                            StringDecoder.decode("")
                        )
                        EventTracker.trackEventWithProps(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                }
            }
        })
    }

    fun bind(
        dateKey: String,
        subtitle: String,
        forecasts: List<Forecast24HourBean>,
        startTime: String?,
        endTime: String?
    ) {
        this.dateKey = dateKey
        this.subtitle = subtitle
        // An empty list is ignored rather than cleared. A recycled holder then keeps showing the
        // rows from its previous bind.
        if (forecasts.isNotEmpty()) {
            adapter!!.setData(forecasts)
        }
        val instance: Calendar = Calendar.getInstance()
        val startCalendar: Calendar = Calendar.getInstance()
        val endCalendar: Calendar = Calendar.getInstance()
        // True only when the `instance` moment lies strictly after `startCalendar` and strictly
        // before `endCalendar`. The map stores the negation of this test.
        val isTime =
            instance.after(startCalendar) && instance.before(endCalendar)
        AdCounter.counts[this.dateKey] = !isTime
        DebugLogUtils.logDebugWithTag(
            StringDecoder.decode(""),
            StringDecoder.decode("") + startCalendar.time + StringDecoder.decode("") +
                endCalendar.time + StringDecoder.decode("") + !isTime
        )
    }
}
