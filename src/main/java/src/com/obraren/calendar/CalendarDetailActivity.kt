/*
 * Shows lunar calendar details for one selected day. The date comes from the launching intent and
 * goes to CalendarDetailViewModel, and each LunarInfo it publishes is written into the layout's
 * text views and the TimeLuckAdapter list. The date changes through the arrow buttons (one day
 * back or forward), the reset button (today), or a date picker opened from the title. Every change
 * ends in another loadLunarInfo call, so the observer redraws the page. onCreate must build the
 * view model and the list adapter before observeViewModel starts the first load. It also requests
 * banner ads and reports the screen to StatisticsManager when an entrance string is supplied.
 */
package com.obraren.calendar

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.obraren.calendar.view.TimePickerView
import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.calendar.viewmodel.LunarInfo
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.statistics.StatisticsManager
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.ViewModelFactory

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmField

import org.joda.time.LocalDate

import unnamed.AdGate
import unnamed.DateValue
import unnamed.StringDecoder
import unnamed.CustomViewListener
import unnamed.OnTimeSelectListener
import unnamed.TimePickerBuilder

/**
 * Registered with ARouter under this path, so navigation to the path opens this activity and
 * CalendarDetailActivityAutowired can fill the Autowired fields below.
 */
@Route(path = "/calendar/CalendarDetailActivity")
class CalendarDetailActivity : BaseLoadingActivity(), View.OnClickListener {

    /**
     * Day whose details are shown. onCreate replaces it with the intent value or now, and
     * shiftDate, resetToToday and the picker callback assign new Date objects instead of changing
     * the existing one.
     */
    @Autowired
    @JvmField
    var selectedDate: Date? = null

    /**
     * These int fields are filled from int extras by the injector and keep 0 when an extra is
     * absent.
     */
    @Autowired
    @JvmField
    var tabIndex: Int = 0

    @Autowired
    @JvmField
    var calendarType: Int = 0

    @Autowired
    @JvmField
    var dayIndex: Int = 0

    /**
     * Today's date in the formatDate pattern. bindLunarInfo compares the selected date's string
     * with it to decide whether the reset button shows.
     */
    private var todayString: String? = null
    private var viewModel: CalendarDetailViewModel? = null
    private var timeLuckAdapter: TimeLuckAdapter? = null
    private var timePicker: TimePickerView? = null
    /**
     * Cleared by the picker's onTimeSelect when the scrolled date passes the numeric limit. While
     * false, the solar and lunar toggles and the confirm button ignore clicks.
     */
    private var enabled = true

    /**
     * The four tracking strings are set by the injector and then read again straight from the
     * intent in onCreate. activityEntrance and activityId also tag every ad request and the show
     * statistic.
     */
    @Autowired(name = "pageId")
    @JvmField
    var pageId: String? = null

    @Autowired(name = "moduleId")
    @JvmField
    var moduleId: String? = null

    @Autowired(name = "activityId")
    @JvmField
    var activityId: String? = null

    @Autowired(name = "activityEntrance")
    @JvmField
    var activityEntrance: String? = null

    /**
     * 86,400,000 ms. The product is computed as an Int, which it fits, then widened to Long so it
     * can be added to epoch millis.
     */
    private val oneDayMillis = (24 * 60 * 60 * 1000).toLong()


