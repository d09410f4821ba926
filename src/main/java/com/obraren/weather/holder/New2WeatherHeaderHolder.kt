/*
 * Drives the header row of a weather screen inside a RecyclerView. It shows the current
 * temperature, sky condition and air quality, a horizontal banner of early warnings, and a voice
 * button that reads the weather aloud. The host binds it through bindRealTime, which stores the
 * city and region names that every navigation and speech call later reads. It also binds through
 * bindWarnings, which hands the list to an inner adapter whose item taps open a routed dialog.
 * initVoiceView must be called to start the idle animation and enable the voice button; speech
 * progress then arrives through SpeechManager callbacks that switch the cached Lottie views on the
 * main thread.
 */
package com.obraren.weather.holder

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.Forecast24HourBean
import com.obraren.weather.model.bean.RealTimeBean
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import unnamed.AqiFormatter
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.LiveDataHub
import unnamed.PositionEvent
import unnamed.RouteNavigator
import unnamed.SpeechManager
import unnamed.StringDecoder
import unnamed.ThreadUtils
import com.jakewharton.rxbinding2.view.RxView as ViewClicks
import unnamed.WeatherApiClient
import unnamed.WeatherDisplayUtils

/**
 * 天气首页 Header Holder（封装 xml 中的布局）
 */
