/*
 * Shows the user's saved cities in a reorderable list, switches it in and out of an edit mode, and
 * runs a location permission and location-service flow that ends by selecting the located city.
 * City data arrives through CityManagerViewModel LiveData: loadServerCities fills serverCities,
 * whose observer feeds the adapter and passes the same city codes to loadWeather, and
 * weatherCities then replaces the adapter data and stops the refresh spin. lazyFetchData does the
 * setup, and every step looks views up through view, so it must run after the view exists.
 * Location runs checkLocationPermission, then checkLocationService, then startLocation, then
 * selectCity, with shouldShowLocating and retryCount deciding when loading and retry dialogs
 * appear.
 */
package com.obraren.weather.citymanager.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.common.view.CommonActionBar
import com.obraren.database.bean.CityInfo
import com.obraren.location.LocationModel
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.statistics.StatisticsManager
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import com.obraren.weather.citymanager.adapter.CityManagerAdapter
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback
import com.obraren.weather.citymanager.view.ClassifyItemDecoration
import com.obraren.weather.viewmodel.CityManagerViewModel

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Collections
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdGate
import unnamed.AdPrefs
import unnamed.AdParamsHelper
import unnamed.AmapLocationManager
import unnamed.Analytics
import unnamed.AppGlobals
import unnamed.AppPrefs
import unnamed.CityDeletedEvent
import unnamed.DebugLog2
import unnamed.DimenUtils
import unnamed.LiveDataBus
import unnamed.EventTracker
import unnamed.LiveDataHub
import unnamed.LocationLoadingDialog
import unnamed.PermissionDialog
import unnamed.RetryDialog
import unnamed.StringDecoder
import unnamed.ThemeCache
import unnamed.ThreadUtils
import unnamed.cityDisplayName
import unnamed.viewModelForFragment

/**
 * 城市管理
 */
@Route(path = "/weather/citymanager/fragment/CityManagerFragment")
class CityManagerFragment : LayoutBaseFragment(), View.OnClickListener {

    companion object {

        /**
         * Builds an instance with no arguments; all state is set up later by lazyFetchData and the
         * init block.
         */
        @JvmStatic
        fun newInstance(): CityManagerFragment {
            return CityManagerFragment()
        }
    }

    /**
     * Last list delivered by serverCities. The index-based listeners in the init block read from
     * it, so they assume adapter positions follow this list's order.
     */
    private var cities: List<CityInfo>? = null

    /**
     * Only loadBannerAd stores its worker here, and onDestroy destroys whatever worker is held.
     */
    private var adWorker: AdWorker? = null
    /**
     * Set in lazyFetchData; ad requests and show statistics read its entrance and source.
     */
    private var adPath: SceneAdPath? = null

    /**
     * Makes the city-count event fire once per fragment instance, although serverCities emits on
     * every reload.
     */
    private var reportedCityCount = false
    /**
     * Created lazily by rotateLocateIcon and reused. It is cancelled when weatherCities delivers
     * data and again in onDestroy.
     */
    private var locationAnimator: ObjectAnimator? = null

    /**
     * Run after a non-empty city code is selected and when the action bar back button is pressed.
     */
    private var onSelectedCallback: (() -> Unit)? = null

    /**
     * Set by drag moves; the finish button saves the new order only while it is true, then clears
     * it.
     */
    private var dataChanged = false

    /**
     * Assigned only in startLocation while shouldShowLocating is true. Reading it before that
     * first assignment throws, because Kotlin checks lateinit access.
     */
    private lateinit var progressDialog: LocationLoadingDialog
    /**
     * Incremented only by the retry dialog. Error and skip handlers offer a retry only while it is
     * below 1, so one retry is offered per fragment instance.
     */
    private var retryCount = 0

    /**
     * Null until setupViewModel runs; every use is a safe call, so reload requests made earlier
     * are dropped.
     */
    private var viewModel: CityManagerViewModel? = null

