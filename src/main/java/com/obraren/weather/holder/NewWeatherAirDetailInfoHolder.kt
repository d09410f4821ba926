/*
 * Declares a holder with a private inner adapter for daily forecast beans, whose items inflate an
 * air-detail layout and set the two air-quality text views to empty strings on each bind. Its init
 * block calls two empty methods, and nothing in the class sets the adapter's data.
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
import com.obraren.weather.model.bean.Forecast15DayBean

class NewWeatherAirDetailInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        initRecyclerView()
        initPlaceholder()
    }

    private fun initPlaceholder() {
    }

    private fun initRecyclerView() {
    }

    private val adapter: BaseRecycleViewAdapter<Forecast15DayBean> =
        object : BaseRecycleViewAdapter<Forecast15DayBean>() {

            private var viewHolder: DialogHelper.ViewHolder? = null

            override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
                val bean = data?.get(i)
                holder.itemView.findViewById<View>(R.id.view_wendu)

                // Both texts are reset to empty on every bind, so a recycled item never shows text
                // left from its previous position.
                holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua).text = ""
                holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = ""
            }

            override fun createItemViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.weather_air_detailinfo_item_layout, parent, false)
                val holder =
                    DialogHelper.ViewHolder(
                        view
                    )
                viewHolder = holder
                return holder
            }

            override fun getItemIdAt(i: Int): Long {
                // Ids equal positions, so they stay stable only while the list order does.
                return i.toLong()
            }
        }

}
