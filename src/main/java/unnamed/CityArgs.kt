package unnamed

/**
 * The city a health page shows: its display name and its code.
 */
data class CityArgs(val cityName: String, val cityCode: String)
