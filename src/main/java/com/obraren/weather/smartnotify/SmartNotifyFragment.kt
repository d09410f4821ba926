/*
 * Shows a swipeable pager with one card per saved City record and manages adding and deleting the
 * cities that smart notifications use. The flow runs as follows: onActivityCreated calls
 * lazyFetchData, which wires the views, asks SmartNotifyViewModel to load cities and observes its
 * list; each emission rebuilds cityList, the pager position and the nav dots. Adding a city chains
 * two dialogs: picking a city opens the weather picker, whose result is upserted into
 * AsyncRecordStore on the IO dispatcher before the view model refreshes. Each card asks the view
 * model for a forecast and shows alerts based on the city's stored type. A long press on a card
 * deletes that city and reloads the list. cityList is shared by the adapter, the add-city limit
 * and the dot builder, and viewModel must be assigned in onViewCreated before lazyFetchData runs.
 */
package com.obraren.weather.smartnotify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.smartnotify.tab.SegmentTabLayout
import com.obraren.weather.smartnotify.tab.TitleBean
import com.obraren.weather.utils.OnClickListenerHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AsyncRecordStore
import unnamed.CityItem as CityInfo
import unnamed.City
import unnamed.DimenUtils
import unnamed.OnTabSelectListener
import unnamed.RouteNavigator
import com.jakewharton.rxbinding2.view.RxView as ViewClickObservable
import unnamed.WeatherDisplayUtils
import unnamed.WeatherItem as WeatherInfo
import unnamed.StringDecoder
import unnamed.aqiAlert as airQualityChangeAlert
import unnamed.dpToPx
import unnamed.skyconAlert as rainChangeAlert
import unnamed.viewModelForFragment
import unnamed.temperatureChangeAlert

/**
 * 智能通知设置Fragment
 *
 */
@Route(path = "/smartnotify/SmartNotifyFragment")
class SmartNotifyFragment : Fragment(), View.OnClickListener {

    /**
     * The dialogs are built on first access; the delete dialog gets its layout id before it is
     * ever shown.
     */
    private val deleteDialog by lazy { DialogHelper.BaseDialog().apply { layoutId = R.layout.layout_smart_notify_delete } }
    private val cityTipsDialog by lazy { DialogHelper.SmartNotifyTipDialog() }
    private val selectCityDialog by lazy { DialogHelper.SmartNotifySelectCityDialog() }
    private val selectWeatherDialog by lazy { DialogHelper.SmartNotifySelectWeatherDialog() }
    /**
     * Set by the city dialog callback and read by selectWeatherData; clearCityData resets it
     * together with currentWeather on every list emission.
     */
    private var currentCity: CityInfo? = null

    /**
     * 当前选中的天气条件
     */
    private var currentWeather: WeatherInfo? = null

    /**
     * Reads a dimension resource with a 6dp fallback converted to pixels, then truncates the
     * result to Int.
     */
    private val navDotSize: Int = DimenUtils.getDimension(R.dimen.smart_notify_nav_dot_size, 6f.dpToPx()).toInt()
    /**
     * Half of the gap dimension (20dp fallback) goes on each side of every dot, so adjacent dots
     * sit a full gap apart; at density 3, 20dp gives 60px, that is 30px per side and 60px between
     * dots.
     */
    private val navDotMargin: Int = DimenUtils.getDimension(R.dimen.smart_notify_nav_dot_margin, 20f.dpToPx()).toInt() / 2
    private lateinit var viewModel: SmartNotifyViewModel
    /**
     * This list is handed to the adapter when the adapter is constructed and is later refilled in
     * place instead of being replaced; notifyDataSetChanged then redraws from it.
     */
    private val cityList = ArrayList<City>()
    /**
     * Dot views indexed by page position, filled by refreshNavDots and recoloured by the
     * page-change callback.
     */
    private val navDots = ArrayList<View>()
    private val mCityAdapter = CityAdapter().apply {
        setData(cityList)
    }

    fun onFragmentRefresh() {

    }

    /**
     * 加载Fragment数据
     */
    fun lazyFetchData() {
        initView()
        initData()
        observeViewModel()
    }

