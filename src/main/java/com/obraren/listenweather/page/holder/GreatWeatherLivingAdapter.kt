/*
 * Lists life-index items and handles their taps. Every tap is first recorded with two analytics
 * calls, and only items with copywriting go further. Items whose `lifeType` is -1 open their link
 * with the ad path appended, built from the constructor's entrance and activity id. Any other item
 * opens a `LifeIndexDialog`.
 */
package com.obraren.listenweather.page.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.quavafen.template.R
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.weather.Weather15DayActivity
import com.obraren.weather.model.bean.LifeIndicesBean

import java.util.HashMap

import unnamed.ActivityStackManager
import unnamed.Analytics
import unnamed.AdPathAppender
import unnamed.AppContextHolder
import unnamed.EventTracker
import unnamed.LifeIndexDialog
import unnamed.RouteNavigator
import unnamed.StringDecoder

/**
 * The entrance and activity id are used only to build the `SceneAdPath` appended to links in
 * `onItemClick`.
 */
class GreatWeatherLivingAdapter(private val mActivityEntrance: String, private val mActivityId: String?) :
    RecyclerView.Adapter<WeatherLivingItemHolder>() {

    /**
     * Remembers the most recently tapped item; it is set before either the navigation or the
     * dialog uses it.
     */
    private var selectedBean: LifeIndicesBean? = null
    private var lifeIndices: List<LifeIndicesBean> = mutableListOf()

    //数据源数量
    private var itemCount = 0

    private fun onItemClick(position: Int, holder: WeatherLivingItemHolder, view: View) {
        val param: MutableMap<String, Any> = HashMap()
        param[StringDecoder.decode("")] = lifeIndices[position].index
        // The event name depends on whether the top activity is `Weather15DayActivity`, so the
        // same tap is counted under a different name on that screen.
        Analytics.trackEventWithProps(
            if (ActivityStackManager.getInstance().topActivity is Weather15DayActivity) StringDecoder.decode("") else StringDecoder.decode(""),
            param
        )
        EventTracker.trackEventWithProps(
            StringDecoder.decode(""),
            StringDecoder.decode(""), lifeIndices[position].index
        )
        // The analytics calls above have already run. An item with null or empty copywriting is
        // still counted, but tapping it opens nothing.
        if (TextUtils.isEmpty(lifeIndices[position].copywriting)) {
            return
        }

        val sceneAdPath = SceneAdPath(mActivityEntrance, mActivityId)
        // A `lifeType` of -1 selects the link route; every other value falls through to the
        // dialog.
        if (lifeIndices[position].lifeType == -1) {
            this.selectedBean = lifeIndices[position]
            val link = this.selectedBean!!.link
            // With a null link the tap records analytics and updates `selectedBean` but does not
            // navigate.
            if (link != null) {
                val url = AdPathAppender.appendAdPath(link, sceneAdPath)
                LogUtils.i(StringDecoder.decode(""), StringDecoder.decode("") + link + StringDecoder.decode("") + url)
                RouteNavigator.navigate(url, AppContextHolder.getInstance().context)
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        } else {
            this.selectedBean = lifeIndices[position]
            // The cast requires the item view to have been inflated with an Activity context; any
            // other context would throw a `ClassCastException` here.
            LifeIndexDialog(
                holder.itemView.context as Activity,
                selectedBean
            ).show()
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherLivingItemHolder {
        return WeatherLivingItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.great_weather_living_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: WeatherLivingItemHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bind(lifeIndices[position])
        // The listener captures the position from this bind. That stays correct because `setData`
        // uses `notifyDataSetChanged`, which rebinds every row with fresh positions.
        holder.itemView.setOnClickListener { view: View -> onItemClick(position, holder, view) }
    }

    fun setData(bean: List<LifeIndicesBean>?) {
        // A null list is ignored, so the previous items stay displayed.
        if (bean == null) return
        this.lifeIndices = bean
        this.itemCount = bean.size
        notifyDataSetChanged()
    }
}
