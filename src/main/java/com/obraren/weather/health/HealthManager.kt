package com.obraren.weather.health

import com.obraren.weather.R

/**
 * Texts and pictures of the wear-cloth page, from a day's dressing index (0-3 hot, 4-5 warm, higher cold, as LifeIndexIconHelper groups them).
 */
object HealthManager {

    fun buildMiddleTip(title: String, desc: String, index: Int): String {
        return if (desc.isEmpty()) title else "$title $desc"
    }

    fun getClothImage(index: Int): Int {
        return when {
            index <= 3 -> R.drawable.dressing_hot
            index <= 5 -> R.drawable.dressing_warm
            else -> R.drawable.dressing_cold
        }
    }
}
