/*
 * Runs an optional background action, then an optional main-thread action, first after startDelay
 * and then every interval, on a coroutine scope owned by the instance. start launches a single
 * loop job, and stop cancels it and clears the reference so a later start can launch a new loop.
 * Each pass waits for both actions to finish before delaying again, so the real period is interval
 * plus the actions' run time.
 */
package com.obraren.weather.utils.ktx

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NetworkFlags
import unnamed.StringDecoder

class TimePulse(
    private val startDelay: Long,//启动延时
    private val interval: Long,//循环间隔，每次都会延时 interval 时长
    private var uiAction: (() -> Unit)? = null,//这个在 UI 线程，在 [immediateAction] 之后执行
    private var immediateAction: (() -> Unit)? = null,//这个在子线程
    private var immediate: Boolean = true,//[startDelay] 结束后，会立即执行一次 [uiAction]，可设置为 false
) {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var job: Job? = null

    var logEnabled = false
    var tag = ""

    val isRunning: Boolean
        get() = job?.isActive ?: false

    fun start() {
        logDebug(StringDecoder.decode(""))
        // A second start while a job is held only logs an error, since only stop clears the job.
        if (job == null) {
            job = scope.launch {
                // With startDelay 1000 and interval 500, passes begin at about 1000, 1500 and 2000
                // ms, and with immediate false the first pass is at 1500.
                if (startDelay > 0) {
                    delay(startDelay)
                }
                if (immediate) {
                    immediateAction?.invoke()
                    uiAction?.let { action ->
                        withContext(Dispatchers.Main) {
                            action()
                        }
                    }
                }
                if (!this.isActive) {
                    return@launch//提前终止
                }
                delay(interval)
                while (true) {
                    immediateAction?.invoke()
                    uiAction?.let { action ->
                        withContext(Dispatchers.Main) {
                            action()
                        }
                    }
                    logDebug(StringDecoder.decode(""))
                    if (!this.isActive) {
                        return@launch//提前终止
                    }
                    delay(interval)
                }
            }
        } else {
            LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    fun stop() {
        logDebug(StringDecoder.decode(""))
        // Cancellation takes effect at the next delay or withContext, so an immediateAction
        // already running finishes first.
        job?.cancel()
        job = null
    }

    private fun logDebug(msg: String) {
        if (NetworkFlags.isDebug() && logEnabled) {
            Log.e(StringDecoder.decode(""), tag + StringDecoder.decode("") + msg)
        }
    }

}
