package unnamed

/**
 * Reads a whole number from text; text that is not one reads as 0.
 */
object NumberParser {
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
