/*
 * Declares an ARouter provider contract that requests weather for a city with optional position
 * strings, and refreshes.
 */
package com.obraren.tools.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface IWeatherService : IProvider {

    fun requestWeather(city: String, vararg positions: String)
    fun refresh()
}
