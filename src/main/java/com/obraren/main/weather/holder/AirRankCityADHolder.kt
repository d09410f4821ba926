/*
 * Loads an ad slot in a list row at most once per minute. bindAd stops early when ads are disabled
 * or the minute has not passed, and otherwise tags the fl_root container.
 */
package com.obraren.main.weather.holder

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.weather.R

import unnamed.AdGate
import unnamed.StringDecoder

class AirRankCityADHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var lastLoadTime = 0L
    private var adWorker: AdWorker? = null
    private var loaded = false


    fun bindAd(activity: Activity) {
        if (AdGate.isAdDisabled()) return
        // elapsedRealtime is monotonic, so changing the wall clock cannot bypass the 60000 ms
        // window; for example, lastLoadTime 10000 and now 50000 gives 40000, which returns.
        if (SystemClock.elapsedRealtime() - lastLoadTime < 60 * 1000) {
            return
        }

        val view = itemView.findViewById<FrameLayout>(R.id.fl_root)
        view.tag = StringDecoder.decode("")
    }

}
