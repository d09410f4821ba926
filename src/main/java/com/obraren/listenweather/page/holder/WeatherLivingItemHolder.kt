/*
 * Fills one life-index tile with an icon, a value and a title from a LifeIndicesBean. The views
 * are found once at construction, where the value text also gets the main typeface. bind then
 * picks the icon source according to lifeType.
 */
package com.obraren.listenweather.page.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obraren.weather.model.bean.LifeIndicesBean

import unnamed.AppContextHolder
import unnamed.WeatherDisplayUtils
import unnamed.WeatherResUtil

class WeatherLivingItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    private var iconView: ImageView? = null
    private var valueView: TextView? = null
    private var titleView: TextView? = null

    init {
        bindViews()
    }

    private fun bindViews() {
        // Each cast throws if the looked-up view is absent or is not of the expected type.
        iconView = itemView.findViewById<View>(com.x.s.ig.R.id.iv_icon) as ImageView
        valueView = itemView.findViewById<View>(com.lorvaria.notification.R.id.tv_info) as TextView
        titleView = itemView.findViewById<View>(com.x.s.ig.R.id.tv_title) as TextView
        WeatherDisplayUtils.setMainTypeface(itemView.context, valueView)
    }

    fun bind(bean: LifeIndicesBean) {
        // A lifeType of -1 loads the icon from bean.url through Glide with the application
        // context, so the request is not bound to a screen's lifecycle. Any other value maps to a
        // bundled drawable.
        if (bean.lifeType == -1) {
            Glide.with(AppContextHolder.getInstance().context).load(bean.url).into(iconView!!)
        } else {
            iconView!!.setImageResource(WeatherResUtil.getLifeComfortIcon(bean.lifeType))
        }
        // The value and index are written as given, so an empty string leaves the text blank.
        valueView!!.text = bean.value
        titleView!!.text = bean.index
    }
}
