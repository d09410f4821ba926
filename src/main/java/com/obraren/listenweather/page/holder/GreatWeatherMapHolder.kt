/*
 * Shows a city label and the 24-hour forecast key point in a map card. Tapping the card first
 * posts null on a `LiveDataHub` channel, then navigates through `ARouter` with the city and
 * district ids as string extras.
 */
package com.obraren.listenweather.page.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.databinding.GreatWeatherMapHolderBinding
import com.obraren.weather.model.bean.Forecast24HourWeatherBean

import unnamed.LiveDataHub
import unnamed.StringDecoder

class GreatWeatherMapHolder(private val binding: GreatWeatherMapHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The `view` argument is not read; only the ids captured at bind time shape the navigation.
     */
    private fun onForecastClick(cityId: String, districtId: String, view: View?) {
        // Posting happens before `navigation()` is called, so observers of the channel get the
        // signal ahead of the route.
        LiveDataHub.getInstance().getChannel(StringDecoder.decode("")).postValue(null)
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityId)
            .withString(StringDecoder.decode(""), districtId)
            .withString(StringDecoder.decode(""), "")
            .navigation()
    }

    /**
     * 24时内图文绑定
     */
    fun bind(forecast24HourWeatherBean: Forecast24HourWeatherBean, cityId: String, districtId: String) {
        // The label shows the `cityId` value passed in, not a separate name field.
        binding.cityNameText.text = cityId
        binding.descText.text = forecast24HourWeatherBean.forecastKeypoint
        // The listener is replaced on every bind, so a recycled card always navigates with the ids
        // from its latest bind.
        binding.rootContainer.setOnClickListener { view -> onForecastClick(cityId, districtId, view) }
    }
}