    /**
     * Created at construction so the init block can attach its listeners before any view exists.
     */
    private val adapter: CityManagerAdapter = CityManagerAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_citysmanager
    }


    fun initArguments() {
    }

    /**
     * Does nothing without a container, without a position id, or when detached from an activity.
     * The request pairs the position id with adPath.
     */
    private fun loadBannerAd(adContainer: ViewGroup?, adPosId: String?) {
        if (adContainer == null || TextUtils.isEmpty(adPosId)){
            return
        }

        val activity = activity ?: return

        val sceneAdRequest = SceneAdRequest(adPosId, adPath)
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.bannerContainer = adContainer

        val worker = AdWorker(activity, sceneAdRequest, adWorkerParams)

        worker.setAdListener(object : SimpleAdListener() {
            override fun onAdLoaded() {
                // When the target is the layout's ad container, old children are removed first so
                // a new banner does not stack on an earlier one.
                if (adContainer == view?.findViewById<View>(R.id.fl_ad_container)) {
                    (view?.findViewById<View>(R.id.fl_ad_container) as FrameLayout).removeAllViews()
                }
                // Shows through the field rather than the local worker, so it relies on the
                // assignment made before load().
                adWorker?.show(activity)
            }

            // Reveals the container only once an ad is actually shown, and reports that show with
            // adPath's entrance and source.
            override fun onAdShowed() {
                super.onAdShowed()
                (view?.findViewById<View>(R.id.fl_ad_container) as FrameLayout).visibility = View.VISIBLE
                // 广告展示统计
                StatisticsManager.getIns(context).uploadActivityShow(adPath?.getActivityEntrance(), adPath?.getActivitySource())
            }
        })
        // Assigned before load() so that onAdLoaded, which shows through this field, finds this
        // worker.
        adWorker = worker
        worker.load()
    }

    /**
     * Same flow as loadBannerAd, but the worker stays in a local variable and is shown through the
     * captured reference, not through adWorker.
     */
    private fun loadLocalBannerAd(adContainer: ViewGroup?, adPosId: String?) {
        if (adContainer == null || TextUtils.isEmpty(adPosId)) {
            return
        }

        val adWorkerParams = AdWorkerParams()
        adWorkerParams.bannerContainer = adContainer
        val sceneAdRequest = SceneAdRequest(adPosId, adPath)
        val activity = activity ?: return

        val worker = AdWorker(activity, sceneAdRequest, adWorkerParams)
        worker.setAdListener(object : SimpleAdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onAdLoaded() {
                if (adContainer == view?.findViewById<View>(R.id.fl_ad_container)) {
                    (view?.findViewById<View>(R.id.fl_ad_container) as FrameLayout).removeAllViews()
                }
                worker.show(activity)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                (view?.findViewById<View>(R.id.fl_ad_container) as FrameLayout).visibility = View.VISIBLE
                // 广告展示统计
                StatisticsManager.getIns(context).uploadActivityShow(adPath!!.getActivityEntrance(), adPath!!.getActivitySource())
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
            }

            override fun onAdClicked() {
            }

            override fun onAdFailed(msg: String) {
            }

            override fun onAdShowFailed() {
            }
        })
        worker.load()
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        // The back button hands control to the external callback. The right icon starts the
        // refresh spin and reloads the city list.
        val bar = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar
        bar?.run {
            reset()
            setTitle(StringDecoder.decode(""))
            setUnderLineVisibility(View.GONE)

            setBackButtonOnClickListener(View.OnClickListener {
                getOnSelectedCallback()?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            })

            setRightIcon(DimenUtils.getDrawable(R.drawable.icon_citymanager_update),
                    View.OnClickListener {
                        // The spin keeps running until the weatherCities observer cancels it after
                        // the reload completes.
                        rotateLocateIcon(it)
                        viewModel?.loadServerCities()
                        EventTracker.trackEventWithProps(StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""))
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    })
        }

        view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.setOnClickListener(this)


        // Vertical list using ClassifyItemDecoration, with the shared adapter that the init block
        // already wired.
        view?.findViewById<RecyclerView>(R.id.rv_city)?.run {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            setLayoutManager(layoutManager)
            addItemDecoration(ClassifyItemDecoration())
            setFocusableInTouchMode(false)
            setAdapter(this@CityManagerFragment.adapter)
        }
        //编辑
        view?.findViewById<TextView>(R.id.tv_edit_city)?.setOnClickListener(this)
        //+添加
        view?.findViewById<TextView>(R.id.tv_add_city)?.setOnClickListener(this)
        //完成
        view?.findViewById<TextView>(R.id.tv_finish)?.setOnClickListener(this)
        //定位授权
        (view?.findViewById<View>(R.id.tv_LocationPermission) as LinearLayout).setOnClickListener {
            // Starts the permission flow and a city reload together; the reload does not wait for
            // the permission result.
            checkLocationPermission()
            viewModel?.loadServerCities()
            EventTracker.trackEventWithProps(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        //定位权限
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            (view?.findViewById<View>(R.id.tv_LocationPermission) as LinearLayout).visibility = View.GONE
        } else {
            (view?.findViewById<View>(R.id.tv_LocationPermission) as LinearLayout).visibility = View.VISIBLE

            // Sent only when the banner is made visible. initView is the only place that sets the
            // banner's visibility, so it shows the permission state at setup time.
            EventTracker.trackEventWithProps(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
        }
    }

    /**
     * Without permission, an explanatory dialog comes first and the system request only follows
     * its confirm. Granting continues into the location-service check, while denial or cancel
     * shows a toast and stops. With permission already granted, it goes straight to the service
     * check.
     */
    private fun checkLocationPermission() {
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            val dialog = PermissionDialog(requireActivity())
            dialog.setCallback(object : PermissionDialog.Callback {
                override fun onConfirm() {
                    PermissionUtils.permission(StringDecoder.decode(""))
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    EventTracker.trackEventWithProps(StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""))
                                    // Makes the next startLocation create and show a fresh loading
                                    // dialog.
                                    shouldShowLocating = true
                                    checkLocationService()
                                }

                                override fun onDenied() {
                                    EventTracker.trackEventWithProps(StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""))
                                    ToastUtils.showShort(StringDecoder.decode(""))
                                }
                            }).request()
                }

                override fun onCancel() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
            dialog.show()
        } else {
            checkLocationService()
        }
    }

    /**
     * Requires startLocation to have assigned progressDialog at least once.
     */
    private fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Registers every observer and then triggers the first load. All reloads, from the refresh
     * icon, cross-screen channels or EventBus, end up in serverCities.
     */
    private fun setupViewModel() {
        val model = viewModelForFragment(CityManagerViewModel::class.java)
        model.serverCities.observe(this, Observer { list ->
            if (list == null)
                return@Observer

            cities = list

            adapter.setData(list)
            val cityCodes: MutableList<String> = ArrayList()
            // Codes are collected in list order, so the weather request matches the order the
            // adapter just received.
            for (cityIndex in cities!!.indices) {
                cityCodes.add(cities!![cityIndex].cityCode)
            }
            model.loadWeather(cityCodes)

            //日常数据监控:城市数量
            if (!reportedCityCount) {
                // Reports the size of the first list only, guarded by reportedCityCount.
                EventTracker.trackEventWithProps(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        "" + cityCodes.size)
                reportedCityCount = true
            }

        })
        model.cityAddResult.observe(this, Observer {
            // Reloads after any add result, so the list reflects the change.
            model.loadServerCities()
        })

        // Replaces the serverCities data in the adapter with the weather-enriched list and stops
        // the refresh spin started by rotateLocateIcon.
        model.weatherCities.observe(this, Observer { cities ->
            locationAnimator?.cancel()
            adapter.setData(cities)
        })

        viewModel = model

        viewModel?.loadServerCities()
        // Two external channels, one on LiveDataHub and one on LiveDataBus, each trigger a reload.
        // Null payloads are ignored.
        LiveDataHub.getInstance<Any>().channel(StringDecoder.decode("")).observe(this, Observer { `object` ->
            if (`object` == null)
                return@Observer
            viewModel?.loadServerCities()
        })
        LiveDataBus.observe(StringDecoder.decode(""), this) {
            if (it == null) {
                return@observe
            }
            viewModel?.loadServerCities()
        }
    }

    /**
     * 初始化拖动效果
     */
    private fun initItemTouchHelper() {
        // Position 0 holds the location city and can neither be dragged nor be a drop target.
        // Moves swap entries in the adapter's own non-empty list, so the order the finish button
        // saves follows what the user sees.
        val callback = DefaultItemTouchHelperCallback(object : DefaultItemTouchHelperCallback.ItemTouchListener {
            override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
                if (fromPosition == 0 || toPosition == 0) return false
                DebugLog2.logDebugWithTag(StringDecoder.decode(""),
                        (StringDecoder.decode("")
                                + fromPosition
                                + StringDecoder.decode("")
                                + toPosition))
                dataChanged = true
                Collections.swap(adapter.getNonEmptyCities(), fromPosition, toPosition)
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }


            override fun isPositionMovable(position: Int): Boolean {
                // The row right after the last city cannot be dragged. For example, with 3 cities,
                // position 3 returns false.
                return !(position == adapter.getNonEmptyCities().size)
            }


            // Highlights the dragged row, skipping position 0; onItemClear resets it to
            // transparent.
            override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                //第一个是定位城市
                if (position != 0 && viewHolder != null) {
                    viewHolder.itemView?.setBackgroundResource(R.drawable.shadowcolor_ffe6e6e6_solid_ffffffff)
                }
            }

            override fun onItemClear(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        })

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(view?.findViewById(R.id.rv_city))
    }

    /**
     * Delivered on the main thread while the fragment is registered, from onCreate to onDestroy,
     * and simply reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteCityData(vm: CityDeletedEvent?) {
        viewModel?.loadServerCities()
    }

    /**
     * Order matters: adPath and the views come first, then observers that update the adapter, then
     * the drag helper attached to the same RecyclerView, and then the throttled click bindings,
     * which replace listeners set in initView.
     */
    override fun lazyFetchData() {
        super.lazyFetchData()
        adPath = SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""))
        //初始化布局
        initView()
        //设置监听
        setupViewModel()
        //初始化拖动效果
        initItemTouchHelper()

        bindClickListeners()
        checkFeatureFlag()

        EventTracker.trackEventWithProps(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ThemeCache.currentTheme)
    }

    /**
     * 处理城市选择逻辑
     */
    fun selectCity(cityCode: String) {

        // An empty code skips the broadcast and the callback, but the event below is still
        // tracked.
        if (!TextUtils.isEmpty(cityCode)) {
            // 广播选中的城市
            LiveDataBus.post(StringDecoder.decode(""), cityCode)
            // 调用外部设置的回调（如果存在）
            onSelectedCallback?.invoke()
        }

        EventTracker.trackEventWithProps(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    fun checkFeatureFlag() {

        if (AdGate.isEnabled()){

        }


    }

    /**
     * Asks the system service obtained under the decoded name whether the decoded provider is
     * enabled. The cast throws if that service is not a LocationManager.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(StringDecoder.decode("")) as LocationManager
        return locationManager.isProviderEnabled(StringDecoder.decode(""))
    }

    fun getOnSelectedCallback(): (() -> Unit)? {
        return onSelectedCallback
    }

    /**
     * Handles the return from the settings screen opened by checkLocationService. resultCode is
     * ignored and the service state is checked directly, so location starts only if it is now
     * enabled; otherwise nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == locationRequestCode) {
            if (isLocationEnabled(requireContext())) {
                shouldShowLocating = true
                startLocation()
                ToastUtils.showShort(StringDecoder.decode(""))
            }

        }
    }



    /**
     * A null view is only tracked. Edit passes false to setEditMode and finish passes true; each
     * button also swaps the visibility of the edit group, the search bar and the finish button.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (v.id == R.id.tv_edit_city) {
            //编辑
            adapter.setEditMode(false)

            view?.findViewById<Group>(R.id.group_edit)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_finish)?.visibility = View.VISIBLE

            Analytics.trackEvent(StringDecoder.decode(""))

            EventTracker.trackEventWithProps(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
        } else if (v.id == R.id.tv_finish) {
            //完成
            view?.findViewById<TextView>(R.id.tv_finish)?.visibility = View.GONE
            view?.findViewById<Group>(R.id.group_edit)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.visibility = View.VISIBLE
            adapter.setEditMode(true)

            // Read after setEditMode(true), from the adapter's list, which includes any drag
            // reordering.
            val nonEmptyCityList = adapter.getNonEmptyCities()
            // The first-city remind flag is set to true, then cleared if the location city at
            // index 0 has remind on. Every other reminded city overwrites the same two params, so
            // the last one in the list wins. Example: [A(loc, remind), B(remind), C] clears the
            // flag and params for A, then sets the params to B, sends two broadcasts, and calls
            // addCity three times.
            if (adapter.isSelectMode) {
                AdPrefs.setFirstCityRemind(context, true)
                //播报提醒
                if (nonEmptyCityList != null && nonEmptyCityList.size > 0) {
                    for (i in nonEmptyCityList!!.indices) {
                        val cityCode = nonEmptyCityList!![i].cityCode
                        val cityName = nonEmptyCityList!![i].cityDisplayName()
                        val isRemind = nonEmptyCityList!![i].isRemind
                        if (isRemind) {
                            if (i == 0) {
                                //定位城市取消播报
                                AdPrefs.setFirstCityRemind(context, false)
                                AdParamsHelper.setParam(StringDecoder.decode(""), "")
                                AdParamsHelper.setParam(StringDecoder.decode(""), "")
                            } else {
                                //播报
                                AdParamsHelper.setParam(StringDecoder.decode(""), cityCode)
                                AdParamsHelper.setParam(StringDecoder.decode(""), cityName)
                            }
                            Utils.getApp().sendBroadcast(Intent(StringDecoder.decode("")))
                        }
                        viewModel?.addCity(cityCode, isRemind)
                    }
                }
            }

            // Saves the order as 1-based positions. Example: after a drag to [A, C, B] it calls
            // removeCity(1, A), removeCity(2, C) and removeCity(3, B), refreshes the list, posts
            // null on the channel and clears dataChanged.
            if (dataChanged && nonEmptyCityList != null && nonEmptyCityList!!.size > 0) {
                for (index in nonEmptyCityList!!.indices) {
                    viewModel?.removeCity(index + 1, nonEmptyCityList!!.get(index).cityCode)
                }
                adapter.notifyDataSetChanged()
                LiveDataHub.getInstance<Any>().channel(StringDecoder.decode("")).postValue(null)
                dataChanged = false

            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; deleteCityData depends on this registration.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the stored ad worker and the spin animator; the animator is nulled so a later
        // rotateLocateIcon would rebuild it.
        adWorker?.destroy()
        locationAnimator?.cancel()
        locationAnimator = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * 设置外部回调
     */
    fun setOnSelectedCallback(callback: (() -> Unit)?) {
        onSelectedCallback = callback
    }

    /**
     * throttleFirst lets the first click in each 2-second window through and drops the rest.
     * RxView.clicks installs its own click listener, so it replaces the listeners initView set on
     * these two views.
     */
    fun bindClickListeners() {
        view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.let {
            RxView.clicks(it)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchClick)
        }

        view?.findViewById<TextView>(R.id.tv_add_city)?.let {
            RxView.clicks(it)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddCityClick)
        }
    }

    /**
     * The click payload is unused. It navigates through ARouter to the decoded URI and logs two
     * events.
     */
    private fun onSearchClick(obj: Any) {
        ARouter.getInstance()
            .build(Uri.parse(StringDecoder.decode("")))
            .navigation()

        Analytics.trackEvent(
            StringDecoder.decode("")
        )

        EventTracker.trackEventWithProps(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    /**
     * Same pattern as onSearchClick, with its own decoded route and events.
     */
    private fun onAddCityClick(obj: Any) {
        ARouter.getInstance()
            .build(Uri.parse(StringDecoder.decode("")))
            .navigation()

        Analytics.trackEvent(
            StringDecoder.decode("")
        )

        EventTracker.trackEventWithProps(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }


        // ----------------------- 权限与定位重试逻辑 -----------------------


        private fun showRetryDialog() {
            // Each confirm bumps retryCount before restarting location. Nothing in this class
            // resets the count, so after one retry later failures only show a toast.
            val dialog = RetryDialog(requireActivity())
            dialog.setListener {
                retryCount++
                startLocation()
            }
            dialog.show()
        }


        /**
         * True means the next startLocation builds and shows a new loading dialog; startLocation
         * clears it once the dialog is shown.
         */
        private var shouldShowLocating = true

        /**
         * Shared by startActivityForResult and onActivityResult to recognise the return from
         * location settings.
         */
        private val locationRequestCode = 102
        /**
         * The animator is bound to the first view passed in; later calls restart that same
         * animator, one 1.5-second turn repeated until cancelled.
         */
        private fun rotateLocateIcon(view: View) {
        if (locationAnimator == null) {
            // 创建旋转动画
            locationAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0f, 360f).apply {
                duration = 1500 // 动画持续时间 1.5 秒
                repeatCount = ObjectAnimator.INFINITE // 无限循环
            }
        }

        // 启动动画
        locationAnimator?.start()
    }

    /**
     * The loading dialog is created only when shouldShowLocating is set, but the location request
     * is sent on every call.
     */
    private fun startLocation() {
        if (shouldShowLocating) {
            progressDialog = LocationLoadingDialog(requireActivity())
            // A loading timeout goes to the same retry dialog as an error.
            progressDialog.setTimeoutListener { showRetryDialog() }
            progressDialog.show()
            shouldShowLocating = false
        }
        AmapLocationManager.getInstance(requireActivity()).requestLocation(object : AmapLocationManager.LocationCallback {
            override fun onSuccess(model: LocationModel) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(model))

                // The success text stays visible for 1500 ms before dismissal, while the city is
                // selected right away by its adCode.
                progressDialog.setLocationText(StringDecoder.decode(""))
                ThreadUtils.postMainDelayed({
                    dismissProgressDialog()
                }, 1500)

                selectCity(model.adCode)
            }

            // First failure (retryCount 0): re-arm shouldShowLocating so the retry gets a fresh
            // dialog, then offer the retry. After one confirmed retry (retryCount 1), a second
            // failure only shows a toast.
            override fun onError(error: String) {
                dismissProgressDialog()
                if (retryCount < 1) {
                    shouldShowLocating = true
                    showRetryDialog()
                } else {
                    dismissProgressDialog()
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + error)
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }

            // Handled the same way as onError, including the single retry.
            override fun onSkipped() {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
                dismissProgressDialog()
                if (retryCount < 1) {
                    shouldShowLocating = true
                    showRetryDialog()
                } else {
                    dismissProgressDialog()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        })
    }

    /**
     * If location services are off, a dialog offers the settings screen; on return,
     * onActivityResult re-checks. If they are on, location starts at once.
     */
    private fun checkLocationService() {
        val isEnabled = isLocationEnabled(requireActivity())
        DebugLog2.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + isEnabled)
        if (!isEnabled) {
            //定位服务未开启时提示去设置
            val confirmDialog = PermissionDialog(requireActivity())
            confirmDialog.setCallback(object : PermissionDialog.Callback {
                override fun onConfirm() {
                    val intent = Intent(
                        StringDecoder.decode("")
                    )
                    startActivityForResult(intent, locationRequestCode)
                }

                override fun onCancel() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
            confirmDialog.show()
        } else {
            startLocation()
        }
    }

    /**
     * Listeners are attached at construction and read cities and viewModel only when clicked, so
     * they see the latest list.
     */
    init {
        adapter.run {

            setItemClickListener { cityIndex ->
                //选中某个城市
                if (cities != null && cities!!.isNotEmpty()) {
                    val cityCode = cities!![cityIndex].cityCode
                    cities!![cityIndex].latitude
                    cities!![cityIndex].longitude
                    AppGlobals.selectedCityCode = cityCode
                    AppGlobals.selectedCityName = cities!![cityIndex].name__cn
                    selectCity(cityCode)
                }
            }

            // getOrNull ignores out-of-range indexes, and null or empty codes are not uploaded.
            setRemindListener { cityIndex ->
                val cityCode: String? = cities?.getOrNull(cityIndex)?.cityCode
                if (!cityCode.isNullOrEmpty()) {
                    viewModel?.uploadCity(cityCode)
                }
            }
        }
    }



}
