/*
 * Top-level extensions for weather screens: unit conversion through the system display metrics,
 * alert checks that return a (message, triggered, city type) triple gated by City.type, selection
 * of day entries from a forecast JSON array, city name formatting, and creation of layout params
 * and ViewModels. The forecast pickers parse with fastjson and locate days by comparing each
 * entry's parsed date with the current time, returning null instead of a partial result. The alert
 * checks take already parsed beans and share no state.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.obraren.database.bean.CityInfo
import com.obraren.weather.model.bean.Forecast15DayBean
import kotlin.math.abs

/**
 * dp值 转 px值
 */
fun Int.dpToPx(): Int {
    // Uses the system Resources metrics rather than an activity's, and toInt truncates, so at
    // density 1.5 a value of 3 dp gives 4.5 and then 4 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * dp值 转 px值
 */
fun Float.dpToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

/**
 * sp值 转 px值
 */
fun Int.spToPx(): Int {
    // Scales by the system density and font scale, then truncates toward zero like the dp version.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * sp值 转 px值
 */
fun Float.spToPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )
}

/**
 * skycon 预警
 */
fun skyconAlert(city: City, forecast: Forecast15DayBean): Triple<String, Boolean, Int> {
    // Only city types 2 and 4 get a skycon alert; any other type, or a skycon value outside both
    // groups, falls through to the untriggered triple.
    if(city.type == 2 || city.type == 4) {
        // Each group of four skycon values maps to its own message.
        when(forecast.skyconValue) {
            HiddenStrings.decode(""), HiddenStrings.decode(""), HiddenStrings.decode(""), HiddenStrings.decode("") ->
               return Triple(HiddenStrings.decode(""), true, city.type)
            HiddenStrings.decode(""), HiddenStrings.decode(""), HiddenStrings.decode(""), HiddenStrings.decode("") ->
               return Triple(HiddenStrings.decode(""), true, city.type)
        }
    }
    // The third element carries city.type even when no alert is raised.
    return Triple("", false, city.type)
}

/**
 * 获取15天中最近的三天数据
 * @receiver 15天的json字符串
 */
fun String.pickThreeDays(): ArrayList<Forecast15DayBean>? {
    return try {
        val list = JSON.parseArray(this, Forecast15DayBean::class.java) ?: return null
        val currentTimeMillis = System.currentTimeMillis()
        var yesterday: Forecast15DayBean? = null
        var today: Forecast15DayBean? = null
        var tomorrow: Forecast15DayBean? = null
        // 86,400,000 fits in an Int, and adding it to the Long time makes tomorrowTime a Long.
        val oneDayTime = 24 * 60 * 60 * 1000
        val tomorrowTime = currentTimeMillis + oneDayTime
        // Every entry is scanned, but today and tomorrow each keep only the first entry that
        // passes their check, against now and now plus 24 hours respectively.
        list.forEachIndexed { index, item ->
            if(today == null && TimeHelper.isOnOrBefore(TimeHelper.parseDate(item.date, HiddenStrings.decode("")), currentTimeMillis)) {
                today = item
                // When today is the entry at index 0, getOrNull gives a null yesterday, which
                // makes the whole result null.
                yesterday = list.getOrNull(index - 1)
            }
            if(tomorrow == null && TimeHelper.isOnOrBefore(TimeHelper.parseDate(item.date, HiddenStrings.decode("")), tomorrowTime) ) {
                tomorrow = item
            }
         }
        // The list is built only when yesterday, today and tomorrow are all found, in that order;
        // each return null is a non-local return that exits the function.
        arrayListOf<Forecast15DayBean>().apply {
            yesterday?.let {
                add(it)
                today?.let {
                    add(it)
                    tomorrow?.let {
                        add(it)
                        // Leaving the apply block here makes the filled list the value of the try.
                        return@apply
                    }
                    return null
                }
                return null
            }
            return null
        }
    }catch (e: Exception) {
        null
    }
}

