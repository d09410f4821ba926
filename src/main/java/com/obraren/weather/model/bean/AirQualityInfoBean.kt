/*
 * Holds one air quality entry: a drawable resource id, which defaults to a built-in icon, plus a
 * value text and a title text.
 */
package com.obraren.weather.model.bean

import androidx.annotation.DrawableRes
import com.obraren.weather.R
import unnamed.StringDecoder

/**
 * 空气质量信息bean
 **/
data class AirQualityInfoBean(
    @DrawableRes
    var resId: Int = R.drawable.icon_info_wendu,
    var value: String,
    var title: String
) {
    /**
     * Joins resId, value and title, each after a decoded prefix, and ends the text with a closing
     * parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + resId + StringDecoder.decode("") + value +
            StringDecoder.decode("") + title + ")"
    }
}
