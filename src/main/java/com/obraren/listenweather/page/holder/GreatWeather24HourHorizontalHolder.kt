/*
 * Hosts the horizontal 24-hour forecast strip inside an outer list row. The holder creates its
 * `GreatWeather24HourHorizontalAdapter` and scroll listener once, at construction. `bind` only
 * forwards a non-empty list to that adapter. When the strip stops scrolling, it sends the same
 * stat id and tracking call as the vertical 24-hour holder.
 */
package com.obraren.listenweather.page.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.databinding.GreatWeather24hourHolderHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean

import unnamed.EventTracker
import unnamed.StatReporter
import unnamed.StringDecoder

class GreatWeather24HourHorizontalHolder(private val binding: GreatWeather24hourHolderHorizontalLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once during `init`; `bind` dereferences it with `!!` on that basis.
     */
    private var adapter: GreatWeather24HourHorizontalAdapter? = null

    init {
        initView()
    }

    private fun initView() {
        // Horizontal and not reversed, so the first forecast sits at the left edge.
        binding.contentRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        adapter = GreatWeather24HourHorizontalAdapter()
        binding.contentRecyclerView.adapter = adapter
        binding.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the settle-to-idle state triggers reporting, giving one report per scroll
                // gesture.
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

    fun bind(list: List<Forecast24HourBean>) {
        // An empty list leaves the adapter's earlier data on screen instead of clearing it.
        if (list.isNotEmpty()) {
            adapter!!.setData(list)
        }
    }
}
