/*
 * Binds an expanded 15-day forecast card from a Forecast15DayBean plus a city name supplied by the
 * caller. bind first looks up the trend, health, air-quality, day-detail and background views by
 * id, then fills them. The AQI maximum drives a CustomSeekBar, and WeatherResUtil picks both the
 * background and the icon from skyconValue. After the temperature text is set, setGradientText
 * gives it a vertical color gradient. Each bind records a tracking event and installs a click
 * listener that posts the position on LiveDataBus and reports the click to the analytics helper.
 */
package com.obraren.listenweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.oppo.news.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.listenweather.page.view.CustomSeekBar
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.DateUtils
import unnamed.LiveDataBus
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherResUtil

class Weather15DayLinearItemHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var timeText: TextView
    private lateinit var temperatureText: TextView
    private lateinit var weatherIcon: ImageView

    private lateinit var humidityText: TextView
    private lateinit var ultravioletText: TextView
    private lateinit var airQualityText: TextView
    private lateinit var visibilityText: TextView
    private lateinit var windSpeedText: TextView

    private lateinit var aqiSeekBar: CustomSeekBar

    private lateinit var cityNameText: TextView
    private lateinit var weatherDescriptionText: TextView
    private lateinit var sunriseText: TextView
    private lateinit var sunsetText: TextView

    private lateinit var weatherBgLayout: ConstraintLayout

    /**
     * Publishes the clicked position on LiveDataBus under a decoded key first, then passes the
     * clicked view to the analytics click tracker.
     */
    @SensorsDataInstrumented
    private fun onItemClick(position: Int, view: View?) {
        LiveDataBus.post(StringDecoder.decode(""), position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Gives tv a top-to-bottom gradient: both x values are 0, so color changes only along y, from
     * startColorStr at 0 to endColorStr at the text size. CLAMP keeps the end color past that
     * point, so with a 48 px text size the blend spans 48 px. Color.parseColor throws
     * IllegalArgumentException for an unrecognized color string.
     */
    fun setGradientText(tv: TextView, startColorStr: String?, endColorStr: String?) {
        //获取字体大小
        val textLength: Float = tv.paint.textSize

        //设置字体渐变色
        val mLinearGradient = LinearGradient(
            0f, 0f, 0f, textLength,
            Color.parseColor(startColorStr),
            Color.parseColor(endColorStr),
            Shader.TileMode.CLAMP
        )
        // The shader stays on this TextView's paint until it is replaced, and invalidate forces a
        // redraw so the gradient shows at once.
        tv.paint.shader = mLinearGradient
        tv.invalidate()
    }

    @SuppressLint("")
    fun bind(bean: Forecast15DayBean, position: Int, bindCityName: String) {
        //天气趋势
        timeText = itemView.findViewById(R.id.tv_time)
        weatherIcon = itemView.findViewById(R.id.iv_weather)
        temperatureText = itemView.findViewById(R.id.tv_temperature)

        //天气康养
        humidityText = itemView.findViewById(R.id.tv_wet)
        ultravioletText = itemView.findViewById(R.id.tv_ultraviolet)
        airQualityText = itemView.findViewById(R.id.tv_air_quality)
        visibilityText = itemView.findViewById(R.id.tv_visibility)
        windSpeedText = itemView.findViewById(R.id.tv_wind_speed)

        //空气质量
        aqiSeekBar = itemView.findViewById(R.id.seekbar)

        //当天天气内容
        cityNameText = itemView.findViewById(R.id.tv_CityName)
        weatherDescriptionText = itemView.findViewById(R.id.tv_weather_description)
        sunriseText = itemView.findViewById(R.id.tv_sunrise)
        sunsetText = itemView.findViewById(R.id.tv_sunset)

        //天气背景
        weatherBgLayout = itemView.findViewById(R.id.cl_weatherBg)

        // The maximum is set to 400 before the day's AQI max is applied as progress, so an AQI max
        // of 100 is shown as 100 of 400.
        aqiSeekBar.setMax(400)
        aqiSeekBar.setProgress(bean.aqi.max)
        airQualityText.text = bean.aqi.avgDesc

        weatherBgLayout.setBackgroundResource(WeatherResUtil.getItemBgRes(bean.skyconValue))

        cityNameText.text = bindCityName
        sunriseText.text = bean.sunriseTime
        sunsetText.text = bean.sunsetTime
        weatherDescriptionText.text = bean.skyconDesc

        // Joins the relative weekday, a space, and the date with its first five characters
        // removed, which throws if the date is shorter than five characters.
        timeText.text = DateUtils.getRelativeWeekday(bean.date) + " " + bean.date.substring(5)
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
        temperatureText.text = "${bean.temperature.min}" + StringDecoder.decode("") + "${bean.temperature.max}" + ""
        setGradientText(
            temperatureText, StringDecoder.decode(""), StringDecoder.decode("")
        )

        weatherIcon.setImageResource(WeatherResUtil.getWeatherIconRes(bean.skyconValue))

        humidityText.text = bean.humidity.avg
        // The direction and speed strings are joined with no separator between them.
        windSpeedText.text = bean.windDirection.avgDirection + bean.windSpeed.avgSpeed
        ultravioletText.text = bean.ultraviolet.desc
        visibilityText.text = bean.visibility.avg.toString() + StringDecoder.decode("")

        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }
}
