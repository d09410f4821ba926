package unnamed

/**
 * A health advice on the air quality page: its title and text.
 */
class AirHealthAdviceBean(val title: String, val info: String)
