/*
 * Extends BaseState with a mutable 15-day forecast bean and a city name.
 */
package unnamed

import com.obraren.weather.model.bean.Forecast15DayBean

class ForecastState : BaseState() {
    var forecast = Forecast15DayBean()
    var cityName = ""
}
