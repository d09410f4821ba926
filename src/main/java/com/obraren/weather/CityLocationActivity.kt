/*
 * Shows a map screen that locates the user, lets them pick a point, turns that point into a
 * district and loads weather for it, while animating radar images over the map. onCreate fills
 * missing city data from stored preferences and sets up the views, map and LiveData observers. It
 * then requests radar, chart and real-time data for the starting city code. A map click or a
 * finished camera move sends a reverse-geocode query, and the district it returns feeds
 * loadCities, whose first city's code drives new chart and real-time loads. Radar frames download
 * on a worker thread, show as one ground overlay and cycle through a chain of half-second
 * animators, which the progress view's button pauses or resumes.
 */
package com.obraren.weather

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obraren.common.view.CommonActionBar
import com.obraren.database.bean.CityInfo
import com.obraren.location.LocationModel
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.model.bean.RadarImagesBean
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.view.CurveChartView
import com.obraren.weather.view.ProgressView
import com.obraren.weather.viewmodel.CityLocationViewModel

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

import unnamed.AdPrefs
import unnamed.AmapLocationManager
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.TrackParams
import unnamed.WeatherDisplayUtils.getAqiLevelText
import unnamed.WeatherDisplayUtils.setAqiBackground
import unnamed.WeatherDisplayUtils.setWeatherIcon
import unnamed.viewModelForActivity

/**
 * 逻辑说明
 *
 * 第一步：通过定位获取当前经纬度
 * 第二部：通过经纬度获取城市，并且加载天气、雷达数据
 * 第三部：地图可以触发点击事件，通过经纬度获取城市，获取城市后加载天气、雷达数据
 */
