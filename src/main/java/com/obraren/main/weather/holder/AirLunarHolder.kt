/*
 * Fills one row of a weather list with lunar and weekday date text, the day's avoid and suitable
 * texts, and analytics events. The constructor hides the marquee ad container. bindDate then
 * resets the shared calendar field, builds the date line through formatDate and weekName, and
 * creates the ad path from the constructor arguments. It sends its analytics events and calls
 * requestAd only when the ad gate is open.
 */
package com.obraren.main.weather.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.Weather15DayActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import unnamed.ActivityStackManager
import unnamed.AdGate
import unnamed.Analytics
import unnamed.AppContextHolder
import unnamed.DateValue
import unnamed.StringDecoder

/**
 * activityEntrance and activityId are used only to build the SceneAdPath in bindDate.
 */
class AirLunarHolder(itemView: View, val activityEntrance: String, val activityId: String) : RecyclerView.ViewHolder(itemView) {

    private var lastShowTime: Long = 0L
    /**
     * weekName reads this field, so bindDate sets it first; if it were null, weekName would start
     * from the text "null".
     */
    private var calendar: Calendar? = null
    private var weekText: String? = null
    private var hasAdShown: Boolean = false
    private var adPath: SceneAdPath? = null

    init {
        // Hidden once when the holder is created; nothing in this class shows it again.
        itemView.findViewById<View>(R.id.rl_ad_rect_marquee).visibility = View.GONE
    }

    private fun formatDate(date: Date): String {
        return SimpleDateFormat(StringDecoder.decode("")).format(date)
    }

    private fun requestAd() {
        if (AdGate.isAdDisabled()) return
    }

    // Maps the day-of-week number to its display text
    private fun weekName(): String? {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the value becomes a string such as
        // "3" before the comparisons.
        weekText = (calendar?.get(Calendar.DAY_OF_WEEK)).toString()

        // The branches are tried in order, and the first decoded key that equals the number
        // replaces it; if no key matches, the numeric string is returned as is.
        if (StringDecoder.decode("").equals(weekText)) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("").equals(weekText)) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("").equals(weekText)) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("").equals(weekText)) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("").equals(weekText)) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("").equals(weekText)) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("").equals(weekText)) {
            weekText = StringDecoder.decode("")
        }
        return weekText;
    }


    fun bindDate(date: Date) {
        calendar = Calendar.getInstance()
        itemView.findViewById<CustomFontTextView>(R.id.tv_date).text = DateValue.of(date).lunarMonthText + DateValue.of(date).lunarDayText
        itemView.findViewById<TextView>(R.id.date_day).text = formatDate(date) + StringDecoder.decode("") + weekName()

        // A new view model is built on every bind, from the application context held by
        // AppContextHolder.
        val calendarDetailViewModel = CalendarDetailViewModel(AppContextHolder.getInstance().getApplication())

        itemView.findViewById<TextView>(R.id.tv_ji).text = calendarDetailViewModel.getAvoidText(date);
        itemView.findViewById<TextView>(R.id.tv_yi).text = calendarDetailViewModel.getSuitableText(date);

        adPath = SceneAdPath(activityEntrance, activityId)

        // The choice follows whatever activity is on top of the stack, not this row's own context;
        // one of the two events fires, then a third fires every time.
        if (ActivityStackManager.getInstance().getTopActivity() is Weather15DayActivity) {
            Analytics.trackEvent(StringDecoder.decode(""));
        } else {
            Analytics.trackEvent(StringDecoder.decode(""));
        }
        Analytics.trackEvent(StringDecoder.decode(""))

        if (AdGate.isAdDisabled()) return
        requestAd()
    }
}
