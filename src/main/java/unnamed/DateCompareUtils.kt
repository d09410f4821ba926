package unnamed

import com.obraren.sceneadsdk.base.utils.TimeCompat

/** Date comparisons of the push record; the day test is TimeCompat's. */
object DateCompareUtils {
    fun isSameDay(first: Long, second: Long): Boolean = TimeCompat.isSameDay(first, second)
}