    /**
     * Handles the arrow, back and reset buttons registered in bindClickListeners. After the when,
     * loadLunarInfo runs for whichever view was clicked, so the observer redraws for the current
     * selectedDate. For example, a left click on a date at 1,700,000,000,000 ms moves it to
     * 1,699,913,600,000 ms.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.iv_arrow_left -> selectedDate = shiftDate(-oneDayMillis)
            R.id.iv_arrow_right -> selectedDate = shiftDate(oneDayMillis)
            R.id.back_button -> {
                this.finish()
            }
            R.id.iv_action -> {
                resetToToday()
            }
        }
        viewModel?.loadLunarInfo(selectedDate)
    }

    /**
     * Chooses between red and blue tints in setupTimeLuckList and the picker layout. With its
     * initial value of false, the blue resources are selected.
     */
    private var redTone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_detail)
        viewModel = CalendarDetailActivity.createViewModel(this@CalendarDetailActivity)
        // The intent extra overrides whatever the injector set. When the extra is missing or null,
        // now is used, so later formatting and shifting always have a date.
        selectedDate = getIntent().getSerializableExtra(StringDecoder.decode("")) as Date? ?: Date()
        pageId = getIntent().getStringExtra(StringDecoder.decode(""))
        moduleId = getIntent().getStringExtra(StringDecoder.decode(""))
        activityId = getIntent().getStringExtra(StringDecoder.decode(""))
        activityEntrance = getIntent().getStringExtra(StringDecoder.decode(""))
        // Computed once here, so it keeps the day the screen opened until resetToToday refreshes
        // it.
        todayString = formatDate(Date(System.currentTimeMillis()))
        // Order matters here. setupActionBar needs selectedDate for the title, and the adapter
        // from setupTimeLuckList must exist before observeViewModel starts the first load that
        // ends in setData.
        setupActionBar()
        setupTimeLuckList()
        observeViewModel()
        // Ad unit ids for the children of ll_ad_layout, matched by position: child i gets list[i].
        var list:ArrayList<String> = ArrayList();
        list.add(StringDecoder.decode(""))
        list.add(StringDecoder.decode(""))
        list.add(StringDecoder.decode(""))
        list.add(StringDecoder.decode(""))

        // No ad is requested at all when AdGate reports ads disabled.
        if (!AdGate.isAdDisabled() && list.size>0) {
            // one ad per child of the ad layout, ad ids taken from the list in order
            var llAdLayout =  findViewById<LinearLayout>(R.id.ll_ad_layout)
            var count: Int = llAdLayout.getChildCount()

            for (i in 0..count -1) {
                var view: View? = findViewById<LinearLayout>(R.id.ll_ad_layout).getChildAt(i)
                loadAd(view as ViewGroup, list.get(i))
            }

            // The separate container gets its own id, outside the per-child loop.
            loadAd(findViewById<FrameLayout>(R.id.fl_ad05_container), StringDecoder.decode(""))
        }
        // The show statistic is uploaded only when the entrance string is neither null nor empty.
        if (!StringUtils.isEmpty(activityEntrance) && !StringUtils.isEmpty(activityEntrance)) {
            StatisticsManager.getIns(this).uploadActivityShow(activityEntrance, activityId);
        }
        // Listeners are attached last, after the views have been given their initial state.
        bindClickListeners()
    }

    /**
     * Extends the action bar under the status bar: its height grows by the status bar height, and
     * the same amount becomes top padding so its contents stay below the status bar. For example,
     * a 56 px bar with a 24 px status bar becomes 80 px tall with 24 px of top padding.
     */
    fun adjustActionBarPadding() {
        val statusBarH = BarUtils.getStatusBarHeight()
        val actionBar = findViewById<View>(R.id.actionbar)
        val params = actionBar.getLayoutParams()
        params.height += statusBarH
        findViewById<View>(R.id.actionbar).setPadding(0, statusBarH, 0, 0)
        findViewById<View>(R.id.actionbar).setLayoutParams(params)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registers an observer tied to the activity's lifecycle and skips null values. The trailing
     * loadLunarInfo starts the first load for the current selectedDate.
     */
    private fun observeViewModel() {
        viewModel?.getLunarInfoLiveData()?.observe(this, Observer { lunarInfo ->
            lunarInfo ?: return@Observer
            bindLunarInfo(lunarInfo)
        })

        viewModel?.loadLunarInfo(selectedDate)
    }

    /**
     * Formats with the pattern decoded here, after logging the epoch millis. The result is
     * compared with todayString, so both strings must come from this method.
     */
    private fun formatDate(date: Date?): String {
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + date?.time)
        val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(""))
        return simpleDateFormat.format(date)
    }

    /**
     * Runs for each non-null LunarInfo. Almost every field comes from lunarInfo; only the title
     * and tv_date are derived from selectedDate itself.
     */
    private fun bindLunarInfo(lunarInfo: LunarInfo) {

        // The reset button appears only when the selected day formats differently from
        // todayString, meaning the user has moved away from today.
        if (formatDate(selectedDate) != todayString) {
            findViewById<ImageView>(R.id.iv_action).setVisibility(View.VISIBLE)
        } else {
            findViewById<ImageView>(R.id.iv_action).setVisibility(View.GONE)
        }
        timeLuckAdapter?.setData(lunarInfo.timeLuck)
        findViewById<TextView>(R.id.tv_wuxing).setText(lunarInfo.wuxing)
        findViewById<TextView>(R.id.tv_chongsha).setText(lunarInfo.chongsha)
        findViewById<TextView>(R.id.tv_tianshen).setText(lunarInfo.tianShen)
        findViewById<TextView>(R.id.tv_zhixing).setText(lunarInfo.zhishen)
        findViewById<TextView>(R.id.tv_jishen).setText(lunarInfo.jishen)
        findViewById<TextView>(R.id.tv_xiongshen).setText(lunarInfo.xiongshen)
        findViewById<TextView>(R.id.tv_taishen).setText(lunarInfo.taishen)
        findViewById<TextView>(R.id.tv_ershibaxingxiu).setText(lunarInfo.xingxiu)
        findViewById<TextView>(R.id.tv_baiji).setText(lunarInfo.baiji)
        findViewById<TextView>(R.id.tv_dayji).setText(lunarInfo.dayji)
        findViewById<TextView>(R.id.tv_yi).setText(lunarInfo.dayyi)
        findViewById<TextView>(R.id.tv_bar_title).setText(formatTitleDate(selectedDate))
        findViewById<TextView>(R.id.tv_lunar_ymd).setText(lunarInfo.lunarYmdStr)

        val date = LocalDate(selectedDate)
        // Joins the solar and lunar texts that DateValue builds for selectedDate, with nothing
        // between them.
        findViewById<CustomFontTextView>(R.id.tv_date).setText(DateValue.of(selectedDate).solarText() + ""+DateValue.of(selectedDate).lunarText())

    }

    /**
     *  广告位
     */
    private fun loadAd(adFrameLayout: ViewGroup?, adUnitId: String?) {
        // A missing container or an empty ad id means nothing is requested.
        adFrameLayout ?: return

        if (TextUtils.isEmpty(adUnitId)) return

        val adWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(adFrameLayout)

        // Each request is tagged with the entrance and activity id read from the intent.
        val adPath = SceneAdPath(activityEntrance, activityId)
        val sceneAdRequest = SceneAdRequest(adUnitId, adPath)
        val adWorker = AdWorker(this, sceneAdRequest, adWorkerParams)
        // The ad is shown into its banner container only once onAdLoaded fires. The other
        // callbacks add no handling of their own.
        adWorker.setAdListener(object : SimpleAdListener() {
            override fun onAdLoaded() {
                adWorker.show(this@CalendarDetailActivity)
            }

            override fun onAdClosed() {
                super.onAdClosed()

            }

            override fun onVideoFinish() {
                super.onVideoFinish()
            }

            override fun onAdClicked() {
            }

            override fun onAdShowFailed() {
            }

            override fun onAdFailed(message: String) {
            }
        })
        // Starts the request, which leads to the listener callbacks above.
        adWorker.load()
    }

    /**
     * Refreshes todayString along with the date. If the calendar day has rolled over while the
     * screen was open, the new day becomes today, and the reset button hides on the next bind.
     */
    private fun resetToToday() {
        selectedDate = Date(System.currentTimeMillis())
        todayString = formatDate(selectedDate)
        viewModel?.loadLunarInfo(selectedDate)
    }

    /**
     * All four buttons share onClick. The title has its own listener in setupActionBar.
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.iv_arrow_left).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_arrow_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.back_button).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_action).setOnClickListener(this)
    }

    /**
     * The title uses its own decoded pattern, separate from formatDate's. It is set at startup and
     * again on every bind.
     */
    private fun formatTitleDate(date: Date?): String {
        val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(""))
        return simpleDateFormat.format(date)
    }

    /**
     * Fixes the action bar's size before styling it. Tapping the title opens the date picker.
     */
    private fun setupActionBar() {
        adjustActionBarPadding()
        findViewById<TextView>(R.id.tv_bar_title).setText(formatTitleDate(selectedDate))
        findViewById<TextView>(R.id.tv_bar_title).setTextColor(Color.WHITE)
        findViewById<ImageView>(R.id.back_button).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.actionbar).setBackgroundColor(
                ContextCompat.getColor(this, R.color.red_tone_color))
        findViewById<TextView>(R.id.tv_bar_title).setOnClickListener {
            showDatePicker()
        }
        setupTitleDrawable()
    }

    /**
     * Time-luck entries scroll horizontally in rv_shichen. The adapter starts empty and receives
     * data in bindLunarInfo.
     */
    private fun setupTimeLuckList() {
        timeLuckAdapter = TimeLuckAdapter()
        this.let {
            val manager = LinearLayoutManager(it)
            manager.setOrientation(LinearLayoutManager.HORIZONTAL)
            findViewById<RecyclerView>(R.id.rv_shichen).setLayoutManager(manager)
            findViewById<RecyclerView>(R.id.rv_shichen).setAdapter(timeLuckAdapter)
        }
        // Both arrows get the same tint, chosen by redTone.
        if (redTone) {
            findViewById<ImageView>(R.id.iv_arrow_left).setColorFilter(
                    ContextCompat.getColor(
                            getApplicationContext(),
                            R.color.red_tone_color
                    )
            )
            findViewById<ImageView>(R.id.iv_arrow_right).setColorFilter(
                    ContextCompat.getColor(
                            getApplicationContext(),
                            R.color.red_tone_color
                    )
            )
        } else {
            findViewById<ImageView>(R.id.iv_arrow_left).setColorFilter(
                    ContextCompat.getColor(
                            getApplicationContext(),
                            R.color.blue_tone_color
                    )
            )
            findViewById<ImageView>(R.id.iv_arrow_right).setColorFilter(
                    ContextCompat.getColor(
                            getApplicationContext(),
                            R.color.blue_tone_color
                    )
            )
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
     * first; without bounds the arrow would not be drawn.
     */
    private fun setupTitleDrawable() {
        val drawable = resources.getDrawable(R.drawable.ic_downopen)
        drawable.setBounds(
                0,
                0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight()
        )
        findViewById<TextView>(R.id.tv_bar_title).setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Returns a new Date offset from selectedDate and leaves the current object untouched. When
     * selectedDate is null it returns now and ignores the offset.
     */
    private fun shiftDate(offset: Long): Date? {

        return if (null == selectedDate) {
            Date()
        } else {
            val shiftedDateTime = Date(selectedDate!!.getTime())
            shiftedDateTime.setTime(shiftedDateTime.getTime() + offset)
            shiftedDateTime
        }
    }

    /**
     * Builds a fresh picker on every call and stores it in timePicker. The custom layout's buttons
     * use that field to toggle cyclic mode, submit and dismiss.
     */
    fun showDatePicker() {
        // This local Calendar shadows the field and seeds the picker's initial position from the
        // field's date.
        val selectedDate = Calendar.getInstance()
        selectedDate.setTime(this.selectedDate)
        val startDate = Calendar.getInstance()
        // Calendar.set(year, month, day) with zero-based months, so the allowed range runs from 1
        // January 1901 to 31 December 2099 (month 11).
        startDate[1901, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2099, 11] = 31
        // The picked date replaces selectedDate and a load starts, so the observer redraws both
        // the page and the title.
        timePicker = TimePickerBuilder(this) { date, view ->
            this@CalendarDetailActivity.selectedDate = date
            viewModel?.loadLunarInfo(date)
            LogUtils.d(
                    StringDecoder.decode(""),
                    formatDate(date)
            )
        }
            .setTimeSelectListener(object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date) {
                    // The scrolled time is compared with a millisecond limit parsed from a decoded
                    // string. Beyond that limit, enabled is cleared, which freezes the toggles and
                    // the confirm button until the user scrolls back.
                    if (date.getTime() >
                            StringDecoder.decode("").toLong()
                    ) {
                        enabled = false
                        LogUtils.d(
                                StringDecoder.decode(""),
                                formatDate(date)
                        )
                    } else {
                        enabled = true
                    }
                }
            })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                    R.layout.layout_timepick,
                    object : CustomViewListener {
                        // Styles and wires the custom picker layout. The solar and lunar tags work
                        // as a two-way toggle, and confirm respects enabled.
                        override fun customLayout(v: View) {
                            val tvSolarTag = v.findViewById<TextView>(R.id.tv_solor)
                            val tvLunarTag = v.findViewById<TextView>(R.id.tv_lunar)
                            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                            if (redTone) {
                                tvConfirm.setTextColor(
                                        ContextCompat.getColor(
                                                getApplicationContext(),
                                                R.color.red_tone_text_color
                                        )
                                )
                            } else {
                                tvConfirm.setTextColor(
                                        ContextCompat.getColor(
                                                getApplicationContext(),
                                                R.color.blue_tone_text_color
                                        )
                                )
                            }
                            if (redTone) {
                                tvSolarTag.setBackgroundResource(R.drawable.corner_100_left_half_solid_ffd03f3f)
                            } else {
                                tvSolarTag.setBackgroundResource(R.drawable.corner_100_left_half_solid_ff3a9bf6)
                            }
                            if (redTone) {
                                tvLunarTag.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ffd03f3f)
                            } else {
                                tvLunarTag.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ff3a9bf6)
                            }
                            // Selecting solar makes its left half solid and the lunar half
                            // outlined, and the wheels stop wrapping.
                            tvSolarTag.setOnClickListener { view ->
                                if (enabled) {
                                    if (redTone) {
                                        tvSolarTag.setBackgroundResource(R.drawable.corner_100_left_half_solid_ffd03f3f)
                                    } else {
                                        tvSolarTag.setBackgroundResource(R.drawable.corner_100_left_half_solid_ff3a9bf6)
                                    }
                                    if (redTone) {
                                        tvLunarTag.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ffd03f3f)
                                    } else {
                                        tvLunarTag.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ff3a9bf6)
                                    }
                                    tvSolarTag.setTextColor(Color.parseColor(StringDecoder.decode("")))
                                    tvLunarTag.setTextColor(
                                            ContextCompat.getColor(
                                                    this@CalendarDetailActivity.getApplicationContext(),
                                                    R.color.red_tone_color
                                            )
                                    )
                                    timePicker?.setCyclic(false)
                                }
                            }
                            // Selecting lunar mirrors the solar branch: the left half is outlined,
                            // the right half solid, and the wheels wrap around.
                            tvLunarTag.setOnClickListener { view ->
                                if (enabled) {
                                    if (redTone) {
                                        tvSolarTag.setBackgroundResource(R.drawable.corner_100_left_half_stroke_ffd03f3f)
                                    } else {
                                        tvSolarTag.setBackgroundResource(R.drawable.corner_100_left_half_stroke_ff3a9bf6)
                                    }
                                    if (redTone) {
                                        tvLunarTag.setBackgroundResource(R.drawable.corner_100_right_half_solid_ffd03f3f)
                                    } else {
                                        tvLunarTag.setBackgroundResource(R.drawable.corner_100_right_half_solid_ff3a9bf6)
                                    }
                                    tvSolarTag.setTextColor(
                                            ContextCompat.getColor(
                                                    this@CalendarDetailActivity.getApplicationContext(),
                                                    R.color.red_tone_color
                                            )
                                    )
                                    tvLunarTag.setTextColor(Color.parseColor(StringDecoder.decode("")))
                                    timePicker?.setCyclic(true)
                                }
                            }
                            // Cancel closes the picker without submitting, so selectedDate stays
                            // unchanged.
                            tvCancel.setOnClickListener { view -> timePicker?.dismiss() }
                            // Confirm submits and then closes, but only while enabled is true.
                            // Because the outside cancel option is off, cancel and confirm are the
                            // only ways out.
                            tvConfirm.setOnClickListener { view ->
                                if (enabled) {
                                    timePicker?.onSubmit()
                                    timePicker?.dismiss()
                                }
                            }
                        }
                    })
            .setDecorView(
                (window.decorView.findViewById<View>(
                        android.R.id.content
                ) as ViewGroup)
            )
            .setLineSpacingMultiplier(1.8f)
            .setDividerColor(Color.parseColor(StringDecoder.decode("")))
            .setCyclic(false)
            .setItemOffset(20)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(false)
            .build()
        timePicker?.show()
    }

    fun onPickerDismiss() {}

    companion object {
        /**
         * Gets the view model through the app's ViewModelFactory, scoped to the given activity, so
         * a recreated activity receives the same instance.
         */
        fun createViewModel(activity: FragmentActivity): CalendarDetailViewModel {
            return ViewModelProviders.of(
                    activity,
                    ViewModelFactory.getInstance(activity.getApplication())
            ).get(CalendarDetailViewModel::class.java)
        }
    }
}
