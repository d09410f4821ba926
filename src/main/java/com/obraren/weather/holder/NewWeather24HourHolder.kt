/*
 * Shows an hourly forecast as a horizontal list inside one row of an outer RecyclerView, along
 * with sunrise and sunset labels. The holder owns a single adapter. bindData attaches that adapter
 * to the inner list with a fresh horizontal LinearLayoutManager and hands it the bean list. The
 * adapter's bindItem then fills each item's temperature, icon, time and wind views from the bean
 * at that position. Sunrise and sunset text is written only when it is non-empty, so otherwise the
 * earlier text stays.
 */
package com.obraren.weather.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.Forecast24HourBean

import unnamed.DateUtils
import unnamed.StringDecoder
import unnamed.WeatherDisplayUtils

class NewWeather24HourHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        initRecyclerView()
        initPlaceholder()
    }

    private fun initPlaceholder() {
    }

    private fun initRecyclerView() {
        itemView.findViewById<RecyclerView>(R.id.content_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // The qualified this points at the holder's adapter property, because inside apply a
            // bare adapter would mean the RecyclerView's own.
            adapter = this@NewWeather24HourHolder.adapter
        }
    }

    private val adapter: BaseRecycleViewAdapter<Forecast24HourBean> =
        object : BaseRecycleViewAdapter<Forecast24HourBean>() {

            private var viewHolder: DialogHelper.ViewHolder? = null

            override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
                // The fields below are read through safe calls, so a null bean or nested value
                // does not throw; the temperature template would then show null followed by the
                // degree sign.
                val bean = data?.get(i)
                holder.itemView.findViewById<TextView>(R.id.tv_temp).text =
                    "${bean?.temperature?.value}\u00b0"
                WeatherDisplayUtils.setWeatherIcon(
                    holder.itemView.findViewById<ImageView>(R.id.iv_icon),
                    bean?.skyconValue?.skyconValue
                )
                // Position 0 gets a fixed decoded label instead of a formatted date, and every
                // later position converts its bean's date.
                holder.itemView.findViewById<TextView>(R.id.tv_time).text =
                    if (i == 0) StringDecoder.decode("") else DateUtils.convertDateFormat(bean?.date)

                holder.itemView.findViewById<TextView>(R.id.tv_wind_orientation).apply {
                    // Visibility is set on every bind because a recycled item view keeps whatever
                    // state an earlier bind left on it.
                    visibility = View.VISIBLE
                    text = bean?.windDirection?.avgDirection
                }

                holder.itemView.findViewById<TextView>(R.id.tv_wind_level).apply {
                    visibility = View.VISIBLE
                    text = bean?.windSpeed?.avgSpeed
                }

            }

            override fun createItemViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.weather24_hour_item_layout2, parent, false)
                val holder =
                    DialogHelper.ViewHolder(
                        view
                    )
                viewHolder = holder
                return holder
            }

            override fun getItemIdAt(i: Int): Long {
                // Item ids are the positions themselves, so an id follows the slot rather than the
                // bean in it.
                return i.toLong()
            }
        }

    fun bindData(data: List<Forecast24HourBean?>?, sunrise: String?, sunset: String?) {
        if (data != null) {

            itemView.findViewById<RecyclerView>(R.id.content_recycler_view)?.apply {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                adapter = this@NewWeather24HourHolder.adapter
            }

            // An empty list leaves the adapter's previous data in place instead of clearing it.
            if (!data.isEmpty()) {
                adapter.data = data
            }
            if (!TextUtils.isEmpty(sunrise)) {
                itemView.findViewById<TextView>(R.id.tv_sunrise).text = sunrise
            }

            if (!TextUtils.isEmpty(sunset)) {
                itemView.findViewById<TextView>(R.id.tv_sunset).text = sunset
            }

        }

    }
}
