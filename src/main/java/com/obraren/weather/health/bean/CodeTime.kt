/*
 * Pairs a source with a time as strings; @Keep protects it from code shrinking.
 */
package com.obraren.weather.health.bean

import androidx.annotation.Keep

@Keep
data class CodeTime(
    val source: String,
    val time: String,
)
