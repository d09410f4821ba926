package unnamed

import java.util.Locale

/**
 * Gold coins to their cash value (10000 coins make one yuan).
 */
object GoldConverter {
    @JvmStatic
    fun toCashText(coins: Int): String = String.format(Locale.CHINA, "%.2f", coins / 10000.0)
}
