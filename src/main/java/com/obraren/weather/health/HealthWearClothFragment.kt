/*
 * Shows a three-day clothing forecast for a city: a row of three tabs and a ViewPager2 of daily
 * forecast pages move together, a middle tip describes the chosen day, and below them a list of
 * clothing info-flow items loads more pages when pulled up. WearClothViewModel supplies two
 * LiveData streams: the forecast list fills the pager and the tip, and the news pair adds list
 * items and sets the refresh layout's state. The city begins as the stored name and code, and a
 * shared city LiveData, observed from onCreate until onDestroy, can replace it and trigger a new
 * forecast request.
 */
package com.obraren.weather.health

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.obraren.database.bean.CityInfo
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.health.bean.CodeTime
import com.obraren.weather.health.bean.WearClothBean
import com.obraren.weather.health.model.WearClothViewModel
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.smartnotify.tab.SegmentTabLayout
import com.obraren.weather.smartnotify.tab.TitleBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.AppContextHolder
import unnamed.CityArgs
import unnamed.AdPrefs as DataCenterUtils
import unnamed.IntListener
import unnamed.LiveDataHub
import unnamed.NumberParser
import unnamed.RefreshOwner
import unnamed.StringDecoder
import unnamed.TimeHelper
import com.jakewharton.rxbinding2.view.RxView as ViewClicks
import unnamed.joinDistinctNames
import unnamed.viewModelForFragment

/**
 * 健康界面穿衣指数
 */
@Route(path = "/health/HealthWearClothFragment")
class HealthWearClothFragment : LayoutBaseFragment(), IntListener {

    /**
     * 选中的tab
     */
    private var selectedTab: Int = 0

    /**
     * 穿衣数据
     */
    private var wearClothBean: WearClothBean? = null
    /**
     * 当前穿衣指数列表
     */
    private var forecasts: List<Forecast15DayBean>? = null

    /**
     * 选择的城市信息
     */
    private var cityInfo: CityArgs
    /**
     * Read once during construction; when the shared city value is null, cityInfo is rebuilt from
     * this name plus the stored suffix.
     */
    private val cityName: String
    private val cityLiveData: MutableLiveData<CityInfo?>
    /**
     * A non-null city requests that city's forecast and stores its joined names and code; null
     * falls back to the stored preferences.
     */
    private val cityObserver = Observer<CityInfo?> { info ->
        if (info != null) {
            viewModel.getWeatherInfoByCityCode(info.cityCode)
            cityInfo = CityArgs(info.joinDistinctNames(), info.cityCode)
        } else {
            cityInfo = CityArgs(cityName + DataCenterUtils.getCityDisplaySuffix(AppContextHolder.getInstance().context, cityName), DataCenterUtils.getCityCode(AppContextHolder.getInstance().context))
        }
    }

    /**
     * viewModelStore获取数据管理类
     */
    private lateinit var viewModel: WearClothViewModel