class New2WeatherHeaderHolder(
    itemView: View,
    fragmentManager: FragmentManager,
    context: Context
) : BaseHolder(itemView) {
    /**
     * Set by bindRealTime and stays at its initial value until then; used as the key for the
     * speech callback and passed to the routed pages.
     */
    private var cityName: String = ""
    private var regionName: String = ""
    private var jumpUrl: String = ""
    /**
     * Cached in initViews so the speech callbacks can toggle the idle, playing and volume-hint
     * views without looking them up again.
     */
    private var voiceDefaultView: LottieAnimationView? = null
    private var voicePlayingView: LottieAnimationView? = null
    private var voiceDownView: TextView? = null
    /**
     * Set by onVoiceClick from the music-stream volume; when true, showPlayingVoice also reveals
     * the volume hint view.
     */
    private var voiceMuted = false
    private var fragmentManager: FragmentManager = fragmentManager
    private var context: Context = context

    /**
     * Kotlin runs initializers in declaration order, so this block runs before
     * bannerWarningAdapter is assigned; initViews and bindClickListeners must not touch the
     * adapter.
     */
    init {
        initViews()
        bindClickListeners()
    }

    /**
     * Adapter for the warning banner; when a tapped item opens the detail dialog, it reads the
     * holder's fragmentManager field, not the one passed to bindWarnings.
     */
    private val bannerWarningAdapter: BaseRecycleViewAdapter<EarlyWarningBean> =
        object : BaseRecycleViewAdapter<EarlyWarningBean>() {

            // Keeps the most recently created item holder.
            private var viewHolder: DialogHelper.ViewHolder? = null

            // Typed copy of the bound list, kept as an ArrayList because putParcelableArrayList
            // takes one.
            private var warnings: ArrayList<EarlyWarningBean>? = null

            
            override fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
                // Skips binding when the adapter has no data list or the item at i is null.
                val bean = data?.get(i) ?: return

                // The suffix label derived from the warning code picks the gradient background,
                // while the prefix text picks the icon.
                val suffixText = WeatherDisplayUtils.getSuffixLabel(
                    bean.code
                )
                val backgroundRes = WeatherDisplayUtils.getSmallGradientRes(
                    suffixText
                )

                val prefixText = WeatherDisplayUtils.getPrefixText(bean.code)
                val warningIconRes = WeatherDisplayUtils.getWarningIconRes(
                    prefixText
                )
                holder.itemView.findViewById<ImageView>(R.id.iv_weather_warning).setImageResource(
                    warningIconRes
                )


                // Prefix texts longer than three characters are shown as they are, and shorter
                // ones get a fixed suffix appended; for example, a two-character text gets it and
                // a four-character one does not.
                if (WeatherDisplayUtils.getPrefixText(bean.code).length > 3) {
                    holder.itemView.findViewById<TextView>(R.id.tv_weatherWarning)
                        .setText(WeatherDisplayUtils.getPrefixText(bean.code))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_weatherWarning)
                        .setText(WeatherDisplayUtils.getPrefixText(bean.code).plus(StringDecoder.decode("")))
                }

                holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning)
                    .setBackgroundResource(
                        backgroundRes
                    )


                holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning)
                    .visibility = View.VISIBLE

                // The click passes the position i captured at bind time, which becomes the
                // starting index of the detail dialog.
                holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning)
                    .setOnClickListener { view ->
                        openWarningDetail(i)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

            }
            
            override fun createItemViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_warning_banner, parent, false)
                // also stores the new holder in viewHolder before returning it.
                return DialogHelper.ViewHolder(itemView).also { viewHolder = it }
            }
            
            override fun setData(data: List<EarlyWarningBean>) {
                super.setData(data)
                // A safe cast: if the list is not an ArrayList, warnings becomes null and item
                // taps do nothing, while the banner still displays through super.setData.
                warnings = data as? ArrayList<EarlyWarningBean>
            }


            // Item ids equal positions, so an id follows the slot rather than the warning when the
            // list changes.
            override fun getItemIdAt(i: Int): Long {
                return i.toLong()
            }


            private fun openWarningDetail(position: Int) {
                if (warnings == null) {
                    return
                }
                if (fragmentManager == null) {
                    return
                }
                // The dialog receives the whole warning list plus the tapped position, not just
                // the single warning.
                val bundle = Bundle()
                bundle.putParcelableArrayList(StringDecoder.decode(""), warnings)
                // The routed result is cast with as, so the route must produce a DialogFragment or
                // a ClassCastException is thrown.
                val fragment = ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withBundle(StringDecoder.decode(""), bundle)
                    .withInt(StringDecoder.decode(""), position)
                    .navigation() as DialogFragment
                fragment.show(fragmentManager, "")
                // Tracking runs only after the dialog has been shown.
                Analytics.trackEvent(StringDecoder.decode(""))
            }
        }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // throttleFirst passes the first click and drops the rest for two seconds. For example,
        // taps at 0 s, 1 s and 2.5 s open the page twice, at 0 s and 2.5 s. observeOn keeps the
        // handler on the main thread.
        ViewClicks.clicks(itemView.findViewById<MediumTextView>(R.id.tv_temperature)).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { o -> onTemperatureClick(o) }
        ViewClicks.clicks(itemView.findViewById<ConstraintLayout>(R.id.cl_air)).throttleFirst(2, TimeUnit.SECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { o -> onAirClick(o) }
    }

    /**
     * Navigates first, then records two tracking events.
     */
    private fun onTemperatureClick(o: Any?) {
        openCityWeather()
        Analytics.trackEvent(StringDecoder.decode(""))
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * Touches the SpeechManager singleton first, then starts the idle animation and makes the
     * voice text the button; until this runs, the voice button has no listener.
     */
    fun initVoiceView() {
        SpeechManager.getInstance()
        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).setAnimation(StringDecoder.decode(""))
        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).playAnimation()
        itemView.findViewById<TextView>(R.id.tv_voice_text).setOnClickListener { v -> onVoiceClick(v) }
    }

    @SensorsDataInstrumented
    private fun onVoiceClick(v: View) {
        // With sound disabled, it shows a toast, records the click and stops before any volume
        // check, callback registration or request.
        if (SpeechManager.getInstance().isSoundEnabled==false) {
            ToastUtils.showShort(StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The service name is decoded at run time, and the result is cast to AudioManager.
        val audioManager = itemView.context.getSystemService(StringDecoder.decode("")) as AudioManager

        //判断如果此时音量为0，并给出提示
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
            voiceMuted = true
        } else {
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) % audioManager.getStreamMaxVolume(
                    AudioManager.STREAM_MUSIC
                ) <= 3
            ) {
                ToastUtils.showShort(StringDecoder.decode(""))
                voiceMuted = true
            } else {
                voiceMuted = false
            }
        }

        // Registers a callback keyed by cityName on each click. Speech events may arrive off the
        // main thread, so each one posts its view change through ThreadUtils.runOnMainThread.
        SpeechManager.getInstance().addCallback(cityName, object : SpeechManager.SpeechCallback {
            override fun onStart() {
                ThreadUtils.runOnMainThread(Runnable { showPlayingVoice(this@New2WeatherHeaderHolder) })
            }

            override fun onStop() {
                ThreadUtils.runOnMainThread(Runnable { showDefaultVoice(this@New2WeatherHeaderHolder) })
            }

            override fun onComplete() {
                ThreadUtils.runOnMainThread(Runnable { showVoiceDown(this@New2WeatherHeaderHolder) })
            }

            // 播放开始：停止默认动画，显示播放中动画
            private fun showPlayingVoice(holder: New2WeatherHeaderHolder) {
                val animating = holder.voiceDefaultView?.isAnimating
                if (animating!!) {
                    holder.voiceDefaultView?.cancelAnimation()
                }
                if (holder.voiceMuted) {
                    holder.voiceDownView?.visibility = View.VISIBLE
                }
                holder.voiceDefaultView?.visibility = View.GONE
                holder.voicePlayingView?.visibility = View.VISIBLE
                holder.voicePlayingView?.setAnimation(StringDecoder.decode(""))
                holder.voicePlayingView?.playAnimation()
            }

            // 播放停止：恢复默认动画
            private fun showDefaultVoice(holder: New2WeatherHeaderHolder) {
                // Looks the views up by id rather than through the cached fields; they are the
                // same views that initViews stored.
                holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing).visibility = View.GONE
                holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing).cancelAnimation()
                holder.itemView.findViewById<TextView>(R.id.tv_voice_down).visibility = View.GONE
                holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).playAnimation()
                holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).visibility = View.VISIBLE
            }

            // 播放完成：隐藏播放中动画与音量提示，恢复默认动画
            private fun showVoiceDown(holder: New2WeatherHeaderHolder) {
                holder.voicePlayingView?.visibility = View.GONE
                holder.voicePlayingView?.cancelAnimation()
                holder.voiceDownView?.visibility = View.GONE
                holder.voiceDefaultView?.playAnimation()
                holder.voiceDefaultView?.visibility = View.VISIBLE
            }
        })
        // Text is requested by regionName while speech is keyed by cityName. On failure, a decoded
        // prefix joined with the app name is spoken; on success, the returned text is spoken,
        // which may be null.
        WeatherApiClient.getInstance().getTextWeather(
            regionName, null, null,
            object : IResponse<String?> {
                override fun onFailure(code: String, msg: String) {
                    SpeechManager.getInstance().speak(
                        cityName,
                        StringDecoder.decode("")+itemView.context!!.resources.getString(
                            R.string.app_name
                        )
                    )
                }

                override fun onSuccess(s: String?) {
                    SpeechManager.getInstance().speak(cityName, s)
                }
            })
        // These tracking calls run right after the request is sent, not when speech starts or
        // ends.
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Passes the city and region last set by bindRealTime to the routed page.
     */
    private fun openCityWeather() {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityName)
            .withString(StringDecoder.decode(""), regionName)
            .navigation()
    }

    /**
     * Type 1 posts PositionEvent(1001), type 2 posts PositionEvent(1002), and any other value
     * posts nothing; navigation with 84 happens in every case.
     */
    private fun dispatchVoiceEvent(voiceType: Int) {
        when (voiceType) {
            1 -> EventBus.getDefault().post(PositionEvent(1001))
            2 -> EventBus.getDefault().post(PositionEvent(1002))
            else -> {}
        }
        RouteNavigator.navigateWithInt(84)
    }

    private fun initViews() {
        voiceDefaultView =
            itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default)
        voicePlayingView =
            itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing)
        voiceDownView =
            itemView.findViewById<TextView>(R.id.tv_voice_down)
        // The typeface and spacing are applied only when the temperature view exists.
        val tvTemperature = itemView.findViewById<MediumTextView>(R.id.tv_temperature)
        tvTemperature?.let {
            WeatherDisplayUtils.setMainTypeface(itemView.context, it)
            WeatherDisplayUtils.setMainTypeface(
                itemView.context,
                it
            )

            // letterSpacing exists only from API 21, hence the version guard; the value is in ems,
            // so -0.05 pulls the digits slightly closer together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                it.letterSpacing = -0.05f
            }
        }
        itemView.findViewById<TextView>(R.id.tv_cloud_atlas).setOnClickListener { v -> onCloudAtlasClick(v) }
    }

    /**
     * Opens the URL page, then records tracking for the tapped view.
     */
    @SensorsDataInstrumented
    private fun onCloudAtlasClick(v: View) {
        openUrlPage()
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reached only through the same two-second throttle as the temperature click.
     */
    private fun onAirClick(o: Any?) {
        openAirDetail()
        Analytics.trackEvent(StringDecoder.decode(""))
    }

    private fun openUrlPage() {
        // Signals observers of a LiveDataHub channel with a null value, then routes with city,
        // region and jumpUrl.
        LiveDataHub.getInstance().getLiveData<Any>(StringDecoder.decode("")).postValue(null)
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityName)
            .withString(StringDecoder.decode(""), regionName)
            .withString(StringDecoder.decode(""), jumpUrl)
            .navigation()
    }

    private fun openAirDetail() {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityName)
            .withString(StringDecoder.decode(""), regionName)
            .navigation()
    }

    /**
     * The names are stored before the null check, so a null realTime still updates the location
     * used by clicks and speech while the displayed values stay unchanged.
     */
    fun bindRealTime(realTime: RealTimeBean?, name: String, region: String) {
        cityName = name
        regionName = region
        if (realTime == null) return

         itemView.findViewById<MediumTextView>(R.id.tv_temperature)?.let {  it.text = realTime.temperature.toString() }

        itemView.findViewById<TextView>(R.id.tv_weather_description)?.let { tvDesc ->
            tvDesc.text = realTime!!.skycon.toString()
        }

        // The AQI text and background update only when aqiList is non-empty; for example, aqi 42
        // shows AqiFormatter.format(42) followed by 42. Otherwise the previous AQI display stays.
        val aqiList = realTime.aqiList
        if (!aqiList.isEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_air_quality).text = AqiFormatter.format(realTime.aqi) +realTime.aqi.toString()

            WeatherDisplayUtils.setAqiBackground(

                itemView.findViewById<View>(R.id.view_air_quality),realTime.aqi, true
            )
        }
    }

    /**
     * Only delegates to BaseHolder; real-time values and warnings are set through bindRealTime and
     * bindWarnings.
     */
    override fun bind(data: Any?, id: String) {
        super.bind(data, id)
    }

    /**
     * A null or empty list returns before the banner is touched, so any earlier warnings stay
     * shown. Each non-empty call installs a new horizontal LinearLayoutManager and the shared
     * adapter, then replaces the adapter's data.
     */
    fun bindWarnings(fragmentManager: FragmentManager?, warnings: MutableList<EarlyWarningBean>?) {
        if (warnings == null || warnings.size == 0) return

        val bannerwarning = itemView.findViewById<RecyclerView>(R.id.bannerwarning)
        bannerwarning?.let { rv ->
            val linearLayoutManager = LinearLayoutManager(itemView.context)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            rv.setLayoutManager(linearLayoutManager)
            rv.setAdapter(bannerWarningAdapter)

        }

        bannerWarningAdapter.setData(warnings)

    }



    fun bindForecast(data: List<Forecast24HourBean>?) {

    }
}
