/*
 * Defines the app's full-screen dialog fragments on top of one shared base: a weather-type picker,
 * a city picker, a tip dialog and two red-packet reward dialogs that load ads. BaseDialog inflates
 * whatever layout `layoutId` names, wires the close and confirm buttons, and runs `confirmAction`
 * before dismissing. Subclasses set `layoutId` in `init` and assign `confirmAction` in
 * `onViewCreated`. The pickers keep their selection in a MutableLiveData that dims or enables the
 * OK button, and reset item flags on dismiss. The reward dialogs take the host activity in
 * `onAttach`, open a MainScope in `onViewCreated`, start ad loading there, and cancel scope and ad
 * objects in `onDestroy`.
 */
package com.obraren.weather.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.obraren.ad.AutoHandleVideoAd
import com.obraren.database.bean.CityInfo
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils
import com.obraren.sceneadsdk.statistics.StatisticsManager
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.smartnotify.SmartNotifyManager
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import unnamed.Analytics
import unnamed.AdGate
import unnamed.CityItem
import unnamed.DimenUtils
import unnamed.GoldConverter
import unnamed.LiveDataHub
import unnamed.NotchScreenUtil
import unnamed.StringDecoder
import unnamed.WeatherItem
import unnamed.cityDisplayName
import unnamed.dpToPx

/**
 * Only a namespace for the nested dialog types; it holds no state of its own.
 */
class DialogHelper {

    /**
     * Single-choice picker of weather types in a two-column grid; confirming hands the chosen
     * item, or null if none was clicked, to `onWeatherSelected`.
     */
    class SmartNotifySelectWeatherDialog : BaseDialog() {

        private var onWeatherSelected: ((WeatherItem?) -> Unit)? = null

        /**
         * Fetched once when the dialog is constructed; clicks mutate the items' `isSelected` flags
         * and `dismiss` resets them.
         */
        private val weathers = SmartNotifyManager.getTypeList()

        /**
         * Last item the user tapped; observed from `onViewCreated` to enable the OK button, and
         * read by `confirmAction`.
         */
        private val selectedItem = MutableLiveData<WeatherItem>()

        private val mAdapter = object : BaseRecycleViewAdapter<WeatherItem>() {
            override fun createItemViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(group.context).inflate(R.layout.layout_smart_notify_select_weather_item, group, false)
                return ViewHolder(view)
            }

            // Item ids are just positions, so ids are not stable if the list changes.
            override fun getItemIdAt(i: Int): Long {
                return i.toLong()
            }

