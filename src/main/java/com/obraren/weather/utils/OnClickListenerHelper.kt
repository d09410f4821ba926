/*
 * Installs a click listener on a view that passes clicks to the given listener, dropping any that
 * come within interval milliseconds of the last accepted click when debounce is on.
 */
package com.obraren.weather.utils

import android.view.View
import android.view.ViewConfiguration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object OnClickListenerHelper {

    fun setDebouncedClickListener(
        view: View,
        listener: View.OnClickListener,
        debounce: Boolean = true,
        interval: Int = ViewConfiguration.getDoubleTapTimeout()
    ) {
        view.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click always passes.
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                if (debounce) {
                    val currentTime = System.currentTimeMillis()
                    // With interval 300, clicks at 1000 and 1200 mean the second is dropped and
                    // lastClickTime stays 1000.
                    if (currentTime - lastClickTime < interval) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    lastClickTime = currentTime
                }
                listener.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
    }
}