/****
 * 根据索引列表筛选出对应的预报数据。
 *
 * @receiver 预测数据的JSON字符串。
 * @param indexList 索引列表，用于指定需要筛选的预测数据。
 * @return 包含指定索引位置的预测数据的列表，如果解析失败或索引无效则为空。
 *
 * 解析传入的JSON字符串为Forecast15DayBean对象列表。
 * 根据当前时间及一天后的时间，找出昨日、今日、明日和后日的预测数据。
 * 根据索引列表，选择相应的预测数据并返回。
 */
fun String.filterForecastByIndexes(indexList: List<Int>): List<Forecast15DayBean>? {
    return try {
        val list = JSON.parseArray(this, Forecast15DayBean::class.java) ?: return null
        val currentTimeMillis = System.currentTimeMillis()
        var yesterday: Forecast15DayBean? = null
        var today: Forecast15DayBean? = null
        var tomorrow: Forecast15DayBean? = null
        var twoDayTomorrow: Forecast15DayBean? = null
        val oneDayTime = 24 * 60 * 60 * 1000
        val tomorrowTime = currentTimeMillis + oneDayTime
        list.forEachIndexed { index, item ->
            if (today == null && TimeHelper.isOnOrBefore(
                    TimeHelper.parseDate(
                        item.date,
                        HiddenStrings.decode("")
                    ), currentTimeMillis
                )
            ) {
                today = item
                yesterday = list.getOrNull(index - 1)
            }
            if (tomorrow == null && TimeHelper.isOnOrBefore(
                    TimeHelper.parseDate(
                        item.date,
                        HiddenStrings.decode("")
                    ), tomorrowTime
                )
            ) {
                tomorrow = item
                // The entry right after tomorrow becomes the day after tomorrow; it is null when
                // tomorrow is the last entry.
                twoDayTomorrow = list.getOrNull(index + 1)
            }
        }
        val selectedList = mutableListOf<Forecast15DayBean?>()
        // Codes 1 to 4 select yesterday, today, tomorrow and the day after; any other code adds
        // null, and duplicate codes add the same entry again.
        indexList.forEach { index ->
            selectedList.add(
                when (index) {
                    1 -> yesterday
                    2 -> today
                    3 -> tomorrow
                    4 -> twoDayTomorrow
                    else -> null
                }
            )
        }

        // 过滤并检查结果
        val filteredList = selectedList.filterNotNull()

        // An empty indexList or any missing entry gives null; for example [2, 3] with no tomorrow
        // filters down to one item, not two, so null is returned.
        if (filteredList.isEmpty() || filteredList.size != indexList.size) {
            return null
        }
        filteredList
    } catch (e: Exception) {
        null
    }
}

/**
 * 升温降温预警
 */
fun temperatureChangeAlert(city: City, today: Forecast15DayBean, beforeDay: Forecast15DayBean): Triple<String, Boolean, Int> {
    // Only city types 3 and 4 get a temperature change alert.
    if(city.type != 3 && city.type != 4) {
        return Triple("", false, city.type)
    }
    val maxTemperatureDiff = today.temperature.max - beforeDay.temperature.max //最高温差，今日昨日比较
    val minTemperatureDiff = today.temperature.min - beforeDay.temperature.min //最低温差，今日昨日比较
    var tempDifference: Triple<String, Boolean, Int>? = null
    var lowTempDifference: Triple<String, Boolean, Int>? = null
    // A rise of at least 5 in the daily maximum counts as warming.
    if(maxTemperatureDiff >= 5) {
        //今日气温比昨日高
        tempDifference = Triple(HiddenStrings.decode("") + maxTemperatureDiff + HiddenStrings.decode(""), true, city.type)
    }
    // A drop of at least 5 in the daily minimum counts as cooling.
    if(minTemperatureDiff < 0) {
        //今日气温比昨日低
        if(abs(minTemperatureDiff) >= 5) {
            lowTempDifference = Triple(HiddenStrings.decode("") + abs(minTemperatureDiff) + HiddenStrings.decode(""), true, city.type)
        }
    }
    // When both hold, cooling wins: a maximum up by 6 and a minimum down by 5 returns the cooling
    // alert showing 5.
    if(tempDifference == null || lowTempDifference == null) {
        tempDifference?.let { return it }
        lowTempDifference?.let { return it }
        return Triple("", false, city.type)
    }else {
        //两者同时满足时返回降温预警
        return lowTempDifference
    }
}

