/*
 * Click listener base that drops a repeat click on the same view within one second of the last
 * accepted click. Accepted clicks go to onDelayedClick, and every click, dropped or not, is
 * reported to the analytics helper.
 */
package com.obraren.weather.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class DelayClickListener implements View.OnClickListener{

    private long lastClickTime;

    private View lastView;

    private static final long DELAY_MILLIS = 1000;

    /**
     * 是否重复点击
     */
    private boolean isRepeatClick(View v) {
        // A click on a different view is always accepted and restarts the window, so alternating
        // between two views is never filtered.
        if (lastView != v) {
            lastView= v;
            lastClickTime = System.currentTimeMillis();
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long delay = currentTime - lastClickTime;
        // For example, clicks at 0 ms and 600 ms reject the second one, while a click at 1200 ms
        // is accepted and resets the time. A negative delay from a clock change is also accepted.
        if (delay < 0 || delay> DELAY_MILLIS ) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(!isRepeatClick(v)) {
            onDelayedClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onDelayedClick(View v);
}
