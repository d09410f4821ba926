/*
 * Shows one location's apparent temperature, humidity, pressure and ultraviolet description on a
 * thermometer-style view. onCreate falls back to AdPrefs when routing left cityCode or
 * districtName null or empty, then builds the action bar and location label, starts observing the
 * view model's weather LiveData and sends the first request. Each pull-to-refresh repeats the
 * request. The observer stops the refresh animation and binds the real-time data into
 * ThermometerView2.
 */
package com.obraren.weather.health

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.obraren.common.view.CommonActionBar
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.health.model.ThermometerViewModel
import com.obraren.weather.health.view.ThermometerView2
import com.obraren.weather.model.bean.CityInfoBean
import com.obraren.weather.model.bean.RealTimeBean
import kotlin.jvm.JvmField
import unnamed.AdPrefs
import unnamed.StringDecoder
import unnamed.viewModelForActivity

/**
 * @Description 寒热指数ACT
 */
@Route(path = "/health/ThermometerActivity")
class ThermometerActivity: BaseLoadingActivity() {

    /**
     * Assigned in onCreate; observeWeather and requestWeather would throw if they ran before that
     * assignment.
     */
    private lateinit var viewModel: ThermometerViewModel
    private lateinit var actionBar: CommonActionBar

    @Autowired
    @JvmField
    var districtName: String? = null

    @Autowired
    @JvmField
    var cityCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thermometer)

        // A null or empty routed value falls back to the city code stored in AdPrefs.
        if (cityCode == null || cityCode!!.isEmpty()) {
            cityCode = AdPrefs.getCityCode(this)
        }
        if (districtName == null || districtName!!.isEmpty()) {
            districtName = AdPrefs.getDistrictName(this)
        }

        // Must be created before observeWeather and requestWeather, which both use it.
        viewModel = viewModelForActivity(ThermometerViewModel::class.java)

        initActionBar()
        showLocation()
        observeWeather()
        requestWeather()
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        // The observer in observeWeather ends this refresh animation when a result arrives.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            onRefreshWeatherClick()
        }
    }

    private fun onRefreshWeatherClick() {
        // Turns the loading indicator off, so a pull-to-refresh shows only the refresh header.
        AdPrefs.setLoadingVisible(this, false)


        requestWeather()
    }

    @SuppressLint("")
    private fun showLocation() {
        // Asks AdPrefs again only if districtName is still null or empty at this point.
        if (districtName.isNullOrEmpty()) districtName = AdPrefs.getDistrictName(this)

        // With district "A" and suffix "B" the label reads "A B"; with an empty suffix it reads
        // just "A".
        val locationSuffix = AdPrefs.getLocationSuffix(this, districtName)
        if (!TextUtils.isEmpty(locationSuffix)) {
            findViewById<TextView>(R.id.tv_location).text = "$districtName $locationSuffix"
        } else {
            findViewById<TextView>(R.id.tv_location).text = districtName
        }

    }

    private fun initActionBar() {
        actionBar = findViewById(R.id.actionbar)
        val title = findViewById<TextView>(R.id.title)
        val backButton = findViewById<ImageView>(R.id.back_button)
        // Reads actionBar, so it has to come after the findViewById assignment above.
        adjustStatusBarPadding()
        title.text = StringDecoder.decode("")
        title.setTextColor(Color.WHITE)
        backButton.visibility = View.VISIBLE
        actionBar.setUnderLineVisibility(View.GONE)
        actionBar.setTitleColor(StringDecoder.decode(""))
        backButton.setPadding(0, 0, 0, 0)
        backButton.setImageResource(R.drawable.ic_arrow_black)
        // Assumes the back button sits in a RelativeLayout; any other parent makes this cast
        // throw.
        val pms = backButton.layoutParams as RelativeLayout.LayoutParams
        // Layout margins are in raw pixels, so these values are not scaled by screen density.
        pms.leftMargin = 20
        pms.bottomMargin = 10
        backButton.layoutParams = pms
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        actionBar.setBackButtonOnClickListener {
            finish()
        }
    }

    private fun requestWeather() {
        //构建cityinfo对象
        val cityInfoBean = CityInfoBean()
        cityInfoBean.citycode = cityCode
        cityInfoBean.districtcn = districtName
        // Coordinates are left empty; the request carries only the city code and district name.
        cityInfoBean.lat = ""
        cityInfoBean.lng = ""
        viewModel.refreshWeather(cityInfoBean)

        // The flag is read again on every request, so refreshes pick up changes made in AdPrefs.
        val hideBottomTitle = AdPrefs.isBottomTitleHidden(this)
        findViewById<ThermometerView2>(R.id.thermometer_view).hideBottomTitle(hideBottomTitle)
    }

    private fun observeWeather() {
        viewModel.weatherLiveData.observe(this) {
            // Runs on every emission, including null ones, so the refresh header stops even when
            // no weather arrives.
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            if (it != null) {
                bindRealTimeData(it.realTimeWeather)
            }
        }
    }

    private fun bindRealTimeData(data: RealTimeBean?) {
        // Null data skips binding, and the view keeps whatever values it last showed.
        if (data!= null) {
            findViewById<ThermometerView2>(R.id.thermometer_view).apply {
                setValueAndStartAnim(data.apparentTemperature.toInt())
                setWeatherText(data.humidity, data.pressure, data.ultravioletDesc)
            }
        }
    }

    /**
     * Overrides BaseLoadingActivity's hook without doing anything.
     */
    override fun onAfterLoad() {}

    /**
     * With a 56px bar and a 24px status bar, the bar becomes 80px tall with 24px of top padding,
     * which pushes its content below the status bar.
     */
    private fun adjustStatusBarPadding() {
        val statusHeight = BarUtils.getStatusBarHeight()
        val lp = actionBar.layoutParams
        lp.height += statusHeight
        // Sets left, right and bottom padding to zero along with the new top padding.
        actionBar.setPadding(0, statusHeight, 0, 0)
        actionBar.layoutParams = lp
    }
}