@Route(path = "/city/CityLocationActivity")
class CityLocationActivity : BaseLoadingActivity(), LocationSource,
    AMap.OnMyLocationChangeListener, AMap.OnMapClickListener,
    GeocodeSearch.OnGeocodeSearchListener {
    /**
     * 地图
     */
    private var mapView: MapView? = null
    /**
     * 地图控制器
     */
    private var aMap: AMap? = null
    /**
     * 当前位置的坐标
     */
    private var currentLatLng: LatLng? = null
    /**
     * 点击添加marker的坐标
     */
    private var locationMarker: Marker? = null
    /**
     * 用来做反向Geocoder 经纬度获取详细地址
     */
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * 选中项
     */
    var selectedIndex = 0
    /**
     * ViewModel
     */
    private lateinit var viewModel: CityLocationViewModel
    /**
     * 曲线视图
     */
    private var chartView: CurveChartView? = null
    /**
     * 自定义标题
     */
    private var actionBar: CommonActionBar? = null

    private var timer: Timer? = null
    /**
     * 地图动画
     */
    private var groundOverlay: GroundOverlay? = null
    /**
     * Holds only the animator of the current frame, because runRadarAnimation makes a new one for
     * each frame; toggleAnimation and onDestroy act on whichever one this points to.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * 播放索引
     */
    private var index = 0

    private val weakReference = WeakReference<CityLocationActivity>(this)

    fun onDataReady() {
    }
    /**
     * 定位回调
     */
    class LocationCallback : AmapLocationManager.LocationCallback {
        override fun onSuccess(model: LocationModel?) {
        }

        override fun onError(msg: String?) {
        }

        override fun onSkipped() {
        }
    }

    @Autowired
    @JvmField
    var cityCode: String? = null

    @Autowired
    @JvmField
    var cityName: String? = null

    @Autowired
    @JvmField
    var title: String? = null
    /**
     * 标题
     */
    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_citylocation)
        // This must come before observeViewModel, which uses the lateinit viewModel; reading it
        // earlier throws.
        viewModel =
                viewModelForActivity(CityLocationViewModel::class.java)
        // An empty or missing extra falls back to the city stored in preferences, so later loads
        // always get whatever code preferences hold.
        if (cityCode == null || TextUtils.isEmpty(cityCode)) {
            cityCode = AdPrefs.getCityCode(this)
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = AdPrefs.getCityName(this)
        }
        AmapLocationManager.getInstance(this).requestLocation(LocationCallback())
        // Order matters: bindViews must run before observeViewModel and updateTitle so that
        // chartView and titleView are set when data arrives, and initMap must run before setupMap
        // because it assigns aMap.
        initActionBar() //自定义ActionBar
        bindViews() //绑定View
        initMap(savedInstanceState) //初始化地图
        setupMap()
        observeViewModel() //处理ViewModel
        updateTitle()
        initListeners()
        //----------------埋点
        EventTracker.trackEventWithProps(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                TrackParams.PAGE_VALUE
        )
        //----------------
    }
    /**
     * 初始化自定义ActionBar
     */
    private fun initActionBar() {
        actionBar = findViewById(R.id.actionbar)
        actionBar?.applyDefaultStyle()
        // Appends the stored level for cityName to the title when there is one, so "X" with level
        // "L" becomes "X L"; otherwise the title is just the city name.
        val level = AdPrefs.getCityLevel(this, cityName)
        when (TextUtils.isEmpty(level)) {
            true -> {
                actionBar?.setTitle(cityName)
            }
            false -> {
                actionBar?.setTitle(String.format("%s %s", cityName, level))
            }
        }
        actionBar?.setUnderLineVisibility(View.GONE)
        actionBar?.setBackButtonOnClickListener {
            finish()
        }
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
    }

    override fun deactivate() {
    }

    /**
     * 绑定View
     */
    private fun bindViews() {
        chartView = findViewById(R.id.curveChartView)
        titleView = findViewById(R.id.text_title)
        var timebar: ProgressView? = findViewById(R.id.progressview)
        timebar?.setCurrenTime(System.currentTimeMillis())//初始化 显示时间 未当前时间
    }

    /**
     * 初始化Map
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved bundle before its map is used;
        // onSaveInstanceState and onDestroy forward the rest of its lifecycle.
        mapView = findViewById<View>(R.id.map) as MapView
        mapView?.onCreate(savedInstanceState)

        if (aMap == null) {
            aMap = mapView?.map
        }

    }


    /**
     * 设置地图
     */
    private fun setupMap() {
        val myLocationStyle = MyLocationStyle()
        // The style object is changed after this assignment and assigned again further down, which
        // is what applies the icon and colours set in between.
        aMap?.myLocationStyle = myLocationStyle//设置定位蓝点的Style
        aMap?.isMyLocationEnabled = true // 设置为true表示启动显示定位蓝点
        myLocationStyle.myLocationType(1)
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isScaleControlsEnabled = false
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
        // Zero alpha makes the accuracy circle's border and fill fully transparent, so only the
        // custom icon is drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0F)// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        aMap?.myLocationStyle = myLocationStyle
        aMap?.setOnMapClickListener(this)

        val mUiSettings = aMap?.uiSettings//实例化UiSettings类
        mUiSettings?.isZoomControlsEnabled = false
        mUiSettings?.isRotateGesturesEnabled = false
        mUiSettings?.isTiltGesturesEnabled = false

        aMap?.setOnMyLocationChangeListener(this)
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            // Every finished pan or zoom reverse-geocodes the new centre within 1000 metres.
            // geocodeSearch stays null until reverseGeocode first creates it, so until the first
            // map click this call does nothing.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                val latLng = cameraPosition.target

                // 第一个参数表示 一个 Latlng，第二参数表示范围多少米
                val query = RegeocodeQuery(
                        LatLonPoint(latLng.latitude, latLng.longitude), 1000f, StringDecoder.decode(""))

                geocodeSearch?.getFromLocationAsyn(query) // 设置异步逆地理编码请求
            }

            override fun onCameraChange(cameraPosition: CameraPosition) {
            }
        })
    }

    /**
     * 观察ViewModel
     */
    private fun observeViewModel() {
        // Empty or null chart lists are ignored, so the chart keeps its last data.
        viewModel.getValues()?.observe(this, Observer {
            if (it != null && it.size > 0) {
                chartView?.setData(it)
            }
        })

        viewModel.getRealTime()?.observe(this, Observer {
            it?.let {
                showRealTime(it)//显示实时数据
            }
        })

        viewModel.getCities()?.observe(this, Observer {
            if (it != null) {
                // Uses the first matching city's code to reload both the chart and the real-time
                // panel for the chosen district.
                val cityCode = (it[0] as CityInfo).cityCode
                viewModel.loadValues(cityCode, "", "")//拉取数据
                viewModel.loadRealTime(cityCode, "", "")//拉取实时数据
            }
        })

        viewModel.getRadarImages()?.observe(this, Observer {
            showRadarImages(it)
        })

        // The first loads use cityCode from the intent or preferences; later loads come from the
        // cities observer above.
        viewModel.loadRadarImages(cityCode, "", "", StringDecoder.decode(""))
        viewModel.loadValues(cityCode, "", "")

        viewModel.loadRealTime(cityCode, "", "")
    }

    private fun initListeners() {
        val progressView: ProgressView? = findViewById(R.id.progressview)
        // Each press flips the animator's pause state and the progress view's own playback display
        // together, so the two stay in step.
        progressView?.setButtonOnclick {
            toggleAnimation()
            findViewById<ProgressView>(R.id.progressview)?.togglePlayback()
        }

        val llLocation: LinearLayout? = findViewById(R.id.ll_location)
        llLocation?.setOnClickListener {
            val map = aMap
            // Does nothing until onMyLocationChange has reported a fix. Moving the camera here
            // also ends in onCameraChangeFinish, which reverse-geocodes the new centre.
            if (map != null && currentLatLng != null) {
                map.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng))
            }
        }
    }

    /**
     * Only stores the latest position for the recenter button; the camera is not moved here.
     */
    override fun onMyLocationChange(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        currentLatLng = LatLng(latitude, longitude)
    }

    /**
     * Geocoder
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, p1: Int) {
        val addressComponent = regeocodeResult.regeocodeAddress
        val province = addressComponent.province
        val city = addressComponent.city
        val dsitrict = addressComponent.district
        val township = addressComponent.township
        val formatAddress = addressComponent.formatAddress
        // A null or empty district stops processing: no city lookup and no title change. The
        // result code in p1 is not checked.
        val addrs = if (dsitrict == null || TextUtils.isEmpty(dsitrict)) null else dsitrict
        if (addrs != null) {
            viewModel.loadCities(addrs)
            // The title shows the district and township separated by two spaces and replaces the
            // city name set in initActionBar.
            actionBar?.setTitle("$dsitrict  $township")
        }
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult, p1: Int) {
    }

    override fun onMapClick(latLng: LatLng) {
        Log.i(
                StringDecoder.decode(""),
                "${StringDecoder.decode("")}${latLng.latitude}${StringDecoder.decode("")}${latLng.longitude}"
        )
        // Removing the previous marker keeps at most one click marker on the map.
        if (locationMarker != null) {
            locationMarker!!.remove()
        }
        var markerOption = MarkerOptions()
        markerOption.position(latLng)
        locationMarker = aMap?.addMarker(markerOption)
        //响应geo事件
        reverseGeocode(latLng)
    }
    /**
     * 反向Geocoder
     */
    private fun reverseGeocode(latLng: LatLng) {
        // The search object is created once and reused. Setting the listener on every call is
        // harmless because it is always this activity.
        if (geocodeSearch == null) {
            geocodeSearch = GeocodeSearch(this)
        }
        // 设置回调监听
        geocodeSearch?.setOnGeocodeSearchListener(this)

        // 第一个参数表示 一个 Latlng，第二参数表示范围多少米
        val query =
                RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 1000F, StringDecoder.decode(""))

        geocodeSearch?.getFromLocationAsyn(query) // 设置异步逆地理编码请求
    }

    /**
     * 显示实时数据
     */
    private fun showRealTime(realTimeBean: RealTimeBean) {
        titleView?.text = realTimeBean.forecastKeypoint
        findViewById<TextView>(R.id.tv_temperature)?.text =
                realTimeBean.temperature.toString() + ""
        findViewById<TextView>(R.id.tv_weather)?.text = realTimeBean.skycon.toString() + ""
        findViewById<TextView>(R.id.tv_wind_grade)?.text =
                realTimeBean.windDirection + realTimeBean.windSpeed
        findViewById<TextView>(R.id.tv_locationair)?.text =
                getAqiLevelText(realTimeBean.aqi) + " " + realTimeBean.aqi
        findViewById<TextView>(R.id.tv_humidity)?.text =
                "${StringDecoder.decode("")}${realTimeBean.humidity}"
        setAqiBackground(findViewById(R.id.view_air_quality), realTimeBean.aqi, true)
        setWeatherIcon(findViewById(R.id.iv_weather), realTimeBean.skyconType)
    }

    /**
     * Bounds come only from the first item's direction; every frame is drawn over that same area.
     * A null direction or an empty list shows nothing.
     */
    private fun showRadarImages(list: MutableList<RadarImagesBean>?) {
        if (list != null && list.size > 0) {
            val direction = list[0].direction
            if (direction == null) {
                return
            } else {
                val southwest = LatLng(
                        direction.southwestLatitude, direction.southwestLongitude)
                val northeast = LatLng(
                        direction.northeastLatitude, direction.northeastLongitude)
                val bounds = LatLngBounds.Builder()
                        .include(southwest)// 西南
                        .include(northeast)// 东北
                        .build()

                // Work moves to a pool thread because loadBitmaps blocks on each Glide future
                // until its download finishes.
                val cachedThreadPool = Executors.newCachedThreadPool()
                cachedThreadPool.execute {
                    //从URL加载Bitmap
                    val bitmaps = loadBitmaps(list)
                    // Stops when every download failed, so bitmaps[index] and the modulo in the
                    // animator never see an empty list.
                    if (bitmaps.isEmpty()) return@execute
                    val v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_image, null,
                            false)
                    // The first frame is drawn into an inflated view whose background is the
                    // bitmap; BitmapDescriptorFactory.fromView then turns that view into the
                    // overlay image.
                    v.background = BitmapDrawable(resources, bitmaps[index])
                    //向地图添加覆盖物
                    addRadarOverlay(v, bounds)
                    //启动Runnable，刷新Bitmap
                    runRadarAnimation(bitmaps)
                }
            }
        }
    }

    /**
     * 先加载全部图片，再循环播放
     */
    private fun loadBitmaps(list: MutableList<RadarImagesBean>): MutableList<Bitmap> {
        // Loads frames one by one, in order. A frame that fails is skipped, so the result can be
        // shorter than the input list; for example, 5 URLs with 1 failure give 4 frames.
        val bitmaps = mutableListOf<Bitmap>()
        for (pos in 0..(list.size - 1)) {
            // Skipping the memory cache keeps full frame sets out of RAM. The disk cache keeps
            // decoded resources, and a quarter-size thumbnail request runs alongside the full
            // load.
            val future = Glide.with(this)
                    .asBitmap()
                    .load(list[pos].image)
                    .skipMemoryCache(true)// 跳过内存缓存
                    .diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE)// 只缓存原本解码得到的资源
                    .thumbnail(0.25f)
                    .submit()
            try {
                // get() blocks the calling thread until Glide delivers the bitmap or fails, which
                // is why this runs off the main thread.
                val b = future.get()
                bitmaps.add(b)
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        return bitmaps
    }

    private fun loadDrawables(list: MutableList<RadarImagesBean>): MutableList<Drawable> {
        val drawables = mutableListOf<Drawable>()
        for (pos in 0..(list.size - 1)) {
            // The weak reference is checked once per frame; if the activity has been collected,
            // that frame is skipped instead of loaded.
            val activity = getActivity()
            if (activity != null) {
                val future = Glide.with(activity)
                        .asDrawable()
                        .load(list[pos].image)
                        .skipMemoryCache(true)// 跳过内存缓存
                        .diskCacheStrategy(
                                DiskCacheStrategy.RESOURCE)
                        .thumbnail(0.25f)
                        .submit()
                try {
                    val d = future.get()
                    drawables.add(d)
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        return drawables
    }

    private fun addRadarOverlay(cacheView: View, bounds: LatLngBounds) {
        // Anchor 0.5/0.5 centres the image, and transparency 0.1 lets the map show faintly through
        // the radar layer.
        groundOverlay = aMap?.addGroundOverlay(GroundOverlayOptions()
                .anchor(0.5f, 0.5f)
                .transparency(0.1f)
                .image(BitmapDescriptorFactory.fromView(cacheView))
                .positionFromBounds(bounds)
        )
    }

    /**
     * 以一定时间间隔刷新
     */
    private fun runRadarAnimation(list: MutableList<Bitmap>) {
        // Posted to the UI thread because this first runs from the pool thread, and animators need
        // a thread with a Looper.
        runOnUiThread {
            // Each frame gets a new 500 ms animator with no visible effect; it only acts as a
            // timer whose end swaps the image and schedules the next frame.
            valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            if (valueAnimator != null) {
                valueAnimator!!.interpolator = LinearInterpolator()
                valueAnimator!!.duration = 500
                valueAnimator!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // Wraps the index around the frame count: with 4 frames, index 3 becomes 4
                        // % 4 = 0, so playback loops forever.
                        index += 1
                        index %= list.size
                        groundOverlay?.setImage(BitmapDescriptorFactory.fromBitmap(list[index]))
                        runRadarAnimation(list)//循环
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationStart(p0: Animator) {
                    }
                })
                valueAnimator!!.start()
            }
        }
    }
    /**
     * 获取当前Activity实例
     */
    private fun getActivity(): CityLocationActivity? = weakReference.get()

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation chain and releases the overlay and the native map resources together
        // with the activity.
        valueAnimator?.cancel()
        valueAnimator?.removeAllListeners()
        groundOverlay?.destroy()
        mapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView save its state, which initMap gives back to it through
        // mapView.onCreate.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Drops Glide's in-memory cache whenever the system asks the app to release memory,
        // whatever the level.
        Glide.get(this).clearMemory()
    }

    /**
     * Starts true because the radar animation plays as soon as the frames load; the first button
     * press pauses it.
     */
    private var isPlaying = true
    /**
     * 播放切换
     */
    private fun toggleAnimation() {
        // Presses before the first animator exists are ignored, so isPlaying does not flip before
        // there is anything to pause.
        if (valueAnimator == null) return

        isPlaying = !isPlaying
        if (isPlaying) {
            valueAnimator?.resume()
        } else {
            valueAnimator?.pause()
        }
    }
    /**
     * 更新title
     */
    private fun updateTitle() {
        // Shows the title extra until showRealTime replaces the same view's text with the forecast
        // keypoint.
        titleView?.text = title
    }
}
