/*
 * Holds a timestamp and one counter for each kind of weather or dressing push: today, tomorrow,
 * warning, rainfall, morning, afternoon and night.
 */
package com.obraren.weather.model.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, since it is open
 * and its fields are mutable.
 */
@Keep
open class TimeWeatherPushBean {
    /**
     * 时间戳
     */
    var timestamp: Long = 0

    /**
     * 当日穿衣推送次数
     */
    var DayDressPushCount: Int = 0

    /**
     * 次日穿衣推送次数
     */
    var TomorrowDressPushCount: Int = 0

    /**
     * 预警天气
     */
    var WarningWeatherPushCount:Int = 0

    /**
     * 降雨天气
     */
    var RainfallWeatherPushCount:Int = 0

    /**
     * 早上天气
     */
    var morningWeatherPushCount: Int = 0

    /**
     * 下午天气
     */
    var afternoonWeatherPushCount: Int = 0

    /**
     * 晚上天气
     */
    var nightWeatherPushCount: Int = 0


}
