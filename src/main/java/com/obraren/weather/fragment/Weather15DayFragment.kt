/*
 * Shows a multi-day forecast for one city in a vertical RecyclerView driven by DayWeatherAdapter.
 * onCreate copies the newInstance arguments into fields. lazyFetchData then settles the city and
 * ad code, builds the action bar, the listeners and the adapter, and calls loadWeatherData.
 * loadWeatherData asks WeatherApiClient for page config, and its success callback hands the result
 * to the adapter and picks a selected row from pendingPosition. setUserVisibleHint re-reads the
 * current city each time the page is shown and reloads only when the name changed. Visibility,
 * onPause and a LiveDataBus observer decide whether the adapter's ad holders are refreshed or
 * released.
 */
package com.obraren.weather.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.obraren.common.view.CommonActionBar
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.statistics.StatisticsManager
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.DayWeatherFragment
import com.obraren.weather.R
import com.obraren.weather.adapter.DayWeatherAdapter
import com.obraren.weather.adapter.MainSectionsPagerAdapter2
import com.obraren.weather.model.bean.PageConfigBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCounter
import unnamed.AdPrefs
import unnamed.Analytics
import unnamed.AppGlobals
import unnamed.DateUtils
import unnamed.DebugLog2
import unnamed.DisplayUtils
import unnamed.LiveDataBus
import unnamed.EventTracker
import unnamed.PositionEvent
import unnamed.StringDecoder
import unnamed.WeatherApiClient

/**
 * 15天天气预报Fragment.
 */
@Route(path = "/weather/fragment/Weather15DayFragment")
class Weather15DayFragment : LayoutBaseFragment() {

    /**
     * These start from the arguments and can be replaced in lazyFetchData and setUserVisibleHint.
     * adCode is both the key sent to getPageConfig and the value compared with the stored location
     * model.
     */
    private var cityName: String? = null
    private var adCode: String? = null
    private var source: String? = null
    private var entrance: String? = null
    private var showBackButton = false
    private var onBackClickListener: (() -> Unit)? = null
    /**
     * True from a visible hint until the next hidden hint or onPause; the LiveDataBus observer
     * refreshes ad holders only while it is true.
     */
    private var userVisible7: Boolean = false

    /**
     * One-based selection target: once data arrives the adapter gets this value minus one, except
     * 0, which selects row 1. It is set from the arguments and from PositionEvent.
     */
    private var pendingPosition: Int? = null

    private var pagerAdapter: MainSectionsPagerAdapter2? = null

    private var selectedIndex: Int? = null

    /**
     * Index into childFragmentManager.fragments used by the rl_back click handler; nothing in this
     * class changes it from 0.
     */
    private var currentPosition = 0

    /**
     * setUserVisibleHint can arrive before onCreate, so it skips the city refresh until this flag
     * is set.
     */
    private var created: Boolean = false

    /**
     * Empty means no coordinates are known yet. loadWeatherData fills both from the stored
     * location model, and a city switch clears them so the next load looks them up again.
     */
    private var latitude = ""
    private var longitude = ""

    private var firstLoad = true
    private var hasPendingRefresh: Boolean = false
    private var dayAdapter: DayWeatherAdapter? = null
    private val logTag = StringDecoder.decode("")

    /**
     * Fragment缓存
     */
    private val fragmentCache = LinkedHashMap<Int, Fragment>(16)

    override fun getLayoutId(): Int {
        return R.layout.weather_15day_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        // Subscribes updateSelectedPosition, which receives PositionEvent on the main thread.
        EventBus.getDefault().register(this)
        // Each string field is set only when its key is present, so a missing key leaves the field
        // null.
        arguments?.let { bundle ->
            bundle.getString(KEY_CITY_NAME)?.let { cityName = it }
            bundle.getString(KEY_AD_CODE)?.let { adCode = it }
            bundle.getString(KEY_SOURCE)?.let { source = it }
            bundle.getString(KEY_ENTRANCE)?.let { entrance = it }
            showBackButton = bundle.getBoolean(KEY_SHOW_BACK)
            // getInt yields 0 when the key is absent, and loadWeatherData turns 0 into row 1.
            pendingPosition = bundle.getInt(KEY_PENDING_POSITION)
            // From here on the values live only in these fields.
            arguments = null
        }
    }

