/*
 * Drives the new-user guide on the home page through EventBus. decideHomeGuide posts a CountEvent,
 * and onShowHomeGuide receives it on the main thread and calls into the stored MainActivity. Each
 * instance registers itself on construction, so unregister2 must be called when the page closes.
 * setMainActivity must be called before events arrive, or the UI calls are skipped.
 */
package com.quavafen.template.module.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdGate
import unnamed.Analytics
import unnamed.AppPrefs
import unnamed.CountEvent
import unnamed.StringDecoder
import unnamed.WidgetPinHelper

/**
 * 新用户引导步骤控制器。
 *
 * 功能：
 * - 通过 EventBus 订阅 [CountEvent] 中的引导事件；
 * - 驱动 MainActivity 中的引导显示；
 * - 提供取消事件订阅的方法。
 */
class NewUserStep {
    /**
     * Stays null until setMainActivity receives a non-null page; each handler checks it before
     * use.
     */
    private var mainActivity: MainActivity? = null

    init {
        EventBus.getDefault().register(this)
    }

    private fun addWidget() {
        // The coroutine runs on GlobalScope, so the 1500 ms wait is not cancelled with the page,
        // and the pin call reads mainActivity only when it fires.
        GlobalScope.launch {
            // 延时后再执行
            delay(1500)
            // 切换到主线程执行UI操作
            withContext(Dispatchers.Main) {
                WidgetPinHelper.pinWeatherWidget(mainActivity)
            }
        }
    }

    /**
     * 设置对应页面
     */
    fun setMainActivity(mainActivity: MainActivity?) {
        // A null argument is ignored, so this method can never clear a page that was already set.
        if (mainActivity == null) {
            return
        }
        this.mainActivity = mainActivity
    }

    /**
     * 各场景引导流转事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHomeGuide(countEvent: CountEvent) {
        // Code 2 chains into 6: it schedules the widget pin, then posts CountEvent(6), which comes
        // back here to show the guide dialog. Code 4 shows home info, 10 shows the back dialog,
        // and any other value does nothing.
        if (countEvent.what == 2) {
            addWidget()
            EventBus.getDefault().post(CountEvent(6))
        } else if (countEvent.what == 4) {
            if (mainActivity != null) {
                mainActivity!!.showHomeInfo()
            }
            Analytics.trackEvent(StringDecoder.decode(""))
        } else if (countEvent.what == 6) {
            if (mainActivity != null) {
                mainActivity!!.showGuideDialog()
            }
        } else if (countEvent.what == 10) {
            if (mainActivity != null) {
                mainActivity!!.showBackDialog()
            }
        }
    }

    /**
     * 关闭时记得取消注册
     */
    fun unregister2() {
        // The isRegistered guard keeps a second call from trying to remove a subscriber that is
        // already gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 决定新用户引导流程
     */
    fun decideHomeGuide() {
        // Every branch posts an event. With the gate open, or with flag one false, it goes
        // straight to the guide dialog (6). With the gate closed and flag one true it posts 2,
        // which adds the widget before reaching 6.
        if (AdGate.isGateOpen()) {
            Analytics.trackEvent(StringDecoder.decode(""))
            EventBus.getDefault().post(CountEvent(6))
        } else {
            if (AppPrefs.getFlagOne()) {
                Analytics.trackEvent(StringDecoder.decode(""))
                EventBus.getDefault().post(CountEvent(2, false))
            } else {
                EventBus.getDefault().post(CountEvent(6))
                Analytics.trackEvent(StringDecoder.decode(""))
            }
        }
    }
}
