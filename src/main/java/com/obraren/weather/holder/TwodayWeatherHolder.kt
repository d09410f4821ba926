/*
 * Drives a weather header block with two forecast items (today and tomorrow) and a rotating panel
 * of reminders. setReminders stores the list, resets the index to 0, renders that reminder and
 * arms a 5000 ms timer. Each tick moves the index on cyclically, renders again and re-arms itself
 * until stopAutoSwitch cancels it. Rendering first picks panel layout, colors and backgrounds by
 * the reminder's status, then icons by its type. A click on the panel opens a single
 * ReminderDialog, and a click on either forecast item posts a page event and tracking calls.
 */
package com.obraren.weather.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.PageConfigBean.WeatherPageDTO.ReminderResponse
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.view.WeatherHeaderItemNewLayout
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.PositionEvent
import unnamed.ReminderDialog
import unnamed.StringDecoder
import unnamed.ThreadUtils

/**
 * Built around a row view that must contain every id looked up below. The init block sets up the
 * switcher's view factory before attaching the click listeners.
 */
class TwodayWeatherHolder(itemView: View): BaseHolder(itemView) {

    /**
     * 当前index
     */
    private var reminderIndex = 0
    /**
     * 温馨提示列表
     */
    private var reminders: List<ReminderResponse>? = null

    /**
     * 自动轮播的runnable
     */
    private var autoSwitchRunnable: Runnable? = null

    /**
     * The dialog now on screen, if any; its dismiss listener sets it back to null, so at most one
     * dialog is opened from this holder at a time.
     */
    private var reminderDialog: ReminderDialog? = null

    init {
        initTextSwitcher()
        initListeners()
    }

    /**
     * 初始化轮播TextSwitcher
     */
    private fun initTextSwitcher() {
        // A TextSwitcher needs a factory to build its child views, and createSwitcherTextView is
        // called for each one it creates.
        itemView.findViewById<TextSwitcher>(R.id.tv_temperature_muit_switchtext).setFactory { createSwitcherTextView() }
    }

    /**
     * Builds one single-line switcher child. Marquee scrolling needs single-line text, ellipsize
     * MARQUEE and isSelected true; a repeat limit of -1 makes it scroll without end.
     */
    private fun createSwitcherTextView(): View {
        val textView = TextView(itemView.context)
        textView.textSize = 13f
        textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
        textView.setSingleLine(true)
        textView.isSelected = true
        textView.setPadding(8, 0, 0, 0)
        textView.canScrollHorizontally(1)
        textView.marqueeRepeatLimit = -1
        textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        return textView
    }

