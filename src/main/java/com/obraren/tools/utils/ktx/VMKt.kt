/*
 * Kotlin extensions for click throttling, a coroutine countdown and flow error handling.
 * Throttling disables the view on each click and posts a ClickableResetTask to re-enable it; the
 * countdown emits values on IO and runs its callbacks on Main.
 */
package com.obraren.tools.utils.ktx

import android.view.View
import androidx.annotation.Keep
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * View点击防抖
 */
fun View.setThrottleListener(
    throttleDelay: Long = 1500,
    onSafeClick: () -> Unit,
) {
    setOnClickListener { view ->
        isClickable = false
        onSafeClick()
        // This is posted after the callback returns, so the view becomes clickable throttleDelay
        // milliseconds after the click has been handled.
        postDelayed(ClickableResetTask(this), throttleDelay)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/**
 * 倒计时
 */

@Keep
fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit, onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope,
    delay: Long = 1000,
): Job {
    // For total = 3 the ticks are 3, 2, 1, 0, with a delay after each one, so onFinish comes one
    // delay after the last tick; a negative total finishes at once.
    return flow {
        (total downTo 0).forEach {
            emit(it)
            delay(delay)
        }
    }
        .flowOn(Dispatchers.IO)
        .onCompletion {
            // onCompletion also runs when the returned Job is cancelled.
            onFinish()
        }
        .onEach {
            onTick(it)
        }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}

/**
 * 错误捕获
 */
fun <T> Flow<T>.catchError(bloc: (Throwable) -> Unit): Flow<T> {
    return catch {
        bloc(it)
    }
}

/**
 * 监听下一个
 */

suspend fun <T> Flow<T>.next(block: suspend (T) -> Unit) {
    catch {
        // errors are ignored
    }.collect {
        // Exceptions thrown by block are downstream of catch, so they still propagate.
        block(it)
    }
}
