/*
 * Binds the header row of a weather list: current conditions, a horizontal strip of hourly
 * forecasts and today's minimum and maximum temperature. The constructor styles the views,
 * subscribes click streams on three views and creates one adapter that serves the hourly strip for
 * the holder's lifetime. Callers push data in through updateRealTime, setHourlyForecast and
 * setDailyForecast. updateRealTime also records the city name and code, and the click handlers
 * read those when they build routed navigation. A tap therefore targets whichever city the latest
 * updateRealTime call supplied, or empty strings if it has not been called yet.
 */
package com.obraren.weather.holder

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.Forecast24HourBean
import com.obraren.weather.model.bean.RealTimeBean

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import unnamed.Analytics
import unnamed.DateUtils
import unnamed.LocationPermissionHelper
import unnamed.LiveDataHub
import unnamed.StringDecoder
import com.jakewharton.rxbinding2.view.RxView as ViewClickHelper
import unnamed.WeatherDisplayUtils

class NewWeatherHeaderHolder(itemView: View,
                             private var fragmentManager: FragmentManager) : BaseHolder(itemView) {

    /**
     * Set only by updateRealTime and read by every navigation method, so routes carry the city
     * from the most recent update.
     */
    private var cityName: String = ""
    private var cityCode: String = ""
    private var extraParam: String = ""
    /**
     * One adapter instance is reused for every hourly list this holder shows; setHourlyForecast
     * swaps its data rather than creating a new one.
     */
    private val adapter: BaseRecycleViewAdapter<Forecast24HourBean>

    init {
        initViews()
        bindClicks()

        adapter = object :BaseRecycleViewAdapter<Forecast24HourBean>(){
            // Keeps the most recently created item holder, overwritten on each
            // createItemViewHolder call.
            private var viewHolder: DialogHelper.ViewHolder? = null
            override fun bindItem(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val data = data
                val forecast24HourBean = data?.get(pos)
                viewHolder.itemView.findViewById<TextView>(R.id.tv_temp).text = (forecast24HourBean?.temperature?.value.toString() + "\u00b0")
                WeatherDisplayUtils.setWeatherIcon(viewHolder.itemView?.findViewById<ImageView>(R.id.iv_icon), forecast24HourBean?.skyconValue?.skyconValue)
                // The first cell (pos 0) gets a decoded label instead of a time, and every later
                // cell shows the entry's formatted date.
                viewHolder.itemView.findViewById<TextView>(R.id.tv_time).text = if (pos == 0) StringDecoder.decode("") else DateUtils.convertDateFormat(forecast24HourBean?.date)
            }

            // Uses the position itself as the item id, so ids are 0, 1, 2 and so on, in list
            // order.
            override fun getItemIdAt(position: Int): Long {
                return position.toLong()
            }

            override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                viewHolder = DialogHelper.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.weather24_hour_item_layout2, parent, false))
                return viewHolder!!
            }

        }
    }

    @SuppressLint("CheckResult")
    private fun bindClicks() {
        // throttleFirst passes the first tap and drops any further taps for 2 seconds, so a quick
        // double tap at t=0s and t=1s opens a page once, while a tap at t=2.5s goes through again;
        // handlers then run on the main thread.
        ViewClickHelper.clicks(itemView.findViewById(R.id.tv_temperature)).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { o -> onTemperatureClicked(this, o) }
        ViewClickHelper.clicks(itemView.findViewById(R.id.rv_yuce)).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { o -> onYuceClicked(this, o) }
        ViewClickHelper.clicks(itemView.findViewById(R.id.view_air_bg)).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { o -> onAirBgClicked(this, o) }
    }

    /**
     * Both this route and openWeatherDetailPage attach cityName and cityCode as string extras,
     * each under a decoded key.
     */
    private fun openWeatherPage() {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), cityCode)
                .navigation()
    }

    private fun openWeatherDetailPage() {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), cityCode)
                .navigation()
    }

    private fun initViews() {
        val temperature24HourTV = itemView.findViewById<MediumTextView>(R.id.tv_temperature)
        if (temperature24HourTV != null) {
            WeatherDisplayUtils.setMainTypeface(itemView.context, temperature24HourTV)
            WeatherDisplayUtils.setMainTypeface(itemView.context, temperature24HourTV)
            // TextView.setLetterSpacing exists only from API 21, so older devices keep default
            // spacing; -0.05 tightens glyphs by five hundredths of an em.
            if (Build.VERSION.SDK_INT >= 21) {
                temperature24HourTV.letterSpacing = -0.05f
            }
        }

        val temperature15DayTV = itemView.findViewById<MediumTextView>(R.id.tv_temperature_day)
        if (temperature15DayTV != null) {
            WeatherDisplayUtils.setMainTypeface(itemView.context, temperature15DayTV)
        }

        val rvList = itemView.findViewById<RecyclerView>(R.id.rv_24_list)
        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvList.layoutManager = layoutManager
        rvList.adapter = adapter
    }

    /**
     * Reads this holder's adapter position and hands it to openDetailAt.
     */
    private fun onForecastClicked(viewHolder: NewWeatherHeaderHolder) {
        val position = viewHolder.adapterPosition
        viewHolder.openDetailAt(position)
    }

    private fun onYuceClicked(viewHolder: NewWeatherHeaderHolder, o:Any?) {
        val context = viewHolder.itemView.context
        // Only an AppCompatActivity can run the permission check, so any other context ends the
        // handler before the check and before the analytics event.
        val activity = if (context is AppCompatActivity) context else return
        val permission = LocationPermissionHelper()
        // Navigation is passed as a callback to the permission helper rather than called directly;
        // the event below is tracked right after the check is started, independent of that
        // callback.
        permission.checkLocationPermission(activity, { onForecastClicked(viewHolder) })
        Analytics.trackEvent(StringDecoder.decode(""))
    }

    private fun onAirBgClicked(viewHolder: NewWeatherHeaderHolder, o:Any?) {
        viewHolder.openWeatherPage()
        Analytics.trackEvent(StringDecoder.decode(""))
    }

    private fun onTemperatureClicked(viewHolder: NewWeatherHeaderHolder, o:Any?) {
        viewHolder.openWeatherDetailPage()
        Analytics.trackEvent(StringDecoder.decode(""))
    }

    private fun openDetailAt(position: Int) {
        // Posts null to a shared LiveData channel before navigating; postValue delivers on the
        // main thread later, so observers get the null after this method returns.
        val liveData = LiveDataHub.getInstance().getLiveData(StringDecoder.decode(""))
        liveData.postValue(null)

        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), cityCode)
                .withString(StringDecoder.decode(""), extraParam)
                .navigation()
    }

    /**
     * 更新实时天气
     */
    fun updateRealTime(realTimeBean: RealTimeBean?,cityName: String, cityCode: String) {

        // City fields are stored before the null check, so a null bean still changes where later
        // taps navigate.
        this.cityName = cityName
        this.cityCode = cityCode

        if (realTimeBean == null) return

        val textviewBulletin =  itemView.findViewById<TextView>(R.id.tv_Weather_bulletin)
        // A TextView set to marquee ellipsizing scrolls only while selected, so this lets a long
        // bulletin scroll.
        textviewBulletin.isSelected = true

        val weatherTypeIV = itemView.findViewById<ImageView>(R.id.iv_weather_icon)
        if (weatherTypeIV != null) {
            WeatherDisplayUtils.setWeatherIcon(weatherTypeIV, realTimeBean.skyconType)
        }

        val weatherTempTV = itemView.findViewById<MediumTextView>(R.id.tv_temperature)
        if (weatherTempTV != null) {
            weatherTempTV.text = realTimeBean.temperature.toString()
        }

        val weatherTypeTV = itemView.findViewById<TextView>(R.id.tv_weather_description)
        if (weatherTypeTV != null) {
            weatherTypeTV.text = realTimeBean.skycon.toString()
        }

        val aqiList = realTimeBean.aqiList
        // When the list is empty the air quality text and background are left untouched, keeping
        // whatever a previous bind showed.
        if (!aqiList.isEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_air_quality).text = WeatherDisplayUtils.getAqiLevelText(realTimeBean.aqi)
            WeatherDisplayUtils.setAqiBackground(itemView.findViewById(R.id.view_air_quality), realTimeBean.aqi, true)
        }

        val weatherTypeBulletinTV = itemView.findViewById<TextView>(R.id.tv_Weather_bulletin)
        if (weatherTypeBulletinTV != null) {
            weatherTypeBulletinTV.text = realTimeBean.forecastKeypoint.toString()
        }

    }

    /**
     * 设置24小时天气预报
     */
    fun setHourlyForecast(hourlyBeans: List<Forecast24HourBean>?) {
        // Every call sets a new horizontal layout manager and reattaches the shared adapter before
        // handing it the list, so a null list goes straight to the adapter's setData.
        val rvList = itemView.findViewById<RecyclerView>(R.id.rv_24_list)
        val layoutManager = LinearLayoutManager(itemView?.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvList.layoutManager = layoutManager
        rvList.adapter = adapter
        adapter?.setData(hourlyBeans)
    }

    fun bindEarlyWarnings(manager: FragmentManager?, earlyWarnings: List<EarlyWarningBean>?) {
        if (earlyWarnings != null && earlyWarnings.size == 0) {
        }
    }

    /**
     * Only delegates; display data comes through the update and set methods instead.
     */
    override fun bind(data: Any?, extraParam: String) {
        super.bind(data, extraParam)
    }

    /**
     * 更新15天
     */
    fun setDailyForecast(dailyForecast: List<Forecast15DayBean>?) {
        // Needs at least three days even though only the first is read: a list of two entries
        // shows nothing and leaves the previous text in place.
        if (dailyForecast == null || dailyForecast!!.size < 3) return

        val temperature15DayTV = itemView.findViewById<MediumTextView>(R.id.tv_temperature_day)
        if (temperature15DayTV != null) {
            // Fills the decoded format string with day 0's minimum and then its maximum, in that
            // order.
            temperature15DayTV.text = String.format(StringDecoder.decode(""), dailyForecast[0]?.temperature?.min, dailyForecast[0]?.temperature?.max)
        }
    }
}