    /**
     * onActivityCreated runs after onViewCreated, so viewModel is assigned and view is non-null by
     * the time lazyFetchData dereferences them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lazyFetchData()
    }

    private fun initView() {
        view!!.apply {
            OnClickListenerHelper.setDebouncedClickListener(findViewById(R.id.sn_empty_tv_add_city), this@SmartNotifyFragment)
            OnClickListenerHelper.setDebouncedClickListener(findViewById(R.id.sn_city_tv_add_city), this@SmartNotifyFragment)
        }

        // Picking a city stores it and immediately opens the weather dialog; the record is saved
        // only after that second choice.
        selectCityDialog.setOnCitySelected {
            currentCity = it
            selectWeatherDialog.show(childFragmentManager, StringDecoder.decode(""))
        }
        selectWeatherDialog.setOnWeatherSelected {
            selectWeatherData(it)
        }
        // throttleFirst lets the first tap through and drops further taps for two seconds, so
        // repeated taps cannot open the page several times.
        view?.findViewById<RoundImageView>(R.id.smsn_drink_water)?.let {
            ViewClickObservable.clicks(it)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDrinkWaterClicked(it) })
        }

        // 配置 ViewPager2
        setupCityPager()
    }

    /**
     * 用户选择了天气情况
     */
    private fun selectWeatherData(weather: WeatherInfo?) {
        // The coroutine reads both fields again and stops without saving if either is null, for
        // example when the weather dialog delivers null.
        currentWeather = weather

        lifecycleScope.launch {
            val currentCity = this@SmartNotifyFragment.currentCity ?: return@launch
            val currentWeather = this@SmartNotifyFragment.currentWeather ?: return@launch

            withContext(Dispatchers.IO) {
                // The City record is built from the picked city's code and name plus the weather
                // type, with a null first argument; the write runs off the main thread.
                AsyncRecordStore.upsertNow(
                    City(
                        null,
                        currentCity.cityCode,
                        currentCity.name,
                        currentWeather.type
                    )
                )
            }
            // Runs back on the main dispatcher after the write completes, so the refreshed list
            // includes the new record.
            viewModel.refreshCities()
        }
    }


    private fun initData() {
        viewModel.loadCities(true)
    }