    private fun initData() {
        // The dialog is shown before the request, and both response callbacks in loadWeatherData
        // hide it.
        showLoadingDialog()
        loadWeatherData()
    }

    private fun initView() {
        setupActionBar()
        clearFragmentCache()
        setupListeners()

        // Reports the page view only when an entrance was supplied; SceneAdPath pairs it with
        // source, which may be null.
        if (!StringUtils.isEmpty(entrance)) {
            if (!StringUtils.isEmpty(entrance)) {
                val sceneAdPath = SceneAdPath(entrance!!, source)
                StatisticsManager.getIns(context)
                    .uploadActivityShow(
                        sceneAdPath.activityEntrance,
                        sceneAdPath.activitySource
                    )
            }
        }
        // Each initView call installs a new DayWeatherAdapter, which is given the child fragment
        // manager, the activity, the city and the ad code.
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            dayAdapter =
                DayWeatherAdapter(entrance, source, childFragmentManager, activity, cityName,adCode)
            recyclerView.adapter = dayAdapter
        }
    }

    private fun setupActionBar() {
        // Returning here also skips the rl_back setup below.
        val actionBar = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar
            ?: return

        actionBar.initStyle()
        // With area name Y for city X the title is "X Y"; an empty area name leaves just the city.
        val areaName = AdPrefs.getAreaName(context, cityName)
        if (!TextUtils.isEmpty(areaName)) {
            actionBar.setTitle("$cityName $areaName")
        } else {
            actionBar.setTitle(cityName)
        }
        actionBar.setUnderLineVisibility(View.GONE)
        actionBar.setTitleColor(StringDecoder.decode(""))
        actionBar.setActionBarBackgroundColor(StringDecoder.decode(""))
        actionBar.setActionBarBackgroundResource(R.drawable.bg_blue_weather_info)

        actionBar.getBackButton()?.let { backButton ->
            if (showBackButton) {
                backButton.setPadding(0, 0, 0, 0)
                backButton.setImageResource(R.drawable.ic_arrow_white)
                (backButton.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                    leftMargin = 10
                    bottomMargin = 10
                }
                // Setting the same params object again makes the view take up the new margins.
                backButton.layoutParams = backButton.layoutParams
            } else {
                backButton.visibility = View.GONE
            }
        }
        // Posted so it runs on a later message-loop pass. The header grows by the status bar
        // height, e.g. 120 px plus a 60 px bar gives 180 px, and its colour is picked by whether
        // it is night time.
        view?.findViewById<RelativeLayout>(R.id.rl_back)!!.post {

            // 添加状态栏适配
            val statusBarHeight = BarUtils.getStatusBarHeight()
            val backLayoutParams = view?.findViewById<RelativeLayout>(R.id.rl_back)?.layoutParams!!
            backLayoutParams.height += statusBarHeight

            val isNightTime = DateUtils.isNightTime()
            view!!.findViewById<RelativeLayout>(R.id.rl_back)
                .setBackgroundColor(
                    Color.parseColor(
                        if (isNightTime) {
                            StringDecoder.decode("")
                        } else {
                            StringDecoder.decode("")
                        }
                    )
                )

            // Setting the params again is what applies the new height.
            view!!.findViewById<RelativeLayout>(R.id.rl_back).layoutParams = backLayoutParams
        }

        // A tap hides the header and, if the child at currentPosition is a DayWeatherFragment,
        // scrolls it to the top.
        view?.findViewById<RelativeLayout>(R.id.rl_back)!!.setOnClickListener {
            hideHeader()
            val fragment = childFragmentManager.fragments[currentPosition]
            if (fragment is DayWeatherFragment) {
                fragment.scrollToTop()
            }
        }
    }

    private fun setupListeners() {
        if (showBackButton) {
            val actionBar = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar
            actionBar?.setBackButtonOnClickListener { onBackClickListener?.invoke() }
        }

        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.oooOOOOo(false)
        // The lambda passed here runs loadWeatherData again.
        refreshLayout?.o0oOoOoo { loadWeatherData() }

        // Ads are refreshed only when the posted value equals the decoded constant and the page is
        // visible. Any other value, or a hidden page, releases them.
        LiveDataBus.observe(StringDecoder.decode(""), this) { isShared ->
            if (StringDecoder.decode("") == isShared && userVisible7) {
                dayAdapter?.refreshAdHolders()
            } else {
                dayAdapter?.releaseAdHolders()
            }
        }
    }

    /**
     * 获取指定位置的Fragment
     */
    private fun getPagerFragment(index: Int): Fragment? {
        return pagerAdapter?.getFragment(index)
    }

    /**
     * 清理Fragment缓存
     */
    private fun clearFragmentCache() {
        fragmentCache.clear()
    }

    fun checkSelectedIndex(index: Int) {
        val safeIndex = selectedIndex ?: DisplayUtils.dp2px(70)
    }

    override fun lazyFetchData() {
        super.lazyFetchData()
        // With the permission, stored values fill adCode and cityName only where the arguments
        // left them null or empty. Without it, both are overwritten by the AppGlobals defaults,
        // even if the arguments set them.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (adCode.isNullOrEmpty()) {
                adCode = AdPrefs.getCurrentAdCode(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = AdPrefs.getCurrentCityName(context)
            }
        } else {
            cityName = AppGlobals.DEFAULT_CITY_NAME
            adCode = AppGlobals.DEFAULT_AD_CODE
        }
        // initView must run before initData, so dayAdapter exists when the request's success
        // callback uses it.
        initView()
        initExtra()
        initData()

        // 埋点逻辑
        EventTracker.trackEventWithProps(
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), AdCounter.sourceTag
        )
    }

    fun getOnBackClickListener(): (() -> Unit)? {
        return onBackClickListener
    }

    fun setOnBackClickListener(listener: (() -> Unit)?) {
        onBackClickListener = listener
    }

    fun showHeader() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
            .oO0OoOOO(false)

        view?.findViewById<RelativeLayout>(R.id.rl_back)!!.visibility =
            View.VISIBLE
    }

    fun hideHeader() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
            .oO0OoOOO(true)

        Analytics.trackEvent(StringDecoder.decode(""))

        view?.findViewById<RelativeLayout>(R.id.rl_back)!!.visibility =
            View.GONE
    }

    private fun initExtra() {
    }

    private fun loadWeatherData() {
        DebugLog2.logDebugWithTag(
            logTag,
            Weather15DayFragment::class.java.simpleName + StringDecoder.decode("") + adCode +
                StringDecoder.decode("") + cityName
        )
        // Coordinates are looked up only while empty. The stored model is used only if its adCode
        // matches, so another city's coordinates are not sent.
        if(latitude.isEmpty()){
            AdPrefs.getLocationModel(requireContext())?.let { model ->
                if (adCode.equals(model.adCode)) {
                    latitude = model.latitude
                    longitude = model.longitude
                }
            }
        }
        DebugLog2.logDebugWithTag(
            logTag,
            Weather15DayFragment::class.java.simpleName + StringDecoder.decode("") + adCode +
                StringDecoder.decode("") + latitude + StringDecoder.decode("") + longitude
        )
        // Success and failure both first call o0OoooO0 on the refresh layout and hide the loading
        // dialog.
        WeatherApiClient.getInstance().getPageConfig(
            adCode, latitude, longitude,
            84,
            object : IResponse<PageConfigBean> {
                override fun onFailure(code: String?, msg: String?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.o0OoooO0()
                    hideLoadingDialog()
                }

                override fun onSuccess(companyConfig: PageConfigBean?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.o0OoooO0()
                    hideLoadingDialog()
                    // The adapter is updated before the null check, so it also receives a null
                    // config.
                    dayAdapter?.updatePageConfig(companyConfig, 0)
                    // The elvis return leaves onSuccess when the config, forecast15Page, its first
                    // entry or its forecast15DayWeathers is null, and then no row is selected.
                    companyConfig?.forecast15Page?.get(0)?.forecast15DayWeathers ?: return
                    // pendingPosition 0 selects row 1, 3 selects row 2, and null selects nothing.
                    if (pendingPosition == 0) {
                        dayAdapter?.setSelectedPosition(1)
                    } else {
                        pendingPosition?.let {
                            dayAdapter?.setSelectedPosition(it - 1)
                        }
                    }

                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Clearing userVisible7 keeps the LiveDataBus observer from refreshing ads until the next
        // visible hint.
        dayAdapter?.releaseAdHolders()
        userVisible7 = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible7 = isVisibleToUser

        if (isVisibleToUser) {
            // Re-reads the current city on every visible hint once the fragment exists. Without
            // the permission, the defaults are used instead.
            if (created) {
                val oldCityName = cityName
                // With no action bar the method returns here, so this visible hint does not
                // refresh ads either.
                val actionBar =
                    view?.findViewById<View>(R.id.actionbar) as? CommonActionBar
                        ?: return
                if (PermissionUtils.isGranted(
                        StringDecoder.decode("")
                    )
                ) {
                    adCode = AdPrefs.getCurrentAdCode(context)
                    cityName = AdPrefs.getCurrentCityName(context)


                    val areaName = AdPrefs.getAreaName(context, cityName)
                    if (!TextUtils.isEmpty(areaName)) {
                        actionBar.setTitle("$cityName $areaName")
                    } else {
                        actionBar.setTitle(cityName)
                    }
                } else {
                    cityName = AppGlobals.DEFAULT_CITY_NAME
                    adCode = AppGlobals.DEFAULT_AD_CODE
                    if (!TextUtils.isEmpty(cityName))
                        actionBar.setTitle(cityName)
                }
                // Reloads only when the city name changed. The adapter's keys are updated, and the
                // coordinates are cleared so loadWeatherData looks them up again for the new
                // adCode.
                if (oldCityName != cityName) {
                    dayAdapter?.setSourceKey(cityName)
                    dayAdapter?.setLocationKey(adCode)
                    latitude = ""
                    longitude = ""
                    // 城市切换时重新加载数据
                    loadWeatherData()
                    dayAdapter?.notifyDataSetChanged()
                }
            }
            // Runs on every visible hint, including those before creation; while dayAdapter is
            // null it does nothing.
            dayAdapter?.refreshAdHolders()
        } else {
            dayAdapter?.releaseAdHolders()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectedPosition(event: PositionEvent) {
        // 1001 gives pendingPosition 2 (adapter row 1) and 1002 gives 3 (row 2). Any other value
        // keeps the current pendingPosition and applies it again.
        if (event.position == 1001) {
            pendingPosition = 2
        }
        if (event.position == 1002) {
            pendingPosition = 3
        }
        pendingPosition?.let {
            dayAdapter?.setSelectedPosition(it - 1)
        }
    }

    fun release() {
    }

    companion object {

        /**
         * newInstance writes these keys and onCreate reads them, so both sides see the same
         * values.
         */
        private val KEY_CITY_NAME = StringDecoder.decode("")
        private val KEY_AD_CODE = StringDecoder.decode("")
        private val KEY_SOURCE = StringDecoder.decode("")
        private val KEY_ENTRANCE = StringDecoder.decode("")
        private val KEY_SHOW_BACK = StringDecoder.decode("")
        private val KEY_PENDING_POSITION = StringDecoder.decode("")

        /**
         * 创建Fragment实例
         *
         * @param cityName 城市名称
         * @param adCode 区域adCode
         * @param source 来源
         * @param entrance 入口
         * @param showBackButton 是否显示返回按钮
         * @param pendingPosition 待选中位置
         * @return Fragment实例
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            cityName: String,
            adCode: String,
            source: String? = null,
            entrance: String? = null,
            showBackButton: Boolean = false,
            pendingPosition: Int = 0
        ): Weather15DayFragment {
            // With the defaults, source and entrance are null, the back button is hidden, and
            // pendingPosition 0 selects row 1 once data loads.
            return Weather15DayFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CITY_NAME, cityName)
                    putString(KEY_AD_CODE, adCode)
                    putString(KEY_SOURCE, source)
                    putString(KEY_ENTRANCE, entrance)
                    putBoolean(KEY_SHOW_BACK, showBackButton)
                    putInt(KEY_PENDING_POSITION, pendingPosition)
                }
            }
        }
    }
}
