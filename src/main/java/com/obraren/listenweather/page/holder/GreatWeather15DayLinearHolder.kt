/*
 * Sets up a nested vertical list of forecast days and keeps one of them marked as selected.
 * setData drops the first incoming day, selects the first remaining one and hands the list to the
 * item adapter. It then subscribes to two LiveDataBus keys whose Int events move or clear the
 * selection, and selectedIndex records which item is currently marked.
 */
package com.obraren.listenweather.page.holder

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeather15dayLinearHolderLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.LiveDataBus
import unnamed.EventTracker
import unnamed.StatReporter
import unnamed.StringDecoder

class GreatWeather15DayLinearHolder(private val binding: GreatWeather15dayLinearHolderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    private val forecasts = arrayListOf<Forecast15DayBean>()
    private var selectedIndex = 0
    private var adapter: GreatWeather15DayLinearItemAdapter? = null

    init {
        initView()
    }

    private fun initView() {
        binding.contentRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        adapter = GreatWeather15DayLinearItemAdapter()
        binding.contentRecyclerView.adapter = adapter

        binding.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting happens only when a scroll comes to rest, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    StatReporter.report(10444, StringDecoder.decode(""))
                    EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        })
    }

    fun setData(list: ArrayList<Forecast15DayBean>, source: String) {

        // An empty list returns early and keeps the previous forecasts.
        if (list.size <= 0) {
            return
        }

        forecasts.clear()

        // The first day is skipped
        for (i in 1 until list.size) {
            forecasts.add(list[i])
        }


        if (list.isNotEmpty()) {
            forecasts[0].itemSelected = true
            adapter!!.setItems(forecasts, source)
        }

        // The context must be an AppCompatActivity, because it is cast to one to serve as the
        // lifecycle owner of both observers.
        LiveDataBus.observe<Int>(StringDecoder.decode(""), itemView.context as AppCompatActivity) { index ->
            run {
                // Indices refer to forecasts, which sit one behind the incoming list. For example,
                // with selectedIndex 0 and event 3, item 3 is marked, item 0 is cleared and
                // selectedIndex becomes 3.
                forecasts[index].itemSelected = true
                if (selectedIndex != index) {
                    forecasts[selectedIndex].itemSelected = false
                }
                adapter!!.setItems(forecasts, source)
                selectedIndex = index
            }
        }

        LiveDataBus.observe<Int>(StringDecoder.decode(""), itemView.context as AppCompatActivity) { index ->
            run {
                forecasts[index].itemSelected = false
                adapter!!.setItems(forecasts, source)
                selectedIndex = 0
            }
        }
    }
}