    private fun observeViewModel() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and cannot touch a dead view.
        viewModel.getCityListLiveData().observe(viewLifecycleOwner, {
            onCityListChanged(it)
        })
    }

    private fun onDrinkWaterClicked(it: Any?) {
        RouteNavigator.openPage(StringDecoder.decode(""))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.smart_notify_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = viewModelForFragment(SmartNotifyViewModel::class.java)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sn_city_tv_add_city, R.id.sn_empty_tv_add_city -> {
                // 添加城市， 最多可添加8个
                if (cityList.size < 8) {
                    selectCityDialog.show(childFragmentManager, StringDecoder.decode(""))
                } else {
                    cityTipsDialog.show(childFragmentManager, StringDecoder.decode(""))
                }
            }
        }
    }

    private fun showNavDots(update: Boolean, position: Int) {
        refreshNavDots(update, position)
    }

    /**
     * 刷新轮播Dot
     */
    private fun refreshNavDots(update: Boolean, position: Int) {
        // The old dots are discarded before the city count is checked, so a list of zero or one
        // city ends with no dots at all.
        navDots.clear()
        view!!.findViewById<LinearLayout>(R.id.smsc_ll_nav_layout).removeAllViews()

        if (cityList.size <= 1) {
            return
        }

        // Each dot is appended by a one-shot pre-draw listener that unregisters itself, so the
        // dots appear on the next draw pass in creation order; for example, 3 cities with position
        // 2 give three dots with the third one selected.
        for (i in cityList.indices) {
            val layoutParams = LinearLayout.LayoutParams(navDotSize, navDotSize)
            layoutParams.setMargins(navDotMargin, 0, navDotMargin, 0)
            val nd = ImageView(context)
            nd.layoutParams = layoutParams
            if (i == position) {
                nd.setImageResource(R.drawable.smart_notify_nav_dot_selected_bg)
            } else {
                nd.setImageResource(R.drawable.smart_notify_nav_dot_normal_bg)
            }
            navDots.add(nd)
            view!!.findViewById<LinearLayout>(R.id.smsc_ll_nav_layout).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view!!.findViewById<LinearLayout>(R.id.smsc_ll_nav_layout).viewTreeObserver.removeOnPreDrawListener(this)
                    view!!.findViewById<LinearLayout>(R.id.smsc_ll_nav_layout).addView(nd)
                    return true
                }
            })
        }
    }

    /**
     * The pair's first value is the update flag and its second value is the list; a null or empty
     * list shows the empty layout.
     */
    private fun onCityListChanged(it: Pair<Boolean, List<City>?>) {
        val update = it.first
        val cities = it.second
        // Clearing here also drops any half-finished city or weather selection.
        clearCityData()
        if (cities.isNullOrEmpty()) {
            //如果城市为空，显示无城市提示View，告知用户，添加城市
            view!!.findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.layout_item).visibility = View.GONE
        } else {
            //更新UI
            cityList.addAll(cities)
            view!!.findViewById<View>(R.id.layout_item).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.layout_empty).visibility = View.GONE
            mCityAdapter.notifyDataSetChanged()
            // When update is true, the first page is selected; otherwise the last one is, so 4
            // cities with update false select index 3.
            val selectIndex = if (update) 0 else cityList.size - 1
            view!!.findViewById<ViewPager2>(R.id.smart_notify_viewpager).setCurrentItem(selectIndex)
            showNavDots(update, selectIndex)
        }
    }

    private fun clearCityData() {
        cityList.clear()
        currentCity = null
        currentWeather = null
    }


    /**
     * ViewPager2 相关的基础设置
     */
    private fun setupCityPager() {
        // Returns silently when the fragment has no view yet.
        val pager = view?.findViewById<ViewPager2>(R.id.smart_notify_viewpager) ?: return

        // 若内部存在 RecyclerView，禁用其剪裁
        try {
            // The pager's first child is its internal RecyclerView; turning off its clipping lets
            // neighbouring pages draw outside the padding, and any exception here is ignored so
            // that setup still continues.
            val child = pager.getChildAt(0)
            if (child is RecyclerView) {
                child.setClipChildren(false)
                child.setClipToPadding(false)
            }
        } catch (_: Exception) {
        }

        pager.let {

            it.setAdapter(mCityAdapter)
            it.setClipChildren(false)
            it.setClipToPadding(false)
            // 切换回调：更新自定义导航点选中状态
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // All dots are reset to the normal drawable before the selected one is set;
                // getOrNull skips positions that have no dot, such as when there is a single city
                // and navDots is empty.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 刷新导航点状态
                    for (i in 0..navDots.size - 1) {
                        (navDots.getOrNull(i) as? ImageView)?.setImageResource(R.drawable.smart_notify_nav_dot_normal_bg)
                    }
                    (navDots.getOrNull(position) as? ImageView)?.setImageResource(R.drawable.smart_notify_nav_dot_selected_bg)
                }
            })

        }
    }

    companion object {
        /**
         * Returns a fresh fragment carrying an empty arguments bundle.
         */
        fun createInstance(): SmartNotifyFragment {
            val args = Bundle()
            val fragment = SmartNotifyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Declared as an inner class so that it can reach viewModel, lifecycleScope,
     * childFragmentManager and deleteDialog.
     */
    inner class CityAdapter : BaseRecycleViewAdapter<City>() {
        /**
         * Two tabs; the selected tab index becomes the tabPosition that updateItemLayout uses to
         * pick forecast days.
         */
        private val tabTitles = arrayOf(TitleBean(StringDecoder.decode("")), TitleBean(StringDecoder.decode("")))



        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.smart_notift_city_item_layout, parent, false)
            view.findViewById<SegmentTabLayout>(R.id.notify_tabs).setTabData(tabTitles.toList())
            return DialogHelper.ViewHolder(view)
        }

        /**
         * A bind always starts on tab 0 and replaces the tab listener, so tab clicks on a recycled
         * holder apply to the city now bound to it.
         */
        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
            val data = getData()
            val cityWeather = data.getOrNull(position) ?: return
            updateItemLayout(holder, cityWeather, 0)
            holder.itemView.findViewById<TextView>(R.id.sncit_tv_city_name).text = cityWeather.cityName



            holder.itemView.findViewById<SegmentTabLayout>(R.id.notify_tabs).setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    updateItemLayout(holder, cityWeather, position)
                }

                override fun onTabReselect(position: Int) {
                }
            })


            // 长按删除城市
            holder.itemView.findViewById<CardView>(R.id.card_view).setOnLongClickListener {
                deleteDialog.show(childFragmentManager, StringDecoder.decode(""))

                deleteDialog.confirmAction = {
                    val data = getData()
                    val cityModel = data.getOrNull(position)
                    cityModel?.let {
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                AsyncRecordStore.deleteNow(it)
                            }
                            viewModel.loadCities(true)
                        }
                    }
                }
                true
            }
        }

        private fun updateItemLayout(
            holder: RecyclerView.ViewHolder,
            smartEntity: City,
            tabPosition: Int
        ) {

            // The card is reset to the nice-day view with every alert hidden before the
            // asynchronous forecast arrives, so that stale alerts from a recycled holder do not
            // linger.
            holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature).setVisibility(View.GONE)
            viewModel.requestForecast(smartEntity, forecast@{
                it ?: return@forecast
                // Tab 0 reads forecast entries 1 and 0, and tab 1 reads entries 2 and 1; the later
                // entry is the day displayed and the earlier one is the comparison day for
                // temperature. A shorter list leaves the card in its reset state.
                val nextDesc = it.getOrNull(tabPosition + 1) ?: return@forecast
                val yesterdayDesc = it.getOrNull(tabPosition + 1 - 1) ?: return@forecast

                val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_weather_icon)
                WeatherDisplayUtils.setWeatherIcon(imageView, nextDesc.daytimeWeather)
                // 设置天气描述
                val tvSkyconDesc = holder.itemView.findViewById<CustomFontTextView>(R.id.tv_weather_description)
                tvSkyconDesc.text = nextDesc.skyconDesc
                // 设置空气质量
                val tvAirQuality = holder.itemView.findViewById<TextView>(R.id.tv_air_quality)
                tvAirQuality.text = nextDesc.aqi.avgDesc
                // 设置气温
                val tvTemperature = holder.itemView.findViewById<TextView>(R.id.tv_temperature)
                tvTemperature.text = String.format(StringDecoder.decode(""), nextDesc.temperature.min, nextDesc.temperature.max)

                // 1 空气质量, 2 降雨, 3 气温, 4 全部
                when (smartEntity.type) {
                    1 -> {
                        val airDescTriple = airQualityChangeAlert(smartEntity, nextDesc)
                        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).setNiceDayVisibility(!airDescTriple.second, tabPosition)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).setTextWithVisibility(airDescTriple)
                    }
                    2 -> {
                        val rainDescTriple = rainChangeAlert(smartEntity, nextDesc)
                        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).setNiceDayVisibility(!rainDescTriple.second, tabPosition)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).setTextWithVisibility(rainDescTriple)
                    }
                    3 -> {
                        val tempDescTriple = temperatureChangeAlert(smartEntity, nextDesc, yesterdayDesc)
                        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).setNiceDayVisibility(!tempDescTriple.second, tabPosition)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature).setTextWithVisibility(tempDescTriple)
                    }
                    4 -> {
                        val airDescTriple = airQualityChangeAlert(smartEntity, nextDesc)
                        val rainDescTriple = rainChangeAlert(smartEntity, nextDesc)
                        val tempDescTriple = temperatureChangeAlert(smartEntity, nextDesc, yesterdayDesc)
                        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).setNiceDayVisibility(
                            !(airDescTriple.second || rainDescTriple.second || tempDescTriple.second),
                            tabPosition
                        )
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).setTextWithVisibility(airDescTriple)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).setTextWithVisibility(rainDescTriple)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature).setTextWithVisibility(tempDescTriple)
                    }
                }
            })

        }

        /**
         * When the flag is true, the fixed nice-day text is shown; otherwise the view is removed
         * from the layout.
         */
        private fun TextView.setNiceDayVisibility(update: Boolean, updatePosition: Int) {
            if (update) {
                this.text = StringDecoder.decode("")
                this.visibility = View.VISIBLE

            } else {
                this.visibility = View.GONE
            }
        }

        /**
         * 通用：根据提醒结果显示或隐藏某个提示项
         */
        private fun TextView.setTextWithVisibility(triple: Triple<String, Boolean, Int>) {
            // The text is replaced only when the flag is set; when it is not set, the old text
            // stays but the view is gone.
            if (triple.second) {
                this.text = triple.first
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }

        /**
         * 获取 Item（城市天气卡片）ID
         */
        override fun getItemIdAt(position: Int): Long {
            // Item ids equal positions, so an item's id changes whenever cities before it are
            // removed.
            return position.toLong()
        }
    }

}
