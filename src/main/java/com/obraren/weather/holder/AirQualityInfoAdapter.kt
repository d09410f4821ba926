/*
 * Binds each AirQualityInfoBean into a row from weather_air_detailinfo_item_layout. The bean's
 * resId becomes the background of the icon view, and its value and title go into the two text
 * views.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.AirQualityInfoBean

import unnamed.StringDecoder

/**
 * @包名 com.obraren.weather.holder
 */
class AirQualityInfoAdapter : BaseRecycleViewAdapter<AirQualityInfoBean>() {

    private var holder: DialogHelper.ViewHolder? = null

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val airQualityInfoBean = data?.get(position)
        // A null data list or a null item leaves the row as it was.
        airQualityInfoBean ?: return
        holder.itemView.findViewById<View>(R.id.view_wendu).setBackgroundResource(airQualityInfoBean.resId)
        holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua).text = airQualityInfoBean.value
        holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = airQualityInfoBean.title
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.weather_air_detailinfo_item_layout, parent, false)
        // The field keeps only the most recently created holder, and each call overwrites it.
        holder = DialogHelper.ViewHolder(itemView)
        return holder ?: throw NullPointerException(StringDecoder.decode(""))
    }

    /**
     * Item ids equal positions, so an item's id shifts when items before it are inserted or
     * removed.
     */
    override fun getItemIdAt(position: Int): Long {
        return position.toLong()
    }
}
