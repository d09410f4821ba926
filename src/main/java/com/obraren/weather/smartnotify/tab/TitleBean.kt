/*
 * Holds two optional title strings and gives them a custom text form.
 */
package com.obraren.weather.smartnotify.tab

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class TitleBean(
    var title: String? = null,
    var title2: String? = null
) {
    /**
     * A null title or title2 shows up as the word null.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + title + StringDecoder.decode("") + title2 + ")"
    }
}
