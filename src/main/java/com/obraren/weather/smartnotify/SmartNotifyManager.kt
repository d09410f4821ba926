/*
 * Builds, once per process, a preset city list and four notification types, and defines bit flags
 * for the weather notification kinds. The city list pairs each default city name with the code at
 * the same index in the resource arrays.
 */
package com.obraren.weather.smartnotify

import androidx.annotation.IntDef
import com.obraren.weather.R
import unnamed.AppContextHolder
import unnamed.CityItem
import unnamed.NotifyTypeItem
import unnamed.StringDecoder

object SmartNotifyManager {

    /**
     * The arrays are read on the first use of this object, so AppContextHolder must already hold a
     * context by then.
     */
    private val cityNames = AppContextHolder.getInstance().getContext().resources.getStringArray(R.array.default_city_name)

    private val cityCodes = AppContextHolder.getInstance().getContext().resources.getStringArray(R.array.default_city_code)

    private val cityList = ArrayList<CityItem>()
    private val typeList = ArrayList<NotifyTypeItem>()

    init {
        // cityCodes must be at least as long as cityNames, or this index lookup throws. Each city
        // starts with false.
        for ((index, item) in cityNames.withIndex()) {
            cityList.add(CityItem(item, cityCodes[index], false))
        }
        initTypes()
    }

    private fun initTypes() {
        // Adds four types, with ids 1 to 4 in this order.
        typeList.add(NotifyTypeItem(StringDecoder.decode(""), 1))
        typeList.add(NotifyTypeItem(StringDecoder.decode(""), 2))
        typeList.add(NotifyTypeItem(StringDecoder.decode(""), 3))
        typeList.add(NotifyTypeItem(StringDecoder.decode(""), 4))
    }

    /**
     * Both getters return the shared mutable list itself, so any change a caller makes is seen by
     * every other user.
     */
    fun getTypeList() = typeList

    fun getCityList(): ArrayList<CityItem> {
        return cityList
    }

    /**
     * The flag values are 1, 2, 4 and 8, one bit each, so they can be combined with or.
     */
    const val FLAG_FIRST = 0x1 shl 0

    const val FLAG_SECOND = 0x1 shl 1

    const val FLAG_THIRD = 0x1 shl 2

    const val FLAG_FOURTH = 0x1 shl 3

    /**
     * Equals 3, the first and second bits together.
     */
    const val FLAG_FIRST_SECOND = FLAG_FIRST or FLAG_SECOND

    /**
     * Lint checks a value against the four single flags only, so the combined value
     * FLAG_FIRST_SECOND is not accepted.
     */
    @IntDef(FLAG_FIRST, FLAG_SECOND, FLAG_THIRD, FLAG_FOURTH)
    @Retention(AnnotationRetention.SOURCE)
    annotation class WeatherNotifyTYPE
}
