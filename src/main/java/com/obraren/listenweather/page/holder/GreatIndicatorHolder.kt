/*
 * Draws a row of small dot indicators, one per city, and highlights the selected one.
 * drawIndicators rebuilds every dot from scratch and stores the selection. observeCities redraws
 * with that stored selection whenever the bus posts on its key, taking the count from
 * GreatWeatherFragment.cityList.
 */
package com.obraren.listenweather.page.holder

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.oppo.news.R
import com.obraren.listenweather.page.fragment.GreatWeatherFragment
import unnamed.LiveDataBus
import unnamed.StringDecoder

class GreatIndicatorHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    var selectedIndex = 0
    fun drawIndicators(count: Int, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        val linearLayout = itemView as LinearLayout
        linearLayout.removeAllViews()
        val resources = linearLayout.context.resources
        // Each dot is a square of this dimension, followed by a right margin of the same size.
        val size = resources.getDimensionPixelSize(R.dimen.base_dp_8)
        val width: Int = size
        val height: Int = size
        val spaceWidth = size
        // One params object is shared by every dot added below.
        val params = LinearLayout.LayoutParams(width, height)
        params.rightMargin = spaceWidth
        if (count > 0) {
            for (i in 0 until count) {
                val view = View(linearLayout.context)
                // The dot at selectedIndex gets the first drawable and all others get the second.
                // An out-of-range index leaves no dot highlighted.
                view.setBackgroundResource(if (i == selectedIndex) com.quavafen.template.R.drawable.corner_8_solid_d2d7de else com.quavafen.template.R.drawable.corner_8_solid_6a7a93)
                linearLayout.addView(view, params)
            }
        }
    }

    fun observeCities() {
        // The item view's context must be an AppCompatActivity, which also sets the observer's
        // lifetime. A null or empty city list skips the redraw.
        LiveDataBus.observe<String>(StringDecoder.decode(""), itemView.context as AppCompatActivity) {
            // 刷新城市数据
            GreatWeatherFragment.cityList?.let { list ->
                if (list.size > 0) {
                    drawIndicators(list.size, selectedIndex)
                }
            }
        }
    }
}
