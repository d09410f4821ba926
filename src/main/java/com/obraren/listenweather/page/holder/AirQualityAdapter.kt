/*
 * Binds a list of AirQualityInfoBean items into cells, each showing a background resource, a value
 * and a title.
 */
package com.obraren.listenweather.page.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.AirQualityInfoBean
import unnamed.StringDecoder

class AirQualityAdapter : BaseRecycleViewAdapter<AirQualityInfoBean>() {
    private var viewHolder: DialogHelper.ViewHolder? = null

    /**
     * Returns without binding only when getData() is null or holds null at this position. Views
     * are looked up on every bind rather than cached in the holder.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getData()
        val item = data?.get(position) ?: return


        holder.itemView.findViewById<View>(R.id.view_wendu).setBackgroundResource(item.resId)
        (holder.itemView.findViewById<View>(R.id.tv_air_qua) as RegularTextView).text = item.value
        (holder.itemView.findViewById<View>(R.id.tv_air_quality) as TextView).text = item.title
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.black_weather_air_detailinfo_item_layout, parent, false)
        // viewHolder keeps only the most recently created holder; each call replaces it.
        viewHolder = DialogHelper.ViewHolder(view)
        return viewHolder ?: throw NullPointerException(StringDecoder.decode(""))
    }

    /**
     * Ids equal positions, so an item's id changes whenever items shift.
     */
    override fun getItemIdAt(position: Int): Long {
        return position.toLong()
    }
}