    /**
     * Views and adapters are set up first, then observers are registered on viewLifecycleOwner,
     * and only then are requests sent.
     */
    override fun lazyFetchData() {
        super.lazyFetchData()
        initView()
        observeViewModel()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.healthy_wear_cloth_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel must be assigned before observeForever, because cityObserver calls it.
        viewModel = viewModelForFragment(WearClothViewModel::class.java)
        // Resetting the shared value to null means the observer runs at once on registration with
        // null, so cityInfo starts from stored preferences rather than from a city posted earlier.
        cityLiveData.value = null
        cityLiveData.observeForever(cityObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // An observeForever observer has no lifecycle of its own, so it stays attached until
        // removed here.
        cityLiveData.removeObserver(cityObserver)
    }

    /**
     * 初始化请求数据
     */
    private fun initData() {
        // Loads the first page of news with no codeTimes cursor, unlike the pull-up path in
        // loadCodeTimes.
        viewModel.getWeatherInfoByCityCode(cityInfo.cityCode)
        viewModel.loadWearClothNews()
    }

    /**
     * 初始化游览界面
     */
    private fun initView() {
        //顶部tab切换
        view?.findViewById<SegmentTabLayout>(R.id.health_tabs)?.apply {
            setTabData(titleBeans.toList())
            setOnTabSelectListener(this@HealthWearClothFragment)
        }
        //底部viewpager2
        view?.findViewById<ViewPager2>(R.id.health_viewpager2)?.apply {
            adapter = weatherAdapter
            // Swiping keeps the tab row in step; the position indexes both titleBeans and the
            // forecast list.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    view?.findViewById<SegmentTabLayout>(R.id.health_tabs)!!.setCurrentTabWithCallback(position)
                }
            })
        }
        //下面的刷新,加载更多部分
        view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.apply {
            oooOOOOo(true)
            oO0OoOOO(false)
            // The pull-up handler requests the next news page using the saved codeTimes.
            oOoo0 { mt -> loadCodeTimes(this@HealthWearClothFragment, mt) }
        }
        view?.findViewById<RecyclerView>(R.id.health_wear_cloth_refresh_recycle)?.apply {
            adapter = wearClothAdapter
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        }

        // Only the first click in each 2-second window counts; nothing happens while retryAction
        // is null.
        view?.findViewById<ImageView>(R.id.tbi_back)?.let { ViewClicks.clicks(it) }
                ?.throttleFirst(2, TimeUnit.SECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    retryAction?.invoke()
                }
    }

    /**
     * 观察数据
     */
    private fun observeViewModel() {
        //穿衣数据
        viewModel.clothNewsLiveData.observe(viewLifecycleOwner, Observer<Pair<String?, WearClothBean?>?> {
            // A null pair is ignored, so the previous bean and its codeTimes cursor are kept.
            if (it == null) {
                return@Observer
            }
            // Replaced even when the bean is null, which makes the next loadCodeTimes send a null
            // cursor.
            wearClothBean = it.second


            if (it.second != null) {
                // Each info-flow item is passed to wearClothAdapter.o00Ooo0o, one call per item.
                it.second!!.infoFlowList?.forEach { infoFlow ->
                    wearClothAdapter.o00Ooo0o(infoFlow)
                }
                // Missing or empty codeTimes, or a null bean, leads to oOoOOo; otherwise oOO0oOo
                // is called.
                if (it.second!!.codeTimes.isNullOrEmpty()) {
                    view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.oOoOOo()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.oOO0oOo()
                }

            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.oOoOOo()
            }
        })
        //天气数据
        viewModel.forecastLiveData.observe(viewLifecycleOwner, Observer<List<Forecast15DayBean>?> {
            if (it == null) {
                return@Observer
            }
            // The whole list is replaced, and the tip is rebuilt for the tab that is already
            // selected, since a tab may have been chosen before the data arrived.
            forecasts = it
            weatherAdapter.data = it
            weatherAdapter.notifyDataSetChanged()
            updateMiddleTip(selectedTab)
        })
    }

    /**
     * 更新中间tip
     */
    private fun updateMiddleTip(position: Int) {
        // Returns without change if forecasts are not loaded, hold fewer entries than position, or
        // the view is gone.
        val forecast = forecasts?.getOrNull(position) ?: return
        val tip = view?.findViewById<TextView>(R.id.health_middle_tip) ?: return
        // A dressing index such as "3" is parsed to 3, and a missing index gives 0.
        tip.text = HealthManager.buildMiddleTip(titleBeans.getOrNull(position)?.title
                ?: StringDecoder.decode(""), forecast.dressing?.desc ?: StringDecoder.decode(""), forecast.dressing?.index?.let { NumberParser.parseInt(it) }
                ?: 0)
    }

    /**
     * 页面上拉加载更多事件
     */
    private fun loadCodeTimes(fragment: HealthWearClothFragment, mt: RefreshOwner) {
        // The current codeTimes, written as JSON, serve as the paging cursor; with no bean or no
        // codeTimes, null is passed.
        val codeTimeString = fragment.wearClothBean?.codeTimes?.let { GsonUtils.toJson(it) }
        fragment.viewModel.loadWearClothNews(codeTimeString)
    }

    /**
     * 页面底部数据列表
     */
    private val weatherAdapter = object : BaseRecycleViewAdapter<Forecast15DayBean>() {

        // Item ids are the positions themselves, so page 2 has id 2.
        override fun getItemIdAt(position: Int): Long {
            return position.toLong()
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DialogHelper.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_health_wear_cloth_layout, parent, false))
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
            val item = data.getOrNull(position) ?: return
            // Read at bind time, so after a city change the forecast reload and
            // notifyDataSetChanged rebind the new name.
            holder.itemView.findViewById<TextView>(R.id.ihwcl_tv_city_name).text = cityInfo.cityName
            // The city name opens the route built in onCityNameClick, with at most one click per 2
            // seconds.
            ViewClicks.clicks(holder.itemView.findViewById<TextView>(R.id.ihwcl_tv_city_name))
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onCityNameClick(it)
                    }
            // Fills the format with the day's minimum and maximum temperature.
            holder.itemView.findViewById<MediumTextView>(R.id.ihwcl_temperature).text = String.format(StringDecoder.decode(""), item.temperature!!.min, item.temperature!!.max)
            // The image is chosen from the parsed dressing index, which defaults to 0.
            holder.itemView.findViewById<ImageView>(R.id.ihwcl_wear_cloth).setImageResource(HealthManager.getClothImage(item.dressing?.index?.let { NumberParser.parseInt(it) } ?: 0))
            holder.itemView.findViewById<MediumTextView>(R.id.ihwcl_temperature_tip).text = item.dressing?.desc
        }

        private fun onCityNameClick(it: Any?) {
            // This fragment's class name goes with the route as a string extra.
            ARouter.getInstance().build(Uri.parse(StringDecoder.decode("")))
                    .withString(StringDecoder.decode(""), HealthWearClothFragment::class.java.name)
                    .navigation()
        }

    }

    /**
     * Items are only appended here, by the clothNewsLiveData observer, one call per info-flow
     * item.
     */
    private val wearClothAdapter = WearClothAdapter(R.layout.item_health_wear_cloth_layout_tip)

    /**
     * 顶部tab标题
     */
    private val titleBeans: Array<TitleBean> = arrayOf(
            TitleBean(StringDecoder.decode(""), TimeHelper.format(System.currentTimeMillis(), StringDecoder.decode("")))
            ,
            TitleBean(StringDecoder.decode(""), TimeHelper.format(System.currentTimeMillis() + 86400000, StringDecoder.decode("")))
            ,
            TitleBean(StringDecoder.decode(""), TimeHelper.format(System.currentTimeMillis() + 172800000, StringDecoder.decode("")))
    )

    /**
     * Sets the three properties declared without initializers; cityObserver is only declared above
     * and first runs in onCreate, after this block.
     */
    init {
        cityName = DataCenterUtils.getCityName(AppContextHolder.getInstance().context)
        cityInfo = CityArgs(cityName + DataCenterUtils.getCityDisplaySuffix(AppContextHolder.getInstance().context, cityName), DataCenterUtils.getCityCode(AppContextHolder.getInstance().context))
        cityLiveData = LiveDataHub.getInstance().getLiveData(StringDecoder.decode(""), CityInfo::class.java)
    }

    /**
     * Records the tab, refreshes the tip and moves the pager to the tab layout's current tab.
     */
    override fun onStateChanged(position: Int) {
        selectedTab = position
        updateMiddleTip(selectedTab)
        view?.findViewById<ViewPager2>(R.id.health_viewpager2)!!.currentItem = view?.findViewById<SegmentTabLayout>(R.id.health_tabs)!!.currentTab
    }

    override fun onModeChanged(position: Int) {

    }

    companion object {
        fun newInstance(): HealthWearClothFragment {
            return HealthWearClothFragment()
        }
    }

    /**
     * Set by the host, and run only by the throttled back-image click.
     */
    var retryAction: (() -> Unit)? = null
}
