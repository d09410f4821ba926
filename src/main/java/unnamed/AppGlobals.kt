package unnamed

/**
 * App-wide constants and the city the app currently shows.
 */
object AppGlobals {

    @JvmField
    val DEFAULT_CITY_NAME: String = StringDecoder.decode("")

    /** The default city's code; a city code is its ad code. */
    @JvmField
    val DEFAULT_CITY_CODE: String = StringDecoder.decode("")

    @JvmField
    val DEFAULT_AD_CODE: String = DEFAULT_CITY_CODE

    @JvmField
    val DEFAULT_LOCATION_ID: String = StringDecoder.decode("")

    @JvmField
    val PRODUCT_ID: String = StringDecoder.decode("")

    @JvmField
    val KS_APP_ID: String = StringDecoder.decode("")

    const val FOREGROUND_NOTIFICATION_ID = 1001

    /** The city currently shown; starts at the default city. */
    @JvmField
    var cityName: String? = DEFAULT_CITY_NAME

    @JvmField
    var cityCode: String? = DEFAULT_CITY_CODE

    /** Same value as [cityName]. */
    val currentCityName: String?
        get() = cityName

    /** Same value as [cityCode]. */
    val currentCityCode: String?
        get() = cityCode

    /** The city last picked in the city manager. */
    @JvmField
    var selectedCityName: String? = null

    @JvmField
    var selectedCityCode: String? = null
}
