/*
 * Life-index section of the weather page: the holder binds its layout once, puts a three-column
 * grid with its own GreatWeatherLivingAdapter on the list, and gives that adapter the entrance and
 * activity id. Each bindLifeIndices call only replaces the adapter's data, so a recycled holder
 * keeps the same adapter and grid.
 */
package com.obraren.listenweather.page.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.model.bean.LifeIndicesBean
import com.quavafen.template.databinding.GreatWeatherLivingHolderLayoutBinding

/**
 * 生活指数模块：指数网格，点击由 [GreatWeatherLivingAdapter] 处理
 */
class GreatWeatherLivingHolder(itemView: View, activityEntrance: String, activityId: String?) :
    RecyclerView.ViewHolder(itemView) {

    private val binding = GreatWeatherLivingHolderLayoutBinding.bind(itemView)
    private val adapter = GreatWeatherLivingAdapter(activityEntrance, activityId)

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
        binding.recyclerView.adapter = adapter
    }

    fun bindLifeIndices(lifeIndices: List<LifeIndicesBean>?) {
        // The list is passed through unchanged, null included; how null is shown is up to setData.
        adapter.setData(lifeIndices)
    }
}
