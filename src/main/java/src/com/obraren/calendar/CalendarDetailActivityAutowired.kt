/*
 * Fills a CalendarDetailActivity's Autowired fields from its launching intent through ARouter's
 * ISyringe hook. Each field is read under its own decoded key. When an extra is absent, the field
 * keeps its current value, except selectedDate, which becomes null.
 */
package com.obraren.calendar

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import java.util.Date

import unnamed.StringDecoder

class CalendarDetailActivityAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The argument is cast to CalendarDetailActivity, so any other type throws ClassCastException.
     */
    override fun inject(`object`: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CalendarDetailActivity
        // getIntExtra falls back to the current field value, so a missing extra leaves tabIndex at
        // its default of 0.
        substitute.tabIndex = substitute.intent.getIntExtra(
                StringDecoder.decode(""), substitute.tabIndex
        )
        substitute.calendarType = substitute.intent.getIntExtra(
                StringDecoder.decode(""), substitute.calendarType
        )
        substitute.dayIndex = substitute.intent.getIntExtra(
                StringDecoder.decode(""), substitute.dayIndex
        )
        // There is no fallback here: a missing extra sets selectedDate to null, and onCreate later
        // substitutes now.
        substitute.selectedDate = substitute.intent.getSerializableExtra(StringDecoder.decode("")) as Date?
        substitute.pageId = if (substitute.intent.extras == null) substitute.pageId else substitute.intent.extras!!.getString(
                StringDecoder.decode(""),
                substitute.pageId
        )
        // For the strings, a null extras bundle keeps the current value. Otherwise
        // Bundle.getString returns the extra, or the current value when the key is missing or
        // null.
        substitute.moduleId = if (substitute.intent.extras == null) substitute.moduleId else substitute.intent.extras!!.getString(
                StringDecoder.decode(""),
                substitute.moduleId
        )
        substitute.activityId = if (substitute.intent.extras == null) substitute.activityId else substitute.intent.extras!!.getString(
                StringDecoder.decode(""),
                substitute.activityId
        )
        substitute.activityEntrance =
                if (substitute.intent.extras == null) substitute.activityEntrance else substitute.intent.extras!!.getString(
                        StringDecoder.decode(""),
                        substitute.activityEntrance
                )
    }
}