    @SuppressLint("CheckResult")
    private fun initListeners() {
        // 点击后1500ms内不可再次点击
        itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_today).setOnClickListener {
            // Disables the item at once and re-enables it 1500 ms later, so repeated taps in that
            // window don't post more events or tracking calls.
            it.isClickable = false
            // Position 1 makes postPageEvent post PositionEvent(1001).
            postPageEvent(1)
            Analytics.trackEvent(StringDecoder.decode(""))
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""))
            it.postDelayed({
                it.isClickable = true
            }, 1500)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_tomorrow).setOnClickListener {
            it.isClickable = false
            // Position 2 makes postPageEvent post PositionEvent(1002).
            postPageEvent(2)
            Analytics.trackEvent(StringDecoder.decode(""))
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""))
            it.postDelayed({
                it.isClickable = true
            }, 1500)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 定时轮播
     */
    private fun autoSwitchTick() {
        // With no list, or an empty one, the method returns before startAutoSwitch, so the
        // rotation stops and is not re-armed.
        val list = this.reminders ?: return
        if (list.size < 1) return

        // Advances cyclically: with 3 reminders the index goes 0, 1, 2, then back to 0.
        if (reminderIndex + 1 < list.size) {
            reminderIndex++
        } else {
            reminderIndex = 0
        }
        refreshReminderView()
        // Re-arms the timer, which makes the rotation a chain of single 5000 ms posts rather than
        // a repeating task.
        startAutoSwitch()
    }

    /**
     * 温馨提示列表(可能不止一个温馨提示)
     */
    fun setReminders(reminders: List<ReminderResponse>?) {
        // A null list keeps the previous reminders, the index and the running timer as they were.
        if (reminders == null) return
        itemView.findViewById<LinearLayout>(R.id.rv_suit_list).visibility = View.VISIBLE
        this.reminders = reminders
        reminderIndex = 0
        refreshReminderView()
        // Restarting the timer here means the first switch comes a full 5000 ms after new data
        // arrives.
        startAutoSwitch()
    }

    private fun refreshReminderView() {

        // Both status and type must be non-null on the current reminder, because the `!!` throws
        // otherwise.
        val status = reminders?.get(reminderIndex)?.status!!
        val type = reminders?.get(reminderIndex)?.type!!
        // First pass, by status. Statuses 1 to 3 show the normal panel and differ only in text
        // color and badge background. Statuses 4 to 6 show the warning panel instead. If that
        // panel is already visible, its background change is animated; if not, the background is
        // set directly.
        when(status) {
            1 -> {
                //正常展示按钮
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg).setBackgroundResource(R.drawable.shape_36a9f6_crn5)
            }
            2 -> {
                //正常展示按钮
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg).setBackgroundResource(R.drawable.shape_d23c0a_crn5)
            }
            3 -> {
                //正常展示按钮
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg).setBackgroundResource(R.drawable.shape_50cda5_crn5)
            }
            4 -> {
                //温馨警报按钮
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE) {
                    playWarningTipsAnimation(R.mipmap.icon_header_muit_warning_bg_1)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_1)
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
                }
            }
            5 -> {
                //温馨警报按钮
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                // Only type 1 changes the small warning icon at this point; the type branch below
                // may set it again.
                if (type == 1) {
                    itemView.findViewById<TextView>(R.id.tv_waring_tips_img).setBackgroundResource(R.mipmap.icon_warning_low_temperature_small)
                }
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE) {
                    playWarningTipsAnimation(R.mipmap.icon_header_muit_warning_bg_2)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_2)
                }
            }
            6 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE) {
                    playWarningTipsAnimation(R.mipmap.icon_header_muit_warning_bg_1)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_3)
                }
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
            }
        }
        // Second pass, by type, runs after the status pass and can override it. Type 4 always
        // hides the warning panel and shows the normal one, then picks color and background from
        // its own status table. For example, status 5 with type 4 ends on the normal panel with
        // transparent text. Its background is resource 0, which Android treats as removing the
        // background.
        when(type) {
            4 -> {
                //天气预警
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img).setImageResource(R.mipmap.icon_rainy_storm)
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                var temperatureColor: Int
                var bgRes: Int = 0
                when (status) {
                    1 -> {
                        temperatureColor = Color.parseColor(StringDecoder.decode(""))
                        bgRes =R.drawable.shape_50cda5_crn5
                    }
                    2 -> {
                        temperatureColor = Color.parseColor(StringDecoder.decode(""))
                        bgRes =R.drawable.shape_36a9f6_crn5
                    }
                    3 -> {
                        temperatureColor = Color.parseColor(StringDecoder.decode(""))
                        bgRes =R.drawable.shape_ff7d00_crn5
                    }
                    4 -> {
                        temperatureColor = Color.parseColor(StringDecoder.decode(""))
                        bgRes =R.drawable.shape_50cda5_crn5
                    }
                    else -> {
                        temperatureColor = Color.TRANSPARENT
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(temperatureColor)
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg).setBackgroundResource(bgRes)
            }
            // Types 1 to 3 only swap icons and keep the panel choice made by status; other types
            // change nothing here.
            1 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img).setImageResource(R.mipmap.icon_muit_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img).setBackgroundResource(R.mipmap.icon_warning_high_temperature)
            }
            3 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img).setImageResource(R.mipmap.icon_muit_life_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img).setBackgroundResource(R.mipmap.icon_warning_high_temperature)
            }
            2 -> {
                //天气预警  大风
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img).setImageResource(R.mipmap.icon_muit_wind_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img).setBackgroundResource(R.mipmap.icon_warning_wind_small)
            }
        }
        // The same weatherText fills both the warning-panel label and the normal-panel label, so
        // whichever panel is visible shows it.
        itemView.findViewById<TextView>(R.id.tv_waring_tips_text).text = reminders?.get(reminderIndex)?.weatherText
        itemView.findViewById<TextView>(R.id.tv_temperature_upDown).text = reminders?.get(reminderIndex)?.weatherText
        itemView.findViewById<TextSwitcher>(R.id.tv_temperature_muit_switchtext).setText(reminders?.get(reminderIndex)?.reminderText)
        // The listener is set again on every refresh, but it reads reminderIndex only when
        // clicked, so it acts on whatever reminder is on screen at that moment.
        itemView.findViewById<LinearLayout>(R.id.rv_suit_list).setOnClickListener {
            onReminderClick(it)
        }
    }

    private fun onReminderClick(view: View) {
        //点击统计
        val reminder = reminders?.get(reminderIndex)
        // A non-null frameText takes priority over reminderText as the dialog body.
        val reminderText = if (reminder?.frameText == null) {
            reminder?.reminderText
        } else {
            reminder?.frameText
        }

        // With no text from either field, no dialog opens, but the click is still passed to
        // trackViewOnClick below.
        reminderText?.let {
            // While a dialog is open, further clicks neither open a second one nor send the event
            // again. The `!!` on status, weatherText and type throws if any of them is null.
            if (reminderDialog == null) {
                reminderDialog = ReminderDialog(itemView.context, reminderText, reminder?.status!!, reminder.weatherText!!, reminder.type!!).also {
                    it.setOnDismissListener {
                        reminderDialog = null
                    }
                }
                reminderDialog?.show()
                EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Cancels any pending tick before posting a new one, so repeated calls never leave two timers
     * running. After the cancel, the null check always passes.
     */
    fun startAutoSwitch() {
        autoSwitchRunnable?.let {
            ThreadUtils.cancelMainTask(it)
            autoSwitchRunnable = null
        }
        if (autoSwitchRunnable == null) {
            val runnable = Runnable {
                autoSwitchTick()
            }
            autoSwitchRunnable = runnable
            ThreadUtils.postMainDelayed(runnable, 5000)
        }
    }

    fun stopAutoSwitch() {
        // Cancels the pending tick but keeps the runnable; a later startAutoSwitch cancels it
        // again and posts a fresh one.
        ThreadUtils.cancelMainTask(autoSwitchRunnable)
    }

    /**
     * 首页今天、明天预测
     */
    fun bindForecast(list: List<Forecast15DayBean>?) {
        // Needs at least 3 entries: today's item gets index 1 and tomorrow's gets index 2, and
        // entry 0 is not shown here. A null or shorter list leaves both items unchanged.
        list?.let {
            if (list.size >= 3) {
                itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_today).setForecast(StringDecoder.decode(""),
                    list[1])
                itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_tomorrow).setForecast(StringDecoder.decode(""),
                    list[2])
            }
        }
    }

    override fun bind(data: Any?, tag: String) {
        // Adds nothing to the base class binding; all content arrives through the separate bind
        // and set methods.
        super.bind(data, tag)
    }

    private fun postPageEvent(position: Int) {
        // Any position other than 1 or 2 posts no event.
        if (position == 1) {
            EventBus.getDefault().post(PositionEvent(1001))
        }
        if (position == 2) {
            EventBus.getDefault().post(PositionEvent(1002))
        }
    }

    private var weatherDesc: String = ""
    private var timeText: String = ""
    private var extraText: String = ""

    /**
     * Stores the two strings for later use; realTimeBean is not read here.
     */
    fun bindRealTimeData(realTimeBean: RealTimeBean?, weatherDesc: String, timeText: String) {
        this.weatherDesc = weatherDesc
        this.timeText = timeText
    }

    /**
     * Runs two 200 ms animators in sequence on the warning panel. The first drives a float
     * property from 1 to 0. When it ends, the listener swaps the background to bgRes and starts
     * the second, which drives the property from 0 back to 1, so the new background appears only
     * after the first half finishes.
     */
    private fun playWarningTipsAnimation(bgRes: Int) {

        val holder = ObjectAnimator.ofFloat(itemView.findViewById<LinearLayout>(R.id.ll_waring_tips),
            StringDecoder.decode(""), 1f, 0f)
        val holder2 = ObjectAnimator.ofFloat(itemView.findViewById<LinearLayout>(R.id.ll_waring_tips),
            StringDecoder.decode(""), 0f, 1f)

        holder.duration = 200
        holder2.duration = 200
        holder.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                // If the first animator is cancelled, this end callback still runs, so the
                // background is swapped and the second half starts anyway.
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).setBackgroundResource(bgRes)
                holder2.start()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

        })
        holder2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

        })
        holder.start()
    }

}
