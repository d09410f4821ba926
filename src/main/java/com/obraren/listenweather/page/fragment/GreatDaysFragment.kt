/*
 * Shows one city's weather as a vertical list fed by a GreatDayAdapter. lazyFetchData resolves the
 * city code and name, builds the list and refresh hooks, then loads the page, and loadWeatherData
 * passes the result to the adapter. The userVisible3 flag decides whether LiveDataBus messages
 * refresh or release the adapter's ad holders; setUserVisibleHint sets it and onPause clears it. A
 * later visible call reloads the page when the global city name has changed.
 */
package com.obraren.listenweather.page.fragment

import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quavafen.template.R
import com.obraren.listenweather.page.adatper.GreatDayAdapter
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.model.bean.WeatherPageDataBean
import unnamed.AdCounter
import unnamed.AdPrefs
import unnamed.AppConfig
import unnamed.AppGlobals
import unnamed.Callback
import unnamed.DebugLog2
import unnamed.LiveDataBus
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherApiClient

class GreatDaysFragment : LayoutBaseFragment() {
    /**
     * Set by setUserVisibleHint, cleared in onPause and read by the bus observer.
     */
    private var userVisible3 = false
    //请求了数据
    private var dataRequested = false

    private var cachedIndex: Int? = null
    private var cachedWidth: Int? = null
    private var pendingFlag: Boolean = false
    private var pendingCount: Int = 0
    private var pendingTag: String? = null
    /**
     * Null or empty means unresolved; when the permission is granted, lazyFetchData fills only
     * such values from prefs.
     */
    private var cityName: String? = null
    private var adCode: String? = null

    /**
     * Empty until loadWeatherData copies them from a saved location with the same adCode; only the
     * debug log uses them.
     */
    private var latitude: String = ""
    private var longitude: String = ""

    private var callback: Callback<AppConfig>? = null

    private val logTag = StringDecoder.decode("")
    private var adapter: GreatDayAdapter? = null
    private var pendingName: String? = null

    fun getCallback(): Callback<AppConfig>? = callback

    override fun getLayoutId(): Int {
        return R.layout.fragment_great_15
    }

    fun setCallback(callback: Callback<AppConfig>?) {
        this.callback = callback
    }

    /**
     * initView must run before initData, since the loaded page goes to the adapter that initView
     * creates; dataRequested lets later visibility changes reload.
     */
    override fun lazyFetchData() {
        super.lazyFetchData()
        dataRequested = true
        // Granted: saved values fill only empty fields. Not granted: the global current city
        // overwrites both fields.
        if(PermissionUtils.isGranted(StringDecoder.decode(""))) {
            // 拿到城市code和城市名
            if (adCode.isNullOrEmpty()) {
                adCode = AdPrefs.getCityCode(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = AdPrefs.getCityName(context)
            }
        } else {
            cityName = AppGlobals.currentCityName
            adCode = AppGlobals.currentCityCode
        }
        //初始化
        initView()
        initData()

        EventTracker.trackEventWithProps(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),AdCounter.eventValue)
    }

    private fun initView() {
        //监听数据
        registerListeners()
          // 初始化
        val recyclerView = view?.findViewById<RecyclerView>(R.id.content_recycler_view)
        // With no view yet, adapter stays null and later adapter calls do nothing.
        recyclerView?.let {
            // 为RecyclerView设置LayoutManager
            val linearLayoutManager = LinearLayoutManager(it.context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            it.layoutManager = linearLayoutManager
            adapter = GreatDayAdapter(childFragmentManager,activity,cityName,adCode)
            it.adapter = adapter


        }
    }

    private fun registerListeners() {
        // Ad holders refresh only for a value equal to the decoded key while the page is visible;
        // any other value, or a hidden page, releases them.
        LiveDataBus.observe(StringDecoder.decode(""),this) {
            if(StringDecoder.decode("") == it && userVisible3){
                adapter?.refreshAdHolders()
            } else {
                adapter?.releaseAdHolders()
            }
        }
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.let {
            it.oooOOOOo(false)
            // Each trigger reloads the weather; the layout argument is unused.
            it.o0oOoOoo({ layout ->
                loadWeatherData()
            })
        }
    }

    private fun initData() {
        showLoadingDialog()
        loadWeatherData()
    }

    /**
     * Success and failure both call o0OoooO0 and hide the loading dialog, so a failed request
     * still ends loading. Only success reaches the adapter, passing a possibly null bean with 0.
     */
    private fun loadWeatherData() {
        DebugLog2.logDebugWithTag(logTag,GreatDaysFragment::class.java.simpleName + StringDecoder.decode("") + adCode + StringDecoder.decode("") + cityName)

        // Filled only once. If the saved adCode differs, latitude stays empty and the next call
        // tries again.
        if (TextUtils.isEmpty(latitude)) {
            AdPrefs.getLocationModel(requireContext())?.let {
                if (adCode.equals(it.adCode)) {
                    latitude = it.latitude
                    longitude = it.longitude
                }
            }
        }
        DebugLog2.logDebugWithTag(logTag,GreatDaysFragment::class.java.simpleName + StringDecoder.decode("") + adCode + StringDecoder.decode("") + latitude + StringDecoder.decode("") + longitude)

        WeatherApiClient.getInstance().getWeatherPage(adCode,2, object : IResponse<WeatherPageDataBean?> {
            override fun onFailure(code: String?, msg: String?) {
                val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                refreshLayout?.o0OoooO0()
                hideLoadingDialog()
            }

            override fun onSuccess(bean: WeatherPageDataBean?) {
                val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                refreshLayout?.o0OoooO0()
                hideLoadingDialog()
                adapter?.bindWeatherData(bean, 0)
            }

        })
    }


    /**
     * Releases ad holders and marks the page hidden, so later bus messages release them too.
     */
    override fun onPause() {
        super.onPause()
        Log.e(StringDecoder.decode(""),StringDecoder.decode("") + cityName + StringDecoder.decode(""))
        adapter?.releaseAdHolders()
        userVisible3 = false
    }

    fun onPageHidden(){

    }
    /**
     * Before lazyFetchData runs, only the flag changes. Afterwards each visible call re-reads the
     * global city and reloads only when the name differs from the old one kept in cn. It refreshes
     * ad holders every time, and hiding the page releases them.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(StringDecoder.decode(""),StringDecoder.decode("") + cityName + StringDecoder.decode("") + isVisibleToUser + StringDecoder.decode(""))
        this.userVisible3 = isVisibleToUser
        if(isVisibleToUser){
            if(dataRequested) {
                val cn = cityName
                cityName = AppGlobals.currentCityName
                adCode =  AppGlobals.currentCityCode
                if (cn != cityName) {
                    adapter?.setCityCode(cityName)
                    adapter?.setCityName(adCode)
                    loadWeatherData()
                }
                adapter?.refreshAdHolders()
            }
        } else{
            adapter?.releaseAdHolders()
        }
    }


}
