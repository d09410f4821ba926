/*
 * Shows a section of air health advice in a two-column grid backed by AirHealthAdviceAdapter, with
 * the marquee ad view hidden once the holder is built. Each bind first passes to the base class,
 * then builds four advice beans from decoded strings and hands them to the adapter. After that it
 * checks AdGate.isActive, and only when that is false does it call refreshAdvice, which itself
 * makes one more AdGate.isActive call and does nothing else.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R

import unnamed.AdGate
import unnamed.AirHealthAdviceBean
import unnamed.StringDecoder

/**
 * 空气健康建议
 */
class AirHealthAdviceHolder(itemView: View) : BaseHolder(itemView) {

    private var loaded = false
    private var lastUpdateTime: Long = 0
    private val adapter: AirHealthAdviceAdapter

    companion object {
        @JvmStatic
        fun createHolder(parent: ViewGroup): AirHealthAdviceHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_air_health_advice, parent, false)

            return AirHealthAdviceHolder(itemView)
        }
    }

    init {
        // The adapter must exist before initViews runs, because initViews attaches it to the list;
        // it receives this holder's root view for its resource lookups.
        adapter = itemView.let { AirHealthAdviceAdapter(it) }
        initViews()
    }

    private fun refreshAdvice() {
        AdGate.isActive()
    }

    /**
     * 初始化View
     */
    private fun initViews() {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.content_recycler_view)
        recyclerView?.run {
            // The label is needed because inside run a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@AirHealthAdviceHolder.adapter
            layoutManager = GridLayoutManager(itemView.context, 2)
        }

        val viewMarqueeAd = itemView.findViewById<View>(R.id.rl_ad_rect_marquee)
        viewMarqueeAd?.visibility = View.GONE
    }

    override fun bind(`object`: Any?, day: String) {
        super.bind(`object`, day)
        val firstAdvice = AirHealthAdviceBean(StringDecoder.decode(""), StringDecoder.decode(""))
        val secondAdvice = AirHealthAdviceBean(StringDecoder.decode(""), StringDecoder.decode(""))
        val thirdAdvice = AirHealthAdviceBean(StringDecoder.decode(""), StringDecoder.decode(""))
        val fourthAdvice = AirHealthAdviceBean(StringDecoder.decode(""), StringDecoder.decode(""))

        val airHealthAdviceBeans = ArrayList<AirHealthAdviceBean>()
        airHealthAdviceBeans.add(firstAdvice)
        airHealthAdviceBeans.add(secondAdvice)
        airHealthAdviceBeans.add(thirdAdvice)
        airHealthAdviceBeans.add(fourthAdvice)


        // Four items fill two rows of the two-column grid, so only positions 0 and 1 show a bottom
        // line.
        adapter.setData(airHealthAdviceBeans)

        if (AdGate.isActive()) {
            return
        }

        refreshAdvice()
    }


}