            override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
                // A position past the end of the data leaves the holder as it was.
                val item = data.getOrNull(i) ?:return
                val itemView = holder.itemView.findViewById<TextView>(R.id.snsc_item_tv)
                itemView?.run {
                    setBackgroundResource(if (item.isSelected) {
                        R.drawable.icon_smsc_selected
                    } else {
                        R.drawable.icon_smsc_unselected
                    })
                    val color = if (item.isSelected) {
                        DimenUtils.getColor(R.color.smsc_city_selected)
                    } else {
                        DimenUtils.getColor(R.color.smsc_city_unselected)
                    }
                    setTextColor(color)
                    text = item.name
                    setOnClickListener {
                        // Every flag is cleared before the toggle, so the toggle always yields
                        // true: tapping the already selected item (true -> false -> true) keeps it
                        // selected, and selection can never be emptied by a tap.
                        data?.forEach { it.isSelected = false }
                        item.isSelected = !item.isSelected
                        selectedItem.value = item
                        // Rebinds every row so the previously selected row redraws with the
                        // unselected background and colour.
                        notifyDataSetChanged()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

        }

        init {
            mAdapter.data = weathers
            layoutId = R.layout.layout_smart_notify_select_weather
        }

        /**
         * Only the flags are reset; `selectedItem` keeps its value until the next click.
         */
        override fun dismiss() {
            super.dismiss()
            weathers.forEach {
                it.isSelected = false
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Run by BaseDialog's throttled OK handler before its `dismiss`, so the callback sees
            // the item before `dismiss` clears its flag.
            confirmAction = {
                onWeatherSelected?.invoke(selectedItem.value)
            }
            view.findViewById<RecyclerView>(R.id.sn_select_weather_recycle)?.run {
                adapter = mAdapter
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }

            // This must come after `super.onViewCreated`, because the base subscribes click
            // listeners on this button there and attaching a listener makes a view clickable
            // again.
            view.findViewById<TextView>(R.id.smart_notify_ok)?.run {
                alpha = 0.5f
                isClickable = false
            }

            // Bound to the view lifecycle, so the observer goes away with the view while the
            // LiveData itself lives on with the fragment.
            selectedItem.observe(viewLifecycleOwner) {
                updateOkButton(it)
            }
        }

        private fun updateOkButton(item: WeatherItem?) {
            // Null is ignored; clicks always set an item whose flag is true, so the first tap
            // enables OK at full opacity.
            item ?: return
            view?.findViewById<TextView>(R.id.smart_notify_ok)?.let {
                it.alpha = if (item.isSelected) 1f else 0.5f
                it.isClickable = item.isSelected
            }
        }

        fun getOnWeatherSelected(): ((WeatherItem?) -> Unit)? = onWeatherSelected

        fun setOnWeatherSelected(value: ((WeatherItem?) -> Unit)?) {
            onWeatherSelected = value
        }

        /**
         * No extra behaviour for this dialog.
         */
        override fun onExtra() {
        }
    }


    /**
     * City picker with a five-column grid of preset cities plus a search field that opens another
     * screen; the search result comes back through a shared CityInfo LiveData and is matched to
     * the grid by `cityCode`.
     */
    class SmartNotifySelectCityDialog : BaseDialog() {


        private val cities = SmartNotifyManager.getCityList()

        private var onCitySelected : ((CityItem?) -> Unit)? = null

        private val selectedItem = MutableLiveData<CityItem>()

        /**
         * Shared LiveData taken from LiveDataHub by key; it is observed only between `show` and
         * `onDismiss`.
         */
        private val cityLiveData: MutableLiveData<CityInfo> = LiveDataHub.get().obtain(StringDecoder.decode(""), CityInfo::class.java)

        private val mAdapter = object : BaseRecycleViewAdapter<CityItem>() {
            override fun createItemViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(group.context).inflate(R.layout.layout_smart_notify_select_city_item, group, false)
                return ViewHolder(view)
            }

            override fun getItemIdAt(i: Int): Long {
                return i.toLong()
            }

            override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
                val item = data.getOrNull(i) ?: return
                val itemView = holder.itemView.findViewById<TextView>(R.id.snsc_item_tv)
                itemView?.run {
                    setBackgroundResource(if (item.isSelected) {
                        R.drawable.smart_notify_select_city_item_selected_bg
                    } else {
                        R.drawable.smart_notify_select_city_item_normal_bg
                    })
                    val color = if (item.isSelected) {
                        DimenUtils.getColor(R.color.smsc_city_selected)
                    } else {
                        DimenUtils.getColor(R.color.smsc_city_unselected)
                    }
                    setTextColor(color)
                    text = item.name
                    setOnClickListener {
                        // Same select rule as the weather grid: clear all, then the tapped item
                        // always ends selected.
                        data?.forEach { it.isSelected = false }
                        item.isSelected = !item.isSelected
                        selectedItem.value = item
                        notifyDataSetChanged()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

        }

        /**
         * Kept as a field so `onDismiss` can remove exactly the instance `show` registered with
         * `observeForever`.
         */
        private val searchObserver = Observer<CityInfo> {
            onSearchResult(it)
        }

        init {
            mAdapter.data = cities
            layoutId = R.layout.layout_smart_notify_select_city
        }

        /**
         * The extra reset covers an item created from a search result, which is not in `cities`
         * and so is not reached by the loop.
         */
        override fun dismiss() {
            super.dismiss()
            cities.forEach {
                it.isSelected = false
            }
            selectedItem.value?.isSelected = false
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            confirmAction = {
                onCitySelected?.invoke(selectedItem.value)
            }
            view.findViewById<RecyclerView>(R.id.sn_select_city_recycle)?.run {
                adapter = mAdapter
                // Five columns, against two in the weather picker.
                layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
            }
            view.findViewById<TextView>(R.id.smart_notify_ok)?.run {
                alpha = 0.5f
                isClickable = false
            }

            view.findViewById<TextView>(R.id.snsc_edtSearch)?.run {
                // Only the first tap in each two-second window navigates; the route gets this
                // dialog's class name as an extra, telling the search screen who asked.
                RxView.clicks(this).throttleFirst(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        ARouter.getInstance().build(Uri.parse(StringDecoder.decode("")))
                            .withString(StringDecoder.decode(""), SmartNotifySelectCityDialog::class.java.name)
                            .navigation()
                    }
            }

            // Each new selection, including null from a cleared search, updates both the OK button
            // and the search field text.
            selectedItem.observe(viewLifecycleOwner) {
                updateOkButton(it)
            }
        }

        private fun updateOkButton(item: CityItem?) {
            // Null comes from `onSearchResult` when the search yields nothing: the field is
            // emptied and OK is disabled again.
            if (item == null) {
                view?.findViewById<TextView>(R.id.snsc_edtSearch)?.run {
                    text = ""
                }
                view?.findViewById<TextView>(R.id.smart_notify_ok)?.run {
                    alpha = 0.5f
                    isClickable = false
                }
                return
            }
            view?.findViewById<TextView>(R.id.smart_notify_ok)?.let {
                it.alpha = if (item.isSelected) 1f else 0.5f
                it.isClickable = item.isSelected
            }
            // The search field mirrors the selected name, so grid taps and search results show the
            // same text.
            view?.findViewById<TextView>(R.id.snsc_edtSearch)?.run {
                text = if (item.isSelected) {
                    item.name
                } else {
                    ""
                }
            }
        }

        /**
         * Example: a result whose `cityCode` matches a grid item clears all flags, marks that
         * item, shows its grid name and enables OK; a result with no match leaves every grid item
         * unselected and selects a new CityItem built from the result's display name and code,
         * which is never added to the grid.
         */
        private fun onSearchResult(cityResult: CityInfo?) {
            cityResult ?: run {
                view?.findViewById<TextView>(R.id.snsc_edtSearch)?.run {
                    text = ""
                }
                selectedItem.value = null
                return
            }

            cities.forEach {
                it.isSelected = false
            }
            // Redraws the grid before any match is marked, so the selection from the previous tap
            // or search disappears.
            mAdapter.notifyDataSetChanged()

            view?.findViewById<TextView>(R.id.snsc_edtSearch)?.run {
                // Replaced just below by the grid item's own name when the code matches.
                text = cityResult.cityDisplayName()
            }

            val match = cities.firstOrNull {
                it.cityCode == cityResult.cityCode
            }
            match?.let {
                view?.findViewById<TextView>(R.id.snsc_edtSearch)?.run {
                    text = it.name
                }
                it.isSelected = true
                selectedItem.value = it
                return
            }
            // Passed true so `updateOkButton` sees it as selected and enables OK.
            val item = CityItem(cityResult.cityDisplayName(), cityResult.cityCode, true)
            selectedItem.value = item
        }

        /**
         * Registers only after the base has queued the fragment; posting null replaces any result
         * left in the shared LiveData by an earlier search, so the dialog opens with no selection.
         */
        override fun show(manager: FragmentManager, tag: String?) {
            super.show(manager, tag)
            cityLiveData.observeForever(searchObserver)
            cityLiveData.postValue(null)
        }

        /**
         * Pairs with `show`; without this removal the forever-observer would keep the dialog alive
         * and keep reacting to later searches.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            cityLiveData.removeObserver(searchObserver)
        }

        fun getOnCitySelected(): ((CityItem?) -> Unit)? = onCitySelected

        fun setOnCitySelected(value: ((CityItem?) -> Unit)?) {
            onCitySelected = value
        }

        override fun onExtra() {
        }

    }

    /**
     * Static tip whose body is HTML text; it has no confirm action, so it only closes through the
     * base buttons.
     */
    class SmartNotifyTipDialog : BaseDialog() {

        init {
            layoutId = R.layout.layout_smart_notify_add_tip
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<TextView>(R.id.sn_tv_description)?.run {
                // Single-argument `fromHtml` is the older API form, still usable on all SDK
                // levels.
                text = Html.fromHtml(StringDecoder.decode(""))
            }
        }

        override fun onExtra() {
        }

    }

    /**
     * Full-screen, non-cancelable DialogFragment base: subclasses choose a layout, may set
     * `confirmAction`, and get close and confirm buttons wired by id when the layout has them.
     */
    open class BaseDialog : DialogFragment() {

        /**
         * Invoked by the OK or delete-OK button before the dialog dismisses; null means the button
         * just closes.
         */
        var confirmAction: (() -> Unit)? = null

        /**
         * Read in `onCreateView`, so subclasses must set it in `init`; the base default is the
         * delete-confirm layout.
         */
        @LayoutRes
        var layoutId: Int = R.layout.layout_smart_notify_delete

        /**
         * Read once in `onCreateDialog`; changing it after the dialog exists has no effect.
         */
        var immersiveMode = true

        @Suppress("DEPRECATION")
        private fun hideSystemUi(contentView: View?) {
            // Sticky immersive flags need KitKat; older devices keep the system bars.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return
            }
            // Hides status and navigation bars and lays content under them; with the sticky flag,
            // a swipe shows the bars briefly without leaving immersive mode.
            contentView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // Both the dialog and the fragment are made non-cancelable, so back presses and
            // outside taps do nothing; it closes only through buttons or code.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            isCancelable = false
            if (immersiveMode) {
                // 在窗口不可获取焦点时设置沉浸式，之后恢复焦点
                dialog.window?.apply {
                    setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    hideSystemUi(decorView)
                    clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                }
            }
            return dialog
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Not attached to the container; DialogFragment places the view into its dialog
            // itself.
            return inflater.inflate(layoutId, container, false)
        }

        @SensorsDataInstrumented
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view?.findViewById<ImageView>(R.id.smart_notify_iv_close)?.run {
                setOnClickListener {
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            // A layout may have either confirm button, both or neither; `filterNotNull` wires only
            // those present, all to the same action.
            arrayOf(
                    view.findViewById<TextView>(R.id.smart_notify_ok),
                    view.findViewById<TextView>(R.id.smart_notify_delete_ok)

            ).filterNotNull().forEach {
                // Throttling to the first tap per two seconds keeps a double tap from running
                // `confirmAction` twice.
                RxView.clicks(it).throttleFirst(2L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The action runs before `dismiss` because subclass `dismiss`
                            // overrides clear selection flags that the action may read.
                            confirmAction?.invoke()
                            dismiss()
                        }
            }
            // Forwards the view-created event to the analytics helper, as the lifecycle overrides
            // below do.
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        }

        open fun onExtra() {

        }

        /**
         * Skips when already added or detached; otherwise adds through a transaction committed
         * with state loss allowed so showing after state save does not throw, and any exception
         * leaves the dialog silently unshown.
         */
        override fun show(manager: FragmentManager, tag: String?) {
            if (isAdded || isDetached) {
                return
            }

            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
            }
        }

        @SensorsDataInstrumented
        override fun onHiddenChanged(hidden: Boolean) {
            super.onHiddenChanged(hidden)
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        }

        @SensorsDataInstrumented
        override fun onPause() {
            super.onPause()
            FragmentTrackHelper.trackFragmentPause(this)
        }

        @SensorsDataInstrumented
        override fun onResume() {
            super.onResume()
            FragmentTrackHelper.trackFragmentResume(this)
        }

        @SensorsDataInstrumented
        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            super.setUserVisibleHint(isVisibleToUser)
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        }

        /**
         * Only delegates; picker subclasses override it to reset their selection state.
         */
        override fun dismiss() {
            super.dismiss()
        }
    }

    /**
     * Bare holder; the adapters look up child views by id on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Source-only marker whose constants are the values stored in `CoinBeanItem.type`.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class AdType{
        companion object {
            const val TYPE_VIDEO_AD = 1

            const val TYPE_FLOW_AD = 2
        }
    }


    /**
     * 金币相关的数据
     */
    data class CoinBeanItem(
        val activityId: String,
        var adId : String,
        var type  : Int = AdType.TYPE_VIDEO_AD,
        var goldCounts : Int = 0,
        var totalGold : Int = 0,
    )

    /**
     * Loads and shows a rewarded video ad for `coinBeanItem`, reacting to numeric ad states; it
     * ends through `dismissWithReward` or `dismissWithError`, which fire `onRewardCallback` or
     * `onErrorCallback`.
     */
    class RedPacketVideoDialog : BaseDialog() {

        /**
         * Time after state 1 beyond which `dismissWithReward` pays out without a reward-earned
         * state.
         */
        private val MAX_WAIT_MS = 10_000L
        var coinBeanItem : CoinBeanItem? = null
        private var videoAd : AutoHandleVideoAd? = null

        var sceneId : String? = null

        init {
            layoutId = R.layout.layout_dialog_got_red_packet
        }

        private var onRewardCallback : (() -> Unit)? = null
        private var onErrorCallback : (() -> Unit)? = null


        /**
         * Does nothing while hidden; otherwise closes, toasts only non-empty text while an
         * activity is attached, and always runs the error callback.
         */
        private fun dismissWithError(toastMessage : String?) {
            if (isHidden){
                return
            }
            dismissAllowingStateLoss()
            toastMessage?.takeIf { it.isNotEmpty() }?.let {
                activity?.let { act ->
                    ToastUtils.showSingleToast(act, it)
                }
            }
            onErrorCallback?.invoke()
        }

        private fun preloadExcitationAd() {
            // `coinBeanItem` must be set before the view is created, otherwise no ad loads and no
            // timeout dismisses the dialog.
            val item = coinBeanItem ?: return

            if (AdGate.isAdDisabled()){
                return
            }

            // Reuses an existing ad object; a new one needs the activity stored in `onAttach`.
            videoAd = videoAd ?: hostActivity?.let { AutoHandleVideoAd(it) }

            // Start time of the load, used to hold the ad back until at least MINIMUM_LOADING_MS
            // has passed.
            val spendTime = System.currentTimeMillis()

            // The scope is created in `onViewCreated` just before this call, so the launch runs on
            // the main thread.
            coroutineScope?.launch {

                videoAd?.loadAd(SceneAdRequest( item.adId,SceneAdPath(sceneId,item.activityId))){ state ->
                    try {
                        // Written from the ad callback and read by the timeout check below, hence
                        // `@Volatile`.
                        adState = state

                        when(adState){
                            // 1：至少等待 MINIMUM_LOADING_MS 后展示广告
                            1 -> {
                                // Example: state 1 arriving 200 ms after the start waits another
                                // 300 ms before showing; one arriving after 800 ms shows at once.
                                rewardEarned = false
                                lastExcitationTime = System.currentTimeMillis()

                                coroutineScope?.launch {
                                    val t = System.currentTimeMillis() - spendTime
                                    if (t < MINIMUM_LOADING_MS) {
                                        delay(MINIMUM_LOADING_MS - t )
                                    }
                                    showExcitationAd()
                                }

                            }
                            // 2：上报展示
                            2 -> {
                                hostActivity?.let {
                                    StatisticsManager.getIns(it).uploadActivityShow(sceneId, item.activityId)
                                }
                            }
                            // States 4 and 5 close the dialog with an error toast and the error
                            // callback.
                            4, 5 -> {
                                dismissWithError(StringDecoder.decode(""))
                            }
                            // 6：已获得激励
                            6 -> {
                                rewardEarned = true
                            }
                            // Whether state 7 pays out is decided by timing and `rewardEarned` in
                            // `dismissWithReward`.
                            7 -> {
                                dismissWithReward(null)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Fallback: if no state at all arrived within AD_WAIT_MS the dialog closes with an
                // error; any state, even an error, disables it.
                delay(AD_WAIT_MS)
                // 等待超时仍无任何广告状态
                if (adState == 0){
                    dismissWithError(StringDecoder.decode(""))
                }
            }

        }

        private fun showExcitationAd() {
            val item = coinBeanItem ?: return

            // Shows only if the state is still 1 after the minimum delay; any later state by then
            // leads to a toast instead.
            if (adState == 1){
                videoAd?.showAd(hostActivity,SceneAdRequest( item.adId,SceneAdPath(sceneId,item.activityId)))
            }else {
                hostActivity?.let {
                    ToastUtils.showSingleToast(it, StringDecoder.decode(""))
                }
            }
        }

        /**
         * Set when state 1 arrives; while it is still 0, a state 7 makes the elapsed time far
         * above MAX_WAIT_MS, so the reward is paid.
         */
        private var lastExcitationTime = 0L
        @Volatile
        private var adState = 0
        private var rewardEarned = false
        private var rotateAnimator: ObjectAnimator? = null
        private var coroutineScope: CoroutineScope? = null
        private var hostActivity : Activity? = null

        /**
         * Example: state 1 at 0 s and state 7 at 12 s pays the reward; state 7 at 6 s pays only if
         * state 6 arrived in between.
         */
        private fun dismissWithReward(msg : String?){
            if (isHidden){
                return
            }

            dismissAllowingStateLoss()
            msg?.takeIf { it.isNotEmpty() }?.let {
                activity?.let { act->
                    ToastUtils.showSingleToast(act,it)
                }
            }

            if (System.currentTimeMillis() - lastExcitationTime >= MAX_WAIT_MS) {
                // 距广告加载完成超过 10 秒，直接发放奖励
                onRewardCallback?.invoke()
                return
            }

            // 不足 10 秒时，只有收到过激励验证才发放奖励
            if (rewardEarned) {
                onRewardCallback?.invoke()
            }

        }

        /**
         * Keeps the activity for ad creation, showing, statistics and toasts; the fragment's own
         * `activity` is used only for dismissal toasts.
         */
        override fun onAttach(activity: Activity) {
            super.onAttach(activity)
            hostActivity = activity
        }

        /**
         * Cancelling the scope stops the pending timeout and any delayed `showExcitationAd`, so
         * neither touches a destroyed fragment.
         */
        override fun onDestroy() {
            super.onDestroy()
            videoAd?.cancel()
            videoAd = null

            coroutineScope?.cancel()

            rotateAnimator?.apply {
                cancel()
                removeAllListeners()
            }
            rotateAnimator = null
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            view?.findViewById<View>(R.id.ldgrp_line)?.let {
                // Reuses the animator across view recreations; one linear 0 to 360 turn every four
                // seconds, repeated without end.
                val animator = rotateAnimator ?: ObjectAnimator.ofFloat(it, StringDecoder.decode(""), 0f, 360f).apply {
                    interpolator = LinearInterpolator()
                    duration = 4000
                    repeatCount = ValueAnimator.INFINITE
                }
                this@RedPacketVideoDialog.rotateAnimator = animator
                animator.start()
            }

            Analytics.trackEvent(StringDecoder.decode(""))

            // The scope must exist before `preloadExcitationAd`, which launches into it.
            coroutineScope = MainScope()
            preloadExcitationAd()
        }

        fun getOnRewardCallback(): (() -> Unit)? = onRewardCallback

        fun setOnRewardCallback(value : (() -> Unit)?){
            onRewardCallback = value
        }

        fun getOnErrorCallback(): (() -> Unit)? = onErrorCallback

        fun setOnErrorCallback(value: (() -> Unit)?){
            this.onErrorCallback = value
        }

        override fun onExtra() {
        }

        /**
         * MINIMUM_LOADING_MS is the shortest time before an ad is shown; AD_WAIT_MS is how long to
         * wait for any ad state.
         */
        companion object {
            const val MINIMUM_LOADING_MS = 500L
            const val AD_WAIT_MS = 5000L
        }

    }

    /**
     * Shows the coin amounts from `coinBeanItem` and loads an ad into the container; the continue
     * button closes it through the error path.
     */
    class RedPacketFlowDialog : BaseDialog() {

        var coinBeanItem : CoinBeanItem? = null
        private var adWorker : AdWorker? = null
        private var sceneId : String? = null
        private var hostActivity : Activity? = null
        private var coroutineScope: CoroutineScope? = null

        init {
            layoutId = R.layout.layout_dialog_got_red_packet_coin
        }

        var onErrorCallback : (() -> Unit)? = null

        /**
         * Same close rules as in the video dialog: skipped when hidden, toast only for non-empty
         * text, error callback always.
         */
        private fun dismissWithError(toastMessage : String?){
            if (isHidden){
                return
            }

            dismissAllowingStateLoss()
            toastMessage?.takeIf { it.isNotEmpty() }?.let {
                activity?.let { act ->
                    ToastUtils.showSingleToast(act, it)
                }
            }

            onErrorCallback?.invoke()
        }

        /**
         * Example: `goldCounts` 100 shows "100" and the cash text `GoldConverter.toCashText(100)`,
         * alongside `totalGold`; the top spacer becomes 50 dp on notched screens, otherwise 22 dp.
         */
        private fun refreshCoinViews(){
            val coinBeanItem = coinBeanItem ?: return
            val coins = coinBeanItem.goldCounts

            view?.findViewById<TextView>(R.id.ldgc_cash)?.run {
                text = coins.toString()
            }

            view?.findViewById<MediumTextView>(R.id.lgdc_gold_equal)?.run {
                text = "${GoldConverter.toCashText(coins)}"
            }

            view?.findViewById<TextView>(R.id.ldgrpc_gold_total)?.run {
                text = coinBeanItem.totalGold.toString()
            }


            view?.findViewById<Space>(R.id.space_top)?.run {
                // Without an activity only the spacer step is skipped; the texts are already set.
                val activity = hostActivity ?: return@run

                val hasNotch = NotchScreenUtil.hasNotch(activity)
                val topSpace = if (hasNotch) {
                    50f.dpToPx()
                } else {
                    22f.dpToPx()
                }
                val params = this@run.layoutParams
                if (params != null) {
                    params.height = topSpace.toInt()
                }
            }

        }

        /**
         * Returns early without `coinBeanItem`, without the ad container in the layout, or with
         * ads disabled; any exception while building or loading is caught, and nothing is shown.
         */
        private fun loadAd(){
            val coinBeanItem = coinBeanItem ?: return
            val bannerContainer = view?.findViewById<FrameLayout>(R.id.ldgc_ad_container)?:return
            if (AdGate.isAdDisabled()){
                return
            }

            try {

                // The worker is built once and kept in `adWorker`, so repeated calls reload the
                // same worker into the same container.
                val  bannerAdWorker = (adWorker ?: let {
                    val sceneAdPath = SceneAdPath(sceneId, coinBeanItem.activityId)
                    val sceneAdRequest = SceneAdRequest(coinBeanItem.adId, sceneAdPath)
                    val adWorkerParams = AdWorkerParams()
                    adWorkerParams.setBannerContainer(bannerContainer)
                    AdWorker(hostActivity,sceneAdRequest,adWorkerParams).apply {
                        setAdListener(object : SimpleAdListener(){
                            override fun onAdLoaded() {
                                // The ad is shown as soon as it loads, into the container set on
                                // the params.
                                this@apply.show(hostActivity)
                            }
                        })
                    }
                }).also {
                    adWorker = it
                }

                bannerAdWorker.load()

            } catch (e: Exception) {

            }
        }

        /**
         * Closing via `dismissWithError(null)` shows no toast but still runs `onErrorCallback` on
         * every continue tap.
         */
        private fun onContinueClick(it : Any){
            Analytics.trackEvent(StringDecoder.decode(""))
            dismissWithError(null)
        }

        override fun onAttach(activity: Activity) {
            super.onAttach(activity)
            hostActivity = activity
        }

        /**
         * Destroys the ad worker so it does not outlive the fragment.
         */
        override fun onDestroy() {
            super.onDestroy()
            adWorker?.destroy()
            adWorker = null

            coroutineScope?.cancel()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Throttled like the other buttons: only the first tap in two seconds counts.
            requireView().findViewById<MediumTextView>(R.id.ldgrpc_continue)?.run {
                RxView.clicks(this).throttleFirst(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onContinueClick(it)
                    }

            }

            Analytics.trackEvent(StringDecoder.decode(""))

            coroutineScope = MainScope()

            // Both steps read the view, so they run only after it exists; `coinBeanItem` and
            // `sceneId` must be set before this point.
            loadAd()
            refreshCoinViews()
        }

        /**
         * Read only when the ad worker is first built, so it must be set before the view is
         * created.
         */
        fun getSceneId(): String? = sceneId

        fun setSceneId(id : String?){
            sceneId = id
        }

        override fun onExtra() {
        }
    }
}
