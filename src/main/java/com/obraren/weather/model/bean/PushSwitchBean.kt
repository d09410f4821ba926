package com.obraren.weather.model.bean

import androidx.annotation.Keep

/**
 * 推送开关：1 开，0 关
 */
@Keep
open class PushSwitchBean {
    /** 天气推送 */
    var weatherNotify: Int = 1

    /** 农历推送 */
    var calenderNotify: Int = 1

    /** 节假日倒计时推送 */
    var holidayCountdownNotify: Int = 1

    /** 自动语音播报 */
    var autoSpeakEnable: Int = 0
}