/**
 * 空气质量预警
 */
 fun aqiAlert(city: City, forecast: Forecast15DayBean): Triple<String, Boolean, Int> {
    // Only city types 1 and 4 get an air quality alert.
    if(city.type != 1 && city.type != 4) {
        return Triple("", false, city.type)
    }
    val aqiAvg = forecast.aqi.avg
    // Three bands, 101 to 150, 151 to 200 and 201 to 300, each give their own message followed by
    // the average; values outside them raise no alert.
    if(aqiAvg in 101..150) {
        return Triple(HiddenStrings.decode("") + aqiAvg, true, city.type)
    }else if(aqiAvg in 151..200) {
        return Triple(HiddenStrings.decode("") + aqiAvg, true, city.type)
    }else if(aqiAvg in 201..300) {
        return Triple(HiddenStrings.decode("") + aqiAvg, true, city.type)
    }
    return Triple("", false, city.type)
}

/**
 * Prefers name__cn, then district_cn, then province, skipping null or empty names.
 */
fun CityInfo.cityDisplayName(): String = if (this.name__cn.isNullOrEmpty()) {
    if (district_cn.isNullOrEmpty()) {
        province
    } else {
        district_cn
    }
} else {
    name__cn
}

/**
 * Joins province, district_cn and name__cn in that order with no separator, skipping repeats, so
 * "A", "A", "B" gives "AB".
 */
fun CityInfo.joinDistinctNames(): String {
    val map = HashMap<String, Boolean>()
    val stringBuilder = StringBuilder()
    arrayOf(this.province, this.district_cn, this.name__cn).forEach {
        if (!map.containsKey(it)) {
            map[it] = true
            stringBuilder.append(it)
        }
    }
    return stringBuilder.toString()
}

/**
 * Picks the LayoutParams class that matches the parent; the specific layouts are checked before
 * the generic ViewGroup because each of them is also a ViewGroup.
 */
fun View.createLayoutParams(
    width: Int,
    height: Int,
    sizeFunction: ((Int, Int) -> ViewGroup.LayoutParams)? = null
): ViewGroup.LayoutParams? {
    when (val parent = this.parent) {
        is LinearLayout -> {
            return LinearLayout.LayoutParams(width, height)
        }
        is RelativeLayout -> {
            return RelativeLayout.LayoutParams(width, height)
        }
        is FrameLayout -> {
            return FrameLayout.LayoutParams(width, height)
        }
        is androidx.constraintlayout.widget.ConstraintLayout -> {
            return ConstraintLayout.LayoutParams(width, height)
        }
        is ViewGroup -> {
            return ViewGroup.LayoutParams(width, height)
        }
        else -> {
            // sizeFunction is used only when the parent is not a ViewGroup, such as a detached
            // view; otherwise null is returned.
            sizeFunction?.let {
                return sizeFunction(width, height)
            }
        }
    }
    return null
}

/**
 * Scopes the ViewModel to the activity's store with the Android factory, so the same store and
 * class return the same instance.
 */
fun <T: AndroidViewModel> AppCompatActivity.viewModelForActivity(clazz: Class<T>): T {
    return ViewModelProvider(
        viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    )[clazz]
}

fun <T: AndroidViewModel> Fragment.viewModelForFragment(clazz: Class<T>): T {
    // Uses the fragment's own store but the host activity's application, and throws when the
    // fragment has no activity.
    return ViewModelProvider(
        viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(
            (activity ?: throw Exception(HiddenStrings.decode(""))).application
        )
    )[clazz]
}
