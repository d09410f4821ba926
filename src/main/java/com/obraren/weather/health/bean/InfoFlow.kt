/*
 * One information-feed entry: title, source, images, click link and ad flag, all strings except
 * the image list, kept by @Keep.
 */
package com.obraren.weather.health.bean

import androidx.annotation.Keep

@Keep
data class InfoFlow(
    val clickUrl: String,
    val creativeType: String,
    val imageList: List<String>,
    val interactionType: String,
    val isAd: String,
    val msgId: String,
    val msgOrigin: String,
    val source: String,
    val title: String,
    val updateTime: String
)
